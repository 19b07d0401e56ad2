/*
 * Stand-in for the SparkButton widget, which no registry here serves. It shows its image (the
 * layout's android:src) in imageView, takes touches through app.ui.SparkTouchListener, and on a
 * click flips its checked state and tells its listener: onEvent with the new state, then
 * onEventAnimationStart as its pulse animation starts and onEventAnimationEnd as it ends.
 */
package com.varunest.sparkbutton;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.ui.SparkTouchListener;

public class SparkButton extends FrameLayout implements View.OnClickListener {
    public static final Interpolator DECELERATE_INTERPOLATOR = new DecelerateInterpolator();

    public final ImageView imageView;
    private boolean checked;
    private SparkEventListener listener;

    public SparkButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray attributes = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.src});
        imageView = new ImageView(context);
        imageView.setImageDrawable(attributes.getDrawable(0));
        attributes.recycle();
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnTouchListener(new SparkTouchListener(this));
        setOnClickListener(this);
    }

    /** Sets the checked state, which the image shows as selected. */
    public void setChecked(boolean checked) {
        this.checked = checked;
        imageView.setSelected(checked);
    }

    public void setEventListener(SparkEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        setChecked(!checked);
        if (listener == null) {
            return;
        }
        listener.onEvent(imageView, checked);
        ObjectAnimator pulse = ObjectAnimator.ofFloat(imageView, View.ALPHA, 0.4f, 1f).setDuration(300);
        pulse.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                listener.onEventAnimationStart(imageView, checked);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                listener.onEventAnimationEnd(imageView, checked);
            }
        });
        pulse.start();
    }
}
