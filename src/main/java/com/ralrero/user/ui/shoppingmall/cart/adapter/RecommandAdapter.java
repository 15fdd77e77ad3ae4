package com.ralrero.user.ui.shoppingmall.cart.adapter;

import android.content.Context;

import com.ralrero.user.R;
import com.ralrero.user.ui.shoppingmall.home.adapter.HomeRecommendForYouAdapter3;

/**
 * The goods cards of the mall lists: HomeRecommendForYouAdapter3 (goods, shop name and go-to-shop
 * report child clicks) under the name its callers import, plus the add-to-cart button they handle.
 */
public class RecommandAdapter extends HomeRecommendForYouAdapter3 {
    public RecommandAdapter(Context context) {
        super(context);
        addChildClickViewIds(R.id.iv_car);
    }
}
