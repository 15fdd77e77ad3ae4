/*
 * Looks up the views of a BindGoodsSearchFragment layout by id, stores them in the fragment's
 * fields and sends clicks on five of them to the fragment's onViewClick. unbind undoes both steps.
 * The constructor needs the layout to already exist, because each Utils lookup throws an
 * IllegalStateException naming the field when an id is absent or holds the wrong view type. The
 * five clickable views are also kept here, so unbind can detach their listeners after it clears
 * the fragment fields.
 */
package com.ralrero.user.ui.shoppingmall.social.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.shape.view.ShapeTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralrero.user.R;

public class BindGoodsSearchFragment_ViewBinding implements Unbinder {
  /**
   * The constructor sets this and unbind nulls it, so a null here marks the bindings as already
   * cleared.
   */
  private BindGoodsSearchFragment target;

  /**
   * Each View field like this one holds a clickable view so unbind can remove its listener; the
   * shown code reads them nowhere else.
   */
  private View tvAllView;

  private View llPriceView;

  private View imgTypeView;

  private View tvSureView;

  private View llSoldNumView;

  public BindGoodsSearchFragment_ViewBinding(final BindGoodsSearchFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView is used here instead of findRequiredViewAsType because
    // this view also needs a click listener, so the raw View is kept and wired.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClick'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    // DebouncingOnClickListener drops any further click that arrives before its re-enable step
    // runs on the main thread, so a quick double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvSoldNum = Utils.findRequiredViewAsType(source, R.id.tv_sold_num, "field 'tvSoldNum'", TextView.class);
    target.tvJiage = Utils.findRequiredViewAsType(source, R.id.tv_jiage, "field 'tvJiage'", TextView.class);
    target.imgPrice = Utils.findRequiredViewAsType(source, R.id.img_price, "field 'imgPrice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_price, "field 'llPrice' and method 'onViewClick'");
    target.llPrice = Utils.castView(view, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    llPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_type, "field 'imgType' and method 'onViewClick'");
    target.imgType = Utils.castView(view, R.id.img_type, "field 'imgType'", ImageView.class);
    imgTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.refreshLayoutGoods = Utils.findRequiredViewAsType(source, R.id.refresh_layout_goods, "field 'refreshLayoutGoods'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    target.imgSoldNum = Utils.findRequiredViewAsType(source, R.id.img_sold_num, "field 'imgSoldNum'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", ShapeTextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // ll_sold_num has no fragment field and only its click is routed, so llSoldNumView is the only
    // reference that lets unbind detach the listener.
    view = Utils.findRequiredView(source, R.id.ll_sold_num, "method 'onViewClick'");
    llSoldNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindGoodsSearchFragment target = this.target;
    // A second unbind call throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAll = null;
    target.tvSoldNum = null;
    target.tvJiage = null;
    target.imgPrice = null;
    target.llPrice = null;
    target.imgType = null;
    target.llTop = null;
    target.rvGoods = null;
    target.refreshLayoutGoods = null;
    target.tvNoData = null;
    target.emptyLayout = null;
    target.imgSoldNum = null;
    target.tvSure = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // fragment reachable.
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    llPriceView.setOnClickListener(null);
    llPriceView = null;
    imgTypeView.setOnClickListener(null);
    imgTypeView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    llSoldNumView.setOnClickListener(null);
    llSoldNumView = null;
  }
}
