/*
 * Room entity for an app's identifier, version and SDK origin. Lombok generates fluent, chainable
 * accessors, and the hand-written toString quotes all three string fields.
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
public class App {
    @Expose
    public String identifier;
    @Expose
    public String version;
    @Expose
    public String sdkOrigin;

    @Override
    public String toString() {
        return "App{identifier='" + identifier + "', version='" + version + "', sdkOrigin='" + sdkOrigin + "'}";
    }
}
