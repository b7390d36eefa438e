/*
 * Checks two behaviours of the labor configuration through its public fields: the vacations module
 * shows only when there is at least one vacation period, and each module id maps to its own label.
 * Each test builds a fresh configuration, so no state carries between them.
 */
package clubs.zerotwo.com.miclubapp.wrappers;

import clubs.zerotwo.com.miclubapp.wrappers.labor.ClubLaborConfiguration;
import clubs.zerotwo.com.miclubapp.wrappers.labor.ClubLaborVacations;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ClubLaborConfigurationTest {

    @Test
    public void vacationsShowOnlyWithPeriods() {
        ClubLaborConfiguration config = new ClubLaborConfiguration();
        // With the flag set to "S" but no vacations list assigned, the module stays hidden; an
        // empty list also hides it, and a single period is enough to show it.
        config.showVacations = "S";
        assertFalse(config.showVacations());
        config.vacations = List.of();
        assertFalse(config.showVacations());
        config.vacations = List.of(new ClubLaborVacations());
        assertTrue(config.showVacations());
    }

    @Test
    public void eachModuleIdGivesItsTitle() {
        ClubLaborConfiguration config = new ClubLaborConfiguration();
        config.labelVacations = "Vacaciones";
        config.labelCompensatory = "Compensatorio";
        config.labelPermissions = "Permisos";
        config.labelStatements = "Extracto";
        config.labelCertifieds = "Certificado";
        config.labelApprobalVacations = "Aprobar";

        assertEquals(List.of("Vacaciones", "Compensatorio", "Permisos", "Extracto", "Certificado", "Aprobar"),
                List.of(config.getTitleModule("1"), config.getTitleModule("2"), config.getTitleModule("3"),
                        config.getTitleModule("4"), config.getTitleModule("5"), config.getTitleModule("6")));
        // Ids are matched as exact strings, so "01" does not count as "1". Ids past "6" and a null
        // id give null rather than a label or an exception.
        assertNull(config.getTitleModule("01"));
        assertNull(config.getTitleModule("7"));
        assertNull(config.getTitleModule(null));
    }
}
