/*
 * Both requests rebuild the shared requestInfo field from BaseRequestInfo and then post it.
 * Results go back through IAllComment. Paging and the type filter are decided by the caller; this
 * class only passes them through.
 */
package com.ralrero.user.ui.shoppingmall.social.presenter;

import android.content.Context;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;
import com.ralrero.user.common.BaseRequestInfo;
import com.ralrero.user.ui.shoppingmall.social.bean.AllCommentBean;

import java.util.List;

/**
 * The caller's own comments (type "word" = on dynamics), a page {"data": [...]} at a time, and
 * deleting one of them.
 */
public class AllCommentPresenter extends BasePresenter {

    private final IAllComment view;

    public AllCommentPresenter(Context context, IAllComment view) {
        super(context);
        this.view = view;
    }

    public void getMyComments(int page, String type) {
        // requestInfo is replaced on every call, so each request starts from fresh base info.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("/api/v1/6761a0c2e4f4b", true);
        requestInfo.put("page", page);
        requestInfo.put("type", type);
        // Only requestSuccess is overridden, so the view hears about a page only when it arrives.
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                // Reads the array under "data" inside the response data as DataBean rows; the
                // activity accepts a null result.
                view.getMyCommentsSuccess(JSONUtils.parserArray(response.getData(), "data", AllCommentBean.DataBean.class));
            }
        });
    }

    public void deleteComment(String id) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("/api/v1/6761a0c2e4f52", true);
        requestInfo.put("id", id);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                // Echoes the id that was sent, captured by the closure, rather than reading the
                // response body.
                view.deleteCommentSuccess(id);
            }

            @Override
            public void requestFailed(int what, BaseResponseBean response, Exception e, String error) {
                // Passes the error text straight to the view for a toast.
                view.deleteCommentFailed(error);
            }
        });
    }

    public interface IAllComment {
        void getMyCommentsSuccess(List<AllCommentBean.DataBean> list);

        void deleteCommentSuccess(String id);

        void deleteCommentFailed(String msg);
    }
}
