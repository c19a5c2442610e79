// Stand-in (stubs/): the ads SDK's logger under its minified name.
package com.google.android.gms.ads.internal.util.client;

import android.util.Log;

public final class j_2 {
    private static final String TAG = "Ads";

    private j_2() {
    }

    public static void c(String message) {
        Log.d(TAG, message);
    }

    public static void e() {
        Log.w(TAG, "Remote call failed.");
    }

    public static void i(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static boolean j(int priority) {
        return Log.isLoggable(TAG, priority);
    }
}
