/*
 * Draws a deck-editing selection screen onto a Canvas in a single pass, reading all of its state
 * from the shared BrivoLor object. The screen holds a background, a language-dependent header and
 * a 5×2 grid of up to ten cards starting at scroll offset ldde. It also draws green frames and
 * count labels for the cards, deck and back buttons, and a status line. Fixed art goes through
 * getBmp, which keys a disk cache by name, size and rotation and remembers known keys in imagenes.
 * Every helper writes into the shared bmp/bmpRotate fields and draws with p1, so selecion must set
 * p1's colour, style and text size before each step that depends on them.
 */
package com.brivolor.maallasia

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect

import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Keeps one Paint, Matrix and Rect and reuses them on every draw. dibujado gates whether selecion
 * draws at all.
 */
class DuelSele1(var duel: BrivoLor) : FDuelSele1 {
    /**
     * Holds the image most recently returned by getBmp or decoded directly; each helper overwrites
     * it.
     */
    lateinit var bmp: Bitmap
    /**
     * Holds scaled header and banner images and rendered cards, kept apart from bmp so a card
     * render does not replace the last cached asset.
     */
    lateinit var bmpRotate:Bitmap
    /**
     * Cache keys this instance has confirmed exist on disk, letting getBmp skip the comprobar
     * check on repeat requests; being a set, re-adding a key changes nothing.
     */
    var imagenes: MutableSet<String> = HashSet()
    var p1 = Paint()
    var p2 = Paint()
    /**
     * Reset before each use in getBmp so a previous rotation does not compound with the next one.
     */
    var mat = Matrix()
    /**
     * Filled by getTextBounds during the font-fitting loop in selecion.
     */
    var bounds = Rect()
    /**
     * 0 means a draw is pending, -1 means selecion is drawing, and 1 means the screen has been
     * drawn; selecion only draws when it finds 0.
     */
    var dibujado=0

    /**
     * Builds the key as nombre, a space, wi x he, "rot" and rotate plus ".webp"; for example
     * "flecha", 108, 96 and 180 give "flecha 108x96rot180.webp". A key already in imagenes loads
     * straight from cache, and a key found on disk is loaded and remembered. Otherwise the
     * resource is decoded, scaled, optionally rotated, saved under the key and remembered, so
     * later calls with the same arguments take the first branch.
     */
    fun getBmp(id:Int,wi:Int,he:Int,rotate:Int,nombre:String):Bitmap{
        if(imagenes.contains(nombre+" "+wi+"x"+he+"rot"+rotate+".webp")){
            bmp=duel.piut.loadFromCacheFile(nombre+" "+wi+"x"+he+"rot"+rotate+".webp")
        }else if (duel.piut.comprobar(nombre+" "+wi+"x"+he+"rot"+rotate+".webp")){
            bmp=duel.piut.loadFromCacheFile(nombre+" "+wi+"x"+he+"rot"+rotate+".webp")
            imagenes.add(nombre+" "+wi+"x"+he+"rot"+rotate+".webp")
        }else{
            // The resource id is only read on a miss, so the cache entry depends on nombre, size
            // and rotation, not on id.
            bmp = BitmapFactory.decodeResource(duel.resources,id)
            // Scales the decoded image to fit within wi by he before rotation, so the stored size
            // follows the requested box.
            bmp=duel.fondo.redimensionarImagenMaximo(bmp, wi,he)
            // Only a positive angle rotates; 0 or a negative value stores the scaled image
            // unrotated, though the key still carries the value given.
            if(rotate>0){
                mat.reset()
                mat.postRotate(rotate.toFloat())
                // createBitmap with the matrix returns a rotated copy; 180 keeps width and height,
                // while 90 or 270 would swap them.
                var bmp1 = Bitmap.createBitmap(bmp, 0, 0, bmp.width, bmp.height, mat, true)
                duel.piut.saveToCacheFile(nombre+" "+wi+"x"+he+"rot"+rotate+".webp",bmp1)
                imagenes.add(nombre+" "+wi+"x"+he+"rot"+rotate+".webp")
                // Returns the rotated copy directly, leaving the bmp field holding the unrotated
                // scaled image.
                return bmp1
            }  else{
                duel.piut.saveToCacheFile(nombre+" "+wi+"x"+he+"rot"+rotate+".webp",bmp)
                imagenes.add(nombre+" "+wi+"x"+he+"rot"+rotate+".webp")
            }
        }
        return bmp
    }


