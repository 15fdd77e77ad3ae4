package com.ralrero.user.ui.shoppingmall.mine.activity;

/**
 * The user's normal (sale_type 1) or merchant (2) orders: the same status tabs as the group
 * orders; a tab beyond them opens the last one.
 */
public class MyOrdersActivity extends GroupOrdersActivity {
    @Override
    protected String getActionBarTitle() {
        return "我的订单";
    }
}
