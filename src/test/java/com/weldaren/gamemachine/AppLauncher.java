/*
 * When a token system property is given, saves it and turns Gems on, so the started screen asks
 * the server at gems.url (localhost:8080 by default) for popups. It then pumps the main looper so
 * that replies get handled, and prints the background, each popup message and each logged error.
 */
package com.weldaren.gamemachine;

import android.app.Application;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldaren.gamemachine.utils.L;
import com.weldaren.gamemachine.utils.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

// The start (see README): runs MainActivity in Robolectric and prints what its screen shows.
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        String token = System.getProperty("token");
        // Without a token, Gems stays off in the fresh prefs.
        if (token != null) {
            Prefs.get(app).edit().putString(Prefs.TOKEN, token).putBoolean(Prefs.GEMS_ENABLED, true).apply();
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < 100; i++) { // two seconds for the Gems server to answer
            Thread.sleep(20);
            // The sleep gives the network thread time to work; idleMainLooper then runs the
            // callbacks that thread posted to the main looper.
            ShadowLooper.idleMainLooper();
        }
        ImageView background = activity.findViewById(R.id.background_image);
        // %08X prints the ARGB colour as eight hex digits, so opaque red shows as FFFF0000.
        System.out.printf("%s shows background_image: colour #%08X, opacity %s%n", activity.getClass().getSimpleName(),
                ((ColorDrawable) background.getDrawable()).getColor(), background.getAlpha());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            System.out.println("Popup: " + ((TextView) dialog.findViewById(android.R.id.message)).getText());
        }
        for (ShadowLog.LogItem error : ShadowLog.getLogsForTag(L.TAG)) {
            System.out.println("Error: " + error.msg);
        }
    }
}
