/*
 * Handles the buttons of a set of game dialogs and picks one behaviour from the integer action it
 * was built with. The class keeps only its three constructor values and reads and writes all other
 * state on the BrivoLor object. Actions 0 to 5 decide whether a duel may start, using hasWon,
 * hasPendingAction, bestScore, actionCount2, cursor and, for 2 and 5, playerAccess. When a start
 * is allowed they reset shared game fields, fill per-card text by language, save slots 0 and 22
 * and call cargarp. Actions 6, 7, 27 and 28 build a child dialog whose buttons get new listeners,
 * so 6 leads to actions 0 to 2, 7 to actions 3 to 5 and 28 to actions 20 to 22 of this class. The
 * remaining actions set single values, load decks, open web content or end the process, and most
 * branches end by dismissing the dialog that was passed in.
 */
package com.brivolor.maallasia

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.view.Gravity
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.sqlite.db.GameHelpers
import com.google.android.gms.common.g_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The action value selects the branch of onClick; any value not matched by a numbered branch falls
 * to the deck-renaming dialog at the end.
 */
class ActionClickListener(val dialog: AlertDialog, val game: BrivoLor, val action: Int) : View.OnClickListener {

    /**
     * Takes the same three values with game first; actions 6, 7 and 28 use this order when they
     * wire their child dialogs.
     */
    constructor(game: BrivoLor, dialog: AlertDialog, action: Int) : this(dialog, game, action)

    /**
     * The g_2 argument is dropped, so a listener built this way behaves exactly like one built
     * from the other three values.
     */
    constructor(apiClient: g_2, game: BrivoLor, dialog: AlertDialog, action: Int) : this(dialog, game, action)

