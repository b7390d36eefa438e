/*
 * Exercises the session calls of the service client against a local server: most tests store a
 * canned reply per action, call the client, then check the form fields it sent and what it left in
 * shared preferences, the club context, the SQLite tables or the app's files directory. The token
 * test shows a token fetched once and then attached to later requests. The last two tests follow
 * the failure paths: a refused reply, an empty or HTML body, a stopped server and actions with no
 * stored reply.
 */
package clubs.zerotwo.com.miclubapp.net;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;
import android.content.SharedPreferences;

import clubs.zerotwo.com.miclubapp.ClubConstants;
import clubs.zerotwo.com.miclubapp.database.ClubDBHelper;
import clubs.zerotwo.com.miclubapp.managers.LabelManager;
import clubs.zerotwo.com.miclubapp.wrappers.ClubInformation;
import clubs.zerotwo.com.miclubapp.wrappers.ClubMember;

import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * Session: token, site options, sign-in, member info, password, photo, sign-out and labels.
 */
public class ClubServiceClientSessionTest extends ClubServerTestBase {

    /**
     * Member JSON with its quotes escaped, so it can sit inside the string value of the envelope's
     * response field; sign-in and member info both parse it from there.
     */
    private static final String MEMBER = "{\\\"IDSocio\\\":\\\"77\\\",\\\"IDClub\\\":\\\"9\\\",\\\"Nombre\\\":\\\"Ana Ruiz\\\",\\\"Correo\\\":\\\"ana@club.test\\\"}";

