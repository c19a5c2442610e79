package com.brivolor.maallasia

import android.app.AlertDialog
import android.view.View

/** A deck button of the save picker (ActionClickListener 27): the deck being edited is saved in that slot. */
class DialogClickListener2(val game: BrivoLor, val dialog: AlertDialog, val slot: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        game.guardardeck(slot)
        dialog.dismiss()
    }
}
