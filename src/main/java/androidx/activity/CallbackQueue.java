/*
 * Holds an executor, a private lock object and a callback list that starts empty; enabled starts
 * false.
 */
package androidx.activity;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class CallbackQueue {
    public boolean enabled;
    public final Executor executor;
    public final Object lock;

    public final ArrayList callbacks;

    public CallbackQueue(Executor executor, kotlin.jvm.functions.Function0 callback) {
        this.executor = executor;
        this.lock = new Object();
        this.callbacks = new ArrayList();
    }

}
