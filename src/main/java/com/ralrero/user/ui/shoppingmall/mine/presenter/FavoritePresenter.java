/*
 * Loads a page of the user's favorites and routes the result to one of two listener types, chosen
 * by the type argument. Each constructor stores only one listener and leaves the other null. A
 * presenter built with IFavorite must therefore be called with type 1, and one built with
 * IFavoriteShop with type 4. Success and failure both branch on the same type value, and any other
 * type produces no callback. Items are taken from the data node of the response, and total from
 * the same object.
 */
package com.ralrero.user.ui.shoppingmall.mine.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;
import com.ralrero.user.common.BaseRequestInfo;
import com.ralrero.user.ui.shoppingmall.mine.bean.FavoriteProductBean;
import com.ralrero.user.ui.shoppingmall.mine.bean.FavoriteShopBean;

import java.util.List;

public class FavoritePresenter extends BasePresenter {

    /**
     * Set only by the first constructor; it stays null when the presenter is built for shops.
     */
    private IFavorite mIFavorite;
    /**
     * Set only by the second constructor; it stays null when the presenter is built for products.
     */
    private IFavoriteShop mIFavoriteShop;

    public interface IFavorite {
        void getFavoriteSuccess(List<FavoriteProductBean> products, int total);
        void getFavoriteFail(String message);
    }

    public interface IFavoriteShop {
        void getFavoriteShopSuccess(List<FavoriteShopBean> shops, int total);
        void getFavoriteShopFail(String message);
    }

    public FavoritePresenter(Context context, IFavorite iFavorite){
        super(context);
        mIFavorite = iFavorite;
    }

    public FavoritePresenter(Context context, IFavoriteShop iFavoriteShop){
        super(context);
        mIFavoriteShop = iFavoriteShop;
    }

    /**
     * 收藏商品列表
     * @param page
     * @param size
     * @param type
     */
    public void getFavorite(int page, int size, int type) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("/api/v1/5d89f2123b6be",true);
        requestInfo.put("page", page);
        requestInfo.put("size", size);
        requestInfo.put("type", type);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {

            @Override
            public void requestSuccess(BaseResponseBean response) {
                String data = response.getData();
                JSONObject jsonObject = JSONObject.parseObject(data);
                // Type 1 parses the data node into FavoriteProductBean items for mIFavorite, and
                // type 4 parses it into FavoriteShopBean items for mIFavoriteShop, so type must
                // match the listener given to the constructor.
                if (1 == type)
                    mIFavorite.getFavoriteSuccess(JSONUtils.jsonString2Beans(JSONUtils.getNoteJson(data, "data"), FavoriteProductBean.class),
                            jsonObject.getIntValue("total"));
                else if (4 == type)
                    mIFavoriteShop.getFavoriteShopSuccess(JSONUtils.jsonString2Beans(JSONUtils.getNoteJson(data, "data"), FavoriteShopBean.class),
                            jsonObject.getIntValue("total"));
            }

            @Override
            public void requestFailed(int what, BaseResponseBean response, Exception e, String message) {
                // Mirrors the success branch, so a failure reaches the same listener type that a
                // success would have reached.
                if (type == 1) {
                    mIFavorite.getFavoriteFail(message);
                } else if (type == 4)
                    mIFavoriteShop.getFavoriteShopFail(message);
            }
        });
    }
}
