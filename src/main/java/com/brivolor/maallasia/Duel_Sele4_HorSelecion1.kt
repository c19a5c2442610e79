/*
 * Draws "Your " followed by the duel phase with paint p1, at 18.75% of the canvas width and 20% of
 * its height, each cut to whole pixels.
 */
package com.brivolor.maallasia

import android.graphics.Canvas
import kotlin.jvm.functions.Function0

class Duel_Sele4_HorSelecion1(
    private val canvas: Canvas,
    private val hor: Duel_Sele4_Hor
) : Function0<Unit> {

    override fun invoke() {
        canvas.drawText("Your "+hor.duel.phase, (canvas.width *0.1875).toInt().toFloat(), (canvas.height *0.2).toInt().toFloat(),hor. p1)
    }
}
