/*
 * Draws game screens onto a SurfaceView, reading sizes and state from du and loading bitmaps
 * through du.duelFragment6 and du.playerView. Each frame, draw() picks one layer by
 * du.selectedScreen. drawRpsChoices and drawDuelPanel paint two panels whose positions are
 * fractions of du.boardWidth and du.boardHeight2. Text is drawn into bitmaps, resized with
 * scaleBitmap and stored through du.playerView under keys built from the text and sizes, so later
 * calls load the stored file instead of drawing again. Most methods write the shared bmp field, so
 * its value is whatever the last call left there.
 */
package com.brivolor.maallasia

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.EmbossMaskFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.view.SurfaceView

/**
 * du is lateinit and is read by every drawing and loading method except scaleBitmap, so it must be
 * assigned before the view first draws; otherwise Kotlin throws
 * UninitializedPropertyAccessException.
 */
class DuelView(context: Context?) : SurfaceView(context) {
    lateinit var du : BrivoLor
    /**
     * Shared scratch bitmap that many methods overwrite. The load*Image methods return it
     * directly, so a caller holding the result may see it replaced by the next call.
     */
    var bmp : Bitmap? = null
    lateinit var gameLoopThread : GameLoopThread
    /**
     * Drawn by drawDuelPanel only when set. A null value skips that element instead of failing.
     */
    var flecharot0 : Bitmap? = null
    var flecharot180 : Bitmap? = null
    var p1 : Paint? = null
    /**
     * Optional backdrop for drawRpsChoices, drawn at 25% of the width and 10% of the height only
     * when non-null.
     */
    var fijoppt : Bitmap? = null
    var fijodesafio : Bitmap? = null
    var fijocanvas: Canvas? = null

    /**
     * Paints the rock-paper-scissors panel. It draws a centre slot at 45%/30% of the board and a
     * fixed row of three options at y = 45%. Every image is 10% of the board wide and 10% of its
     * height, so with boardWidth 1000 the row sits at x 250, 450 and 650, each 100 px wide with
     * 100 px gaps.
     */
    fun drawRpsChoices(canvas: Canvas) {
        if (fijoppt!=null) {
            canvas.drawBitmap(
                fijoppt!!,
                (du.boardWidth * 0.25).toInt().toFloat(),
                (du.boardHeight2 * 0.1).toInt().toFloat(),
                p1
            )
        }
        // A du.cardTopEdgeAlt of -1 puts the question image in the centre slot. Values 0, 1 and 2
        // select piedra, papel and tijera, but only while du.buttonY is above -1.
        if (du.cardTopEdgeAlt == -1) {
            bmp = du.duelFragment6.loadRotatedBitmap(
                R.drawable.ppt_pregunta,
                (du.boardWidth * 0.1).toInt(),
                (du.boardHeight2 * 0.1).toInt(),
                0,
                "ppt_pregunta"
            )
            canvas.drawBitmap(
                bmp!!,
                (du.boardWidth * 0.45).toInt().toFloat(),
                (du.boardHeight2 * 0.3).toInt().toFloat(),
                p1
            )
        } else {
            if (du.buttonY > -1) {
                if (du.cardTopEdgeAlt == 0)
                    bmp = du.duelFragment6.loadRotatedBitmap(
                        R.drawable.piedra,
                        (du.boardWidth * 0.1).toInt(),
                        (du.boardHeight2 * 0.1).toInt(),
                        0,
                        "piedra"
                    )
                if (du.cardTopEdgeAlt == 1)
                    bmp = du.duelFragment6.loadRotatedBitmap(
                        R.drawable.papel,
                        (du.boardWidth * 0.1).toInt(),
                        (du.boardHeight2 * 0.1).toInt(),
                        0,
                        "papel"
                    )
                if (du.cardTopEdgeAlt == 2)
                    bmp = du.duelFragment6.loadRotatedBitmap(
                        R.drawable.tijera,
                        (du.boardWidth * 0.1).toInt(),
                        (du.boardHeight2 * 0.1).toInt(),
                        0,
                        "tijera"
                    )
                // The null check covers the case where bmp was never assigned. A value other than
                // 0, 1 or 2 leaves bmp as the previous loader set it.
                if (bmp != null)
                    canvas.drawBitmap(
                        bmp!!,
                        (du.boardWidth * 0.45).toInt().toFloat(),
                        (du.boardHeight2 * 0.3).toInt().toFloat(),
                        p1
                    )
            }
        }
        // The three option images are drawn every call, whatever the current choice, so the row
        // stays visible under the centre slot.
        bmp = du.duelFragment6.loadRotatedBitmap(
            R.drawable.piedra,
            (du.boardWidth * 0.1).toInt(),
            (du.boardHeight2 * 0.1).toInt(),
            0,
            "piedra"
        )
        canvas.drawBitmap(
            bmp!!,
            (du.boardWidth * 0.25).toInt().toFloat(),
            (du.boardHeight2 * 0.45).toInt().toFloat(),
            p1
        )
        bmp = du.duelFragment6.loadRotatedBitmap(
            R.drawable.papel,
            (du.boardWidth * 0.1).toInt(),
            (du.boardHeight2 * 0.1).toInt(),
            0,
            "papel"
        )
        canvas.drawBitmap(
            bmp!!,
            (du.boardWidth * 0.45).toInt().toFloat(),
            (du.boardHeight2 * 0.45).toInt().toFloat(),
            p1
        )
        bmp = du.duelFragment6.loadRotatedBitmap(
            R.drawable.tijera,
            (du.boardWidth * 0.1).toInt(),
            (du.boardHeight2 * 0.1).toInt(),
            0,
            "tijera"
        )
        canvas.drawBitmap(
            bmp!!,
            (du.boardWidth * 0.65).toInt().toFloat(),
            (du.boardHeight2 * 0.45).toInt().toFloat(),
            p1
        )
    }

