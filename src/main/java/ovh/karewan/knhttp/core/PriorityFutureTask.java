package ovh.karewan.knhttp.core;

import ovh.karewan.knhttp.internal.RequestRunnable;

import java.util.concurrent.FutureTask;

public final class PriorityFutureTask extends FutureTask implements Comparable {
    public final RequestRunnable task;


    public PriorityFutureTask(RequestRunnable r) {
        super(r, null);
        this.task = r;
    }

    /**
     * Equal delays order by retries ascending. Otherwise the delays are compared
     * reversed, so the task with the higher ordinal is taken from the queue first.
     */
    @Override
    public final int compareTo(Object obj) {
        PriorityFutureTask other = (PriorityFutureTask) obj;
        int d1 = this.task.delay;
        int d2 = other.task.delay;
        if (d1 == d2) {
            d1 = this.task.retries;
            d2 = other.task.retries;
        } else {
            int first = d2;
            d2 = d1;
            d1 = first;
        }
        return d1 - d2;
    }
}
