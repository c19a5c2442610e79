/*
 * Draws two duel screens on an Android Canvas: a paged grid of up to ten card slots with a
 * selection frame and a collection counter, and a results screen with record and win texts, an
 * opponent portrait and a duel button. The constructor picks the asset set once from kind: kind 1
 * calls loadBitmaps, any other value builds the card-list assets, and each asset is built only
 * while its field is still null. Static layers are composed once into the background bitmap
 * through the field canvas, and the three label fields hold either text bitmaps or arrow and slot
 * images depending on kind. Each frame, selecion passes the target canvas to draw, which copies
 * the background first and then reads game state (totcartas, eligibleCount, selectedIndex, lista,
 * counterU, l2, overlayState) to place the rest, with positions and sizes mostly given as
 * fractions of that canvas's width and height.
 */
package com.brivolor.maallasia

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint

/**
 * draw paints the card list for kind 0 and the results screen for every other kind, while init
 * loads results assets only for kind 1, so kind should be 0 or 1 for the loaded bitmaps to match
 * the layout that draws them.
 */
class DuelRenderer(val kind: Int, val game: BrivoLor) : FDuelSele8, FDuelSele9 {

    /**
     * Shared by every draw step; most steps call reset() first so the stroke style and green
     * colour set for the selection frame do not carry into later bitmap draws.
     */
    val paint: Paint = Paint()
    /**
     * Composed once and copied at (0, 0) before anything else in draw; RGB_565 has no alpha
     * channel, so the composed static layers are opaque.
     */
    var background: Bitmap? = null
    /**
     * Draws onto background only while assets are built, and its width and height are the
     * reference for the sizes computed in init and loadBitmaps. draw and drawCardSlot take their
     * own canvas parameter, which shadows this field inside them.
     */
    var canvas: Canvas? = null
    /**
     * Scratch holder for the bitmap most recently loaded; each image is drawn before the next load
     * replaces it, and the results screen reuses it every frame for the portrait and then the duel
     * button.
     */
    var tempBitmap: Bitmap? = null
    /**
     * For kind 1 the embossed Record text; for other kinds the atras image, sized like a card
     * cell, which drawCardSlot shows for blank entries of lista.
     */
    var recordLabel: Bitmap? = null
    /**
     * For kind 1 the wins text; for other kinds the flecha image drawn at the left edge of the
     * card list when earlier pages exist.
     */
    var resultLabel: Bitmap? = null
    /**
     * For kind 1 the Siguiente, Seguindo or Next text; for other kinds the flecha image rotated by
     * 180, drawn at the right edge when more pages follow.
     */
    var nextLabel: Bitmap? = null

    init {
        when (kind) {
            1 -> {
                Paint()
                Matrix()
                paint.reset()
                // Kind 1 takes its background and three text labels from loadBitmaps.
                loadBitmaps()
            }
            else -> {
                HashSet<Any>()
                paint.reset()
                Matrix()
                // The card-list background is layered bottom to top: full-size fondoy2, a header
                // strip across the top 12% of the height, the cartel banner, then the salir image;
                // later draws cover earlier ones where they overlap.
                if (background == null) {
                    // The bitmap size comes from the board, and draw copies it unscaled at (0, 0),
                    // so it lines up with the fraction-based placements in draw only when the
                    // target canvas has the same size.
                    background = Bitmap.createBitmap(
                        game.boardWidth,
                        game.boardHeight2,
                        Bitmap.Config.RGB_565
                    )
                    canvas = Canvas(background!!)
                    // Called with the full canvas width and height and rotation 0, so fondoy2 is
                    // requested at the size of the whole background.
                    tempBitmap = game.duelFragment6.loadRotatedBitmap(
                        R.drawable.fondoy2,
                        canvas!!.width,
                        canvas!!.height,
                        0,
                        "fondoy2"
                    )
                    canvas!!.drawBitmap(tempBitmap!!, 0f, 0f, paint)
                    // In this file game.languageOf is always called with "Español" and its result
                    // is compared with language names: Español and Portugues share the
                    // lista_cartas header, and every other result gets lista_cartas_eng.
                    if ((game.languageOf(
                            "Español"
                        ).equals("Español")
                                ) || (game.languageOf("Español")
                            .equals("Portugues"))
                    ) {
                        tempBitmap = game.duelFragment6.loadRotatedBitmap(
                            R.drawable.lista_cartas,
                            canvas!!.width,
                            (canvas!!.height * 0.12).toInt(),
                            0,
                            "lista_cartas"
                        )
                    } else {
                        tempBitmap = game.duelFragment6.loadRotatedBitmap(
                            R.drawable.lista_cartas_eng,
                            canvas!!.width,
                            (canvas!!.height * 0.12).toInt(),
                            0,
                            "lista_cartas_eng"
                        )
                    }
                    // The header covers 0 to 0.12 of the height, leaving a 0.12 to 0.15 gap above
                    // the banner drawn next.
                    canvas!!.drawBitmap(
                        tempBitmap!!,
                        (canvas!!.width * 0.0).toInt().toFloat(),
                        (canvas!!.height * 0.0).toInt().toFloat(),
                        paint
                    )
                    tempBitmap = game.duelFragment6.loadRotatedBitmap(
                        R.drawable.cartel,
                        (canvas!!.width * 0.96).toInt(),
                        (canvas!!.height * 0.05).toInt(),
                        0,
                        "cartel"
                    )

                    // The banner spans x 0.02 to 0.98 and y 0.15 to 0.20; draw later writes the
                    // Total/Pag. text at (0.02, 0.155) with height 0.045, so that text ends
                    // exactly at the banner's lower edge 0.20.
                    canvas!!.drawBitmap(
                        tempBitmap!!,
                        (canvas!!.width * 0.02).toInt().toFloat(),
                        (canvas!!.height * 0.15).toInt().toFloat(),
                        paint
                    )
                    tempBitmap = game.duelFragment6.loadRotatedBitmap(
                        R.drawable.salir,
                        (canvas!!.width * 0.12).toInt(),
                        (canvas!!.height * 0.06).toInt(),
                        0,
                        "salir"
                    )
                    // On a 1080 by 1920 board, salir is 129 by 115 pixels at (475, 1228), so it is
                    // centred horizontally (0.44 + 0.12 / 2 = 0.50) just below the second card
                    // row, which ends at 0.60.
                    canvas!!.drawBitmap(
                        tempBitmap!!,
                        (canvas!!.width * 0.44).toInt().toFloat(),
                        (canvas!!.height * 0.64).toInt().toFloat(),
                        paint
                    )
                }
                // Here recordLabel is not text but the atras image at 0.15 by 0.20 of the board,
                // the same size drawCardSlot requests for card bitmaps, so a blank slot fills the
                // same cell a card would.
                if (recordLabel == null) {
                    recordLabel = game.duelFragment6.loadRotatedBitmap(
                        R.drawable.atras,
                        (game.boardWidth * 0.15).toInt(),
                        (game.boardHeight2 * 0.2).toInt(),
                        0,
                        "atras"
                    )
                }
                // resultLabel and nextLabel load the same flecha drawable at 0.1 by 0.1 of the
                // canvas; only the rotation differs, 0 here and 180 for nextLabel, giving the two
                // paging arrows.
                if (resultLabel == null) {
                    resultLabel = game.duelFragment6.loadRotatedBitmap(
                        R.drawable.flecha,
                        (canvas!!.width * 0.1).toInt(),
                        (canvas!!.height * 0.1).toInt(),
                        0,
                        "flecha"
                    )
                }
                if (nextLabel == null) {
                    nextLabel = game.duelFragment6.loadRotatedBitmap(
                        R.drawable.flecha,
                        (canvas!!.width * 0.1).toInt(),
                        (canvas!!.height * 0.1).toInt(),
                        180,
                        "flecha"
                    )
                }
            }
        }
    }

