/*
 * WebView set up to run the short-form video page. JavaScript, DOM storage and autoplay without a
 * user gesture are enabled, caching is off, and a ShortFormVideoPlayerBridge is exposed to page
 * scripts as AndroidBridge. Listener runnables and script execution are both posted to a handler
 * on the main looper, so callers on any thread can use runOnMainThread and runScript.
 */
package com.obrazo.sdk.shortformvideo.player;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.DispatchTask;

import com.obrazo.sdk.shortformvideo.listeners.ShortFormVideoPlayerListener;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

@SuppressWarnings({"unused", "RedundantSuppression"})
public class WebViewShortFormVideoPlayer extends WebView {

    public static final int INITIAL_VALUE = 0;

    // Concurrent set, so listeners can be added or removed while a posted runnable iterates it;
    // duplicates are ignored and iteration order is not defined.
    public final Set<ShortFormVideoPlayerListener> listeners = Collections.newSetFromMap(new ConcurrentHashMap<>());

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public WebViewShortFormVideoPlayer(Context context) {
        super(context, null, 0);
        final ShortFormVideoPlayerBridge js = new ShortFormVideoPlayerBridge(this);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setMediaPlaybackRequiresUserGesture(false);
        setWebViewClient(new WebViewClient());
        setWebChromeClient(new WebChromeClient());
        addJavascriptInterface(js, "AndroidBridge");
    }

    public void setVolume(float volume) {
        // Clamps to 0..1 before building the call: 1.5 becomes setVolume(1.0); and -0.2 becomes
        // setVolume(0.0);, while NaN passes through unchanged.
        final float unitVolume = Math.max(0, Math.min(volume, 1));
        runScript("setVolume(" + unitVolume + ");");
    }

    public Set<ShortFormVideoPlayerListener> getListeners() { return listeners; }

    // Always queues the task, so it runs later even when called from the main thread.
    public final void runOnMainThread(Runnable task) { mainHandler.post(task); }

    public final void runScript(String task) { mainHandler.post(new DispatchTask(this, 11, task)); }

    public enum ErrorDomain { RECEIVE, HTTP_RECEIVE, SSL }

}
