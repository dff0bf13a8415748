/*
 * Robolectric tests of the main screen's features, built on the MainScreen helpers. Most tests
 * save a last period 73 days ago through openInWeek11 (week 11, day 3), open MainPregActivity, and
 * click its views. They then check view texts, the latest dialog through ShadowDialog, intents
 * started on the app shadow, and values stored in tinydb. Week texts and daily tips come from the
 * raw XML files weeks_* and dailytips_*, which the last data test parses with the Simple XML
 * Persister.
 */
package com.quamenix.pregnancy.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.firestore.FirebaseFirestore;
import com.quamenix.pregnancy.Day;
import com.quamenix.pregnancy.Days;
import com.quamenix.pregnancy.MainPregActivity;
import com.quamenix.pregnancy.MyCustomAppIntro;
import com.quamenix.pregnancy.R;
import com.quamenix.pregnancy.Week;
import com.quamenix.pregnancy.Weeks;
import com.quamenix.pregnancy.activities.FullImageActivity;
import com.quamenix.pregnancy.activities.ToolsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.simpleframework.xml.core.Persister;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/** The main screen's jobs: first run, progress, this week, baby messages, moods, tip, settings, drawer. */
public class MainPregActivityTest extends MainScreen {

    @Test
    public void firstRunOpensTheIntroWhoseDateTheScreenThenShows() {
        // With no saved date, opening the main screen starts the intro.
        ActivityController<MainPregActivity> main = open(new Intent());
        Intent intro = shadowOf(app).getNextStartedActivity();
        assertEquals(MyCustomAppIntro.class.getName(), intro.getComponent().getClassName());

        // Drives the intro: Next goes to the date slide, where the due date is set 207 days ahead
        // (280 minus 73) and marked as a due date before Done.
        MyCustomAppIntro a = Robolectric.buildActivity(MyCustomAppIntro.class, intro).setup().get();
        idle();
        clickText(a, "Next");
        Calendar due = Calendar.getInstance();
        due.setTimeInMillis(daysFromToday(280 - 73));
        ((android.widget.DatePicker) a.findViewById(R.id.datePicker)).updateDate(due.get(Calendar.YEAR), due.get(Calendar.MONTH), due.get(Calendar.DAY_OF_MONTH));
        click(a.findViewById(R.id.dobRadioBtn));
        clickText(a, "Done");

        // Date type 1 means the date was given as a due date.
        assertEquals(1, tinydb.getInt("PREF_DATE_TYPE"));
        // After pause and resume the screen reads the new date. A due date 207 days away means 73
        // days pregnant, which is week 11.
        main.pause().resume();
        idle();
        assertEquals("11", text(main.get().getWindow().getDecorView(), R.id.numOfWeeks));
    }

