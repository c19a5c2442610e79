package com.brivolor.maallasia

import kotlinx.coroutines.CoroutineScope
import ovh.karewan.knhttp.common.RequestConfig
import ovh.karewan.knhttp.common.KnRequest

/** The listeners of the change-password, log-in and reset-password replies. */
typealias StatusCallback = HttpResponseCallback

/** The listeners of the account-creation reply and of the received duel messages. */
typealias ResultCallback = ServerResponseHandler2

/** The same request task under the names other files launch it by. */
typealias SendTask = HttpRequestLambda
typealias DuelSendTask = HttpRequestLambda
typealias BackgroundRequestCoroutine = HttpRequestLambda

// Lanza la peticion HTTP a la url dada; kind elige el callback que procesa la respuesta.
class HttpRequestLambda(private val holder: CardLoader, private val url: String, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {

    /** A form-encoded body (the password fields), sent by POST; null sends a GET. */
    private var form: String? = null

    /** Launched as a coroutine block; the continuation argument is not kept. */
    constructor(holder: CardLoader, url: String, completion: kotlin.coroutines.Continuation<*>?, kind: Int, form: String? = null) : this(holder, url, kind) { this.form = form }

    /** The answer to a challenge (accion=drecibir) goes to ReceiveCallback kind 0. */
    constructor(holder: CardLoader, url: String) : this(holder, url, 4)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend fun run() = invoke()

    private fun request() = KnRequest(RequestConfig(url)).also { it.body = form }

    operator fun invoke() {
        // Kinds 0, 5 and 8 share StatusCallback with modes 0, 1 and 2. The rest pair as 1/9,
        // 2/else, 3/6 and 4/7. Any kind outside 0 to 9 uses ResponseCallback with 1.
        when (kind) {
            0 -> request().d(StatusCallback(holder, 0))
            1 -> request().d(EmailNotificationCallback(holder, url, 0))
            2 -> request().d(ResponseCallback(holder, url, 0))
            3 -> request().d(ResultCallback(holder, 0))
            4 -> request().d(ReceiveCallback(holder, 0))
            5 -> request().d(StatusCallback(holder, 1))
            // maxTicks is set to 1 before sending, so kind 6 sends only once until maxTicks is 0
            // again.
            6 -> if (holder.brivoLor.maxTicks == 0) {
                holder.brivoLor.maxTicks = 1;
                request().d(ResultCallback(holder, 1))
            }
            7 -> request().d(ReceiveCallback(holder, 1))
            8 -> request().d(StatusCallback(holder, 2))
            9 -> request().d(EmailNotificationCallback(holder, url, 1))
            else -> request().d(ResponseCallback(holder, url, 1))
        }
    }
}
