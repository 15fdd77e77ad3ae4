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
import com.ralrero.user.ui.shoppingmall.mine.bean.DistributionOrderBean;
import com.ralrero.user.ui.shoppingmall.mine.presenter.DistributionOrdersPresenter;

import java.util.List;

/** My distribution: the orders the user earns commission on (all statuses), paged by the server's per_page. */
public class MyShareIncomeActivity extends BaseTitleActivity implements DistributionOrdersPresenter.IDistributionOrders {
    private DistributionOrdersPresenter presenter;
    private CommonQuickAdapter<DistributionOrderBean> adapter;
    private SmartRefreshLayout refreshLayout;
    private int page = 1;

    @Override
    protected String getActionBarTitle() {
        return "我的分销";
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
        presenter = new DistributionOrdersPresenter(mActivity, this);
        adapter = new CommonQuickAdapter<DistributionOrderBean>(R.layout.item_evaluate_message) {
            @Override
            protected void convert(BaseViewHolder helper, DistributionOrderBean item) {
                helper.setText(R.id.tv_title, item.getGoods_name() + "  ¥" + item.getOrder_money());
                helper.setText(R.id.tv_content, "订单号：" + item.getOrder_sn() + "  佣金：¥" + item.getCommission());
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
        presenter.getDistributionOrderstList(p, "");
    }

    @Override
    public void getDistributionOrdersSuccess(List<DistributionOrderBean> list, int total, int perPage) {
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
    public void getDistributionOrdersFail(String msg) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        toast(msg);
    }
}
