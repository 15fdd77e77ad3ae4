/*
 * Binds a shop-oriented product card with price, sales count, store name, title, struck-through
 * market price and thumbnail. The card, the store name and a go-to-shop button are child-click
 * views, so the host can tell a product tap from a store tap by view id.
 */
package com.ralrero.user.ui.shoppingmall.home.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;
import com.ralrero.user.R;
import com.ralrero.user.ui.shoppingmall.cart.bean.RecommandBean;
import com.ralrero.user.utils.ArithUtils;

public class HomeRecommendForYouAdapter3 extends CommonQuickAdapter<RecommandBean> {
    private Context context;

    public HomeRecommendForYouAdapter3(Context context) {
        super(R.layout.item_recommend_for_you_3);
        this.context = context;
        addChildClickViewIds(R.id.ll_item, R.id.tv_shop_name, R.id.tv_go_shop);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RecommandBean item) {
        baseViewHolder.setText(R.id.tv_price, "¥" + ArithUtils.saveSecond(item.getShop_price()));
        baseViewHolder.setText(R.id.tv_sale_num, "销量" + item.getSales_sum());
        // The store name is both displayed here and registered as a clickable view in the
        // constructor.
        baseViewHolder.setText(R.id.tv_shop_name, item.getStore_name());
        TextView tv = baseViewHolder.findView(R.id.tv_title);
        tv.setText(item.getName());
        TextView tvPrice = baseViewHolder.findView(R.id.tv_price_old);
        tvPrice.setText("¥" + ArithUtils.saveSecond(item.getMarket_price()));
        // setFlags with STRIKE_THRU_TEXT_FLAG drops the other paint flags, so anti-aliasing is
        // turned back on right after.
        tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvPrice.getPaint().setAntiAlias(true);
        ImageView riv = baseViewHolder.findView(R.id.riv_pic);
        ImageLoaderUtils.display(context, riv, item.getThumb());
    }
}
