/*
 * Lists the goods of one category, optionally only one shop's, and reloads them page by page
 * whenever the search text, sort, new-only switch or drawer brand filter changes. Every filter
 * change goes through reload, which resets to page 1 and re-enables load-more; getList then builds
 * the whole request from the current fields, so those fields alone define the query. Results
 * arrive in getListSuccess and getListFail, which replace or append the list and undo a failed
 * page step. getBranchSuccess fills the drawer's brand grid once, from the request made at start.
 */
package com.ralrero.user.ui.shoppingmall.home.activity;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.example.framwork.utils.StatusBarUtil;
import com.ralrero.user.R;
import com.ralrero.user.common.BaseActivity;
import com.ralrero.user.common.Goto;
import com.ralrero.user.ui.shoppingmall.cart.adapter.RecommandAdapter;
import com.ralrero.user.ui.shoppingmall.cart.bean.RecommandBean;
import com.ralrero.user.ui.shoppingmall.home.adapter.SelectorBranchAdapter;
import com.ralrero.user.ui.shoppingmall.home.model.BranchBean;
import com.ralrero.user.ui.shoppingmall.mine.presenter.HotMorePresenter;
import com.ralrero.user.utils.Util;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * The goods of one category (extra "id"), of one shop when "store_id" is not empty: keyword
 * search, sort by sales or price, new goods only, list or grid, and a side drawer that filters
 * by the category's brands.
 */
