// Stand-in (stubs/): a flag of the ads SDK's flag registry under its minified name, with its value.
package com.google.android.gms.internal.ads;

public final class gk {
    public final Object value;

    public gk(Object value) {
        this.value = value;
    }
}
