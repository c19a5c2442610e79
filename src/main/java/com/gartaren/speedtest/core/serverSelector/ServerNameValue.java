/*
 * Wraps one string value with a kind code that decides how toString renders it, and exposes the
 * value through the p0 getter a() and setter e(). Each constructor fixes the kind: 1 from a j1
 * source, 2 from a log entry's text, 3 from the (int, String) form, 5 with no value, or any kind
 * passed to (String, int).
 */
package com.gartaren.speedtest.core.serverSelector;

import android.os.RemoteException;

import com.gartaren.speedtest.core.log.LogEntry;
import com.google.android.gms.ads.internal.client.j1;
import com.google.android.gms.ads.internal.util.client.j_2;

import nl.adaptivity.xmlutil.serialization.p0;

public final class ServerNameValue implements p0 {
    public final int kind;
    public String value;

    /**
     * The int argument is not read; kind is always 3 here.
     */
    public ServerNameValue(int i, String value) {
        this.kind = 3;
        this.value = value;
    }

    public ServerNameValue(String value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    public ServerNameValue(LogEntry entry) {
        this.kind = 2;
        this.value = entry.text;
    }

    /**
     * Leaves value null until e() sets it.
     */
    public ServerNameValue() {
        this.kind = 5;
    }

    public ServerNameValue(j1 source) {
        this.kind = 1;
        String str;
        // If source.b() throws RemoteException, j_2.e() is called and value stays null instead of
        // the error propagating.
        try {
            str = source.b();
        } catch (RemoteException e) {
            j_2.e();
            str = null;
        }
        this.value = str;
    }

    @Override // nl.adaptivity.xmlutil.serialization.p0
    public final String a() {
        return this.value;
    }

    @Override // nl.adaptivity.xmlutil.serialization.p0
    public final void e(String str) {
        this.value = str;
    }

    public String toString() {
        // Only kinds 1 and 4 get custom text; kinds 2, 3, 5 and any other code fall through to
        // Object's default string.
        switch (this.kind) {
            case 1:
                return this.value;
            case 2:
            case 3:
            default:
                return super.toString();
            case 4:
                // Starts the builder with '<' and hands it, the value and '>' to a_2.m, which
                // produces the result.
                StringBuilder sb = new StringBuilder();
                sb.append('<');
                return androidx.privacysandbox.ads.adservices.java.internal.a_2.m(sb, this.value, '>');
        }
    }

}
