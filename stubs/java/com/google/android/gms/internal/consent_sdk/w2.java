// Stand-in (stubs/): the consent SDK's (UMP) ConsentInformation under its minified name. a() is
// can-request-ads: true once a consent update has stored a status that allows ads. a.b is the
// SDK's preferences (with "privacy_options_requirement_status"), b its component holder, e (under
// lock c) whether an update was requested, d.f the times of the requests.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicReference;

public final class w2 {
    public static final String STATUS = "consent_status";

    public final Store a;
    public final d_2 b;
    public final Object c = new Object();
    public final Requests d = new Requests();
    public boolean e;

    public static final class Store {
        public final SharedPreferences b;

        Store(Context context) {
            b = context.getSharedPreferences("__GOOGLE_FUNDING_CHOICE_SDK_INTERNAL__", Context.MODE_PRIVATE);
        }
    }

    public static final class Requests {
        public final AtomicReference<Queue<Long>> f = new AtomicReference<>(new ConcurrentLinkedQueue<>());
    }

    w2(d_2 holder) {
        this.b = holder;
        this.a = new Store(holder.context);
    }

    /** canRequestAds: consent obtained or not required. */
    public boolean a() {
        String status = a.b.getString(STATUS, "UNKNOWN");
        return "OBTAINED".equals(status) || "NOT_REQUIRED".equals(status);
    }
}
