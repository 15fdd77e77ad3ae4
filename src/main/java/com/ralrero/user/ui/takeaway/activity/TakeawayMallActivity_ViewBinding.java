/*
 * ButterKnife view binding copies the fl_change container and the tl_main tab layout into the
 * activity's fields. unbind nulls them and throws if the bindings were already cleared.
 */
package com.ralrero.user.ui.takeaway.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.framwork.widget.tablayout.CommonTabLayout;
import com.ralrero.user.R;

public class TakeawayMallActivity_ViewBinding implements Unbinder {
  private TakeawayMallActivity target;

  /**
   * For an activity, the views are searched under the window's decor view.
   */
  public TakeawayMallActivity_ViewBinding(TakeawayMallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TakeawayMallActivity_ViewBinding(TakeawayMallActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view has another type.
    target.flChange = Utils.findRequiredViewAsType(source, R.id.fl_change, "field 'flChange'", FrameLayout.class);
    target.tlMain = Utils.findRequiredViewAsType(source, R.id.tl_main, "field 'tlMain'", CommonTabLayout.class);
  }

  @Override
  public void unbind() {
    TakeawayMallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flChange = null;
    target.tlMain = null;
  }
}
