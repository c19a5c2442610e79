/*
 * WebView client that returns false from both shouldOverrideUrlLoading overloads, request-based
 * and string-based, so the WebView loads each navigated URL itself.
 */
package com.brivolor.maallasia;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class PassThroughWebViewClient extends WebViewClient {
    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        return false;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String requestUrlString) {
        return false;
    }
}
