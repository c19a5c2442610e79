package com.google.android.gms.common;

import android.content.Context;
import android.widget.Toast;

/**
 * The app's short-message helper: i(context, text) makes a short Toast for the caller to show.
 */
public class g_2 {

    public g_2() {
    }

    /** The consent SDK's request parameters, built as g_2(kind) (ConsentManager2). */
    public g_2(int kind) {
    }

    public static Toast i(Context context, CharSequence text) {
        return Toast.makeText(context, text, Toast.LENGTH_SHORT);
    }
}
