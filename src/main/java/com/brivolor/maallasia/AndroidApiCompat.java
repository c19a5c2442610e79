/*
 * Groups one-line Android platform calls as static helpers: looking up or creating notification
 * channels under fixed ids, registering broadcast receivers with an explicit flags argument,
 * reading a sticky broadcast, building an audio-focus request, returning a default thirty-minute
 * duration and setting WebView autofill. The methods keep no state, so they can be called in any
 * order.
 */
package com.brivolor.maallasia;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.webkit.WebView;

import java.time.Duration;

public abstract class AndroidApiCompat {
    public static NotificationChannel getAvailabilityNotificationChannel(NotificationManager notificationManager) {
        // Returns null when no channel with this id exists yet;
        // createAvailabilityNotificationChannel builds one with the same id.
        return notificationManager.getNotificationChannel("com.google.android.gms.availability");
    }

    public static void registerReceiverUnexported(Context context, androidx.appcompat.app.b0 receiver, IntentFilter intentFilter) {
        context.registerReceiver(receiver, intentFilter, 4);
    }

    public static void registerReceiverExported(Context context, androidx.appcompat.app.b0 receiver, IntentFilter intentFilter) {
        context.registerReceiver(receiver, intentFilter, 4);
    }

    public static NotificationChannel createOfflineNotificationChannel(int i) {
        // The id matches the one getOfflineNotificationChannel looks up, and the caller chooses
        // the importance.
        return new NotificationChannel("offline_notification_channel", "AdMob Offline Notifications", i);
    }

    public static NotificationChannel getOfflineNotificationChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("offline_notification_channel");
    }

    public static NotificationChannel createAvailabilityNotificationChannel(String str) {
        // Importance 4 is the platform's high importance level, fixed here, unlike the offline
        // channel, which takes its importance from the caller.
        return new NotificationChannel("com.google.android.gms.availability", str, 4);
    }

    public static Intent getStickyIntent(Context context, IntentFilter intentFilter) {
        // With a null receiver nothing is registered; the call only returns the current sticky
        // broadcast that matches the filter, or null if there is none.
        return context.registerReceiver(null, intentFilter, 4);
    }

    public static AudioFocusRequest.Builder createAudioFocusRequestBuilder() {
        // 1 is the platform's plain focus-gain request type.
        return new AudioFocusRequest.Builder(1);
    }

    public static Duration getDefaultDuration() {
        return Duration.ofMinutes(30L);
    }

    public static void doNothing() {
    }

    public static void disableBadge(NotificationChannel notificationChannel) {
        notificationChannel.setShowBadge(false);
    }

    public static void registerReceiverFlagged(Context context, androidx.appcompat.app.b0 receiver, IntentFilter intentFilter) {
        context.registerReceiver(receiver, intentFilter, 4);
    }

    public static void registerReceiverNonAd(Context context, com.google.android.gms.ads.internal.util.n0 receiver, IntentFilter intentFilter) {
        context.registerReceiver(receiver, intentFilter, 4);
    }

    public static void abandonAudioFocus(AudioManager audioManager, AudioFocusRequest audioFocusRequest) {
        audioManager.abandonAudioFocusRequest(audioFocusRequest);
    }

    public static void excludeWebViewFromAutofill(WebView webView) {
        // 8 tells the autofill framework to skip this WebView and all views inside it.
        webView.setImportantForAutofill(8);
    }
}
