/*
 * Deferred supplier bound to one ConnectivityNetworkMonitor; each invoke re-queries the owner,
 * because this class caches nothing.
 */
package com.ixdatra.net.impl;

import kotlin.jvm.functions.Function0;

public final class DeferredAction implements Function0 {

    public final int kind;

    public final ConnectivityNetworkMonitor owner;

    public DeferredAction(ConnectivityNetworkMonitor connectivityNetworkMonitor, int kind) {

        this.kind = kind;

        this.owner = connectivityNetworkMonitor;

    }

    @Override

    public final Object invoke() {

        ConnectivityNetworkMonitor connectivityNetworkMonitor = this.owner;

        switch (this.kind) {

            // Kind 0 returns the owner's active network, and any other kind returns its
            // capabilities.
            case 0:

                return ConnectivityNetworkMonitor.activeNetworkOf(connectivityNetworkMonitor);

            default:

                return ConnectivityNetworkMonitor.capabilitiesOf(connectivityNetworkMonitor);

        }

    }

}
