/*
 * Holds one HTTP request's URL template, headers, parameters and listener, and carries it from
 * enqueue to callback delivery. d stores the listener, adds the request to the shared KnHttpClient
 * set, stamps a sequence number and submits a RequestRunnable to a ThreadPools pool. Responses
 * come back through dispatchResponse, which parses the body with f on the callback executor and
 * passes the result to dispatchResult; failures come through dispatchError. Delivery normally ends
 * in cancel, which clears the listener and removes the request from the client's set. The field l
 * selects how f reads the body and must be set before parsing.
 */
package ovh.karewan.knhttp.common;

import android.graphics.BitmapFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Response;

import okio.Okio;

public final class KnRequest {

    /**
     * Class-wide lock that lets only one request at a time decode a bitmap in f.
     */
    public static final Object LOCK;
    public ovh.karewan.knhttp.interfaces.RequestCallback listener;
    public Call call;
    public final String urlTemplate;
    public final HashMap headers;
    public final BitmapFactory.Options decodeOptions;
    public final HashMap queryParams;
    public final HashMap pathParams;
    /**
     * Body kind that f reads as l - 1: 1 is plain text, 2 a JSON object, 3 a JSON array, 5 a
     * bitmap, 6 a DefaultJSONParser parse and 7 JSON.parse. Any other value, including 0 and 4,
     * makes f return null. d sets it to 1.
     */
    public int l;
    public String body;
    /**
     * Fixed at 4 by the constructor; toString shows this as IMMEDIATE, and d sends this value to
     * ioPool.
     */
    public final int priority;
    /**
     * Set in d to the next value of the client's shared AtomicInteger, one above the previous
     * enqueue.
     */
    public int sequenceNumber;
    /**
     * Becomes true once any dispatch starts. dispatchError only notifies the listener while it is
     * still false.
     */
    public boolean executing;


    static {
        MediaType.parse("application/json; charset=utf-8");
        MediaType.parse("text/plain; charset=utf-8");
        MediaType.parse("application/octet-stream");
        LOCK = new Object();
    }

    public KnRequest(RequestConfig config) {
        new HashMap<>();
        new HashMap<>();
        new HashMap<>();
        new HashMap<>();
        priority = 4;
        // Keeps the config's maps and decode options by reference, so changes made later through
        // the RequestConfig show up in this request.
        urlTemplate = config.url;
        headers = config.headers;
        decodeOptions = config.decodeOptions;
        queryParams = config.queryParams;
        pathParams = config.pathParams;
        body = null;
    }

    // callbacks

