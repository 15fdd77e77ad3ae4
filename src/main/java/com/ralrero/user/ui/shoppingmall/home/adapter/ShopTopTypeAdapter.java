/*
 * Shows home navigation entries as icon-and-name cells, with taps on ll_item reported through the
 * adapter's child-click listener.
 */
package com.ralrero.user.ui.shoppingmall.home.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;
import com.ralrero.user.R;
import com.ralrero.user.ui.shoppingmall.home.model.ShoppingHomeBean;

public class ShopTopTypeAdapter extends CommonQuickAdapter<ShoppingHomeBean.Nav> {

    public ShopTopTypeAdapter() {
        super(R.layout.item_menu_top_type);
        addChildClickViewIds(R.id.ll_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingHomeBean.Nav item) {
        helper.setText(R.id.tv_type_name, item.getName());
        // An entry named exactly 全部 skips its thumb and gets the local all-types icon as its image
        // resource. Every other entry loads its thumb with the wide default image resource.
        if ("全部".equals(item.getName())) {
            ImageLoaderUtils.display(getContext(), helper.getView(R.id.img_type), "", R.mipmap.ic_menu_type_all);
        } else {
            ImageLoaderUtils.display(getContext(), helper.getView(R.id.img_type), item.getThumb(), R.mipmap.ic_default_wide);
        }
    }
}
