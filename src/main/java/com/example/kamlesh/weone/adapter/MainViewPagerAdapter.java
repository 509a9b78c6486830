/*
 * Pages come from a list filled by addFragment calls, so every fragment must be added before the
 * pager first asks for its pages.
 */
package com.example.kamlesh.weone.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pager of fragments, one page per addFragment call, in that order.
 */
public class MainViewPagerAdapter extends FragmentPagerAdapter {
    private final ArrayList<Fragment> fragments = new ArrayList<>();

    public MainViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

    @Override
    public Fragment getItem(int position) {
        // The position indexes the list in insertion order, so page 0 is the first fragment added.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The count grows with each addFragment call. A pager that is already attached only sees
        // new pages after notifyDataSetChanged.
        return fragments.size();
    }
}
