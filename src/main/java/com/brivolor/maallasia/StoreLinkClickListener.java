/*
 * Click listener that opens an external web page chosen by mode and then dismisses its dialog.
 * Modes 0 to 3 each send a plain VIEW intent for a fixed address. Mode 4 and any other value send
 * the same address as mode 0 but pin the intent to the com.android.vending package. An
 * ActivityNotFoundException is swallowed when nothing can handle the intent, so the dialog is
 * dismissed either way.
 */
package com.brivolor.maallasia;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class StoreLinkClickListener implements View.OnClickListener {
    /**
     * Values 0 to 4 pick distinct targets; values outside that range behave like 4.
     */
    public final int mode;
    public final Activity activity;
    public final AlertDialog dialog;

    /**
     * This constructor always selects mode 0, and its BrivoLor argument is not stored.
     */
    public StoreLinkClickListener(BrivoLor brivoLor, Activity activity, AlertDialog dialog) {
        this.mode = 0;
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * Takes the mode explicitly, which is the only way to reach modes 1 and above.
     */
    public StoreLinkClickListener(Activity activity, AlertDialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        AlertDialog alertDialog = this.dialog;
        Activity activity = this.activity;
        switch (mode) {
            // Mode 0 leaves the choice of handler to the system, unlike mode 4, which targets the
            // same address at a single package.
            case 0:
                Uri storeUri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.cardgame");
                try {
                    activity.startActivity(new Intent("android.intent.action.VIEW", storeUri));
                } catch (ActivityNotFoundException ignored) {
                }
                alertDialog.dismiss();
                return;
            case 1:
                Uri tiktokUri = Uri.parse("https://www.tiktok.com/@example_account");
                try {
                    activity.startActivity(new Intent("android.intent.action.VIEW", tiktokUri));
                } catch (ActivityNotFoundException ignored) {
                }
                alertDialog.dismiss();
                return;
            case 2:
                Uri instagramUri = Uri.parse("https://www.instagram.com/example_account");
                try {
                    activity.startActivity(new Intent("android.intent.action.VIEW", instagramUri));
                } catch (ActivityNotFoundException ignored) {
                }
                alertDialog.dismiss();
                return;
            case 3:
                Uri siteUri = Uri.parse("https://www.studio.example/apps.html#three");
                try {
                    activity.startActivity(new Intent("android.intent.action.VIEW", siteUri));
                } catch (ActivityNotFoundException ignored) {
                }
                alertDialog.dismiss();
                return;
            case 4:
                // If com.android.vending is not installed, the pinned intent has no target,
                // startActivity throws ActivityNotFoundException and nothing opens; there is no
                // retry without the package.
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.cardgame"));
                    intent.setPackage("com.android.vending");
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException ignored) {
                }
                alertDialog.dismiss();
                return;
            // Identical to mode 4.
            default:
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.cardgame"));
                    intent.setPackage("com.android.vending");
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException ignored) {
                }
                alertDialog.dismiss();
                return;
        }
    }
}
