// Stand-in (stubs/): what the ads SDK's interstitial, rewarded and app-open ads share here.
// A load answers on the main thread with an ad (any well-formed ad unit) or a failure (a malformed
// one); showing reports shown and then dismissed, or failed when the activity is gone.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.l_2;
import com.google.android.gms.ads.o;
import com.google.android.gms.ads.appopen.a_2;

public abstract class FullScreenAdStandIn {
    private static final String UNIT = "ca-app-pub-\\d{16}/\\d{10}";

    public final Context context;
    public final String adUnit;
    private boolean shown;

    protected FullScreenAdStandIn(Context context, String adUnit) {
        this.context = context;
        this.adUnit = adUnit;
    }

    protected static void load(final FullScreenAdStandIn ad, final a_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ad.adUnit != null && ad.adUnit.matches(UNIT)) {
                callback.z(ad);
            } else {
                callback.y(new l_2(1, "Invalid ad unit ID: " + ad.adUnit));
            }
        });
    }

    protected void show(Activity activity, FullScreenContentSlot slot, o rewardListener) {
        _COROUTINE.a_2 callback = slot.a;
        if (shown || activity == null || activity.isFinishing() || activity.isDestroyed()) {
            if (callback != null) {
                callback.D(new com.google.android.gms.ads.a_2(shown ? 1 : 3,
                        shown ? "The ad has already been shown." : "The ad can not be shown without an activity."));
            }
            return;
        }
        shown = true;
        if (callback != null) callback.E();
        if (rewardListener != null) rewardListener.b(new yk(10, "coins"));
        if (callback != null) callback.C();
    }
}
