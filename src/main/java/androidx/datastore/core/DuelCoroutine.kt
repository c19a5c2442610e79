/*
 * Runs one of four suspendable tasks for a card-duel screen, chosen by the variant number that
 * each constructor fixes: forwarding to another suspend block, starting a duel once a shared load
 * flag reads 1, showing or hiding named groups of views, and a once-a-second zone check. The start
 * task resets stage state, launches the game tick tasks, and replaces any DuelTimerTask with a
 * fresh one whose launched tasks include this class's zone check. That check loops only while its
 * timer's attached flag is true, so clearing the flag on an old timer ends its loop. Child tasks
 * are launched in new standalone CoroutineScope instances rather than in the caller's scope.
 */
package androidx.datastore.core

import android.net.Uri
import android.view.View
import com.brivolor.maallasia.AdSetupCoroutine
import com.brivolor.maallasia.DuelLoop
import com.brivolor.maallasia.BrivoLor
import com.brivolor.maallasia.DuelTimerTask
import com.brivolor.maallasia.GameTickCoroutine
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

// Shared coroutine body; [variant] selects which task runs.
class DuelCoroutine private constructor(
    val variant: Int,
    val flag: Int,
    val subject: Any?,
    val target: Any?
) : suspend (Any?) -> Any? {

    /**
     * Builds the view-visibility task (variant 6): the tag is stored as subject and the BrivoLor
     * as target, and the continuation argument is not kept.
     */
    constructor(flag: Int, pro: BrivoLor, tag: String, completion: Continuation<*>?) : this(6, flag, tag, pro)

    /**
     * General form: the caller picks the variant and flag is fixed at 0, so variant 5 gets its
     * Ref.IntRef load flag as subject and its BrivoLor as target.
     */
    constructor(subject: Any?, target: Any?, completion: Continuation<*>?, variant: Int) : this(variant, 0, subject, target)

    /**
     * Same as the general form with no subject; variant 7 is built this way with the DuelTimerTask
     * as target.
     */
    constructor(target: Any?, completion: Continuation<*>?, variant: Int) : this(variant, 0, null, target)

    /**
     * Wraps a suspend block and its argument as variant 2, so invoking this object later runs that
     * block with that argument.
     */
    constructor(block: suspend (Any?) -> Any?, argument: Any?, completion: Continuation<*>?) : this(2, 0, argument, block)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?): Any? {
        when (variant) {
            2 -> {
                return (target as suspend (Any?) -> Any?).invoke(subject)
            }
            5 -> {
                // The flag is a shared Ref.IntRef, so another task can change it while this one
                // sleeps. Each check below waits 700 ms only while it still reads 0, for at most
                // 2.1 s. Example: if it becomes 1 at 900 ms, the first two waits end at 1400 ms,
                // the third is skipped and setup runs. Any value other than 1 at the end skips
                // setup entirely.
                val loadState = subject as Ref.IntRef
                val pro = target as BrivoLor
                if (loadState.element == 0) {
                    delay(700L)
                }
                if (loadState.element == 0) {
                    delay(700L)
                }
                if (loadState.element == 0) {
                    delay(700L)
                }
                if (loadState.element == 1) {
                    val gameLoopThread = pro.bannerHelper!!.gameLoopThread
                    val game = gameLoopThread.game
                    // Board size is read again from the screen on every start, so a rotation since
                    // the last duel is picked up.
                    game.boardWidth = game.getScreenWidth(game)
                    game.boardHeight2 = game.getScreenHeight(game)

                    // Vertical sets difficulty and cardScale to 0 and horizontal sets both to 1,
                    // and either choice is saved through saveGame(0). Any other orientation string
                    // leaves both values as they were.
                    if (BrivoLor.getScreenOrientation(game) == "vertical") {
                        game.difficulty = 0
                        game.cardScale = 0
                        game.saveGame(0)
                    } else if (BrivoLor.getScreenOrientation(game) == "horizontal") {
                        game.difficulty = 1
                        game.cardScale = 1
                        game.saveGame(0)
                    }

                    // All twelve stage results and ready flags are cleared before the tick tasks
                    // below are launched, so those tasks start from a clean state and not from the
                    // previous duel's.
                    game.stageResult0 = null
                    game.stageResult1 = null
                    game.stageResult2 = null
                    game.stageResult3 = null
                    game.stageResult4 = null
                    game.stageResult5 = null
                    game.stageResult6 = null
                    game.stageResult7 = null
                    game.stageResult8 = null
                    game.stageResult9 = null
                    game.stageResult10 = null
                    game.stageResult11 = null

                    gameLoopThread.readyStage0 = 0
                    gameLoopThread.readyStage1 = 0
                    gameLoopThread.readyStage2 = 0
                    gameLoopThread.readyStage3 = 0
                    gameLoopThread.readyStage4Vertical = 0
                    gameLoopThread.readyStage4Horizontal = 0
                    gameLoopThread.readyStage5 = 0
                    gameLoopThread.readyStage6 = 0
                    gameLoopThread.readyStage7 = 0
                    gameLoopThread.readyStage8 = 0
                    gameLoopThread.readyStage9 = 0
                    gameLoopThread.readyStage10 = 0

                    // Tick tasks 15 to 18, 21 to 23 and 12 to 14 always start. Exactly one of 19
                    // or 20 also starts when difficulty is 0 or 1, and neither starts for any
                    // other value.
                    CoroutineScope(Dispatchers.Default).launch(block = GameTickCoroutine(gameLoopThread, null, 15))
                    CoroutineScope(Dispatchers.Default).launch(block = GameTickCoroutine(gameLoopThread, null, 16))
                    CoroutineScope(Dispatchers.Default).launch(block = GameTickCoroutine(gameLoopThread, null, 17))
                    CoroutineScope(Dispatchers.Default).launch(block = GameTickCoroutine(gameLoopThread, null, 18))
                    if (game.difficulty == 0) {
                        CoroutineScope(Dispatchers.Default).launch(block = GameTickCoroutine(gameLoopThread, null, 19))
                    }
                    if (game.difficulty == 1) {
                        CoroutineScope(Dispatchers.Default).launch(block = GameTickCoroutine(gameLoopThread, null, 20))
                    }
                    CoroutineScope(Dispatchers.Default).launch(block = GameTickCoroutine(gameLoopThread, null, 21))
                    CoroutineScope(Dispatchers.Default).launch(block = GameTickCoroutine(gameLoopThread, null, 22))
                    CoroutineScope(Dispatchers.Default).launch(block = GameTickCoroutine(gameLoopThread, null, 23))
                    CoroutineScope(Dispatchers.Default).launch(block = GameTickCoroutine(gameLoopThread, null, 12))
                    CoroutineScope(Dispatchers.Default).launch(block = GameTickCoroutine(gameLoopThread, null, 13))
                    CoroutineScope(Dispatchers.Default).launch(block = GameTickCoroutine(gameLoopThread, null, 14))

                    // Detaches the old timer by clearing its three flags and dropping the
                    // reference. Its zone-check loop, which tests attached, then stops after its
                    // current pass.
                    if (pro.duelTimer != null) {
                        println("Duti Timer - Detener 0")
                        val duti = pro.duelTimer!!
                        duti.hasStarted = false
                        duti.attached = false
                        duti.ready = false
                        println("Duti Timer - Detener 1")
                        pro.duelTimer = null
                    }
                    // Always true at this point, since the block above leaves duelTimer null, so
                    // every start creates a new timer.
                    if (pro.duelTimer == null) {
                        pro.duelTimer = DuelTimerTask(pro)
                        println("Duti Timer - Iniciar 0")
                        val duti = pro.duelTimer!!
                        // All of the new timer's tasks share the one DuelTimerTask. Tasks 9, 10,
                        // 15 and 16 run on the Main dispatcher, which is the one Android allows to
                        // touch views, and the rest run on Default.
                        CoroutineScope(Dispatchers.Default).launch(block = DuelLoop(duti, null, 1))
                        CoroutineScope(Dispatchers.Default).launch(block = DuelLoop(duti, null, 0))
                        CoroutineScope(Dispatchers.Default).launch(block = DuelLoop(duti, null, 7))
                        CoroutineScope(Dispatchers.Default).launch(block = DuelLoop(duti, null, 8))
                        CoroutineScope(Dispatchers.Default).launch(block = DuelLoop(duti, null, 3))
                        CoroutineScope(Dispatchers.Default).launch(block = DuelCoroutine(duti, null, 7) as suspend CoroutineScope.() -> Unit)
                        CoroutineScope(Dispatchers.Default).launch(block = DuelLoop(duti, null, 5))
                        CoroutineScope(Dispatchers.Default).launch(block = DuelLoop(duti, null, 6))
                        CoroutineScope(Dispatchers.Main).launch(block = DuelLoop(duti, null, 9))
                        CoroutineScope(Dispatchers.Default).launch(block = AdSetupCoroutine(duti, null, 3))
                        CoroutineScope(Dispatchers.Main).launch(block = DuelLoop(duti, null, 10))
                        CoroutineScope(Dispatchers.Default).launch(block = DuelLoop(duti, null, 11))
                        CoroutineScope(Dispatchers.Default).launch(block = DuelLoop(duti, null, 12))
                        CoroutineScope(Dispatchers.Default).launch(block = DuelLoop(duti, null, 14))
                        CoroutineScope(Dispatchers.Main).launch(block = DuelLoop(duti, null, 15))
                        CoroutineScope(Dispatchers.Main).launch(block = DuelLoop(duti, null, 16))
                        println("Duti Timer - Iniciar 1")
                    }
                }
                return Unit
            }
            6 -> {
                // flag 1 hides, flag 0 shows the views of the group named by tag
                val tag = subject as String
                val pro = target as BrivoLor
                // Hiding uses safe calls for the poster and extra views, but showing dereferences
                // all nine views with !!, so it needs every one of them to be non-null.
                if (flag == 1 && tag == "sele4") {
                    pro.actionButton!!.visibility = View.GONE
                    pro.selectionButton1!!.visibility = View.GONE
                    pro.selectionButton2!!.visibility = View.GONE
                    pro.selectionButton3!!.visibility = View.GONE
                    pro.selectionButton4!!.visibility = View.GONE
                    pro.rightPosterView?.visibility = View.GONE
                    pro.rightPosterButton?.visibility = View.GONE
                    pro.selectionExtra1?.visibility = View.GONE
                    pro.selectionExtra2?.visibility = View.GONE
                } else if (flag == 0 && tag == "sele4") {
                    pro.actionButton!!.visibility = View.VISIBLE
                    pro.selectionButton1!!.visibility = View.VISIBLE
                    pro.selectionButton2!!.visibility = View.VISIBLE
                    pro.selectionButton3!!.visibility = View.VISIBLE
                    pro.selectionButton4!!.visibility = View.VISIBLE
                    pro.rightPosterView!!.visibility = View.VISIBLE
                    pro.rightPosterButton!!.visibility = View.VISIBLE
                    pro.selectionExtra1!!.visibility = View.VISIBLE
                    pro.selectionExtra2!!.visibility = View.VISIBLE
                }

                // The poster is hidden only when it exists and is visible. Showing it needs
                // posterView to be non-null.
                if (flag == 1 && tag == "cartel") {
                    val poster = pro.posterView
                    if (poster != null && poster.visibility == View.VISIBLE) {
                        pro.posterView!!.visibility = View.GONE
                    }
                } else if (flag == 0 && tag == "cartel") {
                    pro.posterView!!.visibility = View.VISIBLE
                }

                // In duelMode 4 the right poster and its button are left unchanged by both hide
                // and show.
                if (flag == 1 && tag == "carteld") {
                    if (pro.duelMode != 4) {
                        pro.rightPosterView!!.visibility = View.GONE
                        pro.rightPosterButton!!.visibility = View.GONE
                    }
                } else if (flag == 0 && tag == "carteld" && pro.duelMode != 4) {
                    pro.rightPosterView!!.visibility = View.VISIBLE
                    pro.rightPosterButton!!.visibility = View.VISIBLE
                }

                // Hiding in duelMode 4 leaves the arrow text and the three detail controls as they
                // are. Showing restores every detail view in any mode and also resets the arrow
                // text.
                if (flag == 1 && tag == "detallecarta") {
                    pro.rightPosterView!!.visibility = View.GONE
                    pro.rightPosterButton!!.visibility = View.GONE
                    pro.detailToggleView!!.visibility = View.GONE
                    pro.getDetailContainer().visibility = View.GONE
                    if (pro.duelMode != 4) {
                        pro.detailArrowText!!.visibility = View.GONE
                        pro.detailControl2!!.visibility = View.GONE
                        pro.detailControl3!!.visibility = View.GONE
                        pro.detailControl1!!.visibility = View.GONE
                    }
                } else if (flag == 0 && tag == "detallecarta") {
                    pro.getDetailContainer().visibility = View.VISIBLE
                    pro.rightPosterView!!.visibility = View.VISIBLE
                    pro.rightPosterButton!!.visibility = View.VISIBLE
                    pro.detailToggleView!!.visibility = View.VISIBLE
                    pro.detailArrowText!!.visibility = View.VISIBLE
                    pro.detailControl2!!.visibility = View.VISIBLE
                    pro.detailControl3!!.visibility = View.VISIBLE
                    pro.detailControl1!!.visibility = View.VISIBLE
                    pro.detailArrowText!!.text = "\u00af"
                }

                if (flag == 1 && tag == "web") {
                    val webView = pro.webView
                    // Web views change only when the view and all three controls exist; if any is
                    // null the whole group is left alone.
                    if (webView != null && pro.webControl1 != null && pro.webControl2 != null && pro.webControl3 != null) {
                        webView.visibility = View.GONE
                        pro.webControl1!!.visibility = View.GONE
                        pro.webControl2!!.visibility = View.GONE
                        pro.webControl3!!.visibility = View.GONE
                    }
                } else if (flag == 0 && tag == "web") {
                    val webView = pro.webView
                    if (webView != null && pro.webControl1 != null && pro.webControl2 != null && pro.webControl3 != null) {
                        webView.visibility = View.VISIBLE
                        pro.webControl1!!.visibility = View.VISIBLE
                        pro.webControl2!!.visibility = View.VISIBLE
                        pro.webControl3!!.visibility = View.VISIBLE
                    }
                }
                return Unit
            }
            7 -> {
                // Once a second, checks both players' zones for the Gearfried effect while the timer runs
                val duti = target as DuelTimerTask
                // The one-second delay comes first, so after attached turns false the loop still
                // finishes the pass it is in before stopping. The activity is read again each time
                // it is cast, so the value it holds at that moment is used.
                while (duti.attached) {
                    delay(1000L)
                    val current = duti.activity as BrivoLor
                    // DuelLoop task 4 starts only when all four animation locks are 0, the deck
                    // count is exactly 60, both life totals are positive, the turn state is 0, the
                    // first player card name is not empty, and none of the end flags is set. join
                    // makes this loop wait until that task is done before the zone scans run.
                    if (current.animationLock1 == 0 && current.animationLock2 == 0 && current.animationLock3 == 0 &&
                        current.animationLock4 == 0 && current.deckCardCount == 60 && current.opponentLifePoints > 0 &&
                        current.playerLifePoints > 0 && current.getTurnState() == 0 &&
                        current.getPlayerCardNames()[0] != "" && current.gameOver == 0 &&
                        current.surrendered == 0 && current.timedOut == 0
                    ) {
                        CoroutineScope(Dispatchers.Default).launch(block = DuelLoop(duti, null, 4)).join()
                    }

                    val game = duti.activity as BrivoLor
                    // In duelMode 4 the counter cycles through six values, 0 to 5. Example: 5
                    // wraps to 0 and 3 becomes 4.
                    if (game.duelMode == 4) {
                        if (game.autoPlayCounter < 5) {
                            game.autoPlayCounter++
                        } else {
                            game.autoPlayCounter = 0
                        }
                    }
                    // Scans the five player zones. A zone qualifies only when its state is 0, its
                    // card index is below 60, the named card matches catalog entry 519, and all
                    // animation locks are 0. The owner value picks which name list is used and is
                    // passed on to resolveCardEffect: owner 1 looks in the opponent names and
                    // passes 1, and owner 0 looks in the player names and passes 0.
                    for (i in 0 until 5) {
                        try {
                            if (game.getPlayerZoneState()[i] == 0) {
                                if (game.getPlayerZoneCards()[i] < 60 && game.getPlayerZoneOwners()[i] == 1 &&
                                    game.getOpponentCardNames()[game.getPlayerZoneCards()[i]] != null &&
                                    game.getOpponentCardNames()[game.getPlayerZoneCards()[i]] != "" &&
                                    game.getOpponentCardNames()[game.getPlayerZoneCards()[i]] == game.getCardCatalog()[519] &&
                                    game.animationLock1 == 0 && game.animationLock2 == 0 &&
                                    game.animationLock3 == 0 && game.animationLock4 == 0
                                ) {
                                    game.resolveCardEffect(game.getPlayerZoneCards()[i], 1)
                                }
                                if (game.getPlayerZoneCards()[i] < 60 && game.getPlayerZoneOwners()[i] == 0 &&
                                    game.getPlayerCardNames()[game.getPlayerZoneCards()[i]] != null &&
                                    game.getPlayerCardNames()[game.getPlayerZoneCards()[i]] != "" &&
                                    game.getPlayerCardNames()[game.getPlayerZoneCards()[i]] == game.getCardCatalog()[519] &&
                                    game.animationLock1 == 0 && game.animationLock2 == 0 &&
                                    game.animationLock3 == 0 && game.animationLock4 == 0
                                ) {
                                    game.resolveCardEffect(game.getPlayerZoneCards()[i], 0)
                                }
                            }
                        } catch (e: Exception) {
                            println("error caballeroGearfriedEfectomio(): " + e.message)
                            break
                        }
                    }

                    val duel = duti.activity as BrivoLor
                    // The opponent zones are scanned only when opponentCheckDisabled is 0. Here
                    // the mapping is the other way round: owner 1 reads the player names and
                    // passes 0, and owner 0 reads the opponent names and passes 1.
                    if (duel.opponentCheckDisabled == 0) {
                        for (i in 0 until 5) {
                            try {
                                if (duel.getOpponentZoneState()[i] == 0) {
                                    if (duel.getOpponentZoneCards()[i] < 60 && duel.getOpponentZoneOwners()[i] == 1 &&
                                        duel.getPlayerCardNames()[duel.getOpponentZoneCards()[i]] != null &&
                                        duel.getPlayerCardNames()[duel.getOpponentZoneCards()[i]] != "" &&
                                        duel.getPlayerCardNames()[duel.getOpponentZoneCards()[i]] == duel.getCardCatalog()[519] &&
                                        duel.animationLock1 == 0 && duel.animationLock2 == 0 &&
                                        duel.animationLock3 == 0 && duel.animationLock4 == 0
                                    ) {
                                        duel.resolveCardEffect(duel.getOpponentZoneCards()[i], 0)
                                    }
                                    if (duel.getOpponentZoneCards()[i] < 60 && duel.getOpponentZoneOwners()[i] == 0 &&
                                        duel.getOpponentCardNames()[duel.getOpponentZoneCards()[i]] != null &&
                                        duel.getOpponentCardNames()[duel.getOpponentZoneCards()[i]] != "" &&
                                        duel.getOpponentCardNames()[duel.getOpponentZoneCards()[i]] == duel.getCardCatalog()[519] &&
                                        duel.animationLock1 == 0 && duel.animationLock2 == 0 &&
                                        duel.animationLock3 == 0 && duel.animationLock4 == 0
                                    ) {
                                        duel.resolveCardEffect(duel.getOpponentZoneCards()[i], 1)
                                    }
                                }
                            } catch (e: Exception) {
                                println("error caballeroGearfriedEfectoopo(): " + e.message)
                                break
                            }
                        }
                    }
                }
                return Unit
            }
            else -> throw IllegalArgumentException("b: variant $variant (the library variants are in bLibrary.kt)")
        }
    }
}
