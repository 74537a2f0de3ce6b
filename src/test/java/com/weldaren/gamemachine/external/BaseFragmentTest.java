/*
 * Robolectric tests of BaseFragment as MainActivity uses it. Starting the activity must give
 * background_image a ColorDrawable and an alpha taken from prefs or their defaults. animateButton
 * must start a scale animation on the view it is given.
 */
package com.weldaren.gamemachine.external;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import com.weldaren.gamemachine.MainActivity;
import com.weldaren.gamemachine.R;
import com.weldaren.gamemachine.utils.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds a fresh activity on each call, so prefs written between two calls are read by the
     * second. The alpha is compared exactly, with a delta of 0f.
     */
    private static void assertStartShowsBackground(int color, float opacity) {
        ImageView background = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.background_image);
        assertEquals(color, ((ColorDrawable) background.getDrawable()).getColor());
        assertEquals(opacity, background.getAlpha(), 0f);
    }

    @Test
    public void startShowsTheBackgroundKeptInPrefsOrTheDefault() {
        // Robolectric starts each test with empty prefs, so the defaults show first:
        // default_background and opacity 1f.
        assertStartShowsBackground(app.getColor(R.color.default_background), 1f);
        // apply updates the in-memory prefs at once, so the next start sees red at 0.4f.
        Prefs.get(app).edit().putInt(Prefs.BACKGROUND_COLOR, Color.RED).putFloat(Prefs.BACKGROUND_OPACITY, 0.4f).apply();
        assertStartShowsBackground(Color.RED, 0.4f);
    }

    @Test
    public void animateButtonStartsThePressAnimation() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity adds exactly one fragment on a fresh start, so index 0 is its MainFragment.
        BaseFragment fragment = (BaseFragment) activity.getSupportFragmentManager().getFragments().get(0);
        ImageView view = activity.findViewById(R.id.background_image);
        fragment.animateButton(view);
        assertTrue(view.getAnimation() instanceof ScaleAnimation);
    }
}
