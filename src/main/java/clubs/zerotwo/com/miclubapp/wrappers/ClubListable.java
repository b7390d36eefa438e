/*
 * A list cell reads from this: four texts, an image, availability and a second button. Callers can
 * also set text3, availability, button text and cell type.
 */
package clubs.zerotwo.com.miclubapp.wrappers;

/**
 * An item that a generic list cell can show.
 */
public interface ClubListable
{
    String getImage();

    String getText1();

    String getText2();

    String getText3();

    void setText3(String text3);

    String getText4();

    boolean isListableAvailable();

    void setListableAvailable(boolean available);

    boolean isButton2Available();

    String getTextButton2Text();

    void setButton2Text(String text);

    String getReservedText();

    String getAvalaibleText();

    int getListCellType();

    void setListCellType(int cellType);
}
