/*
 * Turns each BannerItem into a picture page: the base banner asks onCreateItemView for the view at
 * a position, and the picture is loaded from that item's getImgUrl through ImageLoaderUtils.
 */
package com.example.framwork.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.example.framwork.glide.ImageLoaderUtils;
import com.flyco.banner.widget.Banner.base.BaseIndicatorBanner;

/**
 * A picture banner: one page per BannerItem, showing its getImgUrl().
 */
public class SimpleImageBanner extends BaseIndicatorBanner<BannerItem, SimpleImageBanner> {

    public SimpleImageBanner(Context context) {
        super(context);
    }

    public SimpleImageBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View onCreateItemView(int position) {
        // A new ImageView is made per page; CENTER_CROP fills the page and cuts off what
        // overflows, so a picture of any shape covers it.
        ImageView iv = new ImageView(mContext);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoaderUtils.display(mContext, iv, mDatas.get(position).getImgUrl());
        return iv;
    }
}
