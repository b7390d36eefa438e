/*
 * Checks the staff and service modules of the client, each by the form fields its requests carry
 * and by how the reply is parsed into lists or objects. A member with id 77 is written into the
 * club context before every test, so calls that take no member argument are seen to send IDSocio
 * 77 on their own. Most replies are a two-entry array, so a list size of 2 shows that each entry
 * became one item; single objects are read from the first array entry or from a plain object. Some
 * calls take the action name as their first argument and send it as that action.
 */
package clubs.zerotwo.com.miclubapp.net;

import clubs.zerotwo.com.miclubapp.wrappers.ClubMember;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;

import org.junit.Before;
import org.junit.Test;

import java.io.IOException;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * FAQ, road safety, acknowledgements, page-turn, candidates, vaccination, labor, access v2, bags,
 * working aids, service tickets, caddies, raffles, carpool and timetable reservations.
 */
public class ClubServiceClientStaffModulesTest extends ClubServerTestBase {

    /**
     * Two entries with only an ID; a parsed list of size 2 shows that no entry was dropped or
     * merged.
     */
    private static final String TWO = "[{\"ID\":\"1\"},{\"ID\":\"2\"}]";

    /**
     * Runs before each test: stores member 77 in the club context, which the client reads for
     * calls with no member argument.
     */
    @Before
    public void signIn() {
        ClubMember member = new ClubMember();
        member.idMember = "77";
        clubContext.writeMemberInfo(member);
    }

    /**
     * Gives the same two-entry reply to every listed action.
     */
    private void replyTwo(String... actions) throws IOException {
        for (String action : actions) {
            reply(action, TWO);
        }
    }

    @Test
    public void faqListsCategoriesAndTheirQuestions() throws Exception {
        replyTwo("getcategoriasfaq", "getpreguntasfaq");
        // The flag is set only in the first entry and the second is empty, so true shows the
        // config is read from the first entry.
        reply("getconfiguracionfaq", "[{\"MostrarCrearPregunta\":\"S\"},{}]");

        assertTrue(client.getConfigFaqs("77").isAllowShowCreateQuestion());
        assertEquals(2, client.getCategoriesFaq("77").size());
        assertEquals("77", sent("getcategoriasfaq").get("IDSocio"));
        // The three arguments go out in order as IDSocio, IDCategoria and Descripcion.
        assertEquals(2, client.getFaqQuestions("77", "5", "pago").size());
        Map<String, String> asked = sent("getpreguntasfaq");
        assertEquals("77", asked.get("IDSocio"));
        assertEquals("5", asked.get("IDCategoria"));
        assertEquals("pago", asked.get("Descripcion"));
    }

    @Test
    public void roadSafetyListsMobilityCarsFormsAndHistory() throws Exception {
        replyTwo("getmovilidad", "getcarrosseguridadvial", "gethistorialseguridadvial");
        reply("getseguridadvial", "{}");

        assertEquals(2, client.getMovility("77").size());
        assertEquals("77", sent("getmovilidad").get("IDSocio"));
        // getSecurityCars takes no arguments, yet it sends IDSocio 77 taken from the member stored
        // in the context.
        assertEquals(2, client.getSecurityCars().size());
        assertEquals("77", sent("getcarrosseguridadvial").get("IDSocio"));
        assertNotNull(client.getSecurityVialForms("c2lnbg"));
        // The signature string is forwarded unchanged in the SignBase64 field.
        assertEquals("c2lnbg", sent("getseguridadvial").get("SignBase64"));
        assertEquals(2, client.getSecurityHistory().size());
    }

    @Test
    public void acknowledgementsListCategoriesGroupsAndHistory() throws Exception {
        replyTwo("getconfiguracionreconocimiento", "getcategoriareconocimiento", "getgruporeconocimiento", "getreconocimientoenviado");

        assertNotNull(client.getAcknowledge("77"));
        // The second argument is sent as IDConfiguracion next to the member id.
        assertEquals(2, client.getAcknowledgeCategories("77", "3").size());
        Map<String, String> asked = sent("getcategoriareconocimiento");
        assertEquals("77", asked.get("IDSocio"));
        assertEquals("3", asked.get("IDConfiguracion"));
        assertEquals(2, client.getAcknowledgeGroups("77").size());
        assertEquals(2, client.getAcknowledgeHistory("77").size());
        assertEquals("77", sent("getreconocimientoenviado").get("IDSocio"));
    }

    @Test
    public void pageTurnInfoIsTheFirstEntry() throws Exception {
        // The array reply gives a single object, not a list, so the call returns one entry from
        // it.
        replyTwo("getconfiguracionpasalapagina");

        assertNotNull(client.getPasalapaginaInfo("77"));
        assertEquals("77", sent("getconfiguracionpasalapagina").get("IDSocio"));
    }

