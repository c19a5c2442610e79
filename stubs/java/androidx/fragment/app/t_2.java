package androidx.fragment.app;

/**
 * Stand-in for the minified library exception t_2 that wraps a cause; thrown by
 * compat.system.ExceptionThrowers.throwWrapped.
 */
public final class t_2 extends RuntimeException {
    public t_2(Throwable cause) {
        super(cause);
    }
}
