/*
 * Shows a paged, searchable list of live streams and opens a stream when an item's child view is
 * tapped. Each request goes through HomePresenter.getLiveList with the current page number and the
 * trimmed search text, and the presenter reports back through getVideoListSuccess. pageNo is the
 * state shared between requests and that callback: a search or pull-to-refresh resets it to 1,
 * load-more increments it, and the callback uses it to choose between replacing the list and
 * appending to it. For example, a search loads page 1 and replaces the list, then one load-more
 * asks for page 2 and appends it.
 */
package com.ralrero.user.ui.shoppingmall.home;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.framwork.utils.CommonUtil;
import com.example.framwork.utils.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralrero.user.R;
import com.ralrero.user.common.BaseFragment;
import com.ralrero.user.common.Goto;
import com.ralrero.user.ui.home.model.HomeRecommendBean;
import com.ralrero.user.ui.home.presenter.HomePresenter;
import com.ralrero.user.ui.live.model.LiveInfoBean;
import com.ralrero.user.ui.shoppingmall.home.adapter.LiveListAdapter;

import java.util.List;

public class ShoppingMallLiveFragment extends BaseFragment implements HomePresenter.IVideoListListener {
    @BindView(R.id.status_bar_view)
    View statusBarView;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;

    /**
     * Page to request next, starting at 1. getVideoListSuccess reads this value, so it must still
     * match the request that produced the results.
     */
    private int pageNo = 1;
    private LiveListAdapter mAdapter;
    private HomePresenter homePresenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_live_list;
    }

    @Override
    protected void initViewsAndEvents(View rootView, @Nullable Bundle savedInstanceState) {
        // Sizes the placeholder view to the real status bar height so the content starts below the
        // status bar.
        statusBarView.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);

        mAdapter = new LiveListAdapter();
        rvContent.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener(){
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Ignores the tap when CommonUtil.isFastClick reports a rapid repeat, so one
                // stream is not opened twice.
                if (CommonUtil.isFastClick()) {
                    return;
                }
                // The cast assumes the adapter holds HomeRecommendBean items. The fields are
                // copied one by one into a LiveInfoBean, which is the type Goto.goWatchLive takes.
                HomeRecommendBean bean = (HomeRecommendBean) adapter.getItem(position);
                LiveInfoBean liveInfoBean = new LiveInfoBean();
                liveInfoBean.setHead_img(bean.getHeadImg());
                liveInfoBean.setStream(bean.getStream());
                liveInfoBean.setThumb(bean.getThumb());
                liveInfoBean.setTitle(bean.getTitle());
                liveInfoBean.setUser_id(bean.getUserId());
                liveInfoBean.setUser_nickname(bean.getUserNickname());
                liveInfoBean.setUsers(bean.getUsers());
                Goto.goWatchLive(getContext(), liveInfoBean);
            }
        });
        initRefresh();

        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a new query from page 1. Any other
                // action returns false and is left to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    pageNo = 1;
                    getLiveList();
                    return true;
                }
                return false;
            }
        });
        // The presenter is created before the first getLiveList call because getLiveList
        // dereferences it.
        homePresenter = new HomePresenter(mActivity, this);
        getLiveList();
    }

    private void getLiveList() {
        // The text is trimmed, so an empty or whitespace-only field is sent as an empty string.
        homePresenter.getLiveList(pageNo, editSearch.getText().toString().trim());
    }

    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh spinner closes after a fixed 1000 ms, whether or not the response
                // has arrived. Load-more is re-enabled for the new first page.
                refreshLayout.finishRefresh(1000);
                refreshLayout.setEnableLoadMore(true);
                pageNo = 1;
                getLiveList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNo is raised before the request, so the callback sees a value above 1 and
                // appends.
                refreshLayout.finishLoadMore(1000);
                pageNo++;
                getLiveList();
            }
        });
    }

    /**
     * Left empty: all setup, including the first load, happens in initViewsAndEvents.
     */
    @Override
    public void lazyInit(View rootView, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void getVideoListSuccess(final List<HomeRecommendBean> beans) {
        // On page 1, a non-empty result replaces the adapter's data and shows the list, while a
        // null or empty result hides the list and shows the empty layout. On later pages a null or
        // empty result changes nothing, and the current list stays on screen.
        if (pageNo == 1) {
            if (beans != null && beans.size() > 0) {
                mAdapter.addNewData(beans);
                rvContent.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
            } else {
                rvContent.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
            }
        } else {
            if (beans != null && beans.size() > 0) {
                mAdapter.addData(beans);
            }
        }
    }
}
