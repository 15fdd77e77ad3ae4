package com.ralrero.user.ui.login;

/** Registers a phone with a code and a password; the new user is logged in. */
public class RegisterActivity extends PhoneCodeActivity {

    @Override
    protected String getActionBarTitle() {
        return "注册";
    }

    @Override
    protected int codeType() {
        return 1;
    }

    @Override
    protected boolean needPassword() {
        return true;
    }

    @Override
    protected void submit(String phone, String code, String password) {
        loginP.register(phone, code, password);
    }
}
