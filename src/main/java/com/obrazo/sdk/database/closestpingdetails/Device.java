/*
 * Room entity describing the device: platform, identifiers, root status, Android API level and the
 * build fields for brand, device, hardware, product, manufacturer and model. Lombok generates
 * fluent, chainable accessors, and toString quotes every string field.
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
public class Device {
    @Expose
    public String platform;
    @Expose
    public String deviceId;
    @Expose
    public String clientId;
    /**
     * Boxed, so it can hold null, unlike androidApi, which defaults to 0.
     */
    @Expose
    public Boolean isRooted;
    @Expose
    public int androidApi;
    @Expose
    public String brand;
    @Expose
    public String device;
    @Expose
    public String hardware;
    @Expose
    public String product;
    @Expose
    public String manufacturer;
    @Expose
    public String model;

    @Override
    public String toString() {
        return "Device{platform='" + platform + "', deviceId='" + deviceId + "', clientId='" + clientId
                + "', isRooted=" + isRooted + ", androidApi=" + androidApi + ", brand='" + brand + "', device='"
                + device + "', hardware='" + hardware + "', product='" + product + "', manufacturer='"
                + manufacturer + "', model='" + model + "'}";
    }
}
