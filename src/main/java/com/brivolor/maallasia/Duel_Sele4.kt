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

class Duel_Sele4 : FDuelSele4 {

    /**
     * Scratch bitmap shared by all the drawing helpers. Each helper overwrites it, and several
     * later draws use whatever it last held. Reading it before its first assignment throws
     * UninitializedPropertyAccessException, which the try blocks in sele4anim catch.
     */
    lateinit var bmp: Bitmap;
    /**
     * Second scratch bitmap, mostly for scaled or rotated images and card faces. Like bmp, it
     * carries its last value from one helper to the next and from one frame to the next.
     */
    lateinit var bmpRotate: Bitmap;
    /**
     * Source of every piece of state read here: card names, positions and flags, plus the cache
     * helper piut and the image helper fondo. sele4campo also writes duel.campp back into it.
     */
    var duel: BrivoLor;
    /**
     * Main paint. Its style, stroke width, color, text size, alignment and underline carry from
     * one helper to the next. sele4marcador calls reset on it partway through a frame, so anything
     * set before that point is lost.
     */
    var p1: Paint = Paint();
    /**
     * Paint for the exit button, the overlays and the enlarged cards. Only its color and underline
     * are changed in this class, and the block near the end of the board screen leaves it red with
     * underline off.
     */
    var p2: Paint = Paint();
    /**
     * Outline paint for the life point labels. sele4barravida gives it a white 2px stroke and the
     * same text size as p1, then draws the same string over the filled text.
     */
    var shadowPaint: Paint = Paint();
    var mat: Matrix = Matrix();
    /**
     * Scratch rectangle that getTextBounds fills in the text fitting loops. It is read only right
     * after it is filled.
     */
    var bounds: Rect = Rect();
    /**
     * Scale factor for text sizes, chosen by selecion from the canvas size. When the canvas is
     * outside every band it keeps its previous value, which is 1.1 until a band first matches.
     * Several helpers test it with == against 1.1, 1.2, 1.3 and 1.75. Those tests can match
     * because this class assigns it only from literals, and 1.20 is the same Double as 1.2.
     */
    var multiplicador = 1.1;

    constructor(duel: BrivoLor) {
        this.duel = duel;
        p1.setUnderlineText(false);
    }

    /**
     * Returns a resource image scaled by duel.fondo.redimensionarImagenMaximo into a wid by hei
     * box and, when rotar is positive, turned by rotar degrees, using a cache file. On a 1080 by
     * 2340 canvas, the call for salir at 129 by 327 with no turn uses the file
     * "<id>_129x327_rot0.webp", where <id> is the resource number. The file name holds only idrec,
     * wid, hei and rotar, so calls that differ in nothing else share one file. Each new canvas
     * size writes a new set of files.
     */
    fun getbmp(idrec: Int, wid: Int, hei: Int, rotar: Int, nombre: String): Bitmap {
        var retorno: Bitmap;
        // When comprobar returns false for the name, the image is built from the resource and
        // saved under that name. Otherwise it is read back with loadFromCacheFile. Only the first
        // frame at a given size pays for the decode.
        if (duel.piut.comprobar("" + idrec + "_" + wid + "x" + hei + "_rot" + rotar + ".webp") == false) {
            var bmp = BitmapFactory.decodeResource(duel.resources, idrec);
            // Scaling happens before the turn, so wid and hei describe the box in the unturned
            // orientation. A 90 degree turn then swaps width and height, which is why the callers
            // that turn an image pass the slot's height as wid and the slot's width as hei.
            bmp = duel.fondo.redimensionarImagenMaximo(bmp, wid, hei);
            // A zero or negative rotar leaves the scaled image as it is.
            if (rotar > 0) {
                var matrix: Matrix = Matrix();
                matrix.postRotate(rotar.toFloat())
                // createBitmap with the rotation matrix returns a new bitmap sized to the turned
                // image. The false flag turns filtering off, so pixels are not smoothed during the
                // turn.
                var bmp2 = android.graphics.Bitmap.createBitmap(
                    bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, false
                );
                // Only the turned bitmap is saved under the name that carries the angle, so a
                // later cache hit returns it already turned.
                duel.piut.saveToCacheFile(
                    "" + idrec + "_" + wid + "x" + hei + "_rot" + rotar + ".webp",
                    bmp2,
                )
                return bmp2;
            } else {
                duel.piut.saveToCacheFile(
                    "" + idrec + "_" + wid + "x" + hei + "_rot" + rotar + ".webp",
                    bmp,
                );
                return bmp;
            }
        } else {
            // Cache hit: loadFromCacheFile reads back the file saved under the same name.
            retorno=duel.piut.loadFromCacheFile(
                    "" + idrec + "_" + wid + "x" + hei + "_rot" + rotar + ".webp",
                );
            return retorno;
        }
    }

    /**
     * Does the same decode, scale and turn as getbmp but with no cache file, so every call decodes
     * the resource again. The card backs for abuelos and abudeckfs, and two deck backs in
     * sele4decks, use it inside try blocks, so a failure there skips one image instead of ending
     * the frame.
     */
    fun getbmpsincache(idrec: Int, wid: Int, hei: Int, rotar: Int, nombre: String): Bitmap {

        var bmp = BitmapFactory.decodeResource(duel.resources, idrec);
        bmp = duel.fondo.redimensionarImagenMaximo(bmp, wid, hei);
        if (rotar > 0) {
            var matrix: Matrix = Matrix();
            matrix.postRotate(rotar.toFloat())
            var bmp2 = android.graphics.Bitmap.createBitmap(
                bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, false
            );
            return bmp2;
        } else {
            return bmp;
        }
    }


