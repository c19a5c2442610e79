package app.permission

import android.os.RemoteException
import android.text.TextUtils
import com.brivolor.maallasia.BrivoLor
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
import kotlin.reflect.jvm.internal.impl.load.kotlin.t_2
import kotlin.reflect.jvm.internal.impl.name.g_2
import kotlinx.coroutines.delay
import org.json.JSONException
import org.json.JSONObject

// This file holds part of the DuelController class: the signal-generation callback and the
// duel prompts and effect handlers that follow it. Members used here but declared elsewhere:
// fun onCardSentToGraveyard(card: Int, source: Int, effectId: Int)
class DuelController : com.google.android.datatransport.runtime.dagger.internal.b, a61, s_2,
    nl.adaptivity.xmlutil.serialization.structure.e_2 {
    @JvmField
    var tracer: Any? = null

    @JvmField
    var owner: Any? = null

    @JvmField
    var parcel: Any? = null

    @JvmField
    var listener: Any? = null

    @JvmField
    var source: Any? = null

    override fun t(result: Any?) {
        val callbackProxy = listener as vu?
        val responseJson = tracer as jp0
        val requestFuture = owner as com.google.common.util.concurrent.a_2?
        val generator = source as com.google.android.gms.ads.nonagon.signalgeneration.k_2
        val isGenerationComplete = generator.C
        val responseArg = result as com.google.android.gms.ads.nonagon.signalgeneration.r_2?
        val traceReporter =
            com.google.android.gms.ads.nonagon.signalgeneration.k_2.M3(requestFuture, parcel as zzcdv?)
        // This is set before the flag check, so the generator is marked complete on every path,
        // including the disabled branch and the early return.
        isGenerationComplete.set(true)
        if (!(r_2.e.c.a(jk.r8) as Boolean)) {
            // Query info generation is switched off by flag.
            if (callbackProxy != null) {
                // A RemoteException here is only logged, so the trace step below still runs.
                try {
                    callbackProxy.o("QueryInfo generation has been disabled.")
                } catch (e: RemoteException) {
                    j_2.d("QueryInfo generation has been disabled.".plus(e.toString()))
                }
            }
            // Tracing needs both the flag and a non-null reporter. In this branch the response is
            // set to false only when it is traced.
            if ((fl.e.v() as Boolean) && traceReporter != null) {
                responseJson.g("QueryInfo generation has been disabled.")
                responseJson.b(false)
                traceReporter.a(responseJson)
                traceReporter.h()
            }
        } else {
            try {
                if (responseArg != null) {
                    val requestJson: JSONObject = try {
                        JSONObject(responseArg.b)
                    } catch (e: JSONException) {
                        j_2.g("Failed to create JSON object from the request string.")
                        if (callbackProxy != null) {
                            val errorMessage = e.toString()
                            // The 33 is the length of "Internal error for request JSON: ", so the
                            // builder is sized for the prefix plus the message. It only sets
                            // capacity and does not change the text.
                            callbackProxy.o(
                                StringBuilder(33 + errorMessage.length).append("Internal error for request JSON: ").append(
                                    errorMessage
                                ).toString()
                            )
                        }
                        responseJson.d(e)
                        responseJson.b(false)
                        k_2.C.h.f("SignalGeneratorImpl.generateSignals.onSuccess", e)
                        // Returning from inside the try still runs the finally block below, so a
                        // parse failure is still traced when tracing is on.
                        return

                    }

                    // optString with a "" default sends a missing key and an empty value down the
                    // same branch. The response is marked false without throwing, so the finally
                    // still reports it.
                    if (TextUtils.isEmpty(requestJson.optString("request_id", ""))) {
                        j_2.g("The request ID is empty in request JSON.")
                        if (callbackProxy != null) {
                            callbackProxy.o("Internal error: request ID is empty in request JSON.")
                        }
                        responseJson.g("Request ID empty")
                        responseJson.b(false)
                    } else {
                        val signalsBundle = responseArg.d
                        val hasDisplayAdsEnabled = generator.q
                        val componentField = generator.r
                        val versionField = generator.s
                        // A missing int reads back as -1, so the value from generator.t is written
                        // only when the key is absent or already -1. An existing value is never
                        // overwritten.
                        if (hasDisplayAdsEnabled && signalsBundle != null && signalsBundle.getInt(versionField, -1) == -1) {
                            signalsBundle.putInt(
                                versionField,
                                generator.t.get()
                            )
                        }
                        // The component string is filled in only when it is missing or empty in
                        // the bundle.
                        if (generator.p && signalsBundle != null && TextUtils.isEmpty(
                                signalsBundle.getString(
                                    componentField
                                )
                            )
                        ) {
                            // generator.v is computed once and kept on the generator, so later
                            // calls reuse it instead of computing it again.
                            if (TextUtils.isEmpty(generator.v)) {
                                generator.v = k_2.C.c.D(
                                    generator.c,
                                    generator.u.afmaVersion
                                )
                            }
                            signalsBundle.putString(
                                componentField,
                                generator.v
                            )
                        }
                        if (callbackProxy != null) {
                            callbackProxy.x3(responseArg.a, signalsBundle, responseArg.b)
                        }
                        responseJson.b(true)
                    }
                } else {
                    // A null result is still passed on with three nulls and counted as success.
                    if (callbackProxy != null) {
                        callbackProxy.x3(null, null, null)
                    }
                    responseJson.b(true)
                }
            } catch (e: RemoteException) {
                // A RemoteException from the callback marks the response as failed instead of
                // propagating.
                responseJson.d(e)
                responseJson.b(false)
                j_2.e()
                k_2.C.h.f("SignalGeneratorImpl.generateSignals.onSuccess", e)
            } finally {
                // This finally also runs after the early return at 86 and after a caught
                // RemoteException, so the trace is reported on every path of the enabled branch
                // once the flag and reporter checks pass.
                if ((fl.e.v() as Boolean) && traceReporter != null) {
                    traceReporter.a(responseJson)
                    traceReporter.h()
                }
            }
        }
    }

    fun promptSelectMonsterStepOne() {
        val duel = owner as BrivoLor
        // Requiring effectStep 0 and then setting it to 1 shows this prompt only once per
        // activation.
        if (duel.activeEffect == 529 && duel.effectStep == 0) {
            // Any language other than "Español" or the exact unaccented "Portugues" falls through
            // to English.
            if (duel.getLanguage("Español") == "Español") {
                duel.setCardText("Seleciona 1 monstruo boca arriba")
            } else if (duel.getLanguage("Español") == "Portugues") {
                duel.setCardText("Selecione 1 monstro virado para cima")
            } else {
                duel.setCardText("Select a monster face up")
            }
            duel.effectStep = 1

            // A 60 is the value the checks in this file treat as out of range, since slots are
            // used only when below 60.
            duel.cardSetArray[0] = 60
        }
    }

    fun promptSuijinEffect() {
        val duel = owner as BrivoLor
        if (duel.activeEffect == 686 && duel.effectStep == 0) {
            // pendingAction is set before the game loop starts, so the loop sees the pending
            // choice on its first pass.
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

    fun promptSelectMonsterStepTwo() {
        val duel = owner as BrivoLor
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

    suspend fun boostAttackAfterDelay() {
        val duel = owner as BrivoLor
        // Unlike the prompts, this has no effectStep guard, so it applies the gain on every call
        // while activeEffect is 53.
        if (duel.activeEffect != 53) return
        // The delta and the running total both change by 500. For example, a threshold of 1500
        // becomes 2000.
        duel.thresholdGain = 500
        duel.threshold += 500
        duel.launchTask()
        // launchTask runs before the 100 ms pause, and the log entry and board reset follow it.
        delay(100L)
        duel.activeSlot = 11
        duel.offset = 0
        // The 1 and 500 near the end match the boost. The reducing effect records 0 and 200 in the
        // same positions.
        duel.duelLog.record(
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

    fun promptKazejinEffect() {
        val duel = owner as BrivoLor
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
     * Here owner is cast to g3, while the duel methods cast it to BrivoLor. Which members work
     * depends on owner's runtime type, and a mismatch throws ClassCastException.
     */
    public override fun v(id: g_2): t_2 {
        return (owner as androidx.appcompat.widget.g3).v(id)
    }

    suspend fun reduceAttackAfterDelay() {
        val duel = owner as BrivoLor
        if (duel.activeEffect != 54) return
        // The delta is stored as -200, but the log below records the magnitude 200.
        duel.counterChange = -200
        duel.counter -= 200
        duel.launchTask()
        delay(100L)
        duel.activeSlot = 10
        duel.offset = 0
        duel.duelLog.record(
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

    fun promptSangaEffect() {
        val duel = owner as BrivoLor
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

    fun promptSelectMonsterStepThree() {
        val duel = owner as BrivoLor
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

    fun checkSacrificeLevelSum() {
        val duel = owner as BrivoLor
        if (duel.activeEffect == 541 && duel.effectStep == 0) {
            // A 60 in deaList[0] is reset to 0, so it is compared as a sum of zero.
            if (duel.deaList[0] == 60) {
                duel.deaList[0] = 0
            }
            // The comparisons at this line and at 342 are complementary, and this branch does not
            // change deaList[0], so exactly one runs. For example, 5 shows the sacrifice message
            // and 7 moves on to effect 540.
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

    fun returnMonsterToHandChoice() {
        val duel = owner as BrivoLor
        if (duel.activeEffect == 695) {
            // Both slots must be below 60 before they are used as indexes into the per-slot
            // arrays.
            if (duel.attackerSlot < 60 && duel.defenderSlot < 60) {
                if (duel.duelController.battleValue(duel.attackerSlot, 0, 0) > duel.duelController.battleValue(duel.defenderSlot, 1, 1)){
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
                if (duel.returnChoice.effectMatched == 1) {
                    if (duel.fieldCards[11] == -1) {
                        if (duel.fieldSpecs[duel.defenderSlot] == 1) {
                            duel.returnChoice.cardValue = duel.cardDatabase.statOf(0, duel.playerNames[duel.mioValues[duel.defenderSlot]])
                        }
                        if (duel.fieldSpecs[duel.defenderSlot] == 3) {
                            duel.returnChoice.cardValue = duel.cardDatabase.statOf(0, duel.midDeckNames[duel.mioValues[duel.defenderSlot]])
                        }
                        if (duel.fieldSpecs[duel.defenderSlot] == 0) {
                            duel.returnChoice.cardValue = duel.cardDatabase.statOf(0, duel.ancestorNames[duel.mioValues[duel.defenderSlot]])
                        }
                        if (duel.fieldSpecs[duel.defenderSlot] == 2) {
                            duel.returnChoice.cardValue = duel.cardDatabase.statOf(0, duel.deckFiles[duel.mioValues[duel.defenderSlot]])
                        }
                    }
                }
            }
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
                    if (duel.fieldSpecs[k2] == 1) {
                        val idx = duel.cardDatabase.idOf(duel.playerNames[duel.mioValues[k2]])
                        if (duel.cardDatabase.raceOf(0, duel.playerNames[duel.mioValues[k2]]) == "Bestia Divina" &&
                            (duel.cardDatabase.raceOf(0, duel.playerNames[duel.mioValues[k2]]) != "Bestia Divina" ||
                                duel.cardDatabase.idOf(duel.playerNames[duel.mioValues[k2]]) == 656) ||
                            duel.cardDatabase.raceOf(0, duel.playerNames[duel.mioValues[k2]]) != "Dragon" ||
                            duel.countOwnedSlots() != 0 || idx == 109 || idx == 695 || idx == 696
                        ) {
                            if ((idx == 109 || idx == 695 || idx == 696) && duel.attackerSlot < 60 && duel.defenderSlot < 60) {
                                // The body does not use k4, so a match adds 5 to fallDeckM rather
                                // than 1.
                                for (k4 in 0..4) {
                                    if (duel.mioValues[duel.defenderSlot] < 60 && duel.fieldSpecs[duel.defenderSlot] == 1 && duel.playerNames[duel.mioValues[duel.defenderSlot]] == duel.stringTable[idx]) {
                                        if (duel.duelController.battleValue(duel.attackerSlot, 0, 0) <= duel.duelController.battleValue(duel.defenderSlot, 1, 1) || duel.fieldCards[11] == 1) {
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
                        val idx = duel.cardDatabase.idOf(duel.ancestorNames[duel.mioValues[k2]])
                        if (duel.cardDatabase.raceOf(0, duel.ancestorNames[duel.mioValues[k2]]) == "Bestia Divina" &&
                            (duel.cardDatabase.raceOf(0, duel.ancestorNames[duel.mioValues[k2]]) != "Bestia Divina" ||
                                duel.cardDatabase.idOf(duel.ancestorNames[duel.mioValues[k2]]) == 656) ||
                            duel.cardDatabase.raceOf(0, duel.ancestorNames[duel.mioValues[k2]]) != "Dragon" ||
                            duel.countOwnedSlots() != 0 || idx == 109 || idx == 695 || idx == 696
                        ) {
                            if ((idx == 109 || idx == 695 || idx == 696) && duel.attackerSlot < 60 && duel.defenderSlot < 60) {
                                for (k5 in 0..4) {
                                    if (duel.mioValues[duel.defenderSlot] < 60 && duel.fieldSpecs[duel.defenderSlot] == 0 && duel.ancestorNames[duel.mioValues[duel.defenderSlot]] == duel.stringTable[idx]) {
                                        if (duel.duelController.battleValue(duel.attackerSlot, 0, 0) <= duel.duelController.battleValue(duel.defenderSlot, 1, 1) || duel.fieldCards[11] == 1) {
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
            // The bound comes from mioValues, but opponentValues and classes are indexed with it,
            // so both must be at least as long as mioValues.
            while (l < slotCount) {
                if (duel.opponentValues[l] < 60) {
                    if (duel.classes[l] == 0 && duel.cardDatabase.idOf(duel.playerNames[duel.opponentValues[l]]) != 656 &&
                        (duel.cardDatabase.raceOf(0, duel.playerNames[duel.opponentValues[l]]) == "Dragon" && duel.countOwnedSlots() == 0 ||
                            duel.cardDatabase.raceOf(0, duel.playerNames[duel.opponentValues[l]]) != "Dragon")
                    ) {
                        fallDeckM++
                    }
                    if (duel.classes[l] == 1 && duel.cardDatabase.idOf(duel.ancestorNames[duel.opponentValues[l]]) != 656 &&
                        (duel.cardDatabase.raceOf(0, duel.ancestorNames[duel.opponentValues[l]]) == "Dragon" && duel.countOwnedSlots() == 0 ||
                            duel.cardDatabase.raceOf(0, duel.ancestorNames[duel.opponentValues[l]]) != "Dragon")
                    ) {
                        fallDeckM++
                    }
                }
                l++
            }
            // Only whether fallDeckM stays below 1 matters here, so the loops above need only
            // detect a candidate, not count them exactly. With no candidate and exactly one
            // deaList entry below 60, the effect resolves without asking.
            if (duel.effectStep == 0 && fallDeckM < 1 && fallDeadM == 1) {
                // Only an entry below 60 is passed on as a card.
                if (duel.deaList[0] < 60) {
                    onCardSentToGraveyard(duel.deaList[0], duel.deaSourceList[0], 695)
                }
                duel.endAttackPhase(695)
                duel.attackFlags = 0
            } else if (duel.effectStep == 0) {
                duel.pendingAction = 8
                // The prompt depends on which deaList slot still holds 60. If neither slot does,
                // no text is set, but effectStep still becomes 1.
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

}
