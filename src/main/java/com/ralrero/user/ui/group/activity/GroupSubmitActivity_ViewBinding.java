/*
 * Connects GroupSubmitActivity's view fields to views found by id under a root view. Taps on the
 * submit and coupon views are routed to onBindClick through a debouncing listener. unbind reverses
 * all of this.
 */
package com.ralrero.user.ui.group.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrero.user.R;

public class GroupSubmitActivity_ViewBinding implements Unbinder {
  private GroupSubmitActivity target;

  private View tvSubmitView;

  private View tvPlatformCouponView;

  /**
   * Uses the window's decor view as the root, so the content layout must already be set.
   */
  public GroupSubmitActivity_ViewBinding(GroupSubmitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupSubmitActivity_ViewBinding(final GroupSubmitActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookups throw when a view id is missing or has the wrong type, so the
    // layout must contain every bound id.
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.tvTotalPriceRemb = Utils.findRequiredViewAsType(source, R.id.tv_total_price_remb, "field 'tvTotalPriceRemb'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onBindClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // The debouncing listener collapses rapid repeated taps into one call of onBindClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBindClick(clicked);
      }
    });
    target.tvPreferential = Utils.findRequiredViewAsType(source, R.id.tv_preferential, "field 'tvPreferential'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTotalPreferential = Utils.findRequiredViewAsType(source, R.id.tv_total_preferential, "field 'tvTotalPreferential'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_platform_coupon, "field 'tvPlatformCoupon' and method 'onBindClick'");
    target.tvPlatformCoupon = Utils.castView(view, R.id.tv_platform_coupon, "field 'tvPlatformCoupon'", TextView.class);
    tvPlatformCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBindClick(clicked);
      }
    });
  }

  /**
   * A second call throws. Clearing the fields and click listeners stops the views from holding a
   * reference to the activity.
   */
  @Override
  public void unbind() {
    GroupSubmitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGoods = null;
    target.tvTotalPriceRemb = null;
    target.tvTotalPrice = null;
    target.tvSubmit = null;
    target.tvPreferential = null;
    target.tvPrice = null;
    target.tvTotalPreferential = null;
    target.tvPlatformCoupon = null;

    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvPlatformCouponView.setOnClickListener(null);
    tvPlatformCouponView = null;
  }
}
