// Stand-in (stubs/): the ads SDK's ad load callback under its minified name:
// z(ad) when an ad was loaded, y(error) when the load failed.
package com.google.android.gms.ads.appopen;

public abstract class a_2 {
    public void z(Object ad) {
    }

    public void y(com.google.android.gms.ads.l_2 error) {
    }
}