    /**
     * Draws one frame of the screen named by duel.subsel: 0 the board, 1 one card by name, 2 a
     * paged card list. The three screens are separate ifs, and each reads duel.subsel again. If
     * the board code changes subsel, a second block can therefore run in the same frame. A subsel
     * outside 0 to 2 draws nothing and only picks multiplicador.
     */
    override fun selecion(thiscv: Canvas, reso: Int) {

        //se optimiza si la res es menor o igual a 960x540
        if (((thiscv.width <= 540 && thiscv.height <= 960) || (thiscv.height <= 540 && thiscv.width <= 960))) {
            multiplicador = 1.75;
        } else if (((thiscv.width <= 720 && thiscv.height <= 1520) || (thiscv.height <= 720 && thiscv.width <= 1520))) {
            multiplicador = 1.3;
        } else if (((thiscv.width <= 1100 && thiscv.height <= 2200) || (thiscv.height <= 1100 && thiscv.width <= 2200))) {
            multiplicador = 1.07;
        } else if (((thiscv.width <= 1500 && thiscv.height <= 3000) || (thiscv.height <= 1500 && thiscv.width <= 3000))) {
            multiplicador = 1.20;
        }
        // The area test stops the board from being built on a canvas with no area, because every
        // helper sizes its bitmaps as fractions of the width and height. The card screen and the
        // list screen below have no such test.
        if (duel.subsel == 0 && thiscv.width > 0 && thiscv.height > 0) {

            mat.reset();

            // The helpers run in painter's order. sele4campo lays down the background and tiles
            // first, the cards go over them, and the stat labels, pile tops, deck backs, markers
            // and menu buttons go over the cards. Moving a call changes which layer covers which.
            sele4campo(thiscv);

            sele4cartasmio(thiscv);

            sele4cartasopo(thiscv);

            sele4atkydefcampo(thiscv);

            sele4ultimacementerio(thiscv);

            sele4ultimafuera(thiscv);

            // While settip is 1, sele4anim draws the reideck animation in the middle of the board
            // and the deck piles are left out.
            if (duel.settip != 1) {
                sele4decks(thiscv)
            }

            sele4marcador(thiscv);

            sele4opprincipal(thiscv);

            duel.fondo.fases();

            var size: Float;
            val resourcesall = duel.resources;
            val displayMetricsall = resourcesall.displayMetrics
            // The display density is cut to a whole number before scaling. 2.625 becomes 2, so
            // scale0 = 2 * 1.20 = 2.4 and a 15f label becomes 36 px. A density below 1 is raised
            // to 1.
            val densityall = displayMetricsall.density.toInt().coerceAtLeast(1);
            val scale0 = densityall * multiplicador;
            // Base size for the phase text: 22 on the 1.3 band, otherwise 15. With density 3 on
            // the 1.3 band, scale0 is 3.9 and the phase text is 22 * 3.9 = 85.8 px.
            if (multiplicador == 1.3) {
                size = 22f;
            } else {
                size = 15f;
            }
            var textSize = (size * scale0).toFloat();
            p1.setTextSize(textSize);
            p1.setUnderlineText(false);
            // The banner fills 55% by 5% of the canvas from (20%, 15%). The phase text that
            // follows starts at 25% width with its baseline at 18% height, so it sits inside the
            // banner. On 1080 by 2340 the banner box is 594 by 117 from (216, 351), and the text
            // baseline is at y 421.
            bmp = getbmp(R.drawable.cartel, (thiscv.width * 0.55).toInt(),
                (thiscv.height * 0.05).toInt(), 0, "cartel");
            thiscv.drawBitmap(
                bmp,
                (thiscv.width * 0.20).toFloat(),
                (thiscv.height * 0.15).toFloat(),
                p1
            );
            p1.setStyle(Paint.Style.FILL_AND_STROKE);
            // Phases below 6 are drawn in red with duel.phase alone. Phases 6 and above are drawn
            // in green with a possessive prefix. The two tests split every value, so exactly one
            // label is drawn.
            if (duel.nphase < 6) {
                p1.setColor(Color.RED);
                thiscv.drawText(
                    "" + duel.phase, (thiscv.width * 0.25).toInt().toFloat(),
                    (thiscv.height * 0.18).toInt().toFloat(), p1
                )
            }
            if (duel.nphase > 5) {
                p1.setColor(Color.GREEN);
                // smultiidioma is called with "Español", and its result picks the text: "Español"
                // gives Spanish, "Portugues" gives Portuguese, and any other value gives English.
                // The same three-way test recurs for most localized labels and images in this
                // class, and each test calls smultiidioma again.
                if (duel.smultiidioma("Español") == "Español") {
                    thiscv.drawText(
                        "Tu " + duel.phase, (thiscv.width * 0.25).toInt().toFloat(),
                        (thiscv.height * 0.18).toInt().toFloat(), p1
                    )
                } else if (duel.smultiidioma("Español") == "Portugues") {
                    thiscv.drawText(
                        "Sua " + duel.phase, (thiscv.width * 0.25).toInt().toFloat(),
                        (thiscv.height * 0.18).toInt().toFloat(), p1
                    )
                } else {
                    thiscv.drawText(
                        "Your " + duel.phase, (thiscv.width * 0.25).toInt().toFloat(),
                        (thiscv.height * 0.18).toInt().toFloat(), p1
                    )
                }
            }

            // The attack markers are drawn after the cards, so they sit over them.
            sele4ataque(thiscv);

            var midecarta0 = -1;
            if (duel.cca1 < 60 && duel.cca2 == 1) {
                midecarta0 = duel.ppla[duel.cca1]
            }
            if (duel.cca1 < 60 && duel.cca2 == 0) {
                midecarta0 = duel.popo[duel.cca1]
            }
            if (duel.cca1 < 60 && duel.cca2 == 3) {
                midecarta0 = duel.pplaf[duel.cca1]
            }
            if (duel.cca1 < 60 && duel.cca2 == 2) {
                midecarta0 = duel.popof[duel.cca1]
            }
            if (duel.cca1 < 60 && duel.cca2 == 1) {
                midecarta0 = duel.ppla[duel.cca1]
            }
            if (duel.cca1 < 60 && duel.cca2 == 0) {
                midecarta0 = duel.popo[duel.cca1]
            }
            if (duel.cca1 < 60 && duel.cca2 == 3) {
                midecarta0 = duel.pplaf[duel.cca1]
            }
            if (duel.cca1 < 60 && duel.cca2 == 2) {
                midecarta0 = duel.popof[duel.cca1]
            }
            // Exit button, 12% wide and 14% high from the top. It starts at 88% x, so its right
            // edge meets the canvas edge. On a canvas 1080 wide it spans x 950 to 1079.
            bmp = getbmp(R.drawable.salir, (thiscv.width * 0.12).toInt(),
                (thiscv.height * 0.14).toInt(), 0, "salir");
            thiscv.drawBitmap(bmp, (thiscv.width * 0.88).toInt().toFloat(), 0f, p2);

            textSize = (11f * scale0).toFloat();
            //BARRA DE LP
            p1.setTextSize(textSize);
            sele4barravida(thiscv);

            // sele4anim centers its frame on the whole canvas, so a running animation covers the
            // board, the markers and the bars under it.
            sele4anim(thiscv);

            //aqui se pone la comparacion para los daños!!!!!
            if (duel.mmenn == 13 && duel.publi < 8) {

                // Base size for the damage text by band: 60 on 1.3, 20 on 1.1, 40 on 1.2, and 30
                // for 1.75 or 1.07. On a 1080 by 2340 screen at density 2, multiplicador 1.2 gives
                // scale0 2.4 and a base of 40 * 2.4 = 96 px.
                if (multiplicador == 1.3) {
                    size = 60f;
                } else if (multiplicador == 1.1) {
                    size = 20f;
                } else if (multiplicador == 1.2) {
                    size = 40f;
                } else {
                    size = 30f;
                }

                textSize = (size * scale0).toFloat();
                p1.setTextSize(textSize);
                val mimax = 2;
                // Runs at most two growth steps. Each step stops early once "0 Damage" is wider
                // than 30% of the canvas or taller than 15%. A step multiplies (size + 1) by
                // scale0 instead of adding, so 96 px with scale0 2.4 becomes 97 * 2.4 = 232.8 px.
                // The size set by the second step is not measured again before drawing.
                for (mimiz in 0 until mimax) {
                    p1.getTextBounds("0 Damage", 0, 8, bounds);
                    if (bounds.width() > (thiscv.width * 0.3).toInt() || bounds.height() > (thiscv.height * 0.15).toInt()) {
                        break
                    }
                    textSize = ((p1.getTextSize() + 1) * scale0).toFloat();
                    p1.setTextSize(textSize);
                }
                // Four cases share one baseline at (30%, 45%). A negative lp1c or lp2c is shown in
                // red when its flag is -1, and a positive one in green with a plus sign. lp1c is
                // paired with efca2[11] and lp2c with efca[11]. A value of 0 draws nothing. When
                // both lp1c and lp2c qualify, the two strings are drawn on top of each other.
                if (duel.lp1c < 0 && duel.efca2[11] == -1) {
                    p1.setColor(Color.RED); //LIFE POINTS
                    thiscv.drawText(
                        "" + duel.lp1c,
                        (thiscv.width * 0.30).toInt().toFloat(),
                        (thiscv.height * 0.45).toInt().toFloat(), p1
                    )
                }

                if (duel.lp2c < 0 && duel.efca[11] == -1) {
                    p1.setColor(Color.RED); //LIFE POINTS
                    thiscv.drawText(
                        "" + duel.lp2c,
                        (thiscv.width * 0.30).toInt().toFloat(),
                        (thiscv.height * 0.45).toInt().toFloat(), p1
                    )
                }

                if (duel.lp1c > 0) {
                    p1.setColor(Color.GREEN); //LIFE POINTS
                    thiscv.drawText(
                        "+" + duel.lp1c,
                        (thiscv.width * 0.30).toInt().toFloat(),
                        (thiscv.height * 0.45).toInt().toFloat(), p1
                    )
                }

                if (duel.lp2c > 0) {
                    p1.setColor(Color.GREEN); //LIFE POINTS
                    thiscv.drawText(
                        "+" + duel.lp2c,
                        (thiscv.width * 0.30).toInt().toFloat(),
                        (thiscv.height * 0.45).toInt().toFloat(), p1
                    )
                }

                // A negative change whose flag is 1 is shown as a localized zero-damage string
                // instead of the number. With any flag other than -1 or 1, a negative change is
                // not shown at all.
                if (duel.lp1c < 0 && duel.efca2[11] == 1) {
                    p1.setColor(Color.GREEN); //LIFE POINTS
                    if (duel.smultiidioma("Español") == "Español") {
                        thiscv.drawText(
                            "0 Daño", (thiscv.width * 0.30).toInt().toFloat(),
                            (thiscv.height * 0.45).toInt().toFloat(), p1
                        )
                    } else if (duel.smultiidioma("Español") == "Portugues") {
                        thiscv.drawText(
                            "0 Dano", (thiscv.width * 0.30).toInt().toFloat(),
                            (thiscv.height * 0.45).toInt().toFloat(), p1
                        )
                    } else {
                        thiscv.drawText(
                            "0 Damage", (thiscv.width * 0.30).toInt().toFloat(),
                            (thiscv.height * 0.45).toInt().toFloat(), p1
                        )
                    }
                }

                if (duel.lp2c < 0 && duel.efca[11] == 1) {
                    p1.setColor(Color.GREEN); //LIFE POINTS
                    if (duel.smultiidioma("Español") == "Español") {
                        thiscv.drawText(
                            "0 Daño", (thiscv.width * 0.30).toInt().toFloat(),
                            (thiscv.height * 0.45).toInt().toFloat(), p1
                        )
                    } else if (duel.smultiidioma("Español") == "Portugues") {
                        thiscv.drawText(
                            "0 Dano", (thiscv.width * 0.30).toInt().toFloat(),
                            (thiscv.height * 0.45).toInt().toFloat(), p1
                        )
                    } else {
                        thiscv.drawText(
                            "0 Damage", (thiscv.width * 0.30).toInt().toFloat(),
                            (thiscv.height * 0.45).toInt().toFloat(), p1
                        )
                    }
                }

            }

            //hasta aqui estan las partes de animacion

            if (duel.menun == 0 && duel.trampa == 1) {
                // The ti3 image is decoded from resources on every frame, not through getbmp. It
                // is then scaled into a 90% by 20% box at 5% x, which centers it across the width
                // at the top edge.
                if (duel.smultiidioma("Español") == "Español") {
                    bmp = BitmapFactory.decodeResource(duel.resources, R.drawable.ti3);
                } else if (duel.smultiidioma("Español") == "Portugues") {
                    bmp = BitmapFactory.decodeResource(duel.resources, R.drawable.ti3_por);
                } else {
                    bmp = BitmapFactory.decodeResource(duel.resources, R.drawable.ti3_en);
                }
                bmpRotate = duel.fondo.redimensionarImagenMaximo(bmp, (thiscv.width * 0.9).toFloat(),
                    (thiscv.height * 0.2).toFloat());
                thiscv.drawBitmap(
                    bmpRotate,
                    (thiscv.width * 0.05).toInt().toFloat(),
                    (0f).toFloat(),
                    p2
                );
            }
            if (duel.menun == 11) {
                // Decoded on every frame, scaled into 75% by 50% and placed at (12.5%, 25%). The
                // margins on opposite sides are equal, so the box is centered on the canvas.
                bmp = BitmapFactory.decodeResource(duel.resources, R.drawable.exodia);
                bmpRotate = duel.fondo.redimensionarImagenMaximo(bmp, (thiscv.width * 0.75).toFloat(),
                    (thiscv.height * 0.5).toFloat());
                thiscv.drawBitmap(
                    bmpRotate,
                    (thiscv.width * 0.125).toInt().toFloat(),
                    (thiscv.height * 0.25).toInt().toFloat(),
                    p2
                );
            }

            // The card for duel.camo grows as publi rises: a 10% by 20% box below 1, 15% by 30%
            // below 3, 20% by 40% below 5, and 25% by 50% above 5. The x position moves from 42.5%
            // to 40% at the third step. A publi of exactly 5 matches none of the branches, so that
            // frame shows no card.
            if (duel.mmenn == 12) {
                if (duel.publi < 1) {
                    bmp = duel.fondo.crear_carta(
                        duel.numeracion(duel.camo), (thiscv.width * 0.10).toInt(),
                        (thiscv.height * 0.20).toInt(), 0
                    );
                    thiscv.drawBitmap(
                        bmp,
                        (thiscv.width * 0.425).toInt().toFloat(),
                        (thiscv.height * 0.15).toInt().toFloat(),
                        p2
                    );
                } else if (duel.publi < 3) {
                    bmp = duel.fondo.crear_carta(
                        duel.numeracion(duel.camo), (thiscv.width * 0.15).toInt(),
                        (thiscv.height * 0.30).toInt(), 0
                    );
                    thiscv.drawBitmap(
                        bmp,
                        (thiscv.width * 0.425).toInt().toFloat(),
                        (thiscv.height * 0.15).toInt().toFloat(),
                        p2
                    );
                } else if (duel.publi < 5) {
                    bmp = duel.fondo.crear_carta(
                        duel.numeracion(duel.camo), (thiscv.width * 0.20).toInt(),
                        (thiscv.height * 0.40).toInt(), 0
                    );
                    thiscv.drawBitmap(
                        bmp,
                        (thiscv.width * 0.40).toInt().toFloat(),
                        (thiscv.height * 0.20).toInt().toFloat(),
                        p2
                    );
                } else if (duel.publi > 5) {
                    bmp = duel.fondo.crear_carta(
                        duel.numeracion(duel.camo), (thiscv.width * 0.25).toInt(),
                        (thiscv.height * 0.50).toInt(), 0
                    );
                    thiscv.drawBitmap(
                        bmp,
                        (thiscv.width * 0.40).toInt().toFloat(),
                        (thiscv.height * 0.20).toInt().toFloat(),
                        p2
                    );
                }
            }

            // The duel.camo card and then the negadax image fill the same 20% by 30% box at (40%,
            // 35%), so negadax is drawn over the card.
            if (duel.mmenn == 14) {
                bmp = duel.fondo.crear_carta(
                    duel.numeracion(duel.camo), (thiscv.width * 0.20).toInt(),
                    (thiscv.height * 0.30).toInt(), 0
                );
                thiscv.drawBitmap(
                    bmp,
                    (thiscv.width * 0.40).toInt().toFloat(),
                    (thiscv.height * 0.35).toInt().toFloat(),
                    p2
                );
                bmp = getbmp(R.drawable.negadax, (thiscv.width * 0.20).toInt(),
                    (thiscv.height * 0.30).toInt(), 0, "negadax");
                thiscv.drawBitmap(
                    bmp,
                    (thiscv.width * 0.40).toInt().toFloat(),
                    (thiscv.height * 0.35).toInt().toFloat(),
                    p2
                );
            }

            // Whatever cartel is, p2 leaves this block red with underline off, because the lines
            // after the test set the same color and then clear the underline.
            if (duel.cartel == 1) {
                p2.setColor(Color.RED);
                p2.setUnderlineText(true);
            }
            p2.setColor(Color.RED);
            p2.setUnderlineText(true);

            p2.setUnderlineText(false)

            // runBlocking does not return until the coroutine launched inside it has finished.
            // Everything selecionBody draws is therefore on the canvas before drawEffectDialog
            // draws over it.
            runBlocking {
                launch {
                    selecionBody(this@Duel_Sele4, thiscv)
                }

            }
            drawEffectDialog(duel, thiscv)

        }//FIN SUBSEL 0

        // Single card view: the background, the card named by duel.text in a 40% by 50% box at
        // (25%, 25%), and the volver button at the top left.
        if (duel.subsel == 1) {

            mat.reset();
            bmpRotate = getbmp(R.drawable.fondoduel, thiscv.width * 1, thiscv.height * 1, 0, "fondoduel");
            thiscv.drawBitmap(bmpRotate, 0f, 0f, p1);

            // "???" is the one text that skips the card, which leaves only the background and the
            // button.
            if (duel.text != "???") {
                bmpRotate = duel.fondo.crear_carta(
                    duel.numeracion(duel.text), (thiscv.width * 0.40).toInt(),
                    (thiscv.height * 0.50).toInt(), 0
                );
                thiscv.drawBitmap(
                    bmpRotate,
                    (thiscv.width * 0.25).toInt().toFloat(),
                    (thiscv.height * 0.25).toInt().toFloat(),
                    p1
                );
            }

            p1.setColor(Color.MAGENTA);
            p1.setUnderlineText(true);
            // volver is decoded on every frame, not cached, and scaled into a 30% by 15% box at
            // (5%, 5%).
            bmp = BitmapFactory.decodeResource(duel.resources, R.drawable.volver);
            bmpRotate = duel.fondo.redimensionarImagenMaximo(bmp, (thiscv.width * 0.30).toFloat(),
                (thiscv.height * 0.15).toFloat());
            thiscv.drawBitmap(
                bmpRotate,
                (thiscv.width * 0.05).toInt().toFloat(),
                (thiscv.height * 0.05).toInt().toFloat(),
                p1
            );

        }//fin subsel 1

        // Paged list screen. duel.dot picks the side, 0 for lm and 1 for lo. duel.l is the current
        // page, and duel.tili picks the header image. The header, the page arrows and one enlarged
        // card are drawn over the background.
        if (duel.subsel == 2) {

            val resources2 = duel.resources;
            val displayMetrics2 = resources2.displayMetrics
            // Text scale for this screen is the whole-number density times the band factor. With
            // density 2 on the 1.3 band it is 2.6, so size 12 gives 31.2 px and the later size 15
            // gives 39 px.
            val density = (displayMetrics2.density.toInt().coerceAtLeast(1)) * multiplicador;
            val size = 12f;
            val textSize = (size * density).toFloat();

            bmpRotate = getbmp(R.drawable.fondoduel,
                thiscv.width * 1, thiscv.height * 1, 0, "fondoduel");
            thiscv.drawBitmap(bmpRotate, 0f, 0f, p1);
            p1.setTextSize(textSize);
            p1.setUnderlineText(false);
            p1.setColor(Color.WHITE);
            p1.setUnderlineText(true);

            // Header table, by tili and then dot: tili 0, 3 or 8 with dot 0 gives tu_cementerio,
            // and tili 0 with dot 1 gives cementerio_opo. tili 7 or 9 gives tu_deck or deck_opo,
            // tili 4 gives tus_cartas_fuera or cartas_fuera_opo, and tili 6 gives tu_deck_fusion
            // or deck_fusion_opo, each in Spanish, Portuguese or English. tili 3 or 8 with dot 1,
            // or any other pair, picks no image, and the header then shows whatever bmp last held.
            if ((duel.tili == 0 || duel.tili == 3 || duel.tili == 8) && duel.dot == 0) {
                duel.smultiidioma("Español");
                if (duel.smultiidioma("Español") == "Español") {
                    bmp = BitmapFactory.decodeResource(duel.resources, R.drawable.tu_cementerio_esp);
                } else if (duel.smultiidioma("Español") == "Portugues") {
                    bmp = BitmapFactory.decodeResource(duel.resources, R.drawable.tu_cementerio_por);
                } else {
                    bmp = BitmapFactory.decodeResource(duel.resources, R.drawable.tu_cementerio_eng);
                }

            }
            if (duel.tili == 0 && duel.dot == 1) {
                duel.smultiidioma("Español");
                if (duel.smultiidioma("Español") == "Español") {
                    bmp = BitmapFactory.decodeResource(duel.resources, R.drawable.cementerio_opo_esp);
                } else if (duel.smultiidioma("Español") == "Portugues") {
                    bmp = BitmapFactory.decodeResource(duel.resources, R.drawable.cementerio_opo_por);
                } else {
                    bmp = BitmapFactory.decodeResource(duel.resources, R.drawable.cementerio_opo_eng);
                }
            }
            if ((duel.tili == 7 || duel.tili == 9) && duel.dot == 0) {
                duel.smultiidioma("Español");
                if (duel.smultiidioma("Español") == "Español") {
                    bmp = BitmapFactory.decodeResource(duel.resources, R.drawable.tu_deck_esp);
                } else if (duel.smultiidioma("Español") == "Portugues") {
                    bmp = BitmapFactory.decodeResource(duel.resources, R.drawable.tu_deck_por);
                } else {
                    bmp = BitmapFactory.decodeResource(duel.resources, R.drawable.tu_deck_eng);
                }
            }
            if ((duel.tili == 7 || duel.tili == 9) && duel.dot == 1) {
                duel.smultiidioma("Español");
                if (duel.smultiidioma("Español") == "Español") {
                    bmp = BitmapFactory.decodeResource(duel.resources, R.drawable.deck_opo_esp);
                } else if (duel.smultiidioma("Español") == "Portugues") {
                    bmp = BitmapFactory.decodeResource(duel.resources, R.drawable.deck_opo_por);
                } else {
                    bmp = BitmapFactory.decodeResource(duel.resources, R.drawable.deck_opo_eng);
                }
            }
            if (duel.tili == 4 && duel.dot == 0) {
                duel.smultiidioma("Español");
                if (duel.smultiidioma("Español") == "Español") {
                    bmp = BitmapFactory.decodeResource(
                        duel.resources,
                        R.drawable.tus_cartas_fuera_esp
                    );
                } else if (duel.smultiidioma("Español") == "Portugues") {
                    bmp = BitmapFactory.decodeResource(
                        duel.resources,
                        R.drawable.tus_cartas_fuera_por
                    );
                } else {
                    bmp = BitmapFactory.decodeResource(
                        duel.resources,
                        R.drawable.tus_cartas_fuera_eng
                    );
                }
            }
            if (duel.tili == 4 && duel.dot == 1) {
                duel.smultiidioma("Español");
                if (duel.smultiidioma("Español") == "Español") {
                    bmp = BitmapFactory.decodeResource(
                        duel.resources,
                        R.drawable.cartas_fuera_opo_esp
                    );
                } else if (duel.smultiidioma("Español") == "Portugues") {
                    bmp = BitmapFactory.decodeResource(
                        duel.resources,
                        R.drawable.cartas_fuera_opo_por
                    );
                } else {
                    bmp = BitmapFactory.decodeResource(
                        duel.resources,
                        R.drawable.cartas_fuera_opo_eng
                    );
                }
            }
            if (duel.tili == 6 && duel.dot == 0) {
                duel.smultiidioma("Español");
                if (duel.smultiidioma("Español") == "Español") {
                    bmp = BitmapFactory.decodeResource(
                        duel.resources,
                        R.drawable.tu_deck_fusion_esp
                    );
                } else if (duel.smultiidioma("Español") == "Portugues") {
                    bmp = BitmapFactory.decodeResource(
                        duel.resources,
                        R.drawable.tu_deck_fusion_por
                    );
                } else {
                    bmp = BitmapFactory.decodeResource(
                        duel.resources,
                        R.drawable.tu_deck_fusion_eng
                    );
                }
            }
            if (duel.tili == 6 && duel.dot == 1) {
                duel.smultiidioma("Español");
                if (duel.smultiidioma("Español") == "Español") {
                    bmp = BitmapFactory.decodeResource(
                        duel.resources,
                        R.drawable.deck_fusion_opo_esp
                    );
                } else if (duel.smultiidioma("Español") == "Portugues") {
                    bmp = BitmapFactory.decodeResource(
                        duel.resources,
                        R.drawable.deck_fusion_opo_por
                    );
                } else {
                    bmp = BitmapFactory.decodeResource(
                        duel.resources,
                        R.drawable.deck_fusion_opo_eng
                    );
                }
            }
            // The header is scaled into 65% by 5% and placed at (30%, 2%), so it ends at 95% of
            // the width.
            mat.reset();
            bmpRotate = duel.fondo.redimensionarImagenMaximo(bmp,
                (thiscv.width * 0.65).toInt(), (thiscv.height * 0.05).toFloat()
            );
            thiscv.drawBitmap(
                bmpRotate,
                (thiscv.width * 0.30).toFloat(),
                (thiscv.height * 0.02).toFloat(),
                p1
            );

            // contador counts the non-empty names on the current side over every index but the
            // last of lm, without stopping at gaps. lo is read with the same bound, so it must be
            // at least that long. The arrows below treat contador as the page count.
            var contador = 0;
            var mimax = duel.lm.size - 1;
            for (cont in 0 until mimax) {
                if ((duel.lm[cont] != "" && duel.dot == 0) || (duel.lo[cont] != "" && duel.dot == 1)) {
                    contador = contador + 1;
                }
            }

            // For any positive activa, the selecionar label is scaled into 35% by 4.5% and placed
            // at the left edge, 11% down. p1's text size is set here to 15 times the scale.
            if (duel.activa > 0) {
                p1.setTextSize((15f * density).toFloat());
                p1.setUnderlineText(false);
                if (duel.smultiidioma("Español") == "Español") {
                    bmp = BitmapFactory.decodeResource(duel.resources, R.drawable.selecionar_esp);
                } else if (duel.smultiidioma("Español") == "Portugues") {
                    bmp = BitmapFactory.decodeResource(duel.resources, R.drawable.selecionar_por);
                } else {
                    bmp = BitmapFactory.decodeResource(duel.resources, R.drawable.selecionar_eng);
                }
                bmpRotate = duel.fondo.redimensionarImagenMaximo(bmp,
                    (thiscv.width * 0.35).toInt(), (thiscv.height * 0.045).toFloat()
                );
                thiscv.drawBitmap(
                    bmpRotate,
                    (0f).toFloat(),
                    (thiscv.height * 0.11).toFloat(),
                    p1
                );
                p1.setColor(Color.WHITE);
            }

            // For these activa values, and only while tili is 0 or 4, a second label goes at 49%
            // x on the same line. It is for another graveyard when tili is 0 and other cards when
            // tili is 4.
            if ((duel.activa == 0 || duel.activa == 117 || duel.activa == 196 || duel.activa == 498) &&
                (duel.tili == 0 || duel.tili == 4)
            ) {
                p1.setUnderlineText(false);
                if (duel.tili == 0) {


                    if (duel.smultiidioma("Español") == "Español") {
                        bmp = BitmapFactory.decodeResource(
                            duel.resources,
                            R.drawable.otro_cementerio_esp
                        );
                    } else if (duel.smultiidioma("Español") == "Portugues") {
                        bmp = BitmapFactory.decodeResource(
                            duel.resources,
                            R.drawable.otro_cementerio_por
                        );
                    } else {
                        bmp = BitmapFactory.decodeResource(
                            duel.resources,
                            R.drawable.otro_cementerio_eng
                        );
                    }
                }

                if (duel.tili == 4) {


                    if (duel.smultiidioma("Español") == "Español") {
                        bmp = BitmapFactory.decodeResource(
                            duel.resources,
                            R.drawable.otras_cartas_esp
                        );
                    } else if (duel.smultiidioma("Español") == "Portugues") {
                        bmp = BitmapFactory.decodeResource(
                            duel.resources,
                            R.drawable.otras_cartas_por
                        );
                    } else {
                        bmp = BitmapFactory.decodeResource(
                            duel.resources,
                            R.drawable.otras_cartas_eng
                        );
                    }
                }
                bmpRotate = duel.fondo.redimensionarImagenMaximo(bmp,
                    (thiscv.width * 0.40).toInt(), (thiscv.height * 0.045).toFloat());
                thiscv.drawBitmap(
                    bmpRotate,
                    (thiscv.width * 0.49).toInt().toFloat(),
                    (thiscv.height * 0.11).toFloat(),
                    p1
                );
                p1.setColor(Color.WHITE);

                if (duel.tili == 0) {
                    duel.smultiidioma("Español");
                }
                if (duel.tili == 4) {
                    duel.smultiidioma("Español");
                }
            }

            // Page arrows. The left arrow shows when l is above 0. The right arrow, the same image
            // turned 180 degrees, shows while l + 1 is below contador. With three entries, page 0
            // shows only the right arrow, page 1 shows both, and page 2 shows only the left. Both
            // arrows use the same box, so the cache holds one file per angle.
            if (duel.l > 0) {
                bmp = getbmp(R.drawable.flecha,
                    (thiscv.width * 0.20).toInt(), (thiscv.height * 0.10).toInt(), 0, "flecha");
                thiscv.drawBitmap(
                    bmp,
                    (thiscv.width * 0.05).toInt().toFloat(),
                    (thiscv.height * 0.35).toInt().toFloat(),
                    p1
                );
            }
            if ((duel.l + 1) < contador) {
                bmp = getbmp(R.drawable.flecha,
                    (thiscv.width * 0.20).toInt(), (thiscv.height * 0.10).toInt(), 180, "flecha");
                thiscv.drawBitmap(
                    bmp,
                    (thiscv.width * 0.75).toInt().toFloat(),
                    (thiscv.height * 0.35).toInt().toFloat(),
                    p1
                );
            }
            // The current entry is built as a 30% by 40% card at (35%, 20%), which centers it
            // across the width. An empty name at index l draws no card.
            if ((duel.lm[duel.l] != "" && duel.dot == 0) || (duel.lo[duel.l] != "" && duel.dot == 1)) {
                if (duel.dot == 0) {
                    bmpRotate = duel.fondo.crear_carta(
                        duel.numeracion(duel.lm[duel.l]), (thiscv.width * 0.30).toInt(),
                        (thiscv.height * 0.40).toInt(), 0
                    );
                }
                if (duel.dot == 1) {
                    bmpRotate = duel.fondo.crear_carta(
                        duel.numeracion(duel.lo[duel.l]), (thiscv.width * 0.30).toInt(),
                        (thiscv.height * 0.40).toInt(), 0
                    );
                }
                thiscv.drawBitmap(
                    bmpRotate,
                    (thiscv.width * 0.35).toInt().toFloat(),
                    (thiscv.height * 0.20).toInt().toFloat(),
                    p1
                );
            }

            // The back button shows only while activa is 0, which is also one of the values that
            // allows the second header label above.
            if (duel.activa == 0) {
                p1.setColor(Color.MAGENTA);
                p1.setUnderlineText(true);
                bmp = BitmapFactory.decodeResource(duel.resources, R.drawable.volver);
                bmpRotate = duel.fondo.redimensionarImagenMaximo(bmp, (thiscv.width * 0.30).toFloat(),
                    (thiscv.height * 0.15).toFloat());
                thiscv.drawBitmap(
                    bmpRotate,
                    (thiscv.width * 0.05).toInt().toFloat(),
                    (thiscv.height * 0.05).toInt().toFloat(),
                    p1
                );
            }

        }//fin subsel 2

    }


