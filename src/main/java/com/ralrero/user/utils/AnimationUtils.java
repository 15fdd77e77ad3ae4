package com.ralrero.user.utils;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Show and dismiss animations of bottom popups.
 */
public class AnimationUtils {
    private static final long DURATION = 300;

    /** Slides in from below its own height. */
    public static Animation bottomInmAnim() {
        return slide(1f, 0f);
    }

    /** Slides out below its own height. */
    public static Animation bottomOutAnim() {
        return slide(0f, 1f);
    }

    private static Animation slide(float fromY, float toY) {
        Animation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        anim.setDuration(DURATION);
        return anim;
    }
}
