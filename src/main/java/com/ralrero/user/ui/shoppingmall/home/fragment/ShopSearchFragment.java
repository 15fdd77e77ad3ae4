/*
 * Lists shops that match a search keyword, paged ten at a time by ShopSearchPresenter, in a
 * pull-to-refresh list. Unlike lazy-loaded lists, it sends the first request in initViewsAndEvents
 * and its lazyInit does nothing. searchRefresh swaps in a new keyword and calls autoRefresh, which
 * runs the refresh listener and so resets the page to 1. Results come back through
 * getShopListSuccess or getShopListFail, which share mPage with the gesture handlers. A row tap
 * opens either the shop's group-buy page or its home page, depending on which child view was hit.
 */
package com.ralrero.user.ui.shoppingmall.home.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrero.user.R;
import com.ralrero.user.common.BaseFragment;
import com.ralrero.user.common.Goto;
import com.ralrero.user.ui.shoppingmall.home.adapter.ShopSearchFragmentAdapter;
import com.ralrero.user.ui.shoppingmall.home.model.SearchResultShopBean;
import com.ralrero.user.ui.shoppingmall.home.presenter.ShopSearchPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * The 店铺 tab of the search results: shops matching the keyword (argument "keyword"), paged.
 * A row or 进店 opens the shop home, 团购 the shop's group-buy page.
 */
public class ShopSearchFragment extends BaseFragment implements ShopSearchPresenter.IShopSearch {
    private SmartRefreshLayout refreshLayout;
    private View emptyLayout;
    private ShopSearchFragmentAdapter mAdapter;
    private ShopSearchPresenter mPresenter;
    private String keyword = "";
    /**
     * Page last requested; load-more raises it and a failed load lowers it again.
     */
    private int mPage = 1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.layout_refresh_list;
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        // Falls back to an empty keyword when the argument is missing.
        keyword = getArguments().getString("keyword", "");
        refreshLayout = view.findViewById(R.id.refresh_layout);
        emptyLayout = view.findViewById(R.id.empty_layout);
        RecyclerView rvList = view.findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new ShopSearchFragmentAdapter();
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, v, position) -> {
            int storeId = mAdapter.getItem(position).getStore_id();
            // Only the tv_group child opens the group-buy page; every other child click opens the
            // shop home.
            if (v.getId() == R.id.tv_group) {
                Goto.goGroupShop(mActivity, storeId);
            } else {
                Goto.goShopHome(mActivity, storeId);
            }
        });
        mPresenter = new ShopSearchPresenter(mActivity, this);
        refreshLayout.setOnRefreshListener(layout -> {
            mPage = 1;
            // Clears a previous "no more data" state so that load-more works after the refresh.
            layout.setNoMoreData(false);
            mPresenter.searchShop(keyword, mPage);
        });
        // The pre-increment sends the next page number and keeps it in mPage for the callbacks.
        refreshLayout.setOnLoadMoreListener(layout -> mPresenter.searchShop(keyword, ++mPage));
        mPresenter.searchShop(keyword, mPage);
    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {
    }

    /** Searches again with a new keyword from page 1. */
    public void searchRefresh(String keyword) {
        this.keyword = keyword;
        // autoRefresh runs the refresh listener set above, which resets mPage to 1 and searches
        // with the new keyword. refreshLayout must already exist, so this only works after
        // initViewsAndEvents.
        refreshLayout.autoRefresh();
    }

    @Override
    public void getShopListSuccess(List<SearchResultShopBean> list, int total) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Page 1 replaces the rows and later pages append, so a new keyword clears the old
        // results.
        if (mPage == 1) {
            mAdapter.addNewData(list);
        } else {
            mAdapter.addData(list);
        }
        emptyLayout.setVisibility(mAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
        // With total 15, pages of 10 and 5 give 15 rows, and 15 >= 15 stops load-more.
        if (mAdapter.getData().size() >= total) refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void getShopListFail(String msg) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A failed page is retried on the next load-more, because mPage goes back to the last page
        // that loaded.
        if (mPage > 1) mPage--;
        toast(msg);
    }
}
