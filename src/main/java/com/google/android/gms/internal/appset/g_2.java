/*
 * Client entry point for requesting the app set id. A static API descriptor named "AppSet.API" is
 * built once from a client builder and key. h() then returns a task that either runs the call on
 * the service or has already failed. The stored context and availability object are only used for
 * the version check.
 */
package com.google.android.gms.internal.appset;

import android.content.Context;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.s_2;
import com.google.android.gms.tasks.o;

public final class g_2 extends com.google.android.gms.common.api.h_2 implements com.google.android.gms.appset.a_2 {
    public static final ovh.karewan.knhttp.internal.c_2 l;
    public final Context j;
    public final com.google.android.gms.common.d_2 k;

    static {
        com.google.android.gms.common.api.c_2 clientKey = new com.google.android.gms.common.api.c_2();
        com.google.android.gms.common.internal.service.d_2 clientBuilder = new com.google.android.gms.common.internal.service.d_2(2);
        // The descriptor is shared by every instance and passed to the base constructor.
        l = new ovh.karewan.knhttp.internal.c_2("AppSet.API", clientBuilder, clientKey);
    }

    public g_2(Context context, com.google.android.gms.common.d_2 availability) {
        super(context, null, l, com.google.android.gms.common.api.b.f3, com.google.android.gms.common.api.g_2.b);
        this.j = context;
        this.k = availability;
    }

    @Override
    public final o h() {
        Context context = this.j;
        // Only call the service when the installed services version is recent enough.
        if (this.k.c(context, 212800000) == 0) {
            com.google.android.gms.common.api.internal.g_2 builder = s_2.a();
            // The call declares the one feature it needs, and builder.a holds the object that
            // performs it, given this client.
            builder.d = new Feature[]{com.google.android.gms.appset.c_2.a};
            builder.a = new com.google.android.material.shape.ComputerOpponent(28, this);
            builder.c = true;
            builder.b = false;
            builder.e = 27601;
            // The built call goes through the base class's d with a first argument of 0.
            return d(0, builder.a());
        }
        // When the version check returns anything other than 0, the task fails at once with status
        // code 17. Callers still get a task they can listen on.
        com.google.android.gms.common.api.d_2 exception = new com.google.android.gms.common.api.d_2(new Status(17));
        o task = new o();
        task.i(exception);
        return task;
    }
}
