/*
 * Fetches the classification list. getClassification fixes typeid, posts the request, and turns
 * the response data into a list of ClassificationBean for ClassificationView. Only the success
 * callback is overridden, so the view has no method that hears about failures.
 */
package com.ralrero.user.ui.shoppingmall.home.presenter;

import android.content.Context;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;
import com.ralrero.user.common.BaseRequestInfo;
import com.ralrero.user.ui.shoppingmall.home.model.ClassificationBean;

import java.util.List;

public class ClassificationPresenter extends BasePresenter {

    private ClassificationView view;

    public ClassificationPresenter(Context context, ClassificationView view) {
        super(context);
        this.view = view;
    }

    public void getClassification() {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("/api/v1/5c98e475427d2", true);
        // typeid is sent as the string "1", not as an int, and callers have no way to change it.
        requestInfo.put("typeid", "1");

        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                view.classificationSuccess(JSONUtils.jsonString2Beans(response.getData(), ClassificationBean.class));
            }
        });
    }

    public interface ClassificationView {
        void classificationSuccess(List<ClassificationBean> list);
    }
}
