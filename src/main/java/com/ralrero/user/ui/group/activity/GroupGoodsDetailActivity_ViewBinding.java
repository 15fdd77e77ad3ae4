/*
 * Connects GroupGoodsDetailActivity's fields to the views in its layout and sends clicks on
 * lin_shop and tv_buy_now to onBindClick. The constructor looks up every id under a root view;
 * Utils.findRequiredView and castView throw when an id is missing or has the wrong type, so the
 * layout must contain all of them. The two clickable views are kept in fields so unbind can remove
 * their listeners. unbind nulls every field and may only run once per binding.
 */
package com.ralrero.user.ui.group.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ralrero.user.R;
import com.youth.banner.Banner;

public class GroupGoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings have already been cleared.
   */
  private GroupGoodsDetailActivity target;

  /**
   * Holds the lin_shop view so its click listener can be removed in unbind.
   */
  private View view7f0a0399;

  /**
   * Holds the tv_buy_now view so its click listener can be removed in unbind.
   */
  private View view7f0a0702;

  @UiThread
  public GroupGoodsDetailActivity_ViewBinding(GroupGoodsDetailActivity target) {
    // Uses the window's decor view as the root, so the content view has to be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupGoodsDetailActivity_ViewBinding(final GroupGoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.imgPlay = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'imgPlay'", ImageView.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
    target.tvPicture = Utils.findRequiredViewAsType(source, R.id.tv_picture, "field 'tvPicture'", TextView.class);
    target.llVideoAndPics = Utils.findRequiredViewAsType(source, R.id.ll_video_and_pics, "field 'llVideoAndPics'", LinearLayout.class);
    target.tvPicsNum = Utils.findRequiredViewAsType(source, R.id.tv_pics_num, "field 'tvPicsNum'", TextView.class);
    target.tvPricePoint = Utils.findRequiredViewAsType(source, R.id.tv_price_point, "field 'tvPricePoint'", TextView.class);
    target.tvLivePrice = Utils.findRequiredViewAsType(source, R.id.tv_live_price, "field 'tvLivePrice'", TextView.class);
    target.tvSold = Utils.findRequiredViewAsType(source, R.id.tv_sold, "field 'tvSold'", TextView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", ShapeLinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
    target.shopLogo = Utils.findRequiredViewAsType(source, R.id.shop_logo, "field 'shopLogo'", RoundedImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvStar = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tvStar'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvBusinessTime = Utils.findRequiredViewAsType(source, R.id.tv_business_time, "field 'tvBusinessTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // Looked up as a plain View first, because the same reference is needed both as the typed
    // field and for attaching the listener.
    view = Utils.findRequiredView(source, R.id.lin_shop, "field 'linShop' and method 'onBindClick'");
    target.linShop = Utils.castView(view, R.id.lin_shop, "field 'linShop'", LinearLayout.class);
    view7f0a0399 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap starts only one
    // navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.rvPackage = Utils.findRequiredViewAsType(source, R.id.rv_package, "field 'rvPackage'", RecyclerView.class);
    target.tvPackageRemark = Utils.findRequiredViewAsType(source, R.id.tv_package_remark, "field 'tvPackageRemark'", TextView.class);
    target.rvGroup = Utils.findRequiredViewAsType(source, R.id.rv_group, "field 'rvGroup'", RecyclerView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPriceOld = Utils.findRequiredViewAsType(source, R.id.tv_price_old, "field 'tvPriceOld'", TextView.class);
    // Same pattern as lin_shop: the view is cast into the field, stored, and then given a
    // debounced listener.
    view = Utils.findRequiredView(source, R.id.tv_buy_now, "field 'tvBuyNow' and method 'onBindClick'");
    target.tvBuyNow = Utils.castView(view, R.id.tv_buy_now, "field 'tvBuyNow'", ShapeTextView.class);
    view7f0a0702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.linBottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'linBottom'", LinearLayout.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.rlytBanner = Utils.findRequiredViewAsType(source, R.id.rlyt_banner, "field 'rlytBanner'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupGoodsDetailActivity target = this.target;
    // A second call to unbind fails here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.imgPlay = null;
    target.tvVideo = null;
    target.tvPicture = null;
    target.llVideoAndPics = null;
    target.tvPicsNum = null;
    target.tvPricePoint = null;
    target.tvLivePrice = null;
    target.tvSold = null;
    target.llPrice = null;
    target.tvTime = null;
    target.tvRule = null;
    target.shopLogo = null;
    target.tvShopName = null;
    target.tvStar = null;
    target.tvDistance = null;
    target.tvBusinessTime = null;
    target.tvAddress = null;
    target.linShop = null;
    target.rvPackage = null;
    target.tvPackageRemark = null;
    target.rvGroup = null;
    target.tvPrice = null;
    target.tvPriceOld = null;
    target.tvBuyNow = null;
    target.linBottom = null;
    target.tvGoodsName = null;
    target.rlytBanner = null;

    // The anonymous listeners hold target, so they are detached here to keep the views from
    // referencing the activity after unbind.
    view7f0a0399.setOnClickListener(null);
    view7f0a0399 = null;
    view7f0a0702.setOnClickListener(null);
    view7f0a0702 = null;
  }
}
