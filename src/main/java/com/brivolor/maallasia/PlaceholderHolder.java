/*
 * Declares an empty final class that holds no state and runs no code.
 */
package com.brivolor.maallasia;

public final class PlaceholderHolder {
}
