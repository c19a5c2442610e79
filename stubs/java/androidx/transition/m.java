package androidx.transition;

/**
 * Stand-in for the transition library's minified transition type m, passed through
 * compat.system.ExceptionThrowers.a to the listener.
 */
public class m {
}
