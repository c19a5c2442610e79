/*
 * Supplier that returns a connectivity manager for the held context, choosing the lookup by kind.
 */
package com.ixdatra.net.impl;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class ContextCall implements Function0 {

    public final int kind;

    public final Context context;

    public ContextCall(Context context, int kind) {

        this.kind = kind;

        this.context = context;

    }

    @Override

    public final Object invoke() {

        Context context = this.context;

        switch (this.kind) {

            // Kind 0 uses ConnectivityNetworkMonitor's lookup; every other kind uses
            // NetworkInfoMonitor's.
            case 0:

                return ConnectivityNetworkMonitor.connectivityManagerFrom(context);

            default:

                return NetworkInfoMonitor.connectivityManagerFrom(context);

        }

    }

}
