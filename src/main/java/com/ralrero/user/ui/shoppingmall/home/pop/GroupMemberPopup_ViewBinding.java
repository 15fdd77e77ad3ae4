/*
 * Connects GroupMemberPopup's ivCancel and rvEnsure fields to views found by id in the source
 * view. A missing view or a view of the wrong type makes the constructor throw. unbind nulls both
 * fields and throws if it is called a second time.
 */
package com.ralrero.user.ui.shoppingmall.home.pop;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrero.user.R;

public class GroupMemberPopup_ViewBinding implements Unbinder {
  private GroupMemberPopup target;

  public GroupMemberPopup_ViewBinding(GroupMemberPopup target, View source) {
    this.target = target;

    target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    target.rvEnsure = Utils.findRequiredViewAsType(source, R.id.rv_ensure, "field 'rvEnsure'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GroupMemberPopup target = this.target;
    // A cleared target marks the bindings as already released, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCancel = null;
    target.rvEnsure = null;
  }
}
