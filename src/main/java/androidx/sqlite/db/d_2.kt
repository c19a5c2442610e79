package androidx.sqlite.db

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.brivolor.maallasia.BrivoLor

/**
 * The game's small helpers that the minifier gathered under this name (not the androidx.sqlite
 * library). Each member is written from its callers; members called by other files are added
 * beside these.
 */
object d_2 {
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
}