    /**
     * co is the number of non-empty entries in lista. The left arrow shows when the window has
     * scrolled (ldde > 0) and something is listed. The right arrow shows while more than ten
     * entries lie past ldde. For example, co = 25 with ldde = 10 shows both, while ldde = 15 fails
     * 15 < 15 and shows only the left arrow. runBlocking waits for the launched block, so drawing
     * is finished before the caller continues.
     */
    private fun flechascanvas(co:Int,canvas:Canvas)= runBlocking{ launch {
            if (duel.ldde > 0 && co > 0) {
                // Both arrows share the "flecha" art; the right one is the same image rotated 180
                // and cached under its own key.
                bmp = getBmp(R.drawable.flecha, (canvas.width * 0.10).toInt(), (canvas.height * 0.10).toInt(), 0,"flecha")
                // The left arrow sits at the left edge, 35% down; the right arrow sits at 85% of
                // the width at the same height.
                canvas.drawBitmap(bmp, (canvas.width * 0.00).toInt().toFloat(),(canvas.height * 0.35).toInt().toFloat(), p1)
            }
            if (duel.ldde < (co-10)) {
                bmp = getBmp(R.drawable.flecha, (canvas.width * 0.10).toInt(), (canvas.height * 0.10).toInt(), 180,"flecha")
                canvas.drawBitmap(bmp, (canvas.width * 0.85).toInt().toFloat(),(canvas.height * 0.35).toInt().toFloat(), p1)
            }
        }}


    /**
     * Draws the deck art at 17% of the width, then a digit image at 15% of the width on top of it.
     * numdeck values below 1, including negatives, choose numero1, 1 chooses numero2, and 2
     * chooses numero3.
     */
    private fun deckcanvas(canvas:Canvas)= runBlocking { launch {
        bmp = getBmp(R.drawable.deck_shuf1, (canvas.width * 0.18).toInt(), (canvas.height * 0.15).toInt(), 0,"deck_shuf1")
        canvas.drawBitmap(bmp, (canvas.width * 0.17).toInt().toFloat(), 0f, p1)
        if(duel.numdeck<1){
            bmp = getBmp(R.drawable.numero1, (canvas.width * 0.1).toInt(), (canvas.height * 0.15).toInt(), 0,"numero1")
        }else if(duel.numdeck<2){
            bmp = getBmp(R.drawable.numero2, (canvas.width * 0.1).toInt(), (canvas.height * 0.15).toInt(), 0,"numero2")
        }else if(duel.numdeck<3){
            bmp = getBmp(R.drawable.numero3, (canvas.width * 0.1).toInt(), (canvas.height * 0.15).toInt(), 0,"numero3")
        }
        canvas.drawBitmap(bmp, (canvas.width * 0.15).toInt().toFloat(), 0f, p1)
    }}


    /**
     * Draws the back button in the top-left corner, sized within 15% by 15% of the canvas.
     */
    private fun volvercanvas(canvas:Canvas)= runBlocking { launch {
        bmp = getBmp(R.drawable.volver, (canvas.width * 0.15).toInt(), (canvas.height * 0.15).toInt(), 0,"volver")
        canvas.drawBitmap(bmp, 0f, 0f, p1)
    }}


    /**
     * Draws the card at lista[inicio] into grid slot inicio - ld. Slots 0–4 form the top row at
     * 20% of the height and slots 5–9 the second row at 40%, with x at 10, 25, 40, 55 and 70% of
     * the width. For example, ld = 10 and inicio = 17 give slot 7, drawn at x 40%, y 40%.
     */
    private fun muestracartadeck(ld: Int, inicio: Int, canvas: Canvas) = runBlocking {
            launch {
                // Empty-string entries leave their slot blank.
                if (duel.lista[inicio] != "") {
                    // The card is rendered at 15% by 20% of the canvas, matching the grid pitch,
                    // so neighbouring cards touch without overlapping.
                    bmpRotate = duel.fondo.crear_carta(duel.numeracion(duel.lista[inicio]), (canvas.width * 0.15).toInt(), (canvas.height * 0.2).toInt(), 0)
                    if (inicio == ld) {
                        canvas.drawBitmap(bmpRotate, (canvas.width * 0.1).toInt().toFloat(), (canvas.height * 0.2).toInt().toFloat(), p1)
                    }
                    if (inicio == ld + 1) {
                        canvas.drawBitmap(bmpRotate, (canvas.width * 0.25).toInt().toFloat(), (canvas.height * 0.2).toInt().toFloat(), p1)
                    }
                    if (inicio == ld + 2) {
                        canvas.drawBitmap(bmpRotate, (canvas.width * 0.4).toInt().toFloat(), (canvas.height * 0.2).toInt().toFloat(), p1)
                    }
                    if (inicio == ld + 3) {
                        canvas.drawBitmap(bmpRotate, (canvas.width * 0.55).toInt().toFloat(), (canvas.height * 0.2).toInt().toFloat(), p1)
                    }
                    if (inicio == ld + 4) {
                        canvas.drawBitmap(bmpRotate, (canvas.width * 0.7).toInt().toFloat(), (canvas.height * 0.2).toInt().toFloat(), p1)
                    }
                    if (inicio == ld + 5) {
                        canvas.drawBitmap(bmpRotate, (canvas.width * 0.1).toInt().toFloat(), (canvas.height * 0.4).toInt().toFloat(), p1)
                    }
                    if (inicio == ld + 6) {
                        canvas.drawBitmap(bmpRotate, (canvas.width * 0.25).toInt().toFloat(), (canvas.height * 0.4).toInt().toFloat(), p1)
                    }
                    if (inicio == ld + 7) {
                        canvas.drawBitmap(bmpRotate, (canvas.width * 0.4).toInt().toFloat(), (canvas.height * 0.4).toInt().toFloat(), p1)
                    }
                    if (inicio == ld + 8) {
                        canvas.drawBitmap(bmpRotate, (canvas.width * 0.55).toInt().toFloat(), (canvas.height * 0.4).toInt().toFloat(), p1)
                    }
                    if (inicio == ld + 9) {
                        canvas.drawBitmap(bmpRotate, (canvas.width * 0.7).toInt().toFloat(), (canvas.height * 0.4).toInt().toFloat(), p1)
                    }
                }
            }
        }

