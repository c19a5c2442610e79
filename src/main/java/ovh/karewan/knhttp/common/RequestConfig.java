/*
 * Gathers a request's URL with fresh, initially empty header, query and path maps and new bitmap
 * decode options. KnRequest takes these objects by reference, not by copy.
 */
package ovh.karewan.knhttp.common;

import android.graphics.BitmapFactory;

import java.util.HashMap;

public final class RequestConfig {

    public final String url;
    public final HashMap headers = new HashMap();

    public final BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
    public final HashMap queryParams = new HashMap();
    public final HashMap pathParams = new HashMap();


    public RequestConfig(String url) {
        this.url = url;
    }
}
