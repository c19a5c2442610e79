package com.brivolor.maallasia

/**
 * What a battle effect noted about the monster it destroys or sends back (DuelController's
 * duelFragment7 and returnChoice): the card and its kind, whether the effect applies, and the
 * card's value or detail read from the card table.
 */
class EffectTarget {
    @JvmField var cardIndex = 60
    @JvmField var cardZone = 0
    @JvmField var selected = 0
    @JvmField var canReturn = 0
    @JvmField var effectActive = 0
    @JvmField var effectMatched = 0
    @JvmField var effectValue = 0
    @JvmField var cardValue = 0
    @JvmField var cardInfo = ""
    @JvmField var statDifference = 0
    @JvmField var targetCard = 60
    @JvmField var targetClass = 0
    @JvmField var targetPending = 0
}

/** After an effect has resolved, the duel goes on: the board is drawn again and the timer runs the chain on. */
class DuelFlow(private val duel: BrivoLor) {
    fun advance() = duel.redibujar()
    fun proceed() = duel.redibujar()
}
