package app.permission

import com.brivolor.maallasia.BrivoLor
import com.google.android.gms.internal.ads.a61
import kotlin.reflect.jvm.internal.impl.load.kotlin.s_2
import kotlinx.coroutines.delay
import nl.adaptivity.xmlutil.serialization.structure.e_2

/**
 * Each method acts only when duel.currentEffect equals its own effect number and does nothing
 * otherwise; duel must hold a BrivoLor before any call, or the cast or the !! throws.
 */
class DuelController : com.google.android.datatransport.runtime.dagger.internal.b, a61, s_2, e_2 {

    @JvmField
    var duel: Any? = null

    fun removeMatchingCards() {
        val duel = this.duel as BrivoLor?
        if (duel!!.currentEffect == 525) {
                // A value of -1 in field slot 12 means it is empty, and the else branch below
                // handles that.
                if(duel!!.getFieldCards()[12] != -1) {
                    // Values of 60 and above are not valid indexes into the per-card arrays, so
                    // only the plain reset runs for them.
                    if (duel!!.getCa1opo()[duel!!.getFieldCards()[12]] < 60) {
                        if (duel!!.getClasses()[duel!!.getFieldCards()[12]] == 1) {
                            val gg = duel!!.getAncestorNames()[duel!!.getCa1opo()[duel!!.getFieldCards()[2]]]
                            for (i in 0 until duel!!.getAncestorNames().size) {
                                // Blank names never match. Only entries whose popo state is 0 or 1
                                // are handled, and computeResult runs for every one that matches.
                                if ((duel!!.getAncestorNames()[i] != "" && (duel!!.getPopo()[i]==0||duel!!.getPopo()[i]==1)) && duel!!.getAncestorNames()[i] == gg) {
                                    if(duel!!.getPopo()[i]==1) {
                                        // Only the first hand entry for card i that also has
                                        // deckCards set to 1 is cleared, so duplicates further on
                                        // stay in place.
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
                            val ll = duel!!.getPlayerNames()[duel!!.getCa1opo()[duel!!.getFieldCards()[2]]]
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
                            // Only the class-0 branch clears slot 12 here. After the class-1
                            // branch, the slot keeps its card.
                            duel!!.getFieldCards()[12] = -1
                        }
                        // Once slot 12 holds an index below 60, the effect is reset whether or not
                        // either class matched.
                        duel!!.resetBoardState(525)
                    }else{
                        duel!!.resetBoardState(525)
                    }
            }else{
                    // With slot 12 empty, the reset also posts action 23 with 12 among its
                    // arguments.
                    duel!!.resetBoardState(525)
                    duel!!.getDuelFragment5()
                        .postAction(23, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 12, 0, "")
                }
        }

    }
    fun checkDragonSelection() {
        val duel = this.duel as BrivoLor?
        var scores=0
        if (duel!!.currentEffect == 675) {
            for (i in 0 until 60) {
                if (duel!!.getDuelFragment6()
                        .getCardInfo(0, duel!!.getPlayerNames()[i]) == "Dragon"
                ) {
                    // When several cards match, each one overwrites the last, so the last match in
                    // slots 0..59 wins.
                    scores = duel!!.getPpla()[i]
                }
            }
            // promptShown makes each prompt appear at most once, until something else sets it back
            // to 0.
            if (duel!!.promptShown == 0) {
                if (duel!!.getDeaList()[0] == 60) {
                    duel!!.busy = 1
                    // The language getter is compared with "Español" and "Portugues"; any other
                    // result falls through to English.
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
                    // Returning here keeps the second prompt from showing in the same call.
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

    suspend fun drawCards2() {
        val duel = this.duel as BrivoLor?
        if (duel!!.currentEffect == 139) {
            // This count is taken once, before the loop. When it is non-zero, counti stays 0.
            val gfhf=duel!!.countMatchingCards(496)
            var counti = 0
            for(i in duel!!.getPpla().indices) {
                if(duel!!.getPpla()[i]==3&&duel!!.getPlayerFlags()[i]==0&&duel!!.getPlayerNames()[i]==duel!!.getCardNames()[258]&&gfhf==0){
                    counti +=1
                }
            }
            var gh=-1
            // Only one card is drawn: the first named card with ppla 0, which is then marked 1.
            for (i in 0 until 60) {
                if (duel!!.getPlayerNames()[i] != "" && duel!!.getPpla()[i] == 0) {
                    duel!!.getPpla()[i]=1
                    gh=i
                    // The card goes into the first hand slot holding a negative value. If no slot
                    // is free, it is still marked drawn but is not placed in the hand.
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
            // gh >= 0 means a card was drawn. Otherwise control falls through to the lost-duel
            // path below.
            if(gh>=0) {
                delay(1000)
                if(gh>=0) {
                    duel!!.activeSlot = 2
                    duel!!.resetFlag = 0
                    duel!!.getDuelFragment5()
                        .postAction(22, gh, 1, 0, 7, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 1, 0, 0, "")
                }
                // Each card counted above adds 500, so counti = 2 raises threshold by 1000. The
                // same amount is posted in the next action.
                duel!!.threshold += counti * 500
                duel!!.getDuelFragment5().postAction(19,0,0,0,0,0,0,0,0,0,0,0,1,counti*500,"",0,0,0,"")
                duel!!.resetBoardState(139)
                // The view is refreshed only after a 2 s pause; the draw animation was posted
                // after an earlier 1 s pause.
                delay(2000)
                duel!!.getDuelView().update()
                return
            }
        } else {
            // Other effects return at once, so the loss below is reached only under effect 139
            // when nothing could be drawn.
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

    fun checkZoaSacrifice() {
        val duel = this.duel as BrivoLor?
        if (duel!!.currentEffect == 527 && duel!!.promptShown == 0) {
            // A 60 in slot 0 is turned into 0, so it takes the "nothing chosen" path below.
            if (duel!!.getDeaList()[0] == 60) {
                duel!!.getDeaList()[0] = 0
            }

            // With nothing chosen, the player is told to sacrifice. With one or more chosen, the
            // effect is confirmed instead.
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
                // Both branches set promptShown, so this check runs once until promptShown is
                // reset elsewhere.
                duel!!.promptShown = 1
            }
            if (duel!!.getDeaList()[0] >= 1) {
                duel!!.confirmedEffect = 527
                duel!!.startGameLoop()
                duel!!.promptShown = 1
            }

        }

    }

    fun completeEffect681() {
        val duel = this.duel as BrivoLor?
        if (duel!!.currentEffect == 681) {
                duel!!.endAttackPhase(681)
        }

    }

    fun applyAtkDefBoost() {
        val duel = this.duel as BrivoLor?
        if (duel!!.currentEffect == 167) {
            // The prompt is shown once. The boost itself waits until countLimit is no longer -1.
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
            // countLimit picks the board column, offset by 28: a value of 0 targets column 28 and
            // a value of 1 targets column 29.
            if(duel!!.countLimit!=-1) {
                for (i in 0 until duel!!.getMioValues().size) {
                    // Slots holding 60 or more are skipped, and so are their flag arrays.
                    if(duel!!.getMioValues()[i]<60) {
                        // The six checks split on fieldSpecs and tokens, and each pair reads its
                        // own flag array. A slot matches at most one of them, so it is boosted at
                        // most once.
                        if ((duel!!.getFieldSpecs()[i] == 1) && duel!!.getTokens()[i] == 0 && duel!!.getPlayerFlags()[duel!!.getMioValues()[i]] == 0) {
                            duel!!.getBoardGrid()[i][duel!!.countLimit + 28] += duel!!.getOpponentSide()
                            duel!!.getDuelFragment5().postAction(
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
                            duel!!.getDuelFragment5().postAction(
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
                            duel!!.getDuelFragment5().postAction(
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
                            duel!!.getDuelFragment5().postAction(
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
                            duel!!.getDuelFragment5().postAction(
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
                            duel!!.getDuelFragment5().postAction(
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

                // The reset returns countLimit to -1 and promptShown to 0. Without it, the next
                // call would add the boost again.
                duel!!.resetBoardState(167)
                duel!!.busy = 0
                duel!!.countLimit = -1
                duel!!.promptShown =0
            }
        }

    }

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

    fun selectMonster() {
        val duel = this.duel as BrivoLor?
        if (duel!!.currentEffect == 684) {
            var distanty=0
            // Only the first five slots are counted. Each slot adds at most 1, because fieldSpecs
            // cannot be both 0 and 1.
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
            // A prompt is needed only when two or more monsters qualify. Setting slot 0 of the
            // card-set array to 60 marks that no pick has been made yet.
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
                duel!!.getDuelFragment5().postAction(15,0,0,0,0,0,0,0,0,0,0,0,0,0,"",0,0,0,"")
                duel!!.endAttackPhase(684)
                // attackFlags is cleared only after endAttackPhase(684) has run.
                duel!!.attackFlags=0
            }
        }

    }
}
