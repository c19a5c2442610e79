/*
 * Gathers the dialog's name field, four radio buttons, port field and a mode number, and on click
 * hands them all to a SaveUserLambda that does the saving. The save is launched as a coroutine on
 * the main dispatcher, and the dialog is dismissed in the same click, so the widgets are read
 * after the dialog has closed.
 */
package com.brivolor.maallasia;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

public final class DialogSubmitListener implements View.OnClickListener{
    public final AlertDialog dialog;
    public final BrivoLor brivoLor;
    public final EditText nameInput;
    public final RadioButton radioFirst;
    public final RadioButton radioSecond;
    public final RadioButton radioThird;
    public final RadioButton radioFourth;

    public final EditText portInput;
    /**
     * Passed through untouched to SaveUserLambda; this class never branches on it.
     */
    public final int mode;

    public DialogSubmitListener(
            AlertDialog dialog,
            BrivoLor brivoLor,
            EditText nameInput,
            RadioButton radioFirst,
            RadioButton radioSecond,
            RadioButton radioThird,
            RadioButton radioFourth,
            EditText portInput,
            int mode
    ) {
        this.dialog = dialog;
        this.brivoLor = brivoLor;
        this.nameInput = nameInput;
        this.radioFirst = radioFirst;
        this.radioSecond = radioSecond;
        this.radioThird = radioThird;
        this.radioFourth = radioFourth;
        this.portInput = portInput;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        BrivoLorCompanion companion = BrivoLor.Companion;
        SaveUserLambda save = new SaveUserLambda(this.brivoLor, this.nameInput, this.radioFirst, this.radioSecond, this.radioThird, this.radioFourth, this.portInput, this.mode);
        // Each click builds a new scope on Dispatchers.Main, and that dispatcher posts instead of
        // running inline, so save.run() executes in a later main-thread turn, after dismiss()
        // below.
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()),
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> {
                    save.run();
                    return kotlin.Unit.INSTANCE;
                });
        this.dialog.dismiss();
    }
}
