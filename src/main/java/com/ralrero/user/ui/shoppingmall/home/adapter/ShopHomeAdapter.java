/*
 * Shows a store's categories as cells with a name and a thumbnail, passing the wide default image
 * resource alongside the thumb. Taps on ll_item are not handled here; they reach the host through
 * the adapter's child-click listener.
 */
package com.ralrero.user.ui.shoppingmall.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;
import com.ralrero.user.R;
import com.ralrero.user.ui.shoppingmall.home.model.ShopHomeDetailBean;

public class ShopHomeAdapter extends CommonQuickAdapter<ShopHomeDetailBean.Category> {

    public ShopHomeAdapter() {
        super(R.layout.item_shop_home_type);
        addChildClickViewIds(R.id.ll_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopHomeDetailBean.Category item) {
        helper.setText(R.id.tv_type_name, item.getName());
        ImageView img_type = helper.getView(R.id.img_type);
        ImageLoaderUtils.display(getContext(), img_type, item.getThumb(), R.mipmap.ic_default_wide);
    }
}
