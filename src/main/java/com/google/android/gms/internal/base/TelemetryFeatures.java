/*
 * Builds two client telemetry Feature constants, both created with the value 1, and the array c
 * holding a then b, once at class load.
 */
package com.google.android.gms.internal.base;

import com.google.android.gms.common.Feature;

public abstract class TelemetryFeatures {
    public static final Feature b;
    public static final Feature a;
    public static final Feature[] c;

    static {
        Feature feature = new Feature("CLIENT_TELEMETRY", 1L);
        a = feature;
        Feature feature2 = new Feature("CLIENT_NOTIFICATION_TELEMETRY", 1L);
        b = feature2;
        c = new Feature[]{feature, feature2};
    }
}
