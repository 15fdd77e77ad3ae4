/*
 * Drives the order confirmation screen for either a cart checkout or a direct purchase, chosen by
 * the nowbuy extra. Intent extras are read first, then initViewsAndEvents requests the confirm
 * data from one of two presenters, and each success callback either renders it through setData or,
 * after the submit button, sends the order. Each user change to the discount, address, shop coupon
 * or fetched platform coupon posts EB_CART_CONFIRM_ORDER_MODIFY, whose handler rebuilds the
 * per-sub-order remark and coupon JSON in generateParam and re-requests the totals. A submitted
 * order goes either to the zero-pay presenter or to the payment screen, and the pay-success event
 * closes this activity. A user whose is_bind is 0 must bind a shop through a popup before
 * submitting.
 */
package com.ralrero.user.ui.shoppingmall.cart;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.framwork.base.QuickActivity;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.JSONUtils;
import com.ralrero.user.R;
import com.ralrero.user.common.AccountManger;
import com.ralrero.user.common.BaseTitleActivity;
import com.ralrero.user.common.Goto;
import com.ralrero.user.ui.popup.BandShopPop;
import com.ralrero.user.ui.shoppingmall.cart.adapter.ConfirmOrderAdapter;
import com.ralrero.user.ui.shoppingmall.cart.bean.CartConfirmOrderBean;
import com.ralrero.user.ui.shoppingmall.cart.bean.SubmitConfirmOrderBean;
import com.ralrero.user.ui.shoppingmall.cart.pop.SelectDiscountPopup;
import com.ralrero.user.ui.shoppingmall.cart.presenter.CartConfirmOrderPresenter;
import com.ralrero.user.ui.shoppingmall.cart.presenter.NowBuyConfirmOrderPresenter;
import com.ralrero.user.ui.shoppingmall.cart.presenter.SubmitOrderPresenter;
import com.ralrero.user.ui.shoppingmall.cart.presenter.ZeroPayPresenter;
import com.ralrero.user.ui.shoppingmall.home.pop.SecKillSelectCouponPopup;
import com.ralrero.user.ui.shoppingmall.home.presenter.BindShopPresenter;
import com.ralrero.user.ui.shoppingmall.home.presenter.FetchCouponCartPresenter;
import com.ralrero.user.ui.shoppingmall.home.presenter.FetchCouponPresenter;
import com.ralrero.user.ui.shoppingmall.mine.activity.AddressListActivity;
import com.ralrero.user.ui.shoppingmall.mine.bean.AddressListBean;
import com.ralrero.user.ui.shoppingmall.mine.bean.BindShopInfo;
import com.ralrero.user.ui.shoppingmall.mine.bean.HotMoreProductDetailBean;
import com.ralrero.user.utils.ArithUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 确认订单
 */
