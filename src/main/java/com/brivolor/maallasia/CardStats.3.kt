package com.brivolor.maallasia

import android.view.View
import androidx.sqlite.db.d_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ovh.karewan.knhttp.interfaces.a_2

/**
 * CardStats routes a single touch through the whole game. The duel property is lateinit, so it
 * must be assigned before handleTouch is called; reading it earlier throws
 * UninitializedPropertyAccessException. Throughout handleTouch, maxMana is compared with fractions
 * of screenWidth and matchScore with fractions of roundCount2, and both are passed to recordTouch,
 * so they serve as the touch's x and y. Every rectangle below is given to isInRange as left, top,
 * right, bottom in those same units.
 */
class CardStats : a_2 {

    /** The main game activity holding the duel state. */
    lateinit var duel: BrivoLor

    // Reads a screen touch, finds the board region, button or list entry that was hit
    // and runs the matching action for the current screen.
    fun handleTouch() {
        // This check runs before the mode dispatch and never returns. It requires pendingCount 4,
        // so if pendingCount is still 4 and actionCount is not 1, the same touch is handled again
        // by the pendingCount == 4 branch further down. The pair phaseStep 9 and fieldCards2[3] ==
        // -1 is the same pair that lets the phase button advance from step 9.
        if (duel.pendingCount == 4 && duel.roundCount == 0 && duel.phaseStep == 9 && duel.score2 == 60 && duel.fieldCards2[3] == -1 && duel.countActiveSlots() == 0) {
            duel.recordTouch(duel.maxMana, duel.matchScore)
            // recordTouch runs first, so resolveTouchAction sees the touch already recorded. Both
            // outcomes set clickCount and dragY to -1; only a result other than 1 also calls
            // resetTouchState.
            val order = duel.resolveTouchAction(duel.maxMana, duel.matchScore)
            if (order == 1) {
                duel.clickCount = -1

                duel.dragY = -1
            } else {
                duel.clickCount = -1

                duel.dragY = -1
                duel.resetTouchState()
            }
        }
        // When actionCount is 1, only the card-choice overlay handles the touch. Every other mode
        // lives in the else branch.
        if (duel.actionCount == 1) {
            var canPlay = false
            canPlay = duel.hasWon()
            if (duel.hasPendingAction() == true) canPlay = true
            // canPlay rule: bestScore 0 keeps whatever hasWon and hasPendingAction gave. bestScore
            // 1 grants play only when actionCount2 and cursor are both 1, 2 or 3. Any other
            // bestScore always grants play. Example: bestScore 1, actionCount2 2 and cursor 4
            // leave canPlay as hasWon and hasPendingAction set it.
            when (duel.bestScore) {
                0 -> {
                }
                1 -> if ((duel.actionCount2 == 1 || duel.actionCount2 == 2 || duel.actionCount2 == 3) && (duel.cursor == 1 || duel.cursor == 2 || duel.cursor == 3)) {
                    canPlay = true
                }
                else -> canPlay = true
            }
            // This close area is tested before canPlay, so the overlay can be dismissed even when
            // play is blocked. With screenWidth 1080 and roundCount2 1920 it spans x 270–345 and y
            // 192–326.
            if (isInRange(
                    (duel.screenWidth * 0.25).toInt(),
                    (duel.roundCount2 * 0.1).toInt(),
                    (duel.screenWidth * 0.32).toInt(),
                    (duel.roundCount2 * 0.17).toInt()
                )
            ) {
                duel.actionCount = 0
                duel.setSelectedCard2(-1)
                duel.setSelectedCard(-1)
            }
            // A blocked player gets one message and the method returns, so none of the three card
            // buttons below can fire.
            if (!canPlay) {
                // The message language follows getLanguage's result. "Español" and "Portugues" get
                // their own text; any other value gets English. The same three-way choice repeats
                // for every message in this method.
                if (duel.getLanguage("Español") == "Español") {
                    d_2.y(duel, "Debe tener conexion a internet para jugar o una suscripcion para jugar sin conexion", duel)
                } else if (duel.getLanguage("Español") == "Portugues") {
                    d_2.y(duel, "Você deve ter uma conexão com a Internet para jogar ou uma assinatura para jogar offline", duel)
                } else {
                    d_2.y(duel, "Must have internet connection to play or a subscription to play offline", duel)
                }

                return
            } else {
                // The three card buttons share the y band 0.45–0.55 of roundCount2 and differ only
                // in x: 0.25–0.35, 0.45–0.55 and 0.65–0.75. Each maps to one setSelectedCard index
                // and one queueAction code: 0 with 36, 1 with 37, 2 with 38. Keep each pair
                // together when editing. All three also require buttonY == -1.
                if (isInRange(
                        (duel.screenWidth * 0.25).toInt(),
                        (duel.roundCount2 * 0.45).toInt(),
                        (duel.screenWidth * 0.35).toInt(),
                        (duel.roundCount2 * 0.55).toInt()
                    ) && duel.buttonY == -1) {
                    // setSelectedCard2 is cleared first, so it stays -1 whenever effectCount is
                    // not 0.
                    duel.setSelectedCard2(-1)
                    // Math.random() returns a value in [0, 1). Multiplied by 3 it lies in [0, 3),
                    // and truncation yields 0, 1 or 2; 3 is never produced.
                    if (duel.effectCount == 0) duel.setSelectedCard2((Math.random() * (4 - 1)).toInt())
                    duel.setSelectedCard(-1)
                    duel.setSelectedCard(0)
                    duel.setSelectedSlot(0)
                    duel.getDuelFragment5().queueAction(
                        36, 0, 0, 1, 0, 0, 0, 0, 1, 1, 60, 60, 0, 0, " ", 0, 0, 0, " "
                    )
                    // Only when effectCount is 0 is the same action queued a second time, 300 ms
                    // later. The coroutine runs on Dispatchers.Default, so this queueAction call
                    // happens off the main thread. The scope is not stored, so nothing here can
                    // cancel the pending call.
                    if (duel.effectCount == 0) (CoroutineScope(Dispatchers.Default)).launch {
                        delay(300)
                        duel.getDuelFragment5().queueAction(
                            36, 0, 0, 1, 0, 0, 0, 0, 1, 1, 60, 60, 0, 0, " ", 0, 0, 0, " "
                        )
                    }
                }
                if (isInRange(
                        (duel.screenWidth * 0.45).toInt(),
                        (duel.roundCount2 * 0.45).toInt(),
                        (duel.screenWidth * 0.55).toInt(),
                        (duel.roundCount2 * 0.55).toInt()
                    ) && duel.buttonY == -1) {
                    duel.setSelectedCard2(-1)
                    if (duel.effectCount == 0) duel.setSelectedCard2((Math.random() * (4 - 1)).toInt())
                    duel.setSelectedCard(-1)
                    duel.setSelectedCard(1)
                    duel.setSelectedSlot(0)
                    duel.getDuelFragment5().queueAction(
                        37, 0, 0, 1, 0, 0, 0, 0, 1, 1, 60, 60, 0, 0, " ", 0, 0, 0, " "
                    )
                    if (duel.effectCount == 0) (CoroutineScope(Dispatchers.Default)).launch {
                        delay(300)
                        duel.getDuelFragment5().queueAction(
                            37, 0, 0, 1, 0, 0, 0, 0, 1, 1, 60, 60, 0, 0, " ", 0, 0, 0, " "
                        )
                    }
                }
                if (isInRange(
                        (duel.screenWidth * 0.65).toInt(),
                        (duel.roundCount2 * 0.45).toInt(),
                        (duel.screenWidth * 0.75).toInt(),
                        (duel.roundCount2 * 0.55).toInt()
                    ) && duel.buttonY == -1) {
                    duel.setSelectedCard2(-1)
                    if (duel.effectCount == 0) duel.setSelectedCard2((Math.random() * (4 - 1)).toInt())
                    duel.setSelectedCard(-1)
                    duel.setSelectedCard(2)
                    duel.setSelectedSlot(0)
                    duel.getDuelFragment5().queueAction(
                        38, 0, 0, 1, 0, 0, 0, 0, 1, 1, 60, 60, 0, 0, " ", 0, 0, 0, " "
                    )
                    if (duel.effectCount == 0) (CoroutineScope(Dispatchers.Default)).launch {
                        delay(300)
                        duel.getDuelFragment5().queueAction(
                            38, 0, 0, 1, 0, 0, 0, 0, 1, 1, 60, 60, 0, 0, " ", 0, 0, 0, " "
                        )
                    }
                }
            }
        } else {
            // Main menu. Every button below carries two rectangles: one used when coatType is 1
            // and one used when it is 0. None of the checks return except the last, so each touch
            // is tested against every button in turn.
            if (duel.pendingCount == 0 && duel.duelMode == 1) {
                if ((isInRange(
                        (duel.screenWidth * 0.2).toInt(),
                        (duel.roundCount2 * 0.71).toInt(),
                        (duel.screenWidth * 0.36).toInt(),
                        (duel.roundCount2 * 0.83).toInt()
                    ) && duel.coatType == 1) || (isInRange(
                        (duel.screenWidth * 0.52).toInt(),
                        (duel.roundCount2 * 0.6).toInt(),
                        (duel.screenWidth * 0.68).toInt(),
                        (duel.roundCount2 * 0.69).toInt()
                    ) && duel.coatType == 0)
                ) {
                    duel.apiClient.q(duel).show()
                }
                if ((isInRange(
                        (duel.screenWidth * 0.4).toInt(),
                        (duel.roundCount2 * 0.71).toInt(),
                        (duel.screenWidth * 0.56).toInt(),
                        (duel.roundCount2 * 0.83).toInt()
                    ) && duel.coatType == 1) || (isInRange(
                        (duel.screenWidth * 0.16).toInt(),
                        (duel.roundCount2 * 0.71).toInt(),
                        (duel.screenWidth * 0.48).toInt(),
                        (duel.roundCount2 * 0.8).toInt()
                    ) && duel.coatType == 0)
                ) {
                    // A non-empty userEmail selects the sign-out dialog; an empty one shows the
                    // dialog from apiClient.v instead.
                    if (duel.userEmail != "") {
                        duel.createSignOutDialog().show()
                    } else {
                        duel.apiClient.v(duel).show()
                    }
                }
                if ((isInRange(
                        (duel.screenWidth * 0.6).toInt(),
                        (duel.roundCount2 * 0.71).toInt(),
                        (duel.screenWidth * 0.76).toInt(),
                        (duel.roundCount2 * 0.83).toInt()
                    ) && duel.coatType == 1) || (isInRange(
                        (duel.screenWidth * 0.52).toInt(),
                        (duel.roundCount2 * 0.71).toInt(),
                        (duel.screenWidth * 0.68).toInt(),
                        (duel.roundCount2 * 0.8).toInt()
                    ) && duel.coatType == 0)
                ) {
                    duel.apiClient.w(duel, duel).show()
                }

                // This button acts only while cardRecoveryState is below 2, and three other menu
                // buttons carry the same guard. With cardRecoveryState at 2, the wait message is
                // shown.
                if (duel.cardRecoveryState < 2 && ((isInRange(
                        (duel.screenWidth * 0.2).toInt(),
                        (duel.roundCount2 * 0.23).toInt(),
                        (duel.screenWidth * 0.36).toInt(),
                        (duel.roundCount2 * 0.35).toInt()
                    ) && duel.coatType == 1) || (isInRange(
                        (duel.screenWidth * 0.16).toInt(),
                        (duel.roundCount2 * 0.16).toInt(),
                        (duel.screenWidth * 0.48).toInt(),
                        (duel.roundCount2 * 0.25).toInt()
                    ) && duel.coatType == 0))
                ) {
                    // suma totals deckCounts, zoneLevels and graveyard over the indexes of
                    // deckCounts, so zoneLevels and graveyard must be at least as long as
                    // deckCounts. An empty deckCounts gives 0 and takes the apiClient.B path, the
                    // same as owning nothing.
                    var suma = 0
                    for (i in 0..duel.deckCounts.size - 1) {

                        suma = suma + duel.deckCounts[i] + duel.zoneLevels[i] + duel.graveyard[i]

                    }
                    if (suma == 0) {
                        duel.apiClient.B(duel).show()
                    } else {
                        for (i in 0..duel.deckCounts.size - 1) {
                            // zoneLevels is clamped to at most 3 before saveGame(3) stores it. The
                            // purchase screen likewise refuses to raise a level that is already 3.
                            if (duel.zoneLevels[i] > 3) duel.zoneLevels[i] = 3
                        }
                        duel.saveGame(3)
                        duel.getDuelEngine().openDeck(duel.chainCount)
                        var suma2 = 0
                        for (i in 0..duel.deckCounts.size - 1) {
                            // Entries whose totipos2 equals that literal are not counted, so suma2
                            // sums deckCounts over the remaining entries only. The 40-card
                            // threshold below applies to this sum.
                            if (duel.totipos2[i].equals("duel!!.fusion") == false) suma2 = suma2 + duel.deckCounts[i]
                        }
                        // 1 when personalized-ads consent is needed to start a duel
                        var consentRequired = 1
                        // consentRequired drops to 0 only when all three hold: bestScore is not 0;
                        // cursor is 1 or 3; and either bestScore is not 1 or actionCount2 is 1 or
                        // 2. Example: bestScore 1, actionCount2 3 and cursor 1 keep it at 1.
                        if (duel.bestScore != 0 && (duel.bestScore != 1 || duel.actionCount2 == 1 || duel.actionCount2 == 2) && (duel.cursor == 1 || duel.cursor == 3)) consentRequired = 0
                        // A duel starts when suma2 is at least 40 and either consent is not
                        // required or counterG1 is 1. When both checks fail, only the consent
                        // message appears. For example, suma2 35 with counterG1 0 and
                        // consentRequired 1 shows the consent text, not the 40-card text.
                        if (suma2 >= 40 && ((duel.counterG1 == 1 && consentRequired == 1) || consentRequired == 0)) {
                            duel.countD7b = 0
                            duel.saveGame(0)
                            duel.resetMenuFlag()
                            // The three resets run only when both currentName and playerName are
                            // non-empty.
                            if (duel.currentName != "" && duel.playerName != "") {
                                duel.resetPendingMessage()
                                duel.clearSessionData()
                                duel.resetCounter()
                            }
                            duel.apiClient.m(duel).show()

                        } else if (duel.counterG1 == 0 && consentRequired == 1) {
                            if (duel.getLanguage("Español") == "Español") d_2.y(duel, "Anucios Personalizados(Consentimiento) no otorgado, debes activarlo para jugar BrivoLor ! Activalo en el menu Configuracion al modificar tus datos de perfil !", duel)
                            else if (duel.getLanguage("Español") == "Portugues") d_2.y(duel, "Anúncios personalizados (consentimento) não concedido, Você precisa habilitá-la para jogar brivoLor ! Ative-a no menu Configurações ao editar as informações do seu perfil !", duel)
                            else d_2.y(duel, "Personalized Ads (Consent) not granted, you must enable it to play brivoLor ! Activate it in the Settings menu when editing your profile information !", duel)
                        } else if (suma2 < 40) {
                            if (duel.getLanguage("Español") == "Español") d_2.y(duel, "Debe tener 40 cartas por lo menos para un duelo!", duel)
                            else if (duel.getLanguage("Español") == "Portugues") d_2.y(duel, "Você deve ter pelo menos 40 cartas para um duelo!", duel)
                            else d_2.y(duel, "Must have at least 40 cards to duel", duel)
                        }
                    }
                } else if (duel.cardRecoveryState == 2) {
                    if (duel.getLanguage("Español") == "Español") d_2.y(duel, "Espera, estamos recuperando cartas de tu cuenta !", duel)
                    else d_2.y(duel, if (duel.getLanguage("Español") == "Portugues") "Espera, estamos recuperando cartas da sua conta !" else "Wait, we are recovering cards from your account !", duel)
                }

                // Besides the shared guards, this button needs a non-null activeSession.
                if (duel.cardRecoveryState < 2 && ((isInRange(
                        (duel.screenWidth * 0.4).toInt(),
                        (duel.roundCount2 * 0.23).toInt(),
                        (duel.screenWidth * 0.56).toInt(),
                        (duel.roundCount2 * 0.35).toInt()
                    ) && duel.coatType == 1) || (isInRange(
                        (duel.screenWidth * 0.52).toInt(),
                        (duel.roundCount2 * 0.16).toInt(),
                        (duel.screenWidth * 0.68).toInt(),
                        (duel.roundCount2 * 0.25).toInt()
                    ) && duel.coatType == 0)) && duel.activeSession != null
                ) {
                    var suma = 0
                    for (i in 0..duel.deckCounts.size - 1) {

                        suma = suma + duel.deckCounts[i] + duel.zoneLevels[i] + duel.graveyard[i]

                    }
                    if (suma == 0) {
                        duel.apiClient.B(duel).show()
                    } else {
                        for (i in 0..duel.deckCounts.size - 1) {
                            if (duel.zoneLevels[i] > 3) duel.zoneLevels[i] = 3
                        }
                        duel.saveGame(3)
                        // lista is emptied before the deck editor opens, so no entries from an
                        // earlier list remain.
                        for (i in 0..duel.lista.size - 1) {
                            duel.lista[i] = ""
                        }
                        duel.phaseCode = 0
                        duel.screenId = 1
                        duel.getDuelData().openPanel(3)
                        duel.getDuelEngine().openDeck(duel.chainCount)
                        duel.getDuelEngine().prepareDeckEdit()
                        duel.timeQ1 = 0
                        duel.counterS7 = 0
                        duel.refreshScreen()
                        duel.startBackgroundTask(0, "sele4")
                        duel.startGameLoop()
                        duel.showCardDetails()
                        // This expression is evaluated only for its null check. It throws
                        // NullPointerException if activeSession became null during the calls
                        // above, and then openDeckEditor never runs.
                        duel.activeSession!!
                        duel.openDeckEditor()
                    }
                } else if (duel.cardRecoveryState == 2) {
                    if (duel.getLanguage("Español") == "Español") d_2.y(duel, "Espera, estamos recuperando cartas de tu cuenta !", duel)
                    else d_2.y(duel, if (duel.getLanguage("Español") == "Portugues") "Espera, estamos recuperando cartas da sua conta !" else "Wait, we are recovering cards from your account !", duel)
                }

                if ((isInRange(
                        (duel.screenWidth * 0.2).toInt(),
                        (duel.roundCount2 * 0.57).toInt(),
                        (duel.screenWidth * 0.36).toInt(),
                        (duel.roundCount2 * 0.69).toInt()
                    ) && duel.coatType == 1) || (isInRange(
                        (duel.screenWidth * 0.16).toInt(),
                        (duel.roundCount2 * 0.49).toInt(),
                        (duel.screenWidth * 0.48).toInt(),
                        (duel.roundCount2 * 0.58).toInt()
                    ) && duel.coatType == 0)
                ) {
                    // onDialogOpened is called before the apiClient.r dialog is shown.
                    duel.getDuelFragment3().onDialogOpened()
                    duel.apiClient.r(duel).show()
                }

                if (duel.cardRecoveryState < 2 && ((isInRange(
                        (duel.screenWidth * 0.4).toInt(),
                        (duel.roundCount2 * 0.57).toInt(),
                        (duel.screenWidth * 0.56).toInt(),
                        (duel.roundCount2 * 0.69).toInt()
                    ) && duel.coatType == 1) || (isInRange(
                        (duel.screenWidth * 0.52).toInt(),
                        (duel.roundCount2 * 0.49).toInt(),
                        (duel.screenWidth * 0.68).toInt(),
                        (duel.roundCount2 * 0.58).toInt()
                    ) && duel.coatType == 0))
                ) {
                    var suma = 0
                    for (i in 0..duel.deckCounts.size - 1) {

                        suma = suma + duel.deckCounts[i] + duel.zoneLevels[i] + duel.graveyard[i]

                    }
                    if (suma == 0) {
                        duel.apiClient.B(duel).show()
                    } else duel.apiClient.o(duel).show()
                } else if (duel.cardRecoveryState == 2) {
                    if (duel.getLanguage("Español") == "Español") d_2.y(duel, "Espera, estamos recuperando cartas de tu cuenta !", duel)
                    else d_2.y(duel, if (duel.getLanguage("Español") == "Portugues") "Espera, estamos recuperando cartas da sua conta !" else "Wait, we are recovering cards from your account !", duel)
                }

                if (duel.cardRecoveryState < 2 && ((isInRange(
                        (duel.screenWidth * 0.6).toInt(),
                        (duel.roundCount2 * 0.23).toInt(),
                        (duel.screenWidth * 0.76).toInt(),
                        (duel.roundCount2 * 0.35).toInt()
                    ) && duel.coatType == 1) || (isInRange(
                        (duel.screenWidth * 0.16).toInt(),
                        (duel.roundCount2 * 0.27).toInt(),
                        (duel.screenWidth * 0.48).toInt(),
                        (duel.roundCount2 * 0.36).toInt()
                    ) && duel.coatType == 0))
                ) {
                    var suma = 0
                    for (i in 0..duel.deckCounts.size - 1) {

                        suma = suma + duel.deckCounts[i] + duel.zoneLevels[i] + duel.graveyard[i]

                    }
                    if (suma == 0) {
                        duel.apiClient.B(duel).show()
                    } else {
                        // prepareCardList fills the list before screenId 9 is set and
                        // refreshScreen draws it.
                        duel.getDuelEngine().prepareCardList()
                        duel.phaseCode = 0
                        duel.setSelectedIndex2(0)
                        duel.screenId = 9
                        duel.refreshScreen()
                        duel.saveGame(0)
                    }
                } else if (duel.cardRecoveryState == 2) {
                    if (duel.getLanguage("Español") == "Español") d_2.y(duel, "Espera, estamos recuperando cartas de tu cuenta !", duel)
                    else d_2.y(duel, if (duel.getLanguage("Español") == "Portugues") "Espera, estamos recuperando cartas da sua conta !" else "Wait, we are recovering cards from your account !", duel)
                }

                if ((isInRange(
                        (duel.screenWidth * 0.2).toInt(),
                        (duel.roundCount2 * 0.39).toInt(),
                        (duel.screenWidth * 0.36).toInt(),
                        (duel.roundCount2 * 0.51).toInt()
                    ) && duel.coatType == 1) || (isInRange(
                        (duel.screenWidth * 0.52).toInt(),
                        (duel.roundCount2 * 0.27).toInt(),
                        (duel.screenWidth * 0.68).toInt(),
                        (duel.roundCount2 * 0.36).toInt()
                    ) && duel.coatType == 0)
                ) {
                    duel.apiClient.z(duel).show()
                }

                if ((isInRange(
                        (duel.screenWidth * 0.4).toInt(),
                        (duel.roundCount2 * 0.39).toInt(),
                        (duel.screenWidth * 0.56).toInt(),
                        (duel.roundCount2 * 0.51).toInt()
                    ) && duel.coatType == 1) || (isInRange(
                        (duel.screenWidth * 0.16).toInt(),
                        (duel.roundCount2 * 0.38).toInt(),
                        (duel.screenWidth * 0.48).toInt(),
                        (duel.roundCount2 * 0.47).toInt()
                    ) && duel.coatType == 0)
                ) {
                    duel.apiClient.C(duel, duel).show()
                }
                if ((isInRange(
                        (duel.screenWidth * 0.6).toInt(),
                        (duel.roundCount2 * 0.55).toInt(),
                        (duel.screenWidth * 0.76).toInt(),
                        (duel.roundCount2 * 0.67).toInt()
                    ) && duel.coatType == 1) || (isInRange(
                        (duel.screenWidth * 0.16).toInt(),
                        (duel.roundCount2 * 0.6).toInt(),
                        (duel.screenWidth * 0.48).toInt(),
                        (duel.roundCount2 * 0.69).toInt()
                    ) && duel.coatType == 0)
                ) {
                    if (duel.getLanguage("Español") == "Español") duel.apiClient.y(duel, duel).show()
                    else {

                        duel.apiClient.x(duel, duel).show()
                    }

                }

                if ((isInRange(
                        (duel.screenWidth * 0.6).toInt(),
                        (duel.roundCount2 * 0.39).toInt(),
                        (duel.screenWidth * 0.76).toInt(),
                        (duel.roundCount2 * 0.51).toInt()
                    ) && duel.coatType == 1) || (isInRange(
                        (duel.screenWidth * 0.52).toInt(),
                        (duel.roundCount2 * 0.38).toInt(),
                        (duel.screenWidth * 0.68).toInt(),
                        (duel.roundCount2 * 0.47).toInt()
                    ) && duel.coatType == 0)
                ) {
                    var suma = 0
                    for (i in 0..duel.deckCounts.size - 1) {

                        suma = suma + duel.deckCounts[i] + duel.zoneLevels[i] + duel.graveyard[i]

                    }
                    if (suma == 0) {
                        duel.apiClient.B(duel).show()
                    } else {
                        // dailyCards[0] == -1 marks a daily set that has not been drawn yet. It is
                        // filled, then saved with saveGame(0) and saveGame(54), before use.
                        // Afterwards entries 0 to 9 must each be a valid cardNames index, or the
                        // copy into lista below throws ArrayIndexOutOfBoundsException.
                        if (duel.dailyCards[0] == -1) {
                            println("paso 2 -ontouch - cartasdeldia[0]: " + duel.dailyCards[0])
                            duel.fillRandomSlots()
                            println("paso 4 -ontouch - cartasdeldia[0]: " + duel.dailyCards[0])
                            duel.saveGame(0)
                            duel.saveGame(54)
                            println("paso 5 -ontouch - cartasdeldia[0]: " + duel.dailyCards[0])
                        }
                        duel.phaseCode = 0
                        duel.setSelectedIndex2(0)
                        for (i in 0..duel.lista.size - 1) {
                            duel.lista[i] = ""
                        }
                        // Exactly ten daily cards are copied, so lista must hold at least 10
                        // entries.
                        for (i in 0..9) {
                            duel.lista[i] = duel.cardNames[duel.dailyCards[i]]
                        }
                        duel.screenId = 10
                        duel.refreshScreen()
                        // slotsA2 is reset to -1 on entering screen 10. A purchase on that screen
                        // later stores the bought card in slotsA2[0].
                        duel.slotsA2[0] = -1
                        duel.slotsA2[1] = -1
                        duel.slotsA2[2] = -1
                        duel.saveGame(0)
                    }
                }

                if ((isInRange(
                        (duel.screenWidth * 0.4).toInt(),
                        (duel.roundCount2 * 0.845).toInt(),
                        (duel.screenWidth * 0.56).toInt(),
                        (duel.roundCount2 * 0.965).toInt()
                    ) && duel.coatType == 1) || (isInRange(
                        (duel.screenWidth * 0.34).toInt(),
                        (duel.roundCount2 * 0.82).toInt(),
                        (duel.screenWidth * 0.66).toInt(),
                        (duel.roundCount2 * 0.91).toInt()
                    ) && duel.coatType == 0)
                ) {
                    duel.apiClient.t(duel).show()
                    return
                }

            } else if (duel.pendingCount == 1) {
                // This is a paged list of ten cells, five columns by two rows. getTurnIndex2 gives
                // the index of the first cell on the current page, and pages step by 10.
                var cr = 0
                if ((isInRange(
                        0,
                        (duel.roundCount2 * 0.35).toInt(),
                        (duel.screenWidth * 0.1).toInt(),
                        (duel.roundCount2 * 0.45).toInt()
                    )) && duel.activeSession != null && duel.getTurnIndex2() > 0
                ) {
                    // The previous page needs getTurnIndex2 above 0 and a non-null activeSession.
                    // phaseCode is read from getTurnIndex2 after setSelectedIndex2, so it takes
                    // whatever the getter returns after that update.
                    duel.setSelectedIndex2(duel.getTurnIndex2() - 10)
                    duel.phaseCode = duel.getTurnIndex2()
                    duel.resetTurnCounter()
                    duel.showCardDetails()
                }
                if ((isInRange(
                        (duel.screenWidth * 0.85).toInt(),
                        (duel.roundCount2 * 0.35).toInt(),
                        (duel.screenWidth * 0.95).toInt(),
                        (duel.roundCount2 * 0.45).toInt()
                    ))
                ) {
                    // cr counts only non-empty lista entries, so empty trailing entries do not
                    // create extra pages.
                    for (i in 0..duel.lista.size - 1) {
                        if (duel.lista[i].equals("") == false) cr = cr + 1
                    }
                    // The next page is allowed while getTurnIndex2() < cr - 10. Example: cr 25
                    // allows moves from 0 to 10 and from 10 to 20, then stops at 20 because 20 <
                    // 15 is false.
                    if (duel.activeSession != null && duel.getTurnIndex2() < cr - 10) {
                        duel.setSelectedIndex2(duel.getTurnIndex2() + 10)
                        duel.phaseCode = duel.getTurnIndex2()
                        duel.resetTurnCounter()
                        duel.showCardDetails()
                    }
                }
                // The top-left back area closes the deck for chainCount and starts the two
                // background tasks. It then returns to screenId 0 with the list index and turn
                // counter reset, and saves.
                if ((isInRange(
                        0,
                        0,
                        (duel.screenWidth * 0.15).toInt(),
                        (duel.roundCount2 * 0.15).toInt()
                    ))
                ) {

                    duel.getDuelEngine().closeDeck(duel.chainCount)
                    duel.startBackgroundTask(1, "detallecarta")
                    duel.startBackgroundTask(1, "sele4")
                    duel.screenId = 0
                    duel.phaseCode = 0
                    duel.setSelectedIndex2(0)
                    duel.resetPendingAction()
                    duel.setActivePlayer(0)
                    duel.saveGame(0)
                    duel.resetTurnCounter()
                    duel.timeQ1 = 0
                    duel.battleCounter = 2
                }
                if ((isInRange(
                        (duel.screenWidth * 0.17).toInt(),
                        0,
                        (duel.screenWidth * 0.32).toInt(),
                        (duel.roundCount2 * 0.15).toInt()
                    ))
                ) {

                    // runOnUiThread runs the runnable immediately when already on the main thread
                    // and posts it otherwise.
                    duel.runOnUiThread(DialogActionRunnable(this, 0))
                }
                // Grid rows: y in [0.2, 0.4) of roundCount2 is the top row (offsets 0–4), and y in
                // [0.4, 0.6) is the bottom row (offsets 5–9). Columns are x in [0.1, 0.25), [0.25,
                // 0.4), [0.4, 0.55), [0.55, 0.7) and [0.7, 0.85) of screenWidth. Lower bounds are
                // inclusive and upper bounds exclusive, so a touch on a border matches only one
                // cell. Example: with screenWidth 1000, x 420 in the bottom row is offset 7.
                if (duel.matchScore < (duel.roundCount2 * 0.4).toInt() && duel.matchScore >= (duel.roundCount2 * 0.2).toInt()) {
                    // Offset 0 opens the details directly; offsets 1 to 9 are passed to d_2.t. A
                    // cell acts only when its lista entry is non-empty. lista must hold at least
                    // getTurnIndex2() + 10 entries, because the entry is read whenever the touch
                    // falls in that cell's column and row.
                    if (duel.maxMana < (duel.screenWidth * 0.25).toInt() && duel.maxMana >= (duel.screenWidth * 0.1).toInt() && duel.lista[duel.getTurnIndex2()].equals("") == false) {

                        duel.phaseCode = duel.getTurnIndex2()
                        duel.showCardDetails()


                    }
                    if (duel.maxMana < (duel.screenWidth * 0.4).toInt() && duel.maxMana >= (duel.screenWidth * 0.25).toInt() && duel.lista[duel.getTurnIndex2() + 1].equals("") == false) {
                        d_2.t(1, duel)
                    }
                    if (duel.maxMana < (duel.screenWidth * 0.55).toInt() && duel.maxMana >= (duel.screenWidth * 0.4).toInt() && duel.lista[duel.getTurnIndex2() + 2].equals("") == false) {
                        d_2.t(2, duel)
                    }
                    if (duel.maxMana < (duel.screenWidth * 0.7).toInt() && duel.maxMana >= (duel.screenWidth * 0.55).toInt() && duel.lista[duel.getTurnIndex2() + 3].equals("") == false) {
                        d_2.t(3, duel)
                    }
                    if (duel.maxMana < (duel.screenWidth * 0.85).toInt() && duel.maxMana >= (duel.screenWidth * 0.70).toInt() && duel.lista[duel.getTurnIndex2() + 4].equals("") == false) {
                        d_2.t(4, duel)
                    }

                }
                if (duel.matchScore < (duel.roundCount2 * 0.6).toInt() && duel.matchScore >= (duel.roundCount2 * 0.4).toInt()) {
                    if (duel.maxMana < (duel.screenWidth * 0.25).toInt() && duel.maxMana >= (duel.screenWidth * 0.1).toInt() && duel.lista[duel.getTurnIndex2() + 5].equals("") == false) {
                        d_2.t(5, duel)

                    }
                    if (duel.maxMana < (duel.screenWidth * 0.4).toInt() && duel.maxMana >= (duel.screenWidth * 0.25).toInt() && duel.lista[duel.getTurnIndex2() + 6].equals("") == false) {
                        d_2.t(6, duel)
                    }
                    if (duel.maxMana < (duel.screenWidth * 0.55).toInt() && duel.maxMana >= (duel.screenWidth * 0.4).toInt() && duel.lista[duel.getTurnIndex2() + 7].equals("") == false) {
                        d_2.t(7, duel)
                    }
                    if (duel.maxMana < (duel.screenWidth * 0.7).toInt() && duel.maxMana >= (duel.screenWidth * 0.55).toInt() && duel.lista[duel.getTurnIndex2() + 8].equals("") == false) {
                        d_2.t(8, duel)
                    }
                    if (duel.maxMana < (duel.screenWidth * 0.85).toInt() && duel.maxMana >= (duel.screenWidth * 0.70).toInt() && duel.lista[duel.getTurnIndex2() + 9].equals("") == false) {
                        d_2.t(9, duel)
                        return
                    }
                }
            } else if (duel.pendingCount == 2) {

                // Left arrow: the new position is written to phaseCode; selectedPosition is only
                // read here.
                if ((isInRange(
                        0,
                        (duel.roundCount2 * 0.40).toInt(),
                        (duel.screenWidth * 0.2).toInt(),
                        (duel.roundCount2 * 0.5).toInt()
                    )) && duel.selectedPosition > 0) {
                    duel.phaseCode = duel.selectedPosition - 1
                }
                // Right arrow bound: with listMode 0 the position can reach 22, and with listMode
                // 1 it can reach 4. Example: listMode 1 with selectedPosition 4 gives 5 < 5, so
                // nothing changes. Any other listMode never moves right.
                if ((isInRange(
                        (duel.screenWidth * 0.8).toInt(),
                        (duel.roundCount2 * 0.4).toInt(),
                        duel.screenWidth, (duel.roundCount2 * 0.5).toInt()))
                    && ((duel.selectedPosition + 1 < 23 && duel.listMode == 0) || (duel.selectedPosition + 1 < 5 && duel.listMode == 1))
                ) {
                    duel.phaseCode = duel.selectedPosition + 1
                }
                // Inside the coroutine, sleepCard(1) is called before setGuest(3). handleTouch
                // returns without waiting for either.
                if (isInRange(
                        (duel.screenWidth * 0.4).toInt(),
                        (duel.roundCount2 * 0.8).toInt(),
                        (duel.screenWidth * 0.6).toInt(), duel.roundCount2
                    )
                ) {
                    (CoroutineScope(Dispatchers.Default)).launch {
                        duel.sleepCard(1)

                        duel.setGuest(3)
                    }
                }
                // The return runs as soon as the coroutine is launched. evaluateAttacks(5) and
                // setGuest(0) happen 2100 ms later, after handleTouch has finished.
                if (isInRange(
                        0,
                        0,
                        (duel.screenWidth * 0.30).toInt(), (duel.roundCount2 * 0.15).toInt()
                    )
                ) {
                    (CoroutineScope(Dispatchers.Default)).launch {
                        delay(2100)
                        duel.getDuelEngine().evaluateAttacks(5)

                        duel.setGuest(0)
                    }
                    return
                }
            } else if (duel.pendingCount == 8) {

                // After a 4000 ms delay off the main thread, refreshState, considerReverting and
                // setGuest(2) run in that order.
                if (isInRange(
                        (duel.screenWidth * 0.4).toInt(),
                        (duel.roundCount2 * 0.75).toInt(),
                        (duel.screenWidth * 0.6).toInt(), (duel.roundCount2 * 0.9).toInt()
                    )
                ) {
                    (CoroutineScope(Dispatchers.Default)).launch {
                        delay(4000)
                        duel.getDuelEngine().refreshState()
                        duel.considerReverting()
                        duel.setGuest(2)
                    }
                }

                if (isInRange(
                        0,
                        0,
                        (duel.screenWidth * 0.25).toInt(), (duel.roundCount2 * 0.12).toInt()
                    )
                ) {
                    duel.apiClient.u(duel).show()
                    return
                }
            } else if (duel.pendingCount == 3) {

                // This button acts only when counterT5 is 1. sleepCard(3) is called before the
                // background task, setGuest and setOpponent2.
                if (duel.counterT5 == 1 && isInRange(
                        (duel.screenWidth * 0.4).toInt(),
                        (duel.roundCount2 * 0.6).toInt(),
                        (duel.screenWidth * 0.6).toInt(),
                        (duel.roundCount2 * 0.75).toInt()
                    )
                ) {
                    (CoroutineScope(Dispatchers.Default)).launch {
                        duel.sleepCard(3)

                        duel.startBackgroundTask(1, "detallecarta")
                        duel.setGuest(0)
                        duel.setOpponent2(2)
                    }
                }

                // The lobby is handled only when getBoardSize() is 1.
                if (duel.getBoardSize() == 1) {

                    // This close area does not return, so the lobby checks below still run for the
                    // same touch with opponentId and opponentName already cleared.
                    if (duel.flagTotal == 0 && duel.maxMana <= (duel.screenWidth * .300).toInt() && duel.maxMana >= 0 && duel.matchScore <= (duel.roundCount2 * .150).toInt() && duel.matchScore >= 0) {
                        duel.getDuelFragment3().onScreenClosed()
                        duel.actionCode = 3
                        duel.counterR5 = 0
                        duel.slotsS5 = 0
                        duel.resetResolver()
                        duel.resetPhase()
                        duel.screenId = 0
                        duel.counterS7 = 0
                        duel.actionCount = 0
                        duel.opponentId = ""
                        duel.opponentName = ""
                        duel.saveGame(0)
                    }

                    if (duel.roundCount == 0) {
                        // Local board: the player can pick an opponent from the list
                        if (duel.flagTotal == 0) {
                            // cv (handCount) is compared against the page size of 25; jon is the
                            // number of filled rows on this page. onlineVersions must have at
                            // least 25 rows.
                            val cv = duel.handCount
                            var jon = 0
                            for (i in 0..25 - 1) {
                                if (duel.onlineVersions[i][0] != "") {
                                    jon = jon + 1
                                }
                            }
                            // Left arrow. With cv below 25 there is a single page, and the
                            // position only moves back. At position 0 with an earlier page
                            // (getNodeCount() > 0 and jon > 0), it requests the previous page:
                            // pageDirection -1, actionCode 4, evalCount = getNodeCount() - jon.
                            // For example, 50 - 25 gives 25.
                            if (duel.maxMana <= (duel.screenWidth * .150).toInt() && duel.maxMana >= 0 && duel.matchScore <= (duel.roundCount2 * .425).toInt() && duel.matchScore >= (duel.roundCount2 * .350).toInt()) {
                                if (duel.selectedPosition > 0 && cv < 25) {
                                    duel.phaseCode = duel.selectedPosition - 1
                                } else if (duel.selectedPosition == 0 && duel.getNodeCount() > 0 && jon > 0) {
                                    duel.pageDirection = -1
                                    duel.actionCode = 4
                                    duel.evalCount = duel.getNodeCount() - jon
                                } else if (duel.selectedPosition > 0 && cv >= 25) {
                                    duel.phaseCode = duel.selectedPosition - 1
                                }

                            }

                            // The right arrow covers x from 0.85 of screenWidth up to its full
                            // value.
                            if (((duel.maxMana <= duel.screenWidth && duel.maxMana >= (duel.screenWidth * .850).toInt())) && (duel.matchScore <= (duel.roundCount2 * .425).toInt() && duel.matchScore >= (duel.roundCount2 * .350).toInt())) {
                                if (duel.selectedPosition + 1 < jon && cv < 25) {
                                    duel.phaseCode = duel.selectedPosition + 1

                                } else if (duel.selectedPosition + 1 <= jon && cv >= 25) {
                                    // A new page is requested only from position 24, and only
                                    // while getNodeCount() + 25 < cv. A full next page sets
                                    // evalCount to getNodeCount() + 25; a partial one sets it to
                                    // the remainder plus getNodeCount(). Example: cv 60 and
                                    // getNodeCount() 25 leave a remainder of 10, so evalCount is
                                    // 35. Cancelling getNodeCount() from both sides, the last
                                    // condition reduces to selectedPosition + 1 < jon.
                                    if (duel.getNodeCount() + 25 < cv && duel.selectedPosition == 24) {
                                        duel.pageDirection = 1
                                        duel.actionCode = 4
                                        if (cv - (duel.getNodeCount() + 25) >= 25) {
                                            duel.evalCount = duel.getNodeCount() + 25
                                        } else if (cv - (duel.getNodeCount() + 25) < 25) duel.evalCount = cv - (duel.getNodeCount() + 25) + duel.getNodeCount()
                                    } else if (duel.selectedPosition + 1 + duel.getNodeCount() < jon + duel.getNodeCount()) {
                                        duel.phaseCode = duel.selectedPosition + 1
                                    }
                                }

                            }
                            // The challenge button works only when the first row is filled. If an
                            // opponent is already chosen, the challenge dialog is built and shown
                            // instead; buildChallengeDialog()!! throws if it returns null.
                            if (duel.maxMana <= (duel.screenWidth * .420).toInt() && duel.maxMana >= (duel.screenWidth * .300).toInt() && duel.matchScore <= (duel.roundCount2 * .650).toInt() && duel.matchScore >= (duel.roundCount2 * .530).toInt() && duel.onlineVersions[0][0] != "") {
                                if (duel.opponentId != "") {
                                    duel.buildChallengeDialog()!!.show()

                                } else if (duel.onlineVersions[duel.selectedPosition][0] != "" && duel.onlineVersions[duel.selectedPosition][0] != null) {

                                    // Column 0 of the focused row becomes opponentId and column 1
                                    // becomes opponentName. The !! on the name throws if that
                                    // column is null.
                                    duel.opponentId =
                                        duel.onlineVersions[duel.selectedPosition][0]!!
                                    duel.opponentName =
                                        duel.onlineVersions[duel.selectedPosition][1]!!
                                    duel.actionCode = 6
                                    // setMatchFound(1) runs on Dispatchers.IO, and only when timer
                                    // is not null. actionCode 6 is set either way.
                                    if (duel.timer != null) {
                                        (CoroutineScope(Dispatchers.IO)).launch {
                                            duel.setMatchFound(1)
                                        }
                                    }
                                }
                            }

                            if (duel.maxMana <= (duel.screenWidth * .560).toInt() && duel.maxMana >= (duel.screenWidth * .440).toInt() && duel.matchScore <= (duel.roundCount2 * .650).toInt() && duel.matchScore >= (duel.roundCount2 * .530).toInt() && duel.onlineVersions[0][0] != "") {
                                duel.showSearchDialog()
                            }

                            if (duel.maxMana <= (duel.screenWidth * .700).toInt() && duel.maxMana >= (duel.screenWidth * .580).toInt() && duel.matchScore <= (duel.roundCount2 * .650).toInt() && duel.matchScore >= (duel.roundCount2 * .530).toInt() && duel.onlineVersions[0][0] != "") {
                                duel.resetTurnState()
                            }
                        }
                        // Online board: the player answers received challenges
                        if (duel.flagTotal == 1) {
                            // jon1 counts filled rows among the first 25 of onlinerec, and it
                            // bounds the right arrow.
                            var jon1 = 0
                            for (i in 0..25 - 1) {
                                if (duel.onlinerec[i][0] != "") jon1 = jon1 + 1
                            }
                            // Closing the received list clears all 25 rows and sets lobbyState 8.
                            // This is the same state used when the last challenge is rejected.
                            if (duel.maxMana <= (duel.screenWidth * .320).toInt() && duel.maxMana >= (duel.screenWidth * .250).toInt() && duel.matchScore <= (duel.roundCount2 * .170).toInt() && duel.matchScore >= (duel.roundCount2 * .100).toInt()) {
                                duel.flagTotal = 0
                                duel.lobbyState = 8

                                for (i in 0 until 25) {
                                    duel.onlinerec[i][0] = ""
                                    duel.onlinerec[i][1] = ""
                                }
                            }
                            // These arrows read focusIndex and write columnCount.
                            if (duel.maxMana <= (duel.screenWidth * .350).toInt() && duel.maxMana >= duel.screenWidth * .275 && duel.matchScore <= (duel.roundCount2 * .350).toInt() && duel.matchScore >= (duel.roundCount2 * .300).toInt() && duel.focusIndex > 0) {
                                duel.columnCount = duel.focusIndex - 1

                            }
                            if (duel.maxMana <= duel.screenWidth * .725 && duel.maxMana >= (duel.screenWidth * .650).toInt() && duel.matchScore <= (duel.roundCount2 * .350).toInt() && duel.matchScore >= (duel.roundCount2 * .300).toInt() && duel.focusIndex + 1 < jon1) {
                                duel.columnCount = duel.focusIndex + 1
                            }

                            // Accept works only while opponentId is empty and the focused row is
                            // filled. The coroutine goes to Dispatchers.Main, so
                            // endAttackPhase(-3) and the read of getGuest() happen later, not
                            // within this call.
                            if (duel.maxMana <= (duel.screenWidth * .450).toInt() && duel.maxMana >= (duel.screenWidth * .350).toInt() && duel.matchScore <= (duel.roundCount2 * .550).toInt() && duel.matchScore >= (duel.roundCount2 * .450).toInt()
                                && duel.onlinerec[0][0] != "" && duel.onlinerec[duel.focusIndex][0] != "" && duel.onlinerec[duel.focusIndex][0] != null && duel.opponentId == "") {
                                (CoroutineScope(Dispatchers.Main)).launch {
                                    duel.endAttackPhase(-3)
                                    duel.prevPose = duel.getGuest()
                                }
                            }

                            if (duel.maxMana <= (duel.screenWidth * .650).toInt() && duel.maxMana >= (duel.screenWidth * .550).toInt() && duel.matchScore <= (duel.roundCount2 * .550).toInt() && duel.matchScore >= (duel.roundCount2 * .450).toInt()) {
                                // The id is copied into a local before the row is cleared below.
                                // The IO coroutine therefore still receives the rejected opponent
                                // even though the array slot is already empty when it runs.
                                val oponent = duel.onlinerec[duel.focusIndex][0]

                                if (duel.timer != null) {
                                    (CoroutineScope(Dispatchers.IO)).launch {
                                        duel.arrancarServer(oponent, "22")

                                    }
                                }
                                duel.onlinerec[duel.focusIndex][0] = ""
                                duel.onlinerec[duel.focusIndex][1] = ""
                                // Shift the remaining entries down to fill the empty slot
                                var j1 = 0
                                // Compaction: each pass moves a non-empty row into an empty row
                                // directly above it. One pass closes a single gap completely; for
                                // example [A, "", B, C] becomes [A, B, C, ""]. 24 passes cover the
                                // worst case for 25 rows. Columns 0 and 1 move together, and a row
                                // counts as empty by column 0 only.
                                while (j1 < 24) {
                                    var jk1 = 0
                                    while (jk1 < 24) {
                                        if (duel.onlinerec[jk1][0].equals("") && !duel.onlinerec[jk1 + 1][0].equals("")) {
                                            println("Antes $jk1 " + duel.onlinerec[jk1][0])
                                            duel.onlinerec[jk1][0] = duel.onlinerec[jk1 + 1][0]
                                            duel.onlinerec[jk1 + 1][0] = ""
                                            println("Ahora " + jk1 + " " + duel.onlinerec[jk1][0])
                                            println("Antes $jk1 " + duel.onlinerec[jk1][1])
                                            duel.onlinerec[jk1][1] = duel.onlinerec[jk1 + 1][1]
                                            duel.onlinerec[jk1 + 1][1] = ""
                                            println("Ahora " + jk1 + " " + duel.onlinerec[jk1][1])
                                        }
                                        jk1 += 1
                                    }
                                    j1 += 1
                                }
                                // After compaction, if the focused row is empty and no rows
                                // remain, the list closes. Otherwise focus steps back one row when
                                // focusIndex is above 0.
                                var cf = 0
                                for (i in 0..25 - 1) if (duel.onlinerec[i][0] != "") cf = cf + 1
                                if (duel.onlinerec[duel.focusIndex][0].equals("") && cf == 0) {
                                    duel.flagTotal = 0
                                    duel.lobbyState = 8
                                } else if (duel.focusIndex > 0) duel.columnCount = duel.focusIndex - 1
                            }
                        }
                    }
                    // With roundCount 1, runnable 1 is posted and the method returns.
                    if (duel.roundCount == 1) {
                        duel.runOnUiThread(DialogActionRunnable(this, 1))
                        return
                    }
                }
            } else if (duel.pendingCount == 4) {
                // The phase button responds only on roundCount 0, and only while effectLock and
                // animationLock are both 0.
                if (duel.roundCount == 0 && duel.effectLock == 0 && duel.animationLock == 0) {
                    val phaseLeft: Double
                    val phaseTop: Double
                    val phaseRight: Double
                    val phaseBottom: Double
                    if (duel.coatType == 1) {
                        phaseRight = 0.94
                        phaseBottom = 0.19
                        phaseTop = 0.05
                        phaseLeft = 0.8
                    } else {
                        phaseLeft = 0.63
                        phaseBottom = 0.68
                        phaseRight = 0.93
                        phaseTop = 0.6
                    }
                    if (isInRange(
                            (duel.screenWidth * phaseLeft).toInt(), (duel.roundCount2 * phaseTop).toInt(),
                            (duel.screenWidth * phaseRight).toInt(), (duel.roundCount2 * phaseBottom).toInt()
                        )
                    ) {
                        // Steps 6, 7 and 8 always advance; step 9 advances only when
                        // fieldCards2[3] is -1; step 10 ends the turn. Any other step does
                        // nothing.
                        if (duel.phaseStep > 5 && duel.phaseStep < 10) {
                            if (duel.phaseStep != 9 || duel.fieldCards2[3] == -1 && duel.phaseStep == 9) {
                                duel.getBattleManager().advancePhase()
                            }
                        } else if (duel.phaseStep == 10) {
                            duel.getBattleManager().endTurn()
                        }
                    }
                }
                // With coatType 1 the menu button spans x 0.73–0.8 and y 0–0.15; otherwise it
                // spans x 0.9–1.0 and y 0–0.1.
                val menuLeft: Double
                val menuRight: Double
                val menuBottom: Double
                if (duel.coatType == 1) {
                    menuLeft = 0.73
                    menuRight = 0.8
                    menuBottom = 0.15
                } else {
                    menuLeft = 0.9
                    menuRight = 1.0
                    menuBottom = 0.1
                }
                // On roundCount 0, a touch outside the menu button goes to the board: the card
                // panel is made visible and the touch recorded. cardPanel and messageLabel must be
                // non-null, because !! throws otherwise.
                if (duel.roundCount == 0 && isInRange(
                        (duel.screenWidth * menuLeft).toInt(), (duel.roundCount2 * 0.0).toInt(),
                        (duel.screenWidth * menuRight).toInt(), (duel.roundCount2 * menuBottom).toInt()
                    )
                ) {
                    duel.runOnUiThread(DialogActionRunnable(this, 2))
                } else if (duel.roundCount == 0) {
                    if (duel.cardPanel!!.visibility == View.GONE) {
                        duel.cardPanel!!.visibility = View.VISIBLE
                    }
                    duel.recordTouch(duel.maxMana, duel.matchScore)
                    duel.updateSelection()
                    // The "carteld" task starts only when messageLabel holds "" or a single space.
                    // Any other text leaves it alone.
                    if (duel.messageLabel!!.text != "") {
                        if (duel.messageLabel!!.text == " ") {
                            duel.startBackgroundTask(1, "carteld")
                        }
                    } else {
                        duel.startBackgroundTask(1, "carteld")
                    }
                } else if (duel.roundCount == 2 && duel.pendingChoice == -1) {
                    val closeLeft: Double
                    val closeRight: Double
                    if (duel.coatType == 1) {
                        closeLeft = 0.01
                        closeRight = 0.14
                    } else {
                        closeLeft = 0.02
                        closeRight = 0.28
                    }
                    if (isInRange(
                            (duel.screenWidth * closeLeft).toInt(), (duel.roundCount2 * 0.1).toInt(),
                            (duel.screenWidth * closeRight).toInt(), (duel.roundCount2 * 0.2).toInt()
                        )
                    ) {
                        // startGameLoop is called right after the runnable is handed to
                        // runOnUiThread. Off the main thread, startGameLoop can run before the
                        // runnable does.
                        duel.runOnUiThread(DialogActionRunnable(this, 3))
                        duel.startGameLoop()
                    }
                    val prevLeft: Double
                    val prevRight: Double
                    if (duel.coatType == 1) {
                        prevLeft = 0.0375
                        prevRight = 0.1875
                    } else {
                        prevLeft = 0.05
                        prevRight = 0.25
                    }
                    // The previous entry needs selectedPosition above 0. The turn counter is reset
                    // before the redraw.
                    if (isInRange(
                            (duel.screenWidth * prevLeft).toInt(), (duel.roundCount2 * 0.35).toInt(),
                            (duel.screenWidth * prevRight).toInt(), (duel.roundCount2 * 0.45).toInt()
                        ) && duel.selectedPosition > 0
                    ) {
                        duel.phaseCode = duel.selectedPosition - 1
                        duel.resetTurnCounter()
                        duel.redraw(0, 0, 0)
                    }
                    val nextLeft: Double
                    val nextRight: Double
                    if (duel.coatType == 1) {
                        nextLeft = 0.5625
                        nextRight = 0.7125
                    } else {
                        nextRight = 0.95
                        nextLeft = 0.75
                    }
                    if (isInRange(
                            (duel.screenWidth * nextLeft).toInt(), (duel.roundCount2 * 0.35).toInt(),
                            (duel.screenWidth * nextRight).toInt(), (duel.roundCount2 * 0.45).toInt()
                        )
                    ) {
                        // count is the number of non-null, non-empty entries in the current side's
                        // list: playerCardList when side is 0, opponentCardList when side is 1.
                        // The loop runs over playerCardList indexes, so opponentCardList must be
                        // at least as long. Any other side gives 0 and disables the right arrow.
                        var count = 0
                        for (i in 0..duel.playerCardList.size - 1) {
                            if (duel.playerCardList[i] != null && !duel.playerCardList[i].equals("") && duel.side == 0) {
                                count++
                            }
                            if (duel.opponentCardList[i] != null && !duel.opponentCardList[i].equals("") && duel.side == 1) {
                                count++
                            }
                        }
                        if (duel.selectedPosition + 1 < count) {
                            duel.phaseCode = duel.selectedPosition + 1
                            duel.resetTurnCounter()
                            duel.redraw(0, 0, 0)
                        }
                    }
                }
                // Life-cost dialog for effect 658. Each button applies to field slots 0–4 that
                // hold a card index below 60 with fieldFlags 1, named cardNames[658] and equal to
                // zoneCards[0]. cardStats[i][86] accumulates the chosen amount for each such slot.
                if (duel.effectCardId == 658 && duel.effectOwner > -1) {
                    // The +100, +10 and +1 buttons require lifePoints of at least 1100, 200 and
                    // 110 respectively. The reset and cancel buttons have no lifePoints check.
                    if (((isInRange(
                            (duel.screenWidth * 0.4).toInt(), (duel.roundCount2 * 0.35).toInt(),
                            (duel.screenWidth * 0.6).toInt(), (duel.roundCount2 * 0.42).toInt()
                        ) && duel.coatType == 0) || (isInRange(
                            (duel.screenWidth * 0.25).toInt(), (duel.roundCount2 * 0.35).toInt(),
                            (duel.screenWidth * 0.35).toInt(), (duel.roundCount2 * 0.42).toInt()
                        ) && duel.coatType == 1)) && duel.lifePoints - 1000 >= 100
                    ) {
                        for (i in 0 until 5) {
                            if (duel.fieldSlots[i] < 60 && duel.fieldFlags[i] == 1
                                && duel.cardIds[duel.fieldSlots[i]].equals(duel.cardNames[658]) && duel.zoneCards[0] == duel.fieldSlots[i]) {
                                duel.cardStats[i][86] = duel.cardStats[i][86] + 100
                            }
                        }
                    }
                    if (((isInRange(
                            (duel.screenWidth * 0.65).toInt(), (duel.roundCount2 * 0.35).toInt(),
                            (duel.screenWidth * 0.85).toInt(), (duel.roundCount2 * 0.42).toInt()
                        ) && duel.coatType == 0) || (isInRange(
                            (duel.screenWidth * 0.375).toInt(), (duel.roundCount2 * 0.35).toInt(),
                            (duel.screenWidth * 0.475).toInt(), (duel.roundCount2 * 0.42).toInt()
                        ) && duel.coatType == 1)) && duel.lifePoints - 100 >= 100
                    ) {
                        for (i in 0 until 5) {
                            if (duel.fieldSlots[i] < 60 && duel.fieldFlags[i] == 1
                                && duel.cardIds[duel.fieldSlots[i]].equals(duel.cardNames[658]) && duel.zoneCards[0] == duel.fieldSlots[i]) {
                                duel.cardStats[i][86] = duel.cardStats[i][86] + 10
                            }
                        }
                    }
                    if (((isInRange(
                            (duel.screenWidth * 0.4).toInt(), (duel.roundCount2 * 0.45).toInt(),
                            (duel.screenWidth * 0.6).toInt(), (duel.roundCount2 * 0.52).toInt()
                        ) && duel.coatType == 0) || (isInRange(
                            (duel.screenWidth * 0.25).toInt(), (duel.roundCount2 * 0.45).toInt(),
                            (duel.screenWidth * 0.35).toInt(), (duel.roundCount2 * 0.52).toInt()
                        ) && duel.coatType == 1)) && duel.lifePoints - 10 >= 100
                    ) {
                        for (i in 0 until 5) {
                            if (duel.fieldSlots[i] < 60 && duel.fieldFlags[i] == 1
                                && duel.cardIds[duel.fieldSlots[i]].equals(duel.cardNames[658]) && duel.zoneCards[0] == duel.fieldSlots[i]) {
                                duel.cardStats[i][86] = duel.cardStats[i][86] + 1
                            }
                        }
                    }
                    if ((isInRange(
                            (duel.screenWidth * 0.65).toInt(), (duel.roundCount2 * 0.45).toInt(),
                            (duel.screenWidth * 0.85).toInt(), (duel.roundCount2 * 0.52).toInt()
                        ) && duel.coatType == 0) || (isInRange(
                            (duel.screenWidth * 0.375).toInt(), (duel.roundCount2 * 0.45).toInt(),
                            (duel.screenWidth * 0.475).toInt(), (duel.roundCount2 * 0.52).toInt()
                        ) && duel.coatType == 1)
                    ) {
                        // Reset sets the accumulated amount back to 0.
                        for (i in 0 until 5) {
                            if (duel.fieldSlots[i] < 60 && duel.fieldFlags[i] == 1
                                && duel.cardIds[duel.fieldSlots[i]].equals(duel.cardNames[658]) && duel.zoneCards[0] == duel.fieldSlots[i]) {
                                duel.cardStats[i][86] = 0
                            }
                        }
                    }
                    if ((isInRange(
                            (duel.screenWidth * 0.3).toInt(), (duel.roundCount2 * 0.55).toInt(),
                            (duel.screenWidth * 0.4).toInt(), (duel.roundCount2 * 0.65).toInt()
                        ) && duel.coatType == 0) || (isInRange(
                            (duel.screenWidth * 0.25).toInt(), (duel.roundCount2 * 0.55).toInt(),
                            (duel.screenWidth * 0.3).toInt(), (duel.roundCount2 * 0.65).toInt()
                        ) && duel.coatType == 1)
                    ) {
                        (CoroutineScope(Dispatchers.Default)).launch {
                            // confirmLifeCost runs on Dispatchers.Default, after handleTouch
                            // returns.
                            duel.confirmLifeCost()
                        }
                    }
                    if ((isInRange(
                            (duel.screenWidth * 0.6).toInt(), (duel.roundCount2 * 0.55).toInt(),
                            (duel.screenWidth * 0.7).toInt(), (duel.roundCount2 * 0.65).toInt()
                        ) && duel.coatType == 0) || (isInRange(
                            (duel.screenWidth * 0.35).toInt(), (duel.roundCount2 * 0.55).toInt(),
                            (duel.screenWidth * 0.4).toInt(), (duel.roundCount2 * 0.65).toInt()
                        ) && duel.coatType == 1)
                    ) {
                        // Cancel zeroes the amount, then calls finishEffect(658),
                        // clearEffectTarget and setEffectStage(0) in that order.
                        for (i in 0 until 5) {
                            if (duel.fieldSlots[i] < 60 && duel.fieldFlags[i] == 1
                                && duel.cardIds[duel.fieldSlots[i]].equals(duel.cardNames[658]) && duel.zoneCards[0] == duel.fieldSlots[i]) {
                                duel.cardStats[i][86] = 0
                            }
                        }
                        duel.finishEffect(658)
                        duel.clearEffectTarget()
                        duel.setEffectStage(0)
                    }
                }
                // The effect choice dialog is active when effectCardId is positive and
                // pendingChoice is not -1. The first option, second option and cancel are tested
                // independently, so each touch is checked against all three.
                if (duel.effectCardId > 0 && duel.pendingChoice > -1) {
                    // First option of the effect dialog
                    if ((isInRange(
                            (duel.screenWidth * 0.2).toInt(), (duel.roundCount2 * 0.35).toInt(),
                            (duel.screenWidth * 0.36).toInt(), (duel.roundCount2 * 0.47).toInt()
                        ) && duel.coatType == 0) || (isInRange(
                            (duel.screenWidth * 0.205).toInt(), (duel.roundCount2 * 0.35).toInt(),
                            (duel.screenWidth * 0.275).toInt(), (duel.roundCount2 * 0.55).toInt()
                        ) && duel.coatType == 1)
                    ) {
                        // Cards 58 and 384 pick the first hand slot (0–14) with handFlags 0 whose
                        // name matches the selected list entry. handFlags and handNames need at
                        // least 15 entries. With no match, closeEffectDialog is not called.
                        if (duel.effectCardId == 58) {
                            for (i in 0 until 15) {
                                if (duel.handFlags[i] == 0 && duel.handNames[i].equals(duel.playerCardList[duel.selectedPosition])) {
                                    duel.selectedHandIndex = i
                                    duel.setSummonMode(0)
                                    duel.setEffectPanel(0)
                                    duel.startBackgroundTask(1, "cartel")
                                    duel.closeEffectDialog()
                                    duel.counterS7 = 0
                                    duel.setEffectState(0)
                                    duel.continueEffect(0)
                                    break
                                }
                            }
                        }
                        if (duel.effectCardId == 384) {
                            for (i in 0 until 15) {
                                if (duel.handFlags[i] == 0 && duel.handNames[i].equals(duel.playerCardList[duel.selectedPosition])) {
                                    duel.selectedHandIndex = i
                                    duel.setSummonMode(0)
                                    duel.setEffectPanel(0)
                                    duel.startBackgroundTask(1, "cartel")
                                    duel.closeEffectDialog()
                                    duel.counterS7 = 0
                                    duel.setEffectState(0)
                                    duel.continueEffect(0)
                                    break
                                }
                            }
                        }
                        if (duel.effectCardId == 117) {
                            duel.setEffectPanel(0)
                            duel.startBackgroundTask(1, "cartel")
                            duel.closeEffectDialog()
                            duel.applyEffectLeft()
                            duel.setEffectState(0)
                        }
                        if (duel.effectCardId == 450 || duel.effectCardId == 588) {
                            duel.setEffectPanel(0)
                            duel.startBackgroundTask(1, "cartel")
                            duel.closeEffectDialog()
                            duel.applyEffectLeft()
                            duel.setEffectState(0)
                        }
                        // Zones are scanned from 19 down to 0, so when several active zones owned
                        // by 1 hold the card, the highest-numbered one is moved. For example,
                        // matches in zones 3 and 12 move the card in zone 12. Only one card moves,
                        // because of the break.
                        if (duel.effectCardId == 669 || duel.effectCardId == 670 || duel.effectCardId == 671 || duel.effectCardId == 672) {
                            for (i in 0 until 20) {
                                val zone = 19 - i
                                if (duel.zoneCards[zone] < 60 && duel.zoneActive[zone] == 1 && duel.zoneOwner[zone] == 1
                                    && duel.cardIds[duel.zoneCards[zone]] == duel.cardNames[duel.effectCardId]) {
                                    duel.moveCard(duel.zoneCards[zone], 0, 0)
                                    duel.movedFlags[duel.zoneCards[zone]] = 1
                                    duel.getDuelFragment5().queueAction(54, duel.zoneCards[zone], 0, 0, 0, 7, duel.zoneCards[zone], 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")
                                    break
                                }
                            }
                            duel.counterS7 = 0
                            duel.setEffectPanel(0)
                            duel.startBackgroundTask(1, "cartel")
                            duel.closeEffectDialog()
                            duel.finishEffect(duel.effectCardId)
                            duel.setEffectState(0)
                        }
                        if (duel.effectCardId == 673) {
                            for (i in 0 until 20) {
                                val zone = 19 - i
                                if (duel.zoneCards[zone] < 60 && duel.zoneActive[zone] == 1 && duel.zoneOwner[zone] == 1
                                    && duel.cardIds[duel.zoneCards[zone]] == duel.cardNames[duel.effectCardId]) {
                                    duel.moveCard(duel.zoneCards[zone], 0, 0)
                                    duel.movedFlags[duel.zoneCards[zone]] = 1
                                    duel.getDuelFragment5().queueAction(54, duel.zoneCards[zone], 0, 0, 0, 7, duel.zoneCards[zone], 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")
                                    break
                                }
                            }
                            duel.counterS7 = 0
                            duel.setEffectPanel(0)
                            duel.startBackgroundTask(1, "cartel")
                            duel.closeEffectDialog()
                            duel.finishEffect(duel.effectCardId)
                            duel.setEffectState(0)
                        }
                        // Effect 675 moves slotsA2[1] if it holds an index below 60, otherwise
                        // slotsA2[0]; 60 or more means the slot is empty. The effect continues
                        // only if some card with cardZones 1 looks up as "Dragon" and at least one
                        // slot is empty. Otherwise it is cancelled and both slots are set to 60.
                        if (duel.effectCardId == 675) {
                            if (duel.slotsA2[1] < 60) {
                                duel.moveCard(duel.slotsA2[1], 0, 0)
                            } else if (duel.slotsA2[0] < 60) {
                                duel.moveCard(duel.slotsA2[0], 0, 0)
                            }
                            duel.startBackgroundTask(1, "cartel")
                            duel.closeEffectDialog()
                            var dragonFound = 0
                            // This loop scans indexes 0–59, so cardIds and cardZones must hold at
                            // least 60 entries.
                            for (i in 0 until 60) {
                                if (duel.getCardDatabase().lookup(0, duel.cardIds[i]) == "Dragon" && duel.cardZones[i] == 1) {
                                    dragonFound = 1
                                    break
                                }
                            }
                            if (dragonFound != 0 && (duel.slotsA2[0] >= 60 || duel.slotsA2[1] >= 60)) {
                                if (dragonFound > 0) {
                                    duel.continueEffect(0)
                                }
                            } else {
                                duel.cancelEffect(duel.effectCardId)
                                duel.slotsA2[0] = 60
                                duel.slotsA2[1] = 60
                            }
                            duel.setEffectState(0)
                            duel.setActiveEffect(-1)
                        }
                        // These resolveEffect calls run on Dispatchers.Default. The touch itself
                        // changes no dialog state for these ids.
                        if (duel.effectCardId == 435) {
                            (CoroutineScope(Dispatchers.Default)).launch {
                                duel.resolveEffect(435, 0)
                            }
                        }
                        if (duel.effectCardId == 437) {
                            (CoroutineScope(Dispatchers.Default)).launch {
                                duel.resolveEffect(437, 0)
                            }
                        }
                        if (duel.effectCardId == 541) {
                            (CoroutineScope(Dispatchers.Default)).launch {
                                duel.resolveEffect(541, 0)
                            }
                        }
                        if (duel.effectCardId == 543) {
                            (CoroutineScope(Dispatchers.Default)).launch {
                                duel.resolveEffect(543, 0)
                            }
                        }
                        if (duel.effectCardId == 545) {
                            (CoroutineScope(Dispatchers.Default)).launch {
                                duel.resolveEffect(545, 0)
                            }
                        }
                        if (duel.effectCardId == 547) {
                            (CoroutineScope(Dispatchers.Default)).launch {
                                duel.resolveEffect(547, 0)
                            }
                        }
                        if (duel.effectCardId == 549) {
                            (CoroutineScope(Dispatchers.Default)).launch {
                                duel.resolveEffect(549, 0)
                            }
                        }
                        if (duel.effectCardId == 553) {
                            (CoroutineScope(Dispatchers.Default)).launch {
                                duel.resolveEffect(553, 0)
                            }
                        }
                        if (duel.effectCardId == 555) {
                            (CoroutineScope(Dispatchers.Default)).launch {
                                duel.resolveEffect(555, 0)
                            }
                        }
                        if (duel.effectCardId == 608) {
                            (CoroutineScope(Dispatchers.Default)).launch {
                                duel.resolveEffect(608, 0)
                            }
                        }
                        if (duel.effectCardId == 374) {
                            duel.setEffectPanel(0)
                            duel.startBackgroundTask(1, "cartel")
                            duel.closeEffectDialog()
                            duel.chooseOption(0)
                            duel.setEffectState(0)
                            duel.setActiveEffect(-1)
                        }
                        if (duel.effectCardId == 375) {
                            duel.setEffectPanel(0)
                            duel.startBackgroundTask(1, "cartel")
                            duel.closeEffectDialog()
                            duel.chooseOption(0)
                            duel.setEffectState(0)
                            duel.setActiveEffect(-1)
                        }
                        // Cards 491–493 look in cardZones 1, while 527 and 528 look in cardZones
                        // 0. The first matching card index is moved, flagged in movedFlags and
                        // queued with code 54.
                        if (duel.effectCardId == 491 || duel.effectCardId == 492 || duel.effectCardId == 493) {
                            for (i in 0 until 60) {
                                if (duel.cardZones[i] == 1 && duel.cardIds[i].equals(duel.cardNames[duel.effectCardId])) {
                                    duel.moveCard(i, 0, 0)
                                    duel.movedFlags[i] = 1
                                    duel.getDuelFragment5().queueAction(54, i, 0, 0, 0, 7, i, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")
                                    break
                                }
                            }
                            duel.setEffectPanel(0)
                            duel.startBackgroundTask(1, "cartel")
                            duel.closeEffectDialog()
                            duel.finishEffect(duel.effectCardId)
                            // Once the card has moved, slotsA2[0] goes back to 60, the empty
                            // value.
                            duel.slotsA2[0] = 60
                            duel.setEffectState(0)
                        }
                        if (duel.effectCardId == 527 || duel.effectCardId == 528) {
                            for (i in 0 until 60) {
                                if (duel.cardZones[i] == 0 && duel.cardIds[i].equals(duel.cardNames[duel.effectCardId])) {
                                    duel.moveCard(i, 0, 0)
                                    duel.movedFlags[i] = 1
                                    duel.getDuelFragment5().queueAction(54, i, 0, 0, 0, 7, i, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")
                                    break
                                }
                            }
                            duel.setEffectPanel(0)
                            duel.startBackgroundTask(1, "cartel")
                            duel.closeEffectDialog()
                            duel.finishEffect(duel.effectCardId)
                            duel.slotsA2[0] = 60
                            duel.setEffectState(0)
                        }
                        // 1: card 503 is in the hand, 2: card 503 is on the field
                        var card503State = 0
                        for (i in 0 until 20) {
                            if (duel.zoneCards[i] < 60 && duel.zoneOwner[i] == 1 && duel.zoneActive[i] == 1
                                && duel.cardIds[duel.zoneCards[i]].equals(duel.cardNames[503]) && duel.cardZones[duel.zoneCards[i]] == 1) {
                                card503State = 1
                                break
                            }
                        }
                        // Kotlin binds && tighter than ||, so this scan accepts either of two
                        // cases. The first is an active card owned by 1, named cardNames[503],
                        // with cardZones 2 or 5. The second is an active card owned by 0 whose
                        // faceDownIds is that name, with faceDownZones 6 or 5. This scan runs
                        // after the first one, so state 2 overrides state 1 when both match.
                        for (i in 0 until 20) {
                            if (duel.zoneCards[i] < 60 && duel.zoneOwner[i] == 1 && duel.zoneActive[i] == 1
                                && duel.cardIds[duel.zoneCards[i]].equals(duel.cardNames[503])
                                && (duel.cardZones[duel.zoneCards[i]] == 2 || duel.cardZones[duel.zoneCards[i]] == 5) || duel.zoneCards[i]
                                < 60 && duel.zoneOwner[i] == 0 && duel.zoneActive[i] == 1
                                && duel.faceDownIds[duel.zoneCards[i]].equals(duel.cardNames[503])
                                && (duel.faceDownZones[duel.zoneCards[i]] == 6 || duel.faceDownZones[duel.zoneCards[i]] == 5)) {
                                card503State = 2
                                break
                            }
                        }
                        if (duel.effectCardId == 503 && card503State == 1) {
                            for (i in 0 until duel.cardIds.size) {
                                if (duel.cardIds[i] != null && !duel.cardIds[i].equals("") && duel.cardZones[i] == 1
                                    && duel.cardIds[i].equals(duel.cardNames[503])) {
                                    duel.moveCard(i, 0, 0)
                                    duel.movedFlags[i] = 1
                                    duel.getDuelFragment5().queueAction(54, i, 0, 0, 0, 7, i, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")
                                    break
                                }
                            }
                            duel.setEffectPanel(0)
                            duel.startBackgroundTask(1, "cartel")
                            duel.closeEffectDialog()
                            duel.finishEffect(duel.effectCardId)
                            duel.slotsA2[0] = 60
                            duel.setEffectState(0)
                        }
                        if (duel.effectCardId == 503 && card503State == 2) {
                            // slotsA2[1] counts the steps of this effect: 0 adds cardNames[500], 1
                            // adds cardNames[501], and 2 adds cardNames[502] and finishes the
                            // effect. After the third token the counter is 60, so later touches
                            // match none of the steps and add nothing.
                            if (duel.slotsA2[1] == 0) {
                                duel.addToken(0, duel.cardNames[500])
                                duel.slotsA2[1] = 1
                                duel.continueEffect(0)
                            } else if (duel.slotsA2[1] == 1) {
                                duel.addToken(0, duel.cardNames[501])
                                duel.slotsA2[1] = 2
                                duel.continueEffect(0)
                            } else if (duel.slotsA2[1] == 2) {
                                duel.addToken(0, duel.cardNames[502])
                                duel.slotsA2[1] = 60
                                duel.finishEffect(duel.effectCardId)
                                duel.slotsA2[0] = 60
                            }
                            duel.setEffectPanel(0)
                            duel.startBackgroundTask(1, "cartel")
                            duel.closeEffectDialog()
                            duel.setEffectState(0)
                        }
                        // Effect 506 needs selectedOption 0 or 1. Option 0 moves the first card
                        // named cardNames[504] and option 1 the first named cardNames[505], both
                        // searched in cardZones 0 or 1. The effect then ends through cancelEffect.
                        if (duel.effectCardId == 506 && duel.selectedOption > -1) {
                            for (i in 0 until duel.cardIds.size) {
                                if (duel.cardIds[i] != null && !duel.cardIds[i].equals("")) {
                                    if (duel.selectedOption == 0 && (duel.cardZones[i] == 0 || duel.cardZones[i] == 1)) {
                                        println("entro carta duel!!.opcion 0")
                                        if (duel.cardIds[i].equals(duel.cardNames[504])) {
                                            println("entro carta 504")
                                            duel.moveCard(i, 0, 0)
                                            break
                                        }
                                    }
                                    if (duel.selectedOption == 1 && (duel.cardZones[i] == 0 || duel.cardZones[i] == 1)) {
                                        println("entro carta duel!!.opcion 1")
                                        if (duel.cardIds[i].equals(duel.cardNames[505])) {
                                            println("entro carta 505")
                                            duel.moveCard(i, 0, 0)
                                            duel.movedFlags[i] = 1
                                            duel.getDuelFragment5().queueAction(54, i, 0, 0, 0, 7, i, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")
                                            break
                                        }
                                    }
                                }
                            }
                            duel.setEffectPanel(0)
                            duel.startBackgroundTask(1, "cartel")
                            duel.closeEffectDialog()
                            duel.cancelEffect(duel.effectCardId)
                            duel.slotsA2[0] = 60
                            duel.setEffectState(0)
                        }
                        if (duel.effectCardId == 640 || duel.effectCardId == 641) {
                            for (i in 0 until 60) {
                                if (duel.cardZones[i] == 1 && duel.cardIds[i].equals(duel.cardNames[duel.effectCardId])) {
                                    duel.moveCard(i, 0, 0)
                                    break
                                }
                            }
                            duel.setEffectPanel(0)
                            duel.startBackgroundTask(1, "cartel")
                            duel.closeEffectDialog()
                            duel.finishEffect(duel.effectCardId)
                            duel.slotsA2[0] = 60
                            duel.setEffectState(0)
                        }
                        if (duel.effectCardId == 650) {
                            duel.setEffectPanel(0)
                            duel.startBackgroundTask(1, "cartel")
                            duel.closeEffectDialog()
                            duel.chooseOption(0)
                            duel.setEffectState(0)
                            duel.setActiveEffect(-1)
                        }
                        if (duel.effectCardId == 651) {
                            // Effects 651 and 652 move the card stored in slotsA2[0], end through
                            // cancelEffect, and clear the slot to 60.
                            duel.moveCard(duel.slotsA2[0], 0, 0)
                            duel.setEffectPanel(0)
                            duel.startBackgroundTask(1, "cartel")
                            duel.closeEffectDialog()
                            duel.cancelEffect(duel.effectCardId)
                            duel.slotsA2[0] = 60
                            duel.setEffectState(0)
                            duel.setActiveEffect(-1)
                        }
                        if (duel.effectCardId == 652) {
                            duel.moveCard(duel.slotsA2[0], 0, 0)
                            duel.setEffectPanel(0)
                            duel.startBackgroundTask(1, "cartel")
                            duel.closeEffectDialog()
                            duel.cancelEffect(duel.effectCardId)
                            duel.slotsA2[0] = 60
                            duel.setEffectState(0)
                            duel.setActiveEffect(-1)
                        }
                        if (duel.effectCardId != 589 || duel.effectCardId != 707 || duel.effectCardId != 708) {
                            duel.setActiveEffect(-1)
                        }
                    }
                    // Second option of the effect dialog
                    if ((isInRange(
                            (duel.screenWidth * 0.7 - duel.roundCount2 * 0.12).toInt(),
                            (duel.roundCount2 * 0.03 + duel.roundCount2 * 0.35).toInt(),
                            (duel.screenWidth * 0.7).toInt(),
                            (duel.screenWidth * 0.16 + (duel.roundCount2 * 0.03 + duel.roundCount2 * 0.35)).toInt()
                        ) && duel.coatType == 0) || (isInRange(
                            (duel.screenWidth * 0.4 - duel.roundCount2 * 0.2).toInt(),
                            (duel.roundCount2 * 0.025 + duel.roundCount2 * 0.35).toInt(),
                            (duel.screenWidth * 0.4).toInt(),
                            (duel.screenWidth * 0.07 + (duel.roundCount2 * 0.025 + duel.roundCount2 * 0.35)).toInt()
                        ) && duel.coatType == 1)
                    ) {
                        // The second option mirrors the first. Where the first passes 0 to
                        // moveCard, addToken and resolveEffect, this one passes 7; setSummonMode
                        // gets 7 instead of 0, and chooseOption gets 1 instead of 0. Its rectangle
                        // mixes both axes. With coatType 0, screenWidth 1080 and roundCount2 1920:
                        // left = 756 - 230.4 → 525, top = 57.6 + 672 → 729, right = 756, bottom =
                        // 172.8 + 729.6 → 902. toInt is applied once to each whole sum.
                        if (duel.effectCardId == 58) {
                            for (i in 0 until 15) {
                                if (duel.handFlags[i] == 0 && duel.handNames[i].equals(duel.playerCardList[duel.selectedPosition])) {
                                    duel.selectedHandIndex = i
                                    duel.setSummonMode(7)
                                    duel.setEffectPanel(0)
                                    duel.startBackgroundTask(1, "cartel")
                                    duel.closeEffectDialog()
                                    duel.counterS7 = 0
                                    duel.continueEffect(0)
                                    break
                                }
                            }
                        }
                        if (duel.effectCardId == 384) {
                            for (i in 0 until 15) {
                                if (duel.handFlags[i] == 0 && duel.handNames[i].equals(duel.playerCardList[duel.selectedPosition])) {
                                    duel.selectedHandIndex = i
                                    duel.setSummonMode(7)
                                    duel.setEffectPanel(0)
                                    duel.startBackgroundTask(1, "cartel")
                                    duel.closeEffectDialog()
                                    duel.counterS7 = 0
                                    duel.continueEffect(0)
                                    break
                                }
                            }
                        }
                        if (duel.effectCardId == 117) {
                            duel.setEffectPanel(0)
                            duel.startBackgroundTask(1, "cartel")
                            duel.closeEffectDialog()
                            duel.applyEffectRight()
                            duel.setEffectState(0)
                        }
                        if (duel.effectCardId == 589) {
                            duel.setEffectPanel(0)
                            duel.startBackgroundTask(1, "cartel")
                            duel.closeEffectDialog()
                            duel.applyEffectRight()
                            duel.setEffectState(0)
                        }
                        if (duel.effectCardId == 669 || duel.effectCardId == 670 || duel.effectCardId == 671 || duel.effectCardId == 672) {
                            for (i in 0 until 20) {
                                val zone = 19 - i
                                if (duel.zoneCards[zone] < 60 && duel.zoneActive[zone] == 1 && duel.zoneOwner[zone] == 1
                                    && duel.cardIds[duel.zoneCards[zone]] == duel.cardNames[duel.effectCardId]) {
                                    duel.moveCard(duel.zoneCards[zone], 7, 0)
                                    duel.movedFlags[duel.zoneCards[zone]] = 1
                                    duel.getDuelFragment5().queueAction(54, duel.zoneCards[zone], 0, 0, 0, 7, duel.zoneCards[zone], 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")
                                    break
                                }
                            }
                            duel.counterS7 = 0
                            duel.setEffectPanel(0)
                            duel.startBackgroundTask(1, "cartel")
                            duel.closeEffectDialog()
                            duel.finishEffect(duel.effectCardId)
                            duel.setEffectState(0)
                        }
                        if (duel.effectCardId == 673) {
                            for (i in 0 until 20) {
                                val zone = 19 - i
                                if (duel.zoneCards[zone] < 60 && duel.zoneActive[zone] == 1 && duel.zoneOwner[zone] == 1
                                    && duel.cardIds[duel.zoneCards[zone]] == duel.cardNames[duel.effectCardId]) {
                                    duel.moveCard(duel.zoneCards[zone], 7, 0)
                                    duel.movedFlags[duel.zoneCards[zone]] = 1
                                    duel.getDuelFragment5().queueAction(54, duel.zoneCards[zone], 0, 0, 0, 7, duel.zoneCards[zone], 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")
                                    break
                                }
                            }
                            duel.counterS7 = 0
                            duel.setEffectPanel(0)
                            duel.startBackgroundTask(1, "cartel")
                            duel.closeEffectDialog()
                            duel.finishEffect(duel.effectCardId)
                            duel.setEffectState(0)
                        }
                        if (duel.effectCardId == 675) {
                            if (duel.slotsA2[1] < 60) {
                                duel.moveCard(duel.slotsA2[1], 7, 0)
                            } else if (duel.slotsA2[0] < 60) {
                                duel.moveCard(duel.slotsA2[0], 7, 0)
                            }
                            duel.startBackgroundTask(1, "cartel")
                            duel.closeEffectDialog()
                            var dragonFound = 0
                            for (i in 0 until 60) {
                                if (duel.getCardDatabase().lookup(0, duel.cardIds[i]) == "Dragon" && duel.cardZones[i] == 1) {
                                    dragonFound = 1
                                    break
                                }
                            }
                            if (dragonFound != 0 && (duel.slotsA2[0] >= 60 || duel.slotsA2[1] >= 60)) {
                                if (dragonFound > 0) {
                                    duel.continueEffect(0)
                                }
                            } else {
                                duel.cancelEffect(duel.effectCardId)
                                duel.slotsA2[0] = 60
                                duel.slotsA2[1] = 60
                            }
                            duel.setEffectState(0)
                            duel.setActiveEffect(-1)
                        }
                        if (duel.effectCardId == 435) {
                            (CoroutineScope(Dispatchers.Default)).launch {
                                duel.resolveEffect(435, 7)
                            }
                        }
                        if (duel.effectCardId == 437) {
                            (CoroutineScope(Dispatchers.Default)).launch {
                                duel.resolveEffect(437, 7)
                            }
                        }
                        if (duel.effectCardId == 541) {
                            (CoroutineScope(Dispatchers.Default)).launch {
                                duel.resolveEffect(541, 7)
                            }
                        }
                        if (duel.effectCardId == 543) {
                            (CoroutineScope(Dispatchers.Default)).launch {
                                duel.resolveEffect(543, 7)
                            }
                        }
                        if (duel.effectCardId == 545) {
                            (CoroutineScope(Dispatchers.Default)).launch {
                                duel.resolveEffect(545, 7)
                            }
                        }
                        if (duel.effectCardId == 547) {
                            (CoroutineScope(Dispatchers.Default)).launch {
                                duel.resolveEffect(547, 7)
                            }
                        }
                        if (duel.effectCardId == 549) {
                            (CoroutineScope(Dispatchers.Default)).launch {
                                duel.resolveEffect(549, 7)
                            }
                        }
                        if (duel.effectCardId == 553) {
                            (CoroutineScope(Dispatchers.Default)).launch {
                                duel.resolveEffect(553, 7)
                            }
                        }
                        if (duel.effectCardId == 555) {
                            (CoroutineScope(Dispatchers.Default)).launch {
                                duel.resolveEffect(555, 7)
                            }
                        }
                        if (duel.effectCardId == 608) {
                            (CoroutineScope(Dispatchers.Default)).launch {
                                duel.resolveEffect(608, 7)
                            }
                        }
                        if (duel.effectCardId == 374) {
                            duel.setEffectPanel(0)
                            duel.startBackgroundTask(1, "cartel")
                            duel.closeEffectDialog()
                            duel.chooseOption(1)
                            duel.setEffectState(0)
                            duel.setActiveEffect(-1)
                        }
                        if (duel.effectCardId == 375) {
                            duel.setEffectPanel(0)
                            duel.startBackgroundTask(1, "cartel")
                            duel.closeEffectDialog()
                            duel.chooseOption(1)
                            duel.setEffectState(0)
                            duel.setActiveEffect(-1)
                        }
                        if (duel.effectCardId == 491 || duel.effectCardId == 492 || duel.effectCardId == 493) {
                            for (i in 0 until 60) {
                                if (duel.cardZones[i] == 1 && duel.cardIds[i].equals(duel.cardNames[duel.effectCardId])) {
                                    duel.moveCard(i, 7, 0)
                                    duel.movedFlags[i] = 1
                                    duel.getDuelFragment5().queueAction(54, i, 0, 0, 0, 7, i, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")
                                    break
                                }
                            }
                            duel.setEffectPanel(0)
                            duel.startBackgroundTask(1, "cartel")
                            duel.closeEffectDialog()
                            duel.finishEffect(duel.effectCardId)
                            duel.slotsA2[0] = 60
                            duel.setEffectState(0)
                        }
                        if (duel.effectCardId == 527 || duel.effectCardId == 528) {
                            for (i in 0 until 60) {
                                if (duel.cardZones[i] == 0 && duel.cardIds[i].equals(duel.cardNames[duel.effectCardId])) {
                                    duel.moveCard(i, 7, 0)
                                    duel.movedFlags[i] = 1
                                    duel.getDuelFragment5().queueAction(54, i, 0, 0, 0, 7, i, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")
                                    break
                                }
                            }
                            duel.setEffectPanel(0)
                            duel.startBackgroundTask(1, "cartel")
                            duel.closeEffectDialog()
                            duel.finishEffect(duel.effectCardId)
                            duel.slotsA2[0] = 60
                            duel.setEffectState(0)
                        }
                        // 1: card 503 is in the hand, 2: card 503 is on the field
                        var card503State = 0
                        for (i in 0 until 20) {
                            if (duel.zoneCards[i] < 60 && duel.zoneOwner[i] == 1 && duel.zoneActive[i] == 1
                                && duel.cardIds[duel.zoneCards[i]].equals(duel.cardNames[503]) && duel.cardZones[duel.zoneCards[i]] == 1) {
                                card503State = 1
                                break
                            }
                        }
                        for (i in 0 until 20) {
                            if (duel.zoneCards[i] < 60 && duel.zoneOwner[i] == 1 && duel.zoneActive[i] == 1
                                && duel.cardIds[duel.zoneCards[i]].equals(duel.cardNames[503])
                                && (duel.cardZones[duel.zoneCards[i]] == 2 || duel.cardZones[duel.zoneCards[i]] == 5) || duel.zoneCards[i]
                                < 60 && duel.zoneOwner[i] == 0 && duel.zoneActive[i] == 1
                                && duel.faceDownIds[duel.zoneCards[i]].equals(duel.cardNames[503])
                                && (duel.faceDownZones[duel.zoneCards[i]] == 6 || duel.faceDownZones[duel.zoneCards[i]] == 5)) {
                                card503State = 2
                                break
                            }
                        }
                        if (duel.effectCardId == 503 && card503State == 1) {
                            for (i in 0 until duel.cardIds.size) {
                                if (duel.cardIds[i] != null && !duel.cardIds[i].equals("") && duel.cardZones[i] == 1
                                    && duel.cardIds[i].equals(duel.cardNames[503])) {
                                    duel.moveCard(i, 7, 0)
                                    duel.movedFlags[i] = 1
                                    duel.getDuelFragment5().queueAction(54, i, 0, 0, 0, 7, i, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")
                                    break
                                }
                            }
                            duel.setEffectPanel(0)
                            duel.startBackgroundTask(1, "cartel")
                            duel.closeEffectDialog()
                            duel.finishEffect(duel.effectCardId)
                            duel.slotsA2[0] = 60
                            duel.setEffectState(0)
                        }
                        if (duel.effectCardId == 503 && card503State == 2) {
                            if (duel.slotsA2[1] == 0) {
                                duel.addToken(7, duel.cardNames[500])
                                duel.slotsA2[1] = 1
                                duel.continueEffect(0)
                            } else if (duel.slotsA2[1] == 1) {
                                duel.addToken(7, duel.cardNames[501])
                                duel.slotsA2[1] = 2
                                duel.continueEffect(0)
                            } else if (duel.slotsA2[1] == 2) {
                                duel.addToken(7, duel.cardNames[502])
                                duel.slotsA2[1] = 60
                                duel.finishEffect(duel.effectCardId)
                                duel.slotsA2[0] = 60
                            }
                            duel.setEffectPanel(0)
                            duel.startBackgroundTask(1, "cartel")
                            duel.closeEffectDialog()
                            duel.setEffectState(0)
                        }
                        if (duel.effectCardId == 506 && duel.selectedOption > -1) {
                            for (i in 0 until duel.cardIds.size) {
                                if (duel.cardIds[i] != null && !duel.cardIds[i].equals("")) {
                                    if (duel.selectedOption == 0 && (duel.cardZones[i] == 0 || duel.cardZones[i] == 1)) {
                                        println("entro carta duel!!.opcion 0")
                                        if (duel.cardIds[i].equals(duel.cardNames[504])) {
                                            println("entro carta 504")
                                            duel.moveCard(i, 7, 0)
                                            break
                                        }
                                    }
                                    if (duel.selectedOption == 1 && (duel.cardZones[i] == 0 || duel.cardZones[i] == 1)) {
                                        println("entro carta duel!!.opcion 1")
                                        if (duel.cardIds[i].equals(duel.cardNames[505])) {
                                            println("entro carta 505")
                                            duel.moveCard(i, 7, 0)
                                            duel.movedFlags[i] = 1
                                            duel.getDuelFragment5().queueAction(54, i, 0, 0, 0, 7, i, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")
                                            break
                                        }
                                    }
                                }
                            }
                            duel.setEffectPanel(0)
                            duel.startBackgroundTask(1, "cartel")
                            duel.closeEffectDialog()
                            duel.cancelEffect(duel.effectCardId)
                            duel.slotsA2[0] = 60
                            duel.setEffectState(0)
                        }
                        if (duel.effectCardId == 640 || duel.effectCardId == 641) {
                            for (i in 0 until 60) {
                                if (duel.cardZones[i] == 1 && duel.cardIds[i].equals(duel.cardNames[duel.effectCardId])) {
                                    duel.moveCard(i, 7, 0)
                                    break
                                }
                            }
                            duel.setEffectPanel(0)
                            duel.startBackgroundTask(1, "cartel")
                            duel.closeEffectDialog()
                            duel.finishEffect(duel.effectCardId)
                            duel.slotsA2[0] = 60
                            duel.setEffectState(0)
                        }
                        if (duel.effectCardId == 650) {
                            duel.setEffectPanel(0)
                            duel.startBackgroundTask(1, "cartel")
                            duel.closeEffectDialog()
                            duel.chooseOption(1)
                            duel.setEffectState(0)
                            duel.setActiveEffect(-1)
                        }
                        if (duel.effectCardId == 707) {
                            duel.setEffectPanel(0)
                            duel.startBackgroundTask(1, "cartel")
                            duel.closeEffectDialog()
                            duel.chooseOption(1)
                            duel.setEffectState(0)
                            duel.setActiveEffect(-1)
                        }
                        if (duel.effectCardId == 708) {
                            duel.setEffectPanel(0)
                            duel.startBackgroundTask(1, "cartel")
                            duel.closeEffectDialog()
                            duel.chooseOption(1)
                            duel.setEffectState(0)
                            duel.setActiveEffect(-1)
                        }
                        if (duel.effectCardId == 651) {
                            duel.moveCard(duel.slotsA2[0], 7, 0)
                            duel.setEffectPanel(0)
                            duel.startBackgroundTask(1, "cartel")
                            duel.closeEffectDialog()
                            duel.cancelEffect(duel.effectCardId)
                            duel.slotsA2[0] = 60
                            duel.setEffectState(0)
                            duel.setActiveEffect(-1)
                        }
                        if (duel.effectCardId == 652) {
                            duel.moveCard(duel.slotsA2[0], 7, 0)
                            duel.setEffectPanel(0)
                            duel.startBackgroundTask(1, "cartel")
                            duel.closeEffectDialog()
                            duel.cancelEffect(duel.effectCardId)
                            duel.slotsA2[0] = 60
                            duel.setEffectState(0)
                            duel.setActiveEffect(-1)
                        }
                        // After the second option, every effect except 450 and 588 clears the
                        // active effect.
                        if (duel.effectCardId != 450 && duel.effectCardId != 588) {
                            duel.setActiveEffect(-1)
                        }
                    }
                    // Cancel button of the effect dialog
                    if (((isInRange(
                            (duel.screenWidth * 0.35).toInt(), (duel.roundCount2 * 0.55).toInt(),
                            (duel.screenWidth * 0.65).toInt(), (duel.roundCount2 * 0.625).toInt()
                        ) && duel.coatType == 0) || (isInRange(
                            (duel.screenWidth * 0.25).toInt(), (duel.roundCount2 * 0.575).toInt(),
                            (duel.screenWidth * 0.45).toInt(), (duel.roundCount2 * 0.65).toInt()
                        ) && duel.coatType == 1)) && duel.effectCardId != 374 && duel.effectCardId != 375 && duel.effectCardId != 503
                        && duel.effectCardId != 506 && duel.effectCardId != 527 && duel.effectCardId != 528 && duel.effectCardId != 491
                        && duel.effectCardId != 492 && duel.effectCardId != 493 && duel.effectCardId != 435 && duel.effectCardId != 437
                        && duel.effectCardId != 541 && duel.effectCardId != 543 && duel.effectCardId != 545 && duel.effectCardId != 547
                        && duel.effectCardId != 549 && duel.effectCardId != 553 && duel.effectCardId != 555 && duel.effectCardId != 608
                        && duel.effectCardId != 640 && duel.effectCardId != 641 && duel.effectCardId != 650 && duel.effectCardId != 651
                        && duel.effectCardId != 652 && duel.effectCardId != 675 && duel.effectCardId != 707 && duel.effectCardId != 708
                    ) {
                        // The cancel button is not offered for the listed ids, so those effects
                        // leave the dialog only through one of the options.
                        duel.setActiveEffect(-1)
                        duel.setEffectPanel(0)
                    }
                }
                // With roundCount 2 and no effect, only the side switch and the back area respond.
                // The switch works only at turnStage 0 or 4.
                if (duel.roundCount == 2 && duel.effectCardId == 0) {
                    val switchLeft: Double
                    val switchRight: Double
                    if (duel.coatType == 1) {
                        switchLeft = 0.3825
                        switchRight = 0.6225
                    } else {
                        switchRight = 0.99
                        switchLeft = 0.5
                    }
                    if (isInRange(
                            (duel.screenWidth * switchLeft).toInt(), (duel.roundCount2 * 0.1).toInt(),
                            (duel.screenWidth * switchRight).toInt(), (duel.roundCount2 * 0.2).toInt()
                        ) && (duel.turnStage == 0 || duel.turnStage == 4)
                    ) {
                        // Side 0 switches the active player to 1 and side 1 switches it to 0, each
                        // after resetting the turn counter and phaseCode.
                        if (duel.side == 0) {
                            duel.resetTurnCounter()
                            duel.phaseCode = 0
                            duel.setActivePlayer(1)
                        } else {
                            duel.resetTurnCounter()
                            duel.phaseCode = 0
                            duel.setActivePlayer(0)
                        }
                        // sendMove receives turnStage as its first argument, and 2 for side 0 or 0
                        // for side 1 as its second. side is read again after setActivePlayer, so
                        // if that call changes side, these lines see the new value.
                        if (duel.side == 0 && duel.turnStage == 0) duel.getDuelStore().sendMove(0, 2, "")
                        else if (duel.side == 1 && duel.turnStage == 0) duel.getDuelStore().sendMove(0, 0, "")

                        if (duel.side == 0 && duel.turnStage == 4) duel.getDuelStore().sendMove(4, 2, "")
                        else if (duel.side == 1 && duel.turnStage == 4) duel.getDuelStore().sendMove(4, 0, "")

                        duel.redraw(0, 0, 0)
                    }
                    // backRight is 0.2 of the width with coatType 1, and 0.3 otherwise.
                    val backRight = if (duel.coatType == 1) 0.2 else 0.3
                    // refreshState and considerReverting run 500 ms later on Dispatchers.Default.
                    if (isInRange(
                            (duel.screenWidth * 0.0).toInt(), (duel.roundCount2 * 0.0).toInt(),
                            (duel.screenWidth * backRight).toInt(), (duel.roundCount2 * 0.15).toInt()
                        )
                    ) {
                        (CoroutineScope(Dispatchers.Default)).launch {
                            delay(500)

                            duel.getDuelEngine().refreshState()
                            duel.considerReverting()
                        }
                    }
                }
                // During effect 117 with no pending choice, only the switch responds, and a hit
                // returns at once.
                if (duel.roundCount == 2 && duel.effectCardId == 117 && duel.pendingChoice == -1) {
                    val switchLeft: Double
                    val switchRight: Double
                    if (duel.coatType == 1) {
                        switchLeft = 0.25
                        switchRight = 0.49
                    } else {
                        switchRight = 0.99
                        switchLeft = 0.5
                    }
                    if (isInRange(
                            (duel.screenWidth * switchLeft).toInt(), (duel.roundCount2 * 0.1).toInt(),
                            (duel.screenWidth * switchRight).toInt(), (duel.roundCount2 * 0.2).toInt()
                        )
                    ) {
                        if (duel.side == 0) {
                            duel.resetTurnCounter()
                            duel.phaseCode = 0
                            duel.setActivePlayer(1)
                        } else {
                            duel.resetTurnCounter()
                            duel.phaseCode = 0
                            duel.setActivePlayer(0)
                        }
                        duel.redraw(0, 0, 0)
                        return
                    }
                }
            } else if (duel.pendingCount == 5) {
                // Closing this screen resets slotsA2 to -1, saves with saveGame(22) and then
                // saveGame(0), and sets battleCounter to 1. With reviewMode non-zero, countD7b is
                // zeroed and saved again before returning.
                if (isInRange(
                        0,
                        0,
                        (duel.screenWidth * 0.25).toInt(), (duel.roundCount2 * 0.12).toInt()
                    )
                ) {
                    duel.slotsA2[0] = -1
                    duel.slotsA2[1] = -1
                    duel.slotsA2[2] = -1
                    duel.screenId = 0
                    duel.counterR5 = 0
                    duel.slotsS5 = 0
                    duel.startBackgroundTask(1, "sele4")
                    duel.startBackgroundTask(1, "detallecarta")
                    duel.startBackgroundTask(1, "cartel")
                    duel.timeQ1 = 0
                    duel.resetBoard(0, 0)
                    duel.clearSelection()
                    duel.saveGame(22)
                    duel.saveGame(0)
                    duel.battleCounter = 1
                    if (duel.reviewMode != 0) {
                        duel.countD7b = 0
                        duel.saveGame(0)
                        return
                    }
                }
            } else if (duel.pendingCount == 6) {
                // Same paging as the first card list, except that the previous page needs no
                // activeSession.
                if (isInRange(
                        0,
                        (duel.roundCount2 * 0.35).toInt(),
                        (duel.screenWidth * 0.1).toInt(),
                        (duel.roundCount2 * 0.45).toInt()
                    ) && duel.getTurnIndex2() > 0
                ) {
                    duel.setSelectedIndex2(duel.getTurnIndex2() - 10)
                    duel.phaseCode = duel.getTurnIndex2()
                    duel.resetTurnCounter()
                    duel.showCardDetails()
                }
                if (isInRange(
                        (duel.screenWidth * 0.85).toInt(),
                        (duel.roundCount2 * 0.35).toInt(),
                        (duel.screenWidth * 0.95).toInt(),
                        (duel.roundCount2 * 0.45).toInt()
                    )
                ) {
                    var cr = 0
                    for (i in 0..duel.lista.size - 1) {
                        if (duel.lista[i].equals("") == false) cr = cr + 1
                    }
                    if (duel.getTurnIndex2() < cr - 10) {
                        duel.setSelectedIndex2(duel.getTurnIndex2() + 10)
                        duel.phaseCode = duel.getTurnIndex2()
                        duel.resetTurnCounter()
                        duel.showCardDetails()
                    }
                }
                if (duel.matchScore < (duel.roundCount2 * 0.4).toInt() && duel.matchScore >= (duel.roundCount2 * 0.2).toInt()) {
                    if (duel.maxMana < (duel.screenWidth * 0.25).toInt() && duel.maxMana >= (duel.screenWidth * 0.1).toInt() && duel.lista[duel.getTurnIndex2()].equals("") == false) {
                        duel.phaseCode = duel.getTurnIndex2()
                        duel.showCardDetails()
                    }
                    if (duel.maxMana < (duel.screenWidth * 0.4).toInt() && duel.maxMana >= (duel.screenWidth * 0.25).toInt() && duel.lista[duel.getTurnIndex2() + 1].equals("") == false) {
                        d_2.t(1, duel)
                    }
                    if (duel.maxMana < (duel.screenWidth * 0.55).toInt() && duel.maxMana >= (duel.screenWidth * 0.4).toInt() && duel.lista[duel.getTurnIndex2() + 2].equals("") == false) {
                        d_2.t(2, duel)
                    }
                    if (duel.maxMana < (duel.screenWidth * 0.7).toInt() && duel.maxMana >= (duel.screenWidth * 0.55).toInt() && duel.lista[duel.getTurnIndex2() + 3].equals("") == false) {
                        d_2.t(3, duel)
                    }
                    if (duel.maxMana < (duel.screenWidth * 0.85).toInt() && duel.maxMana >= (duel.screenWidth * 0.70).toInt() && duel.lista[duel.getTurnIndex2() + 4].equals("") == false) {
                        d_2.t(4, duel)
                    }
                }
                if (duel.matchScore < (duel.roundCount2 * 0.6).toInt() && duel.matchScore >= (duel.roundCount2 * 0.4).toInt()) {
                    if (duel.maxMana < (duel.screenWidth * 0.25).toInt() && duel.maxMana >= (duel.screenWidth * 0.1).toInt() && duel.lista[duel.getTurnIndex2() + 5].equals("") == false) {
                        d_2.t(5, duel)
                    }
                    if (duel.maxMana < (duel.screenWidth * 0.4).toInt() && duel.maxMana >= (duel.screenWidth * 0.25).toInt() && duel.lista[duel.getTurnIndex2() + 6].equals("") == false) {
                        d_2.t(6, duel)
                    }
                    if (duel.maxMana < (duel.screenWidth * 0.55).toInt() && duel.maxMana >= (duel.screenWidth * 0.4).toInt() && duel.lista[duel.getTurnIndex2() + 7].equals("") == false) {
                        d_2.t(7, duel)
                    }
                    if (duel.maxMana < (duel.screenWidth * 0.7).toInt() && duel.maxMana >= (duel.screenWidth * 0.55).toInt() && duel.lista[duel.getTurnIndex2() + 8].equals("") == false) {
                        d_2.t(8, duel)
                    }
                    if (duel.maxMana < (duel.screenWidth * 0.85).toInt() && duel.maxMana >= (duel.screenWidth * 0.70).toInt() && duel.lista[duel.getTurnIndex2() + 9].equals("") == false) {
                        d_2.t(9, duel)
                    }
                }
                if (isInRange(
                        (duel.screenWidth * 0.8).toInt(),
                        0,
                        duel.screenWidth, (duel.roundCount2 * 0.15).toInt()
                    )
                ) {
                    (CoroutineScope(Dispatchers.Default)).launch {
                        duel.setGuest(0)
                    }
                }
                if (isInRange(
                        (duel.screenWidth * 0.6).toInt(), (duel.roundCount2 * 0.0).toInt(),
                        (duel.screenWidth * 0.72).toInt(), (duel.roundCount2 * 0.12).toInt()
                    )
                ) {
                    duel.runOnUiThread(DialogActionRunnable(this, 4))
                    return
                }
            } else if (duel.pendingCount == 9) {
                if (isInRange(
                        0,
                        (duel.roundCount2 * 0.35).toInt(),
                        (duel.screenWidth * 0.1).toInt(),
                        (duel.roundCount2 * 0.45).toInt()
                    ) && duel.getTurnIndex2() > 0
                ) {
                    duel.setSelectedIndex2(duel.getTurnIndex2() - 10)
                    duel.phaseCode = duel.getTurnIndex2()
                    duel.resetTurnCounter()
                    duel.showCardDetails()
                }
                if (isInRange(
                        (duel.screenWidth * 0.85).toInt(),
                        (duel.roundCount2 * 0.35).toInt(),
                        (duel.screenWidth * 0.95).toInt(),
                        (duel.roundCount2 * 0.45).toInt()
                    )
                ) {
                    // Here cr is lista.size and includes empty entries. The cells below are
                    // bounded by cardListSize instead of lista contents.
                    var cr = 0
                    for (i in 0..duel.lista.size - 1) {
                        cr = cr + 1
                    }
                    if (duel.getTurnIndex2() < cr - 10) {
                        duel.setSelectedIndex2(duel.getTurnIndex2() + 10)
                        duel.phaseCode = duel.getTurnIndex2()
                        duel.resetTurnCounter()
                        duel.showCardDetails()
                    }
                }
                if (duel.matchScore < (duel.roundCount2 * 0.4).toInt() && duel.matchScore >= (duel.roundCount2 * 0.2).toInt()) {
                    // A cell acts when getTurnIndex2() plus its offset is below cardListSize.
                    // Example: with cardListSize 23 on page 20, offsets 0–2 respond and offsets
                    // 3–9 do nothing.
                    if (duel.maxMana < (duel.screenWidth * 0.25).toInt() && duel.maxMana >= (duel.screenWidth * 0.1).toInt() && duel.getTurnIndex2() < duel.cardListSize) {
                        duel.phaseCode = duel.getTurnIndex2()
                        duel.showCardDetails()
                    }
                    if (duel.maxMana < (duel.screenWidth * 0.4).toInt() && duel.maxMana >= (duel.screenWidth * 0.25).toInt() && duel.getTurnIndex2() + 1 < duel.cardListSize) {
                        d_2.t(1, duel)
                    }
                    if (duel.maxMana < (duel.screenWidth * 0.55).toInt() && duel.maxMana >= (duel.screenWidth * 0.4).toInt() && duel.getTurnIndex2() + 2 < duel.cardListSize) {
                        d_2.t(2, duel)
                    }
                    if (duel.maxMana < (duel.screenWidth * 0.7).toInt() && duel.maxMana >= (duel.screenWidth * 0.55).toInt() && duel.getTurnIndex2() + 3 < duel.cardListSize) {
                        d_2.t(3, duel)
                    }
                    if (duel.maxMana < (duel.screenWidth * 0.85).toInt() && duel.maxMana >= (duel.screenWidth * 0.7).toInt() && duel.getTurnIndex2() + 4 < duel.cardListSize) {
                        d_2.t(4, duel)
                    }
                }
                if (duel.matchScore < (duel.roundCount2 * 0.6).toInt() && duel.matchScore >= (duel.roundCount2 * 0.4).toInt()) {
                    if (duel.maxMana < (duel.screenWidth * 0.25).toInt() && duel.maxMana >= (duel.screenWidth * 0.1).toInt() && duel.getTurnIndex2() + 5 < duel.cardListSize) {
                        d_2.t(5, duel)
                    }
                    if (duel.maxMana < (duel.screenWidth * 0.4).toInt() && duel.maxMana >= (duel.screenWidth * 0.25).toInt() && duel.getTurnIndex2() + 6 < duel.cardListSize) {
                        d_2.t(6, duel)
                    }
                    if (duel.maxMana < (duel.screenWidth * 0.55).toInt() && duel.maxMana >= (duel.screenWidth * 0.4).toInt() && duel.getTurnIndex2() + 7 < duel.cardListSize) {
                        d_2.t(7, duel)
                    }
                    if (duel.maxMana < (duel.screenWidth * 0.7).toInt() && duel.maxMana >= (duel.screenWidth * 0.55).toInt() && duel.getTurnIndex2() + 8 < duel.cardListSize) {
                        d_2.t(8, duel)
                    }
                    if (duel.maxMana < (duel.screenWidth * 0.85).toInt() && duel.maxMana >= (duel.screenWidth * 0.7).toInt() && duel.getTurnIndex2() + 9 < duel.cardListSize) {
                        d_2.t(9, duel)
                    }
                }
                if (isInRange(
                        (duel.screenWidth * 0.44).toInt(), (duel.roundCount2 * 0.64).toInt(),
                        (duel.screenWidth * 0.56).toInt(), (duel.roundCount2 * 0.7).toInt()
                    )
                ) {
                    duel.getDuelData().closePanel(3)
                    duel.startBackgroundTask(1, "carteld")
                    duel.screenId = 0
                    duel.phaseCode = 0
                    duel.setSelectedIndex2(0)
                    duel.saveGame(0)
                    duel.getDuelFragment3().onScreenClosed()
                    return
                }
            } else if (duel.pendingCount == 10) {
                // This grid has no bound check, so all ten cells act whenever the touch falls
                // inside them.
                if (duel.matchScore < (duel.roundCount2 * 0.4).toInt() && duel.matchScore >= (duel.roundCount2 * 0.2).toInt()) {
                    if (duel.maxMana < (duel.screenWidth * .25).toInt() && duel.maxMana >= (duel.screenWidth * .10).toInt()) {
                        duel.phaseCode = duel.getTurnIndex2()
                        duel.showCardDetails()
                    }
                    if (duel.maxMana < (duel.screenWidth * .40).toInt() && duel.maxMana >= (duel.screenWidth * .25).toInt()) {
                        d_2.t(1, duel)
                    }
                    if (duel.maxMana < (duel.screenWidth * .55).toInt() && duel.maxMana >= (duel.screenWidth * .40).toInt()) {
                        d_2.t(2, duel)
                    }
                    if (duel.maxMana < (duel.screenWidth * .70).toInt() && duel.maxMana >= (duel.screenWidth * .55).toInt()) {
                        d_2.t(3, duel)
                    }
                    if (duel.maxMana < (duel.screenWidth * .85).toInt() && duel.maxMana >= (duel.screenWidth * .70).toInt()) {
                        d_2.t(4, duel)
                    }
                }
                if (duel.matchScore < (duel.roundCount2 * 0.6).toInt() && duel.matchScore >= (duel.roundCount2 * 0.4).toInt()) {
                    if (duel.maxMana < (duel.screenWidth * .25).toInt() && duel.maxMana >= (duel.screenWidth * .10).toInt()) {
                        d_2.t(5, duel)
                    }
                    if (duel.maxMana < (duel.screenWidth * .40).toInt() && duel.maxMana >= (duel.screenWidth * .25).toInt()) {
                        d_2.t(6, duel)
                    }
                    if (duel.maxMana < (duel.screenWidth * .55).toInt() && duel.maxMana >= (duel.screenWidth * .40).toInt()) {
                        d_2.t(7, duel)
                    }
                    if (duel.maxMana < (duel.screenWidth * .70).toInt() && duel.maxMana >= (duel.screenWidth * .55).toInt()) {
                        d_2.t(8, duel)
                    }
                    if (duel.maxMana < (duel.screenWidth * .85).toInt() && duel.maxMana >= (duel.screenWidth * .70).toInt()) {
                        d_2.t(9, duel)
                    }
                }

                if (isInRange(0,
                        0,
                        (duel.screenWidth * .120).toInt(), (duel.roundCount2 * .060).toInt()
                    )
                ) {
                    duel.getDuelData().closePanel(3)
                    duel.startBackgroundTask(1, "carteld")
                    duel.screenId = 0


                    duel.phaseCode = 0
                    duel.setSelectedIndex2(0)
                    duel.saveGame(0)
                    duel.getDuelFragment3().onScreenClosed()
                }
                // Buying the selected daily card.
                if (isInRange(
                        (duel.screenWidth * 0.400).toInt(), (duel.roundCount2 * 0.640).toInt(),
                        (duel.screenWidth * 0.600).toInt(), (duel.roundCount2 * 0.720).toInt()
                    )
                ) {
                    // dailyCards[selectedPosition] must be a valid index into zoneLevels and
                    // diamondValues. Only levels 0–2 can be raised; at 3 the "3 copies" message is
                    // shown.
                    if (duel.zoneLevels[duel.dailyCards[duel.selectedPosition]] < 3) {
                        // With enough diamonds, setSelectedIndex receives countD7 minus the card's
                        // diamondValues, and the card's level rises by one. For example, countD7 5
                        // and a cost of 3 pass 2, and level 1 becomes 2. With too few diamonds,
                        // the message is shown and nothing changes.
                        if (duel.countD7 >= duel.diamondValues[duel.dailyCards[duel.selectedPosition]]) {
                            duel.setSelectedIndex(duel.countD7 - duel.diamondValues[duel.dailyCards[duel.selectedPosition]])
                            duel.zoneLevels[duel.dailyCards[duel.selectedPosition]] = duel.zoneLevels[duel.dailyCards[duel.selectedPosition]] + 1
                            duel.saveGame(3)
                            duel.saveGame(0)
                            // The bought card index goes into slotsA2[0], with the other two slots
                            // set to -1, before saveGame(6).
                            duel.slotsA2[0] = duel.dailyCards[duel.selectedPosition]
                            duel.slotsA2[1] = -1
                            duel.slotsA2[2] = -1
                            duel.saveGame(6)
                            // adRequest may be null; the safe call skips j() in that case.
                            duel.adRequest?.j()
                            duel.startBackgroundTask(1, "carteld")

                            duel.screenId = 5
                            duel.saveGame(40)
                            duel.saveGame(41)
                            duel.battleCounter = 1
                            duel.syncDiamonds()
                            return
                        }
                        if (duel.getLanguage("Español") == "Español") {
                            d_2.y(duel, "No tienes Diamantes suficientes para ganar esta carta pero si activas los permisos de ubicacion precisa en BrivoLor ganaras 1 Diamante x dia !", duel)
                            return
                        }
                        if (duel.getLanguage("Español") == "Portugues") {
                            d_2.y(duel, "Você não tem Diamantes suficientes para ganhar esta carta, mas se ativar as permissões de localização precisa no BrivoLor, você ganhará 1 Diamante por dia !", duel)
                            return
                        }
                        d_2.y(duel, "You don't have enough Diamonds to win this card but if you activate precise location permissions in BrivoLor you will earn 1 Diamond per day !", duel)
                        return
                    }
                    if (duel.getLanguage("Español") == "Español") {
                        d_2.y(duel, "Ya tiene 3 copias de la misma carta !", duel)
                        return
                    }
                    if (duel.getLanguage("Español") == "Portugues") {
                        d_2.y(duel, "Você já tem 3 cópias do mesmo cartão !", duel)
                        return
                    }
                    d_2.y(duel, "You already have 3 copies of the same card !", duel)
                    return
                }
            } else if (duel.pendingCount == 7) {
                // This mode reuses the arrows of the pendingCount 2 list with the same bounds, but
                // the right arrow's band is taller here: y 0.35–0.55.
                if (isInRange(
                        0,
                        (duel.roundCount2 * 0.4).toInt(),
                        (duel.screenWidth * 0.2).toInt(), (duel.roundCount2 * 0.5).toInt()
                    ) && duel.selectedPosition > 0
                ) {
                    duel.phaseCode = duel.selectedPosition - 1
                }
                if ((isInRange(
                        (duel.screenWidth * 0.8).toInt(),
                        (duel.roundCount2 * 0.35).toInt(),
                        duel.screenWidth,
                        (duel.roundCount2 * 0.55).toInt()
                    ))
                    && ((duel.selectedPosition + 1 < 23 && duel.listMode == 0) || (duel.selectedPosition + 1 < 5 && duel.listMode == 1))
                ) {
                    duel.phaseCode = duel.selectedPosition + 1
                }

                // setGuest(1) runs on Dispatchers.Default, after handleTouch returns.
                if (isInRange(
                        (duel.screenWidth * 0.4).toInt(),
                        (duel.roundCount2 * 0.8).toInt(),
                        (duel.screenWidth * 0.6).toInt(),
                        duel.roundCount2
                    )
                ) {
                    (CoroutineScope(Dispatchers.Default)).launch {
                        duel.setGuest(1)
                    }
                }
                // Closing calls onScreenClosed before screenId returns to 0 and the state is
                // saved.
                if (isInRange(
                        0,
                        0,
                        (duel.screenWidth * 0.3).toInt(), (duel.roundCount2 * 0.15).toInt()
                    )
                ) {
                    duel.getDuelFragment3().onScreenClosed()
                    duel.screenId = 0
                    duel.phaseCode = 0
                    duel.saveGame(0)
                }
            }
        }
    }
}
