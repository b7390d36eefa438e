/*
 * Lists the reservation dates held in ReservationsTimeTableContext, one per line, each as its date
 * followed by its visual hour.
 */
package clubs.zerotwo.com.miclubapp.activities.reservationsTimeTable;

import android.widget.TextView;

import clubs.zerotwo.com.miclubapp.R;
import clubs.zerotwo.com.miclubapp.activities.ClubesActivity;
import clubs.zerotwo.com.miclubapp.wrappers.reservationsTimeTable.ReservationsTimeTableAvailability;
import clubs.zerotwo.com.miclubapp.wrappers.reservationsTimeTable.ReservationsTimeTableContext;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import java.util.List;

/**
 * The summary of a timetable reservation: the dates and hours that the club checked.
 */
@EActivity(R.layout.module_reservations_time_table_summary_activity)
public class ReservationsTimeTableSummaryActivity extends ClubesActivity {

    @ViewById(R.id.summary_dates)
    TextView summaryDates;

    @AfterViews
    void init() {
        setupClubInfo(true, null);
        StringBuilder text = new StringBuilder();
        List<ReservationsTimeTableAvailability> dates = ReservationsTimeTableContext.getInstance().getDatesList();
        if (dates != null) {
            for (ReservationsTimeTableAvailability date : dates) {
                // Each entry adds one line; two entries give two lines separated by a newline.
                text.append(date.date).append(' ').append(date.visualHour).append('\n');
            }
        }
        // trim drops the final newline; with a null or empty list the text is empty.
        summaryDates.setText(text.toString().trim());
    }
}
