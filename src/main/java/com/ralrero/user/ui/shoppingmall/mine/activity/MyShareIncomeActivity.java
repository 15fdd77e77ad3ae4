/*
 * Lists distribution orders through RecordListActivity's paging: page 1 loads at start and later
 * pages load on load-more. Each answer goes to showPage, and each failure to showFail. The base
 * layout is kept, so no total header is shown and the total the presenter returns is not used.
 */
package com.ralrero.user.ui.shoppingmall.mine.activity;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralrero.user.R;
import com.ralrero.user.ui.shoppingmall.mine.bean.DistributionOrderBean;
import com.ralrero.user.ui.shoppingmall.mine.presenter.DistributionOrdersPresenter;

import java.util.List;

/** My distribution: the orders the user earns commission on (all statuses), paged by the server's per_page. */
public class MyShareIncomeActivity extends RecordListActivity<DistributionOrderBean> implements DistributionOrdersPresenter.IDistributionOrders {
    private DistributionOrdersPresenter presenter;

    @Override
    protected String getActionBarTitle() {
        return "我的分销";
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        presenter = new DistributionOrdersPresenter(mActivity, this);
        load(1);
    }

    @Override
    protected void request(int p) {
        // Only the page number changes between requests; the empty string is always the second
        // argument.
        presenter.getDistributionOrderstList(p, "");
    }

    @Override
    protected void convert(BaseViewHolder helper, DistributionOrderBean item) {
        // The title joins the goods name and the order amount, so order_money 12.00 appears as "
        // ¥12.00" after the name.
        helper.setText(R.id.tv_title, item.getGoods_name() + "  ¥" + item.getOrder_money());
        helper.setText(R.id.tv_content, "订单号：" + item.getOrder_sn() + "  佣金：¥" + item.getCommission());
        helper.setText(R.id.tv_time, item.getCreate_time());
    }

    @Override
    public void getDistributionOrdersSuccess(List<DistributionOrderBean> list, int total, int perPage) {
        showPage(list, perPage);
    }

    @Override
    public void getDistributionOrdersFail(String msg) {
        showFail(msg);
    }
}
