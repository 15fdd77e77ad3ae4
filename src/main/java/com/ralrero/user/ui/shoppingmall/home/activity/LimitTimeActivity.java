/*
 * Shows the seckill screen: a horizontal strip of time slots above a ViewPager with one
 * LimitTimeFragment per slot. On start the views are set up first, then SecKillTimesPresenter is
 * asked for the slots. It answers through getSekKillTimesSuccess, which keeps the slots from the
 * first active one onward, fills the strip with them and builds the pages. A tap in the strip
 * moves the pager to the same index and a swipe of the pager moves the strip, with currentItem
 * holding the selected slot for both.
 */
package com.ralrero.user.ui.shoppingmall.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ralrero.user.R;
import com.ralrero.user.common.BaseTitleActivity;
import com.ralrero.user.ui.home.adapter.HomeTabViewPagerAdapter;
import com.ralrero.user.ui.shoppingmall.home.adapter.LimitTimeAdapter;
import com.ralrero.user.ui.shoppingmall.home.fragment.LimitTimeFragment;
import com.ralrero.user.ui.shoppingmall.home.model.SecKillTimesBean;
import com.ralrero.user.ui.shoppingmall.home.presenter.SecKillTimesPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 限时秒杀
 */
public class LimitTimeActivity extends BaseTitleActivity implements SecKillTimesPresenter.ISekKillTimes {
    @BindView(R.id.rv_time)
    RecyclerView rvTime;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    private int mPage;
    
    private SecKillTimesPresenter mSecKillTimesPresenter;
    private LimitTimeAdapter mLimitTimeAdapter;
    //当前页卡编号
    private int currentItem;
    private List<String> mTabTitles = new ArrayList<>();
    private List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Slots kept from the server reply, in the same order as the strip items and the pages, so one
     * index addresses all three.
     */
    private List<SecKillTimesBean> mSecKillTimesBeans = new ArrayList<>();
    
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_limit_time;
    }
    
    @Override
    protected String getActionBarTitle() {
        return "限时秒杀";
    }
    
    @Override
    protected void getIntentData(Intent intent) {
    }
    
    @Override
    protected void initViewsAndEvents() {
        // initView must come first, because the presenter's success callback uses
        // mLimitTimeAdapter and vpContent, which initView sets up.
        initView();
        mSecKillTimesPresenter = new SecKillTimesPresenter(mActivity, this);
        mSecKillTimesPresenter.getSekKillTimes();
    }
    
    private void getList() {
        // Each kept slot gets a page whose arguments carry its index under "index" and the slot
        // object under "seckilltimebean". The tab titles are just the indexes as text, e.g. "0",
        // "1", "2" for three slots.
        for (int i = 0; i < mSecKillTimesBeans.size(); i++) {
            mTabTitles.add("" + i);
            Bundle bundle = new Bundle();
            bundle.putInt("index", i);
            bundle.putSerializable("seckilltimebean", mSecKillTimesBeans.get(i));
            LimitTimeFragment mFragment = new LimitTimeFragment();
            mFragment.setArguments(bundle);
            mFragmentList.add(mFragment);
        }
        HomeTabViewPagerAdapter mPagerAdapter = new HomeTabViewPagerAdapter(getSupportFragmentManager(),
                mTabTitles, mFragmentList);
        vpContent.setAdapter(mPagerAdapter);
    }
    
    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTime.setLayoutManager(manager);
        mLimitTimeAdapter = new LimitTimeAdapter();
        rvTime.setAdapter(mLimitTimeAdapter);
        mLimitTimeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The guard stops a loop. setCurrentItem fires onPageSelected with the same
                // position, which then finds currentItem already equal and does nothing.
                if (currentItem != position) {
                    currentItem = position;
                    vpContent.setCurrentItem(position);
                    mLimitTimeAdapter.refresh(position);
                }
            }
        });
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            
            }
            
            @Override
            public void onPageSelected(int position) {
                // This is the same guard as the strip's click. When the change starts with a
                // swipe, the strip scrolls to the slot and the adapter is told the new position
                // through refresh.
                if (currentItem != position) {
                    currentItem = position;
                    rvTime.smoothScrollToPosition(position);
                    mLimitTimeAdapter.refresh(position);
                }
            }
            
            @Override
            public void onPageScrollStateChanged(int state) {
            
            }
        });
        vpContent.setCurrentItem(0);
    }
    
    @Override
    public void getSekKillTimesSuccess(List<SecKillTimesBean> beans) {
        if (beans != null) {
            mSecKillTimesBeans.clear();
            for (int i = 0; i < beans.size(); i++) {
                // Everything before the first slot whose active is 1 is dropped. For example,
                // active flags 0,0,1,0 keep the slots at 2 and 3. If no slot is active, the list
                // stays empty and no pages are built.
                if (beans.get(i).getActive() == 1) {
                    mSecKillTimesBeans.addAll(beans.subList(i, beans.size()));
                    break;
                }
            }
            
        }
        // This also runs when beans is null; the strip and pages are then built from whatever the
        // list already held.
        mLimitTimeAdapter.addNewData(mSecKillTimesBeans);
        getList();
    }
    
    @Override
    public void getSekKillTimesFail(String msg) {
    
    }
}
