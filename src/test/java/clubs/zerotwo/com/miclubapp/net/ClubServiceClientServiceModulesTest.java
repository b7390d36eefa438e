/*
 * Calls the service-module methods of ClubServiceClient against the local test server from
 * ClubServerTestBase. Most replies use TWO, so a list result is expected to hold two items. Each
 * call is checked for the parameters it sent, read back through sent. signIn stores member 77 for
 * calls that take the member from the club context. The self-diagnosis test also reads the app
 * database through ClubDBHelper, to check that history replies were written there as rows.
 */
package clubs.zerotwo.com.miclubapp.net;

import android.database.Cursor;

import clubs.zerotwo.com.miclubapp.database.ClubDBHelper;
import clubs.zerotwo.com.miclubapp.wrappers.ClubMember;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.localnotifications.ClubLocalNotification;
import clubs.zerotwo.com.miclubapp.wrappers.pay.PayReservationRes;

import org.junit.Test;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The module calls of groups 18 to 32: notifications, payments, forms, classifieds, submodules,
 * employee schedule and mail, polls, benefits, lost objects, documents, jobs, valet parking,
 * self-diagnosis, working tools and routes.
 */
public class ClubServiceClientServiceModulesTest extends ClubServerTestBase {

    /**
     * A two-object list, so any list parsed from it should have two items whatever its element
     * type.
     */
    private static final String TWO = "[{\"ID\":\"1\"},{\"ID\":\"2\"}]";

    private void signIn() {
        ClubMember member = new ClubMember();
        member.idMember = "77";
        clubContext.writeMemberInfo(member);
    }

    /**
     * Every posted form carries one marker field, Campo=x, so tests can see that the form's own
     * values reach the server next to the fields the client adds.
     */
    private static MultiValueMap<String, Object> form(String action) {
        MultiValueMap<String, Object> form = new LinkedMultiValueMap<>();
        form.add("action", action);
        form.add("Campo", "x");
        return form;
    }

    /**
     * The values of one column of every row the query gives.
     */
    private List<String> column(String sql, int index) {
        List<String> values = new ArrayList<>();
        // Opens the app's database through a fresh helper on the activity context, so it reads the
        // rows the client wrote. The cursor is closed by the try block.
        try (Cursor cursor = new ClubDBHelper(activity).getReadableDatabase().rawQuery(sql, null)) {
            while (cursor.moveToNext()) {
                values.add(cursor.getString(index));
            }
        }
        return values;
    }

    @Test
    public void notificationsAreListedAndLocalOnesFlagged() throws Exception {
        signIn();
        reply("getnotificaciones", TWO);
        reply("getnoticacionlocal", "[{\"IDNotificacion\":\"3\"},{\"IDNotificacion\":\"7\"}]");
        reply("getverificaaccion", "{\"Notificaciones\":[{},{}]}");

        assertEquals(2, client.getNotificationsUser(activity, "77").size());
        assertEquals("77", sent("getnotificaciones").get("IDModulo"));
        List<ClubLocalNotification> local = client.getLocalNotification(activity, "77");
        // Index 1 is the second reply entry, id 7, so the order of the reply is kept.
        assertEquals("7", local.get(1).id);
        assertEquals("77", sent("getnoticacionlocal").get("IDSocio"));

        // The reply's Notificaciones holds two empty objects, and the call is expected to return
        // one item for each.
        assertEquals(2, client.postLocalNotifications(activity, local).size());
        Map<String, String> posted = sent("getverificaaccion");
        // The ids of the local notifications passed in, 3 and 7, are expected as one value [3,7]
        // with no quotes.
        assertEquals("[3,7]", posted.get("IDNotificacion"));
        assertEquals("77", posted.get("IDSocio"));
    }

