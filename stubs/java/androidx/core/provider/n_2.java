// Stand-in (stubs/): the ads SDK's background load task under the app's minified name. Kind 1 loads
// an interstitial, 7 a rewarded ad, 8 a rewarded interstitial; it is given no ad unit, so the load
// answers with a failure.
package androidx.core.provider;

import android.content.Context;

import com.google.android.gms.ads.admanager.b;
import com.google.android.gms.ads.appopen.a_2;
import com.google.android.gms.internal.ads.au;
import com.google.android.gms.internal.ads.eu;
import com.google.android.gms.internal.ads.wo;

public final class n_2 implements Runnable {
    private final Context context;
    private final b request;
    private final a_2 callback;
    private final int kind;

    public n_2(Context context, b request, a_2 callback, int kind) {
        this.context = context;
        this.request = request;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                new wo(context, null).c(request.a, callback);
                break;
            case 7:
                new au(context, null).c(request.a, callback);
                break;
            default:
                new eu(context, null).c(request.a, callback);
                break;
        }
    }
}
