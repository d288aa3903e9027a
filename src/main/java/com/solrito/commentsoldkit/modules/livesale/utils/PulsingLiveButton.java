/*
 * Ties a looping scale pulse to the button's visibility, starting it when shown and clearing it
 * when hidden.
 */
package com.solrito.commentsoldkit.modules.livesale.utils;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

/**
 * The live-sale button, which pulses while it shows.
 */
public class PulsingLiveButton extends AppCompatButton {
    public PulsingLiveButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Any non-visible state, INVISIBLE or GONE, stops the pulse.
        if (visibility != VISIBLE) {
            clearAnimation();
        } else if (getAnimation() == null) {
            // Scales to 110% around the button's own center; with REVERSE and INFINITE it grows
            // over 600 ms, shrinks back over 600 ms, and repeats.
            ScaleAnimation pulse = new ScaleAnimation(1f, 1.1f, 1f, 1.1f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            pulse.setDuration(600);
            pulse.setRepeatMode(Animation.REVERSE);
            pulse.setRepeatCount(Animation.INFINITE);
            startAnimation(pulse);
        }
    }
}
