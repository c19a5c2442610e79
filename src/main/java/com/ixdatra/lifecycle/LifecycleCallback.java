/*
 * Single-argument callback whose behaviour is chosen by kind, always returning Unit.INSTANCE.
 */
package com.ixdatra.lifecycle;

import android.content.Context;

import com.ixdatra.consent.models.ConsentData;
import com.ixdatra.ping.PingScheduler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LifecycleCallback implements Function1 {

    public final int kind;

    public final Context context;

    public LifecycleCallback(Context context, int kind) {

        this.kind = kind;

        this.context = context;

    }

    @Override

    public final Object invoke(Object obj) {

        switch (this.kind) {

            // Kind 0 forwards a Boolean argument; any other kind casts the argument to ConsentData
            // and notifies PingScheduler, so a mismatched kind throws ClassCastException.
            case 0 -> ProcessLifecycle.wrapInitialization(this.context, (Boolean) obj);

            default -> PingScheduler.onConsentUpdated(this.context, (ConsentData) obj);

        }

        return Unit.INSTANCE;

    }

}
