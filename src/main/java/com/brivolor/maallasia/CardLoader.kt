package com.brivolor.maallasia

import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Response

/**
 * The game server's client that the activity holds as its timer: it starts every request of the
 * online play and counts the retries of a failed one in mode.
 */
class CardLoader(@JvmField val brivoLor: BrivoLor) {

    @JvmField
    var mode: Int = 0

    /**
     * Sets up the shared HTTP client with the app context.
     */
    init {
        ovh.karewan.knhttp.internal.KnHttpClient.b().a = ovh.karewan.knhttp.common.LoggingSetting(false)
        ovh.karewan.knhttp.internal.KnHttpClient.b().c(brivoLor.applicationContext)
        ovh.karewan.knhttp.internal.c_2.v()
    }

    /** Sends the queued duel messages (accion=en). */
    fun startLoad() {
        CoroutineScope(Dispatchers.IO).launch {
            BackgroundTaskLambda(this@CardLoader, 0).invoke(this)
        }
    }

    /** Asks for one of the lists (lista, listanoleyo, drecibirs); the reply fills the tables. */
    fun sendCardData(type: String?, field: String?, value: String?) {
        CoroutineScope(Dispatchers.IO).launch {
            UrlRequestLambda(0, this@CardLoader, type ?: "", field ?: "", value ?: "").invoke(this)
        }
    }

    /** The same list request under the name the duel loop calls. */
    fun requestAction(type: String?, field: String?, value: String?) = sendCardData(type, field, value)

    /** Fetches one page of unread chat messages from the given URL. */
    fun requestCards(folder: String?) {
        CoroutineScope(Dispatchers.IO).launch {
            HttpRequestLambda(this@CardLoader, folder ?: "", 7).invoke()
        }
    }

    /** Sends one of the single actions (status, room, counts, challenge, name, maintenance). */
    fun submitAction(id: String?, index: String, action: String?) {
        CoroutineScope(Dispatchers.IO).launch {
            UrlRequestLambda(1, this@CardLoader, id ?: "", index, action ?: "").invoke(this)
        }
    }

    /** Asks whether the challenge at the given URL still stands (accion=vigentedesafio). */
    fun requestDeck(url: String?) {
        CoroutineScope(Dispatchers.IO).launch {
            HttpRequestLambda(this@CardLoader, url ?: "", 10).invoke()
        }
    }

    /**
     * Fetches the opponent's duel messages (accion=recibir, the newer client's runRecibir): up to five
     * at once, each applied by splitCodes; maxTicks keeps a second fetch from starting meanwhile.
     */
    fun receiveMessages() {
        val dp = brivoLor
        val url = "${ServerSettings.baseUrl()}/Apps/BrivoLor2.php?accion=recibir&usuario=${java.net.URLEncoder.encode("${dp.ownerName}", "UTF-8")}" +
            "&idusuario=${dp.idusuario}&idusuario2=${dp.opponentId}&sala=${dp.roomId}"
        CoroutineScope(Dispatchers.IO).launch {
            HttpRequestLambda(this@CardLoader, url, 6).invoke()
        }
    }

    /** Hands a reply to responseHandler on a background coroutine (Java callers). */
    fun handleResponse(response: String?, action: String, flag: String?) {
        CoroutineScope(Dispatchers.IO).launch {
            responseHandler(response, action, flag)
        }
    }

    /** Retries a request after 5 s: lists when lists is true, single actions otherwise (Java callers). */
    fun retryLater(action: String, filter: String, estado: String, lists: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            val poller = DuelMessagePoller(0, {}, this@CardLoader, action, filter, estado)
            if (lists) poller.pollLists() else poller.pollActions()
        }
    }

    /** Runs a request coroutine on the IO dispatcher (Java callers). */
    fun launchRequest(block: suspend CoroutineScope.() -> Unit) {
        CoroutineScope(Dispatchers.IO).launch(block = block)
    }

    companion object {
        @JvmStatic
        fun fetchBody(urlString: String): String {
            try {
                return executeRequest(urlString)
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return ""
        }

        @JvmStatic
        fun executeRequest(url: String): String {
            var result: ovh.karewan.knhttp.common.KnResponse

            val req = ovh.karewan.knhttp.common.RequestConfig(url)

            val request = ovh.karewan.knhttp.common.KnRequest(req)
            // l is set to 1 before sending. Only if it reads 4 afterwards is the raw response
            // wrapped without parsing.
            request.l = 1
            var res: Response? = null
            try {
                res = ovh.karewan.knhttp.internal.KnHttpClient.b().d(request)
                if (res == null) {
                    result = ovh.karewan.knhttp.common.KnResponse(ovh.karewan.knhttp.error.HttpException())
                } else if (request.l == 4) {
                    result = ovh.karewan.knhttp.common.KnResponse(res)
                } else if (res.code < 400) {
                    result = request.f(res)
                } else {
                    val httpError = ovh.karewan.knhttp.error.HttpException(res)
                    res.code
                    result = ovh.karewan.knhttp.common.KnResponse(httpError)
                }
            } catch (e: Exception) {
                result = ovh.karewan.knhttp.common.KnResponse(ovh.karewan.knhttp.error.HttpException(e))
            } finally {
                // This runs on every path, including when res is null or the send threw.
                res?.close()
            }

            var str: String
            // b being null means success, and a is returned as text. On error the caller gets "",
            // the same as for an empty body.
            if(result.b == null){
                val res2 = result.a
                str = res2.toString()
                System.out.println("run recibio str: " + str)
            }else{
                System.out.println("run recibio res.getError(): " + result.b)
                str =""

            }
            return str
        }
    }
}
