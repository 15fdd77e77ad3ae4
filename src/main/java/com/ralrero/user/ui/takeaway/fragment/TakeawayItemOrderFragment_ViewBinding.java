/*
 * Binds the four list-page views of TakeawayItemOrderFragment from the source tree and clears them
 * on unbind. No click handling is attached.
 */
package com.ralrero.user.ui.takeaway.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralrero.user.R;

public class TakeawayItemOrderFragment_ViewBinding implements Unbinder {
  private TakeawayItemOrderFragment target;

  /**
   * Every lookup is required, so construction throws if the layout lacks any of these ids or holds
   * a different view type for one of them.
   */
  public TakeawayItemOrderFragment_ViewBinding(TakeawayItemOrderFragment target, View source) {
    this.target = target;

    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    target.rlvGoods = Utils.findRequiredViewAsType(source, R.id.rlv_goods, "field 'rlvGoods'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  /**
   * Nulling target first makes a repeated unbind throw IllegalStateException instead of clearing
   * an already released fragment.
   */
  @Override
  public void unbind() {
    TakeawayItemOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoData = null;
    target.emptyLayout = null;
    target.rlvGoods = null;
    target.refreshLayout = null;
  }
}
