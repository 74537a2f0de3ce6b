/*
 * Gives access to one private SharedPreferences file, game_machine, and names its keys. The
 * helpers read the file again on each call, so they reflect the latest edit.
 */
package com.weldaren.gamemachine.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class Prefs {

    public static final String GEMS_ENABLED = "gems_enabled";
    public static final String TOKEN = "token";
    public static final String FULLY_REGISTERED = "fully_registered";
    public static final String BACKGROUND_COLOR = "background_color";
    public static final String BACKGROUND_OPACITY = "background_opacity";

    public static SharedPreferences get(Context context) {
        return context.getSharedPreferences("game_machine", Context.MODE_PRIVATE);
    }

    public static boolean isGemsEnabled(Context context) {
        // An unset flag means Gems is disabled.
        return get(context).getBoolean(GEMS_ENABLED, false);
    }

    public static String getToken(Context context) {
        // Returns null when no token has been saved.
        return get(context).getString(TOKEN, null);
    }

    public static boolean isFullyRegistered(Context context) {
        // An unset flag means the user is not registered.
        return get(context).getBoolean(FULLY_REGISTERED, false);
    }
}
