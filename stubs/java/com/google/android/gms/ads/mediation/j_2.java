// Stand-in (stubs/): the ads SDK's mediation interstitial listener under its minified name.
package com.google.android.gms.ads.mediation;

public interface j_2 {
}
