/*
 * Shows each classification as a name plus a thumbnail image in the top menu grid.
 */
package com.ralrero.user.ui.shoppingmall.home.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;
import com.ralrero.user.R;
import com.ralrero.user.ui.shoppingmall.home.model.ClassificationBean;

public class ClassificationAdapter extends CommonQuickAdapter<ClassificationBean> {

    public ClassificationAdapter() {
        super(R.layout.item_menu_top_type);
    }

    @Override
    protected void convert(BaseViewHolder holder, ClassificationBean item) {
        holder.setText(R.id.tv_type_name, item.getName());
        // The thumbnail URL is loaded through the project's Glide helper. The wide default mipmap
        // is passed as the fallback image for that load.
        ImageLoaderUtils.display(getContext(), holder.getView(R.id.img_type), item.getThumb(), R.mipmap.ic_default_wide);
    }
}
