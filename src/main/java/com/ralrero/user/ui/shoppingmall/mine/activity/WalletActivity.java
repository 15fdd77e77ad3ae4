/*
 * Shows the wallet balance above paged discount records, combining RecordListActivity's paging
 * with two presenters. initViewsAndEvents loads page 1 of the records and separately asks
 * ShoppingMinePresenter for the member info. The two replies arrive independently: records go
 * through showPage or showFail, and the balance goes through getInfoSuccess. Refresh and load-more
 * request only records, so the balance is set only from the request made at start.
 */
package com.ralrero.user.ui.shoppingmall.mine.activity;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralrero.user.R;
import com.ralrero.user.ui.shoppingmall.mine.bean.DiscountBean;
import com.ralrero.user.ui.shoppingmall.mine.bean.ShoppingUserInfoBean;
import com.ralrero.user.ui.shoppingmall.mine.presenter.DiscountRecordPresenter;
import com.ralrero.user.ui.shoppingmall.mine.presenter.ShoppingMinePresenter;

import java.util.List;

/** The wallet: the user's balance above his discount records (title, money, time) of all dates, ten a page. */
public class WalletActivity extends RecordListActivity<DiscountBean> implements DiscountRecordPresenter.IDiscountRecord, ShoppingMinePresenter.IMemberInfo {
    private DiscountRecordPresenter presenter;

    @Override
    protected String getActionBarTitle() {
        return "钱包";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.layout_total_list;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        // Must be set before load(1), whose request call uses it.
        presenter = new DiscountRecordPresenter(mActivity, this);
        load(1);
        new ShoppingMinePresenter(mActivity, this).getInfo();
    }

    @Override
    protected void request(int p) {
        // A page size of 10 is sent, but showPage judges the last page by the perPage that the
        // answer returns.
        presenter.getDiscountRecordtList(p, 10, "");
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscountBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_content, "¥" + item.getMoney());
        helper.setText(R.id.tv_time, item.getCreate_time());
    }

    @Override
    public void getDiscountRecordSuccess(List<DiscountBean> list, int total, int perPage) {
        showPage(list, perPage);
    }

    @Override
    public void getDiscountRecordFail(String msg) {
        showFail(msg);
    }

    @Override
    public void getInfoSuccess(ShoppingUserInfoBean bean) {
        ((TextView) findViewById(R.id.tv_total)).setText("余额：¥" + bean.getUser_money());
    }

    @Override
    public void getInfoFail(String msg) {
        // A failed balance request only shows a toast and leaves the records shown.
        toast(msg);
    }
}
