/*
 * Sends a favorite request for an item. getProductDetailFavorite puts collect_id and type into the
 * inherited requestInfo and posts it. On success it hands the raw BaseResponseBean to
 * IProductDetailFavorite; on failure it passes only the error text. Unlike the presenters
 * alongside it, it passes false as the first argument to post.
 */
package com.ralrero.user.ui.shoppingmall.home.presenter;

import android.content.Context;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.ralrero.user.common.BaseRequestInfo;

public class ProductDetailFavoritePresenter extends BasePresenter {

    private IProductDetailFavorite mIProductDetailFavorite;

    public ProductDetailFavoritePresenter(Context context, IProductDetailFavorite mIProductDetailFavorite) {
        super(context);
        this.mIProductDetailFavorite = mIProductDetailFavorite;
    }

    public void getProductDetailFavorite(int collect_id, int type) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("/api/v1/5d89f462c9c21", true);
        // collect_id and type are sent as ints with no zero check. The response is not parsed
        // here, so the view must read any result fields from it.
        requestInfo.put("collect_id", collect_id);
        requestInfo.put("type", type);

        post(false, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                mIProductDetailFavorite.getProductDetailFavoriteSuccess(response);
            }

            @Override
            public void requestFailed(int what, BaseResponseBean response, Exception e, String error) {
                mIProductDetailFavorite.getProductDetailFavoriteFail(error);
            }
        });
    }

    public interface IProductDetailFavorite {

        void getProductDetailFavoriteSuccess(BaseResponseBean response);

        void getProductDetailFavoriteFail(String msg);
    }
}
