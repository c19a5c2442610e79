package app.permission

import com.brivolor.maallasia.BrivoLor
import com.google.android.datatransport.runtime.dagger.internal.b
import com.google.android.gms.internal.ads.a61
import kotlin.reflect.jvm.internal.impl.load.kotlin.s_2
import kotlinx.coroutines.delay
import nl.adaptivity.xmlutil.serialization.structure.SafeXmlDescriptor
import nl.adaptivity.xmlutil.serialization.structure.x_2
import nl.adaptivity.xmlutil.serialization.q1
import nl.adaptivity.xmlutil.serialization.o
import nl.adaptivity.xmlutil.u_2
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.Executor

class DuelController : b, a61, s_2, nl.adaptivity.xmlutil.serialization.structure.e_2 {
    var adRequest: Any? = null
    var duel: Any? = null
    var adapter: Any? = null
    var pendingUpdates: Any? = null
    var serializer: Any? = null

    override fun i(name: kotlin.reflect.jvm.internal.impl.name.g_2, value: kotlin.reflect.jvm.internal.impl.resolve.constants.f) {
        (this.duel as androidx.appcompat.widget.g3).i(name, value)
    }

    /**
     * Acts only when 627 is the active card; any other id leaves the duel untouched. The 400 is
     * set as the change, added to the points and sent as the action amount with code 19. Code 19
     * is the one paired with player life changes in this class.
     */
    suspend fun applyLifeGain627() {
        val d = this.duel as BrivoLor
        if (d.activeCardId == 627) {
            d.playerLifeChange = 400
            d.playerLifePoints = d.playerLifePoints + 400
            d.updateLifePoints()
            // The 100 ms pause comes after the points update and before the animation is started
            // and the action is sent.
            delay(100)
            d.lifeAnimationMode = 11
            d.lifeAnimationStep = 0
            d.duelSync().sendAction(19, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 400, "", 0, 0, 0, "")
            d.finishCardEffect(627)
        }

    }

    /**
     * Stores value under key, then passes it to c of the flow registered under the same key in
     * adapter and in pendingUpdates. A key with no flow in either map is only stored.
     */
    fun putValue(value: Any?, key: String) {
        (this.adRequest as LinkedHashMap<String, Any?>).put(key, value)
        val flow = (this.adapter as LinkedHashMap<String, Any?>).get(key)
        if (flow != null) {
            (flow as kotlinx.coroutines.flow.k_2).c(value)
        }
        val otherFlow = (this.pendingUpdates as LinkedHashMap<String, Any?>).get(key)
        if (otherFlow != null) {
            (otherFlow as kotlinx.coroutines.flow.k_2).c(value)
        }
    }

    fun resolveCard439() {

        val d = this.duel as BrivoLor
        if (d.activeCardId == 439) {
            d.activateCardEffect(439)
        }
    }




    override fun d(): q1 {
        return this.adapter as q1
    }

