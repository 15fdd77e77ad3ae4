/*
 * Looks up addresses around a coordinate. getAddress joins longitude and latitude into one lnglat
 * field and posts it. On success the response data is split into two arrays, my_address and
 * nearby_address, and each is parsed into LocationBean items. For each response the view gets
 * myAddress first and nearbyAddress second.
 */
package com.ralrero.user.ui.shoppingmall.home.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;
import com.ralrero.user.common.BaseRequestInfo;
import com.ralrero.user.ui.group.model.LocationBean;

import java.util.List;

public class NearbyAddressPresenter extends BasePresenter {

    private NearbyAddressView view;

    public NearbyAddressPresenter(Context context, NearbyAddressView view) {
        super(context);
        this.view = view;
    }

    public void getAddress(String longitude, String latitude) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("/api/v1/66d17f578b39b", true);
        // Longitude comes first: getAddress("116.4", "39.9") sends lnglat "116.4,39.9". The
        // strings are joined without checks, so a null argument becomes the text null.
        requestInfo.put("lnglat", longitude + "," + latitude);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                JSONObject object = JSONObject.parseObject(response.getData());
                // Both node values are read as strings from one parsed object and then parsed
                // again as arrays.
                String my_address = object.getString("my_address");
                String nearby_address = object.getString("nearby_address");

                view.myAddress(JSONUtils.jsonString2Beans(my_address, LocationBean.class));
                view.nearbyAddress(JSONUtils.jsonString2Beans(nearby_address, LocationBean.class));
            }
        });
    }

    public interface NearbyAddressView {
        void myAddress(List<LocationBean> list);

        void nearbyAddress(List<LocationBean> list);
    }
}
