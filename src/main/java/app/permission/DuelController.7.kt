package app.permission

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.a_2
import androidx.sqlite.db.d_2
import androidx.webkit.internal.h_2
import com.brivolor.maallasia.BrivoLor
import com.google.android.gms.internal.ads.a61
import com.google.android.gms.internal.ads.fk1
import kotlin.reflect.jvm.internal.impl.load.kotlin.s_2
import kotlinx.coroutines.delay
import nl.adaptivity.xmlutil.serialization.structure.e_2

/** Card effect handlers for a duel, plus helpers for queued adapter update operations. */
class DuelController : com.google.android.datatransport.runtime.dagger.internal.b, a61, s_2, e_2 {

    /** Update callback used by [dispatchUpdate]. */
    @JvmField var handler: Any? = null

    /** The duel for the effect handlers, or the update-op pool for [obtainUpdateItem]. */
    @JvmField var host: Any? = null

    /** List that receives every dispatched update op. */
    @JvmField var items: Any? = null

    /** Copies the non-negative trunk values into the zone levels; negative entries are set to -1. */
    fun syncDuelCounters() {
        val duel = host as BrivoLor
        try {
            for (i in 0 until duel.trunk.values.size) {
                // Negative entries are normalised in trunk itself, and zoneLevels keeps its old
                // value at those indices.
                if (duel.trunk.values[i] < 0) duel.trunk.values[i] = -1
                else duel.zoneLevels[i] = duel.trunk.values[i]
            }
        } catch (e: Exception) {
            // An index error, such as zoneLevels being shorter than trunk, ends the loop. Entries
            // copied before the error stay copied.
            println("jsonTovariable Error: ${e.message}")
        }
    }

    /** Effect 409: draws up to three cards; with three drawn the player must discard two,
     *  otherwise the Duel is lost. */
    suspend fun runDiscardOrDrawCheck() {
        val duel = host as BrivoLor
        // Setting slotsR5 to 1 after three draws stops this effect from running again. On a loss
        // slotsR5 stays 0.
        if (duel.counterL2 != 409 || duel.slotsR5 != 0) return
        val pts = duel.countMatchingCards(496)
        var equ = 0
        // equ counts matching slots only when countMatchingCards(496) is 0. Otherwise no points
        // are gained.
        for (i in duel.slotsO4.indices) if (duel.slotsO4[i] == 3 && duel.getPlayerFlags()[i] == 0 && duel.getPlayerNames()[i] == duel.stringTable[258] && pts == 0) equ += 1

        var moe = 0
        for (i in 0 until 60) {
            if (duel.getPlayerNames()[i] != "" && duel.slotsO4[i] == 0) {
                // Only the first three eligible slots are drawn. Later matches are skipped, but
                // the loop still finishes all 60 slots.
                if (moe < 3) {
                    duel.slotsO4[i] = 1
                    // The drawn card goes into the first hand entry that is negative. If none is
                    // negative, the slot is still marked as drawn but is not placed in the hand.
                    for (j in 0 until 60) { if (duel.getHand()[j] < 0) { duel.getHand()[j] = i; duel.getHandCards()[j] = 1; break } }
                    delay(800)
                    duel.activeSlot = 2
                    duel.resetFlag = 0
                    moe += 1
                    duel.getDuelFragment5().sendAction(22, i, 1, 0, 7, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 1, 0, 0, "")
                }
            }
        }
        // This means exactly three draws. With equ = 2 the threshold rises by 1000.
        if (moe > 2) {
            duel.threshold += 500 * equ
            duel.getDuelFragment5().sendAction(19, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 500 * equ, "", 0, 0, 0, "")
            when {
                // Any language other than Spanish or Portuguese falls back to English.
                duel.getLanguage("Español") == "Español" -> duel.setCardText("Descarta dos cartas de tu mano!")
                duel.getLanguage("Español") == "Portugues" -> duel.setCardText("Descarte duas cartas da sua mão!")
                else -> duel.setCardText("Discard two cards from your hand!")
            }
            // deaList[0] holds the number of cards to discard, which here is two.
            duel.deaList[0] = 2
            duel.slotsR5 = 1
        }
        // With fewer than three draws, the one or two cards already drawn stay drawn and the Duel
        // is lost.
        if (moe < 3) {
            duel.sendRequest(1,"en","gop10")
            when {
                duel.getLanguage("Español") == "Español" -> { duel.setCardText("Tu no puedes robar mas cartas.Has Perdido el Duelo!"); delay(100) }
                duel.getLanguage("Español") == "Portugues" -> { duel.setCardText("Você não pode comprar mais cartas. Você perdeu o duelo!"); delay(100) }
                else -> { duel.setCardText("You can not draw more cards.You lost the Duel!"); delay(100) }
            }
            duel.showResult(2, 2)
        }
    }

