/*
 * Shows search results for one keyword across three tabs: followed shops, group buys and goods.
 * Each tab's fragment is built here with the keyword in its arguments, and the followed-shop
 * fragment also gets store_id and store_name. A ViewPager with HomeTabViewPagerAdapter pairs each
 * tab name with its fragment by index, and XTabLayout is tied to the pager. A keyboard search
 * sends the new text only to the fragment of the visible tab through its searchRefresh.
 */
package com.ralrero.user.ui.shoppingmall.social.activity;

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
import com.ralrero.user.ui.shoppingmall.social.fragment.BindFollowShopFragment;
import com.ralrero.user.ui.shoppingmall.social.fragment.BindGoodsSearchFragment;
import com.ralrero.user.ui.shoppingmall.social.fragment.BindGroupSearchFragment;

import java.util.ArrayList;
import java.util.List;

public class BindSearchResultActivity extends BaseActivity {
    @BindView(R.id.v_state_bar)
    View          vStateBar;
    @BindView(R.id.iv_back)
    ImageView     ivBack;
    @BindView(R.id.edt_search)
    EditText      edtSearch;
    @BindView(R.id.xTablayout)
    XTabLayout    xTablayout;
    @BindView(R.id.vp_content)
    ViewPager     vpContent;
    private String       keyWord;
    private int          store_id;
    private String       store_name;
    private List<String> mTabNames = new ArrayList<>();
    /**
     * Index of the tab opened first; it is never changed, so the screen always starts on the
     * followed-shop tab.
     */
    private int mIndex = 0;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_goods_search_result;
    }

    @Override
    protected void getIntentData(Intent intent) {
        // The intent key is "keyWord", but the fragments receive the value under the lowercase key
        // "keyword".
        keyWord = intent.getStringExtra("keyWord");
        store_id = intent.getIntExtra("store_id", 0);
        store_name = intent.getStringExtra("store_name");
    }

    @Override
    protected void initViewsAndEvents() {
        edtSearch.setText(keyWord);
        List<Fragment> mFragmentList = new ArrayList<>();
        // Tab names must stay in the same order as the fragments added below, because the adapter
        // pairs them by index.
        mTabNames.add("关注的店铺");
        mTabNames.add("团购");
        mTabNames.add("商品");

        // Only the followed-shop fragment gets the store values; the other two tabs receive the
        // keyword alone.
        Bundle shopArgs = new Bundle();
        shopArgs.putString("keyword", keyWord);
        shopArgs.putInt("store_id", store_id);
        shopArgs.putString("store_name", store_name);
        BindFollowShopFragment bindFollowShopFragment=new BindFollowShopFragment();
        bindFollowShopFragment.setArguments(shopArgs);
        mFragmentList.add(bindFollowShopFragment);

        Bundle groupArgs = new Bundle();
        groupArgs.putString("keyword", keyWord);
        BindGroupSearchFragment bindGroupSearchFragment=new BindGroupSearchFragment();
        bindGroupSearchFragment.setArguments(groupArgs);
        mFragmentList.add(bindGroupSearchFragment);

        Bundle goodsArgs = new Bundle();
        goodsArgs.putString("keyword", keyWord);
        BindGoodsSearchFragment bindGoodsSearchFragment=new BindGoodsSearchFragment();
        bindGoodsSearchFragment.setArguments(goodsArgs);
        mFragmentList.add(bindGoodsSearchFragment);

        //初始化ViewPager
        vpContent.setAdapter(new HomeTabViewPagerAdapter(getSupportFragmentManager(), mTabNames, mFragmentList));
        //进行关联
        xTablayout.setupWithViewPager(vpContent);
        //定位到mIndex处
        vpContent.setCurrentItem(mIndex);

        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) edtSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    // The text is not checked for emptiness, so an empty query is also sent to the
                    // visible tab.
                    String value = edtSearch.getText().toString();
                    // A new query refreshes only the visible tab, and the text is not added to
                    // search history here.
                    int currentItem = vpContent.getCurrentItem();
                    // The cast for each index relies on the order in which fragments were added
                    // above; reordering them would make these casts throw.
                    if(currentItem == 0){
                        ((BindFollowShopFragment) mFragmentList.get(currentItem)).searchRefresh(value);
                    }
                    if(currentItem == 1){
                        ((BindGroupSearchFragment) mFragmentList.get(currentItem)).searchRefresh(value);
                    }

                    if(currentItem == 2){
                        ((BindGoodsSearchFragment) mFragmentList.get(currentItem)).searchRefresh(value);
                    }
                }
                return false;
            }
        });
    }

    /**
     * The back icon closes the screen and returns to the search entry screen without a result.
     */
    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
