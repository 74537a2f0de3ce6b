/*
 * Robolectric tests of the popup check that runs on each MainActivity start, against one
 * MockWebServer whose URL is put into gems.url. Each test queues a reply and starts the activity.
 * It then pumps the main looper until dialogs or error logs appear, and checks the dialog texts,
 * the logged error text or the request body.
 */
package com.weldaren.gamemachine.external;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.app.Dialog;
import android.provider.Settings;
import android.widget.TextView;

import com.weldaren.gamemachine.MainActivity;
import com.weldaren.gamemachine.R;
import com.weldaren.gamemachine.utils.L;
import com.weldaren.gamemachine.utils.Prefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.QueueDispatcher;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

// MainFragment.initUI runs BaseFragment.checkPopup
@RunWith(RobolectricTestRunner.class)
public class GemsPopupsTest {

    // GemsRestClient reads gems.url once: one server for every test
    private static MockWebServer server;

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // The server starts on the first test only, and gems.url is set before any activity start
        // asks GemsRestClient for its client.
        if (server == null) {
            server = new MockWebServer();
            server.start();
            System.setProperty("gems.url", server.url("/").toString());
        }
        while (server.takeRequest(10, TimeUnit.MILLISECONDS) != null) {
            // a request of an earlier test
        }
        // Every test starts with Gems on and token-1; gemsDisabledMakesNoCall turns the flag off
        // afterwards.
        Prefs.get(app).edit().putBoolean(Prefs.GEMS_ENABLED, true).putString(Prefs.TOKEN, "token-1").apply();
    }

    /**
     * Starts the activity, then waits in steps of 20 ms (at most 250 steps, five seconds in all)
     * until done holds. After each sleep it runs pending main-looper work, so Retrofit callbacks
     * get delivered.
     */
    private static void startAndAwait(BooleanSupplier done) throws InterruptedException {
        Robolectric.buildActivity(MainActivity.class).setup();
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    private static List<String> shownPopups() throws InterruptedException {
        // The wait ends as soon as any dialog is shown, and the list then holds every dialog shown
        // by that moment.
        startAndAwait(() -> !ShadowDialog.getShownDialogs().isEmpty());
        List<String> texts = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            texts.add(((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        }
        return texts;
    }

    @Test
    public void showsOnePopupForEachSetValueAndSendsTokenAndDeviceId() throws Exception {
        // The device id that the request body must carry.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        server.enqueue(new MockResponse().setBody("{\"popups\": {\"leaderboard\": 3, \"invite\": 2, \"offerwall\": 15,"
                + " \"levels_contest\": 0.5, \"clan_win_owner\": {\"reward\": 1.2}, \"paid\": {\"reward\": 9.99},"
                + " \"clan_win\": {\"reward\": 2.5}, \"contest_v2\": {\"win_money\": {\"reward\": 5.5}, \"win_coins\": {\"reward\": 700},"
                + " \"win_leaderboard\": {\"leaderboard\": [{\"id\": 7, \"reward\": 12.5}]}}, \"save_progress\": 40}}"));
        // List equality also checks order. levels_contest 0.5 and clan_win_owner 1.2 appear as 50
        // and 120 gems, while rewards such as paid 9.99 appear unchanged.
        assertEquals(List.of("You are number 3 on the leaderboard!", "Your invites earned you 2 gems!",
                "The offerwall earned you 15 gems!", "You won 50 gems in the levels contest!",
                "Your clan won: 120 gems for you, its owner!", "You have been paid 9.99!",
                "Your clan won the contest: 2.5 for you!", "You won 5.5 in the contest!", "You won 700 coins in the contest!",
                "The contest is over: the winner gets 12.5!", "Sign up to keep your 40 gems!"), shownPopups());
        // The exact string needs Gson to write token before device_id, with no spaces.
        assertEquals("{\"token\":\"token-1\",\"device_id\":\"device-1\"}", server.takeRequest().getBody().readUtf8());
    }

    @Test
    public void aZeroOrMissingValueAndSaveProgressForARegisteredUserShowNothing() throws Exception {
        // The user is registered, so save_progress must give no popup.
        Prefs.get(app).edit().putBoolean(Prefs.FULLY_REGISTERED, true).apply();
        server.enqueue(new MockResponse().setBody("{\"popups\": {\"leaderboard\": 0, \"offerwall\": 4, \"save_progress\": 40}}"));
        // A leaderboard value of 0 gives nothing, so only the offerwall popup with 4 is shown.
        assertEquals(List.of("The offerwall earned you 4 gems!"), shownPopups());
    }

    @Test
    public void aFailedCallLogsItsError() throws Exception {
        // A 500 reply is unsuccessful, so the first logged text is expected to be error_server.
        server.enqueue(new MockResponse().setResponseCode(500));
        startAndAwait(() -> !ShadowLog.getLogsForTag(L.TAG).isEmpty());
        assertEquals(app.getString(R.string.error_server), ShadowLog.getLogsForTag(L.TAG).get(0).msg);
        server.setDispatcher(new Dispatcher() { // the connection drops, as often as okhttp tries
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST);
            }
        });
        // Waits for a second log entry, the error_network text reported through onFailure.
        startAndAwait(() -> ShadowLog.getLogsForTag(L.TAG).size() > 1);
        // Restores queued replies so that later tests on the shared server can enqueue again.
        server.setDispatcher(new QueueDispatcher());
        assertEquals(app.getString(R.string.error_network), ShadowLog.getLogsForTag(L.TAG).get(1).msg);
    }

    @Test
    public void gemsDisabledMakesNoCall() throws Exception {
        Prefs.get(app).edit().putBoolean(Prefs.GEMS_ENABLED, false).apply();
        Robolectric.buildActivity(MainActivity.class).setup();
        // takeRequest waits 500 ms and returns null when nothing arrived. OkHttp sends calls on
        // its own threads, so a request would be seen here even without pumping the looper.
        assertNull(server.takeRequest(500, TimeUnit.MILLISECONDS));
    }
}