    @Test
    public void candidatesAreListedWithTheirConfig() throws Exception {
        replyTwo("getconfiguracionpostulados", "getpostulados");

        assertNotNull(client.getCandidatesConfig());
        // The candidates config request carries no member id, unlike the candidates list that
        // follows.
        assertFalse(sent("getconfiguracionpostulados").containsKey("IDSocio"));
        assertEquals(2, client.getCandidates("77").size());
        assertEquals("77", sent("getpostulados").get("IDSocio"));
    }

    @Test
    public void vaccinationGivesConfigUserInfoAndBrands() throws Exception {
        replyTwo("getconfiguracionvacunacionv2", "getinformacionvacunacionv2", "getvacunasv2");

        assertNotNull(client.getConfigVaccine("77"));
        assertNotNull(client.getInfoUserVaccine("77"));
        assertEquals("77", sent("getinformacionvacunacionv2").get("IDSocio"));
        assertEquals(2, client.getVaccineBrands().size());
    }

    @Test
    public void laborCalculatesDatesAndListsRequestsAndRejectTypes() throws Exception {
        // As with the FAQ config, the vacations label is in the first entry only.
        reply("getconfiguracionlaboral", "[{\"VacacionesNombre\":\"Vacaciones\"},{}]");
        reply("getlaboralcalculafechafin", "{}");
        replyTwo("getmissolicitudeslaborales", "getsolicitudeslaboralesporaprobar", "getfiltrosolicitudeslaboralesporaprobar",
                "gettiporechazolaboral");
        reply("getconfiguracioncheckinglaboral", "{}");
        reply("getmicheckinglaboral", "{}");

        assertEquals("Vacaciones", client.getConfigLabor("77").labelVacations);
        // The five arguments map in order to IDSocio, Tipo, CreateDate, StartDate and Days,
        // checked one by one below.
        assertNotNull(client.getLaborEndDate("77", "V", "2024-05-01", "2024-06-03", "5"));
        Map<String, String> asked = sent("getlaboralcalculafechafin");
        assertEquals("77", asked.get("IDSocio"));
        assertEquals("V", asked.get("Tipo"));
        assertEquals("2024-05-01", asked.get("CreateDate"));
        assertEquals("2024-06-03", asked.get("StartDate"));
        assertEquals("5", asked.get("Days"));
        assertNotNull(client.getLaborMyPermissions("77"));
        assertEquals(2, client.getVacationsRequest("f1").size());
        assertEquals("f1", sent("getsolicitudeslaboralesporaprobar").get("FilterId"));
        assertEquals(2, client.getVacationsFilters().size());
        // The action name comes first; the date is sent as UltimaFecha.
        assertEquals(2, client.getLaborRejectTypes("gettiporechazolaboral", "2024-05-01").size());
        assertEquals("2024-05-01", sent("gettiporechazolaboral").get("UltimaFecha"));
        assertNotNull(client.getCheckingLaborConfig());
        assertNotNull(client.getCheckingLaborUser());
        // getCheckingLaborUser takes no member argument, so this 77 comes from the context.
        assertEquals("77", sent("getmicheckinglaboral").get("IDSocio"));
    }

    @Test
    public void secondAccessVerifiesDocumentsAndListsObjectsAndStory() throws Exception {
        replyTwo("getconfiguracionautorizaciones", "getobjetossugeridosinvitado", "gethistorialaccesosinvitado");
        reply("getinvitadodocumento2", "{}");

        assertNotNull(client.getConfigAccess2());
        assertNotNull(client.verifyDocumentAccess2("1020"));
        // The document number is sent as PersonId.
        assertEquals("1020", sent("getinvitadodocumento2").get("PersonId"));
        // The three ids map in order to TypeAuthId, InvitedId and AccountId; the guest history
        // call below uses the same order, so 2 is again InvitedId.
        assertEquals(2, client.getObjectsAccess2Guest("1", "2", "3").size());
        Map<String, String> asked = sent("getobjetossugeridosinvitado");
        assertEquals("1", asked.get("TypeAuthId"));
        assertEquals("2", asked.get("InvitedId"));
        assertEquals("3", asked.get("AccountId"));
        assertEquals(2, client.getStoryGuest2("1", "2", "3").size());
        assertEquals("2", sent("gethistorialaccesosinvitado").get("InvitedId"));
    }

