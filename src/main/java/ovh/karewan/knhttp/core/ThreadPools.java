package ovh.karewan.knhttp.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class ThreadPools {
    /**
     * Twice the core count plus one, e.g. 4 cores give 9 worker threads.
     */
    public static final int maxThreads = Runtime.getRuntime().availableProcessors() * 2 + 1;
    public final PriorityThreadPoolExecutor workerPool;
    public final PriorityThreadPoolExecutor ioPool;
    public final Handler handler;
    /** Delivers results to the listeners on the main thread. */
    public final Executor callbackExecutor;
    private static volatile ThreadPools instance;

    /**
     * Lazily creates the one shared set of pools; every later call returns the same object.
     */
    public static ThreadPools getInstance() {
        if (instance == null) {
            synchronized (ThreadPools.class) {
                if (instance == null) instance = new ThreadPools();
            }
        }
        return instance;
    }

    /**
     * Both pools share one thread factory. ioPool is fixed at 2 threads whatever the core count.
     */
    public ThreadPools() {
        ThreadFactory rh = Executors.defaultThreadFactory();
        this.workerPool = new PriorityThreadPoolExecutor(maxThreads, rh);
        this.ioPool = new PriorityThreadPoolExecutor(2, rh);
        this.handler = new Handler(Looper.getMainLooper());
        this.callbackExecutor = handler::post;
    }
}
