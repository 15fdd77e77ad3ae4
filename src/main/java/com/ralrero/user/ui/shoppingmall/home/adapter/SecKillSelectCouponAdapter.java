/*
 * Renders coupons for selection as a two-part card, coloured by whether the coupon has already
 * been received. Its labels depend on a constructor flag and on the coupon's store. Taps on
 * tv_state, the vertical claim label, are reported through the adapter's child-click listener, so
 * the host handles claiming. The no-argument constructor leaves the flag false, which selects the
 * platform-or-store label.
 */
package com.ralrero.user.ui.shoppingmall.home.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.utils.StringUtils;
import com.ralrero.user.R;
import com.ralrero.user.ui.shoppingmall.mine.bean.HotMoreProductDetailBean;

public class SecKillSelectCouponAdapter extends CommonQuickAdapter<HotMoreProductDetailBean.Coupon_list> {

    /**
     * When true, tv_tips shows the coupon's store name. When false, the default, it shows a
     * platform or store coupon label chosen from the store id.
     */
    private boolean mIsSHowStoreName;

    public SecKillSelectCouponAdapter() {
        super(R.layout.item_seckill_select_coupon);
        addChildClickViewIds(R.id.tv_state);
    }

    public SecKillSelectCouponAdapter(boolean isSHowStoreName) {
        super(R.layout.item_seckill_select_coupon);
        addChildClickViewIds(R.id.tv_state);
        this.mIsSHowStoreName = isSHowStoreName;
    }

    @Override
    protected void convert(BaseViewHolder helper, HotMoreProductDetailBean.Coupon_list item) {
        TextView tv_price = helper.getView(R.id.tv_price);
        TextView tv_price_rmb = helper.getView(R.id.tv_price_rmb);
        TextView tv_tips = helper.getView(R.id.tv_tips);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_state = helper.getView(R.id.tv_state);
        LinearLayout ll_left = helper.getView(R.id.ll_left);
        // An empty store name shows the platform-wide text 平台通用. Otherwise the store name gets the
        // 店铺专用 suffix, so a store named A shows A店铺专用.
        helper.setText(R.id.tv_use_range, StringUtils.isEmpty(item.getStore_name()) ? "平台通用" : item.getStore_name() + "店铺专用");

        // is_receive 0 draws the themed unclaimed card and 1 draws the grey received card. Any
        // other value changes none of these views.
        switch (item.getIs_receive()) {
            case 0:
                // The newlines put one character on each line, so the label reads vertically down
                // the card's right edge.
                tv_state.setText("立\n即\n领\n取");
                tv_state.setTextColor(getContext().getResources().getColor(R.color.white));
                tv_state.setBackgroundResource(R.drawable.shape_theme_right_radius8);
                ll_left.setBackgroundResource(R.drawable.shape_theme_left_radius8);
                tv_title.setTextColor(getContext().getResources().getColor(R.color.white));
                tv_price.setTextColor(getContext().getResources().getColor(R.color.white));
                tv_price_rmb.setTextColor(getContext().getResources().getColor(R.color.white));
                tv_tips.setTextColor(getContext().getResources().getColor(R.color.color_333333));
                break;
            case 1:
                tv_state.setText("已\n领\n取");
                tv_state.setTextColor(getContext().getResources().getColor(R.color.color_999999));
                ll_left.setBackgroundResource(R.drawable.shape_gray_left_radius8);
                tv_state.setBackgroundResource(R.drawable.shape_gray_right_radius8);
                tv_title.setTextColor(getContext().getResources().getColor(R.color.color_999999));
                tv_price.setTextColor(getContext().getResources().getColor(R.color.color_999999));
                tv_price_rmb.setTextColor(getContext().getResources().getColor(R.color.color_999999));
                tv_tips.setTextColor(getContext().getResources().getColor(R.color.color_999999));
                break;
        }
        // Every branch sets the title to the coupon name; only the text of tv_tips differs.
        if (mIsSHowStoreName) {
            tv_tips.setText(item.getStore_name());
            tv_title.setText(item.getName());
        } else {
            // A store id of 0 marks a platform coupon; any other id is labelled as a store coupon.
            if (item.getStore_id() == 0) {
                //平台优惠券
                tv_tips.setText("平台优惠券");
                tv_title.setText(item.getName());
            } else {
                tv_tips.setText("店铺优惠券");
                tv_title.setText(item.getName());
            }
        }
        // Appending an empty string turns the money value into text with no formatting, so the
        // amount appears exactly as the value prints.
        tv_price.setText(item.getMoney() + "");
        // The end time is shown as given, after the 有效期至 prefix.
        tv_time.setText("有效期至" + item.getEnd_time());
    }
}
