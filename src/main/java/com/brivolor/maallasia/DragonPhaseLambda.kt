/*
 * Applies card effects to the duel in one suspendable pass, with mode choosing which sections act.
 * In mode 0, a qualifying card 44 in either side's five slots, together with a zero
 * threeMatching(496) result, moves every Dragon in state 2 or 6 to state 7 and drops selections on
 * Dragon slots. Mode 1 takes 500 points per qualifying card 386 and later a flat 500 for card 682.
 * An adjusted threeMatching(495) result of 1, in either mode, takes 700 per card, or calls
 * variableO3 on those cards when points are under 700. The two Ref.IntRef holders come from the
 * caller and are reused as flags and counters.
 */
package com.brivolor.maallasia

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

class DragonPhaseLambda(
    private val duel: BrivoLor,
    private val mode: Int,
    private val matchCount: Ref.IntRef,
    private val opponentMatch: Ref.IntRef,
) {
    /**
     * Sections run in a fixed order: the card-44 Dragon pass, then the 386 and 495 costs, then the
     * 682 charge. The Ref holders are reset between sections, so this order decides what each
     * section counts.
     */
    suspend fun invokeSuspend() {
        // Carta 44 boca arriba en los huecos de cualquiera de los dos lados
        for (i4 in 0..4) {

            // Slots in variableA point into the arrayA3 side, and slots in variableO5 point into
            // the variableA10 side. An entry of 60 or more is skipped, and 60 is also the value
            // written below to clear a selection. The flag is set rather than counted, so one
            // match or several both give 1.
            if (duel.variableA[i4] < 60 && duel.arrayA3[duel.variableA[i4]] != null &&
                duel.arrayA3[duel.variableA[i4]]
                    .equals(duel.arrayIfStringA[44]) &&
                duel.variableAD3[duel.variableA[i4]] == 0 &&
                mode == 0
            ) { matchCount.element = 1 }

            if (duel.variableO5[i4] < 60 && duel.variableA10[duel.variableO5[i4]] != null &&
                duel.variableA10[duel.variableO5[i4]]
                    .equals(duel.arrayIfStringA[44]) &&
                duel.variableA92[duel.variableO5[i4]] == 0 &&
                mode == 0
            ) { matchCount.element = 1 }
        }

        val aL: Int
        // A nonzero result blocks the Dragon pass here and the 682 section at the end. It also
        // changes how threeMatching(495) is read below.
        aL = duel.threeMatching(496)

        if (matchCount.element == 1 && mode == 0 && aL == 0) {
            // Dragones (tipo 2 o 6) pasan a estado 7; se anula la seleccion que apuntaba a uno
            for (i2 in 0..59) {
                // Each side's 60 cards are checked separately: state variableA473 with names in
                // arrayA3, and state variableB2 with names in variableA10. Only states 2 and 6
                // qualify.
                if ((duel.variableA473[i2] == 2 || duel.variableA473[i2] == 6) &&
                    duel.fragment6.cardType(0, duel.arrayA3[i2]) == "Dragon"
                ) {

                    duel.variableSE[i2] = 7
                    // The slot's variableA244 or variableO243 value picks the card list it points
                    // into. variableA244 values 1, 0, 3, 2 and variableO243 values 0, 1, 2, 3
                    // select arrayA3, variableA10, arrayA22 and arrayA9 in that order. The
                    // selection is cleared whenever any Dragon sits in the selected slot, not only
                    // the card just changed.
                    for (i4 in 0..4) {
                        if (duel.playerSlotCards[i4] < 60 && duel.variableA244[i4] == 1 &&
                            i4 == duel.variableJ4 &&
                            duel.fragment6.cardType(0, duel.arrayA3[duel.playerSlotCards[i4]]) == "Dragon"
                        ) {
                            duel.variableJ4 = 60; duel.variableJ3 = 60
                        }
                        if (duel.opponentSlotCards[i4] < 60 && duel.variableO243[i4] == 0 &&
                            i4 == duel.variableL4 &&
                            duel.fragment6.cardType(0, duel.arrayA3[duel.opponentSlotCards[i4]]) == "Dragon"
                        ) {
                            duel.variableL4 = 60; duel.variableM4 = 60
                        }
                    }
                    // The pause happens once per changed card, so four Dragons add 400 ms.
                    delay(100)
                }

                if ((duel.variableB2[i2] == 2 || duel.variableB2[i2] == 6) &&
                    duel.fragment6.cardType(0, duel.variableA10[i2]) == "Dragon"
                ) {

                    duel.variableBS2[i2] = 7
                    for (i4 in 0..4) {
                        if (duel.playerSlotCards[i4] < 60 && duel.variableA244[i4] == 0 &&
                            i4 == duel.variableJ4 &&
                            duel.fragment6.cardType(0, duel.variableA10[duel.playerSlotCards[i4]]) == "Dragon"
                        ) {
                            duel.variableJ4 = 60; duel.variableJ3 = 60
                        }
                        if (duel.opponentSlotCards[i4] < 60 && duel.variableO243[i4] == 1 &&
                            i4 == duel.variableL4 &&
                            duel.fragment6.cardType(0, duel.variableA10[duel.opponentSlotCards[i4]]) == "Dragon"
                        ) {
                            duel.variableL4 = 60; duel.variableM4 = 60
                        }
                    }
                    delay(100)
                }
            }

            // Lo mismo para las 15 cartas adicionales de cada lado
            for (n1 in 0..14) {
                // The 15 extra entries follow the same rule, using playerExtraTypes, arrayA22 and
                // variableM3 on one side and variableB9, arrayA9 and variableT1 on the other.
                if ((duel.playerExtraTypes[n1] == 2 || duel.playerExtraTypes[n1] == 6) &&
                    duel.fragment6.cardType(0, duel.arrayA22[n1]) == "Dragon"
                ) {

                    duel.variableM3[n1] = 7
                    for (i2 in 0..4) {
                        if (duel.playerSlotCards[i2] < 60 && duel.variableA244[i2] == 3 &&
                            i2 == duel.variableJ4 &&
                            duel.fragment6.cardType(0, duel.arrayA22[duel.playerSlotCards[i2]]) == "Dragon"
                        ) {
                            duel.variableJ4 = 60; duel.variableJ3 = 60
                        }
                        if (duel.opponentSlotCards[i2] < 60 && duel.variableO243[i2] == 2 &&
                            i2 == duel.variableL4 &&
                            duel.fragment6.cardType(0, duel.arrayA22[duel.opponentSlotCards[i2]]) == "Dragon"
                        ) {
                            duel.variableL4 = 60; duel.variableM4 = 60
                        }
                    }
                    delay(100)
                }

                if ((duel.variableB9[n1] == 2 || duel.variableB9[n1] == 6) &&
                    duel.fragment6.cardType(0, duel.arrayA9[n1]) == "Dragon"
                ) {

                    duel.variableT1[n1] = 7
                    for (i2 in 0..4) {
                        if (duel.playerSlotCards[i2] < 60 && duel.variableA244[i2] == 2 &&
                            i2 == duel.variableJ4 &&
                            duel.fragment6.cardType(0, duel.arrayA9[duel.playerSlotCards[i2]]) == "Dragon"
                        ) {
                            duel.variableJ4 = 60; duel.variableJ3 = 60
                        }
                        if (duel.opponentSlotCards[i2] < 60 && duel.variableO243[i2] == 3 &&
                            i2 == duel.variableL4 &&
                            duel.fragment6.cardType(0, duel.arrayA9[duel.opponentSlotCards[i2]]) == "Dragon"
                        ) {
                            duel.variableL4 = 60; duel.variableM4 = 60
                        }
                    }
                    delay(100)
                }
            }
        }

        // Worked cases: a result of 1 with aL = 1 becomes 0, so the 386 section may run. A result
        // of 1 with aL = 0 stays 1 and runs the 495 section. Any other value, such as 2, passes
        // through unchanged and runs neither.
        var clone = duel.threeMatching(495).let { if (it == 1 && aL == 1) 0 else it }

        // Cleared because the mode 0 pass can leave it at 1, and the 386 count below adds onto it.
        matchCount.element = 0

        if (mode == 1 && clone == 0) {
            // Cuenta las cartas 386 boca arriba en los huecos de ambos lados
            for (i in 0..4) {
                if (duel.variableA[i] < 60 && duel.arrayA3[duel.variableA[i]]
                        .equals(duel.arrayIfStringA[386]) &&
                    duel.variableAD3[duel.variableA[i]] == 0 &&
                    mode == 1
                ) { matchCount.element++ }

                if (duel.variableO5[i] < 60 && duel.variableA10[duel.variableO5[i]]
                        .equals(duel.arrayIfStringA[386]) &&
                    duel.variableA92[duel.variableO5[i]] == 0 &&
                    mode == 1
                ) { matchCount.element++ }
            }
            val variableO327 = matchCount.element
            // Example: two matching cards give 2 × -500 = -1000. This is added to lp1 when
            // variableD is 1 and variableS5 is 0. When variableD is 7 it is added to variableO2
            // instead, and enviar(19, ...) is sent the positive 1000.
            if (variableO327 > 0 && mode == 1) {
                // 500 puntos menos por cada carta contada
                if (duel.variableD == 1 && duel.variableS5 == 0) {
                    duel.variableC5 = (variableO327 * -500); duel.lp1 += duel.variableC5
                    // Each life change is followed by variableZ = 10, counterStep = 0 and
                    // launchTask(). Every charge in this method uses this same sequence.
                    duel.variableZ = 10; duel.counterStep = 0; duel.launchTask(); delay(100)
                }
                if (duel.variableD == 7) {
                    duel.variableD5 = (matchCount.element * -500); duel.variableO2 += duel.variableD5
                    duel.variableZ = 10; duel.counterStep = 0; duel.launchTask(); delay(100)
                    if (matchCount.element > 0)
                        duel.enviar(19, 0,0,0,0,0,0,0,0,0,0,0,0,(duel.variableD5 * -1),"",0,0,0,"")
                }
            }
        }

        if (clone == 1) {
            // variableO counts the variableA10 side and variableO278 counts the arrayA3 side. The
            // first is charged to lp1 and the second to variableO2.
            var variableO = 0; var variableO278 = 0
            // Cuenta las cartas 495 de tipo 3 boca arriba de cada lado
            for (i in 0..59) {
                // An entry counts only if its state is 3, its variableAD3 or variableA92 value is
                // 0, and its name is non-null, non-empty and equal to entry 495.
                if (duel.arrayA3[i] != null && !duel.arrayA3[i].equals("") &&
                    duel.arrayA3[i].equals(duel.arrayIfStringA[495]) &&
                    duel.variableA473[i] == 3 &&
                    duel.variableAD3[i] == 0
                ) { variableO278++ }
                if (duel.variableA10[i] != null && !duel.variableA10[i].equals("") &&
                    duel.variableA10[i].equals(duel.arrayIfStringA[495]) &&
                    duel.variableB2[i] == 3 &&
                    duel.variableA92[i] == 0
                ) { variableO++ }
            }
            // Con 700 puntos o mas se paga el coste; si no, las cartas se retiran
            if (duel.variableD == 1 && duel.variableS5 == 0 && duel.lp1 >= 700) {
                duel.variableC5 = (variableO * -700)
                duel.lp1 = duel.lp1 + duel.variableC5
                duel.variableZ = 10; duel.counterStep = 0; duel.launchTask(); delay(100)
            } else if (duel.variableD == 1 && duel.variableS5 == 0 && duel.lp1 < 700) {
                // Below 700, no points are taken. Instead, variableO3(i2, 0) is called for each
                // qualifying variableA10 card, and the arrayA3 side uses variableO3(i2, 1) in the
                // same way further down.
                for (i2 in 0..59) {
                    if (duel.variableA10[i2] != null && !duel.variableA10[i2].equals("") &&
                        duel.variableA10[i2].equals(duel.arrayIfStringA[495]) &&
                        duel.variableA92[i2] == 0 &&
                        duel.variableB2[i2] == 3
                    ) { duel.variableO3(i2, 0) }
                }
            }
            if (duel.variableD == 7 && duel.variableO2 >= 700) {
                duel.variableD5 = (variableO278 * -700)
                duel.variableO2 = duel.variableO2 + duel.variableD5
                duel.variableZ = 10; duel.counterStep = 0; duel.launchTask(); delay(100)
                // Unlike the lp1 branch, this one notifies through enviar(19, ...) with the
                // positive amount, and only when at least one card was counted.
                if (variableO278 > 0)
                    duel.enviar(19, 0,0,0,0,0,0,0,0,0,0,0,0,(duel.variableD5 * -1),"",0,0,0,"")
            } else if (duel.variableD == 7 && duel.variableO2 < 700) {
                for (i2 in 0..59) {
                    if (duel.arrayA3[i2] != null && !duel.arrayA3[i2].equals("") &&
                        duel.arrayA3[i2].equals(duel.arrayIfStringA[495]) &&
                        duel.variableA473[i2] == 3 &&
                        duel.variableAD3[i2] == 0
                    ) { duel.variableO3(i2, 1) }
                }
            }
        }

        // Both holders are zeroed here, so on the early return the caller sees 0 in each. The 682
        // section runs only when aL is 0 and mode is 1.
        matchCount.element = 0; opponentMatch.element = 0
        if (aL != 0 || mode != 1) return

        // Carta 682 boca arriba en un hueco con objetivo asignado
        for (i in 0..4) {
            // A slot matches only if its variableA992 entry is also below 60; for the variableO5
            // slots, the variableA524 entry must be below 60.
            if (duel.variableA[i] < 60 && duel.arrayA3[duel.variableA[i]] != null &&
                duel.arrayA3[duel.variableA[i]]
                    .equals(duel.arrayIfStringA[682]) &&
                duel.variableAD3[duel.variableA[i]] == 0 &&
                mode == 1 &&
                duel.variableA992[i] < 60
            ) { matchCount.element = 1 }
            if (duel.variableO5[i] < 60 && duel.variableA10[duel.variableO5[i]] != null &&
                duel.variableA10[duel.variableO5[i]]
                    .equals(duel.arrayIfStringA[682]) &&
                duel.variableA92[duel.variableO5[i]] == 0 &&
                mode == 1 &&
                duel.variableA524[i] < 60
            ) { opponentMatch.element = 1 }
        }

        val hm = matchCount.element
        // Either flag alone is enough to continue.
        if (hm <= 0 && opponentMatch.element <= 0) return

        // Each flag is 0 or 1, so the charge is a flat 500 however many slots matched. The
        // variableO5-side flag charges variableO2 when variableD is 1 and variableS5 is 0. The
        // variableA-side flag charges lp1 when variableD is 7 and then sends enviar(20, ...) with
        // 500.
        if (duel.variableD == 1 && opponentMatch.element > 0 && duel.variableS5 == 0) {
            duel.variableD5 = (opponentMatch.element * -500); duel.variableO2 += duel.variableD5
            duel.variableZ = 10; duel.counterStep = 0; duel.launchTask(); delay(100)
        }
        if (duel.variableD == 7 && matchCount.element > 0) {
            duel.variableC5 = (matchCount.element * -500); duel.lp1 += duel.variableC5
            duel.variableZ = 10; duel.counterStep = 0; duel.launchTask(); delay(100)
            duel.enviar(20, 0,0,0,0,0,0,0,0,0,0,0,0,(duel.variableC5 * -1),"",0,0,0,"")
        }
    }
}
