/*
 * Draws the cursordu bitmap, sized to 3.75% by 7% of the canvas, at corx/cory, but only in
 * selecion 4 while ataqueX and ataqueY are both -1.
 */
package com.brivolor.maallasia

import android.graphics.Canvas

fun drawCursor(hor: Duel_Sele4_Hor, canvas: Canvas) {
    if (hor.duel.selecion == 4 && hor.duel.ataqueX == -1 && hor.duel.ataqueY == -1) {
        hor.bmp= hor.getBmp(R.drawable.cursordu, (canvas.width * 0.0375).toInt(), (canvas.height * 0.07).toInt(), 0, "cursordu")
        canvas.drawBitmap(hor.bmp, hor.duel.corx.toFloat(), hor.duel.cory.toFloat(), hor.p1)
    }
}
