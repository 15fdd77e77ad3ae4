/*
 * A takeaway mall screen swaps three fragments (home, VIP and orders) inside fl_change, driven by
 * a bottom CommonTabLayout. Fragments are added once and then hidden or shown rather than
 * replaced, so a fragment keeps its state while another tab is shown. A fresh start creates only
 * the home fragment, and the others are created the first time their tab is accepted. The VIP and
 * orders tabs require a login. When the user is logged out, the tab highlight snaps back to the
 * last accepted tab and a login dialog opens. Fragment references are saved under fixed keys and
 * looked up again on recreation, and activity results are forwarded to every fragment that exists.
 */
package com.ralrero.user.ui.takeaway.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.example.framwork.base.QuickActivity;
import com.example.framwork.bean.TabEntity;
import com.example.framwork.utils.StatusBarUtil;
import com.example.framwork.widget.tablayout.CommonTabLayout;
import com.example.framwork.widget.tablayout.listener.CustomTabEntity;
import com.example.framwork.widget.tablayout.listener.OnTabSelectListener;
import com.ralrero.user.R;
import com.ralrero.user.common.BaseActivity;
import com.ralrero.user.common.Goto;
import com.ralrero.user.ui.takeaway.fragment.TakeawayHomeFragment;
import com.ralrero.user.ui.takeaway.fragment.TakeawayOrderFragment;
import com.ralrero.user.ui.takeaway.fragment.TakeawayVipFragment;
import com.ralrero.user.utils.LoginCheckUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 外卖商场
 */
public class TakeawayMallActivity extends BaseActivity{


    @BindView(R.id.fl_change)
    FrameLayout flChange;
    @BindView(R.id.tl_main)
    CommonTabLayout tlMain;

    private String[] mTitles;
    private int[] mIconUnselectIds;
    private int[] mIconSelectIds;
    /**
     * Cleared and rebuilt on each initTabLayout call, so entries never pile up.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Holds the last tab that passed the login check. It is used to restore the highlight when a
     * tab is refused.
     */
    private int clickPos = 0;
    /**
     * These keys are shared by onSaveInstanceState and initViewsAndEvents, and they must match for
     * a lookup to succeed.
     */
    private static final String HOME_FRAGMENT_KEY = "HomeFragment";
    private static final String VIP_FRAGMENT_KEY = "VipFragment";
    private static final String ORDER_FRAGMENT_KEY = "OrderFragment";
    private TakeawayHomeFragment takeawayHomeFragment;//首页
    private TakeawayVipFragment takeawayVipFragment;//VIP
    private TakeawayOrderFragment takeawayOrderFragment;//订单
    /**
     * Holds the fragments this activity has added or recovered. showFragment hides every entry
     * other than its target.
     */
    private List<Fragment> fragmentList = new ArrayList<>();




    @Override
    protected boolean isLoadDefaultTitleBar() {
        return false;
    }

    @Override
    protected boolean getFitsSystemWindows() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_takeaway_mall;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void initViewsAndEvents() {
        StatusBarUtil.setAndroidNativeLightStatusBar(mActivity, false);
        // When bundle is non-null, fragments are looked up under the keys that onSaveInstanceState
        // writes. A key that was never saved gives null, and addToList skips it.
        if (bundle != null) {
            takeawayHomeFragment = (TakeawayHomeFragment) getSupportFragmentManager().getFragment(bundle, HOME_FRAGMENT_KEY);
            takeawayVipFragment = (TakeawayVipFragment) getSupportFragmentManager().getFragment(bundle, VIP_FRAGMENT_KEY);
            takeawayOrderFragment = (TakeawayOrderFragment) getSupportFragmentManager().getFragment(bundle, ORDER_FRAGMENT_KEY);
            addToList(takeawayHomeFragment);
            addToList(takeawayVipFragment);
            addToList(takeawayOrderFragment);
        } else {
            initFragment();
        }
        // The tabs are set up on both paths.
        initTabLayout();
    }

    private void addToList(Fragment fragment) {
        if (fragment != null) {
            fragmentList.add(fragment);
        }
    }


    /**
     * Only the home fragment is created at start. The VIP and orders fragments wait for their tab
     * to be selected.
     */
    private void initFragment() {
        takeawayHomeFragment = new TakeawayHomeFragment();
        addFragment(takeawayHomeFragment);
        showFragment(takeawayHomeFragment);
    }

    private void addFragment(Fragment fragment) {
        // The isAdded guard makes a repeated tab selection a no-op, which prevents both a second
        // add transaction and a duplicate entry in fragmentList.
        if (!fragment.isAdded()) {
            // commitAllowingStateLoss commits without throwing even after state has been saved.
            getSupportFragmentManager().beginTransaction().add(R.id.fl_change, fragment).commitAllowingStateLoss();
            fragmentList.add(fragment);
        }
    }


