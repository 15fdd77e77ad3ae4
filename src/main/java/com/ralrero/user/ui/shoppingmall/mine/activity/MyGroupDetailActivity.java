/*
 * Shows one order's detail screen, loaded by the order number passed in the intent and reloaded on
 * every resume, then rendered as status, money, package, store and verification sections.
 * MyOrderDetailPresenter delivers the order to getMyOrderDetailSuccess, which stores it in
 * mMyOrderDetailBean and calls setButton to choose the header and the visible actions. Most click
 * handlers then read that stored order, so they assume a load has already succeeded. Reorder,
 * cancel and delete go through OrderOperatePresenter, and a successful operation posts a refresh
 * event and closes the screen. For an unpaid order, a countdown to the cancel deadline switches
 * the screen to the cancelled state locally when it runs out.
 */
package com.ralrero.user.ui.shoppingmall.mine.activity;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.ArithmeticUtils;
import com.example.framwork.utils.DateUtil;
import com.example.framwork.utils.DialogUtils;
import com.example.framwork.utils.StatusBarUtil;
import com.example.framwork.utils.StringUtils;
import com.ralrero.user.R;
import com.ralrero.user.common.BaseActivity;
import com.ralrero.user.common.Goto;
import com.ralrero.user.ui.mine.bean.ContactUsInfo;
import com.ralrero.user.ui.mine.presenter.SettingPresenter;
import com.ralrero.user.ui.popup.CallPhonePop;
import com.ralrero.user.ui.shoppingmall.home.adapter.PackageAdapter;
import com.ralrero.user.ui.shoppingmall.mine.adapter.MyGroupDetailGoodAdapter;
import com.ralrero.user.ui.shoppingmall.mine.bean.CancelOrderReasonBean;
import com.ralrero.user.ui.shoppingmall.mine.bean.MyOrderBean;
import com.ralrero.user.ui.shoppingmall.mine.bean.MyOrderDetailBean;
import com.ralrero.user.ui.shoppingmall.mine.pop.SelectStatusPopup;
import com.ralrero.user.ui.shoppingmall.mine.presenter.MyOrderDetailPresenter;
import com.ralrero.user.ui.shoppingmall.mine.presenter.OrderOperatePresenter;
import com.ralrero.user.utils.ArithUtils;
import com.ralrero.user.utils.MapUtil;
import com.ralrero.user.utils.ShowListUtils;
import com.ralrero.user.widget.EasyCountDownTextureView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements four presenter callback interfaces; each presenter built in initViewsAndEvents is
 * handed this activity and reports its result through the matching method below.
 */
