/*
 * A single instance, created lazily by getInstance, that every caller shares. Its four fields
 * start as null and keep whatever was last set until they are overwritten, so a screen that reads
 * a value depends on an earlier screen having set it.
 */
package clubs.zerotwo.com.miclubapp.wrappers.reservationsTimeTable;

import java.util.List;

/**
 * The timetable module's shared state: the config, the picked service and child, and the dates
 * that the schedule hands on to the summary.
 */
public class ReservationsTimeTableContext {

    /**
     * Static, so the state lasts as long as the class stays loaded and is not tied to any one
     * screen.
     */
    private static ReservationsTimeTableContext instance;

    private ReservationsTimeTableConfig config;
    private ClubReservationsTimeTableService serviceSelected;
    private ReservationsTimeTableChild childSelected;
    /**
     * The setter stores the caller's list reference as given, so later changes to that list show
     * up here too.
     */
    private List<ReservationsTimeTableAvailability> datesList;

    public static ReservationsTimeTableContext getInstance() {
        if (instance == null) {
            instance = new ReservationsTimeTableContext();
        }
        return instance;
    }

    public ReservationsTimeTableConfig getConfig() {
        return config;
    }

    public void setConfig(ReservationsTimeTableConfig config) {
        this.config = config;
    }

    public ClubReservationsTimeTableService getServiceSelected() {
        return serviceSelected;
    }

    public void setServiceSelected(ClubReservationsTimeTableService serviceSelected) {
        this.serviceSelected = serviceSelected;
    }

    public ReservationsTimeTableChild getChildSelected() {
        return childSelected;
    }

    public void setChildSelected(ReservationsTimeTableChild childSelected) {
        this.childSelected = childSelected;
    }

    public List<ReservationsTimeTableAvailability> getDatesList() {
        return datesList;
    }

    public void setDatesList(List<ReservationsTimeTableAvailability> datesList) {
        this.datesList = datesList;
    }
}
