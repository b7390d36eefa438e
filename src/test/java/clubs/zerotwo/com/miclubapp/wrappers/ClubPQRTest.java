/*
 * Checks that a PQR survives being written to an Android Parcel and read back, with Robolectric
 * supplying the parcel off-device. roundTrip packs the object, rewinds the parcel and rebuilds a
 * copy through CREATOR. Both tests then compare that copy with what was set.
 */
package clubs.zerotwo.com.miclubapp.wrappers;

import android.os.Parcel;

import clubs.zerotwo.com.miclubapp.wrappers.pqrs.ClubPQR;
import clubs.zerotwo.com.miclubapp.wrappers.pqrs.ClubPQRAnswer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ClubPQRTest {

    private static ClubPQR roundTrip(ClubPQR pqr) {
        Parcel parcel = Parcel.obtain();
        pqr.writeToParcel(parcel, 0);
        // Rewinding is required: after writing, the position sits at the end of the data, and
        // reading from there would find nothing to read.
        parcel.setDataPosition(0);
        ClubPQR copy = (ClubPQR) ClubPQR.CREATOR.createFromParcel(parcel);
        // Recycling returns the parcel to Android's pool. The copy is already built, so nothing
        // reads the parcel after this.
        parcel.recycle();
        return copy;
    }

    @Test
    public void survivesAParcelRoundTripAndHasNoTag() {
        ClubPQR pqr = new ClubPQR();
        pqr.idPQR = "12";
        pqr.idArea = "3";
        pqr.nameArea = "Deportes";
        pqr.type = "Queja";
        pqr.subject = "Piscina";
        pqr.comment = "Fria";
        pqr.file = "f.png";
        pqr.date = "2026-12-01 10:30:00";
        pqr.status = "Abierto";
        pqr.idStatus = "1";
        pqr.answers = List.of(new ClubPQRAnswer(), new ClubPQRAnswer());
        pqr.typePqr = ClubPQR.EMPLOYEE_PQR;

        ClubPQR copy = roundTrip(pqr);

        assertEquals(List.of("12", "3", "Deportes", "Queja", "Piscina", "Fria", "f.png", "2026-12-01 10:30:00", "Abierto", "1"),
                List.of(copy.idPQR, copy.idArea, copy.nameArea, copy.type, copy.subject, copy.comment,
                        copy.file, copy.date, copy.status, copy.idStatus));
        assertEquals(2, copy.answers.size());
        // The copy also keeps the employee type, reports itself listable and has no tag.
        assertEquals(ClubPQR.EMPLOYEE_PQR, copy.typePqr);
        assertTrue(copy.isListableAvailable());
        assertNull(copy.getTag());
    }

    @Test
    public void aNullAnswerListComesBackEmpty() {
        // A PQR with nothing set is round-tripped. Whatever it writes for its answers, the copy
        // must come back with an empty, non-null list.
        ClubPQR pqr = new ClubPQR();
        ClubPQR copy = roundTrip(pqr);
        assertNotNull(copy.answers);
        assertEquals(0, copy.answers.size());
    }
}
