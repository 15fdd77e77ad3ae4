/*
 * Looks up the strip and pager views by id under a root view and stores them in
 * LimitTimeActivity's fields; unbind sets those fields back to null.
 */
package com.ralrero.user.ui.shoppingmall.home.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrero.user.R;

public class LimitTimeActivity_ViewBinding implements Unbinder {
  private LimitTimeActivity target;

  public LimitTimeActivity_ViewBinding(LimitTimeActivity target) {
    // When no root is given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public LimitTimeActivity_ViewBinding(LimitTimeActivity target, View source) {
    this.target = target;

    target.rvTime = Utils.findRequiredViewAsType(source, R.id.rv_time, "field 'rvTime'", RecyclerView.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
  }

  @Override
  public void unbind() {
    LimitTimeActivity target = this.target;
    // A second unbind throws, because the first one drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTime = null;
    target.vpContent = null;
  }
}
