/*
 * Sends a "canceladuelo" action with value "1" for duelId through pro.timer, wrapped as a
 * two-argument suspend lambda so that a coroutine launch can run it. create makes a copy bound to
 * the caller's continuation, invoke runs that copy's invokeSuspend at once, and invokeSuspend does
 * the send. Every kind branch in each method does the same thing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.brivolor.maallasia

import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * The arity 2 passed to SuspendLambda matches the Function2 signature, which takes a scope and a
 * continuation.
 */
class CancelDuelCoroutine(val kind: Int, val pro: BrivoLor, val duelId: String, completion: Continuation<Any?>? = null) :
    SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<*>, Any?> {

    /**
     * value is ignored; the copy keeps this instance's kind, pro and duelId.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val parent = completion as Continuation<Any?>
        return when (kind) {
            0 -> CancelDuelCoroutine(0, pro, duelId, parent)
            1 -> CancelDuelCoroutine(1, pro, duelId, parent)
            else -> CancelDuelCoroutine(2, pro, duelId, parent)
        }
    }

    /**
     * Whatever invokeSuspend returns is dropped and Unit is returned; because it is handed a
     * success, throwOnFailure cannot throw on this path.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<*>): Any? {
        when (kind) {
            0 -> {
                (create(scope, continuation) as CancelDuelCoroutine).invokeSuspend(Result.success(Unit))
                return Unit
            }
            1 -> {
                (create(scope, continuation) as CancelDuelCoroutine).invokeSuspend(Result.success(Unit))
                return Unit
            }
            else -> {
                (create(scope, continuation) as CancelDuelCoroutine).invokeSuspend(Result.success(Unit))
                return Unit
            }
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            0 -> {
                result.throwOnFailure()
                try {
                    // pro.timer must be set: a null timer throws NullPointerException, which
                    // escapes, while an IOException from the send is only printed.
                    pro.timer!!.submitAction("canceladuelo", duelId, "1")
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                return Unit
            }
            1 -> {
                result.throwOnFailure()
                try {
                    pro.timer!!.submitAction("canceladuelo", duelId, "1")
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                return Unit
            }
            else -> {
                result.throwOnFailure()
                try {
                    pro.timer!!.submitAction("canceladuelo", duelId, "1")
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                return Unit
            }
        }
    }
}