    public final void dispatchResult(KnResponse result) {
        try {
            // Set before the hand-off, so a dispatchError that runs later treats the request as
            // already answered and stays silent.
            executing = true;
            // If execute itself throws, the exception is only printed and the listener is never
            // called.
            ovh.karewan.knhttp.core.ThreadPools.getInstance().callbackExecutor.execute(() -> {
                // An error result (result.b holds the HttpException) goes to p; otherwise result.a
                // must be a String for n. If n or p throws, the cancel below is skipped.
                ovh.karewan.knhttp.interfaces.RequestCallback target = listener;
                if (target != null && result.b != null) target.p((ovh.karewan.knhttp.error.HttpException) result.b);
                else if (target != null) target.n((String) result.a);
                cancel();
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final void dispatchResponse(final Response response) {
        try {
            executing = true;
            // Parsing by f runs on the callback executor. dispatchResult then queues a second task
            // on the same executor to deliver the result.
            ovh.karewan.knhttp.core.ThreadPools.getInstance().callbackExecutor.execute(() -> dispatchResult(f(response)));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final void dispatchError(final ovh.karewan.knhttp.error.HttpException error) {
        try {
            ovh.karewan.knhttp.core.ThreadPools.getInstance().callbackExecutor.execute(() -> {
                try {
                    // executing is checked and set under the request's lock, so only a dispatch
                    // that finds it false notifies the listener.
                    synchronized (this) {
                        if (!executing && listener != null) listener.p(error);
                        executing = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs even when the listener threw, because that exception is caught just above.
                cancel();
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // cancel

    public final void cancel() {
        // Cleared first, so any dispatch task still queued for this request reads null and calls
        // nothing.
        listener = null;
        ovh.karewan.knhttp.internal.KnHttpClient manager = ovh.karewan.knhttp.internal.KnHttpClient.b();
        // A failed removal is printed and ignored; the listener stays cleared either way.
        try {
            ((Set) manager.currentRequests).remove(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // enqueue

    public final void d(ovh.karewan.knhttp.interfaces.RequestCallback callback) {
        // Marks the body to be read by f as plain UTF-8 text.
        l = 1;
        listener = callback;
        ovh.karewan.knhttp.internal.KnHttpClient manager = ovh.karewan.knhttp.internal.KnHttpClient.b();
        // Registers before submitting, so a quick completion's cancel finds the request in the set
        // to remove.
        try {
            ((Set) manager.currentRequests).add(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            sequenceNumber = ((AtomicInteger) manager.sequenceGenerator).incrementAndGet();
            // priority is final and set to 4 in the constructor, so this test picks ioPool.
            if (priority == 4) {
                ovh.karewan.knhttp.core.ThreadPools.getInstance().ioPool
                        .submit(new ovh.karewan.knhttp.internal.RequestRunnable(this));
            } else {
                ovh.karewan.knhttp.core.ThreadPools.getInstance().workerPool
                        .submit(new ovh.karewan.knhttp.internal.RequestRunnable(this));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // url builder

    public final String buildUrl() {
        // Example: the template /users/{id}/posts with pathParams {id=42} becomes /users/42/posts;
        // String.replace substitutes every occurrence of each {key}.
        String result = urlTemplate;
        for (Map.Entry entry : (Set<Map.Entry>) pathParams.entrySet()) {
            // String.valueOf turns a null path value into the text "null".
            result = result.replace("{" + (String) entry.getKey() + "}", String.valueOf(entry.getValue()));
        }
        // HttpUrl.parse returns null for text it cannot read as an http or https URL, and
        // newBuilder then throws NullPointerException.
        HttpUrl.Builder builder = HttpUrl.parse(result).newBuilder();
        // itération KeyValue -> builder.addQueryParameter
        HashMap params = queryParams;
        if (params != null) {
            for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
                String key = (String) entry.getKey();
                // Each key maps to a list, and every element adds its own pair, so {tag=[a,b]}
                // yields ?tag=a&tag=b. A null list adds nothing for that key.
                List values = (List) entry.getValue();
                if (values != null) {
                    for (String value : (List<String>) values) {
                        builder.addQueryParameter(key, value);
                    }
                }
            }
        }

        // The builder percent-encodes the added query names and values.
        return builder.build().toString();
    }

    // response parser

    public final KnResponse f(final Response response) {
        // Stays null on paths that find nothing to parse, and then yields a KnResponse holding
        // null.
        Object value = null;
        // Example: l = 2 gives i = 1, which passes the first test, fails i != 1 and parses a JSON
        // object.
        int i = l - 1;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 4) {
                        if (i != 5) {
                            if (i != 6) {
                                return null;
                            }
                            try {
                                // l = 7: JSON.parse returns whatever JSON type the body holds.
                                value = com.alibaba.fastjson.JSON.parse(Okio.buffer(response.body().source()).readUtf8());
                            } catch (Exception ex) {
                                // Read and parse failures come back as a KnResponse holding
                                // HttpException and are never thrown.
                                return new KnResponse(new ovh.karewan.knhttp.error.HttpException(ex));
                            }
                            return new KnResponse(value);
                        } else {
                            try {
                                String s = Okio.buffer(response.body().source()).readUtf8();
                                com.alibaba.fastjson.parser.ParserConfig parserConfig = com.alibaba.fastjson.parser.ParserConfig.getGlobalInstance();
                                if (s != null) {
                                    com.alibaba.fastjson.parser.DefaultJSONParser parser = new com.alibaba.fastjson.parser.DefaultJSONParser(s, parserConfig);
                                    // l = 6: parse reads the text, handleResovleTask completes
                                    // references left pending by the parse, and close releases the
                                    // parser.
                                    value = parser.parse(null);
                                    parser.handleResovleTask(value);
                                    parser.close();
                                }
                            } catch (Exception ex) {
                                return new KnResponse(new ovh.karewan.knhttp.error.HttpException(ex));
                            }
                            return new KnResponse(value);
                        }
                    }
                    // l = 5. decodeStream returns null for data it cannot decode, which gives a
                    // KnResponse holding null and not an error.
                    synchronized (LOCK) {
                        try {
                            return new KnResponse(BitmapFactory.decodeStream(response.body().byteStream(), null, this.decodeOptions));
                        } catch (Exception ex) {
                            return new KnResponse(new ovh.karewan.knhttp.error.HttpException(ex));
                        }
                    }
                }
                try {
                    // l = 3.
                    String s = Okio.buffer(response.body().source()).readUtf8();
                    if (s != null) {
                        // A JSON null or an empty body leaves value null. Anything else fills a
                        // new array.
                        String text = s.trim();
                        if (!text.isEmpty() && !text.equals("null")) {
                            value = com.alibaba.fastjson.JSON.parseArray(text);
                        }
                    }
                    return new KnResponse(value);
                } catch (Exception ex) {
                    return new KnResponse(new ovh.karewan.knhttp.error.HttpException(ex));
                }
            }
            try {
                // l = 2: the body must be a JSON object.
                value = com.alibaba.fastjson.JSON.parseObject(Okio.buffer(response.body().source()).readUtf8());
                return new KnResponse(value);
            } catch (Exception ex) {
                return new KnResponse(new ovh.karewan.knhttp.error.HttpException(ex));
            }
        }
        try {
            // l = 1, the value set by d: the whole body as UTF-8 text.
            return new KnResponse(Okio.buffer(response.body().source()).readUtf8()); // respond String
        } catch (Exception ex) {
            return new KnResponse(new ovh.karewan.knhttp.error.HttpException(ex));
        }
    }

    @Override
    public final String toString() {
        // Priorities 1 to 4 print LOW, MEDIUM, HIGH and IMMEDIATE, and any other value prints
        // null. Method and request type always print 0.
        return "KnRequest{" +
                "sequenceNumber='" + sequenceNumber +
                ", mMethod=" + 0 +
                ", mPriority=" + ((priority != 1) ? ((priority != 2) ? ((priority != 3) ? ((priority != 4) ? "null" : "IMMEDIATE") : "HIGH") : "MEDIUM") : "LOW") +
                ", mRequestType=" + 0 +
                ", mUrl=" + urlTemplate +
                '}';
    }

}
