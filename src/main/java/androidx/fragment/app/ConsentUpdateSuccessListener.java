package androidx.fragment.app;

import android.app.Activity;

import com.brivolor.maallasia.AdCallback;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Success listener of the consent update (kind 2, ConsentManager2.requestConsentUpdate): shows the
 * consent form when one is required, then hands over to the consent callback.
 */
public final class ConsentUpdateSuccessListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final Activity activity;
    public final int kind;
    public final AdCallback callback;

    public ConsentUpdateSuccessListener(Activity activity, int kind, AdCallback callback) {
        this.activity = activity;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, error -> callback.a());
    }
}