    /**
     * Paints the duel-request panel: optional backdrop, paging arrows, a localised prompt naming
     * the entry at du.columnCount, and two fixed buttons at y = 45%.
     */
    fun drawDuelPanel(canvas: Canvas) {
        if (fijodesafio!=null) {
            canvas.drawBitmap(
                fijodesafio!!,
                (du.boardWidth * 0.25).toInt().toFloat(),
                (du.boardHeight2 * 0.1).toInt().toFloat(),
                p1
            )
        }
        var recco = 0
        // Counts the rows among indices 0..24 whose first column is non-empty. du.onlinerec must
        // therefore have at least 25 rows, each with at least one column.
        for( i in 0..24)
            if (du.onlinerec[i][0]!="") recco++
        if (du.columnCount > 0 && flecharot0!=null)
            canvas.drawBitmap(
                flecharot0!!,
                (du.boardWidth * 0.275).toFloat(),
                (du.boardHeight2 * 0.3).toInt().toFloat(),
                p1
            )
        // Right arrow appears only while another filled row follows. Example: recco 3 and
        // columnCount 1 gives 2 < 3, so it is drawn; columnCount 2 gives 3 < 3, so it is hidden.
        // The left arrow needs only columnCount > 0.
        if (du.columnCount+1 < recco && flecharot180!=null)
            canvas.drawBitmap(
                flecharot180!!,
                (du.boardWidth * 0.65).toInt().toFloat(),
                (du.boardHeight2 * 0.3).toInt().toFloat(),
                p1
            )
        // The prompt needs both the first and second column of the current row. The second column
        // supplies the name shown in the text and in the cache key.
        if (du.onlinerec[du.columnCount][0]!="" && du.onlinerec[du.columnCount][1]!="") {
            // The language is picked by comparing what du.localizedText returns for "Español".
            // Anything other than the two matched strings falls through to English.
            if (du.localizedText("Español")=="Español") {
                bmp = renderShadowedText(
                    "Duelo con " + du.onlinerec[du.columnCount][1] + " ?",
                    600,
                    55,
                    32,
                    "0000AA",
                    (du.boardWidth * 0.28).toInt(),
                    (du.boardHeight2 * 0.09).toInt()
                )
                // Each language branch uses a different name prefix, so the embossed images for
                // the same opponent in different languages get different cache files. The sizes
                // passed give a source bitmap of 600×55 that is scaled to 28%×9% of the board.
                val embossed = applyEmboss(bmp!!, 1.2f, 1.2f, 0.8f, "sele3n5" + du.onlinerec[du.columnCount][1])
                canvas.drawBitmap(
                    embossed,
                    (du.boardWidth * 0.36).toInt().toFloat(),
                    (du.boardHeight2 * 0.28).toFloat(),
                    p1
                )
            } else if (du.localizedText("Español")=="Portugues") {
                bmp = renderShadowedText(
                    "Duelo com " + du.onlinerec[du.columnCount][1] + " ?",
                    600,
                    55,
                    32,
                    "0000AA",
                    (du.boardWidth * 0.28).toInt(),
                    (du.boardHeight2 * 0.09).toInt()
                )
                val embossed = applyEmboss(bmp!!, 1.2f, 1.2f, 0.8f, "sele3n5_por" + du.onlinerec[du.columnCount][1])
                canvas.drawBitmap(
                    embossed,
                    (du.boardWidth * 0.36).toInt().toFloat(),
                    (du.boardHeight2 * 0.28).toFloat(),
                    p1
                )
            } else {
                bmp = renderShadowedText(
                    "Duel with " + du.onlinerec[du.columnCount][1] + " ?",
                    600,
                    55,
                    32,
                    "0000AA",
                    (du.boardWidth * 0.28).toInt(),
                    (du.boardHeight2 * 0.09).toInt()
                )
                val embossed = applyEmboss(bmp!!, 1.2f, 1.2f, 0.8f, "sele3n5_en" + du.onlinerec[du.columnCount][1])
                canvas.drawBitmap(
                    embossed,
                    (du.boardWidth * 0.36).toInt().toFloat(),
                    (du.boardHeight2 * 0.28).toFloat(),
                    p1
                )
            }
        }
        // Two fixed button images sit at 35% and 55% of the width, 10% of the board each, on the
        // same row as drawRpsChoices' options.
        bmp = du.duelFragment6.loadRotatedBitmap(
            R.drawable.batalla,
            (du.boardWidth * 0.1).toInt(),
            (du.boardHeight2 * 0.1).toInt(),
            0,
            "batalla"
        )
        canvas.drawBitmap(
            bmp!!,
            (du.boardWidth * 0.35).toInt().toFloat(),
            (du.boardHeight2 * 0.45).toInt().toFloat(),
            p1
        )
        bmp = du.duelFragment6.loadRotatedBitmap(
            R.drawable.negadax,
            (du.boardWidth * 0.1).toInt(),
            (du.boardHeight2 * 0.1).toInt(),
            0,
            "negadax"
        )
        canvas.drawBitmap(
            bmp!!,
            (du.boardWidth * 0.55).toInt().toFloat(),
            (du.boardHeight2 * 0.45).toInt().toFloat(),
            p1
        )
    }


