package com.google.android.gms.internal.ads_identifier;

import android.os.Binder;
import android.os.IInterface;

public abstract class c_2 extends Binder implements d_2, IInterface {
    public static final int a = 0;
}
