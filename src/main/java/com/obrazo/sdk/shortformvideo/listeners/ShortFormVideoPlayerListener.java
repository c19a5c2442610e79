/*
 * Callbacks a short-form video player delivers to its observers: readiness, state changes, WebView
 * errors, general errors and duration changes.
 */
package com.obrazo.sdk.shortformvideo.listeners;

import com.obrazo.sdk.shortformvideo.PlayerConstants;
import com.obrazo.sdk.shortformvideo.player.WebViewShortFormVideoPlayer;

public interface ShortFormVideoPlayerListener {
    void onReady();
    void onPlayerStateChanged(PlayerConstants.PlayerState state);
    void onWebViewError(WebViewShortFormVideoPlayer.ErrorDomain errorDomain);
    void onError();
    void onDurationChanged(double duration);
}
