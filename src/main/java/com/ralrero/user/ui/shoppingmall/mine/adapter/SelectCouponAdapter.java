/*
 * Fills one item_select_coupon row per coupon: amount, name, scope and expiry. It keeps no state,
 * so each row depends only on its own coupon.
 */
package com.ralrero.user.ui.shoppingmall.mine.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.utils.StringUtils;
import com.ralrero.user.R;
import com.ralrero.user.ui.shoppingmall.mine.bean.HotMoreProductDetailBean;
import com.ralrero.user.utils.ArithUtils;

/** Coupons to choose from; a tap on a row (ll_item) picks it. */
public class SelectCouponAdapter extends CommonQuickAdapter<HotMoreProductDetailBean.Coupon_list> {

    public SelectCouponAdapter() {
        super(R.layout.item_select_coupon);
        addChildClickViewIds(R.id.ll_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotMoreProductDetailBean.Coupon_list item) {
        helper.setText(R.id.tv_money, "¥" + ArithUtils.saveSecond(item.getMoney()));
        helper.setText(R.id.tv_name, item.getName());
        // The scope comes from store_name, not store_id: an empty name gives 平台通用, while "Tea"
        // gives Tea店铺专用.
        helper.setText(R.id.tv_use_range, StringUtils.isEmpty(item.getStore_name()) ? "平台通用" : item.getStore_name() + "店铺专用");
        helper.setText(R.id.tv_time, "有效期至" + item.getEnd_time());
    }
}
