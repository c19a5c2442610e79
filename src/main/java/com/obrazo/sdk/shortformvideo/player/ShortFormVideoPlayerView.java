/*
 * FrameLayout hosting one WebViewShortFormVideoPlayer that fills its bounds. As a network listener
 * it maps resumePlayback and pausePlayback to playVideo and pauseVideo script calls. Among
 * lifecycle events, only stop, which pauses playback, and destroy, which tears the WebView down,
 * do anything.
 */
package com.obrazo.sdk.shortformvideo.player;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.obrazo.sdk.youtube.utils.NetworkReceiver;

@SuppressLint("ViewConstructor")
public class ShortFormVideoPlayerView extends FrameLayout implements DefaultLifecycleObserver, NetworkReceiver.NetworkListener {

    public final WebViewShortFormVideoPlayer player;

    public ShortFormVideoPlayerView(@NonNull Context context) {
        super(context, null, 0);

        this.player = new WebViewShortFormVideoPlayer(context);

        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);

        this.addView(player, params);
        // The receiver gets this view as its listener, and no reference to it is kept here.
        new NetworkReceiver(this);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final ViewGroup.LayoutParams params = getLayoutParams();
        // getLayoutParams returns null until the view has a parent, so the params must be set
        // before measuring. With a WRAP_CONTENT height, the height is forced to 16:9 of the width;
        // for example, width 1080 gives 1080*9/16 = 607 after integer division.
        if (params.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = width * 9 / 16;
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public final void resumePlayback() { player.runScript("playVideo();"); }

    @Override
    public final void pausePlayback() { player.runScript("pauseVideo();"); }

    @Override
    public final void onResume(@NonNull LifecycleOwner owner) {}

    @Override
    public final void onPause(@NonNull LifecycleOwner owner) {}

    @Override
    public final void onStart(@NonNull LifecycleOwner owner) {}

    @Override
    public final void onStop(@NonNull LifecycleOwner owner) { player.runScript("pauseVideo();"); }

    @Override
    public final void onCreate(@NonNull LifecycleOwner owner) {}

    @Override
    public final void onDestroy(@NonNull LifecycleOwner owner) {
        // The WebView is detached before it is destroyed; after destroy the player cannot be used,
        // so this view is not reusable once its owner is destroyed.
        removeView(player);
        player.removeAllViews();
        player.destroy();
    }
}