    @Test
    public void bagsStoreListsPlacesUserBagsAndHistory() throws Exception {
        replyTwo("getconfiguracionbolsas", "getlugaresbolsas", "getbolsassocio", "gethistorialbolsas");

        // Every bag call takes the action name as its first argument.
        assertNotNull(client.getConfigBag("getconfiguracionbolsas"));
        assertEquals(2, client.getPlacesBag("getlugaresbolsas").size());
        // getPlacesBag sends the context member, 77.
        assertEquals("77", sent("getlugaresbolsas").get("IDSocio"));
        assertEquals(2, client.getUserBags("getbolsassocio", "88", "4").size());
        // Here the member id passed in, 88, is sent in place of the context member, together with
        // BagClubId 4.
        assertEquals("88", sent("getbolsassocio").get("IDSocio"));
        assertEquals("4", sent("getbolsassocio").get("BagClubId"));
        assertEquals(2, client.getBagHistory("gethistorialbolsas", "2024-05-01").size());
        // The history date is sent as FechaFin.
        assertEquals("2024-05-01", sent("gethistorialbolsas").get("FechaFin"));
    }

    @Test
    public void workingAidsListAidsRequestsAndRejectTypes() throws Exception {
        replyTwo("getconfiguracionauxilios", "getauxilios", "getauxiliosporaprobar", "gettiporechazoauxilio", "getmisauxilios");

        assertNotNull(client.getConfigWorkingAid("getconfiguracionauxilios", "12"));
        assertEquals(2, client.getWorkingAids("getauxilios", "12").size());
        // The same section id 12 goes as IDSeccion here but as IDModulo in the reject types
        // request, next to RejectType.
        assertEquals("12", sent("getauxilios").get("IDSeccion"));
        assertEquals("77", sent("getauxilios").get("IDSocio"));
        assertEquals(2, client.getWorkingAidRequest("getauxiliosporaprobar", "12").size());
        assertEquals(2, client.getWorkingAidRejectTypes("gettiporechazoauxilio", "12", "R").size());
        Map<String, String> asked = sent("gettiporechazoauxilio");
        assertEquals("12", asked.get("IDModulo"));
        assertEquals("R", asked.get("RejectType"));
        assertEquals(2, client.getMyWorkingAidsRequest("getmisauxilios", "12").size());
    }

    @Test
    public void serviceTicketsListServicesAndAccountAndValidateABuy() throws Exception {
        replyTwo("getconfiguraciontaloneras", "gettalonerasrevicios", "getestadocuentataloneras");
        // A null payload counts as success, so the buy validation reports status true.
        reply("validapagotalonera", "null");

        assertNotNull(client.getConfigServicesTickets());
        assertEquals(2, client.getServicesTickets().size());
        assertEquals("77", sent("gettalonerasrevicios").get("IDSocio"));
        assertEquals(2, client.getServicesTicketsStateAccount().size());
        ClubServerResponse bought = client.validateTicketBuy("{\"IDTalonera\":\"3\"}");
        assertTrue(bought.status);
        // The purchase JSON is sent unchanged as one form field, not split into fields.
        assertEquals("{\"IDTalonera\":\"3\"}", sent("validapagotalonera").get("ContentFillTicketBuy"));
    }

    @Test
    public void caddiesRequestGoesFromClubsToCaddiesAndReservations() throws Exception {
        replyTwo("getclubescaddies", "getservicioscaddies", "getfechasdisponiblesserviciocaddies",
                "getdisponibilidadelementoserviciocaddie", "getcaddiesdisponiblescaddies", "getestadosolicitudcaddierappi",
                "getmisreservascaddiessocio");
        reply("getconfiguracioncaddies", "{}");
        reply("getmiagendacaddie", "{}");

        assertNotNull(client.getCaddiesConfig());
        assertEquals(2, client.getClubesCaddies().size());
        assertEquals(2, client.getServicesCaddies("4").size());
        assertEquals("4", sent("getservicioscaddies").get("IDClubSeleccionado"));
        // Only the service id is checked; the club id 4 is the first argument.
        assertEquals(2, client.getDatesCaddies("4", "6").size());
        assertEquals("6", sent("getfechasdisponiblesserviciocaddies").get("IDServicio"));
        assertEquals(2, client.getHourElementsCaddies("2024-05-01", "G1", "S").size());
        assertEquals("G1", sent("getdisponibilidadelementoserviciocaddie").get("GroupCourse"));
        // Six arguments map to Fecha, GroupCourse, AllowCaddify, IdCard, OnlyPositionsQty and
        // IDReserva, and the member comes from the context.
        assertEquals(2, client.getCaddiesRequest("2024-05-01", "G1", "S", "c9", "1", "r5").size());
        Map<String, String> asked = sent("getcaddiesdisponiblescaddies");
        assertEquals("2024-05-01", asked.get("Fecha"));
        assertEquals("S", asked.get("AllowCaddify"));
        assertEquals("c9", asked.get("IdCard"));
        assertEquals("1", asked.get("OnlyPositionsQty"));
        assertEquals("r5", asked.get("IDReserva"));
        assertEquals("77", asked.get("IDSocio"));
        // The request state comes back wrapped in an object whose data list holds the two entries.
        assertEquals(2, client.getStateCaddiesRequest().data.size());
        assertEquals(2, client.getCaddiesMemberReservation("T").size());
        assertEquals("T", sent("getmisreservascaddiessocio").get("TypeReservation"));
        assertNotNull(client.getCaddiesSchedule());
    }

