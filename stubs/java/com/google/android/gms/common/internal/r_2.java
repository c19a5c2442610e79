// Stand-in (stubs/): the Play services Preconditions under its minified name; f(message) insists on the main thread.
package com.google.android.gms.common.internal;

import android.os.Looper;

public final class r_2 {
    private r_2() {
    }

    public static void f(String message) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
