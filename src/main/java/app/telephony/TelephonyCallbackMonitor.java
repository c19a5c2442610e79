/*
 * Relays TelephonyCallback events to the shared MobileCollector, covering the same signal, service
 * and data-connection updates as PhoneStateMonitor plus display-info changes.
 */
package app.telephony;

import android.telephony.ServiceState;
import android.telephony.SignalStrength;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

import sdk.network.repository.collectors.mobile.MobileCollector;

/**
 * Implements four listener interfaces; each callback passes its argument straight to the
 * collector.
 */
public final class TelephonyCallbackMonitor extends TelephonyCallback implements TelephonyCallback.SignalStrengthsListener,
        TelephonyCallback.ServiceStateListener, TelephonyCallback.DataConnectionStateListener,
        TelephonyCallback.DisplayInfoListener {

    @Override
    public final void onDataConnectionStateChanged(int state, int networkType) {
        // Network type goes before connection state to match the collector's parameter order.
        MobileCollector.INSTANCE.updateSimCardNetworkType(networkType, state);
    }

    @Override
    public final void onDisplayInfoChanged(TelephonyDisplayInfo telephonyDisplayInfo) {
        MobileCollector.INSTANCE.updateSimCardDisplayInfo(telephonyDisplayInfo);
    }

    @Override
    public final void onServiceStateChanged(ServiceState serviceState) {
        // Unlike PhoneStateMonitor, no null check is made; the value goes through as received.
        MobileCollector.INSTANCE.updateSimCardServiceMetadata(serviceState);
    }

    @Override
    public final void onSignalStrengthsChanged(SignalStrength signalStrength) {
        MobileCollector.INSTANCE.updateSignal(signalStrength);
    }
}