    /**
     * Draws the board base: the background, ten campomon tiles, ten campomag tiles and ten zone
     * icons. When a qualifying card is face up in position 4, it also draws a relief-processed
     * landscape starting at the first campomon row. The chosen landscape code is stored in
     * duel.campp.
     */
    fun sele4campo(thiscv: Canvas) {
        // The background is scaled to the full canvas and cached per canvas size, so a new size
        // writes a new file.
        bmpRotate = getbmp(R.drawable.fondoduel, thiscv.width * 1, thiscv.height * 1, 0, "fondoduel");
        thiscv.drawBitmap(bmpRotate, 0f, 0f, p1);

        //CARGAR TILES DEL CAMPO

        bmpRotate = getbmp(R.drawable.campomon, (thiscv.width * 0.15).toInt(),
            (thiscv.height * 0.10).toInt(), 0, "campomon");
        // campomon tiles, 15% by 10% each, go in columns xp[2] to xp[6] of rows yp[2] and yp[1].
        // campomag tiles fill the same columns of rows yp[3] and yp[0]. Five tiles make 75% of the
        // width, the same width the landscape uses below.
        thiscv.drawBitmap(bmpRotate, duel.xp[2].toFloat(), duel.yp[2].toFloat(), p1);
        thiscv.drawBitmap(bmpRotate, duel.xp[3].toFloat(), duel.yp[2].toFloat(), p1);
        thiscv.drawBitmap(bmpRotate, duel.xp[4].toFloat(), duel.yp[2].toFloat(), p1);
        thiscv.drawBitmap(bmpRotate, duel.xp[5].toFloat(), duel.yp[2].toFloat(), p1);
        thiscv.drawBitmap(bmpRotate, duel.xp[6].toFloat(), duel.yp[2].toFloat(), p1);
        thiscv.drawBitmap(bmpRotate, duel.xp[2].toFloat(), duel.yp[1].toFloat(), p1);
        thiscv.drawBitmap(bmpRotate, duel.xp[3].toFloat(), duel.yp[1].toFloat(), p1);
        thiscv.drawBitmap(bmpRotate, duel.xp[4].toFloat(), duel.yp[1].toFloat(), p1);
        thiscv.drawBitmap(bmpRotate, duel.xp[5].toFloat(), duel.yp[1].toFloat(), p1);
        thiscv.drawBitmap(bmpRotate, duel.xp[6].toFloat(), duel.yp[1].toFloat(), p1);

        bmpRotate = getbmp(R.drawable.campomag, (thiscv.width * 0.15).toInt(),
            (thiscv.height * 0.10).toInt(), 0, "campomag");
        thiscv.drawBitmap(bmpRotate, duel.xp[2].toFloat(), duel.yp[3].toFloat(), p1);
        thiscv.drawBitmap(bmpRotate, duel.xp[3].toFloat(), duel.yp[3].toFloat(), p1);
        thiscv.drawBitmap(bmpRotate, duel.xp[4].toFloat(), duel.yp[3].toFloat(), p1);
        thiscv.drawBitmap(bmpRotate, duel.xp[5].toFloat(), duel.yp[3].toFloat(), p1);
        thiscv.drawBitmap(bmpRotate, duel.xp[6].toFloat(), duel.yp[3].toFloat(), p1);

        thiscv.drawBitmap(bmpRotate, duel.xp[2].toFloat(), duel.yp[0].toFloat(), p1);
        thiscv.drawBitmap(bmpRotate, duel.xp[3].toFloat(), duel.yp[0].toFloat(), p1);
        thiscv.drawBitmap(bmpRotate, duel.xp[4].toFloat(), duel.yp[0].toFloat(), p1);
        thiscv.drawBitmap(bmpRotate, duel.xp[5].toFloat(), duel.yp[0].toFloat(), p1);
        thiscv.drawBitmap(bmpRotate, duel.xp[6].toFloat(), duel.yp[0].toFloat(), p1);

        // Each zone icon is drawn twice at mirrored spots: turning (xp[a], yp[b]) into (xp[8 - a],
        // yp[3 - b]) gives the second copy, so z1 sits at (1, 0) and (7, 3). The pile helpers draw
        // on these spots. Deck backs go on the z1 spots, graveyard tops on the z2 spots (7, 2) and
        // (1, 1), banished tops on the z3 spots, and fusion deck backs on the z5 spots. Nothing
        // shown here draws on z4.
        bmp = getbmp(R.drawable.z1, (thiscv.width * 0.06).toInt(),
            (thiscv.height * 0.10).toInt(), 0, "z1");
        thiscv.drawBitmap(bmp, duel.xp[1].toFloat(), duel.yp[0].toFloat(), p1);
        thiscv.drawBitmap(bmp, duel.xp[7].toFloat(), duel.yp[3].toFloat(), p1);

        bmp = getbmp(R.drawable.z2, (thiscv.width * 0.06).toInt(),
            (thiscv.height * 0.10).toInt(), 0, "z2");
        thiscv.drawBitmap(bmp, duel.xp[1].toFloat(), duel.yp[1].toFloat(), p1);
        thiscv.drawBitmap(bmp, duel.xp[7].toFloat(), duel.yp[2].toFloat(), p1);
        bmp = getbmp(R.drawable.z3, (thiscv.width * 0.06).toInt(),
            (thiscv.height * 0.10).toInt(), 0, "z3");
        thiscv.drawBitmap(bmp, duel.xp[0].toFloat(), duel.yp[1].toFloat(), p1);
        thiscv.drawBitmap(bmp, duel.xp[8].toFloat(), duel.yp[2].toFloat(), p1);
        bmp = getbmp(R.drawable.z4, (thiscv.width * 0.06).toInt(),
            (thiscv.height * 0.10).toInt(), 0, "z4");
        thiscv.drawBitmap(bmp, duel.xp[7].toFloat(), duel.yp[1].toFloat(), p1);
        thiscv.drawBitmap(bmp, duel.xp[1].toFloat(), duel.yp[2].toFloat(), p1);
        bmp = getbmp(R.drawable.z5, (thiscv.width * 0.06).toInt(),
            (thiscv.height * 0.10).toInt(), 0, "z5");
        thiscv.drawBitmap(bmp, duel.xp[7].toFloat(), duel.yp[0].toFloat(), p1);
        thiscv.drawBitmap(bmp, duel.xp[1].toFloat(), duel.yp[3].toFloat(), p1);

        //SELECCIONAR VISUALIZACION DEL CAMPO
        // the field card face up in the field zone picks the background
        var tempo = 0;
        // Scans players for a face-up card in position 4 whose name equals tonombres 45 to 50,
        // 384, or 400 to 406, and maps those to codes 5 to 10, 11 and 51 to 57. The scan stops at
        // the first empty name. A later match overwrites an earlier one, so the last qualifying
        // card wins.
        var mimax = duel.ppla.size
        for (i in 0 until mimax) {
            if (duel.players[i] != "" && duel.ppla[i] == 4 && duel.fpla[i] == 0) {
                if (duel.players[i] == duel.tonombres[45]) {
                    tempo = 5;
                } else if (duel.players[i] == duel.tonombres[46]) {
                    tempo = 6;
                } else if (duel.players[i] == duel.tonombres[47]) {
                    tempo = 7;
                } else if (duel.players[i] == duel.tonombres[48]) {
                    tempo = 8;
                } else if (duel.players[i] == duel.tonombres[49]) {
                    tempo = 9;
                } else if (duel.players[i] == duel.tonombres[50]) {
                    tempo = 10;
                } else if (duel.players[i] == duel.tonombres[384]) {
                    tempo = 11;
                } else if (duel.players[i] == duel.tonombres[400]) {
                    tempo = 51;
                } else if (duel.players[i] == duel.tonombres[401]) {
                    tempo = 52;
                } else if (duel.players[i] == duel.tonombres[402]) {
                    tempo = 53;
                } else if (duel.players[i] == duel.tonombres[403]) {
                    tempo = 54;
                } else if (duel.players[i] == duel.tonombres[404]) {
                    tempo = 55;
                } else if (duel.players[i] == duel.tonombres[405]) {
                    tempo = 56;
                } else if (duel.players[i] == duel.tonombres[406]) {
                    tempo = 57;
                }

            } else if (duel.players[i] == "") {
                break;
            }
        }
        // The abuelos scan runs second with the same rules, so when both lists hold a qualifying
        // card, the abuelos card decides the landscape. Its bound comes from ppla.size, so abuelos
        // must be at least that long unless an empty name comes first.
        mimax = duel.ppla.size
        for (i in 0 until mimax) {
            if (duel.abuelos[i] != "" && duel.popo[i] == 4 && duel.fopo[i] == 0) {
                if (duel.abuelos[i] == duel.tonombres[45]) {
                    tempo = 5;
                } else if (duel.abuelos[i] == duel.tonombres[46]) {
                    tempo = 6;
                } else if (duel.abuelos[i] == duel.tonombres[47]) {
                    tempo = 7;
                } else if (duel.abuelos[i] == duel.tonombres[48]) {
                    tempo = 8;
                } else if (duel.abuelos[i] == duel.tonombres[49]) {
                    tempo = 9;
                } else if (duel.abuelos[i] == duel.tonombres[50]) {
                    tempo = 10;
                } else if (duel.abuelos[i] == duel.tonombres[384]) {
                    tempo = 11;
                } else if (duel.abuelos[i] == duel.tonombres[400]) {
                    tempo = 51;
                } else if (duel.abuelos[i] == duel.tonombres[401]) {
                    tempo = 52;
                } else if (duel.abuelos[i] == duel.tonombres[402]) {
                    tempo = 53;
                } else if (duel.abuelos[i] == duel.tonombres[403]) {
                    tempo = 54;
                } else if (duel.abuelos[i] == duel.tonombres[404]) {
                    tempo = 55;
                } else if (duel.abuelos[i] == duel.tonombres[405]) {
                    tempo = 56;
                } else if (duel.abuelos[i] == duel.tonombres[406]) {
                    tempo = 57;
                }

            } else if (duel.abuelos[i] == "") {
                break;
            }
        }
        // tempo stays 0 when no card qualifies. campp then becomes 0, the when below picks
        // nothing, and the campp > 4 test skips the landscape. The value is written into duel, not
        // kept local.
        duel.campp = tempo;
        when (duel.campp) {
            5 -> {
                bmp = BitmapFactory.decodeResource(duel.resources, R.drawable.bosque);
            }
            6 -> {
                bmp = BitmapFactory.decodeResource(duel.resources, R.drawable.yermo);
            }
            7 -> {
                bmp = BitmapFactory.decodeResource(duel.resources, R.drawable.mountain);
            }
            8 -> {
                bmp = BitmapFactory.decodeResource(duel.resources, R.drawable.pradera);
            }
            9 -> {
                bmp = BitmapFactory.decodeResource(duel.resources, R.drawable.umi);
            }
            10 -> {
                bmp = BitmapFactory.decodeResource(duel.resources, R.drawable.yami);
            }
            11 -> {
                bmp = BitmapFactory.decodeResource(duel.resources, R.drawable.gate);
            }
            51 -> {
                bmp = BitmapFactory.decodeResource(duel.resources, R.drawable.gaia);
            }
            52 -> {
                bmp = BitmapFactory.decodeResource(duel.resources, R.drawable.air);
            }
            53 -> {
                bmp = BitmapFactory.decodeResource(duel.resources, R.drawable.molten);
            }
            54 -> {
                bmp = BitmapFactory.decodeResource(duel.resources, R.drawable.umiruka);
            }
            55 -> {
                bmp = BitmapFactory.decodeResource(duel.resources, R.drawable.luminous);
            }
            56 -> {
                bmp = BitmapFactory.decodeResource(duel.resources, R.drawable.plasma);
            }
            57 -> {
                bmp = BitmapFactory.decodeResource(duel.resources, R.drawable.ocean);
            }
            else -> {
            }
        }


        // The landscape is decoded on every call and run through procesar_imagen_relieve with 1.3,
        // 1.3 and 1. It is then scaled into 75% by 20%, which is five tile widths by two tile
        // heights, and drawn from (xp[2], yp[1]).
        if (duel.campp > 4) {
            // relieve sobre el fondo del campo
            bmpRotate = duel.fondo.procesar_imagen_relieve(
                bmp, 1.3f, 1.3f, 1f
            );
            bmpRotate = duel.fondo.redimensionarImagenMaximo(bmpRotate,
                (thiscv.width * 0.75).toFloat(), (thiscv.height * 0.20).toFloat());
            thiscv.drawBitmap(bmpRotate, duel.xp[2].toFloat(), duel.yp[1].toFloat(), p1);
        }

        p1.setColor(Color.WHITE);

    }

