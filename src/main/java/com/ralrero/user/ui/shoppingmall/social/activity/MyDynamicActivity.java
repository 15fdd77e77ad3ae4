/*
 * Hosts three tabs over one ViewPager. Each tab is a SocialFragment made the same way and told its
 * tab position through the "index" argument. The tab titles and the fragments are paired by list
 * order. The pager opens on the tab given by the intent.
 */
package com.ralrero.user.ui.shoppingmall.social.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.ralrero.user.R;
import com.ralrero.user.common.BaseTitleActivity;
import com.ralrero.user.ui.home.adapter.HomeTabViewPagerAdapter;
import com.ralrero.user.ui.shoppingmall.social.fragment.SocialFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The user's own dynamics, collected and liked ones, a tab each (SocialFragment index 0, 1, 2);
 * the "index" extra picks the tab shown first.
 */
public class MyDynamicActivity extends BaseTitleActivity {
    private int index;

    @Override
    protected String getActionBarTitle() {
        return "我的动态";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_dynamic;
    }

    @Override
    protected void getIntentData(Intent intent) {
        // Defaults to the first tab when the extra is missing.
        index = intent.getIntExtra("index", 0);
    }

    @Override
    protected void initViewsAndEvents() {
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            // Every tab starts from getInstance(0); the loop then writes the tab position 0, 1 or
            // 2 under "index" in that fragment's own argument bundle.
            SocialFragment fragment = SocialFragment.getInstance(0);
            Bundle args = fragment.getArguments();
            args.putInt("index", i);
            fragments.add(fragment);
        }
        ViewPager vpContent = findViewById(R.id.vp_content);
        // A limit of 2 with three pages keeps every tab alive from any position, so switching tabs
        // does not rebuild them.
        vpContent.setOffscreenPageLimit(2);
        // The titles must stay in the same order as the fragments built in the loop.
        vpContent.setAdapter(new HomeTabViewPagerAdapter(getSupportFragmentManager(), Arrays.asList("动态", "收藏", "点赞"), fragments));
        ((XTabLayout) findViewById(R.id.xTablayout)).setupWithViewPager(vpContent);
        // Runs after the tab layout is bound, so the tab strip and the page start together.
        vpContent.setCurrentItem(index);
    }
}
