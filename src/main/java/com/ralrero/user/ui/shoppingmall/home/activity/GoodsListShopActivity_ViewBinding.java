/*
 * Connects the views in GoodsListShopActivity's layout to the activity's fields, sends clicks on
 * ten of them to its onViewClick, and undoes all of this on unbind. The one-argument constructor
 * searches from the window's decor view, while the two-argument one searches under any given root
 * view. Each clickable view is also kept in a private field of this binding, so unbind can detach
 * its listener after the activity's fields have been nulled. unbind may succeed only once: it
 * clears target first, so a second call throws IllegalStateException.
 */
package com.ralrero.user.ui.shoppingmall.home.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralrero.user.R;

public class GoodsListShopActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null in unbind, and that null is the marker that a
   * later unbind checks for.
   */
  private GoodsListShopActivity target;

  /**
   * The same View as target.imgClose, kept here so unbind can still remove its click listener
   * after the activity's field has been cleared. The other nine *View fields below follow the same
   * rule for their own views.
   */
  private View imgCloseView;

  private View tvAllView;

  private View tvSelectorView;

  private View tvTypeView;

  private View llPriceView;

  private View imgTypeView;

  private View llSoldNumView;

  private View tvNewView;

  private View btnResetView;

  private View btnSureView;

  /**
   * GoodsListShopActivity ViewBinding.
   * @param target The activity target of the binding.
   */
  public GoodsListShopActivity_ViewBinding(GoodsListShopActivity target) {
    // The whole window is the search root, so each id only has to exist somewhere in the window's
    // hierarchy. The content view must already be set when this runs, or the required lookups
    // below fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * GoodsListShopActivity ViewBinding.
   * @param target The activity target of the binding.
   * @param source The root view of the binding source.
   */
  public GoodsListShopActivity_ViewBinding(GoodsListShopActivity target, View source) {
    this.target = target;

    View view;
    // If the id is absent, findRequiredView throws an IllegalStateException whose message carries
    // this description. A layout that lacks any of these ids therefore fails here at binding time,
    // and no later NullPointerException occurs in the activity.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClick'");
    // castView checks the found view against ImageView and fails with the field description on a
    // mismatch, so a layout that changes a view's class is caught at binding time.
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    // The debouncing listener drops a further click until the main thread has handled the earlier
    // one, so a quick double tap does not run onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All ten listeners call the same onViewClick with the clicked view, so that method has to
        // tell the views apart by id. A new clickable view needs its own case there.
        target.onViewClick(v);
      }
    });
    // Views that have no click handler are only assigned to the activity. Nothing is kept in this
    // binding for them, because unbind has no listener to remove.
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClick'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvSoldNum = Utils.findRequiredViewAsType(source, R.id.tv_sold_num, "field 'tvSoldNum'", TextView.class);
    target.tvJiage = Utils.findRequiredViewAsType(source, R.id.tv_jiage, "field 'tvJiage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_selector, "field 'tvSelector' and method 'onViewClick'");
    target.tvSelector = Utils.castView(view, R.id.tv_selector, "field 'tvSelector'", TextView.class);
    tvSelectorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClick'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    tvTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.imgPrice = Utils.findRequiredViewAsType(source, R.id.img_price, "field 'imgPrice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_price, "field 'llPrice' and method 'onViewClick'");
    target.llPrice = Utils.castView(view, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    llPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_type, "field 'imgType' and method 'onViewClick'");
    target.imgType = Utils.castView(view, R.id.img_type, "field 'imgType'", ImageView.class);
    imgTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.refreshLayoutGoods = Utils.findRequiredViewAsType(source, R.id.refresh_layout_goods, "field 'refreshLayoutGoods'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    // This view is bound as a plain View with no cast, so any view type with this id is accepted.
    target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
    target.imgSoldNum = Utils.findRequiredViewAsType(source, R.id.img_sold_num, "field 'imgSoldNum'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_sold_num, "field 'llSoldNum' and method 'onViewClick'");
    target.llSoldNum = Utils.castView(view, R.id.ll_sold_num, "field 'llSoldNum'", LinearLayout.class);
    llSoldNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new, "field 'tvNew' and method 'onViewClick'");
    target.tvNew = Utils.castView(view, R.id.tv_new, "field 'tvNew'", TextView.class);
    tvNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.rvBranch = Utils.findRequiredViewAsType(source, R.id.rv_branch, "field 'rvBranch'", RecyclerView.class);
    target.rvPrice = Utils.findRequiredViewAsType(source, R.id.rv_price, "field 'rvPrice'", RecyclerView.class);
    target.llQueryStandingBook = Utils.findRequiredViewAsType(source, R.id.ll_query_standing_book, "field 'llQueryStandingBook'", LinearLayout.class);
    // Reset and confirm share the same onViewClick entry point as the sort and filter controls
    // above.
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btnReset' and method 'onViewClick'");
    target.btnReset = Utils.castView(view, R.id.btn_reset, "field 'btnReset'", Button.class);
    btnResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClick'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    // The drawer is looked up last. Like every required view, its absence aborts the constructor,
    // and the fields assigned up to that point keep their values.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
  }

  @Override
  public void unbind() {
    GoodsListShopActivity target = this.target;
    // This guard stops a second unbind. Without it, the second call would hit a
    // NullPointerException on the already-nulled listener views further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other work, so even an exception later in this method leaves
    // the binding marked as used.
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree. Any code that touches
    // these fields after unbind gets null.
    target.imgClose = null;
    target.editSearch = null;
    target.llSearch = null;
    target.tvAll = null;
    target.tvSoldNum = null;
    target.tvJiage = null;
    target.tvSelector = null;
    target.tvType = null;
    target.imgPrice = null;
    target.llPrice = null;
    target.imgType = null;
    target.llTop = null;
    target.rvGoods = null;
    target.refreshLayoutGoods = null;
    target.tvNoData = null;
    target.emptyLayout = null;
    target.statusBarView = null;
    target.imgSoldNum = null;
    target.llSoldNum = null;
    target.tvNew = null;
    target.rvBranch = null;
    target.rvPrice = null;
    target.llQueryStandingBook = null;
    target.btnReset = null;
    target.btnSure = null;
    target.bottomLayout = null;
    target.drawerLayout = null;

    // The anonymous listeners hold the target activity. Removing them breaks the link from the
    // views back to the activity, and the binding's own references are then cleared.
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvSelectorView.setOnClickListener(null);
    tvSelectorView = null;
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    llPriceView.setOnClickListener(null);
    llPriceView = null;
    imgTypeView.setOnClickListener(null);
    imgTypeView = null;
    llSoldNumView.setOnClickListener(null);
    llSoldNumView = null;
    tvNewView.setOnClickListener(null);
    tvNewView = null;
    btnResetView.setOnClickListener(null);
    btnResetView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
