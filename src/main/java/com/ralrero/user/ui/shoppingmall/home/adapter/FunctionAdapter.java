/*
 * Renders function entries from FunctionBean. Each entry has a drawable resource icon, a title and
 * a count badge.
 */
package com.ralrero.user.ui.shoppingmall.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.utils.StringUtils;
import com.ralrero.user.R;
import com.ralrero.user.ui.shoppingmall.home.model.FunctionBean;

public class FunctionAdapter extends CommonQuickAdapter<FunctionBean> {
    public FunctionAdapter() {
        super(R.layout.item_function);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FunctionBean item) {
        ImageView icon = baseViewHolder.getView(R.id.iv_icon);
        icon.setImageResource(item.getIcon());
        baseViewHolder.setText(R.id.tv_title, item.getTitle());
        // The count view is hidden when the count string is empty. Its text is never set here, so
        // when visible it shows whatever the layout holds.
        if (StringUtils.isEmpty(item.getCount())) {
            baseViewHolder.setGone(R.id.tv_count, true);
        } else {
            baseViewHolder.setGone(R.id.tv_count, false);
        }
    }
}
