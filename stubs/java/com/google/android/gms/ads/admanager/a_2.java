// Stand-in (stubs/): the ads SDK's ad request builder under its minified name.
package com.google.android.gms.ads.admanager;

public class a_2 {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }
}
