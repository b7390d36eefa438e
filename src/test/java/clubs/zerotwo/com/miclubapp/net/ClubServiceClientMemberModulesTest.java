/*
 * Calls the member-facing ClubServiceClient methods against the local test server from
 * ClubServerTestBase. Each test first stores a canned reply per action, then calls the client and
 * checks two things: what the client parsed from the reply (usually a list size), and, through
 * has, the parameters of the latest request for that action. Replies are built by items as lists
 * of one-key objects, so a list's size is simply the number of values passed. signIn writes member
 * 77 into the club context. Some calls read IDSocio from that stored member rather than from an
 * argument, which is why tests relying on it call signIn first.
 */
package clubs.zerotwo.com.miclubapp.net;

import clubs.zerotwo.com.miclubapp.wrappers.ClubMember;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResFilterElementDate;

import org.junit.Test;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The member modules, one test per group of calls: sections and news, restaurants, events and
 * galleries, directory, guests, reservations, my reservations, golf, PQR, access, billing,
 * handicap, deliveries, ads, exchanges, school exit permissions and hotel.
 */
public class ClubServiceClientMemberModulesTest extends ClubServerTestBase {

    /**
     * A JSON list of objects with one key, one object per value.
     */
    private static String items(String key, String... values) {
        // The buffer starts as "[", so length above 1 means an object is already written and a
        // comma is needed first. For example, items("K", "1", "2") gives [{"K":"1"},{"K":"2"}],
        // and with no values it gives [].
        StringBuilder json = new StringBuilder("[");
        for (String value : values) {
            json.append(json.length() > 1 ? "," : "").append("{\"").append(key).append("\":\"").append(value).append("\"}");
        }
        return json.append("]").toString();
    }

