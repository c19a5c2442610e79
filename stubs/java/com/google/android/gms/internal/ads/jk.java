// Stand-in (stubs/): the ads SDK's flag registry under its minified name: the flags the game reads
// (background init and background load: off) and a(context), which readies the flags.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class jk {
    public static final gk oc = new gk(Boolean.FALSE);
    public static final gk pc = new gk(Boolean.FALSE);

    private jk() {
    }

    public static void a(Context context) {
    }
}
