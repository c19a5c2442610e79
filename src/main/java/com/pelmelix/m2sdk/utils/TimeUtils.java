/*
 * Static helpers that convert counts to milliseconds and format dates as text.
 */
package com.pelmelix.m2sdk.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public abstract class TimeUtils {
    public static final long minutesToMillis(int minutes) {
        // The long literal makes the product a long, so 40000 minutes gives 2,400,000,000 ms
        // without int overflow.
        return minutes * 60000L;
    }

    public static final long secondsToMillis(int seconds) {
        return seconds * 1000L;
    }

    public static final int booleanToInt(boolean b2) {
        return b2 ? 1 : 0;
    }

    public static final String formatDate(Date date) {
        // A new formatter is built on each call, since SimpleDateFormat instances are not safe to
        // share across threads.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // With UTC the printed calendar day does not depend on the device's time zone.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return simpleDateFormat.format(date);
    }

    public static final long daysToMillis(int days) {
        // Days are turned into minutes first: 2 days is 2880 minutes, which is 172,800,000 ms.
        return minutesToMillis(days * 1440);
    }

    public static final String formatTimestamp(long timestampMillis) {
        // This uses the default locale and time zone and a 12-hour clock with an AM/PM marker, so
        // the time part looks like 02:15:09 PM.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a");
        return simpleDateFormat.format(new Date(timestampMillis));
    }

    public static final String currentTimestamp() {
        return formatTimestamp(System.currentTimeMillis());
    }
}
