/*
 * Renders category names as labels in item_popup_group rows. Selected entries get white text on
 * shape_theme_radius25, and the others get color_333333 text on shape_25radius_f6f6f6.
 */
package com.ralrero.user.ui.group.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.ralrero.user.R;
import com.ralrero.user.ui.shoppingmall.mine.bean.GoodsCategoryBean;

/**
 * 团购分类
 */
public class GroupPopAdapter extends CommonQuickAdapter<GoodsCategoryBean> {

    public GroupPopAdapter() {
        super(R.layout.item_popup_group);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsCategoryBean item) {
        helper.setText(R.id.tv_title, item.getName());
        TextView tvTitle = helper.findView(R.id.tv_title);
        // Both text color and background are set in each branch because a recycled view would
        // otherwise keep the previous entry's styling.
        if (item.isSelect()) {
            tvTitle.setTextColor(getContext().getColor(R.color.white));
            tvTitle.setBackground(getContext().getDrawable(R.drawable.shape_theme_radius25));
        } else {
            tvTitle.setTextColor(getContext().getColor(R.color.color_333333));
            tvTitle.setBackground(getContext().getDrawable(R.drawable.shape_25radius_f6f6f6));

        }
    }
}
