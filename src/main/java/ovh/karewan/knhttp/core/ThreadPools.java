package ovh.karewan.knhttp.core;

import androidx.core.os.h_2;
import androidx.core.provider.m;

public final class ThreadPools {
    /**
     * Twice the core count plus one, e.g. 4 cores give 9 worker threads.
     */
    public static final int maxThreads = Runtime.getRuntime().availableProcessors() * 2 + 1;
    public final PriorityThreadPoolExecutor workerPool;
    public final PriorityThreadPoolExecutor ioPool;
    public final h_2 handler;

    /**
     * Both pools share one thread factory. ioPool is fixed at 2 threads whatever the core count.
     */
    public ThreadPools() {
        m rh = new m(1);
        this.workerPool = new PriorityThreadPoolExecutor(maxThreads, rh);
        this.ioPool = new PriorityThreadPoolExecutor(2, rh);
        this.handler = new h_2();
    }
}
