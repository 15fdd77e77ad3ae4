/*
 * Runs the login screen, which offers SMS code login, password login and a WEIXIN sign-in through
 * the Umeng share API. Every click goes through onViewClicked, which checks the input and then
 * calls LoginPresenter; results come back through the ILogin and Igetverificationcode callbacks.
 * Fields set on click are shared across these paths: isAgree must be set before a code is sent or
 * any login starts, and mLoginType decides which input row is shown and which presenter call
 * tv_login makes. The third-party flow is asynchronous: authListener stores unionId and openid,
 * asks the presenter to log in, and thirdLoginError later reads those ids to open the bind-phone
 * screen.
 */
package com.ralrero.user.ui.login;

import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.framwork.base.BaseGoto;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.JSONUtils;
import com.example.framwork.utils.StringUtils;
import com.example.framwork.utils.TimerUtil;
import com.example.framwork.utils.ToastUtil;
import com.ralrero.user.R;
import com.ralrero.user.common.AccountManger;
import com.ralrero.user.common.BaseActivity;
import com.ralrero.user.common.Goto;
import com.ralrero.user.model.UserInfo;
import com.ralrero.user.ui.login.presenter.LoginPresenter;
import com.ralrero.user.utils.InputCheckUtil;
import com.ralrero.user.utils.PlatformUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements both presenter callback interfaces, so the two presenters below can each report back
 * to this one activity.
 */
