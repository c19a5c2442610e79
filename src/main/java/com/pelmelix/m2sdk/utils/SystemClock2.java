/*
 * A Clock backed by system time: each call to now returns a fresh Date for the current moment.
 */
package com.pelmelix.m2sdk.utils;

import java.util.Date;

public final class SystemClock2 implements Clock {
    public final Date now() {
        return new Date();
    }
}
