package com.ralrero.user.ui.shoppingmall.mine.activity;

/** The user's normal (sale_type 1) or merchant (2) orders, in status tabs like the group orders. */
public class MyOrdersActivity extends GroupOrdersActivity {
    @Override
    protected String getActionBarTitle() {
        return "我的订单";
    }
}
