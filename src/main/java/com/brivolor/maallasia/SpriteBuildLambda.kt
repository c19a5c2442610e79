/*
 * Builds and caches the sprite bitmaps that a BoardRenderer2 draws, one group per stage value, by
 * storing the results in fields of that shared renderer. build() reads paint and game from state,
 * sizes every image as a fraction of game.boardWidth and game.boardHeight2, and loads it through
 * game.duelFragment6.loadBitmap. Each branch fills only fields that are still null, so calling
 * build() again with the same stage reloads nothing once those fields are set. Stage 3 and the
 * final branch compose a dialog layer by drawing loaded pieces onto a new bitmap through
 * state.bufferCanvas, which leaves bufferCanvas and currentBitmap pointing at that layer and its
 * last piece.
 */
package com.brivolor.maallasia

import android.graphics.Bitmap
import android.graphics.Canvas

/**
 * The caller chooses stage, and state is the renderer whose bitmap fields are filled; nothing else
 * is kept by this object.
 */
class SpriteBuildLambda(
    val stage: Int,      // 0..4, selects which bitmaps are built
    val state: BoardRenderer2
) {
    /**
     * The branch is picked only by stage, and the else branch takes every value that is not 0 to
     * 3, including negatives and values above 4, so any such value builds the transferred points
     * layer.
     */
    fun build() {
        // paint is used only when pieces are drawn onto bufferCanvas in stage 3 and the final
        // branch; the other stages store the loaded bitmaps directly.
        val paint = state.paint
        val game = state.game
        when(stage) {
            // One drawable is loaded at four sizes. For example, with boardWidth 1000 and
            // boardHeight2 2000 the card back is 120x200, the badge 50x160 and the side 110x160.
            0 -> {
                // Card backs
                if (state.cardBackBitmap == null) state.cardBackBitmap =
                    game.duelFragment6.loadBitmap(R.drawable.atras, (game.boardWidth * 0.12).toInt(), (game.boardHeight2 * 0.10).toInt(), 0, "atras")
                if (state.badgeBitmap == null) state.badgeBitmap =
                    game.duelFragment6.loadBitmap(R.drawable.atras, (game.boardWidth * 0.05).toInt(), (game.boardHeight2 * 0.08).toInt(), 0, "atras")
                if (state.sideBitmap == null) state.sideBitmap =
                    game.duelFragment6.loadBitmap(R.drawable.atras, (game.boardWidth * 0.11).toInt(), (game.boardHeight2 * 0.08).toInt(), 0, "atras")
                // Unlike the other three, this call passes 90 as the fourth argument, and its size
                // arguments are swapped: the first comes from boardHeight2 (120 in the example)
                // and the second from boardWidth (150).
                if (state.topBitmap == null) state.topBitmap =
                    game.duelFragment6.loadBitmap(R.drawable.atras, (game.boardHeight2 * 0.06).toInt(), (game.boardWidth * 0.15).toInt(), 90, "atras")
            }
            // Each field is checked on its own, so a field that was already set keeps its image
            // even if the other one is loaded now.
            1 -> {
                // Menu options, localized
                if (state.fieldBitmapU == null) {
                    // The Spanish drawable is chosen only when battleCounter("Español") returns
                    // exactly "Español"; any other result picks the English one.
                    state.fieldBitmapU = if (game.battleCounter("Español")=="Español")
                        game.duelFragment6.loadBitmap(R.drawable.men0op4es, (game.boardWidth * 0.3).toInt(), (game.boardHeight2 * 0.08).toInt(), 0, "men0op4es")
                    else
                        game.duelFragment6.loadBitmap(R.drawable.men0op4en, (game.boardWidth * 0.3).toInt(), (game.boardHeight2 * 0.08).toInt(), 0, "men0op4en")

                }
                if (state.fieldBitmapV == null) {
                    state.fieldBitmapV = if (game.battleCounter("Español")=="Español")
                        game.duelFragment6.loadBitmap(R.drawable.men0op5es,  (game.boardWidth * 0.3).toInt(), (game.boardHeight2 * 0.08).toInt(), 0, "men0op5es")
                    else
                        game.duelFragment6.loadBitmap(R.drawable.men0op5en, (game.boardWidth * 0.3).toInt(), (game.boardHeight2 * 0.08).toInt(), 0, "men0op5en")
                }
            }
            2 -> {
                // Arrows
                if (state.overlayBitmap == null)
                    // Both fields load the same drawable at the same size; they differ only in the
                    // fourth argument, 0 here and 180 on the next load.
                    state.overlayBitmap = game.duelFragment6.loadBitmap(R.drawable.flecha, (game.boardWidth * 0.2).toInt(), (game.boardHeight2 * 0.1).toInt(), 0, "flecha")
                if (state.drawHighlights == null)
                    state.drawHighlights = game.duelFragment6.loadBitmap(R.drawable.flecha, (game.boardWidth * 0.2).toInt(), (game.boardHeight2 * 0.1).toInt(), 180, "flecha")
            }
            3 -> {
                // Call dialog layer
                if (state.counterOverlayBitmap == null) {
                    // Sizes are truncated by toInt; with boardWidth 1000 and boardHeight2 2000 the
                    // layer is 800x800. ARGB_4444 takes 2 bytes per pixel.
                    state.counterOverlayBitmap = Bitmap.createBitmap((game.boardWidth * 0.8).toInt(), (game.boardHeight2 * 0.4).toInt(), Bitmap.Config.ARGB_4444)
                    // bufferCanvas is a shared field, so this replaces any canvas it held before,
                    // and later users of bufferCanvas draw into this layer.
                    state.bufferCanvas = Canvas(state.counterOverlayBitmap!!)

                    // loader de fondo de pantalla
                    state.currentBitmap =  game.duelFragment6.loadBitmap(R.drawable.fondollamada, (game.boardWidth * 0.8).toInt(), (game.boardHeight2 * 0.4).toInt(), 0, "fondollamada")
                    // The background has to be drawn first, since it fills the whole layer and
                    // would cover the title if drawn after it.
                    state.bufferCanvas!!.drawBitmap(state.currentBitmap!!, 0f, 0f, paint)

                    // loader de titulo
                    if( game.battleCounter("Español")=="Español"){
                        // currentBitmap is reused for each piece, so after this block it holds the
                        // title and not the background.
                        state.currentBitmap = game.duelFragment6.loadBitmap(R.drawable.titulollamada, ( game.boardWidth * 0.6).toInt(), ( game.boardHeight2 * 0.1).toInt(), 0, "titulollamada")
                    }else{
                        state.currentBitmap = game.duelFragment6.loadBitmap(R.drawable.titulollamada_en, ( game.boardWidth * 0.6).toInt(), ( game.boardHeight2 * 0.1).toInt(), 0, "titulollamada_en")
                    }
                    // The title is 0.6 of the board width, placed at 0.10 inside a layer 0.8 wide,
                    // which leaves 0.10 free on each side; at width 1000 it spans x 100 to 700 of
                    // 800.
                    state.bufferCanvas!!.drawBitmap(state.currentBitmap!!, ( game.boardWidth * 0.10).toFloat(), 0f, paint)
                }
            }

            else -> {
                // Transferred points dialog layer
                if (state.iconBitmap2 == null) {
                    // This layer is taller than the call layer (0.45 against 0.4); at 1000x2000 it
                    // is 800x900, which leaves room for the confirm and cancel row near the
                    // bottom.
                    state.iconBitmap2 = Bitmap.createBitmap((game.boardWidth * 0.8).toInt(), (game.boardHeight2 * 0.45).toInt(), Bitmap.Config.ARGB_4444)
                    state.bufferCanvas = Canvas(state.iconBitmap2!!)

                    // loader de fondo de pantalla de puntos transferidos
                    state.currentBitmap =  game.duelFragment6.loadBitmap(R.drawable.fondollamada, (game.boardWidth * 0.8).toInt(), (game.boardHeight2 * 0.45).toInt(), 0, "fondollamada")
                    state.bufferCanvas!!.drawBitmap(state.currentBitmap!!, 0f, 0f, paint)

                    // loader de titulo de layer de puntos transferidos
                    if( game.battleCounter("Español")=="Español"){
                        state.currentBitmap = game.duelFragment6.loadBitmap(R.drawable.titulo_puntos_transferidos, ( game.boardWidth * 0.6).toInt(), ( game.boardHeight2 * 0.08).toInt(), 0, "titulo_puntos_transferidos")
                    }else{
                        state.currentBitmap = game.duelFragment6.loadBitmap(R.drawable.titulo_puntos_transferidos, ( game.boardWidth * 0.6).toInt(), ( game.boardHeight2 * 0.08).toInt(), 0, "titulo_puntos_transferidos")
                    }
                    // Uses the same centring as the call title: 0.10 + 0.6 leaves 0.10 to the 0.8
                    // layer edge.
                    state.bufferCanvas!!.drawBitmap(state.currentBitmap!!, ( game.boardWidth * 0.10).toFloat(), 0f, paint)


                    // loader de puntos transferidos
                    state.currentBitmap = game.duelFragment6.loadBitmap(R.drawable.puntos_transferidos, (game.boardWidth * 0.2).toInt(), (game.boardHeight2 * 0.07).toInt(), 0, "puntos_transferidos")
                    state.bufferCanvas!!.drawBitmap(state.currentBitmap!!, (game.boardWidth * 0.05).toFloat(), (game.boardHeight2 * 0.10).toFloat(), paint)

                    // loader de Boton ra
                    state.currentBitmap = game.duelFragment6.loadBitmap(R.drawable.boton_ra, (game.boardWidth * 0.2).toInt(), (game.boardHeight2 * 0.07).toInt(), 0, "boton_ra")
                    // Each button is drawn before its glyphs, so the plus sign and digits at y
                    // 0.11 land on top of it. At width 1000 this button spans x 300 to 500.
                    state.bufferCanvas!!.drawBitmap(state.currentBitmap!!, (game.boardWidth * 0.30).toFloat(), (game.boardHeight2 * 0.10).toFloat(), paint)

                    // loader de caracter plus y numero 1
                    state.currentBitmap = game.duelFragment6.loadBitmap(R.drawable.caracter_plus, (game.boardWidth * 0.035).toInt(), (game.boardHeight2 * 0.05).toInt(), 0, "caracter_plus")
                    // The glyphs are 0.035 wide and each one starts 0.035 after the one before, so
                    // they touch without overlapping: at width 1000 the plus is at 305 and the
                    // digits at 340, 375, 410 and 445, ending at 480, inside the button.
                    state.bufferCanvas!!.drawBitmap(state.currentBitmap!!, (game.boardWidth * 0.305).toFloat(), (game.boardHeight2 * 0.11).toFloat(), paint)
                    state.currentBitmap = game.duelFragment6.loadBitmap(R.drawable.numero_1, (game.boardWidth * 0.035).toInt(), (game.boardHeight2 * 0.05).toInt(), 0, "numero_1")
                    state.bufferCanvas!!.drawBitmap(state.currentBitmap!!, (game.boardWidth * 0.34).toFloat(), (game.boardHeight2 * 0.11).toFloat(), paint)
                    // loader de numero 0
                    state.currentBitmap = game.duelFragment6.loadBitmap(R.drawable.numero_0, (game.boardWidth * 0.035).toInt(), (game.boardHeight2 * 0.05).toInt(), 0, "numero_0")
                    state.bufferCanvas!!.drawBitmap(state.currentBitmap!!, (game.boardWidth * 0.375).toFloat(), (game.boardHeight2 * 0.11).toFloat(), paint)

                    // loader de numero 0
                    state.currentBitmap = game.duelFragment6.loadBitmap(R.drawable.numero_0, (game.boardWidth * 0.035).toInt(), (game.boardHeight2 * 0.05).toInt(), 0, "numero_0")
                    state.bufferCanvas!!.drawBitmap(state.currentBitmap!!, (game.boardWidth * 0.41).toFloat(), (game.boardHeight2 * 0.11).toFloat(), paint)
                    // loader de numero 0
                    state.currentBitmap = game.duelFragment6.loadBitmap(R.drawable.numero_0, (game.boardWidth * 0.035).toInt(), (game.boardHeight2 * 0.05).toInt(), 0, "numero_0")
                    state.bufferCanvas!!.drawBitmap(state.currentBitmap!!, (game.boardWidth * 0.445).toFloat(), (game.boardHeight2 * 0.11).toFloat(), paint)

                    // loader de Boton ra2
                    state.currentBitmap = game.duelFragment6.loadBitmap(R.drawable.boton_ra, (game.boardWidth * 0.2).toInt(), (game.boardHeight2 * 0.07).toInt(), 0, "boton_ra")
                    // The second button of the first row spans 0.55 to 0.75 of the width; its
                    // glyphs start at 0.555 and end at 0.695.
                    state.bufferCanvas!!.drawBitmap(state.currentBitmap!!, (game.boardWidth * 0.55).toFloat(), (game.boardHeight2 * 0.10).toFloat(), paint)

                    // loader de caracter plus2 y numero
                    state.currentBitmap = game.duelFragment6.loadBitmap(R.drawable.caracter_plus, (game.boardWidth * 0.035).toInt(), (game.boardHeight2 * 0.05).toInt(), 0, "caracter_plus")
                    state.bufferCanvas!!.drawBitmap(state.currentBitmap!!, (game.boardWidth * 0.555).toFloat(), (game.boardHeight2 * 0.11).toFloat(), paint)
                    state.currentBitmap = game.duelFragment6.loadBitmap(R.drawable.numero_1, (game.boardWidth * 0.035).toInt(), (game.boardHeight2 * 0.05).toInt(), 0, "numero_1")
                    state.bufferCanvas!!.drawBitmap(state.currentBitmap!!, (game.boardWidth * 0.59).toFloat(), (game.boardHeight2 * 0.11).toFloat(), paint)
                    state.currentBitmap = game.duelFragment6.loadBitmap(R.drawable.numero_0, (game.boardWidth * 0.035).toInt(), (game.boardHeight2 * 0.05).toInt(), 0, "numero_0")
                    state.bufferCanvas!!.drawBitmap(state.currentBitmap!!, (game.boardWidth * 0.625).toFloat(), (game.boardHeight2 * 0.11).toFloat(), paint)

                    // loader de numero 0
                    state.currentBitmap = game.duelFragment6.loadBitmap(R.drawable.numero_0, (game.boardWidth * 0.035).toInt(), (game.boardHeight2 * 0.05).toInt(), 0, "numero_0")
                    state.bufferCanvas!!.drawBitmap(state.currentBitmap!!, (game.boardWidth * 0.66).toFloat(), (game.boardHeight2 * 0.11).toFloat(), paint)

                    // loader de Boton ra3
                    state.currentBitmap = game.duelFragment6.loadBitmap(R.drawable.boton_ra, (game.boardWidth * 0.2).toInt(), (game.boardHeight2 * 0.07).toInt(), 0, "boton_ra")
                    // The second row starts at y 0.2, with its glyphs at 0.21, the same 0.01 lower
                    // than the button as in the first row.
                    state.bufferCanvas!!.drawBitmap(state.currentBitmap!!, (game.boardWidth * 0.30).toFloat(), (game.boardHeight2 * 0.2).toFloat(), paint)

                    // loader de caracter plus3 y numero
                    state.currentBitmap = game.duelFragment6.loadBitmap(R.drawable.caracter_plus, (game.boardWidth * 0.035).toInt(), (game.boardHeight2 * 0.05).toInt(), 0, "caracter_plus")
                    state.bufferCanvas!!.drawBitmap(state.currentBitmap!!, (game.boardWidth * 0.305).toFloat(), (game.boardHeight2 * 0.21).toFloat(), paint)
                    state.currentBitmap = game.duelFragment6.loadBitmap(R.drawable.numero_1, (game.boardWidth * 0.035).toInt(), (game.boardHeight2 * 0.05).toInt(), 0, "numero_1")
                    state.bufferCanvas!!.drawBitmap(state.currentBitmap!!, (game.boardWidth * 0.34).toFloat(), (game.boardHeight2 * 0.21).toFloat(), paint)
                    // loader de numero 0
                    state.currentBitmap = game.duelFragment6.loadBitmap(R.drawable.numero_0, (game.boardWidth * 0.035).toInt(), (game.boardHeight2 * 0.05).toInt(), 0, "numero_0")
                    // This row shows only a plus and two digits, ending at 0.41 of the width.
                    state.bufferCanvas!!.drawBitmap(state.currentBitmap!!, (game.boardWidth * 0.375).toFloat(), (game.boardHeight2 * 0.21).toFloat(), paint)

                    // loader de Boton ra4
                    state.currentBitmap = game.duelFragment6.loadBitmap(R.drawable.boton_ra, (game.boardWidth * 0.2).toInt(), (game.boardHeight2 * 0.07).toInt(), 0, "boton_ra")
                    state.bufferCanvas!!.drawBitmap(state.currentBitmap!!, (game.boardWidth * 0.55).toFloat(), (game.boardHeight2 * 0.2).toFloat(), paint)

                    // loader de Reset
                    state.currentBitmap = game.duelFragment6.loadBitmap(R.drawable.reset, (game.boardWidth * 0.175).toInt(), (game.boardHeight2 * 0.05).toInt(), 0, "reset")
                    // The reset image is 0.175 wide at 0.555, so it ends at 0.73, inside the
                    // fourth button that ends at 0.75.
                    state.bufferCanvas!!.drawBitmap(state.currentBitmap!!, (game.boardWidth * 0.555).toFloat(), (game.boardHeight2 * 0.21).toFloat(), paint)

                    // loader de confirmar
                    state.currentBitmap = game.duelFragment6.loadBitmap(R.drawable.confirmar, (game.boardWidth * 0.1).toInt(), (game.boardHeight2 * 0.1).toInt(), 0, "confirmar")
                   // The confirm and cancel images are 0.1 high at y 0.3, so they end at 0.4 of
                   // boardHeight2, inside the layer's 0.45; at height 2000 that is 800 of 900.
                   state.bufferCanvas!!.drawBitmap(state.currentBitmap!!, (game.boardWidth * 0.2).toFloat(), (game.boardHeight2 * 0.3).toFloat(), paint)

                    // loader de cancelar
                    state.currentBitmap =  game.duelFragment6.loadBitmap(R.drawable.cancelar, (game.boardWidth * 0.1).toInt(), (game.boardHeight2 * 0.1).toInt(), 0, "cancelar")
                    // Cancel sits at 0.5, leaving a gap of 0.2 after confirm, which ends at 0.3;
                    // this is the last piece, so currentBitmap holds it when build() returns.
                    state.bufferCanvas!!.drawBitmap(state.currentBitmap!!, (game.boardWidth * 0.5).toFloat(), (game.boardHeight2 * 0.3).toFloat(), paint)


                }

            }

        }
    }
}
