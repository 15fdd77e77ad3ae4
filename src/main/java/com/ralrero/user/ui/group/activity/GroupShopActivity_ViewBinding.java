/*
 * Wires a GroupShopActivity to the views of its layout. The constructor finds each required view
 * by resource id, stores it in the matching activity field, and attaches debounced click listeners
 * to seven views, all of which call the activity's single onBindClick handler. It must run after
 * the layout is in place, because every lookup is required. unbind undoes the work: it clears the
 * activity's view fields, removes the seven listeners, and may be called only once.
 */
package com.ralrero.user.ui.group.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.hjq.shape.view.ShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ralrero.user.R;

public class GroupShopActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value means the bindings have been cleared, and unbind
   * uses it to reject a second call.
   */
  private GroupShopActivity target;

  /**
   * This field and the six below keep the clickable views so unbind can remove their listeners.
   * There is one field for each listener set in the constructor.
   */
  private View icCarView;

  private View ivBackView;

  private View ivSearchView;

  private View tvFollowView;

  private View tvNavigationView;

  private View tvPhoneView;

  private View toSubmitView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the
   * activity's whole view tree; the content view must already be set.
   */
  public GroupShopActivity_ViewBinding(GroupShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: Utils throws if an id is missing or the view has the wrong type. The
   * quoted string names the field or method, so that error says which binding failed.
   */
  public GroupShopActivity_ViewBinding(final GroupShopActivity target, View source) {
    this.target = target;

    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    // Reused for each clickable view in turn; the per-view fields above keep each one after the
    // next lookup replaces it.
    View view;
    view = Utils.findRequiredView(source, R.id.ic_car, "field 'icCar' and method 'onBindClick'");
    target.icCar = Utils.castView(view, R.id.ic_car, "field 'icCar'", ImageView.class);
    icCarView = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap leads to a single
    // onBindClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven listeners pass the tapped view to the same handler, so onBindClick must branch
        // on v's id to tell the cart, back, search, follow, navigation, phone and submit taps
        // apart.
        target.onBindClick(v);
      }
    });
    target.tvCarCount = Utils.findRequiredViewAsType(source, R.id.tv_car_count, "field 'tvCarCount'", ShapeTextView.class);
    target.shopCar = Utils.findRequiredViewAsType(source, R.id.shop_car, "field 'shopCar'", LinearLayout.class);
    target.imgShopBg = Utils.findRequiredViewAsType(source, R.id.img_shop_bg, "field 'imgShopBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBindClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onBindClick'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    target.relTitle = Utils.findRequiredViewAsType(source, R.id.rel_title, "field 'relTitle'", RelativeLayout.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onBindClick'");
    target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    tvFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    target.linName = Utils.findRequiredViewAsType(source, R.id.lin_name, "field 'linName'", LinearLayout.class);
    target.tvStar = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tvStar'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvBusinessTime = Utils.findRequiredViewAsType(source, R.id.tv_business_time, "field 'tvBusinessTime'", TextView.class);
    target.linStar = Utils.findRequiredViewAsType(source, R.id.lin_star, "field 'linStar'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_navigation, "field 'tvNavigation' and method 'onBindClick'");
    target.tvNavigation = Utils.castView(view, R.id.tv_navigation, "field 'tvNavigation'", TextView.class);
    tvNavigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onBindClick'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    tvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'rvCoupon'", RecyclerView.class);
    target.linShop = Utils.findRequiredViewAsType(source, R.id.lin_shop, "field 'linShop'", RelativeLayout.class);
    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    // Looked up without a type, so the field receives a plain View.
    target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
    target.imgShopLogo = Utils.findRequiredViewAsType(source, R.id.img_shop_logo, "field 'imgShopLogo'", RoundedImageView.class);
    // The submit view is bound only for its click. No activity field receives it, so toSubmitView
    // is the only reference kept here.
    view = Utils.findRequiredView(source, R.id.to_submit, "method 'onBindClick'");
    toSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the field into a local before clearing it, so the null check and the clearing below
    // act on the same activity.
    GroupShopActivity target = this.target;
    // A second unbind, or one after a failed clear, reaches this check with a null field and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view fields stops the activity from holding views after unbinding. Any code
    // that runs later must not touch these fields.
    target.tvTotalPrice = null;
    target.icCar = null;
    target.tvCarCount = null;
    target.shopCar = null;
    target.imgShopBg = null;
    target.ivBack = null;
    target.ivSearch = null;
    target.relTitle = null;
    target.tvShopName = null;
    target.tvFollow = null;
    target.linName = null;
    target.tvStar = null;
    target.tvComment = null;
    target.tvBusinessTime = null;
    target.linStar = null;
    target.tvAddress = null;
    target.tvDistance = null;
    target.tvNavigation = null;
    target.tvPhone = null;
    target.rvCoupon = null;
    target.linShop = null;
    target.xTablayout = null;
    target.vpContent = null;
    target.statusBarView = null;
    target.imgShopLogo = null;

    // Each anonymous listener captures the final target, so a listener left on its view would keep
    // the activity reachable. Each listener is removed before its field is cleared.
    icCarView.setOnClickListener(null);
    icCarView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    tvFollowView.setOnClickListener(null);
    tvFollowView = null;
    tvNavigationView.setOnClickListener(null);
    tvNavigationView = null;
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    toSubmitView.setOnClickListener(null);
    toSubmitView = null;
  }
}
