/*
 * Methods exposed to page JavaScript as AndroidBridge. WebView invokes them on its own background
 * thread, so each one posts a runnable to the player's main-thread handler rather than calling
 * listeners directly. Ready, current second and error become BridgeEventRunnable types 0, 1 and 2,
 * and duration becomes a DurationNotifier.
 */
package com.obrazo.sdk.shortformvideo.player;

import android.annotation.SuppressLint;
import android.webkit.JavascriptInterface;

import androidx.activity.DispatchTask;

@SuppressWarnings({"unused", "RedundantSuppression"})
public class ShortFormVideoPlayerBridge {

    public final WebViewShortFormVideoPlayer player;

    public ShortFormVideoPlayerBridge(WebViewShortFormVideoPlayer player) {
        this.player = player;
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void onReady() { player.runOnMainThread(new BridgeEventRunnable(this)); }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void onVideoDuration(double duration) { player.runOnMainThread(new DurationNotifier(this, duration)); }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void onStateChange(String state) {
        player.runOnMainThread(new DispatchTask(this, 10, state));
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void onCurrentSecond(double second) {
        player.runOnMainThread(new BridgeEventRunnable(this, second));
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void onError(String error) { player.runOnMainThread(new BridgeEventRunnable(this, error)); }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void log(String message) {}

}
