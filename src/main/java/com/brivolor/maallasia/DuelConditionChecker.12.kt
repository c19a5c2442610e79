package com.brivolor.maallasia

import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Verifica condiciones que dependen de cartas en el campo (cartas trampa/mágica en juego,
// cartas Planta y Normal, requisitos de invocación), canjea coins por cartas y atiende
// los errores de las peticiones.
class DuelConditionChecker(@JvmField val callbackType: Int) : ovh.karewan.knhttp.interfaces.a_2 {

    /**
     * Must be assigned before any method here is called. Touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activity: BrivoLor

    // callbackType selects which request's failure is being handled
    override fun p(error: ovh.karewan.knhttp.error.a_2) {
        when (callbackType) {
            0 -> {
                // Unlike cases 1 and else, this calls the activity directly on the callback's
                // thread, with no dispatcher switch and no try.
                activity.onRequestError()
                println("Something went wrong!")
            }
            1 -> {
                try {
                    // Only the UI call is moved to the main dispatcher. finishRequest runs at once
                    // on the calling thread. The surrounding try catches only what is thrown
                    // synchronously, not failures inside the launched coroutine.
                    CoroutineScope(Dispatchers.Main).launch {
                        activity.showConnectionError()
                    }
                    activity.duelFragment6.finishRequest()
                } catch (e: Exception) {
                }
                println("Something went wrong!")
            }
            2 -> {
                // This case only logs and leaves the UI alone.
                println("vnubeverificarcartasantesdesubida Error:$error")
            }
            else -> {
                // This is the same handling as case 1 for any callbackType not listed.
                try {
                    CoroutineScope(Dispatchers.Main).launch {
                        activity.showConnectionError()
                    }
                    activity.duelFragment6.finishRequest()
                } catch (e: Exception) {
                }
                println("Something went wrong!")
            }
        }
    }

    /**
     * Exchanges coins for random card level-ups of the type chosen by the user.
     * If the cost is higher than the current coins, a notification in the selected
     * language is shown. Otherwise the coins are deducted and saved; a cost of 45 raises
     * one random card, a cost of 90 raises three random cards (only below level 9).
     * The chosen cards are stored in the reveal list and the game is saved.
     * @param gainReward The reward option selected by the user (1 = Normal/Efecto monsters,
     * 2 = Fusion/Ritual monsters, 3 = Magica/Trampa cards).
     */
    public fun applyCoinReward(cantidaddecoins: Int, gainReward: Int) {
        // When the coins are short, nothing is deducted or saved and no card changes. Only the
        // notice is shown.
        if (cantidaddecoins > activity.coins) {
            try {
                // Any language setting other than Español or Portugues falls back to English.
                if (activity.settingValue("Español") == "Español")
                    com.google.android.gms.common.g_2.i(activity, "No tienes coins suficientes !").show()
                else if (activity.settingValue("Español") == "Portugues")
                    com.google.android.gms.common.g_2.i(activity, "Você não tem Coins suficientes !").show()
                 else
                    com.google.android.gms.common.g_2.i(activity, "You don't have enough coins !").show()
            }
            catch(e:Exception){

            }
        } else {

            // The coins are deducted and saved before any card is chosen, so the lower balance is
            // already stored even if the reward steps below throw.
            activity.coins = activity.coins - cantidaddecoins
            activity.saveGame(0)
            // Only a cost of exactly 45 or 90 raises any card. Any other cost within the balance
            // is still deducted, reported as a successful exchange and synced.
            if(cantidaddecoins==45) {

                activity.duelEngine.reset()
                var limite = 0
                if(gainReward==1) {
                    // totipos2 and stringTable are read with the same x, so both must be parallel
                    // per-card arrays, and stringTable must be at least as long as totipos2.
                    for (x in 0..activity.totipos2.size - 1) {
                        if (activity.totipos2[x] == "Normal" || activity.totipos2[x] == "Efecto")
                            if(activity.duelFragment6.lookupCardAttribute(1, activity.stringTable[x]) != "Magica")
                                if(activity.duelFragment6.lookupCardAttribute(1, activity.stringTable[x]) != "Trampa")
                            limite = limite + 1
                        if (x == activity.totipos2.size - 1) {
                            break
                        }
                    }
                }

                if(gainReward==2) {
                    for (x in 0..activity.totipos2.size - 1) {
                        if (activity.totipos2[x] == "Fusion" || activity.totipos2[x] == "Ritual")
                            limite = limite + 1
                        if (x == activity.totipos2.size - 1) {
                            break
                        }
                    }
                }

                if(gainReward==3) {
                    // The Magica/Trampa option walks stringTable instead of totipos2 and filters
                    // on the card attribute alone, without checking the type.
                    for (x in 0..activity.stringTable.size - 1) {
                        if(activity.duelFragment6.lookupCardAttribute(1, activity.stringTable[x]) == "Magica" ||
                            activity.duelFragment6.lookupCardAttribute(1, activity.stringTable[x]) == "Trampa")
                            limite = limite + 1
                        if (x == activity.stringTable.size - 1) {
                            break
                        }
                    }
                }

                // The rank is a position among the qualifying cards, not a card index. With limite
                // = 4, Math.random() * 4 lies in [0, 4) and toInt() gives 0 to 3. The selection
                // pass below must use exactly the same filter as this counting pass, or the rank
                // can point past the last qualifying card.
                var random = (Math.random() * limite).toInt()

                if(gainReward==1) {
                    var y = 0
                    for (x in 0..activity.totipos2.size - 1) {
                        if (activity.totipos2[x] == "Normal" || activity.totipos2[x] == "Efecto")
                            if(activity.duelFragment6.lookupCardAttribute(1, activity.stringTable[x]) != "Magica")
                            if(activity.duelFragment6.lookupCardAttribute(1, activity.stringTable[x]) != "Trampa")
                            {
                                if (random == y) {
                                    // The matched card can be swapped for another index before its
                                    // level is raised. The swapped index, not the matched one, is
                                    // what gets raised and stored in random and then in deaList.
                                    var card = x
                                    if(card==485||card==689)
                                    {
                                        card = 590
                                    }
                                    if(card==699||card==700)
                                    {
                                        card=569
                                    }
                                    if(card==716)
                                    {
                                        card = 715
                                    }
                                    // A card already at level 9 or above is not raised, but it
                                    // still counts as the pick and is still stored for the reveal.
                                    if(activity.zoneLevels[card]<9)
                                    activity.zoneLevels[card]++
                                    random = card
                                    break
                                }
                                y = y + 1
                            }
                        if (x == activity.totipos2.size - 1) {
                            break
                        }
                    }
                }

                if(gainReward==2) {
                    var y = 0
                    for (x in 0..activity.totipos2.size - 1) {
                        if (activity.totipos2[x] == "Fusion" || activity.totipos2[x] == "Ritual") {
                            if (random == y) {
                                if(activity.zoneLevels[x]<9)
                                activity.zoneLevels[x]++
                                random = x
                                break
                            }
                            y = y + 1
                        }
                        if (x == activity.totipos2.size - 1) {
                            break
                        }
                    }
                }

                if(gainReward==3) {
                    var y = 0
                    for (x in 0..activity.stringTable.size - 1) {
                        if(activity.duelFragment6.lookupCardAttribute(1, activity.stringTable[x]) == "Magica" ||
                            activity.duelFragment6.lookupCardAttribute(1, activity.stringTable[x]) == "Trampa") {
                            if (random == y) {
                                if(activity.zoneLevels[x]<9)
                                activity.zoneLevels[x]++
                                random = x
                                break
                            }
                            y = y + 1
                        }
                        if (x == activity.stringTable.size - 1) {
                            break
                        }
                    }
                }

                activity.saveGame(3)
                activity.duelData.update(3)
                activity.deaList[0] = random
                // Only slot 0 carries a pick here. Slots 1 and 2 are set to -1 so no pick from an
                // earlier exchange stays in the reveal list.
                activity.deaList[1] = -1
                activity.deaList[2] = -1
                activity.saveGame(6)
                activity.adRequest?.a = 15
                activity.screenState = 5
                activity.saveGame(40)
                activity.saveGame(41)
                activity.battleCounter = 1
            }

            if(cantidaddecoins==90) {

                activity.duelEngine.reset()
                var limite = 0
                if(gainReward==1) {
                    for (x in 0..activity.totipos2.size - 1) {
                        if (activity.totipos2[x] == "Normal" || activity.totipos2[x] == "Efecto")
                            if(activity.duelFragment6.lookupCardAttribute(1, activity.stringTable[x]) != "Magica")
                                if(activity.duelFragment6.lookupCardAttribute(1, activity.stringTable[x]) != "Trampa")
                                    limite = limite + 1
                        if (x == activity.totipos2.size - 1) {
                            break
                        }
                    }
                }

                if(gainReward==2) {
                    for (x in 0..activity.totipos2.size - 1) {
                        if (activity.totipos2[x] == "Fusion" || activity.totipos2[x] == "Ritual")
                            limite = limite + 1
                        if (x == activity.totipos2.size - 1) {
                            break
                        }
                    }
                }

                if(gainReward==3) {
                    for (x in 0..activity.stringTable.size - 1) {
                        if(activity.duelFragment6.lookupCardAttribute(1, activity.stringTable[x]) == "Magica" ||
                            activity.duelFragment6.lookupCardAttribute(1, activity.stringTable[x]) == "Trampa")
                            limite = limite + 1
                        if (x == activity.stringTable.size - 1) {
                            break
                        }
                    }
                }

                // The three ranks are drawn independently from the same range, so the same card
                // can be picked two or three times. Each pick then raises that card once more,
                // still stopping at 9.
                var random = (Math.random() * limite).toInt()
                var random2 = (Math.random() * limite).toInt()
                var random3 = (Math.random() * limite).toInt()
                if(gainReward==1) {
                    var y = 0
                    for (x in 0..activity.totipos2.size - 1) {
                        if (activity.totipos2[x] == "Normal" || activity.totipos2[x] == "Efecto")
                            if(activity.duelFragment6.lookupCardAttribute(1, activity.stringTable[x]) != "Magica")
                                if(activity.duelFragment6.lookupCardAttribute(1, activity.stringTable[x]) != "Trampa")
                            {
                                if (random == y) {
                                    var card = x
                                    if(card==485||card==689)
                                    {
                                        card = 590
                                    }
                                    if(card==699||card==700)
                                    {
                                        card=569
                                    }
                                    if(card==716)
                                    {
                                        card = 715
                                    }
                                    if(activity.zoneLevels[card]<9)
                                    activity.zoneLevels[card]++
                                    random = card
                                    break
                                }
                                y = y + 1
                            }
                        if (x == activity.totipos2.size - 1) {
                            break
                        }
                    }
                }



                if(gainReward==1) {
                    var y = 0
                    for (x in 0..activity.totipos2.size - 1) {
                        if (activity.totipos2[x] == "Normal" || activity.totipos2[x] == "Efecto")
                            if(activity.duelFragment6.lookupCardAttribute(1, activity.stringTable[x]) != "Magica")
                                if(activity.duelFragment6.lookupCardAttribute(1, activity.stringTable[x]) != "Trampa")
                            {
                                if (random2 == y) {
                                    var card = x
                                    if(card==485||card==689)
                                    {
                                        card = 590
                                    }
                                    if(card==699||card==700)
                                    {
                                        card=569
                                    }
                                    if(card==716)
                                    {
                                        card = 715
                                    }
                                    if(activity.zoneLevels[card]<9)
                                    activity.zoneLevels[card]++
                                    random2 = card
                                    break
                                }
                                y = y + 1
                            }
                        if (x == activity.totipos2.size - 1) {
                            break
                        }
                    }

                }

                if(gainReward==1) {
                    var y = 0
                    for (x in 0..activity.totipos2.size - 1) {
                        if (activity.totipos2[x] == "Normal" || activity.totipos2[x] == "Efecto")
                            if(activity.duelFragment6.lookupCardAttribute(1, activity.stringTable[x]) != "Magica")
                                if(activity.duelFragment6.lookupCardAttribute(1, activity.stringTable[x]) != "Trampa")
                            {

                                if (random3 == y) {
                                    var card = x
                                    if(card==485||card==689)
                                    {
                                        card = 590
                                    }
                                    if(card==699||card==700)
                                    {
                                        card=569
                                    }
                                    if(card==716)
                                    {
                                        card = 715
                                    }
                                    if(activity.zoneLevels[card]<9)
                                    activity.zoneLevels[card]++
                                    random3 = card
                                    break
                                }
                                y = y + 1

                            }
                        if (x == activity.totipos2.size - 1) {
                            break
                        }
                    }

                }

                if(gainReward==2) {
                    var y  = 0
                    for (x in 0..activity.totipos2.size - 1) {
                        if (activity.totipos2[x] == "Fusion" || activity.totipos2[x] == "Ritual") {
                            if (random == y) {
                                if(activity.zoneLevels[x]<9)
                                activity.zoneLevels[x]++
                                random = x
                                break
                            }
                            y = y + 1
                        }
                        if (x == activity.totipos2.size - 1) {
                            break
                        }
                    }

                }

                if(gainReward==2) {
                    var y  = 0
                    for (x in 0..activity.totipos2.size - 1) {
                        if (activity.totipos2[x] == "Fusion" || activity.totipos2[x] == "Ritual") {
                            if (random2 == y) {
                                if(activity.zoneLevels[x]<9)
                                activity.zoneLevels[x]++
                                random2 = x
                                break
                            }
                            y = y + 1
                        }
                        if (x == activity.totipos2.size - 1) {
                            break
                        }
                    }

                }

                if(gainReward==2) {
                    var y  = 0
                    for (x in 0..activity.totipos2.size - 1) {
                        if (activity.totipos2[x] == "Fusion" || activity.totipos2[x] == "Ritual") {
                            if (random3 == y) {
                                if(activity.zoneLevels[x]<9)
                                activity.zoneLevels[x]++
                                random3 = x
                                break
                            }
                            y = y + 1
                        }
                        if (x == activity.totipos2.size - 1) {
                            break
                        }
                    }

                }

                if(gainReward==3) {
                    var y  = 0
                    for (x in 0..activity.stringTable.size - 1) {
                        if(activity.duelFragment6.lookupCardAttribute(1, activity.stringTable[x]) == "Magica" ||
                            activity.duelFragment6.lookupCardAttribute(1, activity.stringTable[x]) == "Trampa") {
                            if (random == y) {
                                if(activity.zoneLevels[x]<9)
                                activity.zoneLevels[x]++
                                random = x
                                break
                            }
                            y = y + 1
                        }
                        if (x == activity.stringTable.size - 1) {
                            break
                        }
                    }

                }



                if(gainReward==3) {
                    var y  = 0
                    for (x in 0..activity.stringTable.size - 1) {
                        if(activity.duelFragment6.lookupCardAttribute(1, activity.stringTable[x]) == "Magica" ||
                            activity.duelFragment6.lookupCardAttribute(1, activity.stringTable[x]) == "Trampa") {
                            if (random2 == y) {
                                if(activity.zoneLevels[x]<9)
                                activity.zoneLevels[x]++
                                random2 = x
                                break
                            }
                            y = y + 1
                        }
                        if (x == activity.stringTable.size - 1) {
                            break
                        }
                    }

                }

                if(gainReward==3) {
                    var y  = 0
                    for (x in 0..activity.stringTable.size - 1) {
                        if(activity.duelFragment6.lookupCardAttribute(1, activity.stringTable[x]) == "Magica" ||
                            activity.duelFragment6.lookupCardAttribute(1, activity.stringTable[x]) == "Trampa") {
                            if (random3 == y) {
                                if(activity.zoneLevels[x]<9)
                                activity.zoneLevels[x]++
                                random3 = x
                                break
                            }
                            y = y + 1
                        }
                        if (x == activity.stringTable.size - 1) {
                            break
                        }
                    }

                }


                activity.saveGame(3)
                activity.duelData.update(3)
                // Each slot holds the card index written by its own selection pass, in draw order.
                activity.deaList[0] = random
                activity.deaList[1] = random2
                activity.deaList[2] = random3
                activity.saveGame(6)
                activity.adRequest?.a = 15
                activity.screenState = 5
                activity.saveGame(40)
                activity.saveGame(41)
                activity.battleCounter = 1
            }

            try {
                if (activity.settingValue("Español") == "Español")

                    Toast.makeText(activity, "Se canjearon tus coins con exito !", Toast.LENGTH_LONG).show()
                else  if (activity.settingValue("Español") == "Portugues")
                    Toast.makeText(activity, "Suas Coins foram resgatadas com sucesso !", Toast.LENGTH_LONG).show()
                else

                    Toast.makeText(activity, "Your coins were successfully exchanged !", Toast.LENGTH_LONG).show()

            }
            catch(err: Exception) {
            }
            // This runs after every exchange that passed the balance check, whatever the cost was.
            activity.syncCoins()
        }
    }

    /**
     * For card 451: returns 1 if a "Magica" card is in a slot with state 5, -1 otherwise.
     */
    public fun checkMagicaOnField(cardcode:Int): Int {
        var check = -1
        // Any cardcode other than 451 returns -1 without scanning.
        if(cardcode==451) {
            // ppla is indexed in step with playerNames, so it must be at least as long. Slots with
            // an empty name are skipped before the attribute lookup. Every slot is scanned, and
            // one match is enough to return 1.
            for (x in 0..activity.playerNames.size - 1) {
                if (activity.ppla[x] == 5)
                    if (activity.playerNames[x] != "")
                        if (activity.duelFragment6.lookupCardAttribute(1, activity.playerNames[x]) == "Magica") {
                    check =  1
                }
            }
        }
        return check
    }

    /**
     * For card 452: returns 1 if a "Trampa" card is in a slot with state 5, -1 otherwise.
     */
    public fun checkTrapOnField(cardcode:Int): Int {
        var check = -1
        // Any cardcode other than 452 returns -1 without scanning.
        if(cardcode==452) {
            for (x in 0..activity.playerNames.size - 1) {
                if (activity.ppla[x] == 5)
                    if (activity.playerNames[x] != "")
                        if (activity.duelFragment6.lookupCardAttribute(1, activity.playerNames[x]) == "Trampa") {
                            check = 1
                        }
            }

        }

        return check
    }

    // Card 650 is allowed only in phases 2, 4, 8 and 10; cards 707 and 708 are always allowed (both need age >= 1).
    public fun checkSummonCondition(cardcode:Int,age:Int): Int {
        var check = -1
        // An age of 0 or below always gives -1, whatever the card or phase.
        if(cardcode==650&&age>=1) {
            if (activity.phase == 2 ||activity.phase == 4
                || activity.phase == 8
                || activity.phase == 10)
                check = 1
        }
        // This check is independent of the phase, so 707 and 708 pass in every phase once age is 1
        // or more.
        if((cardcode==707||cardcode==708)&&age>=1) {
            check = 1
        }
        return check
    }

    /**
     * Checks if a Plant-type card (level < 3) or Normal-type card (level > 4) is in a slot with state 1.
     * Plant check: cardcode 651 with age >= 1.
     * Normal check: cardcode 652 with age >= 1.
     */
    public fun checkPlantOrNormalOnField(cardcode:Int,age:Int): Int {
        var checkPlant = -1
        // A cardcode can only be 651 or 652, so at most one of the two scans runs. Every other
        // code returns -1.
        if(cardcode==651&&age>=1) {
            var cantidadPlantas = 0
            for(y in 0..activity.playerNames.size-1)
            {
                // A slot counts only when its ppla state is 1, its stat 2 is below 3, and its
                // attribute 0 is "Planta". For example, a "Planta" card with stat 2 equal to 2
                // matches, and one with 3 does not.
                if(activity.ppla[y]==1)
                if(activity.duelFragment6.getCardStat(2,activity.playerNames[y]) < 3)
                if(activity.duelFragment6.lookupCardAttribute(0,activity.playerNames[y])== "Planta")
                {
                    cantidadPlantas = cantidadPlantas + 1
                }
                // The loop stops at the first match, since the count is only ever compared with
                // zero.
                if(cantidadPlantas>0)
                {
                    checkPlant = 1
                    break
                }
            }
        }
        var checkNormal = -1
        if(cardcode==652&&age>=1) {
            var cantidadNormales = 0
            for(y in 0..activity.playerNames.size-1)
            {
                if(activity.ppla[y]==1)
               // This needs stat 2 above 4, so a card at 4 does not count and one at 5 does.
               if(activity.duelFragment6.getCardStat(2,activity.playerNames[y]) > 4)
                    // The type comes from totipos2 through the card's index, not from the
                    // attribute lookup. The name must resolve to a valid totipos2 index.
                    if(activity.totipos2[activity.duelFragment6.indexOfName(activity.playerNames[y])]== "Normal")
                    {
                        cantidadNormales = cantidadNormales + 1
                    }
                if(cantidadNormales>0)
                {
                    checkNormal = 1
                    break
                }
            }
        }

        if(checkPlant==1)
            return 1
        else if(checkNormal==1)
            return 1
        else
            return -1
    }

    }