    @Test
    public void raffleReservationsGoFromServicesToElements() throws Exception {
        replyTwo("getserviciossorteoturnos", "getfechassorteoturnos", "getmisreservasorteoturnos");
        // Member ids differ per entry, so reading 82 at index 1 shows the list keeps the server's
        // order.
        reply("getsociossorteosclub", "[{\"IDSocio\":\"81\"},{\"IDSocio\":\"82\"}]");
        // The elements sit under the Elementos key of an object, not in a bare array, and the list
        // is read from there.
        reply("getelementofechasorteoturnos", "{\"Elementos\":" + TWO + "}");

        assertEquals(2, client.getRaffleServices().size());
        assertEquals(2, client.getDatesRaffle("6").size());
        assertEquals("6", sent("getfechassorteoturnos").get("IDServicio"));
        assertEquals("82", client.getClubMembersRaffleFilter("ana", "6", "9").get(1).idMember);
        // The first and third arguments travel as Texto and IDFechaSorteo.
        Map<String, String> asked = sent("getsociossorteosclub");
        assertEquals("ana", asked.get("Texto"));
        assertEquals("9", asked.get("IDFechaSorteo"));
        assertEquals(2, client.getElementsRaffle("3", "6").size());
        // The first argument goes out as IDSorteo.
        assertEquals("3", sent("getelementofechasorteoturnos").get("IDSorteo"));
        assertEquals(2, client.getRaffleReservationsUser().size());
    }

    @Test
    public void carpoolListsAvailableTripsPublicationsAndRequests() throws Exception {
        replyTwo("getviajescarpooldisponibles", "getmisviajespublicadoscarpool", "getmisviajessolicitadoscarpool");
        reply("getconfiguracioncarpool", "{}");

        assertNotNull(client.getCarpoolConfig());
        assertEquals(2, client.getCarpoolAvalaibles("2").size());
        // The filter index travels as Filtidx, and the context member is added with it.
        assertEquals("2", sent("getviajescarpooldisponibles").get("Filtidx"));
        assertEquals("77", sent("getviajescarpooldisponibles").get("IDSocio"));
        assertEquals(2, client.getCarpoolMyPublications().size());
        assertEquals(2, client.getCarpoolMyRequests().size());
    }

    @Test
    public void timetableReservationsGoFromChildrenAndServicesToTheirWeeks() throws Exception {
        replyTwo("getmisreservashorario");
        // The config is a plain object here, not an array.
        reply("getconfiguracionreservahorario", "{\"LabelEncabezadoHorario\":\"Semana\"}");
        reply("gethijosreservahorario", "[{\"IDHijo\":\"H1\"},{\"IDHijo\":\"H2\"}]");
        // Only the first service sets HorasConsecutivas, so 2 at index 0 shows the number is read
        // per entry.
        reply("getserviciosreservahorario", "[{\"IDServicio\":\"S1\",\"HorasConsecutivas\":2},{\"IDServicio\":\"S2\"}]");
        // Availability is a nested list inside each element; the hour is read from the first slot
        // of the first element.
        reply("gethoraselementosreservahorario", "[{\"Disponibilidad\":[{\"Hora\":\"08:00\"}]},{}]");

        assertEquals("Semana", client.getReservationsTimeTableConfig().labelHeaderSchedule);
        assertEquals("H2", client.getReservationsTimeTableChild().get(1).idChild);
        assertEquals(2, client.getReservationsTimeTableServices("H2").get(0).consecutiveHoursSelection);
        assertEquals("H2", sent("getserviciosreservahorario").get("IDHijo"));
        assertEquals("08:00", client.getReservationsTimeTableElements("H2", "S1").get(0).availabilityList.get(0).hour);
        Map<String, String> asked = sent("gethoraselementosreservahorario");
        assertEquals("H2", asked.get("IDHijo"));
        assertEquals("S1", asked.get("IDServicio"));
        // The child and service ids are sent with the context member, 77.
        assertEquals("77", asked.get("IDSocio"));
        assertEquals(2, client.getReservationsTimeTableMyReservations().size());
    }
}
