package com.google.android.gms.internal.base;

import android.os.Build;

public abstract class PendingIntentFlags {
    public static final int a;

    static {
        a = Build.VERSION.SDK_INT >= 31 ? 33554432 : 0;
    }
}
