/*
 * Binds the views of the mall home layout to ShoppingMallHomeFragment's fields and sends taps on
 * ten views to the fragment's onClick, following ButterKnife's Unbinder contract. The constructor
 * resolves each id under the source view, checks its type and assigns it to the fragment.
 * Display-only views get no listener. Clickable views are also kept in this binder's own fields.
 * unbind clears the fragment's fields first and then detaches each listener through those kept
 * references, which is why the references exist. Calling unbind a second time throws.
 */
package com.ralrero.user.ui.shoppingmall.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.framwork.banner.SimpleImageBanner;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralrero.user.R;

public class ShoppingMallHomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. A null value means unbind has already run.
   */
  private ShoppingMallHomeFragment target;

  private View boundIvMessageView;

  private View boundTvSearchView;

  private View boundTvLocationView;

  private View boundImgCoverView;

  private View boundRlNewGoodsView;

  private View boundImgAdv1View;

  private View boundImgAdv2View;

  private View boundImgAdv3View;

  private View boundTvPintuanMoreView;

  /**
   * view_banner has a click handler but no fragment field, so this reference is the only path to
   * it when unbinding.
   */
  private View boundViewBannerView;

  /**
   * Must run on the main thread. Each id must be present under source; a missing view or a view of
   * the wrong type throws IllegalStateException, whose message includes the quoted description.
   */
  @UiThread
  public ShoppingMallHomeFragment_ViewBinding(final ShoppingMallHomeFragment target, View source) {
    this.target = target;

    View view;
    // statusBarView is bound as a plain View without a type check. The fragment's code decides
    // what to do with it.
    target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
    // ivMessage is both stored and clickable, so it is looked up once, cast, kept here and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onClick'");
    target.ivMessage = Utils.castView(view, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    boundIvMessageView = view;
    // All ten listeners forward to the same onClick and pass the tapped view, so the handler can
    // tell the sources apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUnreadMessage = Utils.findRequiredViewAsType(source, R.id.tv_unread_message, "field 'tvUnreadMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    boundTvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The banner must be a SimpleImageBanner in the layout, or the typed lookup throws.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", SimpleImageBanner.class);
    target.rvGoodsType = Utils.findRequiredViewAsType(source, R.id.rv_goods_type, "field 'rvGoodsType'", RecyclerView.class);
    target.llRecommendForYou = Utils.findRequiredViewAsType(source, R.id.ll_recommend_for_you, "field 'llRecommendForYou'", LinearLayout.class);
    target.rvRecommendForYou = Utils.findRequiredViewAsType(source, R.id.rv_recommend_for_you, "field 'rvRecommendForYou'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onClick'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    boundTvLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // img_cover must be a RoundedImageView. If the layout declares a plain ImageView, the cast
    // fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.img_cover, "field 'imgCover' and method 'onClick'");
    target.imgCover = Utils.castView(view, R.id.img_cover, "field 'imgCover'", RoundedImageView.class);
    boundImgCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_new_goods, "field 'rlNewGoods' and method 'onClick'");
    target.rlNewGoods = Utils.castView(view, R.id.rl_new_goods, "field 'rlNewGoods'", RelativeLayout.class);
    boundRlNewGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // imgAdv1 is typed as RoundedImageView, while imgAdv2 and imgAdv3 below are plain ImageView.
    // Each field's type must match what the layout declares for that id.
    view = Utils.findRequiredView(source, R.id.img_adv_1, "field 'imgAdv1' and method 'onClick'");
    target.imgAdv1 = Utils.castView(view, R.id.img_adv_1, "field 'imgAdv1'", RoundedImageView.class);
    boundImgAdv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAdvTitle = Utils.findRequiredViewAsType(source, R.id.tv_adv_title, "field 'tvAdvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_adv_2, "field 'imgAdv2' and method 'onClick'");
    target.imgAdv2 = Utils.castView(view, R.id.img_adv_2, "field 'imgAdv2'", ImageView.class);
    boundImgAdv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_adv_3, "field 'imgAdv3' and method 'onClick'");
    target.imgAdv3 = Utils.castView(view, R.id.img_adv_3, "field 'imgAdv3'", ImageView.class);
    boundImgAdv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pintuan_more, "field 'tvPintuanMore' and method 'onClick'");
    target.tvPintuanMore = Utils.castView(view, R.id.tv_pintuan_more, "field 'tvPintuanMore'", TextView.class);
    boundTvPintuanMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvPintuan = Utils.findRequiredViewAsType(source, R.id.rv_pintuan, "field 'rvPintuan'", RecyclerView.class);
    target.llPintuan = Utils.findRequiredViewAsType(source, R.id.ll_pintuan, "field 'llPintuan'", LinearLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    // Only the method is named here, because view_banner is never stored on the fragment; it only
    // forwards taps to onClick.
    view = Utils.findRequiredView(source, R.id.view_banner, "method 'onClick'");
    boundViewBannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShoppingMallHomeFragment target = this.target;
    // Guards against a double unbind, since a second pass would find the kept view references
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the fragment's references lets the old view tree be collected after the fragment's
    // view is destroyed.
    target.statusBarView = null;
    target.ivMessage = null;
    target.tvUnreadMessage = null;
    target.tvSearch = null;
    target.banner = null;
    target.rvGoodsType = null;
    target.llRecommendForYou = null;
    target.rvRecommendForYou = null;
    target.refreshLayout = null;
    target.tvLocation = null;
    target.imgCover = null;
    target.rlTitle = null;
    target.rlNewGoods = null;
    target.imgAdv1 = null;
    target.tvAdvTitle = null;
    target.imgAdv2 = null;
    target.imgAdv3 = null;
    target.tvPintuanMore = null;
    target.rvPintuan = null;
    target.llPintuan = null;
    target.tvNoData = null;
    target.emptyLayout = null;

    // Detaching goes through the locally kept views because the fragment fields were nulled above.
    // Each reference is then cleared so this binder no longer holds the views.
    boundIvMessageView.setOnClickListener(null);
    boundIvMessageView = null;
    boundTvSearchView.setOnClickListener(null);
    boundTvSearchView = null;
    boundTvLocationView.setOnClickListener(null);
    boundTvLocationView = null;
    boundImgCoverView.setOnClickListener(null);
    boundImgCoverView = null;
    boundRlNewGoodsView.setOnClickListener(null);
    boundRlNewGoodsView = null;
    boundImgAdv1View.setOnClickListener(null);
    boundImgAdv1View = null;
    boundImgAdv2View.setOnClickListener(null);
    boundImgAdv2View = null;
    boundImgAdv3View.setOnClickListener(null);
    boundImgAdv3View = null;
    boundTvPintuanMoreView.setOnClickListener(null);
    boundTvPintuanMoreView = null;
    boundViewBannerView.setOnClickListener(null);
    boundViewBannerView = null;
  }
}
