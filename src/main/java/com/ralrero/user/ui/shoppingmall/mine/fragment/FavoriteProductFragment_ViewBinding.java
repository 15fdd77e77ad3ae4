/*
 * Binds the four views of a FavoriteProductFragment from its inflated layout into the fragment's
 * fields with ButterKnife, and clears them again in unbind. Each view is looked up by id as a
 * required view of a given type, so a missing id or the wrong widget class fails while binding
 * rather than later. unbind may run only once.
 */
package com.ralrero.user.ui.shoppingmall.mine.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralrero.user.R;

public class FavoriteProductFragment_ViewBinding implements Unbinder {
  private FavoriteProductFragment target;

  public FavoriteProductFragment_ViewBinding(FavoriteProductFragment target, View source) {
    this.target = target;

    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    target.rlvProduct = Utils.findRequiredViewAsType(source, R.id.rlv_product, "field 'rlvProduct'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FavoriteProductFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoData = null;
    target.emptyLayout = null;
    target.rlvProduct = null;
    target.refreshLayout = null;
  }
}
