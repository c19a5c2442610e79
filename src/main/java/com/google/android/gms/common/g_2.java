package com.google.android.gms.common;

import android.content.Context;
import android.widget.Toast;

/**
 * The app's short-message helper: i(context, text) makes a short Toast for the caller to show.
 */
public class g_2 {

    public static Toast i(Context context, CharSequence text) {
        return Toast.makeText(context, text, Toast.LENGTH_SHORT);
    }
}
