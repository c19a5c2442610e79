package androidx.transition;

/**
 * Stand-in for the transition library's minified listener k_2, with the five callbacks that
 * compat.system.ExceptionThrowers.a dispatches to.
 */
public interface k_2 {
    void a();

    void c(m transition);

    void e(m transition);

    void f(m transition);

    void g();
}
