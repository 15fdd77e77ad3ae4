/*
 * Shows posts from HomePresenter in a two-column staggered grid with pull-to-refresh and
 * load-more, and opens a detail or video screen when an item is tapped. The arguments choose the
 * feed: an index of 0, 1 or 2 picks one of the user's feeds, and a missing index falls back to the
 * category id passed to getInstance. Each fetch reads pageNo, which the refresh and load-more
 * listeners set first, and getDynamicListSuccess uses the same pageNo to decide whether to replace
 * or append. An EventBus string tag triggers a full refresh, and refreshItem updates the star
 * state of one loaded post.
 */
package com.ralrero.user.ui.shoppingmall.social.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.framwork.utils.CommonUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralrero.user.R;
import com.ralrero.user.common.BaseFragment;
import com.ralrero.user.common.EventBusMessage;
import com.ralrero.user.common.Goto;
import com.ralrero.user.ui.home.model.HomeRecommendBean;
import com.ralrero.user.ui.home.presenter.HomePresenter;
import com.ralrero.user.ui.shoppingmall.social.adapter.DynamicListAdapter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class SocialFragment extends BaseFragment implements HomePresenter.IDynamicListListener{

    @BindView(R.id.rlv_goods)
    RecyclerView rlvGoods;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private HomePresenter dynamicPresenter;
    /**
     * One-based page number; it is set before each fetch and read again in getDynamicListSuccess.
     */
    private int pageNo = 1;
    private int id;
    /**
     * Holds -1 when the arguments contain no index, which selects the category feed in
     * getRecommendList.
     */
    private int index;
    private String keyword = "";
    private DynamicListAdapter recommandAdapter;
    /**
     * Stores only the category id, so a fragment created here always has an index of -1.
     */
    public static SocialFragment getInstance(int cateId) {
        SocialFragment fragment = new SocialFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", cateId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_hot_more;
    }


    @Override
    public void lazyInit(View rootView, Bundle savedInstanceState) {

    }


    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        id = getArguments().getInt("id", 0);
        index = getArguments().getInt("index", -1);

        initRefreshLayout();

        rlvGoods.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recommandAdapter = new DynamicListAdapter();
        rlvGoods.setAdapter(recommandAdapter);
        recommandAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Returns early on rapid repeat taps, as judged by CommonUtil.isFastClick, so one
                // tap does not open two screens.
                if (CommonUtil.isFastClick()) {
                    return;
                }
                HomeRecommendBean bean = (HomeRecommendBean) adapter.getItem(position);
                // A file type of "0" opens the dynamic detail by aid; any other type opens the
                // video list, passing this fragment's category id as a string.
                if ("0".equals(bean.getFileType())) {
                    Goto.goDynamicDetail(getContext(), bean.getAid());
                } else {
                    Goto.goVideoList(getContext(), id + "", "", bean);
                }

            }
        });
        dynamicPresenter = new HomePresenter(mActivity, this);
        getRecommendList();
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNo = 1;
            getRecommendList();
            // The refresh indicator closes immediately, before the request returns.
            refreshLayout.finishRefresh();
        });

        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // pageNo advances before the request, and the list grows only if the response is
            // non-empty.
            pageNo++;
            getRecommendList();
            refreshLayout.finishLoadMore();
        });
    }

    private void getRecommendList() {
        // Index 0 requests the general feed for the inherited userInfo.id, while 1 and 2 call
        // getMyCollectZanDynamic with type 0 and 1. Any other index except -1 sends no request.
        // With index -1, the category id is sent and the user id is left empty.
        if (index != -1) {
            if (index == 0) {
                dynamicPresenter.getDynamicList(pageNo, "", "", keyword, userInfo.id);
            } else if (index == 1) {
                dynamicPresenter.getMyCollectZanDynamic(pageNo, 0, userInfo.id);
            } else if (index == 2) {
                dynamicPresenter.getMyCollectZanDynamic(pageNo, 1, userInfo.id);
            }
        } else {
            dynamicPresenter.getDynamicList(pageNo, "", id + "", keyword, "");

        }

    }

    @Override
    public void getDynamicListSuccess(List<HomeRecommendBean> list) {

        if (pageNo == 1) {
            // An empty first page only changes which view is visible; the adapter keeps its
            // existing rows.
            if (list != null && list.size() > 0) {
                recommandAdapter.addNewData(list);
                rlvGoods.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
            } else {
                rlvGoods.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // A null or empty later page adds nothing.
            if (list != null && list.size() > 0) {
                recommandAdapter.addData(list);
            }
        }
    }

    public void refreshItem(EventBusMessage bus) {
        // Finds the first loaded post whose aid equals bus.id, copies bus.type into its star flag
        // and bus.number into its star count, and changes nothing if no post matches.
        for (int i = 0; i < recommandAdapter.getItemCount(); i++) {
            if (recommandAdapter.getItem(i).getAid().equals(bus.id)) {
                recommandAdapter.getItem(i).setIs_star(bus.type);
                recommandAdapter.getItem(i).setStar(bus.number);
                // notifyDataSetChanged rebinds every visible row, not just the matched one.
                recommandAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    public void refreshList() {
        refreshLayout.autoRefresh();
    }


    @Override
    @Subscribe
    public void onEventMainThread(String tag) {
        // Only the EB_DYNAMIC_REFRESH tag triggers a reload; autoRefresh runs the refresh
        // listener, which resets pageNo to 1.
        if ("EB_DYNAMIC_REFRESH".equals(tag)) {
            refreshList();
        }
    }
}
