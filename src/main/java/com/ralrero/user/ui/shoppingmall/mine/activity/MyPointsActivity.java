package com.ralrero.user.ui.shoppingmall.mine.activity;

import android.content.Intent;
import android.view.View;

import com.ralrero.user.R;
import com.ralrero.user.common.BaseTitleActivity;

/** The points mall. Its caller hands it nothing and the tree has no request for it, so it shows the empty list. */
public class MyPointsActivity extends BaseTitleActivity {

    @Override
    protected String getActionBarTitle() {
        return "积分商城";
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
