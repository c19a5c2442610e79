/*
 * Runs a fixed number of threads over a PriorityBlockingQueue, so waiting requests are taken in
 * the order set by `PriorityFutureTask.compareTo` and not first-come. `close` only calls
 * `shutdown`, so tasks already queued still run.
 */
package ovh.karewan.knhttp.core;

import ovh.karewan.knhttp.internal.RequestRunnable;

import java.util.concurrent.Future;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class PriorityThreadPoolExecutor extends ThreadPoolExecutor implements java.lang.AutoCloseable {

    public PriorityThreadPoolExecutor(int poolSize, ThreadFactory m) {
        super(poolSize, poolSize, 0, TimeUnit.MILLISECONDS, new PriorityBlockingQueue(), m);
    }

    @Override
    public final void close() {
        shutdown();
    }

    @Override
    public final Future<?> submit(Runnable r) {
        // Any Runnable that is not a `RequestRunnable` makes this cast throw ClassCastException.
        PriorityFutureTask ftask = new PriorityFutureTask((RequestRunnable) r);
        this.execute(ftask);
        return ftask;
    }
}
