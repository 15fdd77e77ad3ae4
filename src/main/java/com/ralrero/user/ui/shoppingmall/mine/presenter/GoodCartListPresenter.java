/*
 * Fetches the cart contents for a store, with a flag selecting the group-buy cart, and hands the
 * parsed shop groups to the view. The request carries group_cart and store_id. The whole response
 * data string is parsed as an array of CartShopBean, and on failure only the message goes to the
 * listener.
 */
package com.ralrero.user.ui.shoppingmall.mine.presenter;

import android.content.Context;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;
import com.ralrero.user.common.BaseRequestInfo;
import com.ralrero.user.ui.shoppingmall.cart.bean.CartShopBean;

import java.util.List;

public class GoodCartListPresenter extends BasePresenter {

    private IGoodCartList mIGoodCartList;

    public interface IGoodCartList {
        void getGoodCartListSuccess(List<CartShopBean> cartShopBeames);
        void getGoodCartListFail(String message);
    }

    public GoodCartListPresenter(Context context, IGoodCartList iGoodCartList){
        super(context);
        mIGoodCartList = iGoodCartList;
    }

    /**
     * 购物车里面拼团集合
     * @param isGroup
     * @param storeId
     */
    public void getGoodCartList(int isGroup,String storeId) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("/api/v1/5dd4fc3b61d33",true);
        // isGroup is sent as an int under group_cart without any check; this method places no
        // limit on its values.
        requestInfo.put("group_cart",isGroup);
        requestInfo.put("store_id",storeId);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {

            @Override
            public void requestSuccess(BaseResponseBean response) {
                // Unlike the paged lists, data is parsed directly as an array, with no data node
                // and no total.
                List<CartShopBean> cartShopBeames = JSONUtils.jsonString2Beans(response.getData(), CartShopBean.class);
                mIGoodCartList.getGoodCartListSuccess(cartShopBeames);
            }

            @Override
            public void requestFailed(int what, BaseResponseBean response, Exception e, String message) {
                mIGoodCartList.getGoodCartListFail(message);

            }
        });

    }
}
