/*
 * Fetches logistics for one id through DeliveryStatusPresenter, choosing the after-sale query or
 * the order query by the isAfterSale flag. It renders the courier line and the tracking steps as
 * plain text, and a failure message is written into the courier line rather than shown as a toast.
 */
package com.ralrero.user.ui.shoppingmall.mine.activity;

import android.content.Intent;
import android.widget.TextView;

import com.ralrero.user.R;
import com.ralrero.user.common.BaseTitleActivity;
import com.ralrero.user.ui.shoppingmall.mine.bean.DeliveryStatusBean;
import com.ralrero.user.ui.shoppingmall.mine.presenter.DeliveryStatusPresenter;

/**
 * The logistics of an order (order_sn), or of an after-sale return when isAfterSale (order_sn then
 * carries the after-sale id).
 */
public class DeliveryStatusActivity extends BaseTitleActivity implements DeliveryStatusPresenter.IDeliveryStatus {
    private String orderSn;
    private boolean isAfterSale;
    private TextView tvExpress;
    private TextView tvSteps;

    @Override
    protected void getIntentData(Intent intent) {
        // Holds an order number or, for after-sale, the record id; either goes to the presenter
        // unchanged.
        orderSn = intent.getStringExtra("order_sn");
        isAfterSale = intent.getBooleanExtra("isAfterSale", false);
    }

    @Override
    protected void initViewsAndEvents() {
        tvExpress = findViewById(R.id.tv_express);
        tvSteps = findViewById(R.id.tv_steps);
        DeliveryStatusPresenter presenter = new DeliveryStatusPresenter(mActivity, this);
        if (isAfterSale) {
            presenter.getAfterSaleDeliveryStatus(orderSn);
        } else {
            presenter.getDeliveryStatus(orderSn);
        }
    }

    @Override
    public void getDeliveryStatusSuccess(DeliveryStatusBean bean) {
        // A null bean leaves both views untouched.
        if (bean == null) return;
        tvExpress.setText(bean.getExpress_name() + "  运单号：" + bean.getExpress_sn());
        StringBuilder steps = new StringBuilder();
        for (int i = 0; bean.getList() != null && i < bean.getList().size(); i++) {
            // Steps are separated by one blank line, with none before the first, so two steps give
            // "t1\nc1\n\nt2\nc2".
            if (steps.length() > 0) steps.append("\n\n");
            // Each step prints its time, then its context on the next line, in the order the list
            // arrives.
            steps.append(bean.getList().get(i).getTime()).append('\n').append(bean.getList().get(i).getContext());
        }
        tvSteps.setText(steps.toString());
    }

    @Override
    public void getDeliveryStatusFail(String message) {
        // The steps view keeps whatever it already showed.
        tvExpress.setText(message);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_delivery_status;
    }

    @Override
    protected String getActionBarTitle() {
        return "物流详情";
    }
}