    @Test
    public void paymentsArePostedAndValidated() throws Exception {
        reply("pagoreserva", "{\"IDReserva\":\"5\",\"ValorReserva\":1200}");
        reply("validapagoreserva", "null");
        reply("validapagodomicilio", "null");
        reply("validapagoevento", "null");
        reply("validapagoreservahotel", "null");
        reply("getconfiguracionpago", TWO);

        ClubServerResponse pay = client.sendPostPayAction(activity, form("pagoreserva"));
        // The pagoreserva data is expected to be parsed into a PayReservationRes whose id is the
        // reply's IDReserva.
        assertEquals("5", ((PayReservationRes) pay.data).id);
        assertEquals("x", sent("pagoreserva").get("Campo"));
        // The token from the base class's gettoken reply is added to the form.
        assertEquals(TOKEN, sent("pagoreserva").get("TokenID"));

        assertTrue(client.validatePayReservation(activity, "ref-1", "code-1").status);
        assertEquals("ref-1", sent("validapagoreserva").get("ReferenciaPago"));
        assertEquals("code-1", sent("validapagoreserva").get("CodigoVerificacion"));
        // The arguments go out in order as ReferenciaPago, the delivery id, CodigoVerificacion and
        // Formulario.
        assertTrue(client.validatePayDelivery("ref-2", "d-3", "code-2", "form-4").status);
        assertEquals("form-4", sent("validapagodomicilio").get("Formulario"));
        assertEquals("ref-2", sent("validapagodomicilio").get("ReferenciaPago"));
        assertEquals("code-2", sent("validapagodomicilio").get("CodigoVerificacion"));
        assertTrue(client.validatePayEvent("ev-5", "ref-3", "code-3").status);
        assertEquals("ev-5", sent("validapagoevento").get("IDEventoRegistro"));
        assertEquals("ref-3", sent("validapagoevento").get("ReferenciaPago"));
        assertTrue(client.validatePayHotel(activity, "res-6", "code-4").status);
        assertEquals("res-6", sent("validapagoreservahotel").get("IDReserva"));
        assertNotNull(client.getPGConfig());
    }

    @Test
    public void aFormIsPostedWithTheClubFields() throws Exception {
        reply("setformulario", "null");

        assertTrue(client.sendPostAction(activity, form("setformulario")).status);
        Map<String, String> posted = sent("setformulario");
        assertEquals("x", posted.get("Campo"));
        assertEquals("1", posted.get("IDClub"));
        // The generic post adds IDClub 1 and TipoApp Socio to the form's Campo field.
        assertEquals("Socio", posted.get("TipoApp"));
    }

    @Test
    public void classifiedsListCategoriesAdsAndConfig() throws Exception {
        reply("getcatagoriaclasificado", TWO);
        reply("getclasificado", TWO);
        reply("getconfiguracionclasificado", TWO);

        assertEquals(2, client.getCategoriesClassified(activity, "77").size());
        assertEquals("77", sent("getcatagoriaclasificado").get("IDSocio"));
        assertEquals(2, client.getClassifieds(activity, "2", "c-4", "A", "77").size());
        Map<String, String> query = sent("getclasificado");
        // The first argument 2 goes out as NumberCall; the category, state and member follow.
        assertEquals("2", query.get("NumberCall"));
        assertEquals("c-4", query.get("IDCategoria"));
        assertEquals("A", query.get("ClassifiedState"));
        assertEquals("77", query.get("IDSocio"));
        assertNotNull(client.getClasifiedConfiguration(activity, "77"));
    }

    @Test
    public void submodulesAndWebModuleInfo() throws Exception {
        reply("getsubmodulo", TWO);
        reply("getmodulowebview", TWO);

        assertEquals(2, client.getSubModules(activity, "10", "77").size());
        // The first argument is the parent module, sent as FatherId.
        assertEquals("10", sent("getsubmodulo").get("FatherId"));
        assertEquals("77", sent("getsubmodulo").get("IDSocio"));
        assertNotNull(client.getWebViewModuleInfo(activity, "77", "12"));
        assertEquals("12", sent("getmodulowebview").get("IDModulo"));
        assertEquals("77", sent("getmodulowebview").get("UserId"));
    }

    @Test
    public void employeeScheduleAndMail() throws Exception {
        reply("getagenda", TWO);
        reply("getcorrespondencia", TWO);
        reply("gettipocorrespondencia", TWO);
        reply("getconfiguracioncorrespondencia", TWO);

        assertEquals(2, client.getSchedule(activity, "2024-01-01", "2024-01-31").size());
        // The second date is the end of the range, sent as FechaFin.
        assertEquals("2024-01-31", sent("getagenda").get("FechaFin"));
        assertNotNull(client.getMails(activity, "1", "m-8"));
        assertEquals("m-8", sent("getcorrespondencia").get("IDCorrespondencia"));
        assertEquals(2, client.getMailTypes(activity).size());
        assertNotNull(client.getMailConfig(activity));
    }

