/*
 * Relays legacy PhoneStateListener events to the shared MobileCollector, one update call per
 * event, so cell, network-type, service and signal changes all feed the same collector state.
 */
package app.telephony;

import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;

import java.util.List;

import sdk.network.repository.collectors.mobile.MobileCollector;

public final class PhoneStateMonitor extends PhoneStateListener {
    @Override
    public final void onCellInfoChanged(List list) {
        MobileCollector.INSTANCE.updateSimCardCells(list);
    }

    @Override
    public final void onDataConnectionStateChanged(int state, int networkType) {
        // The arguments are swapped on purpose: the collector takes network type first, then
        // connection state.
        MobileCollector.INSTANCE.updateSimCardNetworkType(networkType, state);
    }

    @Override
    public final void onServiceStateChanged(ServiceState serviceState) {
        // Null service states are dropped rather than forwarded.
        if (serviceState != null) {
            MobileCollector.INSTANCE.updateSimCardServiceMetadata(serviceState);
        }
    }

    @Override
    public final void onSignalStrengthsChanged(SignalStrength signalStrength) {
        // Null signal strengths are likewise ignored.
        if (signalStrength != null) {
            MobileCollector.INSTANCE.updateSignal(signalStrength);
        }
    }
}
