/*
 * Exception carrying an integer code with its message and an optional IOException cause. a()
 * converts it into a serverSelector a_2 value.
 */
package com.google.android.gms.internal.consent_sdk;

import java.io.IOException;

public final class l1 extends Exception {
    public final int a;

    public l1(int code, String message, IOException cause) {
        super(message, cause);
        this.a = code;
    }

    public final com.gartaren.speedtest.core.serverSelector.a_2 a() {
        if (getCause() == null) {
            super.getMessage();
        } else {
            super.getMessage();
            getCause();
        }
        // Only the code and the message reach the result; the cause is dropped.
        return new com.gartaren.speedtest.core.serverSelector.a_2(this.a, getMessage());
    }

    public l1(int code, String message) {
        super(message);
        this.a = code;
    }
}
