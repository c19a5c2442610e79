package ovh.karewan.knhttp.error;

import okhttp3.Response;

/**
 * The error a request ends with: no response, a response with an error code, or an exception
 * while sending or reading.
 */
public class a_2 extends Exception {

    public final Response response;
    public final int code;

    public a_2() {
        super("no response");
        response = null;
        code = 0;
    }

    public a_2(Response response) {
        super("HTTP " + response.code());
        this.response = response;
        this.code = response.code();
    }

    public a_2(Throwable cause) {
        super(cause);
        response = null;
        code = 0;
    }
}