    /**
     * Draws only while dibujado is 0. The order matters because later draws cover earlier ones:
     * background, header, card grid, frames, count labels, deck button, back button, banner, then
     * status text.
     */
    override fun selecion(canvas: Canvas, reso:Int) {
    if (dibujado == 0) {
            // Set before drawing, so any call that reaches this check before the end sees a
            // nonzero value and returns without drawing.
            dibujado = -1
            // The underline setting is turned on by the end of these three lines and stays on
            // until the red status settings turn it off.
            p1.isUnderlineText = false
            p1.style = Paint.Style.FILL
            p1.isUnderlineText = true
            // publi picks p1's colour: 2 or 6 give blue, 4 or 8 give green, and 0 or 10 give red,
            // while any other value keeps the previous colour. p1 is set to white before any text
            // or frame is drawn.
            if (duel.publi == 2 || duel.publi == 6) {
                p1.setColor(Color.BLUE)
            }
            if (duel.publi == 4 || duel.publi == 8) {
                p1.setColor(Color.GREEN)
            }
            if (duel.publi == 0 || duel.publi == 10) {
                p1.setColor(Color.RED)
            }
            // The background is requested at the full canvas size and cached under "fondoy2" for
            // that size.
            bmp = getBmp(R.drawable.fondoy2,canvas.width * 1, canvas.height * 1, 0,"fondoy2")
            canvas.drawBitmap(bmp, 0f, 0f, p1)
            // Any language whose word for "Español" is neither "Español" nor "Portugues" gets the
            // editar_en header; the header is decoded on every draw rather than cached.
            if (duel.smultiidioma("Español") != "Español" && !duel.smultiidioma("Español").equals("Portugues")) {
                bmp = BitmapFactory.decodeResource(duel.resources, R.drawable.editar_en)
            } else {
                bmp = BitmapFactory.decodeResource(duel.resources, R.drawable.editar)
            }
            // Scaled within 65% of the width and 15% of the height, and placed at 35% from the
            // left so it ends near the right edge.
            bmpRotate = duel.fondo.redimensionarImagenMaximo(bmp, (canvas.width * 0.65).toInt(), (canvas.height * 0.15).toFloat())
            canvas.drawBitmap(bmpRotate, (canvas.width * 0.35).toInt().toFloat(), 0f, p1)

            //--------------------------------------------------CANTIDAD DE CARTAS-------------------------------------------------
            var co = 0
            // co is the count shown in the status line, and its rule depends on dot. For dot 0 it
            // sums nd over every entry whose totipos2 is not "Fusion"; for example, nd = [3,1,2]
            // with types [Normal, Fusion, Efecto] gives co = 5. The loops run over nd.size, so nt,
            // ns, totipos2 and tonombres must be at least that long.
            if (duel.dot == 0) {
                for (k in 0..duel.nd.size - 1) {
                    if (duel.totipos2[k] != "Fusion") {
                        co = co + duel.nd[k]
                    }
                }
            }
            // For dot 1, co counts distinct entries with nt > 0, not copies. ord 4 keeps only
            // "Magica" cards and ord 5 only "Trampa" cards.
            if (duel.dot == 1) {
                for (i in 0..duel.nd.size - 1) {
                    if (duel.ord == 4) {
                        if (duel.nt[i] > 0 && duel.mostrardetalle(1, duel.tonombres[i]) == "Magica") {
                            co++
                        }
                    } else if (duel.ord == 5) {
                        if (duel.nt[i] > 0 && duel.mostrardetalle(1, duel.tonombres[i]) == "Trampa") {
                            co++
                        }
                    } else {
                        if (duel.nt[i] > 0) {
                            co++
                        }
                    }
                }
            }
            // For dot 2, co is the total of ns across all entries.
            if (duel.dot == 2) {
                for (k in 0..duel.nd.size - 1) {
                    co = co + duel.ns[k]
                }
            }

            //---------------------------------------------MUESTRA LISTA DE CARTAS-----------------------------------------------
            p1.setColor(Color.WHITE)
            // lista counts the filled entries of duel.lista. Unlike co, this count drives the
            // arrows, the grid and the label bounds.
            var lista: Int=0
            for (i in 0..duel.lista.size - 1) {
                if (duel.lista[i] != "") {
                    lista++
                }
            }
            // Writes the count to standard output on every draw.
            println("lista var co: ${lista}")

            flechascanvas(lista,canvas)

            // A local copy of the scroll offset, used as the grid origin and in the frame and
            // label checks.
            var ldde = duel.ldde
            if (lista > 0) {
                // Ten calls, one per slot; each call draws at most one card.
                muestracartadeck(ldde, duel.ldde, canvas)
                muestracartadeck(ldde, duel.ldde + 1, canvas)
                muestracartadeck(ldde, duel.ldde + 2, canvas)
                muestracartadeck(ldde, duel.ldde + 3, canvas)
                muestracartadeck(ldde, duel.ldde + 4, canvas)
                muestracartadeck(ldde, duel.ldde + 5, canvas)
                muestracartadeck(ldde, duel.ldde + 6, canvas)
                muestracartadeck(ldde, duel.ldde + 7, canvas)
                muestracartadeck(ldde, duel.ldde + 8, canvas)
                muestracartadeck(ldde, duel.ldde + 9, canvas)
            }


            //-----------------------------------------LINEAS VERDES DE SELECCION-----------------------------------------------
            p1.style = Paint.Style.STROKE
            // A 2 px outline is used for both the selection frames and the count labels that
            // follow.
            p1.strokeWidth = 2f


            //Verdes Personalizado
            if (ldde == duel.l) {
                p1.setColor(Color.GREEN)
                canvas.drawRect((canvas.width * 0.10).toInt().toFloat(), (canvas.height * 0.20).toInt().toFloat(), (canvas.width * 0.25).toInt().toFloat(), (canvas.height * 0.40).toInt().toFloat(), p1)
            }
            if (ldde + 1 == duel.l) {
                p1.setColor(Color.GREEN)
                canvas.drawRect((canvas.width * 0.25).toInt().toFloat(), (canvas.height * 0.20).toInt().toFloat(), (canvas.width * 0.40).toInt().toFloat(), (canvas.height * 0.40).toInt().toFloat(), p1)
            }
            if (ldde + 2 == duel.l) {
                p1.setColor(Color.GREEN)
                canvas.drawRect((canvas.width * 0.40).toInt().toFloat(), (canvas.height * 0.20).toInt().toFloat(), (canvas.width * 0.55).toInt().toFloat(), (canvas.height * 0.40).toInt().toFloat(), p1)
            }
            if (ldde + 3 == duel.l) {
                p1.setColor(Color.GREEN)
                canvas.drawRect((canvas.width * 0.55).toInt().toFloat(), (canvas.height * 0.20).toInt().toFloat(), (canvas.width * 0.70).toInt().toFloat(), (canvas.height * 0.40).toInt().toFloat(), p1)
            }
            if (ldde + 4 == duel.l) {
                p1.setColor(Color.GREEN)
                canvas.drawRect((canvas.width * 0.70).toInt().toFloat(), (canvas.height * 0.20).toInt().toFloat(), (canvas.width * 0.85).toInt().toFloat(), (canvas.height * 0.40).toInt().toFloat(), p1)
            }
            if (ldde + 5 == duel.l) {
                p1.setColor(Color.GREEN)
                canvas.drawRect((canvas.width * 0.10).toInt().toFloat(), (canvas.height * 0.40).toInt().toFloat(), (canvas.width * 0.25).toInt().toFloat(), (canvas.height * 0.60).toInt().toFloat(), p1)
            }
            if (ldde + 6 == duel.l) {
                p1.setColor(Color.GREEN)
                canvas.drawRect((canvas.width * 0.25).toInt().toFloat(), (canvas.height * 0.40).toInt().toFloat(), (canvas.width * 0.40).toInt().toFloat(), (canvas.height * 0.60).toInt().toFloat(), p1)
            }
            if (ldde + 7 == duel.l) {
                p1.setColor(Color.GREEN)
                canvas.drawRect((canvas.width * 0.40).toInt().toFloat(), (canvas.height * 0.40).toInt().toFloat(), (canvas.width * 0.55).toInt().toFloat(), (canvas.height * 0.60).toInt().toFloat(), p1)
            }
            if (ldde + 8 == duel.l) {
                p1.setColor(Color.GREEN)
                canvas.drawRect((canvas.width * 0.55).toInt().toFloat(), (canvas.height * 0.40).toInt().toFloat(), (canvas.width * 0.70).toInt().toFloat(), (canvas.height * 0.60).toInt().toFloat(), p1)
            }
            if (ldde + 9 == duel.l) {
                p1.setColor(Color.GREEN)
                canvas.drawRect((canvas.width * 0.70).toInt().toFloat(), (canvas.height * 0.40).toInt().toFloat(), (canvas.width * 0.85).toInt().toFloat(), (canvas.height * 0.60).toInt().toFloat(), p1)
            }


            //--------------------------------CANTIDAD DE CARTAS EN CADA SECCION---------------------------------------------
            var espaciolista = 0.7
            // espaciolista scales text by screen class, and each test accepts either orientation.
            // For example, 720×1280 fails the first test because 720 > 540 and passes the second,
            // giving 1.3. 1080×2340 fails the first three tests and passes the fourth, giving 0.75
            // for ori 0 and 0.7 otherwise. Anything above 1500×3000 keeps 0.7.
            if ((canvas.width <= 540 && canvas.height <= 960) || (canvas.height <= 540 && canvas.width <= 960)) {
                espaciolista = 1.4
                if (duel.ori == 0) {
                    espaciolista = 1.35
                }
            } else if ((canvas.width <= 720 && canvas.height <= 1520) || (canvas.height <= 720 && canvas.width <= 1520)) {
                espaciolista = 1.3
            } else if ((canvas.width <= 1100 && canvas.height <= 2200) || (canvas.height <= 1100 && canvas.width <= 2200)) {
                espaciolista = 1.0
            } else if ((canvas.width <= 1500 && canvas.height <= 3000) || (canvas.height <= 1500 && canvas.width <= 3000)) {
                if (duel.ori == 0) {
                    espaciolista = 0.75
                } else if (duel.ori == 1) {
                    espaciolista = 0.7
                }
            }
            var displayMetrics = duel.resources.displayMetrics
            // Density is truncated to a whole number, at least 1, before scaling. For example,
            // 2.625 scales by 2 and 3.5 scales by 3.
            espaciolista *= displayMetrics.density.toInt().coerceAtLeast(1)

            // This size is used for the per-card counts; for example, 1.3 × density 2 gives 16 ×
            // 2.6 = 41.6 px.
            p1.setTextSize((16 * espaciolista).toFloat())
            p1.style = Paint.Style.STROKE
            p1.strokeWidth = 2f
            p1.setColor(Color.GREEN)
            // Each count is drawn near the bottom-right of its cell, 13% of the width to the right
            // of the cell's left edge and at 38% or 58% of the height. A count is drawn only when
            // it is positive and its slot index is below lista. The index comes from numeracion of
            // the card's name.
            if ((duel.dot == 0) && (lista>0)) {
                if (duel.nd[duel.numeracion(duel.lista[ldde])] > 0 && ldde < lista) {
                    canvas.drawText(duel.nd[duel.numeracion(duel.lista[ldde])].toString(), (canvas.width * 0.23).toInt().toFloat(), (canvas.height * 0.38).toInt().toFloat(), p1)
                }
                if (duel.nd[duel.numeracion(duel.lista[ldde + 1])] > 0 && ldde + 1 < lista) {
                    canvas.drawText(duel.nd[duel.numeracion(duel.lista[ldde + 1])].toString(), (canvas.width * 0.38).toInt().toFloat(), (canvas.height * 0.38).toInt().toFloat(), p1)
                }
                if (duel.nd[duel.numeracion(duel.lista[ldde + 2])] > 0 && ldde + 2 < lista) {
                    canvas.drawText(duel.nd[duel.numeracion(duel.lista[ldde + 2])].toString(), (canvas.width * 0.53).toInt().toFloat(), (canvas.height * 0.38).toInt().toFloat(), p1)
                }
                if (duel.nd[duel.numeracion(duel.lista[ldde + 3])] > 0 && ldde + 3 < lista) {
                    canvas.drawText(duel.nd[duel.numeracion(duel.lista[ldde + 3])].toString(), (canvas.width * 0.68).toInt().toFloat(), (canvas.height * 0.38).toInt().toFloat(), p1)
                }
                if (duel.nd[duel.numeracion(duel.lista[ldde + 4])] > 0 && ldde + 4 < lista) {
                    canvas.drawText(duel.nd[duel.numeracion(duel.lista[ldde + 4])].toString(), (canvas.width * 0.83).toInt().toFloat(), (canvas.height * 0.38).toInt().toFloat(), p1)
                }
                if (duel.nd[duel.numeracion(duel.lista[ldde + 5])] > 0 && ldde + 5 < lista) {
                    canvas.drawText(duel.nd[duel.numeracion(duel.lista[ldde + 5])].toString(), (canvas.width * 0.23).toInt().toFloat(), (canvas.height * 0.58).toInt().toFloat(), p1)
                }
                if (duel.nd[duel.numeracion(duel.lista[ldde + 6])] > 0 && ldde + 6 < lista) {
                    canvas.drawText(duel.nd[duel.numeracion(duel.lista[ldde + 6])].toString(), (canvas.width * 0.38).toInt().toFloat(), (canvas.height * 0.58).toInt().toFloat(), p1)
                }
                if (duel.nd[duel.numeracion(duel.lista[ldde + 7])] > 0 && ldde + 7 < lista) {
                    canvas.drawText(duel.nd[duel.numeracion(duel.lista[ldde + 7])].toString(), (canvas.width * 0.53).toInt().toFloat(), (canvas.height * 0.58).toInt().toFloat(), p1)
                }
                if (duel.nd[duel.numeracion(duel.lista[ldde + 8])] > 0 && ldde + 8 < lista) {
                    canvas.drawText(duel.nd[duel.numeracion(duel.lista[ldde + 8])].toString(), (canvas.width * 0.68).toInt().toFloat(), (canvas.height * 0.58).toInt().toFloat(), p1)
                }
                if (duel.nd[duel.numeracion(duel.lista[ldde + 9])] > 0 && ldde + 9 < lista) {
                    canvas.drawText(duel.nd[duel.numeracion(duel.lista[ldde + 9])].toString(), (canvas.width * 0.83).toInt().toFloat(), (canvas.height * 0.58).toInt().toFloat(), p1)
                }
            }

            // Same layout as the dot 0 block, but reads nt.
            if ((duel.dot == 1) && (lista>0)) {
                if (duel.nt[duel.numeracion(duel.lista[ldde])] > 0 && ldde < lista) {
                    canvas.drawText(duel.nt[duel.numeracion(duel.lista[ldde])].toString(), (canvas.width * 0.23).toInt().toFloat(), (canvas.height * 0.38).toInt().toFloat(), p1)
                }
                if (duel.nt[duel.numeracion(duel.lista[ldde + 1])] > 0 && ldde + 1 < lista) {
                    canvas.drawText(duel.nt[duel.numeracion(duel.lista[ldde + 1])].toString(), (canvas.width * 0.38).toInt().toFloat(), (canvas.height * 0.38).toInt().toFloat(), p1)
                }
                if (duel.nt[duel.numeracion(duel.lista[ldde + 2])] > 0 && ldde + 2 < lista) {
                    canvas.drawText(duel.nt[duel.numeracion(duel.lista[ldde + 2])].toString(), (canvas.width * 0.53).toInt().toFloat(), (canvas.height * 0.38).toInt().toFloat(), p1)
                }
                if (duel.nt[duel.numeracion(duel.lista[ldde + 3])] > 0 && ldde + 3 < lista) {
                    canvas.drawText(duel.nt[duel.numeracion(duel.lista[ldde + 3])].toString(), (canvas.width * 0.68).toInt().toFloat(), (canvas.height * 0.38).toInt().toFloat(), p1)
                }
                if (duel.nt[duel.numeracion(duel.lista[ldde + 4])] > 0 && ldde + 4 < lista) {
                    canvas.drawText(duel.nt[duel.numeracion(duel.lista[ldde + 4])].toString(), (canvas.width * 0.83).toInt().toFloat(), (canvas.height * 0.38).toInt().toFloat(), p1)
                }
                if (duel.nt[duel.numeracion(duel.lista[ldde + 5])] > 0 && ldde + 5 < lista) {
                    canvas.drawText(duel.nt[duel.numeracion(duel.lista[ldde + 5])].toString(), (canvas.width * 0.23).toInt().toFloat(), (canvas.height * 0.58).toInt().toFloat(), p1)
                }
                if (duel.nt[duel.numeracion(duel.lista[ldde + 6])] > 0 && ldde + 6 < lista) {
                    canvas.drawText(duel.nt[duel.numeracion(duel.lista[ldde + 6])].toString(), (canvas.width * 0.38).toInt().toFloat(), (canvas.height * 0.58).toInt().toFloat(), p1)
                }
                if (duel.nt[duel.numeracion(duel.lista[ldde + 7])] > 0 && ldde + 7 < lista) {
                    canvas.drawText(duel.nt[duel.numeracion(duel.lista[ldde + 7])].toString(), (canvas.width * 0.53).toInt().toFloat(), (canvas.height * 0.58).toInt().toFloat(), p1)
                }
                if (duel.nt[duel.numeracion(duel.lista[ldde + 8])] > 0 && ldde + 8 < lista) {
                    canvas.drawText(duel.nt[duel.numeracion(duel.lista[ldde + 8])].toString(), (canvas.width * 0.68).toInt().toFloat(), (canvas.height * 0.58).toInt().toFloat(), p1)
                }
                if (duel.nt[duel.numeracion(duel.lista[ldde + 9])] > 0 && ldde + 9 < lista) {
                    canvas.drawText(duel.nt[duel.numeracion(duel.lista[ldde + 9])].toString(), (canvas.width * 0.83).toInt().toFloat(), (canvas.height * 0.58).toInt().toFloat(), p1)
                }
            }

            // Same layout as the dot 0 block, but reads ns.
            if ((duel.dot == 2) && (lista>0)) {
                if (duel.ns[duel.numeracion(duel.lista[ldde])] > 0 && ldde < lista) {
                    canvas.drawText(duel.ns[duel.numeracion(duel.lista[ldde])].toString(), (canvas.width * 0.23).toInt().toFloat(), (canvas.height * 0.38).toInt().toFloat(), p1)
                }
                if (duel.ns[duel.numeracion(duel.lista[ldde + 1])] > 0 && ldde + 1 < lista) {
                    canvas.drawText(duel.ns[duel.numeracion(duel.lista[ldde + 1])].toString(), (canvas.width * 0.38).toInt().toFloat(), (canvas.height * 0.38).toInt().toFloat(), p1)
                }
                if (duel.ns[duel.numeracion(duel.lista[ldde + 2])] > 0 && ldde + 2 < lista) {
                    canvas.drawText(duel.ns[duel.numeracion(duel.lista[ldde + 2])].toString(), (canvas.width * 0.53).toInt().toFloat(), (canvas.height * 0.38).toInt().toFloat(), p1)
                }
                if (duel.ns[duel.numeracion(duel.lista[ldde + 3])] > 0 && ldde + 3 < lista) {
                    canvas.drawText(duel.ns[duel.numeracion(duel.lista[ldde + 3])].toString(), (canvas.width * 0.68).toInt().toFloat(), (canvas.height * 0.38).toInt().toFloat(), p1)
                }
                if (duel.ns[duel.numeracion(duel.lista[ldde + 4])] > 0 && ldde + 4 < lista) {
                    canvas.drawText(duel.ns[duel.numeracion(duel.lista[ldde + 4])].toString(), (canvas.width * 0.83).toInt().toFloat(), (canvas.height * 0.38).toInt().toFloat(), p1)
                }
                if (duel.ns[duel.numeracion(duel.lista[ldde + 5])] > 0 && ldde + 5 < lista) {
                    canvas.drawText(duel.ns[duel.numeracion(duel.lista[ldde + 5])].toString(), (canvas.width * 0.23).toInt().toFloat(), (canvas.height * 0.58).toInt().toFloat(), p1)
                }
                if (duel.ns[duel.numeracion(duel.lista[ldde + 6])] > 0 && ldde + 6 < lista) {
                    canvas.drawText(duel.ns[duel.numeracion(duel.lista[ldde + 6])].toString(), (canvas.width * 0.38).toInt().toFloat(), (canvas.height * 0.58).toInt().toFloat(), p1)
                }
                if (duel.ns[duel.numeracion(duel.lista[ldde + 7])] > 0 && ldde + 7 < lista) {
                    canvas.drawText(duel.ns[duel.numeracion(duel.lista[ldde + 7])].toString(), (canvas.width * 0.53).toInt().toFloat(), (canvas.height * 0.58).toInt().toFloat(), p1)
                }
                if (duel.ns[duel.numeracion(duel.lista[ldde + 8])] > 0 && ldde + 8 < lista) {
                    canvas.drawText(duel.ns[duel.numeracion(duel.lista[ldde + 8])].toString(), (canvas.width * 0.68).toInt().toFloat(), (canvas.height * 0.58).toInt().toFloat(), p1)
                }
                if (duel.ns[duel.numeracion(duel.lista[ldde + 9])] > 0 && ldde + 9 < lista) {
                    canvas.drawText(duel.ns[duel.numeracion(duel.lista[ldde + 9])].toString(), (canvas.width * 0.83).toInt().toFloat(), (canvas.height * 0.58).toInt().toFloat(), p1)
                }
            }

            // Drawn after the grid and labels, so the deck and digit images sit above the header
            // row.
            deckcanvas(canvas)


            //----------------------------------DISPLAY FUENTE TAMAÑO------------------------------------------------------
            p1.setColor(Color.RED)
            p1.isUnderlineText = false

            // Picks a base font size from the screen class and ori, then multiplies it by
            // espaciolista, which already includes density. For example, 720×1280 with ori 0
            // passes the second class test, giving 25; with density 2, 25 × 2.6 gives 65.
            var displaysize: Float =0f
            if ((canvas.width <= 540 && canvas.height <= 960) || (canvas.height <= 540 && canvas.width <= 960)) {
                displaysize = 15f
                if (duel.ori == 0) {
                    displaysize = 19f
                } else if (duel.ori == 1) {
                    displaysize = 17f
                }
            } else {
                displaysize = 15f
            }
            if (((canvas.width > 540 && canvas.height > 960) || (canvas.height > 540 && canvas.width > 960))
                    && ((canvas.width <= 720 && canvas.height <= 1520) || (canvas.height <= 720 && canvas.width <= 1520))) {
                if (duel.ori == 0) {
                    displaysize = 25f
                } else if (duel.ori == 1) {
                    displaysize = 21f
                }
            }
            // In the third size class with ori 1, the size is lowered to 13 before scaling.
            if (((canvas.width > 720 && canvas.height > 1520) || (canvas.height > 720 && canvas.width > 1520))
                    && ((canvas.width <= 1100 && canvas.height <= 2200) || (canvas.height <= 1100 && canvas.width <= 2200))
                    && duel.ori == 1) {
                displaysize = 13f
            }
            displaysize = (displaysize * espaciolista).toFloat()

            // This replaces the count-label size for the status text that follows.
            p1.setTextSize(displaysize)
            //-------------------------------------------------VOLVER ATRAS--------------------------------------------
            volvercanvas(canvas)
            //---------------------------------------------TAMAÑO DE FUENTE------------------------------------
            bmp = BitmapFactory.decodeResource(duel.resources, R.drawable.cartel)
            // The banner is sized within 96% by 5% of the canvas at 15% of the height; the status
            // text baseline at 18.7% sits on top of it.
            bmpRotate = duel.fondo.redimensionarImagenMaximo(bmp, (canvas.width * 0.96).toInt(), (canvas.height * 0.05).toFloat())
            canvas.drawBitmap(bmpRotate, (canvas.width * 0.02).toInt().toFloat(), (canvas.height * 0.15).toInt().toFloat(), p1)
            // For example, on 720×1280 the sample must fit within 252 px wide and 44 px tall. The
            // loop only grows the size; text already too large breaks out at once and is never
            // shrunk here.
            for (k in 0..1) { //cambia tamaño
                // A fixed sample that sets the width budget; the text actually drawn differs from
                // it.
                val myText = "Trunk:100/430 (420)----"
                p1.getTextBounds(myText, 0, myText.length, bounds)
                val textWidth = bounds.width()
                val textHeight = bounds.height()
                if ((textWidth <= (canvas.width * 0.35).toInt()) && (textHeight <= (canvas.height * 0.035).toInt())) {
                    // The growth step adds one, and a size that no longer fits is taken back. The
                    // loop runs at most twice.
                    displaysize = (p1.getTextSize() + 1).toFloat()
                    p1.setTextSize(displaysize)
                    p1.getTextBounds(myText, 0, myText.length, bounds)
                    if ((bounds.width() > (canvas.width * 0.35).toInt()) || (bounds.height() > (canvas.height * 0.035).toInt())) {
                        displaysize -= 1f
                        p1.setTextSize(displaysize)
                        break
                    }
                } else {
                    break
                }
            }

            //----------------------------------------------------IMPRIME TEXTO---------------------------------------------
            for (aj in 0..1) {
                // The first pass fills the text in blue, and the second draws a 2 px red outline
                // over the same glyphs, giving outlined lettering.
                if (aj == 0) {
                    p1.setStyle(Paint.Style.FILL)
                    p1.color = Color.BLUE
                } else {
                    p1.setStyle(Paint.Style.STROKE)
                    p1.strokeWidth = 2f
                    p1.setColor(Color.RED)
                }

                // The status text depends on dot: "Deck N: co/60" with numdeck counted from 1,
                // "Trunk" with co, totcartas and the 1-based selected index, or "Side Deck" with
                // co out of 15.
                if (duel.dot == 0) {
                    canvas.drawText("Deck ${duel.numdeck + 1}: $co/60", (canvas.width * 0.05).toInt().toFloat(), (canvas.height * 0.187).toInt().toFloat(), p1)
                }
                if (duel.dot == 1) {
                    canvas.drawText("Trunk:$co/${duel.totcartas}(${duel.l + 1})", (canvas.width * 0.05).toInt().toFloat(), (canvas.height * 0.187).toInt().toFloat(), p1)
                }
                if (duel.dot == 2) {
                    canvas.drawText("Side Deck:$co/15", (canvas.width * 0.05).toInt().toFloat(), (canvas.height * 0.187).toInt().toFloat(), p1)
                }

                // The sort or filter label is drawn at the middle of the width and translated
                // through smultiidioma; ord values outside 0–5 draw no label.
                if (duel.ord == 0) {
                    canvas.drawText("${duel.smultiidioma("Sin")} ${duel.smultiidioma("Orden")}", (canvas.width * 0.50).toInt().toFloat(), (canvas.height * 0.187).toInt().toFloat(), p1)
                }
                if (duel.ord == 1) {
                    canvas.drawText("${duel.smultiidioma("Orden")}:ATK", (canvas.width * 0.50).toInt().toFloat(), (canvas.height * 0.187).toInt().toFloat(), p1)
                }
                if (duel.ord == 2) {
                    canvas.drawText("${duel.smultiidioma("Orden")}:DEF", (canvas.width * 0.50).toInt().toFloat(), (canvas.height * 0.187).toInt().toFloat(), p1)
                }
                if (duel.ord == 3) {
                    canvas.drawText("${duel.smultiidioma("Orden")}:${duel.smultiidioma("Nivel")}", (canvas.width * 0.50).toInt().toFloat(), (canvas.height * 0.187).toInt().toFloat(), p1)
                }
                if (duel.ord == 4) {
                    canvas.drawText("${duel.smultiidioma("Solo")} ${duel.smultiidioma("Magica")}", (canvas.width * 0.50).toInt().toFloat(), (canvas.height * 0.187).toInt().toFloat(), p1)
                }
                if (duel.ord == 5) {
                    canvas.drawText("${duel.smultiidioma("Solo")} ${duel.smultiidioma("Trampa")}", (canvas.width * 0.50).toInt().toFloat(), (canvas.height * 0.187).toInt().toFloat(), p1)
                }
            }
            // Marks the screen as drawn, so later calls skip all drawing until dibujado is set
            // back to 0.
            dibujado=1
        }
    }
}
