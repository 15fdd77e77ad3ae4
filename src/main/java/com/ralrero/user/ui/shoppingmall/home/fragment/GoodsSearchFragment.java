/*
 * Shows product search results for the keyword passed in the fragment's arguments. Lists come page
 * by page from HotMorePresenter.getProductsList2, and the results return through getListSuccess or
 * getListFail. The user can order the results by all, by sales or by price, and can switch between
 * a one-column list and a two-column grid. The fields mPage, sort and priceOrder are resent with
 * every request, so refresh, load-more and the ordering tabs all work on the same state. mBeans
 * mirrors the visible adapter, and item clicks index into it by position.
 */
package com.ralrero.user.ui.shoppingmall.home.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralrero.user.R;
import com.ralrero.user.common.BaseFragment;
import com.ralrero.user.common.Goto;
import com.ralrero.user.ui.shoppingmall.cart.adapter.RecommandAdapter;
import com.ralrero.user.ui.shoppingmall.cart.bean.RecommandBean;
import com.ralrero.user.ui.shoppingmall.home.adapter.HomeRecommendForYouAdapter;
import com.ralrero.user.ui.shoppingmall.mine.presenter.AddGoodToCartPresenter;
import com.ralrero.user.ui.shoppingmall.mine.presenter.HotMorePresenter;
import com.ralrero.user.utils.Util;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GoodsSearchFragment extends BaseFragment implements HotMorePresenter.IProductsList,
        AddGoodToCartPresenter.IAddGoodToCart {
    /**
     * Created in initViewsAndEvents; every list fetch goes through it, and its results come back
     * through this fragment's IProductsList callbacks.
     */
    private HotMorePresenter mHotMorePresenter;
    private HomeRecommendForYouAdapter mHomeRecommendForYouAdapter;
    private RecommandAdapter mRecommandAdapter;
    /**
     * Points at whichever adapter showGoodsListView built last, so getListSuccess always writes
     * into the one that is on screen.
     */
    private CommonQuickAdapter mAdapter;

    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_sold_num)
    TextView tvSoldNum;
    @BindView(R.id.tv_jiage)
    TextView tvJiage;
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
    @BindView(R.id.img_sold_num)
    ImageView imgSoldNum;


    /**
     * Both values are resent with refresh and load-more, so later pages keep the chosen ordering;
     * the sales tab also stores its direction in priceOrder.
     */
    private String priceOrder = "desc", sort = "1";


    /**
     * Holds the same items in the same order as the adapter; click handlers read it by position,
     * and a layout switch refills the new adapter from it.
     */
    private List<RecommandBean> mBeans = new ArrayList<>();

    private LinearLayoutManager layoutManager;
    private StaggeredGridLayoutManager gridLayoutManager;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_search_goods;
    }

    /**
     * 0全部，1销量，2价格降序(desc)，3价格升序(asc)
     */
    private int currentSelectType = 0;

    /**
     * 0是列表展示，1是2列展示
     */
    private int showType = 1;
    /**
     * Refresh and every ordering change set this to 1, load-more increments it, and a failed
     * request decrements it again.
     */
    private int mPage = 1;
    private String keyword = "";

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        // The fragment must be created with an arguments bundle, because a null getArguments()
        // throws here; a missing key leaves keyword null.
        keyword = getArguments().getString("keyword");
        // Runs before the first fetch so that mAdapter exists when getListSuccess arrives.
        showGoodsListView();
        mHotMorePresenter = new HotMorePresenter(mActivity, this);
        // The first request uses page 1, sort "1" and priceOrder "desc", the field defaults.
        mHotMorePresenter.getProductsList2(10, mPage, 0, keyword, "", "", sort, priceOrder,"","","","","0");
        refreshLayoutGoods.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                // Load-more is turned back on, since a short page may have marked the list as
                // having no more data.
                refreshLayout.setEnableLoadMore(true);
                // The refresh indicator closes after the delay whether or not the request has
                // returned.
                refreshLayout.finishRefresh(1000);
                mHotMorePresenter.getProductsList2(10, mPage, 0, keyword, "", "", sort, priceOrder,"","","","","0");
            }

        });
        refreshLayoutGoods.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request is sent; getListFail rolls it back if
                // the request fails.
                mPage++;
                refreshLayout.finishLoadMore(1000);
                mHotMorePresenter.getProductsList2(10, mPage, 0, keyword, "", "", sort, priceOrder,"","","","","0");
            }
        });
    }

    @OnClick({R.id.tv_all, R.id.ll_sold_num, R.id.ll_price, R.id.img_type})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_all:
                // Tapping the all tab while it is already selected does nothing.
                if (currentSelectType != 0) {
                    currentSelectType = 0;
                    imgSoldNum.setImageResource(R.mipmap.ic_arr_order_gray_normal);
                    imgPrice.setImageResource(R.mipmap.ic_arr_order_gray_normal);
                    priceOrder = "";
                    resetGoodsTopView(tvAll);
                    sort = "1";
                    // mPage is 1 here, set by resetGoodsTopView, so getListSuccess replaces the
                    // list instead of appending to it.
                    mHotMorePresenter.getProductsList2(10, mPage, 0, keyword, "", "", "1",  priceOrder,"","","","","0");
                }
                break;
            case R.id.ll_sold_num:
                // Sales toggles between descending (1, down arrow) and ascending (4, up arrow); a
                // tap coming from any other tab always starts with descending.
                if (currentSelectType == 1) {
                    currentSelectType = 4;
                    priceOrder = "asc";
                    imgSoldNum.setImageResource(R.mipmap.ic_arrow_soild_up);
                } else {
                    currentSelectType = 1;
                    priceOrder = "desc";
                    imgSoldNum.setImageResource(R.mipmap.ic_arrow_soild_down);
                }
                imgPrice.setImageResource(R.mipmap.ic_arr_order_gray_normal);
                resetGoodsTopView(tvSoldNum);
                sort = "2";
                mHotMorePresenter.getProductsList2(10, mPage, 0, keyword, "", "", "2",  priceOrder,"","","","","0");
                break;
            case R.id.ll_price:

                // Price toggles between 2 (desc) and 3 (asc) in the same way, and resets the sales
                // arrow to gray.
                if (currentSelectType == 2) {//向下为降序，向上为升序
                    currentSelectType = 3;
                    priceOrder = "asc";
                    imgPrice.setImageResource(R.mipmap.ic_arrow_soild_up);//升序向上
                } else {
                    currentSelectType = 2;
                    priceOrder = "desc";
                    imgPrice.setImageResource(R.mipmap.ic_arrow_soild_down);//降序向下
                }
                imgSoldNum.setImageResource(R.mipmap.ic_arr_order_gray_normal);
                resetGoodsTopView(tvJiage);
                sort = "3";
                mHotMorePresenter.getProductsList2(10, mPage, 0, keyword, "", "", "3",  priceOrder,"","","","","0");
                break;
            case R.id.img_type:
                // Only the layout changes; mBeans is kept, so the same items reappear in the new
                // layout.
                if (showType == 0) {
                    showType = 1;
                    imgType.setImageResource(R.mipmap.ic_grid_type_gray);
                } else {
                    showType = 0;
                    imgType.setImageResource(R.mipmap.ic_list_type_gray);
                }
                showGoodsListView();
                break;
        }
    }


    /**
     * Grays all three tabs, highlights the chosen one and restarts paging; each ordering handler
     * calls it before fetching.
     */
    private void resetGoodsTopView(TextView view) {
        //重置
        tvAll.setTextColor(getResources().getColor(R.color.color_666666));
        tvSoldNum.setTextColor(getResources().getColor(R.color.color_666666));
        tvJiage.setTextColor(getResources().getColor(R.color.color_666666));

        //选中
        view.setTextColor(getResources().getColor(R.color.theme));
        mPage = 1;
    }


    /**
     * Builds a new layout manager and adapter on every call and loads them from mBeans, so a
     * layout switch loses no data. Click positions index mBeans directly.
     */
    private void showGoodsListView() {
        if (showType == 0) {
            layoutManager = new LinearLayoutManager(mActivity);
            rvGoods.setLayoutManager(layoutManager);
            mAdapter = mHomeRecommendForYouAdapter = new HomeRecommendForYouAdapter(getActivity());
            rvGoods.setAdapter(mHomeRecommendForYouAdapter);
            mAdapter.addNewData(mBeans);
            mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.ll_item:
                            // In list layout only taps on the item body are handled, and they open
                            // the product detail.
                            Goto.goHotMoreProductDetail(mActivity, mBeans.get(position).getId(), "");
                            break;
                    }
                }
            });
        } else {
            gridLayoutManager = new StaggeredGridLayoutManager(2,
                    StaggeredGridLayoutManager.VERTICAL);
            rvGoods.setLayoutManager(gridLayoutManager);
            mAdapter = mRecommandAdapter = new RecommandAdapter(mActivity);
            rvGoods.setAdapter(mRecommandAdapter);
            mAdapter.addNewData(mBeans);
            mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.ll_item:
                            Goto.goHotMoreProductDetail(mActivity, mBeans.get(position).getId(), "");
                            break;
                        case R.id.iv_car:
                            // The cart icon passes the product id to Util.showSpecPop, with
                            // rvGoods as the view it needs.
                            Util.showSpecPop(mActivity, mBeans.get(position).getId(), rvGoods);
                            break;
                        case R.id.tv_shop_name:
                        case R.id.tv_go_shop:
                            // Both the shop name and the go-to-shop view open the store by its
                            // store_id.
                            Goto.goShopHome(mActivity, mBeans.get(position).getStore_id());
                            break;
                    }
                }
            });
        }
    }

    /**
     * Called when the keyword changes. The sort goes back to all, as the all tab sets it, and
     * autoRefresh triggers onRefresh, which resets mPage and fetches page 1.
     */
    public void searchRefresh(String keyword) {
        // Needs the bound views, so calling this before the layout is bound throws on the first
        // image update.
        this.keyword = keyword;
        sort = "1";
        currentSelectType = 0;
        priceOrder = "";
        imgSoldNum.setImageResource(R.mipmap.ic_arr_order_gray_normal);
        imgPrice.setImageResource(R.mipmap.ic_arr_order_gray_normal);
        resetGoodsTopView(tvAll);
        refreshLayoutGoods.autoRefresh();
    }

    @Override
    public void getListSuccess(List<RecommandBean> data, int total, int pageSize) {
        // A page shorter than pageSize is the last one. With a pageSize of 10, a page of 7 items
        // stops load-more, while a full page of 10 items enables it again.
        if (data.size() < pageSize) {
            refreshLayoutGoods.finishLoadMoreWithNoMoreData();//加载完成
        } else {
            refreshLayoutGoods.setNoMoreData(false);//恢复上拉状态
        }
        // A total of 0 hides the list and shows the empty layout, whatever the current page.
        if (total == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            rvGoods.setVisibility(View.GONE);
        } else {
            // Page 1 replaces both the adapter and mBeans; later pages append to both. The addAll
            // below keeps mBeans in step in either case.
            if (mPage == 1) {
                mBeans.clear();
                emptyLayout.setVisibility(View.GONE);
                rvGoods.setVisibility(View.VISIBLE);
                mAdapter.addNewData(data);
            } else {
                mAdapter.addData(data);
            }
            mBeans.addAll(data);
        }
    }

    @Override
    public void getListFail(String message) {
        // Undoes the load-more increment so the next attempt asks for the same page; for example,
        // a failed page 3 puts mPage back to 2.
        if (mPage > 1) mPage--;
        toast(message);
    }

    /**
     * Left empty; all setup happens in initViewsAndEvents.
     */
    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {

    }

    @Override
    public void getAddGoodToCartSuccess(BaseResponseBean mBean) {
        // On success it posts the string event "EB_REFRESH_CART" on the default EventBus for
        // subscribers that listen for it; a null response does nothing.
        if (null != mBean) {
            toast(mBean.getMessage());
            EventBus.getDefault().post("EB_REFRESH_CART");
        }
    }

    @Override
    public void getAddGoodToCartFail(String msg) {
        toast(msg);
    }
}
