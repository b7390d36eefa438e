/*
 * Drives the schedule screen under Robolectric against the test club server. Setup writes a member
 * into the club context and puts into the module context a service, which picks runs of two hours
 * up to three hours in all, and a child. It then answers the hours request with two weeks and
 * builds the activity. Each test taps day cells through the recycler's view holders, reads the
 * picks from the activity's row models, and checks the header, the hours counter, the dialogs
 * shown and the form sent to the verification call.
 */
package clubs.zerotwo.com.miclubapp.activities.reservationsTimeTable;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import clubs.zerotwo.com.miclubapp.R;
import clubs.zerotwo.com.miclubapp.adapters.recyclerAdapter.kotlin.adapters.ReservationDateTableHolder;
import clubs.zerotwo.com.miclubapp.net.ClubServerTestBase;
import clubs.zerotwo.com.miclubapp.wrappers.ClubMember;
import clubs.zerotwo.com.miclubapp.wrappers.reservationsTimeTable.ClubReservationsTimeTableService;
import clubs.zerotwo.com.miclubapp.wrappers.reservationsTimeTable.ReservationsTimeTableChild;
import clubs.zerotwo.com.miclubapp.wrappers.reservationsTimeTable.ReservationsTimeTableConfig;
import clubs.zerotwo.com.miclubapp.wrappers.reservationsTimeTable.ReservationsTimeTableContext;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The schedule against the stand-in club, with a member signed in and the module context set as
 * a start leaves them. The first week has Monday free at 8, 9 and 10, Tuesday full at 9, and
 * Wednesday free all morning; the second week has one Monday.
 */
public class ReservationsTimeTableScheduleActivityTest extends ClubServerTestBase {

    /**
     * Builds one availability entry for element E1; the hour also gives its label plus " h", so
     * 08:00 shows as "08:00 h", and Disponible is S for free or N for full, with the label Lleno.
     */
    private static String hour(String date, String day, String hour, String available) {
        return "{\"IDElemento\":\"E1\",\"Fecha\":\"" + date + "\",\"Dia\":\"" + day + "\",\"Hora\":\"" + hour
                + "\",\"HoraTexto\":\"" + hour + " h\",\"Disponible\":\"" + available
                + "\",\"LabelNoDisponible\":\"Lleno\",\"HorasDescuento\":1}";
    }

    /**
     * The rows are the distinct hours of the week on screen, so the first week gives three rows
     * (8, 9 and 10); Wednesday has no 10 o'clock entry, which leaves row 2, column 2 without an
     * hour.
     */
    private static final String WEEKS = "[{\"FechaInicioTexto\":\"21 dic\",\"FechaFinTexto\":\"27 dic\","
            + "\"Dias\":[{\"DiaTexto\":\"Lun\",\"Dia\":\"21\"},{\"DiaTexto\":\"Mar\",\"Dia\":\"22\"},{\"DiaTexto\":\"Mie\",\"Dia\":\"23\"}],"
            + "\"Disponibilidad\":[" + hour("2026-12-21", "21", "08:00", "S") + "," + hour("2026-12-21", "21", "09:00", "S") + ","
            + hour("2026-12-21", "21", "10:00", "S") + "," + hour("2026-12-22", "22", "08:00", "S") + ","
            + hour("2026-12-22", "22", "09:00", "N") + "," + hour("2026-12-22", "22", "10:00", "S") + ","
            + hour("2026-12-23", "23", "08:00", "S") + "," + hour("2026-12-23", "23", "09:00", "S") + "]},"
            + "{\"FechaInicioTexto\":\"28 dic\",\"FechaFinTexto\":\"3 ene\",\"Dias\":[{\"DiaTexto\":\"Lun\",\"Dia\":\"28\"}],"
            + "\"Disponibilidad\":[" + hour("2026-12-28", "28", "08:00", "S") + "]}]";

    /**
     * Kept so tests can change its daily limits after the screen has loaded; the next-button test
     * relies on the activity seeing those changes.
     */
    private ClubReservationsTimeTableService service;
    private ReservationsTimeTableScheduleActivity_ schedule;

