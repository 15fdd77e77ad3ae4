/*
 * Binds each favourite goods to an item_favorite row: picture, name and price are filled on each
 * bind. The two registered child views pass row taps and cancel taps to the adapter's child-click
 * listener. The Context passed in is kept only for image loading.
 */
package com.ralrero.user.ui.shoppingmall.mine.adapter;

import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;
import com.ralrero.user.R;
import com.ralrero.user.ui.shoppingmall.mine.bean.FavoriteProductBean;

/** Favourite goods; a row (ll_item) opens the goods, tv_cancel_favorite removes it. */
public class FavoriteProductAdapter extends CommonQuickAdapter<FavoriteProductBean> {
    private final Context context;

    public FavoriteProductAdapter(Context context) {
        super(R.layout.item_favorite);
        this.context = context;
        addChildClickViewIds(R.id.ll_item, R.id.tv_cancel_favorite);
    }

    @Override
    protected void convert(BaseViewHolder helper, FavoriteProductBean item) {
        ImageLoaderUtils.display(context, helper.getView(R.id.iv_pic), item.getThumb(), R.mipmap.ic_default_wide);
        helper.setText(R.id.tv_name, item.getName());
        // shop_price is a String and is shown as it stands after the ¥ sign, with no rounding
        // here; for example, "9.90" becomes ¥9.90.
        helper.setText(R.id.tv_price, "¥" + item.getShop_price());
    }
}
