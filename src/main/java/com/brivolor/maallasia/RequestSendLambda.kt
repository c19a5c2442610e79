/*
 * Coroutine body that reports one of three fixed action codes, chosen by variant, through
 * timer.submitAction with empty second and third arguments. Each start uses create to build a
 * fresh copy with the same activity and variant, and invoke runs that copy's body at once, so the
 * call never suspends.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com.brivolor.maallasia

import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/** Coroutine body that submits one of three fixed action codes through the activity's timer. */
class RequestSendLambda(
    @JvmField val pro: BrivoLor,
    completion: Continuation<*>?,
    @JvmField val variant: Int
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * Any variant other than 0 or 1 maps to 2, so every copy carries 0, 1 or 2.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (variant) {
            0 -> RequestSendLambda(pro, completion, 0)
            1 -> RequestSendLambda(pro, completion, 1)
            else -> RequestSendLambda(pro, completion, 2)
        }
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        (create(p1, p2) as RequestSendLambda).invokeSuspend(Result.success(Unit))
        return Unit
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed result passed into the body is rethrown before anything is submitted.
        result.getOrThrow()
        when (variant) {
            // timer!! throws NullPointerException when the activity has no timer; only an
            // IOException from submitAction is caught and printed.
            0 -> try { pro.timer!!.submitAction("ggano", "", "") } catch (e: IOException) { e.printStackTrace() }
            1 -> try { pro.timer!!.submitAction("gempato", "", "") } catch (e: IOException) { e.printStackTrace() }
            else -> try { pro.timer!!.submitAction("gperdio", "", "") } catch (e: IOException) { e.printStackTrace() }
        }
        return Unit
    }
}