    /**
     * Maps du.phase to a phase banner resource and, as a side effect, writes that resource's name
     * into du.bottomSlotTexts. Phases 0–5 give the red set in order draw, standby, main1, battle,
     * main2, end; 6–11 repeat the same order in white. Example: phase 9 yields battle_phase_white.
     * Any other value returns 0 and leaves bottomSlotTexts unchanged.
     */
    fun getPhaseImageId(): Int {
        return if (du.phase == 0)  {
            du.bottomSlotTexts = "draw_phase_red"
            R.drawable.draw_phase_red
        } else if (du.phase == 1) {
            du.bottomSlotTexts = "standby_phase_red"
            R.drawable.standby_phase_red
        } else if (du.phase == 2) {
            du.bottomSlotTexts = "main_phase1_red"
            R.drawable.main_phase1_red
        } else if (du.phase == 3) {
            du.bottomSlotTexts = "battle_phase_red"
            R.drawable.battle_phase_red
        } else if (du.phase == 4) {
            du.bottomSlotTexts = "main_phase2_red"
            R.drawable.main_phase2_red
        } else if (du.phase == 5) {
            du.bottomSlotTexts = "end_phase_red"
            R.drawable.end_phase_red
        } else if (du.phase == 6) {
            du.bottomSlotTexts = "draw_phase_white"
            R.drawable.draw_phase_white
        }  else if (du.phase == 7) {
            du.bottomSlotTexts = "standby_phase_white"
            R.drawable.standby_phase_white
        } else if (du.phase == 8) {
            du.bottomSlotTexts = "main_phase1_white"
            R.drawable.main_phase1_white
        } else if (du.phase == 9) {
            du.bottomSlotTexts = "battle_phase_white"
            R.drawable.battle_phase_white
        } else if (du.phase == 10) {
            du.bottomSlotTexts = "main_phase2_white"
            R.drawable.main_phase2_white
        } else if (du.phase == 11) {
            du.bottomSlotTexts = "end_phase_white"
            R.drawable.end_phase_white
        }
        else 0
    }

