/*
 * Binds five display views of the live list layout to ShoppingMallLiveFragment's fields, with no
 * click listeners, so unbind only has to clear those fields. Each lookup throws
 * IllegalStateException if the id is missing under source or the view has the wrong type.
 */
package com.ralrero.user.ui.shoppingmall.home;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralrero.user.R;

public class ShoppingMallLiveFragment_ViewBinding implements Unbinder {
  private ShoppingMallLiveFragment target;

  @UiThread
  public ShoppingMallLiveFragment_ViewBinding(ShoppingMallLiveFragment target, View source) {
    this.target = target;

    target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShoppingMallLiveFragment target = this.target;
    // A second call throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields lets the fragment drop its destroyed view tree.
    target.statusBarView = null;
    target.rvContent = null;
    target.refreshLayout = null;
    target.editSearch = null;
    target.emptyLayout = null;
  }
}
