/*
 * Searches goods by keyword, ten per page, under three sort tabs, lets the user check rows and
 * returns the checked ones to the hosting activity. Every request goes through
 * HotMorePresenter.getProductsList2 with the current mPage, keyword, sort and priceOrder; refresh,
 * load-more, tab taps and searchRefresh change those fields first. getListSuccess replaces the
 * rows on page 1 and appends later pages, keeping mBeans in step with the adapter. The add-to-cart
 * callbacks only toast and post a cart refresh event.
 */
package com.ralrero.user.ui.shoppingmall.social.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.hjq.shape.view.ShapeTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralrero.user.R;
import com.ralrero.user.common.BaseFragment;
import com.ralrero.user.ui.shoppingmall.cart.bean.RecommandBean;
import com.ralrero.user.ui.shoppingmall.home.adapter.HomeRecommendForYouAdapter;
import com.ralrero.user.ui.shoppingmall.mine.presenter.AddGoodToCartPresenter;
import com.ralrero.user.ui.shoppingmall.mine.presenter.HotMorePresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BindGoodsSearchFragment extends BaseFragment implements HotMorePresenter.IProductsList, AddGoodToCartPresenter.IAddGoodToCart {

    /**
     * Mirror of the loaded rows: handed to the adapter empty at setup, cleared on a new first page
     * and extended by every non-empty answer.
     */
    private List<RecommandBean> mBeans = new ArrayList<>();
    private HomeRecommendForYouAdapter mAdapter;
    private HotMorePresenter mHotMorePresenter;
    private LinearLayoutManager layoutManager;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_sold_num)
    TextView tvSoldNum;
    @BindView(R.id.tv_jiage)
    TextView tvJiage;
    @BindView(R.id.img_sold_num)
    ImageView imgSoldNum;
    @BindView(R.id.img_price)
    ImageView imgPrice;
    @BindView(R.id.img_type)
    ImageView imgType;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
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
    /**
     * Active tab and direction: 0 all, 1 sales desc, 4 sales asc, 2 price desc, 3 price asc.
     * Tapping the active tab flips its direction, so sales alternates 1, 4, 1 and price 2, 3, 2.
     */
    private int currentSelectType = 0;
    /**
     * Direction sent with every request whatever the tab; it starts as desc and is empty after the
     * all tab.
     */
    private String priceOrder = "desc";
    private int mPage = 1;
    private String keyword = "";
    private String sort = "1";
    @BindView(R.id.tv_sure)
    ShapeTextView tvSure;
    private List<RecommandBean> selectGoods = new ArrayList<>();
    /**
     * Checked rows; tv_sure only tests it for zero, and it restarts at 0 whenever the rows are
     * replaced.
     */
    private int selectCount = 0;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_search_goods;
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        // getArguments must be non-null; its keyword drives the first request.
        keyword = getArguments().getString("keyword");
        imgType.setVisibility(View.GONE);
        tvSure.setVisibility(View.VISIBLE);
        showGoodsListView();
        mHotMorePresenter = new HotMorePresenter(mActivity, this);
        // First request: page 1 of 10 rows, sort 1, descending.
        mHotMorePresenter.getProductsList2(10, mPage, 0, keyword, "", "", sort, priceOrder, "", "", "", "", "0");
        refreshLayoutGoods.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                mPage = 1;
                // Load-more is turned back on before page 1 is requested again.
                refreshlayout.setEnableLoadMore(true);
                refreshlayout.finishRefresh(1000);
                mHotMorePresenter.getProductsList2(10, mPage, 0, keyword, "", "", sort, priceOrder, "", "", "", "", "0");
            }
        });
        refreshLayoutGoods.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page is raised before the request; getListFail lowers it again if the
                // request fails.
                mPage++;
                refreshlayout.finishLoadMore(1000);
                mHotMorePresenter.getProductsList2(10, mPage, 0, keyword, "", "", sort, priceOrder, "", "", "", "", "0");
            }
        });

    }


    @Override
    public void lazyInit(View view, Bundle savedInstanceBundle) {
    }


    @OnClick({R.id.tv_all, R.id.ll_sold_num, R.id.ll_price, R.id.iv_cart, R.id.tv_sure})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_all:
                // The all tab reloads only when another tab was active; resetGoodsTopView sets
                // mPage to 1 before the request, so page 1 is fetched.
                if (currentSelectType != 0) {
                    currentSelectType = 0;
                    imgSoldNum.setImageResource(R.mipmap.ic_arr_order_gray_normal);
                    imgPrice.setImageResource(R.mipmap.ic_arr_order_gray_normal);
                    priceOrder = "";
                    resetGoodsTopView(tvAll);
                    sort = "1";
                    mHotMorePresenter.getProductsList2(10, mPage, 0, keyword, "", "", 1 + "", priceOrder, "", "", "", "", "0");
                }
                break;
            case R.id.ll_sold_num:
                // Trace: from all, a tap sets 1 and desc; a second tap sets 4 and asc; a third,
                // since 4 is not 1, returns to 1 and desc.
                if (currentSelectType == 1) {
                    currentSelectType = 4;
                    priceOrder = "asc";
                    imgSoldNum.setImageResource(R.mipmap.ic_arrow_soild_up);

                } else {
                    currentSelectType = 1;
                    priceOrder = "desc";
                    imgSoldNum.setImageResource(R.mipmap.ic_arrow_soild_down);
                }
                // The price arrow goes grey so only the sales arrow shows a direction.
                imgPrice.setImageResource(R.mipmap.ic_arr_order_gray_normal);
                resetGoodsTopView(tvSoldNum);
                sort = "2";
                mHotMorePresenter.getProductsList2(10, mPage, 0, keyword, "", "", 2 + "", priceOrder, "", "", "", "", "0");
                break;
            case R.id.ll_price:
                // Same toggle for price: 2 with desc, then 3 with asc, then 2 again; the sales
                // arrow goes grey.
                if (currentSelectType == 2) {
                    currentSelectType = 3;
                    priceOrder = "asc";
                    imgPrice.setImageResource(R.mipmap.ic_arrow_soild_up);
                } else {
                    currentSelectType = 2;
                    priceOrder = "desc";
                    imgPrice.setImageResource(R.mipmap.ic_arrow_soild_down);
                }
                imgSoldNum.setImageResource(R.mipmap.ic_arr_order_gray_normal);
                resetGoodsTopView(tvJiage);
                sort = "3";
                mHotMorePresenter.getProductsList2(10, mPage, 0, keyword, "", "", 3 + "", priceOrder, "", "", "", "", "0");
                break;
            case R.id.tv_sure:
                // With nothing checked only a toast appears; otherwise every loaded row across
                // pages is scanned and the flagged beans go back as selectGoods with result code
                // 101 before the activity closes.
                if (selectCount == 0) {
                    toast("请选择要绑定的商品");
                } else {
                    selectGoods.clear();
                    for (int i = 0; i < mAdapter.getItemCount(); i++) {
                        if (mAdapter.getItem(i).isSelect()) {
                            selectGoods.add(mAdapter.getItem(i));
                        }
                    }
                    Intent intent = new Intent();
                    intent.putExtra("selectGoods", (Serializable) selectGoods);
                    mActivity.setResult(101, intent);
                    mActivity.finish();
                }
                break;
        }

    }


    /**
     * Highlights the given tab, greys the other two and resets mPage to 1; every tab handler calls
     * it before its request so the new order starts from the first page.
     */
    private void resetGoodsTopView(TextView view) {
        tvAll.setTextColor(getResources().getColor(R.color.color_666666));
        tvSoldNum.setTextColor(getResources().getColor(R.color.color_666666));
        tvJiage.setTextColor(getResources().getColor(R.color.color_666666));
        view.setTextColor(getResources().getColor(R.color.theme));
        mPage = 1;
    }


    private void showGoodsListView() {
        layoutManager = new LinearLayoutManager(mActivity);
        rvGoods.setLayoutManager(layoutManager);
        mAdapter = new HomeRecommendForYouAdapter(getActivity());
        rvGoods.setAdapter(mAdapter);
        mAdapter.setIsBind(1);
        // mBeans is still empty here, so the list starts blank until the first answer arrives.
        mAdapter.addNewData(mBeans);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Only the iv_select child toggles a row; the flag and selectCount change together
                // and just that row is redrawn.
                if (view.getId() == R.id.iv_select) {
                    if (mAdapter.getItem(position).isSelect()) {
                        mAdapter.getItem(position).setSelect(false);
                        selectCount--;
                    } else {
                        mAdapter.getItem(position).setSelect(true);
                        selectCount++;
                    }
                    mAdapter.notifyItemChanged(position);
                }
            }
        });
        refreshLayoutGoods.setBackground(getContext().getDrawable(R.drawable.shape_8radius_white));

    }

    /**
     * autoRefresh fires onRefresh, which reloads page 1 with the new keyword, sorted as after a
     * tap on the "all" tab.
     */
    public void searchRefresh(String keyword) {
        this.keyword = keyword;
        sort = "1";
        // The tabs show "all" too, and the next tab tap starts afresh.
        currentSelectType = 0;
        imgSoldNum.setImageResource(R.mipmap.ic_arr_order_gray_normal);
        imgPrice.setImageResource(R.mipmap.ic_arr_order_gray_normal);
        priceOrder = "";
        resetGoodsTopView(tvAll);
        refreshLayoutGoods.autoRefresh();
    }

    @Override
    public void getListSuccess(List<RecommandBean> list, int count, int pageSize) {
        // A short page ends load-more: with pageSize 10, 7 rows set no more data, while 10 rows
        // clear the flag so load-more works again, on page 1 as well.
        if (list.size() < pageSize) {
            refreshLayoutGoods.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayoutGoods.setNoMoreData(false);
        }
        // A count of zero shows the empty layout, whichever page was requested. An empty answer
        // or a new first page replaces the beans and their checks, so the counter restarts at 0.
        if (count == 0) {
            selectCount = 0;
            mAdapter.addNewData(list);
            emptyLayout.setVisibility(View.VISIBLE);
            rvGoods.setVisibility(View.GONE);
        } else {
            if (mPage == 1) {
                selectCount = 0;
                mBeans.clear();
                emptyLayout.setVisibility(View.GONE);
                rvGoods.setVisibility(View.VISIBLE);
                mAdapter.addNewData(list);
            } else {
                mAdapter.addData(list);
            }
            // Both branches keep mBeans equal to the adapter's rows: cleared and refilled on page
            // 1, appended otherwise.
            mBeans.addAll(list);
        }
    }

    @Override
    public void getListFail(String msg) {
        // Undoes the raise made by load-more, so the next load-more asks for the same page; page 1
        // is never lowered.
        if (mPage > 1) mPage--;
        toast(msg);
    }

    @Override
    public void getAddGoodToCartSuccess(BaseResponseBean baseResponseBean) {
        // A null response is ignored; otherwise the server message is shown and the string
        // EB_REFRESH_CART goes to the default EventBus for whichever subscribers listen for it.
        if (baseResponseBean != null) {
            toast(baseResponseBean.getMessage());
            EventBus.getDefault().post("EB_REFRESH_CART");
        }
    }

    @Override
    public void getAddGoodToCartFail(String msg) {
        toast(msg);
    }
}
