/*
 * Represents one PQR record read from JSON. It can also be passed between Android components as a
 * Parcel and shown in shared list cells through ClubListable. writeToParcel and readFromParcel
 * must handle the fields in the same order and with matching types, because a Parcel carries no
 * field names. The list getters map the file to the image, subject and comment to the first two
 * texts, status to the third and the formatted date to the fourth. The interface setters ignore
 * their input.
 */
package clubs.zerotwo.com.miclubapp.wrappers.pqrs;

import android.os.Parcel;
import android.os.Parcelable;

import clubs.zerotwo.com.miclubapp.utils.Utils;
import clubs.zerotwo.com.miclubapp.wrappers.ClubListable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * pqr model
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubPQR implements ClubListable, Parcelable
{
    /**
     * Always returns null, so this item has no tag.
     */
    public String getTag()
    {
        return null;
    }

    /**
     * These are the values for typePqr, which the code that creates or loads the item assigns.
     */
    public static final int EMPLOYEE_PQR = 2;
    public static final int MEMBER_PQR = 1;
    public static final int MY_PQR = 0;
    @JsonProperty(value = "IDPqr")
    public String idPQR;
    @JsonProperty(value = "IDArea")
    public String idArea;
    @JsonProperty(value = "NombreArea")
    public String nameArea;
    @JsonProperty(value = "Tipo")
    public String type;
    @JsonProperty(value = "Asunto")
    public String subject;
    @JsonProperty(value = "Comentario")
    public String comment;
    @JsonProperty(value = "Archivo")
    public String file;
    @JsonProperty(value = "Fecha")
    public String date;
    @JsonProperty(value = "Estado")
    public String status;
    @JsonProperty(value = "IDPqrEstado")
    public String idStatus;
    @JsonProperty(value = "Seguimiento")
    public List<ClubPQRAnswer> answers;
    /**
     * Has no JsonProperty, so it is only bound from a JSON key "typePqr", in any case. Otherwise
     * it is set by the app and carried through the parcel.
     */
    public int typePqr;

    public ClubPQR()
    {
    }

    /**
     * CREATOR uses this to rebuild an instance from data written by writeToParcel.
     */
    public ClubPQR(Parcel in)
    {
        readFromParcel(in);
    }

    /**
     * Android looks up this static field to rebuild ClubPQR objects and arrays from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator()
    {
        @Override
        public ClubPQR createFromParcel(Parcel in)
        {
            return new ClubPQR(in);
        }

        @Override
        public ClubPQR[] newArray(int size)
        {
            return new ClubPQR[size];
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Writes ten strings, then the answer list, then typePqr. readFromParcel must read them back
     * in exactly this order, or every later field gets the wrong value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(idPQR);
        dest.writeString(idArea);
        dest.writeString(nameArea);
        dest.writeString(type);
        dest.writeString(subject);
        dest.writeString(comment);
        dest.writeString(file);
        dest.writeString(date);
        dest.writeString(status);
        dest.writeString(idStatus);
        // writeTypedList has each ClubPQRAnswer write itself, so that class must stay Parcelable
        // and its CREATOR must read what it writes.
        dest.writeTypedList(answers);
        dest.writeInt(typePqr);
    }

    private void readFromParcel(Parcel in)
    {
        idPQR = in.readString();
        idArea = in.readString();
        nameArea = in.readString();
        type = in.readString();
        subject = in.readString();
        comment = in.readString();
        file = in.readString();
        date = in.readString();
        status = in.readString();
        idStatus = in.readString();
        // A new list is created before reading, so answers is never null on an object rebuilt from
        // a Parcel.
        answers = new ArrayList<>();
        in.readTypedList(answers, ClubPQRAnswer.CREATOR);
        typePqr = in.readInt();
    }

    @Override
    public String getImage()
    {
        return file;
    }

    @Override
    public String getText1()
    {
        return subject;
    }

    @Override
    public String getText2()
    {
        return comment;
    }

    @Override
    public String getText3()
    {
        return status;
    }

    /**
     * Ignores the value, so getText3 keeps returning status.
     */
    @Override
    public void setText3(String text3)
    {

    }

    /**
     * Formats the raw date string with Utils.getvisualFormatDate using the FORMAT_DATE_HOUR
     * pattern.
     */
    @Override
    public String getText4()
    {
        return Utils.getvisualFormatDate(date, Utils.FORMAT_DATE_HOUR);
    }

    /**
     * Any status other than "Cerrado", ignoring case, counts as available. status must be
     * non-null, because equalsIgnoreCase is called on it.
     */
    @Override
    public boolean isListableAvailable()
    {
        return !status.equalsIgnoreCase("Cerrado");
    }

    @Override
    public void setListableAvailable(boolean available)
    {

    }

    /**
     * Always true, while getTextButton2Text returns null and setButton2Text ignores its input.
     */
    @Override
    public boolean isButton2Available()
    {
        return true;
    }

    @Override
    public String getTextButton2Text()
    {
        return null;
    }

    @Override
    public void setButton2Text(String text)
    {

    }

    @Override
    public String getReservedText()
    {
        return null;
    }

    @Override
    public String getAvalaibleText()
    {
        return null;
    }

    /**
     * Always cell type 0, because setListCellType does not store anything.
     */
    @Override
    public int getListCellType()
    {
        return 0;
    }

    @Override
    public void setListCellType(int cellType)
    {

    }
}
