/*
 * Fetches the group-buy sessions currently open for one product and activity and delivers them as
 * GroupUserBean items. Unlike the other presenters, it takes its path from
 * Constants.ALL_GROUP_LIST and passes false as the second argument to getRequestInfo. The listener
 * has only a success method, so a failed request leaves the caller with no callback at all.
 */
package com.ralrero.user.ui.shoppingmall.mine.presenter;

import android.content.Context;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;
import com.ralrero.user.common.BaseRequestInfo;
import com.ralrero.user.common.Constants;
import com.ralrero.user.ui.shoppingmall.mine.bean.HotMoreProductDetailBean;

import java.util.List;

public class GroupPresenter extends BasePresenter {

    /**
     * Declared final and set once in the constructor; it is the only channel through which results
     * are delivered.
     */
    private final IGroupListener mListener;

    public interface IGroupListener {
        void getAllGroupListSuccess(List<HotMoreProductDetailBean.GroupUserBean> groupUsers);
    }

    public GroupPresenter(Context context, IGroupListener listener) {
        super(context);
        this.mListener = listener;
    }

    /**
     * 所有在拼的拼团信息
     *
     * @param store_goods_id
     * @param activity_id
     */
    public void getAllGroup(String store_goods_id, String activity_id) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo(Constants.ALL_GROUP_LIST, false);
        // store_goods_id is sent under the key goods_id, alongside activity_id.
        requestInfo.put("goods_id", store_goods_id);
        requestInfo.put("activity_id", activity_id);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {

            @Override
            public void requestSuccess(BaseResponseBean response) {
                // The list is taken from the data node inside the response data, the same nesting
                // that FavoritePresenter reads; any fields next to that node are ignored.
                List<HotMoreProductDetailBean.GroupUserBean> groupUsers = JSONUtils.jsonString2Beans(JSONUtils.getNoteJson(response.getData(), "data"), HotMoreProductDetailBean.GroupUserBean.class);
                mListener.getAllGroupListSuccess(groupUsers);
            }

            @Override
            public void requestFailed(int what, BaseResponseBean response, Exception e, String message) {
                // failures are not reported to the listener
            }
        });
    }
}
