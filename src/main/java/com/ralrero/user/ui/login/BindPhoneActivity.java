package com.ralrero.user.ui.login;

import android.content.Intent;

/**
 * Binds the third-party account of the extras (type "1" WeChat, "2" QQ) to a phone by logging in
 * with the phone's code.
 */
public class BindPhoneActivity extends PhoneCodeActivity {
    private String openId, unionId;

    @Override
    protected void getIntentData(Intent intent) {
        openId = intent.getStringExtra("openId");
        unionId = intent.getStringExtra("unionId");
    }

    @Override
    protected String getActionBarTitle() {
        return "绑定手机号";
    }

    @Override
    protected int codeType() {
        return 3;
    }

    @Override
    protected boolean needPassword() {
        return false;
    }

    @Override
    protected void submit(String phone, String code, String password) {
        loginP.mobileCodeLogin(phone, code, 3, openId == null ? "" : openId, unionId == null ? "" : unionId);
    }
}
