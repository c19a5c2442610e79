// Stand-in (stubs/): the ads SDK's MobileAds singleton under its minified name. d() gives it; under
// lock d, f marks a start in progress, g a finished one, e queues the listeners told when c() (the
// start-up on the calling thread) ends. b(context) readies it; i is the remote client, absent here.
package com.google.android.gms.ads.internal.client;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

public final class f2 {
    private static final f2 INSTANCE = new f2();

    public final Object d = new Object();
    public final Object h = new Object();
    public final ArrayList<OnInitializationCompleteListener> e = new ArrayList<>();
    public boolean f;
    public boolean g;
    public Client i;
    public Context context;
    public c2 a, b_3, c;

    /** The remote ads client: v0 takes the start-up listener, V1 the adapter creator. */
    public interface Client {
        void v0(e2 listener);

        void V1(com.google.android.gms.internal.ads.bq creator);
    }

    public static f2 d() {
        return INSTANCE;
    }

    public void b(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Finishes the start-up and tells every queued listener. */
    public void c() {
        List<OnInitializationCompleteListener> done;
        synchronized (d) {
            g = true;
            f = false;
            done = new ArrayList<>(e);
            e.clear();
        }
        for (OnInitializationCompleteListener l : done) {
            l.onInitializationComplete();
        }
    }

    /** The start-up state: true once finished. */
    public boolean e() {
        synchronized (d) {
            return g;
        }
    }
}