public class CartConfirmOrderActivity extends BaseTitleActivity implements CartConfirmOrderPresenter.ICartConfirmOrder, SubmitOrderPresenter.ISubmitOrder, NowBuyConfirmOrderPresenter.INowBuyConfirmOrder, ZeroPayPresenter.IZeroPay, FetchCouponCartPresenter.IFetchCouponCart   , FetchCouponPresenter.IFetchCoupon, BindShopPresenter.BindShop {
    @BindView(R.id.iv_home)
    ImageView ivHome;
    @BindView(R.id.iv_person)
    ImageView ivPerson;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_select_address)
    TextView tvSelectAddress;
    @BindView(R.id.rl_person_info)
    RelativeLayout rlPersonInfo;
    @BindView(R.id.iv_right_arrow)
    ImageView ivRightArrow;
    @BindView(R.id.rlv_order)
    RecyclerView rlvOrder;
    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_member_discount)
    TextView tvMemberDiscount;
    @BindView(R.id.rl_member_discount)
    RelativeLayout rlMemberDiscount;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Only the presenter matching nowbuy is created in initViewsAndEvents, and generateParam
     * branches on the same flag, so the other one stays null and is never called.
     */
    private CartConfirmOrderPresenter mCartConfirmOrderPresenter;
    private SubmitOrderPresenter mSubmitOrderPresenter;
    private NowBuyConfirmOrderPresenter mNowBuyConfirmOrderPresenter;
    private ConfirmOrderAdapter mConfirmOrderAdapter;
    /**
     * cart_ids is used only on the cart path; goods_id, num, sku_id, activity_id and group_id only
     * on the direct-buy path.
     */
    private String cart_ids;
    private int goods_id;
    private int num;
    private int sku_id;
    private boolean nowbuy;
    private int activity_id;
    /**
     * sale_type 2 makes the address block show the first order's store info, lifts the address
     * requirement on submit and ignores taps on the address row; the adapter also receives it.
     */
    private int sale_type;
    /**
     * -1 means no address is chosen; submit then refuses with a toast unless sale_type is 2.
     */
    private int address_id = -1;//收获地址ID
    private String totalDiscount = "";//总可抵扣部分
    private String maxDiscount = "";//+抵扣
    private String virtual_money = "";//D币抵扣
    /**
     * remark and coupon start empty for the first request and are replaced in generateParam by
     * JSON arrays built from the adapter's sub-orders.
     */
    private String remark = "";//备注
    private String coupon = "";
    private String group_id;//拼团ID
    /**
     * Read from the extras with the field's own default, 0, and passed unchanged to the payment
     * screen.
     */
    private int orderType;//订单支付状态来源
    private String platformCouponId;

    private String word_id;//领券中心id


    @Override
    protected void getIntentData(Intent intent) {
        cart_ids =intent.getStringExtra("cart_ids");
        goods_id =intent.getIntExtra("goods_id",0);
        num =intent.getIntExtra("num",0);
        sku_id =intent.getIntExtra("sku_id",0);
        nowbuy =intent.getBooleanExtra("nowbuy",false);
        activity_id = intent.getIntExtra("activity_id", 0);
        sale_type = intent.getIntExtra("sale_type", 0);
        address_id = intent.getIntExtra("address_id", -1);
        group_id = intent.getStringExtra("group_id");
        orderType = intent.getIntExtra("orderType",orderType);
        word_id = getIntent().getStringExtra("word_id");

    }

    /**
     * Order number from the last rendered confirm response; null before the first one, sent back
     * with every re-request and wrapped into the submit payload.
     */
    private String order_sn;
    @Override
    protected void initViewsAndEvents() {
        rlvOrder.setLayoutManager(new LinearLayoutManager(mActivity));
        mConfirmOrderAdapter = new ConfirmOrderAdapter(sale_type);
        rlvOrder.setAdapter(mConfirmOrderAdapter);

        // The first response must be rendered, not submitted, so isShow is set before either
        // request goes out.
        isShow = true;
        if(nowbuy){
            mNowBuyConfirmOrderPresenter = new NowBuyConfirmOrderPresenter(mActivity, this);
            mNowBuyConfirmOrderPresenter.getNowBuyConfirmOrder(goods_id, num, sku_id, virtual_money, remark, coupon, address_id, order_sn, activity_id,"", -1, group_id, -1,word_id);
        }else{
            mCartConfirmOrderPresenter = new CartConfirmOrderPresenter(mActivity, this);
            mCartConfirmOrderPresenter.getCartConfirmOrder(cart_ids, virtual_money, remark, coupon, address_id, order_sn);
        }
        mSubmitOrderPresenter = new SubmitOrderPresenter(mActivity, this);
        mZeroPayPresenter = new ZeroPayPresenter(mActivity, this);
        mFetchCouponCartPresenter = new FetchCouponCartPresenter(mActivity,this);
        mFetchCouponPresenter = new FetchCouponPresenter(mActivity,this);

        mConfirmOrderAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Remembers which sub-order opened the coupon picker so the request-code 101
                // result writes the chosen coupon back to that row; the picker gets that store's
                // total, category IDs and store ID.
                if(view.getId() == R.id.tv_select_coupon){
                    currentPosition = position;
                    Goto.goSelectCoupon(mActivity,mConfirmOrderAdapter.getData().get(position).getTotal_store_money(),mConfirmOrderAdapter.getData().get(position).getCategory_ids(), mConfirmOrderAdapter.getData().get(position).getStore_id());
                }
            }
        });
        bindShopPresenter = new BindShopPresenter(mActivity,this);

        // cancel asks for confirmation first: the right button closes both the dialog and the bind
        // popup, the left one only the dialog, leaving the user in the bind prompt.
        bandShopPop = new BandShopPop(mActivity, new BandShopPop.OnBindListener() {
            @Override
            public void cancel() {
                showTwoDialog("", "取消绑定店铺，无法购买商品，确认取消绑定吗",getString(R.string.cancel), "确认", new QuickActivity.IDialogListener() {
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
            public void bind(String search) {
                // A successful bind arrives in getBindDataSuccess, which updates the stored user
                // so the next submit passes the is_bind check.
                bindShopPresenter.bindShop(search);
            }
        });
    }


    @OnClick({R.id.tv_submit,R.id.tv_discount,R.id.tv_platform_coupon,R.id.rl_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_discount:
                // totalDiscount and maxDiscount are passed to the popup as they stand; on success
                // the entered amount becomes virtual_money and the modify event recomputes the
                // totals with it, on failure only the message is shown.
                SelectDiscountPopup selectDiscountPopup = new SelectDiscountPopup(mActivity, totalDiscount, maxDiscount, new SelectDiscountPopup.OnInputListener() {
                    @Override
                    public void onInput(boolean isSuccess, String message) {
                        if (isSuccess) {
                            tvDiscount.setTextColor(getResources().getColor(R.color.color_FF0028));
                            tvDiscount.setText(message);
                            virtual_money = message;
                            EventBus.getDefault().post("EB_CART_CONFIRM_ORDER_MODIFY");
                        } else {
                            toast(message);
                        }
                    }
                });
                selectDiscountPopup.setPopupGravity(Gravity.BOTTOM);
                selectDiscountPopup.showPopupWindow();
                break;
            case R.id.tv_submit:
                // These checks run before any request is sent. Example: sale_type 1 with
                // address_id -1 shows a toast and returns, while sale_type 2 with address_id -1
                // moves on to the bind check.
                if (address_id == -1 && sale_type != 2) {
                    toast("请选择地址");
                    return;
                }
                // userInfo comes from the base class; is_bind 0 shows the centered bind popup and
                // stops the submit, while a null userInfo skips this check.
                if(userInfo != null && userInfo.getIs_bind() == 0 && bandShopPop != null){
                    bandShopPop.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.CENTER,0,0);
                    return;
                }

                // Order matters: generateParam re-requests the confirm data, and the success
                // callback submits the order only because isShow is already false. A later modify
                // event sets it back to true, so a change after a failed submit or a return from
                // payment refreshes the totals.
                isShow = false;
                generateParam();
                break;

            case R.id.tv_platform_coupon:
                // The list request goes out before the popup is shown, and the popup is built once
                // around mCouponBeans; the list success callback refills that same list, so
                // positions in onSelect index the latest data.
                mFetchCouponCartPresenter.getFetchCouponCart(2,0);
                if(mSecKillSelectCouponPopup == null){
                    mSecKillSelectCouponPopup = new SecKillSelectCouponPopup(mActivity, mCouponBeans, new SecKillSelectCouponPopup.OnSelectStatusListener() {
                        @Override
                        public void onSelect(int position) {
                            //领取优惠券
                            platformCouponId = mCouponBeans.get(position).getId() + "";
                            // platformCouponId keeps the picked coupon's ID as a string;
                            // getFetchCouponSuccess then reloads the list and posts the modify
                            // event.
                            mFetchCouponPresenter.getFetchCoupon(mCouponBeans.get(position).getId());
                        }
                    },false);
                }
                mSecKillSelectCouponPopup.setPopupGravity(Gravity.BOTTOM);
                mSecKillSelectCouponPopup.showPopupWindow();
                break;
            case R.id.rl_address:
                // With sale_type 2 the address block shows the store, so it cannot be changed
                // here.
                if (sale_type == 2) return;
                Intent intent = new Intent(mActivity, AddressListActivity.class);
                intent.putExtra("isFinish", true);
                // Request code 100 is matched in onActivityResult, which reads the chosen
                // AddressListBean from the address extra.
                startActivityForResult(intent, 100);

                break;
        }
    }

    private int currentPosition;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, missing data and a missing address bean are ignored, leaving the
        // current address and coupons unchanged.
        if(resultCode == RESULT_OK){
            if(requestCode == 100){
                if(data == null) return;
                AddressListBean addressListBean = (AddressListBean) data.getSerializableExtra("address");
                if(addressListBean == null){
                    return;
                }
                rlPersonInfo.setVisibility(View.VISIBLE);
                tvSelectAddress.setVisibility(View.GONE);
                tvName.setText(addressListBean.getName());
                tvPhone.setText(addressListBean.getMobile());
                // The four address parts are joined with no separator, the same way setData builds
                // it.
                tvAddress.setText(addressListBean.getProvince() + addressListBean.getCity() + addressListBean.getDistrict() + addressListBean.getAddress());
                address_id = addressListBean.getAddress_id();
                EventBus.getDefault().post("EB_CART_CONFIRM_ORDER_MODIFY");
            }else if(requestCode == 101){//选择优惠券
                if(data != null){
                    String coupon_money = data.getStringExtra("coupon_money");
                    // coupon_id falls back to -1 when the extra is absent; the row's new coupon
                    // money and ID reach the next request because generateParam reads the adapter
                    // data.
                    int coupon_id = data.getIntExtra("coupon_id",-1);
                    mConfirmOrderAdapter.getData().get(currentPosition).setCoupon_money(coupon_money);
                    mConfirmOrderAdapter.getData().get(currentPosition).setCoupon_id(coupon_id);
                    mConfirmOrderAdapter.notifyDataSetChanged();
                    EventBus.getDefault().post("EB_CART_CONFIRM_ORDER_MODIFY");

                }
            }
        }
    }
    /**
     * Chooses what a confirm response does: true renders it through setData, false turns it into a
     * submit. It is set to true at start and by each modify event, and to false only by the submit
     * button.
     */
    private boolean isShow;

    @Override
    public void getCartConfirmOrderSuccess(CartConfirmOrderBean bean) {
        // A null bean is dropped. With isShow false the response is not rendered, so order_sn
        // still holds the value from the last setData; a value of S1 is sent as {"order_sn":"S1"}
        // together with word_id.
        if (bean != null) {
            if(isShow){
                setData(bean);
            }else{
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("order_sn", order_sn);
                mSubmitOrderPresenter.getSubmitOrder2(3,"", -1,"", "", JSONUtils.toJsonStr(map),word_id);
            }

        }

    }

    @Override
    public void getCartConfirmOrderFail(String message) {
        toast(message);
    }

    @Override
    public void getSubmitOrderSuccess(final BaseResponseBean bean) {
        if (bean != null) {
            // The response data string is parsed into SubmitConfirmOrderBean. is_zero equal to 1
            // pays through the zero-pay presenter with the order numbers joined by commas, so
            // ["A1","A2"] becomes "A1,A2"; otherwise a non-empty list opens the payment screen
            // with the payable amount, timeout and orderType.
            SubmitConfirmOrderBean submitBean  = JSONUtils.jsonString2Bean(bean.getData(), SubmitConfirmOrderBean.class);
            if(submitBean != null){
                List<String> order_sn = submitBean.getOrder_sn();
                if (1==submitBean.getIs_zero()){
                    mZeroPayPresenter.zeroPay(String.join(",",order_sn));
                }else if (order_sn != null && order_sn.size()> 0){
                    Goto.goPayStyle(mActivity,String.join(",",order_sn),submitBean.getPayable_money(),"",submitBean.getTimeout(),orderType);
                }
            }

        }


    }

    @Override
    public void getSubmitOrderFail(String message) {
        toast(message);
    }

    @Override
    public void getNowBuyConfirmOrderSuccess(CartConfirmOrderBean bean) {
        if (bean != null) {

            // Same rule as the cart callback: render while isShow is true, otherwise submit with
            // the stored order_sn.
            if(isShow){
                setData(bean);
            }else{
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("order_sn", order_sn);
                mSubmitOrderPresenter.getSubmitOrder2(3,"", -1,"", "", JSONUtils.toJsonStr(map),word_id);
            }
        }
    }

    @Override
    public void getNowBuyConfirmOrderFail(String message) {
        toast(message);
    }

    private void setData(CartConfirmOrderBean bean) {
        // For sale_type 2 the header shows the first order's store, so the response must contain
        // at least one order. Otherwise the server's address, when present, replaces address_id,
        // which lets a user with an address in the response submit without picking one.
        if (sale_type == 2) {
            if (bean.getOrders().get(0).getStore_info() != null) {
                rlPersonInfo.setVisibility(View.VISIBLE);
                tvSelectAddress.setVisibility(View.GONE);
                tvName.setText(bean.getOrders().get(0).getStore_info().getStore_name());
                tvPhone.setText(bean.getOrders().get(0).getStore_info().getStore_phone());
                tvAddress.setText(bean.getOrders().get(0).getStore_info().getStore_province() +
                        bean.getOrders().get(0).getStore_info().getStore_city() +
                        bean.getOrders().get(0).getStore_info().getStore_district() +
                        bean.getOrders().get(0).getStore_info().getStore_address());
            }
        } else {
            if (bean.getAddress() != null) {
                rlPersonInfo.setVisibility(View.VISIBLE);
                tvSelectAddress.setVisibility(View.GONE);
                tvName.setText(bean.getAddress().getName());
                tvPhone.setText(bean.getAddress().getMobile());
                tvAddress.setText(bean.getAddress().getProvince() + bean.getAddress().getCity() + bean.getAddress().getDistrict() + bean.getAddress().getAddress());
                address_id = bean.getAddress().getAddress_id();
            } else {
                // With no address the prompt is shown instead, and address_id keeps its previous
                // value.
                rlPersonInfo.setVisibility(View.GONE);
                tvSelectAddress.setVisibility(View.VISIBLE);
                //地址为空
            }
        }
        List<CartConfirmOrderBean.Orders> orderList = bean.getOrders();
        // Each render hands the full order list to the adapter, whose rows generateParam later
        // reads for remarks and coupons.
        mConfirmOrderAdapter.addNewData(orderList);
        tvTotalNum.setText("共" + bean.getNums() + "件");
        tvTotalPrice.setText("" + ArithUtils.saveSecond(bean.getTotal_payable_money()));
        // Stored so the next re-request and the submit both refer to the order number from this
        // response.
        order_sn = bean.getOrder_sn();

    }

    @Override
    public void onEventMainThread(String event) {
        super.onEventMainThread(event);
        // EB_CART_PAY_SUCCESS, also posted by getZeroPaySuccess, closes the screen; a modify event
        // switches back to rendering and re-requests with the current choices.
        if ("EB_CART_PAY_SUCCESS".equals(event)) {//支付成功
            finish();
        } else if ("EB_CART_CONFIRM_ORDER_MODIFY".equals(event)) {//购物车确认时，修改优惠后需要请求最新数据
            isShow = true;
            generateParam();
        }
    }

    /**
     * 修改后,生成提交订单参数
     */
    private void generateParam() {
        // Builds two arrays in adapter order, one entry per sub-order. Example: A1 with remark "x"
        // and coupon 5, and A2 with remark "" and coupon -1, give remark
        // [{"sub_order_sn":"A1","remark":"x"},{"sub_order_sn":"A2","remark":""}] and coupon
        // [{"sub_order_sn":"A1","coupon_id":5},{"sub_order_sn":"A2","coupon_id":-1}]. With no rows
        // both become "[]".
        List<CartConfirmOrderBean.Orders> mList = mConfirmOrderAdapter.getData();
        JSONArray remarkArrays = new JSONArray();
        JSONArray couponArrays = new JSONArray();
        if (mList != null && mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                CartConfirmOrderBean.Orders order = mList.get(i);
                try {
                    JSONObject remarkObject = new JSONObject();
                    remarkObject.put("sub_order_sn", order.getOrder_sn());
                    remarkObject.put("remark", order.getRemark());
                    remarkArrays.put(remarkObject);

                    JSONObject couponJsonObject = new JSONObject();
                    couponJsonObject.put("sub_order_sn", order.getOrder_sn());
                    couponJsonObject.put("coupon_id", order.getCoupon_id());
                    couponArrays.put(couponJsonObject);
                } catch (Exception e) {

                }
            }
        }
        remark = remarkArrays.toString();
        coupon = couponArrays.toString();
        // The request repeats the initial one with the current remark, coupon, virtual_money,
        // address_id and order_sn; whether its result is shown or submitted depends on isShow.
        if(nowbuy){
            mNowBuyConfirmOrderPresenter.getNowBuyConfirmOrder(goods_id, num, sku_id, virtual_money, remark, coupon, address_id, order_sn,activity_id,"", -1, group_id, -1, word_id) ;
        }else{
            mCartConfirmOrderPresenter.getCartConfirmOrder(cart_ids, virtual_money, remark, coupon, address_id, order_sn);
        }
    }

    //---------0元支付---
    private ZeroPayPresenter mZeroPayPresenter;

    @Override
    public void getZeroPaySuccess(BaseResponseBean bean) {
        // The pay-success event closes this screen through onEventMainThread, and
        // EB_REFRESH_ORDER_NUM is posted for other listeners.
        EventBus.getDefault().post("EB_CART_PAY_SUCCESS");
        EventBus.getDefault().post("EB_REFRESH_ORDER_NUM");

    }

    @Override
    public void getZeroPayFail(String message) {
        toast(message);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_cart_confirm_order;
    }

    @Override
    protected String getActionBarTitle() {
        return "确认订单";
    }
    private FetchCouponCartPresenter mFetchCouponCartPresenter;
    private FetchCouponPresenter mFetchCouponPresenter;
    private SecKillSelectCouponPopup mSecKillSelectCouponPopup;
    private List<HotMoreProductDetailBean.Coupon_list> mCouponBeans = new ArrayList<>();

    @Override
    public void getFetchCouponCartSuccess(List<HotMoreProductDetailBean.Coupon_list> list) {
        // A non-empty list replaces mCouponBeans and the popup data; an empty or null result keeps
        // the old list and shows the popup's empty view.
        if(list != null && list.size()>0){
            mCouponBeans.clear();
            mCouponBeans.addAll(list) ;
            mSecKillSelectCouponPopup.setData(list);
        }else{
            mSecKillSelectCouponPopup.showEmptyView();
        }

    }

    @Override
    public void getFetchCouponCartFail(String msg) {

    }

    @Override
    public void getFetchCouponSuccess(BaseResponseBean response) {
        // After a coupon is claimed the list is reloaded so the popup shows its new state, and the
        // modify event recalculates the order with it.
        mFetchCouponCartPresenter.getFetchCouponCart(2,0);
        EventBus.getDefault().post("EB_CART_CONFIRM_ORDER_MODIFY");
    }

    @Override
    public void getFetchCouponFail(String msg) {

    }

    private void getPlatformCoupon() {
    }

    private BandShopPop bandShopPop;
    private BindShopPresenter bindShopPresenter;

    @Override
    public void getBindDataSuccess(BindShopInfo bindShopInfo) {
        // Dismisses the prompt, then reloads the stored user, sets is_bind to 1 with the new store
        // ID and logo as strings and saves it, so a later submit passes the bind check.
        if(bandShopPop != null){
            bandShopPop.dismiss();
        }
        userInfo = AccountManger.getInstance(mActivity).getUserInfo();
        if(userInfo != null){
            userInfo.setIs_bind(1);
            userInfo.setStore_id(bindShopInfo.getStore_id() + "");
            userInfo.setStore_logo(bindShopInfo.getStore_logo() + "");
            AccountManger.getInstance(mActivity).setUserInfo(userInfo);
        }
    }

    @Override
    public void getBindDataFail(String msg) {
        toast(msg);
    }
}
