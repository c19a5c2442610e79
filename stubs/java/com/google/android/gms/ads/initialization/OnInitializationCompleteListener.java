// Stand-in (stubs/): the ads SDK's listener told when its start-up has finished.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete();
}
