package clubs.zerotwo.com.miclubapp.activities.reservationsTimeTable;

import java.util.List;

/**
 * One row of the timetable: an hour, and that hour on each day of the week.
 */
public class AvalaibleWeekHour {

    public int posY;
    public String visualHour;
    public String hour;
    public List<AvalaibleWeekDay> daysWeek;

    public AvalaibleWeekHour(int posY, String visualHour, String hour) {
        this.posY = posY;
        this.visualHour = visualHour;
        this.hour = hour;
    }

    /**
     * Only a shown, available day of the row can be tapped.
     */
    public boolean canMakeActionTouch(int dayPos) {
        if (daysWeek == null || dayPos < 0 || dayPos >= daysWeek.size()) {
            return false;
        }
        AvalaibleWeekDay day = daysWeek.get(dayPos);
        return day != null && day.isVisible && day.isAvalaible;
    }
}
