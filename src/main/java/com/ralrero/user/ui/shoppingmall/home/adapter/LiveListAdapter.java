/*
 * Shows live-stream cards with a formatted view count, title, host nickname, cover and avatar.
 * Taps on the card arrive as child clicks.
 */
package com.ralrero.user.ui.shoppingmall.home.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;
import com.ralrero.user.R;
import com.ralrero.user.ui.home.model.HomeRecommendBean;
import com.ralrero.user.utils.ArithUtils;

public class LiveListAdapter extends CommonQuickAdapter<HomeRecommendBean> {

    public LiveListAdapter() {
        super(R.layout.item_live);
        addChildClickViewIds(R.id.ll_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HomeRecommendBean item) {
        // The click count goes through ArithUtils.showNumber before display, and the three text
        // setters are chained on the holder.
        baseViewHolder.setText(R.id.tv_play_num, ArithUtils.showNumber(item.getClick()))
                .setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_nickname, item.getUserNickname());
        // Each image has its own fallback resource, passed as the last argument: a wide
        // placeholder for the cover and a default head for the avatar.
        ImageLoaderUtils.display(getContext(), baseViewHolder.getView(R.id.img_cover), item.getThumb(), R.mipmap.ic_default_wide);
        ImageLoaderUtils.display(getContext(), baseViewHolder.getView(R.id.img_head), item.getHeadImg(), R.mipmap.ic_default_header);
    }
}
