/*
 * Draws the main menu screen onto a Canvas: a background, a title, a coin counter, a bottom row of
 * icons and a grid of buttons whose images depend on the language. selecion is the entry point. It
 * picks a text-size multiplier from the canvas size, resets the shared Paint p1, and then,
 * depending on duel.inicio, draws either a loading background or the full menu through
 * monedascanvas, iconoscanvas and botonescanvas. Every image goes through getBmp, which decodes
 * and scales the image when duel.piut.comprobar returns false for its cache key, and otherwise
 * loads it from that cache file. The fields bmp and p1 are overwritten by each step, so every
 * helper depends on the state the previous one left.
 */
package com.brivolor.maallasia

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect

    class DuelSele0(var duel: BrivoLor) : FDuelSele0 {
    /**
     * Scratch bitmap reused for every image drawn. After getBmp with a rotation it still holds the
     * scaled, unrotated image, not the returned one.
     */
    lateinit var bmp:Bitmap
    lateinit var bmpRotate:Bitmap
    /**
     * selecion only draws while this is 0. It sets it to -1 for the duration of a draw and back to
     * 0 at the end.
     */
    var dibujado: Int = 0

    /**
     * Set by selecion from the canvas size bucket and compared by exact equality in monedascanvas.
     * It keeps its previous value (initially 1.0) when the canvas exceeds 1500x3000 in both
     * orientations.
     */
    var multiplicador: Double = 1.0

    var p1 = Paint()
    var p2 = Paint()
    /**
     * Reset before each use so rotations from earlier calls don't accumulate.
     */
    var mat = Matrix()
    var bounds = Rect() // para calcular el ancho y alto del texto
    /**
     * The cache key joins name, size and rotation, so each variant gets its own file. For example,
     * coin on a 1080x1920 canvas becomes "coin 108x96rot0.webp" (1080*0.1 and 1920*0.05).
     */
    fun getBmp(id:Int,wi:Int,he:Int,rotate:Int,nombre:String):Bitmap{
        if (!duel.piut.comprobar(nombre+" "+wi+"x"+he+"rot"+rotate+".webp")){
            bmp=BitmapFactory.decodeResource(duel.resources,id)
            bmp=duel.fondo.redimensionarImagenMaximo(bmp,wi,he)
            // Only a positive rotate rotates. The rotated copy is saved and returned without being
            // stored in bmp.
            if (rotate>0){
                mat.reset()
                mat.postRotate(rotate.toFloat())
                val rotado=Bitmap.createBitmap(bmp,0,0,bmp.width,bmp.height,mat,true)
                duel.piut.saveToCacheFile(nombre+" "+wi+"x"+he+"rot"+rotate+".webp",rotado)
                return rotado
            }
            duel.piut.saveToCacheFile(nombre+" "+wi+"x"+he+"rot"+rotate+".webp",bmp)
        }else{
            // On a cache hit no resource is decoded or scaled; the stored file is returned as is.
            bmp=duel.piut.loadFromCacheFile(nombre+" "+wi+"x"+he+"rot"+rotate+".webp")
        }

        return bmp
    }
    /**
     * Draws the coin icon in the top-right tenth of the width, then the coin count right-aligned
     * against the icon's left edge.
     */
    private fun monedascanvas(canvas: Canvas){
        bmp=getBmp(R.drawable.coin,(canvas.width*0.1).toInt(),(canvas.height*0.05).toInt(),0,"coin")
        canvas.drawBitmap(bmp,(canvas.width*0.9).toFloat(),0f,p1)

        // agregar texto de la cantidad de monedas del usuario
        var tam=10f
        // The base size comes from multiplicador and orientation: 1.4 gives 38 in both
        // orientations, and 1.03 gives 60 when ori is 0 or 55 when ori is 1. Any other ori keeps
        // 10.
        if (duel.ori==0){
            tam=if (multiplicador==1.01){85f}else if (multiplicador==1.03){60f} //1100*2200
            else if (multiplicador==1.4){38f}else if (multiplicador==1.5){32f}else {10f} //720*1520 // 540*960
            // Exactly 1.0 falls through to the else branch (10) in the chain above and is
            // overridden here.
            if (multiplicador==1.0){tam=130f}
        }else if (duel.ori==1){
            tam=if (multiplicador==1.01){75f}else if (multiplicador==1.03){55f} //1100*2200
            else if (multiplicador==1.4){38f}else if (multiplicador==1.5){32f}else {10f} //720*1520 // 540*960
            if (multiplicador==1.0){tam=120f}
        }
        p1.textSize=tam
        // Measures the sample "1000  " and adds 1 to textSize while it still fits the 10% x 5%
        // coin box. The range 0..1 limits this to two increments at most.
        for (k in 0..1){
            p1.getTextBounds("1000  ",0,6, bounds)
            if ((bounds.width()<(canvas.width*0.1).toInt())&&(bounds.height()<(canvas.height*0.05).toInt())){
                p1.textSize+=1
                continue
            }
            break
        }

        // The first pass fills the text white and the second draws a 2px red stroke over it. The
        // stroke must come second to stay visible as an outline.
        for (i in 0..1){
            if (i==0){
                p1.style= Paint.Style.FILL
                p1.color=Color.WHITE
            }else{
                p1.style=Paint.Style.STROKE
                p1.strokeWidth=2f
                p1.color=Color.RED
            }
            // Because ascent is negative, subtracting half of descent+ascent moves the baseline
            // down, which centres the glyphs on 3% of the height. For example, ascent -30 and
            // descent 8 give -11, so y becomes 0.03h+11.
            var textBaseLines= ((p1.descent() + p1.ascent()) / 2).toInt()
            // Right alignment makes the text end at x=0.9w, where the coin bitmap starts.
            p1.textAlign=Paint.Align.RIGHT
            // Counts below 9999 are drawn with a trailing space. A count of 9999 or more, for
            // example 9999 or 12345, is drawn as "9999+".
            if (duel.tot2coins<10){
                canvas.drawText("${duel.tot2coins} ",(canvas.width*0.9).toInt().toFloat(),(canvas.height*0.03-textBaseLines).toInt().toFloat(),p1)
            }else if (duel.tot2coins<100){
                canvas.drawText("${duel.tot2coins} ",(canvas.width*0.9).toInt().toFloat(),(canvas.height*0.03-textBaseLines).toInt().toFloat(),p1)
            }else if (duel.tot2coins<1000){
                canvas.drawText("${duel.tot2coins} ", (canvas.width*0.9).toInt().toFloat(),(canvas.height*0.03-textBaseLines).toInt().toFloat(),p1)
            }else if (duel.tot2coins<9999){
                canvas.drawText("${duel.tot2coins} ",(canvas.width*0.9).toInt().toFloat(),(canvas.height*0.03-textBaseLines).toInt().toFloat(),p1)
            }else{
                canvas.drawText("9999+",(canvas.width*0.9).toInt().toFloat(),(canvas.height*0.03-textBaseLines).toInt().toFloat(),p1)
            }
        }
    }
    /**
     * Bottom row of 15% icons at y=0.85h: configuration at the left edge, sign in/out in the
     * middle, and the ad icon at the right edge.
     */
    private fun iconoscanvas(canvas: Canvas){
        bmp=getBmp(R.drawable.icono_configuration,(canvas.width*0.15).toInt(),(canvas.height*0.15).toInt(),0,"icono_configuration")
        canvas.drawBitmap(bmp,0f,(canvas.height*0.85).toFloat(),p1)

        //inicio de sesion
        bmp = if (duel.usergoogleid == ""){
            // An empty usergoogleid selects the sign-in image. Any other value selects sign-out.
            getBmp(R.drawable.signin, (canvas.width*0.15).toInt(),(canvas.height*0.15).toInt(),0,"signin")
        } else{
            getBmp(R.drawable.signout, (canvas.width*0.15).toInt(),(canvas.height*0.15).toInt(),0,"signout")
        }
        // x=0.425w plus half of the 0.15w icon width puts the icon's centre at exactly 0.5w.
        canvas.drawBitmap(bmp, (canvas.width*0.425).toInt().toFloat(), (canvas.height*0.85).toInt().toFloat(), p1)

        // dibujar icono de anuncio solo cuando setdiasp es 0
        if (duel.setdiasp == 0){
            bmp = getBmp(R.drawable.no_anuncio, (canvas.width*0.15).toInt(),(canvas.height*0.15).toInt(),0,"no_anuncio")
            canvas.drawBitmap(bmp, (canvas.width*0.85).toInt().toFloat(), (canvas.height*0.85).toInt().toFloat(), p1)
        }
    }
    /**
     * Columns per row: 0.3/0.5 at 0.25, 0.2/0.4/0.6 at 0.41 and 0.57, and 0.3/0.5 at 0.73. Each
     * language variant has its own cache name, so switching language loads different cache files.
     */
    private fun botonescanvas(canvas: Canvas){ // botones de 0.16 x 0.12 en filas 0.25, 0.41, 0.57 y 0.73
        // duel.smultiidioma("Español") picks the variant. "Español" and "Portugues" get their own
        // drawables, and any other result uses the _eng image. The same test repeats for every
        // button.
        if (duel.smultiidioma("Español") == "Español"){
            bmp = getBmp(R.drawable.boton_duelo, (canvas.width*0.16).toInt(),(canvas.height*0.12).toInt(),0,"boton_duelo")
        } else if (duel.smultiidioma("Español") == "Portugues"){
            bmp = getBmp(R.drawable.boton_duelo_por, (canvas.width*0.16).toInt(),(canvas.height*0.12).toInt(),0,"boton_duelo_por")
        } else{
            bmp = getBmp(R.drawable.boton_duelo_eng, (canvas.width*0.16).toInt(),(canvas.height*0.12).toInt(),0,"boton_duelo_eng")
        }
        canvas.drawBitmap(bmp,(canvas.width*0.3).toInt().toFloat(),(canvas.height*0.25).toInt().toFloat(),p1)
        if (duel.smultiidioma("Español") == "Español"){
            bmp = getBmp(R.drawable.boton_editardeck, (canvas.width*0.16).toInt(),(canvas.height*0.12).toInt(),0,"boton_editardeck")
        } else if (duel.smultiidioma("Español") == "Portugues"){
            bmp = getBmp(R.drawable.boton_editardeck_por, (canvas.width*0.16).toInt(),(canvas.height*0.12).toInt(),0,"boton_editardeck_por")
        } else{
            bmp = getBmp(R.drawable.boton_editardeck_eng, (canvas.width*0.16).toInt(),(canvas.height*0.12).toInt(),0,"boton_editardeck_eng")
        }
        canvas.drawBitmap(bmp,(canvas.width*0.5).toInt().toFloat(),(canvas.height*0.25).toInt().toFloat(),p1)

        // botones ganar cartas y canjear
        if (duel.smultiidioma("Español") == "Español"){
            bmp = getBmp(R.drawable.boton_ganar_cartas, (canvas.width*0.16).toInt(),(canvas.height*0.12).toInt(),0,"boton_ganar_cartas")
        } else if (duel.smultiidioma("Español") == "Portugues"){
            bmp = getBmp(R.drawable.boton_ganar_cartas_por, (canvas.width*0.16).toInt(),(canvas.height*0.12).toInt(),0,"boton_ganar_cartas_por")
        } else{
            bmp = getBmp(R.drawable.boton_ganar_cartas_eng, (canvas.width*0.16).toInt(),(canvas.height*0.12).toInt(),0,"boton_ganar_cartas_eng")
        }
        canvas.drawBitmap(bmp, (canvas.width*0.2).toInt().toFloat(), (canvas.height*0.41).toInt().toFloat(), p1)
        if (duel.smultiidioma("Español") == "Español"){
            bmp = getBmp(R.drawable.boton_canjear, (canvas.width*0.16).toInt(),(canvas.height*0.12).toInt(),0,"boton_canjear")
        } else if (duel.smultiidioma("Español") == "Portugues"){
            bmp = getBmp(R.drawable.boton_canjear_por, (canvas.width*0.16).toInt(),(canvas.height*0.12).toInt(),0,"boton_canjear_por")
        } else{
            bmp = getBmp(R.drawable.boton_canjear_eng, (canvas.width*0.16).toInt(),(canvas.height*0.12).toInt(),0,"boton_canjear_eng")
        }
        canvas.drawBitmap(bmp, (canvas.width*0.4).toInt().toFloat(), (canvas.height*0.41).toInt().toFloat(), p1)

        // boton para visualizar lista de cartas
        if (duel.smultiidioma("Español") == "Español"){
            bmp = getBmp(R.drawable.boton_lista_cartas, (canvas.width*0.16).toInt(),(canvas.height*0.12).toInt(),0,"boton_lista_cartas")
        } else if (duel.smultiidioma("Español") == "Portugues"){
            bmp = getBmp(R.drawable.boton_lista_cartas_por, (canvas.width*0.16).toInt(),(canvas.height*0.12).toInt(),0,"boton_lista_cartas_por")
        } else{
            bmp = getBmp(R.drawable.boton_lista_cartas_eng, (canvas.width*0.16).toInt(),(canvas.height*0.12).toInt(),0,"boton_lista_cartas_eng")
        }
        canvas.drawBitmap(bmp, (canvas.width*0.6).toInt().toFloat(), (canvas.height*0.41).toInt().toFloat(), p1)

        // botones para compartir valorar ayuda otras apps
        if (duel.smultiidioma("Español") == "Español"){
            bmp = getBmp(R.drawable.boton_compartir, (canvas.width*0.16).toInt(),(canvas.height*0.12).toInt(),0,"boton_compartir")
        } else if (duel.smultiidioma("Español") == "Portugues"){
            bmp = getBmp(R.drawable.boton_compartir_por, (canvas.width*0.16).toInt(),(canvas.height*0.12).toInt(),0,"boton_compartir_por")
        } else{
            bmp = getBmp(R.drawable.boton_compartir_eng, (canvas.width*0.16).toInt(),(canvas.height*0.12).toInt(),0,"boton_compartir_eng")
        }
        canvas.drawBitmap(bmp, (canvas.width*0.2).toInt().toFloat(), (canvas.height*0.57).toInt().toFloat(), p1)
        if (duel.smultiidioma("Español") == "Español"){
            bmp = getBmp(R.drawable.boton_calificar, (canvas.width*0.16).toInt(),(canvas.height*0.12).toInt(),0,"boton_calificar")
        } else if (duel.smultiidioma("Español") == "Portugues"){
            bmp = getBmp(R.drawable.boton_calificar_por, (canvas.width*0.16).toInt(),(canvas.height*0.12).toInt(),0,"boton_calificar_por")
        } else{
            bmp = getBmp(R.drawable.boton_calificar_eng, (canvas.width*0.16).toInt(),(canvas.height*0.12).toInt(),0,"boton_calificar_eng")
        }
        canvas.drawBitmap(bmp, (canvas.width*0.4).toInt().toFloat(), (canvas.height*0.57).toInt().toFloat(), p1)
        if (duel.smultiidioma("Español") == "Español"){
            bmp = getBmp(R.drawable.boton_ayuda, (canvas.width*0.16).toInt(),(canvas.height*0.12).toInt(),0,"boton_ayuda")
        } else if (duel.smultiidioma("Español") == "Portugues"){
            bmp = getBmp(R.drawable.boton_ayuda_por, (canvas.width*0.16).toInt(),(canvas.height*0.12).toInt(),0,"boton_ayuda_por")
        } else{
            bmp = getBmp(R.drawable.boton_ayuda_eng, (canvas.width*0.16).toInt(),(canvas.height*0.12).toInt(),0,"boton_ayuda_eng")
        }
        canvas.drawBitmap(bmp, (canvas.width*0.6).toInt().toFloat(), (canvas.height*0.57).toInt().toFloat(), p1)
        if (duel.smultiidioma("Español") == "Español"){
            bmp = getBmp(R.drawable.boton_otras_apps, (canvas.width*0.16).toInt(),(canvas.height*0.12).toInt(),0,"boton_otras_apps")
        } else if (duel.smultiidioma("Español") == "Portugues"){
            bmp = getBmp(R.drawable.boton_otras_apps_por, (canvas.width*0.16).toInt(),(canvas.height*0.12).toInt(),0,"boton_otras_apps_por")
        } else{
            bmp = getBmp(R.drawable.boton_otras_apps_eng, (canvas.width*0.16).toInt(),(canvas.height*0.12).toInt(),0,"boton_otras_apps_eng")
        }
        canvas.drawBitmap(bmp, (canvas.width*0.3).toInt().toFloat(), (canvas.height*0.73).toInt().toFloat(), p1)

        // boton para salir
        if (duel.smultiidioma("Español") == "Español"){
            bmp = getBmp(R.drawable.boton_salir, (canvas.width*0.16).toInt(),(canvas.height*0.12).toInt(),0,"boton_salir")
        } else if (duel.smultiidioma("Español") == "Portugues"){
            bmp = getBmp(R.drawable.boton_salir_por, (canvas.width*0.16).toInt(),(canvas.height*0.12).toInt(),0,"boton_salir_por")
        } else{
            bmp = getBmp(R.drawable.boton_salir_eng, (canvas.width*0.16).toInt(),(canvas.height*0.12).toInt(),0,"boton_salir_eng")
        }
        canvas.drawBitmap(bmp, (canvas.width*0.5).toInt().toFloat(), (canvas.height*0.73).toInt().toFloat(), p1)
    }
    /**
     * Each size test accepts either orientation. For example, 720x1280 gives 1.4, and 1080x2160
     * fails the first two tests but fits 1100x2200, giving 1.03.
     */
    override fun selecion(canvas: Canvas,reso:Int) {
        if ((canvas.width<=540)&&(canvas.height<=960)||(canvas.height<=540)&&(canvas.width<=960)){
            multiplicador=1.5
        }else if ((canvas.width<=720)&&(canvas.height<=1520)||(canvas.height<=720)&&(canvas.width<=1520)){
            multiplicador=1.4
        }else if ((canvas.width<=1100)&&(canvas.height<=2200)||(canvas.height<=1100)&&(canvas.width<=2200)){
            multiplicador=1.03
        }else if ((canvas.width<=1500)&&(canvas.height<=3000)||(canvas.height<=1500)&&(canvas.width<=3000)){
            multiplicador=1.01
        }

        // Skips the whole draw while dibujado is not 0.
        if (dibujado==0){
            // monedascanvas leaves p1 as a red stroke with right alignment, so it is reset before
            // each frame.
            p1.reset()
            p1.isUnderlineText=false
            p1.style= Paint.Style.FILL_AND_STROKE
            p1.textAlign=Paint.Align.CENTER

            dibujado=-1
            // An inicio of 0 draws only the loading background and 1 draws the full menu. Any
            // other value leaves the canvas untouched.
            if (duel.inicio == 0){
                bmp=getBmp(R.drawable.fondocarga, canvas.width, canvas.height,0,"fondocarga")
                canvas.drawBitmap(bmp, 0f, 0f, p1)
            }
            if (duel.inicio==1){
                bmp=getBmp(R.drawable.fondoy1,canvas.width,canvas.height,0,"fondoy1")
                canvas.drawBitmap(bmp, 0f, 0f, p1)

                // The title is 70% wide at x=0.15w, so it is centred horizontally (0.15+0.35=0.5).
                bmp=getBmp(R.drawable.ti1,(canvas.width*0.7).toInt(),(canvas.height*0.125).toInt(),0,"ti1")
                canvas.drawBitmap(bmp,(canvas.width*0.15).toFloat(),(canvas.height*0.025).toFloat(),p1)

                // The helpers draw in this order over the background, each replacing bmp. The
                // shared p1 carries monedascanvas's stroke settings into the two icon helpers.
                monedascanvas(canvas)
                iconoscanvas(canvas)
                botonescanvas(canvas)
                // monedascanvas switched p1 to right alignment, so centre alignment is restored
                // for later text.
                p1.textAlign=Paint.Align.CENTER
            }

            dibujado=0
        }


    }
 }
