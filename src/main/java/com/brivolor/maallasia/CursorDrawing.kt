package com.brivolor.maallasia

import android.graphics.Canvas

// dibuja el cursor mientras se elige el ataque en la seleccion 4
fun drawCursor(sele: Duel_Sele4, canvas: Canvas) {
    // Only in selection 4 while no attack target is set, with both coordinates -1. The cursor is
    // 5% of the canvas per side.
    if (sele.duel.selecion == 4 && sele.duel.ataqueX == -1 && sele.duel.ataqueY == -1) {
        sele.bmp = sele.getbmp(R.drawable.cursordu, (canvas.width * 0.05).toInt(), (canvas.height * 0.05).toInt(), 0, "cursordu")
        canvas.drawBitmap(sele.bmp, sele.duel.corx.toFloat(), sele.duel.cory.toFloat(), sele.p1)
    }
}

// the turn line drawn over the board while selecion runs its body (the portrait twin of
// Duel_Sele4_HorSelecion1)
fun selecionBody(sele: Duel_Sele4, canvas: Canvas) {
    canvas.drawText("Your " + sele.duel.phase, (canvas.width * 0.1875).toInt().toFloat(), (canvas.height * 0.2).toInt().toFloat(), sele.p1)
}
