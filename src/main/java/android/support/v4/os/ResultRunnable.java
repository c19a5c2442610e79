/*
 * A single Runnable type that carries a kind tag and three untyped slots. When run, it casts the
 * slots to whatever that kind expects: kind 0 delivers a result to a ResultReceiver, and kind 1
 * sets a typeface on a TextView. The casts are unchecked, so each constructor caller must pair the
 * kind with objects of the right types, or run throws ClassCastException.
 */
package android.support.v4.os;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.browser.customtabs.g_2;

public final class ResultRunnable implements Runnable {
    public final int kind;
    public final Object payload;
    public final Object target;
    public final int resultCode;

    /**
     * The kind is caller-chosen; ResultReceiverStub passes 0, with the receiver as target and the
     * Bundle as payload.
     */
    public ResultRunnable(Object target, int resultCode, Bundle payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.resultCode = resultCode;
        this.payload = payload;
    }

    /**
     * Fixes kind 1; resultCode is reused as the style argument to setTypeface.
     */
    public ResultRunnable(TextView payload, Typeface target, int resultCode) {
        this.kind = 1;
        this.payload = payload;
        this.target = target;
        this.resultCode = resultCode;
    }

    // kind 0 delivers a result, kind 1 applies a typeface, any other kind forwards to the custom tabs callback
    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ((ResultReceiver) this.target).onReceiveResult(this.resultCode, (Bundle) this.payload);
                return;
            }
            case 1: {
                ((TextView) this.payload).setTypeface((Typeface) this.target, this.resultCode);
                return;
            }
            default: {
                ((g_2) this.target).b.e(this.resultCode, (Bundle) this.payload);
                return;
            }
        }
    }
}
