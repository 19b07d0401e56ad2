/*
 * Stand-in for the ad SDK's banner view: it takes its place in the layouts, and loads and shows
 * no ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads an ad for the request: the stand-in loads none. */
    public void loadAd(AdRequest request) {
    }
}
