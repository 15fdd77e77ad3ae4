/*
 * Binds the shopping mall activity's tab layout and frame container to its fields by view ID, and
 * clears both fields again on unbind.
 */
package com.ralrero.user.ui.shoppingmall;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.framwork.widget.tablayout.CommonTabLayout;
import com.ralrero.user.R;

public class ShoppingMallMainActivity_ViewBinding implements Unbinder {
  private ShoppingMallMainActivity target;

  public ShoppingMallMainActivity_ViewBinding(ShoppingMallMainActivity target) {
    // Without an explicit root view, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ShoppingMallMainActivity_ViewBinding(ShoppingMallMainActivity target, View source) {
    this.target = target;

    target.tlMain = Utils.findRequiredViewAsType(source, R.id.tl_main, "field 'tlMain'", CommonTabLayout.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fl_change, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ShoppingMallMainActivity target = this.target;
    // A second unbind finds target already null and fails with IllegalStateException, so each
    // binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlMain = null;
    target.frameLayout = null;
  }
}
