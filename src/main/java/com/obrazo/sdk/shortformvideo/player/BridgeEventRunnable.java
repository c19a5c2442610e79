/*
 * Runnable that fans one bridge event out to every listener registered on the bridge's player. The
 * constructor overload chosen sets type: 0 for ready, 1 for current second, 2 for error. The
 * second and error arguments are not stored. run reads the listener set when it executes, so a
 * listener added after posting still receives the event.
 */
package com.obrazo.sdk.shortformvideo.player;

import com.obrazo.sdk.shortformvideo.listeners.ShortFormVideoPlayerListener;

public final class BridgeEventRunnable implements Runnable {
    public final int type;
    public final ShortFormVideoPlayerBridge bridge;

    public BridgeEventRunnable(ShortFormVideoPlayerBridge bridge) {
        this.type = 0;
        this.bridge = bridge;
    }

    public BridgeEventRunnable(ShortFormVideoPlayerBridge bridge, @SuppressWarnings("unused") double currentSecond) {
        this.type = 1;
        this.bridge = bridge;
    }

    public BridgeEventRunnable(ShortFormVideoPlayerBridge bridge, @SuppressWarnings("unused") String error) {
        this.type = 2;
        this.bridge = bridge;
    }

    @Override
    public final void run() {
        // Any type other than 0 or 1 takes the default branch and calls onError on each listener.
        switch (this.type) {
            case 0: {
                for (final ShortFormVideoPlayerListener listener : this.bridge.player.getListeners()) {
                    listener.onReady();
                }

                return;
            }
            case 1: {
                for (final ShortFormVideoPlayerListener listener : this.bridge.player.getListeners()) {
                    listener.getClass();
                }

                return;
            }
            default: {
                for (final ShortFormVideoPlayerListener listener : this.bridge.player.getListeners()) {
                    listener.onError();
                }
            }
        }
    }
}
