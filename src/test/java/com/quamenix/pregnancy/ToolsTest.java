/*
 * Checks that ToolsActivity works as a menu. The hospital bag and kick counter rows start their
 * activities. The Chinese calendar row, the back button and system back each finish the activity
 * with RESULT_OK and a showChineseCal boolean in the result.
 */
package com.quamenix.pregnancy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.quamenix.pregnancy.activities.HospitalBagActivity;
import com.quamenix.pregnancy.activities.KicksInputActivity;
import com.quamenix.pregnancy.activities.ToolsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    private static ToolsActivity tools() {
        return Robolectric.buildActivity(ToolsActivity.class).setup().get();
    }

    /**
     * The default passed to getBooleanExtra is the opposite of the expected value. A result
     * without the showChineseCal extra therefore fails instead of passing by default.
     */
    private static void assertReturns(ToolsActivity activity, boolean showChineseCal) {
        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(showChineseCal, shadow.getResultIntent().getBooleanExtra("showChineseCal", !showChineseCal));
    }

    @Test
    public void menuOpensToolsAndChineseCalendarRowAsksForIt() {
        ToolsActivity activity = tools();
        activity.findViewById(R.id.ll_hospital_bags).performClick();
        // getNextStartedActivity removes the intent it returns, so the next check sees only the
        // start caused by the second click.
        assertEquals(HospitalBagActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.ll_kick_counter).performClick();
        assertEquals(KicksInputActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.chinese_cal).performClick();
        assertReturns(activity, true);
    }

    @Test
    public void backButtonAndSystemBackReturnFalse() {
        ToolsActivity activity = tools();
        activity.findViewById(R.id.btn_back).performClick();
        assertReturns(activity, false);

        activity = tools();
        // System back must give the same false result as the on-screen back button.
        activity.onBackPressed();
        assertReturns(activity, false);
    }
}
