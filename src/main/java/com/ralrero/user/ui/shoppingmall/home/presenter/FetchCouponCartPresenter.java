/*
 * Runs three coupon queries and sends each result to one IFetchCouponCart view as a list of
 * HotMoreProductDetailBean.Coupon_list. Each method replaces the inherited requestInfo with its
 * own endpoint and parameters before posting. The methods differ in where the list sits in the
 * response: under a list node for getFetchCouponCart, and as the whole data string for
 * getCouponList and getMyCoupon. On every failure only the error text is forwarded.
 */
package com.ralrero.user.ui.shoppingmall.home.presenter;

import android.content.Context;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;
import com.ralrero.user.common.BaseRequestInfo;
import com.ralrero.user.ui.shoppingmall.mine.bean.HotMoreProductDetailBean;

import java.util.List;

/**
 * The three queries below report through the same two callbacks, so the view cannot tell which request
 * a result came from.
 */
public class FetchCouponCartPresenter extends BasePresenter {

    /**
     * The only receiver of results; the success and failure paths of all three methods call it.
     */
    private IFetchCouponCart mIFetchCouponCart;

    public FetchCouponCartPresenter(Context context, IFetchCouponCart mIFetchCouponCart) {
        super(context);
        this.mIFetchCouponCart = mIFetchCouponCart;
    }


    /**
     * method and store_id are both sent as ints. Neither is checked for zero, so store_id 0 is
     * sent as 0.
     */
    public void getFetchCouponCart(int method, int store_id) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("/api/v1/5d81ea9110809", true);
        requestInfo.put("method", method);
        requestInfo.put("store_id", store_id);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                String s = response.getData();
                // getNoteJson pulls the list node out of data as a JSON string, and
                // jsonString2Beans then parses that string into the coupon list.
                String noteJson = JSONUtils.getNoteJson(s, "list");
                List<HotMoreProductDetailBean.Coupon_list> coupon_lists = JSONUtils.jsonString2Beans(noteJson, HotMoreProductDetailBean.Coupon_list.class);
                mIFetchCouponCart.getFetchCouponCartSuccess(coupon_lists);
            }

            @Override
            public void requestFailed(int what, BaseResponseBean response, Exception e, String error) {
                mIFetchCouponCart.getFetchCouponCartFail(error);
            }
        });
    }


    /**
     * money, category_id and store_id are sent as strings exactly as passed. Here data itself is
     * parsed as the coupon array; there is no list node to unwrap.
     */
    public void getCouponList(String money, String category_id, String store_id) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("/api/v1/5d916c0c775ff", true);
        requestInfo.put("money", money);
        requestInfo.put("category_id", category_id);
        requestInfo.put("store_id", store_id);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                String s = response.getData();
                List<HotMoreProductDetailBean.Coupon_list> coupon_lists = JSONUtils.jsonString2Beans(s, HotMoreProductDetailBean.Coupon_list.class);
                mIFetchCouponCart.getFetchCouponCartSuccess(coupon_lists);
            }

            @Override
            public void requestFailed(int what, BaseResponseBean response, Exception e, String error) {
                mIFetchCouponCart.getFetchCouponCartFail(error);
            }
        });
    }

    /**
     * The user's coupons, each with its status (0 unused, 1 used), then the platform's coupons not
     * yet claimed (is_receive 0). data is the coupon array.
     */
    public void getMyCoupon() {
        // Nothing is put into the request beyond what getRequestInfo returns.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("/api/v1/5d81eb3c27a41", true);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                mIFetchCouponCart.getFetchCouponCartSuccess(JSONUtils.jsonString2Beans(response.getData(), HotMoreProductDetailBean.Coupon_list.class));
            }

            @Override
            public void requestFailed(int what, BaseResponseBean response, Exception e, String error) {
                mIFetchCouponCart.getFetchCouponCartFail(error);
            }
        });
    }

    /**
     * All three requests deliver HotMoreProductDetailBean.Coupon_list items on success and the error
     * text on failure.
     */
    public interface IFetchCouponCart {

        void getFetchCouponCartSuccess(List<HotMoreProductDetailBean.Coupon_list> lists);

        void getFetchCouponCartFail(String msg);
    }
}
