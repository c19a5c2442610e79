/*
 * Handles callbacks for an app-open ad shown for the given manager. C and D both drop the used ad
 * and clear the showing flag, then start a new load from the stored activity, but only when the
 * consent information's a() check passes. E does nothing, and the options argument is not stored.
 */
package com.brivolor.maallasia;

import android.app.Activity;

public final class AppOpenShowCallback extends _COROUTINE.a_2 {
    public final AppOpenAdManager manager;
    public final Activity activity;

    public AppOpenShowCallback(AppOpenAdManager manager, com.google.android.gms.common.g_2 options, Activity activity2) {
        super(7);
        this.manager = manager;
        this.activity = activity2;
    }

    @Override
    public final void C() {
        this.manager.appOpenAd = null;
        this.manager.isShowing = false;
        if (this.manager.consentManager.consentInformation.a()) {
            this.manager.loadAd(this.activity);
        }
    }

    @Override
    public final void D(com.google.android.gms.ads.a_2 error) {
        error.getClass();
        this.manager.appOpenAd = null;
        this.manager.isShowing = false;
        if (this.manager.consentManager.consentInformation.a()) {
            this.manager.loadAd(this.activity);
        }
    }

    @Override
    public final void E() {
    }
}
