package app.permission

import android.app.AppOpsManager
import android.os.Build

import com.brivolor.maallasia.BrivoLor
import com.google.android.gms.internal.ads.a61
import kotlin.jvm.functions.l_2
import kotlin.reflect.jvm.internal.impl.load.kotlin.s_2

class DuelController : com.google.android.datatransport.runtime.dagger.internal.b , a61, s_2, nl.adaptivity.xmlutil.serialization.structure.e_2 {
    var adapter: Any? = null
    var duel: Any? = null
    var adRequest: Any? = null
    var pendingUpdates: Any? = null

    /**
     * Copies state from the `duel` object into one of three holders chosen by `type`: 4 fills
     * `getDataFour()`, 5 fills `getDataFive()`, 6 fills `getPlayerData()`. Any other value copies
     * nothing. Each fixed loop bound is the number of entries copied, so every source and target
     * array must be at least that long.
     */
    fun applyJsonState(type: Int) {
        // This cast sits outside the try, so a `duel` that is not a BrivoLor throws here rather
        // than being printed and swallowed below.
        val obj = duel as BrivoLor
        // Copying happens field by field with no rollback. If an index or other exception stops it
        // midway, the fields already written keep their new values and the rest keep their old
        // ones.
        try {

            if (type==4){
                this.getDataFour().setFieldPlacement(obj.getOpponentFieldPlacement())
                this.getDataFour().setAttackCooldown(obj.getOpponentAttackCooldown())
                this.getDataFour().setAttackCounter(obj.getCardCount())
                this.getDataFour().setActive(obj.getScore())
                this.getDataFour().setTrapCount(obj.getWins())
                this.getDataFour().setLifePoints(obj.getMaxPoints())
                this.getDataFour().setLifeChange(obj.getTurnCount3())
                this.getDataFour().setCallCount(obj.getOpponentCallCount())
                this.getDataFour().setAddedAttacks(obj.getExtraPoints())
                // `0..23-1` is the range 0..22, so 23 entries are copied. The other loops follow
                // the same pattern, for example `0..60-1` copies 60 entries.
                for (bb in 0..23-1){
                    this.getDataFour().getEffects()[bb] = obj.getFieldCards2()[bb]
                }
                for (bb in 0..4){
                    this.getDataFour().getOpponentCardsA()[bb] = obj.getCa1opo()[bb]
                    this.getDataFour().getOpponentCardsB()[bb] = obj.getCa2opo()[bb]
                    this.getDataFour().getChosenIndices()[bb] = obj.getEligible()[bb]
                    this.getDataFour().getClasses()[bb] = obj.getClasses()[bb]
                    this.getDataFour().getChosenCards()[bb] = obj.getHandCards2()[bb]
                    this.getDataFour().getAttackTargets()[bb] = obj.getAtacar2()[bb]
                    this.getDataFour().getPositions()[bb] = obj.getPosition2()[bb]
                    this.getDataFour().getPlacedCards()[bb] = obj.getSlotsC()[bb]
                    this.getDataFour().getPolicies()[bb] = obj.getPoli2()[bb]
                    this.getDataFour().getReborn()[bb] = obj.getRevivedSpells()[bb]

                }
                for (cc in 0..60-1) {
                    this.getDataFour().getRevivedGraveyard()[cc] = obj.getGraveyardMonsters()[cc]
                    this.getDataFour().getGraveyardCounts()[cc] = obj.getCabuelos()[cc]
                    this.getDataFour().getGraveyardPositions()[cc] = obj.getOpponentGraveyardPositions()[cc]
                    this.getDataFour().getHandCards()[cc] = obj.getHandopo()[cc]
                    this.getDataFour().getHandCounts()[cc] = obj.getDeckCards()[cc]
                }
                for (pp in 0..60-1) {

                    // An empty name marks an empty slot and is stored as -1 without any lookup.
                    // Only non-empty names are resolved to a card index through `indexOfCard`.
                    if (obj.getAncestorNames()[pp] == ""){
                        this.getDataFour().getGraveyard()[pp] = -1
                    }else{
                        this.getDataFour().getGraveyard()[pp] = obj.getDuelFragment6().indexOfCard(obj.getAncestorNames()[pp])
                    }

                }
                // Deck slots use the same rule: an empty file name becomes -1, and any other name
                // is looked up by `indexOfCard`.
                for (o in 0..15-1) {
                    if (obj.getDeckFiles()[o] == ""){
                        this.getDataFour().getDeckIndices()[o] = -1
                    }else{
                        this.getDataFour().getDeckIndices()[o] =
                            obj.getDuelFragment6().indexOfCard(obj.getDeckFiles()[o])
                    }
                }
                for (tt in 0..75-1) {
                    this.getDataFour().getGraveyardCards()[tt] = obj.getCemente2()[tt]
                    this.getDataFour().getGraveyardCardCodes()[tt] = obj.getSortedIndexes()[tt]
                    this.getDataFour().getOutsideField()[tt] = obj.getBenchIds()[tt]
                    this.getDataFour().getOutsideFieldCodes()[tt] = obj.getBuffer()[tt]
                    this.getDataFour().getOutsideFieldCodes()[tt] = obj.getBuffer()[tt]
                }

                // The equipment column count comes from the duel, not a constant. Each column is
                // copied for all five rows, so both the source grid and the target grid need five
                // rows at least `limit` long. When `limit` is 0, `0..-1` is empty and nothing is
                // copied.
                val limit = obj.getEquipmentSlotCount()
                for (ii in 0..limit-1) {

                    this.getDataFour().getEquipment()[0][ii] = obj.getOpponentEquip()[0][ii]
                    this.getDataFour().getEquipment()[1][ii] = obj.getOpponentEquip()[1][ii]
                    this.getDataFour().getEquipment()[2][ii] = obj.getOpponentEquip()[2][ii]
                    this.getDataFour().getEquipment()[3][ii] = obj.getOpponentEquip()[3][ii]
                    this.getDataFour().getEquipment()[4][ii] = obj.getOpponentEquip()[4][ii]

                }
                for (kk in 0..60-1){
                    this.getDataFour().getDeckMonsters()[kk] = obj.getPopo()[kk]
                    this.getDataFour().getFieldMonsters()[kk] = obj.getSlotCounts()[kk]
                    this.getDataFour().getTopMonsters()[kk] = obj.getOpponentTopMonsters()[kk]
                }
                for (kk in 0..15-1){
                    this.getDataFour().getDeckFaceDown()[kk] = obj.getPopof()[kk]
                    this.getDataFour().getFieldFaceDown()[kk] = obj.getSlotCountsB()[kk]
                    this.getDataFour().getTopFaceDown()[kk] = obj.getTopIndexes()[kk]
                }
                for (kk in 0..10-1){
                    this.getDataFour().getTokens()[kk] = obj.getOpponentTokens()[kk]
                    this.getDataFour().getTokenDeck()[kk] = obj.getTokenPlacesD()[kk]
                    this.getDataFour().getTokenField()[kk] = obj.getTkfopo()[kk]
                    this.getDataFour().getTokenTop()[kk] = obj.getOpponentTokenTop()[kk]
                }
                for (kk in 0..5-1){
                    this.getDataFour().getIsToken()[kk] = obj.getEstoken2()[kk]
                    this.getDataFour().getTokenEquip()[kk] = obj.getOpponentTokenEquip()[kk]
                    this.getDataFour().getIsMonsterTrap()[kk] = obj.getEsmonstrap2Ids()[kk]
                }

            }



            if (type==5){

                this.getDataFive().setFieldPlacement(obj.getRound())
                this.getDataFive().setAttackCooldown(obj.getScore2())
                this.getDataFive().setAttackCounter(obj.getSecondCursor())
                this.getDataFive().setActive(obj.getPendingCount2())
                this.getDataFive().setTrapCount(obj.getPlayerRank())
                this.getDataFive().setLifePoints(obj.getRankLevel())
                this.getDataFive().setLifeChange(obj.getPhase())
                this.getDataFive().setCallCount(obj.getPlayerCallCount())
                this.getDataFive().setAddedAttacks(obj.getPlayerAddedAttacks())
                for (bb in 0..23 -1){
                    this.getDataFive().getEffects()[bb] = obj.getFieldCards()[bb]
                }
                for (bb in 0..5 -1){
                    this.getDataFive().getMyCardsA()[bb] = obj.getMioValues()[bb]
                    this.getDataFive().getMyCardsB()[bb] = obj.getCa2mio()[bb]
                    this.getDataFive().getClasses()[bb] = obj.getFieldSpecs()[bb]
                    this.getDataFive().getChosenIndices()[bb] = obj.getEligibleSlots()[bb]
                    this.getDataFive().getChosenCards()[bb] = obj.getTurnDeck()[bb]
                    this.getDataFive().getAttackTargets()[bb] = obj.getAttackValues2()[bb]
                    this.getDataFive().getPositions()[bb] = obj.getPosition()[bb]
                    this.getDataFive().getPlacedCards()[bb] = obj.getSideSlotsB()[bb]
                    this.getDataFive().getPolicies()[bb] = obj.getPolyArray()[bb]
                    this.getDataFive().getReborn()[bb] = obj.getGraveyardCards()[bb]

                }
                for (cc in 0..60 -1) {
                    this.getDataFive().getRevivedPlayers()[cc] = obj.getPlayerZoneList()[cc]
                    this.getDataFive().getPlayerCounts()[cc] = obj.getCplayers()[cc]
                    this.getDataFive().getPlayerPositions()[cc] = obj.getPlayers()[cc]
                    this.getDataFive().getHandCards()[cc] = obj.getHand()[cc]
                    this.getDataFive().getHandCounts()[cc] = obj.getHandCards()[cc]
                }

                // This follows the same empty-to-minus-one rule as type 4, here applied to the
                // player name list.
                for (pp in 0..60 -1) {

                    if (obj.getPlayerNames()[pp] == ""){

                        this.getDataFive().getPlayers()[pp] = -1

                    }else{

                        this.getDataFive().getPlayers()[pp] = obj.getDuelFragment6().indexOfCard(obj.getPlayerNames()[pp])

                    }

                }


                for (o in 0..15 -1) {

                    if (obj.getMidDeckNames()[o] == ""){

                        this.getDataFive().getDeckIndices()[o] = -1

                    }else{

                        this.getDataFive().getDeckIndices()[o] = obj.getDuelFragment6().indexOfCard(obj.getMidDeckNames()[o])

                    }


                }

                for (tt in 0..75 -1) {

                    this.getDataFive().getMyGraveyard()[tt] = obj.getCemente()[tt]
                    this.getDataFive().getMyGraveyardCodes()[tt] = obj.getCardEntries()[tt]
                    this.getDataFive().getMyOutsideField()[tt] = obj.getOutOfPlay()[tt]
                    this.getDataFive().getMyOutsideFieldCodes()[tt] = obj.getCardRows()[tt]

                }

                // This uses the same per-duel column count as type 4, applied to `getBoardGrid()`
                // as the source.
                val gg = obj.getEquipmentSlotCount()

                for (ii in 0..gg -1) {

                    this.getDataFive().getEquipment()[0][ii] = obj.getBoardGrid()[0][ii]
                    this.getDataFive().getEquipment()[1][ii] = obj.getBoardGrid()[1][ii]
                    this.getDataFive().getEquipment()[2][ii] = obj.getBoardGrid()[2][ii]
                    this.getDataFive().getEquipment()[3][ii] = obj.getBoardGrid()[3][ii]
                    this.getDataFive().getEquipment()[4][ii] = obj.getBoardGrid()[4][ii]

                }

                for (kk in 0..60 -1){
                    this.getDataFive().getPlayerMonsters()[kk] = obj.getPpla()[kk]
                    this.getDataFive().getFieldMonsters()[kk] = obj.getPlayerFlags()[kk]
                    this.getDataFive().getTopMonsters()[kk] = obj.getPlayerTopMonsters()[kk]

                }

                for (kk in 0..15 -1){
                    this.getDataFive().getPlayerFaceDown()[kk] = obj.getPlayerLaneFlags()[kk]
                    this.getDataFive().getFieldFaceDown()[kk] = obj.getPlayerFieldFaceDown()[kk]
                    this.getDataFive().getTopFaceDown()[kk] = obj.getPlayerTopFaceDown()[kk]
                }

                for (kk in 0..10 -1){

                    this.getDataFive().getTokens()[kk] = obj.getTokenSlots()[kk]
                    this.getDataFive().getTokenPlayer()[kk] = obj.getTkpPlayers()[kk]
                    this.getDataFive().getTokenField()[kk] = obj.getTokenPlacesC()[kk]
                    this.getDataFive().getTokenTop()[kk] = obj.getTokenPlace()[kk]

                }

                for (kk in 0..5 -1){

                    this.getDataFive().getIsToken()[kk] = obj.getTokens()[kk]
                    this.getDataFive().getTokenEquip()[kk] = obj.getPlayerTokenEquip()[kk]
                    this.getDataFive().getIsMonsterTrap()[kk] = obj.getEsmonstrapIds()[kk]
                }
            }

            // Type 6 copies scalar fields, then arrays of fixed length. The rows of
            // `getOrdenlimitemano()` are copied two columns at a time, so each row needs at least
            // two entries.
            if (type == 6){

                this.getPlayerData().setCartel(obj.getTurnCount2())
                this.getPlayerData().setLlamt(obj.getLlamt())
                this.getPlayerData().setOpcion(obj.getBattleState())
                this.getPlayerData().setLlamadaspe(obj.getLlamadaspe())
                this.getPlayerData().setAli(obj.getStateFlagsCount())
                this.getPlayerData().setRrp(obj.getRrp())
                this.getPlayerData().setCat(obj.getCat())
                this.getPlayerData().setPrem(obj.getPrem())
                this.getPlayerData().setNphase(obj.getNphase())
                this.getPlayerData().setMenun(obj.getSlotCount())

                for (kk in 0..20-1) {
                    this.getPlayerData().getCadena()[kk] = obj.getCadena()[kk]
                    this.getPlayerData().getCcadena()[kk] = obj.getCardCodes()[kk]
                    this.getPlayerData().getPcadena()[kk] = obj.getPcadena()[kk]
                }

                for (kk in 0..10-1) {
                    this.getPlayerData().getOrdenlimitemano()[kk][0] = obj.getEffectCounts2()[kk][0]
                    this.getPlayerData().getOrdenlimitemano()[kk][1] = obj.getEffectCounts2()[kk][1]
                }

                for (kk in 0..5-1) {
                    this.getPlayerData().getEfn522()[kk] = obj.getEfn522()[kk]
                    this.getPlayerData().getEfn522Counts()[kk] = obj.getEfn522Counts()[kk]
                }


                for (kk in 0..5-1) {
                    this.getPlayerData().getEfn524()[kk] = obj.getEfn524()[kk]
                    this.getPlayerData().getEffectIds3()[kk] = obj.getEffectIds3()[kk]
                    this.getPlayerData().getEffectIds()[kk] = obj.getEffectIds()[kk]
                    this.getPlayerData().getEffectCounts()[kk] = obj.getEffectCounts()[kk]
                    this.getPlayerData().getEffectIds2()[kk] = obj.getEffectIds2()[kk]
                    this.getPlayerData().getEffectValues()[kk] = obj.getEffectValues()[kk]
                }

                for (kk in 0..2) {

                    this.getPlayerData().getMateriales()[kk] = obj.getMateriales()[kk]
                    this.getPlayerData().getDeaList()[kk] = obj.getDeaList()[kk]

                }

                for (kk in 0..1) {

                    this.getPlayerData().getTrapZone()[kk] = obj.getTrapZone()[kk]
                    this.getPlayerData().getTrapZoneCards()[kk] = obj.getTrapZoneCards()[kk]
                    this.getPlayerData().getReserveSlots()[kk] = obj.getReserveSlots()[kk]
                    this.getPlayerData().getBoardSlots()[kk] = obj.getBoardSlots()[kk]
                }

            }




        }catch (e: Exception){

            println("jsonTovariable Error: ${e.message}")
        }

    }

