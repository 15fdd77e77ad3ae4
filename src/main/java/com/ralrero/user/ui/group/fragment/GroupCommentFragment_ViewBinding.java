/*
 * Butter Knife view binding for GroupCommentFragment. The constructor fills each @BindView field
 * of the target from the inflated view tree, and unbind clears those same fields. A binding
 * instance is used once, and after unbind it refuses a second call.
 */
package com.ralrero.user.ui.group.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralrero.user.R;
import com.ralrero.user.widget.CustomRatingBar;

public class GroupCommentFragment_ViewBinding implements Unbinder {
  private GroupCommentFragment target;

  public GroupCommentFragment_ViewBinding(GroupCommentFragment target, View source) {
    this.target = target;

    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.skbView = Utils.findRequiredViewAsType(source, R.id.skb_view, "field 'skbView'", CustomRatingBar.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
    target.tvPerformance = Utils.findRequiredViewAsType(source, R.id.tv_performance, "field 'tvPerformance'", TextView.class);
    target.tvEnvironment = Utils.findRequiredViewAsType(source, R.id.tv_environment, "field 'tvEnvironment'", TextView.class);
    target.rcvStateView = Utils.findRequiredViewAsType(source, R.id.rcv_state_view, "field 'rcvStateView'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    target.rcvCommentView = Utils.findRequiredViewAsType(source, R.id.rcv_comment_view, "field 'rcvCommentView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.linItem = Utils.findRequiredViewAsType(source, R.id.lin_item, "field 'linItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GroupCommentFragment target = this.target;
    // target is nulled after the first call, so a second unbind throws here instead of touching
    // the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the destroyed view tree be collected while the fragment
    // object stays alive.
    target.tvScore = null;
    target.skbView = null;
    target.tvService = null;
    target.tvPerformance = null;
    target.tvEnvironment = null;
    target.rcvStateView = null;
    target.tvNoData = null;
    target.emptyLayout = null;
    target.rcvCommentView = null;
    target.refreshLayout = null;
    target.linItem = null;
  }
}
