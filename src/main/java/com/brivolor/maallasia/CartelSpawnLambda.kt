/*
 * Runs one of two suspendable steps on the checker's duel, chosen by variant. Variant 0 claims the
 * slots whose name matches nameTable[variableD2] and resets the phase. Any other value refreshes
 * the board when variableE0 is 1.
 */
package com.brivolor.maallasia

class CartelSpawnLambda(
    private val checker: DuelConditionChecker,
    private val variant: Int,
) {
    suspend fun invokeSuspend() {
        when (variant) {
            0 -> {
                val st = checker.duel
                for (i in 0..59) {
                    // Every slot with state 0 and a matching name is handled, because the loop
                    // does not stop at the first match. Two matches are each sent and each rerun
                    // the reset.
                    if (st.variableA473[i] == 0 && st.arrayA3[i].equals(st.nameTable[st.variableD2])) {
                        st.variableA473[i] = 1
                        // Primer hueco libre de la lista
                        for (x4 in 0..59) {
                            // A negative entry in variableT2 marks a free place. If none is
                            // negative, the index is not recorded, but the rest of the block still
                            // runs.
                            if (st.variableT2[x4] < 0) {
                                st.variableT2[x4] = i; st.variableSB3[x4] = 1; break
                            }
                        }
                        st.enviar(22, i,1,0,7,0,0,0,0,0,0,0,0,0,"",1,0,0,"")
                        st.endAttackPhase(st.variableL2)
                        st.variableN2 = 0; st.variableF3 = 0; st.AsyncTask01(1,"cartel")
                        st.variableC = ""; st.variableAD = 0; st.variableE3 = 0; st.actionStep = 0
                    }
                }
            }
            else -> {
                val st = checker.duel
                if (st.variableE0 == 4) {
                    if ((st.variableE3 != 0 || st.variableF3 != 1 || st.variableN2 != 0) &&
                        st.variableE3 == 0 && st.variableF3 == 2) {
                    }
                }
                if (st.variableE0 == 1) {
                    // The flag is posted to the UI thread, so it may take effect after updateBoard
                    // and showCardDetails have already run.
                    st.runOnUiThread(Runnable { checker.TasksLoading = 1 })
                    st.updateBoard(); st.showCardDetails()
                }
            }
        }
    }
}
