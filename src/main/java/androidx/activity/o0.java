package androidx.activity;

import com.brivolor.maallasia.AdCallback;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/**
 * Failure listener of the consent update (kind 6, ConsentManager2.requestConsentUpdate): the consent
 * callback still runs, and decides from what the consent information holds.
 */
public final class o0 implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final int kind;
    public final AdCallback callback;

    public o0(int kind, AdCallback callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
        callback.a();
    }
}
