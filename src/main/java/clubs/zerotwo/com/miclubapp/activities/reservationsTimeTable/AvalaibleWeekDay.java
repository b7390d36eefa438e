package clubs.zerotwo.com.miclubapp.activities.reservationsTimeTable;

/**
 * One cell of the timetable: an hour on one day (column posX, row dayPosMatY).
 */
public class AvalaibleWeekDay {

    public int posX;
    public int dayPosMatY;
    public boolean isVisible;
    public boolean isAvalaible;
    public boolean isSelected;
    public String hour;
    public String hourText;
    public String dayText;
    public String dateData;
    public String textAvalaible;
    public int discountHours;

    public AvalaibleWeekDay(int posX) {
        this.posX = posX;
    }
}
