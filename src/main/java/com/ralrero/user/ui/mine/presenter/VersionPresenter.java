/*
 * Asks for the latest version and reports exactly one outcome: a parsed VersionBean goes to
 * getVersion, and getVersionFailed is called when the request fails or its data parses to null.
 * The view therefore never receives a null bean.
 */
package com.ralrero.user.ui.mine.presenter;

import android.content.Context;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;
import com.ralrero.user.common.BaseRequestInfo;
import com.ralrero.user.ui.mine.bean.VersionBean;

/**
 * The latest app version.
 */
public class VersionPresenter extends BasePresenter {

    private IVersionView view;

    public VersionPresenter(Context context, IVersionView view) {
        super(context);
        this.view = view;
    }

    public void getVersion() {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("/api/v1/6761a0c2e4c1f", true);
        post(false, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                VersionBean bean = JSONUtils.jsonString2Bean(response.getData(), VersionBean.class);
                // A successful answer whose data JSONUtils turns into null is treated like a
                // failed request, so the view has a single path for having no version info.
                if (bean == null) {
                    view.getVersionFailed();
                } else {
                    view.getVersion(bean);
                }
            }

            @Override
            public void requestFailed(int what, BaseResponseBean response, Exception e, String error) {
                view.getVersionFailed();
            }
        });
    }

    public interface IVersionView {
        void getVersion(VersionBean versionBean);

        void getVersionFailed();
    }
}
