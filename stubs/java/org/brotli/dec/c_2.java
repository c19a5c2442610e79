package org.brotli.dec;

/**
 * Stand-in for the Brotli decoder's runtime exception (minified c_2), which okio.ThrowHelper.n throws.
 * Only the constructor its caller uses.
 */
public class c_2 extends RuntimeException {
    public c_2(String message) {
        super(message);
    }
}
