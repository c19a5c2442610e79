package androidx.sqlite.db

import android.app.AlertDialog
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.brivolor.maallasia.BrivoLor
import com.brivolor.maallasia.DialogActionListener
import com.brivolor.maallasia.R
import com.google.android.gms.common.g_2

/**
 * The game's small helpers that the minifier gathered under this name (not the androidx.sqlite
 * library). Each member is written from its callers; members called by other files are added
 * beside these.
 */
object GameHelpers {
    /** The drawable decoded at its own size. */
    @JvmStatic
    fun e(resId: Int, game: BrivoLor): Bitmap = BitmapFactory.decodeResource(game.resources, resId)

    /** Whether the image is already in the game's bitmap cache. */
    @JvmStatic
    fun C(game: BrivoLor, name: String): Boolean = game.piut.comprobar(name)

    /** Stores the scaled image in the game's bitmap cache under the name. */
    @JvmStatic
    fun x(game: BrivoLor, source: Bitmap, name: String, scaled: Bitmap) {
        game.piut.saveToCacheFile(name, scaled)
    }

    /** A log line: the message followed by the error. */
    @JvmStatic
    fun n(message: String, error: Throwable): String = message + error

    /** The start of an image key: "<id><sep><width><x><height>", e.g. "2131165312_120x180". */
    @JvmStatic
    fun p(id: Int, width: Int, height: Int, sep: String, x: String): StringBuilder =
        StringBuilder().append(id).append(sep).append(width).append(x).append(height)

    /** A touch on cell offset of the list page: that entry's card is chosen and its details shown. */
    @JvmStatic
    fun t(offset: Int, game: BrivoLor) {
        game.phaseCode = game.getTurnIndex2() + offset
        game.showCardDetails()
    }

    /** A new dialog of the game (AlertDialog.Builder(game).create()). */
    @JvmStatic
    fun d(game: BrivoLor): AlertDialog = AlertDialog.Builder(game).create()

    /** The layout inflated with the game's inflater and set as the dialog's view; the view is returned. */
    @JvmStatic
    fun f(game: BrivoLor, layout: Int, root: ViewGroup?, dialog: AlertDialog): View {
        val view = game.layoutInflater.inflate(layout, root)
        dialog.setView(view)
        return view
    }

    /**
     * A message poster (layout cartelesvarios) with its OK button, DialogActionListener: back to the
     * duel's buttons, or to the profile form for the location and consent messages; shown on the UI thread.
     */
    @JvmStatic
    fun z(dialogs: g_2?, message: String, game: BrivoLor) {
        game.runOnUiThread {
            val dialog = d(game)
            dialog.setCancelable(false)
            val view = f(game, R.layout.cartelesvarios, null, dialog)
            view.findViewById<TextView>(R.id.textView)!!.text = message
            view.findViewById<Button>(R.id.button1)!!.setOnClickListener(DialogActionListener(message, game, dialog))
            dialog.show()
        }
    }
}
