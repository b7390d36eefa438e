/*
 * Signs in through the launcher's widgets and follows a child pick and a service pick into the
 * schedule screen, checking at each step what the club server was sent. Setup copies the sample
 * files into the base class's data folder before it builds the launcher. The tests wait on the UI
 * with waitFor because the lists fill only after the server replies.
 */
package clubs.zerotwo.com.miclubapp.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import clubs.zerotwo.com.miclubapp.R;
import clubs.zerotwo.com.miclubapp.activities.reservationsTimeTable.ReservationsTimeTableScheduleActivity_;
import clubs.zerotwo.com.miclubapp.net.ClubServerTestBase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start against the stand-in club holding the sample data in stubs/data.
 */
public class LauncherActivityTest extends ClubServerTestBase {

    private LauncherActivity_ launcher;

    @Before
    public void startWithTheSampleData() throws Exception {
        // Copies every file of stubs/data into the data folder, replacing files of the same name;
        // listFiles returns null when the folder is missing, so the loop would throw.
        for (File file : new File("stubs/data").listFiles()) {
            Files.copy(file.toPath(), new File(data.getRoot(), file.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // Comes after the copy, so the files are in place when setup() drives the activity through
        // create, start and resume.
        launcher = Robolectric.buildActivity(LauncherActivity_.class).setup().get();
    }

    private void signIn(String user, String password) {
        // Fails at once if the form is hidden, as it is after a sign-in that went through.
        assertEquals(View.VISIBLE, launcher.findViewById(R.id.login_form).getVisibility());
        ((EditText) launcher.findViewById(R.id.user)).setText(user);
        ((EditText) launcher.findViewById(R.id.password)).setText(password);
        // The click only starts the request; callers wait for its effect on the UI.
        launcher.findViewById(R.id.sign_in).performClick();
    }

    private ListView list(int id) {
        // The generic findViewById infers ListView, so a view of another type would throw
        // ClassCastException here.
        return launcher.findViewById(id);
    }

    @Test
    public void signInPickAChildAndAServiceAndTheScheduleOpens() throws Exception {
        signIn("ana", "secreta");
        // The children list gets an adapter only after the member reply arrives.
        waitFor(() -> list(R.id.children).getAdapter() != null);
        // The credentials go out as one JSON string in the form's data field, user before
        // password.
        assertEquals("{\"Usuario\":\"ana\",\"Clave\":\"secreta\"}", sent("getsocio").get("data"));
        assertEquals("Sofía Ruiz", list(R.id.children).getAdapter().getItem(0));

        // Position 1 picks the second child, whose id in the sample data is H2, as the next
        // request shows.
        list(R.id.children).performItemClick(null, 1, 1);
        waitFor(() -> list(R.id.services).getAdapter() != null);
        assertEquals("H2", sent("getserviciosreservahorario").get("IDHijo"));

        list(R.id.services).performItemClick(null, 0, 0);
        // Takes the intent that the service pick started and replays it into a new schedule
        // activity.
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        assertEquals(ReservationsTimeTableScheduleActivity_.class.getName(), intent.getComponent().getClassName());
        ReservationsTimeTableScheduleActivity_ schedule = Robolectric.buildActivity(ReservationsTimeTableScheduleActivity_.class, intent).setup().get();
        assertEquals("Vacaciones recreativas", schedule.getTitle().toString());
        // The schedule asks for the hours only after it starts, so the test waits for that request
        // before it reads the request's fields.
        waitFor(() -> sent("gethoraselementosreservahorario") != null);
        assertEquals("H2", sent("gethoraselementosreservahorario").get("IDHijo"));
        assertEquals("S1", sent("gethoraselementosreservahorario").get("IDServicio"));
    }

    @Test
    public void aRefusedSignInShowsTheClubsMessageAndStaysOnTheLauncher() throws Exception {
        // Replaces the sample reply with a raw refusal whose success is false and which carries a
        // message.
        replyRaw("getsocio", "{\"success\":false,\"message\":\"Usuario o clave incorrectos\",\"response\":null}");

        signIn("ana", "otra");
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Usuario o clave incorrectos", shadowOf(dialog).getMessage().toString());
        assertEquals(View.VISIBLE, launcher.findViewById(R.id.login_form).getVisibility());
        // No activity was started, so the flow stopped on the launcher.
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }
}
