/*
 * Sends feed requests and passes the parsed entries to a listener. Each constructor sets one of
 * the two listeners and leaves the other null. The dynamic calls therefore need a presenter built
 * with IDynamicListListener, and getLiveList needs one built with IVideoListListener. Every call
 * first replaces the shared requestInfo and then posts it, so a request is complete only when it
 * has been built and posted in the same method.
 */
package com.ralrero.user.ui.home.presenter;

import android.content.Context;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;
import com.ralrero.user.common.BaseRequestInfo;
import com.ralrero.user.ui.home.model.HomeRecommendBean;

import java.util.List;

/**
 * The social feeds: dynamics by category, keyword or author, the user's collected or liked
 * dynamics, and the live list. Each answer is a page {"data": [...], "total", "per_page"}.
 */
public class HomePresenter extends BasePresenter {

    private IDynamicListListener dynamicView;
    private IVideoListListener videoView;

    public HomePresenter(Context context, IDynamicListListener dynamicView) {
        super(context);
        this.dynamicView = dynamicView;
    }

    public HomePresenter(Context context, IVideoListListener videoView) {
        super(context);
        this.videoView = videoView;
    }

    /**
     * Empty cateId, keyword or userId filter nothing. The second argument is always empty from the
     * callers and is not sent.
     */
    public void getDynamicList(int page, String unused, String cateId, String keyword, String userId) {
        // The token is added when a user is logged in; otherwise the request is sent without one.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("/api/v1/6761a0c2e4d07", true);
        requestInfo.put("page", page);
        // All three filters are always put, even when empty, and the server reads an empty value
        // as no filter.
        requestInfo.put("cate_id", cateId);
        requestInfo.put("keyword", keyword);
        requestInfo.put("user_id", userId);
        post(true, dynamicListener());
    }

    /** type 0 = dynamics the user collected, 1 = dynamics the user liked. */
    public void getMyCollectZanDynamic(int page, int type, String userId) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("/api/v1/6761a0c2e4d1b", true);
        requestInfo.put("page", page);
        // Picks the list: 0 gives collected dynamics and 1 gives liked ones.
        requestInfo.put("type", type);
        requestInfo.put("user_id", userId);
        post(true, dynamicListener());
    }

    public void getLiveList(int page, String keyword) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("/api/v1/6761a0c2e4d26", true);
        requestInfo.put("page", page);
        requestInfo.put("keyword", keyword);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                // The entries are read from the "data" array inside the page object; the paging
                // fields are not passed on.
                videoView.getVideoListSuccess(JSONUtils.parserArray(response.getData(), "data", HomeRecommendBean.class));
            }
        });
    }

    /**
     * Shared by both dynamic requests, so collected, liked and filtered lists all reach the same
     * getDynamicListSuccess.
     */
    private OnInterfaceRespListener<BaseResponseBean> dynamicListener() {
        return new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                dynamicView.getDynamicListSuccess(JSONUtils.parserArray(response.getData(), "data", HomeRecommendBean.class));
            }
        };
    }

    public interface IDynamicListListener {
        void getDynamicListSuccess(List<HomeRecommendBean> list);
    }

    public interface IVideoListListener {
        void getVideoListSuccess(List<HomeRecommendBean> beans);
    }
}
