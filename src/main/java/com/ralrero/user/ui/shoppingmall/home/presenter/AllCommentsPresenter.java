/*
 * Loads one page of reviews for a product or a shop and hands the parsed results to an
 * IAllComments view. getAllComments builds the request and posts it. On success it reads the same
 * data string three ways: the data array as CommentListBean items, total and per_page as ints, and
 * the counts node as a CommentListBean.Counts. On failure only the error text is passed on.
 */
package com.ralrero.user.ui.shoppingmall.home.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;
import com.ralrero.user.common.BaseRequestInfo;
import com.ralrero.user.ui.shoppingmall.home.model.CommentListBean;

import java.util.List;

public class AllCommentsPresenter extends BasePresenter {

    private IAllComments mIAllComments;

    public AllCommentsPresenter(Context context, IAllComments mIAllComments) {
        super(context);
        this.mIAllComments = mIAllComments;
    }

    public void getAllComments(int product_id, int shop_id, int page, int size, String type) {
        // requestInfo is an inherited field, not a local, and post is given only a listener, so
        // every parameter has to be put in before post is called.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("/api/v1/5def10d71d037", true);
        // A zero shop_id or product_id is left out rather than sent. For example, product_id 5
        // with shop_id 0 sends goods_id 5 and no store_id. page, size and type are always sent.
        if (shop_id != 0) {
            requestInfo.put("store_id", shop_id);
        }
        if (product_id != 0) {
            requestInfo.put("goods_id", product_id);
        }
        requestInfo.put("page", page);
        requestInfo.put("size", size);
        requestInfo.put("type", type);

        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean response) {
                String s = response.getData();
                String counts = JSONUtils.getNoteJson(s, "counts");
                JSONObject jsonObject = JSONObject.parseObject(s);
                // getIntValue gives 0 when total or per_page is missing, so the view then receives
                // 0 for that count.
                mIAllComments.getAllCommentsSuccess(JSONUtils.parserArray(s, "data", CommentListBean.class), jsonObject.getIntValue("total"), jsonObject.getIntValue("per_page"), JSONUtils.jsonString2Bean(counts, CommentListBean.Counts.class));
            }

            @Override
            public void requestFailed(int what, BaseResponseBean response, Exception e, String error) {
                mIAllComments.getAllCommentsFail(error);
            }
        });
    }


    public interface IAllComments {

        /**
         * totalNum comes from the response's total field, pageSize from per_page, and counts from
         * its counts node.
         */
        void getAllCommentsSuccess(List<CommentListBean> models, int totalNum, int pageSize, CommentListBean.Counts counts);

        void getAllCommentsFail(String msg);
    }


}
