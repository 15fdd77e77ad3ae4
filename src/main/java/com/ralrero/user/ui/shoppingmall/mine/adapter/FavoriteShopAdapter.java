/*
 * Fills the same item_favorite layout as the favourite-goods list, but with a shop's logo and
 * name. Because the layout is shared, it hides the price line and relabels the cancel button on
 * every bind.
 */
package com.ralrero.user.ui.shoppingmall.mine.adapter;

import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;
import com.ralrero.user.R;
import com.ralrero.user.ui.shoppingmall.mine.bean.FavoriteShopBean;

/** Followed shops; a row (ll_item) opens the shop, tv_cancel_favorite unfollows it. */
public class FavoriteShopAdapter extends CommonQuickAdapter<FavoriteShopBean> {
    private final Context context;

    public FavoriteShopAdapter(Context context) {
        super(R.layout.item_favorite);
        this.context = context;
        addChildClickViewIds(R.id.ll_item, R.id.tv_cancel_favorite);
    }

    @Override
    protected void convert(BaseViewHolder helper, FavoriteShopBean item) {
        ImageLoaderUtils.display(context, helper.getView(R.id.iv_pic), item.getStore_logo(), R.mipmap.ic_default_wide);
        helper.setText(R.id.tv_name, item.getStore_name());
        // The shared layout has a price view that shops don't use, so it is set gone on each bind.
        helper.setGone(R.id.tv_price, true);
        // Set on each bind because the layout is shared with the goods list and would otherwise
        // keep its own text.
        helper.setText(R.id.tv_cancel_favorite, "取消关注");
    }
}
