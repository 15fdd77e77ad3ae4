/*
 * Connects GoodsSearchFragment's view fields to the inflated layout by id, and sends clicks on
 * four views (all, sales, price and layout type) to onViewClick. The constructor does every lookup
 * and keeps each clickable view. unbind later clears the fragment's fields and detaches those
 * listeners. unbind may run only once per binding.
 */
package com.ralrero.user.ui.shoppingmall.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralrero.user.R;

public class GoodsSearchFragment_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private GoodsSearchFragment target;

    /**
     * Clickable views are kept only so unbind can remove their listeners.
     */
    private View tvAllView;
    private View llSoldNumView;
    private View llPriceView;
    private View imgTypeView;

    public GoodsSearchFragment_ViewBinding(final GoodsSearchFragment target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is missing from the layout, and the description
        // string names the field or method in the error.
        view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClick'");
        target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
        tvAllView = view;
        // The debouncing listener drops rapid repeat clicks before forwarding one to onViewClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.tvSoldNum = Utils.findRequiredViewAsType(source, R.id.tv_sold_num, "field 'tvSoldNum'", TextView.class);
        target.tvJiage = Utils.findRequiredViewAsType(source, R.id.tv_jiage, "field 'tvJiage'", TextView.class);
        target.imgPrice = Utils.findRequiredViewAsType(source, R.id.img_price, "field 'imgPrice'", ImageView.class);

        view = Utils.findRequiredView(source, R.id.ll_price, "field 'llPrice' and method 'onViewClick'");
        target.llPrice = Utils.castView(view, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
        llPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.img_type, "field 'imgType' and method 'onViewClick'");
        target.imgType = Utils.castView(view, R.id.img_type, "field 'imgType'", ImageView.class);
        imgTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
        target.refreshLayoutGoods = Utils.findRequiredViewAsType(source, R.id.refresh_layout_goods, "field 'refreshLayoutGoods'", SmartRefreshLayout.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
        target.imgSoldNum = Utils.findRequiredViewAsType(source, R.id.img_sold_num, "field 'imgSoldNum'", ImageView.class);

        // The sales container is bound only for clicks; the fragment has no field for it.
        view = Utils.findRequiredView(source, R.id.ll_sold_num, "method 'onViewClick'");
        llSoldNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GoodsSearchFragment target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field, so the fragment no longer holds views after unbinding.
        target.tvAll = null;
        target.tvSoldNum = null;
        target.tvJiage = null;
        target.imgPrice = null;
        target.llPrice = null;
        target.imgType = null;
        target.llTop = null;
        target.rvGoods = null;
        target.refreshLayoutGoods = null;
        target.tvNoData = null;
        target.emptyLayout = null;
        target.imgSoldNum = null;

        // Detaching listeners stops these views from calling back into the fragment.
        tvAllView.setOnClickListener(null);
        tvAllView = null;

        llPriceView.setOnClickListener(null);
        llPriceView = null;

        imgTypeView.setOnClickListener(null);
        imgTypeView = null;

        llSoldNumView.setOnClickListener(null);
        llSoldNumView = null;
    }
}
