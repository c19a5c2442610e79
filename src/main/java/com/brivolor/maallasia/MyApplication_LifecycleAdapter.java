/*
 * Forwards the ON_START lifecycle event to MyApplication.onStart and ignores every other event.
 * When hasCalledSeparately is true it does nothing, and when a logger is present the logger must
 * approve the call first.
 */
package com.brivolor.maallasia;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class MyApplication_LifecycleAdapter implements GeneratedAdapter {
    /**
     * The MyApplication instance that receives the forwarded onStart call.
     */
    final MyApplication mReceiver;

    MyApplication_LifecycleAdapter(MyApplication receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean hasCalledSeparately, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // If the methods were already invoked separately, do nothing, so onStart is not
        // called twice.
        if (hasCalledSeparately) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // With no logger the call always proceeds; otherwise approveCall, keyed by the method
            // name and the flag 2, decides.
            if (!hasLogger || logger.approveCall("onStart", 2)) {
                mReceiver.onStart(owner);
            }
        }
    }
}
