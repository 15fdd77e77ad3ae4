package com.ralrero.user.ui.shoppingmall.mine.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralrero.user.R;
import com.ralrero.user.common.BaseTitleActivity;

import java.util.List;

/** A paged list of the user's records (title, content, time), with pull to refresh and load more. */
public abstract class RecordListActivity<T> extends BaseTitleActivity {
    protected CommonQuickAdapter<T> adapter;
    private SmartRefreshLayout refreshLayout;
    private int page = 1;

    /** Asks the presenter for page p. */
    protected abstract void request(int p);

    /** The row's title, content and time. */
    protected abstract void convert(BaseViewHolder helper, T item);

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.layout_refresh_list;
    }

    @Override
    protected void getIntentData(Intent intent) {
    }

    @Override
    protected void initViewsAndEvents() {
        adapter = new CommonQuickAdapter<T>(R.layout.item_evaluate_message) {
            @Override
            protected void convert(BaseViewHolder helper, T item) {
                RecordListActivity.this.convert(helper, item);
                helper.setGone(R.id.tv_delete, true);
            }
        };
        RecyclerView rv = findViewById(R.id.rv_list);
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        rv.setAdapter(adapter);
        refreshLayout = findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(layout -> load(1));
        refreshLayout.setOnLoadMoreListener(layout -> load(page + 1));
    }

    protected void load(int p) {
        page = p;
        request(p);
    }

    /** Shows an answered page; a page shorter than perPage is the last. */
    protected void showPage(List<T> list, int perPage) {
        refreshLayout.finishRefresh();
        if (list.size() < perPage) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
            refreshLayout.setNoMoreData(false);
        }
        if (page == 1) {
            adapter.addNewData(list);
        } else {
            adapter.addData(list);
        }
        findViewById(R.id.empty_layout).setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }

    protected void showFail(String msg) {
        // A failed later page is asked for again on the next load-more.
        if (page > 1) page--;
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        toast(msg);
    }
}
