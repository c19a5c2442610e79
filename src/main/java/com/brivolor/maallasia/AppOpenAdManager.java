/*
 * Holds the state for one app-open ad: the ad, its load time, and flags that stop loads from
 * overlapping. AppOpenLoadCallback2 writes load results back into these public fields, and
 * AppOpenShowCallback clears them after a show.
 */
package com.brivolor.maallasia;

import android.content.Context;

import com.google.android.gms.internal.ads.kh;

import java.util.Date;

public final class AppOpenAdManager {
    public boolean isLoading;
    public boolean isShowing;
    public long loadTimeMillis;
    public kh appOpenAd;
    public final ConsentManager2 consentManager;

    public AppOpenAdManager(MyApplication application) {
        SharedStorageProvider companion = ConsentManager2.Companion;
        Context applicationContext = application.getApplicationContext();
        applicationContext.getClass();
        ConsentManager2 consentManager3 = companion.getInstance(applicationContext);
        this.consentManager = consentManager3;
    }

    public final void loadAd(Context context) {
        context.getClass();
        if (this.isLoading) {
            return;
        }
        // A loaded ad is reused for up to four hours
        if (this.appOpenAd != null) {
            if (new Date().getTime() - this.loadTimeMillis < 14400000L) {
                return;
            }
        }
        // Set before the request so a second call made while this one is pending returns early;
        // the load callback clears it on both success and failure.
        this.isLoading = true;
        com.google.android.gms.ads.admanager.a_2 request = new com.google.android.gms.ads.admanager.a_2(1);
        kh.a(context, "ca-app-pub-0000000000000000/0000000000", new com.google.android.gms.ads.admanager.b(request), new AppOpenLoadCallback2(this));
    }
}
