/*
 * Shows the goods attached to a post, each as a cover image (with a wide default image) and the
 * goods name, and reports taps on a row as child clicks on ll_item.
 */
package com.ralrero.user.ui.shoppingmall.social.adapter;


import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;
import com.ralrero.user.R;
import com.ralrero.user.ui.live.model.GoodsBean;

public class DynamincGoodsAdapter extends CommonQuickAdapter<GoodsBean> {


    public DynamincGoodsAdapter() {
        super(R.layout.item_dynamic_goods);
        addChildClickViewIds(R.id.ll_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsBean item) {

        ImageLoaderUtils.display(getContext(),
                holder.getView(R.id.img_cover), item.getThumb(), R.mipmap.ic_default_wide);
        holder.setText(R.id.tv_goods_name, item.getName());
    }
}
