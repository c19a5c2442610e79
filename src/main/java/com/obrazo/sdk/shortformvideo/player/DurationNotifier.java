/*
 * Runnable holding one duration captured at construction; when run, it passes that value to
 * onDurationChanged on every listener registered with the bridge's player at that moment.
 */
package com.obrazo.sdk.shortformvideo.player;

import com.obrazo.sdk.shortformvideo.listeners.ShortFormVideoPlayerListener;

public final class DurationNotifier implements Runnable {
    public final ShortFormVideoPlayerBridge bridge;
    public final double duration;

    public DurationNotifier(ShortFormVideoPlayerBridge bridge, double duration) {
        this.bridge = bridge;
        this.duration = duration;
    }

    @Override
    public final void run() {
        for (final ShortFormVideoPlayerListener listener : this.bridge.player.getListeners()) {
            listener.onDurationChanged(this.duration);
        }
    }
}
