// Stand-in (stubs/): the slot of an ads-SDK full-screen ad that holds its content callback
// (the game writes it as ad.c.a / ad.b_3.a, or hands it over through V2(wrapper)).
package com.google.android.gms.internal.ads;

public final class FullScreenContentSlot {
    public _COROUTINE.a_2 a;

    public void V2(com.google.android.gms.ads.internal.client.s_2 wrapper) {
        a = wrapper == null ? null : wrapper.a;
    }
}
