/*
 * Robolectric tests that drive the app's screens through AppHost's activity stack, clicks and
 * commands. They run against a Backend on a free local port and against documents that write puts
 * in a temporary folder, which the Firestore classes read. serve runs before each test and resets
 * the shared statics, the stored config and the click clock. stop shuts the server and the tunnel
 * service that the last launch made. Tests share static state (VpnStatus, ConfigFetcher.mirror,
 * the preferences), so each one first sets what it needs.
 */
package okhttp3.internal.secure.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import backend.Backend;

import com.shotvpn.freevpn.R;

import core.app.main.data.AppConfig;
import core.app.main.model.RemoteConfig;
import core.app.main.net.ConfigFetcher;
import core.app.main.util.ClickUtils;

import de.blinkt.openvpn.core.TunnelService;
import de.blinkt.openvpn.core.VpnStatus;

import host.AppHost;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Each test: a backend stand-in serving CONFIG, CONFIG stored and its own documents. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Single quotes keep the text readable: write turns them into double quotes before the text
     * goes to disk, while RemoteConfig is given the text as it stands. The tests count on two
     * servers, a time limit of 2 and ads on: 3 list entries with the automatic one, the session
     * over by 2500 ms, and one ad dialog.
     */
    static final String CONFIG = "{'info':'Hi','time_limit':2,'ads':{'enabled':true},'servers':[{'name':'Tokyo','host':'t.example'},"
            + "{'name':'Oslo','host':'o.example'}],'apps':[{'name':'Notes','link':'https://apps.example/notes'}]}";
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    Backend backend;

    @Before
    public void serve() throws Exception {
        // Port 0 lets the system pick a free port, which url reports; /config serves the
        // config.json just written to the temporary folder.
        backend = new Backend(0, write("config.json", CONFIG));
        System.setProperty("backend.url", backend.url());
        System.setProperty("firestore.dir", folder.getRoot().getPath());
        // SplashStepTask sets this static, so a value left by an earlier test would change where
        // fetches go.
        ConfigFetcher.mirror = null;
        AppConfig.saveConfig(new RemoteConfig(CONFIG));
        // Sets ClickUtils' private lastClick by reflection, so a tap from an earlier test cannot
        // make this test's first tap count as a quick second one.
        Field lastClick = ClickUtils.class.getDeclaredField("lastClick");
        lastClick.setAccessible(true);
        lastClick.setLong(null, -1000);
    }

    @After
    public void stop() {
        backend.stop();
        // Stopping the service clears the static VpnStatus flag, so no tunnel stays up into the
        // next test; AppHost.service is the one the last launch made.
        AppHost.service.onDestroy();
    }

    Path write(String name, String text) throws Exception {
        Path path = folder.getRoot().toPath().resolve(name);
        Files.createDirectories(path.getParent());
        // Creates the parent folders, so a name such as main/info.json becomes document info of
        // collection main.
        return Files.write(path, text.replace('\'', '"').getBytes());
    }

    SharedPreferences.Editor store() {
        // The preferences that hold the stored config and purchase_state; clearing them leaves no
        // stored servers.
        return AppHost.app().getSharedPreferences("app_config", 0).edit();
    }

    // Start

    @Test
    public void launcherReachesMainWithTheConfigOfTheFirstMirrorThatServes() throws Exception {
        store().clear().commit();
        write("main/info.json", "{'content':'Notice','urls':['http://localhost:9','" + backend.url() + "']}");
        System.setProperty("backend.url", "http://localhost:9");
        AppHost.launch(SplashActivity.class);
        AppHost.run(5000);
        assertTrue(AppHost.top() instanceof MainActivity);
        assertEquals(2, AppConfig.getServers().size());
    }

    @Test
    public void aTunnelAlreadyUpOpensMainAtOnce() {
        // The tunnel is started on a service of its own; VpnStatus is static, so it is still up
        // when launch makes a fresh service.
        Robolectric.buildService(TunnelService.class).create().get().onStartCommand(new Intent(), 0, 1);
        SplashActivity splash = AppHost.launch(SplashActivity.class);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void afterTheTimeoutTheDocumentIsIgnored() throws Exception {
        write("main/info.json", "{'urls':['http://localhost:9']}");
        SplashActivity splash = AppHost.launch(SplashActivity.class);
        // Urls are cleared after launch, and the timeout runs before the looper is idled, so the
        // fetch result is handled only after the timeout; urls staying empty shows that it was
        // dropped.
        splash.urls.clear();
        splash.fetchConfig();
        new FetchTimeoutTask(splash).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.urls.isEmpty());
    }

    @Test
    public void noDocumentAndNoBackendStillReachMain() {
        // No document is written and the backend url gets no answer, so both the document read and
        // the fetch fail, yet the splash still gives way to main within 3 s.
        store().clear().commit();
        System.setProperty("backend.url", "http://localhost:9");
        AppHost.launch(SplashActivity.class);
        AppHost.run(3000);
        assertTrue(AppHost.top() instanceof MainActivity);
    }

    // Main screen

    @Test
    public void connectShowsConnectedAndTheTimerCounts() {
        MainActivity main = AppHost.launch(MainActivity.class);
        // Connect starts the service with extras, which AppHost.host passes to onStartCommand; the
        // first tick, after 1000 ms, sends time 1, shown as 0:00:01.
        AppHost.find("Connect").performClick();
        AppHost.run(1500);
        assertEquals("Connected", main.statusView.getText().toString());
        assertEquals("0:00:01", main.timerView.getText().toString());
        // The listeners are called after onDestroy; the test fails if they throw.
        main.onDestroy();
        new AdLoadedListener(main).onLoaded(true);
        new InterstitialLoadedListener(main).onLoaded(true);
    }

    @Test
    public void theTimeLimitEndsTheSessionOnce() {
        MainActivity main = AppHost.launch(MainActivity.class);
        AppHost.find("Connect").performClick();
        // time_limit is 2 in CONFIG, so by 2500 ms the session must have ended, and the limit then
        // reads 0.
        AppHost.run(2500);
        assertFalse(VpnStatus.isVPNActive());
        assertEquals("Not connected", main.statusView.getText().toString());
        assertEquals(0, MainActivity.getTimeLimit(main));
    }

    @Test
    public void refreshKeepsTheServedConfigAndShowsTheInfo() throws Exception {
        // With the store cleared and a document that holds only content, the servers can come only
        // from the reload's fetch from the backend.
        store().clear().commit();
        write("main/info.json", "{'content':'Notice'}");
        MainActivity main = AppHost.launch(MainActivity.class);
        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_reload));
        AppHost.run(1000);
        assertEquals(2, AppConfig.getServers().size());
        assertEquals("Notice", main.infoView.getText().toString());
    }

    @Test
    public void leavingMarksTheBackgroundAndComingBackShowsTheAd() {
        MainActivity main = AppHost.launch(MainActivity.class);
        // Back brings up a dialog whose OK sends the app to the background.
        main.onBackPressed();
        AppHost.find("OK").performClick();
        AppHost.run(100);
        assertTrue(main.inBackground);
        // return resumes the stopped activity, which should clear the flag and announce an ad;
        // homekey then sends the system broadcast and stops it again.
        AppHost.command("return", "");
        assertFalse(main.inBackground);
        AppHost.find("An ad will show in a moment.");
        AppHost.command("homekey", "");
        AppHost.run(100);
        assertTrue(main.inBackground);
    }

    @Test
    public void adsStayOffWhenPurchasedOrDisabled() throws Exception {
        MainActivity main = AppHost.launch(MainActivity.class);
        // Only the first call may show a dialog: the count stays at one after purchase_state is
        // set to 1 and again after the config turns ads off.
        main.disconnect(NoOpCallbackD.INSTANCE);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        store().putInt("purchase_state", 1).commit();
        main.disconnect(NoOpCallbackD.INSTANCE);
        store().putInt("purchase_state", 0).commit();
        // replace changes the only "true" in CONFIG, the ads enabled flag.
        AppConfig.saveConfig(new RemoteConfig(CONFIG.replace("true", "false")));
        main.disconnect(NoOpCallbackD.INSTANCE);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    // Server list and more apps

    @Test
    public void theStoredServersShowUnderTheAutomaticEntryAndThePickIsWhatMainShows() {
        MainActivity main = AppHost.launch(MainActivity.class);
        AppHost.find("VPN servers").performClick();
        AppHost.run(100);
        // Three entries: the automatic one plus Tokyo and Oslo.
        assertEquals(3, ((ServerListActivity) AppHost.top()).serverAdapter.getItemCount());
        AppHost.find("Automatic (best server)");
        AppHost.find("Oslo").performClick();
        AppHost.run(100);
        assertEquals("Oslo", main.serverView.getText().toString());
    }

    @Test
    public void anEmptyStoreShowsNoEntryAndFetches() {
        // An empty store lists nothing at first; within 2000 ms the fetch from the backend fills
        // the list.
        store().clear().commit();
        ServerListActivity list = AppHost.launch(ServerListActivity.class);
        assertEquals(0, list.serverAdapter.getItemCount());
        AppHost.run(2000);
        assertEquals(3, list.serverAdapter.getItemCount());
    }

    @Test
    public void aSecondLoadWhileOneIsPendingDoesNothing() {
        ServerListActivity list = AppHost.launch(ServerListActivity.class);
        // The second reload comes while the first is still pending, so only one toast shows.
        list.onOptionsItemSelected(new RoboMenuItem(R.id.action_reload));
        list.onOptionsItemSelected(new RoboMenuItem(R.id.action_reload));
        AppHost.run(1000);
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void theGridShowsTheConfigAppsAndATapOpensTheLink() {
        AppHost.launch(MainActivity.class);
        AppHost.find("More apps").performClick();
        AppHost.run(100);
        AppHost.find("Notes").performClick();
        // The link opens through an intent with no component, read here before an AppHost.run
        // could take it off the queue.
        assertEquals("https://apps.example/notes", shadowOf(AppHost.top()).getNextStartedActivity().getDataString());
    }

    // Feedback

    @Test
    public void aValidFormReachesTheBackend() {
        AppHost.launch(MainActivity.class);
        AppHost.find("Contact us").performClick();
        AppHost.run(100);
        FeedbackActivity form = (FeedbackActivity) AppHost.top();
        AppHost.find("Describe your problem").setText("It is slow");
        AppHost.find("Your email").setText("me@mail.example");
        AppHost.find("Send").performClick();
        AppHost.run(1000);
        // backend.feedback holds request bodies, so its toString wraps the one JSON body in
        // brackets.
        assertEquals("[{\"desc\":\"It is slow\",\"email\":\"me@mail.example\"}]", backend.feedback.toString());
        assertTrue(form.isFinishing());
    }

    @Test
    public void eachCheckStopsTheFormWithItsOwnMessageAndAQuickSecondTapIsDropped() {
        AppHost.launch(FeedbackActivity.class);
        // Each row gives the field, found by its hint, the text put in it and the toast expected;
        // the checks fall one by one: no description, then no email, then an email the form
        // rejects.
        String[][] steps = {{"Your email", "", "Please describe your problem."}, {"Describe your problem", "It is slow", "Please enter your email."},
                {"Your email", "me@mail", "Please enter a valid email."}};
        for (String[] step : steps) {
            AppHost.find(step[0]).setText(step[1]);
            AppHost.find("Send").performClick();
            // The immediate second tap must be dropped, so each step adds a single toast;
            // run(1000) then lets the next step's tap through.
            AppHost.find("Send").performClick();
            assertEquals(step[2], ShadowToast.getTextOfLatestToast());
            AppHost.run(1000);
        }
        // Three toasts in all, and the backend got no body.
        assertEquals(3, ShadowToast.shownToastCount());
        assertTrue(backend.feedback.isEmpty());
    }
}
