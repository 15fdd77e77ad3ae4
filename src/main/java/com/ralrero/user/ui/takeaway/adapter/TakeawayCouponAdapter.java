/*
 * Coupon list adapter that inflates item_takeaway_coupon for each TakeawayCouponBean. convert sets
 * nothing, so each row shows only the layout's own content.
 */
package com.ralrero.user.ui.takeaway.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.ralrero.user.R;
import com.ralrero.user.ui.takeaway.model.TakeawayCouponBean;

public class TakeawayCouponAdapter extends CommonQuickAdapter<TakeawayCouponBean> {
    public TakeawayCouponAdapter() {
        super(R.layout.item_takeaway_coupon);
    }

    @Override
    protected void convert(BaseViewHolder helper, TakeawayCouponBean item) {

    }
}
