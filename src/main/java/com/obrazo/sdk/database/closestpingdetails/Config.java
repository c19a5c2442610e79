/*
 * Room entity for network context: ISP id, VPN flag and external IP, with fluent chained accessors
 * generated by Lombok and a hand-written toString.
 */
package com.obrazo.sdk.database.closestpingdetails;

import androidx.room.Entity;

import com.google.gson.annotations.Expose;

import lombok.Data;
import lombok.experimental.Accessors;

@Entity
@Data
@Accessors(
        fluent = true,
        chain = true,
        makeFinal = false
)
public class Config {
    @Expose
    public Integer ispId;
    /**
     * Primitive, so it defaults to false, while the boxed ispId defaults to null.
     */
    @Expose
    public boolean isVpn;
    @Expose
    public String externalIp;

    @Override
    public String toString() {
        return "Config{ispId=" + ispId + ", isVpn=" + isVpn + ", externalIp='" + externalIp + "'}";
    }
}
