/*
 * Coroutine exception handler that passes each uncaught throwable, with kotlin.a_2.d(e) as the
 * message, to M2SDKLogger.logError under the tag CoroutineScope.
 */
package com.pelmelix.m2sdk.coroutines;

import com.pelmelix.m2sdk.logger.M2SDKLogger;

import kotlinx.coroutines.u_2;
import kotlinx.coroutines.v_2;

public final class LoggingExceptionHandler extends kotlin.coroutines.a_2 implements v_2 {
    public LoggingExceptionHandler(u_2 key) {
        super(key);
    }

    @Override
    public final void handleException(kotlin.coroutines.i_2 context, Throwable th) {
        Throwable e = th;
        M2SDKLogger.Companion.logError("CoroutineScope", kotlin.a_2.d(e), e, true);
    }
}
