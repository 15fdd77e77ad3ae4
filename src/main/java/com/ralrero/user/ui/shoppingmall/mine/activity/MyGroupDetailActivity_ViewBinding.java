/*
 * Binds MyGroupDetailActivity's view fields to the views of its layout by id, and routes the
 * clicks of its eleven clickable views to the activity's single onClick, in the ButterKnife style.
 * Each required lookup fails with a message naming the field if the id is missing or the view has
 * another type. The clickable views are also kept in this object so that unbind can detach their
 * listeners. unbind clears every field set on the activity and may run only once.
 */
package com.ralrero.user.ui.shoppingmall.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.ralrero.user.widget.EasyCountDownTextureView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrero.user.R;

/**
 * Unbinder for a single activity, holding it only between construction and unbind.
 */
public class MyGroupDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to mark the bindings as already
   * cleared.
   */
  private MyGroupDetailActivity target;

  /**
   * Kept apart from target.ivBack so that unbind can still remove the listener after it has nulled
   * the activity's field.
   */
  private View ivBackView;

  /**
   * Kept for unbind, in the same way as the back view.
   */
  private View tvApplyRefundView;

  /**
   * Kept for unbind, in the same way as the back view.
   */
  private View tvCopyView;

  /**
   * Kept for unbind, in the same way as the back view.
   */
  private View tvPhoneView;

  /**
   * Kept for unbind, in the same way as the back view.
   */
  private View tvEvaluateView;

  /**
   * Kept for unbind, in the same way as the back view.
   */
  private View tvBuyAgainView;

  /**
   * Kept for unbind, in the same way as the back view.
   */
  private View tvPayView;

  /**
   * Kept for unbind, in the same way as the back view.
   */
  private View tvContactView;

  /**
   * Kept for unbind, in the same way as the back view.
   */
  private View tvCancelOrderView;

  /**
   * Kept for unbind, in the same way as the back view.
   */
  private View tvDeleteView;

  /**
   * Kept for unbind; it is the last clickable view bound.
   */
  private View tvNavigationView;

  /**
   * Searches under the window's decor view, so the activity's content must already be set when
   * this runs.
   */
  public MyGroupDetailActivity_ViewBinding(MyGroupDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id is looked up under source. Plain fields are found and type-checked in one call.
   * Clickable ones are first found as a raw View, then cast, so that the raw view can also be kept
   * here for unbind.
   */
  public MyGroupDetailActivity_ViewBinding(final MyGroupDetailActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup goes to the same target, so the activity's fields must have the declared types:
    // RelativeLayout, ImageView, TextView, LinearLayout or RecyclerView.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // The message names both the field and onClick, so a missing id reports which binding needed
    // it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores a click that follows another too closely and forwards the
    // rest to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound click ends in this one onClick, which has to tell the buttons apart by the
        // view it receives.
        target.onClick(p0);
      }
    });
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    // tv_time must be an EasyCountDownTextureView, not a plain TextView, or the type check fails.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", EasyCountDownTextureView.class);
    // The apply-refund button is bound in the same three steps as the back button: required
    // lookup, cast and debounced forward to onClick.
    view = Utils.findRequiredView(source, R.id.tv_apply_refund, "field 'tvApplyRefund' and method 'onClick'");
    target.tvApplyRefund = Utils.castView(view, R.id.tv_apply_refund, "field 'tvApplyRefund'", TextView.class);
    tvApplyRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivVerificationCode = Utils.findRequiredViewAsType(source, R.id.iv_verification_code, "field 'ivVerificationCode'", ImageView.class);
    target.tvVerificationCode = Utils.findRequiredViewAsType(source, R.id.tv_verification_code, "field 'tvVerificationCode'", TextView.class);
    target.linVerification = Utils.findRequiredViewAsType(source, R.id.lin_verification, "field 'linVerification'", LinearLayout.class);
    target.tvOrderCoupon = Utils.findRequiredViewAsType(source, R.id.tv_order_coupon, "field 'tvOrderCoupon'", TextView.class);
    target.tvOrderDiscount = Utils.findRequiredViewAsType(source, R.id.tv_order_discount, "field 'tvOrderDiscount'", TextView.class);
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvOrderOrderdiscount = Utils.findRequiredViewAsType(source, R.id.tv_order_orderdiscount, "field 'tvOrderOrderdiscount'", TextView.class);
    target.linShop = Utils.findRequiredViewAsType(source, R.id.lin_shop, "field 'linShop'", RelativeLayout.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    // The copy button is bound in the same way, forwarding to onClick.
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onClick'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvSubmitTime = Utils.findRequiredViewAsType(source, R.id.tv_submit_time, "field 'tvSubmitTime'", TextView.class);
    target.llShippedNumber = Utils.findRequiredViewAsType(source, R.id.ll_shipped_number, "field 'llShippedNumber'", LinearLayout.class);
    target.tvPayStyle = Utils.findRequiredViewAsType(source, R.id.tv_pay_style, "field 'tvPayStyle'", TextView.class);
    target.llPayStyle = Utils.findRequiredViewAsType(source, R.id.ll_pay_style, "field 'llPayStyle'", LinearLayout.class);
    target.llPayInfo = Utils.findRequiredViewAsType(source, R.id.ll_pay_info, "field 'llPayInfo'", LinearLayout.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.llPayTime = Utils.findRequiredViewAsType(source, R.id.ll_pay_time, "field 'llPayTime'", LinearLayout.class);
    target.tvPayMoneyBottom = Utils.findRequiredViewAsType(source, R.id.tv_pay_money_bottom, "field 'tvPayMoneyBottom'", TextView.class);
    target.llPayMoneyBottom = Utils.findRequiredViewAsType(source, R.id.ll_pay_money_bottom, "field 'llPayMoneyBottom'", LinearLayout.class);
    // The goods list is one of two RecyclerViews bound here; the other is rvPackage further down.
    target.rlvGoods = Utils.findRequiredViewAsType(source, R.id.rlv_goods, "field 'rlvGoods'", RecyclerView.class);
    // The phone button is bound in the same way, forwarding to onClick.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onClick'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    tvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The evaluate button is bound in the same way, forwarding to onClick.
    view = Utils.findRequiredView(source, R.id.tv_evaluate, "field 'tvEvaluate' and method 'onClick'");
    target.tvEvaluate = Utils.castView(view, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
    tvEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The buy-again button is bound in the same way, forwarding to onClick.
    view = Utils.findRequiredView(source, R.id.tv_buy_again, "field 'tvBuyAgain' and method 'onClick'");
    target.tvBuyAgain = Utils.castView(view, R.id.tv_buy_again, "field 'tvBuyAgain'", TextView.class);
    tvBuyAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The pay button is bound in the same way, forwarding to onClick.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The contact button is bound in the same way, forwarding to onClick.
    view = Utils.findRequiredView(source, R.id.tv_contact, "field 'tvContact' and method 'onClick'");
    target.tvContact = Utils.castView(view, R.id.tv_contact, "field 'tvContact'", TextView.class);
    tvContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cancel-order button is bound in the same way, forwarding to onClick.
    view = Utils.findRequiredView(source, R.id.tv_cancel_order, "field 'tvCancelOrder' and method 'onClick'");
    target.tvCancelOrder = Utils.castView(view, R.id.tv_cancel_order, "field 'tvCancelOrder'", TextView.class);
    tvCancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlOrderStatus = Utils.findRequiredViewAsType(source, R.id.rl_order_status, "field 'rlOrderStatus'", RelativeLayout.class);
    target.tvShippedNumber = Utils.findRequiredViewAsType(source, R.id.tv_shipped_number, "field 'tvShippedNumber'", TextView.class);
    target.tvShippedNumberTitle = Utils.findRequiredViewAsType(source, R.id.tv_shipped_number_title, "field 'tvShippedNumberTitle'", TextView.class);
    target.llButtons = Utils.findRequiredViewAsType(source, R.id.ll_buttons, "field 'llButtons'", LinearLayout.class);
    // The delete button is bound in the same way, forwarding to onClick.
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvShopRemark = Utils.findRequiredViewAsType(source, R.id.tv_shop_remark, "field 'tvShopRemark'", TextView.class);
    target.tvTotalMoneyPay = Utils.findRequiredViewAsType(source, R.id.tv_total_money_pay, "field 'tvTotalMoneyPay'", TextView.class);
    target.tvTotalMoneyPayLabel = Utils.findRequiredViewAsType(source, R.id.tv_total_money_pay_label, "field 'tvTotalMoneyPayLabel'", TextView.class);
    target.tvOrderNumTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_num_title, "field 'tvOrderNumTitle'", TextView.class);
    target.tvSubmitTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_submit_time_title, "field 'tvSubmitTimeTitle'", TextView.class);
    target.tvPayStyleTitle = Utils.findRequiredViewAsType(source, R.id.tv_pay_style_title, "field 'tvPayStyleTitle'", TextView.class);
    target.tvPayStyleTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_style_time, "field 'tvPayStyleTime'", TextView.class);
    // The package list is a RecyclerView separate from rlvGoods.
    target.rvPackage = Utils.findRequiredViewAsType(source, R.id.rv_package, "field 'rvPackage'", RecyclerView.class);
    target.tvPackageRemark = Utils.findRequiredViewAsType(source, R.id.tv_package_remark, "field 'tvPackageRemark'", TextView.class);
    target.tvUseTime = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'tvUseTime'", TextView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
    target.tvBusinessTime = Utils.findRequiredViewAsType(source, R.id.tv_business_time, "field 'tvBusinessTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    // The navigation button is the last clickable view, bound like the others.
    view = Utils.findRequiredView(source, R.id.tv_navigation, "field 'tvNavigation' and method 'onClick'");
    target.tvNavigation = Utils.castView(view, R.id.tv_navigation, "field 'tvNavigation'", TextView.class);
    tvNavigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears this binding's reference before anything else, so a second call throws instead of
   * nulling again.
   */
  @Override
  public void unbind() {
    MyGroupDetailActivity target = this.target;
    // Calling unbind a second time fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity field the constructor set, so the activity no longer references the
    // layout's views after unbinding.
    target.rlTitle = null;
    target.ivBack = null;
    target.ivStatus = null;
    target.tvOrderStatus = null;
    target.tvOrderTime = null;
    target.tvTime = null;
    target.tvApplyRefund = null;
    target.ivVerificationCode = null;
    target.tvVerificationCode = null;
    target.linVerification = null;
    target.tvOrderCoupon = null;
    target.tvOrderDiscount = null;
    target.tvOrderMoney = null;
    target.tvTotalMoney = null;
    target.tvOrderOrderdiscount = null;
    target.linShop = null;
    target.tvShopName = null;
    target.tvCopy = null;
    target.tvOrderNum = null;
    target.tvSubmitTime = null;
    target.llShippedNumber = null;
    target.tvPayStyle = null;
    target.llPayStyle = null;
    target.llPayInfo = null;
    target.tvPayTime = null;
    target.llPayTime = null;
    target.tvPayMoneyBottom = null;
    target.llPayMoneyBottom = null;
    target.rlvGoods = null;
    target.tvPhone = null;
    target.tvEvaluate = null;
    target.tvBuyAgain = null;
    target.tvPay = null;
    target.tvContact = null;
    target.tvCancelOrder = null;
    target.rlOrderStatus = null;
    target.tvShippedNumber = null;
    target.tvShippedNumberTitle = null;
    target.llButtons = null;
    target.tvDelete = null;
    target.tvShopRemark = null;
    target.tvTotalMoneyPay = null;
    target.tvTotalMoneyPayLabel = null;
    target.tvOrderNumTitle = null;
    target.tvSubmitTimeTitle = null;
    target.tvPayStyleTitle = null;
    target.tvPayStyleTime = null;
    target.rvPackage = null;
    target.tvPackageRemark = null;
    target.tvUseTime = null;
    target.tvRule = null;
    target.tvBusinessTime = null;
    target.tvAddress = null;
    target.tvDistance = null;
    target.tvNavigation = null;

    // The listeners are removed through the views kept in this object, because the activity's own
    // fields were nulled just above.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvApplyRefundView.setOnClickListener(null);
    tvApplyRefundView = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    tvEvaluateView.setOnClickListener(null);
    tvEvaluateView = null;
    tvBuyAgainView.setOnClickListener(null);
    tvBuyAgainView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    tvContactView.setOnClickListener(null);
    tvContactView = null;
    tvCancelOrderView.setOnClickListener(null);
    tvCancelOrderView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    tvNavigationView.setOnClickListener(null);
    tvNavigationView = null;
  }
}
