/*
 * Lists products for one label id in pages of 10, with pull-to-refresh and load-more, and opens
 * the product detail when a row is tapped. getInstance puts the id into the arguments, and
 * initViewsAndEvents reads it, wires the adapter and listeners, and requests pages through
 * HotMorePresenter. The presenter's callbacks fill or extend the list, or roll the page back on
 * failure. The cart-add callbacks show the server message as a toast and post a cart-refresh event
 * on EventBus.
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
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralrero.user.R;
import com.ralrero.user.common.BaseFragment;
import com.ralrero.user.common.Goto;
import com.ralrero.user.ui.shoppingmall.cart.bean.RecommandBean;
import com.ralrero.user.ui.shoppingmall.home.adapter.HomeRecommendForYouAdapter;
import com.ralrero.user.ui.shoppingmall.mine.presenter.AddGoodToCartPresenter;
import com.ralrero.user.ui.shoppingmall.mine.presenter.HotMorePresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GoodsListFragment extends BaseFragment implements HotMorePresenter.IProductsList, AddGoodToCartPresenter.IAddGoodToCart {
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.rlv_goods)
    RecyclerView rlvGoods;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private int id;
    private HomeRecommendForYouAdapter recommandAdapter;
    /**
     * Holds the first page only; it is cleared and refilled on each page-1 success and then passed
     * to the adapter.
     */
    private List<RecommandBean> mBeans = new ArrayList<>();
    private int pageNo = 1;
    private String keyword = "";
    private HotMorePresenter mHotMorePresenter;

    /**
     * Creates the fragment with the label id stored under "id", the key initViewsAndEvents reads,
     * with 0 used when the key is absent.
     */
    public static GoodsListFragment getInstance(int labelId) {
        GoodsListFragment fragment = new GoodsListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", labelId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViewsAndEvents(View parentView, Bundle savedInstanceState) {
        id = getArguments().getInt("id", 0);
        mHotMorePresenter = new HotMorePresenter(mActivity, this);
        mHotMorePresenter.getProductsList(10, pageNo, id, keyword, 1, 1);
        rlvGoods.setLayoutManager(new LinearLayoutManager(mActivity));
        recommandAdapter = new HomeRecommendForYouAdapter(mActivity);
        rlvGoods.setAdapter(recommandAdapter);
        recommandAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_item:
                        // Looks up the product id in the adapter's current data at the tapped
                        // position.
                        Goto.goHotMoreProductDetail(mActivity, recommandAdapter.getData().get(position).getId(),"");
                        break;
                }
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Returning to page 1 makes getListSuccess clear mBeans and replace the list.
                pageNo = 1;
                mHotMorePresenter.getProductsList(10, pageNo, id, keyword, 1, 1);
                // The spinner closes straight after the request is sent, not when the response
                // arrives.
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances the page before the request; getListFail reverses this, so if page 4
                // fails, pageNo goes back to 3.
                pageNo += 1;
                mHotMorePresenter.getProductsList(10, pageNo, id, keyword, 1, 1);
                refreshLayout.finishLoadMore();
            }
        });
        mHotMorePresenter.getProductsList(10, pageNo, id, keyword, 1, 1);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_classify_goods_list;
    }

    @Override
    public void lazyInit(View view, Bundle bundle) {

    }

    @Override
    public void getListSuccess(List<RecommandBean> viewList, int allCount, int perPage) {
        // A total of 0 shows the empty view for any page and returns without changing the adapter.
        if (allCount == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            rlvGoods.setVisibility(View.GONE);
            return;
        }
        // Page 1 replaces the adapter contents through mBeans, while any other page appends the
        // new items.
        if(pageNo==1) {
            mBeans.clear();
            mBeans.addAll(viewList);
            rlvGoods.setVisibility(View.VISIBLE);
            recommandAdapter.addNewData(mBeans);
            emptyLayout.setVisibility(View.GONE);
        }else{
            recommandAdapter.addData(viewList);
        }
    }

    @Override
    public void getListFail(String message) {
        if (pageNo > 1) pageNo--;
        toast(message);
    }

    @Override
    public void getAddGoodToCartSuccess(BaseResponseBean baseResponseBean) {
        if (baseResponseBean != null) {
            toast(baseResponseBean.getMessage());
            // Posts a plain string event; any EventBus subscriber that listens for it decides what
            // to refresh.
            EventBus.getDefault().post("EB_REFRESH_CART");
        }
    }

    @Override
    public void getAddGoodToCartFail(String message) {
        toast(message);
    }
}
