// Stand-in (stubs/): the ads SDK's mediation listener adapter under its minified name; b is its binder.
package com.google.android.gms.internal.ads;

public final class co0 {
    public Object b;
}
