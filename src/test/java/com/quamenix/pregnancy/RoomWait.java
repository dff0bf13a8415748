package com.quamenix.pregnancy;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;

import com.quamenix.pregnancy.RoomDatabase.HospitalDatabase;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/** The app's Room database as the tests see it: emptied, read, and waited for. */
final class RoomWait {

    static HospitalDatabase db() {
        return HospitalDatabase.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Empties both tables; Room refuses this on the main thread. */
    static void clear() throws InterruptedException {
        Thread thread = new Thread(() -> db().clearAllTables());
        thread.start();
        thread.join();
    }

    /** Rows of a query as "col|col|..." strings. */
    static List<String> rows(String sql) {
        List<String> rows = new ArrayList<>();
        try (Cursor c = db().getOpenHelper().getReadableDatabase().query(sql)) {
            while (c.moveToNext()) {
                StringBuilder row = new StringBuilder(c.getString(0));
                for (int i = 1; i < c.getColumnCount(); i++) row.append('|').append(c.getString(i));
                rows.add(row.toString());
            }
        }
        return rows;
    }

    /** Lets background writes and LiveData queries land, running the main looper meanwhile. */
    static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(done.getAsBoolean());
    }
}
