/*
 * Shows category entries in item_group_category cells with a name, an icon and a highlighted
 * background for the selected entry. The entry named "全部" (all) gets the bundled ic_menu_type_all
 * icon instead of its thumbnail. Selection comes from each bean's isSelect flag, which the adapter
 * only reads.
 */
package com.ralrero.user.ui.group.adapter;

import android.widget.RelativeLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;
import com.ralrero.user.R;
import com.ralrero.user.ui.shoppingmall.mine.bean.GoodsCategoryBean;

/**
 * 团购分类
 */
public class GroupCategoryAdapter extends CommonQuickAdapter<GoodsCategoryBean> {

    public GroupCategoryAdapter() {
        super(R.layout.item_group_category);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsCategoryBean model) {
        helper.setText(R.id.tv_type_name, model.getName());
        if ("全部".equals(model.getName())) {
            ImageLoaderUtils.display(getContext(), helper.getView(R.id.img_type), "", R.mipmap.ic_menu_type_all);
        } else {
            ImageLoaderUtils.display(getContext(), helper.getView(R.id.img_type), model.getThumb(), R.mipmap.ic_default_wide);
        }
        RelativeLayout rel = helper.findView(R.id.rel_ground);
        if (model.isSelect()) {
            rel.setBackground(getContext().getDrawable(R.drawable.shape_round_theme));
        } else {
            // The background is cleared explicitly because rows are recycled; otherwise a cell
            // that was once selected would keep its highlight.
            rel.setBackground(null);
        }
    }
}
