/*
 * Shows a shop's rating summary and a paged comment list that can be filtered by type.
 * initViewsAndEvents reads the scores from the fragment arguments, wires the filter chips and the
 * comment list to AllCommentsPresenter, and asks for page 1 of type "all". Chip clicks,
 * pull-to-refresh and load-more each send a new request built from the shared fields type, pageNo
 * and store_id. The presenter answers through getAllCommentsSuccess, which rebuilds the chips from
 * the returned counts and replaces or appends rows by pageNo, or through getAllCommentsFail, which
 * rolls back a load-more step.
 */
package com.ralrero.user.ui.group.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralrero.user.R;
import com.ralrero.user.common.BaseFragment;
import com.ralrero.user.ui.shoppingmall.home.adapter.CommentListAdapter;
import com.ralrero.user.ui.shoppingmall.home.adapter.CommentStateAdapter;
import com.ralrero.user.ui.shoppingmall.home.model.CommentListBean;
import com.ralrero.user.ui.shoppingmall.home.model.CommentStateBean;
import com.ralrero.user.ui.shoppingmall.home.presenter.AllCommentsPresenter;
import com.ralrero.user.widget.CustomRatingBar;
import com.ralrero.user.widget.FlowLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe:团购评价
 */
public class GroupCommentFragment extends BaseFragment implements AllCommentsPresenter.IAllComments {

    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.skb_view)
    CustomRatingBar skbView;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_performance)
    TextView tvPerformance;
    @BindView(R.id.tv_environment)
    TextView tvEnvironment;
    @BindView(R.id.rcv_state_view)
    RecyclerView rcvStateView;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.rcv_comment_view)
    RecyclerView rcvCommentView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.lin_item)
    LinearLayout linItem;

    private AllCommentsPresenter mAllCommentsPresenter;//评价数据
    private CommentStateAdapter mStateAdapter;//评论状态小类
    private List<CommentStateBean> mStateBeanList = new ArrayList<>();
    private List<CommentListBean> mListBeanList = new ArrayList<>();
    private CommentListAdapter mListAdapter;//评论列表适配器
    private ArrayList<String> imageList = new ArrayList<>();
    /**
     * Sent as the goods id in every request; no line in this class assigns it, so it stays 0.
     */
    private int good_id = 0;
    /**
     * Request type for each chip position; index i must match the i-th chip label built in
     * getAllCommentsSuccess.
     */
    private String[] types;
    private String type;
    /**
     * 1-based page of 10 comments; reset to 1 on refresh or chip click, raised by load-more, and
     * read by getAllCommentsSuccess to choose between replacing and appending.
     */
    private int pageNo = 1;
    private int store_mark;
    private int service_star;
    private int xjb_star;
    private int hj_star;
    /**
     * Index of the highlighted chip, kept so that rebuilding the chips after each response keeps
     * the same one selected; it defaults to 0, the "all" chip.
     */
    private int selectPosition;
    private int from;
    private int store_id;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_group_comment;
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        // Bundle.getInt returns 0 for a missing key, so an absent score shows as 0 and store_id
        // becomes 0.
        store_id = getArguments().getInt("shopId");
        store_mark = getArguments().getInt("store_mark");
        service_star = getArguments().getInt("service_star");
        hj_star = getArguments().getInt("hj_star");
        xjb_star = getArguments().getInt("xjb_star");
        from = getArguments().getInt("from", 0);
        pageNo = 1;

        // A from value of 1 gives a white background; any other value, including the default 0,
        // gives the grey one.
        if (1 == from) {
            linItem.setBackgroundColor(getResources().getColor(R.color.white));
        } else {
            linItem.setBackgroundColor(getResources().getColor(R.color.color_F6F7F9));
        }

        // Concatenating with an empty string turns each int score into text, for example 4 becomes
        // "4".
        tvScore.setText(store_mark + "");
        skbView.setStar(store_mark);
        tvService.setText(service_star + "");
        tvPerformance.setText(xjb_star + "");
        tvEnvironment.setText(hj_star + "");
        //评论类型
        mStateAdapter = new CommentStateAdapter(mActivity);
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        rcvStateView.setLayoutManager(flowLayoutManager);
        rcvStateView.setAdapter(mStateAdapter);
        // The handler uses types and mAllCommentsPresenter, which are assigned further down this
        // method; this works because a click can only come after setup returns. A click restarts
        // at page 1 with the chosen type, so the response replaces the list.
        mStateAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                mStateAdapter.setSelectState(position);
                selectPosition = position;
                type = types[position];
                pageNo = 1;
                mAllCommentsPresenter.getAllComments(good_id, store_id, pageNo, 10, type);
            }
        });
        //评论列表
        mListAdapter = new CommentListAdapter(mActivity);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        rcvCommentView.setLayoutManager(linearLayoutManager);
        rcvCommentView.setAdapter(mListAdapter);

        types = new String[]{"all", "good", "thumb", "poor", "apropos",};//all全部 good好评 thumb有图 poor差评 apropos中评
        type = types[0];
        mAllCommentsPresenter = new AllCommentsPresenter(mActivity, this);
        // First load: page 1, 10 per page, type "all".
        mAllCommentsPresenter.getAllComments(good_id, store_id, pageNo, 10, type);

        // Refresh turns load-more back on, which a short last page may have switched off. It
        // closes the header after 1000 ms whether or not the response has arrived.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                refreshLayout.setEnableLoadMore(true);
                refreshLayout.finishRefresh(1000);
                mAllCommentsPresenter.getAllComments(good_id, store_id, pageNo, 10, type);
            }
        });
        //刷新控件加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request. getAllCommentsFail takes it back, so the next pull
                // asks for the same page again.
                pageNo++;
                // The footer closes after 1000 ms, whether or not the request has finished.
                refreshLayout.finishLoadMore(1000);
                mAllCommentsPresenter.getAllComments(good_id, store_id, pageNo, 10, type);
            }
        });


    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {

    }

    @Override
    public void getAllCommentsSuccess(List<CommentListBean> data, int total, int per_page, CommentListBean.Counts counts) {

        // When counts is null, the chips keep their current labels. Otherwise five chips are
        // rebuilt in the same order as types, each label being a fixed word followed by its count,
        // for example all=12 gives "全部12".
        if (counts != null) {
            mStateBeanList.clear();
            int all = counts.getAll();
            int good = counts.getGood();
            int apropos = counts.getApropos();
            int poor = counts.getPoor();
            int thumb = counts.getThumb();
            for (int i = 0; i < 5; i++) {
                CommentStateBean stateBean = new CommentStateBean();
                String name = "";
                if (0 == i) {
                    name = "全部" + all;
                } else if (1 == i) {
                    name = "好评" + good;
                } else if (2 == i) {
                    name = "有图" + thumb;
                } else if (3 == i) {
                    name = "差评" + poor;
                } else {
                    name = "中评" + apropos;
                }
                stateBean.setName(name);
                mStateBeanList.add(stateBean);
            }
            // The highlight stays on the chip of the type being loaded.
            mStateBeanList.get(selectPosition).setSelect(true);
            mStateAdapter.setNewInstance(mStateBeanList);
        }


        // A page shorter than per_page counts as the last one. With per_page 10 and 7 rows,
        // load-more closes with the no-more-data footer, while a full page clears that flag so
        // load-more works again.
        if (data.size() < per_page) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.setNoMoreData(false);
        }
        // A total of 0 shows the empty view and hides the list. Otherwise page 1 replaces the rows
        // and shows the list, and later pages append to it.
        if (total == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            rcvCommentView.setVisibility(View.GONE);
        } else {
            if (pageNo == 1) {
                emptyLayout.setVisibility(View.GONE);
                rcvCommentView.setVisibility(View.VISIBLE);
                mListAdapter.addNewData(data);
            } else {
                mListAdapter.addData(data);
            }
        }
    }

    /**
     * Shows the error and takes back a later page's increment. The header and footer still close
     * on their one-second timers.
     */
    @Override
    public void getAllCommentsFail(String err) {
        if (pageNo > 1) pageNo--;
        toast(err);
    }


}
