/*
 * Checks the kick counter. KicksInputActivity counts a session and saves it. KicksDetailActivity
 * lists, edits and deletes saved sessions. HelperMethods formats times for both screens. Each test
 * starts from empty Room tables. stored() reads kicks_counter in id order as
 * noOfKicks|firstKick|lastKick strings. Saves and list queries land asynchronously, so checks on
 * them wait through RoomWait.until.
 */
package com.quamenix.pregnancy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quamenix.pregnancy.RoomDatabase.models.KickModel;
import com.quamenix.pregnancy.RoomDatabase.viewmodels.KicksViewModel;
import com.quamenix.pregnancy.activities.KicksDetailActivity;
import com.quamenix.pregnancy.activities.KicksInputActivity;
import com.quamenix.pregnancy.helper.HelperMethods;

import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class KicksTest {

    @Before
    public void emptyDatabase() throws InterruptedException {
        // Without this, sessions saved by one test would show in another test's history list and
        // in stored().
        RoomWait.clear();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static List<String> stored() {
        return RoomWait.rows("SELECT noOfKicks, firstKick, lastKick FROM kicks_counter ORDER BY id");
    }

    @Test
    public void countedSessionIsSavedAndListedInHistory() throws InterruptedException {
        KicksInputActivity input = Robolectric.buildActivity(KicksInputActivity.class).setup().get();
        // Two taps on plus and one on the counter area give 3, so tapping ll_counter also counts a
        // kick. After the first kick, tv_date shows today in the short day/month/year form.
        input.findViewById(R.id.btn_plus).performClick();
        input.findViewById(R.id.btn_plus).performClick();
        input.findViewById(R.id.ll_counter).performClick();
        assertEquals("3", text(input, R.id.tv_kicks));
        assertEquals(HelperMethods.millisToShortDate(System.currentTimeMillis()), text(input, R.id.tv_date));

        // Completing saves the session, shows the Saved toast and resets the counter to 0 for a
        // new session.
        input.findViewById(R.id.btn_complete).performClick();
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        assertEquals("0", text(input, R.id.tv_kicks));

        KicksDetailActivity history = Robolectric.buildActivity(KicksDetailActivity.class).setup().get();
        RecyclerView list = history.findViewById(R.id.rv_kicks_record);
        // The history list fills from a query that answers later, so the test waits for the single
        // saved row.
        RoomWait.until(() -> list.getChildCount() == 1);
        assertEquals("3", ((TextView) list.getChildAt(0).findViewById(R.id.tv_kicks)).getText().toString());
        assertEquals(1, stored().size());
    }

    @Test
    public void historyRefusesBadUpdatesSavesGoodOnesAndDeletes() throws InterruptedException {
        Calendar first = Calendar.getInstance();
        // Calendar.set leaves the milliseconds of the current moment in place. That is why the
        // expected rows are built from t rather than from fixed numbers.
        first.set(2024, Calendar.MARCH, 5, 14, 0, 0);
        long t = first.getTimeInMillis();
        // A session of 2 kicks whose last kick is 90,000 ms after the first. 90,000 ms is 1 min 30
        // s, so the row shows 01:30.
        new KicksViewModel(RuntimeEnvironment.getApplication()).insert(new KickModel(0, t, t, t + 90_000, 2));
        KicksDetailActivity history = Robolectric.buildActivity(KicksDetailActivity.class).setup().get();
        RecyclerView list = history.findViewById(R.id.rv_kicks_record);
        RoomWait.until(() -> list.getChildCount() == 1);
        String row = "2|" + t + "|" + (t + 90_000);
        assertEquals("01:30", ((TextView) list.getChildAt(0).findViewById(R.id.tv_duration)).getText().toString());

        // A last kick on the day before the first is refused.
        list.getChildAt(0).performClick();
        // Tapping a row loads it into the editor; 14:00 is shown as 02:00 PM.
        assertEquals("02:00 PM", text(history, R.id.tv_time1));
        history.findViewById(R.id.tv_date1).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // March 4 is the day before the first kick on March 5, so the last kick would come earlier
        // than the first.
        picker.updateDate(2024, Calendar.MARCH, 4);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the date-set callback run before tv_date1 is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("04/03/2024", text(history, R.id.tv_date1));
        history.findViewById(R.id.btn_update).performClick();
        assertEquals("Last kick time should be after First kick time.", ShadowToast.getTextOfLatestToast());

        // Tapping the row again reloads it; a count of 0 is refused.
        list.getChildAt(0).performClick();
        // Two taps on minus from the loaded count of 2 reach 0, which the update refuses. The
        // stored row is still the original.
        history.findViewById(R.id.iv_minus).performClick();
        history.findViewById(R.id.iv_minus).performClick();
        history.findViewById(R.id.btn_update).performClick();
        assertEquals("Enter valid number of kicks.", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(row), stored());

        // One tap on add gives 1, which is saved. lastKick is still t + 90,000 because reloading
        // the row dropped the refused March 4 date.
        history.findViewById(R.id.iv_add).performClick();
        history.findViewById(R.id.btn_update).performClick();
        RoomWait.until(() -> stored().equals(List.of("1|" + t + "|" + (t + 90_000))));
        RoomWait.until(() -> "1".equals(((TextView) list.getChildAt(0).findViewById(R.id.tv_kicks)).getText().toString()));

        // Delete removes the session from both the table and the adapter.
        history.findViewById(R.id.btn_delete).performClick();
        RoomWait.until(() -> list.getAdapter().getItemCount() == 0);
        assertTrue(stored().isEmpty());
    }

    @Test
    public void minusToZeroResetsAndCompleteThenSavesNothing() {
        // Minus back to 0 clears the session's date and first-kick text. A further minus keeps the
        // count at 0, and completing a zero count shows no toast at all, so no Saved toast
        // appears.
        KicksInputActivity input = Robolectric.buildActivity(KicksInputActivity.class).setup().get();
        input.findViewById(R.id.btn_plus).performClick();
        input.findViewById(R.id.btn_minus).performClick();
        assertEquals("0", text(input, R.id.tv_kicks));
        assertEquals("", text(input, R.id.tv_date));
        assertEquals("", text(input, R.id.tv_first_kick));

        input.findViewById(R.id.btn_minus).performClick();
        input.findViewById(R.id.btn_complete).performClick();
        assertEquals("0", text(input, R.id.tv_kicks));
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void helperMethodsFormatDatesTimesAndDuration() {
        Calendar c = Calendar.getInstance();
        // 14:07:09 on 5 March 2024 is the one instant all four date and time formats are checked
        // against.
        c.set(2024, Calendar.MARCH, 5, 14, 7, 9);
        long t = c.getTimeInMillis();
        assertEquals("05 Mar 2024", HelperMethods.millisToDate(t));
        assertEquals("05/03/2024", HelperMethods.millisToShortDate(t));
        assertEquals("02:07:09 PM", HelperMethods.millisToTime(t));
        assertEquals("02:07 PM", HelperMethods.millisToShortTime(t));
        // 75 min 3.999 s gives 75:03. Minutes are not folded into hours past 60, and leftover
        // milliseconds are dropped, not rounded.
        assertEquals("75:03", HelperMethods.getDuration(t, t + 75 * 60_000 + 3_000 + 999));
        assertEquals("00:00", HelperMethods.getDuration(t, t));
    }
}
