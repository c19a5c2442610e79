package app.permission

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.a_2
import androidx.webkit.internal.h_2
import com.brivolor.maallasia.BrivoLor
import com.google.android.datatransport.runtime.dagger.internal.b
import com.google.android.gms.internal.ads.a61
import kotlin.reflect.jvm.internal.impl.load.kotlin.s_2
import kotlinx.coroutines.delay
import nl.adaptivity.xmlutil.serialization.structure.e_2

class DuelController : b, a61, s_2, e_2 {

    @JvmField
    var adapter: Any? = null

    @JvmField
    var duel: Any? = null

    @JvmField
    var adRequest: Any? = null

    @JvmField
    var pendingUpdates: Any? = null

    fun advanceFromState259() {
        val duel = this.duel as BrivoLor
        if (duel.activeEffect == 259) {
            duel.endAttackPhase(259)
        }
    }

    suspend fun scoreFivesAfterDelay() {
        val duel = this.duel as BrivoLor
        if (duel.activeEffect != 569) return

        var fives = 0
        // popo must hold at least 60 entries.
        for (i in 0 until 60) {
            if (duel.popo[i] == 5) fives++
        }
        // Each slot equal to 5 costs 100. Three fives give a pointsChange of -300, while the event
        // carries the positive 300.
        duel.pointsChange = fives * (-100)
        duel.lifePoints = duel.lifePoints + duel.pointsChange
        duel.launchTask()
        // Life points change and the task launches before the pause. activeSlot and resetFlag are
        // set only after it.
        delay(100)
        duel.activeSlot = 10
        duel.resetFlag = 0
        duel.duelFragment5.postEvent(20, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, fives * 100, "", 0, 0, 0, "")
        duel.resetBoardState(569)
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


    suspend fun penalizeLowSlotsAfterDelay() {
        val duel = this.duel as BrivoLor
        if (duel.activeEffect != 266) return

        var Popo = 0
        for (i in 0 until 5) {
            // Only the first five entries are checked. Two of them below 60 give -1000.
            if (duel.ca1opo[i] < 60) Popo++
        }
        duel.pointsChange = Popo * (-500)
        duel.lifePoints = duel.lifePoints + duel.pointsChange
        duel.launchTask()
        delay(100)
        duel.activeSlot = 10
        duel.resetFlag = 0
        duel.duelFragment5.postEvent(20, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, Popo * 500, "", 0, 0, 0, "")
        duel.resetBoardState(266)
    }

    fun processState572() {
        val duel = this.duel as BrivoLor
        if (duel.activeEffect != 572) return

        var sum = 0
        for (v in duel.mioValues) {
            if (v == 60) sum++
        }
        // This needs at least four values equal to 60.
        if (sum > 3) {
            duel.placeMonster(1)
            duel.placeMonster(2)
            duel.placeMonster(3)
            duel.placeMonster(4)
            if (duel.phase > 5) duel.fieldCards[16] = 1
        }
        // This only ever raises slotsCurrent, and event 30 is posted only when it did.
        if (duel.slotsTarget == 60 && duel.slotsCurrent < 60) {
            duel.slotsCurrent = 60
            duel.duelFragment5.postEvent(30, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")
        }
        duel.resetBoardState(572)
    }

    fun handleState580() {
        val duel = this.duel as BrivoLor
        if (duel.activeEffect != 580) return

        for (i in 0 until 60) {
            // Only the first matching slot is resolved, and only the first hand entry pointing at
            // it is cleared.
            if (duel.playerNames[i] == duel.stringTable[580] && duel.ppla[i] == 1) {
                duel.computeResult(i, 1)
                for (j in 0 until 60) {
                    if (duel.hand[j] == i && duel.handCards[j] == 1) {
                        duel.hand[j] = -1
                        break
                    }
                }
                break
            }
        }
        // This runs even when no slot matched.
        duel.fieldCards[14] = 1
        duel.duelFragment5.postEvent(23, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 14, 0, "")
        duel.endAttackPhase(580)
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

    suspend fun runSlotSequence() {
        val duel = this.duel as BrivoLor
        if (duel.activeEffect != 275) return

        var opAtk = 0
        var userAtk = 0
        // Clear every occupied slot on both sides, index by index.
        for (i in 0 until 60) {
            // An empty name marks an unused slot. Each cleared card frees the first hand entry
            // pointing at it, with 100 ms between clears.
            if (duel.ancestorNames[i] != "") {
                if (duel.popo[i] == 1) {
                    duel.computeResult(i, 0)
                    for (j in 0 until 60) {
                        if (duel.handopo[j] == i && duel.deckCards[j] == 1) {
                            duel.handopo[j] = -1
                            break
                        }
                    }
                    delay(100)
                }
            }
            if (duel.playerNames[i] != "") {
                if (duel.ppla[i] == 1) {
                    duel.computeResult(i, 1)
                    for (j in 0 until 60) {
                        if (duel.hand[j] == i && duel.handCards[j] == 1) {
                            duel.hand[j] = -1
                            break
                        }
                    }
                    delay(100)
                }
            }
        }
        val userSize = duel.ppla.size
        var userMatches = 0
        // These counts are taken before the fill below. Clearing touches only state 1 and the fill
        // turns state 0 into 1, so state 3 entries are unchanged by either.
        for (i in 0 until userSize) if (duel.ppla[i] == 3 && duel.playerFlags[i] == 0 && duel.playerNames[i] == duel.stringTable[258]) userMatches++
        val opSize = duel.ppla.size
        var opMatches = 0
        for (i in 0 until opSize) if (duel.popo[i] == 3 && duel.slotCounts[i] == 0 && duel.ancestorNames[i] == duel.stringTable[258]) opMatches++
        // Fill up to five slots on the user's side, then up to five on the opponent's side.
        for (i in 0 until 60) {
            if (duel.playerNames[i] != "") {
                if (duel.ppla[i] == 0) {
                    // Each side gets at most five placements. Later empty slots stay at 0.
                    if (userAtk < 5) {
                        duel.ppla[i] = 1
                        for (j in 0 until 60) {
                            // This takes the first free (negative) hand entry. If none is free,
                            // the slot is still marked as placed.
                            if (duel.hand[j] < 0) {
                                duel.hand[j] = i
                                duel.handCards[j] = 1
                                break
                            }
                        }
                        delay(100)
                        duel.activeSlot = 2
                        duel.resetFlag = 0
                        duel.duelFragment5.postEvent(22, i, 1, 0, 7, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 1, 0, 0, "")
                        userAtk++
                    }
                }
            }
        }
        for (i in 0 until 60) {
            if (duel.ancestorNames[i] != "") {
                if (duel.popo[i] == 0) {
                    if (opAtk < 5) {
                        duel.popo[i] = 1
                        for (j in 0 until 60) {
                            if (duel.handopo[j] < 0) {
                                duel.handopo[j] = i
                                duel.deckCards[j] = 1
                                break
                            }
                        }
                        delay(100)
                        duel.activeSlot = 2
                        duel.resetFlag = 0
                        duel.duelFragment5.postEvent(22, i, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 1, 0, 0, "")
                        opAtk++
                    }
                }
            }
        }
        // The bonus applies only when all five placements happened. Two matches add 1000.
        if (userAtk == 5) {
            duel.threshold = duel.threshold + userMatches * 500
            duel.duelFragment5.postEvent(19, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, userMatches * 500, "", 0, 0, 0, "")

        }
        if (opAtk == 5) {
            duel.lifePoints = duel.lifePoints + opMatches * 500
            duel.duelFragment5.postEvent(20, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, opMatches * 500, "", 0, 0, 0, "")
        }
        // When both sides are full, the phase ends and the view refreshes after 2000 ms, with no
        // showResult call.
        if (userAtk == 5 && opAtk == 5) {
            duel.endAttackPhase(275)
            delay(2000)
            duel.playFragment.refresh()
        }
        // Result code 3 means both sides fell short, 2 means only the user did, and 1 means only
        // the opponent did.
        if (userAtk < 5 && opAtk < 5) {
            duel.sendRequest(1, "en", "gop00")
            duel.showResult(3, 2)
        } else if (userAtk < 5) {
            duel.sendRequest(1, "en", "gop10")
            duel.showResult(2, 2)
        } else if (opAtk < 5) {
            duel.sendRequest(1, "en", "gop01")
            duel.showResult(1, 2)
        }
    }

}