    /**
     * Draws the players cards and the mideckfs cards at their own coordinates, xpla/ypla and
     * xplaf/yplaf: face up, face down or turned. A card named by either selection slot gets an
     * outline. Each list is read from index 0 and stops at the first empty name.
     */
    fun sele4cartasmio(thiscv: Canvas) {
        // The 5px stroke is for the selection outlines drawn with drawRect. It stays on p1 for the
        // helpers that follow until sele4marcador resets the paint.
        p1.setStyle(Paint.Style.STROKE);
        p1.setStrokeWidth(5f);
        mat.reset();
        var mimax = duel.players.size - 1
        if (mimax >= 0) {
            for (i in 0..mimax) {
                // Only positions 1 to 4 and 6 are drawn. Position 0 is what sele4decks counts as
                // still in the deck, and other values are skipped here. A non-empty entry in a
                // skipped position does not stop the loop.
                if (!duel.players[i].equals("") && ((duel.ppla[i] > 0 && duel.ppla[i] < 5) || duel.ppla[i] == 6)) {
                    // Position 4 gets the small 6% by 10% slot, face up or as a back, with no
                    // outline. A tpla other than 0 draws nothing there.
                    if (duel.ppla[i] == 4) {
                        if (duel.tpla[i] == 0 && duel.fpla[i] == 0) {
                            bmpRotate = duel.fondo.crear_carta(
                                duel.numeracion(duel.players[i]),
                                (thiscv.width * 0.06).toInt(), (thiscv.height * 0.10).toInt(), 0
                            );
                            thiscv.drawBitmap(
                                bmpRotate,
                                duel.xpla[i].toFloat(),
                                duel.ypla[i].toFloat(),
                                p1
                            );
                        } else if (duel.tpla[i] == 0 && duel.fpla[i] == 7) {
                            bmpRotate = getbmp(R.drawable.atras, (thiscv.width * 0.06).toInt(),
                                (thiscv.height * 0.10).toInt(), 0, "atras");
                            thiscv.drawBitmap(
                                bmpRotate,
                                duel.xpla[i].toFloat(),
                                duel.ypla[i].toFloat(),
                                p1
                            );
                        }
                    } else {
                        // Outside position 4, t and f take 0 or 7. f 0 shows the face and f 7 the
                        // atras back; t 0 draws upright and t 7 draws turned 90 degrees. Any other
                        // pair draws nothing. Of these four cases, the upright back is the one
                        // with no outline.
                        if (duel.tpla[i] == 0 && duel.fpla[i] == 0) {
                            // An upright face-up card in position 1 uses a 10% by 10% box and gets
                            // no outline. Other upright face-up cards use 15% by 10%.
                            if (duel.ppla[i] == 1) {
                                bmpRotate = duel.fondo.crear_carta(
                                    duel.numeracion(duel.players[i]),
                                    (thiscv.width * 0.10).toInt(),
                                    (thiscv.height * 0.10).toInt(), 0
                                );
                                thiscv.drawBitmap(
                                    bmpRotate,
                                    duel.xpla[i].toFloat(),
                                    duel.ypla[i].toFloat(),
                                    p1
                                );
                            } else {
                                bmpRotate = duel.fondo.crear_carta(
                                    duel.numeracion(duel.players[i]),
                                    (thiscv.width * 0.15).toInt(),
                                    (thiscv.height * 0.10).toInt(), 0
                                );
                                thiscv.drawBitmap(
                                    bmpRotate,
                                    duel.xpla[i].toFloat(),
                                    duel.ypla[i].toFloat(),
                                    p1
                                );
                                // There are two selection slots. sacc0[n] holds a card index and
                                // sacc1[n] the list it belongs to, where 1 means players. Either
                                // slot matching draws a 15% by 10% outline in #88AA00 over the
                                // card.
                                if (duel.sacc0[0] == i && duel.sacc1[0] == 1) {
                                    p1.setColor(Color.parseColor("#88AA00"));
                                    thiscv.drawRect(
                                        (duel.xpla[i].toFloat()),
                                        (duel.ypla[i].toFloat()),
                                        (duel.xpla[i].toFloat() + (thiscv.width * 0.15).toInt()),
                                        (duel.ypla[i].toFloat() + (thiscv.height * 0.10).toInt()),
                                        p1
                                    );
                                }
                                if (duel.sacc0[1] == i && duel.sacc1[1] == 1) {
                                    p1.setColor(Color.parseColor("#88AA00"));
                                    thiscv.drawRect(
                                        (duel.xpla[i].toFloat()),
                                        (duel.ypla[i].toFloat()),
                                        (duel.xpla[i].toFloat() + (thiscv.width * 0.15).toInt()),
                                        (duel.ypla[i].toFloat() + (thiscv.height * 0.10).toInt()),
                                        p1
                                    );
                                }
                            }
                        } else if (duel.tpla[i] == 0 && duel.fpla[i] == 7) {
                            bmpRotate = getbmp(R.drawable.atras,
                                (thiscv.width * 0.15).toInt(), (thiscv.height * 0.10).toInt(), 0, "atras");
                            thiscv.drawBitmap(
                                bmpRotate,
                                duel.xpla[i].toFloat(),
                                duel.ypla[i].toFloat(),
                                p1
                            );
                        } else if (duel.tpla[i] == 7 && duel.fpla[i] == 0) {
                            bmpRotate = duel.fondo.crear_carta(
                                duel.numeracion(duel.players[i]),
                                (thiscv.height * 0.10).toInt(),
                                (thiscv.width * 0.15).toInt(), 90
                            );
                            thiscv.drawBitmap(
                                bmpRotate,
                                duel.xpla[i].toFloat(),
                                duel.ypla[i].toFloat(),
                                p1
                            );
                            if (duel.sacc0[0] == i && duel.sacc1[0] == 1) {
                                p1.setColor(Color.parseColor("#88AA00"));
                                thiscv.drawRect(
                                    (duel.xpla[i].toFloat()),
                                    (duel.ypla[i].toFloat()),
                                    (duel.xpla[i].toFloat() + (thiscv.width * 0.15).toInt()),
                                    (duel.ypla[i].toFloat() + (thiscv.height * 0.10).toInt()),
                                    p1
                                );
                            }
                            if (duel.sacc0[1] == i && duel.sacc1[1] == 1) {
                                p1.setColor(Color.parseColor("#88AA00"));
                                thiscv.drawRect(
                                    (duel.xpla[i].toFloat()),
                                    (duel.ypla[i].toFloat()),
                                    (duel.xpla[i].toFloat() + (thiscv.width * 0.15).toInt()),
                                    (duel.ypla[i].toFloat() + (thiscv.height * 0.10).toInt()),
                                    p1
                                );
                            }
                        } else if (duel.tpla[i] == 7 && duel.fpla[i] == 7) {
                            // A turned card passes the slot's height fraction as the width and its
                            // width fraction as the height. On 1080 by 2340 the slot is 162 by
                            // 234. The box before the turn is 234 by 162, and the 90 degree turn
                            // swaps the sides, so an image that fits the box also fits the 162 by
                            // 234 slot.
                            bmpRotate = getbmp(R.drawable.atras, (thiscv.height * 0.10).toInt(),
                                (thiscv.width * 0.15).toInt(), 90, "atras");
                            thiscv.drawBitmap(
                                bmpRotate,
                                duel.xpla[i].toFloat(),
                                duel.ypla[i].toFloat(),
                                p1
                            );
                            if (duel.sacc0[0] == i && duel.sacc1[0] == 1) {
                                p1.setColor(Color.parseColor("#88AA00"));
                                thiscv.drawRect(
                                    (duel.xpla[i].toFloat()),
                                    (duel.ypla[i].toFloat()),
                                    (duel.xpla[i].toFloat() + (thiscv.width * 0.15).toInt()),
                                    (duel.ypla[i].toFloat() + (thiscv.height * 0.10).toInt()),
                                    p1
                                );
                            }
                            if (duel.sacc0[1] == i && duel.sacc1[1] == 1) {
                                p1.setColor(Color.parseColor("#88AA00"));
                                thiscv.drawRect(
                                    (duel.xpla[i].toFloat()),
                                    (duel.ypla[i].toFloat()),
                                    (duel.xpla[i].toFloat() + (thiscv.width * 0.15).toInt()),
                                    (duel.ypla[i].toFloat() + (thiscv.height * 0.10).toInt()),
                                    p1
                                );
                            }
                        }
                    }
                } else if (duel.players[i].equals("")) {
                    break
                }
            }
        }

        // The mideckfs loop repeats the scheme with pplaf, tplaf and fplaf. It has no small slot
        // for position 4 and no 10% box for position 1, and its selection code is 3.
        mimax = duel.mideckfs.size - 1
        if (mimax >= 0) {
            for (i in 0..mimax) {
                if (!duel.mideckfs[i].equals("") && ((duel.pplaf[i] > 0 && duel.pplaf[i] < 5) || duel.pplaf[i] == 6)) {
                    if (duel.tplaf[i] == 0 && duel.fplaf[i] == 0) {
                        bmpRotate = duel.fondo.crear_carta(
                            duel.numeracion(duel.mideckfs[i]),
                            (thiscv.width * 0.15).toInt(), (thiscv.height * 0.10).toInt(), 0
                        );
                        thiscv.drawBitmap(
                            bmpRotate,
                            duel.xplaf[i].toFloat(),
                            duel.yplaf[i].toFloat(),
                            p1
                        );
                        if (duel.sacc0[0] == i && duel.sacc1[0] == 3) {
                            p1.setColor(Color.parseColor("#88AA00"));
                            thiscv.drawRect(
                                (duel.xplaf[i].toFloat()),
                                (duel.yplaf[i].toFloat()),
                                (duel.xplaf[i].toFloat() + (thiscv.width * 0.15).toInt()),
                                (duel.yplaf[i].toFloat() + (thiscv.height * 0.10).toInt()),
                                p1
                            );
                        }
                        if (duel.sacc0[1] == i && duel.sacc1[1] == 3) {
                            p1.setColor(Color.parseColor("#88AA00"));
                            thiscv.drawRect(
                                (duel.xplaf[i].toFloat()),
                                (duel.yplaf[i].toFloat()),
                                (duel.xplaf[i].toFloat() + (thiscv.width * 0.15).toInt()),
                                (duel.yplaf[i].toFloat() + (thiscv.height * 0.10).toInt()),
                                p1
                            );
                        }
                    } else if (duel.tplaf[i] == 0 && duel.fplaf[i] == 7) {
                        // The upright back uses the cached atras at the full 15% by 10% slot, so
                        // it shares a cache file with every other back of that size.
                        bmpRotate = getbmp(R.drawable.atras,
                            (thiscv.width * 0.15).toInt(), (thiscv.height * 0.10).toInt(), 0, "atras");
                        thiscv.drawBitmap(
                            bmpRotate,
                            duel.xplaf[i].toFloat(),
                            duel.yplaf[i].toFloat(),
                            p1
                        );
                    } else if (duel.tplaf[i] == 7 && duel.fplaf[i] == 0) {
                        bmpRotate = duel.fondo.crear_carta(
                            duel.numeracion(duel.mideckfs[i]),
                            (thiscv.height * 0.10).toInt(), (thiscv.width * 0.15).toInt(), 90
                        );
                        thiscv.drawBitmap(
                            bmpRotate,
                            duel.xplaf[i].toFloat(),
                            duel.yplaf[i].toFloat(),
                            p1
                        );
                        if (duel.sacc0[0] == i && duel.sacc1[0] == 3) {
                            p1.setColor(Color.parseColor("#88AA00"));
                            thiscv.drawRect(
                                (duel.xplaf[i].toFloat()),
                                (duel.yplaf[i].toFloat()),
                                (duel.xplaf[i].toFloat() + (thiscv.width * 0.15).toInt()),
                                (duel.yplaf[i].toFloat() + (thiscv.height * 0.10).toInt()),
                                p1
                            );
                        }
                        if (duel.sacc0[1] == i && duel.sacc1[1] == 3) {
                            p1.setColor(Color.parseColor("#88AA00"));
                            thiscv.drawRect(
                                (duel.xplaf[i].toFloat()),
                                (duel.yplaf[i].toFloat()),
                                (duel.xplaf[i].toFloat() + (thiscv.width * 0.15).toInt()),
                                (duel.yplaf[i].toFloat() + (thiscv.height * 0.10).toInt()),
                                p1
                            );
                        }
                    } else if (duel.tplaf[i] == 7 && duel.fplaf[i] == 7) {
                        bmpRotate = getbmp(R.drawable.atras, (thiscv.height * 0.10).toInt(),
                            (thiscv.width * 0.15).toInt(), 90, "atras");
                        thiscv.drawBitmap(
                            bmpRotate,
                            duel.xplaf[i].toFloat(),
                            duel.yplaf[i].toFloat(),
                            p1
                        );
                        if (duel.sacc0[0] == i && duel.sacc1[0] == 3) {
                            p1.setColor(Color.parseColor("#88AA00"));
                            thiscv.drawRect(
                                (duel.xplaf[i].toFloat()),
                                (duel.yplaf[i].toFloat()),
                                (duel.xplaf[i].toFloat() + (thiscv.width * 0.15).toInt()),
                                (duel.yplaf[i].toFloat() + (thiscv.height * 0.10).toInt()),
                                p1
                            );
                        }
                        if (duel.sacc0[1] == i && duel.sacc1[1] == 3) {
                            p1.setColor(Color.parseColor("#88AA00"));
                            thiscv.drawRect(
                                (duel.xplaf[i].toFloat()),
                                (duel.yplaf[i].toFloat()),
                                (duel.xplaf[i].toFloat() + (thiscv.width * 0.15).toInt()),
                                (duel.yplaf[i].toFloat() + (thiscv.height * 0.10).toInt()),
                                p1
                            );
                        }
                    }
                } else if (duel.mideckfs[i].equals("")) {
                    break
                }
            }
        }
    }

