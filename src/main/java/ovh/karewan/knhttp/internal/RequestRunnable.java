package ovh.karewan.knhttp.internal;

import okhttp3.Response;

import ovh.karewan.knhttp.common.KnRequest;
import ovh.karewan.knhttp.common.KnResponse;

/**
 * Runs one enqueued request on a pool thread and hands its result to the request, which delivers
 * it to the listener on the callback executor. delay (the priority) and retries (the sequence
 * number) order the pool's queue.
 */
public final class RequestRunnable implements Runnable {

    public final KnRequest request;
    public final int delay;
    public final int retries;

    public RequestRunnable(KnRequest request) {
        this.request = request;
        this.delay = request.priority;
        this.retries = request.sequenceNumber;
    }

    @Override
    public void run() {
        Response response = null;
        try {
            response = KnHttpClient.b().d(request);
            if (response == null) {
                request.dispatchError(new ovh.karewan.knhttp.error.HttpException());
            } else if (response.code() >= 400) {
                request.dispatchError(new ovh.karewan.knhttp.error.HttpException(response));
            } else {
                KnResponse result = request.f(response);
                if (result.b != null) request.dispatchError((ovh.karewan.knhttp.error.HttpException) result.b);
                else request.dispatchResult(result);
            }
        } catch (Exception e) {
            request.dispatchError(new ovh.karewan.knhttp.error.HttpException(e));
        } finally {
            if (response != null) response.close();
        }
    }
}
