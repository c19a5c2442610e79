/*
 * Performs a single HTTP/1.1 GET over a plain socket and returns the response body as text.
 * fetchUrl writes the request, reads the header block byte by byte and stores the headers in a map
 * keyed by lowercase names. It then picks one of three body readers: chunked, sized by
 * content-length, or read until the stream ends. The body is gunzipped when content-encoding says
 * gzip and is decoded with the charset from content-type, or with UTF-8. readLine serves only the
 * chunked reader.
 */
package com.pelmelix.m2sdk.utils;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.Socket;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.zip.GZIPInputStream;

import kotlin.collections.e0;

public abstract class HttpFetcher {
    // Plain HTTP/1.1 GET over a raw socket; handles chunked, sized and close-delimited bodies
    public static String fetchUrl(String url) throws IOException, URISyntaxException {
        URI uri = new URI(url);
        String host = uri.getHost();
        int port = uri.getPort() == -1 ? 80 : uri.getPort();
        String path = uri.getRawPath();
        if (path == null || path.length() == 0) {
            path = "/";
        }
        // The raw query is appended without decoding, so percent-escapes reach the server exactly
        // as given.
        if (uri.getRawQuery() != null) {
            path = path + "?" + uri.getRawQuery();
        }
        Socket socket = new Socket(host, port);
        try {
        // Each blocking read waits at most 5000 ms; a longer stall throws SocketTimeoutException
        // out of this method.
        socket.setSoTimeout(5000);
        PrintWriter printWriter = new PrintWriter(new OutputStreamWriter(socket.getOutputStream(), kotlin.text.a_2.b), true);
        printWriter.print("GET " + path + " HTTP/1.1\r\n");
        printWriter.print("Host: " + host + "\r\n");
        // Because the server is asked to close the connection, the last body branch can read until
        // the stream ends.
        printWriter.print("Connection: close\r\n");
        printWriter.print("\r\n");
        printWriter.flush();
        BufferedInputStream bufferedInputStream = new BufferedInputStream(socket.getInputStream());
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Read the header block up to the CRLFCRLF terminator
        int lastFourBytes = 0;
        while (true) {
            int read = bufferedInputStream.read();
            if (read == -1) {
                break;
            }
            byteArrayOutputStream.write(read);
            // Each new byte shifts in from the right, so the int holds the last four bytes read
            // and older bytes fall off the top.
            lastFourBytes = (read & 255) | (lastFourBytes << 8);
            if (lastFourBytes == 218762506) {
                break;
            }
        }
        String str = byteArrayOutputStream.toString("US-ASCII");
        String[] strArr = {"\r\n"};
        Iterable lines = kotlin.text.i_2.S0(str, strArr, 0, 6);
        ArrayList arrayList = new ArrayList();
        for (Object obj : lines) {
            if (kotlin.text.i_2.x0((String) obj, ":", false)) {
                arrayList.add(obj);
            }
        }
        // The map starts with a capacity of at least 16.
        int capacity = e0.s0(kotlin.collections.r_2.p0(arrayList, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            String str2 = (String) it.next();
            String[] strArr2 = {":"};
            List parts = kotlin.text.i_2.S0(str2, strArr2, 2, 2);
            String str3 = (String) parts.get(0);
            String str4 = (String) parts.get(1);
            // Names are lowercased with Locale.ROOT, so later lookups such as "content-length"
            // match whatever case the server sent. A repeated header keeps only its last value,
            // because put replaces the earlier one.
            String lowerCase = kotlin.text.i_2.a1(str3).toString().toLowerCase(Locale.ROOT);
            linkedHashMap.put(lowerCase, kotlin.text.i_2.a1(str4).toString());
        }
        ByteArrayOutputStream byteArrayOutputStream2 = new ByteArrayOutputStream();
        String str5 = (String) linkedHashMap.get("transfer-encoding");
        if (str5 == null || !kotlin.text.i_2.x0(str5, "chunked", true)) {
            if (linkedHashMap.containsKey("content-length")) {
                // A non-numeric content-length throws NumberFormatException.
                int parseInt = Integer.parseInt((String) linkedHashMap.get("content-length"));
                byte[] bArr = new byte[4096];
                // Each read is capped at 4096 bytes and at the bytes still expected; for a length
                // of 10000 the reads are 4096, 4096 and 1808. An early end of stream stops the
                // loop and returns the shorter body without an error.
                while (parseInt > 0) {
                    int read2 = bufferedInputStream.read(bArr, 0, Math.min(4096, parseInt));
                    if (read2 == -1) {
                        break;
                    }
                    byteArrayOutputStream2.write(bArr, 0, read2);
                    parseInt -= read2;
                }
            } else {
                byte[] bArr2 = new byte[4096];
                // With no length and no chunking, the body is read until the server closes the
                // socket.
                while (true) {
                    int read3 = bufferedInputStream.read(bArr2);
                    if (read3 == -1) {
                        break;
                    }
                    byteArrayOutputStream2.write(bArr2, 0, read3);
                }
            }
        } else {
            chunks:
            while (true) {
                String readLine = readLine(bufferedInputStream);
                if (readLine == null) {
                    break;
                }
                String[] strArr3 = {";"};
                String sizeText = kotlin.text.i_2.a1((String) kotlin.text.i_2.S0(readLine, strArr3, 0, 6).get(0)).toString();
                _COROUTINE.a_2.q(16);
                // Chunk sizes are hexadecimal: a size line of "1a" means 26 bytes, and "0" marks
                // the last chunk.
                int parseInt2 = Integer.parseInt(sizeText, 16);
                if (parseInt2 == 0) {
                    // Skip trailer lines up to the terminating empty line
                    while (true) {
                        String readLine2 = readLine(bufferedInputStream);
                        if (readLine2 == null || readLine2.length() == 0) {
                            break chunks;
                        }
                    }
                } else {
                    byte[] bArr3 = new byte[4096];
                    int remaining = parseInt2;
                    while (remaining > 0) {
                        // Unlike the content-length branch, a stream that ends in the middle of a
                        // chunk is treated as an error here.
                        int read4 = bufferedInputStream.read(bArr3, 0, Math.min(4096, remaining));
                        if (read4 != -1) {
                            byteArrayOutputStream2.write(bArr3, 0, read4);
                            remaining -= read4;
                        } else {
                            throw new EOFException("Unexpected EOF in chunk");
                        }
                    }
                    // These two reads consume the CR LF that follows each chunk's data, so the
                    // next readLine starts on the next size line.
                    bufferedInputStream.read();
                    bufferedInputStream.read();
                }
            }
        }
        socket.close();
        byte[] bArr4 = byteArrayOutputStream2.toByteArray();
        String str6 = (String) linkedHashMap.get("content-encoding");
        if (str6 != null && kotlin.text.i_2.x0(str6, "gzip", true)) {
            // Decompression runs on the whole collected body, so the content-length above counted
            // compressed bytes.
            bArr4 = com.google.android.gms.ads.SdkWiring.M(new GZIPInputStream(new ByteArrayInputStream(bArr4)));
        }
        String str7 = (String) linkedHashMap.get("content-type");
        String charsetName = str7 != null ? kotlin.text.i_2.V0(str7, "charset=", "") : null;
        if (charsetName == null || kotlin.text.i_2.F0(charsetName)) {
            charsetName = "UTF-8";
        }
        // Charset.forName throws for an unknown or unsupported charset name.
        return new String(bArr4, Charset.forName(charsetName));
        } finally {
            // Closing in finally releases the socket on every exit, including exceptions thrown
            // while reading.
            socket.close();
        }
    }

    // Reads one line ending in LF, dropping CR; null at end of stream with nothing read
    private static final String readLine(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        while (true) {
            int read = inputStream.read();
            if (read == -1) {
                // A last line cut off by the end of the stream is still returned as text.
                if (byteArrayOutputStream.size() > 0) {
                    return byteArrayOutputStream.toString("US-ASCII");
                }
                return null;
            }
            if (read == 10) {
                return byteArrayOutputStream.toString("US-ASCII");
            }
            // CR bytes are dropped wherever they appear, so LF and CRLF line endings give the same
            // text.
            if (read != 13) {
                byteArrayOutputStream.write(read);
            }
        }
    }
}
