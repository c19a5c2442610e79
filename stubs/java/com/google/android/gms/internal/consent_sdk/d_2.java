// Stand-in (stubs/): the consent SDK's (UMP) component holder under its minified name. g(context)
// gives the one of this app; h provides its ConsentInformation (w2), c is the executor of its work.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class d_2 {
    private static d_2 instance;

    public final Context context;
    public final Executor c = Executors.newSingleThreadExecutor();
    public final e7 h;

    private d_2(Context context) {
        this.context = context.getApplicationContext();
        this.h = new e7(new w2(this));
    }

    public static synchronized d_2 g(Context context) {
        if (instance == null) {
            instance = new d_2(context);
        }
        return instance;
    }
}
