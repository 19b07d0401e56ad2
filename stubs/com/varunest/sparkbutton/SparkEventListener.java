/*
 * Stand-in for the SparkButton widget's event listener: onEvent when a click sets the button's new
 * state, onEventAnimationStart as its animation starts and onEventAnimationEnd as it ends. Each is
 * given the button's image and its state.
 */
package com.varunest.sparkbutton;

import android.widget.ImageView;

public interface SparkEventListener {
    void onEvent(ImageView button, boolean buttonState);

    void onEventAnimationEnd(ImageView button, boolean buttonState);

    void onEventAnimationStart(ImageView button, boolean buttonState);
}
