/*
 * Binds FollowShopFragment's view fields from its inflated layout and sends taps on the location
 * view to onBindClick; unbind undoes both. Each lookup throws if the id is missing or the view has
 * the wrong type, and the message names the field.
 */
package com.ralrero.user.ui.shoppingmall.home.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralrero.user.R;

public class FollowShopFragment_ViewBinding implements Unbinder {
    private FollowShopFragment target;

    /**
     * Kept so that unbind can remove the click listener from the same view.
     */
    private View tvLocationView;

    @UiThread
    public FollowShopFragment_ViewBinding(final FollowShopFragment target, View source) {
        this.target = target;

        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
        target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
        target.refreshLayoutGoods = Utils.findRequiredViewAsType(source, R.id.refresh_layout_goods, "field 'refreshLayoutGoods'", SmartRefreshLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onBindClick'");
        target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
        tvLocationView = view;
        // DebouncingOnClickListener ignores a click that comes right after another one, so fast
        // repeated taps do not send several favourite requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBindClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        FollowShopFragment target = this.target;
        // unbind may run only once: the first call clears target, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are nulled, which marks the binding as used up.
        this.target = null;

        target.tvNoData = null;
        target.emptyLayout = null;
        target.rvGoods = null;
        target.refreshLayoutGoods = null;
        target.tvLocation = null;

        tvLocationView.setOnClickListener(null);
        tvLocationView = null;


    }
}