    /**
     * Effect 506 decides which of cards 504 and 505 to call. A name entry counts only when it is
     * non-null, non-empty, has a `getPpla()` value of 0 or 1, and equals the card name at that
     * index.
     */
    fun handleHarpyChoice() {

        val duelService = duel as BrivoLor

        if (duelService.activeEffectId == 506) {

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
            // If exactly one of the two cards is found, `countLimit` is set to that choice and no
            // question is asked. If both or neither are found, `countLimit` stays as it was.
            if (uuu > 0 && aaa ==0){
                duelService.countLimit = 0;
            }
            if (uuu == 0 && aaa >0){
                duelService.countLimit = 1;
            }

            // `promptStep` moves to 1 on every branch, so the choice is made once per effect. The
            // exception is when `countLimit` holds a value other than -1, 0 or 1, in which case
            // nothing changes.
            if (duelService.promptStep == 0) {
                // -1 means neither card has been chosen yet. The player is asked, and
                // `pendingAction` 8 is set before the game loop restarts.
                if (duelService.countLimit == -1) {
                    duelService.pendingAction = 8
                    // The language is matched against these exact strings. Any other value falls
                    // back to the English text.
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
     * Setting `promptStep` first means later calls for effect 670 skip the prompt until something
     * resets it to 0.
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
                // The store is refreshed before the card details are shown and the loop restarts,
                // so the selection view is built from current data.
                duelService.duelStore.refresh()
                duelService.showCardDetails(0, 0, 0)
                duelService.startGameLoop()
            }
        }
    }

    /**
     * Registers at most one app-op listener per `op`, keyed in the `adapter` map. A later call
     * with the same `op` is ignored, including its `callback`. `adRequest` is passed as the
     * package name and `pendingUpdates` must be an AppOpsManager.
     */
    fun watchAppOpMode(op: String, permission: String, callback: l_2<Int, Unit>) {
        // App-op mode watching is only registered on API 30 and above.
        if (Build.VERSION.SDK_INT < 30) {
            return
        }
        val hashMap = adapter as LinkedHashMap<String, PermissionOpsListener>
        // The map entry is added before `startWatchingMode`. If registration throws, the `op`
        // still counts as watched and is not retried.
        if (!hashMap.containsKey(op)) {
            val permissionOpsListener = PermissionOpsListener(this, op, permission, callback)
            hashMap.put(op, permissionOpsListener)
            val appOpsManager = pendingUpdates as AppOpsManager

            appOpsManager.startWatchingMode(
                op, adRequest as String,
                permissionOpsListener
            )
        }
    }

    fun handleHarpyLadyPrompt() {

        val duelService = duel as BrivoLor

        // Effect 507 shows its prompt text only while `promptStep` is 0.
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

                // This slot is written whenever `promptStep` is still 0 on entry, alongside the
                // prompt.
                duelService.getCardSetArray()[0] = 60
            }
        }
    }

    /**
     * Effect 671 has two prompts, one for `effectStep` 1 and one for 2. Each is guarded by
     * `promptStep` 0 and sets it to 1, so each shows once unless reset.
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

                duelService.duelStore.refresh()
                duelService.showCardDetails(0, 0, 0)
                duelService.startGameLoop()
            }
            // Step 2 only changes the text. Unlike step 1, it does not refresh the store, show
            // details or restart the game loop.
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

}
