/*
 * Loads the user's sign-in state and performs a sign-in, both answered through one ISign callback.
 * getSignInfo and sign each point the inherited request info at their own endpoint, add nothing to
 * it, and post it with a listener built by answer. The flag given to answer decides whether the
 * server's message is passed along.
 */
package com.ralrero.user.ui.shoppingmall.mine.presenter;

import android.content.Context;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;
import com.ralrero.user.common.BaseRequestInfo;
import com.ralrero.user.ui.shoppingmall.mine.bean.SignBean;

/**
 * Loads the user's points and today's sign-in, and signs in.
 */
public class SignPresenter extends BasePresenter {

    private final ISign listener;

    /** Answer of the sign-in state (msg is the server's message of a sign-in, null for a plain load). */
    public interface ISign {
        void signSuccess(SignBean bean, String msg);

        void signFail(String msg);
    }

    public SignPresenter(Context context, ISign listener) {
        super(context);
        this.listener = listener;
    }

    public void getSignInfo() {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("/api/v1/6a1f0c2d9e3b7", true);
        post(true, answer(false));
    }

    public void sign() {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("/api/v1/6a1f0c5e8b2d4", true);
        post(true, answer(true));
    }

    private OnInterfaceRespListener<BaseResponseBean> answer(boolean signed) {
        return new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                // For sign(), the response message, such as the server's confirmation text, comes
                // as msg; for getSignInfo, msg is null. A listener can therefore show a toast only
                // when msg is not null.
                listener.signSuccess(JSONUtils.jsonString2Bean(response.getData(), SignBean.class), signed ? response.getMessage() : null);
            }

            @Override
            public void requestFailed(int what, BaseResponseBean response, Exception e, String error) {
                listener.signFail(error);
            }
        };
    }
}
