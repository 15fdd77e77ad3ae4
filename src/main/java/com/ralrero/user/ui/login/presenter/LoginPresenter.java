package com.ralrero.user.ui.login.presenter;

import android.content.Context;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;
import com.ralrero.user.common.BaseRequestInfo;
import com.ralrero.user.model.UserInfo;

/**
 * Login by phone and code or password, by a third-party account, registration, password reset and
 * the verification code. A successful call answers with the user and a fresh user_token.
 */
public class LoginPresenter extends BasePresenter {

    private ILogin iLogin;
    private Igetverificationcode iGetCode;

    public LoginPresenter(Context context, ILogin iLogin) {
        super(context);
        this.iLogin = iLogin;
    }

    public LoginPresenter(Context context, Igetverificationcode iGetCode) {
        super(context);
        this.iGetCode = iGetCode;
    }

    /**
     * Asks for a code for the phone; type is the purpose (3 = login). The third argument is
     * always empty from the callers and is not sent. The answer's data carries the code.
     */
    public void getVerificationCode(String mobile, int type, String unused) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("/api/v1/6761a0c2e4b11", true);
        requestInfo.put("mobile", mobile);
        requestInfo.put("type", type);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                iGetCode.onGetverificationcodeSuccess(response);
            }
        });
    }

    /**
     * Logs in with the phone's code; a phone not yet known is registered. A non-empty openid or
     * unionid binds that third-party account to the phone.
     */
    public void mobileCodeLogin(String mobile, String code, int type, String openid, String unionid) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("/api/v1/6761a0c2e4b2a", true);
        requestInfo.put("mobile", mobile);
        requestInfo.put("code", code);
        requestInfo.put("type", type);
        requestInfo.put("openid", openid);
        requestInfo.put("unionid", unionid);
        post(true, loginListener());
    }

    public void mobilePasswordLogin(String mobile, String password) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("/api/v1/6761a0c2e4b3c", true);
        requestInfo.put("mobile", mobile);
        requestInfo.put("password", password);
        post(true, loginListener());
    }

    /**
     * type "1" = WeChat (unionid), "2" = QQ (openid). An account bound to no phone is refused with
     * code -999.
     */
    public void thirdLogin(String unionid, String openid, String type) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("/api/v1/6761a0c2e4b4e", true);
        requestInfo.put("unionid", unionid);
        requestInfo.put("openid", openid);
        requestInfo.put("type", type);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                iLogin.thirdLoginSuccess(JSONUtils.jsonString2Bean(response.getData(), UserInfo.class));
            }

            @Override
            public void requestFailed(int what, BaseResponseBean response, Exception e, String error) {
                iLogin.thirdLoginError(what, response, e, error);
            }
        });
    }

    /** Registers the phone with a password; the new user is logged in. */
    public void register(String mobile, String code, String password) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("/api/v1/6761a0c2e4b57", true);
        requestInfo.put("mobile", mobile);
        requestInfo.put("code", code);
        requestInfo.put("password", password);
        post(true, loginListener());
    }

    /** Sets a new password after the phone's code is checked; the user is logged in. */
    public void forgetPassword(String mobile, String code, String password) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("/api/v1/6761a0c2e4b6d", true);
        requestInfo.put("mobile", mobile);
        requestInfo.put("code", code);
        requestInfo.put("password", password);
        post(true, loginListener());
    }

    private OnInterfaceRespListener<BaseResponseBean> loginListener() {
        return new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                iLogin.LoginSuccess(JSONUtils.jsonString2Bean(response.getData(), UserInfo.class));
            }

            @Override
            public void requestFailed(int what, BaseResponseBean response, Exception e, String error) {
                iLogin.LoginError(what, response, e, error);
            }
        };
    }

    public interface ILogin {
        void LoginSuccess(UserInfo info);

        void LoginError(int type, BaseResponseBean t, Exception e, String msg);

        void thirdLoginSuccess(UserInfo info);

        void thirdLoginError(int type, BaseResponseBean t, Exception e, String msg);
    }

    public interface Igetverificationcode {
        void onGetverificationcodeSuccess(BaseResponseBean responseBean);
    }
}
