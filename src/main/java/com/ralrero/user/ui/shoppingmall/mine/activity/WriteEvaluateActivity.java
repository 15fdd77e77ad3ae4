/*
 * Collects a star rating and text for one order and submits them. The order number, store name and
 * goods list come from the intent. initViewsAndEvents shows the store name with each goods name on
 * its own line, then sets submit to check the text and call OrderServicePresenter.evaluate. On
 * success it shows the server message as a toast, posts a refresh event and closes.
 */
package com.ralrero.user.ui.shoppingmall.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.StringUtils;
import com.ralrero.user.R;
import com.ralrero.user.common.BaseTitleActivity;
import com.ralrero.user.ui.shoppingmall.mine.bean.MyOrderBean;
import com.ralrero.user.ui.shoppingmall.mine.presenter.OrderServicePresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/** Evaluates the goods of order order_sn of the shop store_name with stars and text. */
public class WriteEvaluateActivity extends BaseTitleActivity implements OrderServicePresenter.IOrderService {
    private String orderSn;
    private String storeName;
    private List<MyOrderBean.MyOrderShopBean> goods;

    @SuppressWarnings("unchecked")
    @Override
    protected void getIntentData(Intent intent) {
        orderSn = intent.getStringExtra("order_sn");
        storeName = intent.getStringExtra("store_name");
        goods = (List<MyOrderBean.MyOrderShopBean>) intent.getSerializableExtra("goods");
    }

    @Override
    protected void initViewsAndEvents() {
        // The layout's goods block is hidden, and the goods names go into the title text instead.
        findViewById(R.id.ll_goods).setVisibility(View.GONE);
        StringBuilder text = new StringBuilder(storeName == null ? "" : storeName);
        // A null goods list leaves only the store name. A null store name starts the text empty,
        // so the goods names follow a leading newline.
        for (int i = 0; goods != null && i < goods.size(); i++) text.append('\n').append(goods.get(i).getGoods_name());
        TextView tvStore = findViewById(R.id.tv_title);
        tvStore.setText(text.toString());
        final RatingBar rbStar = findViewById(R.id.rb_star);
        rbStar.setVisibility(View.VISIBLE);
        final EditText etContent = findViewById(R.id.et_content);
        etContent.setHint("说说你的使用感受吧");
        final OrderServicePresenter presenter = new OrderServicePresenter(mActivity, this);
        findViewById(R.id.tv_submit).setOnClickListener(v -> {
            String content = etContent.getText().toString().trim();
            // Text that is empty after trimming is rejected before any request is made.
            if (StringUtils.isEmpty(content)) {
                toast("请输入评价内容");
                return;
            }
            // The rating is truncated and kept at least 1: a rating of 3.5 sends 3, and 0 sends 1.
            presenter.evaluate(orderSn, Math.max(1, (int) rbStar.getRating()), content);
        });
    }

    @Override
    public void submitSuccess(BaseResponseBean bean) {
        toast(bean.getMessage());
        EventBus.getDefault().post("EB_REFRESH_ORDER_NUM");
        finish();
    }

    @Override
    public void requestFail(String msg) {
        // A failed submit keeps the screen open with the entered text.
        toast(msg);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_order_write;
    }

    @Override
    protected String getActionBarTitle() {
        return "发表评价";
    }
}
