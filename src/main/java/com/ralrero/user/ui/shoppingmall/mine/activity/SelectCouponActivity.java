/*
 * Lets the user pick a coupon for one store's order and returns the choice to the caller. The
 * order's money, category ids and store id arrive as extras and are sent once to
 * FetchCouponCartPresenter, and the coupons that come back fill the list. A tap on a coupon's
 * child view or on the footer ends the activity through back, which sets RESULT_OK with the chosen
 * id and money.
 */
package com.ralrero.user.ui.shoppingmall.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrero.user.R;
import com.ralrero.user.common.BaseTitleActivity;
import com.ralrero.user.ui.shoppingmall.home.presenter.FetchCouponCartPresenter;
import com.ralrero.user.ui.shoppingmall.mine.adapter.SelectCouponAdapter;
import com.ralrero.user.ui.shoppingmall.mine.bean.HotMoreProductDetailBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * The user's coupons that fit one shop order (its money, categories and store). Picking one, or
 * "不使用优惠券" (coupon 0), returns "coupon_id" and "coupon_money".
 */
public class SelectCouponActivity extends BaseTitleActivity implements FetchCouponCartPresenter.IFetchCouponCart {
    private String totalStoreMoney;
    private String categoryIds;
    /**
     * Defaults to 0 when the caller sends no store_id, and is then sent as the string "0".
     */
    private int storeId;
    private SelectCouponAdapter adapter;

    @Override
    protected void getIntentData(Intent intent) {
        totalStoreMoney = intent.getStringExtra("totalStoreMoney");
        categoryIds = intent.getStringExtra("category_ids");
        storeId = intent.getIntExtra("store_id", 0);
    }

    @Override
    protected void initViewsAndEvents() {
        ((SmartRefreshLayout) findViewById(R.id.refresh_layout)).setEnableLoadMore(false);
        adapter = new SelectCouponAdapter();
        // The coupon is looked up by the clicked position in the adapter's data, and its id and
        // money are returned unchanged.
        adapter.setOnItemChildClickListener((a, view, position) ->
                back(adapter.getItem(position).getId(), adapter.getItem(position).getMoney()));
        ((RecyclerView) findViewById(R.id.rlv_goods)).setAdapter(adapter);
        TextView noUse = (TextView) View.inflate(mActivity, R.layout.item_select_status, null);
        noUse.setText("不使用优惠券");
        // Choosing no coupon returns id 0 and money "0.00" by the same path as a real coupon.
        noUse.setOnClickListener(v -> back(0, "0.00"));
        adapter.addFooterView(noUse);
        new FetchCouponCartPresenter(mActivity, this).getCouponList(totalStoreMoney, categoryIds, storeId + "");
    }

    private void back(int couponId, String money) {
        Intent data = new Intent();
        data.putExtra("coupon_id", couponId);
        data.putExtra("coupon_money", money);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void getFetchCouponCartSuccess(List<HotMoreProductDetailBean.Coupon_list> list) {
        adapter.addNewData(list);
    }

    @Override
    public void getFetchCouponCartFail(String msg) {
        toast(msg);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_myorder;
    }

    @Override
    protected String getActionBarTitle() {
        return "选择优惠券";
    }
}
