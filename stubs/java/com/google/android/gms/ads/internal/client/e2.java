// Stand-in (stubs/): the ads SDK's start-up listener binder under its minified name: tells f2 it is done.
package com.google.android.gms.ads.internal.client;

public final class e2 {
    public final f2 sdk;

    public e2(int kind, f2 sdk) {
        this.sdk = sdk;
    }

    public void a() {
        sdk.c();
    }
}
