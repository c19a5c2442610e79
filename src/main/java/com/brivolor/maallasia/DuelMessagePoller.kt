/*
 * Waits five seconds, then forwards one action to a CardLoader, picked by the action code given at
 * construction. pollActions folds several codes into one submitted type or a list send, while
 * pollLists passes three list codes to sendCardData unchanged. runLocked runs the constructor's
 * block while holding a caller-supplied mutex. Every forwarding path prints and swallows
 * IOException, so callers see no failure.
 */
package com.brivolor.maallasia

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.io.IOException

// Forwards an incoming action to CardLoader after a 5 second delay.
// pollActions handles the general actions, pollLists the list updates, and runLocked runs the block
// under the given mutex.
internal class DuelMessagePoller(
    private val kind: Int,
    private val block: suspend () -> Unit,
    private val listener: CardLoader,
    private val action: String,
    private val userId: String,
    private val owner: String,
) {
    suspend fun pollActions() {
        // A code that matches no branch returns at once, with no delay and nothing forwarded.
        when (action) {
            "sest", "ssala", "sgano", "sempato", "sperdio" -> {
                delay(5000L)
                submit("sest")
            }
            "clista", "clistanoleyo" -> { delay(5000L); submit("clista") }
            "clistamsg", "clistamsgnoleyo" -> {
                delay(5000L)
                sendList("lista")
            }
            "duelo", "canceladuelo", "gusuario", "susuario" -> {
                delay(5000L)
                submit(action)
            }
            "mantenimiento" -> {
                delay(5000L)
                // Unlike the other branches, this one passes an empty string in place of the
                // owner.
                submitWithEmpty(action)
            }
        }
    }

    suspend fun pollLists() {
        // These are separate ifs, but action can equal only one of the three codes, so at most one
        // delay runs.
        if (action == "lista") {
            delay(5000L)
            try {
                listener.sendCardData("lista", userId, owner)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        if (action == "listanoleyo") {
            delay(5000L)
            try {
                listener.sendCardData("listanoleyo", userId, owner)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        if (action == "drecibirs") {
            delay(5000L)
            try {
                listener.sendCardData("drecibirs", userId, owner)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    suspend fun runLocked(mutex: Mutex): Unit {
        // Checking for cancellation first means a cancelled caller throws before it tries to take
        // the mutex.
        currentCoroutineContext().ensureActive()
        // coroutineScope keeps the lock held until any coroutines started inside block have
        // finished.
        return mutex.withLock { coroutineScope { block() } }
    }

    private suspend fun submit(type: String) {
        try {
            listener.submitAction(type, userId, owner)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    private suspend fun submitWithEmpty(type: String) {
        try {
            listener.submitAction(type, userId, "")
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    private suspend fun sendList(type: String) {
        try {
            listener.sendCardData(type, userId, owner)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
