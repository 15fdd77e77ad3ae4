package com.ralrero.user.ui.shoppingmall.cart.adapter;

import android.content.Context;

import com.ralrero.user.ui.shoppingmall.home.adapter.HomeRecommendForYouAdapter3;

/**
 * The goods cards of the mall lists (goods, shop name and go-to-shop report child clicks):
 * HomeRecommendForYouAdapter3 under the name its callers import.
 */
public class RecommandAdapter extends HomeRecommendForYouAdapter3 {
    public RecommandAdapter(Context context) {
        super(context);
    }
}
