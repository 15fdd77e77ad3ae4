/*
 * Shows the user's favorited shops as a paged list with pull-to-refresh and load-more, and lets a
 * shop be opened or unfavorited. initViewsAndEvents sets up the adapter, listeners and
 * FavoritePresenter, then asks for the first page. Every request goes through getList with the
 * shared pageNo, a page size of 10 and the code 4. Replies arrive in getFavoriteShopSuccess, which
 * replaces the list for page 1 or appends for later pages. A successful unfavorite reloads from
 * page 1.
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralrero.user.R;
import com.ralrero.user.common.BaseFragment;
import com.ralrero.user.common.Goto;
import com.ralrero.user.ui.shoppingmall.mine.adapter.FavoriteShopAdapter;
import com.ralrero.user.ui.shoppingmall.mine.bean.FavoriteShopBean;
import com.ralrero.user.ui.shoppingmall.mine.presenter.CancelFavoritePresenter;
import com.ralrero.user.ui.shoppingmall.mine.presenter.FavoritePresenter;

import java.util.List;

public class FavoriteShopFragment extends BaseFragment implements FavoritePresenter.IFavoriteShop, CancelFavoritePresenter.ICancelFavorite {
  @BindView(R.id.tv_no_data)
  TextView tvNoData;
  @BindView(R.id.empty_layout)
  LinearLayout emptyLayout;
  @BindView(R.id.rlv_shop)
  RecyclerView rlvShop;
  @BindView(R.id.refresh_layout)
  SmartRefreshLayout refreshLayout;
  /**
   * Page being requested, from 1: refresh, unfavorite and onRefresh reset it, load-more adds one,
   * and a failed later page steps it back.
   */
  private int pageNo = 1;
  private FavoritePresenter mFavoritePresenter;
  private CancelFavoritePresenter mCancelFavoritePresenter;
  private FavoriteShopAdapter favoriteShopAdapter;

  @Override
  protected int getContentViewLayoutID() {
    return R.layout.fragment_favorite_shop;
  }

  @Override
  public void lazyInit(View view, Bundle state) {

  }

  @Override
  protected void initViewsAndEvents(View view, Bundle state) {
    rlvShop.setLayoutManager(new LinearLayoutManager(getActivity()));
    favoriteShopAdapter = new FavoriteShopAdapter(mActivity);
    rlvShop.setAdapter(favoriteShopAdapter);
    mFavoritePresenter = new FavoritePresenter(mActivity, this);
    favoriteShopAdapter.setOnItemChildClickListener( (adapter, v, position) -> {
      switch (v.getId()) {
        case R.id.ll_item://店铺
          Goto.goShopHome(getActivity(),favoriteShopAdapter.getData().get(position).getStore_id());
          break;
        case R.id.tv_cancel_favorite:
          // The cancel presenter is made on the first unfavorite tap and reused after that.
          if(mCancelFavoritePresenter==null){
            mCancelFavoritePresenter = new CancelFavoritePresenter(mActivity, this);
          }
          // The shop's aid goes as a string, with the same code 4 that getList uses; success lands
          // in cancelFavoriteSuccess.
          mCancelFavoritePresenter.cancelFavorite(favoriteShopAdapter.getData().get(position).getAid()+"",4);
          break;
      }
    });
    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        pageNo = 1;
        refreshLayout.setEnableLoadMore(true);
        // The spinner closes after 1000 ms whether or not the reply has come back yet.
        refreshLayout.finishRefresh(1000);
        getList();
      }
    });
    refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        pageNo += 1;
        refreshLayout.finishLoadMore(1000);
        getList();
      }
    });
    getList();
  }

  private void getList() {
    mFavoritePresenter.getFavorite(pageNo, 10, 4);
  }

  @Override
  public void cancelFavoriteSuccess(BaseResponseBean result) {
    pageNo = 1;
    getList();
  }

  @Override
  public void cancelFavoriteFail(String msg) {

  }

  @Override
  public void getFavoriteShopSuccess(List<FavoriteShopBean> result, int totalCount) {
    // A short page marks the end: for example, 7 items on page 2 turn load-more off, while a full
    // page of 10 turns it back on.
    if (result.size() < 10) {
      refreshLayout.finishLoadMoreWithNoMoreData();
    } else {
      refreshLayout.setNoMoreData(false);
    }
    // With no favorites at all, the empty layout is shown and the list is hidden; the adapter's
    // old rows are left in place, only unseen.
    if (totalCount == 0) {
      emptyLayout.setVisibility(View.VISIBLE);
      rlvShop.setVisibility(View.GONE);
    } else {
      // Page 1 replaces the adapter's rows through addNewData, and later pages are appended.
      if (pageNo == 1) {
        emptyLayout.setVisibility(View.GONE);
        rlvShop.setVisibility(View.VISIBLE);
        favoriteShopAdapter.addNewData(result);
      } else {
        favoriteShopAdapter.addData(result);
      }
    }
  }

  @Override
  public void getFavoriteShopFail(String msg) {
    // A failed later page is asked for again on the next load-more.
    if (pageNo > 1) pageNo--;
  }

  public void onRefresh() {
    pageNo = 1;
    // The presenter is created in initViewsAndEvents, so a call before that only resets pageNo.
    if (mFavoritePresenter != null) {
      getList();
    }
  }
}
