/*
 * Draws one screen layer of the card game onto an Android Canvas: layer 0 is the main menu, 1 the
 * diamond exchange grid, 2 the online duel lobby, and every other value the deck card list. The
 * init block prebuilds the static parts of the chosen layer into RGB_565 bitmaps held in
 * baseBitmap, leftArrow and rightArrow, whose roles change from layer to layer. drawLayer is then
 * called with the target canvas. It blits the prebuilt image and paints live values read from game
 * on top, such as counters, card grids, selection frames and localized status text. Every step
 * shares the one paint and the scratch field bitmap, and each step reassigns bitmap right before
 * using it.
 */
package com.brivolor.maallasia

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import java.util.HashSet
import java.util.Objects

/**
 * Holds one layer's prebuilt images and draws that layer from the state in game. layerType is a
 * val fixed at construction, so an instance always builds and draws the same layer; another screen
 * needs another instance.
 */
class BoardView(
    @JvmField val layerType: Int,    // 0: menú principal, 1: canje de diamantes, 2: duelo en línea, otro: lista de cartas del deck
    @JvmField val game: BrivoLor
) {
    /**
     * One Paint shared by every method here. Methods reset it or set color, style, stroke width
     * and text size before drawing, and leave those settings behind. A later caller must therefore
     * set anything it relies on: drawCardStats, for example, leaves FILL_AND_STROKE, and drawLayer
     * sets STROKE again before drawing the layer 1 frames.
     */
    @JvmField val paint: Paint = Paint()
    /**
     * Its role depends on the layer. It is the full prebuilt screen for layers 2 and 3 and the
     * one-third-size image for layers built by buildBitmaps. In layer 1 it is only a scratch slot,
     * which init and drawCardSlot overwrite with scaled pieces and card images.
     */
    @JvmField var baseBitmap: Bitmap? = null
    /**
     * The canvas that init and buildBitmaps draw into. It is rebound each time a new full-size
     * bitmap is created, so it ends up pointing at the last bitmap built. The draw methods take
     * their own canvas parameter, which shadows this field, so they paint onto the caller's canvas
     * and never onto the prebuilt images.
     */
    lateinit var canvas: Canvas
    /**
     * Scratch holder for the image currently being placed. Each step assigns it from a loader and
     * then reads it through getBitmap or bitmap!!, so nothing should rely on its value between
     * steps. A null value makes either read throw.
     */
    @JvmField var bitmap: Bitmap? = null
    // Flechas de navegación; en la capa 0 guardan los dos diseños del menú principal
    @JvmField var leftArrow: Bitmap? = null
    /**
     * In layer 1 this is the small diamond icon that drawCardStats places beside each slot's
     * value. In layers 2 and 3 it is the right navigation arrow.
     */
    @JvmField var rightArrow: Bitmap? = null
    /**
     * Builds the static images for the chosen layer. The three bitmap fields are declared above
     * with null, so on a new instance every null check below passes and each image is built once,
     * here.
     */
    init {
        // Layer 1, diamond exchange: everything static is drawn into leftArrow at board size.
        // Example for a 1080 by 1920 board: the title goes at x 540, the exit icon at the origin,
        // and the exchange button at x 432, y 1228.
        if (layerType == 1) {
            val cardNames: MutableSet<String?> = HashSet<String?>()
            paint.reset()
            val bmpRotate: Matrix = Matrix()
            if (leftArrow == null) {
                // RGB_565 stores no alpha channel, so this screen is opaque. Drawn at 0,0, it
                // hides whatever the target canvas held beneath it.
                leftArrow = Bitmap.createBitmap(
                    game.boardWidth,
                    game.boardHeight2, Bitmap.Config.RGB_565
                )
                canvas = Canvas(Objects.requireNonNull<Bitmap>(leftArrow))
                // The backdrop is requested at the full canvas size and drawn first, so every
                // later piece lies on top of it.
                bitmap =
                    game.duelFragment6.loadRotatedBitmap(R.drawable.fondoy2, canvas.getWidth(), canvas.getHeight(), 0, "fondoy2")
                canvas.drawBitmap(getBitmap(), 0f, 0f, paint)
                // Language rule used throughout the file: getSetting("Español") equal to "Español"
                // picks the Spanish image, equal to "Portugues" picks the Portuguese one, and any
                // other value falls back to English. The setting is read again at each comparison,
                // not once per method.
                if (game.getSetting("Español") == "Español") {
                    bitmap = androidx.sqlite.db.GameHelpers.e(R.drawable.canjear_diamantes, game)
                } else if (game.getSetting("Español") == "Portugues") {
                    bitmap = androidx.sqlite.db.GameHelpers.e(R.drawable.canjear_diamantes_por, game)
                } else {
                    bitmap = androidx.sqlite.db.GameHelpers.e(R.drawable.canjear_diamantes_eng, game)
                }
                // The title is scaled to half the width and 0.12 of the height and placed on the
                // right half of the top edge, spanning x 0.5 to 1.0 of the width.
                baseBitmap = DuelView.scaleBitmap(
                    getBitmap(),
                    (canvas.getWidth() * 0.5).toFloat(),
                    (canvas.getHeight() * 0.12).toFloat()
                )
                canvas.drawBitmap(
                    baseBitmap!!,
                    (canvas.getWidth() * 0.5).toInt().toFloat(),
                    (canvas.getHeight() * 0.0).toInt().toFloat(),
                    paint
                )
                // Unlike most pieces, this one is decoded straight from resources. It is then
                // scaled by DuelView.scaleBitmap to 0.12 by 0.06 of the canvas and drawn in the
                // top-left corner.
                bitmap = BitmapFactory.decodeResource(game.getResources(), R.drawable.salir)
                baseBitmap = DuelView.scaleBitmap(
                    getBitmap(),
                    (canvas.getWidth() * 0.12).toFloat(),
                    (canvas.getHeight() * 0.06).toFloat()
                )
                canvas.drawBitmap(baseBitmap!!, 0f, 0f, paint)
                if (game.getSetting("Español") == "Español") {
                    bitmap = androidx.sqlite.db.GameHelpers.e(R.drawable.canjear, game)
                } else if (game.getSetting("Español") == "Portugues") {
                    bitmap = androidx.sqlite.db.GameHelpers.e(R.drawable.canjear_por, game)
                } else {
                    bitmap = androidx.sqlite.db.GameHelpers.e(R.drawable.canjear_eng, game)
                }
                baseBitmap = DuelView.scaleBitmap(
                    getBitmap(),
                    (canvas.getWidth() * 0.2).toFloat(),
                    (canvas.getHeight() * 0.08).toFloat()
                )
                // A button 0.2 of the width wide, starting at 0.4, leaves 0.4 on each side, so it
                // is centred horizontally; its top is at 0.64 of the height.
                canvas.drawBitmap(
                    baseBitmap!!,
                    (canvas.getWidth() * 0.4).toInt().toFloat(),
                    (canvas.getHeight() * 0.64).toInt().toFloat(),
                    paint
                )
                // The diamond icon is 0.1 by 0.05 of the canvas and sits on the top edge at x 0.3.
                // That places it left of the title, which starts at 0.5.
                bitmap = game.duelFragment6.loadRotatedBitmap(
                    R.drawable.diamante,
                    (canvas.getWidth() * 0.1).toInt(),
                    (canvas.getHeight() * 0.05).toInt(),
                    0,
                    "diamante"
                )
                canvas.drawBitmap(
                    getBitmap(),
                    (canvas.getWidth() * 0.3).toInt().toFloat(),
                    0f,
                    paint
                )
            }
            // The diamond icon is kept apart from the screen image because drawCardStats draws it
            // once per visible slot. Its size is 3% of boardWidth and boardHeight2. When the
            // canvas is as wide as boardWidth, that equals the 0.03-width gap drawCardStats leaves
            // between the icon and the number.
            if (rightArrow == null) {
                rightArrow =
                    game.duelFragment6.loadRotatedBitmap(
                        R.drawable.diamante,
                        (game.boardWidth * 0.03).toInt(),
                        (game.boardHeight2 * 0.03).toInt(),
                        0,
                        "diamante"
                    )
            }
        } else if (layerType == 2) {
            val textPaint = Paint()
            val bmpRotate = Matrix()
            paint.reset()

            // Layer 2, online duel lobby: the static screen goes into baseBitmap, which
            // drawDuelState blits before drawing its live text.
            if (baseBitmap == null) {
                baseBitmap = Bitmap.createBitmap(
                    game.boardWidth,
                    game.boardHeight2, Bitmap.Config.RGB_565
                )
                canvas = Canvas(Objects.requireNonNull<Bitmap>(baseBitmap))
                // The backdrop fills the canvas. The back button is then placed in the top-left
                // corner at 0.3 by 0.15 of the canvas.
                bitmap =
                    game.duelFragment6.loadRotatedBitmap(R.drawable.fondoy3, canvas.getWidth(), canvas.getHeight(), 0, "fondoy3")
                canvas.drawBitmap(bitmap!!, 0f, 0f, paint)
                bitmap =
                    game.duelFragment6.loadRotatedBitmap(
                        R.drawable.volver,
                        (canvas.getWidth() * 0.3).toInt(),
                        (canvas.getHeight() * 0.15).toInt(),
                        0,
                        "volver"
                    )
                canvas.drawBitmap(bitmap!!, 0f, 0f, paint)
                // The localized title is 0.68 of the width and placed at x 0.32, so it ends
                // exactly at the right edge, just past the back button, which ends at 0.3.
                if (game.getSetting("Español") == "Español") {
                    bitmap =
                        game.duelFragment6.loadRotatedBitmap(
                            R.drawable.duelor,
                            (canvas.getWidth() * 0.68).toInt(),
                            (canvas.getHeight() * 0.1).toInt(),
                            0,
                            "duelor"
                        )
                } else if (game.getSetting("Español") == "Portugues") {
                    bitmap =
                        game.duelFragment6.loadRotatedBitmap(
                            R.drawable.duelor_por,
                            (canvas.getWidth() * 0.68).toInt(),
                            (canvas.getHeight() * 0.1).toInt(),
                            0,
                            "duelor_por"
                        )
                } else {
                    bitmap =
                        game.duelFragment6.loadRotatedBitmap(
                            R.drawable.duelor_en,
                            (canvas.getWidth() * 0.68).toInt(),
                            (canvas.getHeight() * 0.1).toInt(),
                            0,
                            "duelor_en"
                        )
                }
                canvas.drawBitmap(
                    bitmap!!,
                    (canvas.getWidth() * 0.32).toInt().toFloat(),
                    0f,
                    paint
                )
            }
            // The arrow sizes read canvas, which on this path is bound only inside the block
            // above. On a new instance that block always runs first, so canvas is set here. Each
            // arrow is 0.15 by 0.075 of the canvas. drawDuelState places them at x 0 and x 0.85,
            // so both touch the screen edges.
            if (leftArrow == null) {
                leftArrow =
                    game.duelFragment6.loadRotatedBitmap(
                        R.drawable.flecha,
                        (canvas.getWidth() * 0.15).toInt(),
                        (canvas.getHeight() * 0.075).toInt(),
                        0,
                        "flecha"
                    )
            }
            // Same resource and size as leftArrow; only the fourth argument differs, 180 instead
            // of 0.
            if (rightArrow == null) {
                rightArrow =
                    game.duelFragment6.loadRotatedBitmap(
                        R.drawable.flecha,
                        (canvas.getWidth() * 0.15).toInt(),
                        (canvas.getHeight() * 0.075).toInt(),
                        180,
                        "flecha"
                    )
            }
        } else if (layerType == 3) {
            val textPaint = Paint()
            val bmpRotate = Matrix()
            // Layer 3, deck card list: the static screen goes into baseBitmap, which
            // drawDeckSelection blits first.
            paint.reset()
            if (baseBitmap == null) {
                baseBitmap = Bitmap.createBitmap(
                    game.boardWidth,
                    game.boardHeight2, Bitmap.Config.RGB_565
                )
                canvas = Canvas(Objects.requireNonNull<Bitmap>(baseBitmap))
                bitmap =
                    game.duelFragment6.loadRotatedBitmap(R.drawable.fondoy2, canvas.getWidth(), canvas.getHeight(), 0, "fondoy2")
                canvas.drawBitmap(bitmap!!, 0f, 0f, paint)
                paint.reset()
                bitmap =
                    game.duelFragment6.loadRotatedBitmap(
                        R.drawable.salir,
                        (canvas.getWidth() * 0.12).toInt(),
                        (canvas.getHeight() * 0.06).toInt(),
                        0,
                        "salir"
                    )
                // The exit icon is 0.12 by 0.06 of the canvas and sits on the top edge at x 0.6 of
                // the width. That keeps it clear of the duel button, which drawDeckSelection draws
                // from x 0.8.
                canvas.drawBitmap(
                    bitmap!!,
                    (canvas.getWidth() * 0.6).toInt().toFloat(),
                    (canvas.getHeight() * 0.0).toInt().toFloat(),
                    paint
                )
                paint.reset()
                bitmap =
                    game.duelFragment6.loadRotatedBitmap(
                        R.drawable.cartel,
                        (canvas.getWidth() * 0.96).toInt(),
                        (canvas.getHeight() * 0.05).toInt(),
                        0,
                        "cartel"
                    )
                // This strip is 0.96 of the width wide and starts at x 0.02, leaving a 0.02 margin
                // on each side. Its top at 0.15 of the height lies just above the deck and sort
                // labels, which drawDeckSelection draws at 0.155.
                canvas.drawBitmap(
                    bitmap!!,
                    (canvas.getWidth() * 0.02).toInt().toFloat(),
                    (canvas.getHeight() * 0.15).toInt().toFloat(),
                    paint
                )
            }
            // Arrows here are 0.1 by 0.1 of the canvas. drawDeckSelection draws the left one at x
            // 0, ending at 0.1 where the first card column starts, and the right one at 0.85,
            // where the last column ends.
            if (leftArrow == null) {
                leftArrow =
                    game.duelFragment6.loadRotatedBitmap(
                        R.drawable.flecha,
                        (canvas.getWidth() * 0.1).toInt(),
                        (canvas.getHeight() * 0.1).toInt(),
                        0,
                        "flecha"
                    )
            }
            if (rightArrow == null) {
                rightArrow =
                    game.duelFragment6.loadRotatedBitmap(
                        R.drawable.flecha,
                        (canvas.getWidth() * 0.1).toInt(),
                        (canvas.getHeight() * 0.1).toInt(),
                        180,
                        "flecha"
                    )
            }
        } else {
            // Every layerType other than 1, 2 and 3, including 0, builds the main-menu images.
            val bmpRotate = Matrix()
            paint.reset()
            buildBitmaps()
        }
    }
    /** Capa 2: estado de duelo en línea */
    private fun drawDuelState(canvas: Canvas) {
        // Paints the lobby from live state over the prebuilt screen. While lanMode is 1 it shows
        // connection status text; while turnsLeft is 1 it shows the account panel, the user
        // browser or the duel prompt; last come the duel panel and choice overlays. Each text is
        // rendered to a bitmap, passed through applyEmboss and drawn with a !! that throws if
        // either call returned null. If baseBitmap is null, nothing clears the canvas and the text
        // goes over whatever it already holds.
        if (baseBitmap != null) {
            canvas.drawBitmap(baseBitmap!!, 0f, 0f, paint)
        }
        paint.reset()
        run {
            // While lanMode is 1, roundCount 0 shows a waiting message and roundCount 1 shows a
            // connected message plus the duel button. lastDamage 1 selects the texts about waiting
            // for and connecting a client; lastDamage 0 selects the texts about the server.
            var txt: String?
            if (game.lanMode == 1) {
                if (game.roundCount == 0) {
                    if (game.lastDamage == 1) {
                        paint.setColor(Color.WHITE)
                        paint.setUnderlineText(true)
                        if (game.getSetting("Español") == "Español") {
                            // playerLabel is shown after the server-IP label. It is also appended
                            // to the last applyEmboss argument, so that argument changes whenever
                            // the shown text does.
                            txt = ("IP Servidor: " + game.playerLabel + " - Esperando Cliente conexion")
                            // Every status line in this block is rendered with 0.59 of the width
                            // and 0.12 of the height as its last two arguments and drawn at x
                            // 0.21, y 0.24 of the canvas. The waiting and connected messages
                            // therefore occupy the same spot.
                            bitmap = game.status.renderShadowedText(
                                txt, 800, 60, 20, "0000AA",
                                (canvas.getWidth() * 0.59).toInt(),
                                (canvas.getHeight() * 0.12).toInt()
                            )
                            // applyEmboss gets the rendered text, the factors 1.2, 1.2 and 0.8
                            // that every call in this file repeats, and a string built from a
                            // language-specific prefix plus the variable part of the text.
                            val embossed =
                                game.status.applyEmboss(
                                    bitmap!!,
                                    1.2f, 1.2f, 0.8f,
                                    "sele3n4tcp1" + game.playerLabel
                                )
                            canvas.drawBitmap(
                                embossed!!,
                                (canvas.getWidth() * 0.21).toInt().toFloat(),
                                (canvas.getHeight() * 0.24).toFloat(), paint
                            )
                        } else if (game.getSetting("Español") == "Portugues") {
                            txt = ("IP do servidor: " + game.playerLabel + " - Aguardando conexão do cliente")
                            bitmap = game.status.renderShadowedText(
                                txt, 800, 60, 20, "0000AA",
                                (canvas.getWidth() * 0.59).toInt(),
                                (canvas.getHeight() * 0.12).toInt()
                            )
                            val embossed =
                                game.status.applyEmboss(
                                    bitmap!!,
                                    1.2f, 1.2f, 0.8f,
                                    "sele3n4_portcp1" + game.playerLabel
                                )
                            canvas.drawBitmap(
                                embossed!!,
                                (canvas.getWidth() * 0.21).toInt().toFloat(),
                                (canvas.getHeight() * 0.24).toFloat(), paint
                            )
                        } else {
                            txt = ("Server IP: " + game.playerLabel + " - Waiting for Client connection")
                            bitmap = game.status.renderShadowedText(
                                txt, 800, 60, 20, "0000AA",
                                (canvas.getWidth() * 0.59).toInt(),
                                (canvas.getHeight() * 0.12).toInt()
                            )
                            val embossed =
                                game.status.applyEmboss(
                                    bitmap!!,
                                    1.2f, 1.2f, 0.8f,
                                    "sele3n4_entcp1" + game.playerLabel
                                )
                            canvas.drawBitmap(
                                embossed!!,
                                (canvas.getWidth() * 0.21).toInt().toFloat(),
                                (canvas.getHeight() * 0.24).toFloat(), paint
                            )
                        }
                    }
                    // lastDamage 0 shows the waiting-for-server message, with no address, in the
                    // same place. Values other than 0 and 1 show nothing while roundCount is 0.
                    if (game.lastDamage == 0) {
                        paint.setColor(Color.WHITE)
                        paint.setUnderlineText(true)
                        if (game.getSetting("Español") == "Español") {
                            txt = "Esperando Server conexion"
                            bitmap = game.status.renderShadowedText(
                                txt, 800, 60, 20, "0000AA",
                                (canvas.getWidth() * 0.59).toInt(),
                                (canvas.getHeight() * 0.12).toInt()
                            )
                            val embossed =
                                game.status.applyEmboss(
                                    bitmap!!, 1.2f, 1.2f, 0.8f,
                                    "sele3n4tcp0"
                                )
                            canvas.drawBitmap(
                                embossed!!,
                                (canvas.getWidth() * 0.21).toInt().toFloat(),
                                (canvas.getHeight() * 0.24).toFloat(), paint
                            )
                        } else if (game.getSetting("Español") == "Portugues") {
                            txt = "Aguardando conexão com o servidor"
                            bitmap = game.status.renderShadowedText(
                                txt, 800, 60, 20, "0000AA",
                                (canvas.getWidth() * 0.59).toInt(),
                                (canvas.getHeight() * 0.12).toInt()
                            )
                            val embossed =
                                game.status.applyEmboss(
                                    bitmap!!, 1.2f, 1.2f, 0.8f,
                                    "sele3n4_portcp0"
                                )
                            canvas.drawBitmap(
                                embossed!!,
                                (canvas.getWidth() * 0.21).toInt().toFloat(),
                                (canvas.getHeight() * 0.24).toFloat(), paint
                            )
                        } else {
                            txt = "Waiting for server connection"
                            bitmap = game.status.renderShadowedText(
                                txt, 800, 60, 20, "0000AA",
                                (canvas.getWidth() * 0.59).toInt(),
                                (canvas.getHeight() * 0.12).toInt()
                            )
                            val embossed =
                                game.status.applyEmboss(
                                    bitmap!!, 1.2f, 1.2f, 0.8f,
                                    "sele3n4_entcp0"
                                )
                            canvas.drawBitmap(
                                embossed!!,
                                (canvas.getWidth() * 0.21).toInt().toFloat(),
                                (canvas.getHeight() * 0.24).toFloat(), paint
                            )
                        }
                    }
                }
                // roundCount 1 replaces the waiting message with the connected message and adds
                // the duel button below it.
                if (game.roundCount == 1) {
                    paint.setColor(Color.WHITE)
                    paint.setUnderlineText(true)
                    if (game.getSetting("Español") == "Español") {
                        // txt starts empty, so a lastDamage other than 0 or 1 renders a blank line
                        // instead of leftover text.
                        txt = ""
                        if (game.lastDamage == 1) txt = "Cliente Conectado"
                        if (game.lastDamage == 0) txt = "Server Conectado"
                        bitmap = game.status.renderShadowedText(
                            txt, 800, 60, 20, "0000AA",
                            (canvas.getWidth() * 0.59).toInt(),
                            (canvas.getHeight() * 0.12).toInt()
                        )
                        val embossed =
                            game.status.applyEmboss(
                                bitmap!!,
                                1.2f, 1.2f, 0.8f,
                                "sele3n4"
                            )
                        canvas.drawBitmap(
                            embossed!!,
                            (canvas.getWidth() * 0.21).toInt().toFloat(),
                            (canvas.getHeight() * 0.24).toFloat(), paint
                        )
                    } else if (game.getSetting("Español") == "Portugues") {
                        txt = ""
                        if (game.lastDamage == 1) txt = "Cliente Conectado"
                        if (game.lastDamage == 0) txt = "Servidor Conectado"
                        bitmap = game.status.renderShadowedText(
                            txt, 800, 60, 20, "0000AA",
                            (canvas.getWidth() * 0.59).toInt(),
                            (canvas.getHeight() * 0.12).toInt()
                        )
                        val embossed =
                            game.status.applyEmboss(
                                bitmap!!,
                                1.2f, 1.2f, 0.8f,
                                "sele3n4_por"
                            )
                        canvas.drawBitmap(
                            embossed!!,
                            (canvas.getWidth() * 0.21).toInt().toFloat(),
                            (canvas.getHeight() * 0.24).toFloat(), paint
                        )
                    } else {
                        txt = ""
                        if (game.lastDamage == 1) txt = "Connected Client"
                        if (game.lastDamage == 0) txt = "Connected Server"
                        bitmap = game.status.renderShadowedText(
                            txt, 800, 60, 20, "0000AA",
                            (canvas.getWidth() * 0.59).toInt(),
                            (canvas.getHeight() * 0.12).toInt()
                        )
                        val embossed =
                            game.status.applyEmboss(
                                bitmap!!,
                                1.2f, 1.2f, 0.8f,
                                "sele3n4_en"
                            )
                        canvas.drawBitmap(
                            embossed!!,
                            (canvas.getWidth() * 0.21).toInt().toFloat(),
                            (canvas.getHeight() * 0.24).toFloat(), paint
                        )
                    }
                    // Spanish and Portuguese share one duel-button image; only other languages get
                    // the English one.
                    if (game.getSetting("Español") == "Español" || game.getSetting("Español") == "Portugues") bitmap =
                        game.duelFragment6.loadRotatedBitmap(
                            R.drawable.boton_duelo,
                            (canvas.getWidth() * 0.2).toInt(),
                            (canvas.getHeight() * 0.15).toInt(),
                            0,
                            "boton_duelo"
                        )
                    else bitmap =
                        game.duelFragment6.loadRotatedBitmap(
                            R.drawable.boton_duelo_eng,
                            (canvas.getWidth() * 0.2).toInt(),
                            (canvas.getHeight() * 0.15).toInt(),
                            0,
                            "boton_duelo_eng"
                        )
                    // The button is 0.2 of the width wide and starts at 0.4, which centres it; its
                    // top is at 0.6 of the height.
                    canvas.drawBitmap(
                        bitmap!!,
                        (canvas.getWidth() * 0.4).toInt().toFloat(),
                        (canvas.getHeight() * 0.6).toInt().toFloat(),
                        paint
                    )
                }
            }
            // turnsLeft 1 adds the account panel. roundCount 0 shows the name, the record, the
            // online-user count and a browser of users with arrows and action icons; roundCount 1
            // shows the prompt to start the duel with opponentName.
            if (game.turnsLeft == 1) {
                // The text size scales with scaledDensity; for example, 14 × 3.0 gives 42 pixels.
                paint.setTextSize(14f * game.getResources().getDisplayMetrics().scaledDensity)
                if (game.roundCount == 0) {
                    var txt2: String?
                    if (game.getSetting("Español") == "Español") {
                        // Name and record are two lines at x 0.32 of the width, at y 0.12 and 0.16
                        // of the height. Each is rendered with 0.58 by 0.04 of the canvas as its
                        // size arguments.
                        txt = "Tu Usuario: " + game.playerName
                        bitmap = game.status.renderShadowedText(
                            txt, 400, 60, 20, "00FF00",
                            (canvas.getWidth() * 0.58).toInt(),
                            (canvas.getHeight() * 0.04).toInt()
                        )
                        val embossed =
                            game.status.applyEmboss(
                                bitmap!!, 1.2f,
                                1.2f, 0.8f, "sele3n0" + game.playerName
                            )
                        canvas.drawBitmap(
                            embossed!!,
                            (canvas.getWidth() * 0.32).toInt()
                                .toFloat(), (canvas.getHeight() * 0.12).toFloat(), paint
                        )
                        // The record line reads Wins from gameMode, Draws from bannerState and
                        // Losses from defeatCount, with the same English labels in all three
                        // languages.
                        txt2 =
                            "Wins:" + game.gameMode + " Draws:" + game.bannerState + " Losses:" + game.defeatCount
                        bitmap =
                            game.status.renderShadowedText(
                                txt2, 400, 60, 20, "00FF00",
                                (canvas.getWidth() * 0.58).toInt(),
                                (canvas.getHeight() * 0.04).toInt()
                            )
                        val statsEmbossed =
                            game.status.applyEmboss(
                                bitmap!!, 1.2f, 1.2f, 0.8f,
                                "sele3n0a" + game.playerName
                            )
                        canvas.drawBitmap(
                            statsEmbossed!!,
                            (canvas.getWidth() * 0.32).toInt()
                                .toFloat(), (canvas.getHeight() * 0.16).toFloat(), paint
                        )
                    } else if (game.getSetting("Español") == "Portugues") {
                        txt2 = "Seu Usuário: " + game.playerName
                        bitmap =
                            game.status.renderShadowedText(
                                txt2, 400, 60, 20, "00FF00",
                                (canvas.getWidth() * 0.58).toInt(),
                                (canvas.getHeight() * 0.04).toInt()
                            )
                        val embossed =
                            game.status.applyEmboss(
                                bitmap!!, 1.2f,
                                1.2f, 0.8f, "sele3n0_por" + game.playerName
                            )
                        canvas.drawBitmap(
                            embossed!!,
                            (canvas.getWidth() * 0.32).toInt()
                                .toFloat(), (canvas.getHeight() * 0.12).toFloat(), paint
                        )
                        txt2 =
                            "Wins:" + game.gameMode + " Draws:" + game.bannerState + " Losses:" + game.defeatCount
                        bitmap =
                            game.status.renderShadowedText(
                                txt2, 400, 60, 20, "00FF00",
                                (canvas.getWidth() * 0.58).toInt(),
                                (canvas.getHeight() * 0.04).toInt()
                            )
                        val statsEmbossed =
                            game.status.applyEmboss(
                                bitmap!!, 1.2f, 1.2f, 0.8f,
                                "sele3n0a" + game.playerName
                            )
                        canvas.drawBitmap(
                            statsEmbossed!!,
                            (canvas.getWidth() * 0.32).toInt()
                                .toFloat(), (canvas.getHeight() * 0.16).toFloat(), paint
                        )
                    } else {
                        txt2 = "Your User: " + game.playerName
                        bitmap =
                            game.status.renderShadowedText(
                                txt2, 400, 60, 20, "00FF00",
                                (canvas.getWidth() * 0.58).toInt(),
                                (canvas.getHeight() * 0.04).toInt()
                            )
                        val embossed =
                            game.status.applyEmboss(
                                bitmap!!, 1.2f,
                                1.2f, 0.8f, "sele3n0_en" + game.playerName
                            )
                        canvas.drawBitmap(
                            embossed!!,
                            (canvas.getWidth() * 0.32).toInt()
                                .toFloat(), (canvas.getHeight() * 0.12).toFloat(), paint
                        )
                        txt2 =
                            "Wins:" + game.gameMode + " Draws:" + game.bannerState + " Losses:" + game.defeatCount
                        bitmap =
                            game.status.renderShadowedText(
                                txt2, 400, 60, 20, "00FF00",
                                (canvas.getWidth() * 0.58).toInt(),
                                (canvas.getHeight() * 0.04).toInt()
                            )
                        val statsEmbossed =
                            game.status.applyEmboss(
                                bitmap!!,
                                1.2f,
                                1.2f, 0.8f, "sele3n0a" + game.playerName
                            )
                        canvas.drawBitmap(
                            statsEmbossed!!,
                            (canvas.getWidth() * 0.32).toInt()
                                .toFloat(), (canvas.getHeight() * 0.16).toFloat(), paint
                        )
                    }
                    // lastMode 0 labels the handCount total as not active and any other value as
                    // active. The line is drawn at y 0.22 of the height, below the record.
                    if (game.getSetting("Español") == "Español") {
                        if (game.lastMode == 0) txt = "No Activos"
                        else txt = "Activos"
                        txt2 = "N° de Usuarios " + txt + ":" + game.handCount
                        bitmap =
                            game.status.renderShadowedText(
                                txt2, 400, 60, 20, "00FF00",
                                (canvas.getWidth() * 0.58).toInt(),
                                (canvas.getHeight() * 0.06).toInt()
                            )
                        val embossed =
                            game.status.applyEmboss(
                                bitmap!!, 1.2f,
                                1.2f, 0.8f, "sele3n1" + txt + game.handCount
                            )
                        canvas.drawBitmap(
                            embossed!!,
                            (canvas.getWidth() * 0.32).toInt()
                                .toFloat(), (canvas.getHeight() * 0.22).toFloat(), paint
                        )
                    } else if (game.getSetting("Español") == "Portugues") {
                        if (game.lastMode == 0) txt = "Não ativo"
                        else txt = "Ativos"
                        txt2 = "N° de Usuários " + txt + ":" + game.handCount
                        bitmap =
                            game.status.renderShadowedText(
                                txt2, 400, 60, 20, "00FF00",
                                (canvas.getWidth() * 0.58).toInt(),
                                (canvas.getHeight() * 0.06).toInt()
                            )
                        val embossed =
                            game.status.applyEmboss(
                                bitmap!!, 1.2f,
                                1.2f, 0.8f, "sele3n1_por" + txt + game.handCount
                            )
                        canvas.drawBitmap(
                            embossed!!,
                            (canvas.getWidth() * 0.32).toInt()
                                .toFloat(), (canvas.getHeight() * 0.22).toFloat(), paint
                        )
                    } else {
                        if (game.lastMode == 0) txt = "Not Active"
                        else txt = "Active"
                        txt2 = "N° of Users " + txt + ": " + game.handCount
                        bitmap =
                            game.status.renderShadowedText(
                                txt2, 400, 60, 20, "00FF00",
                                (canvas.getWidth() * 0.58).toInt(),
                                (canvas.getHeight() * 0.06).toInt()
                            )
                        val embossed =
                            game.status.applyEmboss(
                                bitmap!!, 1.2f,
                                1.2f, 0.8f, "sele3n1_en" + txt + game.handCount
                            )
                        canvas.drawBitmap(
                            embossed!!,
                            (canvas.getWidth() * 0.32).toInt()
                                .toFloat(), (canvas.getHeight() * 0.22).toFloat(), paint
                        )
                    }
                    var contadormatrix: Int
                    var contadorcartas = 0
                    contadormatrix = 0
                    while (contadormatrix < 5 * 5) {
                        if (game.onlineVersions[contadormatrix][0] == "") contadorcartas++
                        contadormatrix++
                    }
                    // The left arrow is drawn when currentCursor() is above 0, or when it is 0 but
                    // remainingCount() is above 0. Both branches draw the same arrow at x 0, y
                    // 0.35 of the height, and both skip it when leftArrow is null.
                    var nextCard: Bitmap?
                    if (game.currentCursor() > 0) {
                        nextCard = leftArrow
                        if (nextCard != null) canvas.drawBitmap(
                            nextCard,
                            0f,
                            (canvas.getHeight() * 0.35).toInt().toFloat(),
                            paint
                        )
                    } else if (game.currentCursor() == 0 && game.remainingCount() > 0) {
                        nextCard = leftArrow
                        if (nextCard != null) canvas.drawBitmap(
                            nextCard,
                            0f,
                            (canvas.getHeight() * 0.35).toInt().toFloat(),
                            paint
                        )
                    }
                    // The right arrow appears while entries remain past the cursor. Example:
                    // remainingCount() 0, currentCursor() 3 and handCount 10 give 4 < 10, so it
                    // shows; with the cursor at 9 the sum is 10 and it disappears.
                    if (game.remainingCount() + game.currentCursor() + 1 < game.handCount) {
                        nextCard = rightArrow
                        if (nextCard != null) canvas.drawBitmap(
                            nextCard,
                            (canvas.getWidth() * 0.85).toInt().toFloat(),
                            (canvas.getHeight() * 0.35).toInt().toFloat(), paint
                        )
                    }
                    // This message needs an empty first entry in onlineVersions and a handCount of
                    // 25 or less. phaseCode appears both in the text and in the applyEmboss
                    // argument. It is drawn at x 0.2, y 0.35, the same spot as the challenge
                    // prompt below.
                    if (game.onlineVersions[0][0] == "") if (game.handCount <= 25) {
                        paint.setColor(Color.WHITE)
                        paint.setUnderlineText(true)
                        if (game.getSetting("Español") == "Español") {
                            txt2 = ("Sin Usuarios! - Actualizando en " + game.phaseCode + "...")
                            bitmap = game.status.renderShadowedText(
                                txt2, 600, 60, 25, "0000AA", (canvas.getWidth() * 0.6).toInt(),
                                (canvas.getHeight() * 0.075).toInt()
                            )
                            val embossed =
                                game.status.applyEmboss(
                                    bitmap!!,
                                    1.2f,
                                    1.2f,
                                    0.8f,
                                    "sele3n2" + game.phaseCode
                                )
                            canvas.drawBitmap(
                                embossed!!,
                                (canvas.getWidth() * 0.2).toInt().toFloat(),
                                (canvas.getHeight() * 0.35).toFloat(), paint
                            )
                        } else if (game.getSetting("Español") == "Portugues") {
                            txt2 = ("Nenhum Usuário! - Atualizando em " + game.phaseCode + "...")
                            bitmap = game.status.renderShadowedText(
                                txt2, 600, 60, 25, "0000AA", (canvas.getWidth() * 0.6).toInt(),
                                (canvas.getHeight() * 0.075).toInt()
                            )
                            val embossed =
                                game.status.applyEmboss(
                                    bitmap!!,
                                    1.2f,
                                    1.2f,
                                    0.8f,
                                    "sele3n2_por" + game.phaseCode
                                )
                            canvas.drawBitmap(
                                embossed!!,
                                (canvas.getWidth() * 0.2).toInt().toFloat(),
                                (canvas.getHeight() * 0.35).toFloat(), paint
                            )
                        } else {
                            txt2 = ("Without Users! - Updating in " + game.phaseCode + "...")
                            bitmap = game.status.renderShadowedText(
                                txt2, 600, 60, 25, "0000AA", (canvas.getWidth() * 0.6).toInt(),
                                (canvas.getHeight() * 0.075).toInt()
                            )
                            val embossed =
                                game.status.applyEmboss(
                                    bitmap!!,
                                    1.2f,
                                    1.2f,
                                    0.8f,
                                    "sele3n2_en" + game.phaseCode
                                )
                            canvas.drawBitmap(
                                embossed!!,
                                (canvas.getWidth() * 0.2).toInt().toFloat(),
                                (canvas.getHeight() * 0.35).toFloat(), paint
                            )
                        }
                    }
                    // The prompt needs both the first and second entries of the row at
                    // currentCursor() to be non-empty; the second entry is the name inserted into
                    // the question. currentCursor() indexes onlineVersions directly, so it must
                    // stay within that array's rows.
                    if (game.onlineVersions[game.currentCursor()][0] != "") if (game.onlineVersions[game.currentCursor()][1] != "") {
                        paint.setColor(Color.WHITE)
                        paint.setUnderlineText(true)
                        if (game.getSetting("Español") == "Español") {
                            txt2 = "Desafiar a " + game.onlineVersions[game.currentCursor()][1] + " ?"
                            bitmap = game.status.renderShadowedText(
                                txt2, 800, 60, 26, "0000AA", (canvas.getWidth() * 0.6).toInt(),
                                (canvas.getHeight() * 0.075).toInt()
                            )
                            val embossed =
                                game.status.applyEmboss(
                                    bitmap!!, 1.2f, 1.2f, 0.8f,
                                    "sele3n3" + game.onlineVersions[game.currentCursor()][1]
                                )
                            canvas.drawBitmap(
                                embossed!!,
                                (canvas.getWidth() * 0.2).toInt()
                                    .toFloat(), (canvas.getHeight() * 0.35).toFloat(), paint
                            )
                        } else if (game.getSetting("Español") == "Portugues") {
                            txt2 = "Desafiar a " + game.onlineVersions[game.currentCursor()][1] + " ?"
                            bitmap = game.status.renderShadowedText(
                                txt2, 800, 60, 26, "0000AA", (canvas.getWidth() * 0.6).toInt(),
                                (canvas.getHeight() * 0.075).toInt()
                            )
                            val embossed =
                                game.status.applyEmboss(
                                    bitmap!!, 1.2f,
                                    1.2f, 0.8f, "sele3n3_por" + game.onlineVersions[game.currentCursor()][1]
                                )
                            canvas.drawBitmap(
                                embossed!!,
                                (canvas.getWidth() * 0.2).toInt()
                                    .toFloat(), (canvas.getHeight() * 0.35).toFloat(), paint
                            )
                        } else {
                            txt2 = "To challenge " + game.onlineVersions[game.currentCursor()][1] + " ?"
                            bitmap = game.status.renderShadowedText(
                                txt2, 800, 60, 26, "0000AA", (canvas.getWidth() * 0.6).toInt(),
                                (canvas.getHeight() * 0.075).toInt()
                            )
                            val embossed =
                                game.status.applyEmboss(
                                    bitmap!!, 1.2f,
                                    1.2f, 0.8f, "sele3n3_en" + game.onlineVersions[game.currentCursor()][1]
                                )
                            canvas.drawBitmap(
                                embossed!!,
                                (canvas.getWidth() * 0.2).toInt()
                                    .toFloat(), (canvas.getHeight() * 0.35).toFloat(), paint
                            )
                        }
                    }
                    // The three action icons appear only while the first row has a non-empty first
                    // entry. Each is 0.12 by 0.12 of the canvas, at x 0.3, 0.44 and 0.58 with its
                    // top at 0.53 of the height, which leaves 0.02 of the width between
                    // neighbours.
                    if (game.onlineVersions[0][0] != "") {
                        bitmap =
                            game.duelFragment6.loadRotatedBitmap(
                                R.drawable.batalla,
                                (canvas.getWidth() * 0.12).toInt(),
                                (canvas.getHeight() * 0.12).toInt(),
                                0,
                                "batalla"
                            )
                        canvas.drawBitmap(
                            bitmap!!,
                            (canvas.getWidth() * 0.3).toInt().toFloat(),
                            (canvas.getHeight() * 0.53).toInt().toFloat(),
                            paint
                        )
                        bitmap =
                            game.duelFragment6.loadRotatedBitmap(
                                R.drawable.lupa,
                                (canvas.getWidth() * 0.12).toInt(),
                                (canvas.getHeight() * 0.12).toInt(),
                                0,
                                "lupa"
                            )
                        canvas.drawBitmap(
                            bitmap!!,
                            (canvas.getWidth() * 0.44).toInt().toFloat(),
                            (canvas.getHeight() * 0.53).toInt().toFloat(),
                            paint
                        )
                        bitmap =
                            game.duelFragment6.loadRotatedBitmap(
                                R.drawable.update,
                                (canvas.getWidth() * 0.12).toInt(),
                                (canvas.getHeight() * 0.12).toInt(),
                                0,
                                "update"
                            )
                        canvas.drawBitmap(
                            bitmap!!,
                            (canvas.getWidth() * 0.58).toInt().toFloat(),
                            (canvas.getHeight() * 0.53).toInt().toFloat(),
                            paint
                        )
                    }
                }
                // roundCount 1 shows the duel prompt with opponentName at x 0.21, y 0.24, and the
                // duel button centred below it at y 0.6.
                if (game.roundCount == 1) {
                    paint.setColor(Color.WHITE)
                    paint.setUnderlineText(true)
                    if (game.getSetting("Español") == "Español") {
                        txt = "Duelo con " + game.opponentName + " - Presione Duelo !"
                        bitmap = game.status.renderShadowedText(
                            txt, 700, 60, 28, "0000AA",
                            (canvas.getWidth() * 0.59).toInt(),
                            (canvas.getHeight() * 0.1).toInt()
                        )
                        val embossed =
                            game.status.applyEmboss(
                                bitmap!!, 1.2f,
                                1.2f, 0.8f, "sele3n4" + game.opponentName
                            )
                        canvas.drawBitmap(
                            embossed!!,
                            (canvas.getWidth() * 0.21).toInt()
                                .toFloat(), (canvas.getHeight() * 0.24).toFloat(), paint
                        )
                    } else if (game.getSetting("Español") == "Portugues") {
                        txt = "Duelo com " + game.opponentName + " - Clique em Duelo !"
                        bitmap = game.status.renderShadowedText(
                            txt, 700, 60, 28, "0000AA",
                            (canvas.getWidth() * 0.59).toInt(),
                            (canvas.getHeight() * 0.1).toInt()
                        )
                        val embossed =
                            game.status.applyEmboss(
                                bitmap!!,
                                1.2f,
                                1.2f,
                                0.8f,
                                "sele3n4_por" + game.opponentName
                            )
                        canvas.drawBitmap(
                            embossed!!,
                            (canvas.getWidth() * 0.21).toInt()
                                .toFloat(), (canvas.getHeight() * 0.24).toFloat(), paint
                        )
                    } else {
                        txt = "Duel with " + game.opponentName + " - Press Duel !"
                        bitmap = game.status.renderShadowedText(
                            txt, 700, 60, 28, "0000AA",
                            (canvas.getWidth() * 0.59).toInt(),
                            (canvas.getHeight() * 0.1).toInt()
                        )
                        val embossed =
                            game.status.applyEmboss(
                                bitmap!!, 1.2f,
                                1.2f, 0.8f, "sele3n4_en" + game.opponentName
                            )
                        canvas.drawBitmap(
                            embossed!!,
                            (canvas.getWidth() * 0.21).toInt()
                                .toFloat(), (canvas.getHeight() * 0.24).toFloat(), paint
                        )
                    }
                    if (game.getSetting("Español") == "Español" || game.getSetting("Español") == "Portugues") bitmap =
                        game.duelFragment6.loadRotatedBitmap(
                            R.drawable.boton_duelo,
                            (canvas.getWidth() * 0.2).toInt(),
                            (canvas.getHeight() * 0.15).toInt(),
                            0,
                            "boton_duelo"
                        )
                    else bitmap =
                        game.duelFragment6.loadRotatedBitmap(
                            R.drawable.boton_duelo_eng,
                            (canvas.getWidth() * 0.2).toInt(),
                            (canvas.getHeight() * 0.15).toInt(),
                            0,
                            "boton_duelo_eng"
                        )
                    canvas.drawBitmap(
                        bitmap!!,
                        (canvas.getWidth() * 0.4).toInt().toFloat(),
                        (canvas.getHeight() * 0.6).toInt().toFloat(),
                        paint
                    )
                }
            }
        }
        // These overlays come last, so they cover everything drawn above. status.drawDuelPanel
        // runs when onlinerec has a non-empty first entry, flagTotal is 1 and roundCount is 0.
        // status.drawRpsChoices runs when actionCount and roundCount are both 1.
        if (game.onlinerec[0][0] != "" && game.flagTotal == 1) {
            if (game.roundCount == 0) game.status.drawDuelPanel(canvas)
        }
        if (game.actionCount == 1) {
            if (game.roundCount == 1) game.status.drawRpsChoices(canvas)
        }
    }
    /** Capa 3: lista de cartas del deck */
    private fun drawDeckSelection(canvas: Canvas) {
        // Paints the deck list over the prebuilt layer 3 screen. It draws the duel button, a
        // ten-card page starting at turnIndex2, a green frame on the card at currentCursor(), copy
        // counts, and labels for the deck total and sort mode. deckMode() 0 reads counts from nd
        // and 2 reads them from graveyard; any other mode draws the cards without counts or a deck
        // label.
        if (baseBitmap != null) {
            canvas.drawBitmap(baseBitmap!!, 0f, 0f, paint)
        }
        paint.reset()

        // The duel button is 0.2 of the width wide and placed at x 0.8 on the top edge, so it ends
        // at the right edge.
        if (game.getSetting("Español") == "Español" || game.getSetting("Español") == "Portugues") bitmap =
            game.duelFragment6.loadRotatedBitmap(
                R.drawable.boton_duelo,
                (canvas.getWidth() * 0.2).toInt(),
                (canvas.getHeight() * 0.15).toInt(),
                0,
                "boton_duelo"
            )
        else bitmap =
            game.duelFragment6.loadRotatedBitmap(
                R.drawable.boton_duelo_eng,
                (canvas.getWidth() * 0.2).toInt(),
                (canvas.getHeight() * 0.15).toInt(),
                0,
                "boton_duelo_eng"
            )
        canvas.drawBitmap(
            bitmap!!,
            (canvas.getWidth() * 0.8).toInt().toFloat(),
            (canvas.getHeight() * 0.0).toInt().toFloat(),
            paint
        )
        // Card names for the list, in display order. Drawing indexes it by position, and
        // indexOfName turns a name into the index used with nd and graveyard.
        val lista2component = game.lista

        // Total del deck (sin cartas Fusion) o del side deck
        var cuentadeck = 0
        // cuentatrans counts the non-empty names in lista. Paging and the count overlays compare
        // list positions against it.
        var cuentatrans = 0
        var i: Int
        // deckMode() 0 totals nd over every card except those whose totipos2 entry is "Fusion".
        // Example: nd [3, 1, 2] with "Fusion" only at index 1 gives 3 + 2 = 5.
        if (game.deckMode() == 0) {
            i = 0
            while (i < game.nd.size) {
                if (game.totipos2[i] != "Fusion") cuentadeck += game.nd[i]
                i++
            }
        }
        // deckMode() 2 totals graveyard over the indices of nd, with no type filter.
        if (game.deckMode() == 2) {
            i = 0
            while (i < game.nd.size) {
                cuentadeck += game.graveyard[i]
                i++
            }
        }
        paint.setColor(Color.WHITE)
        // The size check keeps the loop off an empty list, where index 0 does not exist. Otherwise
        // the loop visits every index once and stops after the last.
        if (0 <= lista2component.size - 1) {
            i = 0
            while (true) {
                if (lista2component[i].length != 0) cuentatrans++
                if (i == lista2component.size - 1) break
                i++
            }
        }

        paint.reset()
        paint.setTextSize(12f * game.getResources().getDisplayMetrics().scaledDensity)
        paint.reset()
        paint.reset()

        // The left arrow is drawn only when the page does not start at 0.
        if (game.turnIndex2 > 0) {
            if (leftArrow != null) {
                canvas.drawBitmap(
                    leftArrow!!,
                    (canvas.getWidth() * 0.0).toInt().toFloat(),
                    (canvas.getHeight() * 0.35).toInt().toFloat(), paint
                )
            }
        }
        // The right arrow shows while more than ten non-empty names lie beyond the page start.
        // Example: 23 names with turnIndex2 10 give 10 < 13, so it shows; at turnIndex2 13 it is
        // hidden.
        if (game.turnIndex2 < (cuentatrans - 10)) {
            if (rightArrow != null) {
                canvas.drawBitmap(
                    rightArrow!!,
                    (canvas.getWidth() * 0.85).toInt().toFloat(),
                    (canvas.getHeight() * 0.35).toInt().toFloat(), paint
                )
            }
        }
        // contador is the list index shown in the first slot; slot k holds index contador + k.
        val contador = game.turnIndex2
        var d1: Int
        // The loop covers at most ten indices from turnIndex2 and stops early at the end of lista.
        // An empty name draws nothing but still occupies its slot, because the slot comes from d1
        // - contador and not from a count of drawn cards.
        if (cuentatrans > 0) {
            d1 = game.turnIndex2
            val limite = game.turnIndex2 + 10
            while (d1 < limite && d1 < lista2component.size) {
                if (lista2component[d1].length != 0) {
                    // Each card is requested at 0.15 by 0.2 of the canvas, about one column step
                    // wide and one row step tall, so neighbouring cards meet edge to edge.
                    val cardBitmap =
                        game.duelFragment6.loadCachedCardBitmap(
                            game.duelFragment6.indexOfName(lista2component[d1]),
                            (canvas.getWidth() * 0.15).toInt(),
                            (canvas.getHeight() * 0.2).toInt(),
                            0
                        )
                    // Slots 0 to 4 fill the top row at y 0.2 of the height and x 0.1, 0.25, 0.4,
                    // 0.55 and 0.7 of the width.
                    if (d1 == contador) {
                        canvas.drawBitmap(
                            cardBitmap,
                            (canvas.getWidth() * 0.1).toInt().toFloat(),
                            (canvas.getHeight() * 0.2).toInt().toFloat(), paint
                        )
                    } else if (d1 == contador + 1) {
                        canvas.drawBitmap(
                            cardBitmap,
                            (canvas.getWidth() * 0.25).toInt().toFloat(),
                            (canvas.getHeight() * 0.2).toInt().toFloat(), paint
                        )
                    } else if (d1 == contador + 2) {
                        canvas.drawBitmap(
                            cardBitmap,
                            (canvas.getWidth() * 0.4).toInt().toFloat(),
                            (canvas.getHeight() * 0.2).toInt().toFloat(), paint
                        )
                    } else if (d1 == contador + 3) {
                        canvas.drawBitmap(
                            cardBitmap,
                            (canvas.getWidth() * 0.55).toInt().toFloat(),
                            (canvas.getHeight() * 0.2).toInt().toFloat(), paint
                        )
                    } else if (d1 == contador + 4) {
                        canvas.drawBitmap(
                            cardBitmap,
                            (canvas.getWidth() * 0.7).toInt().toFloat(),
                            (canvas.getHeight() * 0.2).toInt().toFloat(), paint
                        )
                    } else if (d1 == contador + 5) {
                        // Slot 5 starts the bottom row at the first column, 0.2 of the height
                        // below slot 0; slots 6 to 9 follow the same columns.
                        canvas.drawBitmap(
                            cardBitmap,
                            (canvas.getWidth() * 0.1).toInt().toFloat(),
                            (canvas.getHeight() * 0.4).toInt().toFloat(), paint
                        )
                    } else if (d1 == contador + 6) {
                        canvas.drawBitmap(
                            cardBitmap,
                            (canvas.getWidth() * 0.25).toInt().toFloat(),
                            (canvas.getHeight() * 0.4).toInt().toFloat(), paint
                        )
                    } else if (d1 == contador + 7) {
                        canvas.drawBitmap(
                            cardBitmap,
                            (canvas.getWidth() * 0.4).toInt().toFloat(),
                            (canvas.getHeight() * 0.4).toInt().toFloat(), paint
                        )
                    } else if (d1 == contador + 8) {
                        canvas.drawBitmap(
                            cardBitmap,
                            (canvas.getWidth() * 0.55).toInt().toFloat(),
                            (canvas.getHeight() * 0.4).toInt().toFloat(), paint
                        )
                    } else if (d1 == contador + 9) {
                        canvas.drawBitmap(
                            cardBitmap,
                            (canvas.getWidth() * 0.7).toInt().toFloat(),
                            (canvas.getHeight() * 0.4).toInt().toFloat(), paint
                        )
                    }
                }
                d1++
            }
        }

        // The frame matches the card rectangle of the slot whose list index equals
        // currentCursor(); when the cursor lies off this page, no frame is drawn. Example:
        // contador 10 and cursor 13 frame slot 3, from x 0.55 to 0.7 and y 0.2 to 0.4 of the
        // canvas.
        paint.setStyle(Paint.Style.STROKE)
        paint.setStrokeWidth(3f)
        if (contador == game.currentCursor()) {
            paint.setColor(Color.GREEN)
            canvas.drawRect(
                (canvas.getWidth() * 0.1).toInt().toFloat(),
                (canvas.getHeight() * 0.2).toInt().toFloat(),
                (canvas.getWidth() * 0.25).toInt().toFloat(),
                (canvas.getHeight() * 0.4).toInt().toFloat(), paint
            )
        }
        if (contador + 1 == game.currentCursor()) {
            paint.setColor(Color.GREEN)
            canvas.drawRect(
                (canvas.getWidth() * 0.25).toInt().toFloat(),
                (canvas.getHeight() * 0.2).toInt().toFloat(),
                (canvas.getWidth() * 0.4).toInt().toFloat(),
                (canvas.getHeight() * 0.4).toInt().toFloat(), paint
            )
        }
        if (contador + 2 == game.currentCursor()) {
            paint.setColor(Color.GREEN)
            canvas.drawRect(
                (canvas.getWidth() * 0.4).toInt().toFloat(),
                (canvas.getHeight() * 0.2).toInt().toFloat(),
                (canvas.getWidth() * 0.55).toInt().toFloat(),
                (canvas.getHeight() * 0.4).toInt().toFloat(), paint
            )
        }
        if (contador + 3 == game.currentCursor()) {
            paint.setColor(Color.GREEN)
            canvas.drawRect(
                (canvas.getWidth() * 0.55).toInt().toFloat(),
                (canvas.getHeight() * 0.2).toInt().toFloat(),
                (canvas.getWidth() * 0.7).toInt().toFloat(),
                (canvas.getHeight() * 0.4).toInt().toFloat(), paint
            )
        }
        if (contador + 4 == game.currentCursor()) {
            paint.setColor(Color.GREEN)
            canvas.drawRect(
                (canvas.getWidth() * 0.7).toInt().toFloat(),
                (canvas.getHeight() * 0.2).toInt().toFloat(),
                (canvas.getWidth() * 0.85).toInt().toFloat(),
                (canvas.getHeight() * 0.4).toInt().toFloat(), paint
            )
        }
        if (contador + 5 == game.currentCursor()) {
            paint.setColor(Color.GREEN)
            canvas.drawRect(
                (canvas.getWidth() * 0.1).toInt().toFloat(),
                (canvas.getHeight() * 0.4).toInt().toFloat(),
                (canvas.getWidth() * 0.25).toInt().toFloat(),
                (canvas.getHeight() * 0.6).toInt().toFloat(), paint
            )
        }
        if (contador + 6 == game.currentCursor()) {
            paint.setColor(Color.GREEN)
            canvas.drawRect(
                (canvas.getWidth() * 0.25).toInt().toFloat(),
                (canvas.getHeight() * 0.4).toInt().toFloat(),
                (canvas.getWidth() * 0.4).toInt().toFloat(),
                (canvas.getHeight() * 0.6).toInt().toFloat(), paint
            )
        }
        if (contador + 7 == game.currentCursor()) {
            paint.setColor(Color.GREEN)
            canvas.drawRect(
                (canvas.getWidth() * 0.4).toInt().toFloat(),
                (canvas.getHeight() * 0.4).toInt().toFloat(),
                (canvas.getWidth() * 0.55).toInt().toFloat(),
                (canvas.getHeight() * 0.6).toInt().toFloat(), paint
            )
        }
        if (contador + 8 == game.currentCursor()) {
            paint.setColor(Color.GREEN)
            canvas.drawRect(
                (canvas.getWidth() * 0.55).toInt().toFloat(),
                (canvas.getHeight() * 0.4).toInt().toFloat(),
                (canvas.getWidth() * 0.7).toInt().toFloat(),
                (canvas.getHeight() * 0.6).toInt().toFloat(), paint
            )
        }
        if (contador + 9 == game.currentCursor()) {
            paint.setColor(Color.GREEN)
            canvas.drawRect(
                (canvas.getWidth() * 0.7).toInt().toFloat(),
                (canvas.getHeight() * 0.4).toInt().toFloat(),
                (canvas.getWidth() * 0.85).toInt().toFloat(),
                (canvas.getHeight() * 0.6).toInt().toFloat(), paint
            )
        }
        // Counts are drawn in green at 16 times scaledDensity.
        paint.setTextSize(16f * game.getResources().getDisplayMetrics().scaledDensity)
        paint.setColor(Color.GREEN)
        paint.setStyle(Paint.Style.FILL_AND_STROKE)
        if (game.deckMode() == 0 && cuentatrans > 0) {
            // Each count sits 0.13 of the width right of and 0.18 of the height below its slot's
            // top-left corner, near the card's lower right. It is drawn only when the slot's
            // position is below cuentatrans and the count is above 0. Example: slot 0, at x 0.1, y
            // 0.2, gets its count at x 0.23, baseline y 0.38.
            if (contador < cuentatrans && game.nd[game.duelFragment6.indexOfName(lista2component[contador])] > 0) canvas.drawText(
                game.nd[game.duelFragment6.indexOfName(lista2component[contador])].toString(),
                (canvas.getWidth() * 0.23).toInt().toFloat(),
                (canvas.getHeight() * 0.38).toInt().toFloat(), paint
            )
            if (contador + 1 < cuentatrans && game.nd[game.duelFragment6.indexOfName(lista2component[contador + 1])] > 0) canvas.drawText(
                game.nd[game.duelFragment6.indexOfName(lista2component[contador + 1])].toString(),
                (canvas.getWidth() * 0.38).toInt().toFloat(),
                (canvas.getHeight() * 0.38).toInt().toFloat(), paint
            )
            if (contador + 2 < cuentatrans && game.nd[game.duelFragment6.indexOfName(lista2component[contador + 2])] > 0) canvas.drawText(
                game.nd[game.duelFragment6.indexOfName(lista2component[contador + 2])].toString(),
                (canvas.getWidth() * 0.53).toInt().toFloat(),
                (canvas.getHeight() * 0.38).toInt().toFloat(), paint
            )
            if (contador + 3 < cuentatrans && game.nd[game.duelFragment6.indexOfName(lista2component[contador + 3])] > 0) canvas.drawText(
                game.nd[game.duelFragment6.indexOfName(lista2component[contador + 3])].toString(),
                (canvas.getWidth() * 0.68).toInt().toFloat(),
                (canvas.getHeight() * 0.38).toInt().toFloat(), paint
            )
            if (contador + 4 < cuentatrans && game.nd[game.duelFragment6.indexOfName(lista2component[contador + 4])] > 0) canvas.drawText(
                game.nd[game.duelFragment6.indexOfName(lista2component[contador + 4])].toString(),
                (canvas.getWidth() * 0.83).toInt().toFloat(),
                (canvas.getHeight() * 0.38).toInt().toFloat(), paint
            )
            if (contador + 5 < cuentatrans && game.nd[game.duelFragment6.indexOfName(lista2component[contador + 5])] > 0) canvas.drawText(
                game.nd[game.duelFragment6.indexOfName(lista2component[contador + 5])].toString(),
                (canvas.getWidth() * 0.23).toInt().toFloat(),
                (canvas.getHeight() * 0.58).toInt().toFloat(), paint
            )
            if (contador + 6 < cuentatrans && game.nd[game.duelFragment6.indexOfName(lista2component[contador + 6])] > 0) canvas.drawText(
                game.nd[game.duelFragment6.indexOfName(lista2component[contador + 6])].toString(),
                (canvas.getWidth() * 0.38).toInt().toFloat(),
                (canvas.getHeight() * 0.58).toInt().toFloat(), paint
            )
            if (contador + 7 < cuentatrans && game.nd[game.duelFragment6.indexOfName(lista2component[contador + 7])] > 0) canvas.drawText(
                game.nd[game.duelFragment6.indexOfName(lista2component[contador + 7])].toString(),
                (canvas.getWidth() * 0.53).toInt().toFloat(),
                (canvas.getHeight() * 0.58).toInt().toFloat(), paint
            )
            if (contador + 8 < cuentatrans && game.nd[game.duelFragment6.indexOfName(lista2component[contador + 8])] > 0) canvas.drawText(
                game.nd[game.duelFragment6.indexOfName(lista2component[contador + 8])].toString(),
                (canvas.getWidth() * 0.68).toInt().toFloat(),
                (canvas.getHeight() * 0.58).toInt().toFloat(), paint
            )
            if (contador + 9 < cuentatrans && game.nd[game.duelFragment6.indexOfName(lista2component[contador + 9])] > 0) canvas.drawText(
                game.nd[game.duelFragment6.indexOfName(lista2component[contador + 9])].toString(),
                (canvas.getWidth() * 0.83).toInt().toFloat(),
                (canvas.getHeight() * 0.58).toInt().toFloat(), paint
            )
        }
        // Same layout for the side deck, with counts read from graveyard.
        if (game.deckMode() == 2 && cuentatrans > 0) {
            if (contador < cuentatrans && game.graveyard[game.duelFragment6.indexOfName(lista2component[contador])] > 0) canvas.drawText(
                game.graveyard[game.duelFragment6.indexOfName(lista2component[contador])].toString(),
                (canvas.getWidth() * 0.23).toInt().toFloat(),
                (canvas.getHeight() * 0.38).toInt().toFloat(), paint
            )
            if (contador + 1 < cuentatrans && game.graveyard[game.duelFragment6.indexOfName(lista2component[contador + 1])] > 0) canvas.drawText(
                game.graveyard[game.duelFragment6.indexOfName(lista2component[contador + 1])].toString(),
                (canvas.getWidth() * 0.38).toInt().toFloat(),
                (canvas.getHeight() * 0.38).toInt().toFloat(), paint
            )
            if (contador + 2 < cuentatrans && game.graveyard[game.duelFragment6.indexOfName(lista2component[contador + 2])] > 0) canvas.drawText(
                game.graveyard[game.duelFragment6.indexOfName(lista2component[contador + 2])].toString(),
                (canvas.getWidth() * 0.53).toInt().toFloat(),
                (canvas.getHeight() * 0.38).toInt().toFloat(), paint
            )
            if (contador + 3 < cuentatrans && game.graveyard[game.duelFragment6.indexOfName(lista2component[contador + 3])] > 0) canvas.drawText(
                game.graveyard[game.duelFragment6.indexOfName(lista2component[contador + 3])].toString(),
                (canvas.getWidth() * 0.68).toInt().toFloat(),
                (canvas.getHeight() * 0.38).toInt().toFloat(), paint
            )
            if (contador + 4 < cuentatrans && game.graveyard[game.duelFragment6.indexOfName(lista2component[contador + 4])] > 0) canvas.drawText(
                game.graveyard[game.duelFragment6.indexOfName(lista2component[contador + 4])].toString(),
                (canvas.getWidth() * 0.83).toInt().toFloat(),
                (canvas.getHeight() * 0.38).toInt().toFloat(), paint
            )
            if (contador + 5 < cuentatrans && game.graveyard[game.duelFragment6.indexOfName(lista2component[contador + 5])] > 0) canvas.drawText(
                game.graveyard[game.duelFragment6.indexOfName(lista2component[contador + 5])].toString(),
                (canvas.getWidth() * 0.23).toInt().toFloat(),
                (canvas.getHeight() * 0.58).toInt().toFloat(), paint
            )
            if (contador + 6 < cuentatrans && game.graveyard[game.duelFragment6.indexOfName(lista2component[contador + 6])] > 0) canvas.drawText(
                game.graveyard[game.duelFragment6.indexOfName(lista2component[contador + 6])].toString(),
                (canvas.getWidth() * 0.38).toInt().toFloat(),
                (canvas.getHeight() * 0.58).toInt().toFloat(), paint
            )
            if (contador + 7 < cuentatrans && game.graveyard[game.duelFragment6.indexOfName(lista2component[contador + 7])] > 0) canvas.drawText(
                game.graveyard[game.duelFragment6.indexOfName(lista2component[contador + 7])].toString(),
                (canvas.getWidth() * 0.53).toInt().toFloat(),
                (canvas.getHeight() * 0.58).toInt().toFloat(), paint
            )
            if (contador + 8 < cuentatrans && game.graveyard[game.duelFragment6.indexOfName(lista2component[contador + 8])] > 0) canvas.drawText(
                game.graveyard[game.duelFragment6.indexOfName(lista2component[contador + 8])].toString(),
                (canvas.getWidth() * 0.68).toInt().toFloat(),
                (canvas.getHeight() * 0.58).toInt().toFloat(), paint
            )
            if (contador + 9 < cuentatrans && game.graveyard[game.duelFragment6.indexOfName(lista2component[contador + 9])] > 0) canvas.drawText(
                game.graveyard[game.duelFragment6.indexOfName(lista2component[contador + 9])].toString(),
                (canvas.getWidth() * 0.83).toInt().toFloat(),
                (canvas.getHeight() * 0.58).toInt().toFloat(), paint
            )
        }
        // label holds the rendered text for the deck and sort labels. renderTextBitmap gets 0.5 of
        // the width for the deck label and 0.4 for the sort label as size arguments, and the two
        // are drawn side by side from x 0.02 and 0.55.
        var label: Bitmap?
        if (game.deckMode() == 0) {
            // Example: chainCount 0 with 40 counted cards gives "Deck 1: 40/60" at x 0.02, y 0.155
            // of the canvas.
            label = game.status.renderTextBitmap(
                "Deck " + (game.chainCount + 1) + ": " + cuentadeck + "/60",
                600, 60, 42, "FF0000", "FFFF00", (canvas.getWidth() * 0.5).toInt(),
                (canvas.getHeight() * 0.045).toInt()
            )
            canvas.drawBitmap(
                label!!,
                (canvas.getWidth() * 0.02).toFloat(),
                (canvas.getHeight() * 0.155).toFloat(), paint
            )
        }
        if (game.deckMode() == 2) {
            // The side-deck label shows the graveyard total against 15, in the same place as the
            // deck label.
            label = game.status.renderTextBitmap(
                "Side Deck:" + cuentadeck + "/15", 600, 60, 42, "FFFFFF", "FFFF00",
                (canvas.getWidth() * 0.5).toInt(),
                (canvas.getHeight() * 0.045).toInt()
            )
            canvas.drawBitmap(
                label!!,
                (canvas.getWidth() * 0.02).toFloat(),
                (canvas.getHeight() * 0.155).toFloat(), paint
            )
        }
        // sortMode 0 to 5 each choose one label at x 0.55, y 0.155. The words come from
        // getSetting, combined with ATK, DEF or a separator; any other sortMode draws no label.
        if (game.sortMode == 0) {
            label = game.status.renderTextBitmap(
                game.getSetting("Sin") + " " + game.getSetting("Orden"), 600, 60, 42, "FFFFFF", "FFFF00",
                (canvas.getWidth() * 0.4).toInt(),
                (canvas.getHeight() * 0.045).toInt()
            )
            canvas.drawBitmap(
                label!!,
                (canvas.getWidth() * 0.55).toFloat(),
                (canvas.getHeight() * 0.155).toFloat(), paint
            )
        }
        if (game.sortMode == 1) {
            label = game.status.renderTextBitmap(
                game.getSetting("Orden") + ":ATK", 600, 60, 42, "FFFFFF", "FFFF00",
                (canvas.getWidth() * 0.4).toInt(),
                (canvas.getHeight() * 0.045).toInt()
            )
            canvas.drawBitmap(
                label!!,
                (canvas.getWidth() * 0.55).toFloat(),
                (canvas.getHeight() * 0.155).toFloat(), paint
            )
        }
        if (game.sortMode == 2) {
            label = game.status.renderTextBitmap(
                game.getSetting("Orden") + ":DEF", 600, 60, 42, "FFFFFF", "FFFF00",
                (canvas.getWidth() * 0.4).toInt(),
                (canvas.getHeight() * 0.045).toInt()
            )
            canvas.drawBitmap(
                label!!,
                (canvas.getWidth() * 0.55).toFloat(),
                (canvas.getHeight() * 0.155).toFloat(), paint
            )
        }
        if (game.sortMode == 3) {
            label = game.status.renderTextBitmap(
                game.getSetting("Orden") + ":" + game.getSetting("Nivel"),
                600, 60, 42, "FFFFFF", "FFFF00", (canvas.getWidth() * 0.4).toInt(),
                (canvas.getHeight() * 0.045).toInt()
            )
            canvas.drawBitmap(
                label!!,
                (canvas.getWidth() * 0.55).toFloat(),
                (canvas.getHeight() * 0.155).toFloat(), paint
            )
        }
        if (game.sortMode == 4) {
            label = game.status.renderTextBitmap(
                game.getSetting("Solo") + " " + game.getSetting("Magica"),
                600, 60, 42, "FFFFFF", "FFFF00",
                (canvas.getWidth() * 0.4).toInt(), (canvas.getHeight() * 0.045).toInt()
            )
            canvas.drawBitmap(
                label!!,
                (canvas.getWidth() * 0.55).toFloat(),
                (canvas.getHeight() * 0.155).toFloat(), paint
            )
        }
        if (game.sortMode == 5) {
            label = game.status.renderTextBitmap(
                game.getSetting("Solo") + " " + game.getSetting("Trampa"),
                600, 60, 42, "FFFFFF", "FFFF00",
                (canvas.getWidth() * 0.4).toInt(), (canvas.getHeight() * 0.045).toInt()
            )
            canvas.drawBitmap(
                label!!,
                (canvas.getWidth() * 0.55).toFloat(),
                (canvas.getHeight() * 0.155).toFloat(), paint
            )
        }
        // Unlike in drawDuelState, this overlay depends only on actionCount, not on roundCount.
        if (game.actionCount == 1) {
            game.status.drawRpsChoices(canvas)
        }
    }

    /** Construye los bitmaps base del menú principal */
    fun buildBitmaps() {
        // Menú principal: parte base
        if (baseBitmap == null) {
            // The one-third-size image for menu layers; drawLayer centres it when
            // androidVersionFlag is 0. Its size is screenWidth and roundCount2 each divided by 3
            // with integer division; for example, 1080 by 1920 gives 360 by 640.
            baseBitmap = Bitmap.createBitmap(
                game.screenWidth / 3, game.roundCount2 / 3, Bitmap.Config.RGB_565
            )
            canvas = Canvas(Objects.requireNonNull<Bitmap>(baseBitmap))
            bitmap = game.duelFragment6.loadRotatedBitmap(
                R.drawable.ic_launcher,
                canvas.getWidth(),
                canvas.getHeight(),
                0,
                "ic_launcher"
            )
            setBitmap(bitmap)
            canvas.drawBitmap(getBitmap(), 0f, 0f, paint)
        }
        // Menú principal: diseño para difficulty == 0
        if (leftArrow == null) {
            // The full-size menu design used when difficulty is 0: backdrop, title, coin and
            // diamond icons, then two columns of buttons and an exit button.
            leftArrow = Bitmap.createBitmap(game.screenWidth, game.roundCount2, Bitmap.Config.RGB_565)
            // canvas is rebound to the new bitmap, so every draw until the next rebinding goes
            // into the difficulty-0 design.
            canvas = Canvas(Objects.requireNonNull<Bitmap>(leftArrow))
            bitmap = game.duelFragment6.loadRotatedBitmap(R.drawable.fondoy1, canvas.getWidth(), canvas.getHeight(), 0, "fondoy1")
            setBitmap(bitmap)
            canvas.drawBitmap(getBitmap(), 0f, 0f, paint)
            // The title is 0.7 of the width wide at x 0.15, which centres it, with its top at
            // 0.025 of the height.
            bitmap = game.duelFragment6.loadRotatedBitmap(
                R.drawable.ti1, (canvas.getWidth() * 0.7)
                    .toInt(), (canvas.getHeight() * 0.125)
                    .toInt(), 0, "ti1")
            setBitmap(bitmap)
            canvas.drawBitmap(
                getBitmap(),
                (canvas.getWidth() * 0.15).toFloat(),
                (canvas.getHeight() * 0.025).toFloat(), paint
            )
            // The coin icon sits top right at x 0.875 and the diamond icon top left at x 0.125,
            // each 0.1 by 0.05 of the canvas. drawLayer writes the coin number at x 0.755 and the
            // diamond number at x 0.015 next to them.
            bitmap = game.duelFragment6.loadRotatedBitmap(
                R.drawable.coin, (canvas.getWidth() * 0.1)
                    .toInt(), (canvas.getHeight() * 0.05)
                    .toInt(), 0, "coin")
            setBitmap(bitmap)
            canvas.drawBitmap(
                getBitmap(),
                (canvas.getWidth() * 0.875).toFloat(),
                (0 * canvas.height).toFloat(), paint
            )
            bitmap = game.duelFragment6.loadRotatedBitmap(
                R.drawable.diamante, (canvas.getWidth() * 0.1)
                    .toInt(), (canvas.getHeight() * 0.05)
                    .toInt(), 0, "diamante")
            setBitmap(bitmap)
            canvas.drawBitmap(
                getBitmap(),
                (canvas.getWidth() * 0.125).toInt().toFloat(),
                (0 * canvas.height).toFloat(), paint
            )

            // The first three buttons have only two images, one shared by Spanish and Portuguese;
            // the later buttons also have a separate Portuguese image.
            if (game.getSetting("Español") == "Español" || game.getSetting("Español") == "Portugues") {
                bitmap = game.duelFragment6.loadRotatedBitmap(
                    R.drawable.boton_duelo, (canvas.getWidth() * 0.32)
                        .toInt(), (canvas.getHeight() * 0.09)
                        .toInt(), 0, "boton_duelo")
            } else {
                bitmap = game.duelFragment6.loadRotatedBitmap(
                    R.drawable.boton_duelo_eng, (canvas.getWidth() * 0.32)
                        .toInt(), (canvas.getHeight() * 0.09)
                        .toInt(), 0, "boton_duelo_eng")
            }
            setBitmap(bitmap)
            // Buttons are 0.32 by 0.09 of the canvas, in columns at x 0.16 and 0.52. Each column
            // keeps a 0.16 outer margin, with a 0.04 gap between the columns. Rows start at 0.16
            // of the height and step by 0.11, leaving 0.02 between rows.
            canvas.drawBitmap(
                getBitmap(),
                (canvas.getWidth() * 0.16).toInt().toFloat(),
                (canvas.getHeight() * 0.16).toInt().toFloat(), paint
            )
            if (game.getSetting("Español") == "Español" || game.getSetting("Español") == "Portugues") {
                bitmap = game.duelFragment6.loadRotatedBitmap(
                    R.drawable.boton_editardeck, (canvas.getWidth() * 0.32)
                        .toInt(), (canvas.getHeight() * 0.09)
                        .toInt(), 0, "boton_editardeck")
            } else {
                bitmap = game.duelFragment6.loadRotatedBitmap(
                    R.drawable.boton_editardeck_eng, (canvas.getWidth() * 0.32)
                        .toInt(), (canvas.getHeight() * 0.09)
                        .toInt(), 0, "boton_editardeck_eng")
            }
            setBitmap(bitmap)
            canvas.drawBitmap(
                getBitmap(),
                (canvas.getWidth() * 0.52).toInt().toFloat(),
                (canvas.getHeight() * 0.16).toInt().toFloat(), paint
            )
            if (game.getSetting("Español") == "Español" || game.getSetting("Español") == "Portugues") {
                bitmap = game.duelFragment6.loadRotatedBitmap(
                    R.drawable.boton_lista_cartas, (canvas.getWidth() * 0.32)
                        .toInt(), (canvas.getHeight() * 0.09)
                        .toInt(), 0, "boton_lista_cartas")
            } else {
                bitmap = game.duelFragment6.loadRotatedBitmap(
                    R.drawable.boton_lista_cartas_eng, (canvas.getWidth() * 0.32)
                        .toInt(), (canvas.getHeight() * 0.09)
                        .toInt(), 0, "boton_lista_cartas_eng")
            }
            setBitmap(bitmap)
            canvas.drawBitmap(
                getBitmap(),
                (canvas.getWidth() * 0.16).toInt().toFloat(),
                (canvas.getHeight() * 0.27).toInt().toFloat(), paint
            )
            // From here on, each button has three images, chosen by the language rule described in
            // init.
            if (game.getSetting("Español") == "Español") {
                bitmap = game.duelFragment6.loadRotatedBitmap(
                    R.drawable.boton_ingresar_codigo,
                    (canvas.getWidth() * 0.32).toInt(),
                    (canvas.getHeight() * 0.09).toInt(), 0, "boton_ingresar_codigo"
                )
            } else if (game.getSetting("Español") == "Portugues") bitmap =
                game.duelFragment6.loadRotatedBitmap(
                    R.drawable.boton_ingresar_codigo_por,
                    (canvas.getWidth() * 0.32).toInt(),
                    (canvas.getHeight() * 0.09).toInt(), 0, "boton_ingresar_codigo_por"
                )
            else bitmap =
                game.duelFragment6.loadRotatedBitmap(
                    R.drawable.boton_ingresar_codigo_eng,
                    (canvas.getWidth() * 0.32).toInt(),
                    (canvas.getHeight() * 0.09).toInt(), 0, "boton_ingresar_codigo_eng"
                )
            setBitmap(bitmap)
            canvas.drawBitmap(
                getBitmap(),
                (canvas.getWidth() * 0.52).toInt().toFloat(),
                (canvas.getHeight() * 0.27).toInt().toFloat(), paint
            )

            if (game.getSetting("Español") == "Español") {
                bitmap = game.duelFragment6.loadRotatedBitmap(
                    R.drawable.boton_compartir,
                    (canvas.getWidth() * 0.32).toInt(),
                    (canvas.getHeight() * 0.09).toInt(), 0, "boton_compartir"
                )
            } else if (game.getSetting("Español") == "Portugues") bitmap =
                game.duelFragment6.loadRotatedBitmap(
                    R.drawable.boton_compartir_por,
                    (canvas.getWidth() * 0.32).toInt(),
                    (canvas.getHeight() * 0.09).toInt(), 0, "boton_compartir_por"
                )
            else bitmap =
                game.duelFragment6.loadRotatedBitmap(
                    R.drawable.boton_compartir_eng,
                    (canvas.getWidth() * 0.32).toInt(),
                    (canvas.getHeight() * 0.09).toInt(), 0, "boton_compartir_eng"
                )
            setBitmap(bitmap)
            canvas.drawBitmap(
                getBitmap(),
                (canvas.getWidth() * 0.16).toInt().toFloat(),
                (canvas.getHeight() * 0.38).toInt().toFloat(), paint
            )
            if (game.getSetting("Español") == "Español") {
                bitmap = game.duelFragment6.loadRotatedBitmap(
                    R.drawable.boton_canjear_diamantes,
                    (canvas.getWidth() * 0.32).toInt(),
                    (canvas.getHeight() * 0.09).toInt(), 0, "boton_canjear_diamantes"
                )
            } else if (game.getSetting("Español") == "Portugues") bitmap =
                game.duelFragment6.loadRotatedBitmap(
                    R.drawable.boton_canjear_diamantes_por,
                    (canvas.getWidth() * 0.32).toInt(),
                    (canvas.getHeight() * 0.09).toInt(), 0, "boton_canjear_diamantes_por"
                )
            else bitmap =
                game.duelFragment6.loadRotatedBitmap(
                    R.drawable.boton_canjear_diamantes_eng,
                    (canvas.getWidth() * 0.32).toInt(),
                    (canvas.getHeight() * 0.09).toInt(), 0, "boton_canjear_diamantes_eng"
                )
            setBitmap(bitmap)
            canvas.drawBitmap(
                getBitmap(),
                (canvas.getWidth() * 0.52).toInt().toFloat(),
                (canvas.getHeight() * 0.38).toInt().toFloat(), paint
            )
            if (game.getSetting("Español") == "Español") {
                bitmap = game.duelFragment6.loadRotatedBitmap(
                    R.drawable.boton_ganar_cartas,
                    (canvas.getWidth() * 0.32).toInt(),
                    (canvas.getHeight() * 0.09).toInt(), 0, "boton_ganar_cartas"
                )
            } else if (game.getSetting("Español") == "Portugues") bitmap =
                game.duelFragment6.loadRotatedBitmap(
                    R.drawable.boton_ganar_cartas_por,
                    (canvas.getWidth() * 0.32).toInt(),
                    (canvas.getHeight() * 0.09).toInt(), 0, "boton_ganar_cartas_por"
                )
            else bitmap =
                game.duelFragment6.loadRotatedBitmap(
                    R.drawable.boton_ganar_cartas_eng,
                    (canvas.getWidth() * 0.32).toInt(),
                    (canvas.getHeight() * 0.09).toInt(), 0, "boton_ganar_cartas_eng"
                )
            setBitmap(bitmap)
            canvas.drawBitmap(
                getBitmap(),
                (canvas.getWidth() * 0.16).toInt().toFloat(),
                (canvas.getHeight() * 0.49).toInt().toFloat(), paint
            )
            if (game.getSetting("Español") == "Español") {
                bitmap = game.duelFragment6.loadRotatedBitmap(
                    R.drawable.boton_canjear, (canvas.getWidth() * 0.32)
                        .toInt(), (canvas.getHeight() * 0.09)
                        .toInt(), 0, "boton_canjear")
            } else if (game.getSetting("Español") == "Portugues") bitmap =
                game.duelFragment6.loadRotatedBitmap(
                    R.drawable.boton_canjear_por,
                    (canvas.getWidth() * 0.32).toInt(),
                    (canvas.getHeight() * 0.09).toInt(), 0, "boton_canjear_por"
                )
            else bitmap =
                game.duelFragment6.loadRotatedBitmap(
                    R.drawable.boton_canjear_eng, (canvas.getWidth() * 0.32)
                        .toInt(), (canvas.getHeight() * 0.09)
                        .toInt(), 0, "boton_canjear_eng")
            setBitmap(bitmap)
            canvas.drawBitmap(
                getBitmap(),
                (canvas.getWidth() * 0.52).toInt().toFloat(),
                (canvas.getHeight() * 0.49).toInt().toFloat(), paint
            )
            if (game.getSetting("Español") == "Español") {
                bitmap = game.duelFragment6.loadRotatedBitmap(
                    R.drawable.boton_calificar, (canvas.getWidth() * 0.32)
                        .toInt(), (canvas.getHeight() * 0.09)
                        .toInt(), 0, "boton_calificar")
            } else if (game.getSetting("Español") == "Portugues") bitmap =
                game.duelFragment6.loadRotatedBitmap(
                    R.drawable.boton_calificar_por,
                    (canvas.getWidth() * 0.32).toInt(),
                    (canvas.getHeight() * 0.09).toInt(), 0, "boton_calificar_por"
                )
            else bitmap =
                game.duelFragment6.loadRotatedBitmap(
                    R.drawable.boton_calificar_eng, (canvas.getWidth() * 0.32)
                        .toInt(), (canvas.getHeight() * 0.09)
                        .toInt(), 0, "boton_calificar_eng")
            setBitmap(bitmap)
            canvas.drawBitmap(
                getBitmap(),
                (canvas.getWidth() * 0.16).toInt().toFloat(),
                (canvas.getHeight() * 0.6).toInt().toFloat(), paint
            )
            if (game.getSetting("Español") == "Español") {
                bitmap = game.duelFragment6.loadRotatedBitmap(
                    R.drawable.boton_configuracion,
                    (canvas.getWidth() * 0.32).toInt(),
                    (canvas.getHeight() * 0.09).toInt(), 0, "boton_configuracion"
                )
            } else if (game.getSetting("Español") == "Portugues") bitmap =
                game.duelFragment6.loadRotatedBitmap(
                    R.drawable.boton_configuracion_por,
                    (canvas.getWidth() * 0.32).toInt(),
                    (canvas.getHeight() * 0.09).toInt(), 0, "boton_configuracion_por"
                )
            else bitmap =
                game.duelFragment6.loadRotatedBitmap(
                    R.drawable.boton_configuracion_eng, (canvas.getWidth() * 0.32)
                        .toInt(), (canvas.getHeight() * 0.09)
                        .toInt(), 0, "boton_configuracion_eng")
            setBitmap(bitmap)
            canvas.drawBitmap(
                getBitmap(),
                (canvas.getWidth() * 0.52).toInt().toFloat(),
                (canvas.getHeight() * 0.6).toInt().toFloat(), paint
            )
            if (game.getSetting("Español") == "Español") {
                bitmap = game.duelFragment6.loadRotatedBitmap(
                    R.drawable.boton_cuenta, (canvas.getWidth() * 0.32)
                        .toInt(), (canvas.getHeight() * 0.09)
                        .toInt(), 0, "boton_cuenta")
            } else if (game.getSetting("Español") == "Portugues") bitmap =
                game.duelFragment6.loadRotatedBitmap(
                    R.drawable.boton_cuenta_por, (canvas.getWidth() * 0.32)
                        .toInt(), (canvas.getHeight() * 0.09)
                        .toInt(), 0, "boton_cuenta_por")
            else bitmap =
                game.duelFragment6.loadRotatedBitmap(
                    R.drawable.boton_cuenta_eng, (canvas.getWidth() * 0.32)
                        .toInt(), (canvas.getHeight() * 0.09)
                        .toInt(), 0, "boton_cuenta_eng")
            setBitmap(bitmap)
            canvas.drawBitmap(
                getBitmap(),
                (canvas.getWidth() * 0.16).toInt().toFloat(),
                (canvas.getHeight() * 0.71).toInt().toFloat(), paint
            )
            if (game.getSetting("Español") == "Español") {
                bitmap = game.duelFragment6.loadRotatedBitmap(
                    R.drawable.boton_ayuda, (canvas.getWidth() * 0.32)
                        .toInt(), (canvas.getHeight() * 0.09)
                        .toInt(), 0, "boton_ayuda")
            } else if (game.getSetting("Español") == "Portugues") bitmap =
                game.duelFragment6.loadRotatedBitmap(
                    R.drawable.boton_ayuda_por, (canvas.getWidth() * 0.32)
                        .toInt(), (canvas.getHeight() * 0.09)
                        .toInt(), 0, "boton_ayuda_por")
            else bitmap =
                game.duelFragment6.loadRotatedBitmap(
                    R.drawable.boton_ayuda_eng, (canvas.getWidth() * 0.32)
                        .toInt(), (canvas.getHeight() * 0.09)
                        .toInt(), 0, "boton_ayuda_eng")
            setBitmap(bitmap)
            canvas.drawBitmap(
                getBitmap(),
                (canvas.getWidth() * 0.52).toInt().toFloat(),
                (canvas.getHeight() * 0.71).toInt().toFloat(), paint
            )
            if (game.getSetting("Español") == "Español") {
                bitmap = game.duelFragment6.loadRotatedBitmap(
                    R.drawable.boton_salir, (canvas.getWidth() * 0.32)
                        .toInt(), (canvas.getHeight() * 0.09)
                        .toInt(), 0, "boton_salir")
            } else if (game.getSetting("Español") == "Portugues") bitmap =
                game.duelFragment6.loadRotatedBitmap(
                    R.drawable.boton_salir_por, (canvas.getWidth() * 0.32)
                        .toInt(), (canvas.getHeight() * 0.09)
                        .toInt(), 0, "boton_salir_por")
            else bitmap =
                game.duelFragment6.loadRotatedBitmap(
                    R.drawable.boton_salir_eng, (canvas.getWidth() * 0.32)
                        .toInt(), (canvas.getHeight() * 0.09)
                        .toInt(), 0, "boton_salir_eng")
            setBitmap(bitmap)
            // The exit button at x 0.34 spans to 0.66, so it is centred below the grid, with its
            // top at 0.82 of the height.
            canvas.drawBitmap(
                getBitmap(),
                (canvas.getWidth() * 0.34).toInt().toFloat(),
                (canvas.getHeight() * 0.82).toInt().toFloat(), paint
            )
        }
        // Menú principal: diseño para difficulty == 1
        if (rightArrow == null) {
            // The full-size menu design used when difficulty is 1, laid out as three narrower
            // columns under a smaller title.
            rightArrow = Bitmap.createBitmap(game.screenWidth, game.roundCount2, Bitmap.Config.RGB_565)
            canvas = Canvas(Objects.requireNonNull<Bitmap>(rightArrow))
            bitmap = game.duelFragment6.loadRotatedBitmap(R.drawable.fondoy1, canvas.getWidth(), canvas.getHeight(), 0, "fondoy1")
            setBitmap(bitmap)
            canvas.drawBitmap(getBitmap(), 0f, 0f, paint)
            // The title is 0.4 of the width at x 0.3, which centres it, and 0.175 of the height
            // tall.
            bitmap = game.duelFragment6.loadRotatedBitmap(
                R.drawable.ti1, (canvas.getWidth() * 0.4)
                    .toInt(), (canvas.getHeight() * 0.175)
                    .toInt(), 0, "ti1")
            setBitmap(bitmap)
            canvas.drawBitmap(
                getBitmap(),
                (canvas.getWidth() * 0.3).toFloat(),
                (canvas.getHeight() * 0.025).toFloat(), paint
            )
            // In this design the coin icon moves to x 0.9 and the diamond icon to x 0.1, with the
            // same 0.1 by 0.05 size.
            bitmap = game.duelFragment6.loadRotatedBitmap(
                R.drawable.coin, (canvas.getWidth() * 0.1)
                    .toInt(), (canvas.getHeight() * 0.05)
                    .toInt(), 0, "coin")
            setBitmap(bitmap)
            canvas.drawBitmap(
                getBitmap(),
                (canvas.getWidth() * 0.9).toFloat(),
                (0 * canvas.height).toFloat(), paint
            )
            bitmap = game.duelFragment6.loadRotatedBitmap(
                R.drawable.diamante, (canvas.getWidth() * 0.1)
                    .toInt(), (canvas.getHeight() * 0.05)
                    .toInt(), 0, "diamante")
            setBitmap(bitmap)
            canvas.drawBitmap(
                getBitmap(),
                (canvas.getWidth() * 0.1).toInt().toFloat(),
                (0 * canvas.height).toFloat(), paint
            )
            if (game.getSetting("Español") == "Español" || game.getSetting("Español") == "Portugues") {
                // Buttons here are 0.16 by 0.12 of the canvas. Columns at x 0.2, 0.4 and 0.6 leave
                // 0.04 between them and span 0.2 to 0.76. Rows start at 0.23 of the height and
                // step by 0.16, leaving 0.04 between rows.
                bitmap = game.duelFragment6.loadRotatedBitmap(
                    R.drawable.boton_duelo, (canvas.getWidth() * 0.16)
                        .toInt(), (canvas.getHeight() * 0.12)
                        .toInt(), 0, "boton_duelo")
            } else {
                bitmap = game.duelFragment6.loadRotatedBitmap(
                    R.drawable.boton_duelo_eng, (canvas.getWidth() * 0.16)
                        .toInt(), (canvas.getHeight() * 0.12)
                        .toInt(), 0, "boton_duelo_eng")
            }
            setBitmap(bitmap)
            canvas.drawBitmap(
                getBitmap(),
                (canvas.getWidth() * 0.2).toInt().toFloat(),
                (canvas.getHeight() * 0.23).toInt().toFloat(), paint
            )
            if (game.getSetting("Español") == "Español" || game.getSetting("Español") == "Portugues") {
                bitmap = game.duelFragment6.loadRotatedBitmap(
                    R.drawable.boton_editardeck, (canvas.getWidth() * 0.16)
                        .toInt(), (canvas.getHeight() * 0.12)
                        .toInt(), 0, "boton_editardeck")
            } else {
                bitmap = game.duelFragment6.loadRotatedBitmap(
                    R.drawable.boton_editardeck_eng, (canvas.getWidth() * 0.16)
                        .toInt(), (canvas.getHeight() * 0.12)
                        .toInt(), 0, "boton_editardeck_eng")
            }
            setBitmap(bitmap)
            canvas.drawBitmap(
                getBitmap(),
                (canvas.getWidth() * 0.4).toInt().toFloat(),
                (canvas.getHeight() * 0.23).toInt().toFloat(), paint
            )
            if (game.getSetting("Español") == "Español" || game.getSetting("Español") == "Portugues") {
                bitmap = game.duelFragment6.loadRotatedBitmap(
                    R.drawable.boton_lista_cartas, (canvas.getWidth() * 0.16)
                        .toInt(), (canvas.getHeight() * 0.12)
                        .toInt(), 0, "boton_lista_cartas")
            } else {
                bitmap = game.duelFragment6.loadRotatedBitmap(
                    R.drawable.boton_lista_cartas_eng, (canvas.getWidth() * 0.16)
                        .toInt(), (canvas.getHeight() * 0.12)
                        .toInt(), 0, "boton_lista_cartas_eng")
            }
            setBitmap(bitmap)
            canvas.drawBitmap(
                getBitmap(),
                (canvas.getWidth() * 0.6).toInt().toFloat(),
                (canvas.getHeight() * 0.23).toInt().toFloat(), paint
            )
            if (game.getSetting("Español") == "Español") {
                bitmap = game.duelFragment6.loadRotatedBitmap(
                    R.drawable.boton_ingresar_codigo, (canvas.getWidth() * 0.16)
                        .toInt(), (canvas.getHeight() * 0.12)
                        .toInt(), 0, "boton_ingresar_codigo")
            } else if (game.getSetting("Español") == "Portugues") bitmap =
                game.duelFragment6.loadRotatedBitmap(
                    R.drawable.boton_ingresar_codigo_por, (canvas.getWidth() * 0.16)
                        .toInt(), (canvas.getHeight() * 0.12)
                        .toInt(), 0, "boton_ingresar_codigo_por")
            else bitmap =
                game.duelFragment6.loadRotatedBitmap(
                    R.drawable.boton_ingresar_codigo_eng, (canvas.getWidth() * 0.16)
                        .toInt(), (canvas.getHeight() * 0.12)
                        .toInt(), 0, "boton_ingresar_codigo_eng")
            setBitmap(bitmap)
            // The second row, at y 0.39, holds code entry, share and diamond exchange.
            canvas.drawBitmap(
                getBitmap(),
                (canvas.getWidth() * 0.2).toInt().toFloat(),
                (canvas.getHeight() * 0.39).toInt().toFloat(), paint
            )
            if (game.getSetting("Español") == "Español") {
                bitmap = game.duelFragment6.loadRotatedBitmap(
                    R.drawable.boton_compartir, (canvas.getWidth() * 0.16)
                        .toInt(), (canvas.getHeight() * 0.12)
                        .toInt(), 0, "boton_compartir")
            } else if (game.getSetting("Español") == "Portugues") bitmap =
                game.duelFragment6.loadRotatedBitmap(
                    R.drawable.boton_compartir_por, (canvas.getWidth() * 0.16)
                        .toInt(), (canvas.getHeight() * 0.12)
                        .toInt(), 0, "boton_compartir_por")
            else bitmap =
                game.duelFragment6.loadRotatedBitmap(
                    R.drawable.boton_compartir_eng, (canvas.getWidth() * 0.16)
                        .toInt(), (canvas.getHeight() * 0.12)
                        .toInt(), 0, "boton_compartir_eng")
            setBitmap(bitmap)
            canvas.drawBitmap(
                getBitmap(),
                (canvas.getWidth() * 0.4).toInt().toFloat(),
                (canvas.getHeight() * 0.39).toInt().toFloat(), paint
            )
            if (game.getSetting("Español") == "Español") {
                bitmap = game.duelFragment6.loadRotatedBitmap(
                    R.drawable.boton_canjear_diamantes, (canvas.getWidth() * 0.16)
                        .toInt(), (canvas.getHeight() * 0.12)
                        .toInt(), 0, "boton_canjear_diamantes"
                )
            } else if (game.getSetting("Español") == "Portugues") bitmap =
                game.duelFragment6.loadRotatedBitmap(
                    R.drawable.boton_canjear_diamantes_por, (canvas.getWidth() * 0.16)
                        .toInt(), (canvas.getHeight() * 0.12)
                        .toInt(), 0, "boton_canjear_diamantes_por"
                )
            else bitmap =
                game.duelFragment6.loadRotatedBitmap(
                    R.drawable.boton_canjear_diamantes_eng, (canvas.getWidth() * 0.16)
                        .toInt(), (canvas.getHeight() * 0.12)
                        .toInt(), 0, "boton_canjear_diamantes_eng"
                )
            setBitmap(bitmap)
            canvas.drawBitmap(
                getBitmap(),
                (canvas.getWidth() * 0.6).toInt().toFloat(),
                (canvas.getHeight() * 0.39).toInt().toFloat(), paint
            )
            if (game.getSetting("Español") == "Español") {
                bitmap = game.duelFragment6.loadRotatedBitmap(
                    R.drawable.boton_ganar_cartas, (canvas.getWidth() * 0.16)
                        .toInt(), (canvas.getHeight() * 0.12)
                        .toInt(), 0, "boton_ganar_cartas")
            } else if (game.getSetting("Español") == "Portugues") bitmap =
                game.duelFragment6.loadRotatedBitmap(
                    R.drawable.boton_ganar_cartas_por, (canvas.getWidth() * 0.16)
                        .toInt(), (canvas.getHeight() * 0.12)
                        .toInt(), 0, "boton_ganar_cartas_por"
                )
            else bitmap =
                game.duelFragment6.loadRotatedBitmap(
                    R.drawable.boton_ganar_cartas_eng, (canvas.getWidth() * 0.16)
                        .toInt(), (canvas.getHeight() * 0.12)
                        .toInt(), 0, "boton_ganar_cartas_eng")
            setBitmap(bitmap)
            canvas.drawBitmap(
                getBitmap(),
                (canvas.getWidth() * 0.2).toInt().toFloat(),
                (canvas.getHeight() * 0.55).toInt().toFloat(), paint
            )
            if (game.getSetting("Español") == "Español") {
                bitmap = game.duelFragment6.loadRotatedBitmap(
                    R.drawable.boton_canjear, (canvas.getWidth() * 0.16)
                        .toInt(), (canvas.getHeight() * 0.12)
                        .toInt(), 0, "boton_canjear")
            } else if (game.getSetting("Español") == "Portugues") bitmap =
                game.duelFragment6.loadRotatedBitmap(
                    R.drawable.boton_canjear_por, (canvas.getWidth() * 0.16)
                        .toInt(), (canvas.getHeight() * 0.12)
                        .toInt(), 0, "boton_canjear_por"
                )
            else bitmap =
                game.duelFragment6.loadRotatedBitmap(
                    R.drawable.boton_canjear_eng, (canvas.getWidth() * 0.16)
                        .toInt(), (canvas.getHeight() * 0.12)
                        .toInt(), 0, "boton_canjear_eng")
            setBitmap(bitmap)
            canvas.drawBitmap(
                getBitmap(),
                (canvas.getWidth() * 0.4).toInt().toFloat(),
                (canvas.getHeight() * 0.55).toInt().toFloat(), paint
            )
            if (game.getSetting("Español") == "Español") {
                bitmap = game.duelFragment6.loadRotatedBitmap(
                    R.drawable.boton_calificar, (canvas.getWidth() * 0.16)
                        .toInt(), (canvas.getHeight() * 0.12)
                        .toInt(), 0, "boton_calificar")
            } else if (game.getSetting("Español") == "Portugues") bitmap =
                game.duelFragment6.loadRotatedBitmap(
                    R.drawable.boton_calificar_por, (canvas.getWidth() * 0.16)
                        .toInt(), (canvas.getHeight() * 0.12)
                        .toInt(), 0, "boton_calificar_por"
                )
            else bitmap =
                game.duelFragment6.loadRotatedBitmap(
                    R.drawable.boton_calificar_eng, (canvas.getWidth() * 0.16)
                        .toInt(), (canvas.getHeight() * 0.12)
                        .toInt(), 0, "boton_calificar_eng")
            setBitmap(bitmap)
            canvas.drawBitmap(
                getBitmap(),
                (canvas.getWidth() * 0.6).toInt().toFloat(),
                (canvas.getHeight() * 0.55).toInt().toFloat(), paint
            )
            if (game.getSetting("Español") == "Español") {
                bitmap = game.duelFragment6.loadRotatedBitmap(
                    R.drawable.boton_configuracion, (canvas.getWidth() * 0.16)
                        .toInt(), (canvas.getHeight() * 0.12)
                        .toInt(), 0, "boton_configuracion")
            } else if (game.getSetting("Español") == "Portugues") bitmap =
                game.duelFragment6.loadRotatedBitmap(
                    R.drawable.boton_configuracion_por, (canvas.getWidth() * 0.16)
                        .toInt(), (canvas.getHeight() * 0.12)
                        .toInt(), 0, "boton_configuracion_por"
                )
            else bitmap =
                game.duelFragment6.loadRotatedBitmap(
                    R.drawable.boton_configuracion_eng, (canvas.getWidth() * 0.16)
                        .toInt(), (canvas.getHeight() * 0.12)
                        .toInt(), 0, "boton_configuracion_eng")
            setBitmap(bitmap)
            canvas.drawBitmap(
                getBitmap(),
                (canvas.getWidth() * 0.2).toInt().toFloat(),
                (canvas.getHeight() * 0.71).toInt().toFloat(), paint
            )
            if (game.getSetting("Español") == "Español") {
                bitmap = game.duelFragment6.loadRotatedBitmap(
                    R.drawable.boton_cuenta,
                    (canvas.getWidth() * 0.16).toInt(),
                    (canvas.getHeight() * 0.12).toInt(), 0, "boton_cuenta"
                )
            } else if (game.getSetting("Español") == "Portugues") bitmap =
                game.duelFragment6.loadRotatedBitmap(
                    R.drawable.boton_cuenta_por,
                    (canvas.getWidth() * 0.16).toInt(),
                    (canvas.getHeight() * 0.12).toInt(), 0, "boton_cuenta_por"
                )
            else bitmap =
                game.duelFragment6.loadRotatedBitmap(
                    R.drawable.boton_cuenta_eng,
                    (canvas.getWidth() * 0.16).toInt(),
                    (canvas.getHeight() * 0.12).toInt(), 0, "boton_cuenta_eng"
                )
            setBitmap(bitmap)
            canvas.drawBitmap(
                getBitmap(),
                (canvas.getWidth() * 0.4).toInt().toFloat(),
                (canvas.getHeight() * 0.71).toInt().toFloat(), paint
            )
            if (game.getSetting("Español") == "Español") {
                bitmap = game.duelFragment6.loadRotatedBitmap(
                    R.drawable.boton_ayuda, (canvas.getWidth() * 0.16)
                        .toInt(), (canvas.getHeight() * 0.12)
                        .toInt(), 0, "boton_ayuda")
            } else if (game.getSetting("Español") == "Portugues") bitmap =
                game.duelFragment6.loadRotatedBitmap(
                    R.drawable.boton_ayuda_por, (canvas.getWidth() * 0.16)
                        .toInt(), (canvas.getHeight() * 0.12)
                        .toInt(), 0, "boton_ayuda_por")
            else bitmap =
                game.duelFragment6.loadRotatedBitmap(
                    R.drawable.boton_ayuda_eng, (canvas.getWidth() * 0.16)
                        .toInt(), (canvas.getHeight() * 0.12)
                        .toInt(), 0, "boton_ayuda_eng")
            setBitmap(bitmap)
            canvas.drawBitmap(
                getBitmap(),
                (canvas.getWidth() * 0.6).toInt().toFloat(),
                (canvas.getHeight() * 0.71).toInt().toFloat(), paint
            )

            if (game.getSetting("Español") == "Español") {
                bitmap = game.duelFragment6.loadRotatedBitmap(
                    R.drawable.boton_salir,
                    (canvas.getWidth() * 0.16).toInt(),
                    (canvas.getHeight() * 0.12).toInt(), 0, "boton_salir"
                )
            } else if (game.getSetting("Español") == "Portugues") bitmap =
                game.duelFragment6.loadRotatedBitmap(
                    R.drawable.boton_salir_por,
                    (canvas.getWidth() * 0.16).toInt(),
                    (canvas.getHeight() * 0.12).toInt(), 0, "boton_salir_por"
                )
            else bitmap =
                game.duelFragment6.loadRotatedBitmap(
                    R.drawable.boton_salir_eng,
                    (canvas.getWidth() * 0.16).toInt(),
                    (canvas.getHeight() * 0.12).toInt(), 0, "boton_salir_eng"
                )
            setBitmap(bitmap)
            // The exit button goes at x 0.4, y 0.845, under the middle column and 0.015 of the
            // height below the last row.
            canvas.drawBitmap(
                getBitmap(),
                (canvas.getWidth() * 0.4).toInt().toFloat(),
                (canvas.getHeight() * 0.845).toInt().toFloat(), paint
            )
        }
    }

    /** Pinta una carta en su slot del tapete y marca si es nueva */
    fun drawCard(outline:Bitmap, index:Int, flag:Int, canvas:Canvas) {
        // Places a card image in slot index of the two-row, five-column grid. When flag is 1, it
        // also adds the new-card badge in the card's lower-right corner. An index below 5 picks
        // the top row; anything else picks the bottom row at column index - 5.
        val espacio:Int
        if (index < 5) {
            // The column offset is 0.15 of the width per column. Example: width 1000 and index 7
            // give column 2 and offset 300, so the card goes at x 100 + 300 = 400 and y 0.4 of the
            // height.
            espacio  = (canvas.width * 0.15 * (index)).toInt()
        } else {
            espacio = (canvas.width * 0.15 * (index - 5)).toInt()
        }
        if (index < 5) canvas.drawBitmap(outline, ((canvas.width * 0.1).toInt() + espacio).toFloat(),
            (canvas.height * 0.2).toInt().toFloat(), paint)
        else canvas.drawBitmap(outline, ((canvas.width * 0.1).toInt() + espacio).toFloat(),
            (canvas.height * 0.4).toInt().toFloat(), paint)
        if (flag==1) {
            // The badge is requested at 0.04 by 0.02 of the canvas.
            bitmap = game.duelFragment6.loadRotatedBitmap(R.drawable.new_card, (canvas.width * 0.04).toInt(),
                (canvas.height * 0.02).toInt(), 0, "new_card")
            val espacio2: Double
            val espacio3: Int
            if (index < 5) espacio2 = index.toDouble()
            else espacio2 = (index - 5).toDouble()
            espacio3 = (canvas.width * 0.15 * (espacio2)).toInt()
            // The badge starts 0.11 of the width into the card, at x 0.21 plus the column offset,
            // and 0.18 of the height down. With its 0.04 by 0.02 size, it ends flush with the
            // card's right and bottom edges. Example: width 1000 and index 7 put it at x 510.
            if (index < 5) canvas.drawBitmap(getBitmap(), ((canvas.width * 0.21).toInt() + espacio3).toFloat(),
                (canvas.height * 0.38).toInt().toFloat(), paint)
            else canvas.drawBitmap(getBitmap(), ((canvas.width * 0.21).toInt() + espacio3).toFloat(),
                (canvas.height * 0.58).toInt().toFloat(), paint)
        }
    }

    /** Dibuja la carta diaria de un slot; las cartas que no se tienen se marcan como nuevas */
    fun drawCardSlot(contador4:Int, contador5:Int, canvas:Canvas) {
        // Draws the daily card at position contador5 in the slot given by contador5 - contador4.
        // Only positions below 10 that hold an id above -1 are drawn, so -1 leaves a slot empty.
        // Example: contador4 3 with contador5 from 3 to 12 draws slots 0 to 6 and skips positions
        // 10 to 12.
        val outline:Bitmap
        var flag:Int
        if (contador5<10) if (game.dailyCards[contador5]>-1) {
            // The card image is stored in baseBitmap before use. In layer 1 that field is only
            // scratch, so overwriting it leaves the prebuilt screen in leftArrow untouched.
            baseBitmap =
                game.duelFragment6.loadCachedCardBitmap(
                    game.dailyCards[contador5],
                    (canvas.getWidth() * 0.15).toInt(),
                    (canvas.getHeight() * 0.2).toInt(),
                    0
                )
            // A card gets the new badge only when its zoneLevels, nd and graveyard entries add up
            // to 0.
            if (game.zoneLevels[game.dailyCards[contador5]] + game.nd[game.dailyCards[contador5]] + game.graveyard[game.dailyCards[contador5]] == 0) flag =1
            else flag = 0
            outline = getBaseBitmap()
            // At most one of these calls matches, since contador5 - contador4 has a single value;
            // a difference outside 0 to 9 draws nothing.
            if (contador5 == contador4) drawCard(outline,0, flag, canvas)
            if (contador5 == contador4 + 1) drawCard(outline,1, flag, canvas)
            if (contador5 == contador4 + 2) drawCard(outline,2, flag, canvas)
            if (contador5 == contador4 + 3) drawCard(outline,3, flag, canvas)
            if (contador5 == contador4 + 4) drawCard(outline,4, flag, canvas)
            if (contador5 == contador4 + 5) drawCard(outline,5, flag, canvas)
            if (contador5 == contador4 + 6) drawCard(outline,6, flag, canvas)
            if (contador5 == contador4 + 7) drawCard(outline,7, flag, canvas)
            if (contador5 == contador4 + 8) drawCard(outline,8, flag, canvas)
            if (contador5 == contador4 + 9) drawCard(outline,9, flag, canvas)
        }
    }

    /** Dibuja el valor en diamantes de un slot junto a su icono */
    fun drawCardStats(contador4:Int, contador5:Int, canvas: Canvas) {
        // Writes the diamond value of the daily card at position contador5 next to the diamond
        // icon in rightArrow. It uses the same slot mapping and guards as drawCardSlot and draws
        // nothing while rightArrow is null. The text size comes from the screen-size buckets
        // below.
        val font: Double
        // Escala del texto según el tamaño de pantalla
        font = if ((canvas.width <= 540 && canvas.height <= 960) || (canvas.height <= 540 && canvas.width <= 960)) {
            // Buckets are tested smallest first and accept either orientation. Example: a 720 by
            // 1280 canvas fails the first test because 720 > 540 and passes the second, giving
            // 1.78 when difficulty is 0 and 1.73 otherwise. A 1440 by 2560 canvas falls through to
            // 0.85.
            1.5
        } else if ((canvas.width <= 850 && canvas.height <= 1700) || (canvas.height <= 850 && canvas.width <= 1700)) {
            // Only this bucket also depends on difficulty, the same field that drawLayer uses to
            // choose between the two menu designs.
            if (game.difficulty == 0) 1.78 else 1.73
        } else if ((canvas.width <= 1100 && canvas.height <= 2200) || (canvas.height <= 1100 && canvas.width <= 2200)) {
            1.07
        } else if ((canvas.width <= 1500 && canvas.height <= 3000) || (canvas.height <= 1500 && canvas.width <= 3000)) {
            0.85
        } else {
            0.8
        }
        // density is truncated to an integer, at least 1, before scaling. Example: density 2.75
        // becomes 2, and with the 1.5 bucket the size is 2 × 1.5 × 10 = 30 pixels.
        paint.textSize = (game.resources.displayMetrics.density.toInt().coerceAtLeast(1) * font * 10.0).toFloat()

        // The text is green and filled, with a 2-pixel stroke.
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.strokeWidth = 2f
        paint.color = Color.GREEN // Verde
// --- Slot 0 ---
        if (rightArrow != null && contador5 < 10 && game.dailyCards[contador5] > -1) {
            // Slot 0 puts the value at x 0.22 with its baseline at y 0.22, and the icon at x 0.19,
            // y 0.2. Both sit near the top of the card, which drawCardSlot places at x 0.1. Each
            // further column adds 0.15 of the width.
            if (contador5 == contador4) {
                canvas.drawText("x" + game.diamondValues[game.dailyCards[contador5]],
                    (canvas.width * 0.22).toInt().toFloat(),
                    (canvas.height * 0.22).toInt().toFloat(),
                    paint
                )
                // The icon starts 0.03 of the width before the value text.
                canvas.drawBitmap(rightArrow!!, (canvas.width * 0.19).toInt().toFloat(),
                    (canvas.height * 0.2).toInt().toFloat(), paint)
            }

            // --- Slot 1 ---
            if (contador5 == contador4 + 1) {
                canvas.drawText("x" + game.diamondValues[game.dailyCards[contador5]],
                    (canvas.width * 0.37).toInt().toFloat(),
                    (canvas.height * 0.22).toInt().toFloat(), paint
                )
                canvas.drawBitmap(rightArrow!!, (canvas.width * 0.34).toInt().toFloat(),
                    (canvas.height * 0.2).toInt().toFloat(), paint)
            }

            // --- Slot 2 ---
            if (contador5 == contador4 + 2) {
                canvas.drawText("x" + game.diamondValues[game.dailyCards[contador5]],
                    (canvas.width * 0.52).toInt().toFloat(),
                    (canvas.height * 0.22).toInt().toFloat(), paint
                )
                canvas.drawBitmap(rightArrow!!, (canvas.width * 0.49).toInt().toFloat(),
                    (canvas.height * 0.2).toInt().toFloat(), paint)
            }

            // --- Slot 3 ---
            if (contador5 == contador4 + 3) {
                canvas.drawText("x" + game.diamondValues[game.dailyCards[contador5]],
                    (canvas.width * 0.67).toInt().toFloat(),
                    (canvas.height * 0.22).toInt().toFloat(), paint
                )
                canvas.drawBitmap(rightArrow!!, (canvas.width * 0.64).toInt().toFloat(),
                    (canvas.height * 0.2).toInt().toFloat(), paint)
            }

            // --- Slot 4 ---
            if (contador5 == contador4 + 4) {
                canvas.drawText("x" + game.diamondValues[game.dailyCards[contador5]],
                    (canvas.width * 0.82).toInt().toFloat(),
                    (canvas.height * 0.22).toInt().toFloat(), paint
                )
                canvas.drawBitmap(rightArrow!!, (canvas.width * 0.79).toInt().toFloat(),
                    (canvas.height * 0.2).toInt().toFloat(), paint)
            }

            // --- Slot 5 ---
            if (contador5 == contador4 + 5) {
                // The bottom row uses the same columns, with the value at y 0.42 and the icon at y
                // 0.4.
                canvas.drawText("x" + game.diamondValues[game.dailyCards[contador5]],
                    (canvas.width * 0.22).toInt().toFloat(),
                    (canvas.height * 0.42).toInt().toFloat(),
                    paint
                )
                canvas.drawBitmap(rightArrow!!, (canvas.width * 0.19).toInt().toFloat(),
                    (canvas.height * 0.4).toInt().toFloat(), paint)
            }

            // --- Slot 6 ---
            if (contador5 == contador4 + 6) {
                canvas.drawText("x" + game.diamondValues[game.dailyCards[contador5]],
                    (canvas.width * 0.37).toInt().toFloat(),
                    (canvas.height * 0.42).toInt().toFloat(), paint
                )
                canvas.drawBitmap(rightArrow!!, (canvas.width * 0.34).toInt().toFloat(),
                    (canvas.height * 0.4).toInt().toFloat(), paint)
            }

            // --- Slot 7 ---
            if (contador5 == contador4 + 7) {
                canvas.drawText("x" + game.diamondValues[game.dailyCards[contador5]],
                    (canvas.width * 0.52).toInt().toFloat(),
                    (canvas.height * 0.42).toInt().toFloat(), paint
                )
                canvas.drawBitmap(rightArrow!!, (canvas.width * 0.49).toInt().toFloat(),
                    (canvas.height * 0.4).toInt().toFloat(), paint)
            }

            // --- Slot 8 ---
            if (contador5 == contador4 + 8) {
                canvas.drawText("x" + game.diamondValues[game.dailyCards[contador5]],
                    (canvas.width * 0.67).toInt().toFloat(),
                    (canvas.height * 0.42).toInt().toFloat(), paint
                )
                canvas.drawBitmap(rightArrow!!, (canvas.width * 0.64).toInt().toFloat(),
                    (canvas.height * 0.4).toInt().toFloat(), paint)
            }

            // --- Slot 9 ---
            if (contador5 == contador4 + 9) {
                canvas.drawText("x" + game.diamondValues[game.dailyCards[contador5]],
                    (canvas.width * 0.82).toInt().toFloat(),
                    (canvas.height * 0.42).toInt().toFloat(), paint
                )
                canvas.drawBitmap(rightArrow!!, (canvas.width * 0.79).toInt().toFloat(),
                    (canvas.height * 0.4).toInt().toFloat(), paint)
            }
        } // Fin del if (rightArrow != null)
    }
    /** API pública: dibuja la capa pedida */
    fun drawLayer(canvas: Canvas) {
        // Draws this instance's layer onto the given canvas: 1 and 0 inline here, 2 through
        // drawDuelState, and any other value through drawDeckSelection. Layer 0 draws nothing
        // unless androidVersionFlag is 0 or 1.
        when (layerType) {
            1 -> {
                // Layer 1 starts from the prebuilt screen in leftArrow, then draws the ten slots
                // starting from position eligibleCount.
                if (leftArrow != null) {
                    canvas.drawBitmap(leftArrow!!, 0f, 0f, paint)
                }
                // The color ends as white; the black set just before it is overwritten.
                paint.reset()
                paint.setColor(Color.BLACK)
                paint.setUnderlineText(false)
                paint.setColor(Color.WHITE)
                // eligibleCount is the dailyCards position shown in slot 0. All twenty calls pass
                // it as contador4, with eligibleCount + k as contador5.
                val contador5 = game.eligibleCount
                // Each row's cards are drawn before that row's values, so the value text and
                // diamond icon lie on top of the card images.
                drawCardSlot(contador5, game.eligibleCount + 0, canvas)
                drawCardSlot(contador5, game.eligibleCount + 1, canvas)
                drawCardSlot(contador5, game.eligibleCount + 2, canvas)
                drawCardSlot(contador5, game.eligibleCount + 3, canvas)
                drawCardSlot(contador5, game.eligibleCount + 4, canvas)
                drawCardStats(contador5, game.eligibleCount + 0, canvas)
                drawCardStats(contador5, game.eligibleCount + 1, canvas)
                drawCardStats(contador5, game.eligibleCount + 2, canvas)
                drawCardStats(contador5, game.eligibleCount + 3, canvas)
                drawCardStats(contador5, game.eligibleCount + 4, canvas)
                drawCardSlot(contador5, game.eligibleCount + 5, canvas)
                drawCardSlot(contador5, game.eligibleCount + 6, canvas)
                drawCardSlot(contador5, game.eligibleCount + 7, canvas)
                drawCardSlot(contador5, game.eligibleCount + 8, canvas)
                drawCardSlot(contador5, game.eligibleCount + 9, canvas)
                drawCardStats(contador5, game.eligibleCount + 5, canvas)
                drawCardStats(contador5, game.eligibleCount + 6, canvas)
                drawCardStats(contador5, game.eligibleCount + 7, canvas)
                drawCardStats(contador5, game.eligibleCount + 8, canvas)
                drawCardStats(contador5, game.eligibleCount + 9, canvas)
                val contador7 = contador5 + 0
                // A green 4-pixel frame is drawn around the slot whose position equals
                // selectedIndex; no frame is drawn when selectedIndex falls off this page.
                // Example: eligibleCount 0 and selectedIndex 6 frame the second slot of the bottom
                // row, x 0.25 to 0.4 and y 0.4 to 0.6.
                paint.setStyle(Paint.Style.STROKE)
                paint.setStyle(Paint.Style.STROKE)
                paint.setStrokeWidth(4f)
                if (contador7 == game.selectedIndex) {
                    paint.setColor(Color.GREEN)
                    canvas.drawRect(
                        Math.round((canvas.getWidth() * 0.1).toInt().toFloat())
                            .toFloat(),
                        Math.round((canvas.getHeight() * 0.2).toInt().toFloat())
                            .toFloat(),
                        Math.round((canvas.getWidth() * 0.25).toInt().toFloat())
                            .toFloat(),
                        Math.round((canvas.getHeight() * 0.4).toInt().toFloat())
                            .toFloat(), paint
                    )
                }
                val contador8 = contador5 + 1
                if (contador8 == game.selectedIndex) {
                    paint.setColor(Color.GREEN)
                    canvas.drawRect(
                        Math.round((canvas.getWidth() * 0.25).toInt().toFloat())
                            .toFloat(),
                        Math.round((canvas.getHeight() * 0.2).toInt().toFloat())
                            .toFloat(),
                        Math.round((canvas.getWidth() * 0.4).toInt().toFloat())
                            .toFloat(),
                        Math.round((canvas.getHeight() * 0.4).toInt().toFloat())
                            .toFloat(), paint
                    )
                }
                val contador9 = contador5 + 2
                if (contador9 == game.selectedIndex) {
                    paint.setColor(Color.GREEN)
                    canvas.drawRect(
                        Math.round((canvas.getWidth() * 0.4).toInt().toFloat())
                            .toFloat(),
                        Math.round((canvas.getHeight() * 0.2).toInt().toFloat())
                            .toFloat(),
                        Math.round((canvas.getWidth() * 0.55).toInt().toFloat())
                            .toFloat(),
                        Math.round((canvas.getHeight() * 0.4).toInt().toFloat())
                            .toFloat(), paint
                    )
                }
                val contador10 = contador5 + 3
                if (contador10 == game.selectedIndex) {
                    paint.setColor(Color.GREEN)
                    canvas.drawRect(
                        Math.round((canvas.getWidth() * 0.55).toInt().toFloat())
                            .toFloat(),
                        Math.round((canvas.getHeight() * 0.2).toInt().toFloat())
                            .toFloat(),
                        Math.round((canvas.getWidth() * 0.7).toInt().toFloat())
                            .toFloat(),
                        Math.round((canvas.getHeight() * 0.4).toInt().toFloat())
                            .toFloat(), paint
                    )
                }
                val contador11 = contador5 + 4
                if (contador11 == game.selectedIndex) {
                    paint.setColor(Color.GREEN)
                    canvas.drawRect(
                        Math.round((canvas.getWidth() * 0.7).toInt().toFloat())
                            .toFloat(),
                        Math.round((canvas.getHeight() * 0.2).toInt().toFloat())
                            .toFloat(),
                        Math.round((canvas.getWidth() * 0.85).toInt().toFloat())
                            .toFloat(),
                        Math.round((canvas.getHeight() * 0.4).toInt().toFloat())
                            .toFloat(), paint
                    )
                }
                val contador12 = contador5 + 5
                if (contador12 == game.selectedIndex) {
                    paint.setColor(Color.GREEN)
                    canvas.drawRect(
                        Math.round((canvas.getWidth() * 0.1).toInt().toFloat())
                            .toFloat(),
                        Math.round((canvas.getHeight() * 0.4).toInt().toFloat())
                            .toFloat(),
                        Math.round((canvas.getWidth() * 0.25).toInt().toFloat())
                            .toFloat(),
                        Math.round((canvas.getHeight() * 0.6).toInt().toFloat())
                            .toFloat(), paint
                    )
                }
                val contador13 = contador5 + 6
                if (contador13 == game.selectedIndex) {
                    paint.setColor(Color.GREEN)
                    canvas.drawRect(
                        Math.round((canvas.getWidth() * 0.25).toInt().toFloat())
                            .toFloat(),
                        Math.round((canvas.getHeight() * 0.4).toInt().toFloat())
                            .toFloat(),
                        Math.round((canvas.getWidth() * 0.4).toInt().toFloat())
                            .toFloat(),
                        Math.round((canvas.getHeight() * 0.6).toInt().toFloat())
                            .toFloat(), paint
                    )
                }
                val contador14 = contador5 + 7
                if (contador14 == game.selectedIndex) {
                    paint.setColor(Color.GREEN)
                    canvas.drawRect(
                        Math.round((canvas.getWidth() * 0.4).toInt().toFloat())
                            .toFloat(),
                        Math.round((canvas.getHeight() * 0.4).toInt().toFloat())
                            .toFloat(),
                        Math.round((canvas.getWidth() * 0.55).toInt().toFloat())
                            .toFloat(),
                        Math.round((canvas.getHeight() * 0.6).toInt().toFloat())
                            .toFloat(), paint
                    )
                }
                val contador15 = contador5 + 8
                if (contador15 == game.selectedIndex) {
                    paint.setColor(Color.GREEN)
                    canvas.drawRect(
                        Math.round((canvas.getWidth() * 0.55).toInt().toFloat())
                            .toFloat(),
                        Math.round((canvas.getHeight() * 0.4).toInt().toFloat())
                            .toFloat(),
                        Math.round((canvas.getWidth() * 0.7).toInt().toFloat())
                            .toFloat(),
                        Math.round((canvas.getHeight() * 0.6).toInt().toFloat())
                            .toFloat(), paint
                    )
                }
                val contador16 = contador5 + 9
                if (contador16 == game.selectedIndex) {
                    paint.setColor(Color.GREEN)
                    canvas.drawRect(
                        Math.round((canvas.getWidth() * 0.7).toInt().toFloat())
                            .toFloat(),
                        Math.round((canvas.getHeight() * 0.4).toInt().toFloat())
                            .toFloat(),
                        Math.round((canvas.getWidth() * 0.85).toInt().toFloat())
                            .toFloat(),
                        Math.round((canvas.getHeight() * 0.6).toInt().toFloat())
                            .toFloat(), paint
                    )
                }
                // The diamond total is capped for display: 9999 or more shows "9999+".
                if (game.diamonds >= 9999) bitmap = game.status.renderTextBitmap(
                    (9999).toString() + "+", 250, 75, 48, "000000", "FF0000",
                    (game.boardWidth * 0.15).toInt(), (game.boardHeight2 * 0.06).toInt()
                )
                else bitmap = game.status.renderTextBitmap(
                    game.diamonds.toString(), 250, 75, 48, "000000", "FF0000",
                    (game.boardWidth * 0.15).toInt(), (game.boardHeight2 * 0.06).toInt()
                )
                // The number is drawn on the top edge at x 0.17 of boardWidth, a position taken
                // from the board size rather than the canvas size.
                canvas.drawBitmap(bitmap!!, (game.boardWidth * 0.17).toFloat(), 0f, paint)
            }

            2 -> drawDuelState(canvas)
            0 -> {
                // Menú principal
                if (game.androidVersionFlag == 0) {
                    // androidVersionFlag 0 draws only the one-third-size image, centred on the
                    // board. Example: boardWidth 1080 gives x = (1080 - 360) / 2 = 360, with
                    // integer division throughout. It lands centred only when screenWidth and
                    // roundCount2 equal boardWidth and boardHeight2, since the image was built
                    // from those.
                    paint.reset()
                    if (baseBitmap != null)
                        canvas.drawBitmap(baseBitmap!!,
                            ((game.boardWidth-(game.boardWidth / 3))/2).toFloat(),
                            ((game.boardHeight2-(game.boardHeight2/ 3))/2).toFloat(),
                            paint)
                }
                // androidVersionFlag 1 draws the full menu design for difficulty 0 or 1, then the
                // counters and offers on top. Any other difficulty leaves the canvas without a
                // menu backdrop.
                if (game.androidVersionFlag == 1) {
                    paint.reset()
                    if (leftArrow != null && game.difficulty == 0) {
                        canvas.drawBitmap(leftArrow!!, 0f, 0f, paint)
                    }
                    if (rightArrow != null && game.difficulty == 1) {
                        canvas.drawBitmap(rightArrow!!, 0f, 0f, paint)
                    }
                    // Coins are capped for display at "9999+", like diamonds. The number is drawn
                    // at x 0.755 of the width on the top edge, left of the coin icon, which sits
                    // at 0.875 or 0.9 in the prebuilt designs.
                    if (game.coins >= 9999) {
                        bitmap = game.status.renderTextBitmap(
                            (9999).toString() + "+", 250, 75, 48,
                            "FFFFFF", "FF0000", (game.boardWidth * 0.15).toInt(),
                            (game.boardHeight2 * 0.06).toInt()
                        )
                    } else {
                        bitmap = game.status.renderTextBitmap(
                            game.coins.toString(), 250, 75, 48, "FFFFFF",
                            "FF0000", (game.boardWidth * 0.15).toInt(),
                            (game.boardHeight2 * 0.06).toInt()
                        )
                    }
                    canvas.drawBitmap(bitmap!!, (canvas.getWidth() * 0.755).toInt().toFloat(),
                        (0 * canvas.height).toFloat(), paint)
                    if (game.diamonds >= 9999) {
                        bitmap = game.status.renderTextBitmap(
                            (9999).toString() + "+", 250, 75, 48,
                            "FFFFFF", "FF0000", (game.boardWidth * 0.15).toInt(),
                            (game.boardHeight2 * 0.06).toInt()
                        )
                    } else {
                        bitmap = game.status.renderTextBitmap(
                            game.diamonds.toString(), 250, 75, 48, "FFFFFF",
                            "FF0000", (game.boardWidth * 0.15).toInt(),
                            (game.boardHeight2 * 0.06).toInt()
                        )
                    }
                    // Diamonds go at x 0.015, left of the diamond icon, which sits at 0.125 or
                    // 0.1.
                    canvas.drawBitmap(bitmap!!, (canvas.getWidth() * 0.015).toFloat(),
                        (0 * canvas.height).toFloat(), paint)
                    paint.reset()
                    // The premium offer's icon while no subscription is paid, where Duel_Sele0 and
                    // DuelSele0 draw it; a touch on it opens dialQuitarAds (CardStats).
                    if (game.setdiasp == 0) {
                        bitmap = game.duelFragment6.loadRotatedBitmap(
                            R.drawable.no_anuncio, (canvas.getWidth() * 0.15).toInt(),
                            (canvas.getHeight() * 0.15).toInt(), 0, "no_anuncio"
                        )
                        // The icon is 0.15 by 0.15 of the canvas and placed at x 0.85, y 0.85, so
                        // it ends at the bottom-right corner.
                        canvas.drawBitmap(getBitmap(), (canvas.getWidth() * 0.85).toInt().toFloat(),
                            (canvas.getHeight() * 0.85).toInt().toFloat(), paint)
                    }
                    // When trackerHolder is above 0, a banner 0.8 by 0.3 of the canvas is drawn at
                    // x 0.1, y 0.3, centred horizontally. bestScore below 1 picks the x60 image;
                    // any other value picks the x600 one.
                    if (game.trackerHolder > 0) {
                        if (game.bestScore < 1) {
                            if (game.getSetting("Español") == "Español") {
                                bitmap = game.duelFragment6.loadRotatedBitmap(
                                    R.drawable.recibir_coinsx60,
                                    (canvas.getWidth() * 0.8).toInt(),
                                    (canvas.getHeight() * 0.3).toInt(), 0, "recibir_coinsx60"
                                )
                            } else if (game.getSetting("Español") == "Portugues") bitmap =
                                game.duelFragment6.loadRotatedBitmap(
                                    R.drawable.recibir_coinsx60_por,
                                    (canvas.getWidth() * 0.8).toInt(),
                                    (canvas.getHeight() * 0.3).toInt(), 0, "recibir_coinsx60_por"
                                )
                            else bitmap =
                                game.duelFragment6.loadRotatedBitmap(
                                    R.drawable.recibir_coinsx60_eng,
                                    (canvas.getWidth() * 0.8).toInt(),
                                    (canvas.getHeight() * 0.3).toInt(), 0, "recibir_coinsx60_eng"
                                )
                        } else {
                            if (game.getSetting("Español") == "Español") {
                                bitmap = game.duelFragment6.loadRotatedBitmap(
                                    R.drawable.recibir_coinsx600,
                                    (canvas.getWidth() * 0.8).toInt(),
                                    (canvas.getHeight() * 0.3).toInt(), 0, "recibir_coinsx600"
                                )
                            } else if (game.getSetting("Español") == "Portugues") bitmap =
                                game.duelFragment6.loadRotatedBitmap(
                                    R.drawable.recibir_coinsx600_por,
                                    (canvas.getWidth() * 0.8).toInt(),
                                    (canvas.getHeight() * 0.3).toInt(), 0, "recibir_coinsx600_por"
                                )
                            else bitmap =
                                game.duelFragment6.loadRotatedBitmap(
                                    R.drawable.recibir_coinsx600_eng,
                                    (canvas.getWidth() * 0.8).toInt(),
                                    (canvas.getHeight() * 0.3).toInt(), 0, "recibir_coinsx600_eng"
                                )
                        }
                        canvas.drawBitmap(getBitmap(), (canvas.getWidth() * 0.1).toInt().toFloat(),
                            (canvas.getHeight() * 0.3).toInt().toFloat(), paint)
                    }

                    // The diamond banner uses the same spot and is drawn after the coin banner, so
                    // when both conditions hold it covers the coin banner.
                    if (game.difficulty2 > 0) {
                        if (game.getSetting("Español") == "Español") {
                            bitmap = game.duelFragment6.loadRotatedBitmap(
                                R.drawable.recibir_diamantesx5,
                                (canvas.getWidth() * 0.8).toInt(),
                                (canvas.getHeight() * 0.3).toInt(), 0, "recibir_diamantesx5"
                            )
                        } else if (game.getSetting("Español") == "Portugues") bitmap =
                            game.duelFragment6.loadRotatedBitmap(
                                R.drawable.recibir_diamantesx5_por,
                                (canvas.getWidth() * 0.8).toInt(),
                                (canvas.getHeight() * 0.3).toInt(), 0, "recibir_diamantesx5_por"
                            )
                        else bitmap =
                            game.duelFragment6.loadRotatedBitmap(
                                R.drawable.recibir_diamantesx5_eng,
                                (canvas.getWidth() * 0.8).toInt(),
                                (canvas.getHeight() * 0.3).toInt(), 0, "recibir_diamantesx5_eng"
                            )
                        canvas.drawBitmap(getBitmap(), (canvas.getWidth() * 0.1).toInt().toFloat(),
                            (canvas.getHeight() * 0.3).toInt().toFloat(), paint)
                    }
                }
            }
            else -> drawDeckSelection(canvas)
        }
    }

    /**
     * Returns the scratch bitmap, throwing UninitializedPropertyAccessException when it is null. A
     * null left by the last assignment therefore surfaces here as an exception rather than as a
     * draw call with no image.
     */
    fun getBitmap(): Bitmap {
        return bitmap ?: throw UninitializedPropertyAccessException("lateinit property bmp has not been initialized")
    }

    /**
     * Same contract for baseBitmap. drawCardSlot calls it right after storing a card image there.
     */
    fun getBaseBitmap(): Bitmap {
        return baseBitmap ?: throw UninitializedPropertyAccessException("lateinit property bmpRotate has not been initialized")
    }

    /**
     * Assigns the scratch field. buildBitmaps calls it after each load, which has the same effect
     * as the direct assignment just before it.
     */
    fun setBitmap(d: Bitmap?) {
        bitmap = d
    }
}
