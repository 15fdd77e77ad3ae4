/*
 * Shows one goods' details and handles favouriting, adding to cart, buying, claiming coupons and
 * joining open groups. initViewsAndEvents requests the detail once; detailCallBackSuccess stores
 * it in mBean, fills the views and, for group goods, requests the open groups, which
 * getAllGroupListSuccess keeps in mGroups. Clicks do nothing until mBean is set. The favourite and
 * coupon callbacks change mBean in place and refresh only the views concerned, without loading the
 * detail again.
 */
package com.ralrero.user.ui.shoppingmall.home.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.ralrero.user.R;
import com.ralrero.user.common.BaseTitleActivity;
import com.ralrero.user.common.Goto;
import com.ralrero.user.ui.shoppingmall.home.pop.GroupMemberPopup;
import com.ralrero.user.ui.shoppingmall.home.pop.SecKillSelectCouponPopup;
import com.ralrero.user.ui.shoppingmall.home.pop.StartJoinGroupPopup;
import com.ralrero.user.ui.shoppingmall.home.presenter.FetchCouponPresenter;
import com.ralrero.user.ui.shoppingmall.home.presenter.ProductDetailFavoritePresenter;
import com.ralrero.user.ui.shoppingmall.mine.bean.HotMoreProductDetailBean;
import com.ralrero.user.ui.shoppingmall.mine.presenter.GroupPresenter;
import com.ralrero.user.ui.shoppingmall.mine.presenter.HotMoreProductDetailPresenter;
import com.ralrero.user.utils.ArithUtils;
import com.ralrero.user.utils.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * Goods detail (extras "goods_id", "isGroupGoods", "word_id"): picture, prices, sales, the shop,
 * coupons to claim, favourite, add to cart (quantity popup) and buy now. Group goods buy as a new
 * group, and the open groups of the goods can be joined.
 */
