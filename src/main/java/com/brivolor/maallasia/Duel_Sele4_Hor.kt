/*
 * Renders one frame of the duel: selecion is the entry point, and duel.subsel picks the full board
 * (0), a single enlarged card (1) or a browser over one pile (2). The board is built in layers by
 * calling the sele4 helpers in a fixed order, so each later helper paints over the earlier ones
 * and the effect dialog lands on top. Images come either from getBmp, which keeps resized copies
 * in a file cache keyed by resource, size and rotation, or from decoding a resource on every
 * frame. Slot arrays mark an empty place with 60, and card name lists end at their first empty
 * string.
 */
package com.brivolor.maallasia

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import java.util.Locale
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Draws the horizontal-layout duel screen for BrivoLor from its game state. All positions and sizes
 * are fractions of the canvas width and height, so the layout follows the canvas size. p1, p2, bmp
 * and bmpRotate are shared by every draw step: each step sets the paint properties it relies on,
 * and anything it leaves behind carries into the next step.
 */
class Duel_Sele4_Hor(var duel:BrivoLor) :FDuelSele4_Hor {
    /**
     * Scratch bitmap that many draw steps assign and then draw. A step that draws it without
     * assigning it first shows whatever the previous step left in it, so the call order in
     * selecion also decides what such a step shows.
     */
    lateinit var bmp: Bitmap
    /**
     * Second scratch bitmap, mostly holding the resized, rotated or generated image that is
     * actually drawn. As a lateinit property it must be assigned before it is first read, or
     * Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var bmpRotate: Bitmap
    /**
     * Size factor for text, chosen from the canvas size at the start of every selecion call. It
     * stays 1.1 until a call hits one of the size ranges, and afterwards keeps its last value
     * whenever no range matches, for example on a 3200 × 1600 canvas. The font choices compare it
     * with ==, which matches because the very same literals are assigned.
     */
    var multiplicador: Double = 1.1
    var p1 = Paint()
    var p2 = Paint()
    /**
     * Outline paint for the life-point labels: sele4barravida sets it to a 2 px white stroke and
     * draws every label a second time with it, over the red or blue fill drawn with p1.
     */
    var shadowPaint = Paint()
    var mat = Matrix()
    /**
     * Reused by getTextBounds in the font-growth loops, so measuring sample text does not create a
     * new Rect on each frame.
     */
    var bounds = Rect()

    init {
        p1.isUnderlineText = false
    }

    /**
     * Returns the drawable id fitted by duel.fondo.redimensionarImagenMaximo into the width ×
     * height box, then turned clockwise by rotate degrees when rotate is positive. The first
     * request for a given id, size and rotation decodes and processes the resource and writes the
     * result through duel.piut.saveToCacheFile; later requests with the same four values read that
     * file back through loadFromCacheFile. Because the size is part of the key, each distinct
     * canvas size, and in sele4barravida each distinct bar width, gets its own cached file.
     */
    fun getBmp(
        id: Int,
        width: Int,
        height: Int,
        rotate: Int,
        nombre: String
    ): Bitmap {
        // Local variable that shadows the bmp field, so a call to getBmp leaves the field
        // untouched until the caller assigns the returned bitmap to it.
        lateinit var bmp: Bitmap
            // Se usa la copia en cache si ya existe para este tamaño y rotación
            if (!duel.piut.comprobar("${id}_${width}x${height}_rot${rotate}.webp")) {

                // Cache miss, for instance a 1111 × 75 request with rotation 0, whose key ends in
                // _1111x75_rot0.webp: the resource is decoded from the app resources before any
                // resizing.
                bmp = BitmapFactory.decodeResource(
                    duel.resources,
                    id
                )
                // Resizing happens before rotation, so for a 90 degree request callers pass the
                // box with width and height exchanged, as sele4cartasmio does with 0.12 of the
                // height as the width; after the quarter turn the image has the orientation of the
                // slot it is drawn into.
                bmp = duel.fondo.redimensionarImagenMaximo(bmp, width, height)

                // Only positive angles are applied; 0 keeps the resized image as it is, and the
                // angle still becomes part of the cache key in every case.
                if (rotate > 0) {
                    var matrix = Matrix()
                    matrix.postRotate(rotate.toFloat())
                    // createBitmap with the rotation matrix returns a new bitmap whose width and
                    // height are exchanged for 90 or 270 degrees and unchanged for 180; filter is
                    // false, so pixels are not smoothed during the turn.
                    bmp = Bitmap.createBitmap(
                        bmp,
                        0,
                        0,
                        bmp.width,
                        bmp.height,
                        matrix,
                        false
                    )
                    // The rotated image is what gets stored, so a later hit for the same key
                    // returns it already turned and the matrix work is not repeated.
                    duel.piut.saveToCacheFile(
                        "${id}_${width}x${height}_rot${rotate}.webp",
                        bmp
                    )
                } else {
                    // Unrotated results are stored the same way, under a key ending in _rot0, so
                    // upright and turned versions of one drawable never share a file.
                    duel.piut.saveToCacheFile(
                        "${id}_${width}x${height}_rot${rotate}.webp",
                        bmp
                    )
                }
            } else {
                // Cache hit: the stored file is read back and returned as is; the decode, resize
                // and rotate steps are all skipped.
                bmp =
                    duel.piut.loadFromCacheFile("${id}_${width}x${height}_rot${rotate}.webp")
            }

        return bmp
    }
    /**
     * Runs the same decode, resize and rotate steps as getBmp but without the file cache, so every
     * call decodes the resource again and returns a fresh bitmap. The opponent-side card backs and
     * deck backs go through it inside try blocks, so a failure while building one of them is
     * caught by the caller and only that image is left out.
     */
    fun getbmpsincache(
        id: Int,
        width: Int,
        height: Int,
        rotate: Int,
        nombre: String
    ): Bitmap {
            var bmp = BitmapFactory.decodeResource(
                    duel.resources,
                    id
                )
                bmp = duel.fondo.redimensionarImagenMaximo(bmp, width, height)

                if (rotate > 0) {
                    var matrix = Matrix()
                    matrix.postRotate(rotate.toFloat())
                    bmp = Bitmap.createBitmap(
                        bmp,
                        0,
                        0,
                        bmp.width,
                        bmp.height,
                        matrix,
                        false
                    )
                }

        return bmp
    }



