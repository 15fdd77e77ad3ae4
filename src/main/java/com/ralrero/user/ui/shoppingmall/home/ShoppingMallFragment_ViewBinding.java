/*
 * Binds the views of the shop page layout to ShoppingMallFragment's fields and sends taps on eight
 * of them to the fragment's onBindClick, following ButterKnife's Unbinder contract. The
 * constructor finds each view by resource id inside the source view, checks and casts it to the
 * field's type, and stores it on the fragment. For each clickable view it also keeps its own
 * reference, so that unbind can later detach the listener. The constructor must run first, and
 * unbind may be called only once after it; unbind reverses both steps.
 */
package com.ralrero.user.ui.shoppingmall.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.ralrero.user.R;

public class ShoppingMallFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and a second unbind call detects that null.
   */
  private ShoppingMallFragment target;

  private View boundLinShopView;

  private View boundTvLocationView;

  private View boundTvSearchView;

  private View boundTvFollowView;

  private View boundTvCommentView;

  private View boundTvNavigationView;

  private View boundTvPhoneView;

  /**
   * to_shop is the only clickable view here with no matching fragment field, so unbind can reach
   * it only through this reference.
   */
  private View boundToShopView;

  /**
   * Runs on the main thread because it touches views. Every id looked up below must exist under
   * source; otherwise findRequiredView throws IllegalStateException and quotes the description
   * string.
   */
  @UiThread
  public ShoppingMallFragment_ViewBinding(final ShoppingMallFragment target, View source) {
    this.target = target;

    View view;
    // The lookup and the cast are split so that the raw view can also receive a listener. The
    // quoted text names the field and method in the error message if lin_shop is missing.
    view = Utils.findRequiredView(source, R.id.lin_shop, "field 'linShop' and method 'onBindClick'");
    target.linShop = Utils.castView(view, R.id.lin_shop, "field 'linShop'", LinearLayout.class);
    boundLinShopView = view;
    // Each clickable view gets its own debouncing listener, but all of them call the same
    // onBindClick with the tapped view. The handler can therefore tell the sources apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    target.linTop = Utils.findRequiredViewAsType(source, R.id.lin_top, "field 'linTop'", ShapeLinearLayout.class);
    // statusBarView is kept as a plain View, so no type check or cast is applied.
    target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onBindClick'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    boundTvLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onBindClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    boundTvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.linTitle = Utils.findRequiredViewAsType(source, R.id.lin_title, "field 'linTitle'", LinearLayout.class);
    target.rvClassification = Utils.findRequiredViewAsType(source, R.id.rv_classification, "field 'rvClassification'", RecyclerView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onBindClick'");
    target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    boundTvFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.tvStar = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tvStar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onBindClick'");
    target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
    boundTvCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.tvBusinessTime = Utils.findRequiredViewAsType(source, R.id.tv_business_time, "field 'tvBusinessTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_navigation, "field 'tvNavigation' and method 'onBindClick'");
    target.tvNavigation = Utils.castView(view, R.id.tv_navigation, "field 'tvNavigation'", TextView.class);
    boundTvNavigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onBindClick'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    boundTvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'rvCoupon'", RecyclerView.class);
    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    // For to_shop the message names only the method, because the view is never stored on the
    // fragment.
    view = Utils.findRequiredView(source, R.id.to_shop, "method 'onBindClick'");
    boundToShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShoppingMallFragment target = this.target;
    // A second unbind call fails here, before any cleared field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the destroyed view hierarchy be collected while the
    // fragment object itself may live on.
    target.linShop = null;
    target.coordinator = null;
    target.linTop = null;
    target.statusBarView = null;
    target.tvLocation = null;
    target.tvSearch = null;
    target.linTitle = null;
    target.rvClassification = null;
    target.tvShopName = null;
    target.tvFollow = null;
    target.tvStar = null;
    target.tvComment = null;
    target.tvBusinessTime = null;
    target.tvNavigation = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvDistance = null;
    target.rvCoupon = null;
    target.xTablayout = null;
    target.vpContent = null;

    // Listeners are removed through the locally held views because the fragment's fields were
    // already nulled above. Each reference is then dropped so that this binder no longer holds the
    // views.
    boundLinShopView.setOnClickListener(null);
    boundLinShopView = null;
    boundTvLocationView.setOnClickListener(null);
    boundTvLocationView = null;
    boundTvSearchView.setOnClickListener(null);
    boundTvSearchView = null;
    boundTvFollowView.setOnClickListener(null);
    boundTvFollowView = null;
    boundTvCommentView.setOnClickListener(null);
    boundTvCommentView = null;
    boundTvNavigationView.setOnClickListener(null);
    boundTvNavigationView = null;
    boundTvPhoneView.setOnClickListener(null);
    boundTvPhoneView = null;
    boundToShopView.setOnClickListener(null);
    boundToShopView = null;
  }
}