public class LoginActivity extends BaseActivity implements LoginPresenter.ILogin, LoginPresenter.Igetverificationcode {
    /**
     * loginP runs the login calls and gets their results; getCodeP only requests verification
     * codes and reports through onGetverificationcodeSuccess.
     */
    private LoginPresenter loginP, getCodeP;
    /**
     * Changed only by the cb_treaty click; sending a code, both login modes and WEIXIN auth all
     * stop with a toast while it is false.
     */
    private boolean isAgree = false;// 是否同意
    /**
     * Changed only by the tv_current_phone click; tv_login reads it to pick both the field it
     * checks and the presenter method it calls.
     */
    private int mLoginType = 0;// 0:验证码登录; 1:密码登录
    /**
     * Set just before WEIXIN auth starts; thirdLoginError reads it to pick bind type "1" or "2".
     */
    private SHARE_MEDIA shareMedia = SHARE_MEDIA.WEIXIN;// 默认微信登录
    /**
     * Filled in authListener.onComplete and handed on to the bind-phone screen when the
     * third-party login reports type -999.
     */
    private String unionId, openid;//绑定微信
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.rlyt_code)
    RelativeLayout rlytCode;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.tv_current_phone)
    TextView tvCurrentPhone;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_third_login)
    TextView tvThirdLogin;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.tv_user_registration_agreement)
    TextView tvUserRegistrationAgreement;
    @BindView(R.id.llyt_agree)
    LinearLayout llytAgree;
    @BindView(R.id.img_wx)
    ImageView imgWx;
    @BindView(R.id.img_qq)
    ImageView imgQq;
    @BindView(R.id.ll_bottom_third)
    LinearLayout llBottomThird;
    @BindView(R.id.cb_treaty)
    ImageView cbTreaty;
    @BindView(R.id.lin_psd)
    LinearLayout linPsd;
    @BindView(R.id.iv_watch)
    ImageView ivWatch;
    // 友盟第三方登录
    private Map<String, String> mResultMap;

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    protected void initPUserInfo() {
        AccountManger.getInstance(mActivity).getUserInfo();
        super.initPUserInfo();
    }

    @Override
    protected void initViewsAndEvents() {
        // Each cast chooses which callback interface the presenter gets, since this activity
        // implements both.
        loginP = new LoginPresenter(mActivity, (LoginPresenter.ILogin) this);
        getCodeP = new LoginPresenter(mActivity, (LoginPresenter.Igetverificationcode) this);
        // A user who is already logged in goes straight to the main screen, and finish() takes the
        // login screen off the back stack.
        if (isLogin(false)) {//判断是否登录
            Goto.goMain(mActivity);
            finish();
        }
    }

    @Override
    protected boolean getFitsSystemWindows() {
        return false;
    }

    /**
     * One handler serves every listed id, including the privacy, register and forgot-password
     * views, which have no bound field.
     */
    @OnClick({R.id.iv_back, R.id.tv_user_privacy_agreement, R.id.tv_user_registration_agreement,
            R.id.tv_register_account, R.id.tv_forget_password, R.id.tv_code, R.id.img_wx, R.id.tv_current_phone,
            R.id.tv_login, R.id.tv_third_login, R.id.cb_treaty, R.id.iv_watch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_user_privacy_agreement://用户隐私协议
                BaseGoto.toWebView(mActivity, "隐私政策", "https://www.login-app.example/operation/page/publicity.html", R.color.white, R.mipmap.ic_back_black, false);
                break;
            case R.id.tv_user_registration_agreement://用户注册协议
                BaseGoto.toWebView(mActivity, "用户协议", "https://www.login-app.example/operation/page/show/id/3.html", R.color.white, R.mipmap.ic_back_black, false);
                break;
            case R.id.tv_register_account://注册账号
                Goto.goRegister(mActivity);
                break;
            case R.id.tv_forget_password://忘记密码
                Goto.goForgetPwd(mActivity);
                break;
            case R.id.tv_code://发送验证码
                sendMessage();
                break;
            case R.id.img_wx://微信登录
                // WEIXIN auth is blocked until the agreement is ticked; the return leaves the
                // handler at once.
                if (!isAgree) {
                    toast("请查看并同意用户服务协议");
                    return;
                }
                shareMedia = SHARE_MEDIA.WEIXIN;
                loginByThirdPlatform(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.tv_current_phone://验证码登录/密码登录
                // Switches the mode: 0 becomes 1, which hides the code row and shows the password
                // row. The label names the mode the user can switch back to.
                if (mLoginType == 0) {//密码登录
                    mLoginType = 1;
                    tvCurrentPhone.setText("验证码登录");
                    rlytCode.setVisibility(View.GONE);
                    linPsd.setVisibility(View.VISIBLE);

                } else { //验证登录
                    mLoginType = 0;
                    tvCurrentPhone.setText("密码登录");
                    rlytCode.setVisibility(View.VISIBLE);
                    linPsd.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_login://登录

                // Checks run in a fixed order: empty phone, phone format, the field for the
                // current mode, then the agreement. The first one that fails shows a toast and
                // returns before any presenter call.
                hideSoftInput(tvLogin);
                String phone = edtPhone.getText().toString().trim();
                String code = edtCode.getText().toString().trim();
                String password = edtPassword.getText().toString().trim();
                if (StringUtils.isEmpty(phone)) {
                    ToastUtil.show(mActivity, "请输入手机号");
                    return;
                }
                if (!InputCheckUtil.checkPhoneNum(phone)) {
                    ToastUtil.show(mActivity, "请输入正确的手机号");
                    return;
                }
                if (mLoginType == 0) {
                    if (StringUtils.isEmpty(code)) {
                        ToastUtil.show(mActivity, "请输入验证码");
                        return;
                    }
                } else {
                    // The password must be non-empty and pass isLetterDigit; the toast text tells
                    // the user the expected format.
                    if (StringUtils.isEmpty(password) || !InputCheckUtil.isLetterDigit(password)) {
                        ToastUtil.show(mActivity, "请输入密码(6~12位字母+数字)");
                        return;
                    }
                }
                if (!isAgree) {// 判断是否同意协议
                    toast("请查看并同意用户服务协议");
                    return;
                }
                // The result comes back through LoginSuccess or LoginError.
                if (mLoginType == 0) {/*验证码登录*/
                    loginP.mobileCodeLogin(edtPhone.getText().toString().trim(), edtCode.getText().toString(), 3, "", "");
                } else {/*密码登录*/

                    loginP.mobilePasswordLogin(edtPhone.getText().toString().trim(), password);
                }
                break;
            case R.id.tv_third_login://第三方登录
                break;
            case R.id.cb_treaty://是否同意
                // The icon is chosen from the old value before it flips; for example, false shows
                // ic_choose_yes and then becomes true.
                if (!isAgree) {
                    cbTreaty.setImageResource(R.mipmap.ic_choose_yes);
                } else {
                    cbTreaty.setImageResource(R.mipmap.ic_choose_no);
                }
                isAgree = !isAgree;
                break;
            case R.id.iv_watch://是否显示密码
                mPasswordShowHint();
                break;
        }
    }

    /**
     * 发送验证码
     */
    private void sendMessage() {
        // Uses the same phone and agreement checks as login. The request goes through getCodeP, so
        // the countdown starts only in the success callback.
        String phone = edtPhone.getText().toString().trim();
        if (StringUtils.isEmpty(phone)) {
            toast("请输入手机号");
            return;
        }
        if (!InputCheckUtil.checkPhoneNum(phone)) {
            toast("请输入正确的手机号");
            return;
        }
        if (!isAgree) {// 判断是否同意协议
            toast("请查看并同意用户服务协议");
            return;
        }
        String verifyPhone = edtPhone.getText().toString().trim();
        getCodeP.getVerificationCode(verifyPhone, 3, "");
    }

    // 密码的显示与隐藏
    private boolean mPasswordShowHint = false;

    private void mPasswordShowHint() {
        if (mPasswordShowHint) {//隐藏
            mPasswordShowHint = false;
            ivWatch.setImageResource(R.mipmap.ic_login_no_watch_pwd);
            edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {//显示
            mPasswordShowHint = true;
            ivWatch.setImageResource(R.mipmap.ic_login_watch_pwd);
            edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        // Puts the cursor at the end after the display changes. The trimmed length is never longer
        // than the text, so the index stays in range.
        edtPassword.setSelection(edtPassword.getText().toString().trim().length());
    }


    /**
     * Saves the user, opens the main screen, posts the string event "EB_LOGIN_SUCCESS" for any
     * EventBus subscribers, then closes this screen.
     */
    @Override
    public void LoginSuccess(UserInfo info) {/*手机号登录成功*/
        AccountManger.getInstance(mActivity).setUserInfo(info);
        Goto.goMain(mActivity);
        EventBus.getDefault().post("EB_LOGIN_SUCCESS");
        finish();
    }

    @Override
    public void thirdLoginSuccess(UserInfo info) {/*第三方登录成功*/
        AccountManger.getInstance(mActivity).setUserInfo(info);
        Goto.goMain(mActivity);
        EventBus.getDefault().post("EB_LOGIN_SUCCESS");
        finish();
    }

    /**
     * Only type -999 is acted on. It opens the bind-phone screen with "1" for WEIXIN or "2"
     * otherwise, along with the ids from the last auth; other types show nothing.
     */
    @Override
    public void thirdLoginError(int type, BaseResponseBean t, Exception e, String msg) {
        if (type == -999) {
            if (shareMedia == SHARE_MEDIA.WEIXIN) {//绑定微信
                Goto.goBindPhone(mActivity, shareMedia == SHARE_MEDIA.WEIXIN ? "1" : "2", openid, unionId);
            } else {//绑定QQ
                Goto.goBindPhone(mActivity, shareMedia == SHARE_MEDIA.WEIXIN ? "1" : "2", openid, openid);
            }
        }
    }

    @Override
    public void LoginError(int type, BaseResponseBean t, Exception e, String msg) {
        toast(msg);
    }

    @Override
    public void onGetverificationcodeSuccess(BaseResponseBean responseBean) {
        // If the response data holds a non-empty "code" field, it is copied into edtCode. The
        // countdown on tvCode starts either way.
        if (!StringUtils.isEmpty(JSONUtils.getNoteJson(responseBean.getData(), "code"))) {
            edtCode.setText(JSONUtils.getNoteJson(responseBean.getData(), "code"));
        }
        new TimerUtil(tvCode).timers();
    }

    /**
     * 第三方登录
     */
    private void loginByThirdPlatform(SHARE_MEDIA shareMedia) {
        // Checks that the client app is installed before auth. The only caller in this file passes
        // WEIXIN.
        if (shareMedia == SHARE_MEDIA.WEIXIN && !PlatformUtils.isWeixinAvilible(mActivity)) {
            toast("您还没有安装微信");
            return;
        } else if (shareMedia == SHARE_MEDIA.QQ && !PlatformUtils.isQQClientAvailable(mActivity)) {
            toast("您还没有安装QQ");
            return;
        }
        // The listener callbacks below hide this progress.
        showProgress("加载中");
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        // The result arrives later in authListener.
        UMShareAPI.get(mActivity).getPlatformInfo(mActivity, shareMedia, authListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to UMShareAPI so the auth started in loginByThirdPlatform can
        // finish and reach authListener.
        UMShareAPI.get(LoginActivity.this).onActivityResult(requestCode, resultCode, data);
    }

    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            hideProgress();
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            hideProgress();
            mResultMap = data;
            if (platform == SHARE_MEDIA.WEIXIN) {
                unionId = data.get("unionid");
                openid = data.get("openid");
                loginP.thirdLogin(unionId, "", "1");
            } else {
                unionId = data.get("unionid");
                openid = data.get("openid");
                loginP.thirdLogin("", openid, "2");
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            toast("授权失败" + t.getMessage());
            hideProgress();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            toast("授权取消");
            hideProgress();
        }
    };

}
