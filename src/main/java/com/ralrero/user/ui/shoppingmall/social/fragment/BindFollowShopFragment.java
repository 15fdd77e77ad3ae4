/*
 * Lists one store's goods for a search keyword, ten per page, lets the user check rows and sends
 * the checked ones back to the hosting activity. Setup reads the arguments and loads page 1
 * through HotMorePresenter; refresh, load-more and the store picker all reload through
 * getGoodsList, and getListSuccess replaces or appends rows depending on mPage. The row check
 * listener keeps selectCount in step with the beans' select flags. Tapping tv_location fetches
 * favorite shops through GroupFavoritePresenter and opens a picker that switches store_id.
 */
package com.ralrero.user.ui.shoppingmall.social.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hjq.shape.view.ShapeTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ralrero.user.R;
import com.ralrero.user.common.BaseFragment;
import com.ralrero.user.ui.group.adapter.GroupListAdapter;
import com.ralrero.user.ui.mine.popup.SelectListPopup;
import com.ralrero.user.ui.shoppingmall.cart.bean.RecommandBean;
import com.ralrero.user.ui.shoppingmall.mine.bean.FavoriteShopBean;
import com.ralrero.user.ui.shoppingmall.mine.presenter.GroupFavoritePresenter;
import com.ralrero.user.ui.shoppingmall.mine.presenter.HotMorePresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BindFollowShopFragment extends BaseFragment implements HotMorePresenter.IProductsList, GroupFavoritePresenter.IGroupFavoriteShop {
    /**
     * Page sent with each request, starting at 1; load-more raises it first and getListFail lowers
     * it again, so a failed page is asked for once more.
     */
    private int mPage = 1;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.refresh_layout_goods)
    SmartRefreshLayout refreshLayoutGoods;
    private String keyword = "";
    private String sort = "1";
    private GroupListAdapter groupListAdapter;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_sure)
    ShapeTextView tvSure;
    /**
     * Number of rows currently checked; tv_sure only tests it for zero, and a new first page
     * resets it because the old beans and their flags are gone.
     */
    private int selectCount = 0;
    private List<RecommandBean> selectGoods = new ArrayList<>();
    private HotMorePresenter hotMorePresenter;
    /**
     * Store whose goods are listed; 0 when the arguments hold no store_id, and replaced when a
     * shop is picked in the popup.
     */
    private int store_id;
    private String store_name;
    private GroupFavoritePresenter favoritePresenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_search_follow_shop;
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        // getArguments must be non-null here; the label shows store_name until another shop is
        // picked.
        keyword = getArguments().getString("keyword");
        store_id = getArguments().getInt("store_id", 0);
        store_name = getArguments().getString("store_name");
        tvSure.setVisibility(View.VISIBLE);
        tvLocation.setText(store_name);
        hotMorePresenter = new HotMorePresenter(mActivity, this);
        rvGoods.setLayoutManager(new LinearLayoutManager(mActivity));
        groupListAdapter = new GroupListAdapter(mActivity);
        groupListAdapter.setIsBind(1);
        rvGoods.setAdapter(groupListAdapter);
        groupListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Only the iv_select child toggles a row: the bean's flag and selectCount change
                // together, and notifyItemChanged redraws just that row.
                if (view.getId() == R.id.iv_select) {
                    if (groupListAdapter.getItem(position).isSelect()) {
                        groupListAdapter.getItem(position).setSelect(false);
                        selectCount--;
                    } else {
                        groupListAdapter.getItem(position).setSelect(true);
                        selectCount++;
                    }
                    groupListAdapter.notifyItemChanged(position);
                }
            }
        });
        getGoodsList();
        favoritePresenter = new GroupFavoritePresenter(mActivity, this);
        refreshLayoutGoods.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // A full page holds 10 rows, so fewer than mPage * 10 loaded rows means the last
                // page came back short. With mPage 2 and 17 rows, 17 < 20 ends loading; with 20
                // rows, page 3 is requested.
                if (groupListAdapter.getItemCount() < mPage * 10) {
                    refreshLayoutGoods.finishLoadMoreWithNoMoreData();
                } else {
                    mPage++;
                    getGoodsList();
                    refreshLayoutGoods.finishLoadMore(1000);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Back to page 1, so getListSuccess replaces the rows instead of appending them.
                mPage = 1;
                getGoodsList();
                refreshLayoutGoods.finishRefresh(1000);
            }
        });
    }

    private void getGoodsList() {
        hotMorePresenter.getGoodsListSearch(mPage, keyword, "1", store_id);
    }

    /**
     * autoRefresh fires onRefresh, which reloads page 1 with the new keyword in the current store.
     */
    public void searchRefresh(String keyword) {
        this.keyword = keyword;
        sort = "1";
        refreshLayoutGoods.autoRefresh();
    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceBundle) {

    }

    @Override
    public void getListSuccess(List<RecommandBean> list, int count, int pageSize) {
        if (mPage == 1) {
            // The new first page replaces the beans and their checks, an empty one too.
            selectCount = 0;
            // A total count of zero swaps the list for the empty layout; any other count shows the
            // list again in case an earlier search hid it.
            if (count == 0) {
                groupListAdapter.addNewData(list);
                rvGoods.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                rvGoods.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
                groupListAdapter.addNewData(list);
            }
        } else {
            groupListAdapter.addData(list);
        }
    }

    @Override
    public void getListFail(String msg) {
        // Undoes the raise made by load-more; page 1 is never lowered.
        if (mPage > 1) mPage--;
        toast(msg);
    }

    @OnClick({R.id.tv_location, R.id.tv_sure})
    void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.tv_location:
                // The answer reaches getFavoriteShopSuccess, which opens the store picker.
                favoritePresenter.getFavorite(1, 100, 4);
                break;
            case R.id.tv_sure:
                // With nothing checked only a toast appears and the activity stays open.
                if (selectCount == 0) {
                    toast("请选择要绑定的商品");
                } else {
                    selectGoods.clear();
                    // Scans every loaded row from all pages; the caller receives the flagged beans
                    // under the extra selectGoods with result code 101.
                    for (int i = 0; i < groupListAdapter.getItemCount(); i++) {
                        if (groupListAdapter.getItem(i).isSelect()) {
                            selectGoods.add(groupListAdapter.getItem(i));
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

    @Override
    public void getFavoriteShopSuccess(List<FavoriteShopBean> list) {
        List<String> storeNames = new ArrayList<>();
        // Labels follow list order, so the popup position indexes straight back into list; a shop
        // whose aid is 0 gets a marker appended to its name.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getAid() == 0) {
                storeNames.add(list.get(i).getStore_name() + "(绑定商家)");
            } else {
                storeNames.add(list.get(i).getStore_name());
            }
        }
        SelectListPopup popup = new SelectListPopup(mActivity, storeNames, "切换店铺", new SelectListPopup.OnSelectValueListener() {
            @Override
            public void onSelect(String select, int position) {
                tvLocation.setText(list.get(position).getStore_name());
                // Switching store restarts at page 1; getGoodsList requests it, and autoRefresh
                // fires onRefresh, which requests page 1 again and runs the refresh animation.
                store_id = list.get(position).getStore_id();
                mPage = 1;
                getGoodsList();
                refreshLayoutGoods.autoRefresh();
            }
        });
        popup.setPopupGravity(Gravity.BOTTOM);
        popup.showPopupWindow();
    }

    /**
     * A failure is ignored: no toast and no picker.
     */
    @Override
    public void getFavoriteShopFail(String msg) {

    }
}
