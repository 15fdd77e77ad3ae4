/*
 * Looks up GoodsListFragment2's list, empty-state views and refresh layout by id and stores them
 * in its fields, and unbind sets those fields to null again. No click listeners are bound here;
 * taps are handled by the adapter listeners set in the fragment. A lookup throws, naming the
 * field, if a view is missing or has the wrong type.
 */
package com.ralrero.user.ui.shoppingmall.home.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralrero.user.R;

public class GoodsListFragment2_ViewBinding implements Unbinder {
    private GoodsListFragment2 target;

    @UiThread
    public GoodsListFragment2_ViewBinding(GoodsListFragment2 target, View source) {
        this.target = target;

        target.rlvGoods = Utils.findRequiredViewAsType(source, R.id.rlv_goods, "field 'rlvGoods'", RecyclerView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        GoodsListFragment2 target = this.target;
        // Only one unbind is allowed; target is already null on a second call, so that call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlvGoods = null;
        target.tvNoData = null;
        target.emptyLayout = null;
        target.refreshLayout = null;


    }
}
