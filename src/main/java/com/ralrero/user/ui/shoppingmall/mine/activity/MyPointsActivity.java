/*
 * Shows the points balance and the paged point records by pairing RecordListActivity's paging with
 * PointRecordPresenter. initViewsAndEvents builds the list through the base class and then loads
 * page 1. Each answer both refreshes the balance header and hands the page to showPage, which
 * decides whether more pages exist.
 */
package com.ralrero.user.ui.shoppingmall.mine.activity;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralrero.user.R;
import com.ralrero.user.ui.shoppingmall.mine.bean.PointRecordBean;
import com.ralrero.user.ui.shoppingmall.mine.presenter.PointRecordPresenter;

import java.util.List;

/** The points mall: the user's points balance above the record of points gained and spent, ten a page. */
public class MyPointsActivity extends RecordListActivity<PointRecordBean> implements PointRecordPresenter.IPointRecord {
    private PointRecordPresenter presenter;

    @Override
    protected String getActionBarTitle() {
        return "积分商城";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.layout_total_list;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        // The presenter must exist before load(1), because load calls request, which uses it.
        presenter = new PointRecordPresenter(mActivity, this);
        load(1);
    }

    @Override
    protected void request(int p) {
        presenter.getPointRecordList(p, 10);
    }

    @Override
    protected void convert(BaseViewHolder helper, PointRecordBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        // Gains get a plus sign and losses already carry their minus, so 5 shows "+5", -3 shows
        // "-3" and 0 shows "0".
        helper.setText(R.id.tv_content, (item.getPoints() > 0 ? "+" : "") + item.getPoints());
        helper.setText(R.id.tv_time, item.getCreate_time());
    }

    @Override
    public void getPointRecordSuccess(List<PointRecordBean> list, int points, int perPage) {
        ((TextView) findViewById(R.id.tv_total)).setText("我的积分：" + points);
        showPage(list, perPage);
    }

    @Override
    public void getPointRecordFail(String msg) {
        showFail(msg);
    }
}
