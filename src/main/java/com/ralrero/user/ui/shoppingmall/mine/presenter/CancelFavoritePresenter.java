/*
 * Sends a request to remove one favourite and passes the outcome to an ICancelFavorite listener.
 * cancelFavorite puts aid and type into requestInfo, taken from BaseRequestInfo, and posts it. On
 * success the whole response is forwarded, and on failure only the error text.
 */
package com.ralrero.user.ui.shoppingmall.mine.presenter;

import android.content.Context;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.ralrero.user.common.BaseRequestInfo;

/**
 * Removes a favourite.
 */
public class CancelFavoritePresenter extends BasePresenter {

    private final ICancelFavorite listener;

    /** Answer of a removal. */
    public interface ICancelFavorite {
        void cancelFavoriteSuccess(BaseResponseBean result);

        void cancelFavoriteFail(String msg);
    }

    public CancelFavoritePresenter(Context context, ICancelFavorite listener) {
        super(context);
        this.listener = listener;
    }

    /** aid: the favourite id; type: 1 goods, 4 shop. */
    public void cancelFavorite(String aid, int type) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("/api/v1/5d89f5a0c3e17", true);
        // aid is a String, so callers holding an int id convert it first, as
        // FavoriteProductFragment does with item.getAid() + "".
        requestInfo.put("aid", aid);
        requestInfo.put("type", type);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                listener.cancelFavoriteSuccess(response);
            }

            @Override
            public void requestFailed(int what, BaseResponseBean response, Exception e, String error) {
                listener.cancelFavoriteFail(error);
            }
        });
    }
}
