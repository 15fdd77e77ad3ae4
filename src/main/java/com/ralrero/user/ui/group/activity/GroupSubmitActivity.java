/*
 * Runs the order confirmation screen for a group purchase. It loads a priced preview of either one
 * item bought directly or a set of cart entries, lets the user change quantities and pick a
 * coupon, and then submits. Each change and the submit tap re-request the preview, sending JSON
 * remark and coupon arrays built from the current sub-orders. The isShow flag decides whether the
 * next preview response only redraws or also sends the submit call. The order_sn from the latest
 * preview goes into later requests and the submit payload, and a successful submit that has a
 * payable amount opens the payment screen.
 */
package com.ralrero.user.ui.group.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.framwork.base.QuickActivity;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.CalculationUtils;
import com.example.framwork.utils.JSONUtils;
import com.ralrero.user.R;
import com.ralrero.user.common.AccountManger;
import com.ralrero.user.common.BaseTitleActivity;
import com.ralrero.user.common.Goto;
import com.ralrero.user.ui.group.adapter.GroupConfirmAdapter;
import com.ralrero.user.ui.popup.BandShopPop;
import com.ralrero.user.ui.shoppingmall.cart.bean.CartConfirmOrderBean;
import com.ralrero.user.ui.shoppingmall.cart.bean.SubmitConfirmOrderBean;
import com.ralrero.user.ui.shoppingmall.cart.presenter.CartConfirmOrderPresenter;
import com.ralrero.user.ui.shoppingmall.cart.presenter.NowBuyConfirmOrderPresenter;
import com.ralrero.user.ui.shoppingmall.cart.presenter.SubmitOrderPresenter;
import com.ralrero.user.ui.shoppingmall.home.pop.GroupSelectCouponPopup;
import com.ralrero.user.ui.shoppingmall.home.presenter.BindShopPresenter;
import com.ralrero.user.ui.shoppingmall.home.presenter.FetchCouponCartPresenter;
import com.ralrero.user.ui.shoppingmall.mine.bean.BindShopInfo;
import com.ralrero.user.ui.shoppingmall.mine.bean.HotMoreProductDetailBean;
import com.ralrero.user.ui.shoppingmall.mine.presenter.CartGoodNumPresenter;
import com.ralrero.user.utils.ArithUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class GroupSubmitActivity extends BaseTitleActivity implements CartConfirmOrderPresenter.ICartConfirmOrder,
        NowBuyConfirmOrderPresenter.INowBuyConfirmOrder,
        SubmitOrderPresenter.ISubmitOrder
        , FetchCouponCartPresenter.IFetchCouponCart
        , CartGoodNumPresenter.ICartGoodNum
        , BindShopPresenter.BindShop {
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.tv_total_price_remb)
    TextView tvTotalPriceRemb;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_preferential)
    TextView tvPreferential;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_total_preferential)
    TextView tvTotalPreferential;
    @BindView(R.id.tv_platform_coupon)
    TextView tvPlatformCoupon;

    /**
     * Sent with every confirm request; remark and coupon start empty and hold JSON array strings
     * once generateParam has run.
     */
    private String virtual_money = "";
    private String remark = "";
    private String coupon = "";
    private int address_id = -1;
    /**
     * Stays null until the first preview response reaches setData, so the first confirm request
     * carries a null order_sn.
     */
    private String order_sn;
    private CartConfirmOrderPresenter mCartConfirmOrderPresenter;
    private NowBuyConfirmOrderPresenter mNowBuyConfirmOrderPresenter;
    private SubmitOrderPresenter mSubmitOrderPresenter;
    private GroupConfirmAdapter groupConfirmAdapter;
    private String cart_ids;
    private int goods_id;
    private int num;
    private int store_id;
    /**
     * Chooses between the direct-buy flow (goods_id, num, store_id) and the cart flow (cart_ids);
     * initViewsAndEvents creates only the matching presenter, so the other one stays null.
     */
    private boolean nowbuy;
    /**
     * Passed through unchanged to the payment screen.
     */
    private int orderType;
    private String word_id;

    /**
     * Missing extras fall back to 0 for goods_id and num, -1 for store_id, 1 for orderType and
     * false for nowbuy.
     */
    @Override
    protected void getIntentData(Intent intent) {
        cart_ids = intent.getStringExtra("cart_ids");
        goods_id = intent.getIntExtra("goods_id", 0);
        num = intent.getIntExtra("num", 0);
        nowbuy = intent.getBooleanExtra("nowbuy", false);
        store_id = intent.getIntExtra("store_id", -1);
        orderType = intent.getIntExtra("orderType", 1);
        word_id = getIntent().getStringExtra("word_id");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_group_submit;
    }

    @Override
    protected String getActionBarTitle() {
        return "提交订单";
    }

    @Override
    protected void initViewsAndEvents() {
        rvGoods.setLayoutManager(new LinearLayoutManager(mActivity));
        groupConfirmAdapter = new GroupConfirmAdapter(mActivity);
        rvGoods.setAdapter(groupConfirmAdapter);
        // The new count is the row's count plus or minus one. In direct-buy mode it is stored in
        // num, so a later generateParam reuses it, and the preview is re-requested at once. In
        // cart mode the count goes to the server first, and the success callback posts the modify
        // event that rebuilds the preview. In both modes the row is updated locally before any
        // response arrives.
        groupConfirmAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_add) {
                    mGoodNum = groupConfirmAdapter.getItem(position).getNum() + 1;
                    if (nowbuy) {
                        num = mGoodNum;
                        mNowBuyConfirmOrderPresenter.getNowBuyConfirmOrder(goods_id, mGoodNum,
                                sku_id, virtual_money, remark, coupon, address_id, order_sn,
                                0, "", -1, "", store_id, word_id);
                    } else {
                        editCar(groupConfirmAdapter.getItem(position).getCart_id(), mGoodNum);
                    }

                    groupConfirmAdapter.getItem(position).setNum(mGoodNum);
                    groupConfirmAdapter.notifyItemChanged(position);
                }
                if (view.getId() == R.id.iv_reduce) {
                    // Keeps the quantity at least 1: a row at 2 drops to 1, and further reduce
                    // taps on it do nothing.
                    if (groupConfirmAdapter.getItem(position).getNum() == 1) {
                        return;
                    }
                    mGoodNum = groupConfirmAdapter.getItem(position).getNum() - 1;
                    if (nowbuy) {
                        num = mGoodNum;
                        mNowBuyConfirmOrderPresenter.getNowBuyConfirmOrder(goods_id, mGoodNum
                                , sku_id, virtual_money, remark, coupon, address_id, order_sn,
                                0, "", -1, "", store_id, word_id);
                    } else {
                        editCar(groupConfirmAdapter.getItem(position).getCart_id(), mGoodNum);
                    }
                    groupConfirmAdapter.getItem(position).setNum(mGoodNum);
                    groupConfirmAdapter.notifyItemChanged(position);
                }

            }
        });
        // Set before the first request so that the first preview response only draws the screen.
        isShow = true;
        if (nowbuy) {
            mNowBuyConfirmOrderPresenter = new NowBuyConfirmOrderPresenter(mActivity, this);
            mNowBuyConfirmOrderPresenter.getNowBuyConfirmOrder(goods_id, num, sku_id, virtual_money,
                    remark, coupon, address_id, order_sn, 0, "", -1, "", store_id, word_id);
        } else {
            mCartConfirmOrderPresenter = new CartConfirmOrderPresenter(mActivity, this);
            mCartConfirmOrderPresenter.getCartConfirmOrder(cart_ids, virtual_money, remark, coupon, address_id, order_sn);
        }
        // These presenters are created after the first confirm request has gone out, which is fine
        // because responses arrive asynchronously.
        mSubmitOrderPresenter = new SubmitOrderPresenter(mActivity, this);
        mFetchCouponCartPresenter = new FetchCouponCartPresenter(mActivity, this);
        cartGoodNumPresenter = new CartGoodNumPresenter(mActivity, this);
        bindShopPresenter = new BindShopPresenter(mActivity, this);
        // Cancelling asks for confirmation: the right button closes both the dialog and the bind
        // popup, and the left button closes only the dialog.
        bandShopPop = new BandShopPop(mActivity, new BandShopPop.OnBindListener() {
            @Override
            public void cancel() {
                showTwoDialog("", "取消绑定店铺，无法购买商品，确认取消绑定吗", getString(R.string.cancel), "确认",
                        new QuickActivity.IDialogListener() {
                            @Override
                            public void rightClick() {
                                twoBtnDialog.dismiss();
                                bandShopPop.dismiss();
                            }

                            @Override
                            public void leftClick() {
                                twoBtnDialog.dismiss();
                            }
                        });
            }

            @Override
            public void bind(String shopCode) {
                bindShopPresenter.bindShop(shopCode);
            }
        });
    }

    private BandShopPop bandShopPop;
    private CartGoodNumPresenter cartGoodNumPresenter;

    public void editCar(int cart_id, int good_num) {
        cartGoodNumPresenter.changeCartGoodNum(cart_id, good_num);
    }

    /**
     * True means the next confirm response only redraws; false means it triggers the submit
     * instead.
     */
    private boolean isShow;
    private CartConfirmOrderBean cartConfirmOrderBean;
    private int mGoodNum;

    /**
     * A null bean is ignored and the previous state is kept. When a submit is pending, the screen
     * is not redrawn and the submit payload {"order_sn": ...} uses the order_sn from the previous
     * preview, because setData is skipped on this path.
     */
    @Override
    public void getCartConfirmOrderSuccess(CartConfirmOrderBean bean) {
        if (bean != null) {
            cartConfirmOrderBean = bean;
            if (isShow) {
                setData(bean);
            } else {
                Map<String, String> map = new HashMap<>();
                map.put("order_sn", order_sn);
                mSubmitOrderPresenter.getSubmitOrder2(3, "", -1, "",
                        "", JSONUtils.toJsonStr(map), word_id);
                isShow = true;
            }

        }
    }

    /**
     * Clears a pending submit so that a later modify response cannot submit by surprise.
     */
    @Override
    public void getCartConfirmOrderFail(String msg) {
        isShow = true;
    }

    @Override
    public void getNowBuyConfirmOrderSuccess(CartConfirmOrderBean bean) {
        if (bean != null) {
            cartConfirmOrderBean = bean;
            if (isShow) {
                setData(bean);
            } else {
                Map<String, String> map = new HashMap<>();
                map.put("order_sn", order_sn);
                mSubmitOrderPresenter.getSubmitOrder2(3, "", -1, "",
                        "", JSONUtils.toJsonStr(map), word_id);
                isShow = true;
            }
        }
    }

    /**
     * Goods and coupon come only from the first sub-order, while the price comes from the whole
     * bean's payable total. The coupon money is compared numerically with "0", so "0.00" counts as
     * none: the prompt is shown and the discount labels are hidden. A non-zero value such as "5"
     * shows "-¥" followed by the saveSecond form of the amount.
     */
    private void setData(CartConfirmOrderBean bean) {
        groupConfirmAdapter.setNewInstance(bean.getOrders_show().get(0).getGoods());
        if (CalculationUtils.compareTo(bean.getOrders_show().get(0).getCoupon_money(), "0") == 0) {
            tvPlatformCoupon.setText("请选择优惠券");
            tvPreferential.setVisibility(View.GONE);
            tvTotalPreferential.setVisibility(View.GONE);
        } else {
            tvPlatformCoupon.setText("-¥" + ArithUtils.saveSecond(bean.getOrders_show().get(0).getCoupon_money()));
            tvPreferential.setVisibility(View.VISIBLE);
            tvPreferential.setText("优惠" + ArithUtils.saveSecond(bean.getOrders_show().get(0).getCoupon_money()));
            tvTotalPreferential.setVisibility(View.VISIBLE);
            tvTotalPreferential.setText("已优惠" + ArithUtils.saveSecond(bean.getOrders_show().get(0).getCoupon_money()));
        }
        tvPrice.setText("" + ArithUtils.saveSecond(bean.getTotal_payable_money()));
        tvTotalPrice.setText("" + ArithUtils.saveSecond(bean.getTotal_payable_money()));
        order_sn = bean.getOrder_sn();
    }

    @Override
    public void getNowBuyConfirmOrderFail(String msg) {
        isShow = true;
    }

    /**
     * Taps are ignored until the first preview has loaded, because both branches read its first
     * sub-order.
     */
    @OnClick({R.id.tv_submit, R.id.tv_platform_coupon})
    public void onBindClick(View v) {
        if (cartConfirmOrderBean == null) return;
        switch (v.getId()) {
            case R.id.tv_submit:
                // An unbound user gets the bind popup instead of a submit; if the popup were null,
                // the code falls through to submit.
                if (userInfo != null && userInfo.getIs_bind() == 0) {
                    if (bandShopPop != null) {
                        bandShopPop.showAtLocation(mActivity.getWindow().getDecorView(),
                                Gravity.CENTER, 0, 0);
                        return;
                    }
                }
                // The next confirm response then submits the order and sets isShow back to true,
                // so later confirm responses, such as those of modify events, only redraw.
                isShow = false;
                generateParam();
                break;
            case R.id.tv_platform_coupon:
                // The coupon list arrives asynchronously, after the popup is already shown.
                mFetchCouponCartPresenter.getCouponList(cartConfirmOrderBean.getOrders_show().get(0).getGoods_money(),
                        cartConfirmOrderBean.getOrders_show().get(0).getCategory_ids(), cartConfirmOrderBean.getOrders_show().get(0).getStore_id() + "");
                // The popup is built once and shares mCouponBeans. onSelect writes the chosen
                // coupon's money and id into the first sub-order, then posts the modify event,
                // which rebuilds the parameters and fetches a new preview.
                if (mSelectCouponPopup == null) {
                    mSelectCouponPopup = new GroupSelectCouponPopup(mActivity, mCouponBeans, new GroupSelectCouponPopup.OnSelectStatusListener() {
                        @Override
                        public void onSelect(int position) {
                            cartConfirmOrderBean.getOrders_show().get(0).setCoupon_money(mCouponBeans.get(position).getMoney());
                            cartConfirmOrderBean.getOrders_show().get(0).setCoupon_id(mCouponBeans.get(position).getId());
                            EventBus.getDefault().post("EB_CART_CONFIRM_ORDER_MODIFY");
                        }
                    }, false);
                }
                mSelectCouponPopup.setPopupGravity(Gravity.BOTTOM);
                mSelectCouponPopup.showPopupWindow();
                break;
        }
    }

    private GroupSelectCouponPopup mSelectCouponPopup;
    /**
     * The popup holds this same list object, and getFetchCouponCartSuccess refills it in place, so
     * onSelect positions index the latest fetch.
     */
    private List<HotMoreProductDetailBean.Coupon_list> mCouponBeans = new ArrayList<>();
    private int sku_id;

    /**
     * Builds one entry per sub-order in each array, for example
     * [{"sub_order_sn":"A","remark":"x"}] and [{"sub_order_sn":"A","coupon_id":3}], then
     * re-requests the preview with them. An exception inside the try skips the remaining puts for
     * that sub-order, and the loop goes on.
     */
    private void generateParam() {
        List<CartConfirmOrderBean.Orders> orders_show = cartConfirmOrderBean.getOrders_show();
        JSONArray remarkArray = new JSONArray();
        JSONArray couponArray = new JSONArray();
        if (orders_show != null && orders_show.size() > 0) {

            for (int i = 0; i < orders_show.size(); i++) {
                CartConfirmOrderBean.Orders orders = orders_show.get(i);
                try {
                    JSONObject remarkObject = new JSONObject();
                    remarkObject.put("sub_order_sn", orders.getOrder_sn());
                    remarkObject.put("remark", orders.getRemark());
                    remarkArray.put(remarkObject);

                    JSONObject couponObject = new JSONObject();
                    couponObject.put("sub_order_sn", orders.getOrder_sn());
                    couponObject.put("coupon_id", orders.getCoupon_id());
                    couponArray.put(couponObject);
                } catch (Exception e) {

                }
            }
        }
        // With a null or empty order list, both fields become "[]".
        remark = remarkArray.toString();
        coupon = couponArray.toString();
        if (nowbuy) {
            mNowBuyConfirmOrderPresenter.getNowBuyConfirmOrder(goods_id, num,
                    sku_id, virtual_money, remark, coupon, address_id, order_sn,
                    0, "", -1, "", store_id, word_id);
        } else {
            mCartConfirmOrderPresenter.getCartConfirmOrder(cart_ids, virtual_money, remark, coupon, address_id, order_sn);
        }
    }

    /**
     * Order numbers are joined with commas, so ["A","B"] becomes "A,B" and is passed along with
     * the payable money, timeout and orderType. If the list is null or empty, nothing happens.
     */
    @Override
    public void getSubmitOrderSuccess(BaseResponseBean baseResponseBean) {
        if (baseResponseBean != null) {
            SubmitConfirmOrderBean bean = JSONUtils.jsonString2Bean(baseResponseBean.getData(), SubmitConfirmOrderBean.class);
            if (bean != null) {
                List<String> order_sns = bean.getOrder_sn();
                // Orders that need no payment skip the pay page
                if (1 != bean.getIs_zero()) {
                    if (order_sns != null && order_sns.size() > 0) {
                        Goto.goPayStyle(mActivity, String.join(",", order_sns), bean.getPayable_money(),
                                "", bean.getTimeout(), orderType);
                    }
                }
            }
        }
    }

    @Override
    public void getSubmitOrderFail(String msg) {

    }

    private FetchCouponCartPresenter mFetchCouponCartPresenter;

    /**
     * A non-empty result replaces the shared list and the popup data; an empty or null result
     * shows the empty view and leaves the previous list in place.
     */
    @Override
    public void getFetchCouponCartSuccess(List<HotMoreProductDetailBean.Coupon_list> dataBean) {
        if (dataBean != null && dataBean.size() > 0) {
            mCouponBeans.clear();
            mCouponBeans.addAll(dataBean);
            mSelectCouponPopup.setData(dataBean);
        } else {
            mSelectCouponPopup.showEmptyView();
        }
    }

    @Override
    public void getFetchCouponCartFail(String msg) {

    }

    /**
     * A modify event leaves isShow alone, so it only redraws unless a submit is pending.
     */
    @Override
    public void onEventMainThread(String event) {
        super.onEventMainThread(event);
        if ("EB_CART_PAY_SUCCESS".equals(event)) {
            finish();
        } else if ("EB_CART_CONFIRM_ORDER_MODIFY".equals(event)) {
            generateParam();
        }
    }

    /**
     * After the server accepts a new cart quantity, the preview is rebuilt through the modify
     * event, and EB_REFRESH_CART is posted for any other subscriber.
     */
    @Override
    public void getCartGoodNumSuccess(BaseResponseBean baseData) {
        EventBus.getDefault().post("EB_CART_CONFIRM_ORDER_MODIFY");
        EventBus.getDefault().post("EB_REFRESH_CART");
    }

    @Override
    public void getCartGoodNumFail(String msg) {

    }

    private BindShopPresenter bindShopPresenter;

    /**
     * Marks the stored user as bound, with the new store id and logo, and refreshes userInfo, so
     * the next submit tap passes the bind check.
     */
    @Override
    public void getBindDataSuccess(BindShopInfo bean) {
        if (bandShopPop != null) {
            bandShopPop.dismiss();
        }
        userInfo = AccountManger.getInstance(mActivity).getUserInfo();
        if (userInfo != null) {
            userInfo.setIs_bind(1);
            userInfo.setStore_id(bean.getStore_id() + "");
            userInfo.setStore_logo(bean.getStore_logo() + "");
            AccountManger.getInstance(mActivity).setUserInfo(userInfo);
        }
    }

    /**
     * The popup stays open, so the user can retry with another code.
     */
    @Override
    public void getBindDataFail(String msg) {
        toast(msg);
    }
}
