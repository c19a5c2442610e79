/*
 * Draws the deck editor screen onto a canvas handed in by the caller. Construction first fixes a
 * text size from the board size, difficulty and density. It then paints the fixed artwork into one
 * RGB_565 board bitmap and loads both arrows. Each drawBoard call copies that board, then draws a
 * window of up to ten card slots starting at getTurnIndex2(), a green frame on the selected slot,
 * and per-card numbers from one of three arrays chosen by cardNames3. It finishes with a chain
 * icon and two header labels. Images are loaded into the bitmap and rotatedBitmap fields and read
 * back through bmp and bmpRotate, so every load has to come before the draw that uses it, and
 * every draw position is a fraction of the canvas width and height.
 */
package com.brivolor.maallasia

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint

/**
 * Keeps the activity for its whole life and reads all deck, list and selection state from it on
 * every draw, so whatever the activity holds at draw time is what appears.
 */
class DuelBoardRenderer(
    private val activity: BrivoLor
) : FDuelSele1 {
    /**
     * One Paint serves the text-size setup, the constructor and every draw. drawBoard resets it at
     * the start and then changes style, color, stroke and text size in place, so new drawing code
     * must set what it needs rather than rely on earlier values.
     */
    private val paint: Paint = Paint()
    private val m: Matrix = Matrix()
    private val extractedColors: MutableSet<Int> = HashSet()
    /**
     * Runs during construction, before init, so it uses the board size and difficulty the activity
     * has at that moment. Density is truncated to a whole number first, at least 1. A 1080 × 2160
     * board at density 2.75 takes the 1.0 tier and gets 2 × 1.0 × 16 = 32.
     */
    private val textSize: Float = run {
        paint.reset()
        val res = activity.resources
        val dm = res.displayMetrics
        // text scale factor, chosen by the screen dimensions
        val hBase: Double = when {
            // Boards within 540 × 960 get the largest scale: 1.35 for difficulty 0 and 1.4 for any
            // other difficulty.
            activity.boardWidth <= 540 && activity.boardHeight2 <= 960 -> if (activity.difficulty == 0) 1.35 else 1.4
            // The tiers below test both orientations, so 1700 × 850 counts like 850 × 1700. For
            // 1440 × 2960 with difficulty 0 the third test passes and gives 0.75. With any other
            // difficulty it falls to 0.7, and at density 3.5 that gives 3 × 0.7 × 16 = 33.6. The
            // final else is reached only when the height is at most 540 and the width is between
            // 541 and 960, for example 800 × 480, which gets the small-board scale.
            activity.boardHeight2 > 540 || activity.boardWidth > 960 ->
                when {
                    ((activity.boardWidth <= 850 && activity.boardHeight2 <= 1700) || (activity.boardHeight2 <= 850 && activity.boardWidth <= 1700)) -> 1.3
                    ((activity.boardWidth <= 1100 && activity.boardHeight2 <= 2200) || (activity.boardHeight2 <= 1100 && activity.boardWidth <= 2200)) -> 1.0
                    ((activity.boardWidth <= 1500 && activity.boardHeight2 <= 3000) || (activity.boardHeight2 <= 1500 && activity.boardWidth <= 3000)) && activity.difficulty == 0 -> 0.75
                    else -> 0.7
                }
            else -> if (activity.difficulty == 0) 1.35 else 1.4
        }
        (dm.density.toInt().coerceAtLeast(1) * hBase * 16).toFloat()
    }
    /**
     * Assigned only in init, and used there to paint boardBitmap and to size the arrows. The
     * drawing methods take their own canvas parameter, which shadows this field.
     */
    private lateinit var canvas: Canvas
    /**
     * Scratch slot for the most recently loaded image. Every load in init and drawNumberIcon
     * writes here, and the next draw reads it through bmp.
     */
    private var bitmap: Bitmap? = null
    /**
     * Second scratch slot. drawSlot fills it with a card image and setRotatedBitmap fills it with
     * rendered header text; both are read through bmpRotate.
     */
    private var rotatedBitmap: Bitmap? = null
    /**
     * Fixed artwork, painted once in init and copied whole at the start of every drawBoard.
     * RGB_565 has no alpha channel, so the copy fully covers whatever the target canvas held.
     */
    private var boardBitmap: Bitmap? = null
    private var leftArrow: Bitmap? = null
    private var rightArrow: Bitmap? = null

    /**
     * Runs after textSize has been computed, because Kotlin runs property initializers and init
     * blocks in the order they appear. boardBitmap is always null at this point, so the board is
     * built on every construction.
     */
    init {
        if (boardBitmap == null) {
            // build the static board (background, edit banner, back button, sign, deck icon) once
            boardBitmap = Bitmap.createBitmap(activity.boardWidth, activity.boardHeight2, Bitmap.Config.RGB_565)
            // The arrow loads below read canvas.width and canvas.height, so this assignment must
            // run before them.
            canvas = Canvas(boardBitmap!!)
            val b = activity.getDuelFragment6()
            // Loaded at full canvas size and drawn at the origin, so it covers the whole board and
            // every later piece lands on top of it.
            bitmap = b.loadRotatedBitmap(R.drawable.fondoy2, canvas.width, canvas.height,0,"fondoy2")
            canvas.drawBitmap(bmp, 0f, 0f, paint)

            // When battleCounter("Español") returns anything other than "Español" or "Portugues",
            // the editar_en image is used; otherwise editar is used. Both are loaded at the same
            // size and drawn at the same spot.
            bitmap = if (activity.battleCounter("Español") != "Español" && activity.battleCounter("Español") != "Portugues") {
                activity.getDuelFragment6().loadRotatedBitmap(R.drawable.editar_en, (canvas.width * .65).toInt(), (canvas.height * .15).toInt(),0,"editar_en")
            } else {
                activity.getDuelFragment6().loadRotatedBitmap(R.drawable.editar, (canvas.width * .65).toInt(), (canvas.height * .15).toInt(),0,"editar")
            }

            // The banner is placed at 0.35 of the width and is 0.65 of the width wide, so it runs
            // to the right edge. On 1080 × 2160 it is 702 × 324 and drawn at x = 378.
            canvas.drawBitmap(bmp, (canvas.width * .35).toInt().toFloat(), 0f, paint)

            // Back button at the top-left corner, 0.15 of the width by 0.15 of the height, sharing
            // the top strip with the banner.
            bitmap = activity.getDuelFragment6().loadRotatedBitmap(R.drawable.volver, (canvas.width * .15).toInt(), (canvas.height * .15).toInt(),0,"volver")
            canvas.drawBitmap(bmp, 0f, 0f, paint)

            // The sign spans 0.15 to 0.2 of the height just below the top strip. drawBoard later
            // draws both header labels on it at 0.155 of the height.
            bitmap = activity.getDuelFragment6().loadRotatedBitmap(R.drawable.cartel, (canvas.width * .96).toInt(), (canvas.height * .05).toInt(),0,"cartel")
            canvas.drawBitmap(bmp, (canvas.width * .02).toInt().toFloat(), (canvas.height * .15).toInt().toFloat(), paint)

            // The deck icon spans 0.17 to 0.35 of the width, ending where the banner begins.
            bitmap = activity.getDuelFragment6().loadRotatedBitmap(R.drawable.deck_shuf1, (canvas.width * .18).toInt(), (canvas.height * .15).toInt(),0,"deck_shuf1")
            canvas.drawBitmap(bmp, (canvas.width * .17).toInt().toFloat(), 0f, paint)
        }

        // Both arrows use the same image at a tenth of the width and height. The right arrow is
        // loaded with 180 as the angle argument instead of 0.
        if (leftArrow == null) {
            val db = activity.getDuelFragment6()
            leftArrow = db.loadRotatedBitmap(R.drawable.flecha, (canvas.width * .1).toInt(), (canvas.height * .1).toInt(),0,"flecha")
        }
        if (rightArrow == null) {
            val db = activity.getDuelFragment6()
            rightArrow = db.loadRotatedBitmap(R.drawable.flecha, (canvas.width * .1).toInt(), (canvas.height * .1).toInt(),180,"flecha")
        }
    }

    /**
     * Picks an image from chainCount: below 1 loads numero1, 1 loads numero2 and 2 loads numero3,
     * so the number in the image name is chainCount + 1, as in the "Deck" header. For chainCount 3
     * or more no branch loads, and the draw uses whatever bitmap already holds. The icon is drawn
     * at 0.15 of the width on the top strip.
     */
    fun drawNumberIcon(canvas: Canvas) {
        if (activity.chainCount < 1) {
            bitmap = activity.getDuelFragment6().loadRotatedBitmap(R.drawable.numero1, (canvas.width * .1).toInt(), (canvas.height * .15).toInt(),0,"numero1")
        } else if (activity.chainCount < 2) {
            bitmap = activity.getDuelFragment6().loadRotatedBitmap(R.drawable.numero2, (canvas.width * .1).toInt(), (canvas.height * .15).toInt(),0,"numero2")
        } else if (activity.chainCount < 3) {
            bitmap = activity.getDuelFragment6().loadRotatedBitmap(R.drawable.numero3, (canvas.width * .1).toInt(), (canvas.height * .15).toInt(),0,"numero3")
        }
        canvas.drawBitmap(bmp, (canvas.width * .15).toInt().toFloat(), 0f, paint)
    }

    /**
     * Throws UninitializedPropertyAccessException while bitmap is null, so a draw before any load
     * fails instead of silently drawing nothing.
     */
    val bmp: Bitmap
        get() = bitmap ?: throw UninitializedPropertyAccessException("lateinit property bmp has not been initialized")

    /**
     * Same guard over rotatedBitmap: reading it before drawSlot or setRotatedBitmap has stored an
     * image throws.
     */
    val bmpRotate: Bitmap
        get() = rotatedBitmap ?: throw UninitializedPropertyAccessException("lateinit property bmpRotate has not been initialized")

    /**
     * Draws the card at list position index into one of ten cells, chosen by its offset from base.
     * Offsets 0 to 4 fill the row at 0.2 of the height and offsets 5 to 9 the row at 0.4, stepping
     * 0.15 of the width from 0.1. Empty names are skipped without loading. For base 10 and index
     * 17, the offset is 7, so the card is drawn at (0.4w, 0.4h), which is (432, 864) on 1080 ×
     * 2160.
     */
    fun drawSlot(base: Int, index: Int, canvas: Canvas) {
        if (activity.getLista()[index] != "") {
            // The image comes from the position indexOfName returns for the name. It is sized to
            // one cell, 0.15 by 0.2 of the canvas, so neighbouring cells touch without
            // overlapping. An offset outside 0 to 9 still loads the image but draws nothing.
            rotatedBitmap = activity.getDuelFragment6().loadCachedCardBitmap(activity.getDuelFragment6().indexOfName(activity.getLista()[index]),
                (canvas.width * .15).toInt(), (canvas.height * .2).toInt(),0)
            if (index == base) canvas.drawBitmap(bmpRotate, (canvas.width * .1).toFloat(), (canvas.height * .2).toFloat(), paint)
            else if (index == base + 1) canvas.drawBitmap(bmpRotate, (canvas.width * .25).toFloat(), (canvas.height * .2).toFloat(), paint)
            else if (index == base + 2) canvas.drawBitmap(bmpRotate, (canvas.width * .4).toFloat(), (canvas.height * .2).toFloat(), paint)
            else if (index == base + 3) canvas.drawBitmap(bmpRotate, (canvas.width * .55).toFloat(), (canvas.height * .2).toFloat(), paint)
            else if (index == base + 4) canvas.drawBitmap(bmpRotate, (canvas.width * .7).toFloat(), (canvas.height * .2).toFloat(), paint)
            else if (index == base + 5) canvas.drawBitmap(bmpRotate, (canvas.width * .1).toFloat(), (canvas.height * .4).toFloat(), paint)
            else if (index == base + 6) canvas.drawBitmap(bmpRotate, (canvas.width * .25).toFloat(), (canvas.height * .4).toFloat(), paint)
            else if (index == base + 7) canvas.drawBitmap(bmpRotate, (canvas.width * .4).toFloat(), (canvas.height * .4).toFloat(), paint)
            else if (index == base + 8) canvas.drawBitmap(bmpRotate, (canvas.width * .55).toFloat(), (canvas.height * .4).toFloat(), paint)
            else if (index == base + 9) canvas.drawBitmap(bmpRotate, (canvas.width * .7).toFloat(), (canvas.height * .4).toFloat(), paint)
        }
    }

    /** Screen 1, the deck editor, as DuelView asks for it. */
    override fun selecion(canvas: Canvas, seleccion: Int) {
        drawBoard(canvas)
    }

    /**
     * Draws one full editor frame in this order: cached board, paging arrows, slot window,
     * selection frame, per-card numbers, chain icon and the two header labels. Later items paint
     * over earlier ones.
     */
    fun drawBoard(canvas: Canvas) {
        paint.reset()
        // Antialiasing, filtering and dithering stay off for everything drawn with this paint in
        // this call, including the text further down.
        paint.isAntiAlias = false
        paint.isFilterBitmap = false
        paint.isDither = false
        boardBitmap?.let { canvas.drawBitmap(it, 0f, 0f, paint) }

        paint.color = Color.WHITE
        // co counts non-empty names anywhere in the list. Later tests such as base + k < co treat
        // the first co entries as the filled ones, which holds only while filled names come before
        // empty ones.
        var co = 0
        for (aLista in activity.getLista()) {
            if (aLista != "") co++
        }
        // Writes co to standard output on every frame.
        println("lista var co: $co")
        // The left arrow appears once the window has moved past the start and the list has at
        // least one filled name.
        if (activity.getTurnIndex2() > 0 && co > 0) {
            leftArrow?.let { canvas.drawBitmap(it, (canvas.width * .0).toInt().toFloat(), (canvas.height * .35).toInt().toFloat(), paint) }
        }
        // The right arrow appears while more than ten filled entries lie from base onward. With co
        // = 23 it shows at base 12 (12 < 13) and is gone at base 13, whose window covers entries
        // 13 to 22.
        if (activity.getTurnIndex2() < co - 10) {
            rightArrow?.let { canvas.drawBitmap(it, (canvas.width * .85).toInt().toFloat(), (canvas.height * .35).toInt().toFloat(), paint) }
        }
        //slot drawing

        val base = activity.getTurnIndex2()
        // Each call passes the same base and its own offset, so the k-th call lands in cell k.
        // drawSlot skips empty names itself.
        if (co > 0) {
            drawSlot(base, activity.getTurnIndex2(), canvas)
            drawSlot(base, activity.getTurnIndex2() + 1, canvas)
            drawSlot(base, activity.getTurnIndex2() + 2, canvas)
            drawSlot(base, activity.getTurnIndex2() + 3, canvas)
            drawSlot(base, activity.getTurnIndex2() + 4, canvas)
            drawSlot(base, activity.getTurnIndex2() + 5, canvas)
            drawSlot(base, activity.getTurnIndex2() + 6, canvas)
            drawSlot(base, activity.getTurnIndex2() + 7, canvas)
            drawSlot(base, activity.getTurnIndex2() + 8, canvas)
            drawSlot(base, activity.getTurnIndex2() + 9, canvas)
        }
        //draw selection rect

        paint.style = Paint.Style.STROKE
        // A 3-pixel stroked frame goes around the cell whose offset from base equals
        // getSelectedIndex(). If the selection lies outside the ten-cell window, no frame is
        // drawn.
        paint.strokeWidth = 3f
        // Each branch frames one cell with its edges truncated to whole pixels. Offsets 0 to 4
        // span 0.2 to 0.4 of the height, and offsets 5 to 9 span 0.4 to 0.6. For example, base 10
        // with selection 16 gives offset 6 and frames (0.25w, 0.4h) to (0.4w, 0.6h).
        if (base == activity.getSelectedIndex()) {
            paint.color = Color.GREEN
            canvas.drawRect(
                (canvas.width * .1).toInt().toFloat(),
                (canvas.height * .2).toInt().toFloat(),
                (canvas.width * .25).toInt().toFloat(),
                (canvas.height * .4).toInt().toFloat(),
                paint
            )
        } else if (base + 1 == activity.getSelectedIndex()) {
            paint.color = Color.GREEN
            canvas.drawRect(
                (canvas.width * .25).toInt().toFloat(),
                (canvas.height * .2).toInt().toFloat(),
                (canvas.width * .4).toInt().toFloat(),
                (canvas.height * .4).toInt().toFloat(),
                paint
            )
        } else if (base + 2 == activity.getSelectedIndex()) {
            paint.color = Color.GREEN
            canvas.drawRect(
                (canvas.width * .4).toInt().toFloat(),
                (canvas.height * .2).toInt().toFloat(),
                (canvas.width * .55).toInt().toFloat(),
                (canvas.height * .4).toInt().toFloat(),
                paint
            )
        } else if (base + 3 == activity.getSelectedIndex()) {
            paint.color = Color.GREEN
            canvas.drawRect(
                (canvas.width * .55).toInt().toFloat(),
                (canvas.height * .2).toInt().toFloat(),
                (canvas.width * .7).toInt().toFloat(),
                (canvas.height * .4).toInt().toFloat(),
                paint
            )
        } else if (base + 4 == activity.getSelectedIndex()) {
            paint.color = Color.GREEN
            canvas.drawRect(
                (canvas.width * .7).toInt().toFloat(),
                (canvas.height * .2).toInt().toFloat(),
                (canvas.width * .85).toInt().toFloat(),
                (canvas.height * .4).toInt().toFloat(),
                paint
            )
        } else if (base + 5 == activity.getSelectedIndex()) {
            paint.color = Color.GREEN
            canvas.drawRect(
                (canvas.width * .1).toInt().toFloat(),
                (canvas.height * .4).toInt().toFloat(),
                (canvas.width * .25).toInt().toFloat(),
                (canvas.height * .6).toInt().toFloat(),
                paint
            )
        } else if (base + 6 == activity.getSelectedIndex()) {
            paint.color = Color.GREEN
            canvas.drawRect(
                (canvas.width * .25).toInt().toFloat(),
                (canvas.height * .4).toInt().toFloat(),
                (canvas.width * .4).toInt().toFloat(),
                (canvas.height * .6).toInt().toFloat(),
                paint
            )
        } else if (base + 7 == activity.getSelectedIndex()) {
            paint.color = Color.GREEN
            canvas.drawRect(
                (canvas.width * .4).toInt().toFloat(),
                (canvas.height * .4).toInt().toFloat(),
                (canvas.width * .55).toInt().toFloat(),
                (canvas.height * .6).toInt().toFloat(),
                paint
            )
        } else if (base + 8 == activity.getSelectedIndex()) {
            paint.color = Color.GREEN
            canvas.drawRect(
                (canvas.width * .55).toInt().toFloat(),
                (canvas.height * .4).toInt().toFloat(),
                (canvas.width * .7).toInt().toFloat(),
                (canvas.height * .6).toInt().toFloat(),
                paint
            )
        } else if (base + 9 == activity.getSelectedIndex()) {
            paint.color = Color.GREEN
            canvas.drawRect(
                (canvas.width * .7).toInt().toFloat(),
                (canvas.height * .4).toInt().toFloat(),
                (canvas.width * .85).toInt().toFloat(),
                (canvas.height * .6).toInt().toFloat(),
                paint
            )
        }

        // The number text uses the textSize fixed at construction, drawn green and both filled and
        // stroked at width 1.
        paint.textSize = textSize
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.strokeWidth = 1f
        paint.color = Color.GREEN
        // z is the total shown in the left header. It is filled by the counting step that runs
        // after drawNumberIcon.
        var z = 0
        // cardNames3 picks the per-card array for the numbers and for the header: 0 uses getNd(),
        // 1 uses getZoneLevels() and 2 uses getGraveyard(). Any other value draws no numbers and
        // no left header, and z stays 0.
        if (activity.cardNames3 == 0) {
            if (co > 0) {

            // Each number is the array entry at the index indexOfName returns for that slot's
            // name. It is drawn near the cell's lower right, at the cell's left edge plus 0.13 of
            // the width and 0.02 of the height above its bottom; zero is not drawn. The array read
            // comes before the base + k < co test, so all ten positions are read whenever co is
            // above zero. With base 0, co 3 and a value of 2 in slot 1, "2" lands at (410, 820) on
            // 1080 × 2160.
            if (activity.getNd()[activity.getDuelFragment6().indexOfName(activity.getLista()[base])] > 0 && base < co) canvas.drawText(activity.getNd()[activity.getDuelFragment6().indexOfName(activity.getLista()[base])].toString(), (canvas.width * .23).toInt().toFloat(), (canvas.height * .38).toInt().toFloat(), paint)
            if (activity.getNd()[activity.getDuelFragment6().indexOfName(activity.getLista()[base + 1])] > 0 && base + 1 < co) canvas.drawText(
                activity.getNd()[activity.getDuelFragment6().indexOfName(activity.getLista()[base + 1])].toString(),
                (canvas.width * .38).toInt().toFloat(),
                (canvas.height * .38).toInt().toFloat(),
                paint
            )
            if (activity.getNd()[activity.getDuelFragment6().indexOfName(activity.getLista()[base + 2])] > 0 && base + 2 < co) canvas.drawText(
                activity.getNd()[activity.getDuelFragment6().indexOfName(activity.getLista()[base + 2])].toString(),
                (canvas.width * .53).toInt().toFloat(),
                (canvas.height * .38).toInt().toFloat(),
                paint
            )
            if (activity.getNd()[activity.getDuelFragment6().indexOfName(activity.getLista()[base + 3])] > 0 && base + 3 < co) canvas.drawText(
                activity.getNd()[activity.getDuelFragment6().indexOfName(activity.getLista()[base + 3])].toString(),
                (canvas.width * .68).toInt().toFloat(),
                (canvas.height * .38).toInt().toFloat(),
                paint
            )
            if (activity.getNd()[activity.getDuelFragment6().indexOfName(activity.getLista()[base + 4])] > 0 && base + 4 < co) canvas.drawText(
                activity.getNd()[activity.getDuelFragment6().indexOfName(activity.getLista()[base + 4])].toString(),
                (canvas.width * .83).toInt().toFloat(),
                (canvas.height * .38).toInt().toFloat(),
                paint
            )
            // Second row: same x positions as the first row, with the baseline at 0.58 of the
            // height.
            if (activity.getNd()[activity.getDuelFragment6().indexOfName(activity.getLista()[base + 5])] > 0 && base + 5 < co) canvas.drawText(
                activity.getNd()[activity.getDuelFragment6().indexOfName(activity.getLista()[base + 5])].toString(),
                (canvas.width * .23).toInt().toFloat(),
                (canvas.height * .58).toInt().toFloat(),
                paint
            )
            if (activity.getNd()[activity.getDuelFragment6().indexOfName(activity.getLista()[base + 6])] > 0 && base + 6 < co) canvas.drawText(
                activity.getNd()[activity.getDuelFragment6().indexOfName(activity.getLista()[base + 6])].toString(),
                (canvas.width * .38).toInt().toFloat(),
                (canvas.height * .58).toInt().toFloat(),
                paint
            )
            if (activity.getNd()[activity.getDuelFragment6().indexOfName(activity.getLista()[base + 7])] > 0 && base + 7 < co) canvas.drawText(
                activity.getNd()[activity.getDuelFragment6().indexOfName(activity.getLista()[base + 7])].toString(),
                (canvas.width * .53).toInt().toFloat(),
                (canvas.height * .58).toInt().toFloat(),
                paint
            )
            if (activity.getNd()[activity.getDuelFragment6().indexOfName(activity.getLista()[base + 8])] > 0 && base + 8 < co) canvas.drawText(
                activity.getNd()[activity.getDuelFragment6().indexOfName(activity.getLista()[base + 8])].toString(),
                (canvas.width * .68).toInt().toFloat(),
                (canvas.height * .58).toInt().toFloat(),
                paint
            )
            if (activity.getNd()[activity.getDuelFragment6().indexOfName(activity.getLista()[base + 9])] > 0 && base + 9 < co) canvas.drawText(
                activity.getNd()[activity.getDuelFragment6().indexOfName(activity.getLista()[base + 9])].toString(),
                (canvas.width * .83).toInt().toFloat(),
                (canvas.height * .58).toInt().toFloat(),
                paint
            )
        }
        }

        // Same cell layout and tests as the getNd() branch, with values from getZoneLevels().
        if (activity.cardNames3 == 1) {
            if (co > 0) {

                if (activity.getZoneLevels()[activity.getDuelFragment6().indexOfName(activity.getLista()[base])] > 0 && base < co) canvas.drawText(activity.getZoneLevels()[activity.getDuelFragment6().indexOfName(activity.getLista()[base])].toString(), (canvas.width * .23).toInt().toFloat(), (canvas.height * .38).toInt().toFloat(), paint)
                if (activity.getZoneLevels()[activity.getDuelFragment6().indexOfName(activity.getLista()[base + 1])] > 0 && base + 1 < co) canvas.drawText(
                    activity.getZoneLevels()[activity.getDuelFragment6().indexOfName(activity.getLista()[base + 1])].toString(),
                    (canvas.width * .38).toInt().toFloat(),
                    (canvas.height * .38).toInt().toFloat(),
                    paint
                )
                if (activity.getZoneLevels()[activity.getDuelFragment6().indexOfName(activity.getLista()[base + 2])] > 0 && base + 2 < co) canvas.drawText(
                    activity.getZoneLevels()[activity.getDuelFragment6().indexOfName(activity.getLista()[base + 2])].toString(),
                    (canvas.width * .53).toInt().toFloat(),
                    (canvas.height * .38).toInt().toFloat(),
                    paint
                )
                if (activity.getZoneLevels()[activity.getDuelFragment6().indexOfName(activity.getLista()[base + 3])] > 0 && base + 3 < co) canvas.drawText(
                    activity.getZoneLevels()[activity.getDuelFragment6().indexOfName(activity.getLista()[base + 3])].toString(),
                    (canvas.width * .68).toInt().toFloat(),
                    (canvas.height * .38).toInt().toFloat(),
                    paint
                )
                if (activity.getZoneLevels()[activity.getDuelFragment6().indexOfName(activity.getLista()[base + 4])] > 0 && base + 4 < co) canvas.drawText(
                    activity.getZoneLevels()[activity.getDuelFragment6().indexOfName(activity.getLista()[base + 4])].toString(),
                    (canvas.width * .83).toInt().toFloat(),
                    (canvas.height * .38).toInt().toFloat(),
                    paint
                )
                if (activity.getZoneLevels()[activity.getDuelFragment6().indexOfName(activity.getLista()[base + 5])] > 0 && base + 5 < co) canvas.drawText(
                    activity.getZoneLevels()[activity.getDuelFragment6().indexOfName(activity.getLista()[base + 5])].toString(),
                    (canvas.width * .23).toInt().toFloat(),
                    (canvas.height * .58).toInt().toFloat(),
                    paint
                )
                if (activity.getZoneLevels()[activity.getDuelFragment6().indexOfName(activity.getLista()[base + 6])] > 0 && base + 6 < co) canvas.drawText(
                    activity.getZoneLevels()[activity.getDuelFragment6().indexOfName(activity.getLista()[base + 6])].toString(),
                    (canvas.width * .38).toInt().toFloat(),
                    (canvas.height * .58).toInt().toFloat(),
                    paint
                )
                if (activity.getZoneLevels()[activity.getDuelFragment6().indexOfName(activity.getLista()[base + 7])] > 0 && base + 7 < co) canvas.drawText(
                    activity.getZoneLevels()[activity.getDuelFragment6().indexOfName(activity.getLista()[base + 7])].toString(),
                    (canvas.width * .53).toInt().toFloat(),
                    (canvas.height * .58).toInt().toFloat(),
                    paint
                )
                if (activity.getZoneLevels()[activity.getDuelFragment6().indexOfName(activity.getLista()[base + 8])] > 0 && base + 8 < co) canvas.drawText(
                    activity.getZoneLevels()[activity.getDuelFragment6().indexOfName(activity.getLista()[base + 8])].toString(),
                    (canvas.width * .68).toInt().toFloat(),
                    (canvas.height * .58).toInt().toFloat(),
                    paint
                )
                if (activity.getZoneLevels()[activity.getDuelFragment6().indexOfName(activity.getLista()[base + 9])] > 0 && base + 9 < co) canvas.drawText(
                    activity.getZoneLevels()[activity.getDuelFragment6().indexOfName(activity.getLista()[base + 9])].toString(),
                    (canvas.width * .83).toInt().toFloat(),
                    (canvas.height * .58).toInt().toFloat(),
                    paint
                )
            }
        }
        // Same cell layout and tests again, with values from getGraveyard().
        if (activity.cardNames3 == 2) {
            if (co > 0) {
                if (activity.getGraveyard()[activity.getDuelFragment6().indexOfName(activity.getLista()[base])] > 0 && base < co) canvas.drawText(activity.getGraveyard()[activity.getDuelFragment6().indexOfName(activity.getLista()[base])].toString(), (canvas.width * .23).toInt().toFloat(), (canvas.height * .38).toInt().toFloat(), paint)
                if (activity.getGraveyard()[activity.getDuelFragment6().indexOfName(activity.getLista()[base + 1])] > 0 && base + 1 < co) canvas.drawText(
                    activity.getGraveyard()[activity.getDuelFragment6().indexOfName(activity.getLista()[base + 1])].toString(),
                    (canvas.width * .38).toInt().toFloat(),
                    (canvas.height * .38).toInt().toFloat(),
                    paint
                )
                if (activity.getGraveyard()[activity.getDuelFragment6().indexOfName(activity.getLista()[base + 2])] > 0 && base + 2 < co) canvas.drawText(
                    activity.getGraveyard()[activity.getDuelFragment6().indexOfName(activity.getLista()[base + 2])].toString(),
                    (canvas.width * .53).toInt().toFloat(),
                    (canvas.height * .38).toInt().toFloat(),
                    paint
                )
                if (activity.getGraveyard()[activity.getDuelFragment6().indexOfName(activity.getLista()[base + 3])] > 0 && base + 3 < co) canvas.drawText(
                    activity.getGraveyard()[activity.getDuelFragment6().indexOfName(activity.getLista()[base + 3])].toString(),
                    (canvas.width * .68).toInt().toFloat(),
                    (canvas.height * .38).toInt().toFloat(),
                    paint
                )
                if (activity.getGraveyard()[activity.getDuelFragment6().indexOfName(activity.getLista()[base + 4])] > 0 && base + 4 < co) canvas.drawText(
                    activity.getGraveyard()[activity.getDuelFragment6().indexOfName(activity.getLista()[base + 4])].toString(),
                    (canvas.width * .83).toInt().toFloat(),
                    (canvas.height * .38).toInt().toFloat(),
                    paint
                )
                if (activity.getGraveyard()[activity.getDuelFragment6().indexOfName(activity.getLista()[base + 5])] > 0 && base + 5 < co) canvas.drawText(
                    activity.getGraveyard()[activity.getDuelFragment6().indexOfName(activity.getLista()[base + 5])].toString(),
                    (canvas.width * .23).toInt().toFloat(),
                    (canvas.height * .58).toInt().toFloat(),
                    paint
                )
                if (activity.getGraveyard()[activity.getDuelFragment6().indexOfName(activity.getLista()[base + 6])] > 0 && base + 6 < co) canvas.drawText(
                    activity.getGraveyard()[activity.getDuelFragment6().indexOfName(activity.getLista()[base + 6])].toString(),
                    (canvas.width * .38).toInt().toFloat(),
                    (canvas.height * .58).toInt().toFloat(),
                    paint
                )
                if (activity.getGraveyard()[activity.getDuelFragment6().indexOfName(activity.getLista()[base + 7])] > 0 && base + 7 < co) canvas.drawText(
                    activity.getGraveyard()[activity.getDuelFragment6().indexOfName(activity.getLista()[base + 7])].toString(),
                    (canvas.width * .53).toInt().toFloat(),
                    (canvas.height * .58).toInt().toFloat(),
                    paint
                )
                if (activity.getGraveyard()[activity.getDuelFragment6().indexOfName(activity.getLista()[base + 8])] > 0 && base + 8 < co) canvas.drawText(
                    activity.getGraveyard()[activity.getDuelFragment6().indexOfName(activity.getLista()[base + 8])].toString(),
                    (canvas.width * .68).toInt().toFloat(),
                    (canvas.height * .58).toInt().toFloat(),
                    paint
                )
                if (activity.getGraveyard()[activity.getDuelFragment6().indexOfName(activity.getLista()[base + 9])] > 0 && base + 9 < co) canvas.drawText(
                    activity.getGraveyard()[activity.getDuelFragment6().indexOfName(activity.getLista()[base + 9])].toString(),
                    (canvas.width * .83).toInt().toFloat(),
                    (canvas.height * .58).toInt().toFloat(),
                    paint
                )
            }
        }
        // Drawn after the numbers, at 0.15 of the width on the top strip, where it overlaps the
        // deck icon that starts at 0.17.
        drawNumberIcon(canvas)
        // count the cards of the list being edited
        when (activity.cardNames3) {
            // Case 0 sums getNd() over every index whose getTotipos2() entry is not "Fusion". For
            // counts [3, 1, 2] where only the second type is "Fusion", z = 5. Every loop here runs
            // to getNd().size, so the other arrays read by index must be at least that long.
            0 -> for (k in 0 until activity.getNd().size) if (activity.getTotipos2()[k] != "Fusion") {
                z += activity.getNd()[k]
            }
            // Case 1 counts indexes, not copies: each k with a positive getZoneLevels() entry adds
            // 1. A getHpTotal() of 4 keeps only cards whose lookupCardAttribute(1, ...) is
            // "Magica", 5 keeps only "Trampa", and any other value keeps all. With 4, the else-if
            // test also fails, so no card is counted twice.
            1 -> for (k in 0 until activity.getNd().size) {
                if (activity.getHpTotal() == 4 &&
                    activity.getZoneLevels()[k] > 0 &&
                    activity.getDuelFragment6().lookupCardAttribute(1, activity.stringTable[k]) == "Magica"
                ) {
                    z++
                }
                if (activity.getHpTotal() == 5 &&
                    activity.getZoneLevels()[k] > 0 &&
                    activity.getDuelFragment6().lookupCardAttribute(1, activity.stringTable[k]) == "Trampa"
                ) {
                    z++
                } else if (activity.getHpTotal() != 5 && activity.getHpTotal() != 4 && activity.getZoneLevels()[k] > 0) {
                    z++
                }
            }

            // Case 2 sums getGraveyard() over the same index range.
            2 -> for (k in 0 until activity.getNd().size) z += activity.getGraveyard()[k]
        }

        // The left header text is rendered by renderTextBitmap to half the width and 0.045 of the
        // height, then drawn at (0.02w, 0.155h) on the sign. The !! throws NullPointerException if
        // getStatus() or the rendered bitmap is null.
        when (activity.cardNames3) {
            0 -> {
                // For chainCount 0 and z 40 this reads "Deck 1: 40/60".
                setRotatedBitmap(activity.getStatus()?.renderTextBitmap("Deck " + (activity.chainCount + 1) + ": " + z + "/60", 600, 60, 42, "FFFFFF", "FFFF00", (canvas.width * .5).toInt(), (canvas.height * .045).toInt())!!)
                canvas.drawBitmap(bmpRotate, (canvas.width * .02).toInt().toFloat(), (canvas.height * .155).toInt().toFloat(), paint)
            }

            1 -> {
                // Shows z over totcartas, then the selected position counted from 1. For example,
                // z 12, totcartas 300 and selection index 4 give "Trunk:12/300(5)".
                setRotatedBitmap(activity.getStatus()?.renderTextBitmap("Trunk:$z/" + activity.totcartas + "(" + (activity.getSelectedIndex() + 1) + ")", 600, 60, 42, "FFFFFF", "FFFF00", (canvas.width * .5).toInt(), (canvas.height * .045).toInt())!!)
                canvas.drawBitmap(bmpRotate, (canvas.width * .02).toInt().toFloat(), (canvas.height * .155).toInt().toFloat(), paint)
            }

            2 -> {
                // Shows the getGraveyard() sum against a fixed 15.
                setRotatedBitmap(activity.getStatus()?.renderTextBitmap("Side Deck:$z/15", 600, 60, 42, "FFFFFF", "FFFF00", (canvas.width * .5).toInt(), (canvas.height * .045).toInt())!!)
                canvas.drawBitmap(bmpRotate, (canvas.width * .02).toInt().toFloat(), (canvas.height * .155).toInt().toFloat(), paint)
            }
        }

        // The right header text depends on getHpTotal(), is built from battleCounter strings, and
        // is drawn at 0.55 of the width and 0.4 of the width wide. Values outside 0 to 5 draw
        // nothing. Values 4 and 5 use the same "Magica" and "Trampa" strings that filter the case
        // 1 count.
        when (activity.getHpTotal()) {
            0 -> {
                setRotatedBitmap(activity.getStatus()?.renderTextBitmap(activity.battleCounter("Sin") + " " + activity.battleCounter("Orden"), 600, 60, 42, "FFFFFF", "FFFF00", (canvas.width * .4).toInt(), (canvas.height * .045).toInt())!!)
                canvas.drawBitmap(bmpRotate, (canvas.width * .55).toInt().toFloat(), (canvas.height * .155).toInt().toFloat(), paint)
            }

            1 -> {
                setRotatedBitmap(activity.getStatus()?.renderTextBitmap(activity.battleCounter("Orden") + ":ATK", 600, 60, 42, "FFFFFF", "FFFF00", (canvas.width * .4).toInt(), (canvas.height * .045).toInt())!!)
                canvas.drawBitmap(bmpRotate, (canvas.width * .55).toInt().toFloat(), (canvas.height * .155).toInt().toFloat(), paint)
            }

            2 -> {
                setRotatedBitmap(activity.getStatus()?.renderTextBitmap(activity.battleCounter("Orden") + ":DEF", 600, 60, 42, "FFFFFF", "FFFF00", (canvas.width * .4).toInt(), (canvas.height * .045).toInt())!!)
                canvas.drawBitmap(bmpRotate, (canvas.width * .55).toInt().toFloat(), (canvas.height * .155).toInt().toFloat(), paint)
            }

            3 -> {
                setRotatedBitmap(activity.getStatus()?.renderTextBitmap(activity.battleCounter("Orden") + ":" + activity.battleCounter("Nivel"), 600, 60, 42, "FFFFFF", "FFFF00", (canvas.width * .4).toInt(), (canvas.height * .045).toInt())!!)
                canvas.drawBitmap(bmpRotate, (canvas.width * .55).toInt().toFloat(), (canvas.height * .155).toInt().toFloat(), paint)
            }

            4 -> {
                setRotatedBitmap(activity.getStatus()?.renderTextBitmap(activity.battleCounter("Solo") + " " + activity.battleCounter("Magica"), 600, 60, 42, "FFFFFF", "FFFF00", (canvas.width * .4).toInt(), (canvas.height * .045).toInt())!!)
                canvas.drawBitmap(bmpRotate, (canvas.width * .55).toInt().toFloat(), (canvas.height * .155).toInt().toFloat(), paint)
            }

            5 -> {
                setRotatedBitmap(activity.getStatus()?.renderTextBitmap(activity.battleCounter("Solo") + " " + activity.battleCounter("Trampa"), 600, 60, 42, "FFFFFF", "FFFF00", (canvas.width * .4).toInt(), (canvas.height * .045).toInt())!!)
                canvas.drawBitmap(bmpRotate, (canvas.width * .55).toInt().toFloat(), (canvas.height * .155).toInt().toFloat(), paint)
            }
        }
    }

    /**
     * Stores the image that the next bmpRotate read returns. drawBoard calls it right before each
     * header draw, so the draw always uses the text just rendered.
     */
    fun setRotatedBitmap(rotatedBitmap: Bitmap) {
        this.rotatedBitmap = rotatedBitmap
    }
}
