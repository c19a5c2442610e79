package com.brivolor.maallasia

import kotlinx.coroutines.delay

/**
 * The answer "Si" to the question of cards 720 and 721 (variant 0), launched by
 * DuelEffectCoroutine: the first monster of the player's deck with 1500 ATK (720) or 1500 DEF
 * (721) or less comes to the hand, and the effect ends.
 */
class DuelDelayedEffect(
    @JvmField val context: CardDatabase,
    @JvmField val variant: Int
) {

    suspend fun invokeSuspend() {
        if (variant != 0) return
        val duel = context.duel
        val carta = duel.getActiveCardId()
        // 720 looks at the attack (dato 0), 721 at the defence (dato 1).
        val dato = if (carta == 721) 1 else 0
        delay(100L)
        for (i in 0 until 60) {
            val nombre = duel.playerCards()[i]
            val clase = duel.mostrardetalle(1, nombre)
            if (duel.getPpla()[i] == 0 && nombre != "" && clase != "Magica" && clase != "Trampa" &&
                duel.mostrardato(dato, nombre) <= 1500
            ) {
                duel.getPpla()[i] = 1
                for (j in 0 until 60) {
                    if (duel.getHand()[j] < 0) {
                        duel.getHand()[j] = i
                        duel.chandmio[j] = 1
                        break
                    }
                }
                duel.enviar(22, i, 1, 0, 7, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 1, 0, 0, "")
                break
            }
        }
        duel.endAttackPhase(carta)
        duel.setEffectStep(0)
        duel.setPendingAction(0)
        duel.startBackgroundTask(1, "cartel")
        duel.closeDialog()
        duel.setPendingAction2(0)
        duel.redibujar()
    }
}