public class GoodsListShopActivity extends BaseActivity implements HotMorePresenter.IProductsList {
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_sold_num)
    TextView tvSoldNum;
    @BindView(R.id.tv_jiage)
    TextView tvJiage;
    @BindView(R.id.tv_selector)
    TextView tvSelector;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.img_price)
    ImageView imgPrice;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.img_type)
    ImageView imgType;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.refresh_layout_goods)
    SmartRefreshLayout refreshLayoutGoods;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.status_bar_view)
    View statusBarView;
    @BindView(R.id.img_sold_num)
    ImageView imgSoldNum;
    @BindView(R.id.ll_sold_num)
    LinearLayout llSoldNum;
    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.rv_branch)
    RecyclerView rvBranch;
    @BindView(R.id.rv_price)
    RecyclerView rvPrice;
    @BindView(R.id.ll_query_standing_book)
    LinearLayout llQueryStandingBook;
    @BindView(R.id.btn_reset)
    Button btnReset;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    /**
     * Category id from extra "id"; it is 0 when the extra is absent and is still sent as cid.
     */
    private int cid;
    /**
     * Null or empty means no shop filter, and getList then leaves store_id out of the request.
     */
    private String storeId;
    private HotMorePresenter mPresenter;
    private RecommandAdapter mAdapter;
    private SelectorBranchAdapter mBranchAdapter;
    /** "1" all, "2" sales, "3" price. */
    private String sort = "1";
    /**
     * Only ever "desc" or "asc"; setSort is the only place that changes it.
     */
    private String order = "desc";
    private boolean onlyNew;
    /**
     * Records which layout manager rvGoods has; it starts true to match the staggered grid set in
     * initViewsAndEvents.
     */
    private boolean grid = true;
    /**
     * Name of the chosen brand, or empty for no brand filter; it changes only when the drawer's
     * confirm button is pressed, not on each tile tap.
     */
    private String brand = "";
    /**
     * Page of the last request, starting at 1; it is raised before a load-more request and lowered
     * again in getListFail.
     */
    private int mPage = 1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_goods_list_shop;
    }

    @Override
    protected boolean getFitsSystemWindows() {
        return false;
    }

    @Override
    protected void getIntentData(Intent intent) {
        cid = intent.getIntExtra("id", 0);
        storeId = intent.getStringExtra("store_id");
    }

    @Override
    protected void initViewsAndEvents() {
        // getFitsSystemWindows returns false, so this spacer is sized to the status bar height to
        // keep the top bar below the status bar.
        statusBarView.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        mPresenter = new HotMorePresenter(mActivity, this);
        mAdapter = new RecommandAdapter(mActivity);
        // ll_item opens the goods detail, iv_car opens the spec popup, and any other child view
        // opens the goods' shop.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            RecommandBean bean = mAdapter.getItem(position);
            if (view.getId() == R.id.ll_item) {
                Goto.goHotMoreProductDetail(mActivity, bean.getId(), "");
            } else if (view.getId() == R.id.iv_car) {
                Util.showSpecPop(mActivity, bean.getId(), rvGoods);
            } else {
                Goto.goShopHome(mActivity, bean.getStore_id());
            }
        });
        rvGoods.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        rvGoods.setAdapter(mAdapter);
        mBranchAdapter = new SelectorBranchAdapter();
        mBranchAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Single-choice toggle: only the tapped tile can end up selected, and only if it was
            // not selected before. Example: A selected, B not; tapping B gives A false and B true;
            // tapping B again gives both false.
            for (int i = 0; i < mBranchAdapter.getData().size(); i++) {
                BranchBean b = mBranchAdapter.getData().get(i);
                b.setSelect(i == position && !b.isSelect());
            }
            mBranchAdapter.notifyDataSetChanged();
        });
        rvBranch.setLayoutManager(new GridLayoutManager(mActivity, 3));
        rvBranch.setAdapter(mBranchAdapter);
        editSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Returning false leaves the editor action to its default handling after the reload
            // has started.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) reload();
            return false;
        });
        refreshLayoutGoods.setOnRefreshListener(layout -> reload());
        // The page is raised before the request so that getListSuccess sees mPage above 1 and
        // appends.
        refreshLayoutGoods.setOnLoadMoreListener(layout -> {
            mPage++;
            getList();
        });
        // Brands for the drawer are requested once for the category and arrive in
        // getBranchSuccess.
        mPresenter.getGoodsTypeSelector(cid + "");
        getList();
    }

    /**
     * Shared path for every filter change and for pull-to-refresh: page 1 makes getListSuccess
     * replace the list, and clearing no-more-data opens load-more again after an earlier last
     * page.
     */
    private void reload() {
        mPage = 1;
        refreshLayoutGoods.setNoMoreData(false);
        getList();
    }

    private void getList() {
        // Ten goods per page; the keyword is read from the search box on each call, load-more
        // included.
        HashMap<String, Object> params = new HashMap<>();
        params.put("pagesize", 10);
        params.put("page", mPage);
        params.put("cid", cid);
        params.put("keyword", editSearch.getText().toString().trim());
        params.put("sort", sort);
        params.put("order", order);
        // The new-only switch is sent as 1 or 0.
        params.put("is_new", onlyNew ? 1 : 0);
        params.put("brand", brand);
        if (storeId != null && !storeId.isEmpty()) params.put("store_id", storeId);
        mPresenter.getProductsList3(params);
    }

    @OnClick({R.id.img_close, R.id.tv_all, R.id.tv_selector, R.id.tv_type, R.id.ll_price, R.id.img_type,
            R.id.ll_sold_num, R.id.tv_new, R.id.btn_reset, R.id.btn_sure})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                finish();
                break;
            case R.id.tv_all:
                setSort("1", tvAll);
                break;
            case R.id.ll_sold_num:
                setSort("2", tvSoldNum);
                break;
            case R.id.ll_price:
                setSort("3", tvJiage);
                break;
            case R.id.tv_new:
                // Toggling new-only turns the tab to the theme colour when on and grey when off,
                // then restarts from page 1.
                onlyNew = !onlyNew;
                tvNew.setTextColor(getResources().getColor(onlyNew ? R.color.theme : R.color.color_666666));
                reload();
                break;
            case R.id.tv_type:
                Goto.goCategory(mActivity);
                break;
            case R.id.img_type:
                // Only the layout manager is swapped; the adapter and its data stay, so no request
                // is made.
                grid = !grid;
                imgType.setImageResource(grid ? R.mipmap.ic_grid_type_gray : R.mipmap.ic_list_type_gray);
                rvGoods.setLayoutManager(grid ? new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                        : new LinearLayoutManager(mActivity));
                break;
            case R.id.tv_selector:
                drawerLayout.openDrawer(GravityCompat.END);
                break;
            case R.id.btn_reset:
                // Reset only clears the tiles; brand and the list keep their values until confirm
                // is pressed.
                for (BranchBean b : mBranchAdapter.getData()) b.setSelect(false);
                mBranchAdapter.notifyDataSetChanged();
                break;
            case R.id.btn_sure:
                // With single-choice tiles at most one is selected, so brand ends up as that
                // tile's name or empty.
                brand = "";
                for (BranchBean b : mBranchAdapter.getData()) if (b.isSelect()) brand = b.getName();
                drawerLayout.closeDrawer(GravityCompat.END);
                reload();
                break;
        }
    }

    /** A second tap on sales or price flips the order; 综合 is always descending. */
    private void setSort(String newSort, TextView tab) {
        // Order becomes asc only when the same tab, other than "1", is tapped while it is
        // descending; every other case gives desc. Example: sales desc, tap sales gives asc, tap
        // again gives desc, then tapping price gives price desc.
        order = newSort.equals(sort) && !"1".equals(sort) && "desc".equals(order) ? "asc" : "desc";
        sort = newSort;
        // Only the active tab's arrow shows the direction, and the other arrow goes back to the
        // grey icon; tab "1" has no arrow, so choosing it greys both.
        int sortArrow = "asc".equals(order) ? R.mipmap.ic_arrow_soild_up : R.mipmap.ic_arrow_soild_down;
        imgSoldNum.setImageResource("2".equals(sort) ? sortArrow : R.mipmap.ic_arr_order_gray_normal);
        imgPrice.setImageResource("3".equals(sort) ? sortArrow : R.mipmap.ic_arr_order_gray_normal);
        tvAll.setTextColor(getResources().getColor(R.color.color_666666));
        tvSoldNum.setTextColor(getResources().getColor(R.color.color_666666));
        tvJiage.setTextColor(getResources().getColor(R.color.color_666666));
        // All three tabs are greyed first so that only the tapped one keeps the theme colour.
        tab.setTextColor(getResources().getColor(R.color.theme));
        reload();
    }

    @Override
    public void getBranchSuccess(List<BranchBean> branchBeanList) {
        // addNewData replaces any earlier brand list.
        mBranchAdapter.addNewData(branchBeanList);
    }

    @Override
    public void getListSuccess(List<RecommandBean> list, int total, int perPage) {
        // Both spinners are finished whichever gesture started the request, so neither is left
        // running.
        refreshLayoutGoods.finishRefresh();
        refreshLayoutGoods.finishLoadMore();
        // Page 1 replaces the list and later pages append to it.
        if (mPage == 1) {
            mAdapter.addNewData(list);
        } else {
            mAdapter.addData(list);
        }
        emptyLayout.setVisibility(mAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
        // Load-more closes once the list holds at least total items. Example: total 23 with pages
        // of 10 closes after page 3 brings the list to 23.
        if (mAdapter.getData().size() >= total) refreshLayoutGoods.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void getListFail(String msg) {
        // A failed load-more is stepped back so the next attempt asks for the same page; page 1 is
        // never lowered.
        if (mPage > 1) mPage--;
        refreshLayoutGoods.finishRefresh();
        refreshLayoutGoods.finishLoadMore();
        toast(msg);
    }
}
