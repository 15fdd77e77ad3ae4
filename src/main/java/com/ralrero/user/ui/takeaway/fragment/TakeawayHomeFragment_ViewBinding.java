/*
 * Wires TakeawayHomeFragment's annotated fields to views in the given source tree and routes
 * clicks on the back, location and message views to onBindClick. The constructor fills every field
 * at once. unbind clears them and detaches the click listeners, and it may run only once.
 */
package com.ralrero.user.ui.takeaway.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralrero.user.R;
import com.ralrero.user.widget.AutoMaticPageGridView;
import com.youth.banner.Banner;

public class TakeawayHomeFragment_ViewBinding implements Unbinder {
  private TakeawayHomeFragment target;

  /**
   * Views that received click listeners are kept so unbind can detach them after the fragment's
   * fields are cleared.
   */
  private View ivBackView;

  private View tvLocationView;

  private View ivMessageView;

  /**
   * Each lookup is required: a missing id or a wrong view type throws, and the description string
   * names the field and method in that error.
   */
  public TakeawayHomeFragment_ViewBinding(final TakeawayHomeFragment target, View source) {
    this.target = target;

    View view;
    target.linTop = Utils.findRequiredViewAsType(source, R.id.lin_top, "field 'linTop'", ShapeLinearLayout.class);
    target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBindClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before the main thread
    // re-enables it, then passes the clicked view to onBindClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onBindClick'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    tvLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onBindClick'");
    target.ivMessage = Utils.castView(view, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    ivMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // The remaining views are looked up by type and get no listeners.
    target.tvUnreadMessage = Utils.findRequiredViewAsType(source, R.id.tv_unread_message, "field 'tvUnreadMessage'", TextView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.homeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", Banner.class);
    target.homeGridView = Utils.findRequiredViewAsType(source, R.id.home_gridView, "field 'homeGridView'", AutoMaticPageGridView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.linTitle = Utils.findRequiredViewAsType(source, R.id.lin_title, "field 'linTitle'", LinearLayout.class);
  }

  /**
   * The target reference is cleared before the fields, so a second call hits the
   * IllegalStateException instead of touching the fragment again.
   */
  @Override
  public void unbind() {
    TakeawayHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linTop = null;
    target.statusBarView = null;
    target.ivBack = null;
    target.tvLocation = null;
    target.ivMessage = null;
    target.tvUnreadMessage = null;
    target.tvSearch = null;
    target.homeBanner = null;
    target.homeGridView = null;
    target.rvGoods = null;
    target.srlRefresh = null;
    target.linTitle = null;

    // Removing the listeners drops the references to the fragment that the anonymous listener
    // classes hold.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
    ivMessageView.setOnClickListener(null);
    ivMessageView = null;
  }
}
