package com.brivolor.maallasia;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

/**
 * Argument order picks kind: (dialog, brivoLor) gives 0 and (brivoLor, dialog) gives 1. Swapping the
 * arguments silently changes what a click does.
 */
public final class DialogButtonListener implements View.OnClickListener{
    public final int kind;
    public final AlertDialog dialog;
    public final BrivoLor brivoLor;

    public DialogButtonListener(AlertDialog dialog, BrivoLor brivoLor) {
        this.kind = 0;
        this.dialog = dialog;
        this.brivoLor = brivoLor;
    }

    public DialogButtonListener(BrivoLor brivoLor,AlertDialog dialog) {
        this.kind = 1;
        this.dialog = dialog;
        this.brivoLor = brivoLor;
    }

    @Override
    public final void onClick(View view) {

        switch(this.kind){
            case 0:{
                // Posted to the main thread (as a launch on Dispatchers.Main): the dialog is gone
                // when the location question opens.
                final BrivoLor game = this.brivoLor;
                new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> new BrivoLorCoroutine(11, game).run());
                this.dialog.dismiss();
            }break;

            default:{
                BrivoLorCompanion companion = BrivoLor.Companion;
                // The dialog closes only after resetState() (the sign-out) returns. If it throws, it stays open.
                this.brivoLor.getDuelFragment6().resetState();
                this.dialog.dismiss();
            }break;
        }
    }
}