    /**
     * Uses the layout of sele4cartasmio for abuelos at xabu/yabu and abudeckfs at xabuf/yabuf,
     * with selection codes 0 and 2. Each image is built without a cache inside try/catch. A
     * failure prints a line with a step number and the index and leaves that card undrawn, but a
     * selected card's outline is still drawn.
     */
    fun sele4cartasopo(thiscv: Canvas) {

        // Sets the 5px stroke again, so the outlines here do not depend on sele4cartasmio having
        // run first.
        p1.setStyle(Paint.Style.STROKE);
        p1.setStrokeWidth(5f);

        var mimax = duel.abuelos.size - 1
        if (mimax >= 0) {
            for (i in 0..mimax) {
                if (!duel.abuelos[i].equals("") && ((duel.popo[i] > 0 && duel.popo[i] < 5) || duel.popo[i] == 6)) {
                    // Position 4 uses the small 6% by 10% slot, as on the players side. Every
                    // other drawn position uses 15% by 10%, position 1 included.
                    if (duel.popo[i] == 4) {
                        if (duel.topo[i] == 0 && duel.fopo[i] == 0) {
                            var img:Bitmap?=null
                            try{
                                // crear_cartasincache gets the number that numeracion returns for
                                // the name. An exception thrown by either call is caught below.
                                img=duel.fondo.crear_cartasincache(
                                    duel.numeracion(duel.abuelos[i]),
                                    (thiscv.width * 0.06).toInt(), (thiscv.height * 0.10).toInt(), 0
                                )
                            }catch (e: Exception) {
                                println("Error sele4cartasopo 1 i:"+i+" : "+e);
                                img=null
                            }
                            if(img!=null){
                                thiscv.drawBitmap(
                                    img,
                                    duel.xabu[i].toFloat(),
                                    duel.yabu[i].toFloat(),
                                    p1
                                );
                            }
                        } else if (duel.topo[i] == 0 && duel.fopo[i] == 7) {
                            var img:Bitmap?=null
                            try{
                                img=getbmpsincache(R.drawable.atras,
                                    (thiscv.width * 0.06).toInt(), (thiscv.height * 0.10).toInt(),
                                    0, "atras"
                                )
                            }catch (e: Exception) {
                                println("Error sele4cartasopo 2 i:"+i+" : "+e);
                                img=null
                            }
                            if(img!=null){
                                thiscv.drawBitmap(
                                    img,
                                    duel.xabu[i].toFloat(),
                                    duel.yabu[i].toFloat(),
                                    p1
                                );
                            }
                        }
                    } else {
                        if (duel.topo[i] == 0 && duel.fopo[i] == 0) {
                            var img:Bitmap?=null
                            try{
                                img=duel.fondo.crear_cartasincache(
                                    duel.numeracion(duel.abuelos[i]),
                                    (thiscv.width * 0.15).toInt(),
                                    (thiscv.height * 0.10).toInt(), 0
                                )
                            }catch (e: Exception) {
                                println("Error sele4cartasopo 3 i:"+i+" : "+e);
                                img=null
                            }
                            if(img!=null){
                                thiscv.drawBitmap(
                                    img,
                                    duel.xabu[i].toFloat(),
                                    duel.yabu[i].toFloat(),
                                    p1
                                );
                            }
                            if (duel.sacc0[0] == i && duel.sacc1[0] == 0) {
                                p1.setColor(Color.parseColor("#88AA00"));
                                thiscv.drawRect(
                                    (duel.xabu[i].toFloat()),
                                    (duel.yabu[i].toFloat()),
                                    (duel.xabu[i].toFloat() + (thiscv.width * 0.15).toInt()),
                                    (duel.yabu[i].toFloat() + (thiscv.height * 0.10).toInt()),
                                    p1
                                );
                            }
                            if (duel.sacc0[1] == i && duel.sacc1[1] == 0) {
                                p1.setColor(Color.parseColor("#88AA00"));
                                thiscv.drawRect(
                                    (duel.xabu[i].toFloat()),
                                    (duel.yabu[i].toFloat()),
                                    (duel.xabu[i].toFloat() + (thiscv.width * 0.15).toInt()),
                                    (duel.yabu[i].toFloat() + (thiscv.height * 0.10).toInt()),
                                    p1
                                );
                            }
                        } else if (duel.topo[i] == 0 && duel.fopo[i] == 7) {
                            var img:Bitmap?=null
                            try{
                                img=getbmpsincache(R.drawable.atras,
                                    (thiscv.width * 0.15).toInt(), (thiscv.height * 0.10).toInt(),
                                    0, "atras"
                                )
                            }catch (e: Exception) {
                                println("Error sele4cartasopo 4 i:"+i+" : "+e);
                                img=null
                            }
                            if(img!=null){
                                thiscv.drawBitmap(
                                    img,
                                    duel.xabu[i].toFloat(),
                                    duel.yabu[i].toFloat(),
                                    p1
                                );
                            }
                        } else if (duel.topo[i] == 7 && duel.fopo[i] == 0) {
                            var img:Bitmap?=null
                            try{
                                img=duel.fondo.crear_cartasincache(
                                    duel.numeracion(duel.abuelos[i]),
                                    (thiscv.height * 0.10).toInt(),
                                    (thiscv.width * 0.15).toInt(), 90
                                )
                            }catch (e: Exception) {
                                println("Error sele4cartasopo 5 i:"+i+" : "+e);
                                img=null
                            }
                            if(img!=null){
                                thiscv.drawBitmap(
                                    img,
                                    duel.xabu[i].toFloat(),
                                    duel.yabu[i].toFloat(),
                                    p1
                                );
                            }
                            if (duel.sacc0[0] == i && duel.sacc1[0] == 0) {
                                p1.setColor(Color.parseColor("#88AA00"));
                                thiscv.drawRect(
                                    (duel.xabu[i].toFloat()),
                                    (duel.yabu[i].toFloat()),
                                    (duel.xabu[i].toFloat() + (thiscv.width * 0.15).toInt()),
                                    (duel.yabu[i].toFloat() + (thiscv.height * 0.10).toInt()),
                                    p1
                                );
                            }
                            if (duel.sacc0[1] == i && duel.sacc1[1] == 0) {
                                p1.setColor(Color.parseColor("#88AA00"));
                                thiscv.drawRect(
                                    (duel.xabu[i].toFloat()),
                                    (duel.yabu[i].toFloat()),
                                    (duel.xabu[i].toFloat() + (thiscv.width * 0.15).toInt()),
                                    (duel.yabu[i].toFloat() + (thiscv.height * 0.10).toInt()),
                                    p1
                                );
                            }
                        } else if (duel.topo[i] == 7 && duel.fopo[i] == 7) {
                            var img:Bitmap?=null
                            try{
                                // The turned back goes through getbmpsincache with the slot's
                                // sides swapped, so it is decoded, scaled and turned again on
                                // every frame.
                                img=getbmpsincache(R.drawable.atras,
                                    (thiscv.height * 0.10).toInt(), (thiscv.width * 0.15).toInt(),
                                    90, "atras"
                                )
                            }catch (e: Exception) {
                                println("Error sele4cartasopo 6 i:"+i+" : "+e);
                                img=null
                            }
                            if(img!=null){
                                thiscv.drawBitmap(
                                    img,
                                    duel.xabu[i].toFloat(),
                                    duel.yabu[i].toFloat(),
                                    p1
                                );
                            }
                            if (duel.sacc0[0] == i && duel.sacc1[0] == 0) {
                                p1.setColor(Color.parseColor("#88AA00"));
                                thiscv.drawRect(
                                    (duel.xabu[i].toFloat()),
                                    (duel.yabu[i].toFloat()),
                                    (duel.xabu[i].toFloat() + (thiscv.width * 0.15).toInt()),
                                    (duel.yabu[i].toFloat() + (thiscv.height * 0.10).toInt()),
                                    p1
                                );
                            }
                            if (duel.sacc0[1] == i && duel.sacc1[1] == 0) {
                                p1.setColor(Color.parseColor("#88AA00"));
                                thiscv.drawRect(
                                    (duel.xabu[i].toFloat()),
                                    (duel.yabu[i].toFloat()),
                                    (duel.xabu[i].toFloat() + (thiscv.width * 0.15).toInt()),
                                    (duel.yabu[i].toFloat() + (thiscv.height * 0.10).toInt()),
                                    p1
                                );
                            }
                        }
                    }
                } else if (duel.abuelos[i].equals("")) {
                    break
                }
            }
        }

        // abudeckfs cards use popof, topof and fopof, and have no small slot for position 4.
        mimax = duel.abudeckfs.size - 1
        if (mimax >= 0) {
            for (i in 0..mimax) {
                if (!duel.abudeckfs[i].equals("") && ((duel.popof[i] > 0 && duel.popof[i] < 5) || duel.popof[i] == 6)) {
                    if (duel.topof[i] == 0 && duel.fopof[i] == 0) {
                        var img:Bitmap?=null
                        try{
                            img=duel.fondo.crear_cartasincache(
                                duel.numeracion(duel.abudeckfs[i]),
                                (thiscv.width * 0.15).toInt(), (thiscv.height * 0.10).toInt(), 0
                            )
                        }catch (e: Exception) {
                            println("Error sele4cartasopo 7 i:"+i+" : "+e);
                            img=null
                        }
                        if(img!=null){
                            thiscv.drawBitmap(
                                img,
                                duel.xabuf[i].toFloat(),
                                duel.yabuf[i].toFloat(),
                                p1
                            );
                        }
                        // Selection code 2 marks an abudeckfs card in either slot.
                        if (duel.sacc0[0] == i && duel.sacc1[0] == 2) {
                            p1.setColor(Color.parseColor("#88AA00"));
                            thiscv.drawRect(
                                (duel.xabuf[i].toFloat()),
                                (duel.yabuf[i].toFloat()),
                                (duel.xabuf[i].toFloat() + (thiscv.width * 0.15).toInt()),
                                (duel.yabuf[i].toFloat() + (thiscv.height * 0.10).toInt()),
                                p1
                            );
                        }
                        if (duel.sacc0[1] == i && duel.sacc1[1] == 2) {
                            p1.setColor(Color.parseColor("#88AA00"));
                            thiscv.drawRect(
                                (duel.xabuf[i].toFloat()),
                                (duel.yabuf[i].toFloat()),
                                (duel.xabuf[i].toFloat() + (thiscv.width * 0.15).toInt()),
                                (duel.yabuf[i].toFloat() + (thiscv.height * 0.10).toInt()),
                                p1
                            );
                        }
                    } else if (duel.topof[i] == 0 && duel.fopof[i] == 7) {
                        var img:Bitmap?=null
                        try{
                            img=getbmpsincache(R.drawable.atras,
                                (thiscv.width * 0.15).toInt(),
                                (thiscv.height * 0.10).toInt(), 0, "atras"
                            )
                        }catch (e: Exception) {
                            println("Error sele4cartasopo 8 i:"+i+" : "+e);
                            img=null
                        }
                        if(img!=null){
                            thiscv.drawBitmap(
                                img,
                                duel.xabuf[i].toFloat(),
                                duel.yabuf[i].toFloat(),
                                p1
                            );
                        }
                    } else if (duel.topof[i] == 7 && duel.fopof[i] == 0) {
                        var img:Bitmap?=null
                        try{
                            img=duel.fondo.crear_cartasincache(
                                duel.numeracion(duel.abudeckfs[i]),
                                (thiscv.height * 0.10).toInt(),
                                (thiscv.width * 0.15).toInt(), 90
                            )
                        }catch (e: Exception) {
                            println("Error sele4cartasopo 9 i:"+i+" : "+e);
                            img=null
                        }
                        if(img!=null){
                            thiscv.drawBitmap(
                                img,
                                duel.xabuf[i].toFloat(),
                                duel.yabuf[i].toFloat(),
                                p1
                            );
                        }
                        if (duel.sacc0[0] == i && duel.sacc1[0] == 2) {
                            p1.setColor(Color.parseColor("#88AA00"));
                            thiscv.drawRect(
                                (duel.xabuf[i].toFloat()),
                                (duel.yabuf[i].toFloat()),
                                (duel.xabuf[i].toFloat() + (thiscv.width * 0.15).toInt()),
                                (duel.yabuf[i].toFloat() + (thiscv.height * 0.10).toInt()),
                                p1
                            );
                        }
                        if (duel.sacc0[1] == i && duel.sacc1[1] == 2) {
                            p1.setColor(Color.parseColor("#88AA00"));
                            thiscv.drawRect(
                                (duel.xabuf[i].toFloat()),
                                (duel.yabuf[i].toFloat()),
                                (duel.xabuf[i].toFloat() + (thiscv.width * 0.15).toInt()),
                                (duel.yabuf[i].toFloat() + (thiscv.height * 0.10).toInt()),
                                p1
                            );
                        }
                    } else if (duel.topof[i] == 7 && duel.fopof[i] == 7) {
                        var img:Bitmap?=null
                        try{
                            img=getbmpsincache(R.drawable.atras,
                                (thiscv.height * 0.10).toInt(),
                                (thiscv.width * 0.15).toInt(), 90, "atras"
                            )
                        }catch (e: Exception) {
                            println("Error sele4cartasopo 10 i:"+i+" : "+e);
                            img=null
                        }
                        if(img!=null){
                            thiscv.drawBitmap(
                                img,
                                duel.xabuf[i].toFloat(),
                                duel.yabuf[i].toFloat(),
                                p1
                            );
                        }
                        if (duel.sacc0[0] == i && duel.sacc1[0] == 2) {
                            p1.setColor(Color.parseColor("#88AA00"));
                            thiscv.drawRect(
                                (duel.xabuf[i].toFloat()),
                                (duel.yabuf[i].toFloat()),
                                (duel.xabuf[i].toFloat() + (thiscv.width * 0.15).toInt()),
                                (duel.yabuf[i].toFloat() + (thiscv.height * 0.10).toInt()),
                                p1
                            );
                        }
                        if (duel.sacc0[1] == i && duel.sacc1[1] == 2) {
                            p1.setColor(Color.parseColor("#88AA00"));
                            thiscv.drawRect(
                                (duel.xabuf[i].toFloat()),
                                (duel.yabuf[i].toFloat()),
                                (duel.xabuf[i].toFloat() + (thiscv.width * 0.15).toInt()),
                                (duel.yabuf[i].toFloat() + (thiscv.height * 0.10).toInt()),
                                p1
                            );
                        }
                    }
                } else if (duel.abudeckfs[i].equals("")) {
                    break
                }
            }
        }
    }

    /**
     * Shows ATK and DEF labels above each of the five columns whose card has current values, from
     * duel.aumento, that differ from its printed ones, from duel.mostrardato. The direction of
     * each change is passed to crear_texto_sombra2 as its last argument.
     */
    fun sele4atkydefcampo(thiscv: Canvas) {

        //ATACK Y DEFENSA
        var atkracont = 0;
        // These base values are shared by both loops. In each loop a value is read only in the
        // iteration that set it.
        var defracont = 0;
        var encampo = 0;
        p1.setUnderlineText(false);

        // The first loop reads ca1opo and clasi2 and draws above row yp[2].
        for (i in 0 until 5) { //combate rival
            encampo = 0;
            if (duel.ca1opo[i] < 60) {
                // clasi2 names the list: 1 abuelos, 0 players, 3 abudeckfs, 2 mideckfs. The card
                // counts only when its matching f value is 0. Otherwise encampo stays 0 and no
                // label is drawn for that column.
                if (duel.clasi2[i] == 1 && duel.fopo[duel.ca1opo[i]] == 0) {
                    encampo = 1;
                    atkracont = duel.mostrardato(0, duel.abuelos[duel.ca1opo[i]]);
                    defracont = duel.mostrardato(1, duel.abuelos[duel.ca1opo[i]]);
                }
                if (duel.clasi2[i] == 0 && duel.fpla[duel.ca1opo[i]] == 0) {
                    encampo = 1;
                    atkracont = duel.mostrardato(0, duel.players[duel.ca1opo[i]]);
                    defracont = duel.mostrardato(1, duel.players[duel.ca1opo[i]]);
                }
                if (duel.clasi2[i] == 3 && duel.fopof[duel.ca1opo[i]] == 0) {
                    encampo = 1;
                    atkracont = duel.mostrardato(0, duel.abudeckfs[duel.ca1opo[i]]);
                    defracont = duel.mostrardato(1, duel.abudeckfs[duel.ca1opo[i]]);
                }
                if (duel.clasi2[i] == 2 && duel.fplaf[duel.ca1opo[i]] == 0) {
                    encampo = 1;
                    atkracont = duel.mostrardato(0, duel.mideckfs[duel.ca1opo[i]]);
                    defracont = duel.mostrardato(1, duel.mideckfs[duel.ca1opo[i]]);
                }
            }
            var ataccont = 0;
            var defecont = 0;
            if (encampo > 0) {
                // aumento(i, 0, 0) and aumento(i, 0, 1) give the current ATK and DEF for column i
                // in this loop. The second loop passes 1 as the middle argument.
                ataccont = duel.aumento(i, 0, 0);
                defecont = duel.aumento(i, 0, 1);
                var si = 0;
                // si and si2 record the direction of change. A base of 1500 with a current value
                // of 2000 gives si = 1, a current value of 1000 gives -1, and equal values give 0.
                if (atkracont < ataccont) {
                    si = 1
                }
                if (atkracont == ataccont) {
                    si = 0
                }
                if (atkracont > ataccont) {
                    si = -1
                }
                var si2 = 0;
                if (defracont < defecont) {
                    si2 = 1
                }
                if (defracont == defecont) {
                    si2 = 0
                }
                if (defracont > defecont) {
                    si2 = -1
                }

                // Labels appear only when at least one value changed, and then both are drawn, so
                // an unchanged DEF shows next to a raised ATK. Each label is built as a 300 by 60
                // image with text size 42 and then scaled into 15% by 1.5% of the canvas, so its
                // size follows the canvas.
                if (!(atkracont == ataccont && defracont == defecont)) {
                    bmp = duel.fondo.crear_texto_sombra2(
                        "ATK:" + ataccont, 300, 60, 42, "FFFFFF", "8800FF", si
                    );
                    bmpRotate = duel.fondo.redimensionarImagenMaximo(bmp, (thiscv.width * 0.15).toInt(),
                        (thiscv.height * 0.015).toFloat());
                    // ATK sits 3% of the height above the row and DEF 1.5% above it, which stacks
                    // two strips of 1.5% height.
                    thiscv.drawBitmap(
                        bmpRotate,
                        duel.xp[i + 2].toFloat(),
                        (duel.yp[2].toFloat()) - (thiscv.height * 0.03).toFloat(),
                        p1
                    );
                    bmp = duel.fondo.crear_texto_sombra2(
                        "DEF:" + defecont, 300, 60, 42, "FFFFFF", "8800FF", si2
                    );
                    bmpRotate = duel.fondo.redimensionarImagenMaximo(bmp, (thiscv.width * 0.15).toInt(),
                        (thiscv.height * 0.015).toFloat());
                    thiscv.drawBitmap(
                        bmpRotate,
                        duel.xp[i + 2].toFloat(),
                        (duel.yp[2].toFloat()) - (thiscv.height * 0.015).toFloat(),
                        p1
                    );
                }
            }
        }

        for (i in 0 until 5) { //combate mio
            // The second loop reads ca1mio and clasi and draws above row yp[3]. Here clasi 0 means
            // abuelos, 1 players, 2 abudeckfs and 3 mideckfs, and there is no face-up test. A
            // clasi outside 0 to 3 leaves the base at 0 and 0, so any nonzero current value shows.
            if (duel.ca1mio[i] < 60) {

                if (duel.clasi[i] == 0) {
                    atkracont = duel.mostrardato(0, duel.abuelos[duel.ca1mio[i]]);
                    defracont = duel.mostrardato(1, duel.abuelos[duel.ca1mio[i]]);
                } else {
                    atkracont = 0;
                    defracont = 0;
                }
                if (duel.clasi[i] == 1) {
                    atkracont = duel.mostrardato(0, duel.players[duel.ca1mio[i]]);
                    defracont = duel.mostrardato(1, duel.players[duel.ca1mio[i]]);
                }
                if (duel.clasi[i] == 2) {
                    atkracont = duel.mostrardato(0, duel.abudeckfs[duel.ca1mio[i]]);
                    defracont = duel.mostrardato(1, duel.abudeckfs[duel.ca1mio[i]]);
                }
                if (duel.clasi[i] == 3) {
                    atkracont = duel.mostrardato(0, duel.mideckfs[duel.ca1mio[i]]);
                    defracont = duel.mostrardato(1, duel.mideckfs[duel.ca1mio[i]]);
                }

                var ataccont = duel.aumento(i, 1, 0);
                var defecont = duel.aumento(i, 1, 1);
                var si = 0;
                if (atkracont < ataccont) {
                    si = 1
                }
                if (atkracont == ataccont) {
                    si = 0
                }
                if (atkracont > ataccont) {
                    si = -1
                }
                var si2 = 0;
                if (defracont < defecont) {
                    si2 = 1
                }
                if (defracont == defecont) {
                    si2 = 0
                }
                if (defracont > defecont) {
                    si2 = -1
                }
                if (!(atkracont == ataccont && defracont == defecont)) {
                    bmp = duel.fondo.crear_texto_sombra2(
                        "ATK:" + ataccont, 300, 60, 42, "FFFFFF", "8800FF", si
                    );
                    bmpRotate = duel.fondo.redimensionarImagenMaximo(bmp, (thiscv.width * 0.15).toInt(),
                        (thiscv.height * 0.015).toFloat());
                    thiscv.drawBitmap(
                        bmpRotate,
                        duel.xp[i + 2].toFloat(),
                        (duel.yp[3].toFloat()) - (thiscv.height * 0.03).toFloat(),
                        p1
                    );
                    bmp = duel.fondo.crear_texto_sombra2(
                        "DEF:" + defecont, 300, 60, 42, "FFFFFF", "8800FF", si2
                    );
                    bmpRotate = duel.fondo.redimensionarImagenMaximo(bmp, (thiscv.width * 0.15).toInt(),
                        (thiscv.height * 0.015).toFloat());
                    thiscv.drawBitmap(
                        bmpRotate,
                        duel.xp[i + 2].toFloat(),
                        (duel.yp[3].toFloat()) - (thiscv.height * 0.015).toFloat(),
                        p1
                    );
                }
            }
        }

        //ATACK Y DEFENSA TERMINA
    }

    /**
     * Finds the newest entry of each graveyard list and draws it face up on its pile spot.
     */
    fun sele4ultimacementerio(thiscv: Canvas) {
        var midecarta = -1;
        var midecarta2 = -1;

        var mimax = 75;
        // Reads up to 75 entries and stops at the first value of 60 or more. Each entry with code
        // 1 or 3 replaces midecarta, so the last one before the stop wins. With cemente 3, 7, 60
        // and ccemente 1, 3, the result is numeracion(mideckfs[7]). An entry with any other code
        // is passed over.
        for (i in 0 until mimax) {
            if (duel.cemente[i] >= 60) {
                break
            }
            if (duel.ccemente[i] == 1) {
                midecarta = duel.numeracion(duel.players[duel.cemente[i]])
            }
            if (duel.ccemente[i] == 3) {
                midecarta = duel.numeracion(duel.mideckfs[duel.cemente[i]])
            }
        }

        mimax = 75;
        for (i in 0 until mimax) {
            // The second list uses code 0 for abuelos and code 2 for abudeckfs.
            if (duel.cemente2[i] >= 60) {
                break
            }
            if (duel.ccemente2[i] == 0) {
                midecarta2 = duel.numeracion(duel.abuelos[duel.cemente2[i]])
            }
            if (duel.ccemente2[i] == 2) {
                midecarta2 = duel.numeracion(duel.abudeckfs[duel.cemente2[i]])
            }
        }

        //dibujar cementerio
        if (midecarta > -1) {
            // The top card goes at (xp[7], yp[2]) and the second list's top card at (xp[1],
            // yp[1]), the two z2 spots. An empty list leaves -1 and draws nothing.
            bmpRotate = duel.fondo.crear_carta(
                midecarta, (thiscv.width * 0.06).toInt(), (thiscv.height * 0.10).toInt(), 0
            );
            thiscv.drawBitmap(bmpRotate, duel.xp[7].toFloat(), duel.yp[2].toFloat(), p1);
        }

        if (midecarta2 > -1) {
            bmpRotate = duel.fondo.crear_carta(
                midecarta2, (thiscv.width * 0.06).toInt(), (thiscv.height * 0.10).toInt(), 0
            );
            thiscv.drawBitmap(bmpRotate, duel.xp[1].toFloat(), duel.yp[1].toFloat(), p1);
        }
    }

