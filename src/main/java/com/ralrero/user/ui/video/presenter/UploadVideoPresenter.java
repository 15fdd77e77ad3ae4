/*
 * Uploads a video in one request, sending the file along with its name, size and duration. It
 * reports the id of the stored file or a failure. An empty path is rejected before any request is
 * made.
 */
package com.ralrero.user.ui.video.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;
import com.ralrero.user.common.BaseRequestInfo;

import java.io.File;

/**
 * Uploads a local video; the view gets the stored video's file id.
 */
public class UploadVideoPresenter extends BasePresenter {

    /**
     * The view that receives the file id or the failure.
     */
    private IUploadVideo view;

    public UploadVideoPresenter(Context context, IUploadVideo view) {
        super(context);
        this.view = view;
    }

    /** duration in milliseconds. No path (no video chosen): the upload fails. */
    public void getStsvoucher(String path, long size, String fileName, long duration) {
        // Both null and "" count as empty here.
        if (TextUtils.isEmpty(path)) {
            view.saveVideoFailed();
            return;
        }
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("/api/v1/6761a0c2e4f1d", true);
        // The file is added to the request as a File object built from the path.
        requestInfo.put("file", new File(path));
        requestInfo.put("file_name", fileName);
        requestInfo.put("file_size", size);
        requestInfo.put("duration", duration);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                // The file id is the "id" field read from the response data.
                view.saveVideoSuccess(JSONUtils.getNoteJson(response.getData(), "id"));
            }

            @Override
            public void requestFailed(int what, BaseResponseBean response, Exception e, String error) {
                // Failures carry no message to the view.
                view.saveVideoFailed();
            }
        });
    }

    public interface IUploadVideo {
        void saveVideoSuccess(String fileId);

        void saveVideoFailed();
    }
}
