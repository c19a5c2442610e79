// Stand-in (stubs/): the ads SDK's switches under their minified name; v() gives the value. All are
// off here, so the SDK works on the calling thread.
package com.google.android.gms.internal.ads;

public final class il {
    public static final il a = new il(), b = new il(), i = new il(), k = new il();

    public Object v() {
        return Boolean.FALSE;
    }
}
