package com.ralrero.user.ui.shoppingmall.mine.activity;

import android.content.Intent;
import android.view.View;

import com.ralrero.user.R;
import com.ralrero.user.common.BaseTitleActivity;

/** Daily sign-in. Its caller hands it nothing and the tree has no request for it, so it shows the empty list. */
public class SignActivity extends BaseTitleActivity {

    @Override
    protected String getActionBarTitle() {
        return "每日签到";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.layout_refresh_list;
    }

    @Override
    protected void getIntentData(Intent intent) {
    }

    @Override
    protected void initViewsAndEvents() {
        findViewById(R.id.empty_layout).setVisibility(View.VISIBLE);
    }
}
