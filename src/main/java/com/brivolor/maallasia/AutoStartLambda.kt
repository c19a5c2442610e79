/*
 * For the first unplaced player, puts that player's index into a free hand slot, marks the player
 * placed (ppla 1), sets started and sends message 22. When auto is 0 and rnd is positive, it also
 * shows a card popup, waits 4.5 seconds and raises threshold. If started is still 0 at the end,
 * the final popup runs and nphase becomes 2.
 */
package com.brivolor.maallasia

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Moves the first free player card into the hand, optionally adding a bonus; shows the final popup if none was moved. */
class AutoStartLambda(
    val started: Ref.IntRef,
    val store: AppStore,
    val auto: Int,
    val rnd: Ref.IntRef
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val duel = store.brivoLor
        if (started.element == 0) {
            val start = duel.playerNames.size
            var count = 0
            // Only indices below the non-empty-name count are scanned, so names at 0, 1 and 3 give
            // a count of 3, and index 3 is never checked.
            for (i in 0 until start) if (duel.playerNames[i] != "") count++
            for (i in 0 until count) {
                if (duel.ppla[i] == 0 && started.element == 0) {
                    for (k in 0 until 60) {
                        // A negative entry is a free slot; if all 60 are taken, the player is
                        // still marked placed but lands in no slot.
                        if (duel.hand[k] < 0) { duel.hand[k] = i; duel.handCards[k] = 1; break }
                    }
                    duel.playerFlags[i] = 0
                    duel.ppla[i] = 1
                    started.element = 1
                    duel.enviar(22, i, 1, 0, 7, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 1, 0, 0, "")
                    if (auto == 0 && rnd.element > 0) {
                        duel.popupState = 12
                        duel.mostrarpopupcarta(duel.abouts[258])
                        delay(4500)
                        // With rnd 3, threshold grows by 1500 and lastBonus records 1500.
                        duel.threshold = duel.threshold + rnd.element * 500
                        duel.lastBonus = rnd.element * 500
                        duel.realizamemoria1()
                        duel.enviar(19, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, rnd.element * 500, "", 0, 0, 0, "")
                    }
                    break
                }
            }
        }
        // Still 0 here if started was already set on entry or no scanned player had ppla 0.
        if (started.element == 0) {
            duel.Respuesta(1, "en", "gop10")
            duel.muestrapopupfinal(2, 2)
            duel.nphase = 2
        }
    }
}
