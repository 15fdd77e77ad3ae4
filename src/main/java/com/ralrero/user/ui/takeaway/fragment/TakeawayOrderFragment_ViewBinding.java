/*
 * Binds TakeawayOrderFragment's back view, tab layout and pager, and sends back clicks through a
 * debouncing listener to onBindClick. unbind clears the fields and detaches that listener.
 */
package com.ralrero.user.ui.takeaway.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.framwork.widget.tablayout.SlidingTabLayout;
import com.ralrero.user.R;

public class TakeawayOrderFragment_ViewBinding implements Unbinder {
  private TakeawayOrderFragment target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View tvBackView;

  public TakeawayOrderFragment_ViewBinding(final TakeawayOrderFragment target, View source) {
    this.target = target;

    View view;
    // A missing tv_back id, or a view there that is not an ImageView, throws with a message naming
    // the field and method.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onBindClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.tbLayout = Utils.findRequiredViewAsType(source, R.id.tb_layout, "field 'tbLayout'", SlidingTabLayout.class);
    target.vpView = Utils.findRequiredViewAsType(source, R.id.vp_view, "field 'vpView'", ViewPager.class);
  }

  /**
   * A second unbind throws because target is nulled first.
   */
  @Override
  public void unbind() {
    TakeawayOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tbLayout = null;
    target.vpView = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
