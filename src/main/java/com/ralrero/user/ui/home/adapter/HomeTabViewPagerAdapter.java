package com.ralrero.user.ui.home.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pager over a fixed list of fragments, one tab title each. Only the shown page is resumed, so a
 * BaseFragment loads (lazyInit) when its tab is first shown. Screens build a new adapter to
 * change the pages; the old pages are dropped, not reused.
 */
public class HomeTabViewPagerAdapter extends FragmentStatePagerAdapter {
    private final List<String> titles;
    private final List<? extends Fragment> fragments;

    public HomeTabViewPagerAdapter(FragmentManager fm, List<String> titles, List<? extends Fragment> fragments) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.titles = titles;
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
