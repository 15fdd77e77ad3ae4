/*
 * Shows the accumulated selling income above a paged income list, using RecordListActivity for
 * paging and ProfitPresenter for data. Page 1 loads once the list is built. Every successful page
 * also rewrites the total header from the answer, and failures go to showFail.
 */
package com.ralrero.user.ui.shoppingmall.mine.activity;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralrero.user.R;
import com.ralrero.user.ui.shoppingmall.mine.bean.ProfitBean;
import com.ralrero.user.ui.shoppingmall.mine.presenter.ProfitPresenter;

import java.util.List;

/** Selling income: the total above the income from goods sold through the user's posts, ten a page. */
public class ProfitActivity extends RecordListActivity<ProfitBean> implements ProfitPresenter.IProfit {
    private ProfitPresenter presenter;

    @Override
    protected String getActionBarTitle() {
        return "带货收益";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.layout_total_list;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        // Created before load(1), because load calls request, which needs the presenter.
        presenter = new ProfitPresenter(mActivity, this);
        load(1);
    }

    @Override
    protected void request(int p) {
        presenter.getProfitList(p, 10);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProfitBean item) {
        helper.setText(R.id.tv_title, item.getGoods_name());
        // The order number and the income share the line below the goods name.
        helper.setText(R.id.tv_content, "订单号：" + item.getOrder_sn() + "  收益：¥" + item.getMoney());
        helper.setText(R.id.tv_time, item.getCreate_time());
    }

    @Override
    public void getProfitSuccess(List<ProfitBean> list, String totalMoney, int perPage) {
        ((TextView) findViewById(R.id.tv_total)).setText("累计收益：¥" + totalMoney);
        // The perPage in the answer, not the 10 requested, decides whether load-more stops.
        showPage(list, perPage);
    }

    @Override
    public void getProfitFail(String msg) {
        showFail(msg);
    }
}
