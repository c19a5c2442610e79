package ovh.karewan.knhttp.internal;

/**
 * Start-up of the client's executors: v() creates the shared thread pools before the first request.
 */
public final class c_2 {

    public static void v() {
        ovh.karewan.knhttp.core.ThreadPools.getInstance();
    }
}
