package ovh.karewan.knhttp.interfaces;

/**
 * Listener of one text request: n gets the body of a successful reply, p the error.
 */
public interface RequestCallback {

    void n(String body);

    void p(ovh.karewan.knhttp.error.HttpException error);
}
