// Stand-in (stubs/): the ads SDK's LoadAdError under its minified name.
package com.google.android.gms.ads;

public class l_2 extends a_2 {
    public l_2(int code, String message) {
        super(code, message);
    }
}
