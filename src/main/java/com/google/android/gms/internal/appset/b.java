/*
 * Connects to the app set service through the base client: the overridden hooks supply the
 * interface descriptor, the start action, the feature list and the minimum version, and they turn
 * the bound binder into an interface proxy.
 */
package com.google.android.gms.internal.appset;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.ads.internal.client.n_2;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.i_2;
import com.google.android.gms.common.api.j_2;

public final class b extends com.google.android.gms.common.internal.f {
    public b(Context context, Looper looper, int serviceId, n_2 settings, i_2 callbacks, j_2 listener) {
        super(context, looper, serviceId, settings, callbacks, listener);
    }

    @Override
    public final IInterface b(IBinder binder) {
        // A null binder gives a null interface.
        if (binder == null) {
            return null;
        }
        // A same-process implementation is returned as it is, with no proxy in between; otherwise
        // a new c_2 wraps the remote binder.
        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.appset.internal.IAppSetService");
        if (localInterface instanceof c_2) {
            return (c_2) localInterface;
        }
        return new c_2(binder);
    }

    @Override
    public final Feature[] f() {
        return com.google.android.gms.appset.c_2.b;
    }

    @Override
    public final int j() {
        // This is the same version that g_2 checks before it issues any call.
        return 212800000;
    }

    @Override
    public final String n() {
        return "com.google.android.gms.appset.internal.IAppSetService";
    }

    @Override
    public final String o() {
        return "com.google.android.gms.appset.service.START";
    }

    @Override
    public final boolean q() {
        return true;
    }
}
