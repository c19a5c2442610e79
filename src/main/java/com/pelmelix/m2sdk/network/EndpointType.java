/*
 * Names which configured base URL RetrofitFactory uses; declaration order matters.
 */
package com.pelmelix.m2sdk.network;

public enum EndpointType {
    INGESTION,
    CONFIG,
    APPCOMM
}
