package app.ui;

import android.widget.ImageView;

/**
 * Event listener of the spark button: a when a click sets its new state, c as its animation
 * starts and b as it ends. Each is given the button's image and its state.
 */
public interface f {
    void a(ImageView button, boolean buttonState);

    void b(ImageView button, boolean buttonState);

    void c(ImageView button, boolean buttonState);
}
