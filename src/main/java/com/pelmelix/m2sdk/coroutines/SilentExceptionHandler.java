/*
 * Coroutine exception handler attached to CoroutineScopes.errorScope; handleException turns the
 * throwable into its stack trace string and discards it, so these failures reach no logger.
 */
package com.pelmelix.m2sdk.coroutines;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class SilentExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public SilentExceptionHandler(CoroutineExceptionHandler.Key key) {
        super(key);
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable th) {
        kotlin.ExceptionsKt.stackTraceToString(th);
    }
}
