/*
 * Gzip-compresses outgoing request bodies inside an OkHttp interceptor. Requests pass through
 * unchanged if they have no body, already carry a Content-Encoding header, or are 860 bytes or
 * fewer. Otherwise the whole body is buffered in memory and compressed. It is then rewrapped with
 * its original media type, tagged with a Content-Encoding header and sent on, with both sizes
 * logged.
 */
package com.pelmelix.m2sdk.network;

import com.pelmelix.m2sdk.logger.M2SDKLogger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public final class CompressionInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        // Dereferencing chain makes a null chain fail here with a NullPointerException.
        chain.getClass();
        Request originalRequest = chain.request();
        RequestBody originalBody = originalRequest.body();

        // Only compress bodies larger than 860 bytes that carry no encoding yet
        if (originalBody == null || originalRequest.header("Content-Encoding") != null ||
                originalBody.contentLength() <= 860) {
            return chain.proceed(originalRequest);
        }

        Buffer originalBuffer = new Buffer();
        originalBody.writeTo(originalBuffer);
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        GZIPOutputStream gzipOutputStream = new GZIPOutputStream(outputStream);
        try {
            gzipOutputStream.write(originalBuffer.readByteArray());
        } catch (Throwable it) {
            try {
                throw it;
            } finally {
                com.google.android.gms.common.wrappers.a_2.h(gzipOutputStream, it);
            }
        }
        // Closing writes the gzip trailer, so it must come before toByteArray or the compressed
        // bytes would be incomplete.
        gzipOutputStream.close();
        byte[] compressedBytes = outputStream.toByteArray();

        // The new body keeps the original content type and spans the whole compressed array, from
        // offset 0 to its length.
        RequestBody compressedBody = RequestBody.Companion.create(compressedBytes, originalBody.contentType(), 0, compressedBytes.length);

        Request compressedRequest = originalRequest.newBuilder()
                .header("Content-Encoding", "deflate")
                .method(originalRequest.method(), compressedBody)
                .build();

        M2SDKLogger.Companion context = M2SDKLogger.Companion;
        context.getLogger("TRANSMISSION").d("MNSIRepository",
                androidx.privacysandbox.ads.adservices.java.internal.a_2.r("NetworkFactory File  ", " to ",
                        originalBody.contentLength()).append(compressedBody.contentLength()).toString());
        context.getLogger("TRANSMISSION").d(
                "NETWORK_LOGS",
                androidx.privacysandbox.ads.adservices.java.internal.a_2.r("TRANSMIT WIFI NetworkFactory File   ",
                        " to ", originalBody.contentLength()).append(compressedBody.contentLength()).toString());

        // Later interceptors and the server receive only the compressed request.
        return chain.proceed(compressedRequest);
    }
}
