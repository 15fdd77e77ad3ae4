/*
 * Looks up the three views of GroupSelectCouponPopup by id under the given root and assigns them
 * to its fields, and sets them back to null on unbind.
 */
package com.ralrero.user.ui.shoppingmall.home.pop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrero.user.R;

public class GroupSelectCouponPopup_ViewBinding implements Unbinder {
  private GroupSelectCouponPopup target;

  /**
   * Each lookup is required and throws if the id is absent or the view has another type. The
   * quoted field name goes into that message.
   */
  public GroupSelectCouponPopup_ViewBinding(GroupSelectCouponPopup target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.rvCounpon = Utils.findRequiredViewAsType(source, R.id.rv_counpon, "field 'rvCounpon'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GroupSelectCouponPopup target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.rvCounpon = null;
    target.emptyLayout = null;
  }
}
