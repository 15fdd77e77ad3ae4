/*
 * Lists a product's coupons. Each row is labeled as a platform coupon or a store coupon and shows
 * the coupon name.
 */
package com.ralrero.user.ui.shoppingmall.home.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.ralrero.user.R;
import com.ralrero.user.ui.shoppingmall.mine.bean.HotMoreProductDetailBean;

public class CouponDiscountAdapter extends CommonQuickAdapter<HotMoreProductDetailBean.Coupon_list> {
    public CouponDiscountAdapter() {
        super(R.layout.item_coupon_discount);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HotMoreProductDetailBean.Coupon_list item) {
        // A store id of 0 marks a platform-wide coupon ("平台"). Any other id marks a store coupon
        // ("店铺").
        if (item.getStore_id() == 0) {
            baseViewHolder.setText(R.id.tv_fetch_coupon, "平台");
        } else {
            baseViewHolder.setText(R.id.tv_fetch_coupon, "店铺");
        }
        TextView tvDiscount = baseViewHolder.getView(R.id.tv_discount);
        tvDiscount.setText(item.getName());
    }
}
