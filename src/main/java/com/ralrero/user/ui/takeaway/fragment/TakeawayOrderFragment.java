/*
 * Shows the takeaway order tabs. Titles come from the takeaway_tabs string array, and a
 * FragmentPagerAdapter makes one TakeawayItemOrderFragment per title, with the title's index as
 * its status. SlidingTabLayout mirrors the ViewPager, and the back view finishes the host
 * activity.
 */
package com.ralrero.user.ui.takeaway.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.framwork.widget.tablayout.SlidingTabLayout;
import com.ralrero.user.R;
import com.ralrero.user.common.BaseFragment;

public class TakeawayOrderFragment extends BaseFragment{
    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tb_layout)
    SlidingTabLayout tbLayout;
    @BindView(R.id.vp_view)
    ViewPager vpView;

    private String[] mTitles;
    /**
     * Not assigned in this class, so the selected tab starts at 0.
     */
    private int tab;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_takeaway_order;
    }

    @Override
    protected void initViewsAndEvents(View rootView, Bundle savedInstanceState) {
        mTitles = getResources().getStringArray(R.array.takeaway_tabs);
        // The child fragment manager makes the pages belong to this fragment rather than to the
        // activity.
        vpView.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The adapter calls getItem only for pages it has not created yet; for example,
                // position 1 builds a page with status 1.
                return TakeawayItemOrderFragment.getInstance(position);
            }

            @Override
            public int getCount() {
                return mTitles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }
        });


        // The tab layout is attached only after the pager has its adapter with the count and
        // titles.
        tbLayout.setViewPager(vpView);
        // With one title or none, no explicit tab is selected.
        if (mTitles.length > 1) {
            tbLayout.setCurrentTab(tab);
        }
    }

    @Override
    public void lazyInit(View rootView, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.tv_back})
    public void onBindClick(View view){
        switch (view.getId()){
            case R.id.tv_back:
                mActivity.finish();
                break;
        }
    }
}
