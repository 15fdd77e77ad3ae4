/*
 * Wires TakeawayVipFragment to its inflated layout. The constructor finds each id under source,
 * casts it and stores it straight into the fragment's package-visible field. For iv_back, tv_rule,
 * lin_residue and tv_operate it also installs a debouncing listener that forwards to onBindClick.
 * unbind undoes all of it: it clears target, nulls all seventeen view fields and detaches the four
 * listeners. It may run only once per binding.
 */
package com.ralrero.user.ui.takeaway.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ralrero.user.R;

public class TakeawayVipFragment_ViewBinding implements Unbinder {
  /**
   * A non-null target means the bindings are live. unbind sets it to null, and that is how a
   * second unbind is detected.
   */
  private TakeawayVipFragment target;

  /**
   * The four click views are kept so that unbind can remove their listeners after the fragment's
   * fields have been nulled.
   */
  private View backClickView;

  private View ruleClickView;

  private View residueClickView;

  private View operateClickView;

  public TakeawayVipFragment_ViewBinding(final TakeawayVipFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source. The description string names the
    // field and method in that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBindClick'");
    // castView throws if the found view is not an ImageView, so a layout type change fails here
    // instead of later.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backClickView = view;
    // Butter Knife's DebouncingOnClickListener ignores a click that arrives before its re-enable
    // post has run on the main thread. A fast double tap therefore reaches onBindClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rule, "field 'tvRule' and method 'onBindClick'");
    target.tvRule = Utils.castView(view, R.id.tv_rule, "field 'tvRule'", TextView.class);
    ruleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which finds and casts in one step
    // and fails the same way if the id is missing or of the wrong type.
    target.relTitle = Utils.findRequiredViewAsType(source, R.id.rel_title, "field 'relTitle'", RelativeLayout.class);
    target.ivSuper = Utils.findRequiredViewAsType(source, R.id.iv_super, "field 'ivSuper'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", RoundedImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvVipTime = Utils.findRequiredViewAsType(source, R.id.tv_vip_time, "field 'tvVipTime'", TextView.class);
    target.tvResidue = Utils.findRequiredViewAsType(source, R.id.tv_residue, "field 'tvResidue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_residue, "field 'linResidue' and method 'onBindClick'");
    target.linResidue = Utils.castView(view, R.id.lin_residue, "field 'linResidue'", LinearLayout.class);
    residueClickView = view;
    // lin_residue is a LinearLayout, so taps anywhere inside the residue row reach onBindClick
    // with this container's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'rvCoupon'", RecyclerView.class);
    target.rvPackage = Utils.findRequiredViewAsType(source, R.id.rv_package, "field 'rvPackage'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_operate, "field 'tvOperate' and method 'onBindClick'");
    target.tvOperate = Utils.castView(view, R.id.tv_operate, "field 'tvOperate'", TextView.class);
    operateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // This and the two views below are bound for the fragment but have no listener here.
    target.rvIncrease = Utils.findRequiredViewAsType(source, R.id.rv_increase, "field 'rvIncrease'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TakeawayVipFragment target = this.target;
    // Calling unbind twice throws, because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail fast even if a step below throws.
    this.target = null;

    target.ivBack = null;
    target.tvRule = null;
    target.relTitle = null;
    target.ivSuper = null;
    target.tvPrice = null;
    target.tvCount = null;
    target.ivHeader = null;
    target.tvUserName = null;
    target.tvVipTime = null;
    target.tvResidue = null;
    target.linResidue = null;
    target.rvCoupon = null;
    target.rvPackage = null;
    target.tvOperate = null;
    target.rvIncrease = null;
    target.tvNoData = null;
    target.emptyLayout = null;

    // Removing each listener drops the anonymous class that captured target, so these views no
    // longer keep the fragment reachable.
    backClickView.setOnClickListener(null);
    backClickView = null;
    ruleClickView.setOnClickListener(null);
    ruleClickView = null;
    residueClickView.setOnClickListener(null);
    residueClickView = null;
    operateClickView.setOnClickListener(null);
    operateClickView = null;
  }
}
