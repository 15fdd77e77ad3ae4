/*
 * Bottom sheet for choosing a coupon on a flash-sale (秒杀) product, built on the
 * popup_seckill_select_coupon layout. The constructor binds the views, sets the slide animations,
 * picks one of two SecKillSelectCouponAdapter forms from hasStatus and loads the coupons. A tap on
 * a row's tv_state child passes the position to the OnSelectStatusListener but leaves the sheet
 * open. It closes through iv_close or when the caller dismisses it.
 */
package com.ralrero.user.ui.shoppingmall.home.pop;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrero.user.R;
import com.ralrero.user.ui.shoppingmall.home.adapter.SecKillSelectCouponAdapter;
import com.ralrero.user.ui.shoppingmall.mine.bean.HotMoreProductDetailBean;
import com.ralrero.user.utils.AnimationUtils;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 秒杀选择优惠券
 */

public class SecKillSelectCouponPopup extends BasePopupWindow {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rv_counpon)
    RecyclerView rvCounpon;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;

    private List<HotMoreProductDetailBean.Coupon_list> list = new ArrayList<>();

    private SecKillSelectCouponAdapter mSecKillSelectCouponAdapter;

    private OnSelectStatusListener listener;

    public SecKillSelectCouponPopup(Context context, List<HotMoreProductDetailBean.Coupon_list> couponList, OnSelectStatusListener listener, boolean hasStatus) {
        super(context);
        this.list = couponList;
        this.listener = listener;
        ButterKnife.bind(this, getContentView());
        setShowAnimation(AnimationUtils.bottomInmAnim());
        setDismissAnimation(AnimationUtils.bottomOutAnim());
        rvCounpon.setLayoutManager(new LinearLayoutManager(context));
        // When hasStatus is true, the adapter is built with the one-argument constructor and true.
        // When it is false, the no-argument constructor is used. This is the only place the flag
        // is read.
        if (hasStatus) {
            mSecKillSelectCouponAdapter = new SecKillSelectCouponAdapter(true);
        } else {
            mSecKillSelectCouponAdapter = new SecKillSelectCouponAdapter();
        }
        // The sheet is not dismissed after onSelect, so the caller can refresh rows through
        // getAdapter or setData while it stays shown. Without a listener, the tap is ignored.
        mSecKillSelectCouponAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_state:
                    if (this.listener != null) {
                        this.listener.onSelect(position);
                    }
                    break;
            }
        });
        ivClose.setOnClickListener(v -> dismiss());
        rvCounpon.setAdapter(mSecKillSelectCouponAdapter);
        mSecKillSelectCouponAdapter.addNewData(couponList);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_seckill_select_coupon);
    }

    /**
     * Hands the list to the adapter through addNewData. The constructor always builds the adapter
     * first, so it is never null here.
     */
    public void setData(List<HotMoreProductDetailBean.Coupon_list> couponList) {
        this.list = couponList;
        mSecKillSelectCouponAdapter.addNewData(couponList);
    }

    public void setListener(OnSelectStatusListener listener) {
        this.listener = listener;
    }

    public SecKillSelectCouponAdapter getAdapter() {
        return mSecKillSelectCouponAdapter;
    }

    /**
     * Hides the list and shows the empty layout. Nothing in this class reverses it.
     */
    public void showEmptyView() {
        rvCounpon.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
    }

    public interface OnSelectStatusListener {
        void onSelect(int position);
    }
}
