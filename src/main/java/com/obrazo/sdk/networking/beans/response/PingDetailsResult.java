/*
 * Holds a guid and status pair; toString prints both fields, showing null for unset ones.
 */
package com.obrazo.sdk.networking.beans.response;

public class PingDetailsResult {
    public String guid;
    public String status;

    @Override
    public String toString() {
        return "PingDetailsResult{" +
                "guid='" + guid + '\'' +
                ", status='" + status + '\'' +
                '}';
    }
}
