/*
 * Connection states, each carrying a fixed integer code.
 */
package com.pelmelix.m2sdk.utils;

public enum ConnectionState {
    ON_CONNECTED(1),
    ON_DISCONNECTED(0),
    UNKNOWN(3);

    /**
     * The codes are not the ordinals: ON_CONNECTED is 1, ON_DISCONNECTED is 0 and UNKNOWN is 3.
     */
    public final int code;

    ConnectionState(int code) {
        this.code = code;
    }

    public final int getCode() {
        return code;
    }
}
