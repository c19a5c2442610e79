// Stand-in (stubs/): the ads SDK's client holder under its minified name; e.c.a(flag) reads a flag's value.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.internal.ads.gk;

public final class r_2 {
    public static final r_2 e = new r_2();
    public final Flags c = new Flags();

    public static final class Flags {
        public Object a(gk flag) {
            return flag.value;
        }
    }
}