    /**
     * Runs the scan of sele4ultimacementerio over fuerad and fuerad2 with the same list codes. The
     * cards go on the z3 spots, (xp[8], yp[2]) and (xp[0], yp[1]).
     */
    fun sele4ultimafuera(thiscv: Canvas) {
        var midecarta = -1;
        var midecarta2 = -1;

        var mimax = 75;
        for (i in 0 until mimax) {
            if (duel.fuerad[i] >= 60) {
                break
            }
            if (duel.cfuerad[i] == 1) {
                midecarta = duel.numeracion(duel.players[duel.fuerad[i]])
            }
            if (duel.cfuerad[i] == 3) {
                midecarta = duel.numeracion(duel.mideckfs[duel.fuerad[i]])
            }
        }

        mimax = 75;
        for (i in 0 until mimax) {
            if (duel.fuerad2[i] >= 60) {
                break
            }
            if (duel.cfuerad2[i] == 0) {
                midecarta2 = duel.numeracion(duel.abuelos[duel.fuerad2[i]])
            }
            if (duel.cfuerad2[i] == 2) {
                midecarta2 = duel.numeracion(duel.abudeckfs[duel.fuerad2[i]])
            }
        }

        //dibujar cartas fuera
        if (midecarta > -1) {
            bmpRotate = duel.fondo.crear_carta(
                midecarta, (thiscv.width * 0.06).toInt(), (thiscv.height * 0.10).toInt(), 0
            );
            thiscv.drawBitmap(bmpRotate, duel.xp[8].toFloat(), duel.yp[2].toFloat(), p1);
        }

        if (midecarta2 > -1) {
            bmpRotate = duel.fondo.crear_carta(
                midecarta2, (thiscv.width * 0.06).toInt(), (thiscv.height * 0.10).toInt(), 0
            );
            thiscv.drawBitmap(bmpRotate, duel.xp[0].toFloat(), duel.yp[1].toFloat(), p1);
        }
    }

    /**
     * Counts the cards still at position 0 in each of the four lists and draws a card back on each
     * pile that has any. The players count is printed under its pile.
     */
    fun sele4decks(thiscv: Canvas) {
        p1.setStyle(Paint.Style.FILL);
        // Position code that is counted as in the deck.
        val x = 0;
        var cantpo = 0;
        var cantplaf = 0;
        var cantpla = 0;
        var cantplaf2 = 0;

        var mimax = duel.abuelos.size - 1
        if (mimax >= 0) {
            // A non-empty name at position 0 adds one, and an empty name ends the count. A null
            // entry does neither, so the count goes on past it.
            for (i in 0..mimax) {
                if (duel.abuelos[i] != null && !duel.abuelos[i].equals("") && duel.popo[i] == x) {
                    cantpo = cantpo + 1;
                    continue
                }
                if (duel.abuelos[i] != null && duel.abuelos[i].equals("")) {
                    break
                }
            }
        }

        mimax = duel.abudeckfs.size - 1
        if (mimax >= 0) {
            for (i in 0..mimax) {
                if (duel.abudeckfs[i] != null && !duel.abudeckfs[i].equals("") && duel.popof[i] == x
                ) {
                    cantplaf = cantplaf + 1;
                    continue
                }
                if (duel.abudeckfs[i] != null && duel.abudeckfs[i].equals("")) {
                    break
                }
            }
        }

        // The abuelos deck back goes at (xp[1], yp[0]) and the abudeckfs back at (xp[7], yp[0]).
        // Both are built without a cache inside try/catch, and a failure prints a line and skips
        // that back.
        if (cantpo > 0 && duel.settip != 1) {
            var img:Bitmap?=null;
            try{
                img=getbmpsincache(R.drawable.atras,
                    (thiscv.width * 0.06).toInt(),
                    (thiscv.height * 0.10).toInt(), 0, "atras"
                )
            }catch (e: Exception) {
                println("Error sele4decks 1 : "+e);
                img=null
            }
            if(img!=null){
                thiscv.drawBitmap(
                    img,
                    duel.xp[1].toFloat(),
                    duel.yp[0].toFloat(),
                    p1
                );
            }
        }

        if (cantplaf > 0) {
            var img:Bitmap?=null;
            try{
                img=getbmpsincache(R.drawable.atras,
                    (thiscv.width * 0.06).toInt(),
                    (thiscv.height * 0.10).toInt(), 0, "atras"
                )
            }catch (e: Exception) {
                println("Error sele4decks 2 : "+e);
            }
            if(img!=null){
                thiscv.drawBitmap(
                    img,
                    duel.xp[7].toFloat(),
                    duel.yp[0].toFloat(),
                    p1
                );
            }
        }

        val resources5 = duel.resources;
        val displayMetrics5 = resources5.displayMetrics
        // Text size for the deck count: 10 times the whole-number density times the band factor.
        val densityall = (displayMetrics5.density.toInt().coerceAtLeast(1)) * multiplicador;
        val size = 10f;
        val textSize = (size * densityall).toFloat();
        p1.setTextSize(textSize);

        mimax = duel.players.size - 1
        if (mimax >= 0) {
            for (i in 0..mimax) {
                if (duel.players[i] != null && (
                            !duel.players[i].equals("") && duel.ppla[i] == x)
                ) {
                    cantpla = cantpla + 1;
                    continue
                }

                if (duel.players[i] != null && (
                            duel.players[i].equals(""))
                ) {
                    break
                }
            }
        }

        mimax = duel.mideckfs.size - 1
        if (mimax >= 0) {
            for (i in 0..mimax) {
                if (duel.mideckfs[i] != null && !duel.mideckfs[i].equals("") && (duel.pplaf[i]) == x
                ) {
                    cantplaf2 = cantplaf2 + 1;
                    continue
                }
                if (duel.mideckfs[i] != null && duel.mideckfs[i].equals("")) {
                    break
                }
            }
        }

        // The players deck back is drawn at (xp[7], yp[3]) through the cache. The count follows as
        // " n", with its baseline 10% of the height below the pile's top, which is the slot's
        // lower edge.
        if (cantpla > 0 && duel.settip != 1) {
            bmp = getbmp(R.drawable.atras, (thiscv.width * 0.06).toInt(),
                (thiscv.height * 0.10).toInt(), 0, "atras");
            if(bmp!=null){
                thiscv.drawBitmap(
                    bmp,
                    duel.xp[7].toFloat(),
                    duel.yp[3].toFloat(),
                    p1
                );
            }

            p1.setColor(Color.WHITE);
            thiscv.drawText(
                " " + cantpla, (duel.xp[7].toFloat()),
                (duel.yp[3] + (thiscv.height * 0.10).toInt()).toFloat(), p1
            )
        }

        // The mideckfs back goes at (xp[1], yp[3]) with no count.
        if (cantplaf2 > 0) {
            bmp = getbmp(R.drawable.atras, (thiscv.width * 0.06).toInt(),
                (thiscv.height * 0.10).toInt(), 0, "atras");
            if(bmp!=null){
                thiscv.drawBitmap(
                    bmp,
                    duel.xp[1].toFloat(),
                    duel.yp[3].toFloat(),
                    p1
                );
            }
        }
    }

    /**
     * Draws the attack markers: ataque icons on cards that may still attack during the attack
     * phases, and batalla icons on the columns in a fight. Column i is drawn at xp[i + 2] plus 1%
     * of the width.
     */
    fun sele4ataque(thiscv: Canvas) {
        //lanzar ataque, seleccionar o ataca o no o defensa, bloquear cartas
        p1.setUnderlineText(false);
        // hayo2 becomes 1 when any of ca1mio's five columns holds a value under 60. It gates one
        // of the batalla draws below.
        var hayo2 = 0;
        for (i in 0 until 5) {
            if (duel.ca1mio[i] < 60) {
                hayo2 = 1
            }
        }

        // The ataque icons are drawn only while empiezapri is 0.
        if (duel.empiezapri == 0) {
            // ataque is loaded only when ataca is 60 in phase 9 or ataca2 is 60 in phase 3.
            // Otherwise bmp still holds the image some earlier code put there, and any draw below
            // that uses it shows that image.
            if (duel.ataca == 60 && duel.nphase == 9 || duel.ataca2 == 60 && duel.nphase == 3) {
                bmp = getbmp(R.drawable.ataque, (thiscv.width * 0.12).toInt(),
                    (thiscv.height * 0.08).toInt(), 0, "ataque");
            }
            // In phase 9 with ataca at 60 and efca2[3] at -1, the icon goes above row yp[2] in
            // every column except tempataca where the card has atacar above 0 and a t value of 0.
            // clasi picks the t array: 1 tpla, 3 tplaf, 0 topo, 2 topof.
            if (duel.ataca == 60 && duel.nphase == 9 && duel.efca2[3] == -1) { //lanzar ataque

                for (i in 0 until 5) {
                    if (duel.tempataca != i) {
                        if (duel.ca1mio[i] < 60 && duel.clasi[i] == 1 && duel.atacar[i] > 0 && duel.tpla[duel.ca1mio[i]] == 0) {
                            thiscv.drawBitmap(
                                bmp,
                                ((duel.xp[i + 2].toFloat() + ((thiscv.width * 0.01).toFloat()))),
                                ((duel.yp[2].toFloat() + ((thiscv.height * 0.00).toFloat()))),
                                p1
                            );
                        }
                        if (duel.ca1mio[i] < 60 && duel.clasi[i] == 3 && duel.atacar[i] > 0 && duel.tplaf[duel.ca1mio[i]] == 0) {
                            thiscv.drawBitmap(
                                bmp,
                                ((duel.xp[i + 2].toFloat() + ((thiscv.width * 0.01).toFloat()))),
                                ((duel.yp[2].toFloat() + ((thiscv.height * 0.00).toFloat()))),
                                p1
                            );
                        }
                        if (duel.ca1mio[i] < 60 && duel.clasi[i] == 0 && duel.atacar[i] > 0 && duel.topo[duel.ca1mio[i]] == 0) {
                            thiscv.drawBitmap(
                                bmp,
                                ((duel.xp[i + 2].toFloat() + ((thiscv.width * 0.01).toFloat()))),
                                ((duel.yp[2].toFloat() + ((thiscv.height * 0.00).toFloat()))),
                                p1
                            );
                        }
                        if (duel.ca1mio[i] < 60 && duel.clasi[i] == 2 && duel.atacar[i] > 0 && duel.topof[duel.ca1mio[i]] == 0) {
                            thiscv.drawBitmap(
                                bmp,
                                ((duel.xp[i + 2].toFloat() + ((thiscv.width * 0.01).toFloat()))),
                                ((duel.yp[2].toFloat() + ((thiscv.height * 0.00).toFloat()))),
                                p1
                            );
                        }
                    }
                }
            }
            // Phase 3 mirrors this for ca1opo, atacar2 and row yp[1], gated by efca[3]. The clasi2
            // codes are 1 topo, 3 topof, 0 tpla, 2 tplaf.
            if (duel.ataca2 == 60 && duel.nphase == 3 && duel.efca[3] == -1) {
                for (i in 0 until 5) {
                    if (duel.tempataca != i) {
                        if (duel.ca1opo[i] < 60 && duel.clasi2[i] == 1 && duel.atacar2[i] > 0 && duel.topo[duel.ca1opo[i]] == 0) {
                            thiscv.drawBitmap(
                                bmp,
                                ((duel.xp[i + 2].toFloat() + ((thiscv.width * 0.01).toFloat()))),
                                ((duel.yp[1].toFloat() + ((thiscv.height * 0.00).toFloat()))),
                                p1
                            );
                        }
                        if (duel.ca1opo[i] < 60 && duel.clasi2[i] == 3 && duel.atacar2[i] > 0 && duel.topof[duel.ca1opo[i]] == 0) {
                            thiscv.drawBitmap(
                                bmp,
                                ((duel.xp[i + 2].toFloat() + ((thiscv.width * 0.01).toFloat()))),
                                ((duel.yp[1].toFloat() + ((thiscv.height * 0.00).toFloat()))),
                                p1
                            );
                        }
                        if (duel.ca1opo[i] < 60 && duel.clasi2[i] == 0 && duel.atacar2[i] > 0 && duel.tpla[duel.ca1opo[i]] == 0) {
                            thiscv.drawBitmap(
                                bmp,
                                ((duel.xp[i + 2].toFloat() + ((thiscv.width * 0.01).toFloat()))),
                                ((duel.yp[1].toFloat() + ((thiscv.height * 0.00).toFloat()))),
                                p1
                            );
                        }
                        if (duel.ca1opo[i] < 60 && duel.clasi2[i] == 2 && duel.atacar2[i] > 0 && duel.tplaf[duel.ca1opo[i]] == 0) {
                            thiscv.drawBitmap(
                                bmp,
                                ((duel.xp[i + 2].toFloat() + ((thiscv.width * 0.01).toFloat()))),
                                ((duel.yp[1].toFloat() + ((thiscv.height * 0.00).toFloat()))),
                                p1
                            );
                        }
                    }
                }
            }
            // A free-standing icon at (ataqueX, ataqueY) while both are 0 or more in phase 9.
            if (duel.efca2[3] == -1 && duel.nphase == 9 && duel.ataqueX > -1 && duel.ataqueY > -1) {
                thiscv.drawBitmap(
                    bmp,
                    duel.ataqueX.toFloat(),
                    duel.ataqueY.toFloat(),
                    p1
                );
            }
        }

        // batalla replaces bmp when either side has an attacker. The draws below mark columns
        // ataca and ataco2 on row yp[2], and columns ataca2 and ataco on row yp[1].
        if (duel.ataca < 60 || duel.ataca2 < 60) {

            bmp = getbmp(R.drawable.batalla, (thiscv.width * 0.12).toInt(),
                (thiscv.height * 0.08).toInt(), 0, "batalla");
        }

        //atacando mio
        if (duel.ataca < 60) {
            // A value under 60 is used as a column, so ataca 2 draws at xp[4].
            thiscv.drawBitmap(
                bmp,
                ((duel.xp[duel.ataca + 2].toFloat() + ((thiscv.width * 0.01).toFloat()))),
                ((duel.yp[2].toFloat() + ((thiscv.height * 0.00).toFloat()))),
                p1
            );
        }
        //atacado mio
        if (duel.ataco2 < 60) {
            // When ataco2 is under 60 but ataca and ataca2 are not, batalla was not loaded this
            // frame and bmp is whatever was last assigned.
            thiscv.drawBitmap(
                bmp,
                ((duel.xp[duel.ataco2 + 2].toFloat() + ((thiscv.width * 0.01).toFloat()))),
                ((duel.yp[2].toFloat() + ((thiscv.height * 0.00).toFloat()))),
                p1
            );
        }
        //atacando oponente
        if (duel.ataca2 < 60 && hayo2 == 0) {
            // The ataca2 marker on yp[1] is drawn here only while ca1mio has no cards. The next
            // test draws the same marker at the same spot whenever ataco2 is also under 60.
            thiscv.drawBitmap(
                bmp,
                ((duel.xp[duel.ataca2 + 2].toFloat() + ((thiscv.width * 0.01).toFloat()))),
                ((duel.yp[1].toFloat() + ((thiscv.height * 0.00).toFloat()))),
                p1
            );
        }

        //atacado oponente
        if (duel.ataca2 < 60 && duel.ataco2 < 60) {
            thiscv.drawBitmap(
                bmp,
                ((duel.xp[duel.ataca2 + 2].toFloat() + ((thiscv.width * 0.01).toFloat()))),
                ((duel.yp[1].toFloat() + ((thiscv.height * 0.00).toFloat()))),
                p1
            );
        }
        // ataco marks a column on row yp[1].
        if (duel.ataco < 60) {
            thiscv.drawBitmap(
                bmp,
                ((duel.xp[duel.ataco + 2].toFloat() + ((thiscv.width * 0.01).toFloat()))),
                ((duel.yp[1].toFloat() + ((thiscv.height * 0.00).toFloat()))),
                p1
            );
        }

    }

