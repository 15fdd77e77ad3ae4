/*
 * Shows group search results for a keyword in a single-column list, fetched page by page through
 * HotMorePresenter.getGoodsListSearch. Refresh resets mPage to 1, while load-more uses the
 * adapter's item count to decide whether to ask for another page. getListSuccess replaces the list
 * on page 1 and appends on later pages. Tapping an item opens group detail for that item's id.
 */
package com.ralrero.user.ui.shoppingmall.home.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ralrero.user.R;
import com.ralrero.user.common.BaseFragment;
import com.ralrero.user.common.Goto;
import com.ralrero.user.ui.group.adapter.GroupListAdapter;
import com.ralrero.user.ui.shoppingmall.cart.bean.RecommandBean;
import com.ralrero.user.ui.shoppingmall.mine.presenter.HotMorePresenter;

import java.util.List;

public class GroupSearchFragment extends BaseFragment implements HotMorePresenter.IProductsList {
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.refresh_layout_goods)
    SmartRefreshLayout refreshLayoutGoods;

    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;


    /**
     * No shown code sets sort to anything other than "1".
     */
    private String sort = "1";
    private int mPage = 1;
    private String keyword = "";
    private GroupListAdapter groupListAdapter;
    private HotMorePresenter hotMorePresenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_search_group;
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        // Needs an arguments bundle, because a null getArguments() throws here.
        keyword = getArguments().getString("keyword");
        hotMorePresenter = new HotMorePresenter(mActivity, this);
        rvGoods.setLayoutManager(new LinearLayoutManager(mActivity));
        groupListAdapter = new GroupListAdapter(mActivity);
        rvGoods.setAdapter(groupListAdapter);
        groupListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The id is read from the adapter's own item, since this fragment keeps no
                // separate list.
                Goto.goGroupDetail(mActivity, groupListAdapter.getItem(position).getId(), "");
            }
        });
        getGoodsList();
        refreshLayoutGoods.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Assumes pages of 10. With mPage 2, 17 items is fewer than 20, so there is no
                // more data; with 20 items, page 3 is requested.
                if (groupListAdapter.getItemCount() < mPage * 10) {
                    refreshLayoutGoods.finishLoadMoreWithNoMoreData();//加载完成
                } else {
                    mPage++;
                    getGoodsList();
                    refreshLayoutGoods.finishLoadMore(1000);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The page is reset before fetching, so the response replaces the adapter
                // contents.
                mPage = 1;
                getGoodsList();
                refreshLayoutGoods.finishRefresh(1000);
            }
        });
    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {

    }

    private void getGoodsList() {
        hotMorePresenter.getGoodsListSearch(mPage, keyword, sort, 0);
    }

    /**
     * autoRefresh triggers onRefresh, which resets mPage and fetches with the new keyword.
     */
    public void searchRefresh(String keyword) {
        this.keyword = keyword;
        sort = "1";
        refreshLayoutGoods.autoRefresh();
    }


    @Override
    public void getListSuccess(List<RecommandBean> data, int total, int pageSize) {
        // A total of 0 is checked only on page 1; it hides the list and shows the empty layout.
        if (mPage == 1) {
            if (total == 0) {
                rvGoods.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                rvGoods.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
                groupListAdapter.addNewData(data);
            }
        } else {
            groupListAdapter.addData(data);
        }
    }

    @Override
    public void getListFail(String message) {
        // Rolls back the load-more increment so the same page is retried next time.
        if (mPage > 1) mPage--;
        toast(message);
    }
}
