package com.quamenix.pregnancy.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quamenix.pregnancy.MainPregActivity;
import com.quamenix.pregnancy.TinyDB;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Calendar;

/** Steps the main screen's tests share, each through the app's own screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class MainScreen {
    final Application app = RuntimeEnvironment.getApplication();
    final TinyDB tinydb = new TinyDB(app);

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Midnight today, moved by a number of days, as the intro saves a date. */
    static long daysFromToday(int days) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DAY_OF_YEAR, days);
        return c.getTimeInMillis();
    }

    /** Saves the date as the intro does (type 0 last period, 1 due date). */
    void saveDate(long date, int type) {
        tinydb.putLong("PREF_ENTERED_DATE", date);
        tinydb.putInt("PREF_DATE_TYPE", type);
    }

    ActivityController<MainPregActivity> open(Intent intent) {
        ActivityController<MainPregActivity> c = Robolectric.buildActivity(MainPregActivity.class, intent.setClass(app, MainPregActivity.class)).setup();
        idle();
        return c;
    }

    /** The main screen with a last period 10 weeks and 3 days ago. */
    MainPregActivity openInWeek11() {
        saveDate(daysFromToday(-73), 0);
        return open(new Intent()).get();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void click(View v) {
        v.performClick();
        idle();
    }

    /** The row a list shows at position, laid out. */
    static View row(View root, int listId, int position) {
        RecyclerView rv = root.findViewById(listId);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }
}
