/*
 * Builds the views for the BrivoLor screen in two passes, chosen by stage. Stage 0 sets difficulty
 * and card scale from the screen orientation, saves, stores the screen size, and creates the info,
 * detail and title text views and the scroll view. Any other stage creates three linear layouts
 * and six buttons, gives each button an IndexedClickListener with its own index, and pads the info
 * label and scroll view using the stored screen size. Both passes keep their views in activity
 * fields and end by setting flag.element to 1. The non-zero stage dereferences infoLabel and
 * scrollView with !!, so stage 0 must run first on the same activity.
 */
package com.brivolor.maallasia

import android.graphics.Color
import android.graphics.Paint
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.jvm.internal.Ref

// Stage 0 builds the text views and the scroll view, any other stage the layouts and buttons.
class ViewSetupLambda(
    val stage: Int,
    val activity: BrivoLor,
    val flag: Ref.IntRef
) {

    fun run() {
        if (stage == 0){
            // When the orientation string is neither "vertical" nor "horizontal", difficulty and
            // cardScale keep their old values and saveGame is not called.
            if (BrivoLor.getScreenOrientation(activity.applicationContext) == "vertical") {
                activity.difficulty = 0
                activity.cardScale = 0
                activity.saveGame(0)
            } else if (BrivoLor.getScreenOrientation(activity.applicationContext) == "horizontal") {
                activity.difficulty = 1
                activity.cardScale = 1
                activity.saveGame(0)
            }
            // The other stage reads boardWidth and boardHeight2 to compute padding, so they must
            // be set here first.
            activity.boardWidth = activity.getScreenWidth(activity)
            activity.boardHeight2 = activity.getScreenHeight(activity)

            val textPaint = Paint()
            val cardPaint = Paint()

            activity.infoLabel = null
            val tv = TextView(activity)
            tv.id = View.generateViewId()
            tv.layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
            activity.infoLabel = tv
            tv.text = ""
            println("size texto tv:" + tv.textSize.toInt())
            tv.textSize = 15f
            tv.setTextColor(Color.RED)
            tv.isSingleLine = false
            tv.textAlignment = View.TEXT_ALIGNMENT_CENTER

            activity.detailLabel = null
            var titleButton = TextView(activity)
            activity.detailLabel = titleButton
            // Picks the label from what translate returns for "Español": "Español" gives
            // "Detalle", "Portugues" gives "Detalhes", and any other result gives "Detail".
            if (activity.translate("Español") == "Español") {
                titleButton.text = "Detalle"
            } else if (activity.translate("Español") == "Portugues") {
                titleButton.text = "Detalhes"
            } else {
                titleButton.text = "Detail"
            }
            println("size texto tv:" + titleButton.textSize.toInt())
            titleButton.textSize = 17f
            titleButton.setBackgroundResource(R.drawable.textvtitulo_style)
            // An 0xFF… literal is beyond Int range, so Kotlin types it as Long, and toInt() is
            // needed to pass it as an ARGB colour.
            titleButton.setTextColor(0xFF444488.toInt())
            titleButton.gravity = Gravity.TOP or Gravity.LEFT
            titleButton.textAlignment = View.TEXT_ALIGNMENT_CENTER
            activity.scrollView = ScrollView(activity)
            activity.scrollView!!.id = View.generateViewId()
            activity.scrollView!!.layoutParams =
                ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT)
            activity.scrollView!!.setBackgroundResource(R.drawable.textview2_style)
            activity.titleView = null
            val tv2 = TextView(activity)
            activity.titleView = tv2
            tv2.text = ""
            println("size texto tv:" + tv2.textSize.toInt())
            tv2.textSize = 15f
            tv2.setTextColor(Color.RED)
            tv2.isSingleLine = false
            tv2.textAlignment = View.TEXT_ALIGNMENT_CENTER


            // Writes 1 into the shared IntRef so whoever built this object can see that the stage
            // finished.
            flag.element = 1
        }else{
            activity.leftLayout = LinearLayout(activity)
            activity.leftLayout!!.orientation = LinearLayout.VERTICAL
            activity.leftLayout!!.gravity = Gravity.CENTER
            activity.boardLayout = LinearLayout(activity)
            activity.boardLayout!!.id = View.generateViewId()
            activity.boardLayout!!.orientation = LinearLayout.VERTICAL
            activity.boardLayout!!.gravity = Gravity.TOP or Gravity.LEFT
            activity.rightLayout = LinearLayout(activity)
            // lay3 and rightLayout refer to the same LinearLayout object, so a change made through
            // either name affects the same view.
            activity.lay3 = activity.rightLayout
            activity.rightLayout!!.id = View.generateViewId()
            activity.rightLayout!!.orientation = LinearLayout.HORIZONTAL
            activity.rightLayout!!.gravity = Gravity.TOP or Gravity.LEFT
            activity.actionButton3 = Button(activity)
            var titleButton = activity.actionButton3
            println("size texto btn:" + titleButton!!.textSize.toInt())
            titleButton!!.textSize = 14f
            titleButton!!.text = "¯"
            titleButton!!.setBackgroundResource(R.drawable.textvtitulo_style)
            titleButton!!.setTextColor(0xFF444488.toInt())
            titleButton!!.gravity = Gravity.CENTER
            // Listener indexes by button: actionButton3 gets 1, actionButton 2, actionButton2 3,
            // cancelButton 4, confirmButton 5 and resetButton 6.
            titleButton!!.setOnClickListener(IndexedClickListener(1, activity))
            activity.actionButton = Button(activity)
            var button = activity.actionButton
            button!!.setBackgroundResource(R.drawable.fondo_boton)
            println("size texto btn:" + button!!.textSize.toInt())
            // The five fondo_boton buttons share 9f size, empty text and yellow text, while
            // actionButton3 uses 14f.
            button!!.textSize = 9f
            button!!.text = ""
            button!!.setTextColor(Color.YELLOW)
            button!!.setOnClickListener(IndexedClickListener(2, activity))
            activity.actionButton2 = Button(activity)
            var button2 = activity.actionButton2
            button2!!.setBackgroundResource(R.drawable.fondo_boton)
            button2!!.textSize = 9f
            button2!!.text = ""
            button2!!.setTextColor(Color.YELLOW)
            button2!!.setOnClickListener(IndexedClickListener(3, activity))
            activity.cancelButton = Button(activity)
            var button3 = activity.cancelButton
            button3!!.setBackgroundResource(R.drawable.fondo_boton)
            button3!!.textSize = 9f
            button3!!.text = ""
            button3!!.setTextColor(Color.YELLOW)
            button3!!.setOnClickListener(IndexedClickListener(4, activity))
            activity.confirmButton = Button(activity)
            var button4 = activity.confirmButton
            button4!!.setBackgroundResource(R.drawable.fondo_boton)
            button4!!.textSize = 9f
            button4!!.text = ""
            button4!!.setTextColor(Color.YELLOW)
            button4!!.setOnClickListener(IndexedClickListener(5, activity))
            activity.resetButton = Button(activity)
            var button5 = activity.resetButton
            button5!!.setBackgroundResource(R.drawable.fondo_boton)
            button5!!.textSize = 9f
            button5!!.text = ""
            button5!!.setTextColor(Color.YELLOW)
            button5!!.setOnClickListener(IndexedClickListener(6, activity))

            // setPadding takes pixels, so this fixed 5-pixel inset does not scale with screen
            // density.
            button!!.setPadding(5, 5, 5, 5)
            button2!!.setPadding(5, 5, 5, 5)
            button3!!.setPadding(5, 5, 5, 5)
            button4!!.setPadding(5, 5, 5, 5)
            button5!!.setPadding(5, 5, 5, 5)
            // Padding scales with the screen size stored in stage 0: for a 1080 × 1920 screen, the
            // info label gets 1080/25 = 43 pixels left and right and 1920/30 = 64 pixels top and
            // bottom, with the fraction truncated.
            var btnwidth = (activity.boardWidth/25).toInt()
            var btnheight = (activity.boardHeight2/30).toInt()
            // Throws NullPointerException if stage 0 has not yet set infoLabel on this activity.
            activity.infoLabel!!.setPadding(btnwidth, btnheight, btnwidth, btnheight)
            // The same variables are reused with smaller divisors for the scroll view: 1080/50 =
            // 21 and 1920/70 = 27 pixels on a 1080 × 1920 screen.
            btnwidth = (activity.boardWidth/50).toInt()
            btnheight = (activity.boardHeight2/70).toInt()
            activity.scrollView!!.setPadding(btnwidth, btnheight, btnwidth, btnheight)
            // This is the same completion write as in stage 0, made after all layouts and buttons
            // are assigned.
            flag.element = 1
        }
    }
}
