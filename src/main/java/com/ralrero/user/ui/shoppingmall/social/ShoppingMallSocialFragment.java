/*
 * Builds a tabbed pager whose tabs come from the server's dynamic categories. initViewsAndEvents
 * finds the tab bar and pager, wires the publish button and asks DynamicPresenter for the category
 * list. getDynamicTypeListSuccess then fills the pager with a recommended page, one SocialFragment
 * per category and a live page, and links the tab bar to it.
 */
package com.ralrero.user.ui.shoppingmall.social;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.ralrero.user.R;
import com.ralrero.user.common.BaseFragment;
import com.ralrero.user.common.Goto;
import com.ralrero.user.ui.home.adapter.HomeTabViewPagerAdapter;
import com.ralrero.user.ui.menu.model.CookTimeBean;
import com.ralrero.user.ui.mine.presenter.DynamicPresenter;
import com.ralrero.user.ui.shoppingmall.home.ShoppingMallLiveFragment;
import com.ralrero.user.ui.shoppingmall.social.fragment.SocialFragment;
import com.ralrero.user.utils.LoginCheckUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Main tab 1: the dynamics feed of all categories ("推荐", category 0), one page per dynamic
 * category, and the live list; 发布 opens the post editor (login needed).
 */
public class ShoppingMallSocialFragment extends BaseFragment implements DynamicPresenter.ISaveDynamicInfoListener {

    private XTabLayout xTablayout;
    private ViewPager vpContent;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_shopping_mall_social;
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        xTablayout = view.findViewById(R.id.xTablayout);
        vpContent = view.findViewById(R.id.vp_content);
        view.findViewById(R.id.tv_publish).setOnClickListener(v -> {
            if (LoginCheckUtils.noLogin(mActivity)) {
                LoginCheckUtils.showLogin(mActivity);
                return;
            }
            Goto.goUploadDynamic(mActivity);
        });
        new DynamicPresenter(mActivity, this).getDynamicTypeList();
    }

    /**
     * Nothing is deferred; all setup happens in initViewsAndEvents.
     */
    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {
    }

    @Override
    public void getDynamicTypeListSuccess(List<CookTimeBean.CateInfo> data) {
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        titles.add("推荐");
        fragments.add(SocialFragment.getInstance(0));
        // A null list still yields two tabs, 推荐 and 直播, so the pager has pages once the answer
        // arrives.
        if (data != null) {
            for (CookTimeBean.CateInfo cate : data) {
                titles.add(cate.getName());
                fragments.add(SocialFragment.getInstance(cate.getId()));
            }
        }
        titles.add("直播");
        fragments.add(new ShoppingMallLiveFragment());
        // titles and fragments are filled in step, so entry i of one matches entry i of the other
        // in the adapter.
        vpContent.setAdapter(new HomeTabViewPagerAdapter(getChildFragmentManager(), titles, fragments));
        xTablayout.setupWithViewPager(vpContent);
    }

    /**
     * Empty: the fragment implements this callback of the listener interface but does nothing with
     * a saved dynamic here.
     */
    @Override
    public void getSaveDynamicInfoSuccess(String id) {
    }
}