    /**
     * Draws equip and target icons on the cards tied to a selected card, then the counters under
     * the cards in the ca2mio and ca2opo columns.
     */
    fun sele4marcador(thiscv: Canvas) {
        // reset drops the 5px stroke, the color and the text size set earlier, so everything from
        // here on uses default paint settings until they are set again.
        p1.reset();
        bmp = getbmp(R.drawable.equip, (thiscv.width * 0.10).toInt(),
            (thiscv.height * 0.10).toInt(), 0, "equip");
        // cs[0] is the selected index and cs[1] its side: 1 for players, 0 for abuelos. For each k
        // where ca2mio[k] is the selected card and eligio[k] is under 60, the equip icon goes on
        // every column l whose ca1mio and clasi match eligio[k] and celigio[k], 2.5% right of the
        // column start.
        if (duel.cs[0] < 60 && duel.cs[1] == 1) {
            var mimax = 5;
            for (k in 0 until mimax) {
                // Cards named tonombres[195] or tonombres[335] are left out here. The target block
                // below handles exactly those two names.
                if (duel.ca2mio[k] == duel.cs[0] && duel.players[duel.cs[0]] != duel.tonombres[195] &&
                    duel.players[duel.cs[0]] != duel.tonombres[335] && duel.eligio[k] < 60
                ) {
                    var mimax2 = 5;
                    for (l in 0 until mimax2) {
                        if (duel.ca1mio[l] == duel.eligio[k] && duel.clasi[l] == duel.celigio[k]) {
                            thiscv.drawBitmap(
                                bmp,
                                (duel.xp[l + 2] + (thiscv.width * 0.025).toInt()).toFloat(),
                                (duel.yp[2]).toFloat(), p1
                            );
                        }
                        // The ca1opo columns use clasi2 codes, which swap 0 with 1 and 2 with 3
                        // compared with clasi. This test maps clasi2 1 to 0, 3 to 2, 0 to 1 and 2
                        // to 3 before comparing with celigio[k]. For example, an abuelos card is
                        // clasi2 1 and matches celigio 0.
                        if (duel.ca1opo[l] == duel.eligio[k] && (
                                    (duel.clasi2[l] - 1) == duel.celigio[k] && (
                                            duel.clasi2[l] == 1 || duel.clasi2[l] == 3) ||
                                            (duel.clasi2[l] + 1) == duel.celigio[k] && (
                                            duel.clasi2[l] == 0 || duel.clasi2[l] == 2)
                                    )
                        ) {
                            thiscv.drawBitmap(
                                bmp,
                                (duel.xp[l + 2] + (thiscv.width * 0.025).toInt()).toFloat(),
                                (duel.yp[1]).toFloat(), p1
                            );
                        }
                    }
                }
            }
        }

        // Mirror block for a selected abuelos card, cs[1] 0. It uses ca2opo, eligio2 and celigio2,
        // with the same swap applied to ca1mio's clasi.
        if (duel.cs[0] < 60 && duel.cs[1] == 0) {
            var mimax = 5;
            for (k in 0 until mimax) {
                if (duel.ca2opo[k] == duel.cs[0] && duel.abuelos[duel.cs[0]] != duel.tonombres[195] &&
                    duel.abuelos[duel.cs[0]] != duel.tonombres[335] && duel.eligio2[k] < 60
                ) {
                    var mimax2 = 5;
                    for (l in 0 until mimax2) {
                        if (duel.ca1opo[l] == duel.eligio2[k] && duel.clasi2[l] == duel.celigio2[k]) {
                            thiscv.drawBitmap(
                                bmp,
                                (duel.xp[l + 2] + (thiscv.width * 0.025).toInt()).toFloat(),
                                (duel.yp[1]).toFloat(), p1
                            );
                        }
                        if (duel.ca1mio[l] == duel.eligio2[k] && (
                                    (duel.clasi[l] - 1) == duel.celigio2[k] && (
                                            duel.clasi[l] == 1 || duel.clasi[l] == 3) ||
                                            (duel.clasi[l] + 1) == duel.celigio2[k] && (
                                            duel.clasi[l] == 0 || duel.clasi[l] == 2)
                                    )
                        ) {
                            thiscv.drawBitmap(
                                bmp,
                                (duel.xp[l + 2] + (thiscv.width * 0.025).toInt()).toFloat(),
                                (duel.yp[2]).toFloat(), p1
                            );
                        }
                    }
                }
            }
        }

        // target replaces the equip image, and the same four searches run for the two names
        // excluded above.
        bmp = getbmp(R.drawable.target, (thiscv.width * 0.10).toInt(),
            (thiscv.height * 0.10).toInt(), 0, "target");
        if (duel.cs[0] < 60 && duel.cs[1] == 1) {
            var mimax = 5;
            for (k in 0 until mimax) {
                if (duel.ca2mio[k] == duel.cs[0] && (
                            duel.players[duel.cs[0]] == duel.tonombres[195] || duel.players[duel.cs[0]] == duel.tonombres[335]
                            ) && duel.eligio[k] < 60
                ) {
                    var mimax2 = 5;
                    for (l in 0 until mimax2) {
                        if (duel.ca1mio[l] == duel.eligio[k] && duel.clasi[l] == duel.celigio[k]) {
                            thiscv.drawBitmap(
                                bmp,
                                (duel.xp[l + 2] + (thiscv.width * 0.025).toInt()).toFloat(),
                                (duel.yp[2]).toFloat(), p1
                            );
                        }
                        if (duel.ca1opo[l] == duel.eligio[k] && (
                                    (duel.clasi2[l] - 1) == duel.celigio[k] && (
                                            duel.clasi2[l] == 1 || duel.clasi2[l] == 3) ||
                                            (duel.clasi2[l] + 1) == duel.celigio[k] && (
                                            duel.clasi2[l] == 0 || duel.clasi2[l] == 2)
                                    )
                        ) {
                            thiscv.drawBitmap(
                                bmp,
                                (duel.xp[l + 2] + (thiscv.width * 0.025).toInt()).toFloat(),
                                (duel.yp[1]).toFloat(), p1
                            );
                        }
                    }
                }
            }
        }

        if (duel.cs[0] < 60 && duel.cs[1] == 0) {
            var mimax = 5;
            for (k in 0 until mimax) {
                if (duel.ca2opo[k] == duel.cs[0] && (
                            duel.abuelos[duel.cs[0]] == duel.tonombres[195] || duel.abuelos[duel.cs[0]] == duel.tonombres[335]
                            ) && duel.eligio2[k] < 60
                ) {
                    var mimax2 = 5;
                    for (l in 0 until mimax2) {
                        if (duel.ca1opo[l] == duel.eligio2[k] && duel.clasi2[l] == duel.celigio2[k]) {
                            thiscv.drawBitmap(
                                bmp,
                                (duel.xp[l + 2] + (thiscv.width * 0.025).toInt()).toFloat(),
                                (duel.yp[1]).toFloat(), p1
                            );
                        }
                        if (duel.ca1mio[l] == duel.eligio2[k] && (
                                    (duel.clasi[l] - 1) == duel.celigio2[k] && (
                                            duel.clasi[l] == 1 || duel.clasi[l] == 3) ||
                                            (duel.clasi[l] + 1) == duel.celigio2[k] && (
                                            duel.clasi[l] == 0 || duel.clasi[l] == 2)
                                    )
                        ) {
                            thiscv.drawBitmap(
                                bmp,
                                (duel.xp[l + 2] + (thiscv.width * 0.025).toInt()).toFloat(),
                                (duel.yp[2]).toFloat(), p1
                            );
                        }
                    }
                }
            }
        }

        val resources = duel.resources;
        val displayMetrics = resources.displayMetrics
        val densityall = (displayMetrics.density.toInt().coerceAtLeast(1)) * multiplicador;

        p1.setColor(Color.WHITE); //LIFE POINTS
        var size = 18f;
        var textSize = (size * densityall).toFloat();
        p1.setTextSize(textSize);


        // poli values above -1 are printed at each card's column with the y coordinate multiplied
        // by 1.1, not offset. yp[3] at 1800 gives a baseline of 1980, and yp[0] at 200 gives 220,
        // so the gap grows with the row's distance from the top.
        var mimax = 5;
        for (i in 0 until mimax) {
            if (duel.ca2mio[i] < 60 && duel.poli[i] > -1) {
                thiscv.drawText(
                    "" + duel.poli[i], duel.xp[i + 2].toFloat(),
                    (duel.yp[3] * 1.1).toFloat(), p1
                )
            }
        }
        mimax = 5;
        for (i in 0 until mimax) {
            if (duel.ca2opo[i] < 60 && duel.poli2[i] > -1) {
                thiscv.drawText(
                    "" + duel.poli2[i], duel.xp[i + 2].toFloat(),
                    (duel.yp[0] * 1.1).toFloat(), p1
                )
            }
        }
        // For a card named tonombres[100], an efca[3] of 0 or more is printed at the same spot as
        // poli, so the two numbers overlap when both apply. efca2[3] plays the same part in the
        // ca2opo columns.
        mimax = 5;
        for (i in 0 until mimax) {
            if (duel.ca2mio[i] < 60 && duel.efca[3] > -1 && duel.players[duel.ca2mio[i]] == duel.tonombres[100]) {
                thiscv.drawText(
                    "" + duel.efca[3], duel.xp[i + 2].toFloat(),
                    (duel.yp[3] * 1.1).toFloat(), p1
                )
            }
        }
        mimax = 5;
        for (i in 0 until mimax) {
            if (duel.ca2opo[i] < 60 && duel.efca2[3] > -1 && duel.abuelos[duel.ca2opo[i]] == duel.tonombres[100]) {
                thiscv.drawText(
                    "" + duel.efca2[3], duel.xp[i + 2].toFloat(),
                    (duel.yp[0] * 1.1).toFloat(), p1
                )
            }
        }
    }

    /**
     * Draws the three bottom menu buttons, plus a fourth button above them in phases 6 to 10,
     * while cartel, trampa and menun are all 0.
     */
    fun sele4opprincipal(thiscv: Canvas) {
        val idioma = Locale.getDefault().language;

        //dibujar cartel opcion 1 menu principal
        if (duel.cartel == 0 && duel.trampa == 0 && duel.menun == 0) {
            p1.setUnderlineText(false);
            p1.setStyle(Paint.Style.FILL_AND_STROKE);
            // Only two image sets are used here: the es images for Spanish and the en images for
            // every other result, Portuguese included.
            if (duel.smultiidioma("Español") == "Español") {
                bmpRotate = getbmp(R.drawable.men0op1es, (thiscv.width * 0.25).toInt(),
                    (thiscv.height * 0.125).toInt(), 0, "men0op1es");
            } else {
                bmpRotate = getbmp(R.drawable.men0op1en, (thiscv.width * 0.25).toInt(),
                    (thiscv.height * 0.125).toInt(), 0, "men0op1en");
            }
            // The bottom row sits at 87.5% height and is 12.5% tall, so it reaches the bottom
            // edge. Buttons 1 and 3 are 25% wide at x 0 and 75%. Button 2 is 30% wide at 35%,
            // which leaves a 10% gap on each side of it.
            thiscv.drawBitmap(
                bmpRotate,
                (0).toFloat(),
                (thiscv.height * 0.875).toInt().toFloat(),
                p1
            );
            if (duel.smultiidioma("Español") == "Español") {
                bmpRotate = getbmp(R.drawable.men0op2es, (thiscv.width * 0.3).toInt(),
                    (thiscv.height * 0.125).toInt(), 0, "men0op2es");
            } else {
                bmpRotate = getbmp(R.drawable.men0op2en, (thiscv.width * 0.3).toInt(),
                    (thiscv.height * 0.125).toInt(), 0, "men0op2en");
            }
            thiscv.drawBitmap(
                bmpRotate,
                (thiscv.width * 0.35).toInt().toFloat(),
                (thiscv.height * 0.875).toInt().toFloat(),
                p1
            );
            if (duel.smultiidioma("Español") == "Español") {
                bmpRotate = getbmp(R.drawable.men0op3es, (thiscv.width * 0.25).toInt(),
                    (thiscv.height * 0.125).toInt(), 0, "men0op3es");
            } else {
                bmpRotate = getbmp(R.drawable.men0op3en, (thiscv.width * 0.25).toInt(),
                    (thiscv.height * 0.125).toInt(), 0, "men0op3en");
            }
            thiscv.drawBitmap(
                bmpRotate,
                (thiscv.width * 0.75).toInt().toFloat(),
                (thiscv.height * 0.875).toInt().toFloat(),
                p1
            );
            // Phases 6 to 9 show men0op4 and phase 10 shows men0op5, both 35% by 12.5% at (62.5%,
            // 72.5%), so the button ends just above the bottom row.
            if (duel.nphase > 5 && duel.nphase < 10) {
                if (duel.smultiidioma("Español") == "Español") {
                    bmpRotate = getbmp(R.drawable.men0op4es, (thiscv.width * 0.35).toInt(),
                        (thiscv.height * 0.125).toInt(), 0, "men0op4es");

                } else {
                    bmpRotate = getbmp(R.drawable.men0op4en, (thiscv.width * 0.35).toInt(),
                        (thiscv.height * 0.125).toInt(), 0, "men0op4en");
                }
                thiscv.drawBitmap(
                    bmpRotate,
                    (thiscv.width * 0.625).toInt().toFloat(),
                    (thiscv.height * 0.725).toInt().toFloat(),
                    p1
                );
            } else if (duel.nphase == 10) {
                if (duel.smultiidioma("Español") == "Español") {
                    bmpRotate = getbmp(R.drawable.men0op5es, (thiscv.width * 0.35).toInt(),
                        (thiscv.height * 0.125).toInt(), 0, "men0op5es");
                } else {
                    bmpRotate = getbmp(R.drawable.men0op5en, (thiscv.width * 0.35).toInt(),
                        (thiscv.height * 0.125).toInt(), 0, "men0op5en");
                }
                thiscv.drawBitmap(
                    bmpRotate,
                    (thiscv.width * 0.625).toInt().toFloat(),
                    (thiscv.height * 0.725).toInt().toFloat(),
                    p1
                );
            }
        } //CARTEL
    }

