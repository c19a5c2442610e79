package app.permission

import android.os.RemoteException
import androidx.activity.g_2
import com.brivolor.maallasia.BrivoLor
import com.google.android.datatransport.runtime.dagger.internal.b
import com.google.android.gms.ads.internal.client.r_2
import com.google.android.gms.ads.internal.k_2
import com.google.android.gms.ads.internal.util.client.j_2
import com.google.android.gms.internal.ads.a61
import com.google.android.gms.internal.ads.fl
import com.google.android.gms.internal.ads.jk
import com.google.android.gms.internal.ads.jp0
import com.google.android.gms.internal.ads.vu
import com.google.android.gms.internal.ads.zzcdv
import kotlin.reflect.jvm.internal.impl.load.kotlin.s_2
import kotlinx.coroutines.delay
import nl.adaptivity.xmlutil.serialization.structure.e_2
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.a_2
import androidx.webkit.internal.h_2
import androidx.constraintlayout.core.d_2
import com.brivolor.maallasia.MonsterReturnCoroutine
import compat.system.Preconditions
import com.google.android.gms.internal.ads.fk1
import java.util.ArrayList
import kotlinx.coroutines.internal.p_2
import kotlinx.coroutines.k0
import kotlinx.coroutines.scheduling.f
import kotlinx.coroutines.z_2
import com.brivolor.maallasia.OpponentState
import com.brivolor.maallasia.PlayerState
import com.brivolor.maallasia.BingoCard
import com.brivolor.maallasia.GameState
import com.google.gson.Gson
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import androidx.sqlite.db.GameHelpers
import com.brivolor.maallasia.GameClientPool
import com.brivolor.maallasia.InputHandler
import com.brivolor.maallasia.SaveData
import java.io.BufferedReader
import java.io.FileInputStream
import java.io.InputStreamReader
import nl.adaptivity.xmlutil.serialization.o
import nl.adaptivity.xmlutil.serialization.structure.SafeXmlDescriptor
import nl.adaptivity.xmlutil.serialization.structure.x_2
import nl.adaptivity.xmlutil.serialization.q1
import nl.adaptivity.xmlutil.u_2
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.Executor
import kotlin.reflect.jvm.internal.impl.name.c_2
import kotlin.reflect.jvm.internal.impl.name.g_2
import android.app.AppOpsManager
import android.os.Build
import kotlin.jvm.functions.l_2
import com.google.android.material.shape.ComputerOpponent
import android.text.TextUtils
import kotlin.reflect.jvm.internal.impl.load.kotlin.t_2
import org.json.JSONException
import org.json.JSONObject

/**
 * The library members that R8 merged into DuelController (RecyclerView update ops, ad signal
 * generation, xmlutil serial descriptors, kotlin-reflect annotation visitors, app-op watching).
 * The game never uses them; they stay out of the build (left-out.txt), apart from the game class.
 */