    @Before
    public void signInAndPickAServiceAndAChild() throws Exception {
        // Written so that the verification form can carry IDSocio 77.
        ClubMember member = new ClubMember();
        member.idMember = "77";
        clubContext.writeMemberInfo(member);

        service = new ClubReservationsTimeTableService();
        service.idService = "S1";
        service.name = "Vacaciones recreativas";
        // Each tap picks a run of 2 consecutive hours, and at most 3 hours may be picked in all.
        service.consecutiveHoursSelection = 2;
        service.maxHours = 3;
        ReservationsTimeTableChild child = new ReservationsTimeTableChild();
        child.idChild = "H1";
        // The module context the activity takes its config, service and child from; each setup
        // sets all three again, so every test starts with this service and child.
        ReservationsTimeTableContext module = ReservationsTimeTableContext.getInstance();
        module.setConfig(new ReservationsTimeTableConfig());
        module.setServiceSelected(service);
        module.setChildSelected(child);

        open(WEEKS);
    }

    private void open(String weeks) throws Exception {
        // Registered before the activity is built, because the activity asks for the hours while
        // it starts.
        reply("gethoraselementosreservahorario", weeks);
        schedule = Robolectric.buildActivity(ReservationsTimeTableScheduleActivity_.class).setup().get();
        // Waits until the header shows dates and the recycler has laid out rows; before then
        // findViewHolderForAdapterPosition returns null and tap would fail.
        waitFor(() -> text(R.id.dates).length() > 0 && schedule.listView.getChildCount() > 0);
    }

    private String text(int id) {
        return ((TextView) schedule.findViewById(id)).getText().toString();
    }

    private int visibility(int id) {
        return schedule.findViewById(id).getVisibility();
    }

    /**
     * Touch targets of the first three day columns, indexed by day.
     */
    private static final int[] DAY_PARENTS = {R.id.day0Parent, R.id.day1Parent, R.id.day2Parent};

    private void tap(int row, int day) {
        // Returns null for a row that has not been laid out.
        RecyclerView.ViewHolder holder = schedule.listView.findViewHolderForAdapterPosition(row);
        holder.itemView.findViewById(DAY_PARENTS[day]).performClick();
        // Runs the work the click posted to the main looper, so the picks and the counter are
        // settled when tap returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean selected(int row, int day) {
        // Reads the activity's row model rather than the cell, so it holds even for rebound views.
        return schedule.list.get(row).daysWeek.get(day).isSelected;
    }

