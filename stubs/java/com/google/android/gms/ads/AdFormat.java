// Stand-in (stubs/): the ads SDK's AdFormat, with the formats the game asks for.
package com.google.android.gms.ads;

public enum AdFormat {
    INTERSTITIAL, REWARDED, APP_OPEN_AD
}
