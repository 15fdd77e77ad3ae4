/*
 * star, collect and comment differ only in request path and an optional text. Each funnels into
 * send, which builds the request, posts it, and reports back through IDynamicOperate. Success
 * parses the response data as a DynamicDetailBean and passes it on together with the server's
 * message.
 */
package com.ralrero.user.ui.shoppingmall.social.presenter;

import android.content.Context;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;
import com.ralrero.user.common.BaseRequestInfo;
import com.ralrero.user.ui.mine.bean.DynamicDetailBean;

/**
 * Liking and collecting a dynamic (each a toggle) and commenting on it. Each answer is the dynamic
 * as it now stands, with its counts.
 */
public class DynamicOperatePresenter extends BasePresenter {

    private final IDynamicOperate view;

    public DynamicOperatePresenter(Context context, IDynamicOperate view) {
        super(context);
        this.view = view;
    }

    public void star(String aid) {
        send("/api/v1/6761a0c2e4f6a", aid, null);
    }

    public void collect(String aid) {
        send("/api/v1/6761a0c2e4f7c", aid, null);
    }

    public void comment(String aid, String content) {
        send("/api/v1/6761a0c2e4f8e", aid, content);
    }

    private void send(String path, String aid, String content) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo(path, true);
        requestInfo.put("aid", aid);
        // star and collect pass null, so their requests hold aid alone; an empty comment is still
        // sent as "".
        if (content != null) {
            requestInfo.put("content", content);
        }
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                // The server message becomes the toast text in VideoListActivity.
                view.operateSuccess(JSONUtils.jsonString2Bean(response.getData(), DynamicDetailBean.class), response.getMessage());
            }

            @Override
            public void requestFailed(int what, BaseResponseBean response, Exception e, String error) {
                // The error text goes to the view as is.
                view.operateFailed(error);
            }
        });
    }

    public interface IDynamicOperate {
        void operateSuccess(DynamicDetailBean bean, String msg);

        void operateFailed(String msg);
    }
}