    /** Effect 608: asks the player to sacrifice monsters while the counter is below 8 and
     *  moves on to effect 609 once it reaches 6. */
    fun checkSacrificeRequirement() {
        val duel = host as BrivoLor
        if (duel.counterL2 == 608 && duel.slotsR5 == 0) {
            // A value of 60 is treated as 0.
            if (duel.deaList[0] == 60) duel.deaList[0] = 0
            if (duel.deaList[0] < 8) {
                duel.busy = 1
                when {
                    duel.getLanguage("Español") == "Español" -> { duel.setCardText("Debes sacrificar monstruos de tu mano o campo y su suma de nivel debe ser de 6 o más!"); duel.startGameLoop() }
                    duel.getLanguage("Español") == "Portugues" -> { duel.setCardText("Você deve sacrificar monstros da sua mão ou campo e a soma dos níveis deles deve ser 6 ou mais!"); duel.startGameLoop() }
                    else -> { duel.setCardText("You must sacrifice monsters from your hand or field and their level sum must be 6 or more!"); duel.startGameLoop() }
                }
                duel.slotsR5 = 1
            }
            // This check does not depend on the one above, so a value of 6 or 7 both shows the
            // prompt and moves on to 609.
            if (duel.deaList[0] >= 6) { duel.nextEffectCode = 609; duel.slotsR5 = 1 }
        }
    }

    /** Takes an update op from the pool, or creates a new one, and fills in its values. */
    fun obtainUpdateItem(type: Int, start: Int, count: Int): a_2 {
        // The pool returns null when it is empty, so a new op is created. A reused op has all
        // three fields overwritten, so no values carry over from its earlier use.
        val update = (host as androidx.constraintlayout.core.d_2).a() as a_2?
        if (update == null) {
            return a_2().apply { a = type; b = start; c = count }
        }
        update.a = type; update.b = start; update.c = count
        return update
    }

