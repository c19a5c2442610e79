/*
 * Suspend extension functions on BrivoLor that run a duel's startup, a random 1-or-2 roll, and the
 * handling of the card currently selected in cardSetArray. They share the activity's fields and
 * use delay to space out their steps. runTurnActions either sets summonFlag and calls SyncNewCard
 * straight away, opens a sacrifice dialog, or collects picks into attackPool while llam[1] counts
 * down, then resolves them. The value 60 marks an empty entry in mioValues, llam[0] and
 * attackPool.
 */
package com.brivolor.maallasia

import android.app.AlertDialog
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import kotlinx.coroutines.delay

suspend fun BrivoLor.runStartupSequence() {
    enviar(51, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 0, 0, "")
    delay(2500L)
    // A non-empty entry among the first 20 messages doubles the wait to 5 seconds in total.
    val hasOrderMessage = (0 until 20).any { messages[it] != "" }
    if (hasOrderMessage) {
        delay(2500L)
    }
    // Only an active or pending session is torn down; otherwise the function ends after the waits.
    if (sessionActive == 1 || sessionPending == 1) {
        ooo = 2
        careerName = ""
        aiDeckId = ""
        subsel = 0
        sessionActive = 0
        // saveGame(0) runs once after the session fields are cleared and again after dred,
        // servicio and turnCounter are zeroed, so both sets of values are written.
        saveGame(0)
        saveGame(22)
        dred = 0
        servicio = 0
        turnCounter = 0
        saveGame(0)
        delay(100L)
        // Reading the lateinit connection fails fast if it was never set up
        if (controllerType == 0) tcpClient
        if (controllerType == 1) tcpServer
        startBackgroundTask(1, "banner")
        startBackgroundTask(1, "sele4")
        startBackgroundTask(1, "detallecarta")
        duelFragment3.showRandomAd()
    }
}

suspend fun BrivoLor.rollFirstPlayer() {
    // Math.random() * 2 lies in [0, 2), so the truncated value is 0 or 1 and the result is 1 or 2.
    val rollResult = (Math.random() * 2).toInt() + 1
    selectedCard = rollResult
    dialogHelper = 1
    rollPhase = 2
    // A roll of 2 only waits; the point change below happens only on a roll of 1.
    if (rollResult == 2) {
        delay(2000L)
        return
    }
    delay(1000L)
    // An even total is halved by way of a negative pointChange, for example 8000 gives pointChange
    // -4000 and a total of 4000; an odd total is left unchanged.
    if (pointTotal % 2 == 0) {
        pointChange = (pointTotal / 2) * -1
        pointTotal += pointChange
        launchTask()
        delay(100L)
        activeSlot = 10
        resetFlag = 0
    }
}

