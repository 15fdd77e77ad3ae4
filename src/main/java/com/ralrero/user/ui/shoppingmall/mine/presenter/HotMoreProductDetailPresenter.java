/*
 * Fetches the detail of one recommended product by goods_id and hands the parsed
 * HotMoreProductDetailBean to a listener. Each listener type is stored by its own constructor, and
 * each request method reports to one of them: getHotMoreProductDetail to IHotMoreProductDetail,
 * getHotMoreProductDetailCallBack to IDetailCallBack. A caller must therefore build the presenter
 * with the constructor matching the method it will call. Both methods use the same path and differ
 * in where user_id comes from.
 */
package com.ralrero.user.ui.shoppingmall.mine.presenter;

import android.content.Context;

import com.example.framwork.BaseApplication;
import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;
import com.ralrero.user.common.AccountManger;
import com.ralrero.user.common.BaseRequestInfo;
import com.ralrero.user.model.UserInfo;
import com.ralrero.user.ui.shoppingmall.mine.bean.HotMoreProductDetailBean;
import com.ralrero.user.utils.LoginCheckUtils;

/**
 * 精彩推荐商品详情
 */
public class HotMoreProductDetailPresenter extends BasePresenter {

    /**
     * Set by the IHotMoreProductDetail constructor and read by getHotMoreProductDetail.
     */
    private IHotMoreProductDetail mIHotMoreProductDetail;
    /**
     * Set by the IDetailCallBack constructor and read by getHotMoreProductDetailCallBack.
     */
    private IDetailCallBack mIDetailCallBack;

    public interface IHotMoreProductDetail{
        void getHotMoreProductDetailSuccess(HotMoreProductDetailBean bean);

        void getHotMoreProductDetailFail(String msg);
    }

    public interface IDetailCallBack{
        void detailCallBackSuccess(HotMoreProductDetailBean bean);

        void detailCallBackFail(String msg);
    }

    public HotMoreProductDetailPresenter(Context context, IDetailCallBack iDetailCallBack) {
        super(context);
        this.mIDetailCallBack = iDetailCallBack;
    }

    public HotMoreProductDetailPresenter(Context context, IHotMoreProductDetail iHotMoreProductDetail) {
        super(context);
        this.mIHotMoreProductDetail = iHotMoreProductDetail;
    }

    public HotMoreProductDetailPresenter(Context context) {
        super(context);
    }

    /**
     * 获取推荐商品详情
     */
    public void getHotMoreProductDetail(int goodsId) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("/api/v1/5da6e7013ccbf",false);
        requestInfo.put("goods_id",goodsId);
        // user_id is added only for a logged-in user with stored UserInfo; otherwise the request
        // goes out with goods_id alone. The login check uses the application from
        // BaseApplication.get(), not this presenter's context.
        if(!LoginCheckUtils.noLogin(BaseApplication.get())) {
            UserInfo userInfo = AccountManger.getInstance(BaseApplication.get()).getUserInfo();
            if(userInfo != null) {
                requestInfo.put("user_id", userInfo.id);
            }
        }
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                HotMoreProductDetailBean detailBean = JSONUtils.jsonString2Bean(baseResponseBean.getData(), HotMoreProductDetailBean.class);
                mIHotMoreProductDetail.getHotMoreProductDetailSuccess(detailBean);
            }

            @Override
            public void requestFailed(int what, BaseResponseBean responseBean, Exception exception, String msg) {
                mIHotMoreProductDetail.getHotMoreProductDetailFail(msg);
            }
        });
    }

    /**
     * 获取推荐商品详情
     */
    public void getHotMoreProductDetailCallBack(int goodsId,int userId) {
        // Same path as getHotMoreProductDetail, but user_id is always sent, using the caller's
        // value rather than one read from the logged-in account.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("/api/v1/5da6e7013ccbf", false);
        requestInfo.put("goods_id", goodsId);
        requestInfo.put("user_id",userId);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                HotMoreProductDetailBean detailBean = JSONUtils.jsonString2Bean(baseResponseBean.getData(), HotMoreProductDetailBean.class);
                mIDetailCallBack.detailCallBackSuccess(detailBean);
            }

            @Override
            public void requestFailed(int what, BaseResponseBean responseBean, Exception exception, String msg) {
                mIDetailCallBack.detailCallBackFail(msg);
            }
        });
    }
}