    /**
     * Mirrors applyLifeGain627 for the opponent: 300 is subtracted and sent with code 20 and
     * animation mode 10.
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
            d.duelSync().sendAction(20, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 300, "", 0, 0, 0, "")
            d.finishCardEffect(628)
        }

    }

    // Shifts a position through the pending operations (1 = add, 2 = remove, 8 = move)
    // and recycles operations that no longer have any effect.
    fun adjustPositionForPendingOps(position: Int, command: Int): Int {
        var pos = position
        val pool = this.duel as androidx.constraintlayout.core.d_2
        val ops = this.pendingUpdates as ArrayList<androidx.recyclerview.widget.a_2>
        // Walks the list from its last entry to its first. Each op either moves pos or has its own
        // start and count shifted by the incoming command.
        for (index in ops.size - 1 downTo 0) {
            val op = ops[index]
            val cmd = op.a
            val start = op.b
            if (cmd == 8) {
                val count = op.c
                // For a move, low..high spans start and count, whichever is smaller or larger. For
                // example, start 5 and count 2 give the range 2..5.
                val low = if (start < count) start else count
                val high = if (start < count) count else start
                if (pos in low..high) {
                    // Inside the range only the bound equal to low changes. With start 2, count 5,
                    // pos 3 and command 1, count becomes 6 and pos 4. With start 5 and count 2,
                    // start shifts instead and pos drops by one.
                    if (low == start) {
                        if (command == 1) {
                            op.c = count + 1
                        } else if (command == 2) {
                            op.c = count - 1
                        }
                        pos++
                    } else {
                        if (command == 1) {
                            op.b = start + 1
                        } else if (command == 2) {
                            op.b = start - 1
                        }
                        pos--
                    }
                } else if (pos < start) {
                    if (command == 1) {
                        op.b = start + 1
                        op.c = count + 1
                    } else if (command == 2) {
                        op.b = start - 1
                        op.c = count - 1
                    }
                }
            } else if (start <= pos) {
                if (cmd == 1) {
                    pos -= op.c
                } else if (cmd == 2) {
                    pos += op.c
                }
            } else if (command == 1) {
                op.b = start + 1
            } else if (command == 2) {
                op.b = start - 1
            }
        }
        // The second pass also runs from the end, so removeAt never shifts an entry that is still
        // to be checked.
        var index = ops.size - 1
        while (true) {
            if (index < 0) {
                return pos
            }
            val op = ops[index]
            if (op.a == 8) {
                val count = op.c
                // A move whose count equals its start moves nothing, and a negative count cannot
                // be applied. Both are dropped and handed to pool.c.
                if (count == op.b || count < 0) {
                    ops.removeAt(index)
                    pool.c(op)
                }
            } else if (op.c <= 0) {
                ops.removeAt(index)
                pool.c(op)
            }
            index--
        }
    }

    override fun c(): KSerializer<*> {
        return this.serializer as KSerializer<*>
    }

    override fun e(): Collection<*> {
        return kotlin.collections.x_2.a
    }

    fun resolveCard44() {
        val d = this.duel as BrivoLor
        if (d.activeCardId == 44) {
            d.activateCardEffect(44)
        }
    }

    /**
     * Same steps as applyDamage628, with 1000 instead of 300 and card 638.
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
            d.duelSync().sendAction(20, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1000, "", 0, 0, 0, "")
            d.finishCardEffect(638)
        }

    }

    override fun g(): SerialDescriptor {
        return (this.duel as x_2).a
    }

    fun promptGraveyardMonster() {
        val inst = this.duel as BrivoLor
        if (inst.activeCardId == 450) {
            val cnt = inst.graveyardCardIds().size
            var ic = 0
            while (ic < cnt) {
                val cardId = inst.graveyardCardIds()[ic]
                ic++
            }
            inst.graveyardSelection = 60
            // effectHandled stays 1 after the first call, so the message and picker reset happen
            // once. graveyardSelection is still set to 60 on every call with card 450.
            if (inst.effectHandled == 0) {
                inst.effectHandled = 1
                // Any language other than the two matched gets the English text.
                if (inst.readLanguage("Español") == "Español") {
                    inst.showMessage("Llama un monstruo del cementerio")
                } else if (inst.readLanguage("Español") == "Portugues") {
                    inst.showMessage("Um monstro chama do cemitério")
                } else {
                    inst.showMessage("Call a monster from the Graveyard!")
                }
                inst.selectionIndex = 0
                inst.cardPicker().reset()
                inst.setHighlight(0, 0, 0)
                inst.refreshScreen()
            }
        }
    }

    /**
     * Two changes run in a fixed order. First the opponent loses 1000, sent with code 20, then the
     * player loses 500, sent with code 19. Each send waits 2000 ms after its points update.
     * finishCardEffect runs only after both are sent.
     */
    suspend fun DarkSoulReward() {
        val d = this.duel as BrivoLor
        if (d.activeCardId == 639) {
            d.opponentLifeChange = -1000
            d.opponentLifePoints = d.opponentLifePoints - 1000
            d.updateLifePoints()
            delay(2000)
            d.lifeAnimationMode = 10
            d.lifeAnimationStep = 0
            d.duelSync().sendAction(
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
            d.duelSync().sendAction(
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

    fun promptGraveyardSpell() {
        val d = this.duel as BrivoLor
        // Both conditions must hold, so nothing changes once effectHandled is 1.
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
            d.cardPicker().reset()
            d.setHighlight(0, 0, 0)
            d.refreshScreen()
        }
    }

    override fun get(): Any {
        val executor = (this.duel as javax.inject.a_2).get() as Executor
        (this.adapter as javax.inject.a_2).get()
        (this.pendingUpdates as com.google.android.gms.internal.appset.e_2).get()
        (this.adRequest as javax.inject.a_2).get()
        (this.serializer as javax.inject.a_2).get()
        return com.google.android.datatransport.runtime.scheduling.a_2(executor)
    }

    override fun f(nameInfo: q1, info: o, newSerializer: KSerializer<*>): nl.adaptivity.xmlutil.serialization.structure.e_2 {
        return DuelController(
            this.duel as x_2,
            nameInfo,
            this.pendingUpdates as u_2,
            info,
            newSerializer
        )
    }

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
            d.cardPicker().reset()
            d.setHighlight(0, 0, 0)
            d.refreshScreen()
        }
    }

    fun cardSummonAction() {
        val d = this.duel as BrivoLor
        if (d.activeCardId == 640) {
            // Scans every slot, skipping null and empty names, for one with state 1 holding card
            // 640's name. The first match ends the scan.
            val length = d.cardNames().size
            var okSummon = 0
            var i = 0
            while (i < length) {
                if (d.cardNames()[i] != null && d.cardNames()[i] != "") {
                    if (d.cardStates()[i] == 1) {
                        if (d.cardNames()[i] == d.cardNamesById()[640]) {
                            okSummon = 1
                            break
                        }
                    }
                }
                i++
            }
            // pendingCardId is set only when a match was found and the effect is unhandled.
            // Otherwise effectHandled stays 0, so a later call checks again.
            if (d.effectHandled == 0 && okSummon > 0) {
                d.pendingCardId = 640
                d.effectHandled = 1
            }
        }
    }

    fun FalseHorizon() {
        val d = this.duel as BrivoLor
        if (d.activeCardId == 641) {
            val length = d.cardNames().size
            var okSummon = 0
            var i = 0
            while (i < length) {
                if (d.cardNames()[i] != null && d.cardNames()[i] != "") {
                    if (d.cardStates()[i] == 1) {
                        if (d.cardNames()[i] == d.cardNamesById()[641]) {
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
            d.faceUpSelection()[0] = 60
        }
    }

    fun selectPlantMonsterFromHand() {
        val d = this.duel as BrivoLor
        if (d.activeCardId == 651 && d.effectHandled == 0) {
            // 60 means no hand slot was selected
            if (d.selectedSlots()[0] == 60) {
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
            // Values of 60 and above are never used to index cardNames. An empty name in the
            // selected slot leaves effectHandled at 0, so the selection can be retried.
            if (d.selectedSlots()[0] < 60 && d.cardNames()[d.selectedSlots()[0]] != "") {
                // pendingCardId becomes the database id looked up from the selected card's name.
                d.pendingCardId = d.cardDatabase().idOf(d.cardNames()[d.selectedSlots()[0]])
                d.effectHandled = 1
            }
        }
    }

    override fun b(): x_2 {
        return this.duel as x_2
    }

    override fun getDescriptor(): SafeXmlDescriptor? {
        return null
    }

    override fun getNamespace(): u_2 {
        return this.pendingUpdates as u_2
    }

    override fun h() {
        (this.adapter as androidx.appcompat.widget.g3).h()
        val target = this.pendingUpdates as androidx.appcompat.widget.g3
        val name = this.adRequest as kotlin.reflect.jvm.internal.impl.name.g_2
        val arrayValue = kotlin.reflect.jvm.internal.impl.resolve.constants.a_2(
            kotlin.collections.p_2.U0(this.serializer as ArrayList<*>) as kotlin.reflect.jvm.internal.impl.descriptors.annotations.b
        )
        (target.b as HashMap<Any?, Any?>).put(name, arrayValue)
    }

    fun promptThunderDragonSearch() {
        val d = this.duel as BrivoLor
        println("485 activado 2 - activa: " + d.activeCardId)
        if (d.activeCardId == 485) {
            var count = 0
            // The range is fixed at 0 until 60, so cardNames and cardStates must hold at least 60
            // entries. Only slots with state 0 holding card 485's name are counted.
            for (slot in 0 until 60) {
                if (d.cardNames()[slot] != "" && d.cardNames()[slot] == d.cardNamesById()[485] && d.cardStates()[slot] == 0) {
                    count++
                }
            }
            println("485 activado 3 - ali: " + d.effectHandled)
            if (d.effectHandled == 0) {
                d.dialogType = 8
                println("485 activado 4 - dea[0]: " + d.selectedSlots()[0])
                // With no slot selected, the discard prompt shows whatever count is. With a slot
                // selected, the second prompt shows only when count is above 0.
                if (d.selectedSlots()[0] == 60) {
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
                // Set in every branch, even when no message was shown, so this prompt is offered
                // once.
                d.effectHandled = 1
                d.refreshScreen()
            }
        }
    }

    fun selectNormalMonsterFromHand() {
        val d = this.duel as BrivoLor
        if (d.activeCardId == 652 && d.effectHandled == 0) {
            // 60 means no hand slot was selected
            if (d.selectedSlots()[0] == 60) {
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
            // Same rule as selectPlantMonsterFromHand: the slot must be below 60 and hold a
            // non-empty name before an id is looked up.
            if (d.selectedSlots()[0] < 60 && d.cardNames()[d.selectedSlots()[0]] != "") {
                d.pendingCardId = d.cardDatabase().idOf(d.cardNames()[d.selectedSlots()[0]])
                d.effectHandled = 1
            }
        }
    }
}
