/*
 * Dispatches one numbered UI task against a BrivoLor screen: run() switches on the fixed caseIndex
 * and then forwards to a method of duel, builds scaled card bitmaps and hands them on by file
 * name, updates labels and restarts named background tasks, shows localized dialogs, toasts and
 * messages, or rebuilds views. All state it reads or changes lives on the duel object; the class
 * keeps only the index and that reference, so running a different case needs a new instance. Case
 * 19 hands off to layoutBoard, which detaches views from their parents before re-adding them at
 * screen-relative sizes and ConstraintSet positions. Case 23 hands off to styleLabels, which
 * sizes, labels, shows and places the option buttons from duel's selection state. Nearly every
 * case touches views, so run() belongs on the thread that owns duel's views.
 */
package com.brivolor.maallasia

import android.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.sqlite.db.GameHelpers
import java.io.IOException
import ovh.karewan.knhttp.common.RequestConfig
import ovh.karewan.knhttp.common.KnRequest

/**
 * Runs one of the UI tasks of [BrivoLor], chosen by [caseIndex].
 */
class BrivoLorCoroutine(private val caseIndex: Int, private val duel: BrivoLor) {

    /**
     * The branch is picked by caseIndex, and the when has no else, so an index outside 0..29 does
     * nothing. Several indices share a body (0 and 1, 3 and 4, 20 and 21, 26 and 27), so either
     * value of a pair gives the same result. Exceptions are caught only in cases 2, 12 and 13 and
     * in parts of layoutBoard. Everywhere else a null behind a !! or a failing call on duel
     * propagates to the caller of run().
     */
    fun run() {
        when (caseIndex) {
            // Indices 0 and 1 both forward to duel.syncDiamonds() with no guard or try, so
            // anything it throws reaches the caller.
            0 -> duel.syncDiamonds()
            1 -> duel.syncDiamonds()
            // Only a non-empty userEmail leads to the call, and timer is reached with ?., so a
            // null timer skips it without notice. An IOException is printed to the stack trace and
            // the case ends. Other exception types are not caught here.
            2 -> if (duel.userEmail != "") {
                try {
                    duel.timer?.submitAction("gusuario", "", "")
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            // createProfileDialog() is called anew on each run, and the dialog it returns is shown
            // at once. Indices 3 and 4 behave the same.
            3 -> duel.createProfileDialog().show()
            4 -> duel.createProfileDialog().show()
            // Five deck images are built, each scaled to a fifth of screenWidth and a fifth of
            // screenHeight by integer division. A 1080 by 1920 screen gives 216 by 384 pixels, and
            // a width of 1083 still gives 216. Passing false for the filter flag asks
            // createScaledBitmap for unfiltered scaling. Each file is checked and handled on its
            // own, so files whose GameHelpers.C check is true are skipped while the rest are still
            // built. GameHelpers.e is given the drawable id and duel, and its result is the bitmap
            // that gets scaled.
            5 -> {
                // Scaled card images are only created when not stored yet
                if (!GameHelpers.C(duel, "deck_shuf1.png")) run { val bitmap: android.graphics.Bitmap = android.graphics.Bitmap.createScaledBitmap(GameHelpers.e(R.drawable.deck_shuf1, duel), duel.screenWidth / 5, duel.screenHeight / 5, false); duel.playerView.saveBitmap("deck_shuf1.png", bitmap) }
                if (!GameHelpers.C(duel, "deck_shuf2.png")) run { val bitmap: android.graphics.Bitmap = android.graphics.Bitmap.createScaledBitmap(GameHelpers.e(R.drawable.deck_shuf2, duel), duel.screenWidth / 5, duel.screenHeight / 5, false); duel.playerView.saveBitmap("deck_shuf2.png", bitmap) }
                if (!GameHelpers.C(duel, "deck_shuf3.png")) run { val bitmap: android.graphics.Bitmap = android.graphics.Bitmap.createScaledBitmap(GameHelpers.e(R.drawable.deck_shuf3, duel), duel.screenWidth / 5, duel.screenHeight / 5, false); duel.playerView.saveBitmap("deck_shuf3.png", bitmap) }
                if (!GameHelpers.C(duel, "deck_shuf4.png")) run { val bitmap: android.graphics.Bitmap = android.graphics.Bitmap.createScaledBitmap(GameHelpers.e(R.drawable.deck_shuf4, duel), duel.screenWidth / 5, duel.screenHeight / 5, false); duel.playerView.saveBitmap("deck_shuf4.png", bitmap) }
                if (!GameHelpers.C(duel, "deck_shuf5.png")) run { val bitmap: android.graphics.Bitmap = android.graphics.Bitmap.createScaledBitmap(GameHelpers.e(R.drawable.deck_shuf5, duel), duel.screenWidth / 5, duel.screenHeight / 5, false); duel.playerView.saveBitmap("deck_shuf5.png", bitmap) }
            }
            // Case 6 uses the same per-file pattern as case 5 for the fourteen images mo1 to mo14,
            // at the same fifth-of-screen size, so a 1080 by 1920 screen again yields 216 by 384.
            // The scaled bitmap goes to GameHelpers.x twice, together with duel and the file name.
            // A name whose check passes is skipped without any bitmap being decoded or scaled.
            6 -> {
                // Cases 6 and 7 hand the scaled images to GameHelpers.x, while case 5 saves through
                // playerView.
                if (!GameHelpers.C(duel, "mo1.png")) run { val bitmap: android.graphics.Bitmap = android.graphics.Bitmap.createScaledBitmap(GameHelpers.e(R.drawable.mo1, duel), duel.screenWidth / 5, duel.screenHeight / 5, false); GameHelpers.x(duel, bitmap, "mo1.png", bitmap) }
                if (!GameHelpers.C(duel, "mo2.png")) run { val bitmap: android.graphics.Bitmap = android.graphics.Bitmap.createScaledBitmap(GameHelpers.e(R.drawable.mo2, duel), duel.screenWidth / 5, duel.screenHeight / 5, false); GameHelpers.x(duel, bitmap, "mo2.png", bitmap) }
                if (!GameHelpers.C(duel, "mo3.png")) run { val bitmap: android.graphics.Bitmap = android.graphics.Bitmap.createScaledBitmap(GameHelpers.e(R.drawable.mo3, duel), duel.screenWidth / 5, duel.screenHeight / 5, false); GameHelpers.x(duel, bitmap, "mo3.png", bitmap) }
                if (!GameHelpers.C(duel, "mo4.png")) run { val bitmap: android.graphics.Bitmap = android.graphics.Bitmap.createScaledBitmap(GameHelpers.e(R.drawable.mo4, duel), duel.screenWidth / 5, duel.screenHeight / 5, false); GameHelpers.x(duel, bitmap, "mo4.png", bitmap) }
                if (!GameHelpers.C(duel, "mo5.png")) run { val bitmap: android.graphics.Bitmap = android.graphics.Bitmap.createScaledBitmap(GameHelpers.e(R.drawable.mo5, duel), duel.screenWidth / 5, duel.screenHeight / 5, false); GameHelpers.x(duel, bitmap, "mo5.png", bitmap) }
                if (!GameHelpers.C(duel, "mo6.png")) run { val bitmap: android.graphics.Bitmap = android.graphics.Bitmap.createScaledBitmap(GameHelpers.e(R.drawable.mo6, duel), duel.screenWidth / 5, duel.screenHeight / 5, false); GameHelpers.x(duel, bitmap, "mo6.png", bitmap) }
                if (!GameHelpers.C(duel, "mo7.png")) run { val bitmap: android.graphics.Bitmap = android.graphics.Bitmap.createScaledBitmap(GameHelpers.e(R.drawable.mo7, duel), duel.screenWidth / 5, duel.screenHeight / 5, false); GameHelpers.x(duel, bitmap, "mo7.png", bitmap) }
                if (!GameHelpers.C(duel, "mo8.png")) run { val bitmap: android.graphics.Bitmap = android.graphics.Bitmap.createScaledBitmap(GameHelpers.e(R.drawable.mo8, duel), duel.screenWidth / 5, duel.screenHeight / 5, false); GameHelpers.x(duel, bitmap, "mo8.png", bitmap) }
                if (!GameHelpers.C(duel, "mo9.png")) run { val bitmap: android.graphics.Bitmap = android.graphics.Bitmap.createScaledBitmap(GameHelpers.e(R.drawable.mo9, duel), duel.screenWidth / 5, duel.screenHeight / 5, false); GameHelpers.x(duel, bitmap, "mo9.png", bitmap) }
                if (!GameHelpers.C(duel, "mo10.png")) run { val bitmap: android.graphics.Bitmap = android.graphics.Bitmap.createScaledBitmap(GameHelpers.e(R.drawable.mo10, duel), duel.screenWidth / 5, duel.screenHeight / 5, false); GameHelpers.x(duel, bitmap, "mo10.png", bitmap) }
                if (!GameHelpers.C(duel, "mo11.png")) run { val bitmap: android.graphics.Bitmap = android.graphics.Bitmap.createScaledBitmap(GameHelpers.e(R.drawable.mo11, duel), duel.screenWidth / 5, duel.screenHeight / 5, false); GameHelpers.x(duel, bitmap, "mo11.png", bitmap) }
                if (!GameHelpers.C(duel, "mo12.png")) run { val bitmap: android.graphics.Bitmap = android.graphics.Bitmap.createScaledBitmap(GameHelpers.e(R.drawable.mo12, duel), duel.screenWidth / 5, duel.screenHeight / 5, false); GameHelpers.x(duel, bitmap, "mo12.png", bitmap) }
                if (!GameHelpers.C(duel, "mo13.png")) run { val bitmap: android.graphics.Bitmap = android.graphics.Bitmap.createScaledBitmap(GameHelpers.e(R.drawable.mo13, duel), duel.screenWidth / 5, duel.screenHeight / 5, false); GameHelpers.x(duel, bitmap, "mo13.png", bitmap) }
                if (!GameHelpers.C(duel, "mo14.png")) run { val bitmap: android.graphics.Bitmap = android.graphics.Bitmap.createScaledBitmap(GameHelpers.e(R.drawable.mo14, duel), duel.screenWidth / 5, duel.screenHeight / 5, false); GameHelpers.x(duel, bitmap, "mo14.png", bitmap) }
            }
            // Case 7 repeats the pattern for the thirty-one images da1 to da31. With cases 5 and 6
            // that makes fifty files, each decoded and scaled only when its own check fails. The
            // work done therefore depends on how many of the fifty checks fail.
            7 -> {
                if (!GameHelpers.C(duel, "da1.png")) run { val bitmap: android.graphics.Bitmap = android.graphics.Bitmap.createScaledBitmap(GameHelpers.e(R.drawable.da1, duel), duel.screenWidth / 5, duel.screenHeight / 5, false); GameHelpers.x(duel, bitmap, "da1.png", bitmap) }
                if (!GameHelpers.C(duel, "da2.png")) run { val bitmap: android.graphics.Bitmap = android.graphics.Bitmap.createScaledBitmap(GameHelpers.e(R.drawable.da2, duel), duel.screenWidth / 5, duel.screenHeight / 5, false); GameHelpers.x(duel, bitmap, "da2.png", bitmap) }
                if (!GameHelpers.C(duel, "da3.png")) run { val bitmap: android.graphics.Bitmap = android.graphics.Bitmap.createScaledBitmap(GameHelpers.e(R.drawable.da3, duel), duel.screenWidth / 5, duel.screenHeight / 5, false); GameHelpers.x(duel, bitmap, "da3.png", bitmap) }
                if (!GameHelpers.C(duel, "da4.png")) run { val bitmap: android.graphics.Bitmap = android.graphics.Bitmap.createScaledBitmap(GameHelpers.e(R.drawable.da4, duel), duel.screenWidth / 5, duel.screenHeight / 5, false); GameHelpers.x(duel, bitmap, "da4.png", bitmap) }
                if (!GameHelpers.C(duel, "da5.png")) run { val bitmap: android.graphics.Bitmap = android.graphics.Bitmap.createScaledBitmap(GameHelpers.e(R.drawable.da5, duel), duel.screenWidth / 5, duel.screenHeight / 5, false); GameHelpers.x(duel, bitmap, "da5.png", bitmap) }
                if (!GameHelpers.C(duel, "da6.png")) run { val bitmap: android.graphics.Bitmap = android.graphics.Bitmap.createScaledBitmap(GameHelpers.e(R.drawable.da6, duel), duel.screenWidth / 5, duel.screenHeight / 5, false); GameHelpers.x(duel, bitmap, "da6.png", bitmap) }
                if (!GameHelpers.C(duel, "da7.png")) run { val bitmap: android.graphics.Bitmap = android.graphics.Bitmap.createScaledBitmap(GameHelpers.e(R.drawable.da7, duel), duel.screenWidth / 5, duel.screenHeight / 5, false); GameHelpers.x(duel, bitmap, "da7.png", bitmap) }
                if (!GameHelpers.C(duel, "da8.png")) run { val bitmap: android.graphics.Bitmap = android.graphics.Bitmap.createScaledBitmap(GameHelpers.e(R.drawable.da8, duel), duel.screenWidth / 5, duel.screenHeight / 5, false); GameHelpers.x(duel, bitmap, "da8.png", bitmap) }
                if (!GameHelpers.C(duel, "da9.png")) run { val bitmap: android.graphics.Bitmap = android.graphics.Bitmap.createScaledBitmap(GameHelpers.e(R.drawable.da9, duel), duel.screenWidth / 5, duel.screenHeight / 5, false); GameHelpers.x(duel, bitmap, "da9.png", bitmap) }
                if (!GameHelpers.C(duel, "da10.png")) run { val bitmap: android.graphics.Bitmap = android.graphics.Bitmap.createScaledBitmap(GameHelpers.e(R.drawable.da10, duel), duel.screenWidth / 5, duel.screenHeight / 5, false); GameHelpers.x(duel, bitmap, "da10.png", bitmap) }
                if (!GameHelpers.C(duel, "da11.png")) run { val bitmap: android.graphics.Bitmap = android.graphics.Bitmap.createScaledBitmap(GameHelpers.e(R.drawable.da11, duel), duel.screenWidth / 5, duel.screenHeight / 5, false); GameHelpers.x(duel, bitmap, "da11.png", bitmap) }
                if (!GameHelpers.C(duel, "da12.png")) run { val bitmap: android.graphics.Bitmap = android.graphics.Bitmap.createScaledBitmap(GameHelpers.e(R.drawable.da12, duel), duel.screenWidth / 5, duel.screenHeight / 5, false); GameHelpers.x(duel, bitmap, "da12.png", bitmap) }
                if (!GameHelpers.C(duel, "da13.png")) run { val bitmap: android.graphics.Bitmap = android.graphics.Bitmap.createScaledBitmap(GameHelpers.e(R.drawable.da13, duel), duel.screenWidth / 5, duel.screenHeight / 5, false); GameHelpers.x(duel, bitmap, "da13.png", bitmap) }
                if (!GameHelpers.C(duel, "da14.png")) run { val bitmap: android.graphics.Bitmap = android.graphics.Bitmap.createScaledBitmap(GameHelpers.e(R.drawable.da14, duel), duel.screenWidth / 5, duel.screenHeight / 5, false); GameHelpers.x(duel, bitmap, "da14.png", bitmap) }
                if (!GameHelpers.C(duel, "da15.png")) run { val bitmap: android.graphics.Bitmap = android.graphics.Bitmap.createScaledBitmap(GameHelpers.e(R.drawable.da15, duel), duel.screenWidth / 5, duel.screenHeight / 5, false); GameHelpers.x(duel, bitmap, "da15.png", bitmap) }
                if (!GameHelpers.C(duel, "da16.png")) run { val bitmap: android.graphics.Bitmap = android.graphics.Bitmap.createScaledBitmap(GameHelpers.e(R.drawable.da16, duel), duel.screenWidth / 5, duel.screenHeight / 5, false); GameHelpers.x(duel, bitmap, "da16.png", bitmap) }
                if (!GameHelpers.C(duel, "da17.png")) run { val bitmap: android.graphics.Bitmap = android.graphics.Bitmap.createScaledBitmap(GameHelpers.e(R.drawable.da17, duel), duel.screenWidth / 5, duel.screenHeight / 5, false); GameHelpers.x(duel, bitmap, "da17.png", bitmap) }
                if (!GameHelpers.C(duel, "da18.png")) run { val bitmap: android.graphics.Bitmap = android.graphics.Bitmap.createScaledBitmap(GameHelpers.e(R.drawable.da18, duel), duel.screenWidth / 5, duel.screenHeight / 5, false); GameHelpers.x(duel, bitmap, "da18.png", bitmap) }
                if (!GameHelpers.C(duel, "da19.png")) run { val bitmap: android.graphics.Bitmap = android.graphics.Bitmap.createScaledBitmap(GameHelpers.e(R.drawable.da19, duel), duel.screenWidth / 5, duel.screenHeight / 5, false); GameHelpers.x(duel, bitmap, "da19.png", bitmap) }
                if (!GameHelpers.C(duel, "da20.png")) run { val bitmap: android.graphics.Bitmap = android.graphics.Bitmap.createScaledBitmap(GameHelpers.e(R.drawable.da20, duel), duel.screenWidth / 5, duel.screenHeight / 5, false); GameHelpers.x(duel, bitmap, "da20.png", bitmap) }
                if (!GameHelpers.C(duel, "da21.png")) run { val bitmap: android.graphics.Bitmap = android.graphics.Bitmap.createScaledBitmap(GameHelpers.e(R.drawable.da21, duel), duel.screenWidth / 5, duel.screenHeight / 5, false); GameHelpers.x(duel, bitmap, "da21.png", bitmap) }
                if (!GameHelpers.C(duel, "da22.png")) run { val bitmap: android.graphics.Bitmap = android.graphics.Bitmap.createScaledBitmap(GameHelpers.e(R.drawable.da22, duel), duel.screenWidth / 5, duel.screenHeight / 5, false); GameHelpers.x(duel, bitmap, "da22.png", bitmap) }
                if (!GameHelpers.C(duel, "da23.png")) run { val bitmap: android.graphics.Bitmap = android.graphics.Bitmap.createScaledBitmap(GameHelpers.e(R.drawable.da23, duel), duel.screenWidth / 5, duel.screenHeight / 5, false); GameHelpers.x(duel, bitmap, "da23.png", bitmap) }
                if (!GameHelpers.C(duel, "da24.png")) run { val bitmap: android.graphics.Bitmap = android.graphics.Bitmap.createScaledBitmap(GameHelpers.e(R.drawable.da24, duel), duel.screenWidth / 5, duel.screenHeight / 5, false); GameHelpers.x(duel, bitmap, "da24.png", bitmap) }
                if (!GameHelpers.C(duel, "da25.png")) run { val bitmap: android.graphics.Bitmap = android.graphics.Bitmap.createScaledBitmap(GameHelpers.e(R.drawable.da25, duel), duel.screenWidth / 5, duel.screenHeight / 5, false); GameHelpers.x(duel, bitmap, "da25.png", bitmap) }
                if (!GameHelpers.C(duel, "da26.png")) run { val bitmap: android.graphics.Bitmap = android.graphics.Bitmap.createScaledBitmap(GameHelpers.e(R.drawable.da26, duel), duel.screenWidth / 5, duel.screenHeight / 5, false); GameHelpers.x(duel, bitmap, "da26.png", bitmap) }
                if (!GameHelpers.C(duel, "da27.png")) run { val bitmap: android.graphics.Bitmap = android.graphics.Bitmap.createScaledBitmap(GameHelpers.e(R.drawable.da27, duel), duel.screenWidth / 5, duel.screenHeight / 5, false); GameHelpers.x(duel, bitmap, "da27.png", bitmap) }
                if (!GameHelpers.C(duel, "da28.png")) run { val bitmap: android.graphics.Bitmap = android.graphics.Bitmap.createScaledBitmap(GameHelpers.e(R.drawable.da28, duel), duel.screenWidth / 5, duel.screenHeight / 5, false); GameHelpers.x(duel, bitmap, "da28.png", bitmap) }
                if (!GameHelpers.C(duel, "da29.png")) run { val bitmap: android.graphics.Bitmap = android.graphics.Bitmap.createScaledBitmap(GameHelpers.e(R.drawable.da29, duel), duel.screenWidth / 5, duel.screenHeight / 5, false); GameHelpers.x(duel, bitmap, "da29.png", bitmap) }
                if (!GameHelpers.C(duel, "da30.png")) run { val bitmap: android.graphics.Bitmap = android.graphics.Bitmap.createScaledBitmap(GameHelpers.e(R.drawable.da30, duel), duel.screenWidth / 5, duel.screenHeight / 5, false); GameHelpers.x(duel, bitmap, "da30.png", bitmap) }
                if (!GameHelpers.C(duel, "da31.png")) run { val bitmap: android.graphics.Bitmap = android.graphics.Bitmap.createScaledBitmap(GameHelpers.e(R.drawable.da31, duel), duel.screenWidth / 5, duel.screenHeight / 5, false); GameHelpers.x(duel, bitmap, "da31.png", bitmap) }
            }
            8 -> {
                // Case 8 throws if titleView is null, before any text is set. The title receives
                // cardName first, and only then is background task 0 started with the name
                // carteld, so the task starts with the text already in place.
                val n6 = duel.titleView!!
                n6.text = duel.cardName
                duel.startBackgroundTask(0, "carteld")
            }
            9 -> {
                // Both branches put cardText into infoLabel and set baseY to 8, and only the first
                // branch can lower it to 4. That happens only when pendingAction is 0,
                // primaryCounter and threshold are both positive, screenMode is 4 and attackLabels
                // is 2. Example: pendingAction 0, primaryCounter 3, threshold 1, screenMode 4 and
                // attackLabels 2 give baseY 4. The same values with screenMode 1 take the else
                // branch and keep 8.
                if ((duel.pendingAction == 0) && ((duel.primaryCounter > 0) && (duel.threshold > 0) && (duel.screenMode==4))) {
                    val m6 = duel.infoLabel!!
                    m6.text = duel.cardText
                    duel.baseY = 8
                    if (duel.attackLabels == 2) {
                        duel.baseY = 4
                    }
                } else {
                    val m6 = duel.infoLabel!!
                    m6.text = duel.cardText
                    duel.baseY = 8
                }

                // This runs after either branch, so the cartel task always starts with the new
                // text and baseY already set.
                duel.startBackgroundTask(0, "cartel")
            }
            10 -> {

                    // The deck being edited (chainCount) is loaded again from the recovered
                    // decks, then the trunk is saved (every owned copy, the deck's with them).
                    duel.cargardeck(duel.chainCount)
                    duel.grabar(3)

                // translate is asked for the word Español, and its answer picks the toast: Español
                // gives the Spanish text, Portugues gives the Portuguese one, and any other answer
                // gives the English one. The toast appears only after cargardeck and grabar have
                // returned. If either of them throws, no toast is shown and the exception leaves
                // run().
                if (duel.translate("Español") == "Español") {
                    Toast.makeText(duel, "Datos de la nube recuperados !", Toast.LENGTH_LONG).show()
                } else if (duel.translate("Español") == "Portugues") {
                    Toast.makeText(duel, "Dados da nuvem recuperada !", Toast.LENGTH_LONG).show()
                }else {
                    Toast.makeText(duel, "Cloud data recovered !", Toast.LENGTH_LONG).show()
                }
            }
            // Case 11 asks, in a two-button dialog built from the cartelesvarios_2_opciones
            // layout, whether to grant access to the precise location. The Spanish branch and the
            // other-language branch build the same dialog but hand different codes to the click
            // listeners. A change made in one branch therefore does not carry over to the other.
            11 -> if (duel.translate("Español") == "Español") {
                val dialog: AlertDialog = android.app.AlertDialog.Builder(duel).create()
                // The dialog is created first and passed to GameHelpers.f, and the view it returns
                // is searched for button1, button2 and textView. Each lookup ends in !!, so a
                // layout missing one of these ids throws before the dialog is shown.
                val dialogView: View = GameHelpers.f(duel, R.layout.cartelesvarios_2_opciones, null, dialog)


                val button: Button = dialogView.findViewById<Button>(R.id.button1)!!
                val button1: Button = dialogView.findViewById<Button>(R.id.button2)!!



                val view4: TextView = dialogView.findViewById<TextView>(R.id.textView)!!
                view4.setText("Quieres dar los permisos para acceder a tu ubicacion precisa ?")
                button.setText("Dar permiso a App")
                button1.setText("No")
                // The grant button gets DuelDialogClickListener with duel, the dialog and code 4,
                // and the refuse button gets DismissDialogClickListener with code 25. The other
                // branch passes 3 and 24 instead.
                button.setOnClickListener(DuelDialogClickListener(duel, dialog, 4 ))
                button1.setOnClickListener(DismissDialogClickListener(dialog, 25))
                // show() comes after every text and listener is set, so the dialog first appears
                // fully filled in.
                dialog.show()
            } else {
               val dialog: AlertDialog = android.app.AlertDialog.Builder(duel).create()
                val dialogView: View = GameHelpers.f(duel, R.layout.cartelesvarios_2_opciones, null, dialog)


                val button: Button = dialogView.findViewById<Button>(R.id.button1)!!
                val button1: Button = dialogView.findViewById<Button>(R.id.button2)!!
                val view4: TextView = dialogView.findViewById<TextView>(R.id.textView)!!

                // Inside the non-Spanish branch, the same check picks Portuguese texts, or English
                // texts for any other answer.
                if (duel.translate("Español") == "Portugues") {
                    view4.setText("Você quer dar permissões para acessar sua localização precisa ?")
                    button.setText("Dê permissão ao aplicativo")
                    button1.setText("Não")
                } else {
                    view4.setText("Do you want to give permissions to access your precise location ?")
                    button.setText("Give permission to App")
                    button1.setText("No")
                }


                    button.setOnClickListener(DuelDialogClickListener(duel, dialog, 3))
                    button1.setOnClickListener(DismissDialogClickListener(dialog, 24))
                dialog.show()
            }
            // Case 12 empties the board, button row, bottom, center and hand containers and takes
            // titleView out of scrollView. All six calls share one try, so the first call that
            // throws stops the rest. A null scrollView makes the !! throw after boardLayout and
            // buttonRow are cleared but before the last three panels are touched. The other
            // containers are reached with ?. and are skipped when null.
            12 -> try {
                duel.boardLayout?.removeAllViews()
                duel.buttonRow?.removeAllViews()
                duel.scrollView!!.removeView(duel.titleView)
                duel.bottomPanel?.removeAllViews()
                duel.centerPanel?.removeAllViews()
                duel.handLayout?.removeAllViews()
            } catch (e: Exception) {
                // A label and the caught exception go to GameHelpers.n, and the string it returns
                // is printed. Nothing is rethrown, so run() returns normally.
                var s = GameHelpers.n("Error removeAllViews de empezar(1):",e)
                println(s)
            }
            13 -> try {



                // Case 13 builds the address from ServerSettings.baseUrl() and appends
                // duel.maxHandSize as the codeversion query parameter. For example, a maxHandSize
                // of 12 makes the URL end with ?codeversion=12.
                val url = "${ServerSettings.baseUrl()}/Apps/BrivoLor_Info.php?codeversion=" + duel.maxHandSize

                val request = KnRequest(RequestConfig(url))
                // The request wraps a RequestConfig for that URL, and its d method is given a new
                // BoardState built from 3 and duel.
                request.d(BoardState(3,duel))

            } catch (e: Exception) {
            }
            // Cases 14 to 18 pick one message by the same language check and pass it to GameHelpers.z with
            // apiClient.
            14 -> if (duel.translate("Español") == "Español") {

                // Spanish gets the cloud-access error. The language check is repeated in each of
                // these cases, so translate may be called twice before the English fallback is
                // chosen.
                GameHelpers.z(duel.apiClient,
                        "Error al acceder a la nube,verifique conexion a internet !", duel)
            } else
                if (duel.translate("Español") == "Portugues") {

                    GameHelpers.z(duel.apiClient, "Erro ao acessar a nuvem, verifique a conexão com a internet !", duel)
                } else {

                    GameHelpers.z(duel.apiClient, "Error accessing the cloud, check internet connection !", duel)
                }
            // Case 15 reports that the user name could not be saved, in the language chosen by the
            // same check.
            15 -> if (duel.translate("Español") == "Español") {

                GameHelpers.z(duel.apiClient,
                        "No se pudo guardar su usuario,verifique conexion a internet !", duel)
            } else if (duel.translate("Español") == "Portugues") {

                GameHelpers.z(duel.apiClient, "Não se pode salvar seu usuário, verificar conexão com a internet !", duel)
            } else {
                GameHelpers.z(duel.apiClient, "Could not save your username, check internet connection !", duel)
            }
            // Cases 16, 17 and 18 all ask the user to log in again and differ only in what failed
            // to load: general data, Coins or Diamonds.
            16 -> if (duel.translate("Español") == "Español") {

                GameHelpers.z(duel.apiClient,
                        "Error al recuperar Datos de la nube, inicia sesion de nuevo !", duel)
            } else if (duel.translate("Español") == "Portugues") {
                GameHelpers.z(duel.apiClient, "Erro ao recuperar dados da nuvem, inicia sessão de novo !", duel)
            } else {
                GameHelpers.z(duel.apiClient, "Error retrieving data from the cloud, log in again !", duel)
            }
            17 -> if (duel.translate("Español") == "Español") {

                GameHelpers.z(duel.apiClient,
                        "Error al recuperar Coins de la nube, inicia sesion de nuevo !", duel)
            } else if (duel.translate("Español") == "Portugues") {
                GameHelpers.z(duel.apiClient, "Erro ao recuperar dados do Coins de la nube, inicia sessão de novo !", duel)
            } else {
                GameHelpers.z(duel.apiClient, "Error retrieving data from Coins from the cloud, log in again!", duel)
            }
            18 -> if (duel.translate("Español") == "Español") {
                GameHelpers.z(duel.apiClient,
                        "Error al recuperar Diamantes de la nube, inicia sesion de nuevo !", duel)
            } else if (duel.translate("Español") == "Portugues") {
                GameHelpers.z(duel.apiClient, "Erro ao recuperar dados do Diamantes de la nube, inicia sessão de novo !", duel)
            } else {
            GameHelpers.z(duel.apiClient, "Error retrieving data from Diamonds from the cloud, log in again!", duel)
        }
            19 -> {
                // Case 19 rebuilds the view tree for the current screenMode; see layoutBoard.
                layoutBoard()
            }
            20 -> {
                // Cases 20 and 21 both hide infoLabel with GONE, so it also stops taking space in
                // its parent, and both throw if infoLabel is null. Case 9 sets its text but not
                // its visibility, and nothing in run() sets it back to VISIBLE.
                val m6 = duel.infoLabel!!
                m6.visibility = View.GONE
            }
            21 -> {
                val m6 = duel.infoLabel!!
                m6.visibility = View.GONE
            }
            22 -> {
                    // Case 22 hides all five menu buttons. layoutBoard, run as case 19, makes all
                    // five VISIBLE again in screen mode 1 and only the first three in screen mode
                    // 6.
                    duel.menuButton4!!.visibility = View.GONE
                    duel.menuButton1!!.visibility = View.GONE
                    duel.menuButton2!!.visibility = View.GONE
                    duel.menuButton3!!.visibility = View.GONE
                    duel.menuButton5!!.visibility = View.GONE
            }
            23 -> {
                // Case 23 restyles the option menu from the selection state; see styleLabels.
                styleLabels()
            }
            // In screen mode 4, case 24 first starts cartel and sele4 with 1 and detallecarta with
            // 0. Mode 1, and mode 6 when boardRenderer is non-null, instead start sele4 with 0,
            // the game loop and the card details. The last block runs for mode 4 again, so that
            // mode gets both the first and the last block, in that order.
            24 -> {
                if (duel.screenMode == 4) {


                        duel.startBackgroundTask(1, "cartel")
                        duel.startBackgroundTask(1, "sele4")
                        duel.startBackgroundTask(0, "detallecarta")


                }
                if ((duel.screenMode == 1) || (duel.screenMode == 6 && duel.boardRenderer != null)) {
                    duel.startBackgroundTask(0, "sele4")
                    duel.startGameLoop()
                    duel.showCardDetails()
                }

                if (duel.screenMode == 4) {
                    // pendingAction is reset to 0 and cartel is started again with 1 unless
                    // pendingAction is 8 or 9 while selectionCounter is non-zero. Example:
                    // pendingAction 8 with selectionCounter 2 keeps 8 and starts nothing more,
                    // while pendingAction 8 with selectionCounter 0 resets to 0 and restarts
                    // cartel. The game loop starts on every mode-4 run either way.
                    if (((duel.pendingAction != 8) and (duel.pendingAction != 9)) || (duel.selectionCounter == 0)) {
                        duel.pendingAction = 0
                        duel.startBackgroundTask(1, "cartel")
                    }
                    duel.startGameLoop()
                }
            }
            // Case 25 runs the same first two blocks as case 24. Its mode-4 block resets
            // pendingAction by the same rule but never starts cartel a second time, so in mode 4
            // this case starts cartel only once.
            25 -> {
                if (duel.screenMode == 4) {


                    duel.startBackgroundTask(1, "cartel")
                    duel.startBackgroundTask(1, "sele4")
                    duel.startBackgroundTask(0, "detallecarta")


                }
                if ((duel.screenMode == 1) || (duel.screenMode == 6 && duel.boardRenderer != null)) {
                    duel.startBackgroundTask(0, "sele4")
                    duel.startGameLoop()
                    duel.showCardDetails()
                }

                if (duel.screenMode == 4) {
                    // These two separate checks reach the same outcome as case 24's single
                    // condition: pendingAction ends at 0 unless it is 8 or 9 and selectionCounter
                    // is non-zero.
                    if ((duel.pendingAction != 8) and (duel.pendingAction != 9)) {
                        duel.pendingAction = 0
                    }

                    if ((duel.selectionCounter == 0)) {
                        duel.pendingAction = 0
                    }
                    duel.startGameLoop()
                }
            }
            26 -> {
                    // Cases 26 and 27 both clear the title text, and both throw if titleView is
                    // null.
                    val n6 = duel.titleView!!
                    n6.setText("")
            }
            27 -> {
                val n6 = duel.titleView!!
                n6.setText("")
            }
            28 -> {
                // Cases 28 and 29 ask duelFragment6 for a bitmap from fondoy1 or fondoy2 at the
                // full screenWidth by screenHeight, passing 0 and a name equal to the drawable's
                // as the last two arguments. Unlike the fifth-size images of cases 5 to 7, nothing
                // is divided here.
                duel.duelFragment6.loadRotatedBitmap(R.drawable.fondoy1, duel.screenWidth, duel.screenHeight, 0, "fondoy1")
            }
            29 -> {

                    duel.duelFragment6.loadRotatedBitmap(R.drawable.fondoy2, duel.screenWidth, duel.screenHeight, 0, "fondoy2")
            }
        }
    }

    /** Rebuilds the button rows and the message area for the current screen mode. */
    private fun layoutBoard() {
        // n is just this instance, and every step below reads through n.duel. The method has three
        // blocks keyed on screenMode: 1 or 6, 9 or 10, and 4. They are separate ifs, but their
        // values do not overlap, so at most one runs, and any other mode leaves the layout
        // untouched. Every view is reached through !!, so each named view must exist before case
        // 19 runs.
        val n: BrivoLorCoroutine = this
        if (n.duel.screenMode == 1 || n.duel.screenMode == 6) {
            // An Android view can have only one parent, and addView throws if it already has one.
            // That is why every container and view that is re-added later is first removed from
            // its old parent and emptied. removeView on a view that is not a child changes
            // nothing, so the teardown works whether or not the views were attached.
            n.duel.rootLayout!!.removeView(n.duel.boardLayout)
            n.duel.rootLayout!!.removeView(n.duel.buttonRow)
            n.duel.rootLayout!!.removeView(n.duel.bottomPanel)
            n.duel.bottomPanel!!.removeAllViews()
            n.duel.centerPanel!!.removeAllViews()
            n.duel.handLayout!!.removeAllViews()
            n.duel.rootLayout!!.removeView(n.duel.scrollView)


            // titleView is detached from scrollView so it can be added back below; scrollView
            // itself is already out of rootLayout at this point.
            n.duel.scrollView!!.removeView(n.duel.titleView)
            n.duel.boardLayout!!.removeAllViews()
            n.duel.buttonRow!!.removeAllViews()
            var i1: Int
            var i2: Int
            // Difficulty 1 gives each button a quarter of the width and a tenth of the height, and
            // any other value gives a third and a fifteenth. On a 1080 by 1920 screen that is 270
            // by 192 against 360 by 128.
            if (n.duel.difficulty == 1) {
                i1 = 4
                i2 = 10
            } else {
                i1 = 3
                i2 = 15
            }
            // addView(view, width, height) gives each button a fixed pixel size from these
            // divisors. Mode 1 places three buttons in buttonRow and two in boardLayout. Mode 6
            // leaves out menuButton5 and menuButton4, so it places only three.
            n.duel.buttonRow!!.addView(n.duel.menuButton1, (n.duel.screenWidth / i1), (n.duel.screenHeight / i2))
            n.duel.buttonRow!!.addView(n.duel.menuButton2, (n.duel.screenWidth / i1), (n.duel.screenHeight / i2))
            if (n.duel.screenMode == 1) n.duel.buttonRow!!.addView(n.duel.menuButton5, (n.duel.screenWidth / i1), (n.duel.screenHeight / i2))
            n.duel.boardLayout!!.addView(n.duel.menuButton3, (n.duel.screenWidth / i1), (n.duel.screenHeight / i2))
            if (n.duel.screenMode == 1) n.duel.boardLayout!!.addView(n.duel.menuButton4, (n.duel.screenWidth / i1), (n.duel.screenHeight / i2))
            // boardLayout is moved back to x 0 before its y offset is set below; in mode 1,
            // buttonRow is also reset to x 0.
            n.duel.boardLayout!!.setTranslationX(0f)
            if (n.duel.screenMode == 1) {
                if (n.duel.difficulty == 1) {
                    // The order matters for the steps that follow. titleView goes into scrollView
                    // first, and then scrollView, boardLayout and buttonRow go into rootLayout, so
                    // all three are children of rootLayout when the ConstraintSet below is cloned
                    // and applied.
                    n.duel.scrollView!!.addView(n.duel.titleView)
                    n.duel.rootLayout!!.addView(n.duel.scrollView)
                    n.duel.rootLayout!!.addView(n.duel.boardLayout)
                    n.duel.rootLayout!!.addView(n.duel.buttonRow)
                    // Offsets are measured from the top: boardLayout sits at 70 percent of the
                    // height and buttonRow two button heights lower. screenHeight / i2 is an
                    // integer division done before the * 2, so with a height of 1920 and i2 of 10,
                    // buttonRow sits at 1344 + 384 = 1728.
                    n.duel.boardLayout!!.setTranslationY((n.duel.screenHeight * 0.7).toFloat())
                    n.duel.buttonRow!!.setTranslationY((n.duel.screenHeight * 0.7 + n.duel.screenHeight / i2 * 2).toFloat())
                    n.duel.buttonRow!!.setTranslationX(0f)

                    // clone copies the current constraints of every child of rootLayout, so
                    // applyTo afterwards changes only what is set here and keeps the rest. A fresh
                    // set is built on each rebuild.
                    val n_: ConstraintSet = ConstraintSet()
                    n_.clone(n.duel.rootLayout)
                    // ConstraintSet numbers its sides TOP 3, BOTTOM 4, START 6 and END 7, so
                    // scrollView is tied to all four sides of the parent. With a fixed size, the
                    // two biases then decide where it sits in the free space.
                    n_.connect(n.duel.scrollView!!.getId(), 3, ConstraintSet.PARENT_ID, 3)
                    n_.connect(n.duel.scrollView!!.getId(), 4, ConstraintSet.PARENT_ID, 4)
                    n_.connect(n.duel.scrollView!!.getId(), 6, ConstraintSet.PARENT_ID, 6)
                    n_.connect(n.duel.scrollView!!.getId(), 7, ConstraintSet.PARENT_ID, 7)
                    // The box is 60 percent of the width and 15 percent of the height, biased 0.8
                    // down and 0.7 across. If rootLayout spans 1080 by 1920, the view is 648 by
                    // 288, with its top at (1920 - 288) * 0.8 = 1305.6 and its left at (1080 -
                    // 648) * 0.7 = 302.4.
                    n_.constrainWidth(n.duel.scrollView!!.getId(), (n.duel.screenWidth * 0.6).toInt())
                    n_.constrainHeight(n.duel.scrollView!!.getId(), (n.duel.screenHeight * 0.15).toInt())
                    n_.setVerticalBias(n.duel.scrollView!!.getId(), 0.8f)
                    n_.setHorizontalBias(n.duel.scrollView!!.getId(), 0.7f)

                    n_.applyTo(n.duel.rootLayout)
                } else {
                    n.duel.scrollView!!.addView(n.duel.titleView)
                    n.duel.rootLayout!!.addView(n.duel.scrollView)
                    n.duel.rootLayout!!.addView(n.duel.boardLayout)
                    n.duel.rootLayout!!.addView(n.duel.buttonRow)

                    // For other difficulties, boardLayout sits at 80 percent of the height. With
                    // i2 of 15 and 1920 pixels, buttonRow lands at 1536 + 128 * 2 = 1792.
                    n.duel.boardLayout!!.setTranslationY((n.duel.screenHeight * 0.8).toFloat())
                    n.duel.buttonRow!!.setTranslationY((n.duel.screenHeight * 0.8 + n.duel.screenHeight / i2 * 2).toFloat())
                    n.duel.buttonRow!!.setTranslationX(0f)


                    val n_: ConstraintSet = ConstraintSet()
                    n_.clone(n.duel.rootLayout)
                    n_.connect(n.duel.scrollView!!.getId(), 3, ConstraintSet.PARENT_ID, 3)
                    n_.connect(n.duel.scrollView!!.getId(), 4, ConstraintSet.PARENT_ID, 4)
                    n_.connect(n.duel.scrollView!!.getId(), 6, ConstraintSet.PARENT_ID, 6)
                    n_.connect(n.duel.scrollView!!.getId(), 7, ConstraintSet.PARENT_ID, 7)
                    // This is a wider, lower box: 90 percent by 10 percent, centred across, with a
                    // 0.68 vertical bias. On a 1080 by 1920 screen it is 972 by 192, with its top
                    // at (1920 - 192) * 0.68 = 1175.04.
                    n_.constrainWidth(n.duel.scrollView!!.getId(), (n.duel.screenWidth * 0.9).toInt())
                    n_.constrainHeight(n.duel.scrollView!!.getId(), (n.duel.screenHeight * 0.1).toInt())
                    n_.setVerticalBias(n.duel.scrollView!!.getId(), 0.68f)
                    n_.setHorizontalBias(n.duel.scrollView!!.getId(), 0.5f)

                    n_.applyTo(n.duel.rootLayout)
                }
                // Only mode 1 shows all five buttons and buttonRow. The mode-6 branch below makes
                // only boardLayout, scrollView and the first three buttons visible, leaving
                // buttonRow and the other two buttons as they were.
                n.duel.boardLayout!!.setVisibility(View.VISIBLE)
                n.duel.buttonRow!!.setVisibility(View.VISIBLE)
                n.duel.scrollView!!.setVisibility(View.VISIBLE)
                n.duel.menuButton1!!.setVisibility(View.VISIBLE)
                n.duel.menuButton2!!.setVisibility(View.VISIBLE)
                n.duel.menuButton3!!.setVisibility(View.VISIBLE)
                n.duel.menuButton4!!.setVisibility(View.VISIBLE)
                n.duel.menuButton5!!.setVisibility(View.VISIBLE)
            } else {
                // Mode 6 re-adds the same three containers in the same order; the button sizes and
                // i2 were already chosen above.
                n.duel.scrollView!!.addView(n.duel.titleView)

                n.duel.rootLayout!!.addView(n.duel.scrollView)
                n.duel.rootLayout!!.addView(n.duel.boardLayout)
                n.duel.rootLayout!!.addView(n.duel.buttonRow)
                if (n.duel.difficulty == 1) {
                    // With difficulty 1, boardLayout sits at 80 percent while buttonRow keeps the
                    // 70 percent base. On 1920 pixels that puts them at 1536 and 1344 + 384 =
                    // 1728. The scrollView box matches the one mode 1 uses for difficulty 1.
                    n.duel.boardLayout!!.setTranslationY((n.duel.screenHeight * 0.8).toFloat())
                    n.duel.buttonRow!!.setTranslationY((n.duel.screenHeight * 0.7 + n.duel.screenHeight / i2 * 2).toFloat())
                    n.duel.buttonRow!!.setTranslationX(0f)

                    val n_: ConstraintSet = ConstraintSet()
                    n_.clone(n.duel.rootLayout)
                    n_.connect(n.duel.scrollView!!.getId(), 3, ConstraintSet.PARENT_ID, 3)
                    n_.connect(n.duel.scrollView!!.getId(), 4, ConstraintSet.PARENT_ID, 4)
                    n_.connect(n.duel.scrollView!!.getId(), 6, ConstraintSet.PARENT_ID, 6)
                    n_.connect(n.duel.scrollView!!.getId(), 7, ConstraintSet.PARENT_ID, 7)
                    n_.constrainWidth(n.duel.scrollView!!.getId(), (n.duel.screenWidth * 0.6).toInt())
                    n_.constrainHeight(n.duel.scrollView!!.getId(), (n.duel.screenHeight * 0.15).toInt())
                    n_.setVerticalBias(n.duel.scrollView!!.getId(), 0.8f)
                    n_.setHorizontalBias(n.duel.scrollView!!.getId(), 0.7f)

                    n_.applyTo(n.duel.rootLayout)
                } else {
                    // Other difficulties move boardLayout to 88 percent, which is 1689 on 1920
                    // pixels, and use the same scrollView box as mode 1's other branch.
                    n.duel.boardLayout!!.setTranslationY((n.duel.screenHeight * 0.88).toFloat())
                    n.duel.buttonRow!!.setTranslationY((n.duel.screenHeight * 0.8 + n.duel.screenHeight / i2 * 2).toFloat())
                    n.duel.buttonRow!!.setTranslationX(0f)

                    val n_: ConstraintSet = ConstraintSet()
                    n_.clone(n.duel.rootLayout)
                    n_.connect(n.duel.scrollView!!.getId(), 3, ConstraintSet.PARENT_ID, 3)
                    n_.connect(n.duel.scrollView!!.getId(), 4, ConstraintSet.PARENT_ID, 4)
                    n_.connect(n.duel.scrollView!!.getId(), 6, ConstraintSet.PARENT_ID, 6)
                    n_.connect(n.duel.scrollView!!.getId(), 7, ConstraintSet.PARENT_ID, 7)
                    n_.constrainWidth(n.duel.scrollView!!.getId(), (n.duel.screenWidth * 0.9).toInt())
                    n_.constrainHeight(n.duel.scrollView!!.getId(), (n.duel.screenHeight * 0.1).toInt())
                    n_.setVerticalBias(n.duel.scrollView!!.getId(), 0.68f)
                    n_.setHorizontalBias(n.duel.scrollView!!.getId(), 0.5f)

                    n_.applyTo(n.duel.rootLayout)
                }
                n.duel.boardLayout!!.setVisibility(View.VISIBLE)
                n.duel.scrollView!!.setVisibility(View.VISIBLE)
                n.duel.menuButton1!!.setVisibility(View.VISIBLE)
                n.duel.menuButton2!!.setVisibility(View.VISIBLE)
                n.duel.menuButton3!!.setVisibility(View.VISIBLE)
            }
        }
        // Modes 9 and 10 rebuild only the message area: the bottom containers are emptied and
        // bottomPanel is detached, then titleView and scrollView are put back. boardLayout and
        // buttonRow are neither removed nor re-added, so they keep whatever state they had.
        if (n.duel.screenMode == 9 || n.duel.screenMode == 10) {
            n.duel.rootLayout!!.removeView(n.duel.bottomPanel)
            n.duel.bottomPanel!!.removeAllViews()
            n.duel.centerPanel!!.removeAllViews()
            n.duel.handLayout!!.removeAllViews()

            n.duel.rootLayout!!.removeView(n.duel.scrollView)

            n.duel.scrollView!!.removeView(n.duel.titleView)
            // Removing titleView and then adding it again makes it scrollView's child whether or
            // not it already was, without breaking the one-parent rule.
            n.duel.scrollView!!.addView(n.duel.titleView)

            n.duel.rootLayout!!.addView(n.duel.scrollView)
            if (n.duel.difficulty == 1) {


                val n_: ConstraintSet = ConstraintSet()
                n_.clone(n.duel.rootLayout)
                n_.connect(n.duel.scrollView!!.getId(), 3, ConstraintSet.PARENT_ID, 3)
                n_.connect(n.duel.scrollView!!.getId(), 4, ConstraintSet.PARENT_ID, 4)
                n_.connect(n.duel.scrollView!!.getId(), 6, ConstraintSet.PARENT_ID, 6)
                n_.connect(n.duel.scrollView!!.getId(), 7, ConstraintSet.PARENT_ID, 7)
                // Difficulty 1 uses half the width and 15 percent of the height, centred across.
                // Mode 9 has a vertical bias of 0.9 and mode 10 one of 0.95, so mode 10 sits
                // lower. On 1920 pixels, the 288-pixel box starts at 1468.8 in mode 9 and at
                // 1550.4 in mode 10.
                n_.constrainWidth(n.duel.scrollView!!.getId(), (n.duel.screenWidth * 0.5).toInt())
                n_.constrainHeight(n.duel.scrollView!!.getId(), (n.duel.screenHeight * 0.15).toInt())
                if (n.duel.screenMode == 9) n_.setVerticalBias(n.duel.scrollView!!.getId(), 0.9f) else n_.setVerticalBias(
                    n.duel.scrollView!!.getId(),
                    0.95f
                )
                n_.setHorizontalBias(n.duel.scrollView!!.getId(), 0.5f)

                n_.applyTo(n.duel.rootLayout)
            } else {
                val n_: ConstraintSet = ConstraintSet()
                n_.clone(n.duel.rootLayout)
                n_.connect(n.duel.scrollView!!.getId(), 3, ConstraintSet.PARENT_ID, 3)
                n_.connect(n.duel.scrollView!!.getId(), 4, ConstraintSet.PARENT_ID, 4)
                n_.connect(n.duel.scrollView!!.getId(), 6, ConstraintSet.PARENT_ID, 6)
                n_.connect(n.duel.scrollView!!.getId(), 7, ConstraintSet.PARENT_ID, 7)
                n_.constrainWidth(n.duel.scrollView!!.getId(), (n.duel.screenWidth * 0.9).toInt())
                n_.constrainHeight(n.duel.scrollView!!.getId(), (n.duel.screenHeight * 0.1).toInt())
                // Other difficulties use a 90 by 10 percent box with a bias of 0.8 in mode 9 and
                // 0.95 in mode 10. On 1920 pixels, the 192-pixel box starts at 1382.4 or 1641.6.
                if (n.duel.screenMode == 9) n_.setVerticalBias(n.duel.scrollView!!.getId(), 0.8f) else n_.setVerticalBias(n.duel.scrollView!!.getId(), 0.95f)
                n_.setHorizontalBias(n.duel.scrollView!!.getId(), 0.5f)

                n_.applyTo(n.duel.rootLayout)
            }
        }
        // Mode 4 builds a different tree. All five menu buttons go into boardLayout, and
        // scrollView is not constrained in rootLayout but nested inside the bottom panel beside
        // the card preview.
        if (n.duel.screenMode == 4) {
            n.duel.rootLayout!!.removeView(n.duel.boardLayout)
            n.duel.rootLayout!!.removeView(n.duel.buttonRow)
            n.duel.rootLayout!!.removeView(n.duel.bottomPanel)
            n.duel.bottomPanel!!.removeAllViews()
            n.duel.centerPanel!!.removeAllViews()
            n.duel.handLayout!!.removeAllViews()
            n.duel.rootLayout!!.removeView(n.duel.scrollView)
            n.duel.scrollView!!.removeView(n.duel.titleView)
            var i1: Int
            var i2: Int
            n.duel.boardLayout!!.removeAllViews()
            n.duel.buttonRow!!.removeAllViews()
            if (n.duel.difficulty == 1) {
                i1 = 4
                i2 = 10
            } else {
                i1 = 3
                i2 = 15
            }
            // Unlike modes 1 and 6, every button goes into boardLayout and none into buttonRow.
            // buttonRow was removed from rootLayout above and is not added back in this mode.
            n.duel.boardLayout!!.addView(n.duel.menuButton1, (n.duel.screenWidth / i1), (n.duel.screenHeight / i2))
            n.duel.boardLayout!!.addView(n.duel.menuButton2, (n.duel.screenWidth / i1), (n.duel.screenHeight / i2))
            n.duel.boardLayout!!.addView(n.duel.menuButton5, (n.duel.screenWidth / i1), (n.duel.screenHeight / i2))
            n.duel.boardLayout!!.addView(n.duel.menuButton3, (n.duel.screenWidth / i1), (n.duel.screenHeight / i2))
            n.duel.boardLayout!!.addView(n.duel.menuButton4, (n.duel.screenWidth / i1), (n.duel.screenHeight / i2))


            // titleView goes back into scrollView before scrollView itself is placed into
            // handLayout below.
            n.duel.scrollView!!.addView(n.duel.titleView)

            // Each of the next four try blocks detaches one level of the nested panels from its
            // parent. They are kept separate so that an exception in one is printed, through a
            // message built by GameHelpers.n, and the others still run.
            try {
                n.duel.centerPanel!!.removeView(n.duel.panelLabel)
                n.duel.centerPanel!!.removeView(n.duel.panelButton)
            } catch (e: Exception) {
                var s = GameHelpers.n("esquemabotones() Error: ",e)
                println(s)
            }
            try {
                n.duel.handLayout!!.removeView(n.duel.cardPreview())
                n.duel.handLayout!!.removeView(n.duel.scrollView)
            } catch (e: Exception) {
                var s = GameHelpers.n("esquemabotones() Error: ",e)

                println(s)
            }
            try {
                n.duel.bottomPanel!!.removeView(n.duel.centerPanel)
                n.duel.bottomPanel!!.removeView(n.duel.handLayout)
            } catch (e: Exception) {
                var s = GameHelpers.n("esquemabotones() Error: ",e)
                println(s)
            }
            try {
                n.duel.rootLayout!!.removeView(n.duel.bottomPanel)
            } catch (e: Exception) {
                var s = GameHelpers.n("esquemabotones() Error: ",e)
                println(s)
            }
            // Difficulty 0 builds a half-width panel. centerPanel holds panelLabel and panelButton
            // (0.42 + 0.08 = 0.5 of the width, 0.075 high), and handLayout holds the card preview
            // and scrollView (0.15 + 0.35 = 0.5, 0.2 high). bottomPanel takes both rows, so its
            // height is 0.075 + 0.2 = 0.275, and each child's width adds up exactly to its
            // parent's.
            if (n.duel.difficulty == 0) {
                n.duel.centerPanel!!.addView(
                    n.duel.panelLabel,
                    (n.duel.screenWidth * 0.42).toInt(),
                    (n.duel.screenHeight * 0.075).toInt()
                )
                n.duel.centerPanel!!.addView(
                    n.duel.panelButton,
                    (n.duel.screenWidth * 0.08).toInt(),
                    (n.duel.screenHeight * 0.075).toInt()
                )
                n.duel.handLayout!!.addView(
                    n.duel.cardPreview(),
                    (n.duel.screenWidth * 0.15).toInt(),
                    (n.duel.screenHeight * 0.2).toInt()
                )
                n.duel.handLayout!!.addView(
                    n.duel.scrollView,
                    (n.duel.screenWidth * 0.35).toInt(),
                    (n.duel.screenHeight * 0.2).toInt()
                )
                n.duel.bottomPanel!!.addView(
                    n.duel.centerPanel,
                    (n.duel.screenWidth * 0.5).toInt(),
                    (n.duel.screenHeight * 0.075).toInt()
                )
                n.duel.bottomPanel!!.addView(
                    n.duel.handLayout,
                    (n.duel.screenWidth * 0.5).toInt(),
                    (n.duel.screenHeight * 0.2).toInt()
                )
                n.duel.rootLayout!!.addView(
                    n.duel.bottomPanel,
                    (n.duel.screenWidth * 0.5).toInt(),
                    (n.duel.screenHeight * 0.275).toInt()
                )
            } else if (n.duel.difficulty == 1 && n.duel.screenMode == 4) {
                // Difficulty 1, where screenMode is already 4, uses sums of 0.45: 0.3 + 0.15 for
                // the center row and 0.125 + 0.325 for the hand row, with heights 0.125 + 0.225 =
                // 0.35. Any other difficulty adds nothing, so bottomPanel stays out of rootLayout.
                n.duel.centerPanel!!.addView(
                    n.duel.panelLabel,
                    (n.duel.screenWidth * 0.3).toInt(),
                    (n.duel.screenHeight * 0.125).toInt()
                )
                n.duel.centerPanel!!.addView(
                    n.duel.panelButton,
                    (n.duel.screenWidth * 0.15).toInt(),
                    (n.duel.screenHeight * 0.125).toInt()
                )
                n.duel.handLayout!!.addView(
                    n.duel.cardPreview(),
                    (n.duel.screenWidth * 0.125).toInt(),
                    (n.duel.screenHeight * 0.225).toInt()
                )
                n.duel.handLayout!!.addView(
                    n.duel.scrollView,
                    (n.duel.screenWidth * 0.325).toInt(),
                    (n.duel.screenHeight * 0.225).toInt()
                )
                n.duel.bottomPanel!!.addView(
                    n.duel.centerPanel,
                    (n.duel.screenWidth * 0.45).toInt(),
                    (n.duel.screenHeight * 0.125).toInt()
                )
                n.duel.bottomPanel!!.addView(
                    n.duel.handLayout,
                    (n.duel.screenWidth * 0.45).toInt(),
                    (n.duel.screenHeight * 0.225).toInt()
                )
                n.duel.rootLayout!!.addView(
                    n.duel.bottomPanel,
                    (n.duel.screenWidth * 0.45).toInt(),
                    (n.duel.screenHeight * 0.35).toInt()
                )
            }
            // boardLayout is added after bottomPanel, so as the later child it is drawn on top
            // wherever the two overlap.
            n.duel.rootLayout!!.addView(n.duel.boardLayout)
            // These params carry the same size that was given when bottomPanel was added. The top
            // margin places it against the bottom edge: 0.725 + 0.275 = 1.0 of the height for
            // difficulty 0, and 0.65 + 0.35 = 1.0 for difficulty 1.
            val params: ConstraintLayout.LayoutParams =
                ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

            // For difficulty 0 the panel sits at the left edge with its top at 72.5 percent of the
            // height: on 1920 pixels its top is at 1392, and its height of 528 reaches 1920.
            if (n.duel.difficulty == 0) {
                params.width = (n.duel.screenWidth * 0.5).toInt()
                params.height = (n.duel.screenHeight * 0.275).toInt()
                params.setMargins(
                    0,
                    (n.duel.screenHeight * 0.725).toInt(),
                    0,
                    0
                )
            }
            // For difficulty 1 the panel also starts 40 percent in from the left. On 1080 pixels
            // that is a left margin of 432 and a width of 486, so the panel ends at 918. On 1920
            // pixels its top is at 1248 and its height is 672.
            if (n.duel.difficulty == 1 && n.duel.screenMode == 4) {
                params.width = (n.duel.screenWidth * 0.45).toInt()
                params.height = (n.duel.screenHeight * 0.35).toInt()
                params.setMargins(
                    (n.duel.screenWidth * 0.4).toInt(),
                    (n.duel.screenHeight * 0.65).toInt(),
                    0,
                    0
                )
            }
            // setLayoutParams replaces the params that addView created for bottomPanel. For any
            // other difficulty these params keep MATCH_PARENT in both directions with zero
            // margins, even though bottomPanel is then not attached.
            n.duel.bottomPanel!!.setLayoutParams(params)
        }

    }

    /** Sizes, labels, shows and places the option buttons of the current menu. */
    private fun styleLabels() {
        // n is this instance. The method has four separate blocks keyed on menuMode(): 4 for the
        // option menu driven by the selection type, 1 and 6 for the menus whose labels name Trunk,
        // Deck and Side Deck, and 9 to hide every button. Their values differ, so at most one
        // block runs, and any other value changes nothing. Every button accessor ends in !!, so
        // each one must return a view.
        val n: BrivoLorCoroutine = this
        if (n.duel.menuMode() == 4) {
            // For selection types other than 1 and 2, all five buttons are sized, sortButton
            // included. For types 1 and 2, sortButton keeps its previous size.
            if ((n.duel.selectionType() != 1) && (n.duel.selectionType() != 2)) {

                // layoutMode 1 makes the buttons a quarter of the width by a tenth of the height,
                // and any other value a third by a fifteenth. On a 1080 by 1920 screen that is 270
                // by 192 or 360 by 128.
                if (n.duel.layoutMode() == 1) {
                    n.duel.firstOptionButton()!!.setWidth(n.duel.displayWidth() / 4)
                    n.duel.firstOptionButton()!!.setHeight(n.duel.displayHeight() / 10)
                    n.duel.secondOptionButton()!!.setWidth(n.duel.displayWidth() / 4)
                    n.duel.secondOptionButton()!!.setHeight(n.duel.displayHeight() / 10)
                    n.duel.sortButton()!!.setWidth(n.duel.displayWidth() / 4)
                    n.duel.sortButton()!!.setHeight(n.duel.displayHeight() / 10)
                    n.duel.thirdOptionButton()!!.setWidth(n.duel.displayWidth() / 4)
                    n.duel.thirdOptionButton()!!.setHeight(n.duel.displayHeight() / 10)
                    n.duel.fourthOptionButton()!!.setWidth(n.duel.displayWidth() / 4)
                    n.duel.fourthOptionButton()!!.setHeight(n.duel.displayHeight() / 10)
                } else {

                    n.duel.firstOptionButton()!!.setWidth(n.duel.displayWidth() / 3)
                    n.duel.firstOptionButton()!!.setHeight(n.duel.displayHeight() / 15)
                    n.duel.secondOptionButton()!!.setWidth(n.duel.displayWidth() / 3)
                    n.duel.secondOptionButton()!!.setHeight(n.duel.displayHeight() / 15)
                    n.duel.sortButton()!!.setWidth(n.duel.displayWidth() / 3)
                    n.duel.sortButton()!!.setHeight(n.duel.displayHeight() / 15)
                    n.duel.thirdOptionButton()!!.setWidth(n.duel.displayWidth() / 3)
                    n.duel.thirdOptionButton()!!.setHeight(n.duel.displayHeight() / 15)
                    n.duel.fourthOptionButton()!!.setWidth(n.duel.displayWidth() / 3)
                    n.duel.fourthOptionButton()!!.setHeight(n.duel.displayHeight() / 15)
                }
            }
            if ((n.duel.selectionType() == 1) || (n.duel.selectionType() == 2)) {

                if (n.duel.layoutMode() == 1) {
                    n.duel.firstOptionButton()!!.setWidth(n.duel.displayWidth() / 4)
                    n.duel.firstOptionButton()!!.setHeight(n.duel.displayHeight() / 10)
                    n.duel.secondOptionButton()!!.setWidth(n.duel.displayWidth() / 4)
                    n.duel.secondOptionButton()!!.setHeight(n.duel.displayHeight() / 10)
                    n.duel.thirdOptionButton()!!.setWidth(n.duel.displayWidth() / 4)
                    n.duel.thirdOptionButton()!!.setHeight(n.duel.displayHeight() / 10)
                    n.duel.fourthOptionButton()!!.setWidth(n.duel.displayWidth() / 4)
                    n.duel.fourthOptionButton()!!.setHeight(n.duel.displayHeight() / 10)
                } else {

                    n.duel.firstOptionButton()!!.setWidth(n.duel.displayWidth() / 3)
                    n.duel.firstOptionButton()!!.setHeight(n.duel.displayHeight() / 15)
                    n.duel.secondOptionButton()!!.setWidth(n.duel.displayWidth() / 3)
                    n.duel.secondOptionButton()!!.setHeight(n.duel.displayHeight() / 15)
                    n.duel.thirdOptionButton()!!.setWidth(n.duel.displayWidth() / 3)
                    n.duel.thirdOptionButton()!!.setHeight(n.duel.displayHeight() / 15)
                    n.duel.fourthOptionButton()!!.setWidth(n.duel.displayWidth() / 3)
                    n.duel.fourthOptionButton()!!.setHeight(n.duel.displayHeight() / 15)
                }
            }
            // What follows is one else-if chain, so only the first matching condition sets
            // visibility and text. Its order matters: the two selection-type-0 branches are tested
            // before the per-type ones. Types without a branch of their own, such as 3, 4 or 11,
            // and type 0 when neither of its branches matches, fall through to the confirmMode and
            // targetMode checks at the end. If those fail too, the buttons keep their previous
            // state.
            if (n.duel.selectionType() == 0 && n.duel.targetMode() == 1 && n.duel.subSelection() == 0) {

                n.duel.fourthOptionButton()!!.setVisibility(View.VISIBLE)
                n.duel.firstOptionButton()!!.setVisibility(View.GONE)
                n.duel.secondOptionButton()!!.setVisibility(View.GONE)
                n.duel.thirdOptionButton()!!.setVisibility(View.GONE)
                n.duel.sortButton()!!.setVisibility(View.GONE)
                n.duel.fourthOptionButton()!!.setText(n.duel.translate("Cancelar"))
            } else if (n.duel.selectionType() == 0 && n.duel.subSelection() == 2 && ((n.duel.activeCard() == 58) || (n.duel.activeCard() == 384) || (n.duel.activeCard() == 117) || (n.duel.activeCard() == 196) || (n.duel.activeCard() == 450) || (n.duel.activeCard() == 588) || (n.duel.activeCard() == 589) || (n.duel.activeCard() == 451) || (n.duel.activeCard() == 452) || (n.duel.activeCard() == 498) || (n.duel.activeCard() == 604) || (n.duel.activeCard() == 720) || (n.duel.activeCard() == 721))) {

                // For these cards, selection type 0 with subSelection 2 shows no buttons at all.
                n.duel.firstOptionButton()!!.visibility = View.GONE
                n.duel.secondOptionButton()!!.visibility = View.GONE
                n.duel.thirdOptionButton()!!.visibility = View.GONE
                n.duel.fourthOptionButton()!!.visibility = View.GONE
                n.duel.sortButton()!!.visibility = View.GONE
            } else if (n.duel.selectionType() == 1) {
                // The first button is hidden when getFieldCards()[16] is 1; types 15 and 17 use
                // the same rule.
                if (n.duel.getFieldCards()[16] == 1) {
                    n.duel.firstOptionButton()!!.visibility = View.GONE
                } else
                    n.duel.firstOptionButton()!!.visibility = View.VISIBLE


                // The second button depends on the selected slot. For an index under 60, it is
                // hidden when the detail text of that player card contains Bestia Divina. For 60
                // or above the check is skipped, and the second button keeps its earlier
                // visibility.
                if (n.duel.selectedSlots()[0] < 60) {
                    if (n.duel.mostrardetalle(0, n.duel.playerCards()[n.duel.selectedSlots()[0]]).contains("Bestia Divina")) {
                        n.duel.secondOptionButton()!!.visibility = View.GONE
                    } else {
                        n.duel.secondOptionButton()!!.visibility = View.VISIBLE
                    }
                }

                // Type 1 can show only the first, second and fourth buttons, and the fourth is
                // Cancelar.
                n.duel.thirdOptionButton()!!.visibility = View.GONE
                n.duel.fourthOptionButton()!!.visibility = View.VISIBLE
                n.duel.sortButton()!!.visibility = View.GONE
                n.duel.firstOptionButton()!!.setText(n.duel.translate("Llamar"))
                n.duel.secondOptionButton()!!.setText(n.duel.translate("Colocar"))
                n.duel.fourthOptionButton()!!.setText(n.duel.translate("Cancelar"))
            } else if (n.duel.selectionType() == 2) {
                // The first button, labelled Activar, shows only when activationState is 0; the
                // second and fourth always show.
                if (n.duel.activationState() == 0) {

                    n.duel.firstOptionButton()!!.visibility = View.VISIBLE
                } else {
                    n.duel.firstOptionButton()!!.visibility = View.GONE
                }
                n.duel.secondOptionButton()!!.visibility = View.VISIBLE
                n.duel.thirdOptionButton()!!.visibility = View.GONE
                n.duel.fourthOptionButton()!!.visibility = View.VISIBLE
                n.duel.sortButton()!!.visibility = View.GONE
                n.duel.firstOptionButton()!!.setText(n.duel.translate("Activar"))
                n.duel.secondOptionButton()!!.setText(n.duel.translate("Colocar"))
                n.duel.fourthOptionButton()!!.setText(n.duel.translate("Cancelar"))
            } else if (n.duel.selectionType() == 5) {
                // Types 5, 6 and 7 share one shape: the first and third buttons are shown, with
                // the third labelled Cancelar. Only the first button's label differs between them.
                n.duel.firstOptionButton()!!.visibility = View.VISIBLE
                n.duel.secondOptionButton()!!.visibility = View.GONE
                n.duel.thirdOptionButton()!!.visibility = View.VISIBLE
                n.duel.fourthOptionButton()!!.visibility = View.GONE
                n.duel.sortButton()!!.visibility = View.GONE
                n.duel.firstOptionButton()!!.setText(n.duel.translate("Sacrificar"))
                n.duel.thirdOptionButton()!!.setText(n.duel.translate("Cancelar"))
            } else if (n.duel.selectionType() == 6) {
                n.duel.firstOptionButton()!!.visibility = View.VISIBLE
                n.duel.secondOptionButton()!!.visibility = View.GONE
                n.duel.thirdOptionButton()!!.visibility = View.VISIBLE
                n.duel.fourthOptionButton()!!.visibility = View.GONE
                n.duel.sortButton()!!.visibility = View.GONE
                n.duel.firstOptionButton()!!.setText(n.duel.translate("Cambiar Posicion"))
                n.duel.thirdOptionButton()!!.setText(n.duel.translate("Cancelar"))
            } else if (n.duel.selectionType() == 7) {
                n.duel.firstOptionButton()!!.visibility = View.VISIBLE
                n.duel.secondOptionButton()!!.visibility = View.GONE
                n.duel.thirdOptionButton()!!.visibility = View.VISIBLE
                n.duel.fourthOptionButton()!!.visibility = View.GONE
                n.duel.sortButton()!!.visibility = View.GONE
                n.duel.firstOptionButton()!!.setText(n.duel.translate("Efecto Volteo"))
                n.duel.thirdOptionButton()!!.setText(n.duel.translate("Cancelar"))
            } else if (n.duel.selectionType() == 8) {
                // Type 8 starts with three visible buttons and then narrows them down by card.
                // Hiding and labelling are separate steps, so a hidden button still gets its text
                // set below.
                n.duel.firstOptionButton()!!.visibility = View.VISIBLE
                n.duel.secondOptionButton()!!.visibility = View.VISIBLE
                n.duel.thirdOptionButton()!!.visibility = View.VISIBLE

                // Cards in this list hide all three buttons, and card 506 is included only when
                // chosenIndex() is above -1. The 377 check and the third-button check that follow
                // can only hide more buttons; nothing in type 8 shows one again.
                if ((n.duel.activeCard() == 58) || (n.duel.activeCard() == 384) || (n.duel.activeCard() == 117) || (n.duel.activeCard() == 450) || (n.duel.activeCard() == 588) || (n.duel.activeCard() == 589) || (n.duel.activeCard() == 374) ||
                    (n.duel.activeCard() == 375) || (n.duel.activeCard() == 503) || (n.duel.activeCard() == 506) && (n.duel.chosenIndex() > -1) || (n.duel.activeCard() == 527) || (n.duel.activeCard() == 528) || (n.duel.activeCard() == 491) || (n.duel.activeCard() == 492) || (n.duel.activeCard() == 493) ||
                    (n.duel.activeCard() == 435) || (n.duel.activeCard() == 437) || (n.duel.activeCard() == 541) || (n.duel.activeCard() == 541) || (n.duel.activeCard() == 543) || (n.duel.activeCard() == 545) ||
                    (n.duel.activeCard() == 547) || (n.duel.activeCard() == 549) || (n.duel.activeCard() == 553) || (n.duel.activeCard() == 555) || (n.duel.activeCard() == 608) || (n.duel.activeCard() == 640) || (n.duel.activeCard() == 641) ||
                    (n.duel.activeCard() == 650) || (n.duel.activeCard() == 651) || (n.duel.activeCard() == 652) || (n.duel.activeCard() == 707) || (n.duel.activeCard() == 708)


                ) {
                    n.duel.firstOptionButton()!!.visibility = View.GONE
                    n.duel.secondOptionButton()!!.visibility = View.GONE
                    n.duel.thirdOptionButton()!!.visibility = View.GONE
                }
                // Card 377 loses the second button when the first effect target is 60 or 3, in
                // line with the single Aceptar label it gets below.
                if ((n.duel.activeCard() == 377) && ((n.duel.effectTargets()[0] == 60) || (n.duel.effectTargets()[0] == 3))) {
                    n.duel.secondOptionButton()!!.visibility = View.GONE
                }

                // The third button stays visible only for cards 58, 384, 117 and 497. Every other
                // card hides it, so card 167, for example, shows just two buttons.
                if ((n.duel.activeCard() == 58) || (n.duel.activeCard() == 384) || (n.duel.activeCard() == 117) || (n.duel.activeCard() == 497)) {
                } else {
                    n.duel.thirdOptionButton()!!.visibility = View.GONE
                }
                // Type 8 never shows the fourth button or the sort button.
                n.duel.fourthOptionButton()!!.visibility = View.GONE
                n.duel.sortButton()!!.visibility = View.GONE
                // From here on, labels are set by a run of independent ifs in order, so when
                // several of them match, the later one wins.
                if ((n.duel.activeCard() == 167)) {
                    n.duel.firstOptionButton()!!.setText("ATK +200")
                    n.duel.secondOptionButton()!!.setText("DEF +500")
                }
                if ((n.duel.activeCard() == 374)) {
                    n.duel.firstOptionButton()!!.setText(n.duel.translate("En") + " ATK"); n.duel.secondOptionButton()!!.setText(n.duel.translate("En") + " DEF")
                }
                if ((n.duel.activeCard() == 375)) {
                    n.duel.firstOptionButton()!!.setText(n.duel.translate("En") + " ATK"); n.duel.secondOptionButton()!!.setText(n.duel.translate("En") + " DEF")
                }
                if ((n.duel.activeCard() == 387)) {
                    n.duel.firstOptionButton()!!.setText("+1200 LP")
                    n.duel.secondOptionButton()!!.setText("-800 LP")
                }
                if ((n.duel.activeCard() == 58)) {

                    n.duel.firstOptionButton()!!.setText(n.duel.translate("En") + " ATK"); n.duel.secondOptionButton()!!.text = n.duel.translate("En") + " DEF"
                    n.duel.thirdOptionButton()!!.setText(n.duel.translate("Cancelar"))
                }

                if ((n.duel.activeCard() == 384)) {
                    n.duel.firstOptionButton()!!.setText(n.duel.translate("En") + " ATK"); n.duel.secondOptionButton()!!.text = n.duel.translate("En") + " DEF"
                    n.duel.thirdOptionButton()!!.setText(n.duel.translate("Cancelar"))
                }
                if ((n.duel.activeCard() == 117)) {

                    n.duel.firstOptionButton()!!.setText(n.duel.translate("En") + " ATK"); n.duel.secondOptionButton()!!.text = n.duel.translate("En") + " DEF"
                    n.duel.thirdOptionButton()!!.setText(n.duel.translate("Cancelar"))
                }

                if ((n.duel.activeCard() == 196) || (n.duel.activeCard() == 604) || (n.duel.activeCard() == 720) || (n.duel.activeCard() == 721)) {
                    n.duel.firstOptionButton()!!.setText(n.duel.translate("Si"))
                    n.duel.secondOptionButton()!!.setText("No")
                }

                if ((n.duel.activeCard() == 377)) {

                    if ((n.duel.effectTargets()[0] == 60) || (n.duel.effectTargets()[0] == 3)) {
                        n.duel.firstOptionButton()!!.setText(n.duel.translate("Aceptar"))
                    } else {
                        n.duel.firstOptionButton()!!.setText(n.duel.translate("Si"))
                        n.duel.secondOptionButton()!!.setText("No")
                    }
                }
                // Card 431 and the flag check below use the same three pairs of coin-face labels,
                // chosen by translate's answer.
                if ((n.duel.activeCard() == 431)) {
                    if (n.duel.translate("Español") == "Español") {
                        n.duel.firstOptionButton()!!.setText("Cara")
                        n.duel.secondOptionButton()!!.setText("Cruz")
                    } else if (n.duel.translate("Español") == "Portugues") {
                        n.duel.firstOptionButton()!!.setText("Caro")
                        n.duel.secondOptionButton()!!.setText("Cruzar")

                    } else {
                        n.duel.firstOptionButton()!!.setText("Face")
                        n.duel.secondOptionButton()!!.setText("Cross")
                    }
                }
                // i becomes true when the selected entry holds the card stored at
                // cardCatalog()[683] with cardStates 0. For ownerFlags 0 the name is looked up in
                // opponentCards, and for ownerFlags 1 in playerCards, in both cases through the
                // slot number in cardSlots.
                var i: Boolean
                i = false
                // Indices of 60 and above are not checked, so the coin-face labels are skipped for
                // them; nor is a free hand entry (-1), which holds no card.
                if (n.duel.selectedIndex() < 60 && n.duel.cardSlots()[n.duel.selectedIndex()] >= 0) {
                    if ((n.duel.ownerFlags()[n.duel.selectedIndex()] == 0) && (n.duel.cardStates()[n.duel.selectedIndex()] == 0) && (n.duel.opponentCards()[n.duel.cardSlots()[n.duel.selectedIndex()]] == n.duel.cardCatalog()[683])) {
                        i = true
                    }
                    if ((n.duel.ownerFlags()[n.duel.selectedIndex()] == 1) && (n.duel.cardStates()[n.duel.selectedIndex()] == 0) && (n.duel.playerCards()[n.duel.cardSlots()[n.duel.selectedIndex()]] == n.duel.cardCatalog()[683])) {
                        i = true
                    }
                }
                // This runs after the labels for 167, 374, 375, 387, 58, 384, 117, 196, 377 and
                // 431, so a true flag replaces whatever those set. The card checks after it can
                // replace it in turn.
                if ((i == true)) {
                    if (n.duel.translate("Español") == "Español") {
                        n.duel.firstOptionButton()!!.setText("Cara")
                        n.duel.secondOptionButton()!!.setText("Cruz")
                    } else if (n.duel.translate("Español") == "Portugues") {
                        n.duel.firstOptionButton()!!.setText("Caro")
                        n.duel.secondOptionButton()!!.setText("Cruzar")

                    } else {
                        n.duel.firstOptionButton()!!.setText("Face")
                        n.duel.secondOptionButton()!!.setText("Cross")
                    }
                }
                // For the cards in this group, the ATK and DEF labels apply only when the first
                // effect target falls in a card-specific range below 20. The range is 8 to 19 for
                // 435, 437, 543 and 547, 7 to 19 for 541, 545, 549 and 555, and 6 to 19 for 553
                // and 608.
                if ((n.duel.activeCard() == 435) && (n.duel.effectTargets()
                        .get(0) < 20) && (n.duel.effectTargets().get(0)>=8)
                ) {
                    n.duel.firstOptionButton()!!.setText(n.duel.translate("En") + " ATK"); n.duel.secondOptionButton()!!.setText(n.duel.translate("En") + " DEF")
                }
                if ((n.duel.activeCard() == 437) && (n.duel.effectTargets()
                        .get(0) < 20) && (n.duel.effectTargets().get(0)>=8)
                ) {
                    n.duel.firstOptionButton()!!.setText(n.duel.translate("En") + " ATK"); n.duel.secondOptionButton()!!.setText(n.duel.translate("En") + " DEF")
                }
                if ((n.duel.activeCard() == 541) && (n.duel.effectTargets()
                        .get(0) < 20) && (n.duel.effectTargets().get(0)>=7)
                ) {
                    n.duel.firstOptionButton()!!.setText(n.duel.translate("En") + " ATK"); n.duel.secondOptionButton()!!.setText(n.duel.translate("En") + " DEF")
                }
                if ((n.duel.activeCard() == 543) && (n.duel.effectTargets()
                        .get(0) < 20) && (n.duel.effectTargets().get(0)>=8)
                ) {
                    n.duel.firstOptionButton()!!.setText(n.duel.translate("En") + " ATK"); n.duel.secondOptionButton()!!.setText(n.duel.translate("En") + " DEF")
                }
                if ((n.duel.activeCard() == 545) && (n.duel.effectTargets()
                        .get(0) < 20) && (n.duel.effectTargets().get(0)>=7)
                ) {
                    n.duel.firstOptionButton()!!.setText(n.duel.translate("En") + " ATK"); n.duel.secondOptionButton()!!.setText(n.duel.translate("En") + " DEF")
                }
                if ((n.duel.activeCard() == 547) && (n.duel.effectTargets()
                        .get(0) < 20) && (n.duel.effectTargets().get(0)>=8)
                ) {
                    n.duel.firstOptionButton()!!.setText(n.duel.translate("En") + " ATK"); n.duel.secondOptionButton()!!.setText(n.duel.translate("En") + " DEF")
                }
                if ((n.duel.activeCard() == 549) && (n.duel.effectTargets()
                        .get(0) < 20) && (n.duel.effectTargets().get(0)>=7)
                ) {
                    n.duel.firstOptionButton()!!.setText(n.duel.translate("En") + " ATK"); n.duel.secondOptionButton()!!.setText(n.duel.translate("En") + " DEF")
                }
                if ((n.duel.activeCard() == 553) && (n.duel.effectTargets()
                        .get(0) < 20) && (n.duel.effectTargets().get(0)>=6)
                ) {
                    n.duel.firstOptionButton()!!.setText(n.duel.translate("En") + " ATK"); n.duel.secondOptionButton()!!.setText(n.duel.translate("En") + " DEF")
                }
                if ((n.duel.activeCard() == 555) && (n.duel.effectTargets()
                        .get(0) < 20) && (n.duel.effectTargets().get(0)>=7)
                ) {
                    n.duel.firstOptionButton()!!.setText(n.duel.translate("En") + " ATK"); n.duel.secondOptionButton()!!.setText(n.duel.translate("En") + " DEF")
                }
                if ((n.duel.activeCard() == 608) && (n.duel.effectTargets()
                        .get(0) < 20) && (n.duel.effectTargets().get(0)>=6)
                ) {
                    n.duel.firstOptionButton()!!.setText(n.duel.translate("En") + " ATK"); n.duel.secondOptionButton()!!.setText(n.duel.translate("En") + " DEF")
                }
                // Cards 450 and 588 get an ATK choice and Cancelar, and card 589 gets a DEF choice
                // and Cancelar.
                if ((n.duel.activeCard() == 450) || (n.duel.activeCard() == 588)) {
                    n.duel.firstOptionButton()!!.setText(n.duel.translate("En") + " ATK"); n.duel.secondOptionButton()!!.text = n.duel.translate("Cancelar")
                }

                if ((n.duel.activeCard() == 589)) {
                    n.duel.firstOptionButton()!!.setText(n.duel.translate("En") + " DEF"); n.duel.secondOptionButton()!!.text = n.duel.translate("Cancelar")
                }
                if ((n.duel.activeCard() == 451)) {
                    n.duel.firstOptionButton()!!.setText(n.duel.translate("Si"))
                    n.duel.secondOptionButton()!!.setText("No")
                }
                if ((n.duel.activeCard() == 452)) {

                    n.duel.firstOptionButton()!!.setText(n.duel.translate("Si"))
                    n.duel.secondOptionButton()!!.setText("No")
                }
                if ((n.duel.activeCard() == 485) || (n.duel.activeCard() == 605) || (n.duel.activeCard() == 606) || (n.duel.activeCard() == 675) || (n.duel.activeCard() == 695) || (n.duel.activeCard() == 696) || (n.duel.activeCard() == 709) || (n.duel.activeCard() == 710) || (n.duel.activeCard() == 711)) {
                    n.duel.firstOptionButton()!!.setText(n.duel.translate("Si"))
                    n.duel.secondOptionButton()!!.setText("No")
                }
                // Card 713 names two places to search. Deck is the same word in all three
                // languages, so only the second label changes.
                if ((n.duel.activeCard() == 713)) {
                    if (n.duel.translate("Español") == "Español") {
                        n.duel.firstOptionButton()!!.setText("Deck")
                        n.duel.secondOptionButton()!!.setText("Cementerio")
                    } else if (n.duel.translate("Español") == "Portugues") {
                        n.duel.firstOptionButton()!!.setText("Deck")
                        n.duel.secondOptionButton()!!.setText("Cemitério")

                    } else {
                        n.duel.firstOptionButton()!!.setText("Deck")
                        n.duel.secondOptionButton()!!.setText("Graveyard")



                    }
                    // Options stay visible only if the card is found in the deck (0) or graveyard (5)
                    var i1 = false
                    var i2 = false
                    // The loop scans the 60 player slots, skipping null entries and empty names. A
                    // slot counts when its name equals cardCatalog()[712] and getPpla gives 0,
                    // which sets i1, or 5, which sets i2. One match is enough to set each flag.
                    for (i3 in 0..59) {

                        if (n.duel.playerCards()[i3] != null) {
                            if ((n.duel.playerCards()[i3] != "") && (n.duel.getPpla()[i3] == 0) && (n.duel.playerCards()[i3] == n.duel.cardCatalog()[712])) {

                                i1 = true

                            }
                            if ((n.duel.playerCards()[i3] != "") && (n.duel.getPpla()[i3] == 5) && (n.duel.playerCards()[i3] == n.duel.cardCatalog()[712])) {

                                i2 = true

                            }
                        }
                    }
                    // Buttons are hidden after their labels were set, so a hidden button still
                    // carries its text.
                    if ((i1 == false)) {

                        n.duel.firstOptionButton()!!.visibility = View.GONE

                    }
                    if ((i2 == false)) {

                        n.duel.secondOptionButton()!!.visibility = View.GONE

                    }
                }

                // Cards 491, 492, 493, 527 and 528 get the ATK and DEF labels only when the first
                // effect target is above 0; otherwise their buttons keep their earlier text.
                if ((n.duel.activeCard() == 491) && (n.duel.effectTargets()[0] > 0)) {
                    n.duel.firstOptionButton()!!.setText(n.duel.translate("En") + " ATK"); n.duel.secondOptionButton()!!.setText(n.duel.translate("En") + " DEF")
                }
                if ((n.duel.activeCard() == 492) && (n.duel.effectTargets()[0] > 0)) {
                    n.duel.firstOptionButton()!!.setText(n.duel.translate("En") + " ATK"); n.duel.secondOptionButton()!!.setText(n.duel.translate("En") + " DEF")
                }
                if ((n.duel.activeCard() == 493) && (n.duel.effectTargets()[0] > 0)) {
                    n.duel.firstOptionButton()!!.setText(n.duel.translate("En") + " ATK"); n.duel.secondOptionButton()!!.setText(n.duel.translate("En") + " DEF")
                }
                if ((n.duel.activeCard() == 527) && (n.duel.effectTargets()[0] > 0)) {
                    n.duel.firstOptionButton()!!.setText(n.duel.translate("En") + " ATK"); n.duel.secondOptionButton()!!.setText(n.duel.translate("En") + " DEF")
                }
                if ((n.duel.activeCard() == 528) && (n.duel.effectTargets()[0] > 0)) {
                    n.duel.firstOptionButton()!!.setText(n.duel.translate("En") + " ATK"); n.duel.secondOptionButton()!!.setText(n.duel.translate("En") + " DEF")
                }

                if ((n.duel.activeCard() == 503)) {
                    n.duel.firstOptionButton()!!.setText(n.duel.translate("En") + " ATK"); n.duel.secondOptionButton()!!.setText(n.duel.translate("En") + " DEF")
                }
                // Card 506 has two stages. While chosenIndex is -1, the buttons offer two numbered
                // choices with shortened names, and once an index of 0 or more is chosen they turn
                // into ATK and DEF.
                if ((n.duel.activeCard() == 506) && (n.duel.chosenIndex() == -1)) {
                    if (n.duel.translate("Español") == "Español") {
                        n.duel.firstOptionButton()!!.setText("1) Dama Ar..")
                        n.duel.secondOptionButton()!!.setText("2) Hermana..")
                    } else if (n.duel.translate("Español") == "Portugues") {
                        n.duel.firstOptionButton()!!.setText("1) Senhora Har..")
                        n.duel.secondOptionButton()!!.setText("2) Irmãs..")
                    } else {
                        n.duel.firstOptionButton()!!.setText("1) Harpy La..")
                        n.duel.secondOptionButton()!!.setText("2) Sisters..")
                    }
                }
                if ((n.duel.activeCard() == 506) && (n.duel.chosenIndex() >= 0)) {
                    n.duel.firstOptionButton()!!.setText(n.duel.translate("En") + " ATK"); n.duel.secondOptionButton()!!.setText(n.duel.translate("En") + " DEF")
                }
                // Card 497 is the only card that labels all three buttons, and it is one of the
                // four cards whose third button stays visible.
                if ((n.duel.activeCard() == 497)) {
                    if (n.duel.translate("Español") == "Español") {
                        n.duel.firstOptionButton()!!.setText("Efecto 1")
                        n.duel.secondOptionButton()!!.setText("Efecto 2")
                        n.duel.thirdOptionButton()!!.setText("Ambos Efectos")
                    } else if (n.duel.translate("Español") == "Portugues") {
                        n.duel.firstOptionButton()!!.setText("Efeito 1")
                        n.duel.secondOptionButton()!!.setText("Efeito 2")
                        n.duel.thirdOptionButton()!!.setText("Ambos os efeitos")
                    } else {
                        n.duel.firstOptionButton()!!.setText("Effect 1")
                        n.duel.secondOptionButton()!!.setText("Effect 2")
                        n.duel.thirdOptionButton()!!.setText("Both Effects")

                    }
                }
                if ((n.duel.activeCard() == 498) || (n.duel.activeCard() == 686) || (n.duel.activeCard() == 687) || (n.duel.activeCard() == 688)) {
                    n.duel.firstOptionButton()!!.setText(n.duel.translate("Si"))
                    n.duel.secondOptionButton()!!.setText("No")
                }
                if ((n.duel.activeCard() == 640) || (n.duel.activeCard() == 641)) {
                    n.duel.firstOptionButton()!!.setText(n.duel.translate("En") + " ATK"); n.duel.secondOptionButton()!!.setText(n.duel.translate("En") + " DEF")
                }
            } else if (n.duel.selectionType() == 9) {
                // Type 9 shows two fixed-bonus choices, and translate supplies the text that marks
                // the first one as the default.
                n.duel.firstOptionButton()!!.visibility = View.VISIBLE
                n.duel.secondOptionButton()!!.visibility = View.VISIBLE
                n.duel.thirdOptionButton()!!.visibility = View.GONE
                n.duel.fourthOptionButton()!!.visibility = View.GONE
                n.duel.sortButton()!!.visibility = View.GONE
                n.duel.firstOptionButton()!!.setText("1_ATK +700(" + n.duel.translate("Por Defecto") + ")")
                n.duel.secondOptionButton()!!.setText("2_DEF +700")
            } else if (n.duel.selectionType() == 10) {
                // Type 10 hides every button.
                n.duel.firstOptionButton()!!.visibility = View.GONE
                n.duel.secondOptionButton()!!.visibility = View.GONE
                n.duel.thirdOptionButton()!!.visibility = View.GONE
                n.duel.fourthOptionButton()!!.visibility = View.GONE
                n.duel.sortButton()!!.visibility = View.GONE
            } else if (n.duel.selectionType() == 12) {
                n.duel.firstOptionButton()!!.visibility = View.VISIBLE
                n.duel.secondOptionButton()!!.visibility = View.GONE
                n.duel.thirdOptionButton()!!.visibility = View.VISIBLE
                n.duel.fourthOptionButton()!!.visibility = View.GONE
                n.duel.sortButton()!!.visibility = View.GONE
                n.duel.firstOptionButton()!!.setText(n.duel.translate("Activar"))
                n.duel.thirdOptionButton()!!.setText(n.duel.translate("Cancelar"))
            } else if (n.duel.selectionType() == 13) {
                // Type 13 prints a trace line and shows Activar. It offers Cambiar Posicion only
                // when positionState is 8 or 10, and keeps Cancelar on the fourth button.
                println("672 - 2")
                n.duel.firstOptionButton()!!.visibility = View.VISIBLE
                if ((n.duel.positionState() == 8) || (n.duel.positionState() == 10)) {
                    n.duel.secondOptionButton()!!.visibility = View.VISIBLE
                } else
                    n.duel.secondOptionButton()!!.visibility = View.GONE
                n.duel.thirdOptionButton()!!.visibility = View.GONE
                n.duel.fourthOptionButton()!!.visibility = View.VISIBLE
                n.duel.sortButton()!!.visibility = View.GONE
                n.duel.firstOptionButton()!!.setText(n.duel.translate("Activar"))
                n.duel.secondOptionButton()!!.setText(n.duel.translate("Cambiar Posicion"))
                n.duel.fourthOptionButton()!!.setText(n.duel.translate("Cancelar"))
            } else if (n.duel.selectionType() == 14) {
                // Type 14 never sets the third button's visibility, so it keeps whatever it had
                // before.
                n.duel.firstOptionButton()!!.visibility = View.VISIBLE
                n.duel.secondOptionButton()!!.visibility = View.GONE
                n.duel.fourthOptionButton()!!.visibility = View.VISIBLE
                n.duel.sortButton()!!.visibility = View.GONE
                n.duel.firstOptionButton()!!.setText(n.duel.translate("Activar"))
                n.duel.fourthOptionButton()!!.setText(n.duel.translate("Cancelar"))
            } else if (n.duel.selectionType() == 15) {
                // Type 15 is type 1's set plus Activar on the third button, and its first button
                // follows the same getFieldCards()[16] rule.
                if (n.duel.getFieldCards()[16] == 1) {
                    n.duel.firstOptionButton()!!.visibility = View.GONE
                } else
                    n.duel.firstOptionButton()!!.visibility = View.VISIBLE
                n.duel.secondOptionButton()!!.visibility = View.VISIBLE
                n.duel.thirdOptionButton()!!.visibility = View.VISIBLE
                n.duel.fourthOptionButton()!!.visibility = View.VISIBLE
                n.duel.sortButton()!!.visibility = View.GONE
                n.duel.firstOptionButton()!!.setText(n.duel.translate("Llamar"))
                n.duel.secondOptionButton()!!.setText(n.duel.translate("Colocar"))
                n.duel.thirdOptionButton()!!.setText(n.duel.translate("Activar"))
                n.duel.fourthOptionButton()!!.setText(n.duel.translate("Cancelar"))
            } else if (n.duel.selectionType() == 16) {
                // Type 16 puts Activar on the third button and shows only that button and
                // Cancelar.
                n.duel.firstOptionButton()!!.visibility = View.GONE
                n.duel.secondOptionButton()!!.visibility = View.GONE
                n.duel.thirdOptionButton()!!.visibility = View.VISIBLE
                n.duel.fourthOptionButton()!!.visibility = View.VISIBLE
                n.duel.sortButton()!!.visibility = View.GONE
                n.duel.thirdOptionButton()!!.setText(n.duel.translate("Activar"))
                n.duel.fourthOptionButton()!!.setText(n.duel.translate("Cancelar"))
            } else if (n.duel.selectionType() == 17) {
                // Type 17 is type 1 without the Bestia Divina check, so its second button always
                // shows.
                if (n.duel.getFieldCards()[16] == 1) {
                    n.duel.firstOptionButton()!!.visibility = View.GONE
                } else
                    n.duel.firstOptionButton()!!.visibility = View.VISIBLE
                n.duel.secondOptionButton()!!.visibility = View.VISIBLE
                n.duel.thirdOptionButton()!!.visibility = View.GONE
                n.duel.fourthOptionButton()!!.visibility = View.VISIBLE
                n.duel.sortButton()!!.visibility = View.GONE
                n.duel.firstOptionButton()!!.setText(n.duel.translate("Llamar"))
                n.duel.secondOptionButton()!!.setText(n.duel.translate("Colocar"))
                n.duel.fourthOptionButton()!!.setText(n.duel.translate("Cancelar"))
            } else if (n.duel.selectionType() == 18 || n.duel.selectionType() == 19 || n.duel.selectionType() == 20) {

                // Types 18, 19 and 20 show only the fourth button, labelled Ver.
                n.duel.fourthOptionButton()!!.visibility = View.VISIBLE
                n.duel.firstOptionButton()!!.visibility = View.GONE
                n.duel.secondOptionButton()!!.visibility = View.GONE
                n.duel.thirdOptionButton()!!.visibility = View.GONE
                n.duel.sortButton()!!.visibility = View.GONE
                n.duel.fourthOptionButton()!!.setText(n.duel.translate("Ver"))
            } else if (n.duel.confirmMode() == 1 && n.duel.targetMode() == 0) {

                // This is reached only when no selection branch matched: confirmMode 1 with
                // targetMode 0 shows a single Aceptar button.
                n.duel.firstOptionButton()!!.visibility = View.VISIBLE
                n.duel.secondOptionButton()!!.visibility = View.GONE
                n.duel.thirdOptionButton()!!.visibility = View.GONE
                n.duel.fourthOptionButton()!!.visibility = View.GONE
                n.duel.sortButton()!!.visibility = View.GONE
                n.duel.firstOptionButton()!!.setText(n.duel.translate("Aceptar"))
            } else if (n.duel.confirmMode() == 0 && n.duel.targetMode() == 0) {
                // confirmMode 0 with targetMode 0 hides all buttons; any other combination leaves
                // them unchanged.
                n.duel.firstOptionButton()!!.visibility = View.GONE
                n.duel.secondOptionButton()!!.visibility = View.GONE
                n.duel.thirdOptionButton()!!.visibility = View.GONE
                n.duel.fourthOptionButton()!!.visibility = View.GONE
                n.duel.sortButton()!!.visibility = View.GONE
            }
            // This runs after the chain and overrides it: with a positive subSelection and
            // activeCard 0, every button is hidden whatever the type set, and a trace line is
            // printed.
            if (n.duel.subSelection() > 0 && n.duel.activeCard() == 0) {
                println("Entro subsel > 0 && activa == 0")

                n.duel.firstOptionButton()!!.visibility = View.GONE
                n.duel.secondOptionButton()!!.visibility = View.GONE
                n.duel.thirdOptionButton()!!.visibility = View.GONE
                n.duel.fourthOptionButton()!!.visibility = View.GONE
                n.duel.sortButton()!!.visibility = View.GONE
            }


            // The option menu is placed next to the touched point, shifted so it stays on screen
            if ((n.duel.selectionType() >= 1 && n.duel.selectionType() <= 7) || (n.duel.selectionType() == 10) || (n.duel.selectionType() >= 12 && n.duel.selectionType() <= 20)) {
                // The offsets are taken from the touch point. If touchX is at most 56 percent of
                // the width, the menu moves right by 10 percent of the width, otherwise left by 33
                // percent. If touchY is past 60 percent of the height, the menu moves up by 20
                // percent. On a 1080 by 1920 screen, a touch at (800, 1500) passes both limits
                // (604 and 1152), so the menu lands at x 800 - 356 = 444 and y 1500 - 384 = 1116.
                var i = 0
                var i1 = 0
                if ((n.duel.touchX() <= (n.duel.displayWidth() * 0.56).toInt())) {
                    i = (n.duel.displayWidth() * 0.1).toInt()
                } else
                    i = 0 - (n.duel.displayWidth() * 0.33).toInt()
                if ((n.duel.touchY() <= (n.duel.displayHeight() * 0.6).toInt())) {
                    i1 = 0
                } else
                    i1 = 0 - (n.duel.displayHeight() * 0.2).toInt()


                n.duel.optionsMenu()!!.setTranslationX((n.duel.touchX() + i).toFloat())
                n.duel.optionsMenu()!!.setTranslationY((n.duel.touchY() + i1).toFloat())
            } else

                if ((n.duel.selectionType() == 8) || (n.duel.selectionType() == 9)) {
                    // Types 8 and 9 use fixed spots instead: 37.5 percent across, and 60 percent
                    // down for cards 58, 384, 117, 196 and 498 or 80 percent down for the rest.
                    if ((n.duel.activeCard() == 58) || (n.duel.activeCard() == 384) || (n.duel.activeCard() == 117) || (n.duel.activeCard() == 196) || (n.duel.activeCard() == 498)) {
                        n.duel.optionsMenu()!!.setTranslationX((n.duel.displayWidth() * 0.375).toFloat())
                        n.duel.optionsMenu()!!.setTranslationY((n.duel.displayHeight() * 0.6).toFloat())
                    } else {
                        n.duel.optionsMenu()!!.setTranslationX((n.duel.displayWidth() * 0.375).toFloat())
                        n.duel.optionsMenu()!!.setTranslationY((n.duel.displayHeight() * 0.8).toFloat())
                    }
                } else

                    if (n.duel.confirmMode() == 1) {
                        // This is reached only for types outside the ranges above. confirmMode 1
                        // places the menu at 35 percent across and 60 percent down, and type 0
                        // with targetMode 1 uses the same spot. In any other case the menu keeps
                        // its last position.
                        n.duel.optionsMenu()!!.setTranslationX((n.duel.displayWidth() * 0.35).toFloat())
                        n.duel.optionsMenu()!!.setTranslationY((n.duel.displayHeight() * 0.6).toFloat())

                    } else if (n.duel.selectionType() == 0 && n.duel.targetMode() == 1
                    ) {
                        n.duel.optionsMenu()!!.setTranslationX((n.duel.displayWidth() * 0.35).toFloat())
                        n.duel.optionsMenu()!!.setTranslationY((n.duel.displayHeight() * 0.6).toFloat())
                    }


        }
        // menuMode 1 shows all five buttons plus deckLabel and deckPanel, with every button at a
        // third of the width by a fifteenth of the height. The first two labels use the arrow form
        // and the third and fourth the translated Enviar a form, and each pair names the two
        // sections other than the current one.
        if (n.duel.menuMode() == 1) {
            n.duel.firstOptionButton()!!.setWidth(n.duel.displayWidth() / 3)
            n.duel.firstOptionButton()!!.setHeight(n.duel.displayHeight() / 15)
            n.duel.secondOptionButton()!!.setWidth(n.duel.displayWidth() / 3)
            n.duel.secondOptionButton()!!.setHeight(n.duel.displayHeight() / 15)
            n.duel.sortButton()!!.setWidth(n.duel.displayWidth() / 3)
            n.duel.sortButton()!!.setHeight(n.duel.displayHeight() / 15)
            n.duel.thirdOptionButton()!!.setWidth(n.duel.displayWidth() / 3)
            n.duel.thirdOptionButton()!!.setHeight(n.duel.displayHeight() / 15)
            n.duel.fourthOptionButton()!!.setWidth(n.duel.displayWidth() / 3)
            n.duel.fourthOptionButton()!!.setHeight(n.duel.displayHeight() / 15)
            n.duel.firstOptionButton()!!.visibility = View.VISIBLE
            n.duel.secondOptionButton()!!.visibility = View.VISIBLE
            n.duel.thirdOptionButton()!!.visibility = View.VISIBLE
            n.duel.fourthOptionButton()!!.visibility = View.VISIBLE
            n.duel.sortButton()!!.visibility = View.VISIBLE
            n.duel.deckLabel()!!.visibility = View.VISIBLE
            n.duel.deckPanel()!!.visibility = View.VISIBLE
            // deckSection 0 points to Trunk and Side Deck, 1 to Deck and Side Deck, and 2 to Trunk
            // and Deck. Any other value keeps the previous texts.
            if (n.duel.deckSection() == 0) {
                n.duel.firstOptionButton()!!.setText("-> Trunk")
                n.duel.secondOptionButton()!!.setText("-> Side Deck")
                n.duel.thirdOptionButton()!!.setText(n.duel.translate("Enviar a") + " Trunk")
                n.duel.fourthOptionButton()!!.setText(n.duel.translate("Enviar a") + " S.Deck")
            }
            if (n.duel.deckSection() == 1) {
                n.duel.firstOptionButton()!!.setText("-> Deck")
                n.duel.secondOptionButton()!!.setText("-> Side Deck")
                n.duel.thirdOptionButton()!!.setText(n.duel.translate("Enviar a") + " Deck")
                n.duel.fourthOptionButton()!!.setText(n.duel.translate("Enviar a") + " S.Deck")
            }
            if (n.duel.deckSection() == 2) {
                n.duel.firstOptionButton()!!.setText("-> Trunk")
                n.duel.secondOptionButton()!!.setText("-> Deck")
                n.duel.thirdOptionButton()!!.setText(n.duel.translate("Enviar a") + " Trunk")
                n.duel.fourthOptionButton()!!.setText(n.duel.translate("Enviar a") + " Deck")
            }
            // sortButton names the current order: 0 for ATK, 1 for DEF, 2 for level, 3 and 4 for
            // filters that keep only one card kind, and 5 for no order. Other values leave its
            // text unchanged.
            if (n.duel.sortOrder() == 0) {
                n.duel.sortButton()!!.setText(n.duel.translate("Orden") + " ATK")
            }
            if (n.duel.sortOrder() == 1) {
                n.duel.sortButton()!!.setText(n.duel.translate("Orden") + " DEF")
            }
            if (n.duel.sortOrder() == 2) {
                n.duel.sortButton()!!.setText(n.duel.translate("Orden") + " " + n.duel.translate("Nivel"))
            }
            if (n.duel.sortOrder() == 3) {
                n.duel.sortButton()!!.setText(n.duel.translate("Solo") + " " + n.duel.translate("Magica"))
            }
            if (n.duel.sortOrder() == 4) {
                n.duel.sortButton()!!.setText(n.duel.translate("Solo") + " " + n.duel.translate("Trampa"))
            }
            if (n.duel.sortOrder() == 5) {
                n.duel.sortButton()!!.setText(n.duel.translate("Sin") + " " + n.duel.translate("Orden"))
            }

        }
        // menuMode 6 sizes the buttons like mode 1 but shows only the first three. The sort label
        // moves to the third button, and the fourth button and the sort button are hidden.
        if (n.duel.menuMode() == 6) {

            n.duel.firstOptionButton()!!.setWidth(n.duel.displayWidth() / 3)
            n.duel.firstOptionButton()!!.setHeight(n.duel.displayHeight() / 15)
            n.duel.secondOptionButton()!!.setWidth(n.duel.displayWidth() / 3)
            n.duel.secondOptionButton()!!.setHeight(n.duel.displayHeight() / 15)
            n.duel.sortButton()!!.setWidth(n.duel.displayWidth() / 3)
            n.duel.sortButton()!!.setHeight(n.duel.displayHeight() / 15)
            n.duel.thirdOptionButton()!!.setWidth(n.duel.displayWidth() / 3)
            n.duel.thirdOptionButton()!!.setHeight(n.duel.displayHeight() / 15)
            n.duel.fourthOptionButton()!!.setWidth(n.duel.displayWidth() / 3)
            n.duel.fourthOptionButton()!!.setHeight(n.duel.displayHeight() / 15)
            n.duel.firstOptionButton()!!.visibility = View.VISIBLE
            n.duel.secondOptionButton()!!.visibility = View.VISIBLE
            n.duel.thirdOptionButton()!!.visibility = View.VISIBLE
            n.duel.fourthOptionButton()!!.visibility = View.GONE
            n.duel.sortButton()!!.visibility = View.GONE
            n.duel.deckLabel()!!.visibility = View.VISIBLE
            n.duel.deckPanel()!!.visibility = View.VISIBLE

            // Only sections 0 and 2 are labelled here, each with one move target, so for section 1
            // the first two buttons keep their previous texts.
            if (n.duel.deckSection() == 0) {
                n.duel.firstOptionButton()!!.setText("-> Side Deck")
                n.duel.secondOptionButton()!!.setText(n.duel.translate("Enviar a") + " S.Deck")
            }
            if (n.duel.deckSection() == 2) {
                n.duel.firstOptionButton()!!.setText("-> Deck")
                n.duel.secondOptionButton()!!.setText(n.duel.translate("Enviar a") + " Deck")
            }
            // These are the same sortOrder labels as in mode 1, written to the third button
            // instead of sortButton.
            if (n.duel.sortOrder() == 0) {
                n.duel.thirdOptionButton()!!.setText(n.duel.translate("Orden") + " ATK")
            }
            if (n.duel.sortOrder() == 1) {
                n.duel.thirdOptionButton()!!.setText(n.duel.translate("Orden") + " DEF")
            }
            if (n.duel.sortOrder() == 2) {
                n.duel.thirdOptionButton()!!.setText(n.duel.translate("Orden") + " " + n.duel.translate("Nivel"))
            }
            if (n.duel.sortOrder() == 3) {
                n.duel.thirdOptionButton()!!.setText(n.duel.translate("Solo") + " " + n.duel.translate("Magica"))
            }
            if (n.duel.sortOrder() == 4) {
                n.duel.thirdOptionButton()!!.setText(n.duel.translate("Solo") + " " + n.duel.translate("Trampa"))
            }
            if (n.duel.sortOrder() == 5) {
                n.duel.thirdOptionButton()!!.setText(n.duel.translate("Sin") + " " + n.duel.translate("Orden"))
            }
            // Only the x offset is reset to 0, so a horizontal position set earlier for menuMode 4
            // does not carry over; the y offset stays as it was.
            n.duel.optionsMenu()!!.setTranslationX(0f)

        }
        // menuMode 9 hides all five buttons and changes nothing else: not their size, labels or
        // position.
        if (n.duel.menuMode() == 9) {
            n.duel.firstOptionButton()!!.visibility = View.GONE
            n.duel.secondOptionButton()!!.visibility = View.GONE
            n.duel.thirdOptionButton()!!.visibility = View.GONE
            n.duel.fourthOptionButton()!!.visibility = View.GONE
            n.duel.sortButton()!!.visibility = View.GONE

        }


    }

}
