/*
 * Shows a paged list of comment messages for one message type taken from the launching Intent,
 * with pull-to-refresh and load-more. Each fetch goes through the message-type-list presenter, and
 * its success callback decides whether more pages can load and whether rows replace or extend the
 * list. The page counter pageNo is shared by the two refresh listeners and that callback. A row's
 * left area opens a detail screen chosen from JSON in the row, and its delete button asks for
 * confirmation before the delete presenter runs. A successful delete reloads from page 1.
 */
package com.ralrero.user.ui.shoppingmall.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.framwork.base.QuickActivity;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.JSONUtils;
import com.example.framwork.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralrero.user.R;
import com.ralrero.user.common.BaseTitleActivity;
import com.ralrero.user.common.Goto;
import com.ralrero.user.ui.home.model.HomeRecommendBean;
import com.ralrero.user.ui.mine.bean.DynamicDetailBean;
import com.ralrero.user.ui.mine.presenter.DynamicPresenter;
import com.ralrero.user.ui.shoppingmall.mine.adapter.EvaluateMessageAdapter;
import com.ralrero.user.ui.shoppingmall.mine.bean.OrderMessageBean;
import com.ralrero.user.ui.shoppingmall.mine.presenter.MyMessagePresenter;
import com.ralrero.user.ui.shoppingmall.mine.presenter.MyMessageTypeListPresenter;

import java.util.List;

public class EvaluateMessagesActivity extends BaseTitleActivity implements MyMessageTypeListPresenter.IMyMessageTypeList, MyMessagePresenter.IDeleteChat,DynamicPresenter.IDynamicDetailListener {

    /**
     * Read once from the Intent, defaulting to 0 when absent, and sent unchanged with every page
     * request.
     */
    private int msg_type;
    /**
     * One-based page of the latest request: reset to 1 by refresh, raised by load-more and lowered
     * again on failure; the success callback reads it to choose between replacing and appending
     * rows.
     */
    private int pageNo = 1;
    private EvaluateMessageAdapter mEvaluateMessageAdapter;
    private MyMessageTypeListPresenter mMyMessageTypeListPresenter;
    private MyMessagePresenter mDeleteChat;
    private DynamicPresenter mDetailPresenter;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.rlv_messages_list)
    RecyclerView rlvMessagesList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @Override
    protected void getIntentData(Intent intent) {
        msg_type = intent.getIntExtra("msg_type", 0);
    }

    @Override
    protected void initViewsAndEvents() {
        mEvaluateMessageAdapter = new EvaluateMessageAdapter("1");
        rlvMessagesList.setLayoutManager(new LinearLayoutManager(mActivity));
        rlvMessagesList.setAdapter(mEvaluateMessageAdapter);

        mDetailPresenter = new DynamicPresenter(mActivity, this);

        mMyMessageTypeListPresenter = new MyMessageTypeListPresenter(mActivity, this);
        // The first page is requested here, before the refresh listeners are attached.
        mMyMessageTypeListPresenter.getMyMessageTypeList(pageNo, msg_type);

        mDeleteChat = new MyMessagePresenter(mActivity, this);

        mEvaluateMessageAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_left:
                        // The row's custom field holds a JSON note; its word_id and type keys pick
                        // the target of the tap.
                        String note = mEvaluateMessageAdapter.getData().get(position).getCustom();
                        if (!StringUtils.isEmpty(note)) {
                            String word_id = JSONUtils.getNoteJson(note, "word_id");
                            String type = JSONUtils.getNoteJson(note, "type");
                            // word_comment opens the dynamic detail directly, video_comment first
                            // fetches the detail and continues in getDynamicDetailSuccess, and
                            // cook_comment opens the menu detail; an empty note or any other type
                            // does nothing.
                            if ("word_comment".equals(type)) {
                                Goto.goDynamicDetail(mActivity, word_id);
                            } else if ("video_comment".equals(type)) {
                                mDetailPresenter.getDynamicDetail(word_id);
                            } else if ("cook_comment".equals(type)) {
                                Goto.goMenuDetail(mActivity, word_id);
                            }
                        }
                        break;
                    case R.id.tv_delete:
                        // Only the right-hand button deletes; the row id is read from the adapter
                        // when that button is pressed.
                        showTwoDialog("提示", "确定要删除吗", "取消", "确定", new QuickActivity.IDialogListener() {

                            @Override
                            public void rightClick() {
                                // Rows are not removed locally; deleteChatSuccess reloads the list
                                // instead.
                                mDeleteChat.deleteChat(mEvaluateMessageAdapter.getData().get(position).getId());
                            }

                            @Override
                            public void leftClick() {

                            }
                        });
                        break;
                }
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 and re-enabling load-more lets paging resume after an
                // earlier last page.
                pageNo = 1;
                refreshLayout.setEnableLoadMore(true);
                // The spinner is closed after a 1000 ms delay whether or not the request has
                // answered.
                refreshLayout.finishRefresh(1000);
                mMyMessageTypeListPresenter.getMyMessageTypeList(pageNo, msg_type);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request so the callback sees the page being loaded;
                // getMyMessageTypeListFail undoes it.
                pageNo++;
                refreshLayout.finishLoadMore(1000);
                mMyMessageTypeListPresenter.getMyMessageTypeList(pageNo, msg_type);
            }
        });
    }

    @Override
    protected String getActionBarTitle() {
        return "评论消息";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_evaluate_messsage;
    }

    @Override
    public void getMyMessageTypeListSuccess(List<OrderMessageBean> list, int total, int pageSizes) {
        // A page shorter than the page size is treated as the last one: with pageSizes 10, a list
        // of 7 stops load-more, while a full list of 10 resets the footer so another page can be
        // asked for.
        if (list.size() < pageSizes) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.setNoMoreData(false);
        }
        // A total of 0 shows the empty layout and hides the list, whatever page was requested.
        if (total == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            rlvMessagesList.setVisibility(View.GONE);
        } else if (pageNo == 1) {
            emptyLayout.setVisibility(View.GONE);
            rlvMessagesList.setVisibility(View.VISIBLE);
            mEvaluateMessageAdapter.addNewData(list);
        } else {
            mEvaluateMessageAdapter.addData(list);
        }
    }


    @Override
    public void getMyMessageTypeListFail(String msg) {
        // A failed later page is asked for again on the next load-more.
        if (pageNo > 1) pageNo--;
    }

    @Override
    public void deleteChatSuccess(BaseResponseBean baseResponseBean) {
        // autoRefresh runs the refresh listener above, so the list is fetched again from page 1.
        refreshLayout.autoRefresh();
    }

    @Override
    public void deleteChatFail(String msg) {
        toast(msg);
    }

    @Override
    public void getDynamicDetailSuccess(DynamicDetailBean dynamicDetailBean) {
        // The detail is serialized to JSON and parsed back as HomeRecommendBean, so only fields
        // whose names match carry over.
        HomeRecommendBean homeBean = (HomeRecommendBean) JSONUtils.parseBean(JSONUtils.toJsonStr(dynamicDetailBean), HomeRecommendBean.class);
        // cate_id is turned into a string by concatenation before being passed on.
        Goto.goVideoList(mActivity, dynamicDetailBean.getCate_id() + "", "", homeBean);
    }

    @Override
    public void getDynamicDetailFailed(String msg) {

    }
}
