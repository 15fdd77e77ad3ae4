/*
 * Loads one page of flash-sale products for an ISecKillProductsList view. getSecKillProductsList
 * writes all six filters into the inherited requestInfo and posts it. On success it reads the data
 * string twice: once for its data array as SecKillProductBean items, and once as an object for
 * total and per_page. A failed request reaches the view only as error text.
 */
package com.ralrero.user.ui.shoppingmall.home.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;
import com.ralrero.user.common.BaseRequestInfo;
import com.ralrero.user.ui.shoppingmall.home.model.SecKillProductBean;

import java.util.List;

/**
 * 秒杀商品列表数据
 */
public class SecKillProductsListPresenter extends BasePresenter {

    private ISecKillProductsList mISecKillProductsList;

    public SecKillProductsListPresenter(Context context, ISecKillProductsList mISecKillProductsList) {
        super(context);
        this.mISecKillProductsList = mISecKillProductsList;
    }

    /**
     * page, size, start_time, end_time, store_id and banner_id are put into the request as ints.
     */
    public void getSecKillProductsList(int page, int size, int start_time, int end_time, int store_id, int banner_id) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("/api/v1/5de23bd0c283c", true);
        // Every filter is sent even when it is 0. AllCommentsPresenter instead drops zero ids, so
        // here store_id 0 goes out as store_id 0.
        requestInfo.put("page", page);
        requestInfo.put("size", size);
        requestInfo.put("start_time", start_time);
        requestInfo.put("end_time", end_time);
        requestInfo.put("store_id", store_id);
        requestInfo.put("banner_id", banner_id);

        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                String s = response.getData();
                // getIntValue returns 0 for a missing total or per_page, so the view would then
                // get a total of 0 and a page size of 0.
                JSONObject jsonObject = JSONObject.parseObject(s);
                mISecKillProductsList.getSecKillProductsListSuccess(JSONUtils.parserArray(s, "data", SecKillProductBean.class), jsonObject.getIntValue("total"), jsonObject.getIntValue("per_page"));
            }

            @Override
            public void requestFailed(int what, BaseResponseBean response, Exception e, String error) {
                mISecKillProductsList.getSecKillProductsListFail(error);
            }
        });
    }


    public interface ISecKillProductsList {

        /**
         * beans comes from the data array inside data, so an empty array gives an empty list
         * alongside the totals.
         */
        void getSecKillProductsListSuccess(List<SecKillProductBean> beans, int totalNum, int pageSize);

        void getSecKillProductsListFail(String msg);
    }
}
