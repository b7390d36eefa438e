/*
 * Inflates each row layout under a throwaway parent, binds it through its holder's setData with
 * the club color and a model, and then reads the texts, colors and visibilities back from the
 * views. Listener calls are recorded in the told list, so a test can check both which callback ran
 * and in what order. A row bound twice stands for a recycled one. JUnit builds a new instance for
 * each test, so told starts empty every time.
 */
package clubs.zerotwo.com.miclubapp.adapters.recyclerAdapter.kotlin;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import clubs.zerotwo.com.miclubapp.R;
import clubs.zerotwo.com.miclubapp.adapters.recyclerAdapter.kotlin.adapters.PayBonusHolder;
import clubs.zerotwo.com.miclubapp.adapters.recyclerAdapter.kotlin.sectionAdapter.CarpoolMyPublicationsCellHolder;
import clubs.zerotwo.com.miclubapp.adapters.recyclerAdapter.kotlin.sectionAdapter.CarpoolMyRequestCellHolder;
import clubs.zerotwo.com.miclubapp.adapters.recyclerAdapter.kotlin.sectionAdapter.CarpoolTravelCellHolder;
import clubs.zerotwo.com.miclubapp.adapters.recyclerAdapter.kotlin.sectionAdapter.MyReservationCellHolder;
import clubs.zerotwo.com.miclubapp.wrappers.carpool.CarpoolConfig;
import clubs.zerotwo.com.miclubapp.wrappers.carpool.CarpoolMyRequest;
import clubs.zerotwo.com.miclubapp.wrappers.carpool.CarpoolPoint;
import clubs.zerotwo.com.miclubapp.wrappers.carpool.CarpoolResponse;
import clubs.zerotwo.com.miclubapp.wrappers.pay.PayBonus;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubMyReservation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Each list cell binds a row inflated from its layout.
 */
@RunWith(RobolectricTestRunner.class)
public class CellHoldersTest {

    /**
     * The club color passed to every holder; the bonus test compares it, parsed, with the color of
     * the value text.
     */
    private static final String GREEN = "#0A7D3B";

    /** What the listeners were told, in order. */
    private final List<Object> told = new ArrayList<>();

