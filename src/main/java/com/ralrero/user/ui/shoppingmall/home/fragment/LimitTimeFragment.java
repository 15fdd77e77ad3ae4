/*
 * Shows the goods of one flash-sale time slot in a pull-to-refresh list, ten per page. The slot
 * bean and an index come from the fragment arguments. A refresh or load-more gesture sets mPage
 * and calls getList, which asks SecKillProductsListPresenter for that page. The presenter answers
 * through the success or fail callback, and that callback ends the refresh animation, merges the
 * rows and fixes the page counter. mPage is the one piece of state shared by the gesture handlers
 * and the callbacks, so it must only change as shown here.
 */
package com.ralrero.user.ui.shoppingmall.home.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrero.user.R;
import com.ralrero.user.common.BaseFragment;
import com.ralrero.user.common.Goto;
import com.ralrero.user.ui.shoppingmall.home.adapter.LimtTimeFragmentAdapter;
import com.ralrero.user.ui.shoppingmall.home.model.SecKillProductBean;
import com.ralrero.user.ui.shoppingmall.home.model.SecKillTimesBean;
import com.ralrero.user.ui.shoppingmall.home.presenter.SecKillProductsListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * The goods of one flash-sale slot (arguments "index" and "seckilltimebean"), paged 10 at a time;
 * a tap opens the goods.
 */
public class LimitTimeFragment extends BaseFragment implements SecKillProductsListPresenter.ISecKillProductsList {
    private SmartRefreshLayout refreshLayout;
    private View emptyLayout;
    private LimtTimeFragmentAdapter mAdapter;
    private SecKillProductsListPresenter mPresenter;
    private SecKillTimesBean mTimeBean;
    /**
     * Page being requested or last loaded, starting at 1; getList sends it and the callbacks read
     * it back.
     */
    private int mPage = 1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.layout_refresh_list;
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        // Every request reads start and end times from this bean, so the argument must be present
        // before any list call.
        mTimeBean = (SecKillTimesBean) getArguments().getSerializable("seckilltimebean");
        refreshLayout = view.findViewById(R.id.refresh_layout);
        emptyLayout = view.findViewById(R.id.empty_layout);
        RecyclerView rvList = view.findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        // The "index" argument is handed to the adapter unchanged.
        mAdapter = new LimtTimeFragmentAdapter(getArguments().getInt("index"));
        rvList.setAdapter(mAdapter);
        // Any child click on a row opens that row's goods by goods_id, with an empty third
        // argument.
        mAdapter.setOnItemChildClickListener((adapter, v, position) ->
                Goto.goHotMoreProductDetail(mActivity, mAdapter.getItem(position).getGoods_id(), ""));
        mPresenter = new SecKillProductsListPresenter(mActivity, this);
        refreshLayout.setOnRefreshListener(layout -> {
            mPage = 1;
            // Clears a previous "no more data" state so that load-more works again after a
            // refresh.
            layout.setNoMoreData(false);
            getList();
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            // The page advances before the request; getSecKillProductsListFail rolls it back if
            // the call fails.
            mPage++;
            getList();
        });
    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {
        // The first page is requested here, not in initViewsAndEvents.
        getList();
    }

    private void getList() {
        mPresenter.getSecKillProductsList(mPage, 10, mTimeBean.getStart_time(), mTimeBean.getEnd_time(), 0, 0);
    }

    @Override
    public void getSecKillProductsListSuccess(List<SecKillProductBean> beans, int totalNum, int pageSize) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Page 1 replaces the adapter's rows and later pages append. For example, totalNum 23
        // gives 10, then 20, then 23 rows.
        if (mPage == 1) {
            mAdapter.addNewData(beans);
        } else {
            mAdapter.addData(beans);
        }
        emptyLayout.setVisibility(mAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
        // With 23 rows and totalNum 23, 23 >= 23 stops further load-more. An empty first page with
        // totalNum 0 also stops it.
        if (mAdapter.getData().size() >= totalNum) refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void getSecKillProductsListFail(String msg) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Restores the page that failed so the next load-more asks for it again. Page 1 is never
        // lowered.
        if (mPage > 1) mPage--;
        toast(msg);
    }
}