    /**
     * Checks that the latest request with the action carried each key with its value.
     */
    private void has(String action, String... keysAndValues) {
        // The server keeps only the latest request per action. When two calls share an action,
        // each has check must come straight after its own call.
        Map<String, String> request = sent(action);
        assertNotNull("no request for " + action, request);
        // The arguments come in key, value pairs. An odd count would index past the end of the
        // array on the last key.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            // The failure message names the action and the key, so a mismatch shows which
            // parameter was wrong.
            assertEquals(action + " " + keysAndValues[i], keysAndValues[i + 1], request.get(keysAndValues[i]));
        }
    }

    /**
     * Stores member id 77 in the club context. Calls that take no member argument still send it,
     * as IDSocio or as another key.
     */
    private void signIn() {
        ClubMember member = new ClubMember();
        member.idMember = "77";
        clubContext.writeMemberInfo(member);
    }

    /**
     * The action entry names the endpoint, and the single extra field lets the test check that the
     * form's own values reach the server alongside whatever the client adds.
     */
    private static MultiValueMap<String, Object> form(String action, String key, String value) {
        MultiValueMap<String, Object> form = new LinkedMultiValueMap<>();
        form.add("action", action);
        form.add(key, value);
        return form;
    }

    @Test
    public void sectionsAndNewsListTheModuleContent() throws Exception {
        reply("getseccion", items("IDSeccion", "1", "2"));
        reply("getnoticias", items("IDNoticia", "1", "2", "3"));
        reply("getcomentarionoticia", items("IDComentario", "1", "2"));
        reply("getconfiguracionnoticias", items("Tipo", "N", "E"));

        // The arguments are action, member, then section: member 5 goes out as IDSocio and section
        // 8 as IDSeccion.
        assertEquals(2, client.getSectionContent("getseccion", "5", "8").size());
        has("getseccion", "IDSeccion", "8", "IDSocio", "5");
        assertEquals(3, client.getNews("getnoticias", "5", "SECTION_USER_ID", "listar").size());
        // The section argument was the literal SECTION_USER_ID, and the test expects it to go out
        // as an empty IDSeccion.
        has("getnoticias", "IDSeccion", "", "NewsAction", "listar", "IDSocio", "5");
        assertEquals(2, client.getCommentNews("getcomentarionoticia", "5", "40", "comentar").size());
        has("getcomentarionoticia", "IDNoticia", "40", "NewsAction", "comentar", "IDSocio", "5");
        assertNotNull(client.getConfigNews("N"));
        // The single argument "N" is expected as IDSocio.
        has("getconfiguracionnoticias", "IDSocio", "N");
    }

    @Test
    public void restaurantsEventsAndGalleriesAreListed() throws Exception {
        signIn();
        reply("getrestaurante", items("IDRestaurante", "1", "2"));
        reply("geteventos", items("IDEvento", "1", "2", "3"));
        reply("getgaleria", items("IDGaleria", "1", "2"));
        reply("getconfiguraciongaleria", items("IDConfiguracion", "1"));
        reply("getmiseventos", items("IDEventoRegistro", "1", "2"));
        reply("setpagoevento", "{}");

        assertEquals(2, client.getRestaurants().size());
        assertEquals(3, client.getEvents("geteventos", "5", "8", "Fecha", null).size());
        // A null filter value is expected as an empty FilterValue rather than a missing key.
        has("geteventos", "IDSocio", "5", "IDSeccion", "8", "FilterType", "Fecha", "FilterValue", "");
        assertEquals(2, client.getGalleries("getgaleria", "getgaleriaempleados", "5", "SECTION_USER_ID").size());
        // Only the first of the two actions is given a reply, and the request is checked under
        // getgaleria. The SECTION_USER_ID section again goes out empty.
        has("getgaleria", "IDSocio", "5", "IDSeccion", "");
        assertNotNull(client.getConfigGallery("getconfiguraciongaleria", "getconfiguraciongaleriaempleado"));
        // No member is passed here, so IDSocio 77 comes from signIn.
        has("getconfiguraciongaleria", "IDSocio", "77");
        assertEquals(2, client.getUserEvents("getmiseventos", "77").size());
        has("getmiseventos", "IDModulo", "77");

        assertTrue(client.sendPostPayEventAction(activity, form("setpagoevento", "IDEventoRegistro", "3")).status);
        // Besides the form's own field, the post is expected to carry IDClub 1, the token that the
        // base class's gettoken reply hands out, and the device name.
        has("setpagoevento", "IDEventoRegistro", "3", "IDClub", "1", "TokenID", TOKEN, "Dispositivo", "Android");
    }

    @Test
    public void directoryListsContactsAndTheirComments() throws Exception {
        signIn();
        reply("getdirectorio", items("IDDirectorio", "1", "2", "3"));
        reply("getcalificaciondirectorio", items("Calificacion", "4", "5"));
        reply("getcalificaciondirectoriosocios", items("Calificacion", "3", "5"));
        reply("getconfiguraciondirectorio", items("IDConfiguracion", "1"));

        assertEquals(3, client.getContacts("getdirectorio", null, "8", "5").size());
        // With a null module argument the member 5 goes out as IDSocio.
        has("getdirectorio", "IDSocio", "5", "IDSeccion", "8");
        assertEquals(3, client.getContacts("getdirectorio", "6", "8", "5").size());
        // With module 6 given, the request is checked for IDModulo instead; the same action is
        // reused, so this check follows its own call.
        has("getdirectorio", "IDModulo", "6", "IDSeccion", "8");
        assertEquals(2, client.getContactComments(activity, "31").size());
        has("getcalificaciondirectorio", "PosterId", "31");
        assertEquals(2, client.getContactMemberComments(activity, "31").size());
        has("getcalificaciondirectoriosocios", "PosterId", "31");
        assertNotNull(client.getConfigDirectory("getconfiguraciondirectorio"));
        has("getconfiguraciondirectorio", "IDSocio", "77");
    }

    @Test
    public void guestsAreListedCancelledAndLookedUp() throws Exception {
        reply("getinvitado", items("IDInvitacion", "1", "2"));
        // The reply body is a literal null, so these calls can succeed only on the true success
        // flag and not on any data.
        reply("eliminainvitado", "null");
        reply("verificarsociogrupo", "null");
        reply("getpresalida", "{\"Nombre\":\"Ana\"}");
        reply("getingresosalidainvitadov1", items("Fecha", "2024-01-01", "2024-01-02"));
        reply("getdocumentos", items("IDArchivo", "1", "2"));
        reply("setinvitados", "{}");

        assertEquals(2, client.getMemberGuests(activity, "5").size());
        has("getinvitado", "IDModulo", "5");
        // The invitation id, the module and the action name are all passed in; status reflects the
        // reply's success flag.
        assertTrue(client.cancelGuestInvitation(activity, "12", "5", "eliminainvitado").status);
        has("eliminainvitado", "IDInvitacion", "12", "IDModulo", "5");
        // Returns a plain boolean, expected true for a successful reply whose data is null.
        assertTrue(client.isUserValidableForAdd("77", "90", "3", "4"));
        has("verificarsociogrupo", "IDSocio", "77", "IDReserva", "90", "GroupId", "3", "IDServicio", "4");
        assertNotNull(client.searchGuest(activity, "CC", "1020"));
        // The first argument is expected as AccessUserNo and the second as IDSocio.
        has("getpresalida", "AccessUserNo", "CC", "IDSocio", "1020");
        assertEquals(2, client.getHistoryGuestV1(activity, "1020", "7").size());
        has("getingresosalidainvitadov1", "IdentificationNumber", "1020", "IdDepartment", "7");
        assertEquals(2, client.getTypeDocuments("2", "77", "getdocumentos", "1").size());
        has("getdocumentos", "IDTipoDocumento", "2", "IDSocio", "77", "NumberUserMember", "1");

        assertTrue(client.sendPostGuestList(form("setinvitados", "Invitados", "[]")).status);
        // This post takes no activity, yet it is still expected to add IDClub and the token.
        has("setinvitados", "Invitados", "[]", "IDClub", "1", "TokenID", TOKEN);
    }

    @Test
    public void reservationsOfferServicesDatesElementsAndHours() throws Exception {
        signIn();
        reply("getservicios", items("IDServicio", "4", "6"));
        reply("getfechasdisponiblesservicio", items("Fecha", "2024-05-01", "2024-05-02", "2024-05-03"));
        // ElementosFecha is a list of lists. The expected size of 2 counts the two elements inside
        // the single inner list.
        reply("getdisponiblidadelementoservicio", "[{\"ElementosFecha\":[[{\"IDElemento\":\"1\"},{\"IDElemento\":\"2\"}]]}]");
        // The hours live under Horas inside the first object; two entries give the size of 2
        // below.
        reply("getdisponiblidadelemento", "[{\"Horas\":[{\"Hora\":\"08:00\"},{\"Hora\":\"09:00\"}]}]");
        reply("getsociosclub", items("IDSocio", "80", "81"));
        ClubResFilterElementDate filter = new ClubResFilterElementDate();
        filter.id = "f1";
        filter.typeSearch = "Texto";

        assertEquals(2, client.getServices("5", "2024-05-01").size());
        has("getservicios", "IDModulo", "5", "Fecha", "2024-05-01", "IDSocio", "77");
        // getDates returns a response whose data list holds the three dates. The filter's id and
        // search type travel as FilterId and FilterType.
        assertEquals(3, client.getDates("10", "4", "11", "77", filter, "2").data.size());
        has("getfechasdisponiblesservicio", "IDServicioGrupo", "10", "IDServicio", "4", "IDSubServicio", "11",
                "IDSocio", "77", "FilterId", "f1", "FilterType", "Texto", "IDClubSeleccionado", "2");
        // The int index 3 is expected in the request as the string "3".
        assertEquals(2, client.getElementsDate("10", "4", 3, "2024-05-01", "2024-05-02", "77", "2").size());
        has("getdisponiblidadelementoservicio", "Index", "3", "Fecha", "2024-05-01", "FechaFin", "2024-05-02", "IDSocio", "77");
        assertEquals(2, client.getHoursElementService("10", "4", "9", "77", "2").size());
        has("getdisponiblidadelemento", "IDElemento", "9", "IDServicio", "4", "IDSocio", "77");
        // Index 1 holds the second member of the reply, so order is kept: 80 then 81.
        assertEquals("81", client.getClubMembersFilter("AR", "Ana", "Ruiz", "12", "2").get(1).idMember);
        has("getsociosclub", "Initials", "AR", "Nombre", "Ana", "Apellido", "Ruiz", "UserNumber", "12", "IDClubSeleccionado", "2");
    }

    @Test
    public void myReservationsAreListedAndFetchedById() throws Exception {
        reply("getreservasocio", items("IDReserva", "90", "91"));
        reply("getreservaasociada", items("IDReserva", "92", "93", "94"));

        // The module argument 77 is sent as IDModulo.
        assertEquals(2, client.getReservations(activity, "77").size());
        has("getreservasocio", "IDModulo", "77");
        // The same stored two-item reply serves the lookup by id, so two entries come back even
        // though one reservation is asked for.
        assertEquals(2, client.getReservationById(activity, "77", "90").size());
        // getReservations, getReservationById and getReservationEmployeeById all use
        // getreservasocio, so each check must follow its own call.
        has("getreservasocio", "IDSocio", "77", "IDReserva", "90");
        assertEquals(3, client.getAssociatedReservations("77", "90", "78").size());
        has("getreservaasociada", "IDSocio", "77", "IDReserva", "90", "AssociatedMemberId", "78");
        assertNotNull(client.getReservationEmployeeById(activity, "77", "90", "5"));
        has("getreservasocio", "IDSocio", "77", "IDReserva", "90", "IDEmpleado", "5");
    }

    @Test
    public void golfCoursesAndTeeTimesAreListed() throws Exception {
        reply("getcampos", items("IDCampo", "1", "2"));
        // The tee times are the entries of Elementos in the first object: 07:00, 07:10 and 07:20
        // give the size of 3.
        reply("getdisponibilidadcampo", "[{\"Elementos\":[{\"Hora\":\"07:00\"},{\"Hora\":\"07:10\"},{\"Hora\":\"07:20\"}]}]");

        assertEquals(2, client.getGolfCourses("10", "4", "2").size());
        has("getcampos", "IDServicioGrupo", "10", "IDServicio", "4", "IDClubSeleccionado", "2");
        assertEquals(3, client.getElementsGolfService("10", "4", "2024-05-01", "2").size());
        has("getdisponibilidadcampo", "IDServicioGrupo", "10", "IDServicio", "4", "Fecha", "2024-05-01", "IDClubSeleccionado", "2");
    }

    @Test
    public void pqrTypesRequestsAndConfigurationAreLoaded() throws Exception {
        signIn();
        reply("gettipopqr", items("IDTipo", "1", "2"));
        reply("getpqrsocio", items("IDPqr", "15", "16"));
        reply("getdetallepqr", "[{\"IDPqr\":\"15\",\"Asunto\":\"Ruido\"},{\"IDPqr\":\"16\",\"Asunto\":\"Luz\"}]");
        reply("getconfiguracionpqr", "{\"IDConfiguracion\":\"1\"}");

        assertEquals(2, client.getPQRsTypes(activity).size());
        assertEquals(2, client.getPQRs("77", "getpqrsocio").size());
        has("getpqrsocio", "IDSocio", "77");
        // The expected subject Ruido belongs to the entry with IDPqr 15, which is also the first
        // entry. The PQR id goes out as IDReserva.
        assertEquals("Ruido", client.getPQRById(activity, "77", "15", "getdetallepqr").subject);
        has("getdetallepqr", "IDSocio", "77", "IDReserva", "15");
        assertNotNull(client.getPQRConfig());
        // No member argument is passed, so IDSocio 77 comes from signIn.
        has("getconfiguracionpqr", "IDSocio", "77");
    }

    @Test
    public void accessParametersGuestsAndDoorsAreLoaded() throws Exception {
        reply("getparametroacceso", items("IDParametro", "1", "2"));
        reply("getaccesoinvitados", items("IDInvitado", "1", "2", "3"));
        reply("getpuertas", items("IDPuerta", "1", "2"));

        assertNotNull(client.getAccessParameters());
        assertEquals(3, client.getGuestAccessForMember(activity, "77", "getaccesoinvitados", "3").size());
        has("getaccesoinvitados", "IDSocio", "77", "AccessUserNo", "3");
        assertEquals(2, client.getDoors(activity, "77").size());
        // The member argument is expected under the key IDCorrespondencia.
        has("getpuertas", "IDCorrespondencia", "77");
    }

    @Test
    public void billingsAndTheirDetailAreLoaded() throws Exception {
        reply("getfactura", items("Numero", "F-1", "F-2"));
        reply("getdetallefactura", items("Numero", "F-9", "F-10"));

        assertNotNull(client.getUserBillings(activity, "1234", "2024-01-01", "2024-03-31"));
        has("getfactura", "MemberNumber", "1234", "FechaInicio", "2024-01-01", "FechaFin", "2024-03-31");
        assertNotNull(client.getBillingDetail("getdetallefactura", "F-9", "A", "1234"));
        // The billing number, series and member go out as BillingNumber, SeriesBilling and
        // IDSocio.
        has("getdetallefactura", "BillingNumber", "F-9", "SeriesBilling", "A", "IDSocio", "1234");
    }

    @Test
    public void handicapSearchesReachTheGolfFederation() throws Exception {
        reply("getusuariocodigofedegolf", items("IDUsuario", "U1", "U2"));
        reply("getmarcafedegolf", items("CodigoMarca", "B1", "B2"));
        // The data is the bare number 12, which getHandicap returns as an int.
        reply("gethandicapfedegolf", "12");
        reply("getgamesfedegolf", items("IdGamId", "GM", "GN"));

        assertEquals(2, client.getHandicapUserCode("C1").size());
        has("getusuariocodigofedegolf", "CardCode", "C1");
        assertEquals(2, client.getFedegolfBrand("U1", "2", "RS").size());
        has("getmarcafedegolf", "IDUsuarioFedegolf", "U1", "IDClubSeleccionado", "2", "CodeRs", "RS");
        // Five arguments map in order to IDGolfista, IDUsuarioFedegolf, IDClubSeleccionado, CodeRs
        // and CodeBrand.
        assertEquals(12, client.getHandicap("G1", "U1", "2", "RS", "B1"));
        has("gethandicapfedegolf", "IDGolfista", "G1", "IDUsuarioFedegolf", "U1", "IDClubSeleccionado", "2", "CodeRs", "RS", "CodeBrand", "B1");
        assertNotNull(client.getHandicapDetail("U1", "GM", "G1"));
        has("getgamesfedegolf", "IDUsuarioFedegolf", "U1", "IdGamId", "GM", "IDGolfista", "G1");
    }

    @Test
    public void deliveriesListProductsOrdersAndHours() throws Exception {
        reply("getproductos", items("IDCategoria", "1", "2"));
        reply("getmispedidos", items("IDPedido", "1", "2", "3"));
        reply("gethorasentrega", items("Hora", "12:00", "13:00"));

        assertEquals(2, client.getProducts("getproductos", "3").size());
        has("getproductos", "IDRestaurante", "3");
        assertEquals(3, client.getUserOrders("getmispedidos", "77", "Pendiente").size());
        has("getmispedidos", "IDSocio", "77", "Estado", "Pendiente");
        assertEquals(2, client.getDeliveryHours("gethorasentrega", "2024-05-01", "3").size());
        has("gethorasentrega", "Fecha", "2024-05-01", "IDRestaurante", "3");
        reply("eliminadomicilio", "null");
        // The last argument 77 goes out as IDSocio, D5 as ParamMemberId and 78 as IdMember.
        assertTrue(client.deleteDelivery("eliminadomicilio", "D5", "78", "77").status);
        has("eliminadomicilio", "IDSocio", "77", "ParamMemberId", "D5", "IdMember", "78");
    }

    @Test
    public void adsGiveTheFirstAdForTheMember() throws Exception {
        // Two ads are stored. The call returns a single non-null result rather than a list.
        reply("getpublicidad", items("IDPublicidad", "1", "2"));

        assertNotNull(client.getAdsClub(activity, "77"));
        has("getpublicidad", "IDSocio", "77");
    }

    @Test
    public void clubExchangesAreListedByTheirFilters() throws Exception {
        signIn();
        reply("getlistaclubes", items("IDClub", "20", "21"));
        reply("getsolicitudcanje", items("IDCanje", "1", "2"));
        reply("getconfiguracioncanjes", items("IDConfiguracion", "1"));
        reply("getciudadescanje", items("IDCiudad", "11", "12", "13"));

        assertEquals(2, client.getClubesExchanges(activity, "77", null, "BOG").size());
        // The member 77 is expected as IDUsuarioFedegolf, and the null market filter as an empty
        // FilterMarket.
        has("getlistaclubes", "IDUsuarioFedegolf", "77", "FilterMarket", "", "CryteryPlace", "BOG");
        assertEquals(2, client.getExchangesMember(activity, "77").size());
        assertNotNull(client.getExchangesConfig("getconfiguracioncanjes"));
        has("getconfiguracioncanjes", "IDSocio", "77");
        // Both city and country lookups use getciudadescanje here. Each check follows its own
        // call, since only the latest request is kept.
        assertEquals(3, client.getCitiesClubExchanges("getciudadescanje", "57", "11").size());
        has("getciudadescanje", "IdFilterCountry", "57", "IdFilterCity", "11");
        assertEquals(3, client.getCountriesClubExchanges("getciudadescanje", "57", null).size());
        // With a null city, the country argument 57 is expected under IDModulo.
        has("getciudadescanje", "IDModulo", "57");
    }

    @Test
    public void schoolExitPermissionsAreListedValidatedAndCancelled() throws Exception {
        // Students come inside an object under Estudiantes, not as a bare list, and two of them
        // give the size of 2.
        reply("getestudiantes", "{\"Estudiantes\":[{\"IDEstudiante\":\"1\"},{\"IDEstudiante\":\"2\"}]}");
        reply("validasegundaclave", "null");
        reply("getmisautorizacionessalida", items("IDAutorizacion", "44", "45"));
        reply("cancelaautorizacionsalida", "null");

        assertEquals(2, client.getStudents(activity, "77").size());
        assertTrue(client.validatePwd(activity, "77", "s3cret").status);
        has("validasegundaclave", "SegundaClave", "s3cret", "IDSocio", "77");
        assertEquals(2, client.getAuthsSchoolMember(activity, "77").size());
        assertTrue(client.deleteAuth(activity, "77", "44").status);
        has("cancelaautorizacionsalida", "IDAutorizacion", "44", "IDSocio", "77");
    }

    @Test
    public void hotelRoomsGuestsAndBookings() throws Exception {
        reply("getconfiguracionhotel", items("IDConfiguracion", "1", "2"));
        reply("getvalidafecha", items("IDHabitacion", "101", "102"));
        reply("getmisinvitadoshotel", items("IDInvitado", "1", "2"));
        reply("setreservahotel", items("IDReserva", "9"));
        reply("getmisreservashotel", items("IDReserva", "9", "10"));
        reply("seteliminainvitadohotel", "null");

        assertNotNull(client.getConfigHotel());
        assertEquals(2, client.getRoomsAvalaible(activity, "2024-05-03", "2024-05-01", "77").data.size());
        // The later date is the first argument and goes out as UserDate; the earlier one goes out
        // as UserDateInit.
        has("getvalidafecha", "UserDate", "2024-05-03", "UserDateInit", "2024-05-01", "IDSocio", "77");
        assertEquals(2, client.getGuestHotel(activity, "77").size());
        assertTrue(client.sendPostHotelResAction(activity, form("setreservahotel", "IDHabitacion", "101")).status);
        // Hotel booking posts are expected to add TipoApp Socio on top of the club id and the
        // token.
        has("setreservahotel", "IDHabitacion", "101", "IDClub", "1", "TokenID", TOKEN, "TipoApp", "Socio");
        assertEquals(2, client.getHotelMemberReservations("77", "Estadia").size());
        // The second argument Estadia is sent under IDReserva.
        has("getmisreservashotel", "IDSocio", "77", "IDReserva", "Estadia");
        assertTrue(client.removeHotelGuest(activity, "R1", "77", "H1", "101", "N5").status);
        has("seteliminainvitadohotel", "CdReservaEmp", "R1", "CdHotel", "H1", "HabHotel", "101", "NumReserva", "N5", "IDSocio", "77");
    }
}