    @Test
    public void leavingTheIntroWithoutADateAsksAgain() {
        ActivityController<MainPregActivity> main = open(new Intent());
        assertEquals(MyCustomAppIntro.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // While no date is saved, each resume starts the intro again.
        main.pause().resume();
        assertEquals(MyCustomAppIntro.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void progressShowsWeekDayAndDueDate() {
        View v = openInWeek11().getWindow().getDecorView();
        // 73 days is 10 full weeks and 3 days, so the screen shows week 11, weekday 3 and 280 - 73
        // = 207 days to go. The seek bar's progress equals the 73 days.
        assertEquals("11", text(v, R.id.numOfWeeks));
        assertEquals("3", text(v, R.id.weekDayNumTxt));
        assertEquals("73 days pregnant, 207 days to go", text(v, R.id.numOfDaysText));
        assertEquals("3", text(v, R.id.monthsText));
        // The due date is 207 days from today, in the default locale's long date format.
        assertEquals(DateFormat.getDateInstance(DateFormat.LONG).format(new Date(daysFromToday(207))), text(v, R.id.expectedDateOfBirth));
        assertEquals(73, ((android.widget.SeekBar) v.findViewById(R.id.seekBar)).getProgress());

        // The Hijri toggle shows the Hijri year, hides the Gregorian one and stores PREF_HIJRI.
        click(v.findViewById(R.id.changeToHijri));
        assertEquals(View.VISIBLE, v.findViewById(R.id.hijriYear).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.gregorianYear).getVisibility());
        assertTrue(tinydb.getBoolean("PREF_HIJRI"));
    }

    @Test
    public void weeksTabShowsThisWeekFromTheDataFileAndSharesIt() {
        MainPregActivity a = openInWeek11();
        // This button selects the second tab, shows weeksView and hides existingUser.
        click(a.findViewById(R.id.goToWeekDetails));
        assertEquals(1, ((TabLayout) a.findViewById(R.id.tab_layout)).getSelectedTabPosition());
        assertEquals(View.VISIBLE, a.findViewById(R.id.weeksView).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.existingUser).getVisibility());
        View v = a.getWindow().getDecorView();
        // The week 11 entry of the English weeks file.
        assertEquals("Week 11: a fig", text(v, R.id.weekTitle));
        assertEquals("Your baby can open and close fists.", text(v, R.id.babyDetails));

        click(a.findViewById(R.id.shareweek));
        // The started activity is a chooser, and its EXTRA_INTENT holds the share intent. That
        // intent's text is the title and the details joined by a newline.
        Intent share = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Week 11: a fig\nYour baby can open and close fists.", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void babyMessagesListEveryWeekSoFar() {
        click(openInWeek11().findViewById(R.id.floatingBabyMsg));
        Dialog d = ShadowDialog.getLatestDialog();
        GridView grid = d.findViewById(R.id.message_grid);
        // One message for each week from 1 to 11. The first is dated on the last-period day in the
        // default date format.
        assertEquals(11, grid.getAdapter().getCount());
        View first = grid.getAdapter().getView(0, null, grid);
        assertEquals("Mom, I am on my way!", text(first, R.id.message_content));
        assertEquals("Week 1", text(first, R.id.message_week));
        assertEquals(DateFormat.getDateInstance().format(new Date(daysFromToday(-73))), text(first, R.id.message_time));
        // The close card dismisses the dialog.
        click(d.findViewById(R.id.closeCardView));
        assertFalse(d.isShowing());
    }

    @Test
    public void weeklyNotificationOpensTheBabyMessages() {
        saveDate(daysFromToday(-73), 0);
        // The isWeeklyNotification extra opens the baby messages by itself, with no click.
        open(new Intent().putExtra("isWeeklyNotification", true));
        assertEquals(11, ((GridView) ShadowDialog.getLatestDialog().findViewById(R.id.message_grid)).getCount());
    }

    @Test
    public void votingTwiceCountsOneVote() {
        MainPregActivity a = openInWeek11();
        ((TabLayout) a.findViewById(R.id.tab_layout)).getTabAt(1).select();
        View v = a.getWindow().getDecorView();
        // A second vote replaces the first, so UserMood keeps one document. Mood 0 is left with 0
        // votes, and mood 2 has the single vote, which is 100%.
        click(row(v, R.id.modes_rcv, 0));
        click(row(v, R.id.modes_rcv, 2));

        assertEquals(1, FirebaseFirestore.getInstance().collection("UserMood").get().getResult().size());
        assertEquals("0 votes", text(row(v, R.id.moodPercent_rcv, 0), R.id.mood_count));
        assertEquals("1 votes", text(row(v, R.id.moodPercent_rcv, 2), R.id.mood_count));
        assertEquals("100%", text(row(v, R.id.moodPercent_rcv, 2), R.id.mood_name));
        assertEquals("Your mood this week: So-so", text(v, R.id.my_mood_txt));
    }

    @Test
    public void dailyTipIsTheDaysTipInTurn() {
        // The tip dialog's text is the tip's title and body joined by a blank line.
        click(openInWeek11().findViewById(R.id.dailyTips));
        Dialog d = ShadowDialog.getLatestDialog();
        // Day 73 of five tips: the fourth.
        assertEquals("Fruit\n\nAdd a piece of fruit to every meal.", ((TextView) d.findViewById(R.id.daily_tips_txt)).getText().toString());
        // closeTip dismisses the dialog.
        click(d.findViewById(R.id.closeTip));
        assertFalse(d.isShowing());
    }

    @Test
    public void languageSwitchShowsTheArabicWeek() {
        MainPregActivity a = openInWeek11();
        // In the settings dialog, spinner position 1 stores "ar" as PREF_LOCALE once saved.
        click(a.findViewById(R.id.settingsIcon));
        Dialog d = ShadowDialog.getLatestDialog();
        ((Spinner) d.findViewById(R.id.languageSpinner)).setSelection(1);
        click(d.findViewById(R.id.save_settings_btn));

        assertEquals("ar", tinydb.getString("PREF_LOCALE"));
        // A new screen opened after the save reads the Arabic weeks file.
        MainPregActivity recreated = open(new Intent()).get();
        assertEquals("الأسبوع 11: تينة", text(recreated.getWindow().getDecorView(), R.id.weekTitle));
    }

    @Test
    public void languageWithoutDataFileReadsEnglish() {
        // "fr" is not one of the three languages with data files, so the English week text is
        // shown.
        tinydb.putString("PREF_LOCALE", "fr");
        assertEquals("Week 11: a fig", text(openInWeek11().getWindow().getDecorView(), R.id.weekTitle));
    }

    @Test
    public void weekPastTheFileShowsTheLastAndFutureDatesShowTheFirst() {
        // 300 days falls past week 40, so the last entry is shown. A date 10 days ahead gives
        // negative days, which count as week 1.
        saveDate(daysFromToday(-300), 0);
        assertEquals("Week 40: a pumpkin", text(open(new Intent()).get().getWindow().getDecorView(), R.id.weekTitle));
        saveDate(daysFromToday(10), 0);
        assertEquals("Week 1: getting ready", text(open(new Intent()).get().getWindow().getDecorView(), R.id.weekTitle));
    }

    @Test
    public void dataFilesNumberTheirWeeksAndDays() throws Exception {
        // Each pair holds one language's weeks file and its daily tips file.
        for (int[] raw : new int[][]{{R.raw.weeks_en, R.raw.dailytips_en}, {R.raw.weeks_es, R.raw.dailytips_es}, {R.raw.weeks_ar, R.raw.dailytips_ar}}) {
            ArrayList<Week> weeks = new Persister().read(Weeks.class, app.getResources().openRawResource(raw[0])).getWeeksList();
            ArrayList<Day> days = new Persister().read(Days.class, app.getResources().openRawResource(raw[1])).getDaysList();
            // Every language has 40 weeks and 5 tips, numbered from 1 in file order.
            assertEquals(40, weeks.size());
            assertEquals(5, days.size());
            for (int i = 0; i < weeks.size(); i++) assertEquals(i + 1, weeks.get(i).getWeekNo());
            for (int i = 0; i < days.size(); i++) assertEquals(i + 1, days.get(i).getDayNo());
        }
    }

    @Test
    public void addOnsTabLoadsTheConfiguredPage() {
        saveDate(daysFromToday(-73), 0);
        // A data: URL holds its page inline. The test checks the web view loaded exactly the URL
        // given in the addOnsPageURL extra.
        MainPregActivity a = open(new Intent().putExtra("addOnsPageURL", "data:text/html,<p>hi</p>")).get();
        assertEquals("data:text/html,<p>hi</p>", shadowOf((android.webkit.WebView) a.findViewById(R.id.webView1)).getLastLoadedUrl());
    }

    @Test
    public void toolsAnsweringShowChineseCalOpensTheChineseCalendar() {
        MainPregActivity a = openInWeek11();
        android.widget.ListView drawer = a.findViewById(R.id.drawer_list);
        // Only the position matters to this call. Item 1 starts ToolsActivity.
        drawer.performItemClick(null, 1, 0);
        Intent tools = shadowOf(app).getNextStartedActivity();
        assertEquals(ToolsActivity.class.getName(), tools.getComponent().getClassName());

        // An OK result with showChineseCal set makes the screen start FullImageActivity. Its "pic"
        // extra ends with the chinese drawable's id as the last path part.
        shadowOf(a).receiveResult(tools, Activity.RESULT_OK, new Intent().putExtra("showChineseCal", true));
        Intent full = shadowOf(app).getNextStartedActivity();
        assertEquals(FullImageActivity.class.getName(), full.getComponent().getClassName());
        assertTrue(full.getStringExtra("pic").endsWith("/" + R.drawable.chinese));
    }

    /** Clicks the first view showing exactly this text. */
    static void clickText(Activity a, String label) {
        // findViewsWithText matches any TextView whose text contains the label, ignoring case, and
        // it searches only visible views. The first match in tree order is clicked. An empty
        // result throws.
        ArrayList<View> found = new ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        click(found.get(0));
    }
}
