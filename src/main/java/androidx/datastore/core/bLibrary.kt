package androidx.datastore.core

import android.net.Uri
import android.view.View
import com.brivolor.maallasia.AdSetupCoroutine
import com.brivolor.maallasia.DuelLoop
import com.brivolor.maallasia.BrivoLor
import com.brivolor.maallasia.DuelTimerTask
import com.brivolor.maallasia.GameTickCoroutine
import com.google.android.gms.internal.ads.qu0
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

/**
 * The library variants of DuelCoroutine (0, 1, 3, 4, 8 and the last), which R8 had merged with the game's
 * variants 2 and 5 to 7: moved here whole; they need minified library classes that no file or
 * library on the class path holds.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun bLibrary(variant: Int, subject: Any?, target: Any?, receiver: Any?): Any? {
        when (variant) {
            0 -> {
                f.a(g_2.Companion, target as List<*>, receiver as y_2)
                return Unit
            }
            1 -> {
                // Consumes queued messages until the pending counter drops to zero
                val actor = target as androidx.appcompat.view.e_2
                val remainingMessages = actor.e as AtomicInteger
                // This branch must only run after at least one message has been counted. Entering
                // with zero fails here instead of blocking on receive.
                check(remainingMessages.get() > 0)
                // Each pass takes one message and then decrements. Increments made while the loop
                // runs keep it going, so it ends only when every counted message has been
                // consumed.
                do {
                    (actor.b_3 as CoroutineScope).coroutineContext.ensureActive()
                    val consumeMessage = actor.c as suspend (Any?) -> Any?
                    consumeMessage((actor.d as ReceiveChannel<*>).receive())
                } while (remainingMessages.decrementAndGet() != 0)
                return Unit
            }
            3 -> {
                (subject as androidx.privacysandbox.ads.adservices.java.measurement.b).a.d(target as Uri)
                return Unit
            }
            4 -> {
                return (subject as androidx.privacysandbox.ads.adservices.java.topics.a_2).a
                    .b(target as androidx.privacysandbox.ads.adservices.topics.a_2)
            }
            8 -> {
                qu0.e(subject as qu0, target as String)
                return Unit
            }
            else -> {
                (target as kotlin.reflect.jvm.internal.impl.load.kotlin.header.e_2).a(receiver as ProducerScope<*>)
                return Unit
            }
        }
}
