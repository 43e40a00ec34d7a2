/*
 * Tests SSGameLocalPush against Robolectric's AlarmManager: addLocalPush schedules an alarm for a
 * date given as a yyyyMMddHHmmss string and records the push in SSLocalPush's preferences, and the
 * alarm's PendingIntent, handed to SSLocalPush.onReceive, posts the notification. removeLocalPush
 * and removeAllLocalPushes cancel the alarms again.
 */
package kr.co.sysavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import java.text.SimpleDateFormat;
import java.util.Locale;

import kr.co.sysavan.sspush.SSLocalPush;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class SSGameLocalPushTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Reads the alarms scheduled through the application's AlarmManager.
     */
    private final ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));

    /**
     * Formats now plus the offset at one-second resolution in the default time zone, e.g. 3600
     * gives the time one hour ahead; negative offsets give past dates.
     */
    private static String inSeconds(long seconds) {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(System.currentTimeMillis() + seconds * 1000);
    }

    @Test
    public void addedPushFiresItsNotificationAndRemoveCancels() {
        String date = inSeconds(3600);
        SSGameLocalPush.addLocalPush("daily", date, "Time to sleep", 1, "");
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // Comparing formatted strings ignores the milliseconds the date string drops.
        assertEquals(date, new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(alarm.getTriggerAtMs()));
        // The entry's key includes the id's String.hashCode.
        assertTrue(SSLocalPush.getPref().contains(String.valueOf("daily".hashCode())));

        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        // Calls the receiver directly with the intent the alarm carries.
        new SSLocalPush().onReceive(app, fired);
        Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals("Time to sleep", shadowOf(shown).getContentText());

        SSGameLocalPush.addLocalPush("weekly", inSeconds(7200), "Again", 0, "");
        SSGameLocalPush.removeLocalPush("weekly");
        assertNull(alarms.getNextScheduledAlarm());
        // Empty preferences here also require the daily entry to be gone by now, after it fired.
        assertTrue(SSLocalPush.getPref().getAll().isEmpty());
    }

    @Test
    public void alarmIsExactOnlyWhenTheUserAllowsExactAlarms() {
        // The permission is declared and granted, but the user has turned exact alarms off.
        shadowOf(app).grantPermissions(Manifest.permission.SCHEDULE_EXACT_ALARM);
        SSGameLocalPush.addLocalPush("inexact", inSeconds(3600), "Later", 0, "");
        // -1 is AlarmManager.WINDOW_HEURISTIC, an inexact alarm, since the granted permission
        // alone doesn't make the push exact.
        assertEquals(-1, alarms.getNextScheduledAlarm().getWindowLengthMs());

        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        SSGameLocalPush.addLocalPush("inexact", inSeconds(3600), "Later", 0, "");
        // 0 is WINDOW_EXACT; the same id is added again once exact alarms are allowed.
        assertEquals(0, alarms.getNextScheduledAlarm().getWindowLengthMs());
    }

    @Test
    public void pastDateIsSkippedAndRemoveAllCancelsEvery() {
        // A date a minute in the past schedules nothing.
        SSGameLocalPush.addLocalPush("late", inSeconds(-60), "Too late", 0, "");
        assertNull(alarms.getNextScheduledAlarm());

        SSGameLocalPush.addLocalPush("a", inSeconds(3600), "A", 0, "");
        SSGameLocalPush.addLocalPush("b", inSeconds(7200), "B", 0, "");
        assertEquals(2, alarms.getScheduledAlarms().size());
        SSGameLocalPush.removeAllLocalPushes();
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }
}
