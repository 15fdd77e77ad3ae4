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
import com.ralrero.user.ui.shoppingmall.mine.bean.DiscountBean;
import com.ralrero.user.ui.shoppingmall.mine.presenter.DiscountRecordPresenter;

import java.util.List;

/** The wallet: the user's discount records (title, money, time) of all dates, ten a page. */
public class WalletActivity extends BaseTitleActivity implements DiscountRecordPresenter.IDiscountRecord {
    private DiscountRecordPresenter presenter;
    private CommonQuickAdapter<DiscountBean> adapter;
    private SmartRefreshLayout refreshLayout;
    private int page = 1;

    @Override
    protected String getActionBarTitle() {
        return "钱包";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.layout_refresh_list;
    }

    @Override
    protected void getIntentData(Intent intent) {
    }

    @Override
    protected void initViewsAndEvents() {
        presenter = new DiscountRecordPresenter(mActivity, this);
        adapter = new CommonQuickAdapter<DiscountBean>(R.layout.item_evaluate_message) {
            @Override
            protected void convert(BaseViewHolder helper, DiscountBean item) {
                helper.setText(R.id.tv_title, item.getTitle());
                helper.setText(R.id.tv_content, "¥" + item.getMoney());
                helper.setText(R.id.tv_time, item.getCreate_time());
                helper.setGone(R.id.tv_delete, true);
            }
        };
        RecyclerView rv = findViewById(R.id.rv_list);
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        rv.setAdapter(adapter);
        refreshLayout = findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(layout -> load(1));
        refreshLayout.setOnLoadMoreListener(layout -> load(page + 1));
        load(1);
    }

    private void load(int p) {
        page = p;
        presenter.getDiscountRecordtList(p, 10, "");
    }

    @Override
    public void getDiscountRecordSuccess(List<DiscountBean> list, int total, int perPage) {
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
        findViewById(R.id.empty_layout).setVisibility(total == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getDiscountRecordFail(String msg) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        toast(msg);
    }
}
