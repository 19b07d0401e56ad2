/*
 * Stand-in for the ad SDK's entry point (c.c.b.a.f.a.x32): a() gives the SDK and
 * a(context, app id, listener) initialises it. The stand-in starts no ad service.
 */
package c.c.b.a.f.a;

import android.content.Context;

public class x32 {
    private static final x32 SDK = new x32();

    public static x32 a() {
        return SDK;
    }

    /** Initialises the SDK for the app id; the listener hears of its end, which never comes here. */
    public void a(Context context, String appId, Object listener) {
    }
}
