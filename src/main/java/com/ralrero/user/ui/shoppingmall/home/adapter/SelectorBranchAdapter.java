/*
 * Shows branch names as selectable chips whose highlight follows each bean's select flag. This
 * adapter only reads the flag; taps on tv_name go to the host's child-click listener.
 */
package com.ralrero.user.ui.shoppingmall.home.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.ralrero.user.R;
import com.ralrero.user.ui.shoppingmall.home.model.BranchBean;

public class SelectorBranchAdapter extends CommonQuickAdapter<BranchBean> {

    public SelectorBranchAdapter() {
        super(R.layout.item_drawlayout_selector);
        addChildClickViewIds(R.id.tv_name);
    }

    @Override
    protected void convert(BaseViewHolder helper, BranchBean item) {
        // String concatenation turns a null name into the text "null" instead of throwing.
        helper.setText(R.id.tv_name, "" + item.getName());
        // Selected chips get the theme-coloured outline and text; the rest get the grey fill and
        // dark text. Both branches set both properties, so recycled chips always match their bean.
        if (item.isSelect()) {
            helper.setBackgroundResource(R.id.tv_name, R.drawable.shape_theme_strock_radius8)
                    .setTextColor(R.id.tv_name, getContext().getResources().getColor(R.color.theme));
        } else {
            helper.setBackgroundResource(R.id.tv_name, R.drawable.shape_8radius_f6f7f9)
                    .setTextColor(R.id.tv_name, getContext().getResources().getColor(R.color.color_333333));
        }
    }
}
