/*
 * Stand-in for the ad SDK's entry point. It starts no ad service.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /** Initialises the SDK for the app id. */
    public static void initialize(Context context, String appId) {
    }
}
