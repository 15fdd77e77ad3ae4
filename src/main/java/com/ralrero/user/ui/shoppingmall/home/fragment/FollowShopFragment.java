/*
 * Shows a paged, searchable list of group items for one store, with the store name shown as a
 * header that opens a store picker when tapped. The fragment arguments supply the keyword, store
 * id and store name. getGoodsList sends the current page, keyword and store to HotMorePresenter,
 * whose getListSuccess and getListFail callbacks either fill the adapter or roll the page back.
 * Pull-to-refresh, searchRefresh and picking a store all return to page 1, while load-more
 * advances the page. Tapping the store name asks GroupFavoritePresenter for favourite stores,
 * which are shown in a bottom popup whose choice replaces store_id.
 */
package com.ralrero.user.ui.shoppingmall.home.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ralrero.user.R;
import com.ralrero.user.common.BaseFragment;
import com.ralrero.user.common.Goto;
import com.ralrero.user.ui.group.adapter.GroupListAdapter;
import com.ralrero.user.ui.mine.popup.SelectListPopup;
import com.ralrero.user.ui.shoppingmall.cart.bean.RecommandBean;
import com.ralrero.user.ui.shoppingmall.mine.bean.FavoriteShopBean;
import com.ralrero.user.ui.shoppingmall.mine.presenter.GroupFavoritePresenter;
import com.ralrero.user.ui.shoppingmall.mine.presenter.HotMorePresenter;

import java.util.ArrayList;
import java.util.List;

public class FollowShopFragment extends BaseFragment implements HotMorePresenter.IProductsList, GroupFavoritePresenter.IGroupFavoriteShop {
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.refresh_layout_goods)
    SmartRefreshLayout refreshLayoutGoods;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    /**
     * Store whose items are listed: 0 when the arguments lack "store_id", and replaced whenever a
     * store is picked in the popup.
     */
    private int store_id;
    /**
     * Starts at 1; a page-1 response replaces the adapter contents, while any later page is
     * appended.
     */
    private int mPage = 1;  //当前页码
    private String keyword = "";  //搜索的关键词
    private String sort = "1";
    private HotMorePresenter hotMorePresenter;
    private GroupListAdapter groupListAdapter;
    private String store_name;
    private GroupFavoritePresenter favoritePresenter;

    @Override
    protected void initViewsAndEvents(View parentView, Bundle savedInstanceState) {
        // getArguments() must not be null, so the fragment has to be created with a Bundle; a
        // missing "keyword" leaves keyword null rather than "".
        keyword = getArguments().getString("keyword");
        store_id = getArguments().getInt("store_id", 0);
        store_name = getArguments().getString("store_name");
        tvLocation.setText(store_name);
        hotMorePresenter = new HotMorePresenter(mActivity, this);
        rvGoods.setLayoutManager(new LinearLayoutManager(mActivity));
        groupListAdapter = new GroupListAdapter(mActivity);
        rvGoods.setAdapter(groupListAdapter);
        // Opens the group detail using the id of the tapped adapter item.
        groupListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                int id = groupListAdapter.getItem(position).getId();
                Goto.goGroupDetail(mActivity, id, "");
            }
        });
        getGoodsList();
        favoritePresenter = new GroupFavoritePresenter(mActivity,
                this);

        refreshLayoutGoods.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Infers the last page from the adapter size, at 10 items per page: with mPage 2
                // and 15 items, 15 < 20 ends loading, while 20 items asks for page 3.
                if (groupListAdapter.getItemCount() < mPage * 10) {
                    refreshLayoutGoods.finishLoadMoreWithNoMoreData();
                } else {
                    mPage++;
                    getGoodsList();
                    // The spinner closes after a fixed 1000 ms, not when the response arrives.
                    // getListFail does not close it, so this delay is what ends it on failure.
                    refreshLayoutGoods.finishLoadMore(1000);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Returning to page 1 makes getListSuccess replace the list instead of appending
                // to it.
                mPage = 1;
                getGoodsList();
                refreshLayoutGoods.finishRefresh(1000);
            }
        });
    }




    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_search_follow_shop;
    }

    @Override
    public void lazyInit(View view, Bundle bundle) {

    }

    private void getGoodsList() {
         // Page, keyword and store id come from the fields, so callers must set them before
         // calling; the third argument is the fixed string "1".
         hotMorePresenter.getGoodsListSearch(mPage, keyword, "1", store_id);
    }
    /**
     * description: 条件刷新
     */

    public void searchRefresh(String keyword){
        this.keyword=keyword;
        sort = "1";
        refreshLayoutGoods.autoRefresh();
    }


    @Override
    public void getListSuccess(List<RecommandBean> viewList, int allCount, int perPage) {
        // Only a page-1 response decides between the empty view and the list, using allCount as
        // the total; later pages are appended without checking it.
        if (mPage == 1) {
            if (allCount == 0) {
                rvGoods.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                rvGoods.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
                groupListAdapter.addNewData(viewList);
            }
        } else {
            groupListAdapter.addData(viewList);
        }
    }

    @Override
    public void getListFail(String message) {
        // Undoes the increment from onLoadMore so the next load-more asks for the same page again:
        // if page 3 fails, mPage goes back to 2.
        if (mPage > 1) mPage--;
        toast(message);
    }

    /**
     * description:选择店铺
     */
    private void showPop(List<FavoriteShopBean> list) {
        // Builds one label per store in list order, so the index the popup returns points straight
        // back into list.
        List<String> stringList=new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // A store whose aid is 0 gets a fixed suffix added to its label.
            if(list.get(i).getAid()==0){
                stringList.add( list.get(i).getStore_name() + "(绑定商家)");
            }else {
                stringList.add( list.get(i).getStore_name() );
            }
        }
        SelectListPopup popup = new SelectListPopup(mActivity, stringList , "切换店铺", new SelectListPopup.OnSelectValueListener() {
            @Override
            public void onSelect(String value, int index) {
                // Switching stores changes the header and store_id and resets to page 1, so the
                // new store's items replace the old ones.
                tvLocation.setText(list.get(index).getStore_name());
                store_id = list.get(index).getStore_id();
                mPage = 1;
                getGoodsList();
                refreshLayoutGoods.autoRefresh();
            }
        });
        popup.setPopupGravity(Gravity.BOTTOM);
        popup.showPopupWindow();
    }

    @Override
    public void getFavoriteShopSuccess(List<FavoriteShopBean> list) {
   // Opens the picker on every successful response, including one with an empty list.
   showPop(list);

    }

    @Override
    public void getFavoriteShopFail(String message) {

    }

    @OnClick({R.id.tv_location})
    void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.tv_location:
                // Requests the favourite stores; getFavoriteShopSuccess then shows the picker, and
                // getFavoriteShopFail does nothing.
                favoritePresenter.getFavorite(1, 100, 4);
                break;
        }
    }
}
