package app.permission

import android.os.RemoteException
import androidx.activity.g_2
import com.brivolor.maallasia.BrivoLor
import com.google.android.datatransport.runtime.dagger.internal.b
import com.google.android.gms.ads.internal.client.r_2
import com.google.android.gms.ads.internal.k_2
import com.google.android.gms.ads.internal.util.client.j_2
import com.google.android.gms.internal.ads.a61
import com.google.android.gms.internal.ads.fl
import com.google.android.gms.internal.ads.jk
import com.google.android.gms.internal.ads.jp0
import com.google.android.gms.internal.ads.vu
import com.google.android.gms.internal.ads.zzcdv
import kotlin.reflect.jvm.internal.impl.load.kotlin.s_2
import kotlinx.coroutines.delay
import nl.adaptivity.xmlutil.serialization.structure.e_2

/**
 * Controller for [BrivoLor]: runs single card-effect steps of the duel and reports
 * signal generation failures.
 */
class DuelController(
    map: Map<Any?, Any?>,
) : b,
    a61,
    s_2,
    e_2 {

    /**
     * The constructor copies the given map into a new LinkedHashMap, so later changes to the
     * caller's map are not seen here.
     */
    @JvmField
    var adapter: Any? = LinkedHashMap<Any?, Any?>(map)
    @JvmField
    var duel: Any? = LinkedHashMap<Any?, Any?>()
    @JvmField
    var adRequest: Any? = LinkedHashMap<Any?, Any?>()
    @JvmField
    var pendingUpdates: Any? = LinkedHashMap<Any?, Any?>()
    @JvmField
    var serializer: Any? = g_2(3, this)

    /**
     * Runs only once per state 196: every prompt here is gated on slotsR5 == 0, and setting it to
     * 1 stops repeat calls from prompting again.
     */
    fun promptTrapMagicSelection() {
        val duel = duel as BrivoLor
        if (duel.counterL2==196 && duel.slotsR5 == 0) {

            // The deck prompt needs both deaList entries at 60 and no busy or pending action. Any
            // other combination falls through to the field-monster prompt.
            if (duel.deaList[0]==60 && duel.deaList[1]==60 && duel.busy==0 && duel.pendingAction==0){
                if (duel.currentLanguage("Español")=="Español") {
                    duel.setCardText("Eligue 2 cartas trampa/magica del deck!")
                }else if (duel.currentLanguage("Español")=="Portugues"){
                    duel.setCardText("Escolha 2 cartas de armadilha/mágica do baralho!")
                }else{
                    duel.setCardText("Select two trap/magic card from your deck")
                }
                // Resets the card group before the deck view is refreshed and shown, so the
                // selection starts from group 0.
                duel.cardGroupIds = 0
                duel.duelStore.j()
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
            // Set after either branch, so the state is marked handled whichever prompt was shown.
            duel.slotsR5 = 1
        }
    }



    fun checkSacrificeLevelSeven() {
        val duel = duel as BrivoLor
        if (duel.counterL2 == 549 && duel.slotsR5 == 0) {
            // A value of 60 is cleared to 0 before the comparisons, so it asks for sacrifices and
            // never reaches the >= 7 branch.
            if (duel.deaList[0] == 60) {
                duel.deaList[0] = 0
            }

            // The two checks overlap. A value of 7 is both < 8 and >= 7, so the prompt is shown
            // and nextState still advances to 548.
            if (duel.deaList[0] < 8) {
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
                duel.nextState = 548
                duel.slotsR5 = 1
            }
        }
    }

    fun promptAddGreenGadget() {
        val duel = duel as BrivoLor
        if (duel.counterL2 == 711 && duel.slotsR5 == 0) {
            // pendingAction is set even when deaList[0] is not 60. In that case the game loop
            // still restarts, but no text is shown.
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

    suspend fun runTimedEffect() {
        val duel = duel as BrivoLor
        if (duel.counterL2 != 197) return

        if (duel.slotsL4 >= 60) {
            duel.resetBoardState(197)
            return
        }
        // Negated, so counterM4 drops by the computed value. For example, a value of 1200 gives
        // countC5 = -1200.
        duel.countC5 = -duel.duelController.computeValue(duel.slotsL4, 0, 0)
        duel.counterM4 = duel.counterM4 + duel.countC5
        duel.launchTask()
        delay(100)
        // Read again after the delay instead of reusing countC5, and sent as a positive amount.
        val previousAtk = duel.duelController.computeValue(duel.slotsL4, 0, 0)
        duel.duelFragment5.sendCommand(19, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, previousAtk, "", 0, 0, 0, "")
        // The slot is cleared and the indexes set to 60 only after the value for the command has
        // been read from slotsL4.
        duel.atacar2[duel.slotsL4] = 0
        duel.slotsL4 = 60
        duel.slotsM4 = 60
        duel.duelFragment5.sendCommand(30, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")
        duel.resetBoardState(197)
    }
    suspend fun runLifeCostEffect() {
        val duel = duel as BrivoLor
        if (duel.counterL2 != 55) return
        // countC5 holds the signed change (-500), while command 20 below carries the unsigned 500.
        duel.countC5 = -500
        duel.counterM4 = duel.counterM4 - 500
        duel.launchTask()
        delay(100)
        duel.activeSlot = 10
        duel.resetFlag = 0
        duel.duelFragment5.sendCommand(20, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 500, "", 0, 0, 0, "")
        duel.resetBoardState(55)
    }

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

    suspend fun runSlowEffect() {
        val duel = duel as BrivoLor
        if (duel.counterL2 != 202) return
        if (duel.slotsL4 >= 60) {
            duel.resetBoardState(202)
            return
        }
        // Unlike runTimedEffect, this adds the computed value to threshold rather than subtracting
        // it.
        duel.countD5 = duel.duelController.computeValue(duel.slotsL4, 0, 0)
        duel.threshold = duel.threshold + duel.countD5

        duel.launchTask()
        delay(3000)

        val previousDef = duel.duelController.computeValue(duel.slotsL4, 0, 0)
        duel.duelFragment5.sendCommand(19, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, previousDef, "", 0, 0, 0, "")
        duel.resetBoardState(202)
    }

    fun checkSacrificeLevelSix() {
        val duel = duel as BrivoLor
        if (duel.counterL2 == 553 && duel.slotsR5 == 0) {
            if (duel.deaList[0] == 60) {
                duel.deaList[0] = 0
            }

            // As in the level-seven check, values 6 and 7 satisfy both checks, so the prompt shows
            // and nextState becomes 552.
            if (duel.deaList[0] < 8) {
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
            duel.duelStore.j()
            duel.showCardDetails(0, 0, 0)
            duel.startGameLoop()
        }
    }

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
            // Only text, the once-guard and this slot value are set here; the game loop is not
            // restarted.
            duel.cardSetArray[0] = 60
        }
    }

    fun checkSacrificeLevelSevenOption() {
        val duel = duel as BrivoLor
        if (duel.counterL2 == 555 && duel.slotsR5 == 0) {
            if (duel.deaList[0] == 60) {
                duel.deaList[0] = 0
            }

            // The value 7 triggers both the prompt and the move to state 554.
            if (duel.deaList[0] < 8) {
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
            duel.duelStore.j()
            duel.showCardDetails(0, 0, 0)
            duel.startGameLoop()
        }
    }

    override fun E(throwable: Throwable) {
        val errMsg: String? = throwable.message
        // The flag only chooses which of the two logging calls records the throwable. Reporting
        // continues either way.
        if ((
                r_2.e.c.a(jk.x8) as Boolean
            )
        ) {
            k_2.C.h.g("SignalGeneratorImpl.generateSignals", throwable)
        } else {
            k_2.C.h.f("SignalGeneratorImpl.generateSignals", throwable)
        }

        // The reporter may be null; the adapter is then not updated and nothing is reported.
        val errorReporter = com.google.android.gms.ads.nonagon.signalgeneration.k_2.M3(
            duel as com.google.common.util.concurrent.a_2,
            adRequest as zzcdv?
        )

        if (fl.e.v() as Boolean && errorReporter != null) {
            val jp0Var = adapter as jp0
            jp0Var.d(throwable)
            jp0Var.b(false)
            errorReporter.a(jp0Var)
            errorReporter.h()
        }

        // With no callback there is no one to notify, so the method stops after logging.
        val callback = pendingUpdates as vu? ?: return

        try {
            // This one message is passed on unchanged. Any other message gets a prefix, e.g.
            // "timeout" becomes "Internal error. timeout", and a null message becomes "Internal
            // error. null".
            val errorMessage = if ("Unknown format is no longer supported." == errMsg) {
                errMsg
            } else {
                "Internal error. $errMsg"
            }
            callback.o(errorMessage)
        } catch (e: RemoteException) {
            j_2.e()
        }
    }

    suspend fun runLargeBoostEffect() {
        val duel = duel as BrivoLor
        if (duel.counterL2 != 558) return

        // Fixed boost: threshold rises by 1000, and the same amount is sent with the command.
        duel.countD5 = 1000
        duel.threshold = duel.threshold + 1000

        duel.launchTask()
        delay(100)
        duel.activeSlot = 11
        duel.resetFlag = 0
        duel.duelFragment5.sendCommand(19, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 1000, "", 0, 0, 0, "")
        duel.resetBoardState(558)
    }

    suspend fun runBoostEffect() {
        val duel = duel as BrivoLor
        if (duel.counterL2 != 98) return

        // Same flow as runLargeBoostEffect, with 600 instead of 1000 and state 98.
        duel.countD5 = 600
        duel.threshold = duel.threshold + 600

        duel.launchTask()
        delay(100)
        duel.activeSlot = 11
        duel.resetFlag = 0
        duel.duelFragment5.sendCommand(19, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 600, "", 0, 0, 0, "")
        duel.resetBoardState(98)
    }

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
}
