/*
 * Shows the goods item passed in, requires a non-empty reason and submits a refund request for the
 * order through OrderServicePresenter. On success it posts two string events on the default
 * EventBus and closes. On failure it only shows the message and stays open for another try.
 */
package com.ralrero.user.ui.shoppingmall.mine.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.StringUtils;
import com.ralrero.user.R;
import com.ralrero.user.common.BaseTitleActivity;
import com.ralrero.user.ui.shoppingmall.mine.bean.MyOrderBean;
import com.ralrero.user.ui.shoppingmall.mine.presenter.OrderServicePresenter;
import com.ralrero.user.utils.ArithUtils;

import org.greenrobot.eventbus.EventBus;

/** Applies for a refund (type) of the order order_sn, showing its goods good, with a reason. */
public class ApplyRefundActivity extends BaseTitleActivity implements OrderServicePresenter.IOrderService {
    private String type;
    private String orderSn;
    private MyOrderBean.MyOrderShopBean good;

    @Override
    protected void getIntentData(Intent intent) {
        type = intent.getStringExtra("type");
        orderSn = intent.getStringExtra("order_sn");
        // May be null, in which case the goods views keep what the layout defines.
        good = (MyOrderBean.MyOrderShopBean) intent.getSerializableExtra("good");
    }

    @Override
    protected void initViewsAndEvents() {
        if (good != null) {
            ImageLoaderUtils.display(mActivity, findViewById(R.id.iv_goods), good.getGoods_thumb());
            ((TextView) findViewById(R.id.tv_goods_name)).setText(good.getGoods_name());
            ((TextView) findViewById(R.id.tv_sku_name)).setText(good.getSku_name());
            ((TextView) findViewById(R.id.tv_price)).setText("¥" + ArithUtils.saveSecond(good.getShop_price()));
            ((TextView) findViewById(R.id.tv_num)).setText("x" + good.getNum());
        }
        final EditText etReason = findViewById(R.id.et_content);
        // The layout is shared (activity_order_write), so the hint is set here to ask for a refund
        // reason.
        etReason.setHint("请填写退款原因");
        final OrderServicePresenter presenter = new OrderServicePresenter(mActivity, this);
        findViewById(R.id.tv_submit).setOnClickListener(v -> {
            String reason = etReason.getText().toString().trim();
            if (StringUtils.isEmpty(reason)) {
                toast("请填写退款原因");
                return;
            }
            // good is for display only; the request carries the order number, the type and the
            // trimmed reason.
            presenter.applyRefund(orderSn, type, reason);
        });
    }

    @Override
    public void submitSuccess(BaseResponseBean bean) {
        toast(bean.getMessage());
        // The events are plain strings, so subscribers must compare against these exact texts.
        EventBus.getDefault().post("EB_APPLY_AFTERSALE_SUCCESS");
        EventBus.getDefault().post("EB_REFRESH_ORDER_NUM");
        finish();
    }

    @Override
    public void requestFail(String msg) {
        toast(msg);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_order_write;
    }

    @Override
    protected String getActionBarTitle() {
        return "申请退款";
    }
}