    /**
     * Runs on each click; v is never read, so the result depends only on action and the current
     * fields of game.
     */
    override fun onClick(v: View?) {
        // Used by actions 0 to 5 as a gate count. In actions 0, 1, 3 and 4 it only grows from 0,
        // so the play==0 branch is reached exactly when nothing added to it.
        var play: Int
        when (action) {
            0 -> {
                play=0
                // Each of hasWon, hasPendingAction and the bestScore check adds one, so play ends
                // between 0 and 3. Example: hasWon false, hasPendingAction true and bestScore 0
                // give play 1, and the duel starts.
                if (game.hasWon()) {
                    ++play
                }
                if (game.hasPendingAction()) {
                    ++play
                }
                // The cursor test is used only when bestScore is 1 and actionCount2 is outside 1
                // to 3, so this pair adds at most one. Example: bestScore 1, actionCount2 5 and
                // cursor 2 add one; bestScore 2 adds nothing whatever the other two hold.
                if (game.bestScore==1 && (game.actionCount2==1 || game.actionCount2==2 || game.actionCount2==3)) {
                    ++play
                } else if (game.bestScore==1 && (game.cursor==1 || game.cursor==2 || game.cursor==3)) {
                    ++play
                }
                    if (play>0) {
                        // Mode 2 with counterU 0; action 3 starts the same mode with counterU 1.
                        game.selecion = 2
                        game.counterU=0
                        // Writes toeEffects for every index of getCardList(), so toeEffects must
                        // be at least that long. An empty card list gives the empty range 0..-1
                        // and writes nothing.
                        for (i in 0..game.getCardList().size - 1) {
                            // getLanguage is asked again on each pass. "Español" takes B,
                            // "Portugues" takes D and any other answer takes C, each for the same
                            // index i.
                            if (game.getLanguage("Español") == "Español") {
                                game.toeEffects[i] = game.httpClient.B(i)
                            } else if (game.getLanguage("Español") == "Portugues") {
                                game.toeEffects[i] = game.httpClient.D(i)
                            } else {
                                game.toeEffects[i] = game.httpClient.C(i)
                            }
                        }
                        // armarniveles runs after the per-card text is filled and before the
                        // selection fields are reset; actions 2 and 5 do not call it.
                        game.armarniveles()
                        game.l = 0
                        game.subsel = 0
                        game.dred = 0
                        game.bth = 0
                        game.online=0
                        game.mppt = -1
                        game.oppt = -1
                        game.modtor=0
                        game.modsup=0
                        // Slot 22 is saved before slot 0 here and in actions 1, 3 and 4, while
                        // actions 2 and 5 save slot 0 first.
                        game.saveGame(22)
                        game.saveGame(0)
                        // cargarp is called after both saves and before showRandomAd on
                        // duelFragment3.
                        game.cargarp()
                        game.duelFragment3.showRandomAd()

                    }else if (play==0){
                        // Shown only when the gate count stayed 0. The language test picks one of
                        // three versions of the same message, which is passed to GameHelpers.z
                        // together with apiClient and game.
                        if (game.getLanguage("Español") == "Español") {
                            GameHelpers.z(game.apiClient, "Debe tener conexion a internet para jugar o una suscripcion para jugar sin conexion", game)
                        }else if (game.getLanguage("Español") == "Portugues") {
                            GameHelpers.z(game.apiClient, "Você deve ter uma conexão com a Internet para jogar ou uma assinatura para jogar offline", game)
                        }else{
                            GameHelpers.z(game.apiClient, "Must have internet connection to play or a subscription to play offline", game)
                        }
                    }
                // Runs on both paths, so a refused start also closes the dialog.
                dialog.dismiss()
            }
            // lp2 and threshold2 are copied from the saved player state on the IO dispatcher, and
            // loseTournament is launched separately on Main.
            8 -> {
                // Neither launch is awaited and they use different dispatchers. The dialog is
                // therefore dismissed at once, and this code sets no order between the copy and
                // loseTournament.
                CoroutineScope(Dispatchers.IO).launch {
                    game.lp2=game.playerData.lifePoints
                    game.threshold2=game.playerData.lifeChange
                }
                CoroutineScope(Dispatchers.Main).launch {
                    game.loseTournament()
                }
                dialog.dismiss()
            }
            7 -> {
                // The new dialog from GameHelpers.d is passed to f with the creardueloking layout,
                // and the buttons are looked up in the view that f returns. The casts throw if an
                // id is missing or does not belong to a Button.
                val v5 = GameHelpers.d(game)
                val s5 = GameHelpers.f(game, R.layout.creardueloking, null, v5)
                var b3: Button = s5.findViewById<View>(R.id.button3) as Button
                var b4: Button = s5.findViewById<View>(R.id.button4) as Button
                var b5: Button = s5.findViewById<View>(R.id.button5) as Button
                var b6: Button = s5.findViewById<View>(R.id.button6) as Button
                // Buttons 3, 4 and 5 lead to actions 3, 4 and 5. Each child listener dismisses v5,
                // not the dialog of this click.
                b3.setOnClickListener(
                        ActionClickListener(game, v5, 3)
                )
                b4.setOnClickListener(
                        ActionClickListener(game, v5, 4)
                )
                b5.setOnClickListener(
                        ActionClickListener(game, v5, 5)
                )
                // Button 6 gets DismissDialogClickListener with 2, where action 6 passes 1.
                b6.setOnClickListener(
                        DismissDialogClickListener(v5, 2)
                )
                // The child dialog is shown before this one is dismissed.
                v5.show()
                dialog.dismiss()
            }
            6 -> {
                // Same wiring as action 7 but on the crearduelo layout, with buttons 3 to 5
                // leading to actions 0, 1 and 2.
                val v5 = GameHelpers.d(game)
                val s5 = GameHelpers.f(game, R.layout.crearduelo, null, v5)
                var b3: Button = s5.findViewById<View>(R.id.button3) as Button
                var b4: Button = s5.findViewById<View>(R.id.button4) as Button
                var b5: Button = s5.findViewById<View>(R.id.button5) as Button
                var b6: Button = s5.findViewById<View>(R.id.button6) as Button
                b3.setOnClickListener(
                        ActionClickListener(game, v5, 0)
                )
                b4.setOnClickListener(
                        ActionClickListener(game, v5, 1)
                )
                b5.setOnClickListener(
                        ActionClickListener(game, v5, 2)
                )
                b6.setOnClickListener(
                        DismissDialogClickListener(v5, 1)
                )
                v5.show()
                dialog.dismiss()
            }
            // Location-gated level. When access is granted it starts mode 8 with counterU 1 and
            // modsup 1, which action 23 checks.
            5 -> {
                // The first two checks match action 0, but the block below can replace their
                // count, and the later grants can set play back to 1.
                play=0
                if (game.hasWon()) {
                    ++play
                }
                if (game.hasPendingAction()) {
                    ++play
                }
                // Levels that need location start locked unless the checks below grant access
                if (game.bestScore != 0) {
                    // With bestScore 0 or 1, play is cleared in every case. The hasWon and
                    // hasPendingAction count survives only for another nonzero bestScore, such as
                    // 2.
                    if (game.bestScore==1 && (game.actionCount2!=1 || game.actionCount2!=3)) {
                        play=0
                    } else if (game.bestScore==1 && game.cursor!=1 && game.cursor!=2) {
                        play=0
                    }
                } else {
                    play=0
                }
                // Runs before the three grants below, which read bestScore, actionCount2, cursor
                // and playerAccess.
                game.checkLocationPermission()
                // Each grant sets play to exactly 1 instead of adding, so meeting several grants
                // still yields 1. Example: bestScore 1, actionCount2 3, cursor 5 and playerAccess
                // 0 give play 1.
                if (game.bestScore==1 && (game.actionCount2==1 || game.actionCount2==3)) {
                    play=1
                }
                if (game.bestScore==1 && (game.cursor==1 || game.cursor==2)) {
                    play=1
                }
                // playerAccess 1 opens the level even with bestScore 0, after play was cleared
                // above.
                if (game.playerAccess == 1) {
                    play=1
                }
                if (play>0) {
                    // Mode 8 is entered without armarniveles, unlike the starts in actions 0, 1, 3
                    // and 4.
                    game.selecion = 8
                    game.counterU=1
                    for (i in 0..game.getCardList().size - 1) {
                        if (game.getLanguage("Español") == "Español") {
                            game.toeEffects[i] = game.httpClient.B(i)
                        } else if (game.getLanguage("Español") == "Portugues") {
                            game.toeEffects[i] = game.httpClient.D(i)
                        } else {
                            game.toeEffects[i] = game.httpClient.C(i)
                        }
                    }
                    game.l = 0
                    game.subsel = 0
                    game.dred = 0
                    game.bth = 0
                    game.online=0
                    game.mppt = -1
                    game.oppt = -1
                    // With a positive win count, the earlier state is loaded from slot 51, which
                    // is the slot action 23 saves after zeroing cwins.
                    if (game.cwins>0) {
                        game.recuperar(51)
                    } else {
                        // The else is reached for any cwins of 0 or less, so a negative count is
                        // reset to 0 here. The starting lp2 is 2000, while action 2 uses
                        // 8000.
                        game.lp2=2000
                        game.cwins=0
                    }
                    // The local copy allows the null test. The labels are cleared before
                    // loadBitmaps, and a null playerDeck skips both.
                    val playerDeck = game.playerDeck
                    if (playerDeck != null) {
                        playerDeck.resultLabel=null
                        playerDeck.recordLabel=null
                        game.playerDeck!!.nextLabel=null
                        game.playerDeck!!.loadBitmaps()
                    }
                    game.modtor=0
                    game.modsup=1
                    // Math.random() lies in [0, 1), so multiplying by 5 and truncating gives l2
                    // from 0 to 4. A draw of 0.99 gives 4.
                    game.l2=(Math.random() * 5).toInt()
                    // The saves run before the lp2 floor below, so a non-positive lp2
                    // from recuperar(51) is written as is and corrected only in memory.
                    game.saveGame(0)
                    game.saveGame(22)
                    // An lp2 of 0 or less becomes 8000, for example when slot 51 loads a zero
                    // value.
                    if (game.lp2<=0) {
                        game.lp2=8000
                    }
                    // cargarp runs after the lp2 floor, so it sees a positive lp2 in memory.
                    game.cargarp()
                    game.duelFragment3.showRandomAd()

                }else if (play==0){
                    // Unlike actions 0, 1, 3 and 4, the refusal text asks for precise location
                    // permission.
                    if (game.getLanguage("Español") == "Español") {
                        GameHelpers.z(game.apiClient, "Para jugar este nivel debes dar los permisos de ubicacion precisa en menu configuracion !", game)
                    }else if (game.getLanguage("Español") == "Portugues") {
                        GameHelpers.z(game.apiClient, "Para jogar este nível, você precisa conceder permissões de localização precisa no menu de configuração !", game)
                    }else{
                        GameHelpers.z(game.apiClient, "To play this level you must grant precise location permissions in configuration menu !", game)
                    }
                }
                dialog.dismiss()


            }
            // Same gate as action 0, but it starts mode 7 with counterU 1 and modtor 1. It also
            // zeroes tor1, tor2 and tor3, which action 23 steps through.
            4 -> {
                // The gate is the same count as in action 0, so any one of hasWon,
                // hasPendingAction or the bestScore test lets the tournament start.
                play=0
                if (game.hasWon()) {
                    ++play
                }
                if (game.hasPendingAction()) {
                    ++play
                }
                if (game.bestScore==1 && (game.actionCount2==1 || game.actionCount2==2 || game.actionCount2==3)) {
                    ++play
                } else if (game.bestScore==1 && (game.cursor==1 || game.cursor==2 || game.cursor==3)) {
                    ++play
                }
                if (play>0) {
                    game.selecion = 7
                    game.counterU=1
                    for (i in 0..game.getCardList().size - 1) {
                        if (game.getLanguage("Español") == "Español") {
                            game.toeEffects[i] = game.httpClient.B(i)
                        } else if (game.getLanguage("Español") == "Portugues") {
                            game.toeEffects[i] = game.httpClient.D(i)
                        } else {
                            game.toeEffects[i] = game.httpClient.C(i)
                        }
                    }
                    game.armarniveles()
                    game.l = 0
                    game.subsel = 0
                    game.dred = 0
                    game.bth = 0
                    game.online=0
                    game.mppt = -1
                    game.oppt = -1
                    // modtor 1 together with modsup 0 sends a later action 23 to the tor1, tor2
                    // and tor3 steps, as long as selecion is not 4 at that time.
                    game.modtor=1
                    game.modsup=0
                    game.tor1=0
                    game.tor2=0
                    game.tor3=0
                    // Sums nd over the indices whose totipos2 entry is not "Fusion", so totipos2
                    // must hold at least nd.size entries. Example: nd 3, 2, 1 with totipos2 "A",
                    // "Fusion", "B" gives tordeck 4.
                    var z4=0
                    for (i in 0..game.nd.size-1) {
                        if(game.totipos2[i]!="Fusion") {
                            z4 += game.nd[i]
                        }
                    }
                    // An empty nd leaves tordeck at 0.
                    game.tordeck=z4
                    game.saveGame(22)
                    game.saveGame(0)
                    game.cargarp()
                    game.duelFragment3.showRandomAd()

                }else if (play==0){
                    if (game.getLanguage("Español") == "Español") {
                        GameHelpers.z(game.apiClient, "Debe tener conexion a internet para jugar o una suscripcion para jugar sin conexion", game)
                    }else if (game.getLanguage("Español") == "Portugues") {
                        GameHelpers.z(game.apiClient, "Você deve ter uma conexão com a Internet para jogar ou uma assinatura para jogar offline", game)
                    }else{
                        GameHelpers.z(game.apiClient, "Must have internet connection to play or a subscription to play offline", game)
                    }
                }
                dialog.dismiss()
            }
            3 -> {
                // Identical to action 0 apart from counterU, which is 1 here.
                play=0
                if (game.hasWon()) {
                    ++play
                }
                if (game.hasPendingAction()) {
                    ++play
                }
                if (game.bestScore==1 && (game.actionCount2==1 || game.actionCount2==2 || game.actionCount2==3)) {
                    ++play
                } else if (game.bestScore==1 && (game.cursor==1 || game.cursor==2 || game.cursor==3)) {
                    ++play
                }
                if (play>0) {
                    game.selecion = 2
                    game.counterU=1
                    for (i in 0..game.getCardList().size - 1) {
                        if (game.getLanguage("Español") == "Español") {
                            game.toeEffects[i] = game.httpClient.B(i)
                        } else if (game.getLanguage("Español") == "Portugues") {
                            game.toeEffects[i] = game.httpClient.D(i)
                        } else {
                            game.toeEffects[i] = game.httpClient.C(i)
                        }
                    }
                    game.armarniveles()
                    game.l = 0
                    game.subsel = 0
                    game.dred = 0
                    game.bth = 0
                    game.online=0
                    game.mppt = -1
                    game.oppt = -1
                    game.modtor=0
                    game.modsup=0
                    game.saveGame(22)
                    game.saveGame(0)
                    game.cargarp()
                    game.duelFragment3.showRandomAd()

                }else if (play==0){
                    if (game.getLanguage("Español") == "Español") {
                        GameHelpers.z(game.apiClient, "Debe tener conexion a internet para jugar o una suscripcion para jugar sin conexion", game)
                    }else if (game.getLanguage("Español") == "Portugues") {
                        GameHelpers.z(game.apiClient, "Você deve ter uma conexão com a Internet para jogar ou uma assinatura para jogar offline", game)
                    }else{
                        GameHelpers.z(game.apiClient, "Must have internet connection to play or a subscription to play offline", game)
                    }
                }
                dialog.dismiss()

            }
            // Same as action 5 except counterU is 0, the starting lp2 is 8000, and
            // l2 ranges 0 to 22.
            2 -> {
                // The gate replaces the hasWon and hasPendingAction count exactly as in action 5,
                // so playerAccess 1 alone is enough to start.
                play=0
                if (game.hasWon()) {
                    ++play
                }
                if (game.hasPendingAction()) {
                    ++play
                }
                // Levels that need location start locked unless the checks below grant access
                if (game.bestScore != 0) {
                    if (game.bestScore==1 && (game.actionCount2!=1 || game.actionCount2!=3)) {
                        play=0
                    } else if (game.bestScore==1 && game.cursor!=1 && game.cursor!=2) {
                        play=0
                    }
                } else {
                    play=0
                }
                game.checkLocationPermission()
                if (game.bestScore==1 && (game.actionCount2==1 || game.actionCount2==3)) {
                    play=1
                }
                if (game.bestScore==1 && (game.cursor==1 || game.cursor==2)) {
                    play=1
                }
                if (game.playerAccess == 1) {
                    play=1
                }
                if (play>0) {
                    game.selecion = 8
                    game.counterU=0
                    for (i in 0..game.getCardList().size - 1) {
                        if (game.getLanguage("Español") == "Español") {
                            game.toeEffects[i] = game.httpClient.B(i)
                        } else if (game.getLanguage("Español") == "Portugues") {
                            game.toeEffects[i] = game.httpClient.D(i)
                        } else {
                            game.toeEffects[i] = game.httpClient.C(i)
                        }
                    }
                    game.l = 0
                    game.subsel = 0
                    game.dred = 0
                    game.bth = 0
                    game.online=0
                    game.mppt = -1
                    game.oppt = -1
                    // A cwins of 0 or less starts from lp2 8000 with cwins forced to 0; a positive
                    // count loads slot 51 instead.
                    if (game.cwins>0) {
                        game.recuperar(51)
                    } else {
                        game.lp2=8000
                        game.cwins=0
                    }
                    val playerDeck = game.playerDeck
                    if (playerDeck != null) {
                        playerDeck.resultLabel=null
                        playerDeck.recordLabel=null
                        game.playerDeck!!.nextLabel=null
                        game.playerDeck!!.loadBitmaps()
                    }
                    game.modtor=0
                    game.modsup=1
                    game.l2=(Math.random() * 23).toInt()
                    game.saveGame(0)
                    game.saveGame(22)
                    if (game.lp2<=0) {
                        game.lp2=8000
                    }
                    game.cargarp()
                    game.duelFragment3.showRandomAd()

                }else if (play==0){
                    if (game.getLanguage("Español") == "Español") {
                        GameHelpers.z(game.apiClient, "Para jugar este nivel debes dar los permisos de ubicacion precisa en menu configuracion !", game)
                    }else if (game.getLanguage("Español") == "Portugues") {
                        GameHelpers.z(game.apiClient, "Para jogar este nível, você precisa conceder permissões de localização precisa no menu de configuração !", game)
                    }else{
                        GameHelpers.z(game.apiClient, "To play this level you must grant precise location permissions in configuration menu !", game)
                    }
                }
                dialog.dismiss()
            }
            1 -> {
                // Identical gate and start to action 4 except counterU, which is 0 here. Both
                // actions reset tor1, tor2 and tor3 and recompute tordeck.
                play=0
                if (game.hasWon()) {
                    ++play
                }
                if (game.hasPendingAction()) {
                    ++play
                }
                if (game.bestScore==1 && (game.actionCount2==1 || game.actionCount2==2 || game.actionCount2==3)) {
                    ++play
                } else if (game.bestScore==1 && (game.cursor==1 || game.cursor==2 || game.cursor==3)) {
                    ++play
                }
                if (play>0) {
                    game.selecion = 7
                    game.counterU=0
                    for (i in 0..game.getCardList().size - 1) {
                        if (game.getLanguage("Español") == "Español") {
                            game.toeEffects[i] = game.httpClient.B(i)
                        } else if (game.getLanguage("Español") == "Portugues") {
                            game.toeEffects[i] = game.httpClient.D(i)
                        } else {
                            game.toeEffects[i] = game.httpClient.C(i)
                        }
                    }
                    game.armarniveles()
                    game.l = 0
                    game.subsel = 0
                    game.dred = 0
                    game.bth = 0
                    game.online=0
                    game.mppt = -1
                    game.oppt = -1
                    game.modtor=1
                    game.modsup=0
                    game.tor1=0
                    game.tor2=0
                    game.tor3=0
                    var z4=0
                    for (i in 0..game.nd.size-1) {
                        if(game.totipos2[i]!="Fusion") {
                            z4 += game.nd[i]
                        }
                    }
                    game.tordeck=z4
                    game.saveGame(22)
                    game.saveGame(0)
                    game.cargarp()
                    game.duelFragment3.showRandomAd()

                }else if (play==0){
                    if (game.getLanguage("Español") == "Español") {
                        GameHelpers.z(game.apiClient, "Debe tener conexion a internet para jugar o una suscripcion para jugar sin conexion", game)
                    }else if (game.getLanguage("Español") == "Portugues") {
                        GameHelpers.z(game.apiClient, "Você deve ter uma conexão com a Internet para jogar ou uma assinatura para jogar offline", game)
                    }else{
                        GameHelpers.z(game.apiClient, "Must have internet connection to play or a subscription to play offline", game)
                    }
                }
                dialog.dismiss()
            }
            9 -> {
                // Slot 0 is saved once before counterM6 changes and once again after the change.
                game.saveGame(0)
                // counterM6 cycles through 0 to 9: a value of 9 wraps to 0 and smaller values step
                // up, so 4 becomes 5. A value above 9 is left as it is and is saved only once.
                if (game.counterM6==9) {
                    game.counterM6=0
                    game.saveGame(0)
                }else if (game.counterM6<9) {
                    ++game.counterM6
                    game.saveGame(0)
                }
                val myFragment3: AdsInitializer = game.duelFragment3
                val fragmentGame = myFragment3.activity
                // Skips the rewarded ad only when bestScore is nonzero, cursor is 1 or 3, and
                // either bestScore is not 1 or actionCount2 is 1 or 2. Example: bestScore 1,
                // actionCount2 2 and cursor 3 just dismiss; the same values with actionCount2 3 go
                // on to the ad.
                if (fragmentGame.bestScore!=0 && (fragmentGame.bestScore!=1 || fragmentGame.actionCount2==1 || fragmentGame.actionCount2==2) && (fragmentGame.cursor==1 || fragmentGame.cursor==3)) {
                    dialog.dismiss()
                } else {
                    // For a loaded ad, an AdEventDispatcher with 2 is assigned on rewardedAd.c
                    // before b is called with the activity and an AdCallback with 1.
                    val rewardedAd = myFragment3.rewardedAd
                    if (rewardedAd != null) {
                        rewardedAd.c.a=AdEventDispatcher(myFragment3,2)
                        rewardedAd.b(fragmentGame,AdCallback(myFragment3,1))
                    } else {
                        // Without a loaded ad, loadRewardedAd is called only when no load is in
                        // progress and the consent check returns true. Either way the dialog
                        // closes without showing an ad.
                        if (!myFragment3.rewardedLoading && rewardedAd == null) {
                            if (myFragment3.googleMobileAdsConsentManager.consentInformation.a()) {
                                myFragment3.loadRewardedAd()
                            }
                        }
                    }

                    dialog.dismiss()
                }
            }
            // Everything must be saved before System.exit(0), since the process ends there. Slots
            // 4 to 6 are saved only for a mode 4 game with counterL2 and activa2 both 0.
            13 -> {
                // boardRenderer must not be null here. running is cleared before the music stops
                // and before any slot is saved.
                val gameLoopThread: DuelView = game.boardRenderer!!
                gameLoopThread.gameLoopThread.running = false
                // detener is called only when mus holds exactly "Musica On".
                if (game.mus=="Musica On") {
                    game.detener()
                }
                game.counterZ0=0
                game.saveGame(0)
                game.saveGame(1)
                if (game.selecion==4 && game.counterL2==0 && game.activa2==0) {
                    game.saveGame(4)
                    game.saveGame(5)
                    game.saveGame(6)
                }
                System.exit(0)
                dialog.dismiss()
            }
            // Actions 10 to 12 store cs[0] with 3, 2 or 1 in llam, and take the current
            // callSelector value.
            12  -> {
                game.llam[0]=game.cs[0]
                game.llam[1]=3
                // selectedCall takes the value callSelector holds at the moment of the click.
                game.selectedCall=game.callSelector.value
                dialog.dismiss()
            }
            11  -> {
                game.llam[0]=game.cs[0]
                game.llam[1]=2
                game.selectedCall=game.callSelector.value
                dialog.dismiss()
            }
            10  -> {
                game.llam[0]=game.cs[0]
                game.llam[1]=1
                game.selectedCall=game.callSelector.value
                dialog.dismiss()
            }
            // The dialog closes without waiting for recuperar(2), which runs on the Default
            // dispatcher.
            14  -> {
                CoroutineScope(Dispatchers.Default).launch {
                    game.recuperar(2)
                }
                dialog.dismiss()
            }
            15  -> {
                val websiteIntent6: Intent
                val webAddress6 =
                        Uri.parse("https://www.youtube.com/watch?v=2EZf5UZiCxw")
                // A device with no app for ACTION_VIEW on this address throws
                // ActivityNotFoundException, which is caught and ignored, so the dialog still
                // closes.
                try {
                    websiteIntent6 = Intent(
                            Intent.ACTION_VIEW,
                            webAddress6
                    )
                    game.startActivity(websiteIntent6)
                } catch (ex: ActivityNotFoundException) {
                }
                dialog.dismiss()
            }
            16  -> {
                // Actions 16 and 17 each set one field to 1 and save slot 0 at once.
                game.lastIndex=1
                game.saveGame(0)
                dialog.dismiss()
            }
            17  -> {
                game.cardLimit2=1
                game.saveGame(0)
                dialog.dismiss()
            }
            // Dispatchers.Main posts the launch, so cargarp() runs after this click handler
            // returns and the dialog is dismissed.
            18  -> {
                CoroutineScope(Dispatchers.Main).launch {
                    game.cargarp()
                }
                dialog.dismiss()

            }
            19  -> {
                // Every view and control is built inside the try. Any exception removes both
                // layouts from rootLayout, dismisses the dialog and returns before a page is
                // loaded or webactivo is set.
                try {
                    game.boardLayout2 = null
                    // The old references are replaced with new views, and both layouts stack their
                    // children vertically from the top left.
                    game.boardLayout2 = LinearLayout(game)
                    game.boardLayout2!!.orientation = LinearLayout.VERTICAL //1 is for vertical orientation
                    game.boardLayout2!!.gravity = Gravity.TOP or Gravity.LEFT
                    game.boardLayout3 = null
                    game.boardLayout3 = LinearLayout(game)
                    game.boardLayout3!!.orientation = LinearLayout.VERTICAL //1 is for vertical orientation
                    game.boardLayout3!!.gravity = Gravity.TOP or Gravity.LEFT
                    game.webView = null
                    game.webView = WebView(game)
                    game.webView!!.setBackgroundColor(-872415232)
                    // JavaScript and script-opened windows are enabled before the page is loaded
                    // further below.
                    game.webView!!.settings.setJavaScriptCanOpenWindowsAutomatically(true)
                    game.webView!!.settings.javaScriptEnabled = true
                    // importantForAutofill exists only from API 26, hence the version check; older
                    // devices skip this setting.
                    if (Build.VERSION.SDK_INT >= 26) { //Build.VERSION_CODES.O
                        game.webView!!.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
                    }
                    game.webView!!.getSettings().setUserAgentString("Mozilla/5.0 (Linux; Android 4.4; Nexus 4 Build/KRT16H) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/30.0.0.0 Mobile Safari/537.36")
                    game.webView!!.webViewClient = PassThroughWebViewClient()
                    game.secondButton = null
                    // The close button is a small blue X whose click goes to IndexedClickListener
                    // with 7.
                    game.secondButton = Button(game)
                    game.secondButton!!.setBackgroundResource(R.drawable.fondo_boton)
                    game.secondButton!!.textSize = 8f
                    game.secondButton!!.text = "X"
                    game.secondButton!!.setTextColor(Color.BLUE)
                    // startBackgroundTask(1, "web") runs while the views are built, and
                    // startBackgroundTask(0, "web") runs after the page load begins; both language
                    // branches keep this order.
                    game.startBackgroundTask(1, "web")
                    game.secondButton!!.setOnClickListener(IndexedClickListener( 7,game))
                    // The WebView fills boardWidth by boardHeight2, while the X button takes a
                    // seventh of the width and a twelfth of that height. Example: 1080 by 1920
                    // gives a 154 by 160 button, using integer division.
                    game.boardLayout2!!.addView(
                            game.webView,
                            game.boardWidth,
                            game.boardHeight2
                    )
                    game.boardLayout3!!.addView(
                            game.secondButton,
                            game.boardWidth / 7,
                            game.boardHeight2 / 12
                    )
                    // Both layouts are added at full board size; boardLayout3, added second, holds
                    // only the X button.
                    game.rootLayout.addView(game.boardLayout2, game.boardWidth, game.boardHeight2)
                    game.rootLayout.addView(game.boardLayout3, game.boardWidth, game.boardHeight2)
                } catch (ie: Exception) {
                    println("Error: Agregar webview")
                    game.rootLayout.removeView(game.boardLayout2)
                    game.rootLayout.removeView(game.boardLayout3)
                    dialog.dismiss()
                    return
                }
                // Only "Español" gets the es page; every other answer, "Portugues" included, loads
                // the en page.
                if (game.getLanguage("Español") == "Español") {
                    game.tipourl=0
                    game.webView!!.loadUrl("file:///android_asset/postn2-es.html")
                    game.startBackgroundTask(0, "web")
                    // tipourl 0 and webactivo 1 are set after the load starts and are then saved
                    // to slot 0.
                    game.webactivo=1
                    game.saveGame(0)
                } else {
                    game.tipourl=0
                    game.webView!!.loadUrl("file:///android_asset/postn2-en.html")
                    game.startBackgroundTask(0, "web")
                    game.webactivo=1
                    game.saveGame(0)
                }
                dialog.dismiss()
            }
            // Actions 20 to 22 (the load picker of action 28) and 24 to 26 load deck slots 0 to 2.
            20  -> {
                game.cargardeck(0)
                dialog.dismiss()
            }
            21  -> {
                game.cargardeck(1)
                dialog.dismiss()
            }
            22  -> {
                game.cargardeck(2)
                dialog.dismiss()
            }
            // Only the first matching branch runs, so their order matters. A selecion 4 duel with
            // online or counterT5 at 1 is finished. Otherwise modsup 1 (set by actions 2
            // and 5) returns to mode 0. Otherwise modtor 0 leaves the duel. Otherwise the
            // tor1/tor2/tor3 steps that actions 1 and 4 reset are followed.
            // Any other combination only dismisses.
            23  -> {
                // finishDuel is launched on Default and not awaited, so the dialog may close
                // before it completes.
                if ((game.online==1 || game.counterT5 == 1) && game.selecion == 4) {
                    CoroutineScope(Dispatchers.Default).launch {
                        game.finishDuel()
                    }
                } else if (game.modsup == 1) {
                    // Resets to mode 0 and clears cwins before saving slots 22, 0 and 51. Unless
                    // cwins changes in between, the next action 2 or 5 then takes its fresh lp2
                    // branch instead of recuperar(51).
                    game.selecion = 0
                    game.subsel = 0
                    game.cwins = 0
                    game.saveGame(22)
                    game.saveGame(0)
                    game.saveGame(51)
                    // The two background tasks, rrm 0 and iniciarm(0, 0) follow the saves, and the
                    // ad is shown last.
                    game.startBackgroundTask(1, "sele4")
                    game.startBackgroundTask(1, "detallecarta")
                    game.rrm = 0
                    game.iniciarm(0, 0)
                    game.duelFragment3.showRandomAd()
                } else if (game.modtor == 0) {
                    CoroutineScope(Dispatchers.Default).launch {
                        game.leaveDuel()
                    }
                } else if (game.tor1==0) {
                    game.tor1=2
                    game.selecion=6
                    game.l = 0
                    game.ord = 0
                    game.cardGroupIds=0
                    game.esquemabotones()
                    game.sedeck()
                    game.saveGame(0)
                    game.saveGame(22)
                    game.menun=0
                    game.ordenar()
                    game.startGameLoop()
                    game.showCardDetails()
                    game.runOnUiThread(RewardToastRunnable(1,game))
                }else if (game.tor2==0 && game.tor1==1) {
                    game.tor2=2
                    game.selecion=6
                    game.l = 0
                    game.ord = 0
                    game.cardGroupIds=0
                    game.esquemabotones()
                    game.sedeck()
                    game.saveGame(0)
                    game.saveGame(22)
                    game.menun=0
                    game.ordenar()
                    game.startGameLoop()
                    game.showCardDetails()
                    game.runOnUiThread(RewardToastRunnable(2, game))
                }else if (game.tor2==0 && game.tor1==3) {
                    game.tor2=2
                    game.selecion=6
                    game.l = 0
                    game.ord = 0
                    game.cardGroupIds=0
                    game.esquemabotones()
                    game.sedeck()
                    game.saveGame(0)
                    game.saveGame(22)
                    game.menun=0
                    game.ordenar()
                    game.startGameLoop()
                    game.showCardDetails()
                    game.runOnUiThread(RewardToastRunnable(3, game))
                }else if (game.tor2==0 && game.tor1==2) {
                    CoroutineScope(Dispatchers.Default).launch {
                        game.loseTournament()
                    }
                }else if (game.tor3==0 && game.tor1==1 && game.tor2==2) {
                    CoroutineScope(Dispatchers.Default).launch {
                        game.loseTournament()
                    }
                }else if (game.tor3==0 && game.tor1==2 && game.tor2==1) {
                    CoroutineScope(Dispatchers.Default).launch {
                        game.loseTournament()
                    }
                }

                // Runs for every branch of action 23, including those whose work continues in a
                // coroutine.
                dialog.dismiss()
            }
            24  -> {
                game.cargardeck(0)
                dialog.dismiss()
            }
            25  -> {
                game.cargardeck(1)
                dialog.dismiss()
            }
            26  -> {
                game.cargardeck(2)
                dialog.dismiss()
            }
            27  -> {
                // Builds a deck picker from the decks layout; each button hands index 0, 1 or 2 to
                // DialogClickListener2 together with the new dialog.
                val myDialog = AlertDialog.Builder(game).create()
                val myAlertDialog = GameHelpers.f(game, R.layout.decks, null, myDialog)
                // The !! throws if the decks layout lacks any of the three buttons, and getDecks()
                // must hold at least three decks.
                val b1: Button = myAlertDialog.findViewById<Button>(R.id.button1)!!
                val b2: Button = myAlertDialog.findViewById<Button>(R.id.button2)!!
                val b3: Button = myAlertDialog.findViewById<Button>(R.id.button3)!!
                // A deck named "Unnamed" or "Sin nombre" is shown as "Deck 1"; any other name is
                // shown as it is, so "Aggro" shows "Aggro".
                if (game.getDecks()[0].nombre!="Unnamed" && game.getDecks()[0].nombre!="Sin nombre") {
                    b1.text = game.getDecks()[0].nombre
                }else{
                    b1.text = "Deck 1"
                }
                if (game.getDecks()[1].nombre!="Unnamed" && game.getDecks()[1].nombre!="Sin nombre") {
                    b2.text = game.getDecks()[1].nombre
                }else{
                    b2.text = "Deck 2"
                }
                if (game.getDecks()[2].nombre!="Unnamed" && game.getDecks()[2].nombre!="Sin nombre") {
                    b3.text = game.getDecks()[2].nombre
                }else{
                    b3.text = "Deck 3"
                }
                b1.setOnClickListener(
                        DialogClickListener2(game, myDialog, 0)
                )
                b2.setOnClickListener(
                        DialogClickListener2(game, myDialog, 1)
                )
                b3.setOnClickListener(
                        DialogClickListener2(game, myDialog, 2)
                )
                myDialog.show()
                dialog.dismiss()
            }
            28  -> {
                // Same picker as action 27, but its buttons lead to actions 20 to 22 of this
                // class, which call cargardeck with the chosen slot.
                val myDialog = AlertDialog.Builder(game).create()
                val myAlertDialog = GameHelpers.f(game, R.layout.decks, null, myDialog)
                val b1: Button = myAlertDialog.findViewById<Button>(R.id.button1)!!
                val b2: Button = myAlertDialog.findViewById<Button>(R.id.button2)!!
                val b3: Button = myAlertDialog.findViewById<Button>(R.id.button3)!!
                if (game.getDecks()[0].nombre!="Unnamed" && game.getDecks()[0].nombre!="Sin nombre") {
                    b1.text = game.getDecks()[0].nombre
                }else{
                    b1.text = "Deck 1"
                }
                if (game.getDecks()[1].nombre!="Unnamed" && game.getDecks()[1].nombre!="Sin nombre") {
                    b2.text = game.getDecks()[1].nombre
                }else{
                    b2.text = "Deck 2"
                }
                if (game.getDecks()[2].nombre!="Unnamed" && game.getDecks()[2].nombre!="Sin nombre") {
                    b3.text = game.getDecks()[2].nombre
                }else{
                    b3.text = "Deck 3"
                }
                b1.setOnClickListener(
                        ActionClickListener(game, myDialog, 20)
                )
                b2.setOnClickListener(
                        ActionClickListener(game, myDialog, 21)
                )
                b3.setOnClickListener(
                        ActionClickListener(game, myDialog, 22)
                )
                myDialog.show()
                dialog.dismiss()
            }
            else -> {
                // Every action not matched above, including negative values and values above 28,
                // opens this rename dialog.
                val myDialog = AlertDialog.Builder(game).create()
                val myAlertDialog = GameHelpers.f(game, R.layout.nombredecks, null, myDialog)
                val b1: Button = myAlertDialog.findViewById<Button>(R.id.button1)!!
                val b2: Button = myAlertDialog.findViewById<Button>(R.id.button2)!!
                val textDeck1: EditText = myAlertDialog.findViewById<EditText>(R.id.editTextdeck1)!!
                val textDeck2: EditText = myAlertDialog.findViewById<EditText>(R.id.editTextdeck2)!!
                val textDeck3: EditText = myAlertDialog.findViewById<EditText>(R.id.editTextdeck3)!!
                // Only a non-empty saved name is copied into its field; a deck with an empty name
                // keeps whatever text the layout gives that field.
                if (game.getDecks()[0].nombre!="") {
                    textDeck1.setText(game.getDecks()[0].nombre)
                }
                if (game.getDecks()[1].nombre!="") {
                    textDeck2.setText(game.getDecks()[1].nombre)
                }
                if (game.getDecks()[2].nombre!="") {
                    textDeck3.setText(game.getDecks()[2].nombre)
                }
                // DialogClickListener3 gets the three fields and the new dialog, with textDeck1
                // placed before game in its argument order.
                b1.setOnClickListener(
                        DialogClickListener3(textDeck1,
                        game,
                        textDeck2,
                        textDeck3,
                        myDialog)
                )
                // The second button gets DismissDialogClickListener with 23, a value passed to
                // that class rather than an action of this one.
                b2.setOnClickListener(
                        DismissDialogClickListener(
                        myDialog,
                        23
                )
                )
                // As in the pickers, the child dialog is shown before the current one is
                // dismissed.
                myDialog.show()
                dialog.dismiss()
            }
        }
    }
}
