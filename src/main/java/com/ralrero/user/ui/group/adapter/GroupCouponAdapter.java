/*
 * Shows coupons in item_group_coupon rows as a name plus a claim-status label.
 */
package com.ralrero.user.ui.group.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.ralrero.user.R;
import com.ralrero.user.ui.shoppingmall.home.model.ShopHomeDetailBean;

public class GroupCouponAdapter extends CommonQuickAdapter<ShopHomeDetailBean.Coupon> {

    public GroupCouponAdapter() {
        super(R.layout.item_group_coupon);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ShopHomeDetailBean.Coupon coupon) {
        helper.setText(R.id.tv_title,coupon.getName());
        // An is_receive of 0 shows "领取" (claim), and any other value shows "已领取" (claimed). Both
        // branches set the text, so recycled rows never keep a stale label.
        if (coupon.getIs_receive() == 0) {
            helper.setText(R.id.tv_state,"领取");
        }else{
            helper.setText(R.id.tv_state,"已领取");
        }
    }
}
