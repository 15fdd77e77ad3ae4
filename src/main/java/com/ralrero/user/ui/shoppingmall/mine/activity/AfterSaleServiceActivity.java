/*
 * Shows a paged list of after-sale records for one sale type, fetched through
 * OrderServicePresenter with page and saleType. The page field is shared between the refresh and
 * load-more handlers and the callbacks. Refresh resets it to 1, load-more advances it before
 * requesting, getListSuccess uses it to choose between replacing and appending, and requestFail
 * steps it back after a failed load-more so the same page is requested next time. Records that
 * have a shipment open the delivery status for that record.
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
import com.ralrero.user.common.Goto;
import com.ralrero.user.ui.shoppingmall.mine.bean.AfterSaleBean;
import com.ralrero.user.ui.shoppingmall.mine.bean.MyOrderBean;
import com.ralrero.user.ui.shoppingmall.mine.presenter.OrderServicePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * The user's after-sale (refund) records of one order kind (sale_type), paged; a record with a
 * return shipment opens its logistics.
 */
public class AfterSaleServiceActivity extends BaseTitleActivity implements OrderServicePresenter.IOrderService {
    /**
     * Defaults to 1 when the intent carries no sale_type.
     */
    private int saleType;
    private int page = 1;
    private OrderServicePresenter presenter;
    private CommonQuickAdapter<AfterSaleBean> adapter;
    private SmartRefreshLayout refreshLayout;

    @Override
    protected void getIntentData(Intent intent) {
        saleType = intent.getIntExtra("sale_type", 1);
    }

    @Override
    protected void initViewsAndEvents() {
        adapter = new CommonQuickAdapter<AfterSaleBean>(R.layout.item_after_sale) {
            @Override
            protected void convert(BaseViewHolder helper, AfterSaleBean item) {
                helper.setText(R.id.tv_shop_name, item.getStore_name());
                // Status 1 shows 处理中 and 2 shows 已退款; every other value, including 0, shows 已拒绝.
                helper.setText(R.id.tv_status, item.getStatus() == 1 ? "处理中" : item.getStatus() == 2 ? "已退款" : "已拒绝");
                StringBuilder goods = new StringBuilder("订单编号：" + item.getOrder_sn());
                // The null check sits in the loop condition, so a record without goods shows only
                // the order number line. Two goods give three lines: the order number, then "name
                // xnum" for each.
                for (int i = 0; item.getGoods() != null && i < item.getGoods().size(); i++) {
                    MyOrderBean.MyOrderShopBean g = item.getGoods().get(i);
                    goods.append('\n').append(g.getGoods_name()).append(" x").append(g.getNum());
                }
                helper.setText(R.id.tv_goods, goods.toString());
                helper.setText(R.id.tv_reason, "退款原因：" + item.getReason());
                // The logistics button is hidden unless has_delivery is true.
                helper.setGone(R.id.tv_logistics, !item.isHas_delivery());
            }
        };
        adapter.addChildClickViewIds(R.id.tv_logistics);
        adapter.setOnItemChildClickListener((a, view, position) ->
                Goto.goDeliveryStatus(mActivity, adapter.getItem(position).getId() + "", true));
        ((RecyclerView) findViewById(R.id.rlv_goods)).setAdapter(adapter);
        presenter = new OrderServicePresenter(mActivity, this);
        refreshLayout = findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(r -> {
            page = 1;
            // The spinner closes at once, before the request returns; the list itself changes
            // later in getListSuccess.
            r.finishRefresh();
            presenter.getAfterSaleList(page, saleType);
        });
        refreshLayout.setOnLoadMoreListener(r -> {
            // Advanced before the request. If that page fails, requestFail undoes the step, so
            // page 3 failing goes back to 2.
            page++;
            r.finishLoadMore();
            presenter.getAfterSaleList(page, saleType);
        });
        presenter.getAfterSaleList(page, saleType);
    }

    @Override
    public void getListSuccess(String data) {
        List<AfterSaleBean> list = JSONUtils.parserArray(data, "data", AfterSaleBean.class);
        if (page == 1) {
            adapter.addNewData(list);
            // Only the first page decides the empty view; later pages never show or hide it.
            findViewById(R.id.empty_layout).setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        } else {
            adapter.addData(list);
        }
        // A page holds ten records, so a shorter page, for example 7 records, is taken as the last
        // one and load-more is switched off.
        if (list.size() < 10) refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void requestFail(String msg) {
        // Only a load-more rolls back; a failing first page leaves page at 1.
        if (page > 1) page--;
        toast(msg);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_myorder;
    }

    @Override
    protected String getActionBarTitle() {
        return "售后服务";
    }
}
