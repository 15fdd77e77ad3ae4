/*
 * Shows group-buy goods that match a search keyword in a paged list, lets the user tick items and
 * returns the ticked beans to the host activity. The keyword comes from the fragment arguments and
 * can be replaced later through searchRefresh, which takes the same refresh path as a pull-down.
 * Requests go through HotMorePresenter, which reports back through getListSuccess or getListFail.
 * Both callbacks read mPage to decide whether to replace or append. onViewClick gathers the ticked
 * items into selectGoods and finishes the activity with result code 101.
 */
package com.ralrero.user.ui.shoppingmall.social.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.ralrero.user.ui.shoppingmall.cart.bean.RecommandBean;
import com.ralrero.user.ui.shoppingmall.mine.presenter.HotMorePresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BindGroupSearchFragment extends BaseFragment implements HotMorePresenter.IProductsList {

    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.refresh_layout_goods)
    SmartRefreshLayout refreshLayoutGoods;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.tv_sure)
    ShapeTextView tvSure;
    private GroupListAdapter groupListAdapter;
    /**
     * One-based page number sent with each request; page 1 means the list is being replaced.
     */
    private int mPage = 1;
    private String keyword = "";
    private String sort = "1";
    private HotMorePresenter hotMorePresenter;
    /**
     * Counts adapter items whose isSelect() is true. The iv_select toggle changes it, a new first
     * page resets it, and onViewClick uses it to reject an empty pick.
     */
    private int selectCount = 0;
    private List<RecommandBean> selectGoods = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_search_group;
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        // The fragment must be created with arguments; if the keyword entry is absent, this field
        // becomes null.
        keyword = getArguments().getString("keyword");
        tvSure.setVisibility(View.VISIBLE);
        hotMorePresenter = new HotMorePresenter(mActivity, this);
        rvGoods.setLayoutManager(new LinearLayoutManager(mActivity));
        groupListAdapter = new GroupListAdapter(mActivity);
        groupListAdapter.setIsBind(1);
        rvGoods.setAdapter(groupListAdapter);
        groupListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_select) {
                    // Each bean's own select flag is the source of truth, and selectCount mirrors
                    // it so onViewClick can detect an empty pick without scanning the list.
                    if (groupListAdapter.getItem(position).isSelect()) {
                        groupListAdapter.getItem(position).setSelect(false);
                        selectCount--;
                    } else {
                        groupListAdapter.getItem(position).setSelect(true);
                        selectCount++;
                    }
                    // Only the touched row is rebound, which redraws its check state.
                    groupListAdapter.notifyItemChanged(position);

                }
            }
        });

        getGoodsList();
        refreshLayoutGoods.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // Pages are treated as holding 10 items. After page 2, 17 items is less than 20,
                // so the last page was short and loading stops; 20 items means the page was full
                // and page 3 is requested.
                if (groupListAdapter.getItemCount() < mPage * 10) {
                    refreshLayoutGoods.finishLoadMoreWithNoMoreData();
                } else {
                    mPage++;
                    getGoodsList();
                    // The spinner closes after a fixed 1000 ms, not when the response arrives.
                    refreshLayoutGoods.finishLoadMore(1000);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes getListSuccess replace the adapter contents instead of
                // appending to them.
                mPage = 1;
                getGoodsList();
                refreshLayoutGoods.finishRefresh(1000);
            }
        });
    }

    @Override
    public void lazyInit(View rootView, Bundle savedInstanceState) {

    }

    private void getGoodsList() {
        hotMorePresenter.getGoodsListSearch(mPage, keyword, "1", 0);
    }


    public void searchRefresh(String keyword) {
        this.keyword = keyword;
        sort = "1";
        // autoRefresh runs onRefresh, which resets mPage to 1 and requests results for the new
        // keyword, so the old results are replaced.
        refreshLayoutGoods.autoRefresh();
    }


    @Override
    public void getListSuccess(List<RecommandBean> list, int count, int group_num) {
        if (mPage == 1) {
            // The new first page replaces the beans and their checks, an empty one too.
            selectCount = 0;
            if (count == 0) {
                // With a count of 0 the adapter still receives the list, so old rows go away, and
                // then the empty view takes the list's place.
                groupListAdapter.addNewData(list);
                rvGoods.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                rvGoods.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
                groupListAdapter.addNewData(list);
            }
        } else {
            // Later pages are appended, and selectCount is left as it is.
            groupListAdapter.addData(list);
        }
    }

    @Override
    public void getListFail(String msg) {
        // Undoing the increment from onLoadMore means the next load-more requests the same page
        // again; a failed page 1 keeps mPage at 1.
        if (mPage > 1) mPage--;
        toast(msg);
    }

    @OnClick({R.id.tv_sure})
    public void onViewClick(View view) {
        if (view.getId() == R.id.tv_sure) {
            if (selectCount == 0) {
                toast("请选择要绑定的商品");
                return;
            }
            // selectGoods is rebuilt from the whole adapter on each confirm, so ticks made on any
            // loaded page are included.
            selectGoods.clear();
            for (int i = 0; i < groupListAdapter.getItemCount(); i++) {
                if (groupListAdapter.getItem(i).isSelect()) {
                    selectGoods.add(groupListAdapter.getItem(i));
                }

            }
            Intent intent = new Intent();
            intent.putExtra("selectGoods", (Serializable) selectGoods);
            // The calling activity receives result code 101 with the selectGoods extra; because
            // the list is passed as Serializable, its beans must be serializable for the intent to
            // be delivered.
            mActivity.setResult(101, intent);
            mActivity.finish();
        }
    }
}
