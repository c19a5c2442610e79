package ovh.karewan.knhttp.common;

import java.util.List;
import java.util.regex.Matcher;

import kotlin.text.f;

import ovh.karewan.knhttp.error.HttpException;

public final class KnResult {

    public final Object value;
    public Object payload;


    public KnResult(Object value) {
        this.value = value;
        payload = null;
    }

    /**
     * The f wrapper is built once and reused. On an error result payload holds the HttpException,
     * so the cast to f throws ClassCastException.
     */
    public final List asList() { // lazy
        if (payload == null) {
            payload = new f(this);
        }
        f result = (f) payload;
        return result;
    }

    /**
     * Error results keep value null and put the exception in payload, the same field asList fills.
     */
    public KnResult(HttpException ex) {
        value = null;
        payload = ex;
    }

    public KnResult(Matcher matcher, CharSequence input) {
        value = matcher;
    }


}
