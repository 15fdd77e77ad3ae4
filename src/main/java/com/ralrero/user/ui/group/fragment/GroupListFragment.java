/*
 * Lists a shop's group-buy goods in a single-column list, ten per page, with a buy button on each
 * row. Paging runs on HotMorePresenter and the shared mPage: initViewsAndEvents loads page 1,
 * refresh resets to 1, load-more steps forward, and getListSuccess replaces or appends by mPage.
 * The buy button goes through AddGoodToCartPresenter, whose success posts the "EB_REFRESH_CART"
 * string on the default EventBus. It inflates the same layout as GroupGoodsFragment, so both bind
 * the same view ids.
 */
package com.ralrero.user.ui.group.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ralrero.user.R;
import com.ralrero.user.common.BaseFragment;
import com.ralrero.user.common.Goto;
import com.ralrero.user.ui.group.adapter.GroupBuyAdapter;
import com.ralrero.user.ui.shoppingmall.cart.bean.RecommandBean;
import com.ralrero.user.ui.shoppingmall.mine.presenter.AddGoodToCartPresenter;
import com.ralrero.user.ui.shoppingmall.mine.presenter.HotMorePresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @describe:团购
 */
public class GroupListFragment extends BaseFragment implements HotMorePresenter.IProductsList, AddGoodToCartPresenter.IAddGoodToCart {


    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    /**
     * 1-based page. It must still equal the requested page when getListSuccess runs, because page
     * 1 replaces the list and other pages append.
     */
    private int mPage = 1;
    private HotMorePresenter hotMorePresenter;
    private GroupBuyAdapter groupBuyAdapter;
    private String sort = "1";
    private String is_new = "0";
    private int shopId;
    private AddGoodToCartPresenter addGoodToCartPresenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_group_goods;
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        // getInt yields 0 when shopId is missing. The value is sent as text in both the list and
        // cart requests.
        shopId = getArguments().getInt("shopId");
        hotMorePresenter = new HotMorePresenter(mActivity, this);
        addGoodToCartPresenter = new AddGoodToCartPresenter(mActivity, this);
        rvGoods.setLayoutManager(new LinearLayoutManager(mActivity));
        groupBuyAdapter = new GroupBuyAdapter(mActivity);
        rvGoods.setAdapter(groupBuyAdapter);
        groupBuyAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the iv_buy child is acted on; clicks on other child views fall through the
                // switch.
                switch (view.getId()) {
                    case R.id.iv_buy:
                        // Adds the row's item with the fixed arguments shown and shopId as text.
                        // The result comes back through getAddGoodToCartSuccess or
                        // getAddGoodToCartFail.
                        addGoodToCartPresenter.getAddGoodToCart(0, groupBuyAdapter.getItem(position).getId(),
                                1, "", 0, 2, shopId + "");
                        break;
                }
            }
        });
        groupBuyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Goto.goGroupDetail(mActivity,groupBuyAdapter.getItem(position).getId(),"");
            }
        });
        getGoodsList();
        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // a full last page means more data may follow
                if (groupBuyAdapter.getItemCount() >= mPage * 10) {
                    // For example, mPage 1 with 10 rows requests page 2. With 6 rows, no request
                    // is made and the footer shows no more data.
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
                // Reset to 1 so the response replaces the list.
                mPage = 1;
                getGoodsList();
                refreshLayout.finishRefresh(1000);
            }
        });

    }

    private void getGoodsList() {
        // The page size 10 must match the 10 in the load-more check.
        hotMorePresenter.getProductsList2(10, mPage, 0,
                "", "", "", sort,
                "", "", is_new, "",
                shopId + "", "1");
    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {

    }


    /**
     * Page 1 replaces the list, and shows the empty view for a null or empty result. Later pages
     * append.
     */
    @Override
    public void getListSuccess(List<RecommandBean> data, int total, int per_page) {
        if (mPage == 1) {
            if (data != null && (data.size() > 0)) {
                emptyLayout.setVisibility(View.GONE);
                groupBuyAdapter.addNewData(data);
            } else {
                emptyLayout.setVisibility(View.VISIBLE);
                groupBuyAdapter.addNewData(data);
            }
        } else {
            groupBuyAdapter.addData(data);
        }
    }

    @Override
    public void getAddGoodToCartSuccess(BaseResponseBean bean) {
        EventBus.getDefault().post("EB_REFRESH_CART");//加入购物车成功后刷新购物车
    }

    @Override
    public void getAddGoodToCartFail(String err) {

    }

    @Override
    public void getListFail(String err) {
        // Takes back a load-more increment so the next pull asks for the same page again, then
        // shows the error.
        if (mPage > 1) mPage--;
        toast(err);
    }

}
