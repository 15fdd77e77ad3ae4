/*
 * Shows saved favorites in two tabs, products and shops, each backed by its own fragment in a
 * ViewPager that the tab layout follows. Titles and fragments are kept in two lists matched by
 * index. Each time the screen resumes, both fragments are asked to refresh.
 */
package com.ralrero.user.ui.shoppingmall.mine.activity;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.ralrero.user.R;
import com.ralrero.user.common.BaseTitleActivity;
import com.ralrero.user.ui.home.adapter.HomeTabViewPagerAdapter;
import com.ralrero.user.ui.shoppingmall.mine.fragment.FavoriteProductFragment;
import com.ralrero.user.ui.shoppingmall.mine.fragment.FavoriteShopFragment;

import java.util.ArrayList;
import java.util.List;

public class FavoriteActivity extends BaseTitleActivity {

    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    /**
     * Tab titles, index-matched with mFragmentList: index 0 is products and index 1 is shops.
     */
    private List<String> mTabNames = new ArrayList<>();
    /**
     * onResume casts by position, so the order in which fragments are added must stay product
     * first, then shop.
     */
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void initViewsAndEvents() {
        mTabNames.add("商品");
        mTabNames.add("店铺");

        mFragmentList.add(new FavoriteProductFragment());
        mFragmentList.add(new FavoriteShopFragment());

        vpContent.setAdapter(new HomeTabViewPagerAdapter(getSupportFragmentManager(), mTabNames, mFragmentList));
        // The tabs are linked only after the pager has its adapter.
        xTablayout.setupWithViewPager(vpContent);
    }

    @Override
    protected String getActionBarTitle() {
        return "收藏";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_favorite;
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((FavoriteProductFragment)mFragmentList.get(0)).onRefresh();
        ((FavoriteShopFragment)mFragmentList.get(1)).onRefresh();
    }
}
