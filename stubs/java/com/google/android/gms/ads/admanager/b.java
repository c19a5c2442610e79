// Stand-in (stubs/): the ads SDK's AdRequest under its minified name; a holds the built request.
package com.google.android.gms.ads.admanager;

public class b {
    public final a_2 a;

    public b(a_2 builder) {
        this.a = builder;
    }
}
