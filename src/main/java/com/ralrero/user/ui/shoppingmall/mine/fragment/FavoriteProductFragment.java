/*
 * Shows favourite goods in a paged list loaded through FavoritePresenter, and removes rows through
 * CancelFavoritePresenter. Both presenters call back into this fragment. pageNo is the shared
 * state that decides whether a result replaces the list or is appended to it. Pull-to-refresh
 * resets it, load-more advances it, and a failed load steps it back.
 */
package com.ralrero.user.ui.shoppingmall.mine.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralrero.user.R;
import com.ralrero.user.common.BaseFragment;
import com.ralrero.user.common.Goto;
import com.ralrero.user.ui.shoppingmall.mine.adapter.FavoriteProductAdapter;
import com.ralrero.user.ui.shoppingmall.mine.bean.FavoriteProductBean;
import com.ralrero.user.ui.shoppingmall.mine.presenter.CancelFavoritePresenter;
import com.ralrero.user.ui.shoppingmall.mine.presenter.FavoritePresenter;

import java.util.List;

/**
 * Favourite goods (type 1), ten a page, as FavoriteShopFragment does for shops: a row opens the
 * goods, "取消收藏" removes it and reloads page 1.
 */
public class FavoriteProductFragment extends BaseFragment implements FavoritePresenter.IFavorite, CancelFavoritePresenter.ICancelFavorite {
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.rlv_product)
    RecyclerView rlvProduct;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * The page last asked for, starting at 1. getFavoriteSuccess reads it to choose between
     * replacing and appending, so it must be set before getList runs.
     */
    private int pageNo = 1;
    private FavoritePresenter mFavoritePresenter;
    private CancelFavoritePresenter mCancelFavoritePresenter;
    private FavoriteProductAdapter adapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_favorite_product;
    }

    @Override
    public void lazyInit(View view, Bundle state) {
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle state) {
        rlvProduct.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new FavoriteProductAdapter(mActivity);
        rlvProduct.setAdapter(adapter);
        mFavoritePresenter = new FavoritePresenter(mActivity, this);
        mCancelFavoritePresenter = new CancelFavoritePresenter(mActivity, this);
        adapter.setOnItemChildClickListener((a, v, position) -> {
            FavoriteProductBean item = adapter.getData().get(position);
            if (v.getId() == R.id.ll_item) {
                Goto.goHotMoreProductDetail(mActivity, item.getGoods_id(), "");
            } else if (v.getId() == R.id.tv_cancel_favorite) {
                // Removes by aid with type 1, while goods_id is used only to open the detail.
                mCancelFavoritePresenter.cancelFavorite(item.getAid() + "", 1);
            }
        });
        refreshLayout.setOnRefreshListener(layout -> {
            pageNo = 1;
            layout.setEnableLoadMore(true);
            layout.finishRefresh(1000);
            getList();
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            // Advanced before the request so that the result is appended. If the load fails,
            // getFavoriteFail steps it back, for example from 3 to 2, so the next load-more asks
            // for page 3 again.
            pageNo += 1;
            layout.finishLoadMore(1000);
            getList();
        });
        getList();
    }

    private void getList() {
        // Asks for ten items of type 1. The 10 must match the size check in getFavoriteSuccess.
        mFavoritePresenter.getFavorite(pageNo, 10, 1);
    }

    @Override
    public void cancelFavoriteSuccess(BaseResponseBean result) {
        // After a removal the list reloads from page 1, so the rows are fetched again instead of
        // only that one row being dropped locally.
        pageNo = 1;
        getList();
    }

    @Override
    public void cancelFavoriteFail(String msg) {
        toast(msg);
    }

    @Override
    public void getFavoriteSuccess(List<FavoriteProductBean> result, int totalCount) {
        // A short page marks the end. With 23 favourites, page 3 returns 3 items and load-more
        // turns off, while a full page of 10 keeps it on.
        if (result.size() < 10) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.setNoMoreData(false);
        }
        if (totalCount == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            rlvProduct.setVisibility(View.GONE);
        } else if (pageNo == 1) {
            emptyLayout.setVisibility(View.GONE);
            rlvProduct.setVisibility(View.VISIBLE);
            // Page 1 replaces the adapter's data so that a refresh or removal does not stack on
            // top of old rows.
            adapter.addNewData(result);
        } else {
            adapter.addData(result);
        }
    }

    @Override
    public void getFavoriteFail(String msg) {
        if (pageNo > 1) pageNo--;
        toast(msg);
    }

    /** Reloads page 1; called by FavoriteActivity on resume, before the views exist it only resets the page. */
    public void onRefresh() {
        pageNo = 1;
        if (mFavoritePresenter != null) {
            getList();
        }
    }
}
