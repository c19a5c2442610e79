/*
 * Deletes stored device identifiers from two SharedPreferences files, one key in each; a null
 * context makes either method do nothing.
 */
package com.pelmelix.m2sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class PreferencesCleaner {
    public static void clearDeviceId(Context context) {
        if (context == null) {
            return;
        }
        // Mode 0 is MODE_PRIVATE; apply queues the write to disk in the background and returns at
        // once.
        SharedPreferences sharedPreferences = context.getSharedPreferences("ServerIds", 0);
        sharedPreferences.edit().remove("device_id").apply();
    }

    public static void clearDeviceGuid(Context context) {
        if (context == null) {
            return;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.pelmelix.m2appinsight.sdk.vo.deviceinfo", 0);
        sharedPreferences.edit().remove("deviceGuid").apply();
    }
}
