/*
 * Shows the reservations of one order from a single request with no paging. The order number is
 * read from the intent before the views are built, and the presenter is asked once at the end of
 * initViewsAndEvents. Its reply arrives as a JSON string, which getListSuccess parses into beans
 * and puts into the list, showing the empty view when none come back.
 */
package com.ralrero.user.ui.shoppingmall.mine.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.utils.JSONUtils;
import com.ralrero.user.R;
import com.ralrero.user.common.BaseTitleActivity;
import com.ralrero.user.ui.shoppingmall.mine.bean.ReservationBean;
import com.ralrero.user.ui.shoppingmall.mine.presenter.OrderServicePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/** The reservations made for a group-buy order (order_sn). */
public class ReservationRecordActivity extends BaseTitleActivity implements OrderServicePresenter.IOrderService {
    private String orderSn;
    private CommonQuickAdapter<ReservationBean> adapter;

    @Override
    protected void getIntentData(Intent intent) {
        orderSn = intent.getStringExtra("order_sn");
    }

    @Override
    protected void initViewsAndEvents() {
        ((SmartRefreshLayout) findViewById(R.id.refresh_layout)).setEnableLoadMore(false);
        // The address row layout is reused: its name, default and address slots hold the
        // reservation time with the party size, the status, and the submit time.
        adapter = new CommonQuickAdapter<ReservationBean>(R.layout.item_address) {
            @Override
            protected void convert(BaseViewHolder helper, ReservationBean item) {
                helper.setText(R.id.tv_name, "预约时间：" + item.getReserve_time() + "  " + item.getPeople() + "人");
                helper.setText(R.id.tv_default, item.getStatus());
                helper.setText(R.id.tv_address, "提交时间：" + item.getCreate_time());
            }
        };
        ((RecyclerView) findViewById(R.id.rlv_goods)).setAdapter(adapter);
        new OrderServicePresenter(mActivity, this).getReservationRecord(orderSn);
    }

    @Override
    public void getListSuccess(String data) {
        List<ReservationBean> list = JSONUtils.jsonString2Beans(data, ReservationBean.class);
        adapter.addNewData(list);
        // The empty view depends only on the list in this reply.
        findViewById(R.id.empty_layout).setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void requestFail(String msg) {
        // A failure only shows a toast; the list and the empty view stay as they were.
        toast(msg);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_myorder;
    }

    @Override
    protected String getActionBarTitle() {
        return "预约记录";
    }
}
