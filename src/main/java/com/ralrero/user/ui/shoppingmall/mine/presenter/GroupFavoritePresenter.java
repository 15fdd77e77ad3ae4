/*
 * Loads the user's group-buy favorites and returns them as FavoriteShopBean items through a single
 * listener. It sends page, size and type like FavoritePresenter.getFavorite, but to a different
 * endpoint path. The data string is read as a bare array rather than a data node, and no total is
 * reported. Unlike FavoritePresenter, type does not select a listener here.
 */
package com.ralrero.user.ui.shoppingmall.mine.presenter;

import android.content.Context;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;
import com.ralrero.user.common.BaseRequestInfo;
import com.ralrero.user.ui.shoppingmall.mine.bean.FavoriteShopBean;

import java.util.List;

public class GroupFavoritePresenter extends BasePresenter {

    private IGroupFavoriteShop mIFavoriteShop;

    public interface IGroupFavoriteShop {
        void getFavoriteShopSuccess(List<FavoriteShopBean> shops);
        void getFavoriteShopFail(String message);
    }

    public GroupFavoritePresenter(Context context, IGroupFavoriteShop iFavoriteShop){
        super(context);
        mIFavoriteShop = iFavoriteShop;
    }

    /**
     * 收藏拼团列表
     * @param page
     * @param size
     * @param type
     */
    public void getFavorite(int page, int size, int type) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("/api/v1/66d2c6c0b0e49",true);
        requestInfo.put("page", page);
        requestInfo.put("size", size);
        requestInfo.put("type", type);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {

            @Override
            public void requestSuccess(BaseResponseBean response) {
                String data = response.getData();
                // No total is read, so the caller cannot work out the page count from this
                // response.
                List<FavoriteShopBean> favoriteShop = JSONUtils.jsonString2Beans(data, FavoriteShopBean.class);
                mIFavoriteShop.getFavoriteShopSuccess(favoriteShop);
            }

            @Override
            public void requestFailed(int what, BaseResponseBean response, Exception e, String message) {

                // The failure message goes to the same listener that receives successes.
                mIFavoriteShop.getFavoriteShopFail(message);
            }
        });
    }
}
