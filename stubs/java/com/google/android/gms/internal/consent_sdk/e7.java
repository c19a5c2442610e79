// Stand-in (stubs/): the consent SDK's (UMP) provider under its minified name; c() gives what it holds.
package com.google.android.gms.internal.consent_sdk;

public final class e7 {
    private final Object value;

    public e7(Object value) {
        this.value = value;
    }

    public Object c() {
        return value;
    }
}
