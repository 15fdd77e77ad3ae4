/*
 * Sends the fields of a video dynamic in one request and passes the response data on as the new
 * aid.
 */
package com.ralrero.user.ui.video.presenter;

import android.content.Context;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.ralrero.user.common.BaseRequestInfo;

import java.util.Map;

/**
 * Publishes an uploaded video as a video dynamic.
 */
public class VideoPresenter extends BasePresenter {

    private ISaveVideoInfoListener view;

    public VideoPresenter(Context context, ISaveVideoInfoListener view) {
        super(context);
        this.view = view;
    }

    /** params: title, content, file_id (the uploaded video), thumb, goods, music_id. data = the new aid. */
    public void saveVideoInfo(Map<String, Object> params) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("/api/v1/6761a0c2e4f36", true);
        // The caller's map is added on top of the base request info in one step.
        requestInfo.putAll(params);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                // The raw data string is handed on as the aid.
                view.getSaveVideoInfoSuccess(response.getData());
            }
        });
    }

    public interface ISaveVideoInfoListener {
        void getSaveVideoInfoSuccess(String aid);
    }
}
