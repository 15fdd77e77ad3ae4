/*
 * Template shared by the phone-code forms. Each subclass chooses three things: the code purpose,
 * whether the password field shows, and which LoginPresenter call submit makes. Two presenters are
 * built because each LoginPresenter constructor stores only one callback: one is bound as ILogin
 * for submit results and one as Igetverificationcode for the code request. The code button and
 * submit both validate the phone through checkedPhone first. Every login-style success,
 * third-party included, stores the user, opens the main screen, posts EB_LOGIN_SUCCESS and closes.
 */
package com.ralrero.user.ui.login;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.JSONUtils;
import com.example.framwork.utils.StringUtils;
import com.example.framwork.utils.TimerUtil;
import com.ralrero.user.R;
import com.ralrero.user.common.AccountManger;
import com.ralrero.user.common.BaseTitleActivity;
import com.ralrero.user.common.Goto;
import com.ralrero.user.model.UserInfo;
import com.ralrero.user.ui.login.presenter.LoginPresenter;
import com.ralrero.user.utils.InputCheckUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * The phone, code and (optional) password form of register, forgot password and bind phone. It
 * checks the input as LoginActivity does; a success logs the user in as LoginActivity does.
 */
public abstract class PhoneCodeActivity extends BaseTitleActivity implements LoginPresenter.ILogin, LoginPresenter.Igetverificationcode {
    /**
     * loginP is protected because the subclasses' submit implementations call it; getCodeP only
     * requests codes.
     */
    protected LoginPresenter loginP, getCodeP;
    private EditText edtPhone, edtCode, edtPassword;
    private TextView tvCode;

    /** The purpose sent with the code request. */
    protected abstract int codeType();

    protected abstract boolean needPassword();

    protected abstract void submit(String phone, String code, String password);

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_phone_code;
    }

    @Override
    protected void getIntentData(Intent intent) {
    }

    @Override
    protected void initViewsAndEvents() {
        // The casts pick the constructor: this class implements both interfaces, so an uncast this
        // would make the overload ambiguous.
        loginP = new LoginPresenter(mActivity, (LoginPresenter.ILogin) this);
        getCodeP = new LoginPresenter(mActivity, (LoginPresenter.Igetverificationcode) this);
        edtPhone = findViewById(R.id.edt_phone);
        edtCode = findViewById(R.id.edt_code);
        edtPassword = findViewById(R.id.edt_password);
        tvCode = findViewById(R.id.tv_code);
        // A hidden field is still read in onSubmit, so forms without a password pass its text,
        // normally empty, to submit, which ignores it.
        edtPassword.setVisibility(needPassword() ? View.VISIBLE : View.GONE);
        tvCode.setOnClickListener(v -> {
            String phone = checkedPhone();
            if (phone != null) getCodeP.getVerificationCode(phone, codeType(), "");
        });
        findViewById(R.id.tv_submit).setOnClickListener(v -> onSubmit());
    }

    /** The trimmed phone, or null after the toast when it is empty or malformed. */
    private String checkedPhone() {
        String phone = edtPhone.getText().toString().trim();
        if (StringUtils.isEmpty(phone)) {
            toast("请输入手机号");
            return null;
        }
        if (!InputCheckUtil.checkPhoneNum(phone)) {
            toast("请输入正确的手机号");
            return null;
        }
        return phone;
    }

    private void onSubmit() {
        hideSoftInput(edtPhone);
        String phone = checkedPhone();
        if (phone == null) return;
        String code = edtCode.getText().toString().trim();
        // This value is read even when needPassword is false; the subclasses without a password
        // ignore it.
        String password = edtPassword.getText().toString().trim();
        if (StringUtils.isEmpty(code)) {
            toast("请输入验证码");
            return;
        }
        // The letter-and-digit rule is applied only when the password field is shown.
        if (needPassword() && !InputCheckUtil.isLetterDigit(password)) {
            toast("请输入密码(6~12位字母+数字)");
            return;
        }
        submit(phone, code, password);
    }

    @Override
    public void onGetverificationcodeSuccess(BaseResponseBean responseBean) {
        // When the answer's data carries the code, it is filled in for the user; an empty value
        // leaves whatever was typed.
        String code = JSONUtils.getNoteJson(responseBean.getData(), "code");
        if (!StringUtils.isEmpty(code)) edtCode.setText(code);
        // The timer on the button starts only after a successful request, so a failed request
        // leaves the button untouched.
        new TimerUtil(tvCode).timers();
    }

    @Override
    public void LoginSuccess(UserInfo info) {
        // The account is stored before the main screen opens and before the event is posted.
        AccountManger.getInstance(mActivity).setUserInfo(info);
        Goto.goMain(mActivity);
        EventBus.getDefault().post("EB_LOGIN_SUCCESS");
        finish();
    }

    @Override
    public void LoginError(int type, BaseResponseBean t, Exception e, String msg) {
        toast(msg);
    }

    @Override
    public void thirdLoginSuccess(UserInfo info) {
        // A third-party success takes exactly the same path as a phone login.
        LoginSuccess(info);
    }

    @Override
    public void thirdLoginError(int type, BaseResponseBean t, Exception e, String msg) {
        toast(msg);
    }
}
