package ovh.karewan.knhttp.error;

import okhttp3.Response;

/**
 * The error a request ends with: no response, a response with an error code, or an exception
 * while sending or reading.
 */
public class HttpException extends Exception {

    public final Response response;
    public final int code;

    public HttpException() {
        super("no response");
        response = null;
        code = 0;
    }

    public HttpException(Response response) {
        super("HTTP " + response.code());
        this.response = response;
        this.code = response.code();
    }

    public HttpException(Throwable cause) {
        super(cause);
        response = null;
        code = 0;
    }
}
