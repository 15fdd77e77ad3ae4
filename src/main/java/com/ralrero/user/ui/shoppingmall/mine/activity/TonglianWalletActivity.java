package com.ralrero.user.ui.shoppingmall.mine.activity;

import com.ralrero.user.common.WebViewUpLoadActivity;

/** The web wallet: the page at the "url" extra (with the user's token), shown as WebViewUpLoadActivity shows a page. */
public class TonglianWalletActivity extends WebViewUpLoadActivity {

    @Override
    protected String getActionBarTitle() {
        return "淘星妍钱包";
    }
}
