/*
 * Renders shop search results with a logo, name and follower count, and hides the divider under
 * the last row. Three views per row are registered for child clicks (the row container, tv_shop
 * and tv_group), so the host tells them apart by view id.
 */
package com.ralrero.user.ui.shoppingmall.home.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;
import com.ralrero.user.R;
import com.ralrero.user.ui.shoppingmall.home.model.SearchResultShopBean;

public class ShopSearchFragmentAdapter extends CommonQuickAdapter<SearchResultShopBean> {

    public ShopSearchFragmentAdapter() {
        super(R.layout.item_shop_search);
        addChildClickViewIds(R.id.ll_item,R.id.tv_shop,R.id.tv_group);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchResultShopBean item) {
        ImageLoaderUtils.display(getContext(), helper.getView(R.id.img_header), item.getStore_logo());
        helper.setText(R.id.tv_name, item.getStore_name());
        helper.setText(R.id.tv_collection_num, item.getCollect() + "人关注");
        // With 5 results, only the item at index 4 has view_line set gone. Every other row sets it
        // visible again, so a recycled row never keeps a hidden line.
        if (getItemPosition(item) == getItemCount() - 1) {
            //最后1个
            helper.setGone(R.id.view_line,true);
        }else{
            helper.setGone(R.id.view_line,false);
        }
    }
}
