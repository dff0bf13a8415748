/*
 * Checks PregnancyHelper's static date arithmetic against fixed dates built in the default time
 * zone: the last period from a due date, the due date, days pregnant, week, weekday, days to go,
 * month and Hijri year. week() chains getDaysPregnant into getWeek.
 */
package com.quamenix.pregnancy.main;

import static org.junit.Assert.assertEquals;

import com.quamenix.pregnancy.PregnancyHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/** The date arithmetic the progress tab rests on. */
@RunWith(RobolectricTestRunner.class)
public class PregnancyDatesTest {
    /**
     * The month is the zero-based Calendar constant, and the time is the given hour in the default
     * zone.
     */
    static long date(int year, int month, int day, int hour) {
        return new GregorianCalendar(year, month, day, hour, 0).getTimeInMillis();
    }

    static int week(long lmp, long now) {
        return PregnancyHelper.getWeek(PregnancyHelper.getDaysPregnant(lmp, now));
    }

    @Test
    public void dueDateCountsBack280DaysAndWeeksTurnOnTheSeventhDay() {
        long due = date(2025, Calendar.OCTOBER, 8, 0);
        // Type 1 takes a due date. 8 October 2025 is day 281 of the year, and 280 days back is 1
        // January.
        long lmp = PregnancyHelper.getLmp(due, 1);
        assertEquals(date(2025, Calendar.JANUARY, 1, 0), lmp);
        // Type 0 returns the date unchanged.
        assertEquals(lmp, PregnancyHelper.getLmp(lmp, 0));
        assertEquals(due, PregnancyHelper.getDueDate(lmp));

        // 7 January at 23:00 is only 6 whole days in, so the day is 6 and the week is still 1.
        // Midnight on 8 January is day 7, which is week 2, weekday 0.
        long lastOfWeek1 = date(2025, Calendar.JANUARY, 7, 23);
        assertEquals(1, week(lmp, lastOfWeek1));
        assertEquals(6, PregnancyHelper.getWeekDay(PregnancyHelper.getDaysPregnant(lmp, lastOfWeek1)));
        assertEquals(2, week(lmp, date(2025, Calendar.JANUARY, 8, 0)));
        assertEquals(0, PregnancyHelper.getWeekDay(7));
        // At the due date 280 days have passed, which is 40 full weeks, so the week is 41 and 0
        // days are left.
        int atDue = PregnancyHelper.getDaysPregnant(lmp, due);
        assertEquals(280, atDue);
        assertEquals(41, PregnancyHelper.getWeek(atDue));
        assertEquals(0, PregnancyHelper.getDaysToGo(atDue));
        assertEquals(1, PregnancyHelper.getWeek(-10));
        assertEquals(1, PregnancyHelper.getMonth(0));
        assertEquals(9, PregnancyHelper.getMonth(279));
    }

    @Test
    public void daysCountCalendarDaysAcrossSummerTime() {
        TimeZone zone = TimeZone.getDefault();
        // The finally block restores the default zone so other tests keep it.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
        try {
            // 30 March 2025 has 23 hours there.
            long lmp = date(2025, Calendar.MARCH, 1, 0);
            // Midnight 1 March to midnight 5 April is 35 calendar days, though only 35 days minus
            // one hour have elapsed. The due date, 280 days on, still lands on midnight 6
            // December.
            assertEquals(35, PregnancyHelper.getDaysPregnant(lmp, date(2025, Calendar.APRIL, 5, 0)));
            assertEquals(date(2025, Calendar.DECEMBER, 6, 0), PregnancyHelper.getDueDate(lmp));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void hijriYearFollowsTheIslamicCalendar() {
        // Noon on both dates. The Hijri year changes from 1446 to 1447 within 2025.
        assertEquals(1446, PregnancyHelper.getHijriYear(date(2025, Calendar.JANUARY, 1, 12)));
        assertEquals(1447, PregnancyHelper.getHijriYear(date(2025, Calendar.DECEMBER, 31, 12)));
    }
}
