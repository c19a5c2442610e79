/*
 * Adapts one Play services task's success and failure callbacks to static LocationCollector
 * handlers, passing each the held callback. Kind 0 reaches the current-location handlers and kind
 * 1 the last-known ones.
 */
package com.quabebex.client.datacollectors;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.l_2;

public final class TaskCallbackAdapter implements OnSuccessListener, OnFailureListener {

    /**
     * Selects which static LocationCollector handler receives the task result
     * or failure, together with {@code callback}.
     */
    public final int kind;
    public final l_2 callback;

    public TaskCallbackAdapter(final int kind, final l_2 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onSuccess(final Object result) {
        switch (this.kind) {
            case 0:
                LocationCollector.forwardCurrentLocation(this.callback, result);
                return;
            default:
                LocationCollector.forwardLastKnownLocation(this.callback, result);
                return;
        }
    }

    @Override
    public void onFailure(final Exception e) {
        // The failure switch tests 1, not 0. Kinds above 1 therefore go to last-known on success
        // but to current on failure.
        switch (this.kind) {
            case 1:
                LocationCollector.failLastKnownLocation(this.callback, e);
                return;
            default:
                LocationCollector.failCurrentLocation(this.callback, e);
                return;
        }
    }
}
