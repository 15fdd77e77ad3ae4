/*
 * Shows the mall home layout as a fragment but loads nothing into it. Both setup hooks are empty,
 * so the banner, lists and text views keep only what the layout defines. Every tap on the listed
 * targets, whichever view it hits, opens the shopping screen through Goto.goShopping.
 */
package com.ralrero.user.ui.shoppingmall.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.framwork.banner.SimpleImageBanner;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ralrero.user.R;
import com.ralrero.user.common.BaseFragment;
import com.ralrero.user.common.Goto;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * The mall home page in fragment form, over ShoppingActivity's layout. The page's logic lives in
 * ShoppingActivity (nothing in the app shows this fragment), so a tap here opens that screen.
 */
public class ShoppingMallHomeFragment extends BaseFragment {
    /**
     * ButterKnife fills these fields when the view is bound; no code here reads them, but each id
     * must still resolve in the layout.
     */
    @BindView(R.id.status_bar_view)
    View statusBarView;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.tv_unread_message)
    TextView tvUnreadMessage;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.banner)
    SimpleImageBanner banner;
    @BindView(R.id.rv_goods_type)
    RecyclerView rvGoodsType;
    @BindView(R.id.ll_recommend_for_you)
    LinearLayout llRecommendForYou;
    @BindView(R.id.rv_recommend_for_you)
    RecyclerView rvRecommendForYou;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.img_cover)
    RoundedImageView imgCover;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rl_new_goods)
    RelativeLayout rlNewGoods;
    @BindView(R.id.img_adv_1)
    RoundedImageView imgAdv1;
    @BindView(R.id.tv_adv_title)
    TextView tvAdvTitle;
    @BindView(R.id.img_adv_2)
    ImageView imgAdv2;
    @BindView(R.id.img_adv_3)
    ImageView imgAdv3;
    @BindView(R.id.tv_pintuan_more)
    TextView tvPintuanMore;
    @BindView(R.id.rv_pintuan)
    RecyclerView rvPintuan;
    @BindView(R.id.ll_pintuan)
    LinearLayout llPintuan;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;

    @Override
    protected int getContentViewLayoutID() {
        // The fragment reuses the activity's layout, so every bound id must stay in
        // activity_shopping, or binding fails when the view is created.
        return R.layout.activity_shopping;
    }

    /**
     * Left empty: no adapter, refresh listener or data load is set up, so the lists and banner
     * stay unpopulated.
     */
    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {
    }

    /**
     * The clicked view is ignored, so all ten ids lead to the same screen; view_banner has no
     * field because only this handler needs it.
     */
    @OnClick({R.id.iv_message, R.id.tv_search, R.id.tv_location, R.id.img_cover, R.id.rl_new_goods, R.id.img_adv_1,
            R.id.img_adv_2, R.id.img_adv_3, R.id.tv_pintuan_more, R.id.view_banner})
    public void onClick(View view) {
        Goto.goShopping(mActivity);
    }
}