public class MyGroupDetailActivity extends BaseActivity implements MyOrderDetailPresenter.IMyOrderDetail, OrderOperatePresenter.IOprateOrder,
        OrderOperatePresenter.ICancelOrderReason, SettingPresenter.IContactUsListener {
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_time)
    EasyCountDownTextureView tvTime;
    @BindView(R.id.tv_apply_refund)
    TextView tvApplyRefund;
    @BindView(R.id.iv_verification_code)
    ImageView ivVerificationCode;
    @BindView(R.id.tv_verification_code)
    TextView tvVerificationCode;
    @BindView(R.id.lin_verification)
    LinearLayout linVerification;
    @BindView(R.id.tv_order_coupon)
    TextView tvOrderCoupon;
    @BindView(R.id.tv_order_discount)
    TextView tvOrderDiscount;
    @BindView(R.id.tv_order_money)
    TextView tvOrderMoney;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_order_orderdiscount)
    TextView tvOrderOrderdiscount;
    @BindView(R.id.lin_shop)
    RelativeLayout linShop;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_submit_time)
    TextView tvSubmitTime;
    @BindView(R.id.ll_shipped_number)
    LinearLayout llShippedNumber;
    @BindView(R.id.tv_pay_style)
    TextView tvPayStyle;
    @BindView(R.id.ll_pay_style)
    LinearLayout llPayStyle;
    @BindView(R.id.ll_pay_info)
    LinearLayout llPayInfo;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.ll_pay_time)
    LinearLayout llPayTime;
    @BindView(R.id.tv_pay_money_bottom)
    TextView tvPayMoneyBottom;
    @BindView(R.id.ll_pay_money_bottom)
    LinearLayout llPayMoneyBottom;
    @BindView(R.id.rlv_goods)
    RecyclerView rlvGoods;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_evaluate)
    TextView tvEvaluate;
    @BindView(R.id.tv_buy_again)
    TextView tvBuyAgain;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.tv_cancel_order)
    TextView tvCancelOrder;
    @BindView(R.id.rl_order_status)
    RelativeLayout rlOrderStatus;
    @BindView(R.id.tv_shipped_number)
    TextView tvShippedNumber;
    @BindView(R.id.tv_shipped_number_title)
    TextView tvShippedNumberTitle;
    @BindView(R.id.ll_buttons)
    LinearLayout llButtons;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_shop_remark)
    TextView tvShopRemark;
    @BindView(R.id.tv_total_money_pay)
    TextView tvTotalMoneyPay;
    @BindView(R.id.tv_total_money_pay_label)
    TextView tvTotalMoneyPayLabel;
    @BindView(R.id.tv_order_num_title)
    TextView tvOrderNumTitle;
    @BindView(R.id.tv_submit_time_title)
    TextView tvSubmitTimeTitle;
    @BindView(R.id.tv_pay_style_title)
    TextView tvPayStyleTitle;
    @BindView(R.id.tv_pay_style_time)
    TextView tvPayStyleTime;
    @BindView(R.id.rv_package)
    RecyclerView rvPackage;
    @BindView(R.id.tv_package_remark)
    TextView tvPackageRemark;
    @BindView(R.id.tv_use_time)
    TextView tvUseTime;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.tv_business_time)
    TextView tvBusinessTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_navigation)
    TextView tvNavigation;

    private MyGroupDetailGoodAdapter goodAdapter;
    private MyOrderDetailPresenter mMyOrderDetailPresenter;
    /**
     * Two instances of the same presenter class, one registered for operation results and one for
     * cancel reasons. Reorder, cancel and delete use the first, and only the reason lookup uses
     * the second.
     */
    private OrderOperatePresenter mOrderOperatePresenter, mCancelOrderReasonPresenter;
    private String[] statusText, statusCode;
    /**
     * The delete-confirmation dialog; initDialog replaces it with a new dialog on each delete
     * click.
     */
    private Dialog dialog;
    private List<MyOrderBean.MyOrderShopBean> beans = new ArrayList<>();
    /**
     * Order number from the intent extra "orderid". It is sent with every detail, refund, pay,
     * evaluate, reorder, cancel, delete and contact request.
     */
    private String order_sn;
    /**
     * Stays null until the first successful detail load; the copy, refund, navigation, phone,
     * evaluate, pay and contact handlers read it without a check.
     */
    private MyOrderDetailBean mMyOrderDetailBean;
    private SettingPresenter presenter;
    /**
     * Reused for the navigation chooser; it is cleared and refilled on each click, so its index
     * order must match the position switch in the chooser callback.
     */
    private List<String> mShowList = new ArrayList<>();
    private PackageAdapter packageAdapter;
    private String type;

    @Override
    protected void getIntentData(Intent intent) {
        // getStringExtra returns null when the extra is absent, and that null is then passed on as
        // the order number.
        order_sn = getIntent().getStringExtra("orderid");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mygroup_detail;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the status is fresh after the pay, refund or
        // evaluate screens. It relies on the presenter already existing from initViewsAndEvents.
        mMyOrderDetailPresenter.getMyOrderDetail(order_sn);
    }

    @Override
    protected boolean getFitsSystemWindows() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        StatusBarUtil.setAndroidNativeLightStatusBar(mActivity, false);
        statusCode = getResources().getStringArray(R.array.myorders_status_code);
        statusText = getResources().getStringArray(R.array.myorders_status_text);
        goodAdapter = new MyGroupDetailGoodAdapter(mActivity);
        rlvGoods.setLayoutManager(new LinearLayoutManager(mActivity));
        rlvGoods.setAdapter(goodAdapter);
        // Only the ll_shopitem child of a goods row reacts; it opens the product detail for that
        // row's goods id, with an empty second argument.
        goodAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_shopitem:
                        Goto.goHotMoreProductDetail(mActivity, goodAdapter.getData().get(position).getGoods_id(), "");
                        break;
                }
            }
        });
        rvPackage.setLayoutManager(new LinearLayoutManager(mActivity));
        packageAdapter = new PackageAdapter();
        rvPackage.setAdapter(packageAdapter);
        mMyOrderDetailPresenter = new MyOrderDetailPresenter(mActivity, this);
        // The explicit casts select which callback interface each presenter instance is bound to,
        // because this activity implements both.
        mOrderOperatePresenter = new OrderOperatePresenter(mActivity, (OrderOperatePresenter.IOprateOrder) this);
        mCancelOrderReasonPresenter = new OrderOperatePresenter(mActivity, (OrderOperatePresenter.ICancelOrderReason) this);
        presenter = new SettingPresenter(mActivity, this);
    }


    /**
     * One handler for all the bound ids; the switch dispatches on the id of the clicked view.
     */
    @OnClick({R.id.iv_back, R.id.tv_copy, R.id.tv_apply_refund, R.id.tv_navigation,
            R.id.tv_phone, R.id.tv_evaluate, R.id.tv_buy_again, R.id.tv_pay,
            R.id.tv_contact, R.id.tv_cancel_order, R.id.tv_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Copies the order number from the loaded order rather than the intent value, then
            // confirms with a toast.
            case R.id.tv_copy:
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData clipData = ClipData.newPlainText(null, mMyOrderDetailBean.getOrder_sn());
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(clipData);
                toast("复制成功");
                break;
            case R.id.tv_apply_refund:
                // A refund is requested for the first goods item only, with type "1"; the goods
                // list is assumed to be non-empty.
                Goto.goApplyRefund(mActivity, "1", order_sn, mMyOrderDetailBean.getOrder_goods_list().get(0));
                break;
            case R.id.tv_navigation:
                // The chooser is rebuilt on each click, so repeated clicks never add duplicate
                // entries.
                mShowList.clear();
                mShowList.add("高德地图");
                mShowList.add("腾讯地图");
                mShowList.add("百度地图");
                ShowListUtils.show(mActivity, "选择", mShowList, new ShowListUtils.OnSelectItem() {
                    @Override
                    public void onCallback(String type, int position) {
                        // The latitude and longitude checks run only after the user picks a map
                        // app, so an order without coordinates shows a toast instead of launching
                        // navigation.
                        if (StringUtils.isEmpty(mMyOrderDetailBean.getStore_info().getStore_lat())) {
                            toast("未获取到商家地址");
                            return;
                        }
                        if (StringUtils.isEmpty(mMyOrderDetailBean.getStore_info().getStore_lng())) {
                            toast("未获取到商家地址");
                            return;
                        }
                        // Positions 0, 1 and 2 follow the order in which mShowList was filled; any
                        // other position does nothing.
                        switch (position) {
                            case 0:
                                openGaoDeMap();
                                break;
                            case 1:
                                openTencentMap();
                                break;
                            case 2:
                                openBaiDuMap();
                                break;
                        }
                    }
                });
                break;
            case R.id.tv_phone:
                // Opens a call popup for the store phone, centred on the window's decor view.
                new CallPhonePop(mActivity, mMyOrderDetailBean.getStore_info().getStore_phone()).showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                break;
            case R.id.tv_evaluate:
                Goto.goWriteEvaluate(mActivity, order_sn, mMyOrderDetailBean.getStore_info().getStore_name(), mMyOrderDetailBean.getOrder_goods_list());
                break;
            case R.id.tv_buy_again:
                // Success arrives in oprateOrderSuccess, which closes this screen.
                mOrderOperatePresenter.againOrder(order_sn, 0);
                break;
            case R.id.tv_pay:
                // Passes the payable amount and the cancel deadline as a string, so the payment
                // screen receives the same deadline that drives the countdown here.
                Goto.goPayStyle(mActivity, order_sn, mMyOrderDetailBean.getPayable_money(), mMyOrderDetailBean.getCancel_time() + "", 0, 2);
                break;
            case R.id.tv_cancel_order:
                // Fetches cancel reasons first; the reason popup opens only in
                // cancelOrderReasonSuccess, and the actual cancel happens after the user picks a
                // reason.
                mCancelOrderReasonPresenter.cancelOrderReason();
                break;
            case R.id.tv_contact:
                // The store id is turned into a string and the two other slots are left empty; the
                // result arrives in contactUsSuccess.
                presenter.getContact(mMyOrderDetailBean.getStore_id() + "", "", order_sn, "");
                break;
            case R.id.tv_delete:
                initDialog();
                break;
        }
    }

    /**
     * 取消订单的对话框
     *
     * @param reasons
     */
    private void showSelectStatusPopup(List<CancelOrderReasonBean> reasons) {
        // Selecting a reason sends the cancel request with that reason's id through the operation
        // presenter, so success also closes the screen.
        SelectStatusPopup popup = new SelectStatusPopup(mActivity, reasons, new SelectStatusPopup.OnSelectStatusListener() {
            @Override
            public void onSelect(CancelOrderReasonBean status, int position) {
                mOrderOperatePresenter.cancelOrder(order_sn, status.getId());
            }
        });
        popup.setHint("取消订单");
        popup.setPopupGravity(Gravity.BOTTOM);
        popup.showPopupWindow();
    }

    /**
     * Builds a new centred dialog from dialog_deleteorder on every call. Cancel only dismisses it;
     * confirm dismisses it and then requests deletion, whose success closes the screen.
     */
    private void initDialog() {
        dialog = DialogUtils.getInstance().getCenterDialog(mActivity, R.layout.dialog_deleteorder);
        Button cancel = dialog.findViewById(R.id.btn_cancel);
        Button sure = dialog.findViewById(R.id.btn_sure);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                //删除
                mOrderOperatePresenter.deleteOrder(order_sn);
            }
        });
        // create() comes before show(), so the dialog is built before it is shown.
        dialog.create();
        dialog.show();
    }

    /**
     * The buttons and the verification area of an earlier status (the order reloads on resume) are
     * hidden first; each branch then shows its own. Other views keep their current visibility, and
     * only the cancelled branch ("-1"/"-2") hides the pay-style and shipping rows.
     * The status is the string form of the numeric status.
     */
    private void setButton(String status) {
        // Example: for status "2" this loop hides all six views, and then only refund,
        // verification and the pay-info block are made visible.
        for (View v : new View[]{tvCancelOrder, tvPay, tvApplyRefund, tvEvaluate, tvDelete, linVerification}) {
            v.setVisibility(View.GONE);
        }
        if ("0".equals(status)) {
            tvCancelOrder.setVisibility(View.VISIBLE);
            tvPay.setVisibility(View.VISIBLE);
            ivStatus.setImageResource(R.mipmap.ic_status_unpay);
            tvOrderStatus.setText("订单待付款");
            tvTotalMoneyPayLabel.setText("应付款");
            llPayInfo.setVisibility(View.GONE);
        } else if ("2".equals(status)) {
            llPayInfo.setVisibility(View.VISIBLE);
            ivStatus.setImageResource(R.mipmap.ic_status_unship);
            tvOrderStatus.setText("订单待使用");
            tvApplyRefund.setVisibility(View.VISIBLE);
            linVerification.setVisibility(View.VISIBLE);
        } else if ("3".equals(status)) {
            llPayInfo.setVisibility(View.VISIBLE);
            tvEvaluate.setVisibility(View.VISIBLE);
            ivStatus.setImageResource(R.mipmap.ic_status_zan);
            tvOrderStatus.setText("订单待评价");
        } else if ("4".equals(status)) {
            llPayInfo.setVisibility(View.VISIBLE);
            tvDelete.setVisibility(View.VISIBLE);
            ivStatus.setImageResource(R.mipmap.ic_status_complete);
            tvOrderStatus.setText("订单已完成");
        } else if ("-2".equals(status) || "-1".equals(status)) {
            tvDelete.setVisibility(View.VISIBLE);
            // These two calls repeat the reset at the top of the method and have no further
            // effect.
            tvCancelOrder.setVisibility(View.GONE);
            tvPay.setVisibility(View.GONE);
            llPayStyle.setVisibility(View.GONE);
            llShippedNumber.setVisibility(View.GONE);
            ivStatus.setImageResource(R.mipmap.ic_status_cancel);
            tvOrderStatus.setText("已取消");
            tvTotalMoneyPayLabel.setText("应付金额");
        } else if ("6".equals(status)) {
            llPayInfo.setVisibility(View.VISIBLE);
            tvDelete.setVisibility(View.VISIBLE);

            // Status "6" sets no icon, so ivStatus keeps whatever image it had before.
            tvOrderStatus.setText("售后完成");
        } else if ("5".equals(status)) {
            llPayInfo.setVisibility(View.VISIBLE);
            tvOrderStatus.setText("退货中");
        }
    }


    /**
     * A null result is ignored and the screen keeps its previous content. Otherwise the order is
     * stored before setButton and the handlers use it.
     */
    @Override
    public void getMyOrderDetailSuccess(MyOrderDetailBean bean) {
        if (bean != null) {
            mMyOrderDetailBean = bean;
            // The numeric status becomes its decimal string, for example 0 becomes "0", to match
            // the string branches in setButton.
            String status = bean.getStatus() + "";
            setButton(status);
            // The countdown row is used only for unpaid orders. Status "2" hides the time line,
            // status "3" reuses it for a hint, and other statuses leave both rows as they were.
            if ("0".equals(status)) {//待付款
                tvOrderTime.setVisibility(View.VISIBLE);
                tvTime.setVisibility(View.VISIBLE);
                // The countdown is set up only when the cancel time, read as a string, is neither
                // empty nor "0".
                if (!StringUtils.isEmpty(bean.getCancel_time() + "") && !"0".equals(bean.getCancel_time() + "")) {
                    tvTime.setEasyCountDownListener(new EasyCountDownTextureView.EasyCountDownListener() {
                        @Override
                        public void onCountDownStart() {

                        }

                        @Override
                        public void onCountDownStop(long remaining) {

                        }

                        // When the countdown ends, the order is marked cancelled locally (status
                        // -1) and the cancelled layout is applied; no server request is made.
                        @Override
                        public void onCountDownCompleted() {
                            mMyOrderDetailBean.setStatus(-1);
                            tvOrderTime.setVisibility(View.GONE);
                            tvTime.setVisibility(View.GONE);
                            setButton("-1");
                        }

                        @Override
                        public void onCountDownTimeError() {

                        }
                    });
                    // Any exception inside this block leaves the countdown unstarted and the
                    // status as it was loaded.
                    try {
                        Long current = System.currentTimeMillis();
                        DateUtil.getInstance();
                        // The cancel time is multiplied by 1000, so it is treated as seconds and
                        // becomes a millisecond timestamp.
                        Long create_time = DateUtil.getTime(new Date(bean.getCancel_time() * 1000L));
                        // A deadline already in the past is treated like a finished countdown.
                        // Example: if the deadline is 90000 ms ahead, the difference is -90000, so
                        // the else branch runs.
                        if (current - create_time > 0) {
                            mMyOrderDetailBean.setStatus(-1);
                            tvOrderTime.setVisibility(View.GONE);
                            tvTime.setVisibility(View.GONE);
                            setButton("-1");
                        } else {
                            // The remaining time is computed with a fresh clock reading. In the
                            // example it is about 90000 ms, and the view then counts that down.
                            tvTime.setTime(create_time - System.currentTimeMillis());
                            tvTime.start();
                        }
                    } catch (Exception e) {

                    }
                }
            } else if ("2".equals(status)) {
                tvOrderTime.setVisibility(View.GONE);
            } else if ("3".equals(status)) {//待评价
                tvOrderTime.setVisibility(View.VISIBLE);
                tvOrderTime.setText("您的评价将会给其他买家参考");
            }
            goodAdapter.addNewData(bean.getOrder_goods_list());
            // The order-money line and the total line both show order_money, while the payable
            // lines show payable_money; the coupon and discount lines get a leading minus sign.
            tvOrderMoney.setText("¥" + ArithUtils.saveSecond(bean.getOrder_money()));
            tvOrderCoupon.setText("-¥" + ArithUtils.saveSecond(bean.getCoupon_money()));

            tvOrderDiscount.setText("-¥" + ArithUtils.saveSecond(bean.getVirtual_money()));
            tvTotalMoney.setText("¥" + ArithUtils.saveSecond(bean.getOrder_money()));
            tvTotalMoneyPay.setText("¥" + ArithUtils.saveSecond(bean.getPayable_money()));
            // The shop remark appears only when edit_money is non-empty and
            // ArithmeticUtils.compare against "0" returns true; otherwise it is hidden.
            if (!StringUtils.isEmpty(bean.getEdit_money()) && ArithmeticUtils.compare(bean.getEdit_money(), "0")) {
                tvShopRemark.setText("备注：商家修改价格");
                tvShopRemark.setVisibility(View.VISIBLE);
            } else {
                tvShopRemark.setVisibility(View.GONE);
            }

            tvOrderNum.setText(bean.getOrder_sn());
            tvSubmitTime.setText(bean.getCreate_time());
            tvPayMoneyBottom.setText("¥" + ArithUtils.saveSecond(bean.getPayable_money()));
            tvPayStyle.setText(bean.getPay_type());
            tvPayTime.setText(bean.getPay_time());

            // The package list, remark, use time and rule all come from the first goods item, so
            // the goods list must have at least one entry.
            packageAdapter.setNewInstance(bean.getOrder_goods_list().get(0).getGroup_arr());
            tvPackageRemark.setText(bean.getOrder_goods_list().get(0).getRemark());
            tvUseTime.setText(bean.getOrder_goods_list().get(0).getUse_time());
            tvRule.setText(bean.getOrder_goods_list().get(0).getDescription());
            tvShopName.setText(bean.getStore_info().getStore_name());
            tvBusinessTime.setText("营业:" + bean.getStore_info().getOpen_time());
            // The province, city, district and street are joined with no separator after the
            // label.
            tvAddress.setText("地址:" + bean.getStore_info().getStore_province() + bean.getStore_info().getStore_city() + bean.getStore_info().getStore_district() + bean.getStore_info().getStore_address());
            tvDistance.setText(bean.getStore_info().getDistance());

            // The code text and the image loaded from getCode_ewm() fill the verification area,
            // which setButton shows only for status "2".
            tvVerificationCode.setText(bean.getCode_id());
            Glide.with(mActivity)
                    .load(bean.getCode_ewm())
                    .into(ivVerificationCode);
        }
    }

    @Override
    public void getMyOrderDetailFail(String msg) {

    }

    /**
     * The popup opens with whatever reasons the presenter returned.
     */
    @Override
    public void cancelOrderReasonSuccess(List<CancelOrderReasonBean> bean) {
        showSelectStatusPopup(bean);
    }

    @Override
    public void cancelOrderReasonFail(String msg) {

    }

    /**
     * Reorder, cancel and delete all end here. The "EB_REFRESH_ORDER_NUM" event tells other
     * screens to refresh, and this screen then closes.
     */
    @Override
    public void oprateOrderSuccess(BaseResponseBean bean) {
        EventBus.getDefault().post("EB_REFRESH_ORDER_NUM");
        finish();
    }

    @Override
    public void oprateOrderFail(String msg) {

    }

    /**
     * Stops the countdown started for unpaid orders; the null check covers a destroy before the
     * views were bound.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (tvTime != null) {
            tvTime.stop();
        }
    }

    /**
     * Handles string events from EventBus: a successful payment closes this screen, and a
     * successful after-sale request reloads the order so the new status is shown.
     */
    @Override
    public void onEventMainThread(String eventName) {
        super.onEventMainThread(eventName);
        if ("EB_CART_PAY_SUCCESS".equals(eventName)) {
            finish();
        } else if ("EB_APPLY_AFTERSALE_SUCCESS".equals(eventName)) {
            mMyOrderDetailPresenter.getMyOrderDetail(order_sn);
        }
    }

    /**
     * Opens the store chat page with the store id, store name and chat URL from the response; a
     * null response does nothing.
     */
    @Override
    public void contactUsSuccess(ContactUsInfo bean) {
        if (bean != null) {
            Goto.toWebViewUpload(mActivity, bean.getStore_id(), bean.getStore_name(), bean.getChat_url(), R.color.white, R.mipmap.ic_back_black, false);
        }
    }

    /**
     * 调起高德地图客户端
     * 导航到目的地
     */
    private void openGaoDeMap() {
        // Navigates only if the app's package is installed, otherwise it shows a toast. The
        // coordinates were already checked as non-empty and must parse as doubles.
        if (MapUtil.isInstalled(mActivity, "com.autonavi.minimap")) {
            MapUtil.openGaoDeNavi(mActivity, 0, 0, null, Double.parseDouble(mMyOrderDetailBean.getStore_info().getStore_lat()), Double.parseDouble(mMyOrderDetailBean.getStore_info().getStore_lng()), mMyOrderDetailBean.getStore_info().getStore_name());
        } else {
            toast("尚未安装高德地图");
        }
    }

    /**
     * 调起百度地图客户端
     * 导航到目的地
     */
    private void openBaiDuMap() {
        // Same flow as the first map app: an install check, then navigation to the parsed store
        // latitude and longitude labelled with the store name.
        if (MapUtil.isInstalled(mActivity, "com.baidu.BaiduMap")) {
            MapUtil.openBaiDuNavi(mActivity, 0, 0, null, Double.parseDouble(mMyOrderDetailBean.getStore_info().getStore_lat()), Double.parseDouble(mMyOrderDetailBean.getStore_info().getStore_lng()), mMyOrderDetailBean.getStore_info().getStore_name());
        } else {
            toast("尚未安装百度地图");
        }
    }

    /**
     * 调起腾讯地图客户端
     * 导航到目的地
     */
    private void openTencentMap() {
        // Same flow for the second chooser entry; the destination is the store's parsed
        // coordinates and name, taken from the loaded order.
        if (MapUtil.isInstalled(mActivity, "com.tencent.map")) {
            MapUtil.openTencentMap(mActivity, 0, 0, null, Double.parseDouble(mMyOrderDetailBean.getStore_info().getStore_lat()), Double.parseDouble(mMyOrderDetailBean.getStore_info().getStore_lng()), mMyOrderDetailBean.getStore_info().getStore_name());
        } else {
            toast("尚未安装腾讯图");
        }
    }

}