    /**
     * Inflates against a parent so the layout's params apply, but without attaching, so the row
     * itself is returned.
     */
    private static View row(int layout) {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        return LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int visibility(View row, int id) {
        return row.findViewById(id).getVisibility();
    }

    private static CarpoolPoint point(String name) {
        CarpoolPoint point = new CarpoolPoint();
        point.name = name;
        return point;
    }

    /**
     * A trip with toClub S, a red state color and the given allowReuse flag; tests change its
     * fields afterwards to reach other branches.
     */
    private static CarpoolResponse travel(String allowReuse) {
        CarpoolResponse travel = new CarpoolResponse();
        travel.originPoint = point("Chapinero");
        travel.destinyPoint = point("Sede campestre");
        travel.toClub = "S";
        travel.visualHour = "7:30 am";
        travel.allowReuse = allowReuse;
        travel.nameState = "Confirmado";
        travel.colorState = "#FF0000";
        return travel;
    }

    /**
     * A reservation with two elements and two guests; the type chooses the branch the holder
     * takes, 1 or 2 in these tests.
     */
    private static ClubMyReservation reservation(int type) {
        ClubMyReservation reservation = new ClubMyReservation();
        reservation.nameService = "Tenis";
        reservation.typeReservation = type;
        reservation.hour = "16:00:00";
        reservation.elements = List.of("Cancha 1", "Cancha 2");
        reservation.groupGuests = List.of("Ana", "Luis");
        reservation.nameElement = "Cancha 1";
        return reservation;
    }

    /**
     * Binds with default image options; a select records the model and a delete records the word
     * deleted. Returns the row so binds can be chained to act out a recycled row.
     */
    private View bindReservation(View row, ClubMyReservation reservation) {
        new MyReservationCellHolder(row).setData(new DisplayImageOptions.Builder().build(), GREEN, reservation,
                new MyReservationCellHolder.OnItemListener() {
                    public void onItemSelected(ClubMyReservation model) { told.add(model); }
                    public void onItemDeleted(ClubMyReservation model) { told.add("deleted"); }
                });
        return row;
    }

    @Test
    public void aBonusRowShowsItsNameAndValueInTheClubColor() {
        PayBonus bonus = new PayBonus();
        bonus.name = "Bono navidad";
        bonus.textValue = "$ 50.000";
        View row = row(R.layout.item_pay_bonus);

        new PayBonusHolder(row).setData(GREEN, bonus);

        assertEquals("Bono navidad", text(row, R.id.title1));
        assertEquals("$ 50.000", text(row, R.id.title2));
        // Color.parseColor turns the club color string into the int that the text color is
        // compared with.
        assertEquals(Color.parseColor(GREEN), ((TextView) row.findViewById(R.id.title2)).getCurrentTextColor());
    }

    @Test
    public void aTravelRowNamesThePointThatIsNotTheClub() {
        CarpoolResponse toClub = travel("S");
        View row = row(R.layout.item_carpool_travel);
        new CarpoolTravelCellHolder(row).setData(GREEN, toClub, told::add);

        // With toClub S the row names the origin, the end that is not the club.
        assertEquals("Chapinero", text(row, R.id.title1));
        assertEquals("7:30 am", text(row, R.id.title2));
        // The click hands the bound trip itself to the listener.
        row.performClick();
        assertEquals(List.of(toClub), told);

        CarpoolResponse fromClub = travel("S");
        fromClub.toClub = "N";
        // A new holder on the same row; toClub N makes it name the destination.
        new CarpoolTravelCellHolder(row).setData(GREEN, fromClub, told::add);
        assertEquals("Sede campestre", text(row, R.id.title1));
    }

    @Test
    public void aPublicationRowShowsItsRouteStateAndReuse() {
        CarpoolResponse publication = travel("S");
        CarpoolConfig config = new CarpoolConfig();
        config.labelReuse = "Publicar de nuevo";
        View row = row(R.layout.item_carpool_my_publication);

        new CarpoolMyPublicationsCellHolder(row).setData(GREEN, publication, config, new CarpoolMyPublicationsCellHolder.OnItemListener() {
            public void onItemSelected(CarpoolResponse model) { told.add(model); }
            public void onItemReUsedSelected(CarpoolResponse model) { told.add("reuse"); }
        });

        // Origin and destination each get a label and sit on separate lines.
        assertEquals("Origen:Chapinero\nDestino:Sede campestre", text(row, R.id.title1));
        assertEquals("7:30 am", text(row, R.id.title2));
        assertEquals("Confirmado", text(row, R.id.title3));
        // The state text takes the trip's colorState, #FF0000, which equals Color.RED.
        assertEquals(Color.RED, ((TextView) row.findViewById(R.id.title3)).getCurrentTextColor());
        // allowReuse S shows the button with the config's label.
        assertEquals(View.VISIBLE, visibility(row, R.id.button));
        assertEquals("Publicar de nuevo", text(row, R.id.button));
        row.performClick();
        row.findViewById(R.id.button).performClick();
        // The row click and the button click reach separate callbacks, in the order they happened.
        assertEquals(List.of(publication, "reuse"), told);
    }

    @Test
    public void aRequestRowShowsItsTravelAndItsOwnState() {
        CarpoolMyRequest request = new CarpoolMyRequest();
        request.travel = travel("N");
        request.nameState = "Pendiente";
        request.colorState = "#0000FF";
        View row = row(R.layout.item_carpool_my_request);

        new CarpoolMyRequestCellHolder(row).setData(GREEN, request, told::add);

        // The route comes from the request's nested trip; contains fixes only the two labelled
        // parts.
        assertTrue(text(row, R.id.title1).contains("Origen:Chapinero"));
        assertTrue(text(row, R.id.title1).contains("Destino:Sede campestre"));
        assertEquals("7:30 am", text(row, R.id.title2));
        assertEquals("Pendiente", text(row, R.id.title3));
        // The state and its blue color come from the request, not from its trip's Confirmado in
        // red.
        assertEquals(Color.BLUE, ((TextView) row.findViewById(R.id.title3)).getCurrentTextColor());
        row.performClick();
        assertEquals(List.of(request), told);
    }

    @Test
    public void aReservationRowShowsItsServiceHourGuestsAndElement() {
        ClubMyReservation reservation = reservation(1);
        View row = bindReservation(row(R.layout.item_my_reservation), reservation);

        assertEquals("Tenis", text(row, R.id.title4));
        assertEquals("Ana, Luis", text(row, R.id.title1));
        // The hour is reformatted to twelve-hour form; upper-casing keeps the check independent of
        // the AM/PM case that the locale gives.
        assertEquals("04:00 PM", text(row, R.id.title2).toUpperCase());
        // Type 1 hides title3, delete and progress and shows the element as a tag.
        assertEquals(View.GONE, visibility(row, R.id.title3));
        assertEquals("Cancha 1", text(row, R.id.tag));
        assertEquals(View.GONE, visibility(row, R.id.delete));
        assertEquals(View.GONE, visibility(row, R.id.progress));
        row.performClick();
        assertEquals(List.of(reservation), told);
    }

    @Test
    public void rowsFollowTheirBranches() {
        // Type 2 shows its elements in place of guests, the Sorteo label and a delete button, with
        // no arrow and no hour.
        View raffle = bindReservation(row(R.layout.item_my_reservation), reservation(2));
        assertEquals("Cancha 1, Cancha 2", text(raffle, R.id.title1));
        assertEquals("Sorteo", text(raffle, R.id.title5));
        assertEquals(View.VISIBLE, visibility(raffle, R.id.delete));
        assertEquals(View.GONE, visibility(raffle, R.id.arrow));
        assertEquals(View.GONE, visibility(raffle, R.id.title2));
        // Only the delete click reaches a listener; the row click on a type 2 row records nothing.
        raffle.performClick();
        raffle.findViewById(R.id.delete).performClick();
        assertEquals(List.of("deleted"), told);

        ClubMyReservation withoutGuests = reservation(1);
        withoutGuests.groupGuests = List.of();
        // Bound first with no guests and then again as type 2, the row must show title1 again and
        // hide the tag that the first bind set.
        View recycled = bindReservation(bindReservation(row(R.layout.item_my_reservation), withoutGuests), reservation(2));
        assertEquals(View.VISIBLE, visibility(recycled, R.id.title1));
        assertEquals("Cancha 1, Cancha 2", text(recycled, R.id.title1));
        assertEquals(View.GONE, visibility(recycled, R.id.tag));

        View publication = row(R.layout.item_carpool_my_publication);
        // allowReuse N with a null config hides the button and leaves its text as Reutilizar.
        new CarpoolMyPublicationsCellHolder(publication).setData(GREEN, travel("N"), null, new CarpoolMyPublicationsCellHolder.OnItemListener() {
            public void onItemSelected(CarpoolResponse model) { }
            public void onItemReUsedSelected(CarpoolResponse model) { }
        });
        assertEquals(View.GONE, visibility(publication, R.id.button));
        assertEquals("Reutilizar", text(publication, R.id.button));

        // A request with no trip still binds: the route text stays empty and the state is shown.
        CarpoolMyRequest withoutTravel = new CarpoolMyRequest();
        withoutTravel.nameState = "Cancelado";
        View request = row(R.layout.item_carpool_my_request);
        new CarpoolMyRequestCellHolder(request).setData(GREEN, withoutTravel, told::add);
        assertEquals("", text(request, R.id.title1));
        assertEquals("Cancelado", text(request, R.id.title3));
    }
}
