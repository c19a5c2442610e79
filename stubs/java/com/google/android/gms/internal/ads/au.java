// Stand-in (stubs/): the ads SDK's rewarded ad (RewardedAd) under its minified name. c(request, callback) loads it,
// b(...) shows it; c holds the full-screen content callback.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.o;

public final class au extends FullScreenAdStandIn {
    public final FullScreenContentSlot c = new FullScreenContentSlot();

    public au(Context context, String adUnit) {
        super(context, adUnit);
    }

    public void c(com.google.android.gms.ads.admanager.a_2 request, com.google.android.gms.ads.appopen.a_2 callback) {
        load(this, callback);
    }

    public void b(Activity activity, o reward) { show(activity, c, reward); }
}
