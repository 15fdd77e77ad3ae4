package com.ralrero.user.ui.login;

/** Sets a new password for a phone after its code; the user is logged in. */
public class ForgetPwdActivity extends PhoneCodeActivity {

    @Override
    protected String getActionBarTitle() {
        return "忘记密码";
    }

    @Override
    protected int codeType() {
        return 2;
    }

    @Override
    protected boolean needPassword() {
        return true;
    }

    @Override
    protected void submit(String phone, String code, String password) {
        loginP.forgetPassword(phone, code, password);
    }
}
