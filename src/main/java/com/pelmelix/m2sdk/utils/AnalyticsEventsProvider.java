/*
 * Hands out one shared FirebaseAnalyticsEvents, created on the first request and kept in that
 * class's static _instance field.
 */
package com.pelmelix.m2sdk.utils;

public final class AnalyticsEventsProvider {
    public static FirebaseAnalyticsEvents getInstance() {
        if (FirebaseAnalyticsEvents._instance == null) {
            FirebaseAnalyticsEvents._instance = new FirebaseAnalyticsEvents();
        }
        return FirebaseAnalyticsEvents._instance;
    }
}
