package ovh.karewan.knhttp.common;

import java.util.Collections;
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
     * The f wrapper is built once and reused. An error result has no match, so its list is empty
     * and payload keeps the HttpException.
     */
    public final List asList() { // lazy
        if (payload instanceof HttpException) {
            return Collections.emptyList();
        }
        if (payload == null) {
            payload = new f(this);
        }
        f result = (f) payload;
        return result;
    }

    /**
     * Error results keep value null and put the exception in payload, the field asList fills on
     * other results; asList leaves it there.
     */
    public KnResult(HttpException ex) {
        value = null;
        payload = ex;
    }

    public KnResult(Matcher matcher, CharSequence input) {
        value = matcher;
    }


}
