package androidx.transition;

/**
 * Stand-in for the transition library's minified notification callback l_2: hands one event to a
 * listener (k_2) for a transition (m). Implemented by compat.system.ExceptionThrowers.
 */
public interface l_2 {
    void a(k_2 listener, m transition);
}
