/*
 * Each method puts an endpoint into the shared requestInfo, posts it, and hands the parsed answer
 * to one of two view interfaces. Which interface exists depends on the constructor used.
 * getDynamicDetail reports to the detail view, while the type list and the save report to the save
 * view, so each method needs the presenter built with the listener it reports to. Only the detail
 * request reports failures.
 */
package com.ralrero.user.ui.mine.presenter;

import android.content.Context;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;
import com.ralrero.user.common.BaseRequestInfo;
import com.ralrero.user.ui.menu.model.CookTimeBean;
import com.ralrero.user.ui.mine.bean.DynamicDetailBean;

import java.util.List;
import java.util.Map;

/**
 * A dynamic's detail, the dynamic categories, and saving a new or edited dynamic.
 */
public class DynamicPresenter extends BasePresenter {

    /**
     * Only one of detailView and saveView is set, by whichever constructor ran; the other stays
     * null.
     */
    private IDynamicDetailListener detailView;
    private ISaveDynamicInfoListener saveView;

    public DynamicPresenter(Context context, IDynamicDetailListener detailView) {
        super(context);
        this.detailView = detailView;
    }

    public DynamicPresenter(Context context, ISaveDynamicInfoListener saveView) {
        super(context);
        this.saveView = saveView;
    }

    public void getDynamicDetail(String aid) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("/api/v1/6761a0c2e4e0a", true);
        requestInfo.put("aid", aid);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                // The data field is parsed straight into a DynamicDetailBean and passed on; on
                // failure the view gets the framework's error text instead.
                detailView.getDynamicDetailSuccess(JSONUtils.jsonString2Bean(response.getData(), DynamicDetailBean.class));
            }

            @Override
            public void requestFailed(int what, BaseResponseBean response, Exception e, String error) {
                detailView.getDynamicDetailFailed(error);
            }
        });
    }

    public void getDynamicTypeList() {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("/api/v1/6761a0c2e4e14", true);
        // Only success is handled here; on failure the save view hears nothing, so it should not
        // block on receiving this list.
        post(false, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                saveView.getDynamicTypeListSuccess(JSONUtils.jsonString2Beans(response.getData(), CookTimeBean.CateInfo.class));
            }
        });
    }

    /**
     * params: aid ("" = new), thumb, content, cate_id, atlas (comma-joined image ids; "" for a
     * video, whose file id is thumb) and optionally goods (comma-joined goods ids). The answer's
     * data is the dynamic's aid.
     */
    public void saveDynamicInfo(Map<String, Object> params) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("/api/v1/6761a0c2e4e2f", true);
        // params must already be in the shape the Javadoc above describes; nothing here checks or
        // converts them.
        requestInfo.putAll(params);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                // The data string is passed on as the dynamic's aid; for a new dynamic this is the
                // id the server has just assigned.
                saveView.getSaveDynamicInfoSuccess(response.getData());
            }
        });
    }

    public interface IDynamicDetailListener {
        void getDynamicDetailSuccess(DynamicDetailBean bean);

        void getDynamicDetailFailed(String msg);
    }

    public interface ISaveDynamicInfoListener {
        void getSaveDynamicInfoSuccess(String id);

        void getDynamicTypeListSuccess(List<CookTimeBean.CateInfo> data);
    }
}
