/*
 * Shows second-level child categories as tiles, each with a name and a cover image. The whole tile
 * is registered as a child-click target.
 */
package com.ralrero.user.ui.shoppingmall.home.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;
import com.ralrero.user.R;
import com.ralrero.user.ui.shoppingmall.mine.bean.GoodsCategoryBean;

public class ClassifySecondChildAdapter extends CommonQuickAdapter<GoodsCategoryBean.Child> {

    public ClassifySecondChildAdapter() {
        super(R.layout.item_goods_type_child);
        // Registering ll_item makes taps on the tile reach the parent's OnItemChildClickListener.
        // ClassifySecondLevelAdapter uses that listener to open the goods list.
        addChildClickViewIds(R.id.ll_item);
    }


    @Override
    protected void convert(BaseViewHolder holder, GoodsCategoryBean.Child item) {
        holder.setText(R.id.tv_name, "" + item.getName());
        // The logo mipmap is passed as the fallback image when the cover is loaded.
        ImageLoaderUtils.display(getContext(),holder.getView(R.id.img_cover),item.getThumb(),R.mipmap.ic_logo);
    }
}
