/*
 * Empty interface; SystemClock2 implements it and adds a now method that returns the current date.
 */
package com.pelmelix.m2sdk.utils;

public interface Clock {
}
