/*
 * Only the log out row has behavior: it clears the stored account, posts EB_REFRESH_USER and
 * closes this screen.
 */
package com.ralrero.user.ui.mine.activity;

import android.content.Intent;

import com.ralrero.user.R;
import com.ralrero.user.common.AccountManger;
import com.ralrero.user.common.BaseTitleActivity;

import org.greenrobot.eventbus.EventBus;

/** Settings: log out clears the stored account; EB_REFRESH_USER sends the main screen to tab 0. */
public class SettingActivity extends BaseTitleActivity {

    @Override
    protected String getActionBarTitle() {
        return "设置";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_setting;
    }

    @Override
    protected void getIntentData(Intent intent) {
    }

    @Override
    protected void initViewsAndEvents() {
        findViewById(R.id.tv_logout).setOnClickListener(v -> {
            // The account is cleared before the event is posted, so a listener that reads it finds
            // no user.
            AccountManger.getInstance(mActivity).clearUserInfo();
            EventBus.getDefault().post("EB_REFRESH_USER");
            finish();
        });
    }
}
