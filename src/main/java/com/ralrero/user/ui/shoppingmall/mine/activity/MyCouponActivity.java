/*
 * Fetches the user's coupon list through FetchCouponCartPresenter and claims coupons through
 * FetchCouponPresenter, with this activity listening to both. The list reuses SelectCouponAdapter
 * and overrides only the validity line to add a claim or use state. Pull-to-refresh and a
 * successful claim both fetch the whole list again, and load-more is turned off.
 */
package com.ralrero.user.ui.shoppingmall.mine.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralrero.user.R;
import com.ralrero.user.common.BaseTitleActivity;
import com.ralrero.user.ui.shoppingmall.home.presenter.FetchCouponCartPresenter;
import com.ralrero.user.ui.shoppingmall.home.presenter.FetchCouponPresenter;
import com.ralrero.user.ui.shoppingmall.mine.adapter.SelectCouponAdapter;
import com.ralrero.user.ui.shoppingmall.mine.bean.HotMoreProductDetailBean;

import java.util.List;

/**
 * The user's coupons (platform and shop ones), each marked used or unused, then the platform's coupons
 * not yet claimed; a tap on an unclaimed one claims it and reloads the list.
 */
public class MyCouponActivity extends BaseTitleActivity implements FetchCouponCartPresenter.IFetchCouponCart, FetchCouponPresenter.IFetchCoupon {
    private FetchCouponCartPresenter listPresenter;
    private FetchCouponPresenter fetchPresenter;
    private SelectCouponAdapter adapter;

    @Override
    protected String getActionBarTitle() {
        return "优惠券";
    }

    @Override
    protected int getContentViewLayoutID() {
        // Shares the order list layout for its refresh layout, list and empty view.
        return R.layout.fragment_myorder;
    }

    @Override
    protected void getIntentData(Intent intent) {
    }

    @Override
    protected void initViewsAndEvents() {
        listPresenter = new FetchCouponCartPresenter(mActivity, this);
        fetchPresenter = new FetchCouponPresenter(mActivity, this);
        SmartRefreshLayout refreshLayout = findViewById(R.id.refresh_layout);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(layout -> {
            // The spinner closes after a fixed 1000 ms, whenever the list request returns.
            layout.finishRefresh(1000);
            listPresenter.getMyCoupon();
        });
        adapter = new SelectCouponAdapter() {
            @Override
            protected void convert(BaseViewHolder helper, HotMoreProductDetailBean.Coupon_list item) {
                super.convert(helper, item);
                // An is_receive other than 1 shows 立即领取. For a claimed coupon, status 1 shows 已使用
                // and any other status 未使用, so is_receive 1 with status 0 gives "有效期至<end>  未使用".
                helper.setText(R.id.tv_time, "有效期至" + item.getEnd_time() + (item.getIs_receive() != 1 ? "  立即领取" : item.getStatus() == 1 ? "  已使用" : "  未使用"));
            }
        };
        // Fires for the child views the adapter has registered. Claimed coupons are ignored, and
        // an unclaimed one is claimed by its id.
        adapter.setOnItemChildClickListener((a, view, position) -> {
            if (adapter.getItem(position).getIs_receive() != 1) fetchPresenter.getFetchCoupon(adapter.getItem(position).getId());
        });
        ((RecyclerView) findViewById(R.id.rlv_goods)).setAdapter(adapter);
        listPresenter.getMyCoupon();
    }

    @Override
    public void getFetchCouponCartSuccess(List<HotMoreProductDetailBean.Coupon_list> list) {
        adapter.addNewData(list);
        // The empty view is shown exactly when the returned list is empty.
        findViewById(R.id.empty_layout).setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getFetchCouponCartFail(String msg) {
        toast(msg);
    }

    @Override
    public void getFetchCouponSuccess(BaseResponseBean response) {
        toast(response.getMessage());
        // Fetches the full list again so the claimed coupon's new state is drawn.
        listPresenter.getMyCoupon();
    }

    @Override
    public void getFetchCouponFail(String msg) {
        toast(msg);
    }
}
