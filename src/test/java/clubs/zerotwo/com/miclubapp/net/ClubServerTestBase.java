package clubs.zerotwo.com.miclubapp.net;

import android.app.Activity;
import android.os.Looper;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;

import clubserver.StandInClubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stand-in club server on a free loopback port, points the client at it and makes the
 * client bean as AndroidAnnotations does for the app.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ClubServerTestBase {

    protected static final String TOKEN = "tk-1";

    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    protected StandInClubServer server;
    protected ClubServiceClient client;
    protected Activity activity;
    protected ClubContext clubContext;

    @Before
    public void startServer() throws IOException {
        server = new StandInClubServer(data.getRoot()).start(0);
        System.setProperty(ClubServiceClient.SERVICE_URL_PROPERTY, server.getUrl());
        reply("gettoken", "[{\"Token\":\"" + TOKEN + "\"}]");
        client = ClubServiceClient_.getInstance_(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        clubContext = ((ClubApplication) RuntimeEnvironment.getApplication()).getContext();
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty(ClubServiceClient.SERVICE_URL_PROPERTY);
    }

    /**
     * Stores a reply with a true status and the given JSON as its data for the action.
     */
    protected void reply(String action, String dataJson) throws IOException {
        replyRaw(action, "{\"success\":true,\"message\":\"ok\",\"response\":" + dataJson + "}");
    }

    protected void replyRaw(String action, String body) throws IOException {
        Files.write(new File(data.getRoot(), action + ".json").toPath(), body.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The parameters of the latest request with the action.
     */
    protected Map<String, String> sent(String action) {
        return server.lastRequest(action);
    }

    /**
     * Lets the main looper run what the screens' background work posts until done holds (10 s at most).
     */
    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
