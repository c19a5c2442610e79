/*
 * Receives the outcome of a request started by AppOpenAdManager.loadAd and writes it into that
 * manager. z stores the ad and stamps its load time, while y only clears the loading flag so that
 * a later loadAd can try again.
 */
package com.brivolor.maallasia;

import com.google.android.gms.internal.ads.kh;

import java.util.Date;

public final class AppOpenLoadCallback2 extends com.google.android.gms.ads.appopen.a_2 {
    public final AppOpenAdManager manager;

    public AppOpenLoadCallback2(AppOpenAdManager ad) {
        super();
        this.manager = ad;
    }

    @Override
    public final void z(Object loaded) {
        kh ad = (kh) loaded;
        ad.getClass();
        this.manager.appOpenAd = ad;
        this.manager.isLoading = false;
        this.manager.loadTimeMillis = new Date().getTime();
    }

    @Override
    public final void y(com.google.android.gms.ads.l_2 error) {
        error.getClass();
        this.manager.isLoading = false;
    }
}
