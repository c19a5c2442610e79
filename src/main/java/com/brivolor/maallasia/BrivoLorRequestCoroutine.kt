/*
 * Runs one of six background jobs as a suspend lambda over a CoroutineScope, chosen by kind. Kinds
 * 0, 2 and 4 wait 4 seconds and launch HttpRequestLambda. Kind 1 waits 2 seconds and sends a
 * create or update request for host.brivoLor's email and notification. Kind 3 sends a KnRequest at
 * once. Any other kind waits 5 seconds and calls host.requestDeck. invoke runs a fresh copy made
 * by create, and a suspended delay later re-enters invokeSuspend with the label that was set
 * before it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.brivolor.maallasia

import androidx.appcompat.app.SendMessagesCallback
import java.io.IOException
import java.net.URLEncoder
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ovh.karewan.knhttp.common.RequestConfig
import ovh.karewan.knhttp.common.KnRequest

/**
 * Suspend lambda over a scope. kind picks which of six bodies invokeSuspend runs, and label is its
 * resume state, except for kind 3, where label is a value passed on to SendMessagesCallback.
 */
class BrivoLorRequestCoroutine : SuspendLambda, (CoroutineScope, Continuation<Unit>) -> Any? {
    val kind: Int
    /**
     * Its meaning depends on kind: it goes unchanged to HttpRequestLambda for kinds 0, 2 and 4, is
     * compared with "no" for kind 1, is wrapped in a RequestConfig for kind 3, and is handed to
     * requestDeck otherwise.
     */
    val data: String
    var label: Int
    val host: CardLoader

    /**
     * Kind 3 only: label is a caller value carried through to SendMessagesCallback, not a resume state.
     */
    constructor(data: String, label: Int, host: CardLoader, completion: Continuation<Any?>?) : super(2, completion) {
        this.kind = 3
        this.data = data
        this.label = label
        this.host = host
    }

    /**
     * Used for kinds 0, 2, 4 and 5, and the resume state always starts at 0. The 2 passed to super
     * is the lambda's arity, matching its scope and continuation parameters.
     */
    constructor(host: CardLoader, data: String, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.host = host
        this.data = data
        this.label = 0
    }

    constructor(host: CardLoader, data: String, completion: Continuation<Any?>?) : super(2, completion) {
        this.kind = 1
        this.data = data
        this.host = host
        this.label = 0
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Each copy keeps kind, data and host. Kind 3 also keeps label, because there it is a
        // caller value, while every other kind starts again at label 0. Kinds outside 0 to 4 all
        // become kind 5, so kind 7, for example, is copied as 5.
        val next = completion as Continuation<Any?>
        return when (this.kind) {
            0 -> BrivoLorRequestCoroutine(this.host, this.data, next, 0)
            1 -> BrivoLorRequestCoroutine(this.host, this.data, next)
            2 -> BrivoLorRequestCoroutine(this.host, this.data, next, 2)
            3 -> BrivoLorRequestCoroutine(this.data, this.label, this.host, next)
            4 -> BrivoLorRequestCoroutine(this.host, this.data, next, 4)
            else -> BrivoLorRequestCoroutine(this.host, this.data, next, 5)
        }
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        // Works on a new instance so this lambda can be invoked more than once. Kind 3 never
        // suspends, and its result is replaced by Unit. The other kinds may return
        // COROUTINE_SUSPENDED to the caller.
        val next = create(scope, completion) as BrivoLorRequestCoroutine
        if (this.kind == 3) {
            next.invokeSuspend(Result.success(Unit))
            return Unit
        }
        return next.invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (this.kind) {
            0, 2, 4 -> {
                // label 0: first run, label 1: resumed after the delay
                when (this.label) {
                    0 -> result.getOrThrow()
                    1 -> {}
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                try {
                    if (this.label == 0) {
                        this.label = 1
                        // Starts delay with this instance as its completion. If it suspends,
                        // COROUTINE_SUSPENDED is returned and invokeSuspend runs again later with
                        // label 1. If it completes at once, execution falls through to the request
                        // in this same call.
                        if (suspend { delay(4000L) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                            return suspended
                        }
                    } else {
                        result.getOrThrow()
                    }
                    // Chooses HttpRequestLambda's third argument: kind 0 gives 1, kind 2 gives 2
                    // and kind 4 gives 9.
                    val requestKind = when (this.kind) {
                        0 -> 1
                        2 -> 2
                        else -> 9
                    }
                    // A new scope on Dispatchers.IO is not a child of the caller's job, so
                    // cancelling the caller after this point does not cancel the request.
                    CoroutineScope(Dispatchers.IO).launch(block = HttpRequestLambda(this.host, this.data, requestKind))
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                return Unit
            }

            1 -> {
                val activity = this.host.brivoLor
                // label 1 creates the entry, label 2 updates its notification
                when (this.label) {
                    0 -> result.getOrThrow()
                    1, 2 -> {}
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                try {
                    if (this.label == 0) {
                        // The choice is made before the delay and stored in label, which picks the
                        // URL after the resume. Data "no" sets label 1 and sends accion=crear with
                        // request kind 2. Any other data, even "No", sets label 2 and sends
                        // accion=actualizarnotificacion with kind 9.
                        this.label = if (this.data != "no") 2 else 1
                        if (suspend { delay(2000L) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                            return suspended
                        }
                    } else {
                        result.getOrThrow()
                    }
                    // Both values are URL-encoded as UTF-8 so each stays one query parameter. They
                    // are read after the delay, so they reflect the activity's state at that
                    // moment.
                    val email = URLEncoder.encode(activity.userEmail.toString(), "UTF-8")
                    val notification = URLEncoder.encode(activity.notificationId.toString(), "UTF-8")
                    if (this.label == 2) {
                        val url = "${ServerSettings.baseUrl()}/Apps/BrivoLor5.php?accion=actualizarnotificacion&email=$email&notificacion=$notification"
                        CoroutineScope(Dispatchers.IO).launch(block = HttpRequestLambda(this.host, url, 9))
                    } else {
                        val url = "${ServerSettings.baseUrl()}/Apps/BrivoLor5.php?accion=crear&email=$email&notificacion=$notification"
                        CoroutineScope(Dispatchers.IO).launch(block = HttpRequestLambda(this.host, url, 2))
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                return Unit
            }

            3 -> {
                result.getOrThrow()
                val config = RequestConfig(this.data)
                KnRequest(config).d(SendMessagesCallback(this.label, this.host, 4))
                return Unit
            }

            else -> {
                when (this.label) {
                    0 -> {
                        result.getOrThrow()
                        this.label = 1
                        if (suspend { delay(5000L) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                            return suspended
                        }
                    }

                    // On resume after the 5-second delay, a failed delay, such as a cancellation,
                    // is rethrown here before requestDeck is reached.
                    1 -> result.getOrThrow()
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                try {
                    host.requestDeck(data)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                return Unit
            }
        }
    }
}
