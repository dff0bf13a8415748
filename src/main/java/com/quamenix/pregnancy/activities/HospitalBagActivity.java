/*
 * Sets up the hospital bag screen: a ViewPager2 fed by MyPagerAdapter, with a TabLayout whose tabs
 * are labelled by position.
 */
package com.quamenix.pregnancy.activities;

import android.os.Bundle;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.quamenix.pregnancy.R;
import com.quamenix.pregnancy.adapter.MyPagerAdapter;

/**
 * Hospital bag lists: the mom tab and the baby tab, one fragment each.
 */
public class HospitalBagActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_bag);
        ViewPager2 viewPager = findViewById(R.id.view_pager);
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        viewPager.setAdapter(new MyPagerAdapter(this));
        // attach makes one tab per adapter page and throws if the pager has no adapter, so it has
        // to come after setAdapter. Position 0 is labelled mom and any other position baby.
        new TabLayoutMediator(tabLayout, viewPager,
                (tab, position) -> tab.setText(position == 0 ? R.string.mom : R.string.baby)).attach();
    }
}
