/*
 * Sends the requested order kind as type and passes the data string to the view without parsing
 * it. Only success is reported.
 */
package com.ralrero.user.ui.mine.presenter;

import android.content.Context;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.ralrero.user.common.BaseRequestInfo;

/**
 * The user's order counts per state; the view gets the data unparsed (an OrderNumBean's JSON).
 */
public class OrderNumberPresenter extends BasePresenter {

    private IOrderNumberListener view;

    public OrderNumberPresenter(Context context, IOrderNumberListener view) {
        super(context);
        this.view = view;
    }

    public void getOrderNumber(String type) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("/api/v1/6761a0c2e4c35", true);
        // type is sent exactly as given; nothing here checks its value.
        requestInfo.put("type", type);
        post(false, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                // The view gets the raw JSON string and parses it itself, for example into an
                // OrderNumBean.
                view.getOrderNumberSuccess(response.getData());
            }
        });
    }

    public interface IOrderNumberListener {
        void getOrderNumberSuccess(String json);

        void getNoReadSuccess(String num);
    }
}
