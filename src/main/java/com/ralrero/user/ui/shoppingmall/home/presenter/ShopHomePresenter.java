/*
 * Drives a shop's home screen and its binding state through one IShopHome view. getShopHome loads
 * a ShopHomeDetailBean for a store id, getBindShopStatus reads the current binding as a
 * BindShopInfo, and bindShop binds by share code. Each method rebuilds the inherited requestInfo
 * before posting. The three binding callbacks are default no-ops, so a view only has to implement
 * the two shop-home methods, and any binding result it does not override is dropped.
 */
package com.ralrero.user.ui.shoppingmall.home.presenter;

import android.content.Context;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;
import com.ralrero.user.common.BaseRequestInfo;
import com.ralrero.user.ui.shoppingmall.home.model.ShopHomeDetailBean;
import com.ralrero.user.ui.shoppingmall.mine.bean.BindShopInfo;

public class ShopHomePresenter extends BasePresenter {

    private IShopHome mIShopHome;

    public ShopHomePresenter(Context context, IShopHome mIShopHome) {
        super(context);
        this.mIShopHome = mIShopHome;
    }

    public void getShopHome(int id) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("/api/v2/611a3db2d1f39", true);
        // The id is sent as store_id with no zero check.
        requestInfo.put("store_id", id);

        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                mIShopHome.getShopHomeSuccess(JSONUtils.jsonString2Bean(response.getData(), ShopHomeDetailBean.class));
            }

            @Override
            public void requestFailed(int what, BaseResponseBean response, Exception e, String error) {
                mIShopHome.getShopHomeFail(error);
            }
        });
    }

    public void getBindShopStatus() {
        // No parameters are added. The binding status is read from data as one BindShopInfo.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("/api/v2/64dca7262cc28", true);

        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                String data = response.getData();
                BindShopInfo info = JSONUtils.jsonString2Bean(data, BindShopInfo.class);
                mIShopHome.getBindData(info);
            }

            @Override
            public void requestFailed(int what, BaseResponseBean response, Exception e, String error) {
                // getBindDataFail takes no arguments, so the error text is dropped and the view
                // learns only that the status request failed.
                mIShopHome.getBindDataFail();
            }
        });
    }

    /**
     * Uses the same endpoint and parsing as BindShopPresenter.bindShop; the result arrives through
     * getBindDataSuccess, not getBindData, and a failure through getShopHomeFail.
     */
    public void bindShop(String share_code) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("/api/v2/650a98bb39982", true);
        requestInfo.put("share_code", share_code);

        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                String data = response.getData();
                BindShopInfo bindShopInfo = JSONUtils.jsonString2Bean(data, BindShopInfo.class);
                mIShopHome.getBindDataSuccess(bindShopInfo);
            }

            @Override
            public void requestFailed(int what, BaseResponseBean response, Exception e, String error) {
                mIShopHome.getShopHomeFail(error);
            }
        });
    }

    public interface IShopHome {
        /**
         * getBindData receives the result of the status query, and getBindDataSuccess the result
         * of bindShop. The empty bodies let a view ignore either one.
         */
        default void getBindData(BindShopInfo status) {

        }

        default void getBindDataFail() {

        }

        default void getBindDataSuccess(BindShopInfo status) {

        }

        void getShopHomeSuccess(ShopHomeDetailBean model);

        void getShopHomeFail(String msg);
    }
}
