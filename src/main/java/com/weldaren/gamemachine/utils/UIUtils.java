package com.weldaren.gamemachine.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

public class UIUtils {

    // the view shrinks a little and comes back, as a pressed button
    public static void animateButton(View view) {
        Animation animation = new ScaleAnimation(1f, 0.9f, 1f, 0.9f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(100);
        // One reversed repeat: 100 ms down to 90% about the centre, then 100 ms back, 200 ms in
        // all.
        animation.setRepeatCount(1);
        animation.setRepeatMode(Animation.REVERSE);
        view.startAnimation(animation);
    }
}
