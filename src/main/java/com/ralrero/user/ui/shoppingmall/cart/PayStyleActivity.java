package com.ralrero.user.ui.shoppingmall.cart;

import android.content.Intent;
import android.widget.TextView;

import com.example.framwork.utils.StringUtils;
import com.ralrero.user.R;
import com.ralrero.user.common.BaseTitleActivity;
import com.ralrero.user.utils.ArithUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * Pays the orders order_sn (comma list) of the amount money. No payment SDK is in the app, so
 * paying goes to {@link #payer}, a plain stand-in that answers unpaid: the orders stay unpaid.
 */
public class PayStyleActivity extends BaseTitleActivity {

    /** A payment provider: true when the orders were paid. */
    public interface Payer {
        boolean pay(String orderSn, String money);
    }

    /** The payment stand-in; it answers unpaid. */
    public static Payer payer = (orderSn, money) -> false;

    private String orderSn;
    private String money;
    private String cancelTime;
    private int timeout;

    @Override
    protected void getIntentData(Intent intent) {
        orderSn = intent.getStringExtra("order_sn");
        money = intent.getStringExtra("money");
        cancelTime = intent.getStringExtra("cancel_time");
        timeout = intent.getIntExtra("timeout", 0);
    }

    @Override
    protected void initViewsAndEvents() {
        ((TextView) findViewById(R.id.tv_money)).setText("¥" + ArithUtils.saveSecond(money));
        ((TextView) findViewById(R.id.tv_order_sn)).setText("订单编号：" + orderSn);
        TextView tvTime = findViewById(R.id.tv_time);
        if (timeout > 0) {
            tvTime.setText("请在" + timeout / 60 + "分钟内完成支付");
        } else if (!StringUtils.isEmpty(cancelTime) && !"0".equals(cancelTime)) {
            String end = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(Long.parseLong(cancelTime) * 1000L));
            tvTime.setText("请在" + end + "前完成支付");
        }
        findViewById(R.id.tv_pay).setOnClickListener(v -> {
            if (payer.pay(orderSn, money)) {
                toast("支付成功");
                EventBus.getDefault().post("EB_CART_PAY_SUCCESS");
                EventBus.getDefault().post("EB_REFRESH_ORDER_NUM");
                finish();
            } else {
                toast("支付未完成");
            }
        });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_pay_style;
    }

    @Override
    protected String getActionBarTitle() {
        return "支付订单";
    }
}
