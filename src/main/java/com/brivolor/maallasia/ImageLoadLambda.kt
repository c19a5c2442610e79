/*
 * Fills empty bitmap fields on a shared BoardRenderer2, choosing the group by index. Each image is
 * sized as a fraction of game.boardWidth and game.boardHeight2. Indexes 0, 1 and 2 only store
 * loaded drawables. Index 3 and the fallback branch instead compose a panel: they create an
 * ARGB_4444 bitmap, point holder.bufferCanvas at it, and draw a sequence of loaded images through
 * holder.currentBitmap, which serves as scratch for each load-then-draw pair. Every branch checks
 * its target field for null first, so repeated runs for the same index do no further loading.
 */
package com.brivolor.maallasia

import android.graphics.Bitmap
import android.graphics.Canvas

// Lazily builds and caches the renderer's bitmaps; index picks which group to load.
class ImageLoadLambda(private  val  index: Int,val holder: BoardRenderer2 ) {






    /**
     * Returns nothing and works only through holder's fields. Index 3 builds callDialogBitmap, 2
     * the two arrow fields, 1 fieldBitmapU and fieldBitmapV, and 0 the four card-back fields.
     * Every other value, including negatives, builds iconBitmap2.
     */
    fun run() {

        // Every size below is a fraction of these two board dimensions, so they must already be
        // positive. A fraction that truncates to 0 makes Bitmap.createBitmap throw
        // IllegalArgumentException.
        val game = holder.game

        when(index) {

            3 -> {

                val paint = holder.paint

                // Only callDialogBitmap guards this block, so its image layers are drawn once.
                // bufferCanvas is reassigned to this bitmap, which replaces whatever canvas the
                // holder held before.
                if (holder.callDialogBitmap == null) {
                    // With boardWidth 1000 and boardHeight2 800 the panel is 450 by 320 pixels.
                    // ARGB_4444 stores 2 bytes per pixel, so that is 288,000 bytes.
                    holder.callDialogBitmap = Bitmap.createBitmap((0.45*game.boardWidth).toInt(), (0.4*game.boardHeight2).toInt(), Bitmap.Config.ARGB_4444)
                    holder.bufferCanvas = Canvas(holder.callDialogBitmap!!)
                    // The background is loaded at exactly the panel size and drawn at the origin,
                    // so it covers the whole panel before the title goes on top.
                    holder.currentBitmap = game.imageLoader().loadBitmap(R.drawable.fondollamada,(0.45*game.boardWidth).toInt(), (0.4*game.boardHeight2).toInt(),0,"fondollamada")
                    holder.bufferCanvas!!.drawBitmap(holder.currentBitmap!!, 0f, 0f, paint)

                    // When battleCounter echoes back "Español", the plain titulollamada image is
                    // used; any other result picks the _en variant. Both are loaded at the same
                    // size.
                    if(game.battleCounter("Español")=="Español") {
                        holder.currentBitmap = game.imageLoader().loadBitmap(R.drawable.titulollamada,(0.4*game.boardWidth).toInt(), (0.1*game.boardHeight2).toInt(),0,"titulollamada")
                    }else{
                        holder.currentBitmap = game.imageLoader().loadBitmap(R.drawable.titulollamada_en,(0.4*game.boardWidth).toInt(), (0.1*game.boardHeight2).toInt(),0,"titulollamada_en")
                    }

                    // The title is 0.4 of board width wide and starts at 0.025, so it spans 0.025
                    // to 0.425 inside a 0.45 panel and leaves equal margins. At width 1000 that is
                    // x 25 to 425, with the top edge at 0.
                    holder.bufferCanvas!!.drawBitmap(holder.currentBitmap!!, (0.025*game.boardWidth).toFloat(), 0f, paint)
                }

            }

            2 -> {

                // Both arrow fields load the same drawable at the same 0.2 by 0.1 size and differ
                // only in the fourth argument, 0 here and 180 below. Each is filled on its own, so
                // clearing one reloads only that one.
                if(holder.overlayBitmap == null) {
                    holder.overlayBitmap = game.imageLoader().loadBitmap(R.drawable.flecha,(0.2*game.boardWidth).toInt(), (0.1*game.boardHeight2).toInt(),0,"flecha")
                }
                if(holder.drawHighlights == null) {
                    holder.drawHighlights = game.imageLoader().loadBitmap(R.drawable.flecha,(0.2*game.boardWidth).toInt(), (0.1*game.boardHeight2).toInt(),180,"flecha")
                }

            }

            1 -> {

                // Each option image is 0.14 of both board dimensions, for example 140 by 112 at
                // 1000 by 800. The same battleCounter test as index 3 picks the es or en resource.
                if(holder.fieldBitmapU == null) {
                    holder.fieldBitmapU = if(game.battleCounter("Español") == "Español") {
                        game.imageLoader().loadBitmap(R.drawable.men0op4es,(0.14*game.boardWidth).toInt(), (0.14*game.boardHeight2).toInt(),0,"men0op4es")
                    }else {
                        game.imageLoader().loadBitmap(R.drawable.men0op4en,(0.14*game.boardWidth).toInt(), (0.14*game.boardHeight2).toInt(),0,"men0op4en")
                    }
                }

                // This field is filled independently of fieldBitmapU, with the same size and the
                // same language test.
                if(holder.fieldBitmapV == null) {
                    holder.fieldBitmapV = if(game.battleCounter("Español") == "Español") {
                        game.imageLoader().loadBitmap(R.drawable.men0op5es,(0.14*game.boardWidth).toInt(), (0.14*game.boardHeight2).toInt(),0,"men0op5es")
                    }else{
                        game.imageLoader().loadBitmap(R.drawable.men0op5en,(0.14*game.boardWidth).toInt(), (0.14*game.boardHeight2).toInt(),0,"men0op5en")
                    }
                }

            }

            0 -> {

                // All four fields load the same drawable at different sizes. Each null check runs
                // separately, so a field that is already set keeps its bitmap.
                if (holder.cardBackBitmap == null) {
                    holder.cardBackBitmap = game.imageLoader().loadBitmap(R.drawable.atras,(0.0725*game.boardWidth).toInt(), (0.12*game.boardHeight2).toInt(),0,"atras")
                }
                if (holder.badgeBitmap == null) {
                    holder.badgeBitmap = game.imageLoader().loadBitmap(R.drawable.atras,(0.04*game.boardWidth).toInt(), (0.115*game.boardHeight2).toInt(),0,"atras")
                }
                if (holder.sideBitmap == null) {
                    holder.sideBitmap = game.imageLoader().loadBitmap(R.drawable.atras,(0.0625*game.boardWidth).toInt(), (0.11*game.boardHeight2).toInt(),0,"atras")
                }

                if (holder.topBitmap == null) {
                    // Unlike the others, this call passes the height fraction first and the width
                    // fraction second, with 90 as the fourth argument. At 1000 by 800 that gives
                    // (0.07*800)=56 and (0.1025*1000)=102, since toInt truncates 102.5.
                    holder.topBitmap = game.imageLoader().loadBitmap(R.drawable.atras,(0.07*game.boardHeight2).toInt(),(0.1025*game.boardWidth).toInt(),90,"atras")
                }

            }

            else -> {

                // The fallback branch catches every index outside 0 to 3.
                val paint = holder.paint

                // The panel is 0.45 by 0.45 of the board, 450 by 360 at 1000 by 800. It is marked
                // non-null before any drawing. If a load yields null, the !! below throws
                // NullPointerException and leaves the panel half drawn, and later runs skip it.
                if (holder.iconBitmap2 == null) {
                    holder.iconBitmap2 = Bitmap.createBitmap((0.45*game.boardWidth).toInt(), (0.45*game.boardHeight2).toInt(), Bitmap.Config.ARGB_4444)
                    holder.bufferCanvas = Canvas(holder.iconBitmap2!!)
                    holder.currentBitmap = game.imageLoader().loadBitmap(R.drawable.fondollamada,(0.45*game.boardWidth).toInt(), (0.45*game.boardHeight2).toInt(),0,"fondollamada")
                    holder.bufferCanvas!!.drawBitmap(holder.currentBitmap!!, 0f, 0f, paint)

                    if(game.battleCounter("Español")=="Español") {
                        holder.currentBitmap = game.imageLoader().loadBitmap(R.drawable.titulo_puntos_transferidos,(0.4*game.boardWidth).toInt(), (0.1*game.boardHeight2).toInt(),0,"titulo_puntos_transferidos")
                    }else{
                        holder.currentBitmap = game.imageLoader().loadBitmap(R.drawable.titulo_puntos_transferidos,(0.4*game.boardWidth).toInt(), (0.1*game.boardHeight2).toInt(),0,"titulo_puntos_transferidos")
                    }

                    // Each drawBitmap must directly follow its load, because currentBitmap is
                    // overwritten by the next one. Later pairs are drawn over earlier ones
                    // wherever they overlap.
                    holder.bufferCanvas!!.drawBitmap(holder.currentBitmap!!, (0.025*game.boardWidth).toFloat(), 0f, paint)
                    // This image goes at y 0.1, directly below the title, which is 0.1 tall.
                    holder.currentBitmap = game.imageLoader().loadBitmap(R.drawable.puntos_transferidos,(0.1*game.boardWidth).toInt(), (0.07*game.boardHeight2).toInt(),0,"puntos_transferidos")
                    holder.bufferCanvas!!.drawBitmap(holder.currentBitmap!!, (0.025*game.boardWidth).toFloat(), (0.1*game.boardHeight2).toFloat(), paint)
                    // This first button spans x 0.15 to 0.25. The caracter_plus image and the
                    // numero_1 and three numero_0 images that follow are drawn on top of it. Their
                    // x positions step by 0.0175, which equals each glyph's width fraction, so
                    // they sit side by side from 0.155 to 0.2425, inside the button.
                    holder.currentBitmap = game.imageLoader().loadBitmap(R.drawable.boton_ra,(0.1*game.boardWidth).toInt(), (0.07*game.boardHeight2).toInt(),0,"boton_ra")
                    holder.bufferCanvas!!.drawBitmap(holder.currentBitmap!!, (0.15*game.boardWidth).toFloat(), (0.1*game.boardHeight2).toFloat(), paint)
                    holder.currentBitmap = game.imageLoader().loadBitmap(R.drawable.caracter_plus,(0.0175*game.boardWidth).toInt(), (0.05*game.boardHeight2).toInt(),0,"caracter_plus")
                    holder.bufferCanvas!!.drawBitmap(holder.currentBitmap!!, (0.155*game.boardWidth).toFloat(), (0.11*game.boardHeight2).toFloat(), paint)
                    holder.currentBitmap = game.imageLoader().loadBitmap(R.drawable.numero_1,(0.0175*game.boardWidth).toInt(), (0.05*game.boardHeight2).toInt(),0,"numero_1")
                    holder.bufferCanvas!!.drawBitmap(holder.currentBitmap!!, (0.1725*game.boardWidth).toFloat(), (0.11*game.boardHeight2).toFloat(), paint)
                    holder.currentBitmap = game.imageLoader().loadBitmap(R.drawable.numero_0,(0.0175*game.boardWidth).toInt(), (0.05*game.boardHeight2).toInt(),0,"numero_0")
                    holder.bufferCanvas!!.drawBitmap(holder.currentBitmap!!, (0.19*game.boardWidth).toFloat(), (0.11*game.boardHeight2).toFloat(), paint)
                    holder.currentBitmap = game.imageLoader().loadBitmap(R.drawable.numero_0,(0.0175*game.boardWidth).toInt(), (0.05*game.boardHeight2).toInt(),0,"numero_0")
                    holder.bufferCanvas!!.drawBitmap(holder.currentBitmap!!, (0.2075*game.boardWidth).toFloat(), (0.11*game.boardHeight2).toFloat(), paint)
                    holder.currentBitmap = game.imageLoader().loadBitmap(R.drawable.numero_0,(0.0175*game.boardWidth).toInt(), (0.05*game.boardHeight2).toInt(),0,"numero_0")
                    holder.bufferCanvas!!.drawBitmap(holder.currentBitmap!!, (0.225*game.boardWidth).toFloat(), (0.11*game.boardHeight2).toFloat(), paint)
                    // The second button of this row starts at x 0.275 and y 0.11, lower than the
                    // first button's 0.1. Its four glyphs run from 0.28 to 0.35.
                    holder.currentBitmap =game.imageLoader().loadBitmap(R.drawable.boton_ra,(0.1*game.boardWidth).toInt(), (0.07*game.boardHeight2).toInt(),0,"boton_ra")
                    holder.bufferCanvas!!.drawBitmap(holder.currentBitmap!!,  (0.275*game.boardWidth).toFloat(), (0.11*game.boardHeight2).toFloat(), paint)
                    holder.currentBitmap = game.imageLoader().loadBitmap(R.drawable.caracter_plus,(0.0175*game.boardWidth).toInt(), (0.05*game.boardHeight2).toInt(),0,"caracter_plus")
                    holder.bufferCanvas!!.drawBitmap(holder.currentBitmap!!, (0.28*game.boardWidth).toFloat(), (0.11*game.boardHeight2).toFloat(), paint)
                    holder.currentBitmap = game.imageLoader().loadBitmap(R.drawable.numero_1,(0.0175*game.boardWidth).toInt(), (0.05*game.boardHeight2).toInt(),0,"numero_1")
                    holder.bufferCanvas!!.drawBitmap(holder.currentBitmap!!, (0.2975*game.boardWidth).toFloat(), (0.11*game.boardHeight2).toFloat(), paint)
                    holder.currentBitmap = game.imageLoader().loadBitmap(R.drawable.numero_0,(0.0175*game.boardWidth).toInt(), (0.05*game.boardHeight2).toInt(),0,"numero_0")
                    holder.bufferCanvas!!.drawBitmap(holder.currentBitmap!!, (0.315*game.boardWidth).toFloat(), (0.11*game.boardHeight2).toFloat(), paint)
                    holder.currentBitmap = game.imageLoader().loadBitmap(R.drawable.numero_0,(0.0175*game.boardWidth).toInt(), (0.05*game.boardHeight2).toInt(),0,"numero_0")
                    holder.bufferCanvas!!.drawBitmap(holder.currentBitmap!!, (0.3325*game.boardWidth).toFloat(), (0.11*game.boardHeight2).toFloat(), paint)
                    // The second row starts at y 0.2, with glyphs 0.01 lower at 0.21, and repeats
                    // the first row's offsets with three glyphs.
                    holder.currentBitmap = game.imageLoader().loadBitmap(R.drawable.boton_ra,(0.1*game.boardWidth).toInt(), (0.07*game.boardHeight2).toInt(),0,"boton_ra")
                    holder.bufferCanvas!!.drawBitmap(holder.currentBitmap!!,  (0.15*game.boardWidth).toFloat(), (0.2*game.boardHeight2).toFloat(), paint)
                    holder.currentBitmap = game.imageLoader().loadBitmap(R.drawable.caracter_plus,(0.0175*game.boardWidth).toInt(), (0.05*game.boardHeight2).toInt(),0,"caracter_plus")
                    holder.bufferCanvas!!.drawBitmap(holder.currentBitmap!!, (0.155*game.boardWidth).toFloat(), (0.21*game.boardHeight2).toFloat(), paint)
                    holder.currentBitmap = game.imageLoader().loadBitmap(R.drawable.numero_1,(0.0175*game.boardWidth).toInt(), (0.05*game.boardHeight2).toInt(),0,"numero_1")
                    holder.bufferCanvas!!.drawBitmap(holder.currentBitmap!!, (0.1725*game.boardWidth).toFloat(), (0.21*game.boardHeight2).toFloat(), paint)
                    holder.currentBitmap = game.imageLoader().loadBitmap(R.drawable.numero_0,(0.0175*game.boardWidth).toInt(), (0.05*game.boardHeight2).toInt(),0,"numero_0")
                    holder.bufferCanvas!!.drawBitmap(holder.currentBitmap!!, (0.19*game.boardWidth).toFloat(), (0.21*game.boardHeight2).toFloat(), paint)
                    // The right button of the second row holds the 0.0875-wide reset image at x
                    // 0.28.
                    holder.currentBitmap = game.imageLoader().loadBitmap(R.drawable.boton_ra,(0.1*game.boardWidth).toInt(), (0.07*game.boardHeight2).toInt(),0,"boton_ra")
                    holder.bufferCanvas!!.drawBitmap(holder.currentBitmap!!,  (0.275*game.boardWidth).toFloat(), (0.2*game.boardHeight2).toFloat(), paint)
                    holder.currentBitmap = game.imageLoader().loadBitmap(R.drawable.reset,(0.0875*game.boardWidth).toInt(), (0.05*game.boardHeight2).toInt(),0,"reset")
                    holder.bufferCanvas!!.drawBitmap(holder.currentBitmap!!, (0.28*game.boardWidth).toFloat(), (0.21*game.boardHeight2).toFloat(), paint)
                    // The last row places confirmar at x 0.15 and cancelar at 0.25, both at y 0.3
                    // and 0.1 tall. They end at 0.4, inside the 0.45 panel height.
                    holder.currentBitmap = game.imageLoader().loadBitmap(R.drawable.confirmar,(0.05*game.boardWidth).toInt(), (0.1*game.boardHeight2).toInt(),0,"confirmar")
                    holder.bufferCanvas!!.drawBitmap(holder.currentBitmap!!, (0.15*game.boardWidth).toFloat(), (0.3*game.boardHeight2).toFloat(), paint)
                    holder.currentBitmap = game.imageLoader().loadBitmap(R.drawable.cancelar,(0.05*game.boardWidth).toInt(), (0.1*game.boardHeight2).toInt(),0,"cancelar")
                    holder.bufferCanvas!!.drawBitmap(holder.currentBitmap!!,  (0.25*game.boardWidth).toFloat(), (0.3*game.boardHeight2).toFloat(), paint)
                }



            }



        }





    }






}