    /**
     * The preferences the client writes to during sign-in, site options and password recovery; the
     * tests read them back through the same activity.
     */
    private SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(activity);
    }

    /**
     * Returns the number of rows the query yields; try-with-resources closes the cursor even when
     * the count is all that is needed.
     */
    private static int count(SQLiteDatabase db, String sql, String... args) {
        try (Cursor cursor = db.rawQuery(sql, args)) {
            return cursor.getCount();
        }
    }

    @Test
    public void theTokenIsAskedOnceAndSentWithEveryRequest() throws Exception {
        // An empty array is enough here, because the test only looks at the requests the two calls
        // produce.
        reply("getactualizarfotosocio", "[]");
        client.isUserChangedPhoto(activity, "77");
        client.isUserChangedPhoto(activity, "77");

        // Two photo checks but one gettoken request: the token from the first call is kept and
        // reused by the second.
        long asked = server.getRequests().stream().filter(r -> "gettoken".equals(r.get("action"))).count();
        assertEquals(1, asked);
        assertEquals("YOUR_TOKEN_USER", sent("gettoken").get("Usuario"));
        assertEquals(TOKEN, sent("getactualizarfotosocio").get("TokenID"));
    }

    @Test
    public void siteOptionsFillTheContextAndTheSplashAndModuleTables() throws Exception {
        // Two splash images, one drawer module and two centre modules, one of them without a name,
        // so the row counts below show that each entry is stored even when a field is missing.
        reply("siteoption", "[{\"ColorApp\":\"#0A7D3B\",\"LogoApp\":\"logo.png\",\"LabelUsuario\":\"Codigo\","
                + "\"Geo\":{\"Georeferenciado\":\"S\",\"Latitud\":\"4.6\"},"
                + "\"Splash\":[{\"IDSplash\":\"1\",\"Imagen\":\"a.png\"},{\"IDSplash\":\"2\",\"Imagen\":\"b.png\"}],"
                + "\"ModulosMenu\":[{\"IDModulo\":\"5\",\"Nombre\":\"Reservas\",\"Orden\":1}],"
                + "\"ModulosCentro\":[{\"IDModulo\":\"6\",\"Nombre\":\"Noticias\",\"Orden\":2},{\"IDModulo\":\"7\",\"Orden\":3}]}]");

        // A null member id makes the request leave IDSocio out, as the next assertions check.
        ClubInformation info = client.getSystemParameters(activity, null);

        assertEquals("#0A7D3B", info.color);
        assertFalse(sent("siteoption").containsKey("IDSocio"));
        assertEquals("#0A7D3B", preferences().getString(ClubConstants.COLOR_APP_KEY, null));
        assertEquals("Codigo", preferences().getString(ClubConstants.LABEL_USER, null));
        assertEquals("4.6", preferences().getString(ClubConstants.GEO_LATITUDE, null));
        SQLiteDatabase db = new ClubDBHelper(activity).getReadableDatabase();
        assertEquals(2, count(db, ClubDBHelper.SQL_SELECT_ALL_SPLASH));
        // Both module types are counted with the same second argument, -1, so only the type
        // decides which rows match.
        assertEquals(1, count(db, ClubDBHelper.SQL_SELECT_APP_MODULES_TYPE, "" + ClubConstants.DRAWER_MODULES, "-1"));
        assertEquals(2, count(db, ClubDBHelper.SQL_SELECT_APP_MODULES_TYPE, "" + ClubConstants.CENTER_MODULES, "-1"));

        // With a member id the same call adds it as IDSocio.
        client.getSystemParameters(activity, "77");
        assertEquals("77", sent("siteoption").get("IDSocio"));
    }

    @Test
    public void signInStoresTheMemberAndKeepsTheSignInData() throws Exception {
        // replyRaw is given the whole envelope (success, message, response) with the member as an
        // escaped JSON string in response.
        replyRaw("getsocio", "{\"success\":true,\"message\":\"ok\",\"response\":\"" + MEMBER + "\"}");

        // The sign-in string goes to the server unchanged in the data field, and the same string
        // is kept under the user preferences key.
        ClubMember member = client.login(activity, "user-and-password");

        assertEquals("77", member.idMember);
        Map<String, String> form = sent("getsocio");
        assertEquals("user-and-password", form.get("data"));
        // The request carries the club id in force before sign-in, 1; afterwards the current club
        // is 9, the IDClub of the returned member.
        assertEquals("1", form.get("IDClub"));
        assertEquals("Ana Ruiz", clubContext.getMemberInfo(null).name);
        assertEquals("user-and-password", preferences().getString(ClubConstants.USER_PREFERENCES_KEY, null));
        assertEquals("9", clubContext.getCurrentIdClub());
    }

    @Test
    public void memberInfoIsFetchedAndStored() throws Exception {
        // Member info uses the same envelope as sign-in but a different action, and sends the
        // member id as data.
        replyRaw("getinfosocio", "{\"success\":true,\"message\":\"ok\",\"response\":\"" + MEMBER + "\"}");

        ClubMember member = client.getInfoMember("77");

        assertEquals("ana@club.test", member.email);
        assertEquals("77", sent("getinfosocio").get("data"));
        assertEquals("77", clubContext.getMemberInfo(null).idMember);
    }

    @Test
    public void passwordRecoveryTakesTheEmployeeActionForEmployees() throws Exception {
        // Both actions get a reply so that either branch can be taken; the user type chooses which
        // one is called.
        reply("getrecuperarclave", "{}");
        reply("getrecuperarclaveempleado", "{}");

        assertTrue(client.recoverPassword(activity, "ana").status);
        assertEquals("ana", sent("getrecuperarclave").get("Usuario"));

        // commit writes the user type at once, so the next recovery call reads empleado and
        // switches to the employee action with TipoApp set.
        preferences().edit().putString(ClubConstants.TYPE_CURRENT_USER, "empleado").commit();
        client.recoverPassword(activity, "ana");
        assertEquals("empleado", sent("getrecuperarclaveempleado").get("TipoApp"));
    }

    @Test
    public void signOutPhotoCheckAndLabels() throws Exception {
        // A literal null payload still counts as success for sign-out, so status is true.
        reply("setcerrarsesion", "null");
        reply("getactualizarfotosocio", "[]");
        reply("getlabels", "{\"Hola\":\"Hello\"}");

        assertTrue(client.closeSession(activity, "77").status);
        assertEquals("77", sent("setcerrarsesion").get("IDSocio"));
        // An empty array from the photo action gives true.
        assertTrue(client.isUserChangedPhoto(activity, "77"));

        // getLabelsApp returns null, yet it writes the labels object to the labels file in the
        // app's files directory, read back here as UTF-8 text.
        assertNull(client.getLabelsApp(activity));
        String saved = new String(Files.readAllBytes(new File(activity.getFilesDir(), LabelManager.LABELS_FILE).toPath()), StandardCharsets.UTF_8);
        assertTrue(saved.contains("\"Hola\":\"Hello\""));
    }

    @Test
    public void everyCallSharesItsErrorPaths() throws Exception {
        // success false: the client throws ServerDataException whose message ends with the
        // server's message text.
        replyRaw("getactualizarfotosocio", "{\"success\":false,\"message\":\"Socio inactivo\",\"response\":null}");
        try {
            client.isUserChangedPhoto(activity, "77");
            fail();
        } catch (ClubServiceClient.ServerDataException e) {
            assertTrue(e.getMessage().endsWith("Socio inactivo"));
        }

        // An empty body and an HTML body both make recoverPassword return null instead of
        // throwing.
        replyRaw("getrecuperarclave", "");
        assertNull(client.recoverPassword(activity, "ana"));
        replyRaw("getrecuperarclave", "<html>error</html>");
        assertNull(client.recoverPassword(activity, "ana"));

        // With the server stopped the call cannot connect and the client throws TimeOutException.
        server.stop();
        try {
            client.recoverPassword(activity, "ana");
            fail();
        } catch (ClubServiceClient.TimeOutException e) {
            assertNotNull(e);
        }
        server.start(0);
    }

    @Test
    public void siteOptionsHistoriesAccessAndPaymentConfigPassOnTheClubsRefusal() throws Exception {
        // No reply is stored for these actions, so the stand-in refuses each with its message.
        List<Callable<Object>> calls = List.of(
                () -> client.getSystemParameters(activity, null),
                () -> { client.getContactsRegisterHistory("77"); return null; },
                () -> { client.getDiagnosicHistory("77"); return null; },
                client::getAccessParameters,
                client::getPGConfig);
        // fail throws an AssertionError, not a ServerDataException, so a call that returns
        // normally is not caught and fails the test.
        for (Callable<Object> call : calls) {
            try {
                call.call();
                fail();
            } catch (ClubServiceClient.ServerDataException e) {
                // Only the fixed prefix is checked, since the action name that follows it differs
                // for each call.
                assertTrue(e.getMessage().contains("No hay respuesta para la accion "));
            }
        }
    }
}
