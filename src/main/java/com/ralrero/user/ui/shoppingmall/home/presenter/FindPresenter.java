/*
 * Loads the discover list. getFindGoods posts a request with no extra parameters and turns the
 * response data into SearchHistoryBean items for FindView.findList. Only the success callback is
 * overridden, so FindView has no failure method.
 */
package com.ralrero.user.ui.shoppingmall.home.presenter;

import android.content.Context;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;
import com.ralrero.user.common.BaseRequestInfo;
import com.ralrero.user.ui.menu.model.SearchHistoryBean;

import java.util.List;

public class FindPresenter extends BasePresenter {

    private FindView view;

    public FindPresenter(Context context, FindView view) {
        super(context);
        this.view = view;
    }

    public void getFindGoods() {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("/api/v1/66d18719e1ad0", true);

        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                // data is parsed directly as an array. The items reuse SearchHistoryBean from the
                // menu package.
                List<SearchHistoryBean> beans = JSONUtils.jsonString2Beans(response.getData(), SearchHistoryBean.class);
                view.findList(beans);
            }
        });
    }

    public interface FindView {
        void findList(List<SearchHistoryBean> models);
    }
}
