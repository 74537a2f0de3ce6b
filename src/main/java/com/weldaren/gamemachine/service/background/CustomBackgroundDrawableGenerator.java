/*
 * Shared singleton that builds the screen background from saved prefs, as a plain colour drawable
 * plus a separate opacity. Both values are read again on each call, so a changed pref shows the
 * next time it is asked for.
 */
package com.weldaren.gamemachine.service.background;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.weldaren.gamemachine.R;
import com.weldaren.gamemachine.utils.Prefs;

public class CustomBackgroundDrawableGenerator {

    private static CustomBackgroundDrawableGenerator instance;

    public static synchronized CustomBackgroundDrawableGenerator getInstance() {
        if (instance == null) {
            instance = new CustomBackgroundDrawableGenerator();
        }
        return instance;
    }

    public Drawable getCurrentDrawableForBackground(Context context) {
        // Without a saved colour, R.color.default_background is used.
        return new ColorDrawable(Prefs.get(context).getInt(Prefs.BACKGROUND_COLOR, context.getColor(R.color.default_background)));
    }

    public float getBackgroundOpacity(Context context) {
        // The default 1f means fully opaque.
        return Prefs.get(context).getFloat(Prefs.BACKGROUND_OPACITY, 1f);
    }
}
