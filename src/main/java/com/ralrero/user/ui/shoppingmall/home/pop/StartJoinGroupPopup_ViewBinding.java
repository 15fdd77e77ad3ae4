/*
 * Finds the seven views of StartJoinGroupPopup by id under the given root and stores them in its
 * fields, then sets them back to null on unbind.
 */
package com.ralrero.user.ui.shoppingmall.home.pop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrero.user.R;

/**
 * 开启拼单类型
 * 发起拼单/参与拼单
 */

public class StartJoinGroupPopup_ViewBinding implements Unbinder {
  private StartJoinGroupPopup target;

  public StartJoinGroupPopup_ViewBinding(StartJoinGroupPopup target, View source) {
    this.target = target;

    // Every lookup is required. A missing id or a view of another type throws with the quoted
    // field name, so popup_start_join_group must contain all seven ids.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rlvMember = Utils.findRequiredViewAsType(source, R.id.rlv_member, "field 'rlvMember'", RecyclerView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.llytPop = Utils.findRequiredViewAsType(source, R.id.llyt_pop, "field 'llytPop'", LinearLayout.class);
    target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
  }

  @Override
  public void unbind() {
    StartJoinGroupPopup target = this.target;
    // Calling unbind a second time throws, because the first call clears target before it nulls
    // the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the popup's view fields are null, so any later use of them inside the popup
    // fails.
    target.tvTitle = null;
    target.tvNumber = null;
    target.tvTime = null;
    target.rlvMember = null;
    target.tvSubmit = null;
    target.llytPop = null;
    target.ivCancel = null;
  }
}
