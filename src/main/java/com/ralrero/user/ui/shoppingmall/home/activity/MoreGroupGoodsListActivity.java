/*
 * Pages through the group-buy goods with pull-to-refresh and load-more. Each request goes through
 * HotMorePresenter.getGroupGoodsList with mPage; results come back in getGroupGoodsListSuccess,
 * while failures come to getListFail, which steps the page back. getListSuccess does nothing here.
 */
package com.ralrero.user.ui.shoppingmall.home.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrero.user.R;
import com.ralrero.user.common.BaseTitleActivity;
import com.ralrero.user.common.Goto;
import com.ralrero.user.ui.shoppingmall.cart.bean.RecommandBean;
import com.ralrero.user.ui.shoppingmall.home.adapter.GroupGoodsAdapter;
import com.ralrero.user.ui.shoppingmall.mine.presenter.HotMorePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * All group-buy goods of the mall home's 拼团 strip, paged; a tap opens the goods as a group buy.
 */
public class MoreGroupGoodsListActivity extends BaseTitleActivity implements HotMorePresenter.IProductsList {
    private SmartRefreshLayout refreshLayout;
    private View emptyLayout;
    private GroupGoodsAdapter mAdapter;
    private HotMorePresenter mPresenter;
    private int mPage = 1;

    @Override
    protected String getActionBarTitle() {
        return "拼团";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.layout_refresh_list;
    }

    @Override
    protected void getIntentData(Intent intent) {
    }

    @Override
    protected void initViewsAndEvents() {
        refreshLayout = findViewById(R.id.refresh_layout);
        emptyLayout = findViewById(R.id.empty_layout);
        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new GroupGoodsAdapter(mActivity);
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, view, position) ->
                Goto.goHotMoreProductDetail(mActivity, mAdapter.getItem(position).getId(), true, ""));
        mPresenter = new HotMorePresenter(mActivity, this);
        // Refresh goes back to page 1 and opens load-more again, so the reply replaces the list.
        refreshLayout.setOnRefreshListener(layout -> {
            mPage = 1;
            layout.setNoMoreData(false);
            mPresenter.getGroupGoodsList(mPage);
        });
        // The pre-increment asks for the next page, and getListFail undoes it if the request
        // fails.
        refreshLayout.setOnLoadMoreListener(layout -> mPresenter.getGroupGoodsList(++mPage));
        mPresenter.getGroupGoodsList(mPage);
    }

    @Override
    public void getGroupGoodsListSuccess(List<RecommandBean> list, int total, int perPage) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Page 1 replaces the list, later pages append, and the empty view shows only when nothing
        // is loaded.
        if (mPage == 1) {
            mAdapter.addNewData(list);
        } else {
            mAdapter.addData(list);
        }
        emptyLayout.setVisibility(mAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
        // Load-more closes when the loaded count reaches total. Example: total 15 closes once the
        // list holds 15.
        if (mAdapter.getData().size() >= total) refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void getListSuccess(List<RecommandBean> list, int total, int perPage) {
    }

    @Override
    public void getListFail(String msg) {
        // A failed load-more is stepped back so the next one asks for the same page; page 1 is
        // never lowered.
        if (mPage > 1) mPage--;
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        toast(msg);
    }
}
