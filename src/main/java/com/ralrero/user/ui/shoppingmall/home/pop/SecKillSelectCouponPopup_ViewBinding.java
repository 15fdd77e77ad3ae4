/*
 * Looks up the three views of SecKillSelectCouponPopup by id under the given root and stores them
 * in its fields, then sets them back to null on unbind.
 */
package com.ralrero.user.ui.shoppingmall.home.pop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrero.user.R;

/**
 * 秒杀选择优惠券
 */

public class SecKillSelectCouponPopup_ViewBinding implements Unbinder {
  private SecKillSelectCouponPopup target;

  public SecKillSelectCouponPopup_ViewBinding(SecKillSelectCouponPopup target, View source) {
    this.target = target;

    // Every lookup is required. A missing id or a view of the wrong type throws, and the quoted
    // field name appears in the message.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.rvCounpon = Utils.findRequiredViewAsType(source, R.id.rv_counpon, "field 'rvCounpon'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SecKillSelectCouponPopup target = this.target;
    // Unbinding twice throws, since target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.rvCounpon = null;
    target.emptyLayout = null;
  }
}
