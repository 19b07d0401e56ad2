/*
 * Stand-in for the SparkButton widget, which no registry here serves. It shows its image (the
 * layout's android:src) in m, takes touches through app.ui.SparkTouchListener, and on a click
 * flips its checked state and tells its listener: a with the new state, then c as its pulse
 * animation starts and b as it ends.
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
import app.ui.f;

public class SparkButton extends FrameLayout implements View.OnClickListener {
    public static final Interpolator s = new DecelerateInterpolator();

    public final ImageView m;
    private boolean checked;
    private f listener;

    public SparkButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray attributes = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.src});
        m = new ImageView(context);
        m.setImageDrawable(attributes.getDrawable(0));
        attributes.recycle();
        addView(m, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnTouchListener(new SparkTouchListener(this));
        setOnClickListener(this);
    }

    /** Sets the checked state, which the image shows as selected. */
    public void a(boolean checked) {
        this.checked = checked;
        m.setSelected(checked);
    }

    public void setEventListener(f listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        a(!checked);
        if (listener == null) {
            return;
        }
        listener.a(m, checked);
        ObjectAnimator pulse = ObjectAnimator.ofFloat(m, View.ALPHA, 0.4f, 1f).setDuration(300);
        pulse.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                listener.c(m, checked);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                listener.b(m, checked);
            }
        });
        pulse.start();
    }
}
