/*
 * Tests the daily and weekly reminders. Opening the main screen creates two notification channels
 * and schedules two repeating alarms, one for TimeAlarm and one for WeeklyTimeAlarm. Turning the
 * daily reminder off leaves only the weekly alarm after the screen opens again. TimeAlarm posts a
 * notification only for key 1. The system NotificationManager and AlarmManager are read through
 * Robolectric shadows.
 */
package com.quamenix.pregnancy.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Switch;

import com.quamenix.pregnancy.MainPregActivity;
import com.quamenix.pregnancy.R;
import com.quamenix.pregnancy.TimeAlarm;
import com.quamenix.pregnancy.WeeklyTimeAlarm;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The daily and weekly reminders: scheduled as set, posted by their receivers. */
public class RemindersTest extends MainScreen {
    NotificationManager notifications() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Each scheduled alarm records its PendingIntent and its repeat interval.
     */
    List<ScheduledAlarm> alarms() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
    }

    @Test
    public void mainScreenSchedulesBothRemindersAndTurningOneOffCancelsIt() throws Exception {
        MainPregActivity a = openInWeek11();
        assertNotNull(notifications().getNotificationChannel("Daily_Notification"));
        assertNotNull(notifications().getNotificationChannel("Weekly_Notification"));
        assertEquals(2, alarms().size());
        for (ScheduledAlarm alarm : alarms()) {
            // The intent the alarm's PendingIntent would deliver carries key 1.
            Intent fired = shadowOf(alarm.operation).getSavedIntent();
            assertEquals(1, fired.getIntExtra("key", 0));
            // The receiver class sets the expected interval: TimeAlarm repeats daily, and the
            // other repeats every 7 days (604,800,000 ms).
            long interval = fired.getComponent().getClassName().equals(TimeAlarm.class.getName()) ? 1 : 7;
            assertEquals(interval * AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        }

        click(a.findViewById(R.id.settingsIcon));
        Dialog d = ShadowDialog.getLatestDialog();
        ((Switch) d.findViewById(R.id.dailyToggleButton)).setChecked(false);
        click(d.findViewById(R.id.save_settings_btn));
        // The alarm count is checked after the screen opens again with the daily switch saved off.
        open(new Intent());
        assertEquals(1, alarms().size());
        assertEquals(WeeklyTimeAlarm.class.getName(), shadowOf(alarms().get(0).operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void timeAlarmPostsOnlyWithKeyOne() {
        // With key 0 nothing is posted. With key 1 one notification is posted, and its tap intent
        // carries isDailyNotification.
        new TimeAlarm().onReceive(app, new Intent().putExtra("key", 0));
        assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());
        new TimeAlarm().onReceive(app, new Intent().putExtra("key", 1));
        assertEquals(1, shadowOf(notifications()).getAllNotifications().size());
        // contentIntent is a PendingIntent, and the shadow gives the intent it wraps.
        Intent tap = shadowOf(shadowOf(notifications()).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertTrue(tap.getBooleanExtra("isDailyNotification", false));
    }
}
