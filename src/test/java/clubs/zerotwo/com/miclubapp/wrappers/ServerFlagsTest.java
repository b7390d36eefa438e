/*
 * Reads server JSON with Jackson into the FAQ configuration and the reservation pay result, then
 * checks their yes/no getters. Fields are then set by hand to try null, "N" and the empty string.
 */
package clubs.zerotwo.com.miclubapp.wrappers;

import clubs.zerotwo.com.miclubapp.wrappers.faqs.ClubFaqConfig;
import clubs.zerotwo.com.miclubapp.wrappers.pay.PayReservationRes;

import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The "S" flags as the server sends them: only "S", in any case, is on.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerFlagsTest {

    private final ObjectMapper mapper = new ObjectMapper();

    @Test
    public void faqFlags() throws Exception {
        ClubFaqConfig config = mapper.readValue(
                "{\"MostrarCrearPregunta\":\"s\",\"PermiteFechaPregunta\":\"SI\",\"Nuevo\":1}", ClubFaqConfig.class);
        assertTrue(config.isAllowShowCreateQuestion());
        assertFalse(config.isAllowShowDateQuestion());
        config.showDateQuestion = null;
        assertFalse(config.isAllowShowDateQuestion());
    }

    @Test
    public void reservationReminderFlag() throws Exception {
        PayReservationRes res = mapper.readValue("{\"PermiteRecordatorio\":\"S\"}", PayReservationRes.class);
        assertTrue(res.isallowLocalNotification());
        res.allowLocalNotification = "N";
        assertFalse(res.isallowLocalNotification());
        // An empty string is also off, so only the letter itself turns the flag on, not just any
        // value other than "N".
        res.allowLocalNotification = "";
        assertFalse(res.isallowLocalNotification());
    }
}
