/*
 * Static wrappers for registering callbacks with an OnBackInvokedDispatcher at two priorities, an
 * unchecked cast to OnBackInvokedCallback, and a typed list read from a Parcel.
 */
package androidx.activity;

import android.os.Parcel;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.ArrayList;

public abstract class BackInvokedHelper {

    /**
     * Registers the callback with overlay priority.
     */
    public static void registerOverlayCallback(
            OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        // Higher priorities are dispatched first, so a callback at 1,000,000 is offered back
        // events ahead of any registered at 0.
        dispatcher.registerOnBackInvokedCallback(1_000_000, callback);
    }

    /**
     * Registers the callback with default priority.
     */
    public static void registerDefaultCallback(
            OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        dispatcher.registerOnBackInvokedCallback(0, callback);
    }

    /**
     * Returns an {@code OnBackInvokedCallback}.
     */
    public static OnBackInvokedCallback asBackCallback(Object callback) {
        // Throws ClassCastException when the object is not an OnBackInvokedCallback.
        return (OnBackInvokedCallback) callback;
    }

    public static void readIntegerList(Parcel in, ArrayList destination, ClassLoader classLoader) {
        // This three-argument overload of readList exists from API 33 on and limits the elements
        // it reads to Integer.
        in.readList(destination, classLoader, Integer.class);
    }
}
