/*
 * Custom view that paints a card image, stretched to the view's size, over a light gray
 * background. The game field is lateinit and must be assigned before the first draw. The carta
 * text picks the image: blank-like or null text shows the card back, and otherwise cardLimit
 * chooses between the card table and the token table. Each onDraw decodes and scales its bitmap
 * again.
 */
package com.brivolor.maallasia

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.view.View
import com.brivolor.maallasia.R

class CardImageView(context: Context) : View(context) {

    var p1             : Paint?   = null
    var carta          : String?  = null
    lateinit var game  : BrivoLor
    var bmp            : Bitmap?  = null
    var bmpRotate      : Bitmap?  = null

    companion object {
        @JvmStatic
        fun scaleBitmap(bitmap: Bitmap, newWidth: Float, newHeight: Float): Bitmap {
            val scaledBitmap: Bitmap
            val width = bitmap.width
            val height = bitmap.height
            val scaleWidth = newWidth / width
            val scaleHeight = newHeight / height
            val matrix = Matrix()
            matrix.reset()
            matrix.postScale(scaleWidth, scaleHeight)

            scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false)
            return scaledBitmap
        }
    }

    override fun onDraw(canvas: Canvas) {
        p1 = Paint()
        p1!!.reset()

        p1!!.color = Color.LTGRAY
        canvas.drawRect(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat(), p1!!)

        // This writes game state during drawing: attackLabels 2 forces the card table below.
        if (game.attackLabels == 2)
            game.cardLimit = 0


        // Empty, single space, "???" and null all draw the card back; the null check comes last,
        // but Kotlin's == and != before it are null-safe.
        if (carta != "" && carta != " " && carta != "???" && carta != null) {
            // cardLimit 0 maps carta through cardIndex into recursos_cartas, 1 through tokenIndex
            // into resourceTokens.
            if (game.cardLimit == 0) {

                bmp = BitmapFactory
                    .decodeResource(this.resources, game.recursos_cartas[game.getDuelFragment6().cardIndex(carta!!)])
                bmpRotate = scaleBitmap(
                    bmp!!,
                    canvas.width.toFloat(),
                    canvas.height.toFloat()
                )


            } else if (game.cardLimit == 1) {
                bmp = BitmapFactory
                    .decodeResource(this.resources, game.resourceTokens[game.getDuelFragment6().tokenIndex(carta!!)])
                bmpRotate = scaleBitmap(
                    bmp!!,
                    canvas.width.toFloat(),
                    canvas.height.toFloat()
                )

            }
            canvas.drawBitmap(bmpRotate!!, 0.0f, 0.0f, p1)
        } else {
            bmp = BitmapFactory
                .decodeResource(this.resources, R.drawable.atras)
            bmpRotate = scaleBitmap(
                bmp!!,
                canvas.width.toFloat(),
                canvas.height.toFloat()
            )
            canvas.drawBitmap(bmpRotate!!, 0.0f, 0.0f, p1)
        }
    }
}
