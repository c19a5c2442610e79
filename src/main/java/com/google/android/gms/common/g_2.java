package com.google.android.gms.common;

import android.content.Context;
import android.widget.Toast;

/**
 * The app's minified helper class: built as g_2(kind) it is the consent request parameters and the
 * activity's message helper; i(context, text) makes a short Toast for the caller to show.
 */
public class g_2 {
    public final int kind;

    /** The consent SDK's request parameters, built as g_2(kind) (ConsentManager2). */
    public g_2(int kind) {
        this.kind = kind;
    }

    public g_2() {
        this(0);
    }

    public static Toast i(Context context, CharSequence text) {
        return Toast.makeText(context, text, Toast.LENGTH_SHORT);
    }
}
