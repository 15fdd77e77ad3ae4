package com.ralrero.user.ui.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * The same tab pager as HomeTabViewPagerAdapter, under the name GoodsClassifyActivity uses.
 */
public class ViewpagerFragmentAdapter extends HomeTabViewPagerAdapter {
    public ViewpagerFragmentAdapter(FragmentManager fm, List<String> titles, List<? extends Fragment> fragments) {
        super(fm, titles, fragments);
    }
}
