/*
 * Renders each time slice from the shopping home data as a row with its start time and a status
 * badge, styled by whether the slice is active. Clicks on the row container are not handled here;
 * they go to the host through the adapter's child-click listener.
 */
package com.ralrero.user.ui.shoppingmall.home.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.ralrero.user.R;
import com.ralrero.user.ui.shoppingmall.home.model.ShoppingHomeBean;

public class MiaoshaTimeAdapter extends CommonQuickAdapter<ShoppingHomeBean.TimeSlice> {

    public MiaoshaTimeAdapter() {
        super(R.layout.item_miaosha_time);
        // Registers ll_item so that a tap on it reaches whatever OnItemChildClickListener the host
        // sets on this adapter.
        addChildClickViewIds(R.id.ll_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingHomeBean.TimeSlice item) {
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_statue = helper.getView(R.id.tv_statue);
        tv_time.setText(item.getStart_date());
        // Only an active value of exactly 1 gets the in-progress look (抢购中). Any other value,
        // including 0, gets the starting-soon look. Both branches set text, colour and background,
        // so a recycled row always matches its slice.
        if (1 == item.getActive()) {
            //进行中
            tv_time.setTextColor(getContext().getResources().getColor(R.color.white));
            tv_statue.setText("抢购中");
            tv_statue.setTextColor(getContext().getResources().getColor(R.color.color_FF0028));
            tv_statue.setBackground(getContext().getResources().getDrawable(R.drawable.shape_16radius_white));
        } else {
            //即将开始
            tv_time.setTextColor(getContext().getResources().getColor(R.color.color_white_72));
            tv_statue.setText("即将开始");
            tv_statue.setTextColor(getContext().getResources().getColor(R.color.color_white_72));
            tv_statue.setBackground(getContext().getResources().getDrawable(R.drawable.shape_16radius_tran));
        }
    }
}