    private String lastDialog() {
        // A dialog stays the latest until another one is shown, so this can return the message of
        // an earlier step.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null ? null : shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void weeksLoadAndTheArrowsMoveBetweenThem() {
        assertEquals("Vacaciones recreativas", schedule.getTitle().toString());
        // The header joins the week's start text and end text with " - ".
        assertEquals("21 dic - 27 dic", text(R.id.dates));
        assertEquals("Lun", text(R.id.day_0_text));
        assertEquals("Mie", text(R.id.day_2_text));
        // The week has only three days, so the fourth day header is hidden.
        assertEquals(View.GONE, visibility(R.id.day_3_text));
        assertEquals(3, schedule.list.size());
        // Back is hidden on the first week and forward is hidden on the last.
        assertEquals(View.GONE, visibility(R.id.go_back));
        assertEquals(View.VISIBLE, visibility(R.id.go_forward));

        schedule.findViewById(R.id.go_forward).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("28 dic - 3 ene", text(R.id.dates));
        // The second week has one day, so the second day header is hidden.
        assertEquals(View.GONE, visibility(R.id.day_1_text));
        assertEquals(View.VISIBLE, visibility(R.id.go_back));
        assertEquals(View.GONE, visibility(R.id.go_forward));

        schedule.findViewById(R.id.go_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("21 dic - 27 dic", text(R.id.dates));
    }

    @Test
    public void tappingAFreeHourSelectsTheHoursBelowItUpToTheServiceRun() {
        // Monday at 8 is free and the run length is 2, so 8 and 9 are picked and 10 stays free.
        tap(0, 0);

        assertTrue(selected(0, 0));
        assertTrue(selected(1, 0));
        assertFalse(selected(2, 0));
        // The counter shows the picked hours over maxHours, here 2 of 3.
        assertEquals("Horas: 2/3", text(R.id.avalaible_hours));

        // Tapping any hour of a picked run clears the whole run, which brings the count back to 0
        // of 3.
        tap(1, 0);
        assertFalse(selected(0, 0));
        assertEquals("Horas: 0/3", text(R.id.avalaible_hours));
    }

    @Test
    public void aRowRecycledOntoAnUnavailableHourIgnoresTaps() {
        ReservationDateTableHolder holder = (ReservationDateTableHolder) schedule.listView.findViewHolderForAdapterPosition(0);
        // Rebinds the holder at row 0 with row 2's data, Wednesday at 10, which has no entry; the
        // tap must follow the new binding, not the old one.
        schedule.mAdapter.bindViewHolder(holder, 2);
        holder.itemView.findViewById(DAY_PARENTS[2]).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(selected(0, 2));
        // No count was ever written, so the counter stays empty.
        assertEquals("", text(R.id.avalaible_hours));
    }

    @Test
    public void aNullHourInTheWeekIsSkippedWhenHoursAreCounted() throws Exception {
        // String.replace puts a null first in the hours of both weeks.
        open(WEEKS.replace("\"Disponibilidad\":[", "\"Disponibilidad\":[null,"));
        tap(0, 0);

        // The null entry is passed over, and the count matches the case without it.
        assertEquals("Horas: 2/3", text(R.id.avalaible_hours));
    }

    @Test
    public void aRunThatCannotReachItsLengthIsDropped() {
        // Tuesday at 8 is free but 9 is full, so no run of 2 can be built and nothing is picked.
        tap(0, 1);

        assertFalse(selected(0, 1));
        // The counter is still rewritten, and it shows 0 of 3.
        assertEquals("Horas: 0/3", text(R.id.avalaible_hours));
    }

    @Test
    public void aPickPastTheServiceMaximumIsRevertedWithItsDialog() {
        tap(0, 0);
        // Adding Wednesday 8 and 9 would bring the total to 4, over the maximum of 3, so both are
        // unpicked and the dialog names the limit.
        tap(0, 2);

        assertFalse(selected(0, 2));
        assertFalse(selected(1, 2));
        assertEquals("El límite de horas es 3", lastDialog());
        assertEquals("Horas: 2/3", text(R.id.avalaible_hours));
    }

    @Test
    public void nextWantsAPickAndEachDayWithinItsLimits() {
        // With nothing picked, next stops at its first check.
        schedule.findViewById(R.id.bt_next).performClick();
        assertEquals("Selecciona al menos una hora", lastDialog());

        tap(0, 0);
        // The limits are read from the service object when next is pressed, so changing them here
        // takes effect; Monday's 2 hours fall under the minimum of 3.
        service.minimumHoursDay = 3;
        schedule.findViewById(R.id.bt_next).performClick();
        assertEquals("Debes reservar al menos 3 horas por día", lastDialog());

        service.minimumHoursDay = 0;
        // 2 hours exceed the daily maximum of 1, and the dialog shows the service's own label word
        // for word.
        service.maximumHoursDay = 1;
        service.labelMaximumHoursDay = "Solo una hora al día";
        schedule.findViewById(R.id.bt_next).performClick();
        assertEquals("Solo una hora al día", lastDialog());
        // No check passed, so the verification call was never made.
        assertEquals(null, sent("setverificarhorario"));
    }

    @Test
    public void aValidPickIsCheckedByTheClubAndTheSummaryShowsIt() throws Exception {
        // A null reply lets the verification go on to the summary.
        reply("setverificarhorario", "null");
        tap(0, 0);
        schedule.findViewById(R.id.bt_next).performClick();
        // peek leaves the intent in place for getNextStartedActivity below.
        waitFor(() -> shadowOf(schedule).peekNextStartedActivity() != null);

        Map<String, String> form = sent("setverificarhorario");
        assertEquals("S1", form.get("IDServicio"));
        assertEquals("H1", form.get("IDHijo"));
        assertEquals("77", form.get("IDSocio"));
        // One object goes out per picked hour, with its date, its hour and its element.
        assertEquals("[{\"Fecha\":\"2026-12-21\",\"Hora\":\"08:00\",\"IDElemento\":\"E1\"}, "
                + "{\"Fecha\":\"2026-12-21\",\"Hora\":\"09:00\",\"IDElemento\":\"E1\"}]", form.get("Fechas"));

        Intent intent = shadowOf(schedule).getNextStartedActivity();
        assertEquals(ReservationsTimeTableSummaryActivity_.class.getName(), intent.getComponent().getClassName());
        ReservationsTimeTableSummaryActivity_ summary = Robolectric.buildActivity(ReservationsTimeTableSummaryActivity_.class, intent).setup().get();
        TextView dates = summary.findViewById(R.id.summary_dates);
        assertNotNull(dates);
        // The summary lists each picked hour as its date and its hour label, one per line.
        assertEquals("2026-12-21 08:00 h\n2026-12-21 09:00 h", dates.getText().toString());
    }
}
