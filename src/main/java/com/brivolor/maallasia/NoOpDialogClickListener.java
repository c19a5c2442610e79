/*
 * Dialog click listener whose onClick only reads BrivoLor.Companion into a local and does nothing
 * else.
 */
package com.brivolor.maallasia;

import android.content.DialogInterface;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        BrivoLorCompanion brivolorCompanion = BrivoLor.Companion;
    }
}
