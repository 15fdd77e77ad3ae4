package com.ralrero.user.ui.mine.presenter;

import android.content.Context;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;
import com.ralrero.user.common.BaseRequestInfo;
import com.ralrero.user.ui.mine.bean.ContactUsInfo;

/**
 * The customer-service chat of a store (about an order, when one is given) or of the platform.
 */
public class SettingPresenter extends BasePresenter {

    private IContactUsListener view;

    public SettingPresenter(Context context, IContactUsListener view) {
        super(context);
        this.view = view;
    }

    /**
     * The second and fourth arguments are always empty from the callers and are not sent.
     */
    public void getContact(String storeId, String unused, String orderSn, String unused2) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("/api/v1/6761a0c2e4c28", true);
        requestInfo.put("store_id", storeId);
        requestInfo.put("order_sn", orderSn);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                view.contactUsSuccess(JSONUtils.jsonString2Bean(response.getData(), ContactUsInfo.class));
            }
        });
    }

    public interface IContactUsListener {
        void contactUsSuccess(ContactUsInfo info);
    }
}
