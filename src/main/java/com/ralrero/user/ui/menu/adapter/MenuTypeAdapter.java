package com.ralrero.user.ui.menu.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.ralrero.user.R;
import com.ralrero.user.ui.menu.model.CookTimeBean;

/**
 * Category rows with a check mark for the selected ones; the whole row (ll_item) is the child click.
 */
public class MenuTypeAdapter extends CommonQuickAdapter<CookTimeBean.CateInfo> {

    public MenuTypeAdapter() {
        super(R.layout.item_menu_type);
        addChildClickViewIds(R.id.ll_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, CookTimeBean.CateInfo item) {
        holder.setText(R.id.tv_type_name, item.getName())
                .setImageResource(R.id.img_selector, item.isSelector() ? R.mipmap.ic_choose_yes : R.mipmap.ic_choose_no);
    }
}
