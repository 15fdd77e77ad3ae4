/*
 * Shows the same paged product list for a label id as GoodsListFragment, but uses
 * HomeRecommendForYouAdapter2, whose items have three tap targets: the cart icon opens a spec
 * popup, the row opens the detail, and the shop name opens the store home. Every load goes through
 * getList with the current pageNo, label id and keyword. pageNo is 1 on the first load and on
 * refresh, goes up by one on load-more, and is rolled back on failure. The cart-add callbacks show
 * a toast, and on success they also post a cart-refresh event.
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
import com.ralrero.user.ui.shoppingmall.home.adapter.HomeRecommendForYouAdapter2;
import com.ralrero.user.ui.shoppingmall.mine.presenter.AddGoodToCartPresenter;
import com.ralrero.user.ui.shoppingmall.mine.presenter.HotMorePresenter;
import com.ralrero.user.utils.Util;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GoodsListFragment2 extends BaseFragment implements HotMorePresenter.IProductsList, AddGoodToCartPresenter.IAddGoodToCart {
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.rlv_goods)
    RecyclerView rlvGoods;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Label id read from the "id" argument, 0 if absent; getArguments() must not be null.
     */
    private int id;
    private HomeRecommendForYouAdapter2 recommandAdapter;
    private List<RecommandBean> mBeans = new ArrayList<>();
    private int pageNo = 1;
    private String keyword = "";
    private HotMorePresenter mHotMorePresenter;

    @Override
    protected void initViewsAndEvents(View parentView, Bundle savedInstanceState) {
        id = getArguments().getInt("id", 0);
        mHotMorePresenter = new HotMorePresenter(mActivity, this);

        rlvGoods.setLayoutManager(new LinearLayoutManager(mActivity));
        recommandAdapter = new HomeRecommendForYouAdapter2(mActivity);
        rlvGoods.setAdapter(recommandAdapter);
        recommandAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                switch (view.getId()) {
                    // The cart icon opens a spec selection popup for the tapped product, anchored
                    // to the list view.
                    case R.id.iv_car:
                        Util.showSpecPop(mActivity, recommandAdapter.getData().get(position).getId(), rlvGoods);
                        break;
                    case R.id.ll_item:
                        Goto.goHotMoreProductDetail(mActivity, recommandAdapter.getData().get(position).getId(),"");
                        break;
                    case R.id.tv_shop_name://跳转到店铺主页
                        Goto.goShopHome(mActivity,recommandAdapter.getData().get(position).getStore_id());
                        break;
                }
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                getList();
                // The spinner closes as soon as the request is sent, not when the data arrives.
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances the page before the request; getListFail steps it back if the request
                // fails.
                pageNo += 1;
                getList();
                refreshLayout.finishLoadMore();
            }
        });
        getList();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_classify_goods_list;
    }

    @Override
    public void lazyInit(View view, Bundle bundle) {

    }

    /**
     * The first load, refresh and load-more all use 0, 0 (a second first-page request with 1, 1
     * raced this one for the list).
     */
    private void getList(){
        // The page size is fixed at 10; pageNo decides in getListSuccess whether the response
        // replaces or extends the list.
        mHotMorePresenter.getProductsList(10, pageNo, id, keyword, 0, 0);
    }
    @Override
    public void getListSuccess(List<RecommandBean> viewList, int allCount, int perPage) {
        // A total of 0 shows the empty view and returns, for any page, without touching the
        // adapter.
        if (allCount == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            rlvGoods.setVisibility(View.GONE);
            return;
        }
        // Page 1 resets mBeans and replaces the adapter data, while any later page is appended.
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
        // If page 3 fails, pageNo goes back to 2, so the next load-more asks for page 3 again.
        if (pageNo > 1) pageNo--;
        toast(message);
    }

    @Override
    public void getAddGoodToCartSuccess(BaseResponseBean baseResponseBean) {
        if (baseResponseBean != null) {
            toast(baseResponseBean.getMessage());
            // Posted only when the response is non-null, so a null success response gives neither
            // a toast nor an event.
            EventBus.getDefault().post("EB_REFRESH_CART");
        }
    }

    @Override
    public void getAddGoodToCartFail(String message) {
        toast(message);
    }
}
