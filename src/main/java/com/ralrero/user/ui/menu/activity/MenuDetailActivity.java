package com.ralrero.user.ui.menu.activity;

import android.content.Intent;

import com.ralrero.user.R;
import com.ralrero.user.common.BaseTitleActivity;

/**
 * A recipe ("cook_id" extra). The app holds no recipe data or request, so it shows the empty view.
 */
public class MenuDetailActivity extends BaseTitleActivity {
    private String cookId;

    @Override
    protected String getActionBarTitle() {
        return "菜谱详情";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_menu_detail;
    }

    @Override
    protected void getIntentData(Intent intent) {
        cookId = intent.getStringExtra("cook_id");
    }

    @Override
    protected void initViewsAndEvents() {
    }
}
