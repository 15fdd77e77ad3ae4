/*
 * imgListUpload turns each local path into a File part named by its index, posts them all in one
 * request, and maps the answer to a list of UploadImgBean ids. Success goes to uploadSuccess
 * together with the caller's type, and any failure goes to saveImageFailed.
 */
package com.ralrero.user.ui.mine.presenter;

import android.content.Context;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;
import com.ralrero.user.common.BaseRequestInfo;
import com.ralrero.user.ui.mine.bean.UploadImgBean;

import java.io.File;
import java.util.List;

/**
 * Uploads pictures in one request (fields file0, file1, ...); the answer lists their ids in order.
 */
public class UploadImagePresenter extends BasePresenter {

    private IUploadImageView view;

    public UploadImagePresenter(Context context, IUploadImageView view) {
        super(context);
        this.view = view;
    }

    /** type is handed back to the view unchanged. */
    public void imgListUpload(List<String> paths, int type) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("/api/v1/6761a0c2e4f05", true);
        // Part names follow list order, so paths [a, b, c] become file0, file1 and file2, and the
        // returned ids line up the same way. An empty list sends no files; paths itself must not
        // be null because size() is called on it.
        for (int i = 0; i < paths.size(); i++) {
            requestInfo.put("file" + i, new File(paths.get(i)));
        }
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                view.uploadSuccess(JSONUtils.jsonString2Beans(response.getData(), UploadImgBean.class), type);
            }

            @Override
            public void requestFailed(int what, BaseResponseBean response, Exception e, String error) {
                // The failure callback takes no arguments, so neither the type nor the error text
                // is passed on.
                view.saveImageFailed();
            }
        });
    }

    public interface IUploadImageView {
        void uploadSuccess(List<UploadImgBean> data, int type);

        void saveImageSuccess(String url, int type);

        void saveImageFailed();
    }
}
