/*
 * Holds two separate requests, and the constructor picks which listener exists: saveNickname
 * reports to IMineInfo and getProfile reports to IProfile. Build the presenter with the listener
 * the method needs, because the other one stays null. Both requests report only success.
 */
package com.ralrero.user.ui.mine.presenter;

import android.content.Context;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;
import com.ralrero.user.common.BaseRequestInfo;
import com.ralrero.user.model.UserInfo;

/** Changes the logged-in user's nickname; gives any user's profile (nickname, avatar) by id. */
public class MineInfoPresenter extends BasePresenter {

    private IMineInfo view;
    private IProfile profileView;

    public MineInfoPresenter(Context context, IMineInfo view) {
        super(context);
        this.view = view;
    }

    public MineInfoPresenter(Context context, IProfile profileView) {
        super(context);
        this.profileView = profileView;
    }

    public void saveNickname(String nickname) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("/api/v1/6761a0c2e4b82", true);
        // The same nickname string is handed back on success together with the server's message,
        // so the view can show the new name without fetching the profile again.
        requestInfo.put("user_nickname", nickname);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                view.saveNicknameSuccess(nickname, response.getMessage());
            }
        });
    }

    public void getProfile(String userId) {
        // This request passes false to getRequestInfo, where saveNickname passes true; the user is
        // chosen only by the user_id parameter.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("/api/v1/6761a0c2e4b93", false);
        requestInfo.put("user_id", userId);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                profileView.getProfileSuccess(JSONUtils.jsonString2Bean(response.getData(), UserInfo.class));
            }
        });
    }

    public interface IProfile {
        void getProfileSuccess(UserInfo user);
    }

    public interface IMineInfo {
        void saveNicknameSuccess(String nickname, String msg);
    }
}