    /**
     * 展示fragment，隐藏其他fragment
     *
     * @param fragment 要显示的fragment
     */
    private void showFragment(Fragment fragment) {
        // Each other fragment is hidden in its own transaction before the target is shown.
        for (Fragment f : fragmentList) {
            if (f != fragment) {
                getSupportFragmentManager().beginTransaction().hide(f).commitAllowingStateLoss();
            }
        }
        getSupportFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
    }


    /**
     * 初始化底部菜单
     */
    private void initTabLayout() {
        // Titles, selected icons and unselected icons are paired by index. The string array
        // therefore needs no more than three entries, the size of both icon arrays.
        mTitles = getResources().getStringArray(R.array.takeaway_home_main);
        mIconSelectIds = new int[]{
                R.mipmap.ic_takeaway_home_s, R.mipmap.ic_takeaway_vip_s,
                R.mipmap.ic_takeaway_order_s};
        mIconUnselectIds = new int[]{
                R.mipmap.ic_takeaway_home_n, R.mipmap.ic_takeaway_vip_n,
                R.mipmap.ic_takeaway_order_n};
        mTabEntities.clear();
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        tlMain.setTabData(mTabEntities);
        tlMain.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Only positions 1 (VIP) and 2 (orders) are gated on login, and home is always
                // reachable.
                if (position == 2 || position == 1) {
                    if (LoginCheckUtils.noLogin(mApplication)) {
                        // This moves the highlight back to the last accepted tab. For example,
                        // tapping orders (2) from home while logged out returns to 0, and clickPos
                        // stays 0.
                        tlMain.setCurrentTab(clickPos);
                        twoBtnDialog = null;
                        showTwoDialog("", "您还没有登录，请先登录", getString(R.string.cancel), getString(R.string.login), new QuickActivity.IDialogListener() {
                            @Override
                            public void rightClick() {
                                Goto.goLogin(mActivity);
                                dismissQuickDialog();
                            }

                            @Override
                            public void leftClick() {
                                dismissQuickDialog();
                            }
                        });
                        // Returning here leaves clickPos and the visible fragment unchanged.
                        return;
                    }
                }
                //记录点击位置，默认为0
                clickPos = position;
                onNavigationItemSelected(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }


    /**
     * Maps a tab position to its fragment, creating the fragment on first use, adding it if needed
     * and showing it. The orders tab passes true to the status-bar call (dark text) and the other
     * tabs pass false. Any other position changes nothing. The method always returns true.
     */
    public boolean onNavigationItemSelected(int itemId) {
        switch (itemId) {
            case 0:
                if (takeawayHomeFragment == null) {
                    takeawayHomeFragment = new TakeawayHomeFragment();
                }
                addFragment(takeawayHomeFragment);
                showFragment(takeawayHomeFragment);
                StatusBarUtil.setAndroidNativeLightStatusBar(mActivity, false);
                break;
            case 1:
                if (takeawayVipFragment == null) {
                    takeawayVipFragment = new TakeawayVipFragment();
                }
                addFragment(takeawayVipFragment);
                showFragment(takeawayVipFragment);
                StatusBarUtil.setAndroidNativeLightStatusBar(mActivity, false);
                break;
            case 2:
                if (takeawayOrderFragment == null) {
                    takeawayOrderFragment = new TakeawayOrderFragment();
                }
                addFragment(takeawayOrderFragment);
                showFragment(takeawayOrderFragment);
                //设置字体色为深色，默认为白色
                StatusBarUtil.setAndroidNativeLightStatusBar(mActivity, true);
                break;

        }
        return true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only fragments that exist are stored, and only those can be found again on recreation.
        // putFragment expects a fragment that is currently added to this manager, and addFragment
        // makes sure of that for any fragment assigned in onNavigationItemSelected.
        if (takeawayHomeFragment != null) {
            getSupportFragmentManager().putFragment(outState, HOME_FRAGMENT_KEY, takeawayHomeFragment);
        }
        if (takeawayVipFragment != null) {
            getSupportFragmentManager().putFragment(outState, VIP_FRAGMENT_KEY, takeawayVipFragment);
        }
        if (takeawayOrderFragment != null) {
            getSupportFragmentManager().putFragment(outState, ORDER_FRAGMENT_KEY, takeawayOrderFragment);
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every existing fragment receives every result, even hidden ones and ones that did not
        // start the request. Each fragment must therefore check requestCode itself.
        if (takeawayHomeFragment != null) {
            takeawayHomeFragment.onActivityResult(requestCode, resultCode, data);
        }
        if (takeawayVipFragment != null) {
            takeawayVipFragment.onActivityResult(requestCode, resultCode, data);
        }
        if (takeawayOrderFragment != null) {
            takeawayOrderFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
