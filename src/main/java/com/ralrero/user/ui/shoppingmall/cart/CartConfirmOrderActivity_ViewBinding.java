/*
 * Connects a CartConfirmOrderActivity to its layout. The constructor looks up each view by id,
 * stores it in the activity's fields, and routes four clickable views to target.onClick through
 * debouncing listeners. unbind undoes all of this exactly once, clearing the fields and the
 * listeners so the activity and its views can be released.
 */
package com.ralrero.user.ui.shoppingmall.cart;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrero.user.R;

public class CartConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * target is non-null from construction until unbind, and unbind uses a null target as the sign
   * that it already ran.
   */
  private CartConfirmOrderActivity target;

  /**
   * The four click views are also kept here because two of them have no field on the activity, and
   * unbind must still remove their listeners.
   */
  private View tvDiscountView;

  private View tvSubmitView;

  private View tvPlatformCouponView;

  private View rlAddressView;

  /**
   * The one-argument form binds against the window's decor view, so the activity's content view
   * must be set before this runs.
   */
  public CartConfirmOrderActivity_ViewBinding(CartConfirmOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CartConfirmOrderActivity_ViewBinding(final CartConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view has another type,
    // and the message names the field, so a layout change shows up here at bind time.
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", ImageView.class);
    target.ivPerson = Utils.findRequiredViewAsType(source, R.id.iv_person, "field 'ivPerson'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvSelectAddress = Utils.findRequiredViewAsType(source, R.id.tv_select_address, "field 'tvSelectAddress'", TextView.class);
    target.rlPersonInfo = Utils.findRequiredViewAsType(source, R.id.rl_person_info, "field 'rlPersonInfo'", RelativeLayout.class);
    target.ivRightArrow = Utils.findRequiredViewAsType(source, R.id.iv_right_arrow, "field 'ivRightArrow'", ImageView.class);
    target.rlvOrder = Utils.findRequiredViewAsType(source, R.id.rlv_order, "field 'rlvOrder'", RecyclerView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    // tv_discount is both a field and a click target, so it is looked up once, cast to TextView,
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_discount, "field 'tvDiscount' and method 'onClick'");
    target.tvDiscount = Utils.castView(view, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    tvDiscountView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the next frame, so a fast
    // double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMemberDiscount = Utils.findRequiredViewAsType(source, R.id.tv_member_discount, "field 'tvMemberDiscount'", TextView.class);
    target.rlMemberDiscount = Utils.findRequiredViewAsType(source, R.id.rl_member_discount, "field 'rlMemberDiscount'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_platform_coupon and rl_address have only a click binding; no activity field holds them.
    view = Utils.findRequiredView(source, R.id.tv_platform_coupon, "method 'onClick'");
    tvPlatformCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address, "method 'onClick'");
    rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CartConfirmOrderActivity target = this.target;
    // Calling unbind a second time throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHome = null;
    target.ivPerson = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvSelectAddress = null;
    target.rlPersonInfo = null;
    target.ivRightArrow = null;
    target.rlvOrder = null;
    target.tvTotalNum = null;
    target.tvTotalPrice = null;
    target.tvDiscount = null;
    target.tvMemberDiscount = null;
    target.rlMemberDiscount = null;
    target.tvSubmit = null;

    // The listeners are removed as well as the references, because each anonymous listener holds
    // target.
    tvDiscountView.setOnClickListener(null);
    tvDiscountView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvPlatformCouponView.setOnClickListener(null);
    tvPlatformCouponView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
  }
}
