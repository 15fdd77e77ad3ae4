/*
 * Reads the user's unread message counts and deletes a single message, through two separate server
 * calls. Each public method rebuilds the inherited requestInfo, posts it, and routes the answer to
 * one of two listener fields. Which field is set depends on the constructor used, so a presenter
 * serves only the matching call. One built with INoreadMessageNum leaves deleteListener null, and
 * the reverse.
 */
package com.ralrero.user.ui.shoppingmall.mine.presenter;

import android.content.Context;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;
import com.ralrero.user.common.BaseRequestInfo;
import com.ralrero.user.ui.shoppingmall.mine.bean.MyMessageNoReadBean;


/**
 * Unread message counts and deleting a message.
 */
public class MyMessagePresenter extends BasePresenter {

    /**
     * Set only by the INoreadMessageNum constructor; getNoreadMessageNum reads it when the answer
     * arrives.
     */
    private INoreadMessageNum noreadListener;
    private IDeleteChat deleteListener;

    /** Answer of the unread counts. */
    public interface INoreadMessageNum {
        void getNoreadMessageNumSuccess(MyMessageNoReadBean data);

        void getNoreadMessageNumFail(String msg);

        /**
         * Has an empty default body and no method in this presenter calls it, so implementers may
         * leave it out.
         */
        default void getNoReadSuccess(String num) {
        }
    }

    /** Answer of a message delete. */
    public interface IDeleteChat {
        void deleteChatSuccess(BaseResponseBean bean);

        void deleteChatFail(String msg);
    }

    public MyMessagePresenter(Context context, INoreadMessageNum listener) {
        super(context);
        this.noreadListener = listener;
    }

    public MyMessagePresenter(Context context, IDeleteChat listener) {
        super(context);
        this.deleteListener = listener;
    }

    public void getNoreadMessageNum() {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("/api/v1/5e0d2a4f8c1b3", true);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                // The response's data text is turned into a MyMessageNoReadBean before it reaches
                // the listener, unlike deleteChat, which hands over the unparsed response.
                noreadListener.getNoreadMessageNumSuccess(JSONUtils.jsonString2Bean(response.getData(), MyMessageNoReadBean.class));
            }

            @Override
            public void requestFailed(int what, BaseResponseBean response, Exception e, String error) {
                noreadListener.getNoreadMessageNumFail(error);
            }
        });
    }

    public void deleteChat(int id) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("/api/v1/5e0d2b96d3e07", true);
        // The message id goes as an int parameter, and the answer of this call is not parsed.
        requestInfo.put("id", id);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                deleteListener.deleteChatSuccess(response);
            }

            @Override
            public void requestFailed(int what, BaseResponseBean response, Exception e, String error) {
                deleteListener.deleteChatFail(error);
            }
        });
    }
}
