/*
 * Shows the user's comments as a paged list driven by AllCommentPresenter. initViewsAndEvents
 * wires the adapter and the refresh and load-more hooks, then requests page 1. Each answer comes
 * back through getMyCommentsSuccess. The field pageNo is shared by the hooks and that callback,
 * and it is what decides whether an answer replaces the list or extends it. A delete starts at the
 * adapter's OnDelete, goes to the presenter, and returns to deleteCommentSuccess, which removes
 * the row and rechecks the empty view.
 */
package com.ralrero.user.ui.shoppingmall.social.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrero.user.R;
import com.ralrero.user.common.BaseTitleActivity;
import com.ralrero.user.common.Goto;
import com.ralrero.user.ui.shoppingmall.social.adapter.AllCommentAdapter;
import com.ralrero.user.ui.shoppingmall.social.bean.AllCommentBean;
import com.ralrero.user.ui.shoppingmall.social.presenter.AllCommentPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * The user's comments of the "type" extra ("word": on dynamics), with refresh and paging; a row
 * opens its dynamic, and its "more" menu deletes it.
 */
public class MyAllCommentActivity extends BaseTitleActivity implements AllCommentPresenter.IAllComment, AllCommentAdapter.OnDeleteListerner {
    private String type;
    /**
     * Page of the latest request: refresh resets it to 1 and load-more raises it before asking, so
     * the success callback always sees the page it is answering.
     */
    private int pageNo = 1;
    private AllCommentAdapter mAdapter;
    private AllCommentPresenter presenter;
    private RecyclerView rvContent;
    private View emptyLayout;

    @Override
    protected String getActionBarTitle() {
        return "我的评论";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_all_comment;
    }

    @Override
    protected void getIntentData(Intent intent) {
        type = intent.getStringExtra("type");
    }

    @Override
    protected void initViewsAndEvents() {
        rvContent = findViewById(R.id.rv_content);
        emptyLayout = findViewById(R.id.empty_layout);
        rvContent.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new AllCommentAdapter(this);
        rvContent.setAdapter(mAdapter);
        // Only taps on the ll_work child react; they open the dynamic the comment was left on, by
        // its aid rather than the comment's id.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.ll_work) {
                Goto.goDynamicDetail(mActivity, mAdapter.getItem(position).getAid());
            }
        });
        SmartRefreshLayout refreshLayout = findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(layout -> {
            // The header is closed after a 1000 ms delay, whatever the request's outcome, so the
            // spinner never waits on the network.
            layout.finishRefresh(1000);
            pageNo = 1;
            presenter.getMyComments(pageNo, type);
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            layout.finishLoadMore(1000);
            pageNo++;
            presenter.getMyComments(pageNo, type);
        });
        // The listeners above read the presenter field only when they fire, so creating it here,
        // before the first request, is enough.
        presenter = new AllCommentPresenter(mActivity, this);
        presenter.getMyComments(pageNo, type);
    }

    @Override
    public void getMyCommentsSuccess(List<AllCommentBean.DataBean> list) {
        // Page 1, from startup or refresh, goes through addNewData and then the empty check; for
        // example, pulling to refresh after three pages sets pageNo to 1 and lands here.
        if (pageNo == 1) {
            mAdapter.addNewData(list);
            showEmpty();
        } else if (list != null && !list.isEmpty()) {
            mAdapter.addData(list);
        }
    }

    private void showEmpty() {
        // Counts what the adapter holds now, so deleting the last row also switches to the empty
        // layout.
        boolean empty = mAdapter.getItemCount() == 0;
        rvContent.setVisibility(empty ? View.GONE : View.VISIBLE);
        emptyLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void OnDelete(int position) {
        // Sends the comment's id, not the dynamic's aid.
        presenter.deleteComment(mAdapter.getItem(position).getId());
    }

    @Override
    public void deleteCommentSuccess(String id) {
        // The row is found again by id rather than by the tapped position, so the right row goes
        // even if the list shifted while the request was out; only the first match is removed.
        for (int i = 0; i < mAdapter.getItemCount(); i++) {
            if (id.equals(mAdapter.getItem(i).getId())) {
                mAdapter.removeAt(i);
                break;
            }
        }
        toast("删除成功");
        showEmpty();
    }

    @Override
    public void deleteCommentFailed(String msg) {
        toast(msg);
    }
}
