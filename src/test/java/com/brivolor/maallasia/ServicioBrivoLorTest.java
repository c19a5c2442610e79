/*
 * Checks that the reminder service posts notification 2 only when the stored last-visit day is two
 * or more days back. Each case builds a new service, writes the day of the year of the last visit
 * into its private file dsdp.txt, calls calculatiempo, and reads the notification manager's
 * shadow. One day back must leave id 2 empty. Two days back must post it on its channel with its
 * small icon, and touching it must open BrivoLor.
 */
package com.brivolor.maallasia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The reminder service: "play again" after two or more days away, nothing when the last visit is recent. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, sdk = 35)
public class ServicioBrivoLorTest {

    private ServicioBrivoLor serviceWithLastDay(int daysAgo) throws Exception {
        ServicioBrivoLor service = Robolectric.buildService(ServicioBrivoLor.class).create().get();
        Calendar day = Calendar.getInstance();
        // Days are subtracted on the calendar, so two days before day 100 gives day 98, which is
        // written as the plain text "98".
        day.add(Calendar.DAY_OF_YEAR, -daysAgo);
        try (OutputStreamWriter out = new OutputStreamWriter(
                service.openFileOutput("dsdp.txt", Context.MODE_PRIVATE), StandardCharsets.UTF_8)) {
            out.write(String.valueOf(day.get(Calendar.DAY_OF_YEAR)));
        }
        return service;
    }

    @Test
    public void postsTheReminderAfterTwoDaysAndNotWhenRecent() throws Exception {
        ServicioBrivoLor service = serviceWithLastDay(1);
        NotificationManager nm = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        service.calculatiempo();
        assertNull(shadowOf(nm).getNotification(2));

        // The same manager is read again; the one-day case posted nothing, so a notification under
        // id 2 now comes from this second call.
        service = serviceWithLastDay(2);
        service.calculatiempo();
        Notification n = shadowOf(nm).getNotification(2);
        assertNotNull(n);
        assertEquals("CanalDuelPro01", n.getChannelId());
        assertEquals(R.drawable.icono_small, n.getSmallIcon().getResId());
        assertEquals(BrivoLor.class.getName(),
                shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
