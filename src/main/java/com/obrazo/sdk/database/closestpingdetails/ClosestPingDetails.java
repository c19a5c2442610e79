/*
 * Room entity for the result of a ping test against one server: latency, jitter, remote IP,
 * success flag, server version and the individual ping values. Lombok generates fluent setters
 * that return this, so calls can be chained.
 */
package com.obrazo.sdk.database.closestpingdetails;

import androidx.room.Entity;

import com.google.gson.annotations.Expose;

import java.util.List;

import lombok.Data;
import lombok.experimental.Accessors;

@Entity
@Data
@Accessors(
        fluent = true,
        chain = true,
        makeFinal = false
)
public class ClosestPingDetails {
    /**
     * Boxed Integer and Double fields can hold null, while success and forcePingSelect default to
     * false.
     */
    @Expose
    public Integer server;
    @Expose
    public Double latency;
    @Expose
    public Double jitter;
    @Expose
    public String remoteIp;
    @Expose
    public boolean success;
    @Expose
    public ServerVersion serverVersion;
    @Expose
    public List<Double> pings;
    @Expose
    public boolean forcePingSelect;

    @Override
    public String toString() {
        return "ClosestPingDetails{server=" + server + ", latency=" + latency + ", jitter=" + jitter + ", remoteIp='"
                + remoteIp + "', success=" + success + ", serverVersion=" + serverVersion + ", pings=" + pings
                + ", forcePingSelect=" + forcePingSelect + "}";
    }
}
