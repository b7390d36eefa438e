/*
 * Checks the hotel booking configuration without a server: how its stay and day-pass form fields
 * are turned into JSON strings of field id and value, how clearing erases the values it finds, and
 * how a reservation type picks between the stay settings and the day-pass settings.
 */
package clubs.zerotwo.com.miclubapp.wrappers;

import clubs.zerotwo.com.miclubapp.wrappers.events.ClubField;
import clubs.zerotwo.com.miclubapp.wrappers.hotel.ClubHotelConfiguration;
import clubs.zerotwo.com.miclubapp.wrappers.hotel.ClubHotelField;
import clubs.zerotwo.com.miclubapp.wrappers.hotel.ClubHotelResType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ClubHotelConfigurationTest {

    /**
     * Generic, so the same helper fills a ClubField or a ClubHotelField; it sets id and value and
     * returns the same object, so fields can be built inside List.of.
     */
    private static <T extends ClubField> T field(T field, String id, String value) {
        field.id = id;
        field.value = value;
        return field;
    }

    private static ClubHotelResType type(String type) {
        ClubHotelResType resType = new ClubHotelResType();
        resType.type = type;
        return resType;
    }

    @Test
    public void formValuesJoinTheFieldsOfStayAndDayPass() {
        ClubHotelConfiguration config = new ClubHotelConfiguration();
        // With no fields set, the form serializes to an empty JSON array rather than failing.
        assertEquals("[]", config.getValuesForm());
        config.fields = List.of(field(new ClubField(), "1", "Ana"), field(new ClubField(), "2", null));
        config.fieldsOnlyDay = List.of(field(new ClubField(), "5", "x\"y"));

        // A null value is written as an empty string, not as null.
        assertEquals("[{\"IDCampo\":\"1\",\"Valor\":\"Ana\"},{\"IDCampo\":\"2\",\"Valor\":\"\"}]", config.getValuesForm());
        // The quote inside the value is escaped in the JSON, and the day-pass fields go into their
        // own array.
        assertEquals("[{\"IDCampo\":\"5\",\"Valor\":\"x\\\"y\"}]", config.getValuesFormOnlyDay());
    }

    @Test
    public void cleanDataClearsEveryListAndSkipsMissingOnes() {
        ClubHotelConfiguration config = new ClubHotelConfiguration();
        // Called while the lists are still unset, it must not throw.
        config.cleanData();
        config.fields = List.of(field(new ClubField(), "1", "a"));
        config.formFieldsGuest = List.of(field(new ClubHotelField(), "2", "b"));
        config.formFieldsGuestOnlyDay = List.of(field(new ClubHotelField(), "3", "c"));

        // List.of lists cannot be changed, but their field objects can, so the values are cleared
        // in place.
        config.cleanData();

        assertNull(config.fields.get(0).value);
        assertNull(config.formFieldsGuest.get(0).value);
        assertNull(config.formFieldsGuestOnlyDay.get(0).value);
    }

    @Test
    public void aStayReadsTheStayOptionsAndAnyOtherTypeTheDayPassOnes() {
        ClubHotelConfiguration config = new ClubHotelConfiguration();
        config.showGuestExternalMemberOption = "s";
        config.showGuestExternalMemberOptionOnlyDay = "N";
        config.labelCompanion = "Acompanante";
        config.labelCompanionOnlyDay = "Acompanante pasadia";

        // Lowercase s still allows the option, and both ESTADIA and Estadia select the stay
        // settings, so neither comparison depends on case.
        assertTrue(config.isAllowGuestExternalOption(type("ESTADIA")));
        assertFalse(config.isAllowGuestExternalOption(type("Pasadia")));
        // A null type gives false here and an empty label below.
        assertFalse(config.isAllowGuestExternalOption(null));
        assertEquals("Acompanante", config.getLabelCompanion(type("Estadia")));
        // Pasadia uses the day-pass label, just as it used the day-pass N option above.
        assertEquals("Acompanante pasadia", config.getLabelCompanion(type("Pasadia")));
        assertEquals("", config.getLabelCompanion(null));
    }
}
