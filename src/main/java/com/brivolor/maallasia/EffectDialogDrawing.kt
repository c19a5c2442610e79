package com.brivolor.maallasia

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

// the effect dialog that CardStats answers while an effect's question (menun 8) is open for a card whose option
// buttons styleLabels hides: one box per area CardStats takes for the card (first option: in ATK, second: in DEF,
// cancel), at CardStats' fractions (portrait with difficulty 0, landscape with 1). The board's touch sets
// pendingChoice to 0 under menun 8 before CardStats reads the areas.
fun drawEffectDialog(duel: BrivoLor, canvas: Canvas) {
    val a = duel.activa
    if (duel.menun != 8 || !(a in intArrayOf(58, 384, 117, 450, 588, 589, 374, 375, 503, 527, 528, 491, 492, 493, 435, 437, 541, 543,
            545, 547, 549, 553, 555, 608, 640, 641, 650, 651, 652, 707, 708) || a == 506 && duel.opcion > -1)) return
    val w = canvas.width.toDouble()
    val h = canvas.height.toDouble()
    val hor = duel.difficulty == 1
    if (a != 589 && a != 707 && a != 708) {
        effectDialogBox(canvas, duel.translate("En") + " ATK", w * (if (hor) 0.205 else 0.2), h * 0.35, w * (if (hor) 0.275 else 0.36), h * (if (hor) 0.55 else 0.47))
    }
    if (a != 450 && a != 588) {
        val top = if (hor) h * 0.025 + h * 0.35 else h * 0.03 + h * 0.35
        effectDialogBox(canvas, duel.translate("En") + " DEF", if (hor) w * 0.4 - h * 0.2 else w * 0.7 - h * 0.12, top, w * (if (hor) 0.4 else 0.7), w * (if (hor) 0.07 else 0.16) + top)
    }
    if (a == 58 || a == 384 || a == 117 || a == 450 || a == 588 || a == 589) {
        effectDialogBox(canvas, duel.translate("Cancelar"), w * (if (hor) 0.25 else 0.35), h * (if (hor) 0.575 else 0.55), w * (if (hor) 0.45 else 0.65), h * (if (hor) 0.65 else 0.625))
    }
}

// a blue box over the touch area (its bounds cut to whole pixels as CardStats cuts them), its word in white
private fun effectDialogBox(canvas: Canvas, word: String, left: Double, top: Double, right: Double, bottom: Double) {
    val p = Paint()
    p.color = Color.BLUE
    canvas.drawRect(left.toInt().toFloat(), top.toInt().toFloat(), right.toInt().toFloat(), bottom.toInt().toFloat(), p)
    p.color = Color.WHITE
    p.isAntiAlias = true
    p.textAlign = Paint.Align.CENTER
    p.textSize = ((bottom - top) * 0.4).toFloat()
    p.textSize = minOf(p.textSize, p.textSize * ((right - left) * 0.9).toFloat() / p.measureText(word))
    canvas.drawText(word, ((left + right) / 2).toFloat(), ((top + bottom) / 2).toFloat() + p.textSize / 3, p)
}
