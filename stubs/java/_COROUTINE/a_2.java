// Stand-in (stubs/): a class of merged library code under its minified name. Here: the ads SDK's
// full-screen content callback base (kind 7; C() dismissed, D(error) failed to show, E() shown) and
// the default SharedPreferences lookup v(context) of androidx.preference.
package _COROUTINE;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class a_2 {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    /** The full-screen ad was dismissed. */
    public void C() {
    }

    /** The full-screen ad failed to show. */
    public void D(com.google.android.gms.ads.a_2 error) {
    }

    /** The full-screen ad was shown. */
    public void E() {
    }

    /** The app's default SharedPreferences. */
    public static SharedPreferences v(Context context) {
        return androidx.preference.PreferenceManager.getDefaultSharedPreferences(context);
    }
}
