package com.pelmelix.m2sdk.data_collection.wifi.scanresult;

import android.content.pm.PackageManager;
import android.net.wifi.MloLink;
import android.net.wifi.ScanResult;
import android.os.Bundle;

import java.io.Serializable;

/**
 * Every method wraps a platform call that exists only on newer Android releases, so callers must
 * check the SDK level before calling.
 */
public abstract class ScanResultUtils {
    /**
     * Flags requesting the application meta-data.
     */
    public static PackageManager.ApplicationInfoFlags getMetaDataFlags() {
        return PackageManager.ApplicationInfoFlags.of((long) PackageManager.GET_META_DATA);
    }

    /**
     * Typed lookup of a serializable value in a bundle.
     */
    public static Serializable getSerializableExtra(Bundle bundle, String key) {
        // Passing Serializable.class accepts any serializable value, so the caller still has to
        // cast the result.
        return bundle.getSerializable(key, Serializable.class);
    }

    /**
     * Calls the link state getter; the result is discarded.
     */
    public static void probeMloLinkState(MloLink link) {
        // The returned state is dropped; only the call itself happens here.
        link.getState();
    }

    /**
     * Calls the AP MLO link id getter; the result is discarded.
     */
    public static void probeApMloLinkId(ScanResult result) {
        result.getApMloLinkId();
    }
}