    /**
     * Builds the results-screen assets: a background of fondoy3 with volver in the top-left corner
     * and a language-specific duelos title beside it, then three embossed text labels. Each part
     * is built only while its field is null. Each label block catches any exception and ignores
     * it, which stops that label's remaining steps, so a label can stay null; draw then skips it.
     */
    fun loadBitmaps() {
        if (background == null) {
            background = Bitmap.createBitmap(
                game.boardWidth,
                game.boardHeight2,
                Bitmap.Config.RGB_565
            )
            canvas = Canvas(background!!)

            // Same layering scheme as the card-list background, with fondoy3 as the full-size
            // base.
            tempBitmap = game.duelFragment6.loadRotatedBitmap(
                R.drawable.fondoy3,
                canvas!!.width,
                canvas!!.height,
                0,
                "fondoy3"
            )
            canvas!!.drawBitmap(tempBitmap!!, 0f, 0f, paint)
            // volver fills 0 to 0.25 of the width and 0 to 0.12 of the height; the title placed
            // next starts at x 0.30 and is 0.65 wide, so the two do not overlap and the title ends
            // at 0.95.
            tempBitmap = game.duelFragment6.loadRotatedBitmap(
                R.drawable.volver,
                (canvas!!.width * 0.25).toInt(),
                (canvas!!.height * 0.12).toInt(),
                0,
                "volver"
            )
            canvas!!.drawBitmap(
                tempBitmap!!,
                0f,
                0f,
                paint
            )
            // Three title variants: Español gives duelos, Portugues gives duelos_por, and any
            // other language result gives duelos_en.
            if (game.languageOf("Español").equals("Español")) {
                tempBitmap = game.duelFragment6.loadRotatedBitmap(
                    R.drawable.duelos,
                    (canvas!!.width * 0.65).toInt(),
                    (canvas!!.height * 0.12).toInt(),
                    0,
                    "duelos"
                )
            } else {
                if (game.languageOf("Español").equals("Portugues")) {
                    tempBitmap = game.duelFragment6.loadRotatedBitmap(
                        R.drawable.duelos_por,
                        (canvas!!.width * 0.65).toInt(),
                        (canvas!!.height * 0.12).toInt(),
                        0,
                        "duelos_por"
                    )
                } else  // INGLÉS
                    tempBitmap = game.duelFragment6.loadRotatedBitmap(
                        R.drawable.duelos_en,
                        (canvas!!.width * 0.65).toInt(),
                        (canvas!!.height * 0.12).toInt(),
                        0,
                        "duelos_en"
                    )
            }
            // The title sits on the top edge at x 0.30; on a 1080-wide board that is x 324 with a
            // width of 702.
            canvas!!.drawBitmap(
                tempBitmap!!,
                (canvas!!.width * 0.3).toInt().toFloat(),
                0f,
                paint
            )
        }
        // The Record text is the same for every language; only the final string passed to
        // applyEmboss differs, sele8n0r or sele8n0_enr followed by bestStreak. Because the label
        // is built once, a bestStreak that changes after construction is not shown until a new
        // instance is created.
        if (recordLabel == null) {
            try {
                if ((game.languageOf("Español").equals("Español")) || (game.languageOf(
                        "Español"
                    ).equals("Portugues"))
                ) {
                    // The target size is half the canvas width by 0.08 of its height; that 0.5
                    // width is what lets draw centre the label by placing it at x 0.25.
                    recordLabel = game.boardRenderer.renderShadowedText(
                        "Record:" + game.bestStreak,
                        300,
                        60,
                        20,
                        "00FF00",
                        (canvas!!.width * 0.5).toInt(),
                        (canvas!!.height * 0.08).toInt()
                    )
                    // The embossed result replaces the plain text bitmap; if applyEmboss throws,
                    // the assignment does not happen and recordLabel keeps the unembossed text.
                    recordLabel = game.boardRenderer.applyEmboss(
                        recordLabel!!,
                        1.2f,
                        1.2f,
                        0.8f,
                        "sele8n0r" + game.bestStreak
                    )
                } else {
                    recordLabel = game.boardRenderer.renderShadowedText(
                        "Record:" + game.bestStreak,
                        300,
                        60,
                        20,
                        "00FF00",
                        (canvas!!.width * 0.5).toInt(),
                        (canvas!!.height * 0.08).toInt()
                    )
                    recordLabel = game.boardRenderer.applyEmboss(
                        recordLabel!!,
                        1.2f,
                        1.2f,
                        0.8f,
                        "sele8n0_enr" + game.bestStreak
                    )
                }
            } catch (ignored: Exception) {
            }
        }

        // The wins label shows countE7 after Ganaste:, Ganho: or Win:, and the string given to
        // applyEmboss carries both a language part and the count; countE7 3 in Portuguese gives
        // sele8n1_porw3.
        if (resultLabel == null) {
            try {
                if ((game.languageOf("Español").equals("Español"))) {
                    resultLabel =
                        game.boardRenderer.renderShadowedText(
                            "Ganaste:" + game.countE7,
                            300,
                            60,
                            20,
                            "00FF00",
                            (canvas!!.width * 0.5).toInt(),
                            (canvas!!.height * 0.08).toInt()
                        )
                    resultLabel = game.boardRenderer.applyEmboss(
                        resultLabel!!,
                        1.2f,
                        1.2f,
                        0.8f,
                        "sele8n1w" + game.countE7
                    )
                } else if ((game.languageOf("Español").equals("Portugues"))) {
                    resultLabel =
                        game.boardRenderer.renderShadowedText(
                            "Ganho:" + game.countE7,
                            300,
                            60,
                            20,
                            "00FF00",
                            (canvas!!.width * 0.5).toInt(),
                            (canvas!!.height * 0.08).toInt()
                        )
                    resultLabel = game.boardRenderer.applyEmboss(
                        resultLabel!!,
                        1.2f,
                        1.2f,
                        0.8f,
                        "sele8n1_porw" + game.countE7
                    )
                } else {
                    resultLabel =
                        game.boardRenderer.renderShadowedText(
                            "Win:" + game.countE7,
                            300,
                            60,
                            20,
                            "00FF00",
                            (canvas!!.width * 0.5).toInt(),
                            (canvas!!.height * 0.08).toInt()
                        )
                    resultLabel = game.boardRenderer.applyEmboss(
                        resultLabel!!,
                        1.2f,
                        1.2f,
                        0.8f,
                        "sele8n1_enw" + game.countE7
                    )
                }
            } catch (ignored: Exception) {
            }
        }
        // nextLabel contains no number, so its three emboss strings are fixed per language; it is
        // 0.07 of the height tall, slightly shorter than the other two labels at 0.08.
        if (nextLabel == null) {
            try {
                if ((game.languageOf("Español").equals("Español"))) {
                    nextLabel =
                        game.boardRenderer.renderShadowedText(
                            "Siguiente",
                            300,
                            60,
                            20,
                            "00FF00",
                            (canvas!!.width * 0.5).toInt(),
                            (canvas!!.height * 0.07).toInt()
                        )
                    nextLabel = game.boardRenderer.applyEmboss(
                        nextLabel!!,
                        1.2f,
                        1.2f,
                        0.8f,
                        "sele8n2"
                    )
                } else if ((game.languageOf("Español").equals("Portugues"))) {
                    nextLabel =
                        game.boardRenderer.renderShadowedText(
                            "Seguindo",
                            300,
                            60,
                            20,
                            "00FF00",
                            (canvas!!.width * 0.5).toInt(),
                            (canvas!!.height * 0.07).toInt()
                        )
                    nextLabel = game.boardRenderer.applyEmboss(
                        nextLabel!!,
                        1.2f,
                        1.2f,
                        0.8f,
                        "sele8n2_por"
                    )
                } else {
                    nextLabel =
                        game.boardRenderer.renderShadowedText(
                            "Next",
                            300,
                            60,
                            20,
                            "00FF00",
                            (canvas!!.width * 0.5).toInt(),
                            (canvas!!.height * 0.07).toInt()
                        )
                    nextLabel = game.boardRenderer.applyEmboss(
                        nextLabel!!,
                        1.2f,
                        1.2f,
                        0.8f,
                        "sele8n2_en"
                    )
                }
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * Draws one card slot of the current page. The cell comes from colIndex - eligibleCount:
     * offsets 0 to 4 go on the row at y 0.20 of the height and 5 to 9 on the row at y 0.40, with x
     * stepping 0.10, 0.25, 0.40, 0.55, 0.70, and any other offset draws nothing. For example,
     * eligibleCount 20 and colIndex 27 give offset 7, drawn at (0.40, 0.40).
     */
    fun drawCardSlot(eligibleCount: Int, colIndex: Int, canvas: Canvas) {
        // Local variable that shadows the tempBitmap field, so drawing slots leaves the field
        // untouched.
        var tempBitmap: Bitmap? = null

        // An index at or beyond totcartas leaves the bitmap null and the method returns below, so
        // no slot is drawn past the end of the board.
        if (colIndex < game.totcartas) {
            // A non-blank lista entry is turned into an index by indexOfName and loaded at 0.15 by
            // 0.20 of the canvas, exactly one cell, so neighbouring cards touch without gaps.
            if (game.lista[colIndex] != "") {
                tempBitmap = game.duelFragment6.loadCachedCardBitmap(
                    game.duelFragment6.indexOfName(game.lista[colIndex]),
                    (canvas.width * 0.15).toInt(),
                    (canvas.height * 0.2).toInt(),
                    0
                )
            } else {
                // A blank entry shows recordLabel instead; the !! requires it to be set, which the
                // non-kind-1 constructor path does with the atras image.
                tempBitmap = recordLabel!!
            }
        }

        if (tempBitmap == null) return

        // Calcular offset para cada columna
        if (colIndex == eligibleCount) {
            val x = (canvas.width * 0.10).toInt().toFloat()
            val y = (canvas.height * 0.20).toInt().toFloat()
            canvas.drawBitmap(tempBitmap, x, y, paint)
        } else if (colIndex == eligibleCount + 1) {
            val x = (canvas.width * 0.25).toInt().toFloat()
            val y = (canvas.height * 0.20).toInt().toFloat()
            canvas.drawBitmap(tempBitmap, x, y, paint)
        } else if (colIndex == eligibleCount + 2) {
            val x = (canvas.width * 0.40).toInt().toFloat()
            val y = (canvas.height * 0.20).toInt().toFloat()
            canvas.drawBitmap(tempBitmap, x, y, paint)
        } else if (colIndex == eligibleCount + 3) {
            val x = (canvas.width * 0.55).toInt().toFloat()
            val y = (canvas.height * 0.20).toInt().toFloat()
            canvas.drawBitmap(tempBitmap, x, y, paint)
        } else if (colIndex == eligibleCount + 4) {
            val x = (canvas.width * 0.70).toInt().toFloat()
            val y = (canvas.height * 0.20).toInt().toFloat()
            canvas.drawBitmap(tempBitmap, x, y, paint)
        } else if (colIndex == eligibleCount + 5) {
            // The second row restarts at x 0.10 one cell lower, so offset 5 sits directly under
            // offset 0.
            val x = (canvas.width * 0.10).toInt().toFloat()
            val y = (canvas.height * 0.40).toInt().toFloat()
            canvas.drawBitmap(tempBitmap, x, y, paint)
        } else if (colIndex == eligibleCount + 6) {
            val x = (canvas.width * 0.25).toInt().toFloat()
            val y = (canvas.height * 0.40).toInt().toFloat()
            canvas.drawBitmap(tempBitmap, x, y, paint)
        } else if (colIndex == eligibleCount + 7) {
            val x = (canvas.width * 0.40).toInt().toFloat()
            val y = (canvas.height * 0.40).toInt().toFloat()
            canvas.drawBitmap(tempBitmap, x, y, paint)
        } else if (colIndex == eligibleCount + 8) {
            val x = (canvas.width * 0.55).toInt().toFloat()
            val y = (canvas.height * 0.40).toInt().toFloat()
            canvas.drawBitmap(tempBitmap, x, y, paint)
        } else if (colIndex == eligibleCount + 9) {
            val x = (canvas.width * 0.70).toInt().toFloat()
            val y = (canvas.height * 0.40).toInt().toFloat()
            canvas.drawBitmap(tempBitmap, x, y, paint)
        }
    }

    /** Screen 9 (kind 0, the card list) or 8 (kind 1, the results), as DuelView asks for it. */
    override fun selecion(canvas: Canvas, seleccion: Int) {
        draw(canvas)
    }

    /**
     * Paints one frame onto the given canvas: kind 0 draws the card-list page and every other kind
     * draws the results screen. Both start by copying background, so everything drawn later lies
     * on top of the static layers.
     */
    fun draw(canvas: Canvas) {
        when (kind) {
            0 -> {
                paint.reset()
                if (background != null) canvas.drawBitmap(background!!, 0f, 0f, paint)
                paint.reset()
                paint.color = Color.BLACK
                paint.isUnderlineText = true
                paint.reset()
                paint.color = Color.WHITE

                // eligibleCount acts as the index of the first card on the current page; the slots
                // drawn below are eligibleCount to eligibleCount + 9.
                val boardSlots = game.totcartas
                val eligibleCount = game.eligibleCount


                // The earlier-page arrow appears only when the page does not start at index 0.
                if (eligibleCount > 0) {
                    // At x 0 and y 0.35 the 0.1-sized arrow covers 0.35 to 0.45 of the height,
                    // centred on the 0.40 line between the two card rows and left of the first
                    // column at 0.10.
                    if (resultLabel != null) canvas.drawBitmap(
                        resultLabel!!,
                        (canvas.width * 0.0).toInt().toFloat(),
                        (canvas.height * 0.35).toInt().toFloat(), paint
                    )
                }

                // The later-page arrow appears while more than ten cards remain from
                // eligibleCount: with 47 cards, eligibleCount 30 shows it (30 < 37) and
                // eligibleCount 40 hides it; with exactly 40 cards, eligibleCount 30 gives 30 <
                // 30, so the last full page hides it.
                if (eligibleCount < (boardSlots - 10)) {
                    // At x 0.85 the arrow covers 0.85 to 0.95, just right of the last column,
                    // which ends at 0.85.
                    if (nextLabel != null) canvas.drawBitmap(
                        nextLabel!!,
                        (canvas.width * 0.85).toInt().toFloat(),
                        (canvas.height * 0.35).toInt().toFloat(),
                        paint
                    )
                }

                // Each call is guarded so indices at or beyond boardSlots are skipped; on the last
                // page of 47 cards (eligibleCount 40) only slots 40 to 46 are drawn, and a board
                // of 0 cards draws none.
                if (boardSlots > 0) {
                    if (eligibleCount < boardSlots) {
                        drawCardSlot(eligibleCount, eligibleCount, canvas)
                    }
                    if (eligibleCount + 1 < boardSlots) {
                        drawCardSlot(eligibleCount, eligibleCount + 1, canvas)
                    }
                    if (eligibleCount + 2 < boardSlots) {
                        drawCardSlot(eligibleCount, eligibleCount + 2, canvas)
                    }
                    if (eligibleCount + 3 < boardSlots) {
                        drawCardSlot(eligibleCount, eligibleCount + 3, canvas)
                    }
                    if (eligibleCount + 4 < boardSlots) {
                        drawCardSlot(eligibleCount, eligibleCount + 4, canvas)
                    }
                    if (eligibleCount + 5 < boardSlots) {
                        drawCardSlot(eligibleCount, eligibleCount + 5, canvas)
                    }
                    if (eligibleCount + 6 < boardSlots) {
                        drawCardSlot(eligibleCount, eligibleCount + 6, canvas)
                    }
                    if (eligibleCount + 7 < boardSlots) {
                        drawCardSlot(eligibleCount, eligibleCount + 7, canvas)
                    }
                    if (eligibleCount + 8 < boardSlots) {
                        drawCardSlot(eligibleCount, eligibleCount + 8, canvas)
                    }
                    if (eligibleCount + 9 < boardSlots) {
                        drawCardSlot(eligibleCount, eligibleCount + 9, canvas)
                    }
                }

                // The frame goes over the cell of selectedIndex - eligibleCount, using the same
                // 0.15 by 0.20 cells as drawCardSlot; a selection outside the current page draws
                // no frame.
                val currentPosition = game.eligibleCount
                val currentSelection = game.selectedIndex
                paint.reset()
                // STROKE with width 3 draws only the outline, so the card under it stays visible.
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = 3f

                // Dibuja el rectángulo de selección

                if (currentPosition == currentSelection) {
                    // Offset 0 frames x 0.10 to 0.25 and y 0.20 to 0.40; each later branch moves
                    // 0.15 right, and offsets 5 to 9 repeat the columns on y 0.40 to 0.60.
                    paint.color = Color.GREEN
                    canvas.drawRect(
                        (canvas.width * 0.10).toInt().toFloat(),
                        (canvas.height * 0.20).toInt().toFloat(),
                        (canvas.width * 0.25).toInt().toFloat(),
                        (canvas.height * 0.40).toInt().toFloat(),
                        paint
                    )
                }

                else if (currentPosition + 1 == currentSelection) {
                    paint.color= Color.GREEN
                    canvas.drawRect(
                        (canvas.width * 0.25).toInt().toFloat(),
                        (canvas.height * 0.20).toInt()
                            .toFloat(),
                        (canvas.width * 0.40).toInt()
                            .toFloat(),
                        (canvas.height * 0.40).toInt()
                            .toFloat(),
                        paint
                    )
                } else if (currentPosition + 2 == currentSelection) {
                    paint.color= Color.GREEN
                    canvas.drawRect(
                        (canvas.width * 0.40).toInt()
                            .toFloat(),
                        (canvas.height * 0.20).toInt()
                            .toFloat(),
                        (canvas.width * 0.55).toInt()
                            .toFloat(),
                        (canvas.height * 0.40).toInt()
                            .toFloat(),
                        paint
                    )
                } else if (currentPosition + 3 == currentSelection) {
                    paint.color= Color.GREEN
                    canvas.drawRect(
                        (canvas.width * 0.55).toInt()
                            .toFloat(),
                        (canvas.height * 0.20).toInt()
                            .toFloat(),
                        (canvas.width * 0.70).toInt()
                            .toFloat(),
                        (canvas.height * 0.40).toInt()
                            .toFloat(),
                        paint
                    )
                } else if (currentPosition + 4 == currentSelection) {
                    paint.color= Color.GREEN
                    canvas.drawRect(
                        (canvas.width * 0.70).toInt()
                            .toFloat(),
                        (canvas.height * 0.20).toInt()
                            .toFloat(),
                        (canvas.width * 0.85).toInt()
                            .toFloat(),
                        (canvas.height * 0.40).toInt()
                            .toFloat(),
                        paint
                    )
                } else if (currentPosition + 5 == currentSelection) {
                    paint.color= Color.GREEN
                    canvas.drawRect(
                        (canvas.width * 0.10).toInt()
                            .toFloat(),
                        (canvas.height * 0.40).toInt()
                            .toFloat(),
                        (canvas.width * 0.25).toInt()
                            .toFloat(),
                        (canvas.height * 0.60).toInt()
                            .toFloat(),
                        paint
                    )
                } else if (currentPosition + 6 == currentSelection) {
                    paint.color= Color.GREEN
                    canvas.drawRect(
                        (canvas.width * 0.25).toInt()
                            .toFloat(),
                        (canvas.height * 0.40).toInt()
                            .toFloat(),
                        (canvas.width * 0.40).toInt()
                            .toFloat(),
                        (canvas.height * 0.60).toInt()
                            .toFloat(),
                        paint
                    )
                } else if (currentPosition + 7 == currentSelection) {
                    paint.color= Color.GREEN
                    canvas.drawRect(
                        (canvas.width * 0.40).toInt()
                            .toFloat(),
                        (canvas.height * 0.40).toInt()
                            .toFloat(),
                        (canvas.width * 0.55).toInt()
                            .toFloat(),
                        (canvas.height * 0.60).toInt()
                            .toFloat(),
                        paint
                    )
                } else if (currentPosition + 8 == currentSelection) {
                    paint.color= Color.GREEN
                    canvas.drawRect(
                        (canvas.width * 0.55).toInt()
                            .toFloat(),
                        (canvas.height * 0.40).toInt()
                            .toFloat(),
                        (canvas.width * 0.70).toInt()
                            .toFloat(),
                        (canvas.height * 0.60).toInt()
                            .toFloat(),
                        paint
                    )
                } else if (currentPosition + 9 == currentSelection) {
                    paint.color= Color.GREEN
                    canvas.drawRect(
                        (canvas.width * 0.70).toInt()
                            .toFloat(),
                        (canvas.height * 0.40).toInt()
                            .toFloat(),
                        (canvas.width * 0.85).toInt()
                            .toFloat(),
                        (canvas.height * 0.60).toInt()
                            .toFloat(),
                        paint
                    )
                }

                // Clears the green stroke so the counter bitmap is drawn with default paint
                // settings.
                paint.reset()
                // Cuenta los índices cuya suma es mayor que 0
                val total = game.nd.indices.count { idx ->
                    (game.nd[idx] + game.zoneLevels[idx] + game.graveyard[idx]) > 0
                }

                // zoneLevels and graveyard are indexed with nd's indices, so they must be at least
                // as long as nd. The percentage uses float division: 12 of 47 gives 25.53, and a
                // totcartas of 0 yields NaN or Infinity rather than an exception.
                val percentageInt: Float = total * 100f / game.totcartas

                // Páginas de 10 cartas; con tres cifras se descuenta el dígito y se suma una página
                val hundredthDigit: Int
                val extraIfHundredth: Int
                // Only board sizes with exactly three decimal digits, whose digit from
                // DigitUtil.extractDigit(boardSize, 2, 3) is positive, take this path. All other
                // sizes subtract the remainder of the division by 10 and add one page when it is
                // positive. For example, boardSize 47 gives (47 - 7) / 10 + 1 = 5 pages.
                if (game.totcartas.toString().length == 3 && DigitUtil.extractDigit(game.totcartas, 2, 3) > 0) {
                    hundredthDigit = DigitUtil.extractDigit(game.totcartas, 2, 3)
                    extraIfHundredth = 1
                } else {
                    hundredthDigit = game.totcartas % 10
                    extraIfHundredth = if (hundredthDigit > 0) 1 else 0
                }

                // The text reads Total:count/totcartas(percent% Total) - Pag. page/pages, with
                // page = eligibleCount / 10 + 1 in integer division; 12 collected of 47 with
                // eligibleCount 20 gives Total:12/47(25.53% Total) - Pag. 3/5. String.format uses
                // the default locale, so the decimal separator may be a comma. The !! requires
                // renderTextBitmap to return a bitmap.
                val label: Bitmap = game.boardRenderer.renderTextBitmap(
                    "Total:" + total + "/" + game.totcartas + "(" +
                            String.format("%.2f", percentageInt) + "% Total) - Pag. " + ((game.eligibleCount / 10) + 1) + "/" + ((game.totcartas - hundredthDigit) / 10 + extraIfHundredth),
                    1000, 60, 42, "FFFFFF", "FFFF00",
                    (canvas.width * 0.75).toInt(), (canvas.height * 0.045).toInt()

                )!!

                canvas.drawBitmap(
                    label,
                    (canvas.width * 0.02).toInt().toFloat(),
                    (canvas.height * 0.155).toInt().toFloat(),
                    paint
                )
            }

            else -> {
                if (background != null) {
                    canvas.drawBitmap(background!!, 0f, 0f, paint)
                }
                paint.reset()
                // The three text labels are stacked at x 0.25 and y 0.14, 0.23 and 0.32; being
                // half the width wide, they are centred, and each one is skipped when loadBitmaps
                // left it null.
                if (recordLabel != null) {
                    canvas.drawBitmap(
                        recordLabel!!,
                        (canvas.width * 0.25).toInt().toFloat(),
                        (canvas.height * 0.14).toFloat(),
                        paint
                    )
                }
                paint.reset()
                if (resultLabel != null) {
                    canvas.drawBitmap(
                        resultLabel!!,
                        (canvas.width * 0.25).toInt().toFloat(),
                        (canvas.height * 0.23).toFloat(),
                        paint
                    )
                }
                paint.reset()
                if (nextLabel != null) {
                    canvas.drawBitmap(
                        nextLabel!!,
                        (canvas.width * 0.25).toInt().toFloat(),
                        (canvas.height * 0.32).toFloat(),
                        paint
                    )
                }

                paint.reset()
                // The portrait comes from counterU and l2: counterU 0 maps l2 0 to 22 onto ni1 to
                // ni23 (l2 + 1), so l2 4 loads ni5, and counterU 1 maps l2 0 to 4 onto niking1 to
                // niking5.
                if (game.counterU == 0) {
                    if (game.l2 == 0) {
                        tempBitmap = game.duelFragment6.loadRotatedBitmap(
                            R.drawable.ni1,
                            (canvas.width * 0.3).toInt(),
                            (canvas.height * 0.3).toInt(),
                            0,
                            "ni1"
                        )
                    } else if (game.l2 == 1) {
                        tempBitmap = game.duelFragment6.loadRotatedBitmap(
                            R.drawable.ni2,
                            (canvas.width * 0.3).toInt(),
                            (canvas.height * 0.3).toInt(),
                            0,
                            "ni2"
                        )
                    } else if (game.l2 == 2) {
                        tempBitmap = game.duelFragment6.loadRotatedBitmap(
                            R.drawable.ni3,
                            (canvas.width * 0.3).toInt(),
                            (canvas.height * 0.3).toInt(),
                            0,
                            "ni3"
                        )
                    } else if (game.l2 == 3) {
                        tempBitmap = game.duelFragment6.loadRotatedBitmap(
                            R.drawable.ni4,
                            (canvas.width * 0.3).toInt(),
                            (canvas.height * 0.3).toInt(),
                            0,
                            "ni4"
                        )
                    } else if (game.l2 == 4) {
                        tempBitmap = game.duelFragment6.loadRotatedBitmap(
                            R.drawable.ni5,
                            (canvas.width * 0.3).toInt(),
                            (canvas.height * 0.3).toInt(),
                            0,
                            "ni5"
                        )
                    } else if (game.l2 == 5) {
                        tempBitmap = game.duelFragment6.loadRotatedBitmap(
                            R.drawable.ni6,
                            (canvas.width * 0.3).toInt(),
                            (canvas.height * 0.3).toInt(),
                            0,
                            "ni6"
                        )
                    } else if (game.l2 == 6) {
                        tempBitmap = game.duelFragment6.loadRotatedBitmap(
                            R.drawable.ni7,
                            (canvas.width * 0.3).toInt(),
                            (canvas.height * 0.3).toInt(),
                            0,
                            "ni7"
                        )
                    } else if (game.l2 == 7) {
                        tempBitmap = game.duelFragment6.loadRotatedBitmap(
                            R.drawable.ni8,
                            (canvas.width * 0.3).toInt(),
                            (canvas.height * 0.3).toInt(),
                            0,
                            "ni8"
                        )
                    } else if (game.l2 == 8) {
                        tempBitmap = game.duelFragment6.loadRotatedBitmap(
                            R.drawable.ni9,
                            (canvas.width * 0.3).toInt(),
                            (canvas.height * 0.3).toInt(),
                            0,
                            "ni9"
                        )
                    } else if (game.l2 == 9) {
                        tempBitmap = game.duelFragment6.loadRotatedBitmap(
                            R.drawable.ni10,
                            (canvas.width * 0.3).toInt(),
                            (canvas.height * 0.3).toInt(),
                            0,
                            "ni10"
                        )
                    } else if (game.l2 == 10) {
                        tempBitmap = game.duelFragment6.loadRotatedBitmap(
                            R.drawable.ni11,
                            (canvas.width * 0.3).toInt(),
                            (canvas.height * 0.3).toInt(),
                            0,
                            "ni11"
                        )
                    } else if (game.l2 == 11) {
                        tempBitmap = game.duelFragment6.loadRotatedBitmap(
                            R.drawable.ni12,
                            (canvas.width * 0.3).toInt(),
                            (canvas.height * 0.3).toInt(),
                            0,
                            "ni12"
                        )
                    } else if (game.l2 == 12) {
                        tempBitmap = game.duelFragment6.loadRotatedBitmap(
                            R.drawable.ni13,
                            (canvas.width * 0.3).toInt(),
                            (canvas.height * 0.3).toInt(),
                            0,
                            "ni13"
                        )
                    } else if (game.l2 == 13) {
                        tempBitmap = game.duelFragment6.loadRotatedBitmap(
                            R.drawable.ni14,
                            (canvas.width * 0.3).toInt(),
                            (canvas.height * 0.3).toInt(),
                            0,
                            "ni14"
                        )
                    } else if (game.l2 == 14) {
                        tempBitmap = game.duelFragment6.loadRotatedBitmap(
                            R.drawable.ni15,
                            (canvas.width * 0.3).toInt(),
                            (canvas.height * 0.3).toInt(),
                            0,
                            "ni15"
                        )
                    } else if (game.l2 == 15) {
                        tempBitmap = game.duelFragment6.loadRotatedBitmap(
                            R.drawable.ni16,
                            (canvas.width * 0.3).toInt(),
                            (canvas.height * 0.3).toInt(),
                            0,
                            "ni16"
                        )
                    } else if (game.l2 == 16) {
                        tempBitmap = game.duelFragment6.loadRotatedBitmap(
                            R.drawable.ni17,
                            (canvas.width * 0.3).toInt(),
                            (canvas.height * 0.3).toInt(),
                            0,
                            "ni17"
                        )
                    } else if (game.l2 == 17) {
                        tempBitmap = game.duelFragment6.loadRotatedBitmap(
                            R.drawable.ni18,
                            (canvas.width * 0.3).toInt(),
                            (canvas.height * 0.3).toInt(),
                            0,
                            "ni18"
                        )
                    } else if (game.l2 == 18) {
                        tempBitmap = game.duelFragment6.loadRotatedBitmap(
                            R.drawable.ni19,
                            (canvas.width * 0.3).toInt(),
                            (canvas.height * 0.3).toInt(),
                            0,
                            "ni19"
                        )
                    } else if (game.l2 == 19) {
                        tempBitmap = game.duelFragment6.loadRotatedBitmap(
                            R.drawable.ni20,
                            (canvas.width * 0.3).toInt(),
                            (canvas.height * 0.3).toInt(),
                            0,
                            "ni20"
                        )
                    } else if (game.l2 == 20) {
                        tempBitmap = game.duelFragment6.loadRotatedBitmap(
                            R.drawable.ni21,
                            (canvas.width * 0.3).toInt(),
                            (canvas.height * 0.3).toInt(),
                            0,
                            "ni21"
                        )
                    } else if (game.l2 == 21) {
                        tempBitmap = game.duelFragment6.loadRotatedBitmap(
                            R.drawable.ni22,
                            (canvas.width * 0.3).toInt(),
                            (canvas.height * 0.3).toInt(),
                            0,
                            "ni22"
                        )
                    } else if (game.l2 == 22) {
                        tempBitmap = game.duelFragment6.loadRotatedBitmap(
                            R.drawable.ni23,
                            (canvas.width * 0.3).toInt(),
                            (canvas.height * 0.3).toInt(),
                            0,
                            "ni23"
                        )
                    }
                }
                // These are separate ifs rather than an else chain, but l2 matches at most one
                // value, so at most one image loads. For any other counterU or l2 no branch
                // assigns, and tempBitmap keeps whatever it held before.
                if (game.counterU == 1) {
                    if (game.l2 == 0) {
                        tempBitmap = game.duelFragment6.loadRotatedBitmap(
                            R.drawable.niking1,
                            (canvas.width * 0.3).toInt(),
                            (canvas.height * 0.3).toInt(),
                            0,
                            "niking1"
                        )
                    }
                    if (game.l2 == 1) {
                        tempBitmap = game.duelFragment6.loadRotatedBitmap(
                            R.drawable.niking2,
                            (canvas.width * 0.3).toInt(),
                            (canvas.height * 0.3).toInt(),
                            0,
                            "niking2"
                        )
                    }
                    if (game.l2 == 2) {
                        tempBitmap = game.duelFragment6.loadRotatedBitmap(
                            R.drawable.niking3,
                            (canvas.width * 0.3).toInt(),
                            (canvas.height * 0.3).toInt(),
                            0,
                            "niking3"
                        )
                    }
                    if (game.l2 == 3) {
                        tempBitmap = game.duelFragment6.loadRotatedBitmap(
                            R.drawable.niking4,
                            (canvas.width * 0.3).toInt(),
                            (canvas.height * 0.3).toInt(),
                            0,
                            "niking4"
                        )
                    }
                    if (game.l2 == 4) {
                        tempBitmap = game.duelFragment6.loadRotatedBitmap(
                            R.drawable.niking5,
                            (canvas.width * 0.3).toInt(),
                            (canvas.height * 0.3).toInt(),
                            0,
                            "niking5"
                        )
                    }
                }
                // The portrait is 0.3 by 0.3 of the canvas at (0.35, 0.45), so it is centred
                // horizontally (0.35 + 0.15 = 0.50) and spans 0.45 to 0.75 of the height, ending
                // where the duel button starts.
                canvas.drawBitmap(
                    tempBitmap!!,
                    (canvas.width * 0.35).toInt().toFloat(),
                    (canvas.height * 0.45).toInt().toFloat(),
                    paint
                )

                paint.reset()

                // Español and Portugues share boton_duelo; any other language result gets
                // boton_duelo_eng. The button is loaded every frame into the same tempBitmap field
                // that held the portrait.
                if ((game.languageOf("Español")
                        .equals("Español") || game.languageOf("Español")
                        .equals("Portugues"))
                ) tempBitmap = game.duelFragment6.loadRotatedBitmap(
                    R.drawable.boton_duelo,
                    (canvas.width * 0.2).toInt(),
                    (canvas.height * 0.15).toInt(), 0, "boton_duelo"
                )
                else
                    tempBitmap = game.duelFragment6.loadRotatedBitmap(
                        R.drawable.boton_duelo_eng,
                        (canvas.width * 0.2).toInt(),
                        (canvas.height * 0.15).toInt(),
                        0,
                        "boton_duelo_eng"
                    )

                // Placed at (0.40, 0.75) with size 0.2 by 0.15, the button is centred horizontally
                // and ends at 0.90 of the height.
                canvas.drawBitmap(
                    tempBitmap!!,
                    (canvas.width * 0.4).toInt().toFloat(),
                    (canvas.height * 0.75).toInt().toFloat(), paint
                )

                // The choices are drawn last so they lie above every other element of the results
                // screen; overlayState values other than 1 add nothing.
                if (game.overlayState == 1) {
                    game.boardRenderer.drawRpsChoices(canvas)
                }
            }
        }
    }


}
