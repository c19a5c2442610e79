// Stand-in (stubs/): Google Play Billing for the game's premium subscription. Nothing can be paid
// here: a purchase answers UNPAID (the item is unavailable) and a query finds no active
// subscription. The set of paid products is private and empty; only tests may fill it.
package billing;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class PlayBilling {
    public enum Result { PAID, UNPAID }

    public interface PurchaseListener {
        void onPurchase(Result result);
    }

    public interface QueryListener {
        void onSubscriptions(Set<String> active);
    }

    private static final Set<String> paid = Collections.synchronizedSet(new HashSet<>());

    private PlayBilling() {
    }

    /** Starts the purchase flow of a subscription; the answer comes on the main thread. */
    public static void launchSubscription(Activity activity, String productId, PurchaseListener listener) {
        Result result = paid.contains(productId) ? Result.PAID : Result.UNPAID;
        new Handler(Looper.getMainLooper()).post(() -> listener.onPurchase(result));
    }

    /** The active subscriptions, on the main thread. */
    public static void querySubscriptions(QueryListener listener) {
        Set<String> active = new HashSet<>(paid);
        new Handler(Looper.getMainLooper()).post(() -> listener.onSubscriptions(active));
    }
}
