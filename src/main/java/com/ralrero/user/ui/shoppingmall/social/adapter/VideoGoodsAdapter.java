/*
 * Shows the goods linked to a video as rounded thumbnails with names, loading each image directly
 * through Glide; taps arrive as child clicks on ll_item.
 */
package com.ralrero.user.ui.shoppingmall.social.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ralrero.user.R;
import com.ralrero.user.ui.live.model.GoodsBean;

public class VideoGoodsAdapter extends CommonQuickAdapter<GoodsBean> {


    public VideoGoodsAdapter() {
        super(R.layout.item_video_goods);
        addChildClickViewIds(R.id.ll_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsBean item) {
        // Names over 10 characters keep their first 9 plus "…", so a 12-character name shows 10
        // characters in all.
        if (item.getName().length() > 10) {
            holder.setText(R.id.tv_goods_name, item.getName().substring(0, 9) + "…");
        } else {
            holder.setText(R.id.tv_goods_name, item.getName());
        }
        RoundedImageView ivGoodsImg = holder.getView(R.id.iv_goods_img);
        Glide
                .with(getContext())
                .load(item.getThumb())
                .into(ivGoodsImg);

    }
}
