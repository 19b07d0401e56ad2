/*
 * Stand-in for the ad SDK's ad request and its builder. It carries nothing, as the stand-in AdView
 * loads no ad.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
