package com.pelmelix.m2sdk.coroutines;

import kotlinx.coroutines.u_2;
import kotlinx.coroutines.v_2;

public final class SilentExceptionHandler extends kotlin.coroutines.a_2 implements v_2 {
    public SilentExceptionHandler(u_2 key) {
        super(key);
    }

    @Override
    public final void handleException(kotlin.coroutines.i_2 context, Throwable th) {
        // Nothing is logged here, so errorScope failures never reach M2SDKLogger.
        kotlin.a_2.d(th);
    }
}
