/*
 * Acts as the exception handler for the manager's load coroutine: any uncaught exception there
 * becomes a null result through notifyResult and is not passed on.
 */
package com.ixdatra.consent.dialog

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class ErrorHandler(
    private val manager: ConsentDialogManager,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable,
    ) = manager.notifyResult()
}
