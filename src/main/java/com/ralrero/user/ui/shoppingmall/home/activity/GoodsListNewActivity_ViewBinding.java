/*
 * Binds the three views that GoodsListNewActivity's annotated fields name: the grid, the refresh
 * layout and the empty-state layout. Each is looked up by id in a source view and stored as its
 * declared type. unbind clears those fields and drops the target.
 */
package com.ralrero.user.ui.shoppingmall.home.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralrero.user.R;

public class GoodsListNewActivity_ViewBinding implements Unbinder {
  private GoodsListNewActivity target;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set.
   */
  public GoodsListNewActivity_ViewBinding(GoodsListNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsListNewActivity_ViewBinding(GoodsListNewActivity target, View source) {
    this.target = target;

    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    // The refresh layout must be a SmartRefreshLayout, or the typed lookup fails with a message
    // that names the field.
    target.refreshLayoutGoods = Utils.findRequiredViewAsType(source, R.id.refresh_layout_goods, "field 'refreshLayoutGoods'", SmartRefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GoodsListNewActivity target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGoods = null;
    target.refreshLayoutGoods = null;
    target.emptyLayout = null;
  }
}
