package androidx.fragment.app;

import android.util.AndroidRuntimeException;

/**
 * Stand-in for the fragment library's "did not call through to super" exception under its
 * minified name b1 (the library's own class is package-private). Thrown by
 * compat.system.ExceptionThrowers.throwFragmentException.
 */
public final class b1 extends AndroidRuntimeException {
    public b1(String message) {
        super(message);
    }
}
