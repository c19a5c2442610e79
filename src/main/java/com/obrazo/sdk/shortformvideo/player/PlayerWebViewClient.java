/*
 * WebViewClient for the short-form video player. It injects a player script once, after the first
 * page finishes loading, and relays load errors and video-looking requests back to the player.
 * Each callback posts its work through player.runOnMainThread, since shouldInterceptRequest runs
 * on a WebView background thread rather than the UI thread. The scriptInjected flag belongs to
 * this client instance, so later page loads with the same client do not inject again.
 */
package com.obrazo.sdk.shortformvideo.player;

import android.annotation.SuppressLint;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.DispatchTask;
import androidx.activity.l_2;

import compat.system.SystemCompatHelpers;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

@SuppressWarnings({"unused", "RedundantSuppression"})
@SuppressLint("SetJavaScriptEnabled")
public final class PlayerWebViewClient extends WebViewClient {

    public final WebViewShortFormVideoPlayer player;
    public final String selector;
    public boolean scriptInjected = false;

    public PlayerWebViewClient(WebViewShortFormVideoPlayer player, String selector) {
        this.player = player;
        this.selector = selector;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        if (!scriptInjected) {
            final byte[] bytes = SystemCompatHelpers.decodeEmbeddedBase64(Base64.getDecoder());
            String scriptContent = new String(bytes, StandardCharsets.UTF_8);
            // An empty selector falls back to the default video element selector; a null selector
            // makes isEmpty throw.
            final String formattedSelector = selector.isEmpty() ?
                    "video[data-testid=\"play-video\"]" : selector;
            // The decoded text is used as a String.format template with the selector as its one
            // argument, so any % sequence in it is read as a format specifier.
            final String script = String.format(scriptContent, formattedSelector);

            int initialValue = WebViewShortFormVideoPlayer.INITIAL_VALUE;
            player.runScript(script);
            // Set only after the script is queued, so later onPageFinished calls, such as reloads
            // or redirects, skip injection.
            scriptInjected = true;
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        player.runOnMainThread(new DispatchTask(this, 13, error));
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        player.runOnMainThread(new DispatchTask(this, 12, errorResponse));
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
        player.runOnMainThread(new DispatchTask(this, 14, error));
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        final String url = request.getUrl().toString();
        if (url.endsWith(".mp4") || url.endsWith(".webm") || url.contains("video")) {
            player.runOnMainThread(new l_2(this, url));
        }
        // The default response lets the WebView load the request normally; a match only triggers a
        // notification.
        return super.shouldInterceptRequest(view, request);
    }
}
