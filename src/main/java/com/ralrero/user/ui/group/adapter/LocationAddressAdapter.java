/*
 * Lists LocationBean entries as item_location_address rows, binding only each bean's name into
 * tv_address. No child-click views are registered, so any tap handling relies on item clicks set
 * by the host.
 */
package com.ralrero.user.ui.group.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.ralrero.user.R;
import com.ralrero.user.ui.group.model.LocationBean;

public class LocationAddressAdapter extends CommonQuickAdapter<LocationBean> {

    public LocationAddressAdapter() {
        super(R.layout.item_location_address);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LocationBean model) {
        helper.setText(R.id.tv_address, model.getName());
    }
}
