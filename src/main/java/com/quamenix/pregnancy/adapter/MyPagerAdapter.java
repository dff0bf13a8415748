/*
 * Feeds a two-page ViewPager2: page 0 is the mother's hospital-bag list and page 1 is the child's.
 * FragmentStateAdapter asks for each page's fragment by position as it is needed.
 */
package com.quamenix.pregnancy.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.quamenix.pregnancy.fragments.ChildHospitalBagFragment;
import com.quamenix.pregnancy.fragments.MomHospitalBagFragment;

public class MyPagerAdapter extends FragmentStateAdapter {
    /**
     * Must equal the number of positions that createFragment handles.
     */
    private static final int NUM_PAGES = 2;

    public MyPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Each call builds a new fragment, and FragmentStateAdapter saves and restores its state.
        switch (position) {
            case 0:
                return new MomHospitalBagFragment();
            case 1:
                return new ChildHospitalBagFragment();
            default:
                return null;
        }
    }

    @Override
    public int getItemCount() {
        return NUM_PAGES;
    }
}
