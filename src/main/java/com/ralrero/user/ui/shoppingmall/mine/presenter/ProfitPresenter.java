/*
 * Fetches one page of the user's income records and the total income carried in the same answer.
 * getProfitList puts page and size on the inherited request info and posts it. On success the data
 * text gives the "data" array as ProfitBean items, and, parsed as a JSON object, the "total_money"
 * and "per_page" values.
 */
package com.ralrero.user.ui.shoppingmall.mine.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;
import com.ralrero.user.common.BaseRequestInfo;
import com.ralrero.user.ui.shoppingmall.mine.bean.ProfitBean;

import java.util.List;

/**
 * Loads one page of the user's income from goods sold through his posts, with its total from the same answer.
 */
public class ProfitPresenter extends BasePresenter {

    private final IProfit listener;

    public interface IProfit {
        /**
         * totalMoney stays the server's text, so no rounding or number parsing happens here;
         * perPage is an int.
         */
        void getProfitSuccess(List<ProfitBean> list, String totalMoney, int perPage);

        void getProfitFail(String msg);
    }

    public ProfitPresenter(Context context, IProfit listener) {
        super(context);
        this.listener = listener;
    }

    public void getProfitList(int page, int size) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("/api/v1/6a1f0d4a2e8f1", true);
        requestInfo.put("page", page);
        requestInfo.put("size", size);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                JSONObject data = JSONObject.parseObject(response.getData());
                // getString returns null when total_money is missing, whereas a missing per_page
                // becomes 0.
                listener.getProfitSuccess(JSONUtils.parserArray(response.getData(), "data", ProfitBean.class),
                        data.getString("total_money"), data.getIntValue("per_page"));
            }

            @Override
            public void requestFailed(int what, BaseResponseBean response, Exception e, String error) {
                listener.getProfitFail(error);
            }
        });
    }
}
