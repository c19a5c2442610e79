/*
 * Reads a number from the port field into brivoLor.counterE1, sets factor to 2, saves with
 * saveGame(0) and closes the dialog.
 */
package com.brivolor.maallasia;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

public final class PortDialogListener implements View.OnClickListener{
    public final EditText portInput;
    public final AlertDialog dialog;
    public final BrivoLor brivoLor;

    public PortDialogListener(BrivoLor brivoLor, EditText portInput, AlertDialog dialog) {

        this.brivoLor = brivoLor;
        this.portInput = portInput;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {

        BrivoLorCompanion companion = BrivoLor.Companion;

        // Any parse failure, such as empty text, "abc" or a value beyond int range, leaves 16;
        // "8080" stores 8080.
        int port = 16;
        try {
            port = Integer.parseInt(portInput.getText().toString());
        } catch (Exception e) {
            // keeps the default of 16
        }
        brivoLor.counterE1 = port;
        brivoLor.factor =2;
        brivoLor.saveGame(0);

        dialog.dismiss();
    }
}
