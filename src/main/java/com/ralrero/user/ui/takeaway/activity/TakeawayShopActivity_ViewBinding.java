/*
 * Binds TakeawayShopActivity's view fields to views looked up by id under a root view, and sends
 * clicks on the back, search, address and submit views to the activity's onBindClick through
 * debouncing listeners. The constructor fills every field at once, and each lookup is required, so
 * the layout must contain all the ids before binding. unbind undoes this: it nulls the activity's
 * fields and detaches the four listeners. It may run only once per instance.
 */
package com.ralrero.user.ui.takeaway.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.hjq.shape.view.ShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ralrero.user.R;
import com.ralrero.user.widget.EllipsizeLayout;

public class TakeawayShopActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value marks the bindings as already
     * cleared.
     */
    private TakeawayShopActivity target;

    /**
     * The four clickable views are kept here because unbind nulls the activity's own fields before
     * it detaches their listeners.
     */
    private View ivBackView;
    private View ivSearchView;
    private View tvAddressView;
    private View toSubmitView;

    /**
     * Looks up views under the window's decor view, so the activity's content view must be set
     * before this runs or the required lookups fail.
     */
    public TakeawayShopActivity_ViewBinding(TakeawayShopActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Butterknife's required lookups throw IllegalStateException if an id is missing under source
     * or the view is not of the requested class. The quoted description names the field in that
     * message.
     */
    public TakeawayShopActivity_ViewBinding(final TakeawayShopActivity target, View
            source) {
        this.target = target;

        target.imgShopBg = Utils.findRequiredViewAsType(source, R.id.img_shop_bg, "field 'imgShopBg'", ImageView.class);
        target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
        View view;
        // The description names both the field and the handler, so a failed lookup reports both.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBindClick'");
        // castView reuses the view just found rather than searching a second time, and checks that
        // it is an ImageView.
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // Butterknife's DebouncingOnClickListener drops a click that arrives before an earlier
        // debounced click has finished posting, so a quick double tap does not call onBindClick
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onBindClick'");
        target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        ivSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        target.relTitle = Utils.findRequiredViewAsType(source, R.id.rel_title, "field 'relTitle'", RelativeLayout.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
        // linName is bound as the app's own EllipsizeLayout, so the layout must declare that class
        // for this id or the type check throws.
        target.linName = Utils.findRequiredViewAsType(source, R.id.lin_name, "field 'linName'", EllipsizeLayout.class);
        target.tvStar = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tvStar'", TextView.class);
        target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
        target.tvBusinessTime = Utils.findRequiredViewAsType(source, R.id.tv_business_time, "field 'tvBusinessTime'", TextView.class);
        target.linStar = Utils.findRequiredViewAsType(source, R.id.lin_star, "field 'linStar'", LinearLayout.class);
        // Back, search, address and submit all call the same onBindClick, which has to tell them
        // apart by the clicked view's id.
        view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onBindClick'");
        target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
        tvAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
        target.tvNavigation = Utils.findRequiredViewAsType(source, R.id.tv_navigation, "field 'tvNavigation'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'rvCoupon'", RecyclerView.class);
        target.linShop = Utils.findRequiredViewAsType(source, R.id.lin_shop, "field 'linShop'", RelativeLayout.class);
        target.imgShopLogo = Utils.findRequiredViewAsType(source, R.id.img_shop_logo, "field 'imgShopLogo'", RoundedImageView.class);
        target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
        target.icCar = Utils.findRequiredViewAsType(source, R.id.ic_car, "field 'icCar'", ImageView.class);
        // The cart count badge and the submit button are both ShapeTextView, so their declared
        // types in the layout must match.
        target.tvCarCount = Utils.findRequiredViewAsType(source, R.id.tv_car_count, "field 'tvCarCount'", ShapeTextView.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.to_submit, "field 'toSubmit' and method 'onBindClick'");
        target.toSubmit = Utils.castView(view, R.id.to_submit, "field 'toSubmit'", ShapeTextView.class);
        toSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        target.shopCar = Utils.findRequiredViewAsType(source, R.id.shop_car, "field 'shopCar'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The field is copied to a local and then cleared before any other work, so a second
        // unbind call reaches the exception instead of clearing again.
        TakeawayShopActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to views in the layout; the views
        // themselves are not touched.
        target.imgShopBg = null;
        target.statusBarView = null;
        target.ivBack = null;
        target.ivSearch = null;
        target.relTitle = null;
        target.tvShopName = null;
        target.tvFollow = null;
        target.linName = null;
        target.tvStar = null;
        target.tvComment = null;
        target.tvBusinessTime = null;
        target.linStar = null;
        target.tvAddress = null;
        target.tvDistance = null;
        target.tvNavigation = null;
        target.tvPhone = null;
        target.rvCoupon = null;
        target.linShop = null;
        target.imgShopLogo = null;
        target.xTablayout = null;
        target.vpContent = null;
        target.icCar = null;
        target.tvCarCount = null;
        target.tvTotalPrice = null;
        target.toSubmit = null;
        target.shopCar = null;

        // Listeners are removed through the stored views because the activity's fields are already
        // null here. This also releases each anonymous listener's hold on target.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivSearchView.setOnClickListener(null);
        ivSearchView = null;
        tvAddressView.setOnClickListener(null);
        tvAddressView = null;
        toSubmitView.setOnClickListener(null);
        toSubmitView = null;
    }
}
