/*
 * Lists package entries as a name and a count, where the count is the make number after a
 * multiplication sign, so a make number of 3 reads ×3.
 */
package com.ralrero.user.ui.shoppingmall.home.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.ralrero.user.R;
import com.ralrero.user.ui.shoppingmall.mine.bean.PackageBean;

public class PackageAdapter extends CommonQuickAdapter<PackageBean> {

    public PackageAdapter() {
        super(R.layout.item_package);
    }

    @Override
    protected void convert(BaseViewHolder holder, PackageBean item) {
        holder.setText(R.id.tv_name, item.getGroup_goods_name());
        holder.setText(R.id.tv_count, "×" + item.getMake_number());
    }
}
