package com.pollfish.internal;

import android.view.View;

/** Stand-in for the Pollfish SDK's internal view helper, which no registry serves. */
public final class k4 {
    /** dp turned into pixels with the view's display density. */
    public static int a(View view, int dp) {
        return Math.round(dp * view.getResources().getDisplayMetrics().density);
    }
}
