/*
 * Draws a one-shot card-list screen onto a Canvas: a background, a title, page arrows, two rows of
 * five cards starting at index duel.ldde, a green frame around the card whose index equals duel.l,
 * a banner with counts and page numbers, and an exit image. selecion runs these steps in a fixed
 * order, so later drawings cover earlier ones, and it does the work only while dibujado is 0. Each
 * helper wraps its drawing in runBlocking with a single launch, so it finishes on the calling
 * thread before the next helper starts. The helpers share the paint p1 and the scratch bitmaps bmp
 * and bmpRotate. getBmp caches resized or rotated resource images as webp files through duel.piut
 * and keeps the keys it knows in imagenes.
 */
package com.brivolor.maallasia

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class DuelSele9 (duel : BrivoLor) : FDuelSele9 {
    /**
     * Source of everything drawn here: the card lists and counters, the current page start ldde,
     * the selected index l, resources, and the fondo and piut helpers.
     */
    var duel = duel
    override fun selecion(canvas: Canvas, reso : Int){
        // Drawing happens only when dibujado is 0; once it becomes 1, later calls return at once
        // until some other code sets it back to 0.
        if(dibujado==0) {
            // Set to -1 before drawing so that a call made while drawing is under way also skips
            // the block.
            dibujado=-1
            p1.reset()
            p1.color = Color.BLACK
            p1.isUnderlineText = true
            // Full-canvas background, cached under a key built from the canvas size, so a new
            // canvas size makes and stores a new copy.
            bmp = getBmp(R.drawable.fondoy2,canvas.width * 1, canvas.height * 1,0,"fondoy2")
            canvas.drawBitmap(bmp, 0f,0f, p1)

            //pasamos titulo
            titulocanvas(canvas)
            p1.reset()

            // tot counts indexes where nd, nt and ns add up to more than zero; it is shown later
            // as the banner's first number.
            var tot=0
            duel.nd.forEachIndexed { index, _ ->
                if(duel.nd[index]+duel.nt[index]+duel.ns[index]>0){
                    tot++
                }
            }
            p1.color = Color.WHITE
            // cant ends up equal to the number of entries in lista, and it decides whether the
            // right arrow is shown.
            var cant=0
            duel.lista.forEachIndexed { _, _ ->
                cant++
            }

            p1.reset()
            //flechas
            flechascanvas(cant,canvas)
            var ml=cant
            // primera carta de la pagina actual
            val l = duel.ldde
            // With an empty lista no card is drawn, but the frame, banner and exit button still
            // are.
            if(ml>0) {
                //impresion cartas
                muestracartadeck(l, duel.run { ldde }, canvas)
                muestracartadeck(l, duel.run { ldde + 1 }, canvas)

                muestracartadeck(l, duel.run { ldde + 2 }, canvas)
                muestracartadeck(l, duel.run { ldde + 3 }, canvas)

                muestracartadeck(l, duel.run { ldde + 4 }, canvas)
                muestracartadeck(l, duel.run { ldde + 5 }, canvas)

                muestracartadeck(l, duel.run { ldde + 6 }, canvas)
                muestracartadeck(l, duel.run { ldde + 7 }, canvas)

                muestracartadeck(l, duel.run { ldde + 8 }, canvas)
                muestracartadeck(l, duel.run { ldde + 9 }, canvas)
            }

            // STROKE makes the green frame an outline around the selected card instead of a filled
            // box; the reset afterwards clears it for the banner.
            p1.style = Paint.Style.STROKE
            //rectangulo verde en la carta que se selecciona
            //recuadro verde
            rectanguloverdecanvas(l,canvas)
            p1.reset()

            // The banner receives tot, not the list size, as its count.
            infocartelcanvas(tot,canvas)
            //salir
            salircanvas(canvas)
            // Marks the screen as drawn, which blocks the next calls.
            dibujado=1
        }
    }

    /**
     * Shared paint; helpers change its colour and style in turn, so each step resets it or sets
     * what it needs before drawing.
     */
    var p1: Paint = Paint()  //Con esto podemos elegir color, grosor, fuente, etc. a todo
    var p2: Paint = Paint()  //Con esto podemos elegir color, grosor, fuente, etc. a todo
    var mat: Matrix = Matrix() //Con esto podemos rotar la imagen o cambiarle la escala por ejemplo
    /**
     * Scratch bitmap overwritten by getBmp and by every helper; it holds only the image drawn
     * last.
     */
    lateinit var bmp: Bitmap   //Con esto recogemos una "foto" y nos servira para todo
    lateinit var bmpRotate: Bitmap   //Con esto recogemos una "foto" y nos servira para todo
    /**
     * 0 means drawing is needed, -1 means it is under way, 1 means it is done.
     */
    var dibujado = 0
    /**
     * Cache keys already saved or found during this object's life, so a known key is loaded
     * directly without asking piut.
     */
    var imagenes: MutableSet<String> = HashSet()
    /**
     * Returns the image for a resource at a given box size and rotation, also storing it in bmp.
     * For example, "flecha" at 108 by 192 with rotation 180 uses the key "flecha
     * 108x192rot180.webp", so each size and rotation has its own file.
     */
    fun getBmp(id: Int,wi:Int,he:Int,rotate:Int,nombre:String): Bitmap {
        return if(imagenes.contains("$nombre " + wi + "x" + he + "rot" + rotate + ".webp")){
            bmp =  duel.piut.loadFromCacheFile("$nombre " + wi + "x" + he + "rot" + rotate + ".webp")
            bmp
        }else {
            // Not yet in imagenes: when piut.comprobar accepts the key, the file is loaded and the
            // key is recorded.
            if(duel.piut.comprobar("$nombre "+wi+"x"+he+"rot"+rotate+".webp")){
                bmp =  duel.piut.loadFromCacheFile("$nombre "+wi+"x"+he+"rot"+rotate+".webp")
                imagenes.add("$nombre "+wi+"x"+he+"rot"+rotate+".webp")
                bmp
            }else{
                // Otherwise the resource is decoded and scaled by redimensionarImagenMaximo to the
                // requested box, then saved under the key.
                bmp = BitmapFactory.decodeResource(duel.resources,id)
                bmp = duel.fondo.redimensionarImagenMaximo(bmp,wi,he)
                // For a positive rotation, the bmp field keeps the unrotated image while the
                // rotated copy is saved and returned; callers assign the result themselves.
                if(rotate>0){
                    mat.reset()
                    mat.postRotate(rotate.toFloat())
                    val bmpGirado: Bitmap = Bitmap.createBitmap(bmp, 0, 0, bmp.width, bmp.height, mat, true)
                    duel.piut.saveToCacheFile("$nombre "+wi+"x"+he+"rot"+rotate+".webp",bmpGirado)
                    imagenes.add("$nombre "+wi+"x"+he+"rot"+rotate+".webp")
                    bmpGirado
                }else {
                    duel.piut.saveToCacheFile("$nombre "+wi+"x"+he+"rot"+rotate+".webp",bmp)
                    imagenes.add("$nombre "+wi+"x"+he+"rot"+rotate+".webp")
                    bmp
                }
            }
        }
    }



    //pinturas
    fun tintImage(bitmap: Bitmap, color: Int): Bitmap {
        // Returns a new ARGB_8888 bitmap of the same size. SRC_IN keeps each source pixel's alpha
        // but replaces its colour, so the result is a one-colour silhouette of the input.
        val paint = Paint()
        paint.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        val bitmapResult = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmapResult)
        canvas.drawBitmap(bitmap, 0f, 0f, paint)
        return bitmapResult
    }

    /**
     * Draws the card at list index i when it falls in one of the ten slots counted from the page
     * start iaux; the card is 15% of the width by 20% of the height.
     */
    private fun muestracartadeck(iaux:Int,i:Int,canvas: Canvas)= runBlocking {

        launch {
            // The bound is totcartas, and lista[i] is read for every i below it, so lista must
            // hold at least totcartas entries; indexes at or past totcartas leave their slot
            // empty.
            if(i < duel.totcartas){

                // An empty entry shows the card back "atras" through the cache; any other entry is
                // rendered by crear_carta from its numeracion value, and a null result would throw
                // at !!.
                if(duel.lista[i] != "") {
                    bmpRotate = duel.fondo.crear_carta(
                        duel.numeracion(duel.lista[i]),
                        (canvas.width * 0.15).toInt(),
                        (canvas.height * 0.2).toInt(),
                        0
                    )!!
                }else{
                    bmpRotate = getBmp(R.drawable.atras, (canvas.width * 0.15).toInt(),
                            (canvas.height * 0.2).toInt(),0,"atras")
                }

                // Slots step 0.15 of the width from 0.1, so a row covers 0.1 to 0.85. For example,
                // with iaux 20, index 27 is offset 7: it goes in the lower row at y 0.4h and x
                // 0.40w.
                if(i==iaux) canvas.drawBitmap(bmpRotate,(canvas.width*0.1).toInt().toFloat(),(canvas.height*0.2).toInt().toFloat(),p1)
                if(i==iaux+1) canvas.drawBitmap(bmpRotate,(canvas.width*0.25).toInt().toFloat(),(canvas.height*0.2).toInt().toFloat(),p1)
                if(i==iaux+2) canvas.drawBitmap(bmpRotate,(canvas.width*0.40).toInt().toFloat(),(canvas.height*0.2).toInt().toFloat(),p1)
                if(i==iaux+3) canvas.drawBitmap(bmpRotate,(canvas.width*0.55).toInt().toFloat(),(canvas.height*0.2).toInt().toFloat(),p1)
                if(i==iaux+4) canvas.drawBitmap(bmpRotate,(canvas.width*0.70).toInt().toFloat(),(canvas.height*0.2).toInt().toFloat(),p1)

                if(i==iaux+5) canvas.drawBitmap(bmpRotate,(canvas.width*0.1).toInt().toFloat(),(canvas.height*0.4).toInt().toFloat(),p1)
                if(i==iaux+6) canvas.drawBitmap(bmpRotate,(canvas.width*0.25).toInt().toFloat(),(canvas.height*0.4).toInt().toFloat(),p1)
                if(i==iaux+7) canvas.drawBitmap(bmpRotate,(canvas.width*0.40).toInt().toFloat(),(canvas.height*0.4).toInt().toFloat(),p1)
                if(i==iaux+8) canvas.drawBitmap(bmpRotate,(canvas.width*0.55).toInt().toFloat(),(canvas.height*0.4).toInt().toFloat(),p1)
                if(i==iaux+9) canvas.drawBitmap(bmpRotate,(canvas.width*0.70).toInt().toFloat(),(canvas.height*0.4).toInt().toFloat(),p1)
            }


        }
    }

    /**
     * Title strip across the full width and the top 12% of the height.
     */
    private fun titulocanvas(canvas: Canvas)= runBlocking {
        launch {
            // The English title is used unless smultiidioma("Español") returns "Español" or
            // "Portugues".
            bmp = if(duel.smultiidioma("Español")!="Español" && duel.smultiidioma("Español")!="Portugues"){
                BitmapFactory.decodeResource(duel.resources,R.drawable.lista_cartas_eng)
            }else{
                BitmapFactory.decodeResource(duel.resources,R.drawable.lista_cartas)
            }
            bmpRotate = duel.fondo.redimensionarImagenMaximo(bmp,(canvas.width * 1),(canvas.height*0.12).toFloat())

            canvas.drawBitmap(bmpRotate, (canvas.width*0.0).toInt()
                .toFloat(),(canvas.height*0.0).toInt()
                .toFloat(), p1)
        }
    }

    /**
     * Draws paging arrows at 35% of the height: a left arrow at the left edge and a right arrow,
     * the same image turned 180 degrees, at 85% of the width.
     */
    private fun flechascanvas(co:Int,canvas: Canvas)= runBlocking {
        launch {
            // A left arrow appears on every page but the first.
            if(duel.ldde>0) {
                duel.run{
                    bmp = this@DuelSele9.getBmp(
                        R.drawable.flecha,
                        (canvas.width * 0.1).toInt(),
                        (canvas.height * 0.1).toInt(),
                        0,"flecha"
                )
            }
            canvas.drawBitmap(
                bmp, (canvas.width * 0.0).toInt()
                    .toFloat(), (canvas.height * 0.35).toInt()
                    .toFloat(), p1
            )}

            // A right arrow appears while cards remain past this page: with 25 entries, ldde 10
            // gives 10 < 15, so it shows; ldde 20 gives 20 < 15, so it is hidden.
            if (duel.run { ldde } < co -10) {
                duel.run{
                    bmp = this@DuelSele9.getBmp(
                        R.drawable.flecha, (canvas.width * 0.1).toInt(),
                        (canvas.height * 0.1).toInt(),180,"flecha")
                }
                canvas.drawBitmap(bmp, (canvas.width*0.85).toInt().toFloat(),(canvas.height*0.35).toInt().toFloat(), p1)
            }
        }
    }

    /**
     * Frames the slot holding the selected index duel.l. Each frame spans the same 0.15-width by
     * 0.2-height box as the card drawn in that slot, and nothing is drawn when l is not on the
     * current page.
     */
    private fun rectanguloverdecanvas(iaux:Int,canvas: Canvas)= runBlocking {
        launch {
            // For example, with ldde 10 and l 17 only the offset-7 test passes, giving a frame
            // from 0.40w to 0.55w and from 0.4h to 0.6h.
            if (iaux == duel.run { l }) {
                duel.run{
                    p1.color = Color.GREEN
                    canvas.drawRect((canvas.width*0.1).toInt()
                        .toFloat(),(canvas.height*0.2).toInt()
                        .toFloat(),(canvas.width*0.25).toInt()
                        .toFloat(),(canvas.height*0.4).toInt()
                        .toFloat(),  p1)
                }
            }
            if (iaux + 1 == duel.run { l }) {
                duel.run{
                    p1.color = Color.GREEN
                    canvas.drawRect(
                        (canvas.width*0.25).toInt().toFloat(),(canvas.height*0.2).toInt()
                        .toFloat(),
                        (canvas.width*0.4).toInt().toFloat(),(canvas.height*0.4).toInt()
                        .toFloat(),  p1
                    )
                }
            }
            if (iaux + 2 == duel.run { l }) {
                duel.run{
                    p1.color = Color.GREEN
                    canvas.drawRect((canvas.width*0.40).toInt().toFloat(),(canvas.height*0.2).toInt()
                        .toFloat(),
                        (canvas.width*0.55).toInt().toFloat(),(canvas.height*0.4).toInt()
                        .toFloat(),  p1
                    )
                }
            }
            if (iaux + 3 == duel.run { l }) {
                duel.run{
                    p1.color = Color.GREEN
                    canvas.drawRect((canvas.width*0.55).toInt().toFloat(),(canvas.height*0.2).toInt()
                        .toFloat(),
                        (canvas.width*0.7).toInt().toFloat(),(canvas.height*0.4).toInt()
                        .toFloat(),  p1
                    )
                }
            }
            if (iaux + 4 == duel.run { l }) {
                duel.run{
                    p1.color = Color.GREEN
                    canvas.drawRect((canvas.width*0.7).toInt().toFloat(),(canvas.height*0.2).toInt()
                        .toFloat(),
                        (canvas.width*0.85).toInt().toFloat(),(canvas.height*0.4).toInt()
                        .toFloat(),  p1
                    )
                }
            }

            // Offsets 5 to 9 repeat the top-row columns in the lower row, from 0.4h to 0.6h.
            if (iaux + 5 == duel.run { l }) {
                duel.run{
                    p1.color = Color.GREEN
                    canvas.drawRect((canvas.width*0.1).toInt().toFloat(),(canvas.height*0.4).toInt()
                        .toFloat(),
                        (canvas.width*0.25).toInt().toFloat(),(canvas.height*0.6).toInt()
                        .toFloat(),  p1
                    )
                }
            }
            if (iaux + 6 == duel.run { l }) {
                duel.run{
                    p1.color = Color.GREEN
                    canvas.drawRect(
                        (canvas.width*0.25).toInt().toFloat(),(canvas.height*0.4).toInt()
                        .toFloat(),
                        (canvas.width*0.4).toInt().toFloat(),(canvas.height*0.6).toInt()
                        .toFloat(),  p1
                    )
                }
            }
            if (iaux + 7 == duel.run { l }) {
                duel.run{
                    p1.color = Color.GREEN
                    canvas.drawRect(
                        (canvas.width*0.40).toInt()
                            .toFloat(),(canvas.height*0.4).toInt()
                            .toFloat(),
                        (canvas.width*0.55).toInt().toFloat(),(canvas.height*0.6).toInt()
                            .toFloat(),  p1
                    )
                }
            }
            if (iaux + 8 == duel.run { l }) {
                duel.run{
                    p1.color = Color.GREEN
                    canvas.drawRect((canvas.width*0.55).toInt().toFloat(),(canvas.height*0.4).toInt()
                        .toFloat(),
                        (canvas.width*0.7).toInt().toFloat(),(canvas.height*0.6).toInt()
                        .toFloat(),  p1
                    )
                }
            }
            if(iaux + 9 == duel.run { l }) {
                duel.run{
                    p1.color = Color.GREEN
                    canvas.drawRect((canvas.width*0.7).toInt().toFloat(),(canvas.height*0.4).toInt()
                        .toFloat(),
                        (canvas.width*0.85).toInt().toFloat(),(canvas.height*0.6).toInt()
                        .toFloat(),  p1
                    )
                }
            }
        }
    }

    /**
     * Draws the banner image from 0.15h to 0.20h and writes the totals and page text on it, with
     * the text size chosen from the canvas size.
     */
    private fun infocartelcanvas(cant:Int,canvas: Canvas)= runBlocking {
        launch {
            bmp = BitmapFactory.decodeResource(duel.resources,R.drawable.cartel)
            bmpRotate = duel.fondo.redimensionarImagenMaximo(bmp,(canvas.width * 0.96).toInt(),(canvas.height*0.05).toFloat())
            canvas.drawBitmap(bmpRotate, (canvas.width*0.02).toInt()
                .toFloat(),(canvas.height*0.15).toInt()
                .toFloat(), p1)


            //tamaño texto en función de la imagen
            var mult = 1.0
            // Size buckets accept either orientation. For example, 720x1280 falls in the second
            // bucket (1.78, or 1.73 when ori is not 0), and 1080x2340 fails the first three and
            // gets 0.85.
            mult =
                if (canvas.width <= 540 && canvas.height <= 960 || canvas.height <= 540 && canvas.width <= 960) {
                    1.5
                } else if (canvas.width <= 720 && canvas.height <= 1520 || canvas.height <= 720 && canvas.width <= 1520) {
                    if (duel.ori == 0) 1.78 else 1.73
                } else if (canvas.width <= 1100 && canvas.height <= 2200 || canvas.height <= 1100 && canvas.width <= 2200) {
                    1.07
                } else if (canvas.width <= 1500 && canvas.height <= 3000 || canvas.height <= 1500 && canvas.width <= 3000) {
                    0.85
                } else {
                    0.8
                }
            val displayMetrics = duel.resources.displayMetrics
            // The density is cut to a whole number of at least 1, so density 2.625 turns 0.85 into
            // 1.7.
            mult = mult * displayMetrics.density.toInt().coerceAtLeast(1)


            var uSize = 9.0f
            p1.textSize = uSize
            // At most two growth steps from 9: with factor 3.21 the size goes 9, then 32.1, then
            // 106.3. The bounds check runs before each step, and the last step is undone when its
            // size exceeds the 35% width or 3.5% height limit.
            for (i in 0..1) {
                val bounds = Rect()
                // The sample string is exactly 23 characters, so its whole width is measured.
                p1.getTextBounds("Trunk:100/430 (420)----", 0, 23, bounds)
                val textWidth = bounds.width()
                val textHeight = bounds.height()
                if (bounds.width() > (canvas.width * 0.35).toInt() || bounds.height() > (canvas.height * 0.035).toInt()) {
                    break
                }
                val prevSize = p1.textSize
                uSize = ((p1.textSize + 1) * mult).toFloat()
                p1.textSize = uSize
                if (i == 1) {
                    p1.getTextBounds("Trunk:100/430 (420)----", 0, 23, bounds)
                    if (bounds.width() > (canvas.width * 0.35).toInt() || bounds.height() > (canvas.height * 0.035).toInt()) {
                        uSize = prevSize
                        p1.textSize = uSize
                    }
                }
            }

            // The first pass fills the text in blue, and the second draws a 2-pixel red outline
            // over the same glyphs.
            for (i in 0..1) {
                if (i == 0) {
                    p1.style = Paint.Style.FILL
                    p1.color = Color.BLUE
                } else {
                    p1.style = Paint.Style.STROKE //y con esto evitaremos que todo se pinte

                    p1.strokeWidth = 2f
                    p1.color = Color.RED //con esto podremos poner el color que queramos, por ejemplo podemos quitarlo
                }

                // Float division, so 42 of 430 gives 9.77. Pages use integer division: ldde 20
                // shows page 3, and the page total rounds up, so 430 entries show 43 pages and 435
                // show 44. String.format uses the
                // default locale, so the decimal separator can be a comma.
                val n = 100f * cant / duel.totcartas
                // The same formatting is repeated inside drawText; this copy is only printed to
                // standard output on each pass.
                var resultString = String.format("%.2f", n)
                println("Result float:$resultString")


                // Drawn at 0.187h, inside the banner. With totcartas 0 the float division yields
                // NaN instead of throwing, and the page total reads 0.
                canvas.drawText("Total:" + cant + "/" + duel.totcartas + "("+String.format("%.2f", n)+"% Total) - Pag. "+((duel.run { ldde }/10)+1)+"/"+(duel.totcartas+9)/10,(canvas.width * 0.05).toInt().toFloat(),(canvas.height*0.187).toInt().toFloat(),p1) //creamos un texto, con las coordenadas x, y, y con el paint p
            }
        }
    }

    /**
     * Exit image fitted to a 12% by 6% box; starting at 0.44 of the width centres that box
     * horizontally, at 64% of the height.
     */
    private fun salircanvas(canvas: Canvas)= runBlocking {
        launch {
            bmp = BitmapFactory.decodeResource(duel.resources,R.drawable.salir)
            bmpRotate = duel.fondo.redimensionarImagenMaximo(bmp,(canvas.width * 0.12).toFloat(),(canvas.height*0.06).toFloat())
            canvas.drawBitmap(bmpRotate,(canvas.width*0.44).toInt().toFloat(),(canvas.height*0.64).toInt().toFloat(),p1)
        }
    }
}
