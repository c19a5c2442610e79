package com.google.android.gms.internal.base;

import android.os.Build;

public abstract class d_2 {
    public static final int a;

    static {
        a = Build.VERSION.SDK_INT >= 31 ? 33554432 : 0;
    }
}
