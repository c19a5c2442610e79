/*
 * Message class whose one default instance is created and registered with c0 when the class loads.
 * g answers the base class's numbered requests from that instance.
 */
package com.google.android.gms.internal.play_billing;

public final class l1 extends c0 {
    private static final l1 zzb;
    private int zzd;
    private int zze;
    private String zzf = "";

    static {
        l1 defaultInstance = new l1();
        zzb = defaultInstance;
        c0.c(l1.class, defaultInstance);
    }

    @Override
    public final Object g(int method) {
        // method is 1-based: 1 gives byte 1, 3 gives a t0 schema over the default instance, 4 a
        // new instance, 5 a j1 builder and 6 the shared default. Any other number throws a
        // NullPointerException through throw null.
        int index = method - 1;
        if (index == 0) {
            return (byte) 1;
        }
        if (index == 2) {
            Object[] objects = {"", "", a0.g, ""};
            l1 defaultInstance = zzb;
            return new t0(defaultInstance, "", objects);
        }
        switch (index) {
            case 3:
                return new l1();
            case 4:
                return new j1(zzb);
            case 5:
                return zzb;
            default:
                throw null;
        }
    }
}
