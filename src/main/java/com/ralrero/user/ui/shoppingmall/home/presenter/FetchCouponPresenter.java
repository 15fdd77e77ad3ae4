/*
 * Claims a coupon by id. getFetchCoupon puts cid into the inherited requestInfo, posts it, and
 * hands the raw BaseResponseBean to the IFetchCoupon view without parsing it, so the view has to
 * read any result fields itself. On failure only the error text reaches getFetchCouponFail.
 */
package com.ralrero.user.ui.shoppingmall.home.presenter;

import android.content.Context;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.ralrero.user.common.BaseRequestInfo;

/*优惠卷领取信息*/
public class FetchCouponPresenter extends BasePresenter {

    private IFetchCoupon mIFetchCoupon;

    public FetchCouponPresenter(Context context, IFetchCoupon mIFetchCoupon) {
        super(context);
        this.mIFetchCoupon = mIFetchCoupon;
    }

    public void getFetchCoupon(int cid) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("/api/v1/5d8f00ee67072", true);
        // cid is sent as an int exactly as passed, including 0 or negative values.
        requestInfo.put("cid", cid);

        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                mIFetchCoupon.getFetchCouponSuccess(response);
            }

            @Override
            public void requestFailed(int what, BaseResponseBean response, Exception e, String error) {
                mIFetchCoupon.getFetchCouponFail(error);
            }
        });
    }

    public interface IFetchCoupon {

        void getFetchCouponSuccess(BaseResponseBean response);

        void getFetchCouponFail(String msg);
    }

}
