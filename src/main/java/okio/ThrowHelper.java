/*
 * Static helpers that each throw. Every method ends in a throw, so none returns normally, and a
 * caller can place one where control must stop. Most raise IllegalArgumentException or IOException
 * with a message joined from a prefix and values. e, p and q raise checked exceptions without
 * declaring them by passing them through rethrow$.
 */
package okio;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.util.NoSuchElementException;

import org.brotli.dec.c_2;

public final class ThrowHelper {
    public static void a() {
        throw new IllegalArgumentException();
    }

    /**
     * A null arg throws NullPointerException from toString before the intended exception is built.
     */
    public static void b(Object arg) {
        throw new IllegalArgumentException(arg.toString());
    }

    public static void c(Object prefix, Object value) throws IOException {
        // String concatenation renders a null prefix or value as "null", so this message is always
        // built.
        throw new IOException("" + prefix + value);
    }

    public static void d(Object value, String prefix) throws IOException {
        // Unlike c, a null prefix makes the StringBuilder constructor throw NullPointerException.
        String msg = new StringBuilder(prefix).append(value).toString();
        throw new IOException(msg);
    }

    public static void e(String message) {
        try {
            throw new IOException(message);
        } catch (Throwable undeclared) {
            throw ThrowHelper.rethrow$(undeclared);
        }
    }

    public static void f(String prefix, Object value, Object suffix) {
        String msg = new StringBuilder(prefix).append(value).append(suffix).toString();
        throw new IllegalArgumentException(msg);
    }

    public static void g(String prefix, Object first, Object second, Object third) throws IOException {
        throw new IOException(new StringBuilder(prefix).append(first).append(second).append(third).toString());
    }

    public static void h(String format, Object[] args) {
        // A format that does not fit args throws an IllegalFormatException from String.format
        // instead.
        String msg = String.format(format, args);
        throw new IllegalArgumentException(msg);
    }

    public static void i(StringBuilder builder, int value) {
        // Appends to the caller's own builder, so that builder is left changed after the throw.
        builder.append(value);
        throw new IllegalArgumentException(builder.toString());
    }

    public static void j(StringBuilder builder, Object first, Object second) {
        builder.append(first);
        builder.append(second);
        throw new IllegalArgumentException(builder.toString());
    }

    public static void k() {
        throw new NoSuchElementException();
    }

    public static void l(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    /**
     * Same message layout as o; the extra toString on a String returns the same text.
     */
    public static void m(String prefix, Object first, Object second, Object suffix) {
        String msg = new StringBuilder(prefix).append(first).append(second).append(suffix).toString();
        throw new IllegalArgumentException(msg.toString());
    }

    public static void n(String message) {
        throw new c_2(message);
    }

    public static void o(String prefix, Object first, Object second, Object third) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(first).append(second).append(third).toString());
    }

    public static void p(String message) {
        try {
            throw new InvalidKeyException(message);
        } catch (Throwable undeclared) {
            throw ThrowHelper.rethrow$(undeclared);
        }
    }

    public static void q(String message) {
        try {
            throw new InvalidAlgorithmParameterException(message);
        } catch (Throwable undeclared) {
            throw ThrowHelper.rethrow$(undeclared);
        }
    }

    public static void r(String message) {
        throw new NullPointerException(message);
    }

    /**
     * At call sites T is inferred as an unchecked type, so the unchecked cast lets a checked
     * exception escape without a throws clause. The declared return value is never produced;
     * callers write throw around the call only so the compiler treats the path as ending.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
