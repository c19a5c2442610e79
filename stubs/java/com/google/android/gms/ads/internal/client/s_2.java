// Stand-in (stubs/): the ads SDK's wrapper of a full-screen content callback under its minified name.
package com.google.android.gms.ads.internal.client;

public final class s_2 {
    public final _COROUTINE.a_2 a;

    public s_2(_COROUTINE.a_2 callback) {
        this.a = callback;
    }
}