    /**
     * Draws the two life point bars and their labels: lp1 on the left from x 0 and lp2 on the
     * right from 50%. Each bar is a barrac fill sized by cantbarrao or cantbarram under a 40%
     * barrav frame at 8% height, with text at (2% or 52%, 11%). In offline play the right label is
     * the one localized as the viewer's own.
     */
    fun sele4barravida(thiscv: Canvas) {
        //BARRA DE LP rival y jugador
        p1.setUnderlineText(false);
        p1.setStyle(Paint.Style.FILL);

        //BARRA LP JUGADOR
        p1.setColor(Color.RED);
        var cantbarrah = 0.0;
        if (duel.lp1 > 0) {
            cantbarrah = cantbarrao(thiscv).toDouble();
            if (duel.lp1 > 0) {
                // The fill is cantbarrah wide and 4% high, drawn before the frame so the frame
                // lies on top. Each distinct width is a new cache file, so every change in LP
                // writes a new file.
                bmp = getbmp(R.drawable.barrac, cantbarrah.toInt(),
                    (thiscv.height * 0.04).toInt(), 0, "barrac");
                thiscv.drawBitmap(bmp, 0f, (thiscv.height * 0.08).toFloat(), p1);
            }
            bmp = getbmp(R.drawable.barrav, (thiscv.width * 0.40).toInt(),
                (thiscv.height * 0.04).toInt(), 0, "barrav");
            thiscv.drawBitmap(bmp, 0f, (thiscv.height * 0.08).toFloat(), p1);
            val resources2 = duel.resources;
            val displayMetrics2 = resources2.displayMetrics
            val density = (displayMetrics2.density.toInt().coerceAtLeast(1)) * multiplicador;
            val tamanoleft = p1.ascent();
            p1.setTextAlign(Paint.Align.LEFT);
            val tamanoleft2 = shadowPaint.ascent();
            shadowPaint.setTextAlign(Paint.Align.LEFT);

            p1.setStyle(Paint.Style.FILL);
            p1.setColor(Color.RED);
            shadowPaint.setStyle(Paint.Style.STROKE);
            shadowPaint.setStrokeWidth(2f);
            shadowPaint.setColor(Color.WHITE);

            // Base size is 20 on the 1.3 band, 12 on 1.75 and 4 otherwise, then scaled by the
            // whole-number density times the band factor.
            var size = 20f;
            if (multiplicador == 1.30) {
                size = 20f;
            } else if (multiplicador == 1.75) {
                size = 12f;
            } else {
                size = 4f;
            }


            var textSize = (size * density).toFloat();
            p1.setTextSize(textSize);
            shadowPaint.setTextSize(textSize);

            // Runs up to two growth steps, each stopping once the sample string is wider than 27%
            // or taller than 1.8% of the canvas. A step sets (size + 1) times density. With
            // density 2.4, a base of 4 becomes 9.6 px, then 25.44 px, then 63.46 px if both checks
            // pass. The last size is set but not measured before drawing.
            var mimax = 2;
            for (mimiz in 0 until mimax) {
                p1.getTextBounds("Antonio1234567: 10000", 0, 21, bounds);
                val anchototal = bounds.width()
                val altototal = bounds.height()
                if (anchototal > (thiscv.width * 0.27).toInt() || altototal > (thiscv.height * (0.018)).toInt()) {
                    break
                }
                textSize = ((p1.getTextSize() + 1) * density).toFloat();
                p1.setTextSize(textSize);
                shadowPaint.setTextSize(textSize);

            }
            // In online or dred play the name comes first. A name over 12 characters becomes its
            // first 9 plus "...", 12 characters in all, so abcdefghijklmn becomes abcdefghi...
            // while a name of exactly 12 stays whole. The left bar uses usuario2 and the right bar
            // uses usuario.
            if (duel.online == 1 || duel.dred == 1) {
                var nombre2: String;
                if (duel.usuario2.length > 12) {
                    nombre2 = duel.usuario2.substring(0, 9) + "..."
                } else {
                    nombre2 = duel.usuario2;
                }
                thiscv.drawText(
                    nombre2 + " LP:" + duel.lp1,
                    (thiscv.width * 0.02).toFloat(),
                    (thiscv.height * 0.11).toFloat(),
                    p1
                );
            } else {

                thiscv.drawText(
                    "LP:" + duel.lp1,
                    (thiscv.width * 0.02).toFloat(),
                    (thiscv.height * 0.11).toFloat(),
                    p1
                );
            }

            // The second pass uses shadowPaint to draw the same string at the same point, as a
            // white outline over the filled text.
            if (duel.online == 1 || duel.dred == 1) {
                var nombre2: String;
                if (duel.usuario2.length > 12) {
                    nombre2 = duel.usuario2.substring(0, 9) + "..."
                } else {
                    nombre2 = duel.usuario2;
                }
                thiscv.drawText(
                    nombre2 + " LP:" + duel.lp1,
                    (thiscv.width * 0.02).toFloat(),
                    (thiscv.height * 0.11).toFloat(),
                    shadowPaint
                );
            } else {
                thiscv.drawText(
                    "LP:" + duel.lp1,
                    (thiscv.width * 0.02).toFloat(),
                    (thiscv.height * 0.11).toFloat(),
                    shadowPaint
                );
            }
        } else {
            //AQUI SI LOS PUNTOS SON 0
            bmp = getbmp(R.drawable.barrav, (thiscv.width * 0.40).toInt(),
                (thiscv.height * 0.04).toInt(), 0, "barrav");
            // With lp1 at 0 or below, only the empty frame is drawn and the label shows 0 instead
            // of the value.
            thiscv.drawBitmap(
                bmp,
                (thiscv.width * 0).toFloat(),
                (thiscv.height * 0.08).toFloat(),
                p1
            );
            val resources2 = duel.resources;
            val displayMetrics2 = resources2.displayMetrics
            val density = (displayMetrics2.density.toInt().coerceAtLeast(1)) * multiplicador;
            val tamanoleft2 = p1.ascent();
            p1.setTextAlign(Paint.Align.LEFT);
            val tamanoleft22 = shadowPaint.ascent();
            shadowPaint.setTextAlign(Paint.Align.LEFT);

            p1.setStyle(Paint.Style.FILL);
            p1.setColor(Color.RED);
            shadowPaint.setStyle(Paint.Style.STROKE);
            shadowPaint.setStrokeWidth(2f);
            shadowPaint.setColor(Color.WHITE);

            var size = 20f;
            if (multiplicador == 1.30) {
                size = 20f;
            } else if (multiplicador == 1.75) {
                size = 12f;
            } else {
                size = 4f;
            }
            var textSize = (size * density).toFloat();
            p1.setTextSize(textSize);
            shadowPaint.setTextSize(textSize);

            var mimax = 2;
            for (mimiz in 0 until mimax) {
                p1.getTextBounds("Antonio1234567: 10000", 0, 21, bounds);
                val anchototal = bounds.width()
                val altototal = bounds.height()
                if (anchototal > (thiscv.width * 0.27).toInt() || altototal > (thiscv.height * (0.018)).toInt()) {
                    break
                }
                textSize = ((p1.getTextSize() + 1) * density).toFloat();
                p1.setTextSize(textSize);
                shadowPaint.setTextSize(textSize);

            }

            if (duel.online == 1 || duel.dred == 1) {
                var nombre2: String;
                if (duel.usuario2.length > 12) {
                    nombre2 = duel.usuario2.substring(0, 9) + "..."
                } else {
                    nombre2 = duel.usuario2;
                }
                thiscv.drawText(
                    nombre2 + " LP:0",
                    (thiscv.width * 0.02).toFloat(),
                    (thiscv.height * 0.11).toFloat(),
                    p1
                );
            } else {
                thiscv.drawText(
                    "LP:0",
                    (thiscv.width * 0.02).toFloat(),
                    (thiscv.height * 0.11).toFloat(),
                    p1
                );
            }


            if (duel.online == 1 || duel.dred == 1) {
                var nombre2: String;
                if (duel.usuario2.length > 12) {
                    nombre2 = duel.usuario2.substring(0, 9) + "..."
                } else {
                    nombre2 = duel.usuario2;
                }
                thiscv.drawText(
                    nombre2 + " LP: 0",
                    (thiscv.width * 0.02).toFloat(),
                    (thiscv.height * 0.11).toFloat(),
                    shadowPaint
                );
            } else {
                thiscv.drawText(
                    "LP: 0",
                    (thiscv.width * 0.02).toFloat(),
                    (thiscv.height * 0.11).toFloat(),
                    shadowPaint
                );
            }
        }
        //AQUI HASTA ESTA LINEA


        //BARRA LP RIVAL
        p1.setColor(Color.BLUE); //BARRA LP RIVAL
        cantbarrah = 0.0;

        //BARRA LP OPONENTE
        if (duel.lp2 > 0) {
            // Same layout from 50% x, with the text starting at 52%, inside the frame.
            cantbarrah = cantbarram(thiscv).toDouble();
            if (duel.lp2 > 0) {
                bmp = getbmp(R.drawable.barrac, cantbarrah.toInt(),
                    (thiscv.height * 0.04).toInt(), 0, "barrac");
                thiscv.drawBitmap(
                    bmp,
                    (thiscv.width * 0.50).toInt().toFloat(),
                    (thiscv.height * 0.08).toFloat(),
                    p1
                );
            }
            bmp = getbmp(R.drawable.barrav, (thiscv.width * 0.40).toInt(),
                (thiscv.height * 0.04).toInt(), 0, "barrav");
            thiscv.drawBitmap(
                bmp,
                (thiscv.width * 0.50).toInt().toFloat(),
                (thiscv.height * 0.08).toFloat(),
                p1
            );
            val resources2 = duel.resources;
            val displayMetrics2 = resources2.displayMetrics
            val density = (displayMetrics2.density.toInt().coerceAtLeast(1)) * multiplicador;
            val tamanoleft = p1.ascent();
            p1.setTextAlign(Paint.Align.LEFT);
            val tamanoleft2 = shadowPaint.ascent();
            shadowPaint.setTextAlign(Paint.Align.LEFT);

            p1.setStyle(Paint.Style.FILL);
            p1.setColor(Color.BLUE);
            shadowPaint.setStyle(Paint.Style.STROKE);
            shadowPaint.setStrokeWidth(2f);
            shadowPaint.setColor(Color.WHITE);

            var size = 20f;
            if (multiplicador == 1.30) {
                size = 20f;
            } else if (multiplicador == 1.75) {
                size = 12f;
            } else {
                size = 4f;
            }
            var textSize = (size * density).toFloat();
            p1.setTextSize(textSize);
            shadowPaint.setTextSize(textSize);

            var mimax = 2;
            for (mimiz in 0 until mimax) {
                p1.getTextBounds("Antonio1234567: 10000", 0, 21, bounds);
                val anchototal = bounds.width()
                val altototal = bounds.height()
                if (anchototal > (thiscv.width * 0.27).toInt() || altototal > (thiscv.height * (0.018)).toInt()) {
                    break
                }
                textSize = ((p1.getTextSize() + 1) * density).toFloat();
                p1.setTextSize(textSize);
                shadowPaint.setTextSize(textSize);

            }

            if (duel.online == 1 || duel.dred == 1) {
                var nombre2: String;
                if (duel.usuario.length > 12) {
                    nombre2 = duel.usuario.substring(0, 9) + "..."
                } else {
                    nombre2 = duel.usuario;
                }
                thiscv.drawText(
                    nombre2 + " LP:" + duel.lp2,
                    (thiscv.width * 0.52).toFloat(),
                    (thiscv.height * 0.11).toFloat(),
                    p1
                );
            } else {

                // Offline, the lp2 label is localized as the viewer's own: Tus, Seu or Your.
                if (duel.smultiidioma("Español") == "Español") {
                    thiscv.drawText(
                        "Tus LP:" + duel.lp2, (thiscv.width * 0.52).toFloat(),
                        (thiscv.height * 0.11).toFloat(), p1
                    );
                } else if (duel.smultiidioma("Español") == "Portugues") {
                    thiscv.drawText(
                        "Seu LP:" + duel.lp2, (thiscv.width * 0.52).toFloat(),
                        (thiscv.height * 0.11).toFloat(), p1
                    );
                } else {
                    thiscv.drawText(
                        "Your LP:" + duel.lp2, (thiscv.width * 0.52).toFloat(),
                        (thiscv.height * 0.11).toFloat(), p1
                    );
                }
            }

            if (duel.online == 1 || duel.dred == 1) {
                var nombre2: String;
                if (duel.usuario.length > 12) {
                    nombre2 = duel.usuario.substring(0, 9) + "..."
                } else {
                    nombre2 = duel.usuario;
                }
                thiscv.drawText(
                    nombre2 + " LP:" + duel.lp2,
                    (thiscv.width * 0.52).toFloat(),
                    (thiscv.height * 0.11).toFloat(),
                    shadowPaint
                );
            } else {
                if (duel.smultiidioma("Español") == "Español") {
                    thiscv.drawText(
                        "Tus LP:" + duel.lp2,
                        (thiscv.width * 0.52).toFloat(),
                        (thiscv.height * 0.11).toFloat(),
                        shadowPaint
                    );
                } else if (duel.smultiidioma("Español") == "Portugues") {
                    thiscv.drawText(
                        "Seu LP:" + duel.lp2,
                        (thiscv.width * 0.52).toFloat(),
                        (thiscv.height * 0.11).toFloat(),
                        shadowPaint
                    );
                } else {
                    thiscv.drawText(
                        "Your LP:" + duel.lp2,
                        (thiscv.width * 0.52).toFloat(),
                        (thiscv.height * 0.11).toFloat(),
                        shadowPaint
                    );
                }
            }
        } else {  //lp2=0


            // With lp2 at 0 or below, only the empty right frame is drawn and the label shows 0.
            bmp = getbmp(R.drawable.barrav, (thiscv.width * 0.40).toInt(),
                (thiscv.height * 0.04).toInt(), 0, "barrav");
            thiscv.drawBitmap(
                bmp,
                (thiscv.width * 0.50).toInt().toFloat(),
                (thiscv.height * 0.08).toFloat(),
                p1
            );
            val resources2 = duel.resources;
            val displayMetrics2 = resources2.displayMetrics
            val density = (displayMetrics2.density.toInt().coerceAtLeast(1)) * multiplicador;
            val tamanoleft = p1.ascent();
            p1.setTextAlign(Paint.Align.LEFT);
            val tamanoleft2 = shadowPaint.ascent();
            shadowPaint.setTextAlign(Paint.Align.LEFT);

            p1.setStyle(Paint.Style.FILL);
            p1.setColor(Color.RED);
            shadowPaint.setStyle(Paint.Style.STROKE);
            shadowPaint.setStrokeWidth(2f);
            shadowPaint.setColor(Color.WHITE);

            var size = 20f;
            if (multiplicador == 1.30) {
                size = 20f;
            } else if (multiplicador == 1.75) {
                size = 12f;
            } else {
                size = 4f;
            }
            var textSize = (size * density).toFloat();
            p1.setTextSize(textSize);
            shadowPaint.setTextSize(textSize);

            var mimax = 2;
            for (mimiz in 0 until mimax) {
                p1.getTextBounds("Antonio1234567: 10000", 0, 21, bounds);
                val resources = duel.resources;
                val displayMetrics = resources.displayMetrics
                val densityall = (displayMetrics.density.toInt().coerceAtLeast(1)) * multiplicador;
                val anchototal = bounds.width()
                val altototal = bounds.height()
                if (anchototal > (thiscv.width * 0.27).toInt() || altototal > (thiscv.height * (0.018)).toInt()) {
                    break
                }
                textSize = ((p1.getTextSize() + 1) * densityall).toFloat();
                p1.setTextSize(textSize);
                shadowPaint.setTextSize(textSize);
            }

            if (duel.online == 1 || duel.dred == 1) {
                var nombre2: String;
                if (duel.usuario.length > 12) {
                    nombre2 = duel.usuario.substring(0, 9) + "..."
                } else {
                    nombre2 = duel.usuario;
                }
                thiscv.drawText(
                    nombre2 + " LP:0", (thiscv.width * 0.52).toFloat(),
                    (thiscv.height * 0.11).toFloat(), p1
                );
            } else {
                if (duel.smultiidioma("Español") == "Español") {
                    thiscv.drawText(
                        "Tus LP:0", (thiscv.width * 0.52).toFloat(),
                        (thiscv.height * 0.11).toFloat(), p1
                    );
                } else if (duel.smultiidioma("Español") == "Portugues") {
                    thiscv.drawText(
                        "Seu LP:0", (thiscv.width * 0.52).toFloat(),
                        (thiscv.height * 0.11).toFloat(), p1
                    );
                } else {
                    thiscv.drawText(
                        "Your LP:0", (thiscv.width * 0.52).toFloat(),
                        (thiscv.height * 0.11).toFloat(), p1
                    );
                }
            }

            if (duel.online == 1 || duel.dred == 1) {
                var nombre2: String;
                if (duel.usuario.length > 12) {
                    nombre2 = duel.usuario.substring(0, 9) + "..."
                } else {
                    nombre2 = duel.usuario;
                }
                thiscv.drawText(
                    nombre2 + " LP:0", (thiscv.width * 0.52).toFloat(),
                    (thiscv.height * 0.11).toFloat(), shadowPaint
                );
            } else {
                if (duel.smultiidioma("Español") == "Español") {
                    thiscv.drawText(
                        "Tus LP:0", (thiscv.width * 0.52).toFloat(),
                        (thiscv.height * 0.11).toFloat(), shadowPaint
                    );
                } else if (duel.smultiidioma("Español") == "Portugues") {
                    thiscv.drawText(
                        "Seu LP:0", (thiscv.width * 0.52).toFloat(),
                        (thiscv.height * 0.11).toFloat(), shadowPaint
                    );
                } else {
                    thiscv.drawText(
                        "Your LP:0", (thiscv.width * 0.52).toFloat(),
                        (thiscv.height * 0.11).toFloat(), shadowPaint
                    );
                }
            }
        }

    }

    /**
     * Fill width for lp1 is the canvas width times lp1 / 100 times 0.005, or times 0.02 when
     * mododeduelo() returns 1, kept between 1 and 40% of the width. On a canvas 1080 wide, 8000 LP
     * gives 1080 * 80 * 0.005 = 432, the whole frame, and 4000 LP gives 216. In mode 1 the frame
     * fills at 2000.
     */
    fun cantbarrao(thiscv: Canvas): Float {
        var cantbarrah = thiscv.width * (duel.lp1 / 100 * 0.005);
        if (duel.mododeduelo() == 1) {
            cantbarrah = thiscv.width * (duel.lp1 / 100 * 0.02);
        }
        // The floor of 1 keeps the fill bitmap at least one pixel wide.
        if (cantbarrah.toInt() < 1) {
            cantbarrah = 1.0
        }
        if (cantbarrah.toInt() > (thiscv.width * 0.40).toInt()) {
            cantbarrah = (thiscv.width * 0.40).toDouble();
        }
        return cantbarrah.toFloat();
    }

    /**
     * Same computation for lp2, which feeds the right bar.
     */
    fun cantbarram(thiscv: Canvas): Float {
        var cantbarrah = thiscv.width * (duel.lp2 / 100 * 0.005);
        if (duel.mododeduelo() == 1) {
            cantbarrah = thiscv.width * (duel.lp2 / 100 * 0.02);
        }
        if (cantbarrah.toInt() < 1) {
            cantbarrah = 1.0
        }
        if (cantbarrah.toInt() > (thiscv.width * 0.40).toInt()) {
            cantbarrah = (thiscv.width * 0.40).toDouble();
        }
        return cantbarrah.toFloat();
    }


    /**
     * Draws the current animation frame centered on the canvas: a reideck frame for settip 1, a
     * reimoneda frame for 2, and for 3 a reidado frame picked by numani and nframe. Any exception
     * is printed and the frame is skipped.
     */
    fun sele4anim(thiscv: Canvas) {
        try {
            if (duel.settip == 1) {
                bmp = duel.fondo.reideck(duel.nframe);
            }
            if (duel.settip == 2) {
                bmp = duel.fondo.reimoneda(duel.nframe);
            }
            // numani offsets nframe into the reidado frames. 1 adds 9, 3 adds 1, 4 adds 17 and 5
            // adds 21. 2 adds 29 below nframe 3 and subtracts 2 from there on, so nframe 0 gives
            // 29 and nframe 3 gives 1. 6 adds 26 below 6 and subtracts 5 after, so nframe 5 gives
            // 31 and nframe 6 gives 1.
            if (duel.settip == 3) { //cargar frames dado
                if (duel.numani == 1) {
                    bmp = duel.fondo.reidado(duel.nframe + 9);
                }

                if (duel.numani == 2) {
                    if (duel.nframe < 3) {
                        bmp = duel.fondo.reidado(duel.nframe + 29);
                    } else {
                        bmp = duel.fondo.reidado(duel.nframe - 2);
                    }
                }
                if (duel.numani == 3) {
                    bmp = duel.fondo.reidado(duel.nframe + 1);
                }
                if (duel.numani == 4) {
                    bmp = duel.fondo.reidado(duel.nframe + 17);
                }
                if (duel.numani == 5) {
                    bmp = duel.fondo.reidado(duel.nframe + 21);
                }
                if (duel.numani == 6) {
                    if (duel.nframe < 6) {
                        bmp = duel.fondo.reidado(duel.nframe + 26);
                    } else {
                        bmp = duel.fondo.reidado(duel.nframe - 5);
                    }
                }
            }

            // Any positive settip draws, including values above 3, which reuse whatever bmp held.
            // The bitmap is centered, so on 1080 by 2340 a 400 by 400 frame goes at (340, 970).
            if (duel.settip > 0) {
                var xw = (thiscv.width * 0.4).toInt();
                var yw = (thiscv.height * 0.4).toInt();
                // If bmp was never assigned, reading its size throws and the position stays at
                // (40%, 40%). Drawing the unassigned bmp then throws again, and the outer catch
                // handles it.
                try {
                    xw = (thiscv.width - bmp.width) / 2;
                    yw = (thiscv.height - bmp.height) / 2;
                } catch (e: Exception) {
                    println("Error sele4anim - Asigna xw & yw: " + e.message);
                }
                //en res se lo dibujamos al centro
                thiscv.drawBitmap(bmp, xw.toFloat(), yw.toFloat(), p1);
            }
        } catch (e: Exception) {
            println("Error sele4anim: " + e.message);
        }
        //aqui termina el dibujar tiradas de dado, etc
    }

}
