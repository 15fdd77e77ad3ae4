/*
 * Gives the base activity its layout resource and leaves view setup and intent reading empty, so
 * the screen shows only that static layout.
 */
package com.ralrero.user.ui.shoppingmall.home.activity;

import android.content.Intent;

import com.ralrero.user.R;
import com.ralrero.user.common.BaseActivity;

public class AllRecommendActivity extends BaseActivity {
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_all_recommend;
    }

    @Override
    protected void initViewsAndEvents() {

    }

    @Override
    protected void getIntentData(Intent intent) {

    }
}