    /**
     * Draws one frame: first picks multiplicador from the canvas size, then draws the view
     * selected by duel.subsel; a subsel value other than 0, 1 or 2 draws nothing at all.
     */
    override fun selecion(canvas: Canvas, reso: Int) {
        // Each test accepts either orientation, so the same range applies in portrait and
        // landscape. A 1280 × 720 canvas fails the first test (720 > 540) and passes the second
        // through height ≤ 720 and width ≤ 1520, giving 1.30; a 2340 × 1080 canvas fails the third
        // (2340 > 2200) and gets 1.2. Ranges are tested smallest first, so the first one that fits
        // wins.
        if (canvas.width <= 540 && canvas.height <= 960 || canvas.height <= 540 && canvas.width <= 960) {
            multiplicador = 1.75
        } else if (canvas.width <= 720 && canvas.height <= 1520 || canvas.height <= 720 && canvas.width <= 1520) {
            multiplicador = 1.30
        } else if (canvas.width <= 1100 && canvas.height <= 2200 || canvas.height <= 1100 && canvas.width <= 2200) {
            multiplicador = 1.07
        } else if (canvas.width <= 1500 && canvas.height <= 3000 || canvas.height <= 1500 && canvas.width <= 3000) {
            multiplicador = 1.2
        }


        // Full board view. Because drawing is layered, this sequence is also the stacking order:
        // background and zone tiles, both sides' cards, ATK/DEF labels, graveyard and banished
        // tops, decks, equip markers, the side menu, then banner, attack icons, life bars,
        // animation, overlays and finally the dialog.
        if (duel.subsel == 0) {
            // Every size below is a fraction of the canvas, so a canvas without width or height
            // would turn them all into 0; such a canvas skips the whole board.
            if (canvas.width > 0 && canvas.height > 0) {
                mat.reset()
                // Has to run first: it paints the background at canvas size, and everything after
                // it is drawn on top of that.
                sele4campo(canvas)
                sele4cartasmio(canvas)
                sele4cartasopo(canvas)
                // Runs after both card steps, so the ATK/DEF labels it prints lie over the card
                // images.
                sele4atkydefcampo(canvas)
                sele4ultimacementerio(canvas)
                sele4ultimafuera(canvas)
                if (duel.settip != 1) {
                    // With settip 1, sele4anim draws reideck frames instead, and the deck piles
                    // are left off the board.
                    sele4decks(canvas)
                }
                // sele4marcador calls p1.reset(), so the stroke style, stroke width and colors set
                // by the card steps do not reach the menu and banner text drawn after it.
                sele4marcador(canvas)

                sele4opprincipal(canvas)
                // Called after the side menu and before the phase banner, so anything it paints
                // lies under the banner and every later layer.
                duel.fondo.fases()

                // density is truncated before scaling. A density of 2.625 counts as 2, so with
                // 1.07 the factor is 2.14. A density below 1 is raised to 1.
                val factorEscalaTexto =
                    duel.resources.displayMetrics.density.toInt().coerceAtLeast(1) * multiplicador

                // Establecer el tamaño del texto ajustando el tamaño de la fuente
                var tamanoBaseFuente = 15f // Tamaño de fuente de referencia
                // Only the 1.30 range gets the larger 22 base. Example: density 2 with
                // multiplicador 1.3 gives a factor of 2.6 and text of 22 × 2.6 = 57.2 px; density
                // 3 with 1.2 gives 15 × 3.6 = 54 px.
                if (multiplicador == 1.3) {
                    tamanoBaseFuente = 22f // Tamaño de fuente de referencia para 1.3
                }

                // Calcular el tamaño de la fuente ajustado a la escala
                var tamanoFuenteAjustado = tamanoBaseFuente * factorEscalaTexto

                // Configurar el tamaño de la fuente
                p1.textSize = tamanoFuenteAjustado.toFloat()

                p1.isUnderlineText = false;
                // Banner behind the phase name, 0.475 of the width by 0.07 of the height, placed
                // at 0.15 of both; the phase text below starts at 0.1875 across with its baseline
                // at 0.2 down, which is inside the banner.
                bmp = getBmp(
                    R.drawable.cartel,
                    (canvas.width * 0.475).toInt(),
                    (canvas.height * 0.07).toInt(),
                    0,
                    "cartel"
                )

                canvas.drawBitmap(bmp,(canvas.width * 0.15).toFloat(),(canvas.height * 0.15).toFloat(),p1)

                // Fill plus stroke for the phase text; after the reset in sele4marcador no shown
                // step sets a stroke width, so the Paint default applies.
                p1.style = Paint.Style.FILL_AND_STROKE
                // nphase values up to 5 print duel.phase alone in red; values of 6 and above print
                // it in green with a localized prefix. The two tests cover every value once.
                if (duel.nphase < 6) {
                    p1.color = Color.RED
                    canvas.drawText(
                        "" + duel.phase,
                        (canvas.width * 0.1875).toInt().toFloat(),
                        (canvas.height * 0.2).toInt().toFloat(),
                        p1
                    )
                }

                // Only the Spanish and Portuguese results of smultiidioma get a prefixed line
                // here; with any other result this branch draws no phase text.
                if (duel.nphase > 5) {
                    p1.color = Color.GREEN
                    if (duel.smultiidioma("Español") == "Español") {
                        canvas.drawText(
                            "Tu " + duel.phase,
                            (canvas.width * 0.1875).toInt().toFloat(),
                            (canvas.height * 0.2).toInt().toFloat(),
                            p1
                        )
                    }
                    if (duel.smultiidioma("Español") == "Portugues") {
                        canvas.drawText(
                            "Sua " + duel.phase,
                            (canvas.width * 0.1875).toInt().toFloat(),
                            (canvas.height * 0.2).toInt().toFloat(),
                            p1
                        )

                    }
                }

                // Attack and battle icons come after all card layers and the banner, so they sit
                // on top of the cards in their columns.
                sele4ataque(canvas)
                if (duel.cca1 < 60 && duel.cca2 == 1) {
                    val cs1 = duel.ppla[duel.cca1]

                }
                if (duel.cca1 < 60 && duel.cca2 == 0) {
                    val cs1 = duel.popo[duel.cca1]

                }
                if (duel.cca1 < 60 && duel.cca2 == 3) {
                    val cs1 = duel.pplaf[duel.cca1]

                }
                if (duel.cca1 < 60 && duel.cca2 == 2) {
                    val cs1 = duel.popof[duel.cca1]

                }
                if (duel.cca1 < 60 && duel.cca2 == 1) {
                    val cs1 = duel.ppla[duel.cca1]

                }
                if (duel.cca1 < 60 && duel.cca2 == 0) {
                    val cs1 = duel.popo[duel.cca1]

                }
                if (duel.cca1 < 60 && duel.cca2 == 3) {
                    val cs1 = duel.pplaf[duel.cca1]

                }
                if (duel.cca1 < 60 && duel.cca2 == 2) {
                    val cs1 = duel.popof[duel.cca1]

                }
                // Exit button, 0.09 of the width by 0.16 of the height, at the top edge 0.61 of
                // the way across; it is drawn with p2, whose settings do not depend on the text
                // paint p1.
                bmp = getBmp(
                    R.drawable.salir,
                    (canvas.width * 0.09).toInt(),
                    (canvas.height * 0.16).toInt(),
                    0,
                    "salir"
                )

                canvas.drawBitmap(
                    bmp,
                    (canvas.width * 0.61).toInt().toFloat(),
                    (canvas.height * 0).toFloat(),
                    p2
                )


                p1.textSize = (11 * factorEscalaTexto).toFloat()

                // Life bars come before sele4anim, so an animation frame drawn there lies above
                // the bars wherever the two meet.
                sele4barravida(canvas)

                sele4anim(canvas)
                // Damage popup, shown while mmenn is 13 and publi is below 8. Base sizes per
                // range: 58 for 1.30, 38 for 1.2, 18 for 1.1, and the 28 set first for 1.75 and
                // 1.07, each then multiplied by the text factor.
                if (duel.mmenn == 13 && duel.publi < 8) {

                    tamanoBaseFuente = 28f // Tamaño de fuente de referencia
                    if (multiplicador == 1.3) {
                        tamanoBaseFuente = 58f // Tamaño de fuente de referencia para 1.3
                    }
                    if (multiplicador == 1.1) {
                        tamanoBaseFuente = 18f // Tamaño de fuente de referencia para 1.1
                    }
                    if (multiplicador == 1.2) {
                        tamanoBaseFuente = 38f // Tamaño de fuente de referencia para 1.2
                    }

                    tamanoFuenteAjustado = tamanoBaseFuente * factorEscalaTexto

                    // Configurar el tamaño de la fuente
                    p1.textSize = tamanoFuenteAjustado.toFloat()

                    // Grows the text at most twice, measuring the sample "0 Damage" before each
                    // growth against a box of 0.15 × 0.12 of the canvas and stopping at the first
                    // measurement that does not fit. Growth multiplies: with factor 2.4, 91.2 px
                    // becomes (91.2 + 1) × 2.4 = 221.28 px.
                    for (i in 0 until 2) {
                        p1.getTextBounds("0 Damage", 0, 8, bounds)
                        var textwidth = bounds.width()
                        var textheight = bounds.height()

                        if (bounds.width() <= (canvas.width * 0.15).toInt() && bounds.height() <= (canvas.height * 0.12).toInt()) {
                            p1.textSize = ((p1.textSize + 1) * factorEscalaTexto).toFloat()
                        } else {
                            break
                        }
                    }

                    // A loss is printed as the raw negative number, whose minus sign comes from
                    // its string form, when the paired flag is -1; efca2[11] is paired with lp1c
                    // and efca[11] with lp2c.
                    if (duel.lp1c < 0 && duel.efca2[11] == -1) {
                        p1.color = Color.RED
                        canvas.drawText(
                            "" + duel.lp1c,
                            (canvas.width * 0.3).toInt().toFloat(),
                            (canvas.height * 0.47).toInt().toFloat(),
                            p1
                        )
                    }
                    if (duel.lp2c < 0 && duel.efca[11] == -1) {
                        p1.color = Color.RED
                        canvas.drawText(
                            "" + duel.lp2c,
                            (canvas.width * 0.3).toInt().toFloat(),
                            (canvas.height * 0.47).toInt().toFloat(),
                            p1

                        )
                    }
                    // Gains are printed in green with a leading +. This line sits at 0.45 of the
                    // height while the other popup lines use 0.47, so a gain in lp1c appears
                    // slightly above them.
                    if (duel.lp1c > 0) {
                        p1.color = Color.GREEN
                        canvas.drawText(
                            "+" + duel.lp1c,
                            (canvas.width * 0.3).toInt().toFloat(),
                            (canvas.height * 0.45).toInt().toFloat(),
                            p1
                        )
                    }
                    if (duel.lp2c > 0) {
                        p1.color = Color.GREEN
                        canvas.drawText(
                            "+" + duel.lp2c,
                            (canvas.width * 0.3).toInt().toFloat(),
                            (canvas.height * 0.47).toInt().toFloat(),
                            p1

                        )
                    }
                    // When the paired flag is 1 a loss is replaced by a zero-damage text in green;
                    // Spanish and Portuguese have their own strings and every other smultiidioma
                    // result gets the English one.
                    if (duel.lp1c < 0 && duel.efca2[11] == 1) {
                        p1.color = Color.GREEN
                        if (duel.smultiidioma("Español") == "Español") {
                            canvas.drawText(
                                "0 Daño",
                                (canvas.width * 0.3).toInt().toFloat(),
                                (canvas.height * 0.47).toInt().toFloat(),
                                p1

                            )
                        } else {
                            if (duel.smultiidioma("Español") == "Portugues") {
                                canvas.drawText(
                                    "0 Dano",
                                    (canvas.width * 0.3).toInt().toFloat(),
                                    (canvas.height * 0.47).toInt().toFloat(),
                                    p1

                                )
                            } else {
                                canvas.drawText(
                                    "0 Damage",
                                    (canvas.width * 0.3).toInt().toFloat(),
                                    (canvas.height * 0.47).toInt().toFloat(),
                                    p1

                                )
                            }
                        }
                    }
                    if (duel.lp2c < 0 && duel.efca[11] == 1) {
                        p1.color = Color.GREEN
                        if (duel.smultiidioma("Español") == "Español") {
                            canvas.drawText(
                                "0 Daño",
                                (canvas.width * 0.3).toInt().toFloat(),
                                (canvas.height * 0.47).toInt().toFloat(),
                                p1

                            )
                        } else {
                            if (duel.smultiidioma("Español") == "Portugues") {
                                canvas.drawText(
                                    "0 Dano",
                                    (canvas.width * 0.3).toInt().toFloat(),
                                    (canvas.height * 0.47).toInt().toFloat(),
                                    p1

                                )
                            } else {
                                canvas.drawText(
                                    "0 Damage",
                                    (canvas.width * 0.3).toInt().toFloat(),
                                    (canvas.height * 0.47).toInt().toFloat(),
                                    p1

                                )
                            }
                        }
                    }
                }

                // Overlay for menun 0 with trampa 1. The language image is decoded from resources
                // on every frame without the file cache, then fitted to 0.675 × 0.22 of the canvas
                // and drawn at the top edge with p2.
                if (duel.menun == 0 && duel.trampa == 1) {
                    if (duel.smultiidioma("Español") == "Español") {
                        bmp = BitmapFactory.decodeResource(
                            duel.resources,
                            R.drawable.ti3

                        )
                    } else if (duel.smultiidioma("Español") == "Portugues") {
                        bmp = BitmapFactory.decodeResource(
                            duel.resources,
                            R.drawable.ti3_por

                        )
                    } else {
                        bmp = BitmapFactory.decodeResource(
                            duel.resources,
                            R.drawable.ti3_en

                        )
                    }


                    bmpRotate = duel.fondo.redimensionarImagenMaximo(
                        bmp,
                        (canvas.width * 0.675).toFloat(),
                        (canvas.height * 0.22).toFloat()
                    )
                    canvas.drawBitmap(
                        bmpRotate,
                        (canvas.width * 0.075).toInt().toFloat(),
                        (canvas.height * 0).toFloat(),
                        p2
                    )
                }
                // menun 11 shows the exodia drawable, fitted to 0.5625 of the width by 0.52 of the
                // height and placed at 0.09375 across and 0.27 down; it is also decoded on every
                // frame.
                if (duel.menun == 11) {
                    bmp = BitmapFactory.decodeResource(
                        duel.resources,
                        R.drawable.exodia
                    )
                    bmpRotate = duel.fondo.redimensionarImagenMaximo(
                        bmp,
                        (canvas.width * 0.5625).toFloat(),
                        (canvas.height * 0.52).toFloat()
                    )
                    canvas.drawBitmap(
                        bmpRotate, (canvas.width * 0.09375).toInt().toFloat(), (canvas.height * 0.27).toInt()
                            .toFloat(), p2
                    )
                }
                // Shows the card numeracion returns for camo at a size that grows with publi:
                // below 1 it is 0.075 × 0.22 of the canvas, from 1 to below 3 it is 0.15 × 0.32,
                // from 3 to below 5 it is 0.15 × 0.42, and above 5 it is 0.2375 × 0.52; the last
                // two stages move to 0.3 across and 0.22 down.
                if (duel.mmenn == 12) {
                    if (duel.publi < 1) {
                        bmp = duel.fondo.crear_carta(
                            duel.numeracion(duel.camo),
                            (canvas.width * 0.075).toInt(),
                            (canvas.height * 0.22).toInt(),
                            0
                        )

                        canvas.drawBitmap(
                            bmp, (canvas.width * 0.3375).toInt().toFloat(), (canvas.height * 0.17).toInt()
                                .toFloat(), p2
                        )
                    } else {
                        if (duel.publi < 3) {
                            bmp = duel.fondo.crear_carta(
                                duel.numeracion(duel.camo),
                                (canvas.width * 0.15).toInt(),
                                (canvas.height * 0.32).toInt(),
                                0
                            )

                            canvas.drawBitmap(
                                bmp, (canvas.width * 0.3375).toInt().toFloat(), (canvas.height * 0.17).toInt()
                                    .toFloat(), p2
                            )
                        } else {
                            if (duel.publi < 5) {
                                bmp = duel.fondo.crear_carta(
                                    duel.numeracion(duel.camo),
                                    (canvas.width * 0.15).toInt(),
                                    (canvas.height * 0.42).toInt(),
                                    0
                                )

                                canvas.drawBitmap(
                                    bmp,
                                    (canvas.width * 0.3).toInt().toFloat(),
                                    (canvas.height * 0.22).toInt().toFloat(),
                                    p2
                                )
                            } else {
                                if (duel.publi > 5) {
                                    bmp = duel.fondo.crear_carta(
                                        duel.numeracion(duel.camo),
                                        (canvas.width * 0.2375).toInt(),
                                        (canvas.height * 0.52).toInt(),
                                        0
                                    )

                                    canvas.drawBitmap(
                                        bmp, (canvas.width * 0.3).toInt().toFloat(), (canvas.height * 0.22).toInt()
                                            .toFloat(), p2
                                    )
                                }
                            }
                        }
                    }
                }
                // mmenn 14 draws the card and then the negadax image at the same place and size,
                // so the second image lies over the card.
                if (duel.mmenn == 14) {
                    bmp = duel.fondo.crear_carta(
                        duel.numeracion(
                            duel.camo

                        ), (canvas.width * 0.15).toInt(),

                        (canvas.height * 0.32).toInt(),
                        0
                    )

                    canvas.drawBitmap(
                        bmp, (canvas.width * 0.3).toInt().toFloat(), (canvas.height * 0.37).toInt()
                            .toFloat(), p2
                    )

                    bmp = getBmp(R.drawable.negadax, (canvas.width * 0.15).toInt(), (canvas.height * 0.32).toInt(),0,"negadax")

                    canvas.drawBitmap(
                        bmp,
                        (canvas.width * 0.3).toInt().toFloat(),
                        (canvas.height * 0.37).toInt().toFloat(),
                        p2
                    )
                }
                if (duel.cartel == 1) {
                    p2.color = Color.RED
                    p2.isUnderlineText = true;
                }


                // Whatever the cartel branch above did, p2 leaves this point red and without
                // underline, which is the state the following calls receive.
                p2.color = Color.RED
                p2.isUnderlineText = true;
                p2.isUnderlineText = false;

                // runBlocking waits for its launched child, so the drawing done through
                // Duel_Sele4_HorSelecion1 finishes before this block returns and before
                // drawEffectDialog runs; the drawing thread is blocked for that whole time.
                runBlocking {
                    launch {
                        Duel_Sele4_HorSelecion1(canvas, this@Duel_Sele4_Hor).invoke()
                    }
                }
                // Called last on the board, so anything it paints lies above every earlier layer.
                drawEffectDialog(duel, canvas)
            }
        }

        // Single-card view: background at canvas size, the card numeracion returns for duel.text
        // at 0.30 × 0.52 of the canvas, and a back button. Unlike the board view it has no check
        // for a zero-sized canvas.
        if (duel.subsel == 1) {
            mat.reset()
            bmpRotate = getBmp(
                R.drawable.fondoduel,
                canvas.width * 1,
                canvas.height * 1,
                0,
                "fondoduelHor"
            )
            canvas.drawBitmap(bmpRotate, 0f, 0f, p1)


            // The literal "???" means there is no card to show; in that case only the background
            // and the back button are drawn.
            if (duel.text != "???") {

                bmpRotate = duel.fondo.crear_carta(
                    duel.numeracion(duel.text),
                    (canvas.width * 0.30).toInt(),
                    (canvas.height * 0.52).toInt(),
                    0
                )

                canvas.drawBitmap(
                    bmpRotate, (canvas.width * 0.2375).toInt().toFloat(), (canvas.height * 0.27).toInt()
                        .toFloat(), p1
                )
            }

            p1.color = Color.MAGENTA;
            p1.isUnderlineText = true;
            // The back image is decoded from resources on every frame rather than through getBmp,
            // then fitted to 0.2 × 0.15 of the canvas at 0.05 across and 0.05 down.
            bmp = BitmapFactory.decodeResource(
                duel.resources,
                R.drawable.volver
            )
            bmpRotate = duel.fondo.redimensionarImagenMaximo(
                bmp,
                (canvas.width * 0.2).toFloat(),
                (canvas.height * 0.15).toFloat()
            )
            canvas.drawBitmap(
                bmpRotate,
                (canvas.width * 0.05).toInt().toFloat(),
                (canvas.height * 0.05).toInt().toFloat(),
                p1
            )

        }
        // Pile browser: a title image for the chosen pile, optional select and switch buttons,
        // arrows, the current card and a back button. duel.tili picks the pile and duel.dot the
        // side, 0 going with the tu_ images and list lm, 1 with the _opo images and list lo;
        // duel.l is the index of the card shown.
        if (duel.subsel == 2) {
            val displayMetrics = duel.resources.displayMetrics
            val factorEscala =
                displayMetrics.density.toInt().coerceAtLeast(1) * multiplicador
            bmpRotate = getBmp(
                R.drawable.fondoduel,
                canvas.width * 1,
                canvas.height * 1,
                0,
                "fondoduelHor"
            )
            canvas.drawBitmap(bmpRotate, 0f, 0f, p1)

            p1.textSize = (12 * factorEscala).toFloat()
            p1.isUnderlineText = false
            p1.color = Color.WHITE
            p1.isUnderlineText = true

            // Title table: tili 0, 3 or 8 with dot 0 gives tu_cementerio, tili 0 with dot 1
            // cementerio_opo, tili 7 or 9 the deck images, 4 the cartas_fuera images and 6 the
            // deck_fusion images, each in Spanish, Portuguese or English.
            if ((duel.tili == 0 || duel.tili == 3 || duel.tili == 8) && duel.dot == 0) {
                if (duel.smultiidioma("Español") == "Español") {
                    bmp = BitmapFactory.decodeResource(
                        duel.resources,
                        R.drawable.tu_cementerio_esp
                    )
                } else if (duel.smultiidioma("Español") == "Portugues") {
                    bmp = BitmapFactory.decodeResource(
                        duel.resources,
                        R.drawable.tu_cementerio_por
                    )
                } else {
                    bmp = BitmapFactory.decodeResource(
                        duel.resources,
                        R.drawable.tu_cementerio_eng
                    )
                }
            }
            if (duel.tili == 0 && duel.dot == 1) {
                if (duel.smultiidioma("Español") == "Español") {
                    bmp = BitmapFactory.decodeResource(
                        duel.resources,
                        R.drawable.cementerio_opo_esp
                    )
                } else if (duel.smultiidioma("Español") == "Portugues") {
                    bmp = BitmapFactory.decodeResource(
                        duel.resources,
                        R.drawable.cementerio_opo_por
                    )
                } else {
                    bmp = BitmapFactory.decodeResource(
                        duel.resources,
                        R.drawable.cementerio_opo_eng
                    )
                }
            }
            if ((duel.tili == 7 || duel.tili == 9) && duel.dot == 0) {
                if (duel.smultiidioma("Español") == "Español") {
                    bmp = BitmapFactory.decodeResource(
                        duel.resources,
                        R.drawable.tu_deck_esp
                    )
                } else if (duel.smultiidioma("Español") == "Portugues") {
                    bmp = BitmapFactory.decodeResource(
                        duel.resources,
                        R.drawable.tu_deck_por
                    )
                } else {
                    bmp = BitmapFactory.decodeResource(
                        duel.resources,
                        R.drawable.tu_deck_eng
                    )
                }
            }
            if ((duel.tili == 7 || duel.tili == 9) && duel.dot == 1) {
                if (duel.smultiidioma("Español") == "Español") {
                    bmp = BitmapFactory.decodeResource(
                        duel.resources,
                        R.drawable.deck_opo_esp
                    )
                } else if (duel.smultiidioma("Español") == "Portugues") {
                    bmp = BitmapFactory.decodeResource(
                        duel.resources,
                        R.drawable.deck_opo_por
                    )
                } else {
                    bmp = BitmapFactory.decodeResource(
                        duel.resources,
                        R.drawable.deck_opo_eng
                    )
                }
            }

            if (duel.tili == 4 && duel.dot == 0) {
                if (duel.smultiidioma("Español") == "Español") {

                    bmp = BitmapFactory.decodeResource(
                        duel.resources,
                        R.drawable.tus_cartas_fuera_esp
                    )
                } else if (duel.smultiidioma("Español") == "Portugues") {

                    bmp = BitmapFactory.decodeResource(
                        duel.resources,
                        R.drawable.tus_cartas_fuera_por
                    )
                } else {
                    bmp = BitmapFactory.decodeResource(
                        duel.resources,
                        R.drawable.tus_cartas_fuera_eng
                    )
                }
            }
            if (duel.tili == 4 && duel.dot == 1) {
                if (duel.smultiidioma("Español") == "Español") {

                    bmp = BitmapFactory.decodeResource(
                        duel.resources,
                        R.drawable.cartas_fuera_opo_esp
                    )
                } else if (duel.smultiidioma("Español") == "Portugues") {

                    bmp = BitmapFactory.decodeResource(
                        duel.resources,
                        R.drawable.cartas_fuera_opo_por
                    )
                } else {
                    bmp = BitmapFactory.decodeResource(
                        duel.resources,
                        R.drawable.cartas_fuera_opo_eng
                    )
                }
            }
            if (duel.tili == 6 && duel.dot == 0) {
                if (duel.smultiidioma("Español") == "Español") {
                    bmp = BitmapFactory.decodeResource(
                        duel.resources,
                        R.drawable.tu_deck_fusion_esp
                    )
                } else if (duel.smultiidioma("Español") == "Portugues") {
                    bmp = BitmapFactory.decodeResource(
                        duel.resources,
                        R.drawable.tu_deck_fusion_por
                    )
                } else {
                    bmp = BitmapFactory.decodeResource(
                        duel.resources,
                        R.drawable.tu_deck_fusion_eng
                    )
                }
            }
            if (duel.tili == 6 && duel.dot == 1) {
                if (duel.smultiidioma("Español") == "Español") {
                    bmp = BitmapFactory.decodeResource(
                        duel.resources,
                        R.drawable.deck_fusion_opo_esp
                    )
                } else if (duel.smultiidioma("Español") == "Portugues") {
                    bmp = BitmapFactory.decodeResource(
                        duel.resources,
                        R.drawable.deck_fusion_opo_por
                    )
                } else {
                    bmp = BitmapFactory.decodeResource(
                        duel.resources,
                        R.drawable.deck_fusion_opo_eng
                    )
                }
            }
            // bmp is the shared field, so a tili and dot pair outside the table above, such as
            // tili 3 with dot 1, leaves here whatever image the previous draw step put in it.
            mat.reset()
            bmpRotate = duel.fondo.redimensionarImagenMaximo(
                bmp,
                (canvas.width * 0.36).toInt(),
                (canvas.height * 0.052).toFloat()
            )

            canvas.drawBitmap(
                bmpRotate,
                (canvas.width * 0.225).toFloat(),
                (canvas.height * 0.04).toFloat(),
                p1
            )
            // j counts the non-empty entries of the active list, lm for dot 0 and lo for dot 1.
            // Since && binds before ||, lo[i] is read whenever the lm test fails, so lo must have
            // at least lm.size − 1 entries. The range stops at index size − 2; with lm = [a, b,
            // "", …] and dot 0, j ends at 2.
            var j = 0
            var o = duel.lm.size - 1
            for (i in 0 until o) {
                if (duel.lm[i] != "" && duel.dot == 0 || duel.lo[i] != "" && duel.dot == 1) {
                    j = j + 1
                }
            }
            // Any positive activa shows the selecionar button at the left edge, 0.23 × 0.065 of
            // the canvas, at 0.13 of the height.
            if (duel.activa > 0 ) {

                p1.textSize = (15 * factorEscala).toFloat()
                p1.isUnderlineText = false
                if (duel.smultiidioma("Español") == "Español") {

                    bmp = BitmapFactory.decodeResource(
                        duel.resources,
                        R.drawable.selecionar_esp
                    )
                } else if (duel.smultiidioma("Español") == "Portugues") {

                    bmp = BitmapFactory.decodeResource(
                        duel.resources,
                        R.drawable.selecionar_por
                    )
                } else {
                    bmp = BitmapFactory.decodeResource(
                        duel.resources,
                        R.drawable.selecionar_eng
                    )
                }
                bmpRotate = duel.fondo.redimensionarImagenMaximo(
                    bmp,
                    (canvas.width * 0.23).toInt(),
                    (canvas.height * 0.065).toFloat()
                )
                canvas.drawBitmap(
                    bmpRotate,
                    0f,
                    (canvas.height * 0.13).toFloat(),
                    p1
                )
                p1.color = Color.WHITE
            }
            // The button to switch to the other pile appears only for these four activa values and
            // for tili 0 or 4, the piles that have their own images.
            if ((duel.activa == 0||duel.activa==117||duel.activa==196||duel.activa==498) && (duel.tili == 0 || duel.tili == 4)) {
                p1.isUnderlineText = false

                if (duel.tili == 0) {
                    if (duel.smultiidioma("Español") == "Español") {
                        bmp = BitmapFactory.decodeResource(
                            duel.resources,
                            R.drawable.otro_cementerio_esp
                        )
                    } else if (duel.smultiidioma("Español") == "Portugues") {
                        bmp = BitmapFactory.decodeResource(
                            duel.resources,
                            R.drawable.otro_cementerio_por
                        )
                    } else {
                        bmp = BitmapFactory.decodeResource(
                            duel.resources,
                            R.drawable.otro_cementerio_eng
                        )
                    }
                }
                if (duel.tili == 4) {
                    if (duel.smultiidioma("Español") == "Español") {

                        bmp = BitmapFactory.decodeResource(
                            duel.resources,
                            R.drawable.otras_cartas_esp
                        )
                    } else if (duel.smultiidioma("Español") == "Portugues") {

                        bmp = BitmapFactory.decodeResource(
                            duel.resources,
                            R.drawable.otras_cartas_por
                        )
                    } else {
                        bmp = BitmapFactory.decodeResource(
                            duel.resources,
                            R.drawable.otras_cartas_eng
                        )
                    }
                }
                // The switch button is fitted to the same box as the select button and sits in the
                // same row, starting at 0.3575 of the width.
                bmpRotate = duel.fondo.redimensionarImagenMaximo(
                    bmp,
                    (canvas.width * 0.23).toInt(),
                    (canvas.height * 0.065).toFloat()
                )
                canvas.drawBitmap(
                    bmpRotate,
                    (canvas.width * 0.3575).toInt().toFloat(),
                    (canvas.height * 0.13).toFloat(),
                    p1
                )
                p1.color = Color.WHITE
                if (duel.tili == 0) {
                    if (duel.smultiidioma("Español") == "Español") {

                    }
                }
                if (duel.tili == 4) {
                    if (duel.smultiidioma("Español") == "Español") {

                    }
                }
            }

            // Left arrow whenever the shown index is past the first card; 0.15 × 0.12 of the
            // canvas at 0.0375 across and 0.37 down.
            if (duel.l > 0) {

                bmp = getBmp(R.drawable.flecha, ((canvas.width * 0.15).toInt()), (canvas.height * 0.12).toInt(),0,"flecha")
                canvas.drawBitmap(
                    bmp,
                    (canvas.width * 0.0375).toInt().toFloat(),
                    (canvas.height * 0.37).toInt().toFloat(),
                    p1
                )
            }
            // Right arrow while another counted card follows: with j = 3, l = 1 shows both arrows
            // and l = 2 only the left one. The 180 degree request is a separate cache entry from
            // the left arrow's rotation 0.
            if (duel.l + 1 < j) {

                bmp = getBmp(R.drawable.flecha, ((canvas.width * 0.15).toInt()), (canvas.height * 0.12).toInt(),180,"flecha")
                canvas.drawBitmap(
                    bmp,
                    (canvas.width * 0.5625).toInt().toFloat(),
                    (canvas.height * 0.37).toInt().toFloat(),
                    p1
                )
            }
            // Shows the entry at index l of the active list when it is not empty, at 0.225 × 0.42
            // of the canvas; l must be a valid index of lm and, when the lm test fails, of lo.
            if (duel.lm[duel.l] != "" && duel.dot == 0 || duel.lo[duel.l] != "" && duel.dot == 1) {

                if (duel.dot == 0) {
                    bmpRotate = duel.fondo.crear_carta(
                        duel.numeracion(duel.lm[duel.l]),
                        (canvas.width * 0.225).toInt(),
                        (canvas.height * 0.42).toInt(),
                        0
                    )
                }
                if (duel.dot == 1) {
                    bmpRotate = duel.fondo.crear_carta(
                        duel.numeracion(duel.lo[duel.l]),
                        (canvas.width * 0.225).toInt(),
                        (canvas.height * 0.42).toInt(),
                        0
                    )
                }
                canvas.drawBitmap(
                    bmpRotate,
                    (canvas.width * 0.2625).toInt().toFloat(),
                    (canvas.height * 0.22).toInt().toFloat(),
                    p1
                )
            }
            // The back button appears only when activa is 0; with any other activa none is drawn.
            if (duel.activa == 0) {
                p1.color = Color.MAGENTA
                p1.isUnderlineText = true

                bmp = BitmapFactory.decodeResource(
                    duel.resources,
                    R.drawable.volver
                )
                bmpRotate = duel.fondo.redimensionarImagenMaximo(
                    bmp,
                    (canvas.width * 0.2).toFloat(),
                    (canvas.height * 0.15).toFloat()
                )
                canvas.drawBitmap(
                    bmpRotate,
                    (canvas.width * 0.05).toInt().toFloat(),
                    (canvas.height * 0.05).toInt().toFloat(),
                    p1
                )
            }

        }

    }
    /**
     * Paints the board base: background, zone tiles and side slots, then, when a qualifying field
     * card is found, its enlarged image over the campomon rows; it also stores the chosen field
     * code in duel.campp. Positions come from duel.xp (columns 0 to 8) and duel.yp (rows 0 to 3).
     */
    fun sele4campo(canvas: Canvas) {
        bmpRotate = getBmp(
            R.drawable.fondoduel,
            canvas.width * 1,
            canvas.height * 1,
            0,
            "fondoduelHor"
        )
        canvas.drawBitmap(bmpRotate, 0f, 0f, p1)
        // campomon tile of 0.1125 × 0.12 of the canvas, drawn in columns 2 to 6 of rows 2 and 1;
        // the one bitmap returned here is reused for all ten positions.
        bmpRotate = getBmp(
            R.drawable.campomon,
            (canvas.width * 0.1125).toInt(),
            (canvas.height * 0.12).toInt(),
            0,
            "campomonHor"
        )

        canvas.drawBitmap(bmpRotate, duel.xp[2].toFloat(), duel.yp[2].toFloat(), p1)

        canvas.drawBitmap(bmpRotate, duel.xp[3].toFloat(), duel.yp[2].toFloat(), p1)
        canvas.drawBitmap(bmpRotate, duel.xp[4].toFloat(), duel.yp[2].toFloat(), p1)
        canvas.drawBitmap(bmpRotate, duel.xp[5].toFloat(), duel.yp[2].toFloat(), p1)
        canvas.drawBitmap(bmpRotate, duel.xp[6].toFloat(), duel.yp[2].toFloat(), p1)
        canvas.drawBitmap(bmpRotate, duel.xp[2].toFloat(), duel.yp[1].toFloat(), p1)

        canvas.drawBitmap(bmpRotate, duel.xp[3].toFloat(), duel.yp[1].toFloat(), p1)
        canvas.drawBitmap(bmpRotate, duel.xp[4].toFloat(), duel.yp[1].toFloat(), p1)
        canvas.drawBitmap(bmpRotate, duel.xp[5].toFloat(), duel.yp[1].toFloat(), p1)
        canvas.drawBitmap(bmpRotate, duel.xp[6].toFloat(), duel.yp[1].toFloat(), p1)

        // campomag tiles fill columns 2 to 6 of rows 3 and 0, the two outer rows.
        bmpRotate = getBmp(
            R.drawable.campomag,
            (canvas.width * 0.1125).toInt(),
            (canvas.height * 0.12).toInt(),
            0,
            "campomagHor"
        )


        canvas.drawBitmap(bmpRotate, duel.xp[2].toFloat(), duel.yp[3].toFloat(), p1)
        canvas.drawBitmap(bmpRotate, duel.xp[3].toFloat(), duel.yp[3].toFloat(), p1)
        canvas.drawBitmap(bmpRotate, duel.xp[4].toFloat(), duel.yp[3].toFloat(), p1)
        canvas.drawBitmap(bmpRotate, duel.xp[5].toFloat(), duel.yp[3].toFloat(), p1)
        canvas.drawBitmap(bmpRotate, duel.xp[6].toFloat(), duel.yp[3].toFloat(), p1)
        canvas.drawBitmap(bmpRotate, duel.xp[2].toFloat(), duel.yp[0].toFloat(), p1)
        canvas.drawBitmap(bmpRotate, duel.xp[3].toFloat(), duel.yp[0].toFloat(), p1)
        canvas.drawBitmap(bmpRotate, duel.xp[4].toFloat(), duel.yp[0].toFloat(), p1)
        canvas.drawBitmap(bmpRotate, duel.xp[5].toFloat(), duel.yp[0].toFloat(), p1)
        canvas.drawBitmap(bmpRotate, duel.xp[6].toFloat(), duel.yp[0].toFloat(), p1)


        // The side slots z1 to z5 are laid out point-symmetrically: each image appears at (column,
        // row) and at (8 − column, 3 − row), e.g. z1 at (1, 0) and (7, 3), z3 at (0, 1) and (8,
        // 2). Later steps draw deck backs and graveyard and banished tops onto these same places,
        // covering the slot images.
        bmp = getBmp(
            R.drawable.z1,
            (canvas.width * 0.045).toInt(),
            (canvas.height * 0.12).toInt(),
            0,
            "z1Hor"
        )

        canvas.drawBitmap(bmp, duel.xp[1].toFloat(), duel.yp[0].toFloat(), p1)
        canvas.drawBitmap(bmp, duel.xp[7].toFloat(), duel.yp[3].toFloat(), p1)

        bmp = getBmp(
            R.drawable.z2,
            (canvas.width * 0.045).toInt(),
            (canvas.height * 0.12).toInt(),
            0,
            "z2Hor"
        )
        canvas.drawBitmap(bmp, duel.xp[1].toFloat(), duel.yp[1].toFloat(), p1)
        canvas.drawBitmap(bmp, duel.xp[7].toFloat(), duel.yp[2].toFloat(), p1)

        bmp = getBmp(
            R.drawable.z3,
            (canvas.width * 0.045).toInt(),
            (canvas.height * 0.12).toInt(),
            0,
            "z3Hor"
        )

        canvas.drawBitmap(bmp, duel.xp[0].toFloat(), duel.yp[1].toFloat(), p1)
        canvas.drawBitmap(bmp, duel.xp[8].toFloat(), duel.yp[2].toFloat(), p1)

        bmp = getBmp(
            R.drawable.z4,
            (canvas.width * 0.045).toInt(),
            (canvas.height * 0.12).toInt(),
            0,
            "z4Hor"
        )
        canvas.drawBitmap(bmp, duel.xp[7].toFloat(), duel.yp[1].toFloat(), p1)
        canvas.drawBitmap(bmp, duel.xp[1].toFloat(), duel.yp[2].toFloat(), p1)


        bmp = getBmp(
            R.drawable.z5,
            (canvas.width * 0.045).toInt(),
            (canvas.height * 0.12).toInt(),
            0,
            "z5Hor"
        )

        canvas.drawBitmap(bmp, duel.xp[7].toFloat(), duel.yp[0].toFloat(), p1)
        canvas.drawBitmap(bmp, duel.xp[1].toFloat(), duel.yp[3].toFloat(), p1)
        // campp picks the field image: 0 means none, and 5 to 11 and 51 to 57 each map to one
        // drawable in the when below. A card qualifies when its ppla or popo is 4, its fpla or
        // fopo is 0, and its name equals one of tonombres[45..50], [384] or [400..406].
        var campp = 0
        val a = duel.ppla.size - 1
        // The loop runs over the indices of ppla but reads players, and stops at the first empty
        // name; a later match in the list overwrites an earlier one.
        for (i in 0..a) {
            if (duel.players[i] != "" && duel.ppla[i] == 4 && duel.fpla[i] == 0) {
                if (duel.players[i] == duel.tonombres[45]) {
                    campp = 5

                } else if (duel.players[i] == duel.tonombres[46]) {
                    campp = 6

                } else if (duel.players[i] == duel.tonombres[47]) {
                    campp = 7

                } else if (duel.players[i] == duel.tonombres[48]) {
                    campp = 8

                } else if (duel.players[i] == duel.tonombres[49]) {
                    campp = 9

                } else if (duel.players[i] == duel.tonombres[50]) {
                    campp = 10

                } else if (duel.players[i] == duel.tonombres[384]) {
                    campp = 11

                } else if (duel.players[i] == duel.tonombres[400]) {
                    campp = 51

                } else if (duel.players[i] == duel.tonombres[401]) {
                    campp = 52

                } else if (duel.players[i] == duel.tonombres[402]) {
                    campp = 53

                } else if (duel.players[i] == duel.tonombres[403]) {
                    campp = 54

                } else if (duel.players[i] == duel.tonombres[404]) {
                    campp = 55

                } else if (duel.players[i] == duel.tonombres[405]) {
                    campp = 56

                } else if (duel.players[i] == duel.tonombres[406]) {
                    campp = 57

                }

            } else {
                if (duel.players[i] == "") {
                    break
                }

            }
        }

        // abuelos is scanned second, so a match there replaces one found in players; when it has
        // none, campp keeps the result from players.
        for (i in 0..a) {
            if (duel.abuelos[i] != "" && duel.popo[i] == 4 && duel.fopo[i] == 0) {
                if (duel.abuelos[i] == duel.tonombres[45]) {
                    campp = 5

                } else if (duel.abuelos[i] == duel.tonombres[46]) {
                    campp = 6

                } else if (duel.abuelos[i] == duel.tonombres[47]) {
                    campp = 7

                } else if (duel.abuelos[i] == duel.tonombres[48]) {
                    campp = 8

                } else if (duel.abuelos[i] == duel.tonombres[49]) {
                    campp = 9

                } else if (duel.abuelos[i] == duel.tonombres[50]) {
                    campp = 10

                } else if (duel.abuelos[i] == duel.tonombres[384]) {
                    campp = 11

                } else if (duel.abuelos[i] == duel.tonombres[400]) {
                    campp = 51

                } else if (duel.abuelos[i] == duel.tonombres[401]) {
                    campp = 52

                } else if (duel.abuelos[i] == duel.tonombres[402]) {
                    campp = 53

                } else if (duel.abuelos[i] == duel.tonombres[403]) {
                    campp = 54

                } else if (duel.abuelos[i] == duel.tonombres[404]) {
                    campp = 55

                } else if (duel.abuelos[i] == duel.tonombres[405]) {
                    campp = 56

                } else if (duel.abuelos[i] == duel.tonombres[406]) {
                    campp = 57

                }

            } else {
                if (duel.abuelos[i] == "") {
                    break
                }

            }
        }
        // Written to duel on every frame, including 0 when no card qualifies.
        duel.campp = campp

        // Every value campp can hold above 4 has its own branch, so bmp is always freshly decoded
        // before the overlay below; 0 falls through to the empty else.
        when (campp) {
            5 -> {
                bmp = BitmapFactory.decodeResource(
                    duel.resources,
                    R.drawable.bosque
                )
            }
            6 -> {
                bmp = BitmapFactory.decodeResource(
                    duel.resources,
                    R.drawable.yermo

                )
            }
            7 -> {
                bmp = BitmapFactory.decodeResource(
                    duel.resources,
                    R.drawable.mountain

                )
            }
            8 -> {
                bmp = BitmapFactory.decodeResource(
                    duel.resources,
                    R.drawable.pradera

                )
            }
            9 -> {
                bmp = BitmapFactory.decodeResource(
                    duel.resources,
                    R.drawable.umi

                )
            }

            10 -> {
                bmp = BitmapFactory.decodeResource(
                    duel.resources,
                    R.drawable.yami

                )
            }
            11 -> {
                bmp = BitmapFactory.decodeResource(
                    duel.resources,
                    R.drawable.gate

                )
            }
            51 -> {
                bmp = BitmapFactory.decodeResource(
                    duel.resources,
                    R.drawable.gaia

                )
            }
            52 -> {
                bmp = BitmapFactory.decodeResource(
                    duel.resources,
                    R.drawable.air

                )
            }
            53 -> {
                bmp = BitmapFactory.decodeResource(
                    duel.resources,
                    R.drawable.molten

                )
            }
            54 -> {
                bmp = BitmapFactory.decodeResource(
                    duel.resources,
                    R.drawable.umiruka

                )
            }
            55 -> {
                bmp = BitmapFactory.decodeResource(
                    duel.resources,
                    R.drawable.luminous

                )
            }
            56 -> {
                bmp = BitmapFactory.decodeResource(
                    duel.resources,
                    R.drawable.plasma

                )
            }
            57 -> {
                bmp = BitmapFactory.decodeResource(
                    duel.resources,
                    R.drawable.ocean

                )
            }
            else -> {
                //nada

            }
        }
        // The field image goes through procesar_imagen_relieve with 1.3, 1.3 and 1.0, then is
        // fitted to five tile widths by two tile heights (5 × 0.1125 = 0.5625, 2 × 0.12 = 0.24)
        // from the corner of column 2, row 1.
        if (campp > 4) {
            var fcarta = 1.3f


            bmpRotate = duel.fondo.redimensionarImagenMaximo(
                duel.fondo.procesar_imagen_relieve(bmp, fcarta,fcarta,1.0f),
                (canvas.width * 0.5625).toFloat(),
                (canvas.height * 0.24).toFloat()
            )
            canvas.drawBitmap(bmpRotate, duel.xp[2].toFloat(), duel.yp[1].toFloat(), p1)
        }

        // Leaves p1 white before sele4cartasmio sets its own stroke.
        p1.color = Color.WHITE
    }
    /**
     * Draws each card of players and mideckfs whose ppla or pplaf is 1 to 4 or 6, choosing a face
     * image or the atras back and an upright or quarter-turned image from its t and f values, and
     * outlines the cards named by sacc0 and sacc1. Each card goes to its own coordinates from
     * xpla/ypla or xplaf/yplaf.
     */
    fun sele4cartasmio(canvas: Canvas) {
        // Stroke style with width 5 is what the #88AA00 outline rectangles use; bitmaps drawn with
        // this paint are not outlined by it.
        p1.style = Paint.Style.STROKE
        p1.strokeWidth = 5f

        mat.reset()
        var o = duel.players.size
        for (i in 0 until o) {
            // Entries with other ppla values are skipped but do not end the loop; only an empty
            // name does, so names must be packed at the front of players.
            if (duel.players[i] != "" && (duel.ppla[i] > 0 && duel.ppla[i] < 5 || duel.ppla[i] == 6)) {
                // ppla 4 cards use the narrow 0.045 width, the same as the side slots, and never
                // get an outline.
                if (duel.ppla[i] == 4) {
                    if (duel.tpla[i] == 0 && duel.fpla[i] == 0) {
                        bmpRotate = duel.fondo.crear_carta(
                            duel.numeracion(duel.players[i]),
                            (canvas.width * 0.045).toInt(),
                            (canvas.height * 0.12).toInt(),
                            0
                        )

                        canvas.drawBitmap(bmpRotate, duel.xpla[i].toFloat(), duel.ypla[i].toFloat(), p1)

                    } else {
                        // fpla 7 with tpla 0 draws the upright atras back at the same narrow size
                        // in place of the face image.
                        if (duel.tpla[i] == 0 && duel.fpla[i] == 7) {
                            bmpRotate = getBmp(
                                R.drawable.atras,
                                (canvas.width * 0.045).toInt(),
                                (canvas.height * 0.12).toInt(),
                                0,
                                "atras"
                            )
                            canvas.drawBitmap(
                                bmpRotate,
                                duel.xpla[i].toFloat(),
                                duel.ypla[i].toFloat(),
                                p1
                            )
                        }
                    }
                } else {
                    // ppla 1 gives a 0.075-wide card without outline; ppla 2, 3 and 6 give the
                    // full 0.1125 width and can be outlined.
                    if (duel.tpla[i] == 0 && duel.fpla[i] == 0) {
                        if (duel.ppla[i] == 1) {
                            bmpRotate = duel.fondo.crear_carta(
                                duel.numeracion(duel.players[i]),
                                (canvas.width * 0.075).toInt(),
                                (canvas.height * 0.12).toInt(),
                                0
                            )

                            canvas.drawBitmap(
                                bmpRotate,
                                duel.xpla[i].toFloat(),
                                duel.ypla[i].toFloat(),
                                p1
                            )
                        } else {
                            bmpRotate = duel.fondo.crear_carta(
                                duel.numeracion(duel.players[i]),
                                (canvas.width * 0.1125).toInt(),
                                (canvas.height * 0.12).toInt(),
                                0
                            )

                            canvas.drawBitmap(
                                bmpRotate,
                                duel.xpla[i].toFloat(),
                                duel.ypla[i].toFloat(),
                                p1
                            )
                            // sacc0 holds up to two selected indices and sacc1 the list each
                            // belongs to: 1 for players, 3 for mideckfs, 0 for abuelos and 2 for
                            // abudeckfs. Example: sacc0[0] = 4 with sacc1[0] = 1 outlines
                            // players[4] across its full 0.1125 × 0.12 slot.
                            if (duel.sacc0[0] == i && duel.sacc1[0] == 1) {
                                p1.color = Color.parseColor("#88AA00");
                                canvas.drawRect(
                                    duel.xpla[i].toFloat(),
                                    duel.ypla[i].toFloat(),
                                    duel.xpla[i].toFloat() + (canvas.width * 0.1125).toInt(),
                                    duel.ypla[i].toFloat() + (canvas.height * 0.12).toInt(),
                                    p1
                                )
                            }
                            if (duel.sacc0[1] == i && duel.sacc1[1] == 1) {
                                p1.color = Color.parseColor("#88AA00");
                                canvas.drawRect(
                                    duel.xpla[i].toFloat(),
                                    duel.ypla[i].toFloat(),
                                    duel.xpla[i].toFloat() + (canvas.width * 0.1125).toInt(),
                                    duel.ypla[i].toFloat() + (canvas.height * 0.12).toInt(),
                                    p1
                                )
                            }
                        }
                    } else {
                        // Full-width upright back for fpla 7; this branch draws no outline even
                        // when the card is selected.
                        if (duel.tpla[i] == 0 && duel.fpla[i] == 7) {
                            bmpRotate = getBmp(
                                R.drawable.atras,
                                (canvas.width * 0.1125).toInt(),
                                (canvas.height * 0.12).toInt(),
                                0,
                                "atras"
                            )
                            canvas.drawBitmap(
                                bmpRotate,
                                duel.xpla[i].toFloat(),
                                duel.ypla[i].toFloat(),
                                p1
                            )
                        } else {

                            // tpla 7 with fpla 0 is the quarter-turned face image: the box is
                            // given as 0.12 of the height by 0.1125 of the width with rotation 90,
                            // while the outline still uses the upright slot size.
                            if (duel.tpla[i] == 7 && duel.fpla[i] == 0) {
                                bmpRotate = duel.fondo.crear_carta(
                                    duel.numeracion(duel.players[i]),
                                    (canvas.height * 0.12).toInt(),
                                    (canvas.width * 0.1125).toInt(),
                                    90
                                )
                                canvas.drawBitmap(
                                    bmpRotate,
                                    duel.xpla[i].toFloat(),
                                    duel.ypla[i].toFloat(),
                                    p1
                                )
                                if (duel.sacc0[0] == i && duel.sacc1[0] == 1) {
                                    p1.color = Color.parseColor("#88AA00");
                                    canvas.drawRect(
                                        duel.xpla[i].toFloat(),
                                        duel.ypla[i].toFloat(),
                                        duel.xpla[i].toFloat() + (canvas.width * 0.1125).toInt(),
                                        duel.ypla[i].toFloat() + (canvas.height * 0.12).toInt(),
                                        p1
                                    )
                                }
                                if (duel.sacc0[1] == i && duel.sacc1[1] == 1) {
                                    p1.color = Color.parseColor("#88AA00");
                                    canvas.drawRect(
                                        duel.xpla[i].toFloat(),
                                        duel.ypla[i].toFloat(),
                                        duel.xpla[i].toFloat() + (canvas.width * 0.1125).toInt(),
                                        duel.ypla[i].toFloat() + (canvas.height * 0.12).toInt(),
                                        p1
                                    )
                                }
                            } else {
                                if (duel.tpla[i] == 7 && duel.fpla[i] == 7) {
                                    // Quarter-turned back: getBmp fits the exchanged box and then
                                    // turns it, so the result matches the slot's orientation; it
                                    // is cached under rotation 90, apart from the upright back.
                                    bmpRotate = getBmp(
                                        R.drawable.atras,
                                        (canvas.height * 0.12).toInt(),
                                        (canvas.width * 0.1125).toInt(),
                                        90,
                                        "atras"
                                    )

                                    canvas.drawBitmap(
                                        bmpRotate,
                                        duel.xpla[i].toFloat(),
                                        duel.ypla[i].toFloat(),
                                        p1
                                    )
                                    if (duel.sacc0[0] == i && duel.sacc1[0] == 1) {
                                        p1.color = Color.parseColor("#88AA00");
                                        canvas.drawRect(
                                            duel.xpla[i].toFloat(),
                                            duel.ypla[i].toFloat(),
                                            duel.xpla[i].toFloat() + (canvas.width * 0.1125).toInt(),
                                            duel.ypla[i].toFloat() + (canvas.height * 0.12).toInt(),
                                            p1
                                        )
                                    }
                                    if (duel.sacc0[1] == i && duel.sacc1[1] == 1) {
                                        p1.color = Color.parseColor("#88AA00");
                                        canvas.drawRect(
                                            duel.xpla[i].toFloat(),
                                            duel.ypla[i].toFloat(),
                                            duel.xpla[i].toFloat() + (canvas.width * 0.1125).toInt(),
                                            duel.ypla[i].toFloat() + (canvas.height * 0.12).toInt(),
                                            p1
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // The first empty name ends the scan.
                if (duel.players[i] == "") {
                    break
                }
            }
        }
        // Second list: mideckfs follows the same rules with the pplaf, tplaf and fplaf values and
        // xplaf/yplaf positions; every card here uses the 0.1125 width and outline code 3.
        o = duel.mideckfs.size

        for (i in 0 until o) {
            if (duel.mideckfs[i] != "" && (duel.pplaf[i] > 0 && duel.pplaf[i] < 5 || duel.pplaf[i] == 6)) {
                // tplaf 0 with fplaf 0: upright face at 0.1125 × 0.12, outlined when sacc names it
                // with code 3.
                if (duel.tplaf[i] == 0 && duel.fplaf[i] == 0) {
                    bmpRotate = duel.fondo.crear_carta(
                        duel.numeracion(duel.mideckfs[i]),
                        (canvas.width * 0.1125).toInt(),
                        (canvas.height * 0.12).toInt(),
                        0
                    )

                    canvas.drawBitmap(bmpRotate, duel.xplaf[i].toFloat(), duel.yplaf[i].toFloat(), p1)
                    if (duel.sacc0[0] == i && duel.sacc1[0] == 3) {
                        p1.color = Color.parseColor("#88AA00");
                        canvas.drawRect(
                            duel.xplaf[i].toFloat(),
                            duel.yplaf[i].toFloat(),
                            duel.xplaf[i].toFloat() + (canvas.width * 0.1125).toInt(),
                            duel.yplaf[i].toFloat() + (canvas.height * 0.12).toInt(),
                            p1
                        )
                    }
                    if (duel.sacc0[1] == i && duel.sacc1[1] == 3) {
                        p1.color = Color.parseColor("#88AA00");
                        canvas.drawRect(
                            duel.xplaf[i].toFloat(),
                            duel.yplaf[i].toFloat(),
                            duel.xplaf[i].toFloat() + (canvas.width * 0.1125).toInt(),
                            duel.yplaf[i].toFloat() + (canvas.height * 0.12).toInt(),
                            p1
                        )

                    }
                } else {
                    if (duel.tplaf[i] == 0 && duel.fplaf[i] == 7) {
                        bmpRotate = getBmp(
                            R.drawable.atras,
                            (canvas.width * 0.1125).toInt(),
                            (canvas.height * 0.12).toInt(),
                            0,
                            "atras"
                        )

                        canvas.drawBitmap(bmpRotate, duel.xplaf[i].toFloat(), duel.yplaf[i].toFloat(), p1)
                    } else {

                        if (duel.tplaf[i] == 7 && duel.fplaf[i] == 0) {
                            bmpRotate = duel.fondo.crear_carta(
                                duel.numeracion(duel.mideckfs[i]),
                                (canvas.height * 0.12).toInt(),
                                (canvas.width * 0.1125).toInt(),
                                90
                            )

                            canvas.drawBitmap(
                                bmpRotate,
                                duel.xplaf[i].toFloat(),
                                duel.yplaf[i].toFloat(),
                                p1
                            )
                            if (duel.sacc0[0] == i && duel.sacc1[0] == 3) {
                                p1.color = Color.parseColor("#88AA00");
                                canvas.drawRect(
                                    duel.xplaf[i].toFloat(),
                                    duel.yplaf[i].toFloat(),
                                    duel.xplaf[i].toFloat() + (canvas.width * 0.1125).toInt(),
                                    duel.yplaf[i].toFloat() + (canvas.height * 0.12).toInt(),
                                    p1
                                )

                            }
                            if (duel.sacc0[1] == i && duel.sacc1[1] == 3) {
                                p1.color = Color.parseColor("#88AA00");
                                canvas.drawRect(
                                    duel.xplaf[i].toFloat(),
                                    duel.yplaf[i].toFloat(),
                                    duel.xplaf[i].toFloat() + (canvas.width * 0.1125).toInt(),
                                    duel.yplaf[i].toFloat() + (canvas.height * 0.12).toInt(),
                                    p1
                                )

                            }
                        } else {
                            if (duel.tplaf[i] == 7 && duel.fplaf[i] == 7) {
                                bmpRotate = getBmp(
                                    R.drawable.atras,
                                    (canvas.height * 0.12).toInt(),
                                    (canvas.width * 0.1125).toInt(),
                                    90,
                                    "atras"
                                )

                                canvas.drawBitmap(
                                    bmpRotate,
                                    duel.xplaf[i].toFloat(),
                                    duel.yplaf[i].toFloat(),
                                    p1
                                )
                                if (duel.sacc0[0] == i && duel.sacc1[0] == 3) {
                                    p1.color = Color.parseColor("#88AA00");
                                    canvas.drawRect(
                                        duel.xplaf[i].toFloat(),
                                        duel.yplaf[i].toFloat(),
                                        duel.xplaf[i].toFloat() + (canvas.width * 0.1125).toInt(),
                                        duel.yplaf[i].toFloat() + (canvas.height * 0.12).toInt(),
                                        p1
                                    )

                                }
                                if (duel.sacc0[1] == i && duel.sacc1[1] == 3) {
                                    p1.color = Color.parseColor("#88AA00");
                                    canvas.drawRect(
                                        duel.xplaf[i].toFloat(),
                                        duel.yplaf[i].toFloat(),
                                        duel.xplaf[i].toFloat() + (canvas.width * 0.1125).toInt(),
                                        duel.yplaf[i].toFloat() + (canvas.height * 0.12).toInt(),
                                        p1
                                    )

                                }
                            }
                        }
                    }
                }
            } else {
                if (duel.mideckfs[i] == "") {
                    break
                }
            }
        }
    }
    /**
     * Mirror of sele4cartasmio for abuelos and abudeckfs, with outline codes 0 and 2. Each image
     * here is built without the file cache inside a try block: a failure prints a message with the
     * step number and index, and only that card's image is left out.
     */
    fun sele4cartasopo(canvas: Canvas) {
//Cartas Oponente
        p1.style = Paint.Style.STROKE
        p1.strokeWidth = 5f
        var o = duel.abuelos.size
        for (i in 0 until o) {
            // popo values 1 to 4 or 6 qualify, the same set used for ppla.
            if (duel.abuelos[i] != "" && (duel.popo[i] > 0 && duel.popo[i] < 5 || duel.popo[i] == 6)) {
                if (duel.popo[i] == 4) {
                    if (duel.topo[i] == 0 && duel.fopo[i] == 0) {
                        // Local nullable bmp that shadows the field; it stays null when creation
                        // throws, and the null check keeps it out of drawBitmap.
                        var bmp: Bitmap? = null
                        try {
                            bmp = duel.fondo.crear_cartasincache(
                                duel.numeracion(duel.abuelos[i]),
                                (canvas.width * 0.045).toInt(),
                                (canvas.height * 0.12).toInt(),
                                0
                            )
                        } catch (e: Exception) {
                            println("Error " + "sele4cartasopo 1 i:" + i + " : " + e)
                        }
                        if (bmp != null) {
                            canvas.drawBitmap(bmp, duel.xabu[i].toFloat(), duel.yabu[i].toFloat(), p1)
                        }
                    } else {
                        if (duel.topo[i] == 0 && duel.fopo[i] == 7) {
                            var bmp: Bitmap? = null
                            try {
                                bmp = getbmpsincache(
                                    R.drawable.atras,
                                    (canvas.width * 0.045).toInt(),
                                    (canvas.height * 0.12).toInt(),
                                    0,
                                    "atras"
                                )
                            } catch (e: Exception) {
                                println("Error " + "sele4cartasopo 2 i:" + i + " : " + e)
                            }
                            if (bmp != null) {
                                canvas.drawBitmap(
                                    bmp,
                                    duel.xabu[i].toFloat(),
                                    duel.yabu[i].toFloat(),
                                    p1
                                )
                            }
                        }
                    }
                } else {
                    if (duel.topo[i] == 0 && duel.fopo[i] == 0) {
                        var bmp: Bitmap? = null
                        try {
                            bmp = duel.fondo.crear_cartasincache(
                                duel.numeracion(duel.abuelos[i]),
                                (canvas.width * 0.1125).toInt(),
                                (canvas.height * 0.12).toInt(),
                                0
                            )
                        } catch (e: Exception) {
                            println("Error " + "sele4cartasopo 3 i:" + i + " : " + e)
                        }
                        if (bmp != null) {
                            canvas.drawBitmap(bmp, duel.xabu[i].toFloat(), duel.yabu[i].toFloat(), p1)
                        }
                        // The outline is drawn outside the null check, so a selected card still
                        // gets its frame when its image failed.
                        if (duel.sacc0[0] == i && duel.sacc1[0] == 0) {
                            p1.color = Color.parseColor("#88AA00");
                            canvas.drawRect(
                                duel.xabu[i].toFloat(),
                                duel.yabu[i].toFloat(),
                                duel.xabu[i].toFloat() + (canvas.width * 0.1125).toInt(),
                                duel.yabu[i].toFloat() + (canvas.height * 0.12).toInt(),
                                p1
                            )
                        }
                        if (duel.sacc0[1] == i && duel.sacc1[1] == 0) {
                            p1.color = Color.parseColor("#88AA00");
                            canvas.drawRect(
                                duel.xabu[i].toFloat(),
                                duel.yabu[i].toFloat(),
                                duel.xabu[i].toFloat() + (canvas.width * 0.1125).toInt(),
                                duel.yabu[i].toFloat() + (canvas.height * 0.12).toInt(),
                                p1
                            )
                        }
                    } else {
                        if (duel.topo[i] == 0 && duel.fopo[i] == 7) {
                            var bmp: Bitmap? = null
                            try {
                                bmp = getbmpsincache(
                                    R.drawable.atras,
                                    (canvas.width * 0.1125).toInt(), (canvas.height * 0.12).toInt(),
                                    0,
                                    "atras"
                                )
                            } catch (e: Exception) {
                                println("Error " + "sele4cartasopo 4 i:" + i + " : " + e)
                            }
                            if (bmp != null) {
                                canvas.drawBitmap(
                                    bmp,
                                    duel.xabu[i].toFloat(),
                                    duel.yabu[i].toFloat(),
                                    p1
                                )
                            }

                        } else {
                            if (duel.topo[i] == 7 && duel.fopo[i] == 0) {
                                var bmp: Bitmap? = null
                                try {
                                    bmp = duel.fondo.crear_cartasincache(
                                        duel.numeracion(duel.abuelos[i]),
                                        (canvas.height * 0.12).toInt(),
                                        (canvas.width * 0.1125).toInt(),
                                        90
                                    )
                                } catch (e: Exception) {
                                    println("Error " + "sele4cartasopo 5 i:" + i + " : " + e)
                                }
                                if (bmp != null) {
                                    canvas.drawBitmap(
                                        bmp,
                                        duel.xabu[i].toFloat(),
                                        duel.yabu[i].toFloat(),
                                        p1
                                    )
                                }
                                if (duel.sacc0[0] == i && duel.sacc1[0] == 0) {
                                    p1.color = Color.parseColor("#88AA00");
                                    canvas.drawRect(
                                        duel.xabu[i].toFloat(),
                                        duel.yabu[i].toFloat(),
                                        duel.xabu[i].toFloat() + (canvas.width * 0.1125).toInt(),
                                        duel.yabu[i].toFloat() + (canvas.height * 0.12).toInt(),
                                        p1
                                    )
                                }
                                if (duel.sacc0[1] == i && duel.sacc1[1] == 0) {
                                    p1.color = Color.parseColor("#88AA00");
                                    canvas.drawRect(
                                        duel.xabu[i].toFloat(),
                                        duel.yabu[i].toFloat(),
                                        duel.xabu[i].toFloat() + (canvas.width * 0.1125).toInt(),
                                        duel.yabu[i].toFloat() + (canvas.height * 0.12).toInt(),
                                        p1
                                    )
                                }
                            } else {
                                if (duel.topo[i] == 7 && duel.fopo[i] == 7) {
                                    var bmp: Bitmap? = null
                                    try {
                                        bmp = getbmpsincache(
                                            R.drawable.atras,
                                            (canvas.height * 0.12).toInt(),
                                            (canvas.width * 0.1125).toInt(),
                                            90,
                                            "atras"
                                        )
                                    } catch (e: Exception) {
                                        println("Error " + "sele4cartasopo 6 i:" + i + " : " + e)
                                    }
                                    if (bmp != null) {
                                        canvas.drawBitmap(
                                            bmp,
                                            duel.xabu[i].toFloat(),
                                            duel.yabu[i].toFloat(),
                                            p1
                                        )
                                    }
                                    if (duel.sacc0[0] == i && duel.sacc1[0] == 0) {
                                        p1.color = Color.parseColor("#88AA00");
                                        canvas.drawRect(
                                            duel.xabu[i].toFloat(),
                                            duel.yabu[i].toFloat(),
                                            duel.xabu[i].toFloat() + (canvas.width * 0.1125).toInt(),
                                            duel.yabu[i].toFloat() + (canvas.height * 0.12).toInt(),
                                            p1
                                        )
                                    }
                                    if (duel.sacc0[1] == i && duel.sacc1[1] == 0) {
                                        p1.color = Color.parseColor("#88AA00");
                                        canvas.drawRect(
                                            duel.xabu[i].toFloat(),
                                            duel.yabu[i].toFloat(),
                                            duel.xabu[i].toFloat() + (canvas.width * 0.1125).toInt(),
                                            duel.yabu[i].toFloat() + (canvas.height * 0.12).toInt(),
                                            p1
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                if (duel.abuelos[i] == "") {
                    break
                }
            }
        }
        // abudeckfs pass: the same size for every card, outline code 2, positions from
        // xabuf/yabuf.
        o = duel.abudeckfs.size

        for (i in 0 until o) {
            if (duel.abudeckfs[i] != "" && (duel.popof[i] > 0 && duel.popof[i] < 5 || duel.popof[i] == 6)) {
                if (duel.topof[i] == 0 && duel.fopof[i] == 0) {
                    var bmp: Bitmap? = null
                    try {
                        bmp = duel.fondo.crear_cartasincache(
                            duel.numeracion(duel.abudeckfs[i]),
                            (canvas.width * 0.1125).toInt(),
                            (canvas.height * 0.12).toInt(),
                            0
                        )
                    } catch (e: Exception) {
                        println("Error " + "sele4cartasopo 7 i:" + i + " : " + e)
                    }
                    if (bmp != null) {
                        canvas.drawBitmap(bmp, duel.xabuf[i].toFloat(), duel.yabuf[i].toFloat(), p1)
                    }
                    if (duel.sacc0[0] == i && duel.sacc1[0] == 2) {
                        p1.color = Color.parseColor("#88AA00");
                        canvas.drawRect(
                            duel.xabuf[i].toFloat(),
                            duel.yabuf[i].toFloat(),
                            duel.xabuf[i].toFloat() + (canvas.width * 0.1125).toInt(),
                            duel.yabuf[i].toFloat() + (canvas.height * 0.12).toInt(),
                            p1
                        )
                    }
                    if (duel.sacc0[1] == i && duel.sacc1[1] == 2) {
                        p1.color = Color.parseColor("#88AA00");
                        canvas.drawRect(
                            duel.xabuf[i].toFloat(),
                            duel.yabuf[i].toFloat(),
                            duel.xabuf[i].toFloat() + (canvas.width * 0.1125).toInt(),
                            duel.yabuf[i].toFloat() + (canvas.height * 0.12).toInt(),
                            p1
                        )
                    }
                } else {
                    if (duel.topof[i] == 0 && duel.fopof[i] == 7) {
                        var bmp: Bitmap? = null
                        try {
                            bmp = getbmpsincache(
                                R.drawable.atras,
                                (canvas.width * 0.1125).toInt(), (canvas.height * 0.12).toInt(),
                                0,
                                "atras"
                            )
                        } catch (e: Exception) {
                            println("Error " + "sele4cartasopo 8 i:" + i + " : " + e)
                        }
                        if (bmp != null) {
                            canvas.drawBitmap(bmp, duel.xabuf[i].toFloat(), duel.yabuf[i].toFloat(), p1)
                        }
                    } else {
                        if (duel.topof[i] == 7 && duel.fopof[i] == 0) {
                            var bmp: Bitmap? = null
                            try {
                                bmp = duel.fondo.crear_cartasincache(
                                    duel.numeracion(duel.abudeckfs[i]),
                                    (canvas.height * 0.12).toInt(),
                                    (canvas.width * 0.1125).toInt(),
                                    90
                                )
                            } catch (e: Exception) {
                                println("Error " + "sele4cartasopo 9 i:" + i + " : " + e)
                            }
                            if (bmp != null) {
                                canvas.drawBitmap(
                                    bmp,
                                    duel.xabuf[i].toFloat(),
                                    duel.yabuf[i].toFloat(),
                                    p1
                                )
                            }
                            if (duel.sacc0[0] == i && duel.sacc1[0] == 2) {
                                p1.color = Color.parseColor("#88AA00");
                                canvas.drawRect(
                                    duel.xabuf[i].toFloat(),
                                    duel.yabuf[i].toFloat(),
                                    duel.xabuf[i].toFloat() + (canvas.width * 0.1125).toInt(),
                                    duel.yabuf[i].toFloat() + (canvas.height * 0.12).toInt(),
                                    p1
                                )
                            }
                            if (duel.sacc0[1] == i && duel.sacc1[1] == 2) {
                                p1.color = Color.parseColor("#88AA00");
                                canvas.drawRect(
                                    duel.xabuf[i].toFloat(),
                                    duel.yabuf[i].toFloat(),
                                    duel.xabuf[i].toFloat() + (canvas.width * 0.1125).toInt(),
                                    duel.yabuf[i].toFloat() + (canvas.height * 0.12).toInt(),
                                    p1
                                )
                            }
                        } else {
                            if (duel.topof[i] == 7 && duel.fopof[i] == 7) {
                                var bmp: Bitmap? = null
                                try {
                                    bmp = getbmpsincache(
                                        R.drawable.atras,
                                        (canvas.height * 0.12).toInt(),
                                        (canvas.width * 0.1125).toInt(),
                                        90,
                                        "atras"
                                    )
                                } catch (e: Exception) {
                                    println("Error " + "sele4cartasopo 10 i:" + i + " : " + e)
                                }
                                if (bmp != null) {
                                    canvas.drawBitmap(
                                        bmp,
                                        duel.xabuf[i].toFloat(),
                                        duel.yabuf[i].toFloat(),
                                        p1
                                    )
                                }
                                if (duel.sacc0[0] == i && duel.sacc1[0] == 2) {
                                    p1.color = Color.parseColor("#88AA00");
                                    canvas.drawRect(
                                        duel.xabuf[i].toFloat(),
                                        duel.yabuf[i].toFloat(),
                                        duel.xabuf[i].toFloat() + (canvas.width * 0.1125).toInt(),
                                        duel.yabuf[i].toFloat() + (canvas.height * 0.12).toInt(),
                                        p1
                                    )
                                }
                                if (duel.sacc0[1] == i && duel.sacc1[1] == 2) {
                                    p1.color = Color.parseColor("#88AA00");
                                    canvas.drawRect(
                                        duel.xabuf[i].toFloat(),
                                        duel.yabuf[i].toFloat(),
                                        duel.xabuf[i].toFloat() + (canvas.width * 0.1125).toInt(),
                                        duel.yabuf[i].toFloat() + (canvas.height * 0.12).toInt(),
                                        p1
                                    )
                                }
                            }
                        }
                    }
                }
            } else {
                if (duel.abudeckfs[i] == "") {
                    break
                }
            }
        }
    }

    /**
     * Prints ATK and DEF labels above each of the five columns whose value from duel.aumento
     * differs from the base value given by duel.mostrardato, first for the ca1opo row, then for
     * the ca1mio row.
     */
    fun sele4atkydefcampo(canvas: Canvas) {
        p1.isUnderlineText = false

        var o = 5
        for (i in 0 until o) {
            var afectacarta1 = 0
            var mostrardato1 = 0
            var mostrardato2 = 0
            // For ca1opo the class codes run the other way from sacc1: clasi2 1 reads abuelos, 0
            // players, 3 abudeckfs and 2 mideckfs, each only when its f value is 0. A card drawn
            // as a back keeps afectacarta1 at 0 and gets no label.
            if (duel.ca1opo[i] < 60) {
                if (duel.clasi2[i] == 1 && duel.fopo[duel.ca1opo[i]] == 0) {
                    mostrardato1 = duel.mostrardato(0, duel.abuelos[duel.ca1opo[i]])
                    mostrardato2 = duel.mostrardato(1, duel.abuelos[duel.ca1opo[i]])
                    afectacarta1 = 1
                }
                if (duel.clasi2[i] == 0 && duel.fpla[duel.ca1opo[i]] == 0) {
                    mostrardato1 = duel.mostrardato(0, duel.players[duel.ca1opo[i]])
                    mostrardato2 = duel.mostrardato(1, duel.players[duel.ca1opo[i]])
                    afectacarta1 = 1
                }
                if (duel.clasi2[i] == 3 && duel.fopof[duel.ca1opo[i]] == 0) {
                    mostrardato1 = duel.mostrardato(0, duel.abudeckfs[duel.ca1opo[i]])
                    mostrardato2 = duel.mostrardato(1, duel.abudeckfs[duel.ca1opo[i]])
                    afectacarta1 = 1
                }
                if (duel.clasi2[i] == 2 && duel.fplaf[duel.ca1opo[i]] == 0) {
                    mostrardato1 = duel.mostrardato(0, duel.mideckfs[duel.ca1opo[i]])
                    mostrardato2 = duel.mostrardato(1, duel.mideckfs[duel.ca1opo[i]])
                    afectacarta1 = 1
                }
            }

            // nco is the sign of the change: 1 when aumento is larger than the base, -1 when
            // smaller, 0 when equal, and it is passed to crear_texto_sombra2. Example: base 1200
            // and aumento 1500 give nco1 = 1 and the text ATK:1500.
            if (afectacarta1 > 0) {
                val a1 = duel.aumento(i, 0, 0)
                val a2 = duel.aumento(i, 0, 1)
                var nco1 = 0
                if (mostrardato1 < a1) {
                    nco1 = 1
                }
                if (mostrardato1 == a1) {
                    nco1 = 0
                }
                if (mostrardato1 > a1) {
                    nco1 = -1
                }
                var nco2 = 0
                if (mostrardato2 < a2) {
                    nco2 = 1
                }
                if (mostrardato2 == a2) {
                    nco2 = 0
                }
                if (mostrardato2 > a2) {
                    nco2 = -1
                }
                // Labels are created only when at least one value differs; then both are drawn,
                // even if only one of them changed.
                if (mostrardato1 != a1 || mostrardato2 != a2) {
                    bmp = duel.fondo.crear_texto_sombra2("ATK:" + a1, 300, 60, 42, "FFFFFF", "8800FF", nco1)
                    bmpRotate = duel.fondo.redimensionarImagenMaximo(
                        bmp,
                        (canvas.width * 0.1125).toInt(),
                        (canvas.height * 0.018).toFloat()
                    )
                    // Each label is rendered at 300 × 60 and fitted to 0.1125 × 0.018 of the
                    // canvas; ATK sits 0.036 and DEF 0.018 of the height above row 2, so the two
                    // stack and DEF ends at the row's top edge.
                    canvas.drawBitmap(
                        bmpRotate,
                        duel.xp[i + 2 ].toFloat(),
                        duel.yp[2 ].toFloat() - (canvas.height * 0.036).toFloat(),
                        p1
                    )
                    bmp = duel.fondo.crear_texto_sombra2("DEF:" + a2, 300, 60, 42, "FFFFFF", "8800FF", nco2)
                    bmpRotate = duel.fondo.redimensionarImagenMaximo(
                        bmp,
                        (canvas.width * 0.1125).toInt(),
                        (canvas.height * 0.018).toFloat()
                    )
                    canvas.drawBitmap(
                        bmpRotate,
                        duel.xp[i+2].toFloat(),
                        duel.yp[2].toFloat() - (canvas.height * 0.018).toFloat(),
                        p1
                    )
                }
            }
        }
        o = 5
        for (i in 0 until o) {

            // For ca1mio, clasi uses the sacc1 mapping: 0 abuelos, 1 players, 2 abudeckfs, 3
            // mideckfs, with no f-value test, and aumento takes side 1 instead of 0. A clasi
            // outside 0 to 3 compares aumento with a base of 0. These labels go above row 3.
            if (duel.ca1mio[i] < 60) {
                var mostrardato1 = 0
                var mostrardato2 = 0
                if (duel.clasi[i] == 0) {
                    mostrardato1 = duel.mostrardato(0, duel.abuelos[duel.ca1mio[i]])
                    mostrardato2 = duel.mostrardato(1, duel.abuelos[duel.ca1mio[i]])
                }
                if (duel.clasi[i] == 1) {
                    mostrardato1 = duel.mostrardato(0, duel.players[duel.ca1mio[i]])
                    mostrardato2 = duel.mostrardato(1, duel.players[duel.ca1mio[i]])
                }
                if (duel.clasi[i] == 2) {
                    mostrardato1 = duel.mostrardato(0, duel.abudeckfs[duel.ca1mio[i]])
                    mostrardato2 = duel.mostrardato(1, duel.abudeckfs[duel.ca1mio[i]])
                }
                if (duel.clasi[i] == 3) {
                    mostrardato1 = duel.mostrardato(0, duel.mideckfs[duel.ca1mio[i]])
                    mostrardato2 = duel.mostrardato(1, duel.mideckfs[duel.ca1mio[i]])
                }
                val a1 = duel.aumento(i, 1, 0)
                val a2 = duel.aumento(i, 1, 1)

                var nco1 = 0
                if (mostrardato1 < a1) {
                    nco1 = 1
                }
                if (mostrardato1 == a1) {
                    nco1 = 0
                }
                if (mostrardato1 > a1) {
                    nco1 = -1
                }
                var nco2 = 0
                if (mostrardato2 < a2) {
                    nco2 = 1
                }
                if (mostrardato2 == a2) {
                    nco2 = 0
                }
                if (mostrardato2 > a2) {
                    nco2 = -1
                }
                if (mostrardato1 != a1 || mostrardato2 != a2) {
                    bmp = duel.fondo.crear_texto_sombra2("ATK:" + a1, 300, 60, 42, "FFFFFF", "8800FF", nco1)
                    bmpRotate = duel.fondo.redimensionarImagenMaximo(
                        bmp,
                        (canvas.width * 0.1125).toInt(),
                        (canvas.height * 0.018).toFloat()
                    )
                    canvas.drawBitmap(
                        bmpRotate,
                        duel.xp[i + 2 ].toFloat(),
                        duel.yp[3 ].toFloat() - (canvas.height * 0.036).toFloat(),
                        p1
                    )
                    bmp = duel.fondo.crear_texto_sombra2("DEF:" + a2, 300, 60, 42, "FFFFFF", "8800FF", nco2)
                    bmpRotate = duel.fondo.redimensionarImagenMaximo(
                        bmp,
                        (canvas.width * 0.1125).toInt(),
                        (canvas.height * 0.018).toFloat()
                    )
                    canvas.drawBitmap(
                        bmpRotate,
                        duel.xp[i + 2 ].toFloat(),
                        duel.yp[3 ].toFloat() - (canvas.height * 0.018).toFloat(),
                        p1
                    )
                }
            }
        }
    }

    /**
     * Finds the last entry before the first 60 in cemente and cemente2 and shows that card on a z2
     * slot: column 7, row 2 for the players/mideckfs pile and column 1, row 1 for the
     * abuelos/abudeckfs pile.
     */
    fun sele4ultimacementerio(canvas: Canvas) {
        //cementerios
        var nombre = -1
        // Walks at most 75 entries and stops at the first value of 60 or more; each valid entry
        // overwrites nombre, so the last one wins. Example: cemente = [4, 9, 60, …] with ccemente
        // = [1, 3, …] ends with numeracion(mideckfs[9]). An entry with another class code keeps
        // the previous name.
        for (i in 0..74) {
            if (duel.cemente[i] < 60) {
                if (duel.ccemente[i] == 1) {
                    nombre = duel.numeracion(duel.players[duel.cemente[i]])
                }
                if (duel.ccemente[i] == 3) {
                    nombre = duel.numeracion(duel.mideckfs[duel.cemente[i]])

                }
            } else {
                break
            }
        }
        // nombre1 follows the same rule over cemente2, where ccemente2 0 reads abuelos and 2 reads
        // abudeckfs.
        var nombre1 = -1
        for (i in 0..74) {
            if (duel.cemente2[i] < 60) {
                if (duel.ccemente2[i] == 0) {
                    nombre1 = duel.numeracion(duel.abuelos[duel.cemente2[i]])
                }
                if (duel.ccemente2[i] == 2) {
                    nombre1 = duel.numeracion(duel.abudeckfs[duel.cemente2[i]])

                }
            } else {
                break
            }
        }
        // -1 means the scan found no entry, so for an empty pile the z2 slot image drawn by
        // sele4campo stays visible.
        if (nombre > -1) {
            bmpRotate = duel.fondo.crear_carta(
                nombre,
                (canvas.width * 0.045).toInt(),
                (canvas.height * 0.12).toInt(),
                0
            )

            canvas.drawBitmap(bmpRotate, duel.xp[7].toFloat(), duel.yp[2].toFloat(), p1)
        }
        if (nombre1 > -1) {
            bmpRotate = duel.fondo.crear_carta(
                nombre1,
                (canvas.width * 0.045).toInt(),
                (canvas.height * 0.12).toInt(),
                0
            )

            canvas.drawBitmap(bmpRotate, duel.xp[1].toFloat(), duel.yp[1].toFloat(), p1)
        }

    }

    /**
     * Same scan over fuerad and fuerad2, shown on the z3 slots at column 8, row 2 and column 0,
     * row 1.
     */
    fun sele4ultimafuera(canvas: Canvas) {
        //fuera
        var nombre = -1
        for (i in 0..74) {
            if (duel.fuerad[i] < 60) {
                if (duel.cfuerad[i] == 1) {
                    nombre = duel.numeracion(duel.players[duel.fuerad[i]])
                }
                if (duel.cfuerad[i] == 3) {
                    nombre = duel.numeracion(duel.mideckfs[duel.fuerad[i]])

                }
            } else {
                break
            }
        }
        // fuerad2 uses code 0 for abuelos and 2 for abudeckfs, as in the graveyard scan.
        var nombre1 = -1
        for (i in 0..74) {
            if (duel.fuerad2[i] < 60) {
                if (duel.cfuerad2[i] == 0) {
                    nombre1 = duel.numeracion(duel.abuelos[duel.fuerad2[i]])
                }
                if (duel.cfuerad2[i] == 2) {
                    nombre1 = duel.numeracion(duel.abudeckfs[duel.fuerad2[i]])

                }
            } else {
                break
            }
        }
        if (nombre > -1) {
            bmpRotate = duel.fondo.crear_carta(
                nombre,
                (canvas.width * 0.045).toInt(),
                (canvas.height * 0.12).toInt(),
                0
            )

            canvas.drawBitmap(bmpRotate, duel.xp[8].toFloat(), duel.yp[2].toFloat(), p1)
        }
        if (nombre1 > -1) {
            bmpRotate = duel.fondo.crear_carta(
                nombre1,
                (canvas.width * 0.045).toInt(),
                (canvas.height * 0.12).toInt(),
                0
            )

            canvas.drawBitmap(bmpRotate, duel.xp[0].toFloat(), duel.yp[1].toFloat(), p1)
        }
    }

    /**
     * Counts the cards whose popo, popof, ppla or pplaf is 0 in each list and draws a back when a
     * count is at least 1: abuelos on the z1 slot at column 1, row 0, abudeckfs on z5 at column 7,
     * row 0, players on z1 at column 7, row 3 and mideckfs on z5 at column 1, row 3. Only the
     * players count is printed.
     */
    fun sele4decks(canvas: Canvas) {
        var contarcartas1 = 0
        p1.style = Paint.Style.FILL
        var o = duel.abuelos.size
        for (i in 0 until o) {
            if (duel.abuelos[i] != null) {
                if (duel.abuelos[i] != "" && duel.popo[i] == 0) {
                    contarcartas1 = contarcartas1 + 1
                } else {
                    if (duel.abuelos[i] == "") {
                        break
                    }
                }
            }
        }
        var contarcartas2 = 0
        o = duel.abudeckfs.size
        for (i in 0..o - 1) {
            if (duel.abudeckfs[i] != null) {
                if (duel.abudeckfs[i] != "" && duel.popof[i] == 0) {
                    contarcartas2 = contarcartas2 + 1
                } else {
                    if (duel.abudeckfs[i] == "") {
                        break
                    }
                }
            }
        }
        // From selecion this test always passes, since that call is already made only when settip
        // is not 1.
        if (contarcartas1 >= 1 && duel.settip != 1) {
            var bmp: Bitmap? = null
            try {
                bmp = getbmpsincache(
                    R.drawable.atras,
                    (canvas.width * 0.045).toInt(),
                    (canvas.height * 0.12).toInt(),
                    0,
                    "atras"
                )
            } catch (e: Exception) {
                println("Error " + "sele4decks 1 : " + e)
            }
            if (bmp != null) {
                canvas.drawBitmap(bmp, duel.xp[1].toFloat(), duel.yp[0].toFloat(), p1)
            }
        }
        if (contarcartas2 >= 1) {
            var bmp: Bitmap? = null
            try {
                bmp = getbmpsincache(
                    R.drawable.atras,
                    (canvas.width * 0.045).toInt(),
                    (canvas.height * 0.12).toInt(),
                    0,
                    "atras"
                )
            } catch (e: Exception) {
                println("Error " + "sele4decks 2 : " + e)
            }
            if (bmp != null) {
                canvas.drawBitmap(bmp, duel.xp[7].toFloat(), duel.yp[0].toFloat(), p1)
            }
        }
        val displayMetrics = duel.resources.displayMetrics

        val factorEscala =
            displayMetrics.density.toInt().coerceAtLeast(1) * multiplicador
        // Size for the card count: 10 × factor, e.g. 10 × 2 × 1.2 = 24 px at density 2 in the 1.2
        // range.
        p1.textSize = (10 * factorEscala).toFloat()


        var contarcartas3 = 0
        o = duel.players.size - 1
        for (i in 0..o) {
            if (duel.players[i] != null) {
                if (duel.players[i] != "" && duel.ppla[i] == 0) {
                    contarcartas3 = contarcartas3 + 1
                } else {
                    if (duel.players[i] == "") {
                        break
                    }
                }
            }
            // i == o is the last index, where the range would end in any case.
            if (i == o) {
                break
            }
        }
        var contarcartas4 = 0
        o = duel.mideckfs.size - 1
        for (i in 0..o) {

            if (duel.mideckfs[i] != null) {
                if (duel.mideckfs[i] != "" && duel.pplaf[i] == 0) {
                    contarcartas4 = contarcartas4 + 1
                } else {
                    if (duel.mideckfs[i] == "") {
                        break
                    }
                }
            }
            if (i == o) {
                break
            }
        }
        // The count is printed in white fill with a leading space, its baseline at the card's
        // bottom edge, yp[3] + 0.12 of the height; 33 cards print " 33".
        if (contarcartas3 >= 1 && duel.settip != 1) {

                bmp = getBmp(
                    R.drawable.atras,
                    (canvas.width * 0.045).toInt(),
                    (canvas.height * 0.12).toInt(),
                    0,
                    "atras"
                )
                if (bmp != null) {
                    canvas.drawBitmap(bmp, duel.xp[7].toFloat(), duel.yp[3].toFloat(), p1)
                }
                p1.color = Color.WHITE
                canvas.drawText(
                    " " + contarcartas3,
                    duel.xp[7].toFloat(),
                    duel.yp[3].toFloat() + (canvas.height * 0.12).toInt(),
                    p1
                )

        }
        // mideckfs shows a back only; no count is printed for it.
        if (contarcartas4 >= 1) {

                bmp = getBmp(
                    R.drawable.atras,
                    (canvas.width * 0.045).toInt(),
                    (canvas.height * 0.12).toInt(),
                    0,
                    "atras"
                )

            if (bmp != null) {
                canvas.drawBitmap(bmp, duel.xp[1].toFloat(), duel.yp[3].toFloat(), p1)
            }
        }
    }

    /**
     * Draws the ataque and batalla icons on the board columns. Column i of the five maps to xp[i +
     * 2]; row 2 is used for ca1mio, ataca and ataco2, and row 1 for ca1opo, ataca2 and ataco. A
     * value of 60 in these fields means none.
     */
    fun sele4ataque(canvas: Canvas) {
        p1.isUnderlineText = false

        var o = 5
        var activaratacar = 0
        // activaratacar becomes 1 when any of the five ca1mio columns holds a card; below it
        // decides whether ataca2 is marked.
        for (i in 0 until o) {
            if (duel.ca1mio[i] < 60) {
                activaratacar = 1
            }
        }
        o = 5
        // The ataque icons are drawn only when empiezapri is 0; the batalla icons below do not
        // depend on it.
        if (duel.empiezapri == 0) {

            // The load condition covers both loops below, so bmp holds the ataque icon whenever
            // either of them runs.
            if (duel.ataca == 60 && duel.nphase == 9 || duel.ataca2 == 60 && duel.nphase == 3) {

                    bmp = getBmp(
                        R.drawable.ataque,
                        (canvas.width * 0.09).toInt(),
                        (canvas.height * 0.086).toInt(),
                        0,
                        "ataque"
                    )
            }
            if (duel.ataca == 60 && duel.nphase == 9 && duel.efca2[3] == -1) {

                // tempataca names one column to leave unmarked; a value outside 0 to 4 leaves
                // every eligible column marked.
                for (i in 0 until o) {
                    if (duel.tempataca == i) {
                        continue
                    }
                    // A column is marked when it holds a card, its atacar entry is above 0 and
                    // that card's t value is 0, i.e. upright; clasi picks which t array is read,
                    // with the same codes as sacc1.
                    if (duel.ca1mio[i] < 60 && duel.clasi[i] == 1 && duel.atacar[i] > 0 && duel.tpla[duel.ca1mio[i]] == 0) {
                        canvas.drawBitmap(
                            bmp,
                            duel.xp[i+ 2].toFloat() + (canvas.width * 0.0075).toFloat(),
                            duel.yp[2].toFloat() + (canvas.height * 0.000).toFloat(),
                            p1
                        )


                    }
                    if (duel.ca1mio[i] < 60 && duel.clasi[i] == 3 && duel.atacar[i] > 0 && duel.tplaf[duel.ca1mio[i]] == 0) {
                        canvas.drawBitmap(
                            bmp,
                            duel.xp[i+ 2].toFloat() + (canvas.width * 0.0075).toFloat(),
                            duel.yp[2].toFloat() + (canvas.height * 0.000).toFloat(),
                            p1
                        )


                    }
                    if (duel.ca1mio[i] < 60 && duel.clasi[i] == 0 && duel.atacar[i] > 0 && duel.topo[duel.ca1mio[i]] == 0) {
                        canvas.drawBitmap(
                            bmp,
                            duel.xp[i+ 2].toFloat() + (canvas.width * 0.0075).toFloat(),
                            duel.yp[2].toFloat() + (canvas.height * 0.000).toFloat(),
                            p1
                        )


                    }
                    if (duel.ca1mio[i] < 60 && duel.clasi[i] == 2 && duel.atacar[i] > 0 && duel.topof[duel.ca1mio[i]] == 0) {
                        canvas.drawBitmap(
                            bmp,
                            duel.xp[i+ 2].toFloat() + (canvas.width * 0.0075).toFloat(),
                            duel.yp[2].toFloat() + (canvas.height * 0.000).toFloat(),
                            p1
                        )


                    }
                }
            }
            // Same pass for the ca1opo row in nphase 3, reading t arrays through the clasi2
            // mapping (1 topo, 3 topof, 0 tpla, 2 tplaf) and testing efca[3] in place of efca2[3].
            if (duel.ataca2 == 60 && duel.nphase == 3 && duel.efca[3] == -1) {
                for (i in 0 until o) {
                    if (duel.tempataca == i) {
                        continue
                    }
                    if (duel.ca1opo[i] < 60 && duel.clasi2[i] == 1 && duel.atacar2[i] > 0 && duel.topo[duel.ca1opo[i]] == 0) {
                        canvas.drawBitmap(
                            bmp,
                            duel.xp[i+ 2].toFloat() + (canvas.width * 0.0075).toFloat(),
                            duel.yp[1].toFloat() + (canvas.height * 0.000).toFloat(),
                            p1
                        )


                    }
                    if (duel.ca1opo[i] < 60 && duel.clasi2[i] == 3 && duel.atacar2[i] > 0 && duel.topof[duel.ca1opo[i]] == 0) {
                        canvas.drawBitmap(
                            bmp,
                            duel.xp[i+ 2].toFloat() + (canvas.width * 0.0075).toFloat(),
                            duel.yp[1].toFloat() + (canvas.height * 0.000).toFloat(),
                            p1
                        )


                    }
                    if (duel.ca1opo[i] < 60 && duel.clasi2[i] == 0 && duel.atacar2[i] > 0 && duel.tpla[duel.ca1opo[i]] == 0) {
                        canvas.drawBitmap(
                            bmp,
                            duel.xp[i+ 2].toFloat() + (canvas.width * 0.0075).toFloat(),
                            duel.yp[1].toFloat() + (canvas.height * 0.000).toFloat(),
                            p1
                        )


                    }
                    if (duel.ca1opo[i] < 60 && duel.clasi2[i] == 2 && duel.atacar2[i] > 0 && duel.tplaf[duel.ca1opo[i]] == 0) {
                        canvas.drawBitmap(
                            bmp,
                            duel.xp[i+ 2].toFloat() + (canvas.width * 0.0075).toFloat(),
                            duel.yp[1].toFloat() + (canvas.height * 0.000).toFloat(),
                            p1
                        )


                    }
                }
            }

            // Extra icon at the free position ataqueX, ataqueY, drawn when both are non-negative;
            // it shows whatever bmp holds at this point.
            if (duel.efca2[3] == -1 && duel.nphase == 9) {
                if (duel.ataqueX > -1 && duel.ataqueY > -1) {
                        canvas.drawBitmap(
                            bmp,
                            duel.ataqueX.toFloat(),
                            duel.ataqueY.toFloat(),
                            p1
                        )
                }
            }
        }

            // Any attack in progress switches bmp to the batalla icon, which every draw below
            // uses.
            if (duel.ataca < 60 || duel.ataca2 < 60) {
                bmp = getBmp(
                    R.drawable.batalla,
                    (canvas.width * 0.09).toInt(),
                    (canvas.height * 0.086).toInt(),
                    0,
                    "batalla"
                )
            }
        // ataca holds a column index when set; xp[ataca + 2] turns it into the board column.
        if (duel.ataca < 60) {
            canvas.drawBitmap(
                bmp,
                duel.xp[duel.ataca + 2].toFloat() + (canvas.width * 0.0075).toFloat(),
                duel.yp[2].toFloat() + (canvas.height * 0.000).toFloat(),
                p1
            )
        }

        if (duel.ataco2 < 60) {
            canvas.drawBitmap(
                bmp,
                duel.xp[duel.ataco2 + 2].toFloat() + (canvas.width * 0.0075).toFloat(),
                duel.yp[2].toFloat() + (canvas.height * 0.000).toFloat(),
                p1
            )
        }

        // ataca2 is marked on row 1 when the ca1mio row is empty or when ataco2 is also set; when
        // both hold, the icon is drawn twice at the same place.
        if (duel.ataca2 < 60 && activaratacar == 0) {
            canvas.drawBitmap(
                bmp,
                duel.xp[duel.ataca2 + 2].toFloat() + (canvas.width * 0.0075).toFloat(),
                duel.yp[1].toFloat() + (canvas.height * 0.000).toFloat(),
                p1
            )
        }
        if (duel.ataca2 < 60 && duel.ataco2 < 60) {
            canvas.drawBitmap(
                bmp,
                duel.xp[duel.ataca2 + 2].toFloat() + (canvas.width * 0.0075).toFloat(),
                duel.yp[1].toFloat() + (canvas.height * 0.000).toFloat(),
                p1
            )
        }
        if (duel.ataco < 60) {
            canvas.drawBitmap(
                bmp,
                duel.xp[duel.ataco + 2].toFloat() + (canvas.width * 0.0075).toFloat(),
                duel.yp[1].toFloat() + (canvas.height * 0.000).toFloat(),
                p1
            )
        }
    }

    /**
     * Draws equip and target markers on the cards linked to the selected card cs, then the poli
     * and poli2 counters and the efca[3] and efca2[3] values under the columns.
     */
    fun sele4marcador(canvas: Canvas) {
        // reset returns p1 to Paint defaults, clearing the stroke style and width 5, the outline
        // color and any text size left by the earlier steps.
        p1.reset()


        // The equip icon is 0.075 of the width and is drawn 0.01875 in from the column's left
        // edge, which centres it in the 0.1125-wide zone: (0.1125 − 0.075) / 2 = 0.01875.
        bmp = getBmp(R.drawable.equip, (canvas.width * 0.075).toInt(), (canvas.height * 0.12).toInt(),0,"equip")

        if (duel.cs[0] < 60 && duel.cs[1] == 1) {
            for (i in 0..4) {
                // cs[0] is the selected index and cs[1] its list (1 players, 0 abuelos). For each
                // column whose ca2mio entry is the selected card, unless its name is
                // tonombres[195] or [335], the card eligio[i] is looked up in both rows and
                // marked.
                if (duel.ca2mio[i] == duel.cs[0] && duel.players[duel.cs[0]] != duel.tonombres[195] && duel.players[duel.cs[0]] != duel.tonombres[335] && duel.eligio[i] < 60) {
                    for (j in 0..4) {
                        if (duel.ca1mio[j] == duel.eligio[i] && duel.clasi[j] == duel.celigio[i]) {
                            canvas.drawBitmap(
                                bmp,
                                (duel.xp[j + 2] + (canvas.width * 0.01875).toInt()).toFloat(),
                                duel.yp[2].toFloat(),
                                p1
                            )
                        }
                        // A ca1opo match needs clasi2 turned into the codes celigio uses: 1
                        // becomes 0, 3 becomes 2, 0 becomes 1 and 2 becomes 3. Example: clasi2[j]
                        // = 1 matches celigio 0, because 1 − 1 = 0 and 1 is one of the odd codes.
                        if (duel.ca1opo[j] == duel.eligio[i] && (duel.clasi2[j] - 1 == duel.celigio[i] && (duel.clasi2[j] == 1 || duel.clasi2[j] == 3) || duel.clasi2[j] + 1 == duel.celigio[i] && (duel.clasi2[j] == 0 || duel.clasi2[j] == 2))) {
                            canvas.drawBitmap(
                                bmp,
                                (duel.xp[j + 2] + (canvas.width * 0.01875).toInt()).toFloat(),
                                duel.yp[1].toFloat(),
                                p1
                            )
                        }
                    }
                }
            }

        }
        // Same search from the abuelos side: ca2opo holds the selected card and eligio2/celigio2
        // the linked cards, and for ca1mio matches the clasi code is converted the same way.
        if (duel.cs[0] < 60 && duel.cs[1] == 0) {
            for (i in 0..4) {
                if (duel.ca2opo[i] == duel.cs[0] && duel.abuelos[duel.cs[0]] != duel.tonombres[195] && duel.abuelos[duel.cs[0]] != duel.tonombres[335] && duel.eligio2[i] < 60) {
                    for (j in 0..4) {
                        if (duel.ca1opo[j] == duel.eligio2[i] && duel.clasi2[j] == duel.celigio2[i]) {
                            canvas.drawBitmap(
                                bmp,
                                (duel.xp[j + 2] + (canvas.width * 0.01875).toInt()).toFloat(),
                                duel.yp[1].toFloat(),
                                p1
                            )
                        }
                        if (duel.ca1mio[j] == duel.eligio2[i] && (duel.clasi[j] - 1 == duel.celigio2[i] && (duel.clasi[j] == 1 || duel.clasi[j] == 3) || duel.clasi[j] + 1 == duel.celigio2[i] && (duel.clasi[j] == 0 || duel.clasi[j] == 2))) {
                            canvas.drawBitmap(
                                bmp,
                                (duel.xp[j + 2] + (canvas.width * 0.01875).toInt()).toFloat(),
                                duel.yp[2].toFloat(),
                                p1
                            )
                        }
                    }
                }
            }

        }
        // Second pass with the target icon for exactly the two names the first pass left out,
        // tonombres[195] and [335].
        bmp = (getBmp(R.drawable.target, (canvas.width * 0.075).toInt(), (canvas.height * 0.12).toInt(),0,"target"))

        if (duel.cs[0] < 60 && duel.cs[1] == 1) {
            for (i in 0..4) {
                if (duel.ca2mio[i] == duel.cs[0] && (duel.players[duel.cs[0]] == duel.tonombres[195] || duel.players[duel.cs[0]] == duel.tonombres[335]) && duel.eligio[i] < 60) {
                    for (j in 0..4) {
                        if (duel.ca1mio[j] == duel.eligio[i] && duel.clasi[j] == duel.celigio[i]) {
                            canvas.drawBitmap(
                                bmp,
                                (duel.xp[j + 2] + (canvas.width * 0.01875).toInt()).toFloat(),
                                duel.yp[2].toFloat(),
                                p1
                            )
                        }
                        if (duel.ca1opo[j] == duel.eligio[i] && (duel.clasi2[j] - 1 == duel.celigio[i] && (duel.clasi2[j] == 1 || duel.clasi2[j] == 3) || duel.clasi2[j] + 1 == duel.celigio[i] && (duel.clasi2[j] == 0 || duel.clasi2[j] == 2))) {
                            canvas.drawBitmap(
                                bmp,
                                (duel.xp[j + 2] + (canvas.width * 0.01875).toInt()).toFloat(),
                                duel.yp[1].toFloat(),
                                p1
                            )
                        }
                    }
                }
            }

        }
        if (duel.cs[0] < 60 && duel.cs[1] == 0) {
            for (i in 0..4) {
                if (duel.ca2opo[i] == duel.cs[0] && (duel.abuelos[duel.cs[0]] == duel.tonombres[195] || duel.abuelos[duel.cs[0]] == duel.tonombres[335]) && duel.eligio2[i] < 60) {
                    for (j in 0..4) {
                        if (duel.ca1opo[j] == duel.eligio2[i] && duel.clasi2[j] == duel.celigio2[i]) {
                            canvas.drawBitmap(
                                bmp,
                                (duel.xp[j + 2] + (canvas.width * 0.0375).toInt()).toFloat(),
                                duel.yp[1].toFloat(),
                                p1
                            )
                        }
                        if (duel.ca1mio[j] == duel.eligio2[i] && (duel.clasi[j] - 1 == duel.celigio2[i] && (duel.clasi[j] == 1 || duel.clasi[j] == 3) || duel.clasi[j] + 1 == duel.celigio2[i] && (duel.clasi[j] == 0 || duel.clasi[j] == 2))) {
                            canvas.drawBitmap(
                                bmp,
                                (duel.xp[j + 2] + (canvas.width * 0.0375).toInt()).toFloat(),
                                duel.yp[2].toFloat(),
                                p1
                            )
                        }
                    }
                }
            }

        }
        val displayMetrics = duel.resources.displayMetrics

        val factorEscala =
            displayMetrics.density.toInt().coerceAtLeast(1) * multiplicador

        p1.color = Color.WHITE
        // Counter text is 18 × factor in white on the reset paint, so it is drawn as plain fill.
        p1.textSize = (18 * factorEscala).toFloat()

        for (i in 0..4) {
            if (duel.ca2mio[i] < 60 && duel.poli[i] > -1) {
                // The y position is yp[3] scaled by 1.1, not shifted: with yp[3] = 800 the
                // baseline sits at 880. poli uses row 3 and poli2 row 0; -1 means no counter.
                canvas.drawText(
                    duel.poli[i].toString(),
                    duel.xp[i + 2].toFloat(),
                    (duel.yp[3] * 1.1).toFloat(),
                    p1
                )
            }
        }
        for (i in 0..4) {
            if (duel.ca2opo[i] < 60 && duel.poli2[i] > -1) {
                canvas.drawText(
                    duel.poli2[i].toString(),
                    duel.xp[i + 2].toFloat(),
                    (duel.yp[0] * 1.1).toFloat(),
                    p1
                )
            }
        }

            // For a column holding the card named tonombres[100], an efca[3] above -1 is printed
            // at the same place as poli, so the two texts can overlap there.
            for (i in 0..4) {
                if (duel.ca2mio[i] < 60 && duel.efca[3] > -1 && duel.players[duel.ca2mio[i]] == duel.tonombres[100]) {
                    canvas.drawText(
                        duel.efca[3].toString(),
                        duel.xp[i + 2].toFloat(),
                        (duel.yp[3] * 1.1).toFloat(),
                        p1
                    )
                }
            }
        for (i in 0..4) {
            if (duel.ca2opo[i] < 60 && duel.efca2[3] > -1 && duel.abuelos[duel.ca2opo[i]] == duel.tonombres[100]) {
                canvas.drawText(
                    duel.efca2[3].toString(),
                    duel.xp[i + 2].toFloat(),
                    (duel.yp[0] * 1.1).toFloat(),
                    p1
                )
            }
        }
}
    /**
     * Draws the right-hand menu of three or four buttons, only while cartel, trampa and menun are
     * all 0. Each button has a Spanish and an English image; any smultiidioma result other than
     * Español gets the English one.
     */
    fun sele4opprincipal(canvas: Canvas) {
        val usaespanol = (Locale.getDefault().language == "es")

        if (duel.cartel == 0 && duel.trampa == 0 && duel.menun == 0) {
            p1.isUnderlineText = false
            p1.style = Paint.Style.FILL_AND_STROKE
            if (duel.smultiidioma("Español") == "Español") {
                bmpRotate = getBmp(R.drawable.men0op1es, (canvas.width * 0.14).toInt(), (canvas.height * 0.16).toInt(),0,"men0op1es")
            } else {
                bmpRotate = getBmp(R.drawable.men0op1en, (canvas.width * 0.14).toInt(), (canvas.height * 0.16).toInt(),0,"men0op1en")
            }
            // Buttons are 0.14 × 0.16 of the canvas at 0.8 across and 0.2, 0.36 and 0.52 down, so
            // each starts where the previous one ends (0.2 + 0.16 = 0.36).
            canvas.drawBitmap(
                bmpRotate,
                (canvas.width * 0.8).toInt().toFloat(),
                (canvas.height * 0.2).toInt().toFloat(),
                p1
            )
            if (duel.smultiidioma("Español") == "Español") {
                bmpRotate = getBmp(R.drawable.men0op2es, (canvas.width * 0.14).toInt(), (canvas.height * 0.16).toInt(),0,"men0op2es")
            } else {
                bmpRotate = getBmp(R.drawable.men0op2en, (canvas.width * 0.14).toInt(), (canvas.height * 0.16).toInt(),0,"men0op2en")

            }
            canvas.drawBitmap(
                bmpRotate,
                (canvas.width * 0.8).toInt().toFloat(),
                (canvas.height * 0.36).toInt().toFloat(),
                p1
            )
            if (duel.smultiidioma("Español") == "Español") {
                bmpRotate = getBmp(R.drawable.men0op3es, (canvas.width * 0.14).toInt(), (canvas.height * 0.16).toInt(),0,"men0op3es")
            } else {
                bmpRotate = getBmp(R.drawable.men0op3en, (canvas.width * 0.14).toInt(), (canvas.height * 0.16).toInt(),0,"men0op3en")

            }
            canvas.drawBitmap(
                bmpRotate,
                (canvas.width * 0.8).toInt().toFloat(),
                (canvas.height * 0.52).toInt().toFloat(),
                p1
            )
            // A fourth, shorter button, 0.14 of the height, goes above them at 0.05 and ends at
            // 0.19, just above the first: men0op4 for nphase 6 to 9, men0op5 for 10, none
            // otherwise.
            if (duel.nphase > 5 && duel.nphase < 10) {
                if (duel.smultiidioma("Español") == "Español") {
                    bmpRotate = getBmp(R.drawable.men0op4es, (canvas.width * 0.14).toInt(), (canvas.height * 0.14).toInt(),0,"men0op4es")
                } else {
                    bmpRotate = getBmp(R.drawable.men0op4en, (canvas.width * 0.14).toInt(), (canvas.height * 0.14).toInt(),0,"men0op4en")

                }
                canvas.drawBitmap(
                    bmpRotate,
                    (canvas.width * 0.8).toInt().toFloat(),
                    (canvas.height * 0.05).toInt().toFloat(),
                    p1
                )
            } else {
                if (duel.nphase == 10) {
                    if (duel.smultiidioma("Español") == "Español") {
                        bmpRotate = getBmp(R.drawable.men0op5es, (canvas.width * 0.14).toInt(), (canvas.height * 0.14).toInt(),0,"men0op5es")
                    } else {
                        bmpRotate = getBmp(R.drawable.men0op5en, (canvas.width * 0.14).toInt(), (canvas.height * 0.14).toInt(),0,"men0op5en")
                    }
                    canvas.drawBitmap(
                        bmpRotate,
                        (canvas.width * 0.8).toInt().toFloat(),
                        (canvas.height * 0.05).toInt().toFloat(),
                        p1
                    )
                }
            }
        }

    }

    /**
     * Draws the two life bars along the top, lp1 from x 0 and lp2 from 0.375 of the width, each a
     * barrac fill scaled to the life value under the 0.3-wide barrav frame, with a label outlined
     * in white.
     */
    fun sele4barravida(canvas: Canvas) {

        p1.isUnderlineText = false
        p1.style = Paint.Style.FILL

        p1.color = Color.RED
        // A zero or negative lp1 draws the empty frame and a label reading 0 instead of the actual
        // value.
        if (duel.lp1 > 0) {
            //LP1
            val cantbarrao = cantbarrao(canvas)

            if (duel.lp1 > 0) {
                // The fill width is part of the cache key, so each different width writes its own
                // cached file.
                bmp = getBmp(R.drawable.barrac, cantbarrao.toInt(), (canvas.height * 0.06).toInt(),0,"barrac")
                canvas.drawBitmap(
                    bmp,
                    (canvas.width * 0).toFloat(),
                    (canvas.height * 0.08).toFloat(),
                    p1
                )
            }
            // The frame is drawn after the fill at the same origin, so it lies on top of it.
            bmp = getBmp(R.drawable.barrav, (canvas.width * 0.3).toInt(), (canvas.height * 0.06).toInt(),0,"barrav")
            canvas.drawBitmap(
                bmp,
                (canvas.width * 0).toFloat(),
                (canvas.height * 0.08).toFloat(),
                p1
            )
            val displayMetrics = duel.resources.displayMetrics

            val factorEscala =
                displayMetrics.density.toInt().coerceAtLeast(1) * multiplicador

            p1.ascent()
            // Left alignment makes the x given to drawText the start of the text, 0.015 of the
            // width inside the bar.
            p1.textAlign = Paint.Align.LEFT

            shadowPaint.ascent()
            shadowPaint.textAlign = Paint.Align.LEFT

            p1.style = Paint.Style.FILL
            p1.color = Color.RED

            // shadowPaint strokes the same text over p1's fill, giving letters edged in white.
            shadowPaint.style = Paint.Style.STROKE
            shadowPaint.strokeWidth = 2f
            shadowPaint.color = Color.WHITE

            // Calcular el tamaño de la fuente proporcional al tamaño de pantalla
            var tamanoBaseFuente = 4f // Tamaño de fuente de referencia
            if (multiplicador == 1.3) {
                tamanoBaseFuente = 20f // Tamaño de fuente de referencia para 1.3
            }
            if (multiplicador == 1.75) {
                tamanoBaseFuente = 12f // Tamaño de fuente de referencia para 1.75
            }

            // Calcular el tamaño de la fuente ajustado a la escala
            val tamanoFuenteAjustado = (tamanoBaseFuente * factorEscala).toFloat()

            // Configurar el tamaño de la fuente
            p1.textSize = tamanoFuenteAjustado
            // Starting size: base 4, or 20 for the 1.30 range and 12 for 1.75, times the factor;
            // density 2 in the 1.75 range gives 12 × 3.5 = 42 px.
            shadowPaint.textSize = tamanoFuenteAjustado

            // Up to two growth rounds, each measuring a fixed 21-character sample against 0.1975 ×
            // 0.02 of the canvas and, while it fits, growing to (size + 1) × factor; shadowPaint
            // follows each new size.
            for (i in 0 until 2) {
                p1.getTextBounds("Rodolfo1234567: 10000", 0, 21, bounds)

                val textwidth = bounds.width()
                val textheight = bounds.height()
                val displayMetrics = duel.resources.displayMetrics

                val factorEscala =
                    displayMetrics.density.toInt().coerceAtLeast(1) * multiplicador

                if (bounds.width() <= (canvas.width * 0.1975).toInt() && bounds.height() <= (canvas.height * 0.020).toInt()) {
                    p1.textSize = ((p1.textSize + 1) * factorEscala).toFloat()
                    shadowPaint.textSize = p1.textSize
                } else {
                    break
                }
            }
            var usere: String
            // Unless online or dred is 1 the label is the plain LP text; otherwise it starts with
            // usuario2.
            if (duel.online != 1 && duel.dred != 1) {
                canvas.drawText(
                    "LP:" + duel.lp1,
                    (canvas.width * 0.015).toFloat(), (canvas.height * 0.13).toFloat(), p1
                )
            } else {
                // Names longer than 12 characters keep their first 9 plus "...", 12 characters in
                // all, so a 15-character name shows 9 + 3; names of up to 12 are shown whole.
                if (duel.usuario2.length > 12) {
                    val nu2 = duel.usuario2.substring(0, 9)
                    usere = "$nu2..."
                } else {
                    usere = duel.usuario2
                }
                canvas.drawText(
                    usere + " LP:" + duel.lp1,
                    (canvas.width * 0.015).toFloat(), (canvas.height * 0.13).toFloat(), p1
                )
            }

            // Second pass with shadowPaint at the same baseline draws only the outline over the
            // fill.
            if (duel.online != 1 && duel.dred != 1) {
                canvas.drawText(
                    "LP:" + duel.lp1,
                    (canvas.width * 0.015).toFloat(), (canvas.height * 0.13).toFloat(), shadowPaint
                )

            } else {

                if (duel.usuario2.length > 12) {
                    val nu2 = duel.usuario2.substring(0, 9)
                    usere = "$nu2..."
                } else {
                    usere = duel.usuario2
                }

                canvas.drawText(
                    usere + " LP:" + duel.lp1,
                    (canvas.width * 0.015).toFloat(), (canvas.height * 0.13).toFloat(), shadowPaint
                )

            }
        } else {
            bmp = getBmp(R.drawable.barrav, (canvas.width * 0.3).toInt(), (canvas.height * 0.06).toInt(),0,"barrav")
            canvas.drawBitmap(
                bmp,
                (canvas.width * 0).toFloat(),
                (canvas.height * 0.08).toFloat(),
                p1
            )
            val displayMetrics = duel.resources.displayMetrics

            val factorEscala =
                displayMetrics.density.toInt().coerceAtLeast(1) * multiplicador

            p1.ascent()
            p1.textAlign = Paint.Align.LEFT

            shadowPaint.ascent()
            shadowPaint.textAlign = Paint.Align.LEFT

            p1.style = Paint.Style.FILL
            p1.color = Color.RED

            shadowPaint.style = Paint.Style.STROKE
            shadowPaint.strokeWidth = 2f
            shadowPaint.color = Color.WHITE

            // Calcular el tamaño de la fuente proporcional al tamaño de pantalla
            var tamanoBaseFuente = 4f // Tamaño de fuente de referencia
            if (multiplicador == 1.3) {
                tamanoBaseFuente = 20f // Tamaño de fuente de referencia para 1.3
            }
            if (multiplicador == 1.75) {
                tamanoBaseFuente = 12f // Tamaño de fuente de referencia para 1.75
            }

            // Calcular el tamaño de la fuente ajustado a la escala
            val tamanoFuenteAjustado = (tamanoBaseFuente * factorEscala).toFloat()

            // Configurar el tamaño de la fuente
            p1.textSize = tamanoFuenteAjustado
            shadowPaint.textSize = tamanoFuenteAjustado

            for (i in 0..1) {
                p1.getTextBounds("Rodolfo1234567: 10000", 0, 21, bounds)
                var textwidth = bounds.width()
                var textheight = bounds.height()

                if (bounds.width() <= (canvas.width * 0.1975).toInt() && bounds.height() <= (canvas.height * 0.020).toInt()) {
                    p1.textSize = ((p1.textSize + 1) * factorEscala).toFloat()
                    shadowPaint.textSize = p1.textSize
                } else {
                    break
                }
            }
            var usere: String
            if (duel.online != 1 && duel.dred != 1) {
                canvas.drawText(
                    "LP:0",
                    (canvas.width * 0.015).toFloat(), (canvas.height * 0.13).toFloat(), p1
                )
            } else {

                if (duel.usuario2.length > 12) {
                    val nu2 = duel.usuario2.substring(0, 9)
                    usere = "$nu2..."
                } else {
                    usere = duel.usuario2
                }
                canvas.drawText(
                    usere + " LP:0",
                    (canvas.width * 0.015).toFloat(), (canvas.height * 0.13).toFloat(), p1
                )
            }
            if (duel.online != 1 && duel.dred != 1) {
                canvas.drawText(
                    "LP: 0",
                    (canvas.width * 0.015).toFloat(), (canvas.height * 0.13).toFloat(), shadowPaint
                )
            } else {

                if (duel.usuario2.length > 12) {
                    val nu2 = duel.usuario2.substring(0, 9)
                    usere = "$nu2..."
                } else {
                    usere = duel.usuario2
                }

                canvas.drawText(
                    usere + " LP: 0",
                    (canvas.width * 0.015).toFloat(), (canvas.height * 0.13).toFloat(), shadowPaint
                )

            }

        }


        //LP2
        p1.color = Color.BLUE
        var usere2: String
        // lp2 side: same structure, with the bar 0.375 of the width in and text at 0.390, usuario
        // as the name, and the plain label localized as Tus, Seu or Your LP.
        if (duel.lp2 > 0) {
            val cantbarram = cantbarram(canvas)

            if (duel.lp2 > 0) {
                bmp = getBmp(R.drawable.barrac, cantbarram.toInt(), (canvas.height * 0.06).toInt(),0,"barrac")
                canvas.drawBitmap(
                    bmp,
                    (canvas.width * .375).toInt().toFloat(),
                    (canvas.height * 0.08).toFloat(),
                    p1
                )
            }
            bmp = getBmp(R.drawable.barrav, (canvas.width * 0.3).toInt(), (canvas.height * 0.06).toInt(),0,"barrav")
            canvas.drawBitmap(
                bmp,
                (canvas.width * .375).toInt().toFloat(),
                (canvas.height * 0.08).toFloat(),
                p1
            )
            val scale  =duel.resources.displayMetrics.density.toInt().coerceAtLeast(1)

            val factorEscala =
                scale * multiplicador

            p1.ascent()
            p1.textAlign = Paint.Align.LEFT

            shadowPaint.ascent()
            shadowPaint.textAlign = Paint.Align.LEFT

            p1.style = Paint.Style.FILL
            p1.color = Color.BLUE

            shadowPaint.style = Paint.Style.STROKE
            shadowPaint.strokeWidth = 2f
            shadowPaint.color = Color.WHITE


            // Calcular el tamaño de la fuente proporcional al tamaño de pantalla
            var tamanoBaseFuente = 4f // Tamaño de fuente de referencia
            if (multiplicador == 1.3) {
                tamanoBaseFuente = 20f // Tamaño de fuente de referencia para 1.3
            }
            if (multiplicador == 1.75) {
                tamanoBaseFuente = 12f // Tamaño de fuente de referencia para 1.75
            }

            // Calcular el tamaño de la fuente ajustado a la escala
            val tamanoFuenteAjustado = (tamanoBaseFuente * factorEscala).toFloat()

            // Configurar el tamaño de la fuente
            p1.textSize = tamanoFuenteAjustado
            shadowPaint.textSize = tamanoFuenteAjustado

            for (i in 0..1) {
                p1.getTextBounds("Rodolfo1234567: 10000", 0, 21, bounds)
                var textwidth = bounds.width()
                var textheight = bounds.height()

                if (bounds.width() <= (canvas.width * 0.1975).toInt() && bounds.height() <= (canvas.height * 0.020).toInt()) {
                    p1.textSize = ((p1.textSize + 1) * factorEscala).toFloat()
                    shadowPaint.textSize = p1.textSize
                } else {
                    break
                }
            }
            if (duel.online != 1 && duel.dred != 1) {
                if (duel.smultiidioma("Español") == "Español") {
                    canvas.drawText(
                        "Tus LP:" + duel.lp2,
                        (canvas.width * .390).toFloat(),
                        (canvas.height * 0.13).toFloat(),
                        p1
                    )
                } else if (duel.smultiidioma("Español") == "Portugues") {
                    canvas.drawText(
                        "Seu LP:" + duel.lp2,
                        (canvas.width * .390).toFloat(),
                        (canvas.height * 0.13).toFloat(),
                        p1
                    )
                } else {
                    canvas.drawText(
                        "Your LP:" + duel.lp2,
                        (canvas.width * .390).toFloat(),
                        (canvas.height * 0.13).toFloat(),
                        p1
                    )
                }
            } else {

                if (duel.usuario.length > 12) {
                    val nu3 = duel.usuario.substring(0, 9)
                    usere2 = "$nu3..."
                } else {
                    usere2 = duel.usuario
                }
                canvas.drawText(
                    usere2 + " LP:" + duel.lp2,
                    (canvas.width * .390).toFloat(),
                    (canvas.height * 0.13).toFloat(),
                    p1
                )
            }
            if (duel.online != 1 && duel.dred != 1) {
                if (duel.smultiidioma("Español") == "Español") {
                    canvas.drawText(
                        "Tus LP:" + duel.lp2,
                        (canvas.width * .390).toFloat(),
                        (canvas.height * 0.13).toFloat(),
                        shadowPaint
                    )
                } else if (duel.smultiidioma("Español") == "Portugues") {
                    canvas.drawText(
                        "Seu LP:" + duel.lp2,
                        (canvas.width * .390).toFloat(),
                        (canvas.height * 0.13).toFloat(),
                        shadowPaint
                    )
                } else {
                    canvas.drawText(
                        "Your LP:" + duel.lp2,
                        (canvas.width * .390).toFloat(),
                        (canvas.height * 0.13).toFloat(),
                        shadowPaint
                    )
                }
            } else {

                if (duel.usuario.length > 12) {
                    val nu3 = duel.usuario.substring(0, 9)
                    usere2 = "$nu3..."
                } else {
                    usere2 = duel.usuario
                }

                canvas.drawText(
                    usere2 + " LP:" + duel.lp2,
                    (canvas.width * .390).toFloat(),
                    (canvas.height * 0.13).toFloat(),
                    shadowPaint
                )
            }

        } else {
            bmp = getBmp(R.drawable.barrav, (canvas.width * 0.3).toInt(), (canvas.height * 0.06).toInt(),0,"barrav")
            canvas.drawBitmap(
                bmp,
                (canvas.width * .375).toInt().toFloat(),
                (canvas.height * 0.08).toFloat(),
                p1
            )
            val scale  = duel.resources.displayMetrics.density.toInt().coerceAtLeast(1)

            val factorEscala =
                scale * multiplicador

            p1.ascent()
            p1.textAlign = Paint.Align.LEFT

            shadowPaint.ascent()
            shadowPaint.textAlign = Paint.Align.LEFT

            p1.style = Paint.Style.FILL
            p1.color = Color.RED

            shadowPaint.style = Paint.Style.STROKE
            shadowPaint.strokeWidth = 2f
            shadowPaint.color = Color.WHITE


            // Calcular el tamaño de la fuente proporcional al tamaño de pantalla
            var tamanoBaseFuente = 4f // Tamaño de fuente de referencia
            if (multiplicador == 1.3) {
                tamanoBaseFuente = 20f // Tamaño de fuente de referencia para 1.3
            }
            if (multiplicador == 1.75) {
                tamanoBaseFuente = 12f // Tamaño de fuente de referencia para 1.75
            }

            // Calcular el tamaño de la fuente ajustado a la escala
            val tamanoFuenteAjustado = (tamanoBaseFuente * factorEscala).toFloat()

            // Configurar el tamaño de la fuente
            p1.textSize = tamanoFuenteAjustado
            shadowPaint.textSize = tamanoFuenteAjustado

            for (i in 0..1) {
                p1.getTextBounds("Rodolfo1234567: 10000", 0, 21, bounds)
                var textwidth = bounds.width()
                var textheight = bounds.height()


                if (bounds.width() <= (canvas.width * 0.1975).toInt() && bounds.height() <= (canvas.height * 0.020).toInt()) {
                    p1.textSize = ((p1.textSize + 1) * factorEscala).toFloat()
                    shadowPaint.textSize = p1.textSize
                } else {
                    break
                }
            }
            if (duel.online != 1 && duel.dred != 1) {
                if (duel.smultiidioma("Español") == "Español") {
                    canvas.drawText("Tus LP:0", (canvas.width * .390).toFloat(), (canvas.height * 0.13).toFloat(), p1)
                } else if (duel.smultiidioma("Español") == "Portugues") {
                    canvas.drawText("Seu LP:0", (canvas.width * .390).toFloat(), (canvas.height * 0.13).toFloat(), p1)
                } else {
                    canvas.drawText("Your LP:0", (canvas.width * .390).toFloat(), (canvas.height * 0.13).toFloat(), p1)
                }
            } else {
                if (duel.usuario.length > 12) {
                    val nu3 = duel.usuario.substring(0, 9)
                    usere2 = "$nu3..."
                } else {
                    usere2 = duel.usuario
                }
                canvas.drawText(usere2 + " LP:0", (canvas.width * .390).toFloat(), (canvas.height * 0.13).toFloat(), p1)
            }
            if (duel.online != 1 && duel.dred != 1) {
                if (duel.smultiidioma("Español") == "Español") {
                    canvas.drawText(
                        "Tus LP:0",
                        (canvas.width * .390).toFloat(),
                        (canvas.height * 0.13).toFloat(),
                        shadowPaint
                    )
                } else if (duel.smultiidioma("Español") == "Portugues") {
                    canvas.drawText(
                        "Seu LP:0",
                        (canvas.width * .390).toFloat(),
                        (canvas.height * 0.13).toFloat(),
                        shadowPaint
                    )
                } else {
                    canvas.drawText(
                        "Your LP:0",
                        (canvas.width * .390).toFloat(),
                        (canvas.height * 0.13).toFloat(),
                        shadowPaint
                    )
                }
            } else {
                if (duel.usuario.length > 12) {
                    val nu3 = duel.usuario.substring(0, 9)
                    usere2 = "$nu3..."
                } else {
                    usere2 = duel.usuario
                }
                canvas.drawText(
                    usere2 + " LP:0",
                    (canvas.width * .390).toFloat(),
                    (canvas.height * 0.13).toFloat(),
                    shadowPaint
                )
            }

        }


    }

    /**
     * Fill width for lp1: lp1 / 100 × 0.00375 of the canvas width, or × 0.015 when mododeduelo
     * returns 1. With lp1 = 8000 that is 80 × 0.00375 = 0.3, the full bar; in the other mode 2000
     * gives 20 × 0.015 = 0.3. Half of either value fills half the bar.
     */
    fun cantbarrao(canvas: Canvas) : Float {
        //LP1
        var cantbarrao =
            (canvas.width * (duel.lp1 / 100 * 0.00375)).toFloat()
        if (duel.mododeduelo() == 1) {
            cantbarrao =
                (canvas.width * (duel.lp1 / 100 * 0.015)).toFloat()
        }
        // Clamped to at least 1 px, so a small positive total still shows, and to at most 0.3 of
        // the width, the frame width; totals above 8000, or 2000 in the other mode, stay at a full
        // bar.
        if (cantbarrao.toInt() < 1) {
            cantbarrao = 1f
        }
        if (cantbarrao.toInt() > (canvas.width * 0.3).toInt()) {
            cantbarrao = (canvas.width * 0.3).toFloat()
        }
        return cantbarrao
    }
    /**
     * Same rule for lp2, used for the bar that starts 0.375 of the width in.
     */
    fun cantbarram(canvas: Canvas) : Float {
        //LP2
        var cantbarram =
            (canvas.width * (duel.lp2 / 100 * 0.00375)).toFloat()
        if (duel.mododeduelo() == 1) {
            cantbarram =
                (canvas.width * (duel.lp2 / 100 * 0.015)).toFloat()
        }
        if (cantbarram.toInt() < 1) {
            cantbarram = 1f
        }

        if (cantbarram.toInt() > (canvas.width * 0.3).toInt()) {
            cantbarram = (canvas.width * 0.3).toFloat()
        }
        return cantbarram
    }
        /**
         * Draws one frame of the reideck, reimoneda or reidado animation chosen by settip 1, 2 or
         * 3, with the frame number taken from duel.nframe. Any exception while building or drawing
         * is caught, and that frame is simply not drawn.
         */
        fun sele4anim(canvas: Canvas) {
            try {
                // With settip 0, bmp is not touched here and the settip > 0 test below skips
                // drawing.
                if (duel.settip == 1) {
                    bmp = duel.fondo.reideck(duel.nframe)
                }
                //moneda
                if (duel.settip == 2) {
                    bmp = duel.fondo.reimoneda(duel.nframe)
                }
                //dado
                if (duel.settip == 3) {
                    // For settip 3, numani picks an offset into the reidado frames: 1 gives nframe
                    // + 9, 3 gives + 1, 4 gives + 17, 5 gives + 21. Numbers 2 and 6 wrap: for 2,
                    // frames 0 to 2 map to 29 to 31 and later ones to nframe − 2, so nframe 3
                    // gives 1; for 6, nframe 5 gives 31 and nframe 6 gives 1.
                    if (duel.numani == 1) {
                        bmp = duel.fondo.reidado((duel.nframe + 9))
                    }
                    if (duel.numani == 2) {
                        if (duel.nframe < 3) {
                            bmp = duel.fondo.reidado((duel.nframe + 29))
                        } else {
                            bmp = duel.fondo.reidado((duel.nframe - 2))
                        }
                    }
                    if (duel.numani == 3) {
                        bmp = duel.fondo.reidado((duel.nframe + 1))
                    }
                    if (duel.numani == 4) {
                        bmp = duel.fondo.reidado((duel.nframe + 17))
                    }
                    if (duel.numani == 5) {
                        bmp = duel.fondo.reidado((duel.nframe + 21))
                    }
                    if (duel.numani == 6) {
                        if(duel.nframe < 6){
                            bmp = duel.fondo.reidado((duel.nframe + 26))
                        }else{
                            bmp = duel.fondo.reidado((duel.nframe - 5))
                        }
                    }
                }
                // Centred vertically and placed at a quarter of the free width: on a 2340-wide
                // canvas a 500-wide frame starts at (2340 − 500) / 4 = 460. The 0.3 starting
                // values remain only if reading the frame size throws.
                if (duel.settip > 0) {
                    var posx = (canvas.width * 0.3).toInt()
                    var posy = (canvas.height * 0.3).toInt()
                    try {

                        posx = (canvas.width - bmp.width) / 4
                        posy = (canvas.height - bmp.height) / 2

                    }catch (e:Exception){
                    }
                    canvas.drawBitmap(
                        bmp,
                        posx.toFloat(),
                        posy.toFloat(),
                        p1
                    )
                }
            } catch (e: Exception) {
            }
        }


}
