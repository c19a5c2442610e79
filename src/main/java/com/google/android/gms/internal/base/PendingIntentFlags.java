/*
 * Picks PendingIntent.FLAG_MUTABLE on SDK S and above, and 0 below that, once at class load.
 */
package com.google.android.gms.internal.base;

import android.app.PendingIntent;
import android.os.Build;

public abstract class PendingIntentFlags {
    public static final int a;

    static {
        a = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0;
    }
}
