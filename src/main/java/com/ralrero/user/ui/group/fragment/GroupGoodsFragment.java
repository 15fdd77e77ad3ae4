/*
 * Lists a shop's group-buy goods in a two-column staggered grid, ten per page. initViewsAndEvents
 * reads shopId from the arguments, binds GroupTypeAdapter and loads page 1 through
 * HotMorePresenter. Refresh and load-more change the shared mPage and call getGoodsList again.
 * getListSuccess replaces or appends rows by mPage, and getListFail rolls back a load-more step.
 * Tapping a card opens its detail page, and tapping a child view goes to submit with the item's id
 * and store id.
 */
package com.ralrero.user.ui.group.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ralrero.user.R;
import com.ralrero.user.common.BaseFragment;
import com.ralrero.user.common.Goto;
import com.ralrero.user.ui.group.adapter.GroupTypeAdapter;
import com.ralrero.user.ui.shoppingmall.cart.bean.RecommandBean;
import com.ralrero.user.ui.shoppingmall.mine.presenter.HotMorePresenter;

import java.util.List;

/**
 * @describe:团购
 */
public class GroupGoodsFragment extends BaseFragment implements HotMorePresenter.IProductsList {


    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    /**
     * 1-based page. getListSuccess reads it to choose between replacing and appending, so it must
     * still hold the requested page when the response arrives.
     */
    private int mPage = 1;
    private HotMorePresenter hotMorePresenter;
    private GroupTypeAdapter groupTypeAdapter;
    private int shopId;
    /**
     * sort and is_new are fixed values passed unchanged to every getGoodsList call.
     */
    private String sort = "1";
    private String is_new = "0";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_group_goods;
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        shopId = getArguments().getInt("shopId");
        mPage = 1;
        hotMorePresenter = new HotMorePresenter(mActivity, this);
        rvGoods.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        groupTypeAdapter = new GroupTypeAdapter(mActivity);
        rvGoods.setAdapter(groupTypeAdapter);
        groupTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Goto.goGroupDetail(mActivity,groupTypeAdapter.getItem(position).getId(),"");
            }
        });
        // The handler does not check which child view was clicked, so every clickable child of a
        // card leads to the same submit call.
        groupTypeAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Goto.goSubmit(mActivity,groupTypeAdapter.getItem(position).getId(),1,"",
                        groupTypeAdapter.getItem(position).getStore_id(),true,"");
            }
        });
        getGoodsList();
        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // a full last page means more data may follow
                if (groupTypeAdapter.getItemCount() >= mPage * 10) {
                    // For example, with mPage 2 and 20 rows loaded, page 3 is requested. With 17
                    // rows, the else branch shows no more data and sends no request.
                    mPage++;
                    refreshLayout.setEnableLoadMore(true);
                    getGoodsList();
                    // The footer closes after 1000 ms, whenever the response lands.
                    refreshLayout.finishLoadMore(1000);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page 1 makes getListSuccess replace the rows instead of appending.
                mPage = 1;
                getGoodsList();
                refreshLayout.finishRefresh(1000);
            }
        });
    }

    private void getGoodsList() {
        // Requests page mPage with 10 items for shopId. This 10 must agree with the 10 in the
        // load-more check, or that check misjudges whether more pages exist.
        hotMorePresenter.getProductsList2(10, mPage, 0,
                "", "", "", sort,
                "", "", is_new, "",
                shopId + "", "1");
    }

    /**
     * Page 1 replaces the list. If data is null or empty, it shows the empty view and clears the
     * adapter. Later pages append.
     */
    @Override
    public void getListSuccess(List<RecommandBean> data, int total, int per_page) {
        if (mPage == 1) {
            if (data != null && (data.size() > 0)) {
                emptyLayout.setVisibility(View.GONE);
                groupTypeAdapter.addNewData(data);
            } else {
                emptyLayout.setVisibility(View.VISIBLE);
                groupTypeAdapter.addNewData(data);
            }
        } else {
            groupTypeAdapter.addData(data);
        }
    }

    /**
     * Shows the error and takes back a later page's increment from onLoadMore, so the next pull
     * asks for that page again.
     */
    @Override
    public void getListFail(String err) {
        if (mPage > 1) mPage--;
        toast(err);
    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {

    }

}