    @Test
    public void pollsVotingsAndScoringPolls() throws Exception {
        signIn();
        reply("getencuestas", TWO);
        reply("getconfiguracionencuesta", TWO);
        reply("getconfiguracionvotacion", TWO);
        reply("gethistorialencuestas", TWO);
        reply("gethistorialvotaciones", TWO);
        reply("getconfiguracionencuestacalificacion", TWO);
        reply("getencuestacalificacion", TWO);

        assertEquals(2, client.getPollsUser(activity, "77", "1", "getencuestas").size());
        assertEquals("77", sent("getencuestas").get("IDSocio"));
        assertEquals("1", sent("getencuestas").get("Tipo"));
        assertNotNull(client.getConfigPoll(activity, "77", "2"));
        assertEquals("77", sent("getconfiguracionencuesta").get("IDSocio"));
        assertEquals("2", sent("getconfiguracionencuesta").get("Tipo"));
        assertNotNull(client.getConfigVoting(activity, "77"));
        assertEquals(2, client.getPollsHistory("gethistorialencuestas", "2024-02-01", "CO").size());
        assertEquals("CO", sent("gethistorialencuestas").get("Country"));
        assertEquals("2024-02-01", sent("gethistorialencuestas").get("UltimaFecha"));
        // No member is passed to getPollsHistory, so IDSocio 77 here comes from signIn.
        assertEquals("77", sent("gethistorialencuestas").get("IDSocio"));
        assertEquals(2, client.getVotingHistory("gethistorialvotaciones", "2024-03-01").size());
        // The single date argument of the voting history goes out as FechaFin, while the poll
        // history sends its date as UltimaFecha.
        assertEquals("2024-03-01", sent("gethistorialvotaciones").get("FechaFin"));
        assertEquals("77", sent("gethistorialvotaciones").get("IDSocio"));
        assertNotNull(client.getConfigScoringPoll(activity, "77"));
        assertEquals(2, client.getScorePoll(activity, "77").size());
    }

    @Test
    public void benefitsListCategoriesAndOffers() throws Exception {
        reply("getcategoriabeneficio", TWO);
        reply("getbeneficio", TWO);
        reply("getconfiguracionbeneficios", "{\"ID\":\"1\"}");

        assertEquals(2, client.getCategoriesBenefit(activity, "77").size());
        // The arguments are zone, member, benefit and category, sent as Zona, IDSocio, IdBeneficio
        // and IDCategoriaBeneficio.
        assertEquals(2, client.getBenefits(activity, "norte", "77", "b-3", "c-4").size());
        assertEquals("norte", sent("getbeneficio").get("Zona"));
        assertEquals("b-3", sent("getbeneficio").get("IdBeneficio"));
        assertEquals("77", sent("getbeneficio").get("IDSocio"));
        assertEquals("c-4", sent("getbeneficio").get("IDCategoriaBeneficio"));
        assertNotNull(client.getConfigBenefit("77"));
        assertEquals("77", sent("getconfiguracionbeneficios").get("IDSocio"));
    }

    @Test
    public void lostObjectsAreListedAndReported() throws Exception {
        reply("getconfiguracionobjetosperdidos", TWO);
        reply("getcategoriaobjetosperdidos", TWO);
        reply("getobjetosperdidos", TWO);
        reply("getmissolictudesobjetosperdidos", TWO);
        reply("setobjetoperdido", "{\"ID\":\"9\"}");

        assertNotNull(client.getMissingObjConfiguration(activity, "77"));
        assertEquals(2, client.getCategoriesMissingObj(activity, "77").size());
        // The arguments map to IdClienteFrecuente, IDSocio, IdObjectoPerdido and
        // IDCategoriaObjetoPerdido, in that order.
        assertEquals(2, client.getMissingObj(activity, "f-1", "77", "o-2", "c-3").size());
        assertEquals("f-1", sent("getobjetosperdidos").get("IdClienteFrecuente"));
        assertEquals("o-2", sent("getobjetosperdidos").get("IdObjectoPerdido"));
        assertEquals("77", sent("getobjetosperdidos").get("IDSocio"));
        assertEquals("c-3", sent("getobjetosperdidos").get("IDCategoriaObjetoPerdido"));
        assertEquals(2, client.getMemberMissingRequests(activity, "77").size());
        assertEquals("77", sent("getmissolictudesobjetosperdidos").get("IDSocio"));

        // The reply data is an object, so the created item comes back non-null in data.
        assertNotNull(client.sendCreateObject(activity, form("setobjetoperdido")).data);
        assertEquals("x", sent("setobjetoperdido").get("Campo"));
        assertEquals("1", sent("setobjetoperdido").get("IDClub"));
    }

