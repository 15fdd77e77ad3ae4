/*
 * Builds one GroupOrderFragment per status title, pages them in a ViewPager linked to a TabLayout,
 * then selects the starting tab. Titles and fragments are built in the same loop, so index i in
 * both lists refers to the same status.
 */
package com.ralrero.user.ui.shoppingmall.mine.activity;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ralrero.user.R;
import com.ralrero.user.common.BaseTitleActivity;
import com.ralrero.user.ui.home.adapter.HomeTabViewPagerAdapter;
import com.ralrero.user.ui.shoppingmall.mine.fragment.GroupOrderFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The user's orders of one kind (sale_type) in status tabs, one GroupOrderFragment each, opened on
 * tab: the normal orders (1) have the tabs of R.array.myorders_tabs_type, the others those of
 * R.array.myorders_beauty_tabs_type.
 */
public class GroupOrdersActivity extends BaseTitleActivity {
    private int tab;
    private int saleType;

    @Override
    protected void getIntentData(Intent intent) {
        tab = intent.getIntExtra("tab", 0);
        // Without sale_type the kind is 3, which gets the four-tab set.
        saleType = intent.getIntExtra("sale_type", 3);
    }

    @Override
    protected void initViewsAndEvents() {
        // Sale type 1 gets five tabs ending with 已完成; any other value gets four ending with 待评价.
        List<String> titles = saleType == 1 ? Arrays.asList("全部", "待付款", "待发货", "待收货", "已完成")
                : Arrays.asList("全部", "待付款", "待使用", "待评价");
        List<Fragment> fragments = new ArrayList<>();
        // Each fragment receives its tab index i and the sale type.
        for (int i = 0; i < titles.size(); i++) fragments.add(GroupOrderFragment.getInstance(i, saleType));
        ViewPager vp = findViewById(R.id.vp_orders);
        vp.setAdapter(new HomeTabViewPagerAdapter(getSupportFragmentManager(), titles, fragments));
        ((TabLayout) findViewById(R.id.tab_orders)).setupWithViewPager(vp);
        // Clamps the requested tab to the last one, so tab 4 on the four-tab set opens index 3.
        vp.setCurrentItem(Math.min(tab, titles.size() - 1));
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_group_orders;
    }

    @Override
    protected String getActionBarTitle() {
        return "团购订单";
    }
}
