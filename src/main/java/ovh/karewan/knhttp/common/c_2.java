package ovh.karewan.knhttp.common;

import java.util.regex.Matcher;

import ovh.karewan.knhttp.error.HttpException;

/**
 * The result of one request: a holds the parsed value, b the error (null on success).
 */
public final class c_2 {

    public final Object a;
    public Object b;


    public c_2(Object value) {
        this.a = value;
        b = null;
    }

    /**
     * Error results keep the value null and put the exception in b.
     */
    public c_2(HttpException ex) {
        a = null;
        b = ex;
    }

    public c_2(Matcher matcher, CharSequence input) {
        a = matcher;
    }


}
