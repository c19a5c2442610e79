// Stand-in (stubs/): the ads SDK's AppOpenAd under its minified name. a(...) loads one, b(activity)
// shows it; b_3 holds the full-screen content callback.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;

public final class kh extends FullScreenAdStandIn {
    public final FullScreenContentSlot b_3 = new FullScreenContentSlot();

    private kh(Context context, String adUnit) {
        super(context, adUnit);
    }

    public static void a(Context context, String adUnit, com.google.android.gms.ads.admanager.b request,
                         com.google.android.gms.ads.appopen.a_2 callback) {
        load(new kh(context, adUnit), callback);
    }

    public void b(Activity activity) {
        show(activity, b_3, null);
    }
}
