package ovh.karewan.knhttp.common;

import java.util.regex.Matcher;

import ovh.karewan.knhttp.error.HttpException;

/**
 * The result of one request: a holds the parsed value, b the error (null on success).
 */
public final class KnResponse {

    public final Object a;
    public Object b;


    public KnResponse(Object value) {
        this.a = value;
        b = null;
    }

    /**
     * Error results keep the value null and put the exception in b.
     */
    public KnResponse(HttpException ex) {
        a = null;
        b = ex;
    }

    public KnResponse(Matcher matcher, CharSequence input) {
        a = matcher;
    }


}
