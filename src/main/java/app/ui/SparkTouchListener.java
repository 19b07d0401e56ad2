/*
 * Gives a SparkButton its own press effect and click handling from raw touch events. Down shrinks
 * its image to 80% over 150 ms and marks it pressed. Cancel and up scale it back to full size, and
 * up fires performClick only if the button is still pressed.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import com.varunest.sparkbutton.SparkButton;

public class SparkTouchListener implements View.OnTouchListener {
    public final SparkButton button;

    public SparkTouchListener(SparkButton button) {
        this.button = button;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.button.imageView.animate().scaleX(0.8f).scaleY(0.8f).setDuration(150).setInterpolator(SparkButton.DECELERATE_INTERPOLATOR);
                this.button.setPressed(true);
                break;
            case MotionEvent.ACTION_CANCEL:
                this.button.imageView.animate().scaleX(1).scaleY(1).setInterpolator(SparkButton.DECELERATE_INTERPOLATOR);
                this.button.setPressed(false);
                break;
            case MotionEvent.ACTION_MOVE:
                // Move events are ignored, so sliding a finger off the button neither cancels the
                // press nor restores its size.
                break;
            case MotionEvent.ACTION_UP:
                this.button.imageView.animate().scaleX(1).scaleY(1).setInterpolator(SparkButton.DECELERATE_INTERPOLATOR);
                if (this.button.isPressed()) {
                    this.button.performClick();
                    this.button.setPressed(false);
                }
                break;
        }
        // Returning true consumes every event, so the click comes only from the performClick call
        // on up.
        return true;
    }
}
