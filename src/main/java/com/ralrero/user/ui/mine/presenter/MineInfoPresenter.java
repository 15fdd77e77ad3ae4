package com.ralrero.user.ui.mine.presenter;

import android.content.Context;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.ralrero.user.common.BaseRequestInfo;

/** Changes the logged-in user's nickname. */
public class MineInfoPresenter extends BasePresenter {

    private final IMineInfo view;

    public MineInfoPresenter(Context context, IMineInfo view) {
        super(context);
        this.view = view;
    }

    public void saveNickname(String nickname) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("/api/v1/6761a0c2e4b82", true);
        requestInfo.put("user_nickname", nickname);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                view.saveNicknameSuccess(nickname, response.getMessage());
            }
        });
    }

    public interface IMineInfo {
        void saveNicknameSuccess(String nickname, String msg);
    }
}
