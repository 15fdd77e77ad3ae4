/*
 * Loads the goods categories for one store class and reports them to the view. A single request
 * sends the class id under store_class. On success the response data is parsed straight into a
 * list of GoodsCategoryBean; on failure only the message is forwarded.
 */
package com.ralrero.user.ui.shoppingmall.mine.presenter;

import android.content.Context;

import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;
import com.ralrero.user.common.BaseRequestInfo;
import com.ralrero.user.ui.shoppingmall.mine.bean.GoodsCategoryBean;

import java.util.List;

public class GoodsCategoryPresenter extends BasePresenter {

    private IGoodsCategory mIGoodsCategory;

    public interface IGoodsCategory {
        void getGoodsCategorySuccess(List<GoodsCategoryBean> categorys);
        void getGoodsCategoryFail(String message);
    }

    public GoodsCategoryPresenter(Context context, IGoodsCategory iGoodsCategory){
        super(context);
        mIGoodsCategory = iGoodsCategory;
    }

    /**
     * 获取商品分类
     * @param class_id
     */
    public void getGoodsCategory(String class_id) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("/api/v1/5da6e49d7373a",true);
        // The parameter named class_id is sent under the key store_class.
        requestInfo.put("store_class", class_id);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {

            @Override
            public void requestSuccess(BaseResponseBean response) {
                String data = response.getData();
                // The data string is read as a bare JSON array, so there is no paging information
                // to pass on.
                List<GoodsCategoryBean> categoryList = JSONUtils.jsonString2Beans(data, GoodsCategoryBean.class);
                mIGoodsCategory.getGoodsCategorySuccess(categoryList);
            }

            @Override
            public void requestFailed(int what, BaseResponseBean response, Exception e, String message) {
                mIGoodsCategory.getGoodsCategoryFail(message);
            }
        });

    }
}