suspend fun BrivoLor.runTurnActions(flag: Int) {
  var levelReducerOnField=false
    // The scan checks two sets of arrays at each index, ppla/playerFlags/playerNames and
    // popo/slotCounts/ancestorNames, and stops at the first slot whose name equals
    // stringTable[406].
    for (i in ppla.indices) {
        if((ppla[i]==4 && playerFlags[i]==0 && playerNames[i]==stringTable[406])||(popo[i]==4 && slotCounts[i]==0 && ancestorNames[i]==stringTable[406]))
            {
                levelReducerOnField=true
                break
            }
    }
    // 60 marks an empty slot
    var emptySlots=0
    for (i in mioValues.indices) {
    if (mioValues[i] == 60) emptySlots++
}
    // ATKBONO is the sum of getElementMultiplier over the occupied slots, and the sacrifice
    // branches below compare it with 0, 1 and 2.
    var ATKBONO=0
    for (i in mioValues.indices) {
        if (mioValues[i] < 60) ATKBONO += getElementMultiplier(cardSetArray[0],1,mioValues[i], fieldSpecs[i])
    }
    var counterATTACH2=0
    // cardSetArray[1] selects the source of names: 1 is playerNames, 0 ancestorNames, 3
    // midDeckNames and 2 deckFiles. Only a card that is neither "Magica" nor "Trampa" passes, and
    // for sources 1 and 0 isSpecialName also lets it through.
    if (cardSetArray[0] < 60 && cardLimit == 0) {
    if (cardSetArray[1] == 1 && (duelFragment6.cardAttribute(1, playerNames[cardSetArray[0]]) != "Magica" && duelFragment6.cardAttribute(1, playerNames[cardSetArray[0]]) != "Trampa" || isSpecialName(playerNames[cardSetArray[0]]))) counterATTACH2 = 1
    if (cardSetArray[1] == 0 && (duelFragment6.cardAttribute(1, ancestorNames[cardSetArray[0]]) != "Magica" && duelFragment6.cardAttribute(1, ancestorNames[cardSetArray[0]]) != "Trampa" || isSpecialName(ancestorNames[cardSetArray[0]]))) counterATTACH2 = 1
    if (cardSetArray[1] == 3 && duelFragment6.cardAttribute(1, midDeckNames[cardSetArray[0]]) != "Magica" && duelFragment6.cardAttribute(1, midDeckNames[cardSetArray[0]]) != "Trampa") counterATTACH2 = 1
    if (cardSetArray[1] == 2 && duelFragment6.cardAttribute(1, deckFiles[cardSetArray[0]]) != "Magica" && duelFragment6.cardAttribute(1, deckFiles[cardSetArray[0]]) != "Trampa") counterATTACH2 = 1
}
// Nothing happens for a selection that failed the check, or for any selection while cardLimit is
// non-zero or cardSetArray[0] is 60 or more.
if (counterATTACH2 != 1) return
    if(cardSetArray[1]==1)
    {
        // Example: a stat of 6 on an "Agua" card with the reducer on the field drops to 5, and
        // fieldCards[15] == 1 drops it to 3.
        var invocAtk=duelFragment6.cardStat(2, playerNames[cardSetArray[0]])
        if (duelFragment6.cardAttribute(1, playerNames[cardSetArray[0]]) == "Agua" && levelReducerOnField==true) invocAtk--
        if(fieldCards[15]==1) invocAtk-=2
        // A low-stat card with a free slot, or freeSummon, clears llam so that the llam[0] == 60
        // branch below runs instead of the collection step.
        if (invocAtk < 5 && ppla[cardSetArray[0]] == 1 && emptySlots>0)
            {
                llam[0]= 60
                llam[1]= 0
            }
        if (freeSummon==1)
        {
            llam[0]= 60
            llam[1]= 0
        }
    }
 if (llam[0]==60)
{
    if(cardSetArray[1]==1)
    {
        var ataqueF=duelFragment6.cardStat(2, playerNames[cardSetArray[0]])
        if (duelFragment6.cardAttribute(1, playerNames[cardSetArray[0]]) == "Agua" && levelReducerOnField==true) ataqueF--
       if(fieldCards[15]==1) ataqueF-=2
        if (freeSummon==0){
    // Stat below 5: no sacrifice is needed. From 5 to 6: one. Above 6: two. A "Bestia Divina" card
    // skips the stat test and needs ATKBONO above 2.
    if (ataqueF < 5 && ppla[cardSetArray[0]] == 1 && emptySlots>0) {
        summonFlag = flag
        SyncNewCard()
    }
    else if (ataqueF > 4 && ataqueF <7 && ppla[cardSetArray[0]] == 1 && ATKBONO>0)
        {
            val alertD = AlertDialog.Builder(this).create()
            val d2 = androidx.sqlite.db.GameHelpers.f(this, R.layout.sacrificar, null, alertD)
            val lin = d2.findViewById<LinearLayout>(R.id.lay1)
            val btn1=d2.findViewById<Button>(R.id.button1)!!
            val btn2=d2.findViewById<Button>(R.id.button2)!!
            val text=d2.findViewById<TextView>(R.id.textView)!!
            // The dialog text follows the language returned by battleCounter, and English covers
            // any value other than Spanish or Portuguese.
            if(battleCounter("Español")== "Español") text.setText("Debes sacrificar 1 monstruo para esta convocacion:")
            else if(battleCounter("Español")== "Portugues") text.setText("Você deve sacrificar 1 monstro para esta invocação:")
            else{
                text.setText("You must sacrifice 1 monster for this invocation:")
            }
            // The two dialogs pass different codes to their listeners, 10 and 9 here and 11 and 10
            // in the two-sacrifice dialog.
            btn1.setOnClickListener(ActionClickListener(this,alertD,10));
            btn2.setOnClickListener(DismissDialogClickListener(alertD,9));
            alertD.show()
        }
    else if(!(duelFragment6.cardAttribute(0, playerNames[cardSetArray[0]]).contains("Bestia Divina",false)) && ataqueF > 6 && ppla[cardSetArray[0]] == 1 && ATKBONO>1)
        {
            val alertD = AlertDialog.Builder(this).create()
            val d2 = androidx.sqlite.db.GameHelpers.f(this, R.layout.sacrificar, null, alertD)
            val lin = d2.findViewById<LinearLayout>(R.id.lay1)
            val btn1=d2.findViewById<Button>(R.id.button1)!!
            val btn2=d2.findViewById<Button>(R.id.button2)!!
            val text=d2.findViewById<TextView>(R.id.textView)!!
            if(battleCounter("Español")== "Español") text.setText("Debes sacrificar 2 monstruos para esta convocacion:")
            else if(battleCounter("Español")== "Portugues") text.setText("Você deve sacrificar 2 monstros para esta invocação:")
            else{
                text.setText("You must sacrifice 2 monsters for this invocation:")
            }
            btn1.setOnClickListener(ActionClickListener(this,alertD,11));
            btn2.setOnClickListener(DismissDialogClickListener(alertD,10));
            alertD.show()
        }
    else if(duelFragment6.cardAttribute(0, playerNames[cardSetArray[0]]).contains("Bestia Divina",false) && ppla[cardSetArray[0]] == 1 && ATKBONO>2)
    {
        dialSacrificar3().show()
    }
    }
    // With freeSummon set, any non-"Bestia Divina" card goes straight to SyncNewCard when a slot
    // is free.
    if (freeSummon==1){
        if(ppla[cardSetArray[0]]==1 && emptySlots>0 && !(duelFragment6.cardAttribute(0, playerNames[cardSetArray[0]]).contains("Bestia Divina",false))) {
            summonFlag = flag
            SyncNewCard()
        }
        else if(duelFragment6.cardAttribute(0, playerNames[cardSetArray[0]]).contains("Bestia Divina",false) && ppla[cardSetArray[0]]==1 && ATKBONO>2)
        {
            dialSacrificar3().show()
        }

    }
}
}
// Re-selecting the card held in llam[0] from source 1 is ignored.
if (llam[0] < 60 && !(cardSetArray[0] == llam[0] && cardSetArray[1] == 1)) {
    if (llam[1] > 0) {
        // The first pick lowers llam[1] by its element multiplier, clamped at 0, while the second
        // and third lower it by 1 each and must differ from the earlier picks. Example: llam[1] =
        // 2 with a multiplier of 1 needs one more distinct pick.
        if (attackPool[0] == 60) {
            attackPool[0] = cardSetArray[0]
            attackValues[0] = cardSetArray[1]
            llam[1] -= getElementMultiplier(llam[0],1,cardSetArray[0], cardSetArray[1])
            if (llam[1] < 0) llam[1] = 0
        } else if (attackPool[1] == 60 && !(attackPool[0] == cardSetArray[0] && attackValues[0] == cardSetArray[1])) {
            attackPool[1] = cardSetArray[0]
            attackValues[1] = cardSetArray[1]
            llam[1] -= 1
        } else if (attackPool[2] == 60 && !(attackPool[0] == cardSetArray[0] && attackValues[0] == cardSetArray[1]) && !(attackPool[1] == cardSetArray[0] && attackValues[1] == cardSetArray[1])) {
            attackPool[2] = cardSetArray[0]
            attackValues[2] = cardSetArray[1]
            llam[1] -= 1
        }
    }
    // Once the count reaches zero, each filled pool entry is resolved in order 0, 1, 2 and reset
    // to 60 before summonFlag is set and SyncNewCard is called.
    if (llam[1] == 0) {
        delay(900L)
        if (attackPool[0] < 60) {
            computeResult(attackPool[0], attackValues[0])
            attackPool[0] = 60
        }
        if (attackPool[1] < 60) {
            computeResult(attackPool[1], attackValues[1])
            attackPool[1] = 60
        }
        if (attackPool[2] < 60) {
            computeResult(attackPool[2], attackValues[2])
            attackPool[2] = 60
        }
        summonFlag = flag
        SyncNewCard()
    }
}

}