    /**
     * Returns text drawn as a filled layer plus an outline, scaled to modWidth×modHeight. The
     * cache key combines text, both colours and the target size, so any change to one of them
     * makes a new file. color and stroke are hex digits without '#'; Color.parseColor throws
     * IllegalArgumentException if they are malformed.
     */
    fun renderTextBitmap(text: String, width: Int, height: Int, textSize: Int, color: String, stroke: String, modWidth: Int, modHeight: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444)
        if (du.playerView.exists("${text}_${color}_${stroke}_"+modWidth+"x"+modHeight+"_rot0.webp") == false) {
            val canvas = Canvas(bitmap)
            val paint = Paint()
            val paintClear = Paint()
            paint.reset()
            paintClear.reset()
            paintClear.color = Color.TRANSPARENT
            canvas.drawRect(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat(), paintClear)
            // First pass fills the text, second pass draws its outline
            for (layer in 0..1) {
                paint.ascent()
                paint.textAlign = Paint.Align.LEFT
                val xPos = (width * 0.2).toInt()
                val yPos2 = (height*0.65).toInt()
                paint.textSize = textSize.toFloat()
                if (layer == 0) {
                    paint.style = Paint.Style.FILL
                    paint.color = Color.parseColor("#" + color)
                }
                else {
                    // The second pass switches to STROKE with a 2 px width, tracing the glyph
                    // edges in the stroke colour on top of the fill.
                    paint.style = Paint.Style.STROKE
                    paint.strokeWidth = 2f
                    paint.color = Color.parseColor("#" + stroke)
                }
                canvas.drawText(text, xPos.toFloat(), yPos2.toFloat(), paint)
            }
            // Only the scaled bitmap is saved and returned. Nothing here reuses the full-size
            // drawing bitmap afterwards.
            val bitmapScaled = scaleBitmap(bitmap, modWidth.toFloat(), modHeight.toFloat())
            du.playerView.save("${text}_${color}_${stroke}_"+modWidth+"x"+modHeight+"_rot0.webp", bitmapScaled)
            return bitmapScaled
        }
        else
            return du.playerView.load("${text}_${color}_${stroke}_"+modWidth+"x"+modHeight+"_rot0.webp")!!
    }

    /**
     * Draws white text with a drop shadow in colorStroke onto a solid background, then scales it
     * to modWidth×modHeight and caches it. RGB_565 stores no alpha, which is why the background is
     * filled opaque with drawARGB first. The cache key is modWidth + text + modHeight +
     * "_x_rot0.webp", so the colours are not part of it.
     */
    fun renderShadowedText(text: String, width: Int, height: Int, textSize: Int, colorStroke: String, modWidth: Int, modHeight: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        if (du.playerView.exists(modWidth.toString()+text+modHeight+"_"+"x"+"_rot0.webp") == false) {
            val canvas = Canvas(bitmap)
            canvas.drawARGB(255, 255, 55, 55)
            val paint = Paint()
            paint.color = Color.parseColor("#FFFFFF")
            // The shadow uses a 5 px blur radius and is offset 5 px right and 5 px down from the
            // glyphs.
            paint.setShadowLayer(5.0f, 5.0f, 5.0f, Color.parseColor("#" + colorStroke))
            paint.ascent()
            paint.textAlign = Paint.Align.LEFT
            paint.textSize = textSize.toFloat()
            canvas.drawText(text, (width * 0.2).toInt().toFloat(), (height * 0.65).toInt().toFloat(), paint)
            val bitmapMod = scaleBitmap(bitmap, modWidth.toFloat(), modHeight.toFloat())
            du.playerView.save( modWidth.toString() + text + modHeight + "_" + "x" + "_rot0.webp", bitmapMod)
            return bitmapMod
        }
        else
            return du.playerView.load( modWidth.toString()+text+modHeight+"_"+"x"+"_rot0.webp")!!
    }

    /**
     * Loads mo1.png to mo14.png from du.playerView for a number from 1 to 14. For any other number
     * nothing is loaded and the current bmp is returned, which may be null.
     */
    fun loadMoImage(number: Int): Bitmap? {
        if (number==1)
            bmp = du.playerView.load("mo1.png")
        if (number==2)
            bmp = du.playerView.load("mo2.png")
        if (number==3)
            bmp = du.playerView.load("mo3.png")
        if (number==4)
            bmp = du.playerView.load("mo4.png")
        if (number==5)
            bmp = du.playerView.load("mo5.png")
        if (number==6)
            bmp = du.playerView.load("mo6.png")
        if (number==7)
            bmp = du.playerView.load("mo7.png")
        if (number==8)
            bmp = du.playerView.load("mo8.png")
        if (number==9)
            bmp = du.playerView.load("mo9.png")
        if (number==10)
            bmp = du.playerView.load("mo10.png")
        if (number==11)
            bmp = du.playerView.load("mo11.png")
        if (number==12)
            bmp = du.playerView.load("mo12.png")
        if (number==13)
            bmp = du.playerView.load("mo13.png")
        if (number==14)
            bmp = du.playerView.load("mo14.png")
        return bmp
    }

    /**
     * Same pattern for deck_shuf1.png to deck_shuf5.png. Numbers outside 1..5 return bmp
     * unchanged.
     */
    fun loadDeckShuffleImage(number: Int): Bitmap? {
        if (number==1)
            bmp = du.playerView.load("deck_shuf1.png")
        if (number==2)
            bmp = du.playerView.load("deck_shuf2.png")
        if (number==3)
            bmp = du.playerView.load("deck_shuf3.png")
        if (number==4)
            bmp = du.playerView.load("deck_shuf4.png")
        if (number==5)
            bmp = du.playerView.load("deck_shuf5.png")
        return bmp
    }

    /**
     * Same pattern for da1.png to da31.png. Numbers outside 1..31 return bmp unchanged.
     */
    fun loadDaImage(number: Int): Bitmap? {
        if (number==1)
            bmp = du.playerView.load("da1.png")
        if (number==2)
            bmp = du.playerView.load("da2.png")
        if (number==3)
            bmp = du.playerView.load("da3.png")
        if (number==4)
            bmp = du.playerView.load("da4.png")
        if (number==5)
            bmp = du.playerView.load("da5.png")
        if (number==6)
            bmp = du.playerView.load("da6.png")
        if (number==7)
            bmp = du.playerView.load("da7.png")
        if (number==8)
            bmp = du.playerView.load("da8.png")
        if (number==9)
            bmp = du.playerView.load("da9.png")
        if (number==10)
            bmp = du.playerView.load("da10.png")
        if (number==11)
            bmp = du.playerView.load("da11.png")
        if (number==12)
            bmp = du.playerView.load("da12.png")
        if (number==13)
            bmp = du.playerView.load("da13.png")
        if (number==14)
            bmp = du.playerView.load("da14.png")
        if (number==15)
            bmp = du.playerView.load("da15.png")
        if (number==16)
            bmp = du.playerView.load("da16.png")
        if (number==17)
            bmp = du.playerView.load("da17.png")
        if (number==18)
            bmp = du.playerView.load("da18.png")
        if (number==19)
            bmp = du.playerView.load("da19.png")
        if (number==20)
            bmp = du.playerView.load("da20.png")
        if (number==21)
            bmp = du.playerView.load("da21.png")
        if (number==22)
            bmp = du.playerView.load("da22.png")
        if (number==23)
            bmp = du.playerView.load("da23.png")
        if (number==24)
            bmp = du.playerView.load("da24.png")
        if (number==25)
            bmp = du.playerView.load("da25.png")
        if (number==26)
            bmp = du.playerView.load("da26.png")
        if (number==27)
            bmp = du.playerView.load("da27.png")
        if (number==28)
            bmp = du.playerView.load("da28.png")
        if (number==29)
            bmp = du.playerView.load("da29.png")
        if (number==30)
            bmp = du.playerView.load("da30.png")
        if (number==31)
            bmp = du.playerView.load("da31.png")
        return bmp
    }

    /**
     * Returns a digit image for 0..9, loaded through du.duelFragment6 at 5% of the board width and
     * 4% of boardHeight2. For example, a 1000×2000 board gives 50×80. Other numbers return bmp
     * unchanged.
     */
    fun loadNumberImage(number: Int): Bitmap? {
        if (number==0)
            bmp = du.duelFragment6.loadRotatedBitmap(
                R.drawable.numero_0,
                (du.boardWidth * 0.05).toInt(),
                (du.boardHeight2 * 0.04).toInt(),
                0, "numero_0"
            )
        if (number==1)
            bmp = du.duelFragment6.loadRotatedBitmap(
                R.drawable.numero_1,
                (du.boardWidth * 0.05).toInt(),
                (du.boardHeight2 * 0.04).toInt(),
                0, "numero_1"
            )
        if (number==2)
            bmp = du.duelFragment6.loadRotatedBitmap(
                R.drawable.numero_2,
                (du.boardWidth * 0.05).toInt(),
                (du.boardHeight2 * 0.04).toInt(),
                0, "numero_2"
            )
        if (number==3)
            bmp = du.duelFragment6.loadRotatedBitmap(
                R.drawable.numero_3,
                (du.boardWidth * 0.05).toInt(),
                (du.boardHeight2 * 0.04).toInt(),
                0, "numero_3"
            )
        if (number==4)
            bmp = du.duelFragment6.loadRotatedBitmap(
                R.drawable.numero_4,
                (du.boardWidth * 0.05).toInt(),
                (du.boardHeight2 * 0.04).toInt(),
                0, "numero_4"
            )
        if (number==5)
            bmp = du.duelFragment6.loadRotatedBitmap(
                R.drawable.numero_5,
                (du.boardWidth * 0.05).toInt(),
                (du.boardHeight2 * 0.04).toInt(),
                0, "numero_5"
            )
        if (number==6)
            bmp = du.duelFragment6.loadRotatedBitmap(
                R.drawable.numero_6,
                (du.boardWidth * 0.05).toInt(),
                (du.boardHeight2 * 0.04).toInt(),
                0, "numero_6"
            )
        if (number==7)
            bmp = du.duelFragment6.loadRotatedBitmap(
                R.drawable.numero_7,
                (du.boardWidth * 0.05).toInt(),
                (du.boardHeight2 * 0.04).toInt(),
                0, "numero_7"
            )
        if (number==8)
            bmp = du.duelFragment6.loadRotatedBitmap(
                R.drawable.numero_8,
                (du.boardWidth * 0.05).toInt(),
                (du.boardHeight2 * 0.04).toInt(),
                0, "numero_8"
            )
        if (number==9)
            bmp = du.duelFragment6.loadRotatedBitmap(
                R.drawable.numero_9,
                (du.boardWidth * 0.05).toInt(),
                (du.boardHeight2 * 0.04).toInt(),
                0, "numero_9"
            )
        return bmp
    }

    /**
     * Redraws img through an EmbossMaskFilter built from the three given values, with ambient 0.4,
     * specular 6 and blur radius 3.5. It caches the result under the width, nombre and height. On
     * a cache miss img is recycled after drawing, so the caller must not use the bitmap it passed
     * in. On a hit img is left as it is.
     */
    fun applyEmboss(img: Bitmap, light: Float, ambient: Float, specular: Float, nombre: String): Bitmap {
        val bitmap = Bitmap.createBitmap(img.width, img.height, Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)
        if (du.playerView.exists(img.width.toString()+nombre+img.height+"_"+"x"+"_rot0.webp") == false) {
            val paint = Paint()
            paint.maskFilter = EmbossMaskFilter(floatArrayOf(light, ambient, specular), 0.4f, 6f, 3.5f)
            canvas.drawBitmap(img, 0f, 0f, paint)
            img.recycle()
            du.playerView.save(img.width.toString()+nombre+img.height+"_"+"x"+"_rot0.webp", bitmap)
            return bitmap
        }
        else
            return du.playerView.load(img.width.toString()+nombre+img.height+"_"+"x"+"_rot0.webp")!!
    }

    /**
     * Draws exactly one layer each frame, chosen by du.selectedScreen from 0 to 10. Each layer
     * call except screen 4 is wrapped so that an exception is printed and the rest of draw() still
     * runs.
     */
    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        try {
            // Screen 0 also requires du.counterZ0 to be 1; otherwise that screen draws nothing
            // beyond the view's own content.
            if (du.counterZ0 == 1 && du.selectedScreen == 0)
                du.backgroundSound?.drawLayer(canvas)
        } catch (error: Exception) {
            println("Error sele0 canvas:$error")
        }
        if (du.selectedScreen == 1 && du.dialogFactory != null)
            try {
                du.dialogFactory?.selecion(canvas, 1)
            } catch (error: Exception) {
                println("Error sele1 canvas:$error")
            }
        if (du.selectedScreen == 2 && du.levelChoice != null)
            try {
                du.levelChoice?.selecion(canvas, 2)
            } catch (error: Exception) {
                println("Error sele2 canvas:$error")
            }
        if (du.selectedScreen == 3 && du.overlaySound != null)
            try {
                du.overlaySound?.drawLayer(canvas)
            } catch (error: Exception) {
                println("Error sele3 canvas:$error")
            }
        // Screen 4 has no try block, so an exception here leaves draw(). With du.difficulty 0 but
        // no boardRenderer2, the else-if falls back to boardRenderer2Alt.
        if (du.selectedScreen == 4) {
            if (du.difficulty == 0 && du.boardRenderer2 != null)
                du.boardRenderer2?.selecion(canvas, 4)
            else if (du.boardRenderer2Alt != null)
                du.boardRenderer2Alt?.selecion(canvas, 4)
        }
        if (du.selectedScreen == 5 && du.adView != null) {
            try {
                du.adView?.selecion(canvas, 5)
            } catch (error: Exception) {
                println("Error sele5 canvas:$error")
            }
        }
        if (du.selectedScreen == 6 && du.soundManagerAlt != null) {
            try {
                du.soundManagerAlt?.drawLayer(canvas)
            } catch (error: Exception) {
                println("Error sele6 canvas:$error")
            }
        }
        if (du.selectedScreen == 7 && du.boardRendererAlt != null)
            try {
                du.boardRendererAlt?.selecion(canvas, 7)
            } catch (error: Exception) {
                println("Error sele7 canvas:$error")
            }
        if (du.selectedScreen == 8 && du.deckState != null)
            try {
                du.deckState?.selecion(canvas, 8)
            } catch (error: Exception) {
                println("Error sele8 canvas:$error")
            }
        if (du.selectedScreen == 9 && du.deckStateAlt != null)
            try {
                du.deckStateAlt?.selecion(canvas, 9)
            } catch (error: Exception) {
                println("Error sele9 canvas:$error")
            }
        if (du.selectedScreen == 10 && du.soundManager3 != null)
            try {
                du.soundManager3?.drawLayer(canvas)
            } catch (error: Exception) {
                println("Error sele10 canvas:$error")
            }
    }

    companion object {

        /**
         * Resizes by separate x and y factors. For example, 600×55 to 168×18 gives factors 0.28
         * and about 0.327. The filter flag false means pixels are sampled without smoothing. The
         * JvmStatic annotation lets Java callers reach it as a static method on DuelView.
         */
        @JvmStatic
        fun scaleBitmap(bitmap: Bitmap, newWidth: Float, newHeight: Float): Bitmap {
            val m = Matrix()
            val sx = bitmap.width
            val sy = bitmap.height
            m.reset()
            // Division is in Float because newWidth is Float, so integer truncation cannot zero
            // out the factor for targets smaller than the source.
            m.postScale(newWidth / sx, newHeight / sy)
            val scaledBitmap =
                Bitmap.createBitmap(bitmap, 0, 0, sx, sy, m, false)
            return scaledBitmap
        }
    }

}