    @Test
    public void personalDocumentsAreListed() throws Exception {
        reply("getdocumentopersonal", TWO);

        assertEquals(2, client.getPersonalDocuments(activity, "77").size());
        assertEquals("77", sent("getdocumentopersonal").get("IDSocio"));
    }

    @Test
    public void jobVacanciesAndTheirConfig() throws Exception {
        reply("getconfiguracionofertas", TWO);
        reply("getofertas", TWO);

        assertNotNull(client.getJobObjConfiguration("getconfiguracionofertas", "77"));
        assertEquals(2, client.getJobsUser("getofertas", "77").size());
        assertEquals("77", sent("getofertas").get("IDSocio"));
    }

    @Test
    public void valetParkingVehiclesAndConfig() throws Exception {
        reply("getsolicitudentrega", TWO);
        reply("getconfiguracionvalet", TWO);
        reply("getvehiculoregistradosocio", TWO);

        assertEquals(2, client.getVehicles(activity, "77").size());
        assertEquals("77", sent("getsolicitudentrega").get("IDSocio"));
        assertNotNull(client.getParkingConfig(activity));
        assertEquals(2, client.getVehiclesMember(activity, "77").size());
        assertEquals("77", sent("getvehiculoregistradosocio").get("IDSocio"));
    }

    @Test
    public void selfDiagnosisAndContactRegisterHistoriesAreStored() throws Exception {
        signIn();
        reply("getdiagnostico", TWO);
        reply("getmisdiagnosticos", "[{\"IDDiagnostico\":\"1\",\"Fecha\":\"2024-04-01\"},{\"IDDiagnostico\":\"2\",\"Fecha\":\"2024-04-02\"}]");
        reply("validarautodiagnosticousuario", "{\"ID\":\"1\"}");
        reply("getconfiguracionregistrocontacto", TWO);
        reply("getmisregistroscontactos", "[{\"IDRegistroContacto\":\"1\",\"Contactos\":\"Ana\"},{\"IDRegistroContacto\":\"2\",\"Contactos\":\"Luis\"}]");

        assertEquals(2, client.getDiagnosic(activity, "77").size());
        // The return value is not checked. The test instead checks the rows this call stores in
        // the local diagnosis history.
        client.getDiagnosicHistory("77");
        assertEquals("77", sent("getmisdiagnosticos").get("IDSocio"));
        // Column 1 of each stored row holds the reply's Fecha, so the two dates come back in reply
        // order.
        assertEquals(List.of("2024-04-01", "2024-04-02"), column(ClubDBHelper.SQL_SELECT_ALL_HISTORY_DIAGNOSIC, 1));
        assertNotNull(client.validateUserFillDiagnosic());
        assertEquals("77", sent("validarautodiagnosticousuario").get("IDSocio"));
        assertNotNull(client.getConfigContactRegister("77"));
        client.getContactsRegisterHistory("77");
        assertEquals("77", sent("getmisregistroscontactos").get("IDSocio"));
        // Column 3 of the contact register history holds the Contactos value of each reply entry.
        assertEquals(List.of("Ana", "Luis"), column(ClubDBHelper.SQL_SELECT_ALL_HISTORY_CONTACT_REGISTER, 3));
    }

    @Test
    public void workingToolsAreListed() throws Exception {
        reply("getdotacion", TWO);

        assertEquals(2, client.getWorkingTools(activity, "77").size());
        assertEquals("77", sent("getdotacion").get("IDSocio"));
    }

    @Test
    public void routesAndTheirPeople() throws Exception {
        reply("getrutas", TWO);
        reply("getpersonasruta", TWO);

        assertEquals(2, client.getRoutes(activity, "77", "t-1").size());
        // The second argument is the route tag, sent as Tag.
        assertEquals("t-1", sent("getrutas").get("Tag"));
        assertEquals(2, client.getPersonsRoute(activity, "77", "t-2").size());
        assertEquals("t-2", sent("getpersonasruta").get("Tag"));
        assertEquals("77", sent("getpersonasruta").get("IDSocio"));
    }
}
