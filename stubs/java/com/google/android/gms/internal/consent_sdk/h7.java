// Stand-in (stubs/): the consent SDK's (UMP) consent-information update under its minified name.
// Run on the SDK's executor, it settles the status (no consent form is required here: NOT_REQUIRED,
// and so are privacy options), then answers success on the main thread; a failure of the update
// answers through the failure listener.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

public final class h7 implements Runnable {
    private final d_2 holder;
    private final ConsentInformation.OnConsentInfoUpdateSuccessListener success;
    private final ConsentInformation.OnConsentInfoUpdateFailureListener failure;

    public h7(d_2 holder, Activity activity, Object parameters,
              ConsentInformation.OnConsentInfoUpdateSuccessListener success,
              ConsentInformation.OnConsentInfoUpdateFailureListener failure) {
        this.holder = holder;
        this.success = success;
        this.failure = failure;
    }

    @Override
    public void run() {
        Handler main = new Handler(Looper.getMainLooper());
        try {
            w2 information = (w2) holder.h.c();
            information.a.b.edit()
                    .putString(w2.STATUS, "NOT_REQUIRED")
                    .putString("privacy_options_requirement_status", "NOT_REQUIRED")
                    .commit();
            main.post(success::onConsentInfoUpdateSuccess);
        } catch (RuntimeException e) {
            main.post(() -> failure.onConsentInfoUpdateFailure(new FormError(1, String.valueOf(e.getMessage()))));
        }
    }
}
