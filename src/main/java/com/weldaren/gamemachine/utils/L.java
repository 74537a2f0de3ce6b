/*
 * Logs errors under the GameMachine tag, which the tests read back.
 */
package com.weldaren.gamemachine.utils;

import android.util.Log;

public class L {

    public static final String TAG = "GameMachine";

    public static void e(String message) {
        Log.e(TAG, message);
    }
}
