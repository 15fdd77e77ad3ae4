/*
 * Runs a paged shop search for one keyword and returns the results to an IShopSearch listener.
 * Each searchShop call builds a new request with the keyword, page and a fixed size of 10, then
 * posts it. On success it reads the shop array under "data" and the int "total" from the same
 * payload and hands both to the listener. On failure it passes only the message.
 */
package com.ralrero.user.ui.shoppingmall.home.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;
import com.ralrero.user.common.BaseRequestInfo;
import com.ralrero.user.ui.shoppingmall.home.model.SearchResultShopBean;

import java.util.List;

/**
 * Shops whose name matches a keyword, paged.
 */
public class ShopSearchPresenter extends BasePresenter {
    /**
     * Receives every result; ShopSearchFragment passes itself here.
     */
    private final IShopSearch listener;

    public interface IShopSearch {
        void getShopListSuccess(List<SearchResultShopBean> list, int total);

        void getShopListFail(String msg);
    }

    public ShopSearchPresenter(Context context, IShopSearch listener) {
        super(context);
        this.listener = listener;
    }

    public void searchShop(String keyword, int page) {
        // Replaces the inherited requestInfo on every call, so no parameters carry over from the
        // previous search.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("/api/v1/66e0b4a7d2c51", false);
        requestInfo.put("keyword", keyword);
        requestInfo.put("page", page);
        // Fixed page size of 10, which ShopSearchFragment's paging expects.
        requestInfo.put("size", 10);
        // The first argument is passed to the inherited post as true.
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                // The payload string is parsed twice: once for the list under "data" and once for
                // "total".
                String s = response.getData();
                // fastjson's getIntValue gives 0 when "total" is absent, and the fragment then
                // treats any result as the last page.
                listener.getShopListSuccess(JSONUtils.parserArray(s, "data", SearchResultShopBean.class),
                        JSONObject.parseObject(s).getIntValue("total"));
            }

            @Override
            public void requestFailed(int what, BaseResponseBean response, Exception e, String msg) {
                // Only the message is forwarded; the request code, response and exception are
                // dropped.
                listener.getShopListFail(msg);
            }
        });
    }
}
