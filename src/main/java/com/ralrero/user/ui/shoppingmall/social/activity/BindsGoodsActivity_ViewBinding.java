/*
 * Connects BindsGoodsActivity to its layout. The constructor finds each view by id under the given
 * root and stores it in the activity's fields, throwing if a required view is missing or has the
 * wrong type. Six clickable views get a debouncing listener that sends the click to onBindClick,
 * which tells them apart by view id. unbind clears the fields, detaches the listeners and can run
 * only once.
 */
package com.ralrero.user.ui.shoppingmall.social.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralrero.user.R;

public class BindsGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, where null marks that the bindings are gone.
   */
  private BindsGoodsActivity target;

  /**
   * Each of these six fields keeps one clickable view so that unbind can remove its listener
   * later.
   */
  private View view7f0a02fe;

  private View view7f0a070f;

  private View view7f0a0875;

  private View view7f0a07d9;

  private View view7f0a0715;

  private View view7f0a08a6;

  public BindsGoodsActivity_ViewBinding(BindsGoodsActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public BindsGoodsActivity_ViewBinding(final BindsGoodsActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the view is missing or has
    // the wrong type.
    target.linTop = Utils.findRequiredViewAsType(source, R.id.lin_top, "field 'linTop'", ShapeLinearLayout.class);
    target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
    // Each clickable view is looked up, cast into its field, kept for unbind and given a listener,
    // in that order.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBindClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0a02fe = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled, so rapid taps do not run onBindClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'onBindClick'");
    target.tvChange = Utils.castView(view, R.id.tv_change, "field 'tvChange'", TextView.class);
    view7f0a070f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onBindClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view7f0a0875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.rvClassification = Utils.findRequiredViewAsType(source, R.id.rv_classification, "field 'rvClassification'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onBindClick'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", ShapeTextView.class);
    view7f0a07d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_classify, "field 'tvClassify' and method 'onBindClick'");
    target.tvClassify = Utils.castView(view, R.id.tv_classify, "field 'tvClassify'", TextView.class);
    view7f0a0715 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // Views that are only read or shown get a field and no listener.
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.tvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'tvGoodsCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onBindClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", ShapeTextView.class);
    view7f0a08a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.inBottom = Utils.findRequiredViewAsType(source, R.id.in_bottom, "field 'inBottom'", RelativeLayout.class);
    target.linMore = Utils.findRequiredViewAsType(source, R.id.lin_more, "field 'linMore'", ShapeLinearLayout.class);
  }

  @Override
  public void unbind() {
    BindsGoodsActivity target = this.target;
    // A second call throws because the target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linTop = null;
    target.statusBarView = null;
    target.ivBack = null;
    target.tvChange = null;
    target.tvSearch = null;
    target.rvClassification = null;
    target.tvMore = null;
    target.tvClassify = null;
    target.llTop = null;
    target.rvGoods = null;
    target.tvNoData = null;
    target.emptyLayout = null;
    target.srlRefresh = null;
    target.tvGoodsCount = null;
    target.tvSure = null;
    target.inBottom = null;
    target.linMore = null;

    // Detaching the listeners stops the kept views from referring to the activity once it is gone.
    view7f0a02fe.setOnClickListener(null);
    view7f0a02fe = null;
    view7f0a070f.setOnClickListener(null);
    view7f0a070f = null;
    view7f0a0875.setOnClickListener(null);
    view7f0a0875 = null;
    view7f0a07d9.setOnClickListener(null);
    view7f0a07d9 = null;
    view7f0a0715.setOnClickListener(null);
    view7f0a0715 = null;
    view7f0a08a6.setOnClickListener(null);
    view7f0a08a6 = null;
  }
}
