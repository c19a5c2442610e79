package app.permission

import com.brivolor.maallasia.BrivoLor
import kotlinx.coroutines.delay
import com.brivolor.maallasia.monsterReturnCoroutine
import kotlinx.coroutines.launch
import com.brivolor.maallasia.OpponentState
import com.brivolor.maallasia.PlayerState
import com.brivolor.maallasia.BingoCard
import com.brivolor.maallasia.GameState
import com.google.gson.Gson
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import com.brivolor.maallasia.GameClientPool
import com.brivolor.maallasia.InputHandler
import com.brivolor.maallasia.SaveData
import java.io.BufferedReader
import java.io.FileInputStream
import java.io.InputStreamReader
import com.google.android.material.shape.ComputerOpponent

/**
 * Controller for [BrivoLor]: runs single card-effect steps of the duel.
 */
class DuelController(
    @JvmField var duel: Any? = null,
) {
    /**
     * Runs only while counterL2 is 196 and slotsR5 is still 0. Every exit path sets slotsR5 to 1,
     * so the text appears once per entry into this state and stays until something else puts
     * slotsR5 back to 0. The deck-list branch asks for two trap/magic cards; the other branch only
     * asks for a monster on the field and restarts the game loop.
     */
    fun promptTrapMagicSelection() {
        val duel = duel as BrivoLor
        if (duel.counterL2==196 && duel.slotsR5 == 0) {

            // All four tests must hold for the deck list. For example, deaList [60, 60] with busy
            // 0 and pendingAction 0 opens the list, but deaList[0] = 5 or busy = 1 (set by the
            // sacrifice checks below) falls through to the field-monster prompt instead.
            if (duel.deaList[0]==60 && duel.deaList[1]==60 && duel.busy==0 && duel.pendingAction==0){
                // The language lookup is called with "Español" and its result compared with
                // "Español", then "Portugues"; any other result selects the English text. The same
                // three-way pattern is used by every prompt in this class, whichever lookup method
                // it calls.
                if (duel.currentLanguage("Español")=="Español") {
                    duel.setCardText("Eligue 2 cartas trampa/magica del deck!")
                }else if (duel.currentLanguage("Español")=="Portugues"){
                    duel.setCardText("Escolha 2 cartas de armadilha/mágica do baralho!")
                }else{
                    duel.setCardText("Select two trap/magic card from your deck")
                }
                // cardGroupIds is zeroed before asignarlista, then showCardDetails(0, 0, 0) and
                // startGameLoop follow in that order, the same sequence used by the deck and
                // graveyard list prompts below that set cardGroupIds.
                duel.cardGroupIds = 0
                duel.asignarlista()
                duel.showCardDetails(0,0,0)
                duel.startGameLoop()
            }else{
                if(duel.currentLanguage("Español")=="Español"){
                    duel.setCardText("Eligue un monstruo en tu campo!")
                    duel.startGameLoop()
                }else if(duel.currentLanguage("Español")=="Portugues"){
                    duel.setCardText("Escolha um monstro em seu campo!")
                    duel.startGameLoop()
                }else{
                    duel.setCardText("Select a monster in your field")
                    duel.startGameLoop()
                }

            }
            // Placed after both branches, so the one-shot guard closes whether the deck list or
            // the field prompt was shown.
            duel.slotsR5 = 1
        }
    }



    /**
     * Sacrifice gate for state 549 under the slotsR5 guard. deaList[0] is compared with 7, the
     * level sum named in the prompt text: below 7 the player is told to sacrifice and the loop
     * restarts, at 7 or more nextState is set to 548. Both outcomes close the guard by setting
     * slotsR5 to 1.
     */
    fun checkSacrificeLevelSeven() {
        val duel = duel as BrivoLor
        if (duel.counterL2 == 549 && duel.slotsR5 == 0) {
            // A deaList[0] of 60 is turned into 0 before the comparisons, so a fresh state is
            // treated as a sum of zero and shows the prompt, instead of passing the >= 7 test with
            // the value 60.
            if (duel.deaList[0] == 60) {
                duel.deaList[0] = 0
            }

            // The two checks do not overlap. A value below 7 shows the prompt, and 7 or more
            // advances nextState to 548.
            if (duel.deaList[0] < 7) {
                // busy is raised before the text. promptTrapMagicSelection requires busy == 0 for
                // its deck-list branch, so while this flag stays 1 that branch is not taken.
                duel.busy = 1
                if (duel.currentLanguage("Español") == "Español") {
                    duel.setCardText("Debes sacrificar monstruos de tu mano o campo y su suma de nivel debe ser de 7 o más!")
                    duel.startGameLoop()
                } else if (duel.currentLanguage("Español") == "Portugues") {
                    duel.setCardText("Você deve sacrificar monstros da sua mão ou campo e a soma dos níveis deles deve ser 7 ou mais!")
                    duel.startGameLoop()
                } else {
                    duel.setCardText("You must sacrifice monsters from your hand or field and their level sum must be 7 or more!")
                    duel.startGameLoop()
                }
                duel.slotsR5 = 1
            }

            if (duel.deaList[0] >= 7) {
                // Only the number is recorded here; this method calls no handler for 548 itself.
                duel.nextState = 548
                duel.slotsR5 = 1
            }
        }
    }

    /**
     * Question step for state 711 under the slotsR5 guard. pendingAction becomes 8 and the
     * question text is shown only while deaList[0] is 60. slotsR5 and startGameLoop run either
     * way, so with deaList[0] already filled the loop restarts with the old text left in place.
     */
    fun promptAddGreenGadget() {
        val duel = duel as BrivoLor
        if (duel.counterL2 == 711 && duel.slotsR5 == 0) {
            // Written before the deaList test, so pendingAction is 8 even on a call that shows no
            // text; promptTrapMagicSelection needs pendingAction 0 for its deck-list branch.
            duel.pendingAction=8
            if (duel.deaList[0]==60){
                if (duel.currentLanguage("Español")=="Español") {
                    duel.setCardText("Quieres añadir a Artilugio verde de tu deck a tu mano ?")
                }else if (duel.currentLanguage("Español")=="Portugues"){
                    duel.setCardText("Deseja adicionar o Gadget Verde do seu deck à sua mão ?")
                }else{
                    duel.setCardText("Do you want to add Green Gadget from your deck to your hand ?")
                }
            }
            duel.slotsR5 = 1
            duel.startGameLoop()}
    }

    /**
     * Timed effect for state 197. With no slot in slotsL4 (60 or more) it only resets the board.
     * Otherwise it subtracts the value aumento(slotsL4, 0, 0) returns from counterM4, waits 100
     * ms, reports that value with enviar code 19, clears the slot's atacar2 entry, empties slotsL4
     * and slotsM4, reports code 30 and resets state 197.
     */
    suspend fun runTimedEffect() {
        val duel = duel as BrivoLor
        if (duel.counterL2 != 197) return

        if (duel.slotsL4 >= 60) {
            duel.resetBoardState(197)
            return
        }
        // countC5 keeps the signed change and counterM4 receives it. Example: aumento returns
        // 1200, so countC5 is -1200 and a counterM4 of 8000 becomes 6800.
        duel.countC5 = -duel.aumento(duel.slotsL4, 0, 0)
        duel.counterM4 = duel.counterM4 + duel.countC5
        duel.launchTask()
        delay(100)
        // aumento is read again after the 100 ms wait for the figure sent with code 19 (fourteenth
        // argument); the thirteenth argument is 0 here, while the fixed boosts below pass 1.
        val previousAtk = duel.aumento(duel.slotsL4, 0, 0)
        duel.enviar(19, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, previousAtk, "", 0, 0, 0, "")
        // atacar2 is indexed by the slot, so it must be cleared while slotsL4 still holds the old
        // slot number, before the next line overwrites it with 60.
        duel.atacar2[duel.slotsL4] = 0
        duel.slotsL4 = 60
        duel.slotsM4 = 60
        // Code 30 with all zero arguments follows the clearing of slotsL4 and slotsM4;
        // runSlowEffect below does not clear those slots and sends no code 30.
        duel.enviar(30, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")
        duel.resetBoardState(197)
    }
    /**
     * Fixed cost for state 55: countC5 is -500 and counterM4 drops by 500, for example from 8000
     * to 7500, before launchTask. After the 100 ms wait, activeSlot 10 and resetFlag 0 are set
     * before the code-20 report that carries 500, and resetBoardState(55) closes the state.
     */
    suspend fun runLifeCostEffect() {
        val duel = duel as BrivoLor
        if (duel.counterL2 != 55) return
        duel.countC5 = -500
        duel.counterM4 = duel.counterM4 - 500
        duel.launchTask()
        delay(100)
        duel.activeSlot = 10
        duel.resetFlag = 0
        duel.enviar(20, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 500, "", 0, 0, 0, "")
        duel.resetBoardState(55)
    }

    /**
     * Same shape as promptAddGreenGadget for state 713: pendingAction 8 is always set, the
     * question about the deck or graveyard appears only while deaList[0] is 60, and slotsR5 plus
     * startGameLoop run on every first call.
     */
    fun promptAddBusterBlader() {
        val duel = duel as BrivoLor
        if (duel.counterL2 == 713 && duel.slotsR5 == 0) {
            duel.pendingAction=8
            if (duel.deaList[0]==60){
                if (duel.currentLanguage("Español")=="Español") {
                    duel.setCardText("Añades a Buster Blader de tu deck o cementerio a tu mano ?")
                }else if (duel.currentLanguage("Español")=="Portugues"){
                    duel.setCardText("Você adiciona Blader Notável do seu deck ou cemitério à sua mão ?")
                }else{
                    duel.setCardText("Do you add Buster Blader from your deck or Graveyard to your hand ?")
                }
            }
            duel.slotsR5 = 1
            duel.startGameLoop()}
    }

    /**
     * Slow effect for state 202. With slotsL4 at 60 or more it only resets. Otherwise the value
     * aumento(slotsL4, 0, 0) returns is stored in countD5 and added to threshold, then the method
     * waits 3000 ms, a much longer pause than the other point handlers, before reporting the value
     * with code 19 and flag 1.
     */
    suspend fun runSlowEffect() {
        val duel = duel as BrivoLor
        if (duel.counterL2 != 202) return
        if (duel.slotsL4 >= 60) {
            duel.resetBoardState(202)
            return
        }
        // Example: aumento returns 500 and threshold is 3000, so countD5 becomes 500 and threshold
        // 3500. The slot itself is left in slotsL4, unlike runTimedEffect.
        duel.countD5 = duel.aumento(duel.slotsL4, 0, 0)
        duel.threshold = duel.threshold + duel.countD5

        duel.launchTask()
        delay(3000)

        // Read again after the 3000 ms wait, so the reported figure is whatever aumento returns at
        // that moment.
        val previousDef = duel.aumento(duel.slotsL4, 0, 0)
        duel.enviar(19, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, previousDef, "", 0, 0, 0, "")
        duel.resetBoardState(202)
    }

    /**
     * Same gate as checkSacrificeLevelSeven with 6 as the limit and 552 as the next state.
     * Example: deaList[0] of 4 shows the prompt and sets busy, while 6 or 9 only records nextState
     * 552; both paths set slotsR5 to 1.
     */
    fun checkSacrificeLevelSix() {
        val duel = duel as BrivoLor
        if (duel.counterL2 == 553 && duel.slotsR5 == 0) {
            // The 60-to-0 step again makes an untouched deaList[0] count as a sum of zero.
            if (duel.deaList[0] == 60) {
                duel.deaList[0] = 0
            }

            // As in the level-seven check, the checks do not overlap: below 6 shows the prompt,
            // and 6 or more sets nextState to 552.
            if (duel.deaList[0] < 6) {
                duel.busy = 1
                if (duel.currentLanguage("Español") == "Español") {
                    duel.setCardText("Debes sacrificar monstruos de tu mano o campo y su suma de nivel debe ser de 6 o más!")
                    duel.startGameLoop()
                } else if (duel.currentLanguage("Español") == "Portugues") {
                    duel.setCardText("Você deve sacrificar monstros da sua mão ou campo e a soma dos níveis deles deve ser 6 ou mais!")
                    duel.startGameLoop()
                } else {
                    duel.setCardText("You must sacrifice monsters from your hand or field and their level sum must be 6 or more!")
                    duel.startGameLoop()
                }
                duel.slotsR5 = 1
            }

            if (duel.deaList[0] >= 6) {
                duel.nextState = 552
                duel.slotsR5 = 1
            }
        }
    }

    /**
     * List prompt for state 720. slotsR5 is closed before anything else, then the localized text
     * is set and the deck list is opened with cardGroupIds 0, asignarlista, showCardDetails(0, 0,
     * 0) and startGameLoop.
     */
    fun promptSelectMonsterFromDeck() {
        val duel = duel as BrivoLor
        if (duel.counterL2 == 720 && duel.slotsR5 == 0) {
            duel.slotsR5 = 1
            if (duel.currentLanguage("Español") == "Español") {
                duel.setCardText("Seleciona un mounstro de tu Deck !")
            } else if (duel.currentLanguage("Español") == "Portugues") {
                duel.setCardText("Selecione um monstro do seu Deck !")
            } else {
                duel.setCardText("Select a monster from your Deck !")
            }
            duel.cardGroupIds = 0
            duel.asignarlista()
            duel.showCardDetails(0, 0, 0)
            duel.startGameLoop()
        }
    }

    /**
     * Text-only prompt for state 206 under the slotsR5 guard; no list is opened and the game loop
     * is not restarted.
     */
    fun promptSelectFaceUpMonster() {
        val duel = duel as BrivoLor
        if (duel.counterL2 == 206 && duel.slotsR5 == 0) {
            if (duel.currentLanguage("Español") == "Español") {
                duel.setCardText("Seleciona 1 monstruo boca arriba")
            } else if (duel.currentLanguage("Español") == "Portugues") {
                duel.setCardText("Selecione 1 monstro virado para cima")
            } else {
                duel.setCardText("Select a monster face up")
            }
            duel.slotsR5 = 1
            // cardSetArray[0] is reset to 60, the empty-entry value, on the same first call that
            // shows the text.
            duel.cardSetArray[0] = 60
        }
    }

    /**
     * Identical to checkSacrificeLevelSeven except that it acts in state 555 and records 554 as
     * the next state.
     */
    fun checkSacrificeLevelSevenOption() {
        val duel = duel as BrivoLor
        if (duel.counterL2 == 555 && duel.slotsR5 == 0) {
            if (duel.deaList[0] == 60) {
                duel.deaList[0] = 0
            }

            // The checks do not overlap: below 7 shows the prompt, and 7 or more moves to state 554.
            if (duel.deaList[0] < 7) {
                duel.busy = 1
                if (duel.currentLanguage("Español") == "Español") {
                    duel.setCardText("Debes sacrificar monstruos de tu mano o campo y su suma de nivel debe ser de 7 o más!")
                    duel.startGameLoop()
                } else if (duel.currentLanguage("Español") == "Portugues") {
                    duel.setCardText("Você deve sacrificar monstros da sua mão ou campo e a soma dos níveis deles deve ser 7 ou mais!")
                    duel.startGameLoop()
                } else {
                    duel.setCardText("You must sacrifice monsters from your hand or field and their level sum must be 7 or more!")
                    duel.startGameLoop()
                }
                duel.slotsR5 = 1
            }

            if (duel.deaList[0] >= 7) {
                duel.nextState = 554
                duel.slotsR5 = 1
            }
        }
    }

    /**
     * Same as promptSelectMonsterFromDeck, for state 721.
     */
    fun promptSelectMonsterFromDeckAlt() {
        val duel = duel as BrivoLor
        if (duel.counterL2 == 721 && duel.slotsR5 == 0) {
            duel.slotsR5 = 1
            if (duel.currentLanguage("Español") == "Español") {
                duel.setCardText("Seleciona un mounstro de tu Deck !")
            } else if (duel.currentLanguage("Español") == "Portugues") {
                duel.setCardText("Selecione um monstro do seu Deck !")
            } else {
                duel.setCardText("Select a monster from your Deck !")
            }
            duel.cardGroupIds = 0
            duel.asignarlista()
            duel.showCardDetails(0, 0, 0)
            duel.startGameLoop()
        }
    }

    /**
     * Fixed boost for state 558: countD5 holds 1000 and threshold grows by 1000, for example 2500
     * to 3500. After launchTask and a 100 ms wait, activeSlot 11 and resetFlag 0 are set before
     * the code-19 report with 1 in the thirteenth argument and 1000 in the fourteenth.
     */
    suspend fun runLargeBoostEffect() {
        val duel = duel as BrivoLor
        if (duel.counterL2 != 558) return

        duel.countD5 = 1000
        duel.threshold = duel.threshold + 1000

        duel.launchTask()
        delay(100)
        // activeSlot 11 is used here and by the other threshold boosts; the point-cost handlers in
        // this class set 10 instead.
        duel.activeSlot = 11
        duel.resetFlag = 0
        duel.enviar(19, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 1000, "", 0, 0, 0, "")
        duel.resetBoardState(558)
    }

    /**
     * Same steps as runLargeBoostEffect for state 98 with 600: threshold 2500 becomes 3100 and the
     * report carries 600.
     */
    suspend fun runBoostEffect() {
        val duel = duel as BrivoLor
        if (duel.counterL2 != 98) return

        duel.countD5 = 600
        duel.threshold = duel.threshold + 600

        duel.launchTask()
        delay(100)
        duel.activeSlot = 11
        duel.resetFlag = 0
        duel.enviar(19, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 600, "", 0, 0, 0, "")
        duel.resetBoardState(98)
    }

    /**
     * Same as promptSelectFaceUpMonster, for state 207.
     */
    fun promptSelectFaceUpMonsterAlt() {
        val duel = duel as BrivoLor
        if (duel.counterL2 == 207 && duel.slotsR5 == 0) {
            if (duel.currentLanguage("Español") == "Español") {
                duel.setCardText("Seleciona 1 monstruo boca arriba")
            } else if (duel.currentLanguage("Español") == "Portugues") {
                duel.setCardText("Selecione 1 monstro virado para cima")
            } else {
                duel.setCardText("Select a monster face up")
            }
            duel.slotsR5 = 1
            duel.cardSetArray[0] = 60
        }
    }

    /**
     * Every handler checks currentEffect first and does nothing for other values. duel must hold a
     * BrivoLor before any handler runs.
     */


    suspend fun handleEffect559() {

        // Throws if duel is null or not a BrivoLor. Every handler in this class casts the same way.
        val duel: BrivoLor = duel as BrivoLor

        // Effect 559. The else branch at the end returns for any other value, so
        // resetBoardState(559) and the dialog's proceed call below run only after this block has
        // finished.
        if (duel.currentEffect == 559) {

            var monsters2 = 0

            val xSize2 = duel.getPpla().size

            //counts the cards in place 3 named like card 258
            for (k in 0 until xSize2) {
                if (duel.getPpla()[k]==3 && duel.getPlayerFlags()[k]==0) {
                    if (duel.getPlayerNames()[k] == duel.getCardNames()[258]) {
                        monsters2++
                    }
                }
            }

            // Counts the cards moved out of place 1 by the first loop; the second loop uses it as
            // the number of cards to move back, counting down to zero.
            var contRuiDepa =	0

            //moves every card in place 1 to place 0 and frees a hand slot for each
            for (k in 0 until 60) {
                if (duel.getPlayerNames()[k]!="" && duel.getPpla()[k]==1) {

                    duel.getPpla()[k]=0

                    // One hand slot is cleared per moved card: the first hand entry holding a
                    // value above -1 is set to -1 and its handCards entry to 1, found by scanning
                    // rather than by looking up card k.
                    for (m in 0 until 60) {
                        if (duel.getHand()[m]>-1) {
                            duel.getHand()[m]=-1
                            duel.getHandCards()[m]=1
                            break
                        }
                    }

                    // Each moved card waits 800 ms before activeSlot 2, resetFlag 0 and its
                    // code-22 report, so four moved cards add 3.2 s before the shuffle.
                    delay(800)

                    duel.activeSlot = 2
                    duel.resetFlag = 0
                    contRuiDepa++

                    duel.enviar(22, k, 0, 0, 7, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 1, 0, 0, "")
                }
            }
            // shuffleCards(1) runs after every card is back in place 0 and before the 2600 ms
            // pause, so the draw-back loop below scans the state shuffleCards leaves.
            duel.shuffleCards(1)

            delay(2600)

            //moves cards from place 0 back to place 1, as many as were moved out
            for (k in 0 until 60) {
                if (contRuiDepa > 0 && duel.getPlayerNames()[k] !="" && duel.getPpla()[k]==0) {

                    duel.getPpla()[k]=1

                    for (m in 0 until 60) {
                        // Each card drawn back takes the first hand slot with a negative value,
                        // which receives its card index k, and handCards for that slot becomes 1.
                        if (duel.getHand()[m]<0) {
                            duel.getHand()[m]=k
                            duel.getHandCards()[m]=1
                            break
                        }
                    }

                    delay(800)

                    duel.activeSlot = 2
                    duel.resetFlag = 0
                    contRuiDepa--
                    duel.enviar(22, k, 1, 0, 7, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 1, 0, 0, "")
                    // Stops the scan as soon as the last moved card has been replaced, so cards
                    // later in index order stay in place 0.
                    if (contRuiDepa==0) {break}
                }
            }

        } else {return}

        // Runs after the draw-back for 559 only; proceed on gameDuelDialog is called 2000 ms after
        // the reset.
        duel.resetBoardState(559)
        delay(2000)
        duel.gameDuelDialog.proceed()

    }


    /**
     * Effect 99. pointsDelta holds -600 and playerPoints drops by 600, for example 4000 to 3400.
     * After launchTask and 100 ms, activeSlot 10 and resetFlag 0 are set, code 20 reports 600, and
     * resetBoardState(99) runs only on this path because of the else-return.
     */
    suspend fun handleEffect99() {

        val duel: BrivoLor = duel as BrivoLor

        if (duel.currentEffect == 99) {

            duel.pointsDelta = -600
            duel.playerPoints = duel.playerPoints - 600

            duel.launchTask()

            delay(100)

            duel.activeSlot = 10
            duel.resetFlag = 0
            duel.enviar(20, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 600, "", 0, 0, 0, "")

        } else {return}

        duel.resetBoardState(99)

    }


    /**
     * Effect 257 only calls endAttackPhase(257); no reset or report happens here.
     */
    fun handleEffect257() {

        val duel: BrivoLor = duel as BrivoLor

        if (duel.currentEffect == 257) {
            duel.endAttackPhase(257)
        }

    }


    /**
     * Effect 566 toggles a mark on up to five own selected slots (mioValues) and five rival
     * selected slots (getRivalValues), then clears any marked card and resets. fieldSpecs and
     * tokens choose which of three array sets holds each card, and a place value must match before
     * the mark changes. Each change is reported with enviar, code 8 for own slots and 9 for rival
     * slots, with the new mark (7 or 0) as sixth argument and the slot p as seventh.
     */
    fun handleEffect566() {

        val duel: BrivoLor = duel as BrivoLor

        if (duel.currentEffect == 566) {

            //toggles the mark of each own selected card between 7 and 0
            for (p in 0 until 5) {

                // A value below 60 is a card index; a slot holding 60 is skipped entirely.
                if (duel.getMioValues()[p]<60) {

                    // Own slot kinds: spec 1 without token uses ppla, PplaMarks and PlayerFlags;
                    // spec 0 without token uses popo, cardCounters and slotCounts; the token
                    // variants use the second sets; spec 3 and spec 2 use the third sets. On the
                    // own side, ppla-type arrays require place 2 and popo-type arrays place 6.
                    if (duel.getFieldSpecs()[p] == 1 && duel.getTokens()[p] == 0) {

                        if (duel.getPpla()[duel.getMioValues()[p]] == 2) {

                            // Worked case: spec 1, token 0, ppla 2, mark 0 and flag 0 sets the
                            // mark to 7 and reports 7. A mark of 7 with flag 0 goes back to 0 and
                            // reports 0. Any nonzero flag matches neither branch, so that mark is
                            // left as it is.
                            if (duel.getPplaMarks()[duel.getMioValues()[p]] == 0 && duel.getPlayerFlags()[duel.getMioValues()[p]] == 0) {
                                duel.getPplaMarks()[duel.getMioValues()[p]] = 7
                                duel.enviar(8, duel.getMioValues()[p], duel.getFieldSpecs()[p], 0, 0, 7, p, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")

                            } else if (duel.getPlayerFlags()[duel.getMioValues()[p]] == 0){
                                duel.getPplaMarks()[duel.getMioValues()[p]] = 0
                                duel.enviar(8, duel.getMioValues()[p], duel.getFieldSpecs()[p], 0, 0, 0, p, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")

                            }

                        }

                    }

                    // Same toggle on the popo-type arrays: the card must be in place 6, and
                    // slotCounts plays the role of the flag that must be 0.
                    if (duel.getFieldSpecs()[p] == 0 && duel.getTokens()[p] == 0) {

                        if (duel.getPopo()[duel.getMioValues()[p]] == 6) {

                            if (duel.cardCounters[duel.getMioValues()[p]] == 0 && duel.getSlotCounts()[duel.getMioValues()[p]] == 0) {
                                duel.cardCounters[duel.getMioValues()[p]] = 7
                                duel.enviar(8, duel.getMioValues()[p], duel.getFieldSpecs()[p], 0, 0, 7, p, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")

                            } else if (duel.getSlotCounts()[duel.getMioValues()[p]] == 0) {
                                duel.cardCounters[duel.getMioValues()[p]] = 0
                                duel.enviar(8, duel.getMioValues()[p], duel.getFieldSpecs()[p], 0, 0, 0, p, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")

                            }

                        }

                    }

                    // Token version of the spec 1 toggle, on the second ppla, mark and flag
                    // arrays.
                    if (duel.getFieldSpecs()[p] == 1 && duel.getTokens()[p] == 1) {

                        if (duel.getSecondPpla()[duel.getMioValues()[p]] == 2) {

                            if (duel.getSecondPplaMarks()[duel.getMioValues()[p]] == 0 && duel.getSecondPlayerFlags()[duel.getMioValues()[p]] == 0) {
                                duel.getSecondPplaMarks()[duel.getMioValues()[p]] = 7
                                duel.enviar(8, duel.getMioValues()[p], duel.getFieldSpecs()[p], 0, 0, 7, p, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")

                            } else if (duel.getSecondPlayerFlags()[duel.getMioValues()[p]] == 0) {
                                duel.getSecondPplaMarks()[duel.getMioValues()[p]] = 0
                                duel.enviar(8, duel.getMioValues()[p], duel.getFieldSpecs()[p], 0, 0, 0, p, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")

                            }

                        }

                    }

                    if (duel.getFieldSpecs()[p] == 0 && duel.getTokens()[p] == 1) {

                        if (duel.getSecondPopo()[duel.getMioValues()[p]] == 6) {

                            if (duel.getSecondCardCounters()[duel.getMioValues()[p]] == 0 && duel.getSecondSlotCounts()[duel.getMioValues()[p]] == 0) {
                                duel.getSecondCardCounters()[duel.getMioValues()[p]] = 7
                                duel.enviar(8, duel.getMioValues()[p], duel.getFieldSpecs()[p], 0, 0, 7, p, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")

                            } else if (duel.getSecondSlotCounts()[duel.getMioValues()[p]] == 0) {
                                duel.getSecondCardCounters()[duel.getMioValues()[p]] = 0
                                duel.enviar(8, duel.getMioValues()[p], duel.getFieldSpecs()[p], 0, 0, 0, p, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")

                            }

                        }

                    }

                    if (duel.getFieldSpecs()[p] == 3) {

                        if (duel.getThirdPpla()[duel.getMioValues()[p]] == 2) {

                            if (duel.getThirdPplaMarks()[duel.getMioValues()[p]] == 0 && duel.getThirdPlayerFlags()[duel.getMioValues()[p]] == 0) {
                                duel.getThirdPplaMarks()[duel.getMioValues()[p]] = 7
                                duel.enviar(8, duel.getMioValues()[p], duel.getFieldSpecs()[p], 0, 0, 7, p, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")

                            } else if (duel.getThirdPlayerFlags()[duel.getMioValues()[p]] == 0) {
                                duel.getThirdPplaMarks()[duel.getMioValues()[p]] = 0
                                duel.enviar(8, duel.getMioValues()[p], duel.getFieldSpecs()[p], 0, 0, 0, p, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")

                            }

                        }

                    }

                    // Spec 2 toggle on the third popo set, again requiring place 6 and a zero slot
                    // count.
                    if (duel.getFieldSpecs()[p] == 2) {

                        if (duel.getThirdPopo()[duel.getMioValues()[p]] == 6) {

                            if (duel.getThirdCardCounters()[duel.getMioValues()[p]] == 0 && duel.getThirdSlotCounts()[duel.getMioValues()[p]] == 0) {
                                duel.getThirdCardCounters()[duel.getMioValues()[p]] = 7
                                duel.enviar(8, duel.getMioValues()[p], duel.getFieldSpecs()[p], 0, 0, 7, p, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")

                            } else if (duel.getThirdSlotCounts()[duel.getMioValues()[p]] == 0) {
                                duel.getThirdCardCounters()[duel.getMioValues()[p]] = 0
                                duel.enviar(8, duel.getMioValues()[p], duel.getFieldSpecs()[p], 0, 0, 0, p, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")

                            }

                        }

                    }
                }

            }

            //the same toggle for the rival's selected cards
            for (p in 0 until 5) {

                // Rival slots use getRivalValues, getRivalFieldSpecs and getRivalTokens, and the
                // place values swap: ppla-type arrays need 6 and popo-type arrays need 2. The spec
                // mapping also differs from the own side: spec 0 reads ppla, spec 1 popo, spec 2
                // the third ppla set and spec 3 the third popo set.
                if (duel.getRivalValues()[p]<60) {

                    // Reports use code 9 and pass the rival spec through BrivoLor.toRivalSpec
                    // rather than the raw value sent for own slots.
                    if (duel.getRivalFieldSpecs()[p] == 0 && duel.getRivalTokens()[p] == 0) {

                        if (duel.getPpla()[duel.getRivalValues()[p]] == 6) {

                            if (duel.getPplaMarks()[duel.getRivalValues()[p]] == 0 && duel.getPlayerFlags()[duel.getRivalValues()[p]] == 0) {
                                duel.getPplaMarks()[duel.getRivalValues()[p]] = 7
                                duel.enviar(9, duel.getRivalValues()[p], BrivoLor.toRivalSpec(duel.getRivalFieldSpecs()[p]), 0, 0, 7, p, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")

                            } else if (duel.getPlayerFlags()[duel.getRivalValues()[p]] == 0) {
                                duel.getPplaMarks()[duel.getRivalValues()[p]] = 0
                                duel.enviar(9, duel.getRivalValues()[p], BrivoLor.toRivalSpec(duel.getRivalFieldSpecs()[p]), 0, 0, 0, p, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")

                            }

                        }

                    }

                    // Rival spec 1 without token: the card must be in popo place 2 with
                    // cardCounters toggled under a zero slotCounts entry.
                    if (duel.getRivalFieldSpecs()[p] == 1 && duel.getRivalTokens()[p] == 0) {

                        if (duel.getPopo()[duel.getRivalValues()[p]] == 2) {

                            if (duel.cardCounters[duel.getRivalValues()[p]] == 0 && duel.getSlotCounts()[duel.getRivalValues()[p]] == 0) {
                                duel.cardCounters[duel.getRivalValues()[p]] = 7
                                duel.enviar(9, duel.getRivalValues()[p], BrivoLor.toRivalSpec(duel.getRivalFieldSpecs()[p]), 0, 0, 7, p, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")

                            } else if (duel.getSlotCounts()[duel.getRivalValues()[p]] == 0) {
                                duel.cardCounters[duel.getRivalValues()[p]] = 0
                                duel.enviar(9, duel.getRivalValues()[p], BrivoLor.toRivalSpec(duel.getRivalFieldSpecs()[p]), 0, 0, 0, p, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")

                            }

                        }

                    }

                    if (duel.getRivalFieldSpecs()[p] == 0 && duel.getRivalTokens()[p] == 1) {

                        if (duel.getSecondPpla()[duel.getRivalValues()[p]] == 6) {

                            if (duel.getSecondPplaMarks()[duel.getRivalValues()[p]] == 0 && duel.getSecondPlayerFlags()[duel.getRivalValues()[p]] == 0) {
                                duel.getSecondPplaMarks()[duel.getRivalValues()[p]] = 7
                                duel.enviar(9, duel.getRivalValues()[p], BrivoLor.toRivalSpec(duel.getRivalFieldSpecs()[p]), 0, 0, 7, p, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")

                            } else if (duel.getSecondPlayerFlags()[duel.getRivalValues()[p]] == 0) {
                                duel.getSecondPplaMarks()[duel.getRivalValues()[p]] = 0
                                duel.enviar(9, duel.getRivalValues()[p], BrivoLor.toRivalSpec(duel.getRivalFieldSpecs()[p]), 0, 0, 0, p, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")

                            }

                        }

                    }

                    if (duel.getRivalFieldSpecs()[p] == 1 && duel.getRivalTokens()[p] == 1) {

                        if (duel.getSecondPopo()[duel.getRivalValues()[p]] == 2) {

                            if (duel.getSecondCardCounters()[duel.getRivalValues()[p]] == 0 && duel.getSecondSlotCounts()[duel.getRivalValues()[p]] == 0) {
                                duel.getSecondCardCounters()[duel.getRivalValues()[p]] = 7
                                duel.enviar(9, duel.getRivalValues()[p], BrivoLor.toRivalSpec(duel.getRivalFieldSpecs()[p]), 0, 0, 7, p, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")

                            } else if (duel.getSecondSlotCounts()[duel.getRivalValues()[p]] == 0) {
                                duel.getSecondCardCounters()[duel.getRivalValues()[p]] = 0
                                duel.enviar(9, duel.getRivalValues()[p], BrivoLor.toRivalSpec(duel.getRivalFieldSpecs()[p]), 0, 0, 0, p, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")

                            }

                        }

                    }

                    // Rival spec 2 checks the third ppla set for place 6; spec 3 below checks the
                    // third popo set for place 2.
                    if (duel.getRivalFieldSpecs()[p] == 2) {

                        if (duel.getThirdPpla()[duel.getRivalValues()[p]] == 6) {

                            if (duel.getThirdPplaMarks()[duel.getRivalValues()[p]] == 0 && duel.getThirdPlayerFlags()[duel.getRivalValues()[p]] == 0) {
                                duel.getThirdPplaMarks()[duel.getRivalValues()[p]] = 7
                                duel.enviar(9, duel.getRivalValues()[p], BrivoLor.toRivalSpec(duel.getRivalFieldSpecs()[p]), 0, 0, 7, p, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")

                            } else if (duel.getThirdPlayerFlags()[duel.getRivalValues()[p]] == 0) {
                                duel.getThirdPplaMarks()[duel.getRivalValues()[p]] = 0
                                duel.enviar(9, duel.getRivalValues()[p], BrivoLor.toRivalSpec(duel.getRivalFieldSpecs()[p]), 0, 0, 0, p, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")

                            }

                        }

                    }

                    if (duel.getRivalFieldSpecs()[p] == 3) {

                        if (duel.getThirdPopo()[duel.getRivalValues()[p]] == 2) {

                            if (duel.getThirdCardCounters()[duel.getRivalValues()[p]] == 0 && duel.getThirdSlotCounts()[duel.getRivalValues()[p]] == 0) {
                                duel.getThirdCardCounters()[duel.getRivalValues()[p]] = 7
                                duel.enviar(9, duel.getRivalValues()[p], BrivoLor.toRivalSpec(duel.getRivalFieldSpecs()[p]), 0, 0, 7, p, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")

                            } else if (duel.getThirdSlotCounts()[duel.getRivalValues()[p]] == 0) {
                                duel.getThirdCardCounters()[duel.getRivalValues()[p]] = 0
                                duel.enviar(9, duel.getRivalValues()[p], BrivoLor.toRivalSpec(duel.getRivalFieldSpecs()[p]), 0, 0, 0, p, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")

                            }

                        }

                    }
                }

            }

            // After both loops, a markedCard below 60 is cleared along with markedTarget and
            // reported with code 30; if markedCard is already 60 nothing is sent.
            if (duel.markedCard < 60) {
                duel.markedCard = 60
                duel.markedTarget = 60
                duel.enviar(30, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")
            }

            // The reset runs whether or not any mark changed.
            duel.resetBoardState(566)

        }

    }


    /**
     * Prompt for the seven effect numbers listed below, shown once per messageState. The effect
     * number picks an attribute word; the Spanish and Portuguese texts insert it directly and the
     * English text passes it through translate. getSelectedCards()[0] is reset to 60 on the same
     * first call.
     */
    fun promptAttributeMonster() {

        val duel: BrivoLor = duel as BrivoLor

        val effect = duel.currentEffect

        // Any other currentEffect leaves the method with no change.
        if (effect == 131 || effect == 158 || effect == 159 || effect == 160 || effect == 188 || effect == 214 || effect == 253) {

            val messageState = duel.messageState

            if (messageState == 0) {

                var s = if (effect == 131) "Agua" else ""
                if (effect == 158) {
                    s = "Viento"
                }
                if (effect == 159) {
                    s = "Luz"
                }
                var s1 = "Fuego"
                if (effect == 160) {
                    s = "Fuego"
                }
                if (effect == 188) {
                    s = "Oscuridad"
                }
                if (effect == 214) {
                    s = "Tierra"
                }
                // The copy into s1 is skipped only for 253; every other listed effect shows the
                // word s was given.
                if (effect != 253) {
                    s1 = s
                }

                if (messageState == 0) {
                    if (duel.translate("Español").equals("Español")) {
                        duel.setCardText("Seleciona un monstruo de $s1!")
                    } else if (duel.translate("Español").equals("Portugues")) {
                        duel.setCardText("Selecione um monstro $s1!")
                    } else {
                        // Only the English path passes s1 through translate, so the same Spanish
                        // word stored in s1 is shown unchanged in the other two languages.
                        duel.setCardText("Select a monster of ${duel.translate(s1)}!")
                    }

                    duel.messageState = 1
                }

                // Runs only in the messageState == 0 block, so later calls in the same state keep
                // whatever selection has been stored since.
                duel.getSelectedCards()[0] = 60
            }

        }

    }


    /**
     * Effect 258 only calls endAttackPhase(258).
     */
    fun handleEffect258() {

        val duel: BrivoLor = duel as BrivoLor

        if (duel.currentEffect == 258) {
            duel.endAttackPhase(258)
        }
    }


    /**
     * Effect 568: shows the discard request once and sets messageState to 1; it changes nothing
     * else, so the actual discard is handled elsewhere.
     */
    fun promptDiscardCost() {

        val duel: BrivoLor = duel as BrivoLor

        if (duel.currentEffect == 568) {

            // messageState 0 is the only condition; the text is not repeated while it stays 1.
            if (duel.messageState == 0) {

                if (duel.translate("Español").equals("Español")) {
                    duel.setCardText("Descarta 1 carta de tu mano para activar el efecto!")
                } else if (duel.translate("Español").equals("Portugues")) {
                    duel.setCardText("Descarte 1 carta da sua mão para ativar o efeito!")
                } else {
                    duel.setCardText("Discard 1 card from your hand to active the effect!")
                }

                duel.messageState = 1
            }

        }

    }


    /**
     * Prompt for seventeen listed effect numbers, shown once per messageState, naming a monster
     * type taken from the effect number; the English text passes the word through translate.
     */
    fun promptMonsterType() {

        val duel: BrivoLor = duel as BrivoLor

        val effect = duel.currentEffect

        if (effect == 39 || effect == 40 || effect == 41 || effect == 42 || effect == 43 || effect == 87 || effect == 88 || effect == 89 || effect == 90 || effect == 91
                || effect == 92 || effect == 93 || effect == 95 || effect == 96 || effect == 97 || effect == 154 || effect == 254) {

            val messageState = duel.messageState

            if (messageState == 0) {

                // Trace: effect 93 sets s to "Guerrero Bestia", s4 takes s and s1 takes s4. For
                // 154 no branch sets s, the copy into s4 is skipped, and s1 becomes "Maquina". For
                // 254, s4 takes the empty s, but the copy into s1 is skipped, so s1 stays
                // "Insecto".
                var s = if (effect == 39) "Guerrero" else ""
                if (effect == 40) {
                    s = "Bestia"
                }
                if (effect == 41) {
                    s = "Zombi"
                }
                if (effect == 42) {
                    s = "Lanzador de Conjuros"
                }
                if (effect == 43) {
                    s = "Agua"
                }
                if (effect == 87) {
                    s = "Demonio"
                }
                var s1 = "Insecto"
                if (effect == 88) {
                    s = "Insecto"
                }
                if (effect == 89) {
                    s = "Planta"
                }
                if (effect == 90) {
                    s = "Hada"
                }
                if (effect == 91) {
                    s = "Dragon"
                }
                if (effect == 92) {
                    s = "Trueno"
                }
                if (effect == 93) {
                    s = "Guerrero Bestia"
                }
                var s4 = "Maquina"
                if (effect == 95) {
                    s = "Maquina"
                }
                if (effect == 96) {
                    s = "Dinosaurio"
                }
                if (effect == 97) {
                    s = "Bestia Alada"
                }
                // The two skipped copies (for 154 and 254) are the only way s1 ends up different
                // from s.
                if (effect != 154) {
                    s4 = s
                }
                // For every listed effect other than 254, s1 equals s4.
                if (effect != 254) {
                    s1 = s4
                }

                if (messageState == 0) {
                    if (duel.translate("Español").equals("Español")) {
                        duel.setCardText("Seleciona un monstruo tipo $s1!")
                    } else if (duel.translate("Español").equals("Portugues")) {
                        duel.setCardText("Selecione um tipo de monstro $s1!")
                    } else {
                        duel.setCardText("Select a monster type ${duel.translate(s1)}!")
                    }

                    duel.messageState = 1
                }

                duel.getSelectedCards()[0] = 60
            }

        }

    }







    /**
     * From here on the handlers read activeEffect instead of currentEffect. Effect 259 only calls
     * endAttackPhase(259).
     */
    fun advanceFromState259() {
        val duel = this.duel as BrivoLor
        if (duel.activeEffect == 259) {
            duel.endAttackPhase(259)
        }
    }

    /**
     * Effect 569 costs 100 per card whose popo entry is 5 across indices 0 to 59. Example: 3 such
     * cards give pointsChange -300 and lifePoints 4000 becomes 3700; the code-20 report carries
     * 300. With none, the change is 0 but the report and reset still happen.
     */
    suspend fun scoreFivesAfterDelay() {
        val duel = this.duel as BrivoLor
        if (duel.activeEffect != 569) return

        var fives = 0
        for (i in 0 until 60) {
            if (duel.popo[i] == 5) fives++
        }
        // pointsChange holds the signed value and is added, so the negative product lowers
        // lifePoints.
        duel.pointsChange = fives * (-100)
        duel.lifePoints = duel.lifePoints + duel.pointsChange
        duel.launchTask()
        delay(100)
        duel.activeSlot = 10
        duel.resetFlag = 0
        // The report carries the positive amount fives * 100, the opposite sign of pointsChange.
        duel.enviar(20, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, fives * 100, "", 0, 0, 0, "")
        duel.resetBoardState(569)
    }


    /**
     * Effect 266 costs 500 for each of the first five ca1opo entries below 60. Example: two
     * occupied entries give pointsChange -1000 and a report of 1000; after launchTask and 100 ms,
     * activeSlot 10 and resetFlag 0 are set before the report.
     */
    suspend fun penalizeLowSlotsAfterDelay() {
        val duel = this.duel as BrivoLor
        if (duel.activeEffect != 266) return

        var Popo = 0
        for (i in 0 until 5) {
            if (duel.ca1opo[i] < 60) Popo++
        }
        duel.pointsChange = Popo * (-500)
        duel.lifePoints = duel.lifePoints + duel.pointsChange
        duel.launchTask()
        delay(100)
        duel.activeSlot = 10
        duel.resetFlag = 0
        duel.enviar(20, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, Popo * 500, "", 0, 0, 0, "")
        duel.resetBoardState(266)
    }

    /**
     * Effect 572 counts free own slots (mioValues equal to 60). With more than 3 free, that is 4
     * or 5, it calls placeMonster for 1 to 4 and, past phase 5, sets fieldCards[16] to 1 without a
     * report. Example: mioValues [60, 60, 60, 60, 12] gives sum 4 and the placements run.
     */
    fun processState572() {
        val duel = this.duel as BrivoLor
        if (duel.activeEffect != 572) return

        var sum = 0
        for (v in duel.mioValues) {
            if (v == 60) sum++
        }
        if (sum > 3) {
            duel.placeMonster(1)
            duel.placeMonster(2)
            duel.placeMonster(3)
            duel.placeMonster(4)
            if (duel.phase > 5) duel.fieldCards[16] = 1
        }
        // Clears slotsCurrent only when slotsTarget is already 60 and slotsCurrent still holds a
        // slot, reporting code 30; the reset follows either way.
        if (duel.slotsTarget == 60 && duel.slotsCurrent < 60) {
            duel.slotsCurrent = 60
            duel.enviar(30, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")
        }
        duel.resetBoardState(572)
    }

    /**
     * Effect 580: finds the first card named stringTable[580] in place 1, calls computeResult(i,
     * 1) and clears the first hand slot holding i with handCards 1, then stops after that one
     * card. fieldCards[14] is set to 1, reported with code 23 and 14 as the seventeenth argument,
     * and endAttackPhase(580) closes, whether or not a card was found.
     */
    fun handleState580() {
        val duel = this.duel as BrivoLor
        if (duel.activeEffect != 580) return

        for (i in 0 until 60) {
            if (duel.playerNames[i] == duel.stringTable[580] && duel.ppla[i] == 1) {
                duel.computeResult(i, 1)
                for (j in 0 until 60) {
                    // The hand slot must hold the card index i and have handCards 1; only the
                    // first such slot is cleared.
                    if (duel.hand[j] == i && duel.handCards[j] == 1) {
                        duel.hand[j] = -1
                        break
                    }
                }
                break
            }
        }
        duel.fieldCards[14] = 1
        duel.enviar(23, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 14, 0, "")
        duel.endAttackPhase(580)
    }

    /**
     * Effect 275 in two passes. First every card in place 1 on both sides goes through
     * computeResult, 0 for the popo side and 1 for the ppla side, with its hand slot cleared and a
     * 100 ms pause. Then up to five cards per side are drawn from place 0. A side that reaches
     * five gains 500 per card named stringTable[258] lying in its place 3; any side short of five
     * loses the duel.
     */
    suspend fun runSlotSequence() {
        val duel = this.duel as BrivoLor
        if (duel.activeEffect != 275) return

        // These hold the number of cards drawn for each side, capped at 5.
        var opAtk = 0
        var userAtk = 0
        // Clear every occupied slot on both sides, index by index.
        for (i in 0 until 60) {
            // Names are checked as non-empty strings before the place value, so empty entries
            // never reach computeResult.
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
        // Both match counts are taken after the discard pass and before any draw, from place-3
        // cards whose flag array entry (playerFlags or slotCounts) is 0.
        val userSize = duel.ppla.size
        var userMatches = 0
        for (i in 0 until userSize) if (duel.ppla[i] == 3 && duel.playerFlags[i] == 0 && duel.playerNames[i] == duel.stringTable[258]) userMatches++
        val opSize = duel.ppla.size
        var opMatches = 0
        for (i in 0 until opSize) if (duel.popo[i] == 3 && duel.slotCounts[i] == 0 && duel.ancestorNames[i] == duel.stringTable[258]) opMatches++
        // Fill up to five slots on the user's side, then up to five on the opponent's side.
        for (i in 0 until 60) {
            // The user draw loop marks each card place 1, gives it the first negative hand slot,
            // waits 100 ms and reports code 22 with 1 as the third argument; the opponent loop
            // below does the same on popo, handopo and deckCards and sends 0 as the third
            // argument.
            if (duel.playerNames[i] != "") {
                if (duel.ppla[i] == 0) {
                    if (userAtk < 5) {
                        duel.ppla[i] = 1
                        for (j in 0 until 60) {
                            if (duel.hand[j] < 0) {
                                duel.hand[j] = i
                                duel.handCards[j] = 1
                                break
                            }
                        }
                        delay(100)
                        duel.activeSlot = 2
                        duel.resetFlag = 0
                        duel.enviar(22, i, 1, 0, 7, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 1, 0, 0, "")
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
                        duel.enviar(22, i, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 1, 0, 0, "")
                        opAtk++
                    }
                }
            }
        }
        // Example: userMatches 2 adds 1000 to threshold and reports 1000 with code 19; the
        // opponent bonus goes to lifePoints and is reported with code 20.
        if (userAtk == 5) {
            duel.threshold = duel.threshold + userMatches * 500
            duel.enviar(19, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, userMatches * 500, "", 0, 0, 0, "")

        }
        if (opAtk == 5) {
            duel.lifePoints = duel.lifePoints + opMatches * 500
            duel.enviar(20, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, opMatches * 500, "", 0, 0, 0, "")
        }
        // Only when both sides drew five does the phase end, followed by a 2000 ms pause and
        // redibujar.
        if (userAtk == 5 && opAtk == 5) {
            duel.endAttackPhase(275)
            delay(2000)
            duel.redibujar()
        }
        // Outcome table: both short sends "gop00" and showResult(3, 2), only the user short sends
        // "gop10" and showResult(2, 2), only the opponent short sends "gop01" and showResult(1,
        // 2). The both-five case matches none of these.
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


    // Handles cards returning to the hand, player prompts and the dispatch of
    // list update ops to the adapter. Depending on the method, the fields hold
    // either the duel screen or the update-op machinery.




    fun getDuel(): BrivoLor = duel as BrivoLor

    /**
     * Handles a card index (below 60) given with an owner (0 or 1) and a slot number. First it may
     * store a stat difference in duelFragment7 for cards numbered 109, 695 or 696. Then, for owner
     * 0, it moves an opponent card in popo place 2 or 6 back to place 1; for owner 1, it moves an
     * own card in ppla place 2, or place 6 when no chain link holds it, back to place 1. In both
     * cases it clears the link slots that pointed at the card.
     */
    fun onCardSentToGraveyard(cardIndex: Int, owner: Int, slot: Int) {
        val duel = this.duel as BrivoLor

        // Indexes of 60 or more skip the whole method.
        if (cardIndex < 60) {
            // Last chained card whose copy flag is set
            val chainSize = duel.cadena.size
            var value2 = 60
            // value2 ends as the last chain index holding a card with copy flag 1, whatever its
            // code (0 or 1); each later match overwrites the earlier one, and it stays 60 when no
            // link matches.
            for (i in 0 until chainSize) {
                if (duel.cadena[i] < 60) {
                    if (duel.cardCodes[i] == 1 && duel.cardCopies[i] == 1) {
                        value2 = duel.cadena[i]
                    }
                    if (duel.cardCodes[i] == 0 && duel.cardCopies[i] == 1) {
                        value2 = duel.cadena[i]
                    }
                }
            }

            // Scans own field slots for a card numbered 109, 695 or 696 that is the current
            // counterL2, is the chain card found above and sits in slotsM4.
            val fieldSize = duel.mioValues.size
            for (i in 0 until fieldSize) {
                if (duel.mioValues[i] < 60) {
                    if (duel.fieldSpecs[i] == 1) {
                        val cardId = duel.numeracion(duel.playerNames[duel.mioValues[i]])
                        if (cardId == 109 || cardId == 695 || cardId == 696) {
                            if (duel.counterL2 == cardId && value2 == duel.mioValues[i] && i == duel.slotsM4) {
                                val linkSize = duel.ca1opo.size
                                for (j in 0 until linkSize) {
                                    if (duel.ca1opo[j] < 60 && j == duel.slotsL4 &&
                                        cardIndex == duel.ca1opo[j] && owner == BrivoLor.normalizeIndex(duel.classes[j])
                                    ) {
                                        // The linked slot must be slotsL4, hold this cardIndex and
                                        // belong to the given owner after normalizeIndex. Example:
                                        // aumento(slotsM4, 1, 1) 1800 against aumento(slotsL4, 0,
                                        // 0) 1500 stores 300 in statDifference when
                                        // fieldCards2[11] is -1; 1500 against 1800 stores nothing.
                                        if (duel.aumento(duel.slotsM4, 1, 1) >=
                                            duel.aumento(duel.slotsL4, 0, 0) &&
                                            duel.fieldCards2[11] == -1
                                        ) {
                                            duel.duelFragment7.statDifference = duel.aumento(duel.slotsM4, 1, 1) -
                                                    duel.aumento(duel.slotsL4, 0, 0)
                                        }
                                    }
                                }
                            }
                        }
                    }

                    if (duel.fieldSpecs[i] == 0) {
                        val cardId = duel.numeracion(duel.ancestorNames[duel.mioValues[i]])
                        if (cardId == 109 || cardId == 695 || cardId == 696) {
                            if (duel.counterL2 == cardId && value2 == duel.mioValues[i] && i == duel.slotsM4) {
                                val linkSize = duel.ca1opo.size
                                for (j in 0 until linkSize) {
                                    if (duel.ca1opo[j] < 60 && j == duel.slotsL4 &&
                                        cardIndex == duel.ca1opo[j] && owner == BrivoLor.normalizeIndex(duel.classes[j])
                                    ) {
                                        if (duel.aumento(duel.slotsM4, 1, 1) >=
                                            duel.aumento(duel.slotsL4, 0, 0) &&
                                            duel.fieldCards2[11] == -1
                                        ) {
                                            duel.duelFragment7.statDifference = duel.aumento(duel.slotsM4, 1, 1) -
                                                    duel.aumento(duel.slotsL4, 0, 0)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Opponent-side return: owner 0, cardLimit 0 and the card in popo place 2 or 6.
            if (owner == 0 && duel.cardLimit == 0 && (duel.popo[cardIndex] == 2 || duel.popo[cardIndex] == 6)) {
                // The return coroutine starts only when both slotsL4 and slotsM4 hold slots; the
                // state changes below happen either way.
                if (duel.slotsL4 < 60 && duel.slotsM4 < 60) {
                    // Launched on a new Main-dispatcher scope and not awaited, so the lines below
                    // do not wait for it.
                    kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Main).launch { monsterReturnCoroutine(this@DuelController, 0, slot) }
                }
                // After launchCellUpdate(cardIndex, 0), the card gets popo 1, cardCounters 0 and
                // slotCounts 7, and then takes the first negative handopo slot with deckCards 1.
                duel.launchCellUpdate(cardIndex, 0)
                duel.popo[cardIndex] = 1
                duel.cardCounters[cardIndex] = 0
                duel.slotCounts[cardIndex] = 7

                // Put the card into the first free slot
                for (i in 0 until 60) {
                    if (duel.handopo[i] < 0) {
                        duel.handopo[i] = cardIndex
                        duel.deckCards[i] = 1
                        break
                    }
                }

                // The request string is built from the card index and the new place. Example:
                // cardIndex 12 gives "cpp" + "12" + "0" + "1" + "70" = "cpp120170". The place
                // digit is always 1 because popo was set just above.
                duel.sendRequest(
                    1, "en",
                    "cpp" + cardIndex + "0" + duel.popo[cardIndex] + "70"
                )

                // Clear the link slots that referenced the card
                for (i in 0 until 5) {
                    // Each of the five link slots is checked: an opponent-class (1) ca1opo slot
                    // holding the card is emptied first; otherwise an own-side spec-0 mioValues
                    // slot holding it is emptied. Both paths send code 13 with 60, 60 in the
                    // eleventh and twelfth arguments.
                    if (duel.ca1opo[i] == cardIndex && duel.classes[i] == 1) {
                        duel.effectValues[i] = 1
                        duel.ca1opo[i] = 60
                        duel.esmonstrap2Ids[i] = 0
                        duel.enviar(13, cardIndex, 0, 1, 0, 0, 0, 0, 1, 1, 60, 60, 0, 0, " ", 0, 0, 0, " ")
                    } else if (duel.mioValues[i] == cardIndex && duel.fieldSpecs[i] == 0) {
                        duel.effectIds2[i] = 1
                        duel.mioValues[i] = 60
                        duel.esmonstrapIds[i] = 0
                        duel.enviar(13, cardIndex, 0, 0, 0, 0, 0, 0, 1, 1, 60, 60, 0, 0, " ", 0, 0, 0, " ")
                    }
                }
            }

            // Own-side return for owner 1 under cardLimit 0.
            if (owner == 1 && duel.cardLimit == 0) {
                // Stays 1 unless the targeted card is found in the chain
                var value3 = 1
                // return@run leaves the block at the first of 20 chain links that holds the
                // slotsM4 card with copy 1 and code 1, after value3 is set to 0.
                run {
                    // Also requires that slotsM4's card name equal stringTable[slot] and that
                    // cardIndex be that same card. The callers in this class pass 695 or 696 as
                    // slot.
                    if (duel.slotsL4 < 60 && duel.slotsM4 < 60 &&
                        duel.playerNames[duel.mioValues[duel.slotsM4]] == duel.stringTable[slot] &&
                        cardIndex == duel.mioValues[duel.slotsM4]) {
                        for (j in 0 until 20) {
                            if (duel.cadena[j] == duel.mioValues[duel.slotsM4] &&
                                duel.cardCopies[j] == 1 && duel.cardCodes[j] == 1) {
                                value3 = 0
                                return@run
                            }
                        }
                    }
                }
                // && binds tighter than ||, so a card in ppla place 2 always qualifies, while
                // place 6 qualifies only when value3 stayed 1.
                if (duel.ppla[cardIndex] == 2 || duel.ppla[cardIndex] == 6 && value3 == 1) {
                    if (duel.slotsL4 < 60 && duel.slotsM4 < 60) {
                        kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Main).launch { monsterReturnCoroutine(this@DuelController, 1, slot) }
                    }
                    // Own card: ppla 1, playerCardCounters 0 and playerSlotCounts 7, then the
                    // first negative hand slot with handCards 1.
                    duel.launchCellUpdate(cardIndex, 1)
                    duel.ppla[cardIndex] = 1
                    duel.playerCardCounters[cardIndex] = 0
                    duel.playerSlotCounts[cardIndex] = 7

                    // Put the card into the first free slot
                    for (i in 0 until 60) {
                        if (duel.hand[i] < 0) {
                            duel.hand[i] = cardIndex
                            duel.handCards[i] = 1
                            break
                        }
                    }

                    // Example: cardIndex 7 gives "cpp" + "7" + "1" + "1" + "70" = "cpp71170", with
                    // owner digit 1 and place digit 1.
                    duel.sendRequest(
                        1, "en",
                        "cpp" + cardIndex + "1" + duel.ppla[cardIndex] + "70"
                    )

                    // Clear the link slots that referenced the card
                    for (i in 0 until 5) {
                        if (duel.mioValues[i] == cardIndex && duel.fieldSpecs[i] == 1) {
                            duel.effectIds2[i] = 1
                            duel.mioValues[i] = 60
                            duel.esmonstrapIds[i] = 0
                            duel.enviar(13, cardIndex, 1, 0, 0, 0, 0, 0, 1, 1, 60, 60, 0, 0, " ", 0, 0, 0, " ")
                        } else if (duel.ca1opo[i] == cardIndex && duel.classes[i] == 0) {
                            duel.effectValues[i] = 1
                            duel.ca1opo[i] = 60
                            duel.esmonstrap2Ids[i] = 0
                            duel.enviar(13, cardIndex, 1, 1, 0, 0, 0, 0, 1, 1, 60, 60, 0, 0, " ", 0, 0, 0, " ")
                        }
                    }
                    // Ends the method once the own card has been returned.
                    return
                }
            }
        }
    }

    /**
     * State 276: countC5 holds -800 and lifePoints drops by 800, for example 4000 to 3200. After
     * launchTask and 100 ms, activeSlot 10 and resetFlag 0 are set, code 20 reports 800 and the
     * state is reset.
     */
    suspend fun resumeAfterDelay() {
        val duel = this.duel as BrivoLor
        if (duel.counterL2 == 276) {
            duel.countC5 = -800
            duel.lifePoints = duel.lifePoints - 800
            duel.launchTask()
            delay(100)
            duel.activeSlot = 10
            duel.resetFlag = 0
            duel.enviar(20, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 800, "", 0, 0, 0, "")
            duel.resetBoardState(276)
        }
    }

    /**
     * Show prompt to select Kuriboh.
     */
    fun showKuribohPrompt() {
        // Language here comes from battleCounter("Español") and is compared the same way as in the
        // other prompts. State 581 sets only the text and slotsR5, with no list and no loop
        // restart.
        val duel = this.duel as BrivoLor
        if (duel.counterL2 == 581 && duel.slotsR5 == 0) {
            if (duel.battleCounter("Español") == "Español") {
                duel.setCardText("Seleciona a Kuriboh en tu campo !")
            } else if (duel.battleCounter("Español") == "Portugues") {
                duel.setCardText("Selecione Kuriboh em seu campo !")
            } else {
                duel.setCardText("Select Kuriboh on your field !")
            }
            duel.slotsR5 = 1
        }
    }

    /**
     * State 279. fieldCards2[18] picks the side. When it is not 1, opponent cards (ca2opo,
     * ancestorNames, popo) are passed to computeResult with 0. When it is 1, own cards (ca2mio,
     * playerNames, ppla) are passed with 1. Each side runs three passes, then clears its used
     * flags from 1 to -1 with a report, and resetBoardState(279) closes.
     */
    suspend fun runPendingEffectChecks() {
        val duel = this.duel as BrivoLor
        if (duel.counterL2 != 279) return

        // The else branch runs only for exactly 1; -1, 0 or any other value takes the opponent
        // path.
        if (duel.fieldCards2[18] != 1) {
            val count = duel.ca2mio.size
            for (i in 0 until count) {
                if (duel.ca2opo[i] < 60) {
                    val cardType = duel.mostrardetalle(1, duel.ancestorNames[duel.ca2opo[i]])
                    // && binds before ||: the card is processed when mostrardetalle reports
                    // "Magica" and fieldCards2[19] is 1, or for any card when fieldCards2[19] is
                    // -1. Example: a non-"Magica" card with the flag at 1 is skipped.
                    if (cardType == "Magica" && duel.fieldCards2[19] == 1 || duel.fieldCards2[19] == -1) {
                        duel.computeResult(duel.ca2opo[i], 0)
                    }
                }
            }

            // Only the first card found in place 4 is processed; the break follows its 100 ms
            // pause.
            for (i in 0 until 60) {
                if (duel.ancestorNames[i] != "" && duel.popo[i] == 4) {
                    duel.computeResult(i, 0)
                    delay(100)
                    break
                }
            }

            for (i in 0 until 60) {
                if (duel.ancestorNames[i] != "" &&
                    (duel.popo[i] == 2 || duel.popo[i] == 3) &&
                    duel.isSpecialName(duel.ancestorNames[i]) &&
                    duel.fieldCards2[19] == -1
                ) {
                    duel.computeResult(i, 0)
                    delay(100)
                }
            }

            // Cleared only after the passes above have read it, then reported with code 28 and 19
            // in the seventeenth argument.
            if (duel.fieldCards2[19] == 1) {
                duel.fieldCards2[19] = -1
                duel.enviar(28, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 19, 0, "")
            }

            duel.resetBoardState(279)

        } else {
            val count = duel.ca2mio.size
            for (i in 0 until count) {
                if (duel.ca2mio[i] < 60) {
                    val cardType = duel.mostrardetalle(1, duel.playerNames[duel.ca2mio[i]])
                    if (cardType == "Magica" && duel.fieldCards[19] == 1 || duel.fieldCards[19] == -1) {
                        duel.computeResult(duel.ca2mio[i], 1)
                    }
                }
            }

            // As on the opponent side, only the first own card in place 4 is processed.
            for (i in 0 until 60) {
                if (duel.playerNames[i] != "" && duel.ppla[i] == 4) {
                    duel.computeResult(i, 1)
                    delay(100)
                    break
                }
            }

            // The break means at most one own special card is processed per call.
            for (i in 0 until 60) {
                if (duel.playerNames[i] != "" &&
                    (duel.ppla[i] == 2 || duel.ppla[i] == 3) &&
                    duel.isSpecialName(duel.playerNames[i])
                ) {
                    duel.computeResult(i, 1)
                    delay(100)
                    break
                }
            }

            // Both own-side flags are reset from 1 to -1: fieldCards2[18] with code 28 and slot
            // 18, fieldCards[19] with code 23 and slot 19.
            if (duel.fieldCards2[18] == 1) {
                duel.fieldCards2[18] = -1
                duel.enviar(28, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 18, 0, "")
            }
            if (duel.fieldCards[19] == 1) {
                duel.fieldCards[19] = -1
                duel.enviar(23, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 19, 0, "")
            }

            duel.resetBoardState(279)
        }
    }

    /**
     * Show prompt to discard a card.
     */
    fun showDiscardPrompt() {
        // State 587, same shape as showKuribohPrompt: text once, slotsR5 to 1, no list.
        val duel = this.duel as BrivoLor
        if (duel.counterL2 == 587 && duel.slotsR5 == 0) {
            if (duel.battleCounter("Español") == "Español") {
                duel.setCardText("Descarte una carta para activar el efecto !")
            } else if (duel.battleCounter("Español") == "Portugues") {
                duel.setCardText("Descarte uma carta para ativar o efeito !")
            } else {
                duel.setCardText("Discard a card to activate the effect !")
            }
            duel.slotsR5 = 1
        }
    }

    /**
     * Show prompt to select a face-up monster.
     */
    fun showFaceUpMonsterPrompt() {
        // State 364: face-up prompt once, and cardSetArray[0] reset to 60 on the same call.
        val duel = this.duel as BrivoLor
        if (duel.counterL2 == 364 && duel.slotsR5 == 0) {
            if (duel.battleCounter("Español") == "Español") {
                duel.setCardText("Seleciona 1 monstruo boca arriba")
            } else if (duel.battleCounter("Español") == "Portugues") {
                duel.setCardText("Selecione 1 monstro virado para cima")
            } else {
                duel.setCardText("Select a monster face up")
            }
            duel.slotsR5 = 1
            duel.cardSetArray[0] = 60
        }
    }

    /**
     * Prompt to call a monster from the graveyard.
     */
    fun activateGraveyardSummon() {
        // State 588. slotsL4 is set to 60 on every call in this state, while the graveyard text
        // and list appear only on the first call, under the slotsR5 guard.
        val duel = this.duel as BrivoLor
        if (duel.counterL2 == 588) {
            val size = duel.mioValues.size
            for (i in 0 until size) {
                duel.mioValues[i]
            }
            duel.slotsL4 = 60

            // List opening uses the usual order: cardGroupIds 0, asignarlista, showCardDetails(0,
            // 0, 0), startGameLoop.
            if (duel.slotsR5 == 0) {
                duel.slotsR5 = 1
                if (duel.battleCounter("Español") == "Español") {
                    duel.setCardText("Llama un monstruo del cementerio")
                } else if (duel.battleCounter("Español") == "Portugues") {
                    duel.setCardText("Um monstro chama do cemitério")
                } else {
                    duel.setCardText("Call a monster from the Graveyard!")
                }
                duel.cardGroupIds = 0

                duel.asignarlista()

                duel.showCardDetails(0, 0, 0)
                duel.startGameLoop()
            }
        }
    }

    /**
     * Show prompt to select a face-up monster.
     */
    fun showFaceUpMonsterPromptAlt() {
        // Same as showFaceUpMonsterPrompt, for state 366.
        val duel = this.duel as BrivoLor
        if (duel.counterL2 == 366 && duel.slotsR5 == 0) {
            if (duel.battleCounter("Español") == "Español") {
                duel.setCardText("Seleciona 1 monstruo boca arriba")
            } else if (duel.battleCounter("Español") == "Portugues") {
                duel.setCardText("Selecione 1 monstro virado para cima")
            } else {
                duel.setCardText("Select a monster face up")
            }
            duel.slotsR5 = 1
            duel.cardSetArray[0] = 60
        }
    }

    /**
     * Prompt to call a monster from the graveyard.
     */
    fun activateGraveyardSummonAlt() {
        // Same as activateGraveyardSummon, for state 589.
        val duel = this.duel as BrivoLor
        if (duel.counterL2 == 589) {
            val size = duel.mioValues.size
            for (i in 0 until size) {
                duel.mioValues[i]
            }
            duel.slotsL4 = 60

            if (duel.slotsR5 == 0) {
                duel.slotsR5 = 1
                if (duel.battleCounter("Español") == "Español") {
                    duel.setCardText("Llama un monstruo del cementerio")
                } else if (duel.battleCounter("Español") == "Portugues") {
                    duel.setCardText("Um monstro chama do cemitério")
                } else {
                    duel.setCardText("Call a monster from the Graveyard!")
                }
                duel.cardGroupIds = 0

                duel.asignarlista()

                duel.showCardDetails(0, 0, 0)
                duel.startGameLoop()
            }
        }
    }


    /**
     * Effect 369. endAttackPhase(369) is called right after counting, so the phase ends whatever
     * happens next. Only with exactly three own cards named effect 369's card in place 3 (flag 0)
     * does it go on: draw three cards, add the bonus, send those cards and the opponent's matching
     * ones through computeResult, then proceed. If three cannot be drawn, the duel is lost.
     */
    suspend fun drawCards() {
        val duel = duel as BrivoLor
        if (duel.activeEffect == 369) {
            var countA: Int
            var countB: Int
            var countC = 0
            var countD: Int
            for (i in 0 until 60) {
                if (duel.getEffectCardNames()[369] == duel.getPlayerNames()[i] && duel.getPpla()[i] == 3 && duel.getPlayerFlags()[i] == 0) {
                    countC++
                }
            }
            duel.endAttackPhase(369)
            // Example: countC of 2 or 4 stops here with nothing drawn; only 3 continues.
            if (countC == 3) {
                countA = duel.countMatchingCards(496)
                countD = 0
                val n = duel.getPpla().size
                for (i in 0 until n) {
                    // countA == 0 is tested per card, so any result above 0 from
                    // countMatchingCards(496) leaves countD at 0 and removes the bonus.
                    if (duel.getPpla()[i] == 3 && duel.getPlayerFlags()[i] == 0 && duel.getEffectCardNames()[258] == duel.getPlayerNames()[i] && countA == 0) {
                        countD++
                    }
                }
                // mycounter caps the draw at three; each drawn card takes the first negative hand
                // slot and waits 1000 ms before its code-22 report.
                var mycounter = 0
                for (i in 0 until 60) {
                    if (duel.getPlayerNames()[i] != "") {
                        if (duel.getPpla()[i] == 0 && mycounter < 3) {
                            mycounter++
                            duel.getPpla()[i] = 1
                            for (j in 0 until 60) {
                                if (duel.getHand()[j] < 0) {
                                    duel.getHand()[j] = i
                                    duel.getHandCards()[j] = 1
                                    break
                                }
                            }
                            delay(1000)
                            duel.activeSlot = 2
                            duel.resetFlag = 0
                            duel.enviar(22, i, 1, 0, 7, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 1, 0, 0, "")
                        }
                    }
                }
                if (mycounter == 3) {
                    if (countD > 0) {

                        countB = 500

                        // countD5 holds the per-card amount 500, while threshold grows by 500 ×
                        // countD. Example: countD 2 adds 1000 and the code-19 report carries 1000.
                        duel.countD5 = countB
                        duel.threshold = countB * countD + duel.threshold
                        duel.launchTask()
                        duel.enviar(
                            19, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, countB * countD, "", 0, 0, 0, "")
                        delay(1000)
                    }


                    // Every own card named effect 369's card in place 3 with flag 0 goes through
                    // computeResult(i, 1), and every opponent card with that name in popo place 3
                    // with slotCounts 0 through computeResult(i, 0).
                    for (i in 0 until 60) {
                        if (duel.getEffectCardNames()[369] == duel.getPlayerNames()[i] && duel.getPpla()[i] == 3 && duel.getPlayerFlags()[i] == 0) {
                            duel.computeResult(i, 1)
                        }
                        if (duel.getEffectCardNames()[369] == duel.getAncestorNames()[i] && duel.getPopo()[i] == 3 && duel.getSlotCounts()[i] == 0) {
                            duel.computeResult(i, 0)
                        }
                    }


                    delay(2000)
                    // turnFlow proceeds 2000 ms after the last computeResult.
                    duel.getTurnFlow().proceed()
                } else {
                    // Fewer than three draws: "gop10" and showResult(2, 2), the pair used
                    // elsewhere in this class when only the user side falls short. Cards already
                    // drawn stay in the hand.
                    duel.sendRequest(1, "en", "gop10")
                    if (duel.getLanguage("Español") == "Español") {
                        duel.setCardText("Tu no puedes robar mas cartas.Has Perdido el Duelo!")
                        delay(100)
                    } else if (duel.getLanguage("Español") == "Portugues") {
                        duel.setCardText("Você não pode comprar mais cartas. Você perdeu o duelo!")
                        delay(100)
                    } else {
                        duel.setCardText("You can not draw more cards.You lost the Duel!")
                        delay(100)
                    }
                    duel.showResult(2, 2)
                }
            }
        }

    }

    /**
     * Effect 592: moves the first card named getEffectCardNames()[58] that is in place 0 into
     * place 1 and the first free hand slot, and reports it with code 22. resetBoardState(592) runs
     * even when no such card exists.
     */
    fun summonFromHand() {
        val duel = duel as BrivoLor
        if (duel.activeEffect == 592) {
            for (i in 0 until 60) {
                // equals on the name compares string contents, the same as == on Kotlin strings.
                if (duel.getPlayerNames()[i].equals(duel.getEffectCardNames()[58])) {
                    if (duel.getPpla()[i] == 0) {
                        duel.getPpla()[i] = 1
                        for (j in 0 until 60) {
                            if (duel.getHand()[j] < 0) {
                                duel.getHand()[j] = i
                                duel.getHandCards()[j] = 1
                                break
                            }
                        }
                        duel.enviar(
                            22,
                            i,
                            1,
                            0,
                            7,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            "",
                            1,
                            0,
                            0,
                            ""
                        )
                        // This break leaves the outer card loop, so at most one card moves per
                        // call.
                        break

                    }
                }
            }
            duel.resetBoardState(592)
        }


    }


    lateinit var mydata4: OpponentState
    /**
     * The computer's side of save slot 4: the BrivoLor's dataStore (mydata4 of the one class before the split).
     */
    fun getDataFour(): OpponentState {
        // Returns dataStore on every call. applyJsonState(4) writes through this getter and
        // saveData(4) serializes dataStore, so both use the same object.
        return (duel as BrivoLor).dataStore
    }

    /**
     * Effect 371. Every card in place 1 on both sides goes through computeResult, and its hand
     * slot is cleared; diffA counts own cards and diffB opponent cards. The same numbers are then
     * drawn back from place 0, with a bonus of 500 per place-3 card named entry 258: the own bonus
     * goes to threshold and the opponent bonus to counterM4. Example: 4 own and 2 opponent cards
     * discarded, 4 and 2 drawn back, both bonuses apply and the turn proceeds.
     */
    suspend fun resolveTurn() {
        val duel = duel as BrivoLor
        if (duel.activeEffect == 371) {
            var diffA = 0
            var diffB = 0
            // Each discarded card is followed by a 100 ms pause; the opponent card's handopo slot
            // is cleared only when deckCards for that slot is 1.
            for (i in 0 until 60) {
                if (duel.getAncestorNames()[i] != "") {
                    if (duel.getPopo()[i] == 1) {
                        diffB++
                        duel.computeResult(i, 0)

                        for (j in 0 until 60) {
                            if (duel.getHandopo()[j] == i && duel.getDeckCards()[j] == 1) {
                                duel.getHandopo()[j] = -1
                                break
                            }
                        }
                        delay(100)
                    }

                }
                if (duel.getPlayerNames()[i] != "") {
                    if (duel.getPpla()[i] == 1) {

                        diffA++
                        duel.computeResult(i, 1)

                        for (j in 0 until 60) {
                            if (duel.getHand()[j] == i && duel.getHandCards()[j] == 1) {
                                duel.getHand()[j] = -1
                                break
                            }
                        }
                        delay(100)
                    }
                }
            }
            // Both bonus counts are taken after the discards and before the draws; countB reads
            // own cards with playerFlags 0 and countC opponent cards with slotCounts 0.
            var countB = 0
            val n = duel.getPpla().size
            for (i in 0 until n) {
                if (duel.getPpla()[i] == 3 && duel.getPlayerFlags()[i] == 0 && duel.getEffectCardNames()[258] == duel.getPlayerNames()[i]) {
                    countB++
                }
            }
            var countC = 0
            val m = duel.getPpla().size
            for (i in 0 until m) {
                if (duel.getPopo()[i] == 3 && duel.getSlotCounts()[i] == 0 && duel.getEffectCardNames()[258] == duel.getAncestorNames()[i]) {
                    countC++
                }
            }
            var counterA = 0
            var counterB = 0
            // Own draws stop once counterA reaches diffA; each drawn card waits 100 ms and sets
            // activeSlot 2 and resetFlag 0 before its report.
            for (i in 0 until 60) {
                if (duel.getPlayerNames()[i] != "") {
                    if (duel.getPpla()[i] == 0 && counterA < diffA) {
                        duel.getPpla()[i] = 1
                        for (j in 0 until 60) {
                            if (duel.getHand()[j] < 0) {
                                duel.getHand()[j] = i
                                duel.getHandCards()[j] = 1
                                break
                            }
                        }
                        delay(100)
                        duel.activeSlot = 2
                        duel.resetFlag = 0
                        counterA++
                        duel.enviar(22, i, 1, 0, 7, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 1, 0, 0, "")
                    }
                }
            }
            // Opponent draw loop, capped by diffB, reports with 0 as the third argument.
            var i = 0
            while (i < 60) {
                if (duel.getAncestorNames()[i] != "") {
                    if (duel.getPopo()[i] == 0 && counterB < diffB) {
                        duel.getPopo()[i] = 1
                        for (j in 0 until 60) {
                            if (duel.getHandopo()[j] < 0) {
                                duel.getHandopo()[j] = i
                                duel.getDeckCards()[j] = 1
                                break
                            }
                        }
                        delay(100)

                        duel.activeSlot = 2
                        duel.resetFlag = 0
                        duel.enviar(
                            22,
                            i,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            "",
                            1,
                            0,
                            0,
                            ""
                        )
                        counterB++
                    }
                }
                i++
            }
            // With diffA 0 the counts are already equal, so the own bonus is still added even
            // though no card moved.
            if (counterA == diffA) {
                duel.threshold = duel.threshold + countB * 500

                duel.enviar(19, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, countB * 500, "", 0, 0, 0, "")
            }
            if (counterB == diffB) {

                duel.counterM4 = duel.counterM4 + countC * 500

                duel.enviar(20, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, countC * 500, "", 0, 0, 0, "")
            }
            // Only when both sides drew back in full does the state reset and the turn proceed
            // after 2000 ms.
            if (counterA == diffA && counterB == diffB) {
                duel.resetBoardState(371)

                delay(2000)
                duel.getTurnFlow().proceed()
            }
            // Shortfall mapping: both short "gop00" / showResult(3, 2), own short "gop10" / (2,
            // 2), opponent short "gop01" / (1, 2). Example: only 3 own cards left in place 0 for a
            // diffA of 4 gives "gop10".
            if (counterA < diffA && counterB < diffB) {
                duel.sendRequest(1, "en", "gop00")
                duel.showResult(3, 2)
            } else if (counterA < diffA) {
                duel.sendRequest(1, "en", "gop10")
                duel.showResult(2, 2)
            } else if (counterB < diffB) {
                duel.sendRequest(1, "en", "gop01")
                duel.showResult(1, 2)
            }
        }

    }

    /**
     * Effect 598: for each index up to the size of mioValues whose ca1opo entry is below 60, sets
     * getPosition2 to -1 and reports code 53 with the slot as second argument and 1 as the
     * seventeenth, then resets.
     */
    fun clearPendingFlags(){
        val duel = duel as BrivoLor
        if (duel.activeEffect == 598) {
            val n = duel.getMioValues().size
            for (i in 0 until n) {
                if (duel.getCa1opo()[i] < 60) {

                    duel.getPosition2()[i] = -1

                    duel.enviar(53, i, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 1, 0, "")
                }
            }
            duel.resetBoardState(598)

        }

    }
    lateinit var mydata5: PlayerState
    /**
     * The player's side of save slot 5: the BrivoLor's playerData (mydata5 of the one class before the split).
     */
    fun getDataFive(): PlayerState {
        // Returns playerData on every call. applyJsonState(5) fills it and saveData(5) serializes
        // it.
        return (duel as BrivoLor).playerData
    }

    /**
     * Effect 374 in two steps. On the first call (slotsR5 0) it marks pendingEffect 374 if
     * countLimit is -1, closes the guard and restarts the loop. Once countLimit is no longer -1,
     * it revives graveyard cards that match chain links of effect 374's card into free own field
     * slots, compacts the graveyard and ends the phase. This method never sets countLimit to 0 or
     * 1 itself.
     */
    fun settleFieldSlots(){
        val duel = duel as BrivoLor
        // boardHeight gives how many boardGrid columns are zeroed for a newly filled slot.
        var slots: Int = duel.boardHeight
        if (duel.activeEffect == 374) {
            if (duel.slotsR5 == 0 ) {

                if( duel.countLimit == -1){
                    duel.pendingEffect = 374}
                duel.slotsR5 = 1
                duel.startGameLoop()
            }

            // countLimit 0 and 1 pick the two revival modes; any other non-negative value skips
            // both and still runs the compaction and the phase end.
            if(duel.countLimit != -1) {
                duel.pendingEffect = -1
                if (duel.countLimit == 0) {
                    duel.pendingEffect = -1
                    // Each of the 75 graveyard entries qualifies when cardEntries is 1 and cemente
                    // holds a card index below 60.
                    for (i in 0..74) {
                        if (duel.getCardEntries()[i] == 1 && duel.getCemente()[i] < 60) {
                            for (j in 0..19) {
                                // k runs from 19 down to 0. A link matches when it holds a card
                                // with chainFlags 1 and code 1, named effect 374's card, and the
                                // graveyard card has the same name.
                                val k: Int = 19 - j
                                if (duel.getCadena()[k] < 60 && duel.getChainFlags()[k] == 1 && duel.getCardCodes()[k] == 1 && duel.getPlayerNames()[duel.getCadena()[k]] == duel.getEffectCardNames()[374] && duel.getPlayerNames()[duel.getCemente()[i]] == duel.getPlayerNames()[duel.getCadena()[k]]
                                ) {
                                    // Move the matching card into the first free field slot

                                    duel.getPpla()[duel.getCemente()[i]] = 2
                                    duel.getPlayerFlags()[duel.getCemente()[i]] = 0
                                    duel.getG3()[duel.getCemente()[i]] = 0
                                    for (l in 0..4) {
                                        if (duel.getMioValues()[l] == 60) {
                                            duel.getMioValues()[l] = duel.getCemente()[i]
                                            duel.getFieldSpecs()[l] = 1
                                            // Mode 0 only: when hasLifeInField(0) returns 1,
                                            // effectIds for the slot becomes 1 and code 59 is sent
                                            // before the code-5 placement report.
                                            if (duel.hasLifeInField(0) == 1) {
                                                duel.getEffectIds()[l] = 1

                                                duel.enviar(
                                                    59,
                                                    0,
                                                    0,
                                                    0,
                                                    0,
                                                    0,
                                                    l,
                                                    0,
                                                    1,
                                                    0,
                                                    0,
                                                    0,
                                                    0,
                                                    0,
                                                    "",
                                                    0,
                                                    0,
                                                    0,
                                                    ""
                                                )
                                            }
                                            duel.enviar(
                                                5,
                                                duel.getMioValues()[l],
                                                1,
                                                0,
                                                0,
                                                0,
                                                l,
                                                0,
                                                0,
                                                0,
                                                0,
                                                0,
                                                0,
                                                0,
                                                "",
                                                0,
                                                0,
                                                0,
                                                ""
                                            )
                                            // The row's first boardHeight columns are zeroed and
                                            // attackValues2 set to 1 for the new slot.
                                            for (o in 0..slots - 1) {
                                                duel.getBoardGrid()[l][o] = 0
                                            }
                                            duel.getAttackValues2()[l] = 1




                                            break
                                        }

                                    }
                                    // Set after the slot loop, so the graveyard entry is emptied
                                    // even when all five field slots were full.
                                    duel.getCemente()[i] = 60
                                    duel.activeSlot = 5
                                    duel.resetFlag = 0
                                    // Leaves the chain scan, so each graveyard entry is revived at
                                    // most once, while the outer scan goes on and can revive
                                    // several entries in one call.
                                    break
                                }

                            }

                        }

                    }

                }
                if (duel.countLimit == 1) {
                    duel.pendingEffect = -1
                    for (i in 0..74) {
                        if (duel.getCardEntries()[i] == 1 && duel.getCemente()[i] < 60) {
                            for (j in 0..19) {
                                val k: Int = 19 - j
                                if (duel.getCadena()[k] < 60 && duel.getChainFlags()[k] == 1 && duel.getCardCodes()[k] == 1 && duel.getPlayerNames()[duel.getCadena()[k]] == duel.getEffectCardNames()[374] && duel.getPlayerNames()[duel.getCemente()[i]] == duel.getPlayerNames()[duel.getCadena()[k]]
                                ) {
                                    // Move the matching card into the first free field slot

                                    duel.getPpla()[duel.getCemente()[i]] = 2
                                    duel.getPlayerFlags()[duel.getCemente()[i]] = 0
                                    // Mode 1 differs from mode 0 only here: G3 gets 7 instead of 0
                                    // and there is no code-59 step.
                                    duel.getG3()[duel.getCemente()[i]] = 7
                                    for (l in 0..4) {
                                        if (duel.getMioValues()[l] == 60) {
                                            duel.getMioValues()[l] = duel.getCemente()[i]
                                            duel.getFieldSpecs()[l] = 1
                                            duel.enviar(
                                                5,
                                                duel.getMioValues()[l],
                                                1,
                                                0,
                                                0,
                                                0,
                                                l,
                                                0,
                                                0,
                                                0,
                                                0,
                                                0,
                                                0,
                                                0,
                                                "",
                                                0,
                                                0,
                                                0,
                                                ""
                                            )
                                            for (o in 0..slots - 1) {
                                                duel.getBoardGrid()[l][o] = 0
                                            }
                                            duel.getAttackValues2()[l] = 1




                                            break
                                        }

                                    }
                                    duel.getCemente()[i] = 60
                                    duel.activeSlot = 5
                                    duel.resetFlag = 0
                                    break
                                }

                            }

                        }

                    }

                }
                // A single pass moves entry i+1 into an empty entry i; the i < 74 test keeps i+1
                // inside the array. Example: [60, 60, 9] becomes [60, 9, 60], because at i = 0
                // entry 1 is still 60.
                for (i in 0..74) {
                    if (duel.getCemente()[i] == 60 && i < 74) {
                        if (duel.getCemente()[i + 1] < 60) {
                            duel.getCemente()[i] = duel.getCemente()[i + 1]
                            duel.getCardEntries()[i] = duel.getCardEntries()[i + 1]
                            duel.getCemente()[i + 1] = 60
                        }
                    }
                }
                // busy 0, countLimit -1 and slotsR5 0 return the state to its first step for the
                // next activation.
                duel.endAttackPhase(374)
                duel.busy = 0
                duel.countLimit = -1
                duel.slotsR5 = 0

            }
        }
    }



    // Duel-state handlers for effects 375, 378, 599 and 604/605,
    // plus the save routine that writes the duel's data to JSON files.

    /**
     * Every handler casts this to BrivoLor on entry, so it must be set before any of them runs. A
     * null value or any other type makes the cast throw.
     */
    var cardsB: Any? = null

    /**
     * Effect 599: sets fieldCards[17] to 1, reports code 23 with 17 as the seventeenth argument,
     * then resets.
     */
    fun resolveEffect599() {
        val duelManager = duel as BrivoLor
        if (duelManager.counterL2 == 599) {
            duelManager.fieldCards[17] = 1
            duelManager.enviar(23, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 17, 0, "")
            duelManager.resetBoardState(599)
        }
    }

    /** The turn state of save slot 6: the BrivoLor's (mydata6 of the one class before the split). */
    fun getGameState(): GameState {
        // Returns dataStore2, the object saveData(6) serializes and applyJsonState(6) fills.
        return (duel as BrivoLor).dataStore2
    }

    /**
     * Same two-step flow as settleFieldSlots for effect 375, using promptEffect, chainTypes,
     * cardStates and effectNames[375] in place of the 374 arrays.
     */
    fun resolveEffect375() {
        val duelManager = duel as BrivoLor
        val specialGrid = duelManager.boardHeight
        if (duelManager.counterL2 == 375) {
            if (duelManager.slotsR5 == 0) {
                if (duelManager.countLimit == -1) {
                    duelManager.promptEffect = 375
                }
                duelManager.slotsR5 = 1
                duelManager.startGameLoop()
            }
            // countLimit 0 revives with cardStates 0 and the optional code-59 step; countLimit 1
            // revives with cardStates 7 and no code 59.
            if (duelManager.countLimit != -1) {
                duelManager.promptEffect = -1
                when (duelManager.countLimit) {
                    0 -> {
                        duelManager.promptEffect = -1
                        for (j in 0..74) {
                            if (duelManager.cardEntries[j] == 1 && duelManager.cemente[j] < 60) {
                                // walk the chain from its newest link backwards
                                for (z in 0..19) {
                                    if (duelManager.cadena[19 - z] < 60 && duelManager.chainTypes[19 - z] == 1 && duelManager.cardCodes[19 - z] == 1 && duelManager.playerNames[duelManager.cadena[19 - z]] == duelManager.effectNames[375] && duelManager.playerNames[duelManager.cemente[j]] == duelManager.playerNames[duelManager.cadena[19 - z]]) {
                                        duelManager.ppla[duelManager.cemente[j]] = 2
                                        duelManager.playerFlags[duelManager.cemente[j]] = 0
                                        duelManager.cardStates[duelManager.cemente[j]] = 0
                                        // first free field slot (60 marks an empty slot)
                                        for (d in 0..4) {
                                            if (duelManager.mioValues[d] == 60) {
                                                duelManager.mioValues[d] = duelManager.cemente[j]
                                                duelManager.fieldSpecs[d] = 1
                                                // The code-59 report and effectIds entry depend on
                                                // hasLifeInField(0) returning exactly 1.
                                                if (duelManager.hasLifeInField(0) == 1) {
                                                    duelManager.effectIds[d] = 1
                                                    duelManager.enviar(
                                                        59,
                                                        0,
                                                        0,
                                                        0,
                                                        0,
                                                        0,
                                                        d,
                                                        0,
                                                        1,
                                                        0,
                                                        0,
                                                        0,
                                                        0,
                                                        0,
                                                        "",
                                                        0,
                                                        0,
                                                        0,
                                                        ""
                                                    )
                                                }
                                                duelManager.enviar(
                                                    5,
                                                    duelManager.mioValues[d],
                                                    1,
                                                    0,
                                                    0,
                                                    0,
                                                    d,
                                                    0,
                                                    0,
                                                    0,
                                                    0,
                                                    0,
                                                    0,
                                                    0,
                                                    "",
                                                    0,
                                                    0,
                                                    0,
                                                    ""
                                                )
                                                for (j4 in 0..specialGrid - 1) {
                                                    duelManager.boardGrid[d][j4] = 0
                                                }
                                                duelManager.attackValues2[d] = 1
                                                break
                                            }
                                        }
                                        // Emptied after the slot loop, so the graveyard entry is
                                        // cleared even if no field slot was free.
                                        duelManager.cemente[j] = 60
                                        duelManager.activeSlot = 5
                                        duelManager.resetFlag = 0
                                        break
                                    }
                                }
                            }
                        }
                    }
                    1 -> {
                        duelManager.promptEffect = -1
                        for (j in 0..74) {
                            if (duelManager.cardEntries[j] == 1 && duelManager.cemente[j] < 60) {
                                for (z in 0..19) {
                                    if (duelManager.cadena[19 - z] < 60 && duelManager.chainTypes[19 - z] == 1 && duelManager.cardCodes[19 - z] == 1 && duelManager.playerNames[duelManager.cadena[19 - z]] == duelManager.effectNames[375] && duelManager.playerNames[duelManager.cemente[j]] == duelManager.playerNames[duelManager.cadena[19 - z]]) {
                                        duelManager.ppla[duelManager.cemente[j]] = 2
                                        duelManager.playerFlags[duelManager.cemente[j]] = 0
                                        // The only difference from the 0 branch besides the
                                        // missing code-59 step.
                                        duelManager.cardStates[duelManager.cemente[j]] = 7
                                        for (d in 0..4) {
                                            if (duelManager.mioValues[d] == 60) {
                                                duelManager.mioValues[d] = duelManager.cemente[j]
                                                duelManager.fieldSpecs[d] = 1
                                                duelManager.enviar(
                                                    5,
                                                    duelManager.mioValues[d],
                                                    1,
                                                    0,
                                                    0,
                                                    0,
                                                    d,
                                                    0,
                                                    0,
                                                    0,
                                                    0,
                                                    0,
                                                    0,
                                                    0,
                                                    "",
                                                    0,
                                                    0,
                                                    0,
                                                    ""
                                                )
                                                for (j4 in 0..specialGrid - 1) {
                                                    duelManager.boardGrid[d][j4] = 0
                                                }
                                                duelManager.attackValues2[d] = 1
                                                break
                                            }
                                        }
                                        duelManager.cemente[j] = 60
                                        duelManager.activeSlot = 5
                                        duelManager.resetFlag = 0
                                        break
                                    }
                                }
                            }
                        }
                    }
                }

                // move the next graveyard card down into an emptied slot
                for (j in 0..74) {
                    if (duelManager.cemente[j] == 60 && j < 74) {
                        if (duelManager.cemente[j + 1] < 60) {
                            duelManager.cemente[j] = duelManager.cemente[j + 1]
                            duelManager.cardEntries[j] = duelManager.cardEntries[j + 1]
                            duelManager.cemente[j + 1] = 60
                        }
                    }
                }
                // Returns the state to its first step, the same as settleFieldSlots.
                duelManager.endAttackPhase(375)
                duelManager.busy = 0
                duelManager.countLimit = -1
                duelManager.slotsR5 = 0
            }
        }
    }

    /**
     * State 604: list prompt for one graveyard card, under the slotsR5 guard, in the usual
     * cardGroupIds, asignarlista, showCardDetails, startGameLoop order.
     */
    fun showGraveyardPrompt() {
        val duelManager = duel as BrivoLor
        if (duelManager.counterL2 == 604) {
            if (duelManager.slotsR5 == 0) {
                duelManager.slotsR5 = 1
                if (duelManager.getLanguage("Español").equals("Español")) {
                    duelManager.setCardText("Eligue 1 carta del cementerio!")
                } else if (duelManager.getLanguage("Español").equals("Portugues")) {
                    duelManager.setCardText("Escolha 1 carta do cemitério!")
                } else {
                    duelManager.setCardText("Select one card from your Graveyard")
                }

                duelManager.cardGroupIds = 0
                duelManager.asignarlista()
                duelManager.showCardDetails(0, 0, 0)
                duelManager.startGameLoop()
            }
        }
    }

    /** The three saved decks (slots 36 to 38): the BrivoLor's mydecks. */
    fun getDecks(): Array<BingoCard> {
        // Returns mydecks from the duel on every call.
        return (duel as BrivoLor).mydecks
    }

    /**
     * Effect 378 revives one graveyard card into the first free own field slot. trapZone[0]
     * chooses which graveyard and name array is searched: 1 and 3 search cemente, 0 and 2 search
     * cemente2. fieldCards[10] is the card whose name must match, and trapZone[1] gives the state
     * the revived card takes. The first matching entry in scan order wins. Both graveyards are
     * then compacted, the state reset, and fieldCards[10] and trapZone cleared.
     */
    fun resolveEffect378() {
        val duelManager = duel as BrivoLor
        val specialGrid = duelManager.boardHeight
        if (duelManager.counterL2 == 378) {
            for (j in duelManager.mioValues.indices) {
                val item = duelManager.mioValues[j]
            }
            // slotsL4 is cleared at the start of every call in this state.
            duelManager.slotsL4 = 60
            for (j in 0..74) {
                // Kind 1: own graveyard entry with cardEntries 1 whose playerNames name matches
                // the reference card; it goes to ppla place 2 and fieldSpecs 1.
                if (duelManager.cardEntries[j] == 1 && duelManager.trapZone[0] == 1 && duelManager.cemente[j] < 60 && duelManager.playerNames[duelManager.cemente[j]] == duelManager.playerNames[duelManager.fieldCards[10]]) {
                    duelManager.ppla[duelManager.cemente[j]] = 2
                    duelManager.playerFlags[duelManager.cemente[j]] = 0
                    // The new face state comes straight from trapZone[1] and is sent as the sixth
                    // argument of the code-5 report.
                    duelManager.cardStates[duelManager.cemente[j]] = duelManager.trapZone[1]
                    for (z in 0..4) {
                        if (duelManager.mioValues[z] == 60) {
                            duelManager.mioValues[z] = duelManager.cemente[j]
                            duelManager.fieldSpecs[z] = 1
                            duelManager.graveyardCards[z] = 1
                            duelManager.position[z] = 0
                            // Code 5 places the card and code 17 follows for the same slot;
                            // graveyardCards and position for the slot are set to 1 and 0
                            // beforehand.
                            duelManager.enviar(5, duelManager.mioValues[z], 1, 0, 0, duelManager.cardStates[duelManager.cemente[j]], z, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")
                            duelManager.enviar(17, duelManager.mioValues[z], 1, 0, 0, 0, z, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")
                            for (j4 in 0..specialGrid - 1) {
                                duelManager.boardGrid[z][j4] = 0
                            }
                            // A card named effectNames[453] gets attackValues2 2; any other card
                            // gets 1. Kind 0 sets only the 2 case, and kinds 3 and 2 leave
                            // attackValues2 unchanged.
                            if (duelManager.playerNames[duelManager.mioValues[z]] == duelManager.effectNames[453]) {
                                duelManager.attackValues2[z] = 2
                            } else {
                                duelManager.attackValues2[z] = 1
                            }
                            break
                        }
                    }
                    duelManager.cemente[j] = 60
                    duelManager.activeSlot = 5
                    duelManager.resetFlag = 0
                    break
                } else if (duelManager.cardEntries[j] == 3 && duelManager.trapZone[0] == 3 && duelManager.cemente[j] < 60 && duelManager.midDeckNames[duelManager.cemente[j]] == duelManager.midDeckNames[duelManager.fieldCards[10]]) {
                    duelManager.playerLaneFlags[duelManager.cemente[j]] = 2
                    duelManager.slotCounts[duelManager.cemente[j]] = 0
                    duelManager.cardStates3[duelManager.cemente[j]] = duelManager.trapZone[1]
                    for (z in 0..4) {
                        if (duelManager.mioValues[z] == 60) {
                            duelManager.mioValues[z] = duelManager.cemente[j]
                            duelManager.fieldSpecs[z] = 3
                            duelManager.graveyardCards[z] = 1
                            duelManager.position[z] = 0
                            duelManager.enviar(5, duelManager.mioValues[z], 3, 0, 0, duelManager.cardStates3[duelManager.cemente[j]], z, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")
                            duelManager.enviar(17, duelManager.mioValues[z], 3, 0, 0, 0, z, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")
                            for (j4 in 0..specialGrid - 1) {
                                duelManager.boardGrid[z][j4] = 0
                            }
                            break
                        }
                    }
                    duelManager.cemente[j] = 60
                    duelManager.activeSlot = 5
                    duelManager.resetFlag = 0
                    break
                } else if (duelManager.sortedIndexes[j] == 0 && duelManager.trapZone[0] == 0 && duelManager.cemente2[j] < 60 && duelManager.ancestorNames[duelManager.cemente2[j]] == duelManager.ancestorNames[duelManager.fieldCards[10]]) {
                    duelManager.popo[duelManager.cemente2[j]] = 6
                    duelManager.slotCountsA[duelManager.cemente2[j]] = 0
                    duelManager.cardCounters[duelManager.cemente2[j]] = duelManager.trapZone[1]
                    for (z in 0..4) {
                        if (duelManager.mioValues[z] == 60) {
                            duelManager.mioValues[z] = duelManager.cemente2[j]
                            duelManager.fieldSpecs[z] = 0
                            duelManager.graveyardCards[z] = 1
                            duelManager.position[z] = 0
                            duelManager.enviar(5, duelManager.mioValues[z], 0, 0, 0, duelManager.cardCounters[duelManager.cemente2[j]], z, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")
                            duelManager.enviar(17, duelManager.mioValues[z], 0, 0, 0, 0, z, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")
                            for (j4 in 0..specialGrid - 1) {
                                duelManager.boardGrid[z][j4] = 0
                            }
                            if (duelManager.ancestorNames[duelManager.mioValues[z]] == duelManager.effectNames[453]) {
                                duelManager.attackValues2[z] = 2
                            }
                            break
                        }
                    }
                    duelManager.cemente2[j] = 60
                    duelManager.activeSlot = 5
                    duelManager.resetFlag = 0
                    break
                } else if (duelManager.sortedIndexes[j] == 2 && duelManager.trapZone[0] == 2 && duelManager.cemente2[j] < 60 && duelManager.deckFiles[duelManager.cemente2[j]] == duelManager.deckFiles[duelManager.fieldCards[10]]) {
                    duelManager.popof[duelManager.cemente2[j]] = 6
                    duelManager.slotCountsB[duelManager.cemente2[j]] = 0
                    duelManager.topIndexes[duelManager.cemente2[j]] = duelManager.trapZone[1]
                    for (z in 0..4) {
                        if (duelManager.mioValues[z] == 60) {
                            duelManager.mioValues[z] = duelManager.cemente2[j]
                            duelManager.fieldSpecs[z] = 2
                            duelManager.graveyardCards[z] = 1
                            duelManager.position[z] = 0
                            duelManager.enviar(5, duelManager.mioValues[z], 2, 0, 0, duelManager.topIndexes[duelManager.cemente2[j]], z, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")
                            duelManager.enviar(17, duelManager.mioValues[z], 2, 0, 0, 0, z, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")
                            for (j4 in 0..specialGrid - 1) {
                                duelManager.boardGrid[z][j4] = 0
                            }
                            break
                        }
                    }
                    duelManager.cemente2[j] = 60
                    duelManager.activeSlot = 5
                    duelManager.resetFlag = 0
                    break
                }
            }

            // move the next card of each graveyard down into an emptied slot
            for (j in 0..74) {
                if (duelManager.cemente[j] == 60 && j < 74) {
                    if (duelManager.cemente[j + 1] < 60) {
                        duelManager.cemente[j] = duelManager.cemente[j + 1]
                        duelManager.cardEntries[j] = duelManager.cardEntries[j + 1]
                        duelManager.cemente[j + 1] = 60
                    }
                }
            }

            // cemente2 is compacted with its sortedIndexes moving along, one position per pass, as
            // cemente is above.
            for (j in 0..74) {
                if (duelManager.cemente2[j] == 60 && j < 74) {
                    if (duelManager.cemente2[j + 1] < 60) {
                        duelManager.cemente2[j] = duelManager.cemente2[j + 1]
                        duelManager.sortedIndexes[j] = duelManager.sortedIndexes[j + 1]
                        duelManager.cemente2[j + 1] = 60
                    }
                }
            }
            if (duelManager.slotsL4 < 60 && duelManager.slotsM4 == 60) {
                duelManager.slotsL4 = 60
                duelManager.enviar(30, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")
            }
            // fieldCards[10] and trapZone are reset after resetBoardState; with trapZone[0] at 60,
            // a later call in this state matches none of the four kinds.
            duelManager.resetBoardState(378)
            duelManager.fieldCards[10] = -1
            duelManager.trapZone[0] = 60
            duelManager.trapZone[1] = 60
            duelManager.enviar(23, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 10, 0, "")
        }
    }

    /**
     * State 605. countCards counts own cards named effectNames[605] still in place 0. The first
     * pass, while deaList[0] is 60, pays 500 from counterM4 and marks deaList[0] with 1; it ends
     * the phase right away when no copy is left. When copies remain, a question is shown with
     * pendingAction 8, and the guard is closed.
     */
    suspend fun resolveEffect605() {
        val duelManager = duel as BrivoLor
        if (duelManager.counterL2 == 605) {
            var countCards = 0
            for (j in 0..59) {
                if (duelManager.playerNames[j] == duelManager.effectNames[605]) {
                    if (duelManager.ppla[j] == 0) {
                        countCards += 1
                    }
                }
            }

            // A deaList[0] of 60 reopens the guard, so the cost step always runs on the first pass
            // even if slotsR5 was 1.
            if (duelManager.deaList[0] == 60) {
                duelManager.slotsR5 = 0
            }

            if (duelManager.slotsR5 == 0) {
                if (duelManager.deaList[0] == 60) {
                    duelManager.countC5 = -500
                    duelManager.counterM4 = duelManager.counterM4 - 500
                    duelManager.launchTask()
                    delay(100L)
                    duelManager.activeSlot = 10
                    duelManager.resetFlag = 0
                    duelManager.enviar(20, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 500, "", 0, 0, 0, "")
                    // Marking deaList[0] means the 500 is paid once; later calls with slotsR5
                    // reopened only repeat the question.
                    duelManager.deaList[0] = 1
                    if (countCards == 0) {
                        duelManager.endAttackPhase(605)
                    }
                }
                // Checked after the cost block in the same call. Example: two copies left give the
                // first-time question while deaList[1] is 60 and the "another" question after
                // that.
                if(countCards > 0) {
                    duelManager.pendingAction = 8
                    if (duelManager.deaList[1] == 60) {
                        if (duelManager.getLanguage("Español").equals("Español")) {
                            duelManager.setCardText("Quieres añadir Germen Gigante de tu deck a tu campo en ATK?")
                        } else if (duelManager.getLanguage("Español").equals("Portugues")) {
                            duelManager.setCardText("Quer adicionar Giant Germ do seu deck à sua campo in ATK?")
                        } else {
                            duelManager.setCardText("Do you want to add Giant Germs from your deck to your field in ATK?")
                        }

                    } else if (countCards > 0) {
                        if (duelManager.getLanguage("Español").equals("Español")) {
                            duelManager.setCardText("Quieres añadir otro Germen Gigante de tu deck a tu campo en ATK?")
                        } else if (duelManager.getLanguage("Español").equals("Portugues")) {
                            duelManager.setCardText("Quer adicionar outro Giant Germ do seu deck à sua campo in ATK?")
                        } else {
                            duelManager.setCardText("Do you want to add another Giant Germs from your deck to your field in ATK?")
                        }
                    }

                    duelManager.slotsR5 = 1
                    duelManager.startGameLoop()
                }
            }
        }
    }

    /**
     * Saves one slot number. It first rebuilds trunk.trunk from zoneLevels plus nd and ns, then
     * calls applyJsonState(player) to fill the holders. It serializes the object that belongs to
     * that number with Gson and writes it as "dduelpro<player>.json" in a "BrivoLor" folder under
     * getExternalFilesDir(null). Numbers other than 3, 4, 5, 6, 36, 37, 38, 55 and 56 leave the
     * JSON text empty, and the file is still written.
     */
    fun saveData(player: Int) {
        val duelManager = duel as BrivoLor
        try {
            // copy every owned copy: the trunk's zone levels with the loaded deck's cards (nd, ns) that
            // cargardeck took out of them, clamped to 0..9
            for (i in duelManager.trunk.trunk.indices) {
                // Examples: 4 + 1 + 2 = 7 is stored as 7, 6 + 2 + 3 = 11 becomes 9, and -1 becomes
                // 0. syncDuelCounters reverses the sum: a trunk of 7 with nd 1 and ns 2 gives a
                // zone level of 4.
                val owned = duelManager.zoneLevels[i] + duelManager.nd[i] + duelManager.ns[i]
                if (owned >= 0 && owned < 9) {
                    duelManager.trunk.trunk[i] = owned
                } else if (owned < 0) {
                    duelManager.trunk.trunk[i] = 0
                } else {
                    duelManager.trunk.trunk[i] = 9
                }
            }
        } catch (e: java.lang.Exception) {
            println("variableTojson Error: " + e.message)
        }



        // Runs after the trunk update and before serialization, so slots 4, 5 and 6 are written
        // with values just copied from the duel.
        applyJsonState(player)

        val gson = Gson()

        // Example: player 37 writes decks[1] to "dduelpro37.json"; loadGameData(37) reads the same
        // name back into decks[1].
        var nombreJSON: String = "dduelpro$player.json"
        var jsonVectorVar: String = ""
        if (player == 3) {
            jsonVectorVar = gson.toJson(duelManager.trunk)
        }

        if (player == 4) {
            jsonVectorVar = gson.toJson(duelManager.dataStore)
        }

        if (player == 5) {
            jsonVectorVar = gson.toJson(duelManager.playerData)
        }

        if (player == 6) {
            jsonVectorVar = gson.toJson(duelManager.dataStore2)
        }

        if (player == 36) {
            jsonVectorVar = gson.toJson(duelManager.decks[0])
        }

        if (player == 37) {
            jsonVectorVar = gson.toJson(duelManager.decks[1])
        }

        if (player == 38) {
            jsonVectorVar = gson.toJson(duelManager.decks[2])
        }

        if (player == 55) {
            jsonVectorVar = gson.toJson(duelManager.levels)
        }

        if (player == 56) {
            jsonVectorVar = gson.toJson(duelManager.levelTracker)
        }

    // Any exception while creating the folder or file, or writing it, ends in the empty catch at
    // the end of the method; the printed step labels show how far it got.
    try {
        println("Grabar 1 json")
        val ruta_sd =
            duelManager.getExternalFilesDir(null)

            val f = File(ruta_sd, "BrivoLor")
                    println("Grabar 2 json")
            try {
                // mkdirs returns false when the folder already exists; the result is only printed
                // and writing continues.
                val result = f.mkdirs()
                        println("Grabar 3 json mkdir: $result")
            } catch (e: Exception) {

                println("Error al crear directorio: " + f.absolutePath)
            }
            println("Grabar 4 json")
            val fichero_sd = File("${duelManager.getExternalFilesDir(null)}${File.separator}BrivoLor", nombreJSON)
                    println("Grabar 5 json")
            // createNewFile returns false for an existing file; FileOutputStream then opens it and
            // replaces its contents.
            val errorCreandoFichero = fichero_sd.createNewFile()
                    println("Grabar 6 json createNewFile: $errorCreandoFichero")
            //una vez obtenida la ruta del directorio y asegurando existencia del mismo cración de objeto para escritura
            val fos = FileOutputStream(fichero_sd)
            println("Grabar 7 json")
            // The JSON is written as UTF-8, matching the reader in loadGameData, and osw.close()
            // flushes it to the stream before fos is closed.
            val osw = OutputStreamWriter(fos,"UTF-8")
                    println("Grabar 8 json")
            osw.write(jsonVectorVar)
                    println("Grabar 9 json")
                            //una vez establecido el contenido se "guarda" ek mismo y se cierran los elementos open.
                            osw.close()
                    println("Grabar 10 json")
            fos.close()
                    println("Grabar 11 json")
                            println("almacenamiento externo datos guardados: $jsonVectorVar")
                println("Directorio datos juego(grabar): ${f.absolutePath}")

        } catch (e: Exception) {
        }

    }


    /** Card effect handlers for a duel, plus helpers for queued adapter update operations. */

    /** Update callback used by [dispatchUpdate]. */
    @JvmField var handler: Any? = null

    /** The duel for the effect handlers, or the update-op pool for [obtainUpdateItem]. */
    @JvmField var host: Any? = null

    /** List that receives every dispatched update op. */
    @JvmField var items: Any? = null

    /**
     * Copies the non-negative trunk values into the zone levels; negative entries are set to -1. The
     * trunk read holds every owned copy: the loaded deck's cards (nd, ns) stay in the deck, out of the
     * zone levels.
     */
    fun syncDuelCounters() {
        // Casts host, not duel. loadGameData calls this method, so host must hold the same
        // BrivoLor by then.
        val duel = host as BrivoLor
        try {
            for (i in 0 until duel.trunk.trunk.size) {
                // A negative trunk entry is normalized to -1 and that index's zone level is left
                // unchanged. Otherwise the zone level is the trunk value minus nd and ns, floored
                // at 0; for example 2 - 1 - 3 gives 0.
                if (duel.trunk.trunk[i] < 0) duel.trunk.trunk[i] = -1
                else duel.zoneLevels[i] = maxOf(0, duel.trunk.trunk[i] - duel.nd[i] - duel.ns[i])
            }
        } catch (e: Exception) {
            println("jsonTovariable Error: ${e.message}")
        }
    }

    /** Effect 409: draws up to three cards; with three drawn the player must discard two,
     *  otherwise the Duel is lost. */
    suspend fun runDiscardOrDrawCheck() {
        // Uses host like the other handlers in this group, so host must be set to the BrivoLor
        // before these are called.
        val duel = host as BrivoLor
        // Returns unless counterL2 is 409 and slotsR5 is still 0.
        if (duel.counterL2 != 409 || duel.slotsR5 != 0) return
        // Any result above 0 makes every per-card test below fail, so equ stays 0 and no bonus is
        // paid.
        val pts = duel.countMatchingCards(496)
        var equ = 0
        // equ counts cards in slotsO4 place 3 with flag 0 named stringTable[258]; slotsO4 serves
        // as the place array for these draw handlers.
        for (i in duel.slotsO4.indices) if (duel.slotsO4[i] == 3 && duel.getPlayerFlags()[i] == 0 && duel.getPlayerNames()[i] == duel.stringTable[258] && pts == 0) equ += 1

        var moe = 0
        // Draws up to three cards from slotsO4 place 0, each into the first negative hand slot,
        // with an 800 ms pause before its code-22 report.
        for (i in 0 until 60) {
            if (duel.getPlayerNames()[i] != "" && duel.slotsO4[i] == 0) {
                if (moe < 3) {
                    duel.slotsO4[i] = 1
                    for (j in 0 until 60) { if (duel.getHand()[j] < 0) { duel.getHand()[j] = i; duel.getHandCards()[j] = 1; break } }
                    delay(800)
                    duel.activeSlot = 2
                    duel.resetFlag = 0
                    moe += 1
                    duel.enviar(22, i, 1, 0, 7, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 1, 0, 0, "")
                }
            }
        }
        // moe cannot pass 3, so this branch means exactly three cards were drawn; it adds 500 ×
        // equ to threshold, asks for two discards and stores 2 in deaList[0].
        if (moe > 2) {
            duel.threshold += 500 * equ
            duel.enviar(19, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 500 * equ, "", 0, 0, 0, "")
            when {
                duel.getLanguage("Español") == "Español" -> duel.setCardText("Descarta dos cartas de tu mano!")
                duel.getLanguage("Español") == "Portugues" -> duel.setCardText("Descarte duas cartas da sua mão!")
                else -> duel.setCardText("Discard two cards from your hand!")
            }
            duel.deaList[0] = 2
            duel.slotsR5 = 1
        }
        // Example: only two cards left in place 0 gives moe 2. Both cards are still drawn, then
        // "gop10" and showResult(2, 2) follow, and slotsR5 stays 0.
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

    /** Effect 608: asks the player to sacrifice monsters while the counter is below 6 and
     *  moves on to effect 609 once it reaches 6. */
    fun checkSacrificeRequirement() {
        val duel = host as BrivoLor
        if (duel.counterL2 == 608 && duel.slotsR5 == 0) {
            // Same normalization as the other sacrifice gates: an untouched 60 counts as a sum of
            // 0.
            if (duel.deaList[0] == 60) duel.deaList[0] = 0
            if (duel.deaList[0] < 6) {
                duel.busy = 1
                when {
                    duel.getLanguage("Español") == "Español" -> { duel.setCardText("Debes sacrificar monstruos de tu mano o campo y su suma de nivel debe ser de 6 o más!"); duel.startGameLoop() }
                    duel.getLanguage("Español") == "Portugues" -> { duel.setCardText("Você deve sacrificar monstros da sua mão ou campo e a soma dos níveis deles deve ser 6 ou mais!"); duel.startGameLoop() }
                    else -> { duel.setCardText("You must sacrifice monsters from your hand or field and their level sum must be 6 or more!"); duel.startGameLoop() }
                }
                duel.slotsR5 = 1
            }
            // The checks do not overlap: below 6 shows the prompt, and 6 or more moves on to 609.
            if (duel.deaList[0] >= 6) { duel.nextEffectCode = 609; duel.slotsR5 = 1 }
        }
    }

    /** Effect 433: rolls a die and applies the result to the player's eligible field cards. */
    suspend fun rollDiceForEffect433() {
        val duel = host as BrivoLor
        if (duel.counterL2 != 433) return
        // Math.random() is at least 0 and below 1, so points is 1 to 6. Example: 0.55 × 6 + 1 =
        // 4.3, truncated to 4.
        val points = (Math.random() * 6 + 1).toInt()
        // The die report (code 43) and selectedCard are set only when selectedCard is 0; the
        // additions below use this call's points either way.
        if (duel.selectedCard == 0) {
            duel.enviar(43, points, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")
            duel.selectedCard = points
            duel.dialogHelper = 1
            duel.countI7 = 3
        }
        // The 900 ms pause sits between the die report and the field updates.
        delay(900)
        // For each own slot holding a card, the spec and token pair picks the array whose entry
        // must be 0, and then points is added to boardGrid[slot][59]. The change is reported with
        // code 25, the slot as seventh argument, 1 as ninth and column 59 as tenth.
        for (ca2 in duel.getMioValues().indices) {
            if (duel.getMioValues()[ca2] < 60) {
                if (duel.getFieldSpecs()[ca2] == 1 && duel.getTokens()[ca2] == 0 && duel.getPlayerFlags()[duel.getMioValues()[ca2]] == 0) { duel.getBoardGrid()[ca2][59] = duel.getBoardGrid()[ca2][59] + points; duel.enviar(25, 0, 0, 0, 0, 0, ca2, 0, 1, 59, 0, 0, 0, 0, "", 0, 0, 0, "") }
                if (duel.getFieldSpecs()[ca2] == 0 && duel.getTokens()[ca2] == 0 && duel.getSlotCounts()[duel.getMioValues()[ca2]] == 0) { duel.getBoardGrid()[ca2][59] = duel.getBoardGrid()[ca2][59] + points; duel.enviar(25, 0, 0, 0, 0, 0, ca2, 0, 1, 59, 0, 0, 0, 0, "", 0, 0, 0, "") }
                if (duel.getFieldSpecs()[ca2] == 1 && duel.getTokens()[ca2] == 1 && duel.getTokenPlacesC()[duel.getMioValues()[ca2]] == 0) { duel.getBoardGrid()[ca2][59] = duel.getBoardGrid()[ca2][59] + points; duel.enviar(25, 0, 0, 0, 0, 0, ca2, 0, 1, 59, 0, 0, 0, 0, "", 0, 0, 0, "") }
                if (duel.getFieldSpecs()[ca2] == 0 && duel.getTokens()[ca2] == 1 && duel.getTkfopo()[duel.getMioValues()[ca2]] == 0) { duel.getBoardGrid()[ca2][59] = duel.getBoardGrid()[ca2][59] + points; duel.enviar(25, 0, 0, 0, 0, 0, ca2, 0, 1, 59, 0, 0, 0, 0, "", 0, 0, 0, "") }
                if (duel.getFieldSpecs()[ca2] == 3 && duel.cardRanks[duel.getMioValues()[ca2]] == 0) { duel.getBoardGrid()[ca2][59] = duel.getBoardGrid()[ca2][59] + points; duel.enviar(25, 0, 0, 0, 0, 0, ca2, 0, 1, 59, 0, 0, 0, 0, "", 0, 0, 0, "") }
                if (duel.getFieldSpecs()[ca2] == 2 && duel.getSlotCountsB()[duel.getMioValues()[ca2]] == 0) { duel.getBoardGrid()[ca2][59] = duel.getBoardGrid()[ca2][59] + points; duel.enviar(25, 0, 0, 0, 0, 0, ca2, 0, 1, 59, 0, 0, 0, 0, "", 0, 0, 0, "") }
            }
        }
        // After the reset, selectedCard is cleared only if counterL2 has become 0.
        duel.resetBoardState(433)
        if (duel.selectedCard > 0 && duel.counterL2 == 0) duel.selectedCard = 0
    }

    /** Effect 611: marks field card 19 as active. */
    fun activateEffect611() {
        val duel = host as BrivoLor
        // Effect 611: sets field card 19 to 1, reports code 23 with 19 as the seventeenth
        // argument, and resets.
        if (duel.counterL2 == 611) { duel.getFieldCards()[19] = 1; duel.enviar(23, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 19, 0, ""); duel.resetBoardState(611) }
    }

    /** Effect 434: rolls a die and applies the result to the opponent's eligible field cards. */
    suspend fun rollDiceForEffect434() {
        // Mirror of rollDiceForEffect433 for the opponent: it reads ca1opo, getClasses and
        // getEstoken2, adds points to opponentEquip[slot][60], and reports code 25 with 0 as the
        // ninth argument and column 60 as the tenth.
        val duel = host as BrivoLor
        if (duel.counterL2 != 434) return
        val points = (Math.random() * 6 + 1).toInt()
        if (duel.selectedCard == 0) {
            duel.enviar(43, points, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")
            duel.selectedCard = points
            duel.dialogHelper = 1
            duel.countI7 = 3
        }
        delay(900)
        for (ca2 in duel.getMioValues().indices) {
            if (duel.getCa1opo()[ca2] < 60) {
                // Each class and token pair uses its own zero-check array. Example: class 1 with
                // no token needs slotCounts 0, and class 0 with no token needs playerFlags 0.
                if (duel.getClasses()[ca2] == 1 && duel.getEstoken2()[ca2] == 0 && duel.getSlotCounts()[duel.getCa1opo()[ca2]] == 0) { duel.getOpponentEquip()[ca2][60] = duel.getOpponentEquip()[ca2][60] + points; duel.enviar(25, 0, 0, 0, 0, 0, ca2, 0, 0, 60, 0, 0, 0, 0, "", 0, 0, 0, "") }
                if (duel.getClasses()[ca2] == 0 && duel.getEstoken2()[ca2] == 0 && duel.getPlayerFlags()[duel.getCa1opo()[ca2]] == 0) { duel.getOpponentEquip()[ca2][60] = duel.getOpponentEquip()[ca2][60] + points; duel.enviar(25, 0, 0, 0, 0, 0, ca2, 0, 0, 60, 0, 0, 0, 0, "", 0, 0, 0, "") }
                if (duel.getClasses()[ca2] == 1 && duel.getEstoken2()[ca2] == 1 && duel.getTkfopo()[duel.getCa1opo()[ca2]] == 0) { duel.getOpponentEquip()[ca2][60] = duel.getOpponentEquip()[ca2][60] + points; duel.enviar(25, 0, 0, 0, 0, 0, ca2, 0, 0, 60, 0, 0, 0, 0, "", 0, 0, 0, "") }
                if (duel.getClasses()[ca2] == 0 && duel.getEstoken2()[ca2] == 1 && duel.getTokenPlacesC()[duel.getCa1opo()[ca2]] == 0) { duel.getOpponentEquip()[ca2][60] = duel.getOpponentEquip()[ca2][60] + points; duel.enviar(25, 0, 0, 0, 0, 0, ca2, 0, 0, 60, 0, 0, 0, 0, "", 0, 0, 0, "") }
                if (duel.getClasses()[ca2] == 3 && duel.getSlotCountsB()[duel.getCa1opo()[ca2]] == 0) { duel.getOpponentEquip()[ca2][60] = duel.getOpponentEquip()[ca2][60] + points; duel.enviar(25, 0, 0, 0, 0, 0, ca2, 0, 0, 60, 0, 0, 0, 0, "", 0, 0, 0, "") }
                if (duel.getClasses()[ca2] == 2 && duel.cardRanks[duel.getCa1opo()[ca2]] == 0) { duel.getOpponentEquip()[ca2][60] = duel.getOpponentEquip()[ca2][60] + points; duel.enviar(25, 0, 0, 0, 0, 0, ca2, 0, 0, 60, 0, 0, 0, 0, "", 0, 0, 0, "") }
            }
        }
        duel.resetBoardState(434)
        if (duel.selectedCard > 0 && duel.counterL2 == 0) duel.selectedCard = 0
    }

    /** Effect 615: draws one card; if no card can be drawn, the Duel is lost. */
    suspend fun drawCardsPenalty() {
        // Effect 615: sets fieldCards[20] to 1 and reports it before drawing, then tries to draw
        // one card. On success it pays the bonus and resets; with no card left it runs the loss
        // path.
        val duel = host as BrivoLor
        if (duel.counterL2 != 615) return
        duel.getFieldCards()[20] = 1
        duel.enviar(23, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 20, 0, "")
        val pts = duel.countMatchingCards(496)
        var equ = 0
        for (i in duel.slotsO4.indices) if (duel.slotsO4[i] == 3 && duel.getPlayerFlags()[i] == 0 && duel.getPlayerNames()[i] == duel.stringTable[258] && pts == 0) equ += 1

        var moe = false
        var minu = 0
        // Only the first card found in slotsO4 place 0 is drawn; the break follows the 1000 ms
        // pause.
        for (i in 0 until 60) {
            if (duel.getPlayerNames()[i] != "" && duel.slotsO4[i] == 0) {
                duel.slotsO4[i] = 1
                for (j in 0 until 60) { if (duel.getHand()[j] < 0) { duel.getHand()[j] = i; duel.getHandCards()[j] = 1; break } }
                // minu keeps the drawn index for the code-22 report sent after the loop.
                minu = i
                delay(1000)
                moe = true
                break
            }
        }
        if (moe) {
            duel.activeSlot = 2
            duel.resetFlag = 0
            duel.enviar(22, minu, 1, 0, 7, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 1, 0, 0, "")
            duel.threshold += 500 * equ
            duel.enviar(19, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 500 * equ, "", 0, 0, 0, "")
            duel.resetBoardState(615)
        } else {
            // With no card left, "gop10" and showResult(2, 2) follow the localized loss text, with
            // a 100 ms pause between them.
            duel.sendRequest(1,"en","gop10")
            when {
                duel.getLanguage("Español") == "Español" -> { duel.setCardText("Tu no puedes robar mas cartas.Has Perdido el Duelo!"); delay(100) }
                duel.getLanguage("Español") == "Portugues" -> { duel.setCardText("Você não pode comprar mais cartas. Você perdeu o duelo!"); delay(100) }
                else -> { duel.setCardText("You can not draw more cards.You lost the Duel!"); delay(100) }
            }
            duel.showResult(2, 2)
        }
    }

    /**
     * The methods cast duel to BrivoLor, and detachViews casts it to d_2, so duel must be set to an
     * object of the matching type before any of them is called.
     */


    // Reads the saved JSON of the given slot and copies its values into the game.
    fun loadGameData(saveIndex: Int) {
        // Reads one slot file into the matching duel field, then calls syncDuelCounters, then for
        // slots 4, 5 and 6 copies every value from the holder back into the duel arrays. The fixed
        // loop sizes are the same as in applyJsonState, so every source and target array must be
        // at least that long.
        val game = duel as BrivoLor
        // Slot numbers map straight to file names, for example saveIndex 37 reads
        // "dduelpro37.json" from the BrivoLor folder under the app's external files directory.
        val filename = "dduelpro" + saveIndex + ".json"
        // Slots 4, 5 and 6 and the other numbers use the same read steps and differ only in which
        // field receives the parsed object.
        try {
            if (saveIndex == 4 || saveIndex == 5 || saveIndex == 6) {
                println("recuperar json 1")
                var file = File(
                    "" + game.getExternalFilesDir(null)
                            + File.separator
                            + "BrivoLor", filename
                )
                println("recuperar json 2")
                val fileInputStream: FileInputStream = FileInputStream(file)
                println("recuperar json 3")
                val inputStreamReader: InputStreamReader =
                    InputStreamReader(fileInputStream, "UTF-8")
                val bre: BufferedReader =
                    BufferedReader(inputStreamReader, fileInputStream.available())
                println("recuperar json 4")
                // Only the first line is read. Gson's default toJson output used by saveData has
                // no line breaks, so one line holds the whole file.
                val json: String = bre.use { it.readLine() }
                println("recuperar json 5")
                bre.close()
                println("recuperar json 6")
                fileInputStream.close()
                println("recuperar json 7")

                println("recuperar json 8")
                // "{}" and an empty line are only logged, and the target fields keep their current
                // objects.
                if (json == "{}") {
                    println("recuperar json: {} ")
                } else if (json == "") {
                    println("recuperar json: \"\" ")
                } else if (json != "{}" && json != "") {
                    println("recuperar json 8 no nulo")
                    val gson: Gson = Gson()
                    println("recuperar json 9")
                    // Slot 4 parses into aiPlayer, 5 into gameDialog and 6 into configHolder.
                    if (saveIndex == 4) {
                        game.aiPlayer = gson.fromJson<OpponentState>(
                            json,
                            OpponentState::class.java
                        )
                    }
                    if (saveIndex == 5) {
                        game.gameDialog = gson.fromJson<PlayerState>(
                            json,
                            PlayerState::class.java
                        )
                    }
                    if (saveIndex == 6) {
                        game.configHolder = gson.fromJson<GameState>(
                            json,
                            GameState::class.java
                        )
                    }
                    println("recuperar json 10")
                    println("almacenamiento externo datos leidos: " + json)
                    println("Directorio datos juego(recuperar): " + file.absolutePath)
                }
            } else {
                println("recuperar json 1")
                var file = File(
                    "" + game.getExternalFilesDir(null)
                            + File.separator
                            + "BrivoLor", filename
                )
                println("recuperar json 2")
                val fileInputStream: FileInputStream = FileInputStream(file)
                println("recuperar json 3")
                val inputStreamReader: InputStreamReader =
                    InputStreamReader(fileInputStream, "UTF-8")
                val bre: BufferedReader =
                    BufferedReader(inputStreamReader, fileInputStream.available())
                println("recuperar json 4")
                val json: String = bre.use { it.readLine() }
                println("recuperar json 5")
                bre.close()
                println("recuperar json 6")
                fileInputStream.close()
                println("recuperar json 7")

                println("recuperar json 8")
                if (json == "{}") {
                    println("recuperar json: {} ")
                } else if (json == "") {
                    println("recuperar json: \"\" ")
                } else if (json != "{}" && json != "") {
                    println("recuperar json 8 no nulo")
                    val gson: Gson = Gson()
                    println("recuperar json 9")
                    // Slot 3 parses into board, 36 to 38 into decks[0] to decks[2], 55 into
                    // cardDatabase and 56 into gameClient; any other number parses nothing.
                    if (saveIndex == 3) {
                        game.board = gson.fromJson<SaveData>(
                            json,
                            SaveData::class.java
                        ) as SaveData
                    }
                    if (saveIndex == 36) {
                        game.decks[0] = gson.fromJson<BingoCard>(
                            json,
                            BingoCard::class.java
                        ) as BingoCard
                    }
                    if (saveIndex == 37) {
                        game.decks[1] = gson.fromJson<BingoCard>(
                            json,
                            BingoCard::class.java
                        ) as BingoCard
                    }
                    if (saveIndex == 38) {
                        game.decks[2] = gson.fromJson<BingoCard>(
                            json,
                            BingoCard::class.java
                        ) as BingoCard
                    }
                    if (saveIndex == 55) {
                        game.cardDatabase =
                            gson.fromJson<InputHandler>(
                                json,
                                InputHandler::class.java
                            ) as InputHandler
                    }
                    if (saveIndex == 56) {
                        game.gameClient =
                            gson.fromJson<GameClientPool>(
                                json,
                                GameClientPool::class.java
                            ) as GameClientPool
                    }
                    println("recuperar json 10")
                    println("almacenamiento externo datos leidos: " + json)
                    println("Directorio datos juego(recuperar): " + file.absolutePath)
                }
            }
        } catch (e: java.lang.Exception) {
            // A missing file or failed parse ends here. The method then still runs
            // syncDuelCounters and the copy-back below with whatever the holders already contain.
            e.toString()
        }

        // Runs for every slot number, after the read.
        syncDuelCounters()
        // boardHeight bounds the equipment copies for slots 4 and 5, while applyJsonState bounds
        // the saving copy with getEquipmentSlotCount.
        val cardCount: Int = game.boardHeight
        // Every value for slot 4 is read through getDataFour(), which returns dataStore.
        if (saveIndex == 4) {
            game.opponentFieldPlacement = getDataFour().fieldPlacement
            game.opponentAttackCooldown = getDataFour().attackCooldown
            game.cardCount = getDataFour().attackCounter
            game.score = getDataFour().active
            game.wins = getDataFour().trapCount
            game.maxPoints = getDataFour().lifePoints
            game.turnCount3 = getDataFour().lifeChange
            game.opponentCallCount = getDataFour().callCount
            game.extraPoints = getDataFour().addedAttacks
            // Indices 0 to 22, the 23 entries applyJsonState writes.
            for (i in 0..22) {
                game.fieldCards2!![i] = getDataFour().effects!![i]
            }
            for (i in 0..4) {
                game.ca1opo!![i] = getDataFour().opponentCardsA!![i]
                game.ca2opo[i] = getDataFour().opponentCardsB!![i]
                game.classes[i] = getDataFour().classes!![i]
                game.eligible[i] = getDataFour().chosenIndices!![i]
                game.handCards2!![i] = getDataFour().chosenCards!![i]
                game.atacar2[i] = getDataFour().attackTargets!![i]
                game.position2!![i] = getDataFour().positions!![i]
                game.slotsC!![i] = getDataFour().placedCards!![i]
                game.poli2!![i] = getDataFour().policies!![i]
                game.revivedSpells[i] = getDataFour().reborn!![i]
            }
            for (i in 0..59) {
                game.graveyardMonsters!![i] = getDataFour().revivedGraveyard!![i]
                game.cabuelos[i] = getDataFour().graveyardCounts!![i]
                game.opponentGraveyardPositions!![i] = getDataFour().graveyardPositions!![i]
                game.handopo!![i] = getDataFour().handCards!![i]
                game.deckCards[i] = getDataFour().handCounts!![i]
            }
            // Names are stored as stringTable indexes: -1 becomes an empty string and any other
            // index n becomes stringTable[n]. applyJsonState writes them the other way with
            // numeracion.
            for (i in 0..59) {
                if (getDataFour().graveyard!![i] == -1) {
                    game.ancestorNames!![i] = ""
                } else {
                    game.ancestorNames!![i] = game.stringTable!![getDataFour().graveyard!![i]]
                }
            }
            // Fifteen deck name entries follow the same -1-or-index rule.
            for (i in 0..14) {
                if (getDataFour().deckIndices!![i] == -1) {
                    game.deckFiles!![i] = ""
                } else {
                    game.deckFiles!![i] = game.stringTable!![getDataFour().deckIndices!![i]]
                }
            }
            // Seventy-five graveyard and out-of-field entries per array.
            for (i in 0..74) {
                game.cemente2[i] = getDataFour().graveyardCards!![i]
                game.sortedIndexes[i] = getDataFour().graveyardCardCodes!![i]
                game.benchIds[i] = getDataFour().outsideField!![i]
                game.buffer!![i] = getDataFour().outsideFieldCodes!![i]
            }
            // Five equipment rows, each copied up to column boardHeight - 1.
            for (i in 0..cardCount - 1) {
                game.opponentEquip[0][i] = getDataFour().equipment!![0][i]
                game.opponentEquip[1][i] = getDataFour().equipment!![1][i]
                game.opponentEquip[2][i] = getDataFour().equipment!![2][i]
                game.opponentEquip[3][i] = getDataFour().equipment!![3][i]
                game.opponentEquip[4][i] = getDataFour().equipment!![4][i]
            }
            // Sixty place entries: deckMonsters to popo, fieldMonsters to slotCounts, topMonsters
            // to cardCounters.
            for (i in 0..59) {
                game.popo[i] = getDataFour().deckMonsters!![i]
                game.slotCounts[i] = getDataFour().fieldMonsters!![i]
                game.cardCounters[i] = getDataFour().topMonsters!![i]
            }
            for (i in 0..14) {
                game.popof[i] = getDataFour().deckFaceDown!![i]
                game.slotCountsB[i] = getDataFour().fieldFaceDown!![i]
                game.topIndexes[i] = getDataFour().topFaceDown!![i]
            }
            for (i in 0..9) {
                game.opponentTokens[i] = getDataFour().tokens!![i]
                game.tokenPlacesD[i] = getDataFour().tokenDeck!![i]
                game.tkfopo!![i] = getDataFour().tokenField!![i]
                game.opponentTokenTop[i] = getDataFour().tokenTop!![i]
            }
            for (i in 0..4) {
                game.estoken2[i] = getDataFour().isToken!![i]
                game.opponentTokenEquip[i] = getDataFour().tokenEquip!![i]
                game.esmonstrap2Ids[i] = getDataFour().isMonsterTrap!![i]
            }
        }
        // Slot 5 fills the own-side arrays from getDataFive(), in the same pattern as slot 4.
        if (saveIndex == 5) {
            game.round = getDataFive().fieldPlacement
            game.score2 = getDataFive().attackCooldown
            game.secondCursor = getDataFive().attackCounter
            game.pendingCount2 = getDataFive().active
            game.playerRank = getDataFive().trapCount
            game.rankLevel = getDataFive().lifePoints
            game.playerLifeChange = getDataFive().lifeChange
            game.playerCallCount = getDataFive().callCount
            game.playerAddedAttacks = getDataFive().addedAttacks
            for (i in 0..22) {
                game.fieldCards!![i] = getDataFive().effects!![i]
            }
            for (i in 0..4) {
                game.mioValues!![i] = getDataFive().myCardsA!![i]
                game.ca2mio!![i] = getDataFive().myCardsB!![i]
                game.fieldSpecs!![i] = getDataFive().classes!![i]
                game.eligibleSlots!![i] = getDataFive().chosenIndices!![i]
                game.turnDeck!![i] = getDataFive().chosenCards!![i]
                game.attackValues2!![i] = getDataFive().attackTargets!![i]
                game.position!![i] = getDataFive().positions!![i]
                game.sideSlotsB!![i] = getDataFive().placedCards!![i]
                game.polyArray!![i] = getDataFive().policies!![i]
                game.graveyardCards!![i] = getDataFive().reborn!![i]
            }
            for (i in 0..59) {
                game.playerZoneList[i] = getDataFive().revivedPlayers!![i]
                game.cplayers[i] = getDataFive().playerCounts!![i]
                game.getPlayers()[i] = getDataFive().playerPositions!![i]
                game.hand[i] = getDataFive().handCards!![i]
                game.handCards!![i] = getDataFive().handCounts!![i]
            }
            // Player names use the same index rule: -1 becomes "" and n becomes stringTable[n].
            for (i in 0..59) {
                if (getDataFive().players!![i] == -1) {
                    game.playerNames!![i] = ""
                } else {
                    game.playerNames!![i] = game.stringTable!![getDataFive().players!![i]]
                }
            }
            for (i in 0..14) {
                if (getDataFive().deckIndices!![i] == -1) {
                    game.midDeckNames!![i] = ""
                } else {
                    game.midDeckNames!![i] = game.stringTable!![getDataFive().deckIndices!![i]]
                }
            }
            // Own graveyard (cemente) and its codes, and the out-of-play arrays, 75 entries each.
            for (i in 0..74) {
                game.cemente!![i] = getDataFive().myGraveyard!![i]
                game.cardEntries!![i] = getDataFive().myGraveyardCodes!![i]
                game.outOfPlay!![i] = getDataFive().myOutsideField!![i]
                game.cardRows!![i] = getDataFive().myOutsideFieldCodes!![i]
            }
            for (i in 0..cardCount - 1) {
                game.boardGrid[0][i] = getDataFive().equipment!![0][i]
                game.boardGrid[1][i] = getDataFive().equipment!![1][i]
                game.boardGrid[2][i] = getDataFive().equipment!![2][i]
                game.boardGrid[3][i] = getDataFive().equipment!![3][i]
                game.boardGrid[4][i] = getDataFive().equipment!![4][i]
            }
            for (i in 0..59) {
                game.ppla[i] = getDataFive().playerMonsters!![i]
                game.playerFlags[i] = getDataFive().fieldMonsters!![i]
                game.playerCardCounters[i] = getDataFive().topMonsters!![i]
            }
            for (i in 0..14) {
                game.playerLaneFlags[i] = getDataFive().playerFaceDown!![i]
                game.playerFieldFaceDown!![i] = getDataFive().fieldFaceDown!![i]
                game.playerTopFaceDown[i] = getDataFive().topFaceDown!![i]
            }
            for (i in 0..9) {
                game.tokenSlots!![i] = getDataFive().tokens!![i]
                game.tkpPlayers!![i] = getDataFive().tokenPlayer!![i]
                game.tokenPlacesC!![i] = getDataFive().tokenField!![i]
                game.tokenPlace!![i] = getDataFive().tokenTop!![i]
            }
            for (i in 0..4) {
                game.tokens!![i] = getDataFive().isToken!![i]
                game.playerTokenEquip[i] = getDataFive().tokenEquip!![i]
                game.esmonstrapIds!![i] = getDataFive().isMonsterTrap!![i]
            }
        }
        // Slot 6 fills the turn and chain values from getGameState().
        if (saveIndex == 6) {
            game.turnCount2 = getGameState().cartel
            game.llamt = getGameState().llamt
            game.battleState = getGameState().opcion
            game.llamadaspe = getGameState().llamadaspe
            game.stateFlagsCount = getGameState().ali
            game.rrp = getGameState().rrp
            game.cat = getGameState().cat
            game.prem = getGameState().prem
            game.nphase = getGameState().nphase
            game.slotCount = getGameState().menun
            // Twenty chain links: cadena, cardCodes and pcadena.
            for (i in 0..19) {
                game.cadena!![i] = getGameState().cadena!![i]
                game.cardCodes!![i] = getGameState().ccadena!![i]
                game.pcadena!![i] = getGameState().pcadena!![i]
            }
            // Ten rows of two values for effectCounts2.
            for (i in 0..9) {
                game.effectCounts2!![i][0] = getGameState().ordenlimitemano!![i][0]
                game.effectCounts2!![i][1] = getGameState().ordenlimitemano!![i][1]
            }
            for (i in 0..4) {
                game.efn522!![i] = getGameState().efn522!![i]
                game.ef2n522[i] = getGameState().ef2n522!![i]
            }
            for (i in 0..4) {
                game.efn524[i] = getGameState().efn524!![i]
                game.effectIds3[i] = getGameState().ef2n524!![i]
                game.effectIds[i] = getGameState().efn657!![i]
                game.effectCounts!![i] = getGameState().ef2n657!![i]
                game.effectIds2[i] = getGameState().efn686a688!![i]
                game.effectValues[i] = getGameState().ef2n686a688!![i]
            }
            // Three entries each for materiales and deaList.
            for (i in 0..2) {
                game.materiales!![i] = getGameState().materiales!![i]
                game.deaList!![i] = getGameState().dea!![i]
            }
            // Two entries each for trapZone, ef2n10, reserveSlots and boardSlots.
            for (i in 0..1) {
                game.trapZone[i] = getGameState().efn10!![i]
                game.ef2n10[i] = getGameState().ef2n10!![i]
                game.reserveSlots!![i] = getGameState().efnch!![i]
                game.boardSlots!![i] = getGameState().ef2nch!![i]
            }
        }
    }

    /**
     * Same sacrifice gate as the others with limit 8, keyed on playerActive 435 and guarded by
     * effectResolved instead of slotsR5. Below 8 it prompts and sets busy; 8 or more records
     * nextStep 436.
     */
    fun checkLevelSum435() {
        val game = duel as BrivoLor
        if (game.playerActive == 435 && game.effectResolved == 0) {
            // An untouched 60 counts as a sum of 0, so the first call prompts.
            if (game.deaList!![0] == 60) {
                game.deaList!![0] = 0
            }
            // Example: deaList[0] 5 prompts; 8 moves on to 436.
            if (game.deaList!![0] < 8) {
                game.busy = 1
                if (game.resolveLanguage("Español") == "Español") {
                    game.setCardText("Debes sacrificar monstruos de tu mano o campo y su suma de nivel debe ser de 8 o más!")
                    game.startGameLoop()
                } else if (game.resolveLanguage("Español") == "Portugues") {
                    game.setCardText("Você deve sacrificar monstros da sua mão ou campo e a soma dos níveis deles deve ser 8 ou mais!")
                    game.startGameLoop()
                } else {
                    game.setCardText("You must sacrifice monsters from your hand or field and their level sum must be 8 or more!")
                    game.startGameLoop()
                }
                game.effectResolved = 1
            }
            // Both paths set effectResolved to 1, so the gate acts once per entry.
            if (game.deaList!![0] >= 8) {
                game.nextStep = 436
                game.effectResolved = 1
            }
        }
    }

    /**
     * Effect 626 when playerActive holds it: lifeGainAmount 800 and threshold + 800, then after
     * launchTask and 100 ms, activeSlot 11, resetFlag 0, a code-19 report of 800 with flag 1, and
     * the reset.
     */
    suspend fun applyDelayedBoost() {
        val game = duel as BrivoLor
        if (game.playerActive == 626) {
            game.lifeGainAmount = 800
            game.threshold += 800
            game.launchTask()
            delay(100)
            game.activeSlot = 11
            game.resetFlag = 0
            game.enviar(
                19, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 1, 800, "", 0, 0, 0, ""
            )
            game.resetBoardState(626)
        }

    }

    /**
     * Same as checkLevelSum435 for 437, recording 438.
     */
    fun checkLevelSum437() {
        val game = duel as BrivoLor
        if (game.playerActive == 437 && game.effectResolved == 0) {
            if (game.deaList!![0] == 60) {
                game.deaList!![0] = 0
            }
            if (game.deaList!![0] < 8) {
                game.busy = 1
                if (game.resolveLanguage("Español") == "Español") {
                    game.setCardText("Debes sacrificar monstruos de tu mano o campo y su suma de nivel debe ser de 8 o más!")
                    game.startGameLoop()
                } else if (game.resolveLanguage("Español") == "Portugues") {
                    game.setCardText("Você deve sacrificar monstros da sua mão ou campo e a soma dos níveis deles deve ser 8 ou mais!")
                    game.startGameLoop()
                } else {
                    game.setCardText("You must sacrifice monsters from your hand or field and their level sum must be 8 or more!")
                    game.startGameLoop()
                }
                game.effectResolved = 1
            }
            if (game.deaList!![0] >= 8) {
                game.nextStep = 438
                game.effectResolved = 1
            }
        }
    }

    /**
     * Card 627 via activeCardId: playerLifeChange 400 and playerLifePoints + 400, for example 3000
     * to 3400. updateLifePoints is called before the 100 ms wait, and lifeAnimationMode 11 and
     * step 0 are set before the code-19 report and finishCardEffect(627).
     */
    suspend fun applyLifeGain627() {
        val d = this.duel as BrivoLor
        if (d.activeCardId == 627) {
            d.playerLifeChange = 400
            d.playerLifePoints = d.playerLifePoints + 400
            d.updateLifePoints()
            delay(100)
            d.lifeAnimationMode = 11
            d.lifeAnimationStep = 0
            d.enviar(19, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 400, "", 0, 0, 0, "")
            d.finishCardEffect(627)
        }

    }

    /**
     * Card 439 only calls activateCardEffect(439).
     */
    fun resolveCard439() {

        val d = this.duel as BrivoLor
        if (d.activeCardId == 439) {
            d.activateCardEffect(439)
        }
    }




    /**
     * Card 628: opponentLifeChange -300 and opponentLifePoints - 300, for example 4000 to 3700,
     * with lifeAnimationMode 10 and a code-20 report of 300.
     */
    suspend fun applyDamage628() {
        val d = this.duel as BrivoLor
        if (d.activeCardId == 628) {
            d.opponentLifeChange = -300
            d.opponentLifePoints = d.opponentLifePoints - 300
            d.updateLifePoints()
            delay(100)
            d.lifeAnimationMode = 10
            d.lifeAnimationStep = 0
            d.enviar(20, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 300, "", 0, 0, 0, "")
            d.finishCardEffect(628)
        }

    }

    /**
     * Card 44 only calls activateCardEffect(44).
     */
    fun resolveCard44() {
        val d = this.duel as BrivoLor
        if (d.activeCardId == 44) {
            d.activateCardEffect(44)
        }
    }

    /**
     * Card 638: 1000 from opponentLifePoints, for example 4000 to 3000, reported with code 20
     * after updateLifePoints and a 100 ms wait.
     */
    suspend fun SpellCast() {
        val d = this.duel as BrivoLor
        if (d.activeCardId == 638) {
            d.opponentLifeChange = -1000
            d.opponentLifePoints = d.opponentLifePoints - 1000
            d.updateLifePoints()
            delay(100)
            d.lifeAnimationMode = 10
            d.lifeAnimationStep = 0
            d.enviar(20, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1000, "", 0, 0, 0, "")
            d.finishCardEffect(638)
        }

    }

    /**
     * Card 450: graveyardSelection is set to 60 on every call, while the text and list appear once
     * under effectHandled.
     */
    fun promptGraveyardMonster() {
        val inst = this.duel as BrivoLor
        if (inst.activeCardId == 450) {
            val cnt = inst.cemente.size
            var ic = 0
            while (ic < cnt) {
                val cardId = inst.cemente[ic]
                ic++
            }
            // Reset before the effectHandled test, so it happens on every call in this state.
            inst.graveyardSelection = 60
            // The list opens with selectionIndex 0, asignarlista, setHighlight(0, 0, 0) and
            // refreshScreen, in that order.
            if (inst.effectHandled == 0) {
                inst.effectHandled = 1
                if (inst.readLanguage("Español") == "Español") {
                    inst.showMessage("Llama un monstruo del cementerio")
                } else if (inst.readLanguage("Español") == "Portugues") {
                    inst.showMessage("Um monstro chama do cemitério")
                } else {
                    inst.showMessage("Call a monster from the Graveyard!")
                }
                inst.selectionIndex = 0
                inst.asignarlista()
                inst.setHighlight(0, 0, 0)
                inst.refreshScreen()
            }
        }
    }

    /**
     * Card 639 in two halves, 2000 ms apart. The opponent loses 1000, for example 4000 to 3000,
     * reported with code 20. Then the player loses 500, for example 4000 to 3500, reported with
     * code 19 with 0 in the thirteenth argument. finishCardEffect(639) closes.
     */
    suspend fun DarkSoulReward() {
        val d = this.duel as BrivoLor
        if (d.activeCardId == 639) {
            d.opponentLifeChange = -1000
            d.opponentLifePoints = d.opponentLifePoints - 1000
            d.updateLifePoints()
            // lifeAnimationMode 10 and step 0 are set once here, after the first wait, and are not
            // changed before the second report.
            delay(2000)
            d.lifeAnimationMode = 10
            d.lifeAnimationStep = 0
            d.enviar(
                20,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                1000,
                "",
                0,
                0,
                0,
                ""
            )
            d.playerLifeChange = -500
            d.playerLifePoints = d.playerLifePoints - 500
            d.updateLifePoints()
            delay(2000)
            d.enviar(
                19,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                500,
                "",
                0,
                0,
                0,
                ""
            )
            d.finishCardEffect(639)
        }
    }

    /**
     * Card 451: text and list once, under effectHandled.
     */
    fun promptGraveyardSpell() {
        val d = this.duel as BrivoLor
        if (d.activeCardId == 451 && d.effectHandled == 0) {
            d.effectHandled = 1
            if (d.readLanguage("Español") == "Español") {
                d.showMessage("Eligue 1 carta magica del cementerio!")
            } else if (d.readLanguage("Español") == "Portugues") {
                d.showMessage("Escolha 1 carta mágica do cemitério!")
            } else {
                d.showMessage("Select one magic card from your Graveyard")
            }
            d.selectionIndex = 0
            d.asignarlista()
            d.setHighlight(0, 0, 0)
            d.refreshScreen()
        }
    }

    /**
     * Card 452: same as 451, for trap cards.
     */
    fun promptGraveyardTrap() {
        val d = this.duel as BrivoLor
        if (d.activeCardId == 452 && d.effectHandled == 0) {
            d.effectHandled = 1
            if (d.readLanguage("Español") == "Español") {
                d.showMessage("Eligue 1 carta trampa del cementerio!")
            } else if (d.readLanguage("Español") == "Portugues") {
                d.showMessage("Escolha 1 carta de armadilha do cemitério!")
            } else {
                d.showMessage("Select one trap card from your Graveyard")
            }
            d.selectionIndex = 0
            d.asignarlista()
            d.setHighlight(0, 0, 0)
            d.refreshScreen()
        }
    }

    /**
     * Card 640: searches cardNames for the first non-empty entry in state 1 named
     * stringTable[640]. When found and effectHandled is 0, pendingCardId becomes 640 and the guard
     * closes. With no match nothing is set, so each later call searches again.
     */
    fun cardSummonAction() {
        val d = this.duel as BrivoLor
        if (d.activeCardId == 640) {
            val length = d.cardNames.size
            var okSummon = 0
            var i = 0
            // Stops at the first match through the break; the length comes from cardNames.size.
            while (i < length) {
                if (d.cardNames[i] != null && d.cardNames[i] != "") {
                    if (d.cardStates[i] == 1) {
                        if (d.cardNames[i] == d.stringTable[640]) {
                            okSummon = 1
                            break
                        }
                    }
                }
                i++
            }
            if (d.effectHandled == 0 && okSummon > 0) {
                d.pendingCardId = 640
                d.effectHandled = 1
            }
        }
    }

    /**
     * Same search as cardSummonAction for card 641.
     */
    fun FalseHorizon() {
        val d = this.duel as BrivoLor
        if (d.activeCardId == 641) {
            val length = d.cardNames.size
            var okSummon = 0
            var i = 0
            while (i < length) {
                if (d.cardNames[i] != null && d.cardNames[i] != "") {
                    if (d.cardStates[i] == 1) {
                        if (d.cardNames[i] == d.stringTable[641]) {
                            okSummon = 1
                            break
                        }
                    }
                }
                i++
            }
            if (d.effectHandled == 0 && okSummon > 0) {
                d.pendingCardId = 641
                d.effectHandled = 1
            }
        }
    }

    /**
     * Card 459: face-up prompt once; unlike the other face-up prompts it resets deaList[0] to 60
     * rather than cardSetArray[0].
     */
    fun promptFaceUpMonster() {
        val d = this.duel as BrivoLor
        if (d.activeCardId == 459 && d.effectHandled == 0) {
            if (d.readLanguage("Español") == "Español") {
                d.showMessage("Seleciona 1 monstruo boca arriba")
            } else if (d.readLanguage("Español") == "Portugues") {
                d.showMessage("Selecione 1 monstro virado para cima")
            } else {
                d.showMessage("Select a monster face up")
            }
            d.effectHandled = 1
            // Set after effectHandled, on the same first call as the text.
            d.deaList[0] = 60
        }
    }

    /**
     * Card 651. With deaList[0] at 60, invalidSelection becomes 1, the level-2 plant text is
     * shown, the screen refreshed and the guard closed. With a selected index that names a card,
     * pendingCardId takes numeracion of that name.
     */
    fun selectPlantMonsterFromHand() {
        val d = this.duel as BrivoLor
        if (d.activeCardId == 651 && d.effectHandled == 0) {
            // 60 means no hand slot was selected
            if (d.deaList[0] == 60) {
                d.invalidSelection = 1
                if (d.readLanguage("Español") == "Español") {
                    d.showMessage("Debes selecionar un monstruo tipo planta de nivel 2 o inferior en tu mano!")
                    d.refreshScreen()
                } else if (d.readLanguage("Español") == "Portugues") {
                    d.showMessage("Você deve selecionar um monstro do tipo planta de nível 2 ou inferior em sua mão!")
                    d.refreshScreen()
                } else {
                    d.showMessage("You must select a level 2 or lower plant-type monster in your hand!")
                    d.refreshScreen()
                }
                d.effectHandled = 1
                return
            }
            // An index below 60 with an empty name leaves effectHandled at 0, so the next call
            // checks again.
            if (d.deaList[0] < 60 && d.cardNames[d.deaList[0]] != "") {
                d.pendingCardId = d.numeracion(d.cardNames[d.deaList[0]])
                d.effectHandled = 1
            }
        }
    }

    /**
     * Card 485. The first println runs on every call, whatever activeCardId holds.
     */
    fun promptThunderDragonSearch() {
        val d = this.duel as BrivoLor
        println("485 activado 2 - activa: " + d.activeCardId)
        if (d.activeCardId == 485) {
            var count = 0
            for (slot in 0 until 60) {
                // count is the number of cards in state 0 named stringTable[485].
                if (d.cardNames[slot] != "" && d.cardNames[slot] == d.stringTable[485] && d.cardStates[slot] == 0) {
                    count++
                }
            }
            println("485 activado 3 - ali: " + d.effectHandled)
            // On the first call dialogType becomes 8. The first-time question appears while
            // deaList[0] is 60, the "another" question when deaList[0] is set and count is above
            // 0, and no text otherwise; effectHandled and refreshScreen follow in all three cases.
            if (d.effectHandled == 0) {
                d.dialogType = 8
                println("485 activado 4 - dea[0]: " + d.deaList[0])
                if (d.deaList[0] == 60) {
                    if (d.readLanguage("Español") == "Español") {
                        d.showMessage("Quieres Descartar Dragon de Trueno de tu mano para añadir hasta 2 Dragon de Trueno de tu deck a tu mano ?")
                    } else if (d.readLanguage("Español") == "Portugues") {
                        d.showMessage("Quer descartar o Thunder Dragon da sua mão para adicionar até 2 Thunder Dragon do seu deck à sua mão?")
                    } else {
                        d.showMessage("Do you want to Discard Thunder Dragon from your hand to add up to 2 Thunder Dragon from your deck to your hand?")
                    }
                } else if (count > 0) {
                    if (d.readLanguage("Español") == "Español") {
                        d.showMessage("Quieres añadir otro Dragon de Trueno de tu deck a tu mano ?")
                    } else if (d.readLanguage("Español") == "Portugues") {
                        d.showMessage("Quer adicionar outro Dragão do Trovão do seu deck à sua mão?")
                    } else {
                        d.showMessage("Do you want to add another Thunder Dragon from your deck to your hand ?")
                    }
                }
                d.effectHandled = 1
                d.refreshScreen()
            }
        }
    }

    /**
     * Same as selectPlantMonsterFromHand for card 652, with the level-5 normal monster text.
     */
    fun selectNormalMonsterFromHand() {
        val d = this.duel as BrivoLor
        if (d.activeCardId == 652 && d.effectHandled == 0) {
            // 60 means no hand slot was selected
            if (d.deaList[0] == 60) {
                d.invalidSelection = 1
                if (d.readLanguage("Español") == "Español") {
                    d.showMessage("Debes selecionar un monstruo normal de nivel 5 o mayor en tu mano!")
                    d.refreshScreen()
                } else if (d.readLanguage("Español") == "Portugues") {
                    d.showMessage("Você deve selecionar um monstro normal de nível 5 ou superior em sua mão!")
                    d.refreshScreen()
                } else {
                    d.showMessage("You must select a level 5 or higher normal monster in your hand!")
                    d.refreshScreen()
                }
                d.effectHandled = 1
                return
            }
            // An empty name at the selected index leaves the guard open, as in the 651 handler.
            if (d.deaList[0] < 60 && d.cardNames[d.deaList[0]] != "") {
                d.pendingCardId = d.numeracion(d.cardNames[d.deaList[0]])
                d.effectHandled = 1
            }
        }
    }

    /**
     * duel must be assigned before any call. The prompt methods cast it to BrivoLor and the interface
     * methods cast it to g3, so an object of the wrong type fails with ClassCastException.
     */

    fun promptSacrificePetitMoth() {
        // States 491, 492 and 493 share this gate, which uses 1 as the limit. Below 1 the player
        // is told to sacrifice the named monster; at 1 or more pendingResult takes the state
        // number itself, for example 492, and the loop restarts.
        with(duel as BrivoLor) {
            if ((counterL2 == 491 || counterL2 == 492 || counterL2 == 493) && slotsR5 == 0) {
                // An untouched 60 becomes 0, so the first call always prompts.
                if (deaList[0] == 60)
                    deaList[0] = 0
                if (deaList[0] < 1) {
                    busy = 1
                    if (languageValue("Español") == "Español") {
                        setCardText("Debes sacrificar a 'Petit Moth' en tu campo!")
                        startGameLoop()
                    } else if (languageValue("Español") == "Portugues") {
                        setCardText("Você deve sacrificar 'Petit Moth' em seu campo!")
                        startGameLoop()
                    } else {
                        setCardText("You must sacrifice 'Petit Moth' in your field!")
                        startGameLoop()
                    }
                    slotsR5 = 1
                }
                // startGameLoop runs before slotsR5 is closed on this path; on the prompt path the
                // loop starts inside each language branch.
                if (deaList[0] >= 1) {
                    pendingResult = counterL2
                    startGameLoop()
                    slotsR5 = 1
                }
            }
        }
    }

    fun promptDiscardLevel8() {
        with(duel as BrivoLor) {
            // State 654 prompts only while deaList[0] is 60; it does not restart the loop.
            if (counterL2 == 654 && slotsR5 == 0 && deaList[0] == 60) {
                if (languageValue("Español") == "Español")
                    setCardText("Descarta una carta de monstruo de nivel 8 de tu mano!")
                else if (languageValue("Español") == "Portugues")
                    setCardText("Descarte uma carta de monstro de nível 8 da sua mão!")
                else
                    setCardText("Discard a level 8 monster card from your hand!")
                slotsR5 = 1
            }
        }
    }

    /**
     * State 494: text once, under slotsR5.
     */
    fun promptSelectPetitMoth() {
        with(duel as BrivoLor) {
            if (counterL2 == 494 && slotsR5 == 0) {
                if (languageValue("Español") == "Español") {
                    setCardText("Seleciona a Petit Moth !")
                } else if (languageValue("Español") == "Portugues") {
                    setCardText("Selecione um Petit Moth!")
                } else {
                    setCardText("Select a Petit Moth !")
                }
                slotsR5 = 1
            }
        }
    }

    /**
     * State 667: takes the first chain link (0 to 19) holding a card with code 1 named
     * stringTable[667]. It writes that index into the first activeEffects row whose column 0 is
     * 60, with 1 in column 1, then ends the phase.
     */
    fun addMatchingMonster667() {
        with(duel as BrivoLor) {
            if (counterL2 == 667) {
                var matchSlot = 60
                for (i in 0..19) {
                    // The !! throws NullPointerException for a null name; addMatchingMonster668
                    // tests for null first.
                    if (cadena[i] < 60 && cardCodes[i] == 1 && playerNames[cadena[i]]!! != "" &&
                        playerNames[cadena[i]] == stringTable[667]
                    ) {
                        // With no match, matchSlot stays 60 and the free row receives 60 with flag
                        // 1.
                        matchSlot = cadena[i]
                        break
                    }
                }
                // Place the match in the first free effect slot
                for (k in 0..9) {
                    if (activeEffects[k][0] == 60) {
                        activeEffects[k][0] = matchSlot
                        activeEffects[k][1] = 1
                        break
                    }
                }
                endAttackPhase(667)
            }
        }
    }

    /**
     * State 497 in two parts. The first call (slotsR5 0) chooses a prompt: pick a monster, or the
     * three-effect question when slotsL4 holds a slot. Once countLimit is no longer -1 and
     * deaList[0] is 60, modes 0 and 2 set the counter of the card in ca1opo[slotsL4] to 7. Mode 0
     * then resets the state, and mode 2 asks for a monster next.
     */
    fun resolveTargetEffect() {
        with(duel as BrivoLor) {
            if (counterL2 == 497) {
                // Example: no eligible own card and slotsL4 = 3 gives promptText 0 and countLimit
                // 0, so no text is set and the second part runs in the same call against
                // ca1opo[3].
                if (slotsR5 == 0) {
                    var matchSelected = false
                    run {
                        // Looks for any own card in ppla place 2 with flag 0, or in popo place 6
                        // with slotCounts 0. For indexes below 10 the token entries count, and for
                        // indexes below 15 the lane entries count; the first hit stops the scan.
                        for (k in 0..59) {
                            if ((ppla[k] == 2 && playerFlags[k] == 0) || (popo[k] == 6 && slotCounts[k] == 0) ||
                                (k < 10 && ((tokenSlots[k] > -1 && tkpPlayers[k] == 2 && tokenPlacesC[k] == 0) ||
                                        (canPlay[k] > -1 && tokenPlacesD[k] == 6 && tkfopo[k] == 0))) ||
                                (k < 15 && ((playerLaneFlags[k] == 2 && cardRanks[k] == 0) || (popof[k] == 6 && slotCountsB[k] == 0)))
                            ) {
                                matchSelected = true
                                break
                            }
                        }
                    }
                    // 1: pick a monster, 2: choose which effect to activate
                    var promptText = if (matchSelected) 1 else 0
                    // A chosen slot turns prompt 1 into the three-option question; with no
                    // eligible card it sets countLimit 0 instead.
                    if (slotsL4 < 60) {
                        if (matchSelected)
                            promptText = 2
                        else
                            countLimit = 0
                    }
                    when {
                        // pendingAction 8 is set only with the three-option question (promptText
                        // 2).
                        languageValue("Español") == "Español" -> {
                            if (promptText == 1)
                                setCardText("Selecciona a un monstruo tuyo")
                            if (promptText == 2) {
                                pendingAction = 8
                                setCardText("activa cualquier efecto! \n 1) Cambiar a defensa monstruo atacante \n 2) Aumentar ATK a un monstruo tuyo que eligas \n 3) Ambos efectos")
                            }
                        }
                        languageValue("Español") == "Portugues" -> {
                            if (promptText == 1)
                                setCardText("Selecione seu monstro")
                            if (promptText == 2) {
                                pendingAction = 8
                                setCardText("ative qualquer efeito! \n 1) Mude o monstro atacante para defesa \n 2) Aumente o ATK de um monstro de sua escolha \n 3) Ambos os efeitos")
                            }
                        }
                        else -> {
                            if (promptText == 1)
                                setCardText("Select a monster of yours")
                            if (promptText == 2) {
                                pendingAction = 8
                                setCardText("activate any effect! \n 1) Switch to attacking monster defense \n 2) Increase ATK to a monster of your choice \n 3) Both effects")
                            }
                        }
                    }
                    // Runs for every promptText, including 0, so the guard closes and the loop
                    // restarts even when no text was set.
                    slotsR5 = 1
                    startGameLoop()
                }
                // Skipped while countLimit is -1, that is, until a mode has been chosen.
                if (countLimit != -1) {
                    if (deaList[0] == 60) {
                        if (countLimit == 0 || countLimit == 2) {
                            var slotFieldId = 60
                            var slotOwner = 1
                            // With slotsL4 at 60 the defaults stay (60 and 1) and the counter
                            // block is skipped, but deaList[0] and slotsL4 are still updated
                            // below.
                            if (slotsL4 < 60) {
                                slotFieldId = ca1opo[slotsL4]
                                slotOwner = classes[slotsL4]
                            }
                            // A slotFieldId below 60 is the card index at ca1opo[slotsL4], with
                            // its owner taken from classes.
                            if (slotFieldId < 60) {
                                // Each owner and token pair requires its own place value and a
                                // zero counter, then sets that counter to 7. Owner 1 needs popo 2
                                // and cardCounters 0; owner 0 needs ppla 6 and playerCardCounters
                                // 0. Owner-1 paths also set activeSlot 9 and resetFlag 0.
                                if (slotOwner == 1 && estoken2[slotsL4] == 0 && popo[slotFieldId] == 2 && cardCounters[slotFieldId] == 0) {
                                    cardCounters[slotFieldId] = 7
                                    slotCounts[slotFieldId] = 0
                                    activeSlot = 9
                                    resetFlag = 0
                                    for (p in 0..4)
                                        if (ca1opo[p] == slotFieldId && classes[p] == 1)
                                            enviar(
                                                9, slotFieldId, BrivoLor.normalizeIndex(slotOwner),
                                                0, 0, 7, p, 0, 0, 0, 60, 60, 0, 0, " ", 0, 0, 0, " "
                                            )
                                }
                                // Owner-0 paths change the counter and send code 9 without
                                // touching activeSlot.
                                if (slotOwner == 0 && estoken2[slotsL4] == 0 && ppla[slotFieldId] == 6 && playerCardCounters[slotFieldId] == 0) {
                                    playerCardCounters[slotFieldId] = 7
                                    playerFlags[slotFieldId] = 0
                                    for (p in 0..4)
                                        if (ca1opo[p] == slotFieldId && classes[p] == 0)
                                            enviar(
                                                9, slotFieldId, BrivoLor.normalizeIndex(slotOwner),
                                                0, 0, 7, p, 0, 0, 0, 60, 60, 0, 0, " ", 0, 0, 0, " "
                                            )
                                }
                                // Owner-1 token: tokenPlacesD place 2 and bottomSlotCosts 0 before
                                // the counter becomes 7.
                                if (slotOwner == 1 && estoken2[slotsL4] == 1 && tokenPlacesD[slotFieldId] == 2 && bottomSlotCosts[slotFieldId] == 0) {
                                    bottomSlotCosts[slotFieldId] = 7
                                    tkfopo[slotFieldId] = 0
                                    activeSlot = 9
                                    resetFlag = 0
                                    for (p in 0..4)
                                        if (ca1opo[p] == slotFieldId && classes[p] == 1)
                                            enviar(
                                                9, slotFieldId, BrivoLor.normalizeIndex(slotOwner),
                                                0, 0, 7, p, 0, 0, 0, 60, 60, 0, 0, " ", 0, 0, 0, " "
                                            )
                                }
                                if (slotOwner == 0 && estoken2[slotsL4] == 1 && tkpPlayers[slotFieldId] == 6 && tokenPlace[slotFieldId] == 0) {
                                    tokenPlace[slotFieldId] = 7
                                    tokenPlacesC[slotFieldId] = 0
                                    for (p in 0..4)
                                        if (ca1opo[p] == slotFieldId && classes[p] == 0)
                                            enviar(
                                                9, slotFieldId, BrivoLor.normalizeIndex(slotOwner),
                                                0, 0, 7, p, 0, 0, 0, 60, 60, 0, 0, " ", 0, 0, 0, " "
                                            )
                                }
                                // Owners 3 and 2 check popof and playerLaneFlags with their own
                                // counters and have no token test.
                                if (slotOwner == 3 && popof[slotFieldId] == 2 && topIndexes[slotFieldId] == 0) {
                                    topIndexes[slotFieldId] = 7
                                    for (p in 0..4)
                                        if (ca1opo[p] == slotFieldId && classes[p] == 3)
                                            enviar(
                                                9, slotFieldId, BrivoLor.normalizeIndex(slotOwner),
                                                0, 0, 7, p, 0, 0, 0, 60, 60, 0, 0, " ", 0, 0, 0, " "
                                            )
                                }
                                // Owner 2 requires playerLaneFlags 6 and playerLaneCounters 0.
                                if (slotOwner == 2 && playerLaneFlags[slotFieldId] == 6 && playerLaneCounters[slotFieldId] == 0) {
                                    playerLaneCounters[slotFieldId] = 7
                                    for (p in 0..4)
                                        if (ca1opo[p] == slotFieldId && classes[p] == 2)
                                            enviar(
                                                9, slotFieldId, BrivoLor.normalizeIndex(slotOwner),
                                                0, 0, 7, p, 0, 0, 0, 60, 60, 0, 0, " ", 0, 0, 0, " "
                                            )
                                }
                                // slotsL4 and slotsM4 are emptied and code 30 is sent only when a
                                // card was present.
                                slotsL4 = 60
                                slotsM4 = 60
                                enviar(30, 0, 0, 0, 0, 0, 0, 0, 0, 0, 60, 60, 0, 0, " ", 0, 0, 0, " ")
                            }
                            deaList[0] = 1
                            slotsL4 = 60
                            if (countLimit == 2)
                                slotsR5 = 0
                        }
                    }
                    // Mode 0 resets state 497, busy, countLimit and deaList[0]. Any mode other
                    // than 0 or 2 changes nothing in this second part.
                    if (countLimit == 0) {
                        resetBoardState(497)
                        busy = 0
                        countLimit = -1
                        deaList[0] = 60
                        slotsR5 = 0
                    } else if (countLimit == 2 && deaList[0] == 1) {
                        // Mode 2 asks for one of the player's monsters once, then closes the guard
                        // and restarts the loop.
                        if (slotsR5 == 0) {
                            when {
                                languageValue("Español") == "Español" -> setCardText("Selecciona a un monstruo tuyo")
                                languageValue("Español") == "Portugues" -> setCardText("Selecione um monstro seu")
                                else -> setCardText("Select a monster of yours")
                            }
                            slotsR5 = 1
                            startGameLoop()
                        }
                    }
                }
            }
        }
    }

    /**
     * Same as addMatchingMonster667 for state 668, with a null check on the name before comparing.
     */
    fun addMatchingMonster668() {
        with(duel as BrivoLor) {
            if (counterL2 == 668) {
                var matchSlot = 60
                for (i in 0..19) {
                    // A link must hold a card (code 1) whose name is non-null, non-empty and equal
                    // to stringTable[668].
                    if (cadena[i] < 60 && cardCodes[i] == 1 && playerNames[cadena[i]] != null &&
                        playerNames[cadena[i]] != "" && playerNames[cadena[i]] == stringTable[668]
                    ) {
                        matchSlot = cadena[i]
                        break
                    }
                }
                // Place the match in the first free effect slot
                for (k in 0..9) {
                    if (activeEffects[k][0] == 60) {
                        activeEffects[k][0] = matchSlot
                        activeEffects[k][1] = 1
                        break
                    }
                }
                endAttackPhase(668)
            }
        }
    }

    /**
     * State 503. found means a chain link holds an own card named stringTable[503] in ppla place
     * 1. hasEquip means a link holds that name with copy 1 either on the own side in place 2 or 5
     * or on the opponent side in popo place 6 or 5. Under the slotsR5 guard, these two flags
     * choose which pick is requested or which pendingResult is set.
     */
    fun selectMagnetWarrior() {
        with(duel as BrivoLor) {
            if (counterL2 == 503) {
                var found = false
                var hasEquip = false
                // All tests need cadena below 60, code 1 and copy flag 1; the first matching link
                // ends the scan.
                for (i in 0..19) {
                    if (cadena[i] < 60 && cardCodes[i] == 1 && cardCopies[i] == 1 &&
                        playerNames[cadena[i]] == stringTable[503] && ppla[cadena[i]] == 1
                    ) {
                        found = true
                        break
                    }
                }
                // The opponent-side half of this test uses code 0 and ancestorNames in place of
                // playerNames.
                for (i in 0..19) {
                    if ((cadena[i] < 60 && cardCodes[i] == 1 && cardCopies[i] == 1 &&
                                playerNames[cadena[i]] == stringTable[503] &&
                                (ppla[cadena[i]] == 2 || ppla[cadena[i]] == 5)) ||
                        (cadena[i] < 60 && cardCodes[i] == 0 && cardCopies[i] == 1 &&
                                ancestorNames[cadena[i]] == stringTable[503] &&
                                (popo[cadena[i]] == 6 || popo[cadena[i]] == 5))
                    ) {
                        hasEquip = true
                        break
                    }
                }
                // When neither flag holds, nothing happens and slotsR5 stays 0.
                if (slotsR5 == 0) {
                    when {
                        // Picks are requested in order: the first, second or third whose deaList
                        // entry is still 60. Once all three are set, pendingResult becomes 503.
                        found && !hasEquip -> {
                            when {
                                // Only the first empty pick gets a prompt per call, since the when
                                // takes its first true branch.
                                deaList[0] == 60 -> {
                                    when {
                                        languageValue("Español") == "Español" -> setCardText("Seleciona a Alfa el Guerrero Magnético en tu campo o mano!")
                                        languageValue("Español") == "Portugues" -> setCardText("Selecione Alpha, o Guerreiro Magnético, em seu campo ou mão!")
                                        else -> setCardText("Select Alpha the Magnetic Warrior in your field or hand!")
                                    }
                                    slotsR5 = 1
                                }
                                deaList[1] == 60 -> {
                                    when {
                                        languageValue("Español") == "Español" -> setCardText("Seleciona a Beta el Guerrero Magnético en tu campo o mano!")
                                        languageValue("Español") == "Portugues" -> setCardText("Selecione Beta, o Guerreiro Magnético, em seu campo ou mão!")
                                        else -> setCardText("Select Beta the Magnetic Warrior in your field or hand!")
                                    }
                                    slotsR5 = 1
                                }
                                deaList[2] == 60 -> {
                                    when {
                                        languageValue("Español") == "Español" -> setCardText("Seleciona a Gamma el Guerrero Magnético en tu campo o mano!")
                                        languageValue("Español") == "Portugues" -> setCardText("Selecione Gamma, o Guerreiro Magnético, em seu campo ou mão!")
                                        else -> setCardText("Select Gamma the Magnet Warrior in your field or hand!")
                                    }
                                    slotsR5 = 1
                                }
                            }
                            // Example: deaList [4, 9, 12] skips every prompt branch and sets
                            // pendingResult 503.
                            if (deaList[0] < 60 && deaList[1] < 60 && deaList[2] < 60) {
                                pendingResult = 503
                                slotsR5 = 1
                            }
                        }
                        // hasEquip takes priority over found: with deaList[0] set, deaList[1] of
                        // 0, 1 or 2 gives pendingResult 500, 501 or 502. Example: deaList [4, 1,
                        // 60] gives 501.
                        hasEquip -> {
                            if (deaList[0] == 60) {
                                when {
                                    languageValue("Español") == "Español" -> setCardText("Seleciona a Valkyrion el Guerrero Magno en tu campo!")
                                    languageValue("Español") == "Portugues" -> setCardText("Selecione Valkyrion, o Grande Guerreiro, em seu campo!")
                                    else -> setCardText("Select Valkyrion the Magna Warrior in your field!")
                                }
                                slotsR5 = 1
                            } else if (deaList[1] == 0) {
                                pendingResult = 500
                                slotsR5 = 1
                            } else if (deaList[1] == 1) {
                                pendingResult = 501
                                slotsR5 = 1
                            } else if (deaList[1] == 2) {
                                pendingResult = 502
                                slotsR5 = 1
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * State 669: graveyard list once under slotsR5. Unlike most list prompts it does not reset
     * cardGroupIds before asignarlista.
     */
    fun selectEarthMonsterFromGraveyard() {
        with(duel as BrivoLor) {
            if (counterL2 == 669 && slotsR5 == 0) {
                slotsR5 = 1
                when {
                    languageValue("Español") == "Español" -> setCardText("Seleciona un monstruo Tierra del cementerio !")
                    languageValue("Español") == "Portugues" -> setCardText("Selecione um monstro Terra do Cemitério !")
                    else -> setCardText("Select a Earth monster from the Graveyard !")
                }
                asignarlista()
                showCardDetails(0, 0, 0)
                startGameLoop()
            }
        }
    }



    /**
     * Copies state from the `duel` object into one of three holders chosen by `type`: 4 fills
     * `getDataFour()`, 5 fills `getDataFive()`, 6 fills `getGameState()`. Any other value copies
     * nothing. Each fixed loop bound is the number of entries copied, so every source and target
     * array must be at least that long.
     */
    fun applyJsonState(type: Int) {
        // This cast sits outside the try, so a `duel` that is not a BrivoLor throws here rather
        // than being printed and swallowed below.
        val obj = duel as BrivoLor
        // Every copy below sits inside this try, so an exception stops copying partway and the
        // fields copied so far keep their new values.
        try {

            // Type 4: opponent-side values into getDataFour(), which returns dataStore.
            if (type==4){
                this.getDataFour().fieldPlacement = obj.getOpponentFieldPlacement()
                this.getDataFour().attackCooldown = obj.getOpponentAttackCooldown()
                this.getDataFour().attackCounter = obj.getCardCount()
                this.getDataFour().active = obj.getScore()
                this.getDataFour().trapCount = obj.getWins()
                this.getDataFour().lifePoints = obj.getMaxPoints()
                this.getDataFour().lifeChange = obj.getTurnCount3()
                this.getDataFour().callCount = obj.getOpponentCallCount()
                this.getDataFour().addedAttacks = obj.getExtraPoints()
                // 0..23-1 covers indices 0 to 22, the same 23 entries loadGameData reads back.
                for (bb in 0..23-1){
                    this.getDataFour().effects[bb] = obj.getFieldCards2()[bb]
                }
                // Five entries per slot array, for the five field slots.
                for (bb in 0..4){
                    this.getDataFour().opponentCardsA[bb] = obj.getCa1opo()[bb]
                    this.getDataFour().opponentCardsB[bb] = obj.getCa2opo()[bb]
                    this.getDataFour().chosenIndices[bb] = obj.getEligible()[bb]
                    this.getDataFour().classes[bb] = obj.getClasses()[bb]
                    this.getDataFour().chosenCards[bb] = obj.getHandCards2()[bb]
                    this.getDataFour().attackTargets[bb] = obj.getAtacar2()[bb]
                    this.getDataFour().positions[bb] = obj.getPosition2()[bb]
                    this.getDataFour().placedCards[bb] = obj.getSlotsC()[bb]
                    this.getDataFour().policies[bb] = obj.getPoli2()[bb]
                    this.getDataFour().reborn[bb] = obj.getRevivedSpells()[bb]

                }
                for (cc in 0..60-1) {
                    this.getDataFour().revivedGraveyard[cc] = obj.getGraveyardMonsters()[cc]
                    this.getDataFour().graveyardCounts[cc] = obj.getCabuelos()[cc]
                    this.getDataFour().graveyardPositions[cc] = obj.getOpponentGraveyardPositions()[cc]
                    this.getDataFour().handCards[cc] = obj.getHandopo()[cc]
                    this.getDataFour().handCounts[cc] = obj.getDeckCards()[cc]
                }
                for (pp in 0..60-1) {

                    // An empty name is stored as -1; any other name is stored as the number
                    // numeracion gives it, which loadGameData turns back into stringTable[number].
                    if (obj.getAncestorNames()[pp] == ""){
                        this.getDataFour().graveyard[pp] = -1
                    }else{
                        this.getDataFour().graveyard[pp] = obj.numeracion(obj.getAncestorNames()[pp])
                    }

                }
                for (o in 0..15-1) {
                    if (obj.getDeckFiles()[o] == ""){
                        this.getDataFour().deckIndices[o] = -1
                    }else{
                        this.getDataFour().deckIndices[o] =
                            obj.numeracion(obj.getDeckFiles()[o])
                    }
                }
                // Seventy-five entries each for the opponent graveyard and out-of-field arrays.
                for (tt in 0..75-1) {
                    this.getDataFour().graveyardCards[tt] = obj.getCemente2()[tt]
                    this.getDataFour().graveyardCardCodes[tt] = obj.getSortedIndexes()[tt]
                    this.getDataFour().outsideField[tt] = obj.getBenchIds()[tt]
                    this.getDataFour().outsideFieldCodes[tt] = obj.getBuffer()[tt]
                    this.getDataFour().outsideFieldCodes[tt] = obj.getBuffer()[tt]
                }

                // The saving copy is bounded by getEquipmentSlotCount, while loadGameData bounds
                // the restoring copy by boardHeight.
                val limit = obj.getEquipmentSlotCount()
                for (ii in 0..limit-1) {

                    this.getDataFour().equipment[0][ii] = obj.getOpponentEquip()[0][ii]
                    this.getDataFour().equipment[1][ii] = obj.getOpponentEquip()[1][ii]
                    this.getDataFour().equipment[2][ii] = obj.getOpponentEquip()[2][ii]
                    this.getDataFour().equipment[3][ii] = obj.getOpponentEquip()[3][ii]
                    this.getDataFour().equipment[4][ii] = obj.getOpponentEquip()[4][ii]

                }
                // Sixty place entries per array, then 15 face-down, 10 token and 5 token-flag
                // entries.
                for (kk in 0..60-1){
                    this.getDataFour().deckMonsters[kk] = obj.getPopo()[kk]
                    this.getDataFour().fieldMonsters[kk] = obj.getSlotCounts()[kk]
                    this.getDataFour().topMonsters[kk] = obj.getOpponentTopMonsters()[kk]
                }
                for (kk in 0..15-1){
                    this.getDataFour().deckFaceDown[kk] = obj.getPopof()[kk]
                    this.getDataFour().fieldFaceDown[kk] = obj.getSlotCountsB()[kk]
                    this.getDataFour().topFaceDown[kk] = obj.getTopIndexes()[kk]
                }
                for (kk in 0..10-1){
                    this.getDataFour().tokens[kk] = obj.getOpponentTokens()[kk]
                    this.getDataFour().tokenDeck[kk] = obj.getTokenPlacesD()[kk]
                    this.getDataFour().tokenField[kk] = obj.getTkfopo()[kk]
                    this.getDataFour().tokenTop[kk] = obj.getOpponentTokenTop()[kk]
                }
                for (kk in 0..5-1){
                    this.getDataFour().isToken[kk] = obj.getEstoken2()[kk]
                    this.getDataFour().tokenEquip[kk] = obj.getOpponentTokenEquip()[kk]
                    this.getDataFour().isMonsterTrap[kk] = obj.getEsmonstrap2Ids()[kk]
                }

            }



            // Type 5: own-side values into getDataFive(), which returns playerData.
            if (type==5){

                this.getDataFive().fieldPlacement = obj.getRound()
                this.getDataFive().attackCooldown = obj.getScore2()
                this.getDataFive().attackCounter = obj.getSecondCursor()
                this.getDataFive().active = obj.getPendingCount2()
                this.getDataFive().trapCount = obj.getPlayerRank()
                this.getDataFive().lifePoints = obj.getRankLevel()
                this.getDataFive().lifeChange = obj.playerLifeChange
                this.getDataFive().callCount = obj.getPlayerCallCount()
                this.getDataFive().addedAttacks = obj.getPlayerAddedAttacks()
                // 23 effect entries, matching slot 4.
                for (bb in 0..23 -1){
                    this.getDataFive().effects[bb] = obj.getFieldCards()[bb]
                }
                for (bb in 0..5 -1){
                    this.getDataFive().myCardsA[bb] = obj.getMioValues()[bb]
                    this.getDataFive().myCardsB[bb] = obj.getCa2mio()[bb]
                    this.getDataFive().classes[bb] = obj.getFieldSpecs()[bb]
                    this.getDataFive().chosenIndices[bb] = obj.getEligibleSlots()[bb]
                    this.getDataFive().chosenCards[bb] = obj.getTurnDeck()[bb]
                    this.getDataFive().attackTargets[bb] = obj.getAttackValues2()[bb]
                    this.getDataFive().positions[bb] = obj.getPosition()[bb]
                    this.getDataFive().placedCards[bb] = obj.getSideSlotsB()[bb]
                    this.getDataFive().policies[bb] = obj.getPolyArray()[bb]
                    this.getDataFive().reborn[bb] = obj.getGraveyardCards()[bb]

                }
                for (cc in 0..60 -1) {
                    this.getDataFive().revivedPlayers[cc] = obj.getPlayerZoneList()[cc]
                    this.getDataFive().playerCounts[cc] = obj.getCplayers()[cc]
                    this.getDataFive().playerPositions[cc] = obj.getPlayers()[cc]
                    this.getDataFive().handCards[cc] = obj.getHand()[cc]
                    this.getDataFive().handCounts[cc] = obj.getHandCards()[cc]
                }

                // Player names become numbers the same way: "" to -1, otherwise numeracion of the
                // name.
                for (pp in 0..60 -1) {

                    if (obj.getPlayerNames()[pp] == ""){

                        this.getDataFive().players[pp] = -1

                    }else{

                        this.getDataFive().players[pp] = obj.numeracion(obj.getPlayerNames()[pp])

                    }

                }


                for (o in 0..15 -1) {

                    if (obj.getMidDeckNames()[o] == ""){

                        this.getDataFive().deckIndices[o] = -1

                    }else{

                        this.getDataFive().deckIndices[o] = obj.numeracion(obj.getMidDeckNames()[o])

                    }


                }

                // Seventy-five own graveyard and out-of-play entries.
                for (tt in 0..75 -1) {

                    this.getDataFive().myGraveyard[tt] = obj.getCemente()[tt]
                    this.getDataFive().myGraveyardCodes[tt] = obj.getCardEntries()[tt]
                    this.getDataFive().myOutsideField[tt] = obj.getOutOfPlay()[tt]
                    this.getDataFive().myOutsideFieldCodes[tt] = obj.getCardRows()[tt]

                }

                // Own equipment rows use the same getEquipmentSlotCount bound as slot 4.
                val gg = obj.getEquipmentSlotCount()

                for (ii in 0..gg -1) {

                    this.getDataFive().equipment[0][ii] = obj.getBoardGrid()[0][ii]
                    this.getDataFive().equipment[1][ii] = obj.getBoardGrid()[1][ii]
                    this.getDataFive().equipment[2][ii] = obj.getBoardGrid()[2][ii]
                    this.getDataFive().equipment[3][ii] = obj.getBoardGrid()[3][ii]
                    this.getDataFive().equipment[4][ii] = obj.getBoardGrid()[4][ii]

                }

                for (kk in 0..60 -1){
                    this.getDataFive().playerMonsters[kk] = obj.getPpla()[kk]
                    this.getDataFive().fieldMonsters[kk] = obj.getPlayerFlags()[kk]
                    this.getDataFive().topMonsters[kk] = obj.getPlayerTopMonsters()[kk]

                }

                for (kk in 0..15 -1){
                    this.getDataFive().playerFaceDown[kk] = obj.getPlayerLaneFlags()[kk]
                    this.getDataFive().fieldFaceDown[kk] = obj.getPlayerFieldFaceDown()[kk]
                    this.getDataFive().topFaceDown[kk] = obj.getPlayerTopFaceDown()[kk]
                }

                for (kk in 0..10 -1){

                    this.getDataFive().tokens[kk] = obj.getTokenSlots()[kk]
                    this.getDataFive().tokenPlayer[kk] = obj.getTkpPlayers()[kk]
                    this.getDataFive().tokenField[kk] = obj.getTokenPlacesC()[kk]
                    this.getDataFive().tokenTop[kk] = obj.getTokenPlace()[kk]

                }

                for (kk in 0..5 -1){

                    this.getDataFive().isToken[kk] = obj.getTokens()[kk]
                    this.getDataFive().tokenEquip[kk] = obj.getPlayerTokenEquip()[kk]
                    this.getDataFive().isMonsterTrap[kk] = obj.getEsmonstrapIds()[kk]
                }
            }

            // Type 6: turn and chain values into getGameState(), which returns dataStore2.
            if (type == 6){

                this.getGameState().cartel = obj.getTurnCount2()
                this.getGameState().llamt = obj.getLlamt()
                this.getGameState().opcion = obj.getBattleState()
                this.getGameState().llamadaspe = obj.getLlamadaspe()
                this.getGameState().ali = obj.getStateFlagsCount()
                this.getGameState().rrp = obj.getRrp()
                this.getGameState().cat = obj.getCat()
                this.getGameState().prem = obj.getPrem()
                this.getGameState().nphase = obj.getNphase()
                this.getGameState().menun = obj.getSlotCount()

                // Twenty chain links copied with their codes.
                for (kk in 0..20-1) {
                    this.getGameState().cadena[kk] = obj.getCadena()[kk]
                    this.getGameState().ccadena[kk] = obj.getCardCodes()[kk]
                    this.getGameState().pcadena[kk] = obj.getPcadena()[kk]
                }

                // Ten pairs for the hand-limit order table.
                for (kk in 0..10-1) {
                    this.getGameState().ordenlimitemano[kk][0] = obj.getEffectCounts2()[kk][0]
                    this.getGameState().ordenlimitemano[kk][1] = obj.getEffectCounts2()[kk][1]
                }

                for (kk in 0..5-1) {
                    this.getGameState().efn522[kk] = obj.getEfn522()[kk]
                    this.getGameState().ef2n522[kk] = obj.ef2n522[kk]
                }


                for (kk in 0..5-1) {
                    this.getGameState().efn524[kk] = obj.getEfn524()[kk]
                    this.getGameState().ef2n524[kk] = obj.getEffectIds3()[kk]
                    this.getGameState().efn657[kk] = obj.getEffectIds()[kk]
                    this.getGameState().ef2n657[kk] = obj.getEffectCounts()[kk]
                    this.getGameState().efn686a688[kk] = obj.getEffectIds2()[kk]
                    this.getGameState().ef2n686a688[kk] = obj.getEffectValues()[kk]
                }

                // 0..2 is inclusive: three entries each.
                for (kk in 0..2) {

                    this.getGameState().materiales[kk] = obj.getMateriales()[kk]
                    this.getGameState().dea[kk] = obj.getDeaList()[kk]

                }

                // 0..1 is inclusive: two entries each.
                for (kk in 0..1) {

                    this.getGameState().efn10[kk] = obj.getTrapZone()[kk]
                    this.getGameState().ef2n10[kk] = obj.ef2n10[kk]
                    this.getGameState().efnch[kk] = obj.getReserveSlots()[kk]
                    this.getGameState().ef2nch[kk] = obj.getBoardSlots()[kk]
                }

            }




        }catch (e: Exception){

            // The same label as syncDuelCounters, so the printed line does not show which method
            // failed.
            println("jsonTovariable Error: ${e.message}")
        }

    }

    /**
     * Effect 506. uuu is 1 when a card named getCardNames()[504] is in place 0 or 1, and aaa is 1
     * when a card named entry 505 is. Exactly one present sets countLimit 0 (504 only) or 1 (505
     * only); both or neither leave countLimit as it was. On the first call (promptStep 0),
     * countLimit -1 shows the two-choice question, 0 stores 504 and 1 stores 505 in
     * selectedCardIndex.
     */
    fun handleHarpyChoice() {

        val duelService = duel as BrivoLor

        if (duelService.activeEffectId == 506) {

                // Both scans stop at the first matching card.
                var  uuu = 0
            for (ii in 0..duelService.getPlayerNames().size -1) {
                if (duelService.getPlayerNames()[ii] != null && duelService.getPlayerNames().get(ii) != "" &&(duelService.getPpla().get(ii) == 0 || duelService.getPpla().get(ii) == 1) && duelService.getPlayerNames().get(ii) == duelService.getCardNames()[504]) {
                    uuu = 1
                    break
                }
            }

            var  aaa = 0

            for (kk in 0..duelService.getPlayerNames().size -1) {
                if (duelService.getPlayerNames()[kk] != null && duelService.getPlayerNames().get(kk) != "" &&(duelService.getPpla().get(kk) == 0 || duelService.getPpla().get(kk) == 1) && duelService.getPlayerNames().get(kk) == duelService.getCardNames()[505]) {
                    aaa = 1
                    break
                }
            }
            // Example: entry 504 present and 505 absent gives countLimit 0, so the same call
            // stores selectedCardIndex 504 without asking.
            if (uuu > 0 && aaa ==0){
                duelService.countLimit = 0;
            }
            if (uuu == 0 && aaa >0){
                duelService.countLimit = 1;
            }

            if (duelService.promptStep == 0) {
                // pendingAction 8 and the loop restart happen only on the question path.
                if (duelService.countLimit == -1) {
                    duelService.pendingAction = 8
                    if (duelService.getLanguage("Español") == "Español") {
                        duelService.setCardText("Seleciona Llamar a \n 1)Dama Arpia \n 2)Hermanas de la Dama Arpía ?")
                        duelService.startGameLoop()
                    } else if (duelService.getLanguage("Español") == "Portugues") {
                        duelService.setCardText("Selecione Chamar \n 1)Senhora Harpia \n 2)Irmãs da Senhora Harpia ?")
                        duelService.startGameLoop()
                    } else {
                        duelService.setCardText("Select Call \n 1) Harpy Lady \n 2) Sisters of the Harpy Lady ?")
                        duelService.startGameLoop()
                    }
                    duelService.promptStep = 1

                }else if(duelService.countLimit==0){

                    duelService.selectedCardIndex = 504
                    duelService.promptStep = 1

                }else if(duelService.countLimit==1){

                    duelService.selectedCardIndex = 505
                    duelService.promptStep = 1
                }
            }
        }
    }

    /**
     * Effect 670: graveyard list once under promptStep.
     */
    fun selectFireGraveyardMonster() {

        val duelService = duel as BrivoLor

        if (duelService.activeEffectId == 670) {
            if (duelService.promptStep == 0) {
                duelService.promptStep = 1;
                if (duelService.getLanguage("Español") == "Español") {
                    duelService.setCardText("Seleciona un monstruo Fuego del cementerio !")
                } else if (duelService.getLanguage("Español") == "Portugues") {
                    duelService.setCardText("Selecione um monstro Fogo do Cemitério !")
                } else {
                    duelService.setCardText("Select a Fire monster from the Graveyard !")
                }
                duelService.asignarlista()
                duelService.showCardDetails(0, 0, 0)
                duelService.startGameLoop()
            }
        }
    }

    /**
     * Effect 507: text and cardSetArray[0] = 60 on the first call under promptStep.
     */
    fun handleHarpyLadyPrompt() {

        val duelService = duel as BrivoLor

        if (duelService.activeEffectId == 507) {

            if (duelService.promptStep == 0) {

                if (duelService.promptStep == 0) {
                    if (duelService.getLanguage("Español") == "Español") {
                        duelService.setCardText("Seleciona a Dama Arpía o Hermanas de la Dama Arpía !")
                    } else if (duelService.getLanguage("Español") == "Portugues") {
                        duelService.setCardText("Selecione Lady Harpy ou Irmãs de Lady Harpy !");
                    } else {
                        duelService.setCardText("Select Harpy Lady or Sisters of the Harpy Lady !")
                    }

                    duelService.promptStep = 1
                }

                // Also inside the outer promptStep test, so it resets only on that first call.
                duelService.getCardSetArray()[0] = 60
            }
        }
    }

    /**
     * Effect 671 has two steps keyed on effectStep. Step 1 opens the graveyard list once; step 2
     * shows the opponent-monster text once with no list. Both share promptStep as the guard, so it
     * must be back at 0 before step 2 can show.
     */
    fun handleWindMonsterPrompt() {

        val duelService = duel as BrivoLor

        if (duelService.activeEffectId == 671) {
            if (duelService.effectStep == 1 && duelService.promptStep == 0) {
                duelService.promptStep = 1

                if (duelService.getLanguage("Español") == "Español") {
                    duelService.setCardText("Seleciona un monstruo Viento del cementerio !")
                } else if (duelService.getLanguage("Español") == "Portugues") {
                    duelService.setCardText("Selecione um monstro Vento do Cemitério !")
                } else {
                    duelService.setCardText("Select a Wind monster from the Graveyard !")
                }

                duelService.asignarlista()
                duelService.showCardDetails(0, 0, 0)
                duelService.startGameLoop()
            }
            // No list and no loop restart in this step.
            if (duelService.effectStep == 2 && duelService.promptStep == 0) {
                if (duelService.getLanguage("Español") == "Español") {
                    duelService.setCardText("Seleccione un monstruo del oponente !")
                } else if (duelService.getLanguage("Español") == "Portugues") {
                    duelService.setCardText("Selecione um monstro do oponente !")
                } else {
                    duelService.setCardText("Select an opponent's monster !")
                }
                duelService.promptStep = 1;
            }
        }

    }


    /**
     * Holds the current duel as an untyped reference. Each method acts only while duel.phase equals
     * its own phase number and otherwise does nothing. The cast throws if duel is null or is not a
     * BrivoLor.
     */

    suspend fun autoActivateMonsters() {
        // Phase 100. For each of the five ca1opo slots holding a non-token card, a flag of 7 in
        // that class's array is cleared to 0 and a request string is sent after 100 ms. For class
        // 1 and class 0 cards with one of eight listed names, the card may also join the chain.
        // Then fieldCards[3] is cleared, reported and the phase ends.
        val duel = this.duel as BrivoLor
        if (duel.phase == 100) {
            for (i in 0 until 5) {
                if (duel.ca1opo[i] < 60 && duel.estoken2[i] == 0) {
                    if (duel.classes[i] == 1) {
                        // Class 1 uses slotCounts, class 3 midDeckFlags, class 0 playerFlags and
                        // class 2 deckFileFlags; only entries equal to 7 are cleared.
                        if (duel.slotCounts[duel.ca1opo[i]] == 7) {
                            duel.slotCounts[duel.ca1opo[i]] = 0
                            delay(100)
                            // Example: ca1opo[i] of 15 gives "cpp150207". The other classes append
                            // "2207" (class 3), "1607" (class 0) or "3607" (class 2).
                            duel.sendRequest(
                                1,
                                "en",
                                "cpp" + duel.ca1opo[i] + "0207"
                            )
                            // The eight names are cardNames entries 70, 105, 107, 109, 263, 275,
                            // 695 and 696; any other name skips the chain step.
                            if (duel.ancestorNames[duel.ca1opo[i]] == duel.cardNames[70] || duel.ancestorNames[duel.ca1opo[i]] == duel.cardNames[105] || duel.ancestorNames[duel.ca1opo[i]] == duel.cardNames[107] || duel.ancestorNames[duel.ca1opo[i]] == duel.cardNames[109] || duel.ancestorNames[duel.ca1opo[i]] == duel.cardNames[263] || duel.ancestorNames[duel.ca1opo[i]] == duel.cardNames[275] || duel.ancestorNames[duel.ca1opo[i]] == duel.cardNames[695] || duel.ancestorNames[duel.ca1opo[i]] == duel.cardNames[696]) {
                                duel.prepareActivation()
                                // prepareActivation always runs before ComputerOpponent.r is consulted. Joining
                                // the chain needs ComputerOpponent.r to return exactly 1.
                                if (ComputerOpponent.r(
                                        duel.numeracion(duel.ancestorNames[duel.ca1opo[i]]),
                                        duel
                                    ) == 1
                                ) {
                                    // Adds the card to the first free chain slot
                                    for (j2 in 0..19) {
                                        // If all 20 chain slots are taken, the card is not added
                                        // and no code-14 report is sent.
                                        if (duel.cadena[j2] == 60) {
                                            duel.cadena[j2] = duel.ca1opo[i]
                                            duel.cardCodes[j2] = 0
                                            duel.chainStates[j2] = 0
                                            // Code 14 carries the card and chain index; class-1
                                            // cards send 1 as the third argument and cardCodes 0,
                                            // and class-0 cards send 0 and cardCodes 1.
                                            duel.enviar(14,
                                                duel.cadena[j2],
                                                1,
                                                0,
                                                0,
                                                7,
                                                j2,
                                                0,
                                                1,
                                                1,
                                                60,
                                                60,
                                                0,
                                                0,
                                                " ",
                                                0,
                                                0,
                                                0,
                                                " "
                                            )
                                            break
                                        }
                                    }
                                }
                            }
                        }
                    }
                    if (duel.classes[i] == 3) {
                        if (duel.midDeckFlags[duel.ca1opo[i]] == 7) {
                            duel.midDeckFlags[duel.ca1opo[i]] = 0
                            delay(100)
                            duel.sendRequest(
                                1,
                                "en",
                                "cpp" + duel.ca1opo[i] + "2207"
                            )
                        }
                    }
                    if (duel.classes[i] == 0) {
                        if (duel.playerFlags[duel.ca1opo[i]] == 7) {
                            duel.playerFlags[duel.ca1opo[i]] = 0
                            delay(100)
                            duel.sendRequest(
                                1,
                                "en",
                                "cpp" + duel.ca1opo[i] + "1607"
                            )
                            // Class-0 cards are checked against the same eight names, through
                            // playerNames.
                            if (duel.playerNames[duel.ca1opo[i]] == duel.cardNames[70] || duel.playerNames[duel.ca1opo[i]] == duel.cardNames[105] || duel.playerNames[duel.ca1opo[i]] == duel.cardNames[107] || duel.playerNames[duel.ca1opo[i]] == duel.cardNames[109] || duel.playerNames[duel.ca1opo[i]] == duel.cardNames[263] || duel.playerNames[duel.ca1opo[i]] == duel.cardNames[275] || duel.playerNames[duel.ca1opo[i]] == duel.cardNames[695] || duel.playerNames[duel.ca1opo[i]] == duel.cardNames[696]) {
                                duel.prepareActivation()
                                if (ComputerOpponent.r(
                                        duel.numeracion(duel.playerNames[duel.ca1opo[i]]),
                                        duel
                                    ) == 1
                                ) {
                                    // Adds the card to the first free chain slot
                                    for (j2 in 0..19) {
                                        if (duel.cadena[j2] == 60) {
                                            duel.cadena[j2] = duel.ca1opo[i]
                                            duel.cardCodes[j2] = 1
                                            duel.chainStates[j2] = 0
                                            duel.enviar(14,
                                                duel.cadena[j2],
                                                0,
                                                0,
                                                0,
                                                7,
                                                j2,
                                                0,
                                                1,
                                                1,
                                                60,
                                                60,
                                                0,
                                                0,
                                                " ",
                                                0,
                                                0,
                                                0,
                                                " "
                                            )
                                            break
                                        }
                                    }
                                }
                            }
                        }
                    }
                    if (duel.classes[i] == 2) {
                        if (duel.deckFileFlags[duel.ca1opo[i]] == 7) {
                            duel.deckFileFlags[duel.ca1opo[i]] = 0
                            delay(100)
                            duel.sendRequest(
                                1,
                                "en",
                                "cpp" + duel.ca1opo[i] + "3607"
                            )
                        }
                    }
                }
            }
            // Runs after all five slots, whether or not any flag changed.
            duel.fieldCards[3] = 0
            duel.enviar(23, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 3, 0, "")
            duel.endAttackPhase(100)
        }
    }

    /**
     * Phase 522: Beast or Beast-Warrior text once under promptShown, with cardSetArray[0] reset to
     * 60 on that call.
     */
    fun warnBeastTypeSelection() {
        val duel = this.duel as BrivoLor
        if (duel.phase == 522) {
            if (duel.promptShown == 0) {
                if (duel.readLanguage("Español").equals("Español")) {
                    duel.setCardText("Seleciona un monstruo tipo Bestia o Guerrero Bestia !")
                } else if (duel.readLanguage("Español").equals("Portugues")) {
                    duel.setCardText("Selecione um monstro do tipo Besta ou Besta Guerreira !")
                } else {
                    duel.setCardText("Select a monster type Beast or Beast Warrior!")
                }
                duel.promptShown = 1
                duel.cardSetArray[0] = 60
            }
        }
    }

    /**
     * Phase 672 in two steps keyed on selectionStep, as in handleWindMonsterPrompt: step 1 opens
     * the Water graveyard list, step 2 shows the opponent-monster text, both guarded by
     * promptShown.
     */
    fun promptWaterGraveyardSelection() {
        val duel = this.duel as BrivoLor
        if (duel.phase == 672) {
            if (duel.selectionStep == 1) {
                if (duel.promptShown == 0) {
                    duel.promptShown = 1
                    if (duel.readLanguage("Español").equals("Español")) {
                        duel.setCardText("Seleciona un monstruo Agua del cementerio !")
                    } else if (duel.readLanguage("Español").equals("Portugues")) {
                        duel.setCardText("Selecione um monstro Água do Cemitério !")
                    } else {
                        duel.setCardText("Select a Water monster from the Graveyard !")
                    }
                    duel.asignarlista()
                    duel.showCardDetails(0, 0, 0)
                    duel.startGameLoop()
                }
            }
            if (duel.selectionStep == 2) {
                if (duel.promptShown == 0) {
                    if (duel.readLanguage("Español").equals("Español")) {
                        duel.setCardText("Seleccione un monstruo del oponente !")
                    } else if (duel.readLanguage("Español").equals("Portugues")) {
                        duel.setCardText("Selecione um monstro do oponente !")
                    } else {
                        duel.setCardText("Select an opponent's monster !")
                    }
                    duel.promptShown = 1
                }
            }
        }
    }

    /**
     * Phase 109. When attackerSlot and targetSlot are both set, it may record the target in
     * duelFragment7 and look up a value for it, then shows the field-monster prompt once.
     */
    fun promptFieldMonsterSelection() {
        val duel = this.duel as BrivoLor
        if (duel.phase == 109) {
            // Both slots must be below 60 for any of the duelFragment7 updates.
            if (duel.attackerSlot < 60 && duel.targetSlot < 60) {
                // Example: attacker 1900 from aumento(attackerSlot, 0, 0) against target 1600 from
                // aumento(targetSlot, 1, 1), with fieldCards[11] -1, stores the target card, its
                // spec and targetPending 1; 1600 against 1900 stores nothing.
                if (duel.aumento(
                        duel.attackerSlot,
                        0,
                        0
                    ) > duel.aumento(duel.targetSlot, 1, 1)
                ) {
                    if (duel.fieldCards[11] == -1) {
                        duel.duelFragment7.targetCard = duel.mioValues[duel.targetSlot]
                        duel.duelFragment7.targetClass = duel.fieldSpecs[duel.targetSlot]
                        duel.duelFragment7.targetPending = 1
                    }
                }
                // effectActive becomes 1 only for an opponent class-1, non-token card named
                // cardNames[185] in the attacker slot, and nothing in this method sets it back to
                // 0.
                if (duel.classes[duel.attackerSlot] == 1) {
                    if (duel.ca1opo[duel.attackerSlot] < 60) {
                        if (duel.estoken2[duel.attackerSlot] == 0) {
                            if (duel.ancestorNames[duel.ca1opo[duel.attackerSlot]].equals(
                                    duel.cardNames[185]
                                )
                            ) {
                                duel.duelFragment7.effectActive = 1
                            }
                        }
                    }
                }
                // The lookup array follows the target's spec: 1 playerNames, 3 midDeckNames, 0
                // ancestorNames, 2 deckFiles; mostrardato(0, name) gives effectValue.
                if (duel.duelFragment7.effectActive == 1) {
                    if (duel.fieldCards[11] == -1) {
                        if (duel.fieldSpecs[duel.targetSlot] == 1) {
                            duel.duelFragment7.effectValue = duel.mostrardato(
                                0,
                                duel.playerNames[duel.mioValues[duel.targetSlot]]
                            )
                        }
                        if (duel.fieldSpecs[duel.targetSlot] == 3) {
                            duel.duelFragment7.effectValue = duel.mostrardato(
                                0,
                                duel.midDeckNames[duel.mioValues[duel.targetSlot]]
                            )
                        }
                        if (duel.fieldSpecs[duel.targetSlot] == 0) {
                            duel.duelFragment7.effectValue = duel.mostrardato(
                                0,
                                duel.ancestorNames[duel.mioValues[duel.targetSlot]]
                            )
                        }
                        if (duel.fieldSpecs[duel.targetSlot] == 2) {
                            duel.duelFragment7.effectValue = duel.mostrardato(
                                0,
                                duel.deckFiles[duel.mioValues[duel.targetSlot]]
                            )
                        }
                    }
                }
            }
            // Shown once per promptShown, after the updates above, which run on every call.
            if (duel.promptShown == 0) {
                if (duel.readLanguage("Español").equals("Español")) {
                    duel.setCardText("Seleciona un monstruo en el campo!")
                } else if (duel.readLanguage("Español").equals("Portugues")) {
                    duel.setCardText("Selecione um monstro no campo!")
                } else {
                    duel.setCardText("Select a monster in the field!")
                }
                duel.promptShown = 1
            }
        }
    }

    /**
     * Phase 523 draws a single card: the break after the first draw keeps rc at 0 or 1. With a
     * card drawn, 500 per qualifying entry-258 card is added to threshold and the phase ends; with
     * none, the loss path runs.
     */
    suspend fun drawCardsAndCheckLoss() {
        val duel = this.duel as BrivoLor
        if (duel.phase == 523) {
            var rc = 0
            var zzz = 0
            // Any result above 0 here leaves zzz at 0, since the per-card test requires opo10 ==
            // 0.
            val opo10 = duel.countMatchingCards(496)
            for (opo in duel.ppla.indices) {
                if (duel.ppla[opo] == 3) {
                    if (duel.playerFlags[opo] == 0) {
                        if (duel.playerNames[opo] == duel.cardNames[258]) {
                            if (opo10 == 0) {
                                zzz += 1
                            }
                        }
                    }
                }
            }
            for (i in 0 until 60) {
                if (duel.playerNames[i] != "") {
                    if (duel.ppla[i] == 0) {
                        duel.ppla[i] = 1
                        for (j2 in 0 until 60) {
                            if (duel.hand[j2] < 0) {
                                duel.hand[j2] = i
                                duel.handCards[j2] = 1
                                break
                            }
                        }
                        delay(100)
                        duel.activeSlot = 2
                        duel.resetFlag = 0
                        rc += 1
                        duel.enviar(22,
                            i,
                            1,
                            0,
                            7,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            "",
                            1, 0, 0, ""
                        )
                        // Leaves the card loop after the first draw.
                        break
                    }
                }
            }
            // Example: zzz 2 adds 1000 to threshold, reports 1000 with code 19 and flag 1, then
            // endAttackPhase(523).
            if (rc > 0) {
                duel.threshold = duel.threshold + (zzz * 500)
                duel.enviar(
                    19, 0, 0, 0, 0,
                    0, 0, 0, 0, 0,
                    0, 0, 1, zzz * 500, "", 0, 0,
                    0, ""
                )
                duel.endAttackPhase(523)
            }
            // rc of 0 means no card was in place 0 with a name; "gop10" and showResult(2, 2)
            // follow the localized loss text.
            if (rc < 1) {
                duel.sendRequest(
                    1,
                    "en",
                    "gop10"
                )
                if (duel.readLanguage("Español").equals("Español")) {
                    duel.setCardText("Tu no puedes robar mas cartas.Has Perdido el Duelo!")
                    delay(100)
                } else if (duel.readLanguage("Español").equals("Portugues")) {
                    duel.setCardText("Você não pode comprar mais cartas. Você perdeu o duelo!")
                    delay(100)
                } else {
                    duel.setCardText("You can not draw more cards.You lost the Duel!")
                    delay(100)
                }
                duel.showResult(2, 2)
            }
        }
    }

    /**
     * Phase 673: Light graveyard list once under promptShown.
     */
    fun promptLightGraveyardSelection() {
        val duel = this.duel as BrivoLor
        if (duel.phase == 673) {
            if (duel.promptShown == 0) {
                duel.promptShown = 1
                if (duel.readLanguage("Español").equals("Español")) {
                    duel.setCardText("Seleciona dos monstruos Luz del cementerio !")
                } else if (duel.readLanguage("Español").equals("Portugues")) {
                    duel.setCardText("Selecione dois monstros Luz do Cemitério !")
                } else {
                    duel.setCardText("Select two Graveyard Light monsters !")
                }
                duel.asignarlista()
                duel.showCardDetails(0, 0, 0)
                duel.startGameLoop()
            }
        }
    }

    /**
     * Phase 118. A fieldCards2[20] of 1 is consumed, set back to -1, and the draw is skipped with
     * only a reset. Otherwise two cards are drawn with 1000 ms each: success pays the entry-258
     * bonus, resets and advances turnFlow after 2000 ms, and fewer than two loses the duel.
     */
    suspend fun drawTwoCardsAndCheckLoss() {
        val duel = this.duel as BrivoLor
        if (duel.phase == 118) {
            // The skip uses the flag once; the next entry into phase 118 draws normally.
            if (duel.fieldCards2[20] == 1) {
                duel.fieldCards2[20] = -1
                duel.resetBoardState(118)
            } else {
                var rc = 0
                var zzz = 0
                val opo10 = duel.countMatchingCards(496)
                for (opo in duel.ppla.indices) {
                    if (duel.ppla[opo] == 3) {
                        if (duel.playerFlags[opo] == 0) {
                            if (duel.playerNames[opo] == duel.cardNames[258]) {
                                if (opo10 == 0) {
                                    zzz += 1
                                }
                            }
                        }
                    }
                }
                var drawn = 0
                for (i in 0 until 60) {
                    if (duel.playerNames[i] != "") {
                        if (duel.ppla[i] == 0) {
                            if (drawn < 2) {
                                duel.ppla[i] = 1
                                for (j2 in 0 until 60) {
                                    if (duel.hand[j2] < 0) {
                                        duel.hand[j2] = i
                                        duel.handCards[j2] = 1
                                        break
                                    }
                                }
                                delay(1000)
                                duel.activeSlot = 2
                                duel.resetFlag = 0
                                drawn += 1
                                duel.enviar(22,
                                    i,
                                    1,
                                    0,
                                    7,
                                    0,
                                    0,
                                    0,
                                    0,
                                    0,
                                    0,
                                    0,
                                    0,
                                    0,
                                    "",
                                    1, 0, 0, ""
                                )
                                if (drawn > 1) {
                                    break
                                }
                            }
                        }
                    }
                }
                // Example: two cards drawn and zzz 1 add 500 to threshold.
                if (drawn > 1) {
                    duel.threshold = duel.threshold + (zzz * 500)
                    duel.enviar(
                        19, 0, 0, 0, 0,
                        0, 0, 0, 0, 0,
                        0, 0, 1, zzz * 500, "", 0, 0,
                        0, ""
                    )
                    duel.resetBoardState(118)
                    delay(2000)
                    duel.turnFlow.advance()
                }
                // Example: one card left means drawn 1; that card stays in the hand and the loss
                // path runs.
                if (drawn < 2) {
                    duel.sendRequest(
                        1,
                        "en",
                        "gop10"
                    )
                    if (duel.readLanguage("Español").equals("Español")) {
                        duel.setCardText("Tu no puedes robar mas cartas.Has Perdido el Duelo!")
                        delay(100)
                    } else if (duel.readLanguage("Español").equals("Portugues")) {
                        duel.setCardText("Você não pode comprar mais cartas. Você perdeu o duelo!")
                        delay(100)
                    } else {
                        duel.setCardText("You can not draw more cards.You lost the Duel!")
                        delay(100)
                    }
                    duel.showResult(2, 2)
                }
            }
        }
    }



    /**
     * Each method acts only when duel.currentEffect equals its own effect number and does nothing
     * otherwise; duel must hold a BrivoLor before any call, or the cast or the !! throws.
     */


    fun removeMatchingCards() {
        // Effect 525. fieldCards[12] holds a slot index into ca1opo and classes, with -1 meaning
        // none. With -1 the state is reset and code 23 with 12 is sent. With an occupied slot,
        // opponent cards in place 0 or 1 whose name equals the chosen name go through
        // computeResult(i, 0), and hand copies also lose their handopo slot.
        val duel = this.duel as BrivoLor?
        if (duel!!.currentEffect == 525) {
                if(duel!!.getFieldCards()[12] != -1) {
                    // A slot whose ca1opo entry is 60 only resets the state.
                    if (duel!!.getCa1opo()[duel!!.getFieldCards()[12]] < 60) {
                        if (duel!!.getClasses()[duel!!.getFieldCards()[12]] == 1) {
                            val gg = duel!!.getAncestorNames()[duel!!.getCa1opo()[duel!!.getFieldCards()[12]]]
                            for (i in 0 until duel!!.getAncestorNames().size) {
                                if ((duel!!.getAncestorNames()[i] != "" && (duel!!.getPopo()[i]==0||duel!!.getPopo()[i]==1)) && duel!!.getAncestorNames()[i] == gg) {
                                    // Place 1 cards also have their handopo slot cleared when
                                    // deckCards for that slot is 1, before computeResult.
                                    if(duel!!.getPopo()[i]==1) {
                                        for(k in 0 until 60){
                                            if(duel!!.getHandopo()[k]==i && duel!!.getDeckCards()[k]==1){
                                                duel!!.getHandopo()[k]= -1
                                                break
                                            }
                                        }
                                    }
                                    duel!!.computeResult(i, 0)
                                }
                            }
                        }
                        if (duel!!.getClasses()[duel!!.getFieldCards()[12]] == 0) {
                            val ll = duel!!.getPlayerNames()[duel!!.getCa1opo()[duel!!.getFieldCards()[12]]]
                            for (i in 0 until duel!!.getAncestorNames().size) {
                                if ((duel!!.getAncestorNames()[i] != "" && (duel!!.getPopo()[i]==0||duel!!.getPopo()[i]==1)) && duel!!.getAncestorNames()[i] == ll) {
                                    if(duel!!.getPopo()[i]==1) {
                                        for(k in 0 until 60){
                                            if(duel!!.getHandopo()[k]==i && duel!!.getDeckCards()[k]==1){
                                                duel!!.getHandopo()[k]= -1
                                                break
                                            }
                                        }
                                    }
                                    duel!!.computeResult(i, 0)
                                }
                            }
                            // fieldCards[12] is set back to -1 only in the class-0 branch.
                            duel!!.getFieldCards()[12] = -1
                        }
                        duel!!.resetBoardState(525)
                    }else{
                        duel!!.resetBoardState(525)
                    }
            }else{
                    duel!!.resetBoardState(525)
                    duel!!.enviar(23, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 12, 0, "")
                }
        }

    }
    /**
     * Effect 675, once per promptShown. With no pick yet (deaList[0] 60), it raises busy, asks for
     * a Dragon-type monster in the hand and returns. With the first pick made and the second slot
     * empty, it asks whether to pick another, with pendingAction 8. With both set, nothing is
     * shown and promptShown stays 0.
     */
    fun checkDragonSelection() {
        val duel = this.duel as BrivoLor?
        var scores=0
        if (duel!!.currentEffect == 675) {
            for (i in 0 until 60) {
                if (duel!!.mostrardetalle(0, duel!!.getPlayerNames()[i]) == "Dragon"
                ) {
                    scores = duel!!.getPpla()[i]
                }
            }
            if (duel!!.promptShown == 0) {
                // The return after this prompt keeps the second question from showing in the same
                // call.
                if (duel!!.getDeaList()[0] == 60) {
                    duel!!.busy = 1
                    if (duel!!.getLanguage("Español") == "Español") {
                        duel!!.setCardText("Debes selecionar un monstruo tipo Dragon en tu mano!")
                        duel!!.startGameLoop()
                    } else if(duel!!.getLanguage("Español")=="Portugues"){
                        duel!!.setCardText("Você deve selecionar um monstro do tipo Dragão em sua mão!")
                        duel!!.startGameLoop()
                    }else {
                        duel!!.setCardText("You must select a Dragon-type monster in your hand!")
                        duel!!.startGameLoop()
                    }
                    duel!!.promptShown = 1
                    return
                }

                if (duel!!.getDeaList()[1] == 60) {
                    duel!!.pendingAction = 8
                    duel!!.busy = 1
                    if (duel!!.getLanguage("Español") == "Español") {
                        duel!!.setCardText("Quieres selecionar otro monstruo tipo Dragon en tu mano ?")
                        duel!!.startGameLoop()
                    } else if(duel!!.getLanguage("Español")=="Portugues"){
                        duel!!.setCardText("Você quer selecionar outro monstro do tipo Dragão na sua mão ?")
                        duel!!.startGameLoop()
                    }else {
                        duel!!.setCardText("Do you want to select another Dragon-type monster in your hand ?")
                        duel!!.startGameLoop()
                    }
                    duel!!.promptShown = 1
                }
            }
        }

    }

    /**
     * Effect 139 draws the first card found in place 0. On success it waits 1000 ms, reports, adds
     * 500 per qualifying entry-258 card, resets, waits 2000 ms, calls redibujar and returns. With
     * no card it falls through to the loss lines after the if.
     */
    suspend fun drawCards2() {
        val duel = this.duel as BrivoLor?
        if (duel!!.currentEffect == 139) {
            // Any result above 0 leaves counti at 0 through the per-card test.
            val gfhf=duel!!.countMatchingCards(496)
            var counti = 0
            for(i in duel!!.getPpla().indices) {
                if(duel!!.getPpla()[i]==3&&duel!!.getPlayerFlags()[i]==0&&duel!!.getPlayerNames()[i]==duel!!.getCardNames()[258]&&gfhf==0){
                    counti +=1
                }
            }
            // gh stays -1 when no card is in place 0 with a name, which leads to the loss path.
            var gh=-1
            for (i in 0 until 60) {
                if (duel!!.getPlayerNames()[i] != "" && duel!!.getPpla()[i] == 0) {
                    duel!!.getPpla()[i]=1
                    gh=i
                    for(jj in 0 until 60){
                        if(duel!!.getHand()[jj]<0){
                            duel!!.getHand()[jj]=gh
                            duel!!.getHandCards()[jj]= 1
                            break
                        }
                    }
                    break
                }
            }
            if(gh>=0) {
                delay(1000)
                if(gh>=0) {
                    duel!!.activeSlot = 2
                    duel!!.resetFlag = 0
                    duel!!.enviar(22, gh, 1, 0, 7, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 1, 0, 0, "")
                }
                // Example: counti 2 adds 1000 to threshold and reports 1000.
                duel!!.threshold += counti * 500
                duel!!.enviar(19,0,0,0,0,0,0,0,0,0,0,0,1,counti*500,"",0,0,0,"")
                duel!!.resetBoardState(139)
                delay(2000)
                duel!!.redibujar()
                return
            }
        } else {
            return
        }
        // No card left to draw: the duel is lost
        duel!!.sendRequest(1,"en","gop10")
        if(duel!!.getLanguage("Español")=="Español"){
            duel!!.setCardText("Tu no puedes robar mas cartas.Has Perdido el Duelo!")
            delay(100)
        }else if(duel!!.getLanguage("Español")=="Portugues"){
            duel!!.setCardText("Você não pode comprar mais cartas. Você perdeu o duelo!")
            delay(100)
        }else {
            duel!!.setCardText("You can not draw more cards.You lost the Duel!")
            delay(100)
        }
        duel!!.showResult(2, 2)

    }

    /**
     * Effect 527 gate with limit 1 under promptShown: below 1 it asks for the named sacrifice and
     * sets busy; 1 or more stores confirmedEffect 527 and restarts the loop.
     */
    fun checkZoaSacrifice() {
        val duel = this.duel as BrivoLor?
        if (duel!!.currentEffect == 527 && duel!!.promptShown == 0) {
            // An untouched 60 counts as 0, so the first call prompts.
            if (duel!!.getDeaList()[0] == 60) {
                duel!!.getDeaList()[0] = 0
            }

            if (duel!!.getDeaList()[0] < 1) {
                duel!!.busy = 1
                if (duel!!.getLanguage("Español") == "Español") {
                    duel!!.setCardText("Debes sacrificar a 'Zoa' equipada con Metalmorph en tu campo!")
                    duel!!.startGameLoop()
                }else if(duel!!.getLanguage("Español")=="Portugues"){
                    duel!!.setCardText("Você deve sacrificar 'Zoa' equipado com Metalmorph em seu campo!")
                    duel!!.startGameLoop()
                }else {
                    duel!!.setCardText("You must sacrifice 'Zoa' equipped with Metalmorph in your field!")
                    duel!!.startGameLoop()
                }
                duel!!.promptShown = 1
            }
            if (duel!!.getDeaList()[0] >= 1) {
                duel!!.confirmedEffect = 527
                duel!!.startGameLoop()
                duel!!.promptShown = 1
            }

        }

    }

    /**
     * Effect 681 only calls endAttackPhase(681).
     */
    fun completeEffect681() {
        val duel = this.duel as BrivoLor?
        if (duel!!.currentEffect == 681) {
                duel!!.endAttackPhase(681)
        }

    }

    /**
     * Effect 167. The first call (promptShown 0) asks the player to choose between two boosts and
     * sets pendingAction 8. Once countLimit is no longer -1, the amount getOpponentSide() returns
     * is added to boardGrid[slot][countLimit + 28] for every eligible own card, and the state is
     * cleared.
     */
    fun applyAtkDefBoost() {
        val duel = this.duel as BrivoLor?
        if (duel!!.currentEffect == 167) {
            if (duel!!.promptShown == 0) {
                duel!!.pendingAction = 8
                if (duel!!.getLanguage("Español") == "Español") {
                    duel!!.setCardText("activa un efecto para tus montruos! \n Aumentar ATK en 200 o DEF en 500")
                } else if(duel!!.getLanguage("Español")=="Portugues"){
                    duel!!.setCardText("ative um efeito para seus monstros! \n Aumenta o ATK em 200 ou a DEF em 500")
                }else {
                    duel!!.setCardText("activate an effect for your monster \n Increase ATK by 200 or DEF BY 500")
                }
                duel!!.promptShown = 1
                duel!!.startGameLoop()
            }
            // Example: countLimit 0 writes column 28 and countLimit 1 column 29; the code-25
            // report carries the column as its tenth argument.
            if(duel!!.countLimit!=-1) {
                for (i in 0 until duel!!.getMioValues().size) {
                    if(duel!!.getMioValues()[i]<60) {
                        // The six eligibility tests are the same spec, token and zero-flag pairs
                        // used by rollDiceForEffect433.
                        if ((duel!!.getFieldSpecs()[i] == 1) && duel!!.getTokens()[i] == 0 && duel!!.getPlayerFlags()[duel!!.getMioValues()[i]] == 0) {
                            duel!!.getBoardGrid()[i][duel!!.countLimit + 28] += duel!!.getOpponentSide()
                            duel!!.enviar(
                                25,
                                0,
                                0,
                                0,
                                0,
                                0,
                                i,
                                0,
                                1,
                                duel!!.countLimit + 28,
                                0,
                                0,
                                0,
                                0,
                                "",
                                0,
                                0,
                                0,
                                ""
                            )
                        }
                        if ((duel!!.getFieldSpecs()[i] == 0) && duel!!.getTokens()[i] == 0 && duel!!.getSlotCounts()[duel!!.getMioValues()[i]] == 0) {
                            duel!!.getBoardGrid()[i][duel!!.countLimit + 28] += duel!!.getOpponentSide()
                            duel!!.enviar(
                                25,
                                0,
                                0,
                                0,
                                0,
                                0,
                                i,
                                0,
                                1,
                                duel!!.countLimit + 28,
                                0,
                                0,
                                0,
                                0,
                                "",
                                0,
                                0,
                                0,
                                ""
                            )
                        }
                        if ((duel!!.getFieldSpecs()[i] == 1) && duel!!.getTokens()[i] == 1 && duel!!.getTokenPlacesC()[duel!!.getMioValues()[i]] == 0) {
                            duel!!.getBoardGrid()[i][duel!!.countLimit + 28] += duel!!.getOpponentSide()
                            duel!!.enviar(
                                25,
                                0,
                                0,
                                0,
                                0,
                                0,
                                i,
                                0,
                                1,
                                duel!!.countLimit + 28,
                                0,
                                0,
                                0,
                                0,
                                "",
                                0,
                                0,
                                0,
                                ""
                            )
                        }
                        if ((duel!!.getFieldSpecs()[i] == 0) && duel!!.getTokens()[i] == 1 && duel!!.getTkfopo()[duel!!.getMioValues()[i]] == 0) {
                            duel!!.getBoardGrid()[i][duel!!.countLimit + 28] += duel!!.getOpponentSide()
                            duel!!.enviar(
                                25,
                                0,
                                0,
                                0,
                                0,
                                0,
                                i,
                                0,
                                1,
                                duel!!.countLimit + 28,
                                0,
                                0,
                                0,
                                0,
                                "",
                                0,
                                0,
                                0,
                                ""
                            )
                        }
                        if ((duel!!.getFieldSpecs()[i] == 3) && duel!!.cardRanks[duel!!.getMioValues()[i]] == 0) {
                            duel!!.getBoardGrid()[i][duel!!.countLimit + 28] += duel!!.getOpponentSide()
                            duel!!.enviar(
                                25,
                                0,
                                0,
                                0,
                                0,
                                0,
                                i,
                                0,
                                1,
                                duel!!.countLimit + 28,
                                0,
                                0,
                                0,
                                0,
                                "",
                                0,
                                0,
                                0,
                                ""
                            )
                        }
                        if ((duel!!.getFieldSpecs()[i] == 2) && duel!!.getSlotCountsB()[duel!!.getMioValues()[i]] == 0) {
                            duel!!.getBoardGrid()[i][duel!!.countLimit + 28] += duel!!.getOpponentSide()
                            duel!!.enviar(
                                25,
                                0,
                                0,
                                0,
                                0,
                                0,
                                i,
                                0,
                                1,
                                duel!!.countLimit + 28,
                                0,
                                0,
                                0,
                                0,
                                "",
                                0,
                                0,
                                0,
                                ""
                            )
                        }
                    }
                }

                // busy 0, countLimit -1 and promptShown 0 return the effect to its prompt step.
                duel!!.resetBoardState(167)
                duel!!.busy = 0
                duel!!.countLimit = -1
                duel!!.promptShown =0
            }
        }

    }

    /**
     * Same gate as checkZoaSacrifice for effect 528, storing confirmedEffect 528.
     */
    fun checkRedEyesSacrifice() {
        val duel = this.duel as BrivoLor?
        if (duel!!.currentEffect == 528 && duel!!.promptShown==0) {

            if (duel!!.getDeaList()[0] == 60) {
                duel!!.getDeaList()[0]=0
            }

            if (duel!!.getDeaList()[0] < 1) {
                duel!!.busy = 1
                if (duel!!.getLanguage("Español") == "Español") {
                    duel!!.setCardText("Debes sacrificar a 'Dragon Negro de Ojos Rojos' equipada con Metalmorph en tu campo!")
                    duel!!.startGameLoop()
                }else if(duel!!.getLanguage("Español")=="Portugues"){
                    duel!!.setCardText("Você deve sacrificar o 'Red-Eyes Black Dragon' equipado com Metalmorph em seu campo!")
                    duel!!.startGameLoop()
                }else {
                    duel!!.setCardText("You must sacrifice 'Black Dragon with Red Eyes' equipped with Metalmorph in your field!")
                    duel!!.startGameLoop()
                }
                duel!!.promptShown = 1
            }
            if(duel!!.getDeaList()[0]>=1){
                duel!!.confirmedEffect=528
                duel!!.startGameLoop()
                duel!!.promptShown = 1
            }

        }

    }

    /**
     * Effect 684 counts own occupied slots whose getMonsterState(card, kind) is 0, where kind 1 is
     * used for spec 1 and kind 0 for spec 0. Only these two specs are counted.
     */
    fun selectMonster() {
        val duel = this.duel as BrivoLor?
        if (duel!!.currentEffect == 684) {
            var distanty=0
            for(T in 0 until 5){
                if(duel!!.getMioValues()[T]<60) {
                    if (duel!!.getFieldSpecs()[T] == 1 && duel!!.getMonsterState(duel!!.getMioValues()[T], 1) == 0) {
                        distanty += 1
                    }
                    if (duel!!.getFieldSpecs()[T] == 0&&duel!!.getMonsterState(duel!!.getMioValues()[T], 0)==0) {
                        distanty += 1
                    }
                }
            }
            // Example: two such slots show the prompt once and reset cardSetArray[0]; one or none
            // clear selectedSlot and cardTypes2, send code 15, end the phase and zero attackFlags.
            if(distanty>1){
                if(duel!!.promptShown==0) {
                    if (duel!!.getLanguage("Español") == "Español") {
                        duel!!.setCardText("Seleciona 1 monstruo")
                    }else if(duel!!.getLanguage("Español")=="Portugues"){
                        duel!!.setCardText("Selecione 1 monstro")
                    }else {
                        duel!!.setCardText("Select a monster")
                    }
                    duel!!.promptShown = 1
                    duel!!.getCardSetArray()[0]=60
                }
            }else{
                // At most one eligible monster: no selection needed
                duel!!.selectedSlot=60
                duel!!.cardTypes2=60
                duel!!.enviar(15,0,0,0,0,0,0,0,0,0,0,0,0,0,"",0,0,0,"")
                duel!!.endAttackPhase(684)
                duel!!.attackFlags=0
            }
        }

    }

    /**
     * Effect 529 via activeEffect, guarded by effectStep: face-up text once, with cardSetArray[0]
     * reset on the same call.
     */
    fun promptSelectMonsterStepOne() {
        val duel = this.duel as BrivoLor
        if (duel.activeEffect == 529 && duel.effectStep == 0) {
            if (duel.getLanguage("Español") == "Español") {
                duel.setCardText("Seleciona 1 monstruo boca arriba")
            } else if (duel.getLanguage("Español") == "Portugues") {
                duel.setCardText("Selecione 1 monstro virado para cima")
            } else {
                duel.setCardText("Select a monster face up")
            }
            duel.effectStep = 1

            duel.cardSetArray[0] = 60
        }
    }

    /**
     * Effect 686: sets pendingAction 8, shows the question once under effectStep and restarts the
     * loop.
     */
    fun promptSuijinEffect() {
        val duel = this.duel as BrivoLor
        if (duel.activeEffect == 686 && duel.effectStep == 0) {
            duel.pendingAction = 8
            if (duel.getLanguage("Español") == "Español") {
                duel.setCardText("Quieres activar efecto de Suijin al  mounstro atacante ?")
            } else if (duel.getLanguage("Español") == "Portugues") {
                duel.setCardText("Deseja ativar o efeito de Suijin no monstro atacante?")
            } else {
                duel.setCardText("Do you want to activate Suijin's effect on the attacking monster ?")
            }
            duel.effectStep = 1
            duel.startGameLoop()
        }
    }

    /**
     * Effect 170: same face-up prompt as 529.
     */
    fun promptSelectMonsterStepTwo() {
        val duel = this.duel as BrivoLor
        if (duel.activeEffect == 170 && duel.effectStep == 0) {
            if (duel.getLanguage("Español") == "Español") {
                duel.setCardText("Seleciona 1 monstruo boca arriba")
            } else if (duel.getLanguage("Español") == "Portugues") {
                duel.setCardText("Selecione 1 monstro virado para cima")
            } else {
                duel.setCardText("Select a monster face up")
            }
            duel.effectStep = 1

            duel.cardSetArray[0] = 60
        }
    }

    /**
     * Effect 53: thresholdGain 500 and threshold + 500, for example 2000 to 2500. After launchTask
     * and 100 ms, activeSlot 11 and offset 0 are set before the code-19 report with flag 1.
     */
    suspend fun boostAttackAfterDelay() {
        val duel = this.duel as BrivoLor
        if (duel.activeEffect != 53) return
        duel.thresholdGain = 500
        duel.threshold += 500
        duel.launchTask()
        delay(100L)
        duel.activeSlot = 11
        duel.offset = 0
        duel.enviar(
            19,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            1,
            500,
            "",
            0,
            0,
            0,
            ""
        )
        duel.resetBoardState(53)
    }

    /**
     * Effect 687: same question flow as 686.
     */
    fun promptKazejinEffect() {
        val duel = this.duel as BrivoLor
        if (duel.activeEffect == 687 && duel.effectStep == 0) {
            duel.pendingAction = 8
            if (duel.getLanguage("Español") == "Español") {
                duel.setCardText("Quieres activar efecto de Kazejin al  mounstro atacante ?")
            } else if (duel.getLanguage("Español") == "Portugues") {
                duel.setCardText("Deseja ativar o efeito de Kazejin no monstro atacante?")
            } else {
                duel.setCardText("Do you want to activate Kazejin's effect on the attacking monster ?")
            }
            duel.effectStep = 1
            duel.startGameLoop()
        }
    }

    /**
     * Effect 54: counterChange -200 and counter - 200, for example 1000 to 800, then activeSlot
     * 10, offset 0 and a code-20 report of 200.
     */
    suspend fun reduceAttackAfterDelay() {
        val duel = this.duel as BrivoLor
        if (duel.activeEffect != 54) return
        duel.counterChange = -200
        duel.counter -= 200
        duel.launchTask()
        delay(100L)
        duel.activeSlot = 10
        duel.offset = 0
        duel.enviar(
            20,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            200,
            "",
            0,
            0,
            0,
            ""
        )
        duel.resetBoardState(54)
    }

    /**
     * Effect 688: same question flow as 686.
     */
    fun promptSangaEffect() {
        val duel = this.duel as BrivoLor
        if (duel.activeEffect == 688 && duel.effectStep == 0 ) {
            duel.pendingAction = 8
            if (duel.getLanguage("Español") == "Español"){
                duel.setCardText("Quieres activar efecto de Sanga del Trueno al  mounstro atacante ?")
            }
            else if(duel.getLanguage("Español") == "Portugues"){
                duel.setCardText("Deseja ativar o efeito de Sanga do Trovão no monstro atacante?")
            }
            else{
                duel.setCardText("Do you want to activate Sanga of the Thunder's effect on the attacking monster ?")
            }
            duel.effectStep = 1
            duel.startGameLoop()

        }
    }

    /**
     * Effect 171: same face-up prompt as 529.
     */
    fun promptSelectMonsterStepThree() {
        val duel = this.duel as BrivoLor
        if (duel.activeEffect == 171 && duel.effectStep == 0 ) {
            if (duel.getLanguage("Español") == "Español"){
                duel.setCardText("Seleciona 1 monstruo boca arriba")
            }
            else if(duel.getLanguage("Español") == "Portugues"){
                duel.setCardText("Selecione 1 monstro virado para cima")
            }
            else{
                duel.setCardText("Select a monster face up")
            }
            duel.effectStep = 1
            duel.cardSetArray[0] = 60

        }
    }

    /**
     * Effect 541: gate with limit 7 under effectStep; 7 or more stores 540 in nextEffect. An
     * untouched 60 in deaList[0] counts as 0.
     */
    fun checkSacrificeLevelSum() {
        val duel = this.duel as BrivoLor
        if (duel.activeEffect == 541 && duel.effectStep == 0) {
            if (duel.deaList[0] == 60) {
                duel.deaList[0] = 0
            }
            if (duel.deaList[0] < 7) {
                duel.busy = 1
                if (duel.getLanguage("Español") == "Español") {
                    duel.setCardText("Debes sacrificar monstruos de tu mano o campo y su suma de nivel debe ser de 7 o más!")
                    duel.startGameLoop()
                } else if (duel.getLanguage("Español") == "Portugues") {
                    duel.setCardText("Você deve sacrificar monstros da sua mão ou campo e a soma dos níveis deles deve ser 7 ou mais!")
                    duel.startGameLoop()
                }
                else{
                    duel.setCardText("You must sacrifice monsters from your hand or field and their level sum must be 7 or more!")
                    duel.startGameLoop()
                }
                duel.effectStep = 1
            }
            if (duel.deaList[0] >= 7) {
                duel.nextEffect = 540
                duel.effectStep = 1
            }
        }
    }

    /**
     * Effect 695. It first records target details in returnChoice, the same way
     * promptFieldMonsterSelection uses duelFragment7. It then counts the picks made (fallDeadM)
     * and the field cards that still count as choices (fallDeckM). With no choice left and exactly
     * one pick, it returns that card through onCardSentToGraveyard and ends the phase; otherwise
     * it asks whether to return a monster.
     */
    fun returnMonsterToHandChoice() {
        val duel = this.duel as BrivoLor
        if (duel.activeEffect == 695) {
            // Uses attackerSlot, defenderSlot, opponentValues and stringTable in place of the
            // fields promptFieldMonsterSelection reads.
            if (duel.attackerSlot < 60 && duel.defenderSlot < 60) {
                // Example: 1900 against 1600 with fieldCards[11] -1 stores the defender's card,
                // its spec and canReturn 1.
                if (duel.aumento(duel.attackerSlot, 0, 0) > duel.aumento(duel.defenderSlot, 1, 1)){
                    if (duel.fieldCards[11] == -1) {
                        duel.returnChoice.cardIndex = duel.mioValues[duel.defenderSlot]
                        duel.returnChoice.cardZone = duel.fieldSpecs[duel.defenderSlot]
                        duel.returnChoice.canReturn = 1
                    }
                }
                if (duel.classes[duel.attackerSlot] == 1) {
                    if (duel.opponentValues[duel.attackerSlot] < 60) {
                        if (duel.estoken2[duel.attackerSlot] == 0) {
                            if (duel.ancestorNames[duel.opponentValues[duel.attackerSlot]] == duel.stringTable[185]) {
                                duel.returnChoice.effectMatched = 1
                            }
                        }
                    }
                }
                // cardValue comes from mostrardato(0, name), with the name taken from the array
                // matching the defender's spec.
                if (duel.returnChoice.effectMatched == 1) {
                    if (duel.fieldCards[11] == -1) {
                        if (duel.fieldSpecs[duel.defenderSlot] == 1) {
                            duel.returnChoice.cardValue = duel.mostrardato(0, duel.playerNames[duel.mioValues[duel.defenderSlot]])
                        }
                        if (duel.fieldSpecs[duel.defenderSlot] == 3) {
                            duel.returnChoice.cardValue = duel.mostrardato(0, duel.midDeckNames[duel.mioValues[duel.defenderSlot]])
                        }
                        if (duel.fieldSpecs[duel.defenderSlot] == 0) {
                            duel.returnChoice.cardValue = duel.mostrardato(0, duel.ancestorNames[duel.mioValues[duel.defenderSlot]])
                        }
                        if (duel.fieldSpecs[duel.defenderSlot] == 2) {
                            duel.returnChoice.cardValue = duel.mostrardato(0, duel.deckFiles[duel.mioValues[duel.defenderSlot]])
                        }
                    }
                }
            }
            // fallDeadM counts deaList entries below 60, that is, picks already made.
            var k = 0
            val deaSize = duel.deaList.size
            var fallDeadM = 0
            while (k < deaSize) {
                if (duel.deaList[k] < 60) {
                    fallDeadM++
                }
                k++
            }
            var k2 = 0
            var fallDeckM = 0
            val mioSize = duel.mioValues.size
            while (k2 < mioSize) {
                if (duel.mioValues[k2] < 60) {
                    // Own cards: one that fails the test below adds 1. One that passes adds only
                    // when it is numbered 109, 695 or 696 and the defender check inside holds.
                    if (duel.fieldSpecs[k2] == 1) {
                        val idx = duel.numeracion(duel.playerNames[duel.mioValues[k2]])
                        if (duel.mostrardetalle(0, duel.playerNames[duel.mioValues[k2]]) == "Bestia Divina" &&
                            (duel.mostrardetalle(0, duel.playerNames[duel.mioValues[k2]]) != "Bestia Divina" ||
                                duel.numeracion(duel.playerNames[duel.mioValues[k2]]) == 656) ||
                            duel.mostrardetalle(0, duel.playerNames[duel.mioValues[k2]]) != "Dragon" ||
                            duel.countOwnedSlots() != 0 || idx == 109 || idx == 695 || idx == 696
                        ) {
                            if ((idx == 109 || idx == 695 || idx == 696) && duel.attackerSlot < 60 && duel.defenderSlot < 60) {
                                for (k4 in 0..4) {
                                    if (duel.mioValues[duel.defenderSlot] < 60 && duel.fieldSpecs[duel.defenderSlot] == 1 && duel.playerNames[duel.mioValues[duel.defenderSlot]] == duel.stringTable[idx]) {
                                        if (duel.aumento(duel.attackerSlot, 0, 0) <= duel.aumento(duel.defenderSlot, 1, 1) || duel.fieldCards[11] == 1) {
                                            fallDeckM++
                                        }
                                    }
                                }
                            }
                        } else {
                            fallDeckM++
                        }
                    }
                    if (duel.fieldSpecs[k2] == 0) {
                        val idx = duel.numeracion(duel.ancestorNames[duel.mioValues[k2]])
                        if (duel.mostrardetalle(0, duel.ancestorNames[duel.mioValues[k2]]) == "Bestia Divina" &&
                            (duel.mostrardetalle(0, duel.ancestorNames[duel.mioValues[k2]]) != "Bestia Divina" ||
                                duel.numeracion(duel.ancestorNames[duel.mioValues[k2]]) == 656) ||
                            duel.mostrardetalle(0, duel.ancestorNames[duel.mioValues[k2]]) != "Dragon" ||
                            duel.countOwnedSlots() != 0 || idx == 109 || idx == 695 || idx == 696
                        ) {
                            if ((idx == 109 || idx == 695 || idx == 696) && duel.attackerSlot < 60 && duel.defenderSlot < 60) {
                                for (k5 in 0..4) {
                                    if (duel.mioValues[duel.defenderSlot] < 60 && duel.fieldSpecs[duel.defenderSlot] == 0 && duel.ancestorNames[duel.mioValues[duel.defenderSlot]] == duel.stringTable[idx]) {
                                        if (duel.aumento(duel.attackerSlot, 0, 0) <= duel.aumento(duel.defenderSlot, 1, 1) || duel.fieldCards[11] == 1) {
                                            fallDeckM++
                                        }
                                    }
                                }
                            }
                        } else {
                            fallDeckM++
                        }
                    }
                }
                k2++
            }
            var l = 0
            val slotCount = duel.mioValues.size
            while (l < slotCount) {
                if (duel.opponentValues[l] < 60) {
                    // Opponent cards count unless numbered 656. A card mostrardetalle reports as
                    // "Dragon" counts only while countOwnedSlots() is 0, and any other card always
                    // counts.
                    if (duel.classes[l] == 0 && duel.numeracion(duel.playerNames[duel.opponentValues[l]]) != 656 &&
                        (duel.mostrardetalle(0, duel.playerNames[duel.opponentValues[l]]) == "Dragon" && duel.countOwnedSlots() == 0 ||
                            duel.mostrardetalle(0, duel.playerNames[duel.opponentValues[l]]) != "Dragon")
                    ) {
                        fallDeckM++
                    }
                    if (duel.classes[l] == 1 && duel.numeracion(duel.ancestorNames[duel.opponentValues[l]]) != 656 &&
                        (duel.mostrardetalle(0, duel.ancestorNames[duel.opponentValues[l]]) == "Dragon" && duel.countOwnedSlots() == 0 ||
                            duel.mostrardetalle(0, duel.ancestorNames[duel.opponentValues[l]]) != "Dragon")
                    ) {
                        fallDeckM++
                    }
                }
                l++
            }
            // Example: deaList [12, 60, 60] with fallDeckM 0 calls onCardSentToGraveyard(12,
            // deaSourceList[0], 695), then ends the phase and clears attackFlags.
            if (duel.effectStep == 0 && fallDeckM < 1 && fallDeadM == 1) {
                if (duel.deaList[0] < 60) {
                    onCardSentToGraveyard(duel.deaList[0], duel.deaSourceList[0], 695)
                }
                duel.endAttackPhase(695)
                duel.attackFlags = 0
            } else if (duel.effectStep == 0) {
                duel.pendingAction = 8
                if (duel.deaList[0] == 60) {
                    if (duel.getLanguage("Español") == "Español") {
                        duel.setCardText("Quieres devolver un monstruo en el campo a la mano ?")
                    } else if (duel.getLanguage("Español") == "Portugues") {
                        duel.setCardText("Você quer retornar um monstro do campo para a sua mão ?")
                    } else {
                        duel.setCardText("Do you want to return a monster on the field to your hand ?")
                    }
                } else if (duel.deaList[1] == 60) {
                    if (duel.getLanguage("Español") == "Español") {
                        duel.setCardText("Quieres devolver otro monstruo en el campo a la mano ?")
                    } else if (duel.getLanguage("Español") == "Portugues") {
                        duel.setCardText("Deseja retornar outro monstro do campo para a sua mão ?")
                    } else {
                        duel.setCardText("Do you want to return another monster on the field to your hand ?")
                    }
                }
                duel.effectStep = 1
            }
        }
    }


    /**
     * Effect 172: adds opponentSide to column 34 of opponentEquip for the slot in slotsL4 and
     * reports code 25 with 0 as the ninth argument. The reset runs even when slotsL4 is 60.
     */
    fun applyStatBoost() {
        with(duel as BrivoLor) {
            if (counterL2 == 172) {
                if (slotsL4 < 60) {
                    opponentEquip[slotsL4][34] = opponentEquip[slotsL4][34] + opponentSide
                    enviar(
                        25,
                        0,
                        0,
                        0,
                        0,
                        0,
                        slotsL4,
                        0,
                        0,
                        34,
                        0,
                        0,
                        0,
                        0,
                        "",
                        0,
                        0,
                        0,
                        ""
                    )
                }
                resetBoardState(172)
            }
        }
    }

    /**
     * State 543: gate with limit 8 under slotsR5, recording 542.
     */
    fun handleSacrificeLevel8() {
        with(duel as BrivoLor) {
            if (counterL2 == 543) {
                if (slotsR5 == 0) {
                    if (deaList[0] == 60) {
                        deaList[0] = 0
                    }

                    if (deaList[0] < 8) {
                        busy = 1
                        if (getLanguage("Español") == "Español") {
                            setCardText("Debes sacrificar monstruos de tu mano o campo y su suma de nivel debe ser de 8 o más!")
                            startGameLoop()
                        } else if (getLanguage("Español") == "Portugues") {
                            setCardText("Você deve sacrificar monstros da sua mão ou campo e a soma dos níveis deles deve ser 8 ou mais!")
                            startGameLoop()
                        } else {
                            setCardText("You must sacrifice monsters from your hand or field and their level sum must be 8 or more!")
                            startGameLoop()
                        }
                        slotsR5 = 1
                    }

                    if (deaList[0] >= 8) {
                        nextState = 542
                        slotsR5 = 1
                    }
                }
            }
        }
    }

    /**
     * State 696, the two-pick form of returnMonsterToHandChoice. It uses slotsL4, slotsM4, ca1opo
     * and duelFragment7, and it looks up cardInfo through mostrardetalle. With no choice left and
     * exactly two picks, both go through onCardSentToGraveyard with 696.
     */
    fun handleReturnMonster() {
        with(duel as BrivoLor) {
            if (counterL2 == 696) {
                var cont8 = 0
                var cont9 = 0
                // Example: aumento(slotsL4, 0, 0) 2000 against aumento(slotsM4, 1, 1) 1500 with
                // fieldCards[11] -1 stores the slotsM4 card, its spec and selected 1.
                if (slotsL4 < 60 && slotsM4 < 60) {
                    if (aumento(
                            slotsL4,
                            0,
                            0
                        ) > aumento(slotsM4, 1, 1) && fieldCards[11] == -1
                    ) {
                        duelFragment7.cardIndex = mioValues[slotsM4]
                        duelFragment7.cardZone = fieldSpecs[slotsM4]
                        duelFragment7.selected = 1
                    }
                    if (classes[slotsL4] == 1) {
                        if (ca1opo[slotsL4] < 60) {
                            if (estoken2[slotsL4] == 0) {
                                if (ancestorNames[ca1opo[slotsL4]].equals(stringTable[185])) {
                                    duelFragment7.effectActive = 1
                                }
                            }
                        }
                    }
                    // effectActive is set only for an opponent class-1, non-token attacker named
                    // stringTable[185].
                    if (duelFragment7.effectActive == 1) {
                        if (fieldCards[11] == -1) {
                            if (fieldSpecs[slotsM4] == 1) {
                                duelFragment7.cardInfo =
                                    mostrardetalle(0, playerNames[mioValues[slotsM4]])
                            }
                            if (fieldSpecs[slotsM4] == 3) {
                                duelFragment7.cardInfo =
                                    mostrardetalle(0, midDeckNames[mioValues[slotsM4]])
                            }
                            if (fieldSpecs[slotsM4] == 0) {
                                duelFragment7.cardInfo =
                                    mostrardetalle(0, ancestorNames[mioValues[slotsM4]])
                            }
                            if (fieldSpecs[slotsM4] == 2) {
                                duelFragment7.cardInfo =
                                    mostrardetalle(0, deckFiles[mioValues[slotsM4]])
                            }
                        }
                    }
                }
                // cont8 counts the picks made, across every deaList entry.
                for (k in deaList.indices) {
                    if (deaList[k] < 60) {
                        cont8++
                    }
                }

                // Same counting rules as returnMonsterToHandChoice: own cards failing the test add
                // 1, and cards numbered 109, 695 or 696 add only under the defender comparison.
                for (k in mioValues.indices) {
                    if (mioValues[k] < 60) {
                        if (fieldSpecs[k] == 1) {
                            var pblo = numeracion(playerNames[mioValues[k]])
                            if ((mostrardetalle(
                                    0,
                                    playerNames[mioValues[k]]
                                ) == "Bestia Divina" && (mostrardetalle(
                                    0,
                                    playerNames[mioValues[k]]
                                ) != "Bestia Divina" || numeracion(playerNames[mioValues[k]]) == 656))
                                || mostrardetalle(
                                    0,
                                    playerNames[mioValues[k]]
                                ) != "Dragon" || countOwnedSlots() != 0 || pblo == 109 || pblo == 695 || pblo == 696
                            ) {
                                if (pblo == 109 || pblo == 695 || pblo == 696) {
                                    if (slotsL4 < 60 && slotsM4 < 60) {
                                        for (l in 0..4) {
                                            if (mioValues[slotsM4] < 60) {
                                                if (fieldSpecs[slotsM4] == 1 && playerNames[mioValues[slotsM4]].equals(
                                                        stringTable[pblo]
                                                    ) && (aumento(
                                                        slotsL4,
                                                        0,
                                                        0
                                                    ) <= aumento(slotsM4, 1, 1)
                                                            || fieldCards[11] == 1)
                                                ) {
                                                    cont9++
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                cont9++
                            }
                        }
                        if (fieldSpecs[k] == 0) {
                            var pblo = numeracion(ancestorNames[mioValues[k]])
                            if ((mostrardetalle(
                                    0,
                                    ancestorNames[mioValues[k]]
                                ) == "Bestia Divina" && (mostrardetalle(
                                    0,
                                    ancestorNames[mioValues[k]]
                                ) != "Bestia Divina" || numeracion(
                                    ancestorNames[mioValues[k]]
                                ) == 656))
                                || mostrardetalle(
                                    0,
                                    ancestorNames[mioValues[k]]
                                ) != "Dragon" || countOwnedSlots() != 0 || pblo == 109 || pblo == 695 || pblo == 696
                            ) {
                                if (pblo == 109 || pblo == 695 || pblo == 696) {
                                    if (slotsL4 < 60 && slotsM4 < 60) {
                                        for (l in 0..4) {
                                            if (mioValues[slotsM4] < 60) {
                                                if (fieldSpecs[slotsM4] == 0 && ancestorNames[mioValues[slotsM4]].equals(
                                                        stringTable[pblo]
                                                    ) && (aumento(
                                                        slotsL4,
                                                        0,
                                                        0
                                                    ) <= aumento(slotsM4, 1, 1)
                                                            || fieldCards[11] == 1)
                                                ) {
                                                    cont9++
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                cont9++
                            }
                        }
                    }
                }

                // Opponent cards count unless numbered 656, and a "Dragon" counts only while
                // countOwnedSlots() is 0.
                for (k in mioValues.indices) {
                    if (ca1opo[k] < 60) {
                        if (classes[k] == 0) {
                            var pblo = numeracion(playerNames[ca1opo[k]])
                            if (pblo != 656) {
                                if (mostrardetalle(
                                        0,
                                        playerNames[ca1opo[k]]
                                    ) == "Dragon" && countOwnedSlots() == 0
                                    || mostrardetalle(
                                        0,
                                        playerNames[ca1opo[k]]
                                    ) != "Dragon"
                                ) {
                                    cont9++
                                }
                            }
                        }
                        if (classes[k] == 1) {
                            var pblo = numeracion(ancestorNames[ca1opo[k]])
                            if (pblo != 656) {
                                if (mostrardetalle(
                                        0,
                                        ancestorNames[ca1opo[k]]
                                    ) == "Dragon" && countOwnedSlots() == 0
                                    || mostrardetalle(
                                        0,
                                        ancestorNames[ca1opo[k]]
                                    ) != "Dragon"
                                ) {
                                    cont9++
                                }
                            }
                        }
                    }
                }

                // Example: deaList [4, 9, 60] with cont9 0 returns card 4 and card 9, each with
                // its deaSourceList owner, then ends the phase.
                if (slotsR5 == 0 && cont9 < 1 && cont8 == 2) {
                    if (deaList[0] < 60) {
                        onCardSentToGraveyard(deaList[0], deaSourceList[0], 696)
                    }
                    if (deaList[1] < 60) {
                        onCardSentToGraveyard(deaList[1], deaSourceList[1], 696)
                    }
                    endAttackPhase(696)
                    attackFlags = 0
                } else {
                    // The first-time question shows while deaList[0] is 60, the "another" question
                    // while deaList[1] or deaList[2] is 60; pendingAction 8 and the guard are set
                    // either way.
                    if (slotsR5 == 0) {
                        pendingAction = 8
                        if (deaList[0] == 60) {
                            if (getLanguage("Español") == "Español") {
                                setCardText("Quieres devolver un monstruo en el campo a la mano ?")
                            } else if (getLanguage("Español") == "Portugues") {
                                setCardText("Você quer retornar um monstro do campo para a sua mão ?")
                            } else {
                                setCardText("Do you want to return a monster on the field to your hand ?")
                            }
                        } else if (deaList[1] == 60 || deaList[2] == 60) {
                            if (getLanguage("Español") == "Español") {
                                setCardText("Quieres devolver otro monstruo en el campo a la mano ?")
                            } else if (getLanguage("Español") == "Portugues") {
                                setCardText("Deseja retornar outro monstro do campo para a sua mão ?")
                            } else {
                                setCardText("Do you want to return another monster on the field to your hand ?")
                            }
                        }
                        slotsR5 = 1
                    }
                }
            }
        }
    }

    /**
     * Effect 182: sets fieldCards[4] to 1, reports code 23 with 4 as the seventeenth argument, and
     * resets.
     */
    fun applyFlagEffect() {
        with(duel as BrivoLor) {
            if (counterL2 == 182) {
                fieldCards[4] = 1
                enviar(23, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 4, 0, "")
                resetBoardState(182)
            }
        }
    }

    /**
     * State 545: gate with limit 7 under slotsR5, recording 544.
     */
    fun handleSacrificeLevel7() {
        with(duel as BrivoLor) {
            if (counterL2 == 545) {
                if (slotsR5 == 0) {
                    if (deaList[0] == 60) {
                        deaList[0] = 0
                    }

                    if (deaList[0] < 7) {
                        busy = 1
                        if (getLanguage("Español") == "Español") {
                            setCardText("Debes sacrificar monstruos de tu mano o campo y su suma de nivel debe ser de 7 o más!")
                            startGameLoop()
                        } else if (getLanguage("Español") == "Portugues") {
                            setCardText("Você deve sacrificar monstros da sua mão ou campo e a soma dos níveis deles deve ser 7 ou mais!")
                            startGameLoop()
                        } else {
                            setCardText("You must sacrifice monsters from your hand or field and their level sum must be 7 or more!")
                            startGameLoop()
                        }
                        slotsR5 = 1
                    }

                    if (deaList[0] >= 7) {
                        nextState = 544
                        slotsR5 = 1
                    }
                }
            }
        }
    }

    /**
     * State 709: same question flow as promptAddGreenGadget, with pendingAction 8 set before the
     * deaList test.
     */
    fun handleAddRedGadget() {
        with(duel as BrivoLor) {
            if (counterL2 == 709) {
                if (slotsR5 == 0) {
                    pendingAction = 8
                    if (deaList[0] == 60) {
                        if (getLanguage("Español") == "Español") {
                            setCardText("Quieres añadir a Artilugio Rojo de tu deck a tu mano ?")
                        } else if (getLanguage("Español") == "Portugues") {
                            setCardText("Deseja adicionar o Gadget Vermelho do seu baralho à sua mão ?")
                        } else {
                            setCardText("Do you want to add Red Gadget from your deck to your hand ?")
                        }
                    }
                    slotsR5 = 1
                    startGameLoop()
                }
            }
        }
    }

    /**
     * States 195, 335 and 682 share this text-only prompt, shown once under slotsR5.
     */
    fun promptSelectOpponent() {
        with(duel as BrivoLor) {
            if (counterL2 == 195 || counterL2 == 335 || counterL2 == 682) {
                if (slotsR5 == 0) {
                    if (getLanguage("Español") == "Español") {
                        setCardText("Seleciona 1 monstruo de tu oponente")
                    } else if (getLanguage("Español") == "Portugues") {
                        setCardText("Selecione 1 monstro do seu oponente")
                    } else {
                        setCardText("Select a monster from your opponent")
                    }
                    slotsR5 = 1
                }
            }
        }
    }

    /**
     * State 547: gate with limit 8, recording 546.
     */
    fun handleSacrificeLevel8Alt() {
        with(duel as BrivoLor) {
            if (counterL2 == 547) {
                if (slotsR5 == 0) {
                    if (deaList[0] == 60) {
                        deaList[0] = 0
                    }

                    if (deaList[0] < 8) {
                        busy = 1
                        if (getLanguage("Español") == "Español") {
                            setCardText("Debes sacrificar monstruos de tu mano o campo y su suma de nivel debe ser de 8 o más!")
                            startGameLoop()
                        } else if (getLanguage("Español") == "Portugues") {
                            setCardText("Você deve sacrificar monstros da sua mão ou campo e a soma dos níveis deles deve ser 8 ou mais!")
                            startGameLoop()
                        } else {
                            setCardText("You must sacrifice monsters from your hand or field and their level sum must be 8 or more!")
                            startGameLoop()
                        }
                        slotsR5 = 1
                    }

                    if (deaList[0] >= 8) {
                        nextState = 546
                        slotsR5 = 1
                    }
                }
            }
        }
    }

    /**
     * State 710: same question flow as handleAddRedGadget.
     */
    fun handleAddYellowGadget() {
        with(duel as BrivoLor) {
            if (counterL2 == 710) {
                if (slotsR5 == 0) {
                    pendingAction = 8
                    if (deaList[0] == 60) {
                        if (getLanguage("Español") == "Español") {
                            setCardText("Quieres añadir a Artilugio Amarillode tu deck a tu mano ?")
                        } else if (getLanguage("Español") == "Portugues") {
                            setCardText("Deseja adicionar o Gadget Amarelo do seu baralho à sua mão ?")
                        } else {
                            setCardText("Do you want to add Yellow Gadget from your deck to your hand ?")
                        }
                    }
                    slotsR5 = 1
                    startGameLoop()
                }
            }
        }
    }
}
