package ovh.karewan.knhttp.internal;

import android.content.Context;

import java.io.IOException;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import ovh.karewan.knhttp.common.KnRequest;
import ovh.karewan.knhttp.common.LoggingSetting;

/**
 * The client: one shared instance (b()) that holds the OkHttp client, the requests in flight and
 * their sequence counter, and sends a request synchronously (d).
 */
public final class KnHttpClient {

    private static volatile KnHttpClient instance;

    /** Logging of each request's URL when enabled. */
    public LoggingSetting a = new LoggingSetting(false);
    public final Set<KnRequest> currentRequests = ConcurrentHashMap.newKeySet();
    public final AtomicInteger sequenceGenerator = new AtomicInteger();
    private OkHttpClient client;

    public static KnHttpClient b() {
        if (instance == null) {
            synchronized (KnHttpClient.class) {
                if (instance == null) instance = new KnHttpClient();
            }
        }
        return instance;
    }

    /** Builds the OkHttp client; the context's cache folder holds its HTTP cache. */
    public synchronized void c(Context context) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS);
        if (context != null && context.getCacheDir() != null) {
            builder.cache(new okhttp3.Cache(new java.io.File(context.getCacheDir(), "knhttp"), 10L * 1024 * 1024));
        }
        client = builder.build();
    }

    private synchronized OkHttpClient client() {
        if (client == null) client = new OkHttpClient();
        return client;
    }

    /** Sends the request and returns its response (the caller closes it). */
    public Response d(KnRequest request) throws IOException {
        String url = request.buildUrl();
        if (a != null && a.enabled) System.out.println("knhttp " + (request.body == null ? "GET " : "POST ") + url);
        Request.Builder builder = new Request.Builder().url(url);
        if (request.body != null) builder.post(RequestBody.create(request.body, MediaType.parse("application/x-www-form-urlencoded")));
        for (Object header : request.headers.entrySet()) {
            java.util.Map.Entry entry = (java.util.Map.Entry) header;
            builder.addHeader(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
        }
        request.call = client().newCall(builder.build());
        return request.call.execute();
    }
}
