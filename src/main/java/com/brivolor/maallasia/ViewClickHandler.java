/*
 * Click listener whose mode decides how target is cast and used. Mode 0 dismisses target as an
 * AlertDialog, and mode 1 clears the EditText in target's i field and then calls p(). Mode 2 calls
 * t() on target, and any other mode toggles password masking on the TextView in target's f field.
 * target must have the class its mode expects, or the cast throws ClassCastException.
 */
package com.brivolor.maallasia;

import android.app.AlertDialog;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public final class ViewClickHandler implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public ViewClickHandler(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                BrivoLorCompanion brivolorCompanion = BrivoLor.Companion;
                ((AlertDialog) target).dismiss();
                return;
            case 1:
                com.google.android.material.textfield.c_2 clearEditText = (com.google.android.material.textfield.c_2) target;
                EditText editText = clearEditText.i;
                // When i is null, p() is not called either.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearEditText.p();
                    return;
                }
                return;
            case 2:
                ((com.google.android.material.textfield.j_2) target).t();
                return;
            default:
                com.google.android.material.textfield.t_2 strokeEyeClickListener = (com.google.android.material.textfield.t_2) target;
                TextView textView = strokeEyeClickListener.f;
                if (textView == null) {
                    return;
                }
                // The cursor position is saved before the transformation is swapped and put back
                // afterwards only when non-negative; getSelectionEnd returns -1 when the view has
                // no selection.
                int selectionEnd = textView.getSelectionEnd();
                TextView currentView = strokeEyeClickListener.f;

                // The text counts as masked when the current method is a
                // PasswordTransformationMethod; masking is then removed, and otherwise it is
                // applied.
                boolean passwordHidden = currentView != null && currentView.getTransformationMethod() instanceof PasswordTransformationMethod;
                TextView toggledView = strokeEyeClickListener.f;

                if (passwordHidden) {
                    toggledView.setTransformationMethod(null);
                } else {
                    toggledView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                if (selectionEnd >= 0) {
                    strokeEyeClickListener.f.setSelection(selectionEnd);
                }
                strokeEyeClickListener.p();
        }
    }
}