    /** Effect 433: rolls a die and applies the result to the player's eligible field cards. */
    suspend fun rollDiceForEffect433() {
        val duel = host as BrivoLor
        if (duel.counterL2 != 433) return
        // Math.random() is in [0, 1), so this gives 1 to 6. For example 0.99 * 6 + 1 = 6.94
        // becomes 6.
        val points = (Math.random() * 6 + 1).toInt()
        // The roll is sent and stored only when no roll is stored yet. Otherwise this fresh value
        // is still applied to the board below, but it is neither sent nor stored.
        if (duel.selectedCard == 0) {
            duel.getDuelFragment5().sendAction(43, points, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")
            duel.selectedCard = points
            duel.dialogHelper = 1
            duel.countI7 = 3
        }
        delay(900)
        for (ca2 in duel.getMioValues().indices) {
            if (duel.getMioValues()[ca2] < 60) {
                // The six conditions test different fieldSpecs and token combinations, so at most
                // one of them updates a given slot.
                if (duel.getFieldSpecs()[ca2] == 1 && duel.getTokens()[ca2] == 0 && duel.getPlayerFlags()[duel.getMioValues()[ca2]] == 0) { duel.getBoardGrid()[ca2][59] = d_2.b(points, duel.getBoardGrid()[ca2][59],duel); duel.getDuelFragment5().sendAction(25, 0, 0, 0, 0, 0, ca2, 0, 1, 59, 0, 0, 0, 0, "", 0, 0, 0, "") }
                if (duel.getFieldSpecs()[ca2] == 0 && duel.getTokens()[ca2] == 0 && duel.getSlotCounts()[duel.getMioValues()[ca2]] == 0) { duel.getBoardGrid()[ca2][59] = d_2.b(points, duel.getBoardGrid()[ca2][59],duel); duel.getDuelFragment5().sendAction(25, 0, 0, 0, 0, 0, ca2, 0, 1, 59, 0, 0, 0, 0, "", 0, 0, 0, "") }
                if (duel.getFieldSpecs()[ca2] == 1 && duel.getTokens()[ca2] == 1 && duel.getTokenPlacesC()[duel.getMioValues()[ca2]] == 0) { duel.getBoardGrid()[ca2][59] = d_2.b(points, duel.getBoardGrid()[ca2][59],duel); duel.getDuelFragment5().sendAction(25, 0, 0, 0, 0, 0, ca2, 0, 1, 59, 0, 0, 0, 0, "", 0, 0, 0, "") }
                if (duel.getFieldSpecs()[ca2] == 0 && duel.getTokens()[ca2] == 1 && duel.getTkfopo()[duel.getMioValues()[ca2]] == 0) { duel.getBoardGrid()[ca2][59] = d_2.b(points, duel.getBoardGrid()[ca2][59],duel); duel.getDuelFragment5().sendAction(25, 0, 0, 0, 0, 0, ca2, 0, 1, 59, 0, 0, 0, 0, "", 0, 0, 0, "") }
                if (duel.getFieldSpecs()[ca2] == 3 && duel.cardRanks[duel.getMioValues()[ca2]] == 0) { duel.getBoardGrid()[ca2][59] = d_2.b(points, duel.getBoardGrid()[ca2][59],duel); duel.getDuelFragment5().sendAction(25, 0, 0, 0, 0, 0, ca2, 0, 1, 59, 0, 0, 0, 0, "", 0, 0, 0, "") }
                if (duel.getFieldSpecs()[ca2] == 2 && duel.getSlotCountsB()[duel.getMioValues()[ca2]] == 0) { duel.getBoardGrid()[ca2][59] = d_2.b(points, duel.getBoardGrid()[ca2][59],duel); duel.getDuelFragment5().sendAction(25, 0, 0, 0, 0, 0, ca2, 0, 1, 59, 0, 0, 0, 0, "", 0, 0, 0, "") }
            }
        }
        duel.resetBoardState(433)
        // The stored roll is cleared only when counterL2 is 0 after resetBoardState. Otherwise it
        // is kept for a later call.
        if (duel.selectedCard > 0 && duel.counterL2 == 0) duel.selectedCard = 0
    }

    /** Effect 611: marks field card 19 as active. */
    fun activateEffect611() {
        val duel = host as BrivoLor
        if (duel.counterL2 == 611) { duel.getFieldCards()[19] = 1; duel.getDuelFragment5().sendAction(23, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 19, 0, ""); duel.resetBoardState(611) }
    }

    /** Records the update op and forwards it to the callback according to its type. */
    fun dispatchUpdate(op: a_2) {
        val callback = handler as h_2
        (items as ArrayList<Any?>).add(op)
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

    /** Effect 434: rolls a die and applies the result to the opponent's eligible field cards. */
    suspend fun rollDiceForEffect434() {
        val duel = host as BrivoLor
        if (duel.counterL2 != 434) return
        val points = (Math.random() * 6 + 1).toInt()
        if (duel.selectedCard == 0) {
            duel.getDuelFragment5().sendAction(43, points, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")
            duel.selectedCard = points
            duel.dialogHelper = 1
            duel.countI7 = 3
        }
        delay(900)
        // This loop runs over the indices of getMioValues() but reads getCa1opo(), so getCa1opo()
        // must be at least as long.
        for (ca2 in duel.getMioValues().indices) {
            if (duel.getCa1opo()[ca2] < 60) {
                if (duel.getClasses()[ca2] == 1 && duel.getEstoken2()[ca2] == 0 && duel.getSlotCounts()[duel.getCa1opo()[ca2]] == 0) { duel.getOpponentEquip()[ca2][60] = d_2.b(points, duel.getOpponentEquip()[ca2][60],duel); duel.getDuelFragment5().sendAction(25, 0, 0, 0, 0, 0, ca2, 0, 0, 60, 0, 0, 0, 0, "", 0, 0, 0, "") }
                if (duel.getClasses()[ca2] == 0 && duel.getEstoken2()[ca2] == 0 && duel.getPlayerFlags()[duel.getCa1opo()[ca2]] == 0) { duel.getOpponentEquip()[ca2][60] = d_2.b(points, duel.getOpponentEquip()[ca2][60],duel); duel.getDuelFragment5().sendAction(25, 0, 0, 0, 0, 0, ca2, 0, 0, 60, 0, 0, 0, 0, "", 0, 0, 0, "") }
                if (duel.getClasses()[ca2] == 1 && duel.getEstoken2()[ca2] == 1 && duel.getTkfopo()[duel.getCa1opo()[ca2]] == 0) { duel.getOpponentEquip()[ca2][60] = d_2.b(points, duel.getOpponentEquip()[ca2][60],duel); duel.getDuelFragment5().sendAction(25, 0, 0, 0, 0, 0, ca2, 0, 0, 60, 0, 0, 0, 0, "", 0, 0, 0, "") }
                if (duel.getClasses()[ca2] == 0 && duel.getEstoken2()[ca2] == 1 && duel.getTokenPlacesC()[duel.getCa1opo()[ca2]] == 0) { duel.getOpponentEquip()[ca2][60] = d_2.b(points, duel.getOpponentEquip()[ca2][60],duel); duel.getDuelFragment5().sendAction(25, 0, 0, 0, 0, 0, ca2, 0, 0, 60, 0, 0, 0, 0, "", 0, 0, 0, "") }
                if (duel.getClasses()[ca2] == 3 && duel.getSlotCountsB()[duel.getCa1opo()[ca2]] == 0) { duel.getOpponentEquip()[ca2][60] = d_2.b(points, duel.getOpponentEquip()[ca2][60],duel); duel.getDuelFragment5().sendAction(25, 0, 0, 0, 0, 0, ca2, 0, 0, 60, 0, 0, 0, 0, "", 0, 0, 0, "") }
                if (duel.getClasses()[ca2] == 2 && duel.cardRanks[duel.getCa1opo()[ca2]] == 0) { duel.getOpponentEquip()[ca2][60] = d_2.b(points, duel.getOpponentEquip()[ca2][60],duel); duel.getDuelFragment5().sendAction(25, 0, 0, 0, 0, 0, ca2, 0, 0, 60, 0, 0, 0, 0, "", 0, 0, 0, "") }
            }
        }
        duel.resetBoardState(434)
        if (duel.selectedCard > 0 && duel.counterL2 == 0) duel.selectedCard = 0
    }

    /** Effect 615: draws one card; if no card can be drawn, the Duel is lost. */
    suspend fun drawCardsPenalty() {
        val duel = host as BrivoLor
        if (duel.counterL2 != 615) return
        // Field card 20 is marked before the draw, so it stays marked even when the Duel is lost.
        duel.getFieldCards()[20] = 1
        duel.getDuelFragment5().sendAction(23, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 20, 0, "")
        val pts = duel.countMatchingCards(496)
        var equ = 0
        for (i in duel.slotsO4.indices) if (duel.slotsO4[i] == 3 && duel.getPlayerFlags()[i] == 0 && duel.getPlayerNames()[i] == duel.stringTable[258] && pts == 0) equ += 1

        var moe = false
        var minu = 0
        // Only the first eligible slot is drawn.
        for (i in 0 until 60) {
            if (duel.getPlayerNames()[i] != "" && duel.slotsO4[i] == 0) {
                duel.slotsO4[i] = 1
                for (j in 0 until 60) { if (duel.getHand()[j] < 0) { duel.getHand()[j] = i; duel.getHandCards()[j] = 1; break } }
                minu = i
                delay(1000)
                moe = true
                break
            }
        }
        if (moe) {
            duel.activeSlot = 2
            duel.resetFlag = 0
            duel.getDuelFragment5().sendAction(22, minu, 1, 0, 7, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 1, 0, 0, "")
            duel.threshold += 500 * equ
            duel.getDuelFragment5().sendAction(19, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 500 * equ, "", 0, 0, 0, "")
            duel.resetBoardState(615)
        } else {
            // On a loss, resetBoardState(615) is not called.
            duel.sendRequest(1,"en","gop10")
            when {
                duel.getLanguage("Español") == "Español" -> { duel.setCardText("Tu no puedes robar mas cartas.Has Perdido el Duelo!"); delay(100) }
                duel.getLanguage("Español") == "Portugues" -> { duel.setCardText("Você não pode comprar mais cartas. Você perdeu o duelo!"); delay(100) }
                else -> { duel.setCardText("You can not draw more cards.You lost the Duel!"); delay(100) }
            }
            duel.showResult(2, 2)
        }
    }
}
