// Stand-in (stubs/): a class of merged library code under its minified name. Here: the consent
// SDK's (UMP) request parameters, built as g_2(kind), and i(context, text), a short Toast.
package com.google.android.gms.common;

import android.content.Context;
import android.widget.Toast;

public final class g_2 {
    public final int kind;

    public g_2(int kind) {
        this.kind = kind;
    }

    public static Toast i(Context context, CharSequence text) {
        return Toast.makeText(context, text, Toast.LENGTH_SHORT);
    }
}
