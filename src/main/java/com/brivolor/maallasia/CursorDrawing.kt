package com.brivolor.maallasia

import android.graphics.Canvas

// dibuja el cursor mientras se elige el ataque en la seleccion 4
fun drawCursor(sele: Duel_Sele4, canvas: Canvas) {
    // Only in selection 4 while no attack target is set, with both coordinates -1. The cursor is
    // 5% of the canvas per side.
    if (sele.duel.selecion == 4 && sele.duel.ataqueX == -1 && sele.duel.ataqueY == -1) {
        sele.bmp = sele.getbmp(R.drawable.cursordu, (canvas.width * 0.05).toInt(), (canvas.height * 0.05).toInt(), 0, "cursordu")
        canvas.drawBitmap(sele.bmp, sele.duel.corx, sele.duel.cory, sele.p1)
    }
}
