/*
 * Shows results for one keyword in four tabs, each backed by its own fragment in a ViewPager that
 * is linked to a tab strip. The keyword, store id and store name come from the launch intent.
 * Every fragment gets the keyword under "keyword", but only FollowShopFragment also gets the store
 * id and name. A keyboard search reruns the query only in the fragment of the tab on screen,
 * through its searchRefresh, and the other tabs keep their earlier results. Tab names and
 * fragments must be added in the same order, because the editor listener casts fragments by pager
 * index.
 */
package com.ralrero.user.ui.shoppingmall.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.ralrero.user.R;
import com.ralrero.user.common.BaseActivity;
import com.ralrero.user.ui.home.adapter.HomeTabViewPagerAdapter;
import com.ralrero.user.ui.shoppingmall.home.fragment.FollowShopFragment;
import com.ralrero.user.ui.shoppingmall.home.fragment.GoodsSearchFragment;
import com.ralrero.user.ui.shoppingmall.home.fragment.GroupSearchFragment;
import com.ralrero.user.ui.shoppingmall.home.fragment.ShopSearchFragment;

import java.util.ArrayList;
import java.util.List;

public class GoodsSearchResultActivity extends BaseActivity {
    @BindView(R.id.v_state_bar)
    View vStateBar;
    @BindView(R.id.iv_back)//返回
    ImageView ivBack;
    @BindView(R.id.edt_search)//搜索
    EditText edtSearch;

    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    /**
     * Filled only in initViewsAndEvents, in the same order as the fragment list.
     */
    private List<String> mTabNames = new ArrayList();
    /**
     * Always 0 here, so the screen opens on the first tab, FollowShopFragment.
     */
    private int mIndex = 0;
    private String keyWord;
    private int store_id;
    private String store_name;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_goods_search_result;
    }

    @Override
    protected void getIntentData(Intent intent) {
        // The keyword shown in the search box and passed to all four fragments.
        keyWord = intent.getStringExtra("keyWord");
        store_id = intent.getIntExtra("store_id",0);
        store_name = intent.getStringExtra("store_name");
    }


    @Override
    protected void initViewsAndEvents() {
        edtSearch.setText(keyWord);
            // The fragment list is local, but the editor listener captures it and later reads
            // these same instances by index.
            List<Fragment> mFragmentList = new ArrayList<>();
            mTabNames.add("关注的店铺");
            mTabNames.add("团购");
            mTabNames.add("商品");
            mTabNames.add("店铺");

            // Only this fragment receives the store id and name. The other three get just the
            // keyword.
            Bundle followShopArgs = new Bundle();
            followShopArgs.putString("keyword",keyWord);
            followShopArgs.putInt("store_id",store_id);
            followShopArgs.putString("store_name",store_name);
            FollowShopFragment followShopFragment=new FollowShopFragment();
            followShopFragment.setArguments(followShopArgs);
            mFragmentList.add(followShopFragment);
            Bundle groupArgs = new Bundle();
            groupArgs.putString("keyword", keyWord);
            GroupSearchFragment groupSearchFragment = new GroupSearchFragment();
            groupSearchFragment.setArguments(groupArgs);
            mFragmentList.add(groupSearchFragment);
            Bundle goodsArgs = new Bundle();
            goodsArgs.putString("keyword", keyWord);
            GoodsSearchFragment goodsSearchFragment = new GoodsSearchFragment();
            goodsSearchFragment.setArguments(goodsArgs);
            mFragmentList.add(goodsSearchFragment);
            Bundle shopArgs = new Bundle();
            shopArgs.putString("keyword", keyWord);
            ShopSearchFragment shopSearch = new ShopSearchFragment();
            shopSearch.setArguments(shopArgs);
            mFragmentList.add(shopSearch);


        // The tab names and the fragments are passed as two lists in matching order, one name per
        // fragment.
        HomeTabViewPagerAdapter mAdapter = new HomeTabViewPagerAdapter(getSupportFragmentManager(),mTabNames, mFragmentList);
        vpContent.setAdapter(mAdapter);
        // The tab strip builds its tabs from the pager's adapter and follows page changes both
        // ways.
        xTablayout.setupWithViewPager(vpContent);
        vpContent.setCurrentItem(mIndex);
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) edtSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    String s = edtSearch.getText().toString();
                    // The pager index picks the fragment to refresh. For example, on the third tab
                    // (index 2) with input "tea", only GoodsSearchFragment.searchRefresh("tea")
                    // runs. Unlike the previous screen, an empty string is passed through as well.
                    int currentItem = vpContent.getCurrentItem();
                    if (currentItem == 0) {
                        FollowShopFragment fragment = (FollowShopFragment) mFragmentList.get(currentItem);
                        fragment.searchRefresh(s);
                    }
                    if (currentItem == 1) {
                        GroupSearchFragment fragment = (GroupSearchFragment) mFragmentList.get(currentItem);
                        fragment.searchRefresh(s);
                    }
                    if (currentItem == 2) {
                        GoodsSearchFragment fragment = (GoodsSearchFragment) mFragmentList.get(currentItem);
                        fragment.searchRefresh(s);
                    }
                    if (currentItem == 3) {
                        ShopSearchFragment fragment = (ShopSearchFragment) mFragmentList.get(currentItem);
                        fragment.searchRefresh(s);
                    }
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });

    }

    /**
     * Back simply closes this screen and returns to whatever launched it.
     */
    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
