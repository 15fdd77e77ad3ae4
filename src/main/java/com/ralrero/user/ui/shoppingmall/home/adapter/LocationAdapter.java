/*
 * Lists hot cities, one name per row. Unlike the other adapters here, it extends BaseQuickAdapter
 * directly and registers no child clicks.
 */
package com.ralrero.user.ui.shoppingmall.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralrero.user.R;
import com.ralrero.user.ui.group.model.HotCity;

public class LocationAdapter extends BaseQuickAdapter<HotCity, BaseViewHolder> {
    public LocationAdapter() {
        super(R.layout.item_location_city);
    }

    @Override
    protected void convert(BaseViewHolder holder, HotCity item) {
        holder.setText(R.id.tv_city, item.getName());
    }
}
