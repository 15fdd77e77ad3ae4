/*
 * Wraps one request: getMenuDetail puts cook_id into the request info for its endpoint, posts it,
 * and hands either the parsed data object or the error text to the IMenuDetail view.
 */
package com.ralrero.user.ui.menu.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.ralrero.user.common.BaseRequestInfo;

/** A recipe by its id: {id, name, thumb, content}; an unknown id fails with the server's message. */
public class MenuPresenter extends BasePresenter {

    private final IMenuDetail view;

    public MenuPresenter(Context context, IMenuDetail view) {
        super(context);
        this.view = view;
    }

    public void getMenuDetail(String cook_id) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("/api/v1/6108bc91e4f27", false);
        requestInfo.put("cook_id", cook_id);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                // The data text is parsed with fastjson into a JSONObject, whose keys the view
                // reads.
                view.getMenuDetailSuccess(JSON.parseObject(response.getData()));
            }

            @Override
            public void requestFailed(int what, BaseResponseBean response, Exception e, String error) {
                // Only the error text reaches the view; the code, the response and the exception
                // are dropped.
                view.getMenuDetailFail(error);
            }
        });
    }

    public interface IMenuDetail {
        void getMenuDetailSuccess(JSONObject cook);

        void getMenuDetailFail(String msg);
    }
}
