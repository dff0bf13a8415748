/*
 * Drives HospitalBagActivity's Mom and Baby tabs through real views under Robolectric. Each test
 * checks both the rows shown and the hospital_bag table. The Room tables are emptied before the
 * activity is built. Writes and list queries finish off the main thread, so each check polls with
 * RoomWait.until. stored() gives rows in insertion order as item_name|bag|category|is_checked
 * strings.
 */
package com.quamenix.pregnancy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Paint;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.quamenix.pregnancy.activities.HospitalBagActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HospitalBagTest {
    private HospitalBagActivity activity;

    @Before
    public void openBags() throws InterruptedException {
        // Emptying comes first so that neither the lists nor stored() can see rows left by another
        // test.
        RoomWait.clear();
        activity = Robolectric.buildActivity(HospitalBagActivity.class).setup().get();
    }

    /** The page of tab position, shown first. */
    private View page(int position) throws InterruptedException {
        ((ViewPager2) activity.findViewById(R.id.view_pager)).setCurrentItem(position, false);
        // FragmentStateAdapter tags each page fragment "f" plus its item id, which by default is
        // the position. A page may exist only after the looper runs, hence the wait before the
        // lookup.
        RoomWait.until(() -> activity.getSupportFragmentManager().findFragmentByTag("f" + position) != null);
        return activity.getSupportFragmentManager().findFragmentByTag("f" + position).requireView();
    }

    /**
     * stage is the spinner index. The expected rows show index 0 as Labour and delivery, 1 as
     * After delivery and 2 as Leaving hospital.
     */
    private static void add(View page, String name, int stage) {
        ((Spinner) page.findViewById(R.id.spinner)).setSelection(stage);
        ((EditText) page.findViewById(R.id.et_item)).setText(name);
        page.findViewById(R.id.btn_save).performClick();
    }

    private static TextView name(RecyclerView list, int row) {
        return list.getChildAt(row).findViewById(R.id.item_name);
    }

    private static List<String> stored() {
        return RoomWait.rows("SELECT item_name, bag, category, is_checked FROM hospital_bag ORDER BY id");
    }

    @Test
    public void eachTabListsItsOwnItemsAndChecksAndDeletesThem() throws InterruptedException {
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals("Mom", tabs.getTabAt(0).getText().toString());
        assertEquals("Baby", tabs.getTabAt(1).getText().toString());

        View mom = page(0);
        // The padded name is stored as Socks, so the name is trimmed before saving.
        add(mom, "  Socks ", 1);
        add(mom, "Robe", 0);
        View baby = page(1);
        add(baby, "Diapers", 2);
        RecyclerView babyList = baby.findViewById(R.id.child_recycle);
        RoomWait.until(() -> babyList.getChildCount() == 1);
        assertEquals("Diapers", name(babyList, 0).getText().toString());
        // The bag column comes from the tab the item was added on. Ordering by id keeps the Mom
        // and Baby rows in the order they were added.
        assertEquals(List.of("Socks|Mom|After delivery|0", "Robe|Mom|Labour and delivery|0",
                "Diapers|Baby|Leaving hospital|0"), stored());

        mom = page(0);
        RecyclerView momList = mom.findViewById(R.id.mom_recycle);
        RoomWait.until(() -> momList.getChildCount() == 2);
        assertEquals("After delivery", ((TextView) momList.getChildAt(0).findViewById(R.id.cat_name)).getText().toString());

        // Tapping the whole row toggles the item. The check box becomes checked, the name gets a
        // strike-through and is_checked turns to 1 in the table.
        momList.getChildAt(0).performClick();
        RoomWait.until(() -> ((CheckBox) momList.getChildAt(0).findViewById(R.id.check_box)).isChecked());
        assertNotEquals(0, name(momList, 0).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
        assertEquals("Socks|Mom|After delivery|1", stored().get(0));

        // Deleting the second Mom row removes only Robe; the Baby row is untouched.
        momList.getChildAt(1).findViewById(R.id.iv_delete).performClick();
        RoomWait.until(() -> momList.getChildCount() == 1);
        assertEquals(List.of("Socks|Mom|After delivery|1", "Diapers|Baby|Leaving hospital|0"), stored());
    }

    @Test
    public void blankItemIsIgnored() throws InterruptedException {
        View mom = page(0);
        add(mom, "   ", 0);
        // A blank name is left in the field as typed rather than cleared.
        assertEquals("   ", ((EditText) mom.findViewById(R.id.et_item)).getText().toString());
        // Writes run in order, so a stored blank would come before this item.
        add(mom, "Robe", 0);
        RecyclerView momList = mom.findViewById(R.id.mom_recycle);
        RoomWait.until(() -> momList.getChildCount() == 1);
        assertEquals(List.of("Robe|Mom|Labour and delivery|0"), stored());
    }
}