public class HotMoreProductDetailActivity extends BaseTitleActivity implements HotMoreProductDetailPresenter.IDetailCallBack,
        ProductDetailFavoritePresenter.IProductDetailFavorite, FetchCouponPresenter.IFetchCoupon, GroupPresenter.IGroupListener,
        View.OnClickListener {
    private int goodsId;
    private boolean isGroupGoods;
    private String wordId;
    private HotMoreProductDetailBean mBean;
    /**
     * Starts empty so the groups popup has a list even before getAllGroupListSuccess has run.
     */
    private List<HotMoreProductDetailBean.GroupUserBean> mGroups = new ArrayList<>();
    private TextView tvCollect, tvGroup, tvBuy;
    private ProductDetailFavoritePresenter mFavoritePresenter;
    private FetchCouponPresenter mFetchCouponPresenter;
    /**
     * Created on the first coupon tap and reused afterwards.
     */
    private SecKillSelectCouponPopup mCouponPopup;
    /**
     * Position of the coupon whose claim is in progress, read by getFetchCouponSuccess; -1 until a
     * claim starts.
     */
    private int mClaiming = -1;

    @Override
    protected String getActionBarTitle() {
        return "商品详情";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_hot_more_product_detail;
    }

    @Override
    protected void getIntentData(Intent intent) {
        goodsId = intent.getIntExtra("goods_id", 0);
        isGroupGoods = intent.getBooleanExtra("isGroupGoods", false);
        wordId = intent.getStringExtra("word_id");
    }

    @Override
    protected void initViewsAndEvents() {
        tvCollect = findViewById(R.id.tv_collect);
        tvGroup = findViewById(R.id.tv_group);
        tvBuy = findViewById(R.id.tv_buy);
        for (int id : new int[]{R.id.tv_coupon, R.id.tv_group, R.id.ll_shop, R.id.tv_collect, R.id.tv_add_cart, R.id.tv_buy}) {
            findViewById(id).setOnClickListener(this);
        }
        mFavoritePresenter = new ProductDetailFavoritePresenter(mActivity, this);
        mFetchCouponPresenter = new FetchCouponPresenter(mActivity, this);
        // With no user, or a user without an id, the detail is requested as user 0.
        int userId = userInfo == null || userInfo.id == null ? 0 : Integer.parseInt(userInfo.id);
        new HotMoreProductDetailPresenter(mActivity, this)
                .getHotMoreProductDetailCallBack(goodsId, userId);
    }

    @Override
    public void detailCallBackSuccess(HotMoreProductDetailBean bean) {
        if (bean == null) return;
        mBean = bean;
        ImageLoaderUtils.display(mActivity, findViewById(R.id.iv_thumb), bean.getThumb());
        ((TextView) findViewById(R.id.tv_price)).setText("¥" + ArithUtils.saveSecond(bean.getShop_price()));
        TextView tvMarket = findViewById(R.id.tv_market_price);
        tvMarket.setText("¥" + ArithUtils.saveSecond(bean.getMarket_price()));
        tvMarket.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        ((TextView) findViewById(R.id.tv_sales)).setText("销量" + bean.getSales_sum());
        ((TextView) findViewById(R.id.tv_name)).setText(bean.getName());
        ((TextView) findViewById(R.id.tv_description)).setText(bean.getDescription());
        if (bean.getStore_info() != null) {
            ((TextView) findViewById(R.id.tv_shop_name)).setText(bean.getStore_info().getStore_name());
            ImageLoaderUtils.display(mActivity, findViewById(R.id.iv_shop_logo), bean.getStore_info().getStore_logo());
        }
        showCollect();
        // Goods also count as group goods when the detail reports a join number above 0, even if
        // opened without the isGroupGoods extra; setting the flag makes buy start a group.
        // Example: join number 3 shows "3人团 发起拼团".
        if (isGroupGoods || bean.getJoin_number() > 0) {
            isGroupGoods = true;
            tvBuy.setText(bean.getJoin_number() + "人团 发起拼团");
            new GroupPresenter(mActivity, this).getAllGroup(goodsId + "", "");
        }
    }

    @Override
    public void detailCallBackFail(String msg) {
        toast(msg);
    }

    private void showCollect() {
        tvCollect.setText(mBean.getIs_collect() == 1 ? "已收藏" : "收藏");
    }

    @Override
    public void onClick(View v) {
        // Guards every button, since the detail may not have arrived yet or may have come back
        // null.
        if (mBean == null) return;
        switch (v.getId()) {
            case R.id.ll_shop:
                Goto.goShopHome(mActivity, mBean.getStore_id());
                break;
            case R.id.tv_add_cart:
                Util.showSpecPop(mActivity, goodsId, v);
                break;
            case R.id.tv_collect:
                // The favourite request is sent only when isLogin(true) returns true.
                if (isLogin(true)) mFavoritePresenter.getProductDetailFavorite(goodsId, 1);
                break;
            case R.id.tv_buy:
                // The fifth argument is 1 for group goods, so buying starts a new group; the empty
                // string is where showJoin passes a group id.
                if (isLogin(true)) Goto.goCartConfirmOrder(mActivity, goodsId, 1, 0, isGroupGoods ? 1 : 0, 1, "", wordId);
                break;
            case R.id.tv_coupon:
                // Built once from mBean's coupon list; getFetchCouponSuccess refreshes its adapter
                // after a claim.
                if (mCouponPopup == null) {
                    mCouponPopup = new SecKillSelectCouponPopup(mActivity, mBean.getCoupon_list(), this::claimCoupon, true);
                }
                // With no coupons the popup shows its empty view.
                if (mBean.getCoupon_list() == null || mBean.getCoupon_list().isEmpty()) mCouponPopup.showEmptyView();
                mCouponPopup.showPopupWindow();
                break;
            case R.id.tv_group:
                new GroupMemberPopup(mActivity, mGroups, this::showJoin).showPopupWindow();
                break;
        }
    }

    private void claimCoupon(int position) {
        HotMoreProductDetailBean.Coupon_list coupon = mBean.getCoupon_list().get(position);
        // Coupons already received, where is_receive is not 0, are ignored, and a claim needs
        // login.
        if (coupon.getIs_receive() == 0 && isLogin(true)) {
            mClaiming = position;
            mFetchCouponPresenter.getFetchCoupon(coupon.getId());
        }
    }

    private void showJoin(HotMoreProductDetailBean.GroupUserBean group) {
        // The one-element array lets the confirm callback dismiss the popup that is still being
        // built, because a lambda can capture only an effectively final variable.
        final StartJoinGroupPopup[] popup = new StartJoinGroupPopup[1];
        popup[0] = new StartJoinGroupPopup(mActivity, group, () -> {
            popup[0].dismiss();
            // Joining passes the chosen group's id, so the order joins that group instead of
            // starting a new one.
            if (isLogin(true)) Goto.goCartConfirmOrder(mActivity, goodsId, 1, 0, 1, 1, group.getId() + "", wordId);
        });
        popup[0].showPopupWindow();
    }

    @Override
    public void getAllGroupListSuccess(List<HotMoreProductDetailBean.GroupUserBean> groupUsers) {
        // A null result becomes an empty list, which hides the groups row.
        mGroups = groupUsers == null ? new ArrayList<>() : groupUsers;
        tvGroup.setVisibility(mGroups.isEmpty() ? View.GONE : View.VISIBLE);
        tvGroup.setText(mGroups.size() + "个团正在拼，可直接参与 >");
    }

    @Override
    public void getFetchCouponSuccess(BaseResponseBean response) {
        toast(response.getMessage());
        // Marks the coupon at mClaiming as received, so the popup stops offering it.
        mBean.getCoupon_list().get(mClaiming).setIs_receive(1);
        mCouponPopup.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void getFetchCouponFail(String msg) {
        toast(msg);
    }

    @Override
    public void getProductDetailFavoriteSuccess(BaseResponseBean response) {
        toast(response.getMessage());
        // The same request is sent whether or not the goods is collected, and on success the flag
        // is flipped here.
        mBean.setIs_collect(mBean.getIs_collect() == 1 ? 0 : 1);
        showCollect();
    }

    @Override
    public void getProductDetailFavoriteFail(String msg) {
        toast(msg);
    }
}
