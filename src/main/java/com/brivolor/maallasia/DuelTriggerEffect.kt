package com.brivolor.maallasia

import kotlinx.coroutines.delay

/**
 * The answer "Si" to the question of card 196 (variant 1), launched by DuelEffectCoroutine: the
 * card chosen in the list (lm at the cursor l) is taken from the player's deck as one of the two
 * cards the effect takes (effect slots 0 and 1); the effect's next prompt follows (ali back to 0).
 */
class DuelTriggerEffect(
    @JvmField val context: CardDatabase,
    @JvmField val variant: Int
) {

    suspend fun invokeSuspend() {
        if (variant != 1) return
        val duel = context.duel
        delay(100L)
        for (i in 0 until 60) {
            if (duel.getPpla()[i] == 0 && duel.playerCards()[i] == duel.lm[duel.l] &&
                duel.effectTargets()[0] != i && duel.effectTargets()[1] != i
            ) {
                if (duel.effectTargets()[0] == 60) {
                    duel.effectTargets()[0] = i
                } else if (duel.effectTargets()[1] == 60) {
                    duel.effectTargets()[1] = i
                }
                break
            }
        }
        duel.setEffectStep(0)
        duel.setPendingAction2(0)
        duel.redibujar()
    }
}
