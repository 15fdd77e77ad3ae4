/*
 * Connects a ShoppingMallMineFragment to its layout. The constructor looks up each required view
 * by id, stores the cast view in the fragment's fields, and attaches a debouncing listener that
 * forwards clicks to the fragment's single onViewClicked(View). Construction throws if any id is
 * missing or has the wrong type. Clickable views are also kept in private fields so that unbind
 * can detach their listeners. unbind clears the fragment's fields and these references, and a
 * second call throws.
 */
package com.ralrero.user.ui.shoppingmall.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ralrero.user.widget.CustomSeekBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralrero.user.R;

public class ShoppingMallMineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind reads it, nulls it, and relies on its being null to detect a
   * second unbind.
   */
  private ShoppingMallMineFragment target;

  /**
   * Each *View field keeps a clickable view only so unbind can remove its listener; there is one
   * for each of the 25 views wired to onViewClicked, including nine that have no field in the
   * fragment.
   */
  private View imgSettingView;

  private View ivCusHeaderView;

  private View llMineTopView;

  private View rlOrderUnpaidView;

  private View rlOrderUnshippedView;

  private View rlOrderUnreceivedView;

  private View rlOrderCompletedView;

  private View rlOrderAftersalesView;

  private View llDynamicDynamicView;

  private View llDynamicZanView;

  private View llDynamicCollectView;

  private View tvAllOrdersView;

  private View tvBeautyAllOrdersView;

  private View rlBeautyOrderAllView;

  private View rlBeautyOrderUnpaidView;

  private View rlBeautyOrderUnuseView;

  private View rlBeautyOrderUncommentView;

  private View rlBeautyOrderAftersalesView;

  private View tvCommanderView;

  private View tvGroupAllOrdersView;

  private View rlGroupOrderUnpaidView;

  private View rlGroupOrderUnuseView;

  private View rlGroupOrderUncommentView;

  private View rlGroupOrderAftersalesView;

  private View rlMemberLevelView;

  /**
   * source is the view under which every id is looked up; the first missing or mistyped id stops
   * construction, and its quoted description string appears in the exception message.
   */
  public ShoppingMallMineFragment_ViewBinding(final ShoppingMallMineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if img_setting is absent; the quoted text only names the field and
    // method for that error, and castView then checks that the view really is an ImageView.
    view = Utils.findRequiredView(source, R.id.img_setting, "field 'imgSetting' and method 'onViewClicked'");
    target.imgSetting = Utils.castView(view, R.id.img_setting, "field 'imgSetting'", ImageView.class);
    imgSettingView = view;
    // The listener captures the final target parameter, not the field, so nulling this.target in
    // unbind does not stop clicks; removing the listener there does.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here calls the same onViewClicked(View), so the fragment must tell the
        // views apart by the view it is passed, such as its id.
        target.onViewClicked(p0);
      }
    });
    // ll_mine_top is cast to RelativeLayout despite the ll prefix; the element type at that id in
    // the layout, not the name, must match or castView throws.
    view = Utils.findRequiredView(source, R.id.ll_mine_top, "field 'llMineTop' and method 'onViewClicked'");
    target.llMineTop = Utils.castView(view, R.id.ll_mine_top, "field 'llMineTop'", RelativeLayout.class);
    llMineTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The header image must be a RoundedImageView at this id; a plain ImageView there would fail
    // the cast.
    view = Utils.findRequiredView(source, R.id.iv_cus_header, "field 'ivCusHeader' and method 'onViewClicked'");
    target.ivCusHeader = Utils.castView(view, R.id.iv_cus_header, "field 'ivCusHeader'", RoundedImageView.class);
    ivCusHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are for display only: findRequiredViewAsType finds and casts in one step, and no
    // listener or extra reference is kept, so unbind only nulls the fragment field.
    target.imgLevelPic = Utils.findRequiredViewAsType(source, R.id.img_level_pic, "field 'imgLevelPic'", ImageView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvMemberValue = Utils.findRequiredViewAsType(source, R.id.tv_member_value, "field 'tvMemberValue'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // tv_commander is both a field and a click target, so it follows the same find, cast, store
    // and listen steps as the views above.
    view = Utils.findRequiredView(source, R.id.tv_commander, "field 'tvCommander' and method 'onViewClicked'");
    target.tvCommander = Utils.castView(view, R.id.tv_commander, "field 'tvCommander'", TextView.class);
    tvCommanderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPin = Utils.findRequiredViewAsType(source, R.id.tv_pin, "field 'tvPin'", TextView.class);
    target.tvWallet = Utils.findRequiredViewAsType(source, R.id.tv_wallet, "field 'tvWallet'", TextView.class);
    target.tvFavorite = Utils.findRequiredViewAsType(source, R.id.tv_favorite, "field 'tvFavorite'", TextView.class);
    target.tvInvitefriends = Utils.findRequiredViewAsType(source, R.id.tv_invitefriends, "field 'tvInvitefriends'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    // llytPersonDetial, like llMineTop and later llTitle, is typed RelativeLayout; changing the
    // layout element type requires changing it here and in the fragment together.
    target.llytPersonDetial = Utils.findRequiredViewAsType(source, R.id.llyt_person_detial, "field 'llytPersonDetial'", RelativeLayout.class);
    target.llFirstline = Utils.findRequiredViewAsType(source, R.id.ll_firstline, "field 'llFirstline'", LinearLayout.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tvPoints'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.llSecondline = Utils.findRequiredViewAsType(source, R.id.ll_secondline, "field 'llSecondline'", LinearLayout.class);
    // viewTop, and the two NoRead views further down, are bound as plain View with no cast, so any
    // view type at those ids is accepted.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    view = Utils.findRequiredView(source, R.id.tv_all_orders, "field 'tvAllOrders' and method 'onViewClicked'");
    target.tvAllOrders = Utils.castView(view, R.id.tv_all_orders, "field 'tvAllOrders'", TextView.class);
    tvAllOrdersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMyOrders = Utils.findRequiredViewAsType(source, R.id.ll_my_orders, "field 'llMyOrders'", LinearLayout.class);
    // Only the RecyclerView itself is bound; its adapter and layout manager are left to the
    // fragment.
    target.rvFunction = Utils.findRequiredViewAsType(source, R.id.rv_function, "field 'rvFunction'", RecyclerView.class);
    // rl_order_all is bound as a field only and gets no listener here, unlike rl_beauty_order_all
    // below; a tap on it reaches onViewClicked only if the fragment sets a listener itself.
    target.rlOrderAll = Utils.findRequiredViewAsType(source, R.id.rl_order_all, "field 'rlOrderAll'", RelativeLayout.class);
    // Each of the five mall order status rows, from unpaid to after-sales, forwards its click to
    // onViewClicked; their icons and count badges are bound separately further down.
    view = Utils.findRequiredView(source, R.id.rl_order_unpaid, "field 'rlOrderUnpaid' and method 'onViewClicked'");
    target.rlOrderUnpaid = Utils.castView(view, R.id.rl_order_unpaid, "field 'rlOrderUnpaid'", RelativeLayout.class);
    rlOrderUnpaidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_unshipped, "field 'rlOrderUnshipped' and method 'onViewClicked'");
    target.rlOrderUnshipped = Utils.castView(view, R.id.rl_order_unshipped, "field 'rlOrderUnshipped'", RelativeLayout.class);
    rlOrderUnshippedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_unreceived, "field 'rlOrderUnreceived' and method 'onViewClicked'");
    target.rlOrderUnreceived = Utils.castView(view, R.id.rl_order_unreceived, "field 'rlOrderUnreceived'", RelativeLayout.class);
    rlOrderUnreceivedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_completed, "field 'rlOrderCompleted' and method 'onViewClicked'");
    target.rlOrderCompleted = Utils.castView(view, R.id.rl_order_completed, "field 'rlOrderCompleted'", RelativeLayout.class);
    rlOrderCompletedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_aftersales, "field 'rlOrderAftersales' and method 'onViewClicked'");
    target.rlOrderAftersales = Utils.castView(view, R.id.rl_order_aftersales, "field 'rlOrderAftersales'", RelativeLayout.class);
    rlOrderAftersalesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The icon and count views of the five mall order statuses are bound for display only; the
    // rows above take the clicks.
    target.ivOrderUnpaid = Utils.findRequiredViewAsType(source, R.id.iv_order_unpaid, "field 'ivOrderUnpaid'", ImageView.class);
    target.ivOrderUnshipped = Utils.findRequiredViewAsType(source, R.id.iv_order_unshipped, "field 'ivOrderUnshipped'", ImageView.class);
    target.ivOrderUnreceived = Utils.findRequiredViewAsType(source, R.id.iv_order_unreceived, "field 'ivOrderUnreceived'", ImageView.class);
    target.ivOrderCompleted = Utils.findRequiredViewAsType(source, R.id.iv_order_completed, "field 'ivOrderCompleted'", ImageView.class);
    target.ivOrderAftersales = Utils.findRequiredViewAsType(source, R.id.iv_order_aftersales, "field 'ivOrderAftersales'", ImageView.class);
    target.tvOrderUnpaidNum = Utils.findRequiredViewAsType(source, R.id.tv_order_unpaid_num, "field 'tvOrderUnpaidNum'", TextView.class);
    target.tvOrderUnshippedNum = Utils.findRequiredViewAsType(source, R.id.tv_order_unshipped_num, "field 'tvOrderUnshippedNum'", TextView.class);
    target.tvOrderUnreceivedNum = Utils.findRequiredViewAsType(source, R.id.tv_order_unreceived_num, "field 'tvOrderUnreceivedNum'", TextView.class);
    target.tvOrderCompletedNum = Utils.findRequiredViewAsType(source, R.id.tv_order_completed_num, "field 'tvOrderCompletedNum'", TextView.class);
    target.tvOrderAftersalesNum = Utils.findRequiredViewAsType(source, R.id.tv_order_aftersales_num, "field 'tvOrderAftersalesNum'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // tvWalletNoRead and tvTonglianNoRead use camel-case ids rather than the snake-case ids used
    // elsewhere; the binding only needs each id to match the layout exactly.
    target.tvWalletNoRead = Utils.findRequiredView(source, R.id.tvWalletNoRead, "field 'tvWalletNoRead'");
    target.tvTonglianNoRead = Utils.findRequiredView(source, R.id.tvTonglianNoRead, "field 'tvTonglianNoRead'");
    // The beauty order block repeats the pattern: the all-orders text and five rows (all, unpaid,
    // unuse, uncomment, after-sales) are clickable, and each row except "all" is followed by its
    // count view.
    view = Utils.findRequiredView(source, R.id.tv_beauty_all_orders, "field 'tvBeautyAllOrders' and method 'onViewClicked'");
    target.tvBeautyAllOrders = Utils.castView(view, R.id.tv_beauty_all_orders, "field 'tvBeautyAllOrders'", TextView.class);
    tvBeautyAllOrdersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_beauty_order_all, "field 'rlBeautyOrderAll' and method 'onViewClicked'");
    target.rlBeautyOrderAll = Utils.castView(view, R.id.rl_beauty_order_all, "field 'rlBeautyOrderAll'", RelativeLayout.class);
    rlBeautyOrderAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_beauty_order_unpaid, "field 'rlBeautyOrderUnpaid' and method 'onViewClicked'");
    target.rlBeautyOrderUnpaid = Utils.castView(view, R.id.rl_beauty_order_unpaid, "field 'rlBeautyOrderUnpaid'", RelativeLayout.class);
    rlBeautyOrderUnpaidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBeautyOrderUnpaidNum = Utils.findRequiredViewAsType(source, R.id.tv_beauty_order_unpaid_num, "field 'tvBeautyOrderUnpaidNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_beauty_order_unuse, "field 'rlBeautyOrderUnuse' and method 'onViewClicked'");
    target.rlBeautyOrderUnuse = Utils.castView(view, R.id.rl_beauty_order_unuse, "field 'rlBeautyOrderUnuse'", RelativeLayout.class);
    rlBeautyOrderUnuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBeautyOrderUnuseNum = Utils.findRequiredViewAsType(source, R.id.tv_beauty_order_unuse_num, "field 'tvBeautyOrderUnuseNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_beauty_order_uncomment, "field 'rlBeautyOrderUncomment' and method 'onViewClicked'");
    target.rlBeautyOrderUncomment = Utils.castView(view, R.id.rl_beauty_order_uncomment, "field 'rlBeautyOrderUncomment'", RelativeLayout.class);
    rlBeautyOrderUncommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBeautyOrderUncommentNum = Utils.findRequiredViewAsType(source, R.id.tv_beauty_order_uncomment_num, "field 'tvBeautyOrderUncommentNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_beauty_order_aftersales, "field 'rlBeautyOrderAftersales' and method 'onViewClicked'");
    target.rlBeautyOrderAftersales = Utils.castView(view, R.id.rl_beauty_order_aftersales, "field 'rlBeautyOrderAftersales'", RelativeLayout.class);
    rlBeautyOrderAftersalesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBeautyOrderAftersalesNum = Utils.findRequiredViewAsType(source, R.id.tv_beauty_order_aftersales_num, "field 'tvBeautyOrderAftersalesNum'", TextView.class);
    target.llMyBeautyOrders = Utils.findRequiredViewAsType(source, R.id.ll_my_beauty_orders, "field 'llMyBeautyOrders'", LinearLayout.class);
    target.ivBeautyOrderUnpaid = Utils.findRequiredViewAsType(source, R.id.iv_beauty_order_unpaid, "field 'ivBeautyOrderUnpaid'", ImageView.class);
    target.ivBeautyOrderUnuse = Utils.findRequiredViewAsType(source, R.id.iv_beauty_order_unuse, "field 'ivBeautyOrderUnuse'", ImageView.class);
    target.ivBeautyOrderUncomment = Utils.findRequiredViewAsType(source, R.id.iv_beauty_order_uncomment, "field 'ivBeautyOrderUncomment'", ImageView.class);
    target.ivBeautyOrderAftersales = Utils.findRequiredViewAsType(source, R.id.iv_beauty_order_aftersales, "field 'ivBeautyOrderAftersales'", ImageView.class);
    // The group order count views are bound as fields, but their rows are wired further down as
    // click-only views with no field in the fragment.
    target.tvGroupOrderUnpaidNum = Utils.findRequiredViewAsType(source, R.id.tv_group_order_unpaid_num, "field 'tvGroupOrderUnpaidNum'", TextView.class);
    target.tvGroupOrderUnuseNum = Utils.findRequiredViewAsType(source, R.id.tv_group_order_unuse_num, "field 'tvGroupOrderUnuseNum'", TextView.class);
    target.tvGroupOrderUncommentNum = Utils.findRequiredViewAsType(source, R.id.tv_group_order_uncomment_num, "field 'tvGroupOrderUncommentNum'", TextView.class);
    target.tvGroupOrderAftersalesNum = Utils.findRequiredViewAsType(source, R.id.tv_group_order_aftersales_num, "field 'tvGroupOrderAftersalesNum'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", RelativeLayout.class);
    target.tvDistribution = Utils.findRequiredViewAsType(source, R.id.tv_distribution, "field 'tvDistribution'", TextView.class);
    // Ids and field names differ here: tv_my_zan, tv_my_collect and tv_dynamic fill fields named
    // with a Num suffix, so renaming either side must keep these pairs in step.
    target.tvMyZanNum = Utils.findRequiredViewAsType(source, R.id.tv_my_zan, "field 'tvMyZanNum'", TextView.class);
    target.tvMyCollectNum = Utils.findRequiredViewAsType(source, R.id.tv_my_collect, "field 'tvMyCollectNum'", TextView.class);
    target.tvDynamicNum = Utils.findRequiredViewAsType(source, R.id.tv_dynamic, "field 'tvDynamicNum'", TextView.class);
    // The CustomSeekBar is found under the id pb, under a different field name, and must be of
    // that custom type in the layout.
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.pb, "field 'seekBar'", CustomSeekBar.class);
    target.llThird = Utils.findRequiredViewAsType(source, R.id.ll_third, "field 'llThird'", LinearLayout.class);
    // From here on, views are wired for clicks only: the description names just the method, no
    // fragment field is set, and the reference is kept only for unbind.
    view = Utils.findRequiredView(source, R.id.ll_dynamic_dynamic, "method 'onViewClicked'");
    llDynamicDynamicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dynamic_zan, "method 'onViewClicked'");
    llDynamicZanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dynamic_collect, "method 'onViewClicked'");
    llDynamicCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The group order entry and its four status rows take clicks without fields; their count views
    // were bound above.
    view = Utils.findRequiredView(source, R.id.tv_group_all_orders, "method 'onViewClicked'");
    tvGroupAllOrdersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_group_order_unpaid, "method 'onViewClicked'");
    rlGroupOrderUnpaidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_group_order_unuse, "method 'onViewClicked'");
    rlGroupOrderUnuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_group_order_uncomment, "method 'onViewClicked'");
    rlGroupOrderUncommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_group_order_aftersales, "method 'onViewClicked'");
    rlGroupOrderAftersalesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The member level row is the last click target; like the others, it needs its id in the
    // layout or construction throws.
    view = Utils.findRequiredView(source, R.id.rl_member_level, "method 'onViewClicked'");
    rlMemberLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local first lets the method null this.target before clearing fields, so a
    // second call sees null and throws instead of clearing twice.
    ShoppingMallMineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields drops its references to the old view tree, so code that
    // touches them after unbind gets null rather than a detached view.
    target.imgSetting = null;
    target.llMineTop = null;
    target.ivCusHeader = null;
    target.imgLevelPic = null;
    target.tvLevel = null;
    target.tvMemberValue = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvCommander = null;
    target.tvPin = null;
    target.tvWallet = null;
    target.tvFavorite = null;
    target.tvInvitefriends = null;
    target.tvSign = null;
    target.llytPersonDetial = null;
    target.llFirstline = null;
    target.tvPoints = null;
    target.tvDiscount = null;
    target.llSecondline = null;
    target.viewTop = null;
    target.tvAllOrders = null;
    target.llMyOrders = null;
    target.rvFunction = null;
    target.rlOrderAll = null;
    target.rlOrderUnpaid = null;
    target.rlOrderUnshipped = null;
    target.rlOrderUnreceived = null;
    target.rlOrderCompleted = null;
    target.rlOrderAftersales = null;
    target.ivOrderUnpaid = null;
    target.ivOrderUnshipped = null;
    target.ivOrderUnreceived = null;
    target.ivOrderCompleted = null;
    target.ivOrderAftersales = null;
    target.tvOrderUnpaidNum = null;
    target.tvOrderUnshippedNum = null;
    target.tvOrderUnreceivedNum = null;
    target.tvOrderCompletedNum = null;
    target.tvOrderAftersalesNum = null;
    target.refreshLayout = null;
    target.tvWalletNoRead = null;
    target.tvTonglianNoRead = null;
    target.tvBeautyAllOrders = null;
    target.rlBeautyOrderAll = null;
    target.rlBeautyOrderUnpaid = null;
    target.tvBeautyOrderUnpaidNum = null;
    target.rlBeautyOrderUnuse = null;
    target.tvBeautyOrderUnuseNum = null;
    target.rlBeautyOrderUncomment = null;
    target.tvBeautyOrderUncommentNum = null;
    target.rlBeautyOrderAftersales = null;
    target.tvBeautyOrderAftersalesNum = null;
    target.llMyBeautyOrders = null;
    target.ivBeautyOrderUnpaid = null;
    target.ivBeautyOrderUnuse = null;
    target.ivBeautyOrderUncomment = null;
    target.ivBeautyOrderAftersales = null;
    target.tvGroupOrderUnpaidNum = null;
    target.tvGroupOrderUnuseNum = null;
    target.tvGroupOrderUncommentNum = null;
    target.tvGroupOrderAftersalesNum = null;
    target.llTitle = null;
    target.tvDistribution = null;
    target.tvMyZanNum = null;
    target.tvMyCollectNum = null;
    target.tvDynamicNum = null;
    target.seekBar = null;
    target.llThird = null;

    // Listeners are removed before the references are dropped, because each one holds the fragment
    // and would otherwise keep it reachable from the view tree.
    imgSettingView.setOnClickListener(null);
    imgSettingView = null;
    ivCusHeaderView.setOnClickListener(null);
    ivCusHeaderView = null;
    llMineTopView.setOnClickListener(null);
    llMineTopView = null;
    rlOrderUnpaidView.setOnClickListener(null);
    rlOrderUnpaidView = null;
    rlOrderUnshippedView.setOnClickListener(null);
    rlOrderUnshippedView = null;
    rlOrderUnreceivedView.setOnClickListener(null);
    rlOrderUnreceivedView = null;
    rlOrderCompletedView.setOnClickListener(null);
    rlOrderCompletedView = null;
    rlOrderAftersalesView.setOnClickListener(null);
    rlOrderAftersalesView = null;
    llDynamicDynamicView.setOnClickListener(null);
    llDynamicDynamicView = null;
    llDynamicZanView.setOnClickListener(null);
    llDynamicZanView = null;
    llDynamicCollectView.setOnClickListener(null);
    llDynamicCollectView = null;
    tvAllOrdersView.setOnClickListener(null);
    tvAllOrdersView = null;
    tvBeautyAllOrdersView.setOnClickListener(null);
    tvBeautyAllOrdersView = null;
    rlBeautyOrderAllView.setOnClickListener(null);
    rlBeautyOrderAllView = null;
    rlBeautyOrderUnpaidView.setOnClickListener(null);
    rlBeautyOrderUnpaidView = null;
    rlBeautyOrderUnuseView.setOnClickListener(null);
    rlBeautyOrderUnuseView = null;
    rlBeautyOrderUncommentView.setOnClickListener(null);
    rlBeautyOrderUncommentView = null;
    rlBeautyOrderAftersalesView.setOnClickListener(null);
    rlBeautyOrderAftersalesView = null;
    tvCommanderView.setOnClickListener(null);
    tvCommanderView = null;
    tvGroupAllOrdersView.setOnClickListener(null);
    tvGroupAllOrdersView = null;
    rlGroupOrderUnpaidView.setOnClickListener(null);
    rlGroupOrderUnpaidView = null;
    rlGroupOrderUnuseView.setOnClickListener(null);
    rlGroupOrderUnuseView = null;
    rlGroupOrderUncommentView.setOnClickListener(null);
    rlGroupOrderUncommentView = null;
    rlGroupOrderAftersalesView.setOnClickListener(null);
    rlGroupOrderAftersalesView = null;
    // rlMemberLevelView is the last of the 25 references; each view wired for clicks in the
    // constructor needs a matching pair of lines here, or its listener stays attached after
    // unbind.
    rlMemberLevelView.setOnClickListener(null);
    rlMemberLevelView = null;
  }
}
