/*
 * Shows the user's followers and the accounts they follow as two tabs, each backed by a
 * FollowFragment told apart by the string argument "0" or "1". The activity also implements
 * FollowAdapter.Refresh, so a list can ask it to rebuild the pager and tabs.
 */
package com.quamenix.pregnancy.activities;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.quamenix.pregnancy.R;
import com.quamenix.pregnancy.adapter.FollowAdapter;
import com.quamenix.pregnancy.databinding.ActivityFollowBinding;
import com.quamenix.pregnancy.fragments.FollowFragment;

public class FollowActivity extends AppCompatActivity implements FollowAdapter.Refresh {
    private ActivityFollowBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFollowBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        FollowPagerAdapter sectionsPagerAdapter = new FollowPagerAdapter(getSupportFragmentManager());
        binding.container.setAdapter(sectionsPagerAdapter);
        // A limit of 2 keeps both tabs' fragments alive while the other tab is showing.
        binding.container.setOffscreenPageLimit(2);
        binding.tabLayout.setupWithViewPager(binding.container);
        binding.backArrow.setOnClickListener(view1 -> onBackPressed());

    }
    /**
     * Installs a fresh adapter and relinks the tab layout, the same steps as onCreate, so the
     * pages are built again from a new adapter.
     */
    @Override
    public void refresh() {
        FollowPagerAdapter sectionsPagerAdapter = new FollowPagerAdapter(getSupportFragmentManager());
        binding.container.setAdapter(sectionsPagerAdapter);
        binding.container.setOffscreenPageLimit(2);
        binding.tabLayout.setupWithViewPager(binding.container);
    }

    public class FollowPagerAdapter extends FragmentPagerAdapter {

        public FollowPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);

        }
        @Override
        public CharSequence getPageTitle(int position) {
            // Titles follow getItem's order; any position beyond 1 gets an empty title.
            switch (position) {
                case 0:
                    return getResources().getString(R.string.followers);
                case 1:
                    return getResources().getString(R.string.following);
            }
            return "";
        }
        @Override
        public Fragment getItem(int i) {
            // Position 0 asks for followers with "0"; any other position gets "1".
            if (i == 0) {
                return FollowFragment.newInstance("0", "");
            } else {
                return FollowFragment.newInstance("1", "");
            }

        }

        @Override
        public int getCount() {
            // Show 2 total pages.
            return 2;
        }

    }
}
