/*
 * Handles a click on one button of a dialog shown over the BrivoLor activity; the action number
 * given at construction fixes what the button does. Actions 0 to 2 store that number in
 * brivoLor.ataco, and every other action asks for fine location permission. Every path dismisses
 * the dialog after acting.
 */
package com.brivolor.maallasia;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import androidx.core.app.ActivityCompat;

public final class DuelDialogClickListener implements View.OnClickListener {
    public final int action;
    public final BrivoLor brivoLor;
    public final AlertDialog dialog;

    public DuelDialogClickListener(BrivoLor brivoLor, AlertDialog alertDialog, int i) {
        this.action = i;
        this.brivoLor = brivoLor;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        Dialog dialog = this.dialog;
        BrivoLor brivoLor = this.brivoLor;
        switch (i) {
            // Actions 0–2 set the attack counter (ataco, the save's key of attackCounter) to the action's own value.
            case 0:
                brivoLor.ataco = 0;
                // The dialog is dismissed after the assignment, so the chosen value is already
                // stored when it closes.
                dialog.dismiss();
                return;
            case 1:
                brivoLor.ataco = 1;
                dialog.dismiss();
                return;
            case 2:
                brivoLor.ataco = 2;
                dialog.dismiss();
                return;
            // Action 3 and any other value request fine location, with the game's request code.
            case 3:
                // The permission request is asynchronous; the dialog is dismissed at once, and the
                // answer arrives later on the activity under REQUEST_CODE.
                ActivityCompat.requestPermissions(brivoLor, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, BrivoLor.REQUEST_CODE);
                dialog.dismiss();
                return;
            default:
                // Identical to case 3, so an out-of-range action, negative or above 3, still asks
                // for location instead of doing nothing.
                ActivityCompat.requestPermissions(brivoLor, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, BrivoLor.REQUEST_CODE);
                dialog.dismiss();
                return;
        }
    }
}
