/*
 * A takeaway shop screen for one store is identified by the int extra "store_id", which defaults
 * to 0. It creates four fragments (group-buy, ordering, reviews and merchant details), gives each
 * an arguments Bundle carrying that store id, and pages between them in a ViewPager tied to an
 * XTabLayout. Tab titles and fragments are listed in the same order, and the third tab's label is
 * then replaced with a fixed text. One click handler is bound to the back, submit, search and
 * address views.
 */
package com.ralrero.user.ui.takeaway.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.hjq.shape.view.ShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ralrero.user.R;
import com.ralrero.user.common.BaseActivity;
import com.ralrero.user.ui.home.adapter.HomeTabViewPagerAdapter;
import com.ralrero.user.ui.takeaway.fragment.ShopDetailFragment;
import com.ralrero.user.ui.takeaway.fragment.ShopEvaluateFragment;
import com.ralrero.user.ui.takeaway.fragment.ShopGroupFragment;
import com.ralrero.user.ui.takeaway.fragment.ShopTakeawayFragment;
import com.ralrero.user.widget.EllipsizeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 外卖店铺
 */
public class TakeawayShopActivity extends BaseActivity{


    @BindView(R.id.img_shop_bg)
    ImageView imgShopBg;
    @BindView(R.id.lin_star)
    LinearLayout linStar;
    @BindView(R.id.tv_star)
    TextView tvStar;
    @BindView(R.id.ic_car)
    ImageView icCar;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_car_count)
    ShapeTextView tvCarCount;
    @BindView(R.id.rel_title)
    RelativeLayout relTitle;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_navigation)
    TextView tvNavigation;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_business_time)
    TextView tvBusinessTime;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.lin_name)
    EllipsizeLayout linName;
    @BindView(R.id.img_shop_logo)
    RoundedImageView imgShopLogo;
    @BindView(R.id.lin_shop)
    RelativeLayout linShop;
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.rv_coupon)
    RecyclerView rvCoupon;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.shop_car)
    LinearLayout shopCar;
    @BindView(R.id.to_submit)
    ShapeTextView toSubmit;
    @BindView(R.id.status_bar_view)
    View statusBarView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_search)
    ImageView ivSearch;

    /**
     * Stays 0 when the launching intent carries no "store_id" extra.
     */
    private int store_id;


    private List<String> mTabNames = new ArrayList<>();
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();
    private ShopGroupFragment shopGroupFragment;//团购
    private ShopTakeawayFragment shopTakeawayFragment;//点餐
    private ShopEvaluateFragment shopEvaluateFragment;//评价
    private ShopDetailFragment shopDetailFragment;//商家

    /**
     * The page shown first. At 0 this is the group-buy tab.
     */
    private int mIndex = 0;

    @Override
    protected boolean getFitsSystemWindows() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_takeaway_shop;
    }

    @Override
    protected void getIntentData(Intent intent) {
        // initViewsAndEvents copies this value into the fragments' arguments, so the fragments see
        // whatever it holds at that point.
        store_id = intent.getIntExtra("store_id",0);
    }

    @Override
    protected void initViewsAndEvents() {
        // The titles are in the same order as the fragments added to mFragmentList below, and
        // position 2 is the reviews tab.
        mTabNames.add("团购");
        mTabNames.add("点餐");
        mTabNames.add("评价");
        mTabNames.add("商家");

        // One Bundle object is handed to all four fragments, so a change one fragment makes to its
        // arguments would be seen by the others.
        Bundle bundle = new Bundle();
        bundle.putInt("store_id",store_id);
        shopGroupFragment = new ShopGroupFragment();
        shopTakeawayFragment = new ShopTakeawayFragment();
        shopEvaluateFragment = new ShopEvaluateFragment();
        shopDetailFragment = new ShopDetailFragment();
        shopGroupFragment.setArguments(bundle);
        shopTakeawayFragment.setArguments(bundle);
        shopEvaluateFragment.setArguments(bundle);
        shopDetailFragment.setArguments(bundle);

        mFragmentList.add(shopGroupFragment);
        mFragmentList.add(shopTakeawayFragment);
        mFragmentList.add(shopEvaluateFragment);
        mFragmentList.add(shopDetailFragment);
        vpContent.setAdapter(new HomeTabViewPagerAdapter(getSupportFragmentManager(), mTabNames, mFragmentList));
        // setupWithViewPager builds the tabs from the pager, so the tabs only exist after this
        // call.
        xTablayout.setupWithViewPager(vpContent);
        vpContent.setCurrentItem(mIndex);

        // Overwrites the reviews tab title with fixed text. getTabAt(2) depends on the pager
        // already holding at least three pages.
        xTablayout.getTabAt(2).setText("评价 99+");
    }

    /**
     * The same handler serves all four views. Its body only reads the clicked view's id.
     */
    @OnClick({R.id.iv_back, R.id.to_submit, R.id.iv_search, R.id.tv_address})
    void onBindClick(View v){
        v.getId();
    }
}
