/*
 * Shows new products in a two-column staggered grid with pull-to-refresh and paged load-more.
 * mPage holds the page last requested: refresh resets it to 1, load-more adds one, and a failed
 * request steps it back. Results arrive in getNewListSuccess, which replaces the grid on page 1
 * and appends on later pages. That method also keeps mBeans in step with the adapter, so the
 * child-click handler can find the tapped product by position. getListSuccess is empty, so only
 * the new-products callback changes the grid.
 */
package com.ralrero.user.ui.shoppingmall.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralrero.user.R;
import com.ralrero.user.common.BaseTitleActivity;
import com.ralrero.user.common.Goto;
import com.ralrero.user.ui.shoppingmall.cart.adapter.RecommandAdapter;
import com.ralrero.user.ui.shoppingmall.cart.bean.RecommandBean;
import com.ralrero.user.ui.shoppingmall.mine.presenter.HotMorePresenter;
import com.ralrero.user.utils.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * 新品专区
 */
public class GoodsListNewActivity extends BaseTitleActivity implements HotMorePresenter.IProductsList {

    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.refresh_layout_goods)
    SmartRefreshLayout refreshLayoutGoods;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;

    /**
     * Declared as the general adapter type, but holds a RecommandAdapter.
     */
    private CommonQuickAdapter mAdapter;

    /**
     * Mirrors the adapter's rows in order; the click handler's position i indexes it.
     */
    private List<RecommandBean> mBeans = new ArrayList<>();
    private HotMorePresenter mHotMorePresenter;
    /**
     * One-based page number of the latest request.
     */
    private int mPage = 1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_goods_list_new;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected String getActionBarTitle() {
        return "新品专区";
    }


    @Override
    protected void initViewsAndEvents() {
        showGoodsListView();
        refreshLayoutGoods.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                // Re-enables load-more, which a short page may have ended with the no-more-data
                // state.
                refreshLayout.setEnableLoadMore(true);
                // Ends the refresh indicator after a 1000 ms delay, whenever the request actually
                // answers.
                refreshLayout.finishRefresh(1000);
                mHotMorePresenter.getNewProductsList(mPage);
            }
        });
        refreshLayoutGoods.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is raised before the request is made, and getListFail undoes it
                // if the request fails.
                mPage++;
                refreshLayout.finishLoadMore(1000);
                mHotMorePresenter.getNewProductsList(mPage);
            }
        });

        mHotMorePresenter = new HotMorePresenter(mActivity, this);
        // The first request always asks for page 1.
        mHotMorePresenter.getNewProductsList(mPage);

    }


    private void showGoodsListView() {
        rvGoods.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mAdapter = new RecommandAdapter(mActivity);
        rvGoods.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                switch (view.getId()) {
                    // The go-to-shop label and the shop name both open the same store page.
                    case R.id.tv_go_shop:
                    case R.id.tv_shop_name:
                        Goto.goShopHome(mActivity, mBeans.get(i).getStore_id());
                        break;
                    case R.id.ll_item:
                        Goto.goHotMoreProductDetail(mActivity, mBeans.get(i).getId(), "");
                        break;
                    case R.id.iv_car:
                        // The cart icon opens the spec popup for that product, anchored to the
                        // grid.
                        Util.showSpecPop(mActivity, mBeans.get(i).getId(), rvGoods);
                        break;
                }
            }
        });
    }


    @Override
    public void getListSuccess(List<RecommandBean> bean, int total, int perPage) {

    }

    @Override
    public void getListFail(String msg) {
        // For example, if page 3 fails, mPage returns to 2, so the next load-more asks for page 3
        // again; page 1 is never lowered.
        if (mPage > 1) mPage--;
        toast(msg);
    }

    @Override
    public void getNewListSuccess(List<RecommandBean> bean, int total, int pageSize) {
        // A short page ends paging: with a pageSize of 10 and 7 items, load-more shows no more
        // data; a full page clears that state.
        if (bean.size() < pageSize) {//太少了
            refreshLayoutGoods.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayoutGoods.setNoMoreData(false);
        }
        // A total of zero shows the empty layout and hides the grid, returning before mBeans or
        // the adapter change.
        if (total == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            rvGoods.setVisibility(View.GONE);
            return;
        }
        // Page 1 clears mBeans and replaces the adapter data, and it shows the grid again in case
        // an earlier empty result hid it.
        if (mPage == 1) {
            mBeans.clear();
            emptyLayout.setVisibility(View.GONE);
            rvGoods.setVisibility(View.VISIBLE);
            mAdapter.addNewData(bean);
        } else {
            mAdapter.addData(bean);
        }
        // Added after both branches, so mBeans stays in the same order as the adapter's rows.
        mBeans.addAll(bean);
    }
}