class DuelControllerLibrary(
    map: Map<Any?, Any?>,
) : b,
    a61,
    s_2,
    e_2 {

    /**
     * The constructor copies the given map into a new LinkedHashMap, so later changes to the
     * caller's map are not seen here.
     */
    @JvmField
    var adapter: Any? = LinkedHashMap<Any?, Any?>(map)
    @JvmField
    var duel: Any? = LinkedHashMap<Any?, Any?>()
    @JvmField
    var adRequest: Any? = LinkedHashMap<Any?, Any?>()
    @JvmField
    var pendingUpdates: Any? = LinkedHashMap<Any?, Any?>()
    @JvmField
    var serializer: Any? = g_2(3, this)

    override fun E(throwable: Throwable) {
        val errMsg: String? = throwable.message
        // The flag only chooses which of the two logging calls records the throwable. Reporting
        // continues either way.
        if ((
                r_2.e.c.a(jk.x8) as Boolean
            )
        ) {
            k_2.C.h.g("SignalGeneratorImpl.generateSignals", throwable)
        } else {
            k_2.C.h.f("SignalGeneratorImpl.generateSignals", throwable)
        }

        // The reporter may be null; the adapter is then not updated and nothing is reported.
        val errorReporter = com.google.android.gms.ads.nonagon.signalgeneration.k_2.M3(
            duel as com.google.common.util.concurrent.a_2,
            adRequest as zzcdv?
        )

        if (fl.e.v() as Boolean && errorReporter != null) {
            val jp0Var = adapter as jp0
            jp0Var.d(throwable)
            jp0Var.b(false)
            errorReporter.a(jp0Var)
            errorReporter.h()
        }

        // With no callback there is no one to notify, so the method stops after logging.
        val callback = pendingUpdates as vu? ?: return

        try {
            // This one message is passed on unchanged. Any other message gets a prefix, e.g.
            // "timeout" becomes "Internal error. timeout", and a null message becomes "Internal
            // error. null".
            val errorMessage = if ("Unknown format is no longer supported." == errMsg) {
                errMsg
            } else {
                "Internal error. $errMsg"
            }
            callback.o(errorMessage)
        } catch (e: RemoteException) {
            j_2.e()
        }
    }

    fun hasChangeAt(position: Int): Boolean {
        val pendingUpdates = this.pendingUpdates as ArrayList<*>
        for (i in pendingUpdates.indices) {
            val update = pendingUpdates[i] as a_2
            when (update.a) {
                // A move (type 8) is checked only at its destination in c. Types other than 1 and
                // 8 never count as a change. Each position is mapped through
                // offsetPositionByUpdates starting at index i + 1, the op after this one.
                8 -> if (offsetPositionByUpdates(update.c, i + 1) == position) return true
                1 -> {
                    // An add covers b until b + c, so b = 3 and c = 2 checks positions 3 and 4.
                    val end = update.b + update.c
                    for (p in update.b until end) {
                        if (offsetPositionByUpdates(p, i + 1) == position) return true
                    }
                }
            }
        }
        return false
    }


    // Hands every postponed op to the adapter, then applies the pending ops by command type.
    fun dispatchAdapterUpdates() {
        val adapter = this.adapter as h_2
        val pendingUpdates = this.pendingUpdates as ArrayList<*>
        // The count is read once, so entries appended during dispatch are not visited.
        var count = pendingUpdates.size
        for (i in 0 until count) {
            adapter.x(pendingUpdates[i] as a_2)
        }
        // Every pending op reaches the adapter before any op in adRequest is applied.
        detachViews(pendingUpdates)
        val adRequest = this.adRequest as ArrayList<*>
        count = adRequest.size
        for (i in 0 until count) {
            val update = adRequest[i] as a_2
            // Types other than 1, 2, 4 and 8 are skipped and never passed to adapter.x.
            when (update.a) {
                1 -> {
                    adapter.x(update)
                    adapter.C(update.b, update.c)
                }
                2 -> {
                    adapter.x(update)
                    val start = update.b
                    val itemCount = update.c
                    val recyclerView = adapter.b_3 as RecyclerView
                    recyclerView.N(start, itemCount, true)
                    recyclerView.g0 = true
                    recyclerView.d0.c += itemCount
                }
                4 -> {
                    adapter.x(update)
                    adapter.B(update.b, update.c)
                }

                8 -> {
                    adapter.x(update)
                    adapter.D(update.b, update.c)
                }
            }
        }
        detachViews(adRequest)
    }

    /**
     * Dispatches a remove or update op that was split for the first pass.
     */
    fun dispatchBatchedUpdate(op: a_2) {
        val pool = duel as d_2
        val cmd = op.a
        // Commands 1 and 8 are add and move, which the first pass must never see.
        if (cmd == 1 || cmd == 8) {
            Preconditions.throwIllegalArgument("should not dispatch add or move for pre layout")
            return
        }
        var start = transformPositions(op.b, cmd)
        var offset = op.b
        // Removed items all collapse onto op.b, so a remove steps by 0 and an update steps by 1.
        // An update at 3 with count 3 whose positions map to 3, 4, 7 goes out as (3, count 2) at
        // offset 3, then (7, count 1) at offset 5.
        val multiplier = when (op.a) {
            2 -> 0
            4 -> 1
            else -> {
                fk1.e(op, "op should be remove or update.")
                return
            }
        }

        var count = 1
        for (p in 1 until op.c) {
            val updated = transformPositions(multiplier * p + op.b, op.a)
            val opCmd = op.a
            // A remove run continues while the mapped position stays put; an update run continues
            // while it rises by exactly one.
            val continuous = if (opCmd != 2) opCmd == 4 && updated == start + 1 else updated == start
            if (continuous) {
                count++
            } else {
                val item = obtainUpdateItem(opCmd, start, count)
                dispatchFirstPassUpdate(item, offset)
                pool.c(item)
                // Only updates advance the offset, because dispatched removes have already dropped
                // their items.
                if (op.a == 4) {
                    offset += count
                }
                count = 1
                start = updated
            }
        }

        // The op is handed back to the pool before the last run goes out; that run uses only the
        // local start and count. Count is at least 1 here, since it starts at 1 and is reset to 1.
        pool.c(op)
        if (count > 0) {
            val item = obtainUpdateItem(op.a, start, count)
            dispatchFirstPassUpdate(item, offset)
            pool.c(item)
        }
    }

    /**
     * Hands a remove or update op to the adapter callback in the first pass.
     */
    fun dispatchFirstPassUpdate(op: a_2, offsetStart: Int) {
        val adapterHelper = adapter as h_2
        adapterHelper.x(op)
        val cmd = op.a
        // Removes use offsetStart rather than op.b, so positions match what earlier runs of the
        // same batch already took out.
        if (cmd != 2) {
            if (cmd == 4) {
                adapterHelper.B(offsetStart, op.c)
                return
            }
            Preconditions.throwIllegalArgument("only remove and update ops can be dispatched in first pass")
            return
        }
        val itemCount = op.c
        val recyclerView = adapterHelper.b_3 as RecyclerView
        recyclerView.N(offsetStart, itemCount, true)
        recyclerView.g0 = true
        recyclerView.d0.c += itemCount
    }

    /**
     * Shifts a position through the pending ops from [startIndex] on.
     * Returns -1 when the position falls inside a removed range.
     */
    fun offsetPositionByUpdates(position: Int, startIndex: Int): Int {
        val updates = pendingUpdates as ArrayList<*>
        val size = updates.size
        var pos = position
        // Ops are applied in list order from startIndex, each shifting pos as left by the previous
        // one. Example: pos 5, remove at 2 count 2 gives 3, then add at 1 count 4 gives 7; a
        // remove at 4 count 3 instead returns -1, since 5 lies in 4..6. Update ops never shift
        // pos.
        for (index in startIndex until size) {
            val op = updates[index] as a_2
            val cmd = op.a
            val start = op.b
            // For a move, op.c is the target index. The item being moved jumps straight to it. Any
            // other item first closes the gap left at start, then opens one at op.c, checked
            // against the already lowered pos: moving 2 to 6 takes pos 4 to 3.
            if (cmd == 8) {
                if (start == pos) {
                    pos = op.c
                } else {
                    if (start < pos) {
                        pos--
                    }
                    if (op.c <= pos) {
                        pos++
                    }
                }
            } else if (start <= pos) {
                if (cmd == 2) {
                    val count = op.c
                    if (pos < start + count) {
                        return -1
                    }
                    pos -= count
                } else if (cmd == 1) {
                    pos += op.c
                }
            }
        }
        return pos
    }

    /** Takes an update op from the pool, or creates a new one, and fills in its values. */
    fun obtainUpdateItem(type: Int, start: Int, count: Int): a_2 {
        // The pool returns null when it is empty, so a new op is created. A reused op has all
        // three fields overwritten, so no values carry over from its earlier use.
        val update = (duel as androidx.constraintlayout.core.d_2).a() as a_2?
        if (update == null) {
            return a_2().apply { a = type; b = start; c = count }
        }
        update.a = type; update.b = start; update.c = count
        return update
    }

    /** Records the update op and forwards it to the callback according to its type. */
    fun dispatchUpdate(op: a_2) {
        val callback = adapter as h_2
        (pendingUpdates as ArrayList<Any?>).add(op)
        // The types 1, 2, 4 and 8 each select one callback. Type 2 goes straight to the
        // RecyclerView with false as its third argument.
        when (op.a) {
            1 -> callback.C(op.b, op.c)
            2 -> {
                val recyclerView = callback.b_3 as RecyclerView
                recyclerView.N(op.b, op.c, false)
                recyclerView.g0 = true
            }
            4 -> callback.B(op.b, op.c)
            8 -> callback.D(op.b, op.c)
            else -> fk1.e(op, "Unknown update op type for ")
        }
    }

    /**
     * Every item must be an a_2 or the cast throws. The list is cleared only after all items have
     * been passed on, so a failing cast leaves it as it was.
     */
    fun detachViews(currentItems: ArrayList<*>) {
        val items = currentItems
        val size = items.size
        for (i in 0..size - 1) {
            (duel as d_2).c((items[i] as a_2))
        }
        items.clear()
    }

    /**
     * adapter must be set before this is called, because a null or mismatched value fails the cast
     * to o.
     */
    override fun a(): o {
        return adapter as o
    }

    override fun i(name: kotlin.reflect.jvm.internal.impl.name.g_2, value: kotlin.reflect.jvm.internal.impl.resolve.constants.f) {
        (this.duel as androidx.appcompat.widget.g3).i(name, value)
    }

    /**
     * Stores value under key in adapter, then passes it to c of the flow registered under the same
     * key in adRequest and in pendingUpdates. A key with no flow in either map is only stored.
     */
    fun putValue(value: Any?, key: String) {
        (this.adapter as LinkedHashMap<String, Any?>).put(key, value)
        val flow = (this.adRequest as LinkedHashMap<String, Any?>).get(key)
        if (flow != null) {
            (flow as kotlinx.coroutines.flow.k_2).c(value)
        }
        val otherFlow = (this.pendingUpdates as LinkedHashMap<String, Any?>).get(key)
        if (otherFlow != null) {
            (otherFlow as kotlinx.coroutines.flow.k_2).c(value)
        }
    }

    override fun d(): q1 {
        return this.adapter as q1
    }

    // Shifts a position through the pending operations (1 = add, 2 = remove, 8 = move)
    // and recycles operations that no longer have any effect.
    fun adjustPositionForPendingOps(position: Int, command: Int): Int {
        var pos = position
        val pool = this.duel as androidx.constraintlayout.core.d_2
        val ops = this.pendingUpdates as ArrayList<androidx.recyclerview.widget.a_2>
        // Walks the list from its last entry to its first. Each op either moves pos or has its own
        // start and count shifted by the incoming command.
        for (index in ops.size - 1 downTo 0) {
            val op = ops[index]
            val cmd = op.a
            val start = op.b
            if (cmd == 8) {
                val count = op.c
                // For a move, low..high spans start and count, whichever is smaller or larger. For
                // example, start 5 and count 2 give the range 2..5.
                val low = if (start < count) start else count
                val high = if (start < count) count else start
                if (pos in low..high) {
                    // Inside the range only the bound equal to low changes. With start 2, count 5,
                    // pos 3 and command 1, count becomes 6 and pos 4. With start 5 and count 2,
                    // start shifts instead and pos drops by one.
                    if (low == start) {
                        if (command == 1) {
                            op.c = count + 1
                        } else if (command == 2) {
                            op.c = count - 1
                        }
                        pos++
                    } else {
                        if (command == 1) {
                            op.b = start + 1
                        } else if (command == 2) {
                            op.b = start - 1
                        }
                        pos--
                    }
                } else if (pos < start) {
                    if (command == 1) {
                        op.b = start + 1
                        op.c = count + 1
                    } else if (command == 2) {
                        op.b = start - 1
                        op.c = count - 1
                    }
                }
            } else if (start <= pos) {
                if (cmd == 1) {
                    pos -= op.c
                } else if (cmd == 2) {
                    pos += op.c
                }
            } else if (command == 1) {
                op.b = start + 1
            } else if (command == 2) {
                op.b = start - 1
            }
        }
        // The second pass also runs from the end, so removeAt never shifts an entry that is still
        // to be checked.
        var index = ops.size - 1
        while (true) {
            if (index < 0) {
                return pos
            }
            val op = ops[index]
            if (op.a == 8) {
                val count = op.c
                // A move whose count equals its start moves nothing, and a negative count cannot
                // be applied. Both are dropped and handed to pool.c.
                if (count == op.b || count < 0) {
                    ops.removeAt(index)
                    pool.c(op)
                }
            } else if (op.c <= 0) {
                ops.removeAt(index)
                pool.c(op)
            }
            index--
        }
    }

    override fun c(): KSerializer<*> {
        return this.serializer as KSerializer<*>
    }

    override fun e(): Collection<*> {
        return kotlin.collections.x_2.a
    }

    override fun g(): SerialDescriptor {
        return (this.duel as x_2).a
    }

    override fun get(): Any {
        val executor = (this.duel as javax.inject.a_2).get() as Executor
        (this.adapter as javax.inject.a_2).get()
        (this.pendingUpdates as com.google.android.gms.internal.appset.e_2).get()
        (this.adRequest as javax.inject.a_2).get()
        (this.serializer as javax.inject.a_2).get()
        return com.google.android.datatransport.runtime.scheduling.a_2(executor)
    }

    override fun f(nameInfo: q1, info: o, newSerializer: KSerializer<*>): nl.adaptivity.xmlutil.serialization.structure.e_2 {
        return DuelController(
            this.duel as x_2,
            nameInfo,
            this.pendingUpdates as u_2,
            info,
            newSerializer
        )
    }

    override fun b(): x_2 {
        return this.duel as x_2
    }

    override fun getDescriptor(): SafeXmlDescriptor? {
        return null
    }

    override fun getNamespace(): u_2 {
        return this.pendingUpdates as u_2
    }

    override fun h() {
        (this.adapter as androidx.appcompat.widget.g3).h()
        val target = this.pendingUpdates as androidx.appcompat.widget.g3
        val name = this.adRequest as kotlin.reflect.jvm.internal.impl.name.g_2
        val arrayValue = kotlin.reflect.jvm.internal.impl.resolve.constants.a_2(
            kotlin.collections.p_2.U0(this.serializer as ArrayList<*>) as kotlin.reflect.jvm.internal.impl.descriptors.annotations.b
        )
        (target.b as HashMap<Any?, Any?>).put(name, arrayValue)
    }

    /**
     * Passes the call to duel unchanged, as k and l do.
     */
    override fun j(name: g_2, value: Any?) =
        (duel as androidx.appcompat.widget.g3).j(name, value)

    override fun k(classId: c_2, name: g_2): s_2? =
        (duel as androidx.appcompat.widget.g3).k(classId, name)

    override fun l(name: g_2, classId: c_2, name2: g_2) =
        (duel as androidx.appcompat.widget.g3).l(name, classId, name2)

    /**
     * Registers at most one app-op listener per `op`, keyed in the `adapter` map. A later call
     * with the same `op` is ignored, including its `callback`. `adRequest` is passed as the
     * package name and `pendingUpdates` must be an AppOpsManager.
     */
    fun watchAppOpMode(op: String, permission: String, callback: l_2<Int, Unit>) {
        // App-op mode watching is only registered on API 30 and above.
        if (Build.VERSION.SDK_INT < 30) {
            return
        }
        val hashMap = adapter as LinkedHashMap<String, PermissionOpsListener>
        // The map entry is added before `startWatchingMode`. If registration throws, the `op`
        // still counts as watched and is not retried.
        if (!hashMap.containsKey(op)) {
            val permissionOpsListener = PermissionOpsListener(this, op, permission, callback)
            hashMap.put(op, permissionOpsListener)
            val appOpsManager = pendingUpdates as AppOpsManager

            appOpsManager.startWatchingMode(
                op, adRequest as String,
                permissionOpsListener
            )
        }
    }

    // This file holds part of the DuelController class: the signal-generation callback and the
    // duel prompts and effect handlers that follow it. Members used here but declared elsewhere:
    // fun onCardSentToGraveyard(card: Int, source: Int, effectId: Int)
    @JvmField
    var tracer: Any? = null

    @JvmField
    var owner: Any? = null

    @JvmField
    var parcel: Any? = null

    @JvmField
    var listener: Any? = null

    @JvmField
    var source: Any? = null

    override fun t(result: Any?) {
        val callbackProxy = listener as vu?
        val responseJson = tracer as jp0
        val requestFuture = owner as com.google.common.util.concurrent.a_2?
        val generator = source as com.google.android.gms.ads.nonagon.signalgeneration.k_2
        val isGenerationComplete = generator.C
        val responseArg = result as com.google.android.gms.ads.nonagon.signalgeneration.r_2?
        val traceReporter =
            com.google.android.gms.ads.nonagon.signalgeneration.k_2.M3(requestFuture, parcel as zzcdv?)
        // This is set before the flag check, so the generator is marked complete on every path,
        // including the disabled branch and the early return.
        isGenerationComplete.set(true)
        if (!(r_2.e.c.a(jk.r8) as Boolean)) {
            // Query info generation is switched off by flag.
            if (callbackProxy != null) {
                // A RemoteException here is only logged, so the trace step below still runs.
                try {
                    callbackProxy.o("QueryInfo generation has been disabled.")
                } catch (e: RemoteException) {
                    j_2.d("QueryInfo generation has been disabled.".plus(e.toString()))
                }
            }
            // Tracing needs both the flag and a non-null reporter. In this branch the response is
            // set to false only when it is traced.
            if ((fl.e.v() as Boolean) && traceReporter != null) {
                responseJson.g("QueryInfo generation has been disabled.")
                responseJson.b(false)
                traceReporter.a(responseJson)
                traceReporter.h()
            }
        } else {
            try {
                if (responseArg != null) {
                    val requestJson: JSONObject = try {
                        JSONObject(responseArg.b)
                    } catch (e: JSONException) {
                        j_2.g("Failed to create JSON object from the request string.")
                        if (callbackProxy != null) {
                            val errorMessage = e.toString()
                            // The 33 is the length of "Internal error for request JSON: ", so the
                            // builder is sized for the prefix plus the message. It only sets
                            // capacity and does not change the text.
                            callbackProxy.o(
                                StringBuilder(33 + errorMessage.length).append("Internal error for request JSON: ").append(
                                    errorMessage
                                ).toString()
                            )
                        }
                        responseJson.d(e)
                        responseJson.b(false)
                        k_2.C.h.f("SignalGeneratorImpl.generateSignals.onSuccess", e)
                        // Returning from inside the try still runs the finally block below, so a
                        // parse failure is still traced when tracing is on.
                        return

                    }

                    // optString with a "" default sends a missing key and an empty value down the
                    // same branch. The response is marked false without throwing, so the finally
                    // still reports it.
                    if (TextUtils.isEmpty(requestJson.optString("request_id", ""))) {
                        j_2.g("The request ID is empty in request JSON.")
                        if (callbackProxy != null) {
                            callbackProxy.o("Internal error: request ID is empty in request JSON.")
                        }
                        responseJson.g("Request ID empty")
                        responseJson.b(false)
                    } else {
                        val signalsBundle = responseArg.d
                        val hasDisplayAdsEnabled = generator.q
                        val componentField = generator.r
                        val versionField = generator.s
                        // A missing int reads back as -1, so the value from generator.t is written
                        // only when the key is absent or already -1. An existing value is never
                        // overwritten.
                        if (hasDisplayAdsEnabled && signalsBundle != null && signalsBundle.getInt(versionField, -1) == -1) {
                            signalsBundle.putInt(
                                versionField,
                                generator.t.get()
                            )
                        }
                        // The component string is filled in only when it is missing or empty in
                        // the bundle.
                        if (generator.p && signalsBundle != null && TextUtils.isEmpty(
                                signalsBundle.getString(
                                    componentField
                                )
                            )
                        ) {
                            // generator.v is computed once and kept on the generator, so later
                            // calls reuse it instead of computing it again.
                            if (TextUtils.isEmpty(generator.v)) {
                                generator.v = k_2.C.c.D(
                                    generator.c,
                                    generator.u.afmaVersion
                                )
                            }
                            signalsBundle.putString(
                                componentField,
                                generator.v
                            )
                        }
                        if (callbackProxy != null) {
                            callbackProxy.x3(responseArg.a, signalsBundle, responseArg.b)
                        }
                        responseJson.b(true)
                    }
                } else {
                    // A null result is still passed on with three nulls and counted as success.
                    if (callbackProxy != null) {
                        callbackProxy.x3(null, null, null)
                    }
                    responseJson.b(true)
                }
            } catch (e: RemoteException) {
                // A RemoteException from the callback marks the response as failed instead of
                // propagating.
                responseJson.d(e)
                responseJson.b(false)
                j_2.e()
                k_2.C.h.f("SignalGeneratorImpl.generateSignals.onSuccess", e)
            } finally {
                // This finally also runs after the early return at 86 and after a caught
                // RemoteException, so the trace is reported on every path of the enabled branch
                // once the flag and reporter checks pass.
                if ((fl.e.v() as Boolean) && traceReporter != null) {
                    traceReporter.a(responseJson)
                    traceReporter.h()
                }
            }
        }
    }

    /**
     * Here owner is cast to g3, while the duel methods cast it to BrivoLor. Which members work
     * depends on owner's runtime type, and a mismatch throws ClassCastException.
     */
    public override fun v(id: g_2): t_2 {
        return (owner as androidx.appcompat.widget.g3).v(id)
    }

    /**
     * Five untyped slots whose meaning depends on which constructor filled them; the step methods
     * below read only duel, cast to BrivoLor, so an instance whose duel holds anything else fails at
     * that cast.
     */
    @JvmField
    var extra: Any? = null


    @JvmField
    var config: Any? = null


    @JvmField
    var delegate: Any? = null

    /**
     * source and extra both receive context. delegate is created last and is handed this, so the
     * other four fields are already assigned by then.
     */
    constructor(
        components: kotlin.reflect.jvm.internal.impl.load.java.lazy.a_2,
        typeInfo: kotlin.reflect.jvm.internal.impl.load.java.lazy.g_2,
        context: kotlin.i_2
    ) {
        duel = components
        config = typeInfo
        source = context
        extra = context
        delegate = com.google.android.gms.internal.appset.e_2(this, typeInfo)
    }

    /**
     * Passes null for policy and serializer, leaving extra and delegate null.
     */
    constructor(descriptor: x_2, settings: q1, parent: u_2) : this(descriptor, settings, parent, null, null)

    constructor(descriptor: x_2, settings: q1, parent: u_2, policy: o?, serializer: KSerializer<*>?) {
        duel = descriptor
        config = settings
        source = parent
        extra = policy
        delegate = serializer
    }

    /**
     * All five fields stay null, so every step method fails at the cast of duel on such an
     * instance.
     */
    constructor()

}
