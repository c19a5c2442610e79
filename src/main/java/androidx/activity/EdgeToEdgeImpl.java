/*
 * Base type for edge-to-edge styling: subclasses apply two v0 bar styles plus fallback flags to a
 * window and view, and configureWindow does nothing unless overridden.
 */
package androidx.activity;

import android.view.View;
import android.view.Window;

public abstract class EdgeToEdgeImpl
{
    public EdgeToEdgeImpl() {
        super();
    }

    public abstract void applyStyle(v0 statusBarStyle, v0 navigationBarStyle, Window window, View view, boolean statusBarIsDarkFallback, boolean navigationBarUseDarkColorsFallback);

    public void configureWindow(Window window) {
    }
}
