/*
 * Checks the shared PayManager across two initPay calls. The first call must reset the percent,
 * the bonus-platform start flag and the confirm-screen choice. It must take the button labels and
 * the goTo value from its arguments, and leave the earlier pay type and action in place.
 */
package clubs.zerotwo.com.miclubapp.wrappers;

import clubs.zerotwo.com.miclubapp.wrappers.pay.PayManager;
import clubs.zerotwo.com.miclubapp.wrappers.pay.PayPercent;
import clubs.zerotwo.com.miclubapp.wrappers.pay.PayType;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * There is no Robolectric runner here, so the manager runs as plain Java.
 */
public class PayManagerTest {

    @Test
    public void initPayStartsANewFlowAndKeepsTheEarlierChoiceOfPayTypeAndAction() {
        // getInstance hands back one shared object, so values set by other tests may still be
        // present. This test sets or resets every value it later reads.
        PayManager manager = PayManager.getInstance();
        PayType card = new PayType();
        manager.setPayTypeSelected(card);
        manager.setAction("pagar");
        manager.setPercentSelected(new PayPercent());
        manager.setStartPayPlatformBonusSystem(true);

        manager.initPay(List.of(card), "msg", "100", "$100", null, null, 3, null, false, null,
                true, "Total", "Abono", List.of(new PayPercent()), true, "Luego", false, null, null);

        assertSame(manager, PayManager.getInstance());
        assertNull(manager.percentSelected());
        assertFalse(manager.isStartPayPlatformBonusSystem());
        assertFalse(manager.isShowConfirmScreen());
        assertSame(card, manager.getPayTypeSelected());
        assertEquals("pagar", manager.getAction());
        assertEquals("Total", manager.getLabelPayButton());
        assertEquals("Abono", manager.getLabelPayPercentButton());
        assertEquals(3, manager.getParamGoTo());

        // A second call with mostly null and false arguments turns the confirm screen on. This
        // shows the flag follows initPay's arguments rather than keeping the first call's value.
        manager.initPay(null, "msg", "100", "$100", null, null, 0, null, null, false, null, null,
                null, false, null, false, null, null);
        assertTrue(manager.isShowConfirmScreen());
    }
}
