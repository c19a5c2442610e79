// Stand-in (stubs/): the ads SDK's background start-up task under its minified name: runs f2.c().
package com.google.android.gms.ads.internal.client;

public final class d2 implements Runnable {
    private final f2 sdk;

    public d2(f2 sdk, int kind) {
        this.sdk = sdk;
    }

    @Override
    public void run() {
        sdk.c();
    }
}
