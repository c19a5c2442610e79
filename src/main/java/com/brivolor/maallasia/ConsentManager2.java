/*
 * Wraps one consent-information object taken from the context at construction; Companion is the
 * accessor that AppOpenAdManager uses to get it. requestConsentUpdate marks the information as
 * requested under its lock, queues the request time, and runs the update on the loader's executor
 * with listeners that report to the given callback. isPrivacyOptionsRequired reads the requested
 * flag under the same lock, and only when the flag is set does it map the stored privacy-options
 * status string to a number.
 */
package com.brivolor.maallasia;

import android.app.Activity;
import android.content.Context;

import java.util.Queue;
import java.util.concurrent.Executor;

public final class ConsentManager2 {
    public static volatile ConsentManager2 instance;
    public final com.google.android.gms.internal.consent_sdk.w2 consentInformation;
    public static final SharedStorageProvider Companion = new SharedStorageProvider();

    public ConsentManager2(Context context) {
        super();
        com.google.android.gms.internal.consent_sdk.w2 information = (com.google.android.gms.internal.consent_sdk.w2) ((com.google.android.gms.internal.consent_sdk.e7) com.google.android.gms.internal.consent_sdk.d_2.g(context).h).c();
        information.getClass();
        this.consentInformation = information;
    }

    public final void requestConsentUpdate(Activity activity, AdCallback consentCallback) {
        com.google.android.gms.common.g_2 parameters = new com.google.android.gms.common.g_2(29);
        com.google.android.gms.internal.consent_sdk.w2 information = this.consentInformation;
        androidx.fragment.app.ConsentUpdateSuccessListener successListener = new androidx.fragment.app.ConsentUpdateSuccessListener(activity, 2, consentCallback);
        androidx.activity.o0 failureListener = new androidx.activity.o0(6, consentCallback);
        synchronized (information.c) {
            // Set under information.c, the same lock isPrivacyOptionsRequired uses to read it, so
            // from this point on that method consults the stored status instead of answering with
            // status 1.
            information.e = true;
        }
        ((Queue) information.d.f.get()).add(Long.valueOf(System.currentTimeMillis()));
        com.google.android.gms.internal.consent_sdk.d_2 loader = information.b;
        loader.getClass();
        com.google.android.gms.internal.consent_sdk.h7 task = new com.google.android.gms.internal.consent_sdk.h7(loader, activity, parameters, successListener, failureListener);
        ((Executor) loader.c).execute(task);
    }

    public final boolean isPrivacyOptionsRequired() {
        com.google.android.gms.internal.consent_sdk.w2 information = this.consentInformation;
        boolean requested;
        synchronized (information.c) {
            requested = information.e;
        }
        int status;
        // Before any update has been requested the status stays 1, so the method answers false.
        if (requested) {
            String string = information.a.b.getString("privacy_options_requirement_status", "UNKNOWN");
            if (string != null) {
                if (string.equals("UNKNOWN")) {
                    status = 1;
                } else if (string.equals("NOT_REQUIRED")) {
                    status = 2;
                } else if (string.equals("REQUIRED")) {
                    status = 3;
                } else {
                    // Only the exact upper-case names match; any other stored text, such as
                    // lower-case "required", lands here, and status 0 never equals 3.
                    compat.system.ExceptionThrowers.throwIllegalArgument("No enum constant com.google.android.ump.ConsentInformation.PrivacyOptionsRequirementStatus."
                            .concat(string));
                    status = 0;
                }
            } else {
                okio.ThrowHelper.r("Name is null");
                status = 0;
            }
        } else {
            status = 1;
        }
        // Only REQUIRED yields 3, so UNKNOWN, NOT_REQUIRED and every fallback value return false.
        return status == 3;
    }
}
