/*
 * Loads paged product lists, hot products, category filter options and shop-binding state from the
 * server, and hands each result to the one IProductsList listener given at construction. Every
 * request method follows the same path. It replaces the inherited requestInfo with the one
 * BaseRequestInfo returns, puts its parameters and calls post. The response handler then parses
 * getData() with JSONUtils or fastjson and picks a listener callback. Most list methods read items
 * from the inner "data" node and paging numbers from "total" and "per_page". Each request has its
 * own success callback, so one listener can tell hot, new, group and general lists apart.
 */
package com.ralrero.user.ui.shoppingmall.mine.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.example.framwork.baseapp.BaseAppConfig;
import com.example.framwork.mvp.BasePresenter;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.OnInterfaceRespListener;
import com.example.framwork.utils.JSONUtils;
import com.example.framwork.utils.StringUtils;
import com.ralrero.user.common.BaseRequestInfo;
import com.ralrero.user.ui.shoppingmall.cart.bean.RecommandBean;
import com.ralrero.user.ui.shoppingmall.home.model.BranchBean;
import com.ralrero.user.ui.shoppingmall.mine.bean.BindShopInfo;
import com.youth.banner.util.LogUtils;

import java.util.HashMap;
import java.util.List;

/**
 * Describe : 精彩推荐更多
 */
public class HotMorePresenter extends BasePresenter {

    /**
     * Receiver of every result and failure in this presenter; set once in the constructor and
     * shared by all requests.
     */
    private IProductsList mIProductsList;
    /**
     * Callbacks for the presenter's answers. getListSuccess and getListFail have no body and must
     * be implemented; the rest are empty defaults, so a screen overrides only those for the
     * requests it makes. getListFail also receives failures of bindShop and of the new, group and
     * hot lists, not just the general list.
     */
    public interface IProductsList {
        /**
         * Called by getGoodsList, getGoodsListSearch and getProductsList through getProductsList5
         * with the parsed items plus the server's total and per_page; both numbers are 0 when the
         * key is missing, as fastjson's getIntValue returns for an absent key.
         */
        void getListSuccess(List<RecommandBean> list, int total, int perPage);
        void getListFail(String msg);
        /**
         * In this presenter getHotProductsList calls this, with no paging numbers, because that
         * request sends no page.
         */
        default void getHotListSuccess(List<RecommandBean> list) {
        }
        default void getNewListSuccess(List<RecommandBean> list, int total, int perPage) {
        }
        /**
         * Called when getBindShopStatus finds status 1, and after any successful bindShop response
         * whatever its status.
         */
        default void getBindSuccess(BindShopInfo info) {
        }
        /**
         * getGroupGoodsList reports here instead of getListSuccess.
         */
        default void getGroupGoodsListSuccess(List<RecommandBean> list, int total, int perPage) {
        }
        /**
         * Called when the bind-status request itself fails; no message is passed, unlike
         * getBindFail, which gets the parsed info when the status is other than 1.
         */
        default void getBindStatusFail() {
        }
        /**
         * Receives the parsed filter list from getGoodsTypeSelector.
         */
        default void getBranchSuccess(List<BranchBean> branchBeanList) {
        }
        default void bindSuccess() {
        }
        default void getBindFail(BindShopInfo bindShopInfo) {
        }
    }

    /**
     * Stores the listener that all request methods report to; the context goes to BasePresenter,
     * and each method passes it to BaseRequestInfo.getInstance.
     */
    public HotMorePresenter(Context context , IProductsList iProductsList) {
        super(context);
        this.mIProductsList = iProductsList;
    }

    /**
     * 获取绑定商店状态
     */
    public void getBindShopStatus() {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("/api/v2/64dca7262cc28", true);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                BindShopInfo bindShopInfo = JSONUtils.jsonString2Bean(baseResponseBean.getData(), BindShopInfo.class);
                // Status 1 counts as bound and goes to getBindSuccess; any other value, e.g. 0,
                // goes to getBindFail with the same parsed object, so the screen still receives
                // its fields.
                if (bindShopInfo.getStatus() == 1) {
                    mIProductsList.getBindSuccess(bindShopInfo);
                } else {
                    mIProductsList.getBindFail(bindShopInfo);
                }
            }

            @Override
            public void requestFailed(int what, BaseResponseBean responseBean, Exception exception, String msg) {
                // Request failures end here; msg is dropped because getBindStatusFail takes no
                // argument.
                mIProductsList.getBindStatusFail();
            }
        });
    }

    /**
     * 绑定推荐的用户id
     */
    public void bindShop(String shopUserId) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("/api/v2/650a98bb39982", true);
        // The given id is sent under the key share_code.
        requestInfo.put("share_code", shopUserId);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                BindShopInfo bindShopInfo = JSONUtils.jsonString2Bean(baseResponseBean.getData(), BindShopInfo.class);
                // Success is reported without checking status, in contrast to getBindShopStatus.
                mIProductsList.getBindSuccess(bindShopInfo);
            }

            @Override
            public void requestFailed(int what, BaseResponseBean responseBean, Exception exception, String msg) {
                // Bind failures share getListFail with the list requests, so a listener that
                // handles both can't assume the message came from a list load.
                mIProductsList.getListFail(msg);
            }
        });
    }

    /**
     * Loads one page of the group goods list; no pagesize is sent, so the per_page value in the
     * answer is the only record of the page size.
     */
    public void getGroupGoodsList(int page) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("/api/v1/64ba03f461f7c", true);
        requestInfo.put("page", page);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                String data = baseResponseBean.getData();
                // data holds an object such as {"data":[...], "total":23, "per_page":10}; the
                // items come from its inner "data" array, and the same string is parsed again for
                // the numbers. With those values the listener learns that 23 items span three
                // pages of 10. The other list methods read the answer the same way.
                List<RecommandBean> recommandBeans = JSONUtils.parserArray(data, "data", RecommandBean.class);
                JSONObject jsonObject = JSONObject.parseObject(data);
                mIProductsList.getGroupGoodsListSuccess(recommandBeans, jsonObject.getIntValue("total"), jsonObject.getIntValue("per_page"));
            }

            @Override
            public void requestFailed(int what, BaseResponseBean responseBean, Exception exception, String msg) {
                // Logs the message before passing it on; the other list methods just pass it on.
                LogUtils.e("===========" + msg);
                mIProductsList.getListFail(msg);
            }
        });
    }

    /**
     * 获取上新的商品
     */
    public void getNewProductsList(int page) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("/api/v1/5db113922d297", true);
        requestInfo.put("page", page);
        // Fixed page size 10 with is_new 1 marks the request for new products; results go to
        // getNewListSuccess so they don't mix with general lists.
        requestInfo.put("pagesize", 10);
        requestInfo.put("is_new", 1);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                String data = baseResponseBean.getData();
                List<RecommandBean> recommandBeans = JSONUtils.parserArray(data, "data", RecommandBean.class);
                JSONObject jsonObject = JSONObject.parseObject(data);
                mIProductsList.getNewListSuccess(recommandBeans, jsonObject.getIntValue("total"), jsonObject.getIntValue("per_page"));
            }

            @Override
            public void requestFailed(int what, BaseResponseBean responseBean, Exception exception, String msg) {
                mIProductsList.getListFail(msg);
            }
        });
    }

    /**
     * 获取商品列表
     */
    public void getGoodsList(int page) {
        // Plain paging on the shared list path with page size 10 and no filters.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("/api/v1/5db113922d297", true);
        requestInfo.put("pagesize", 10);
        requestInfo.put("page", page);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                String data = baseResponseBean.getData();
                List<RecommandBean> recommandBeans = JSONUtils.parserArray(data, "data", RecommandBean.class);
                JSONObject jsonObject = JSONObject.parseObject(data);
                mIProductsList.getListSuccess(recommandBeans, jsonObject.getIntValue("total"), jsonObject.getIntValue("per_page"));
            }

            @Override
            public void requestFailed(int what, BaseResponseBean responseBean, Exception exception, String msg) {
                mIProductsList.getListFail(msg);
            }
        });
    }

    /**
     * 获取商品列表搜索
     */
    public void getGoodsListSearch(int page, String keyword, String goods_group, int store_id) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("/api/v1/5db113922d297", true);
        requestInfo.put("pagesize", 10);
        requestInfo.put("page", page);
        requestInfo.put("keyword", keyword);
        requestInfo.put("goods_group", goods_group);
        // A store_id of 0 means no store filter: the key is left out of the request entirely
        // rather than sent as 0.
        if (store_id != 0) {
            requestInfo.put("store_id", store_id);
        }
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                String data = baseResponseBean.getData();
                List<RecommandBean> recommandBeans = JSONUtils.parserArray(data, "data", RecommandBean.class);
                JSONObject jsonObject = JSONObject.parseObject(data);
                mIProductsList.getListSuccess(recommandBeans, jsonObject.getIntValue("total"), jsonObject.getIntValue("per_page"));
            }

            @Override
            public void requestFailed(int what, BaseResponseBean responseBean, Exception exception, String msg) {
                mIProductsList.getListFail(msg);
            }
        });
    }

    /**
     * 获取商品列表
     */
    public void getProductsList(int pageSize, int page, int cid, String keyword, int isHot, int isRecommend) {
        // Unlike getGoodsList, the page size and every filter come from the caller, and cid,
        // is_hot and is_recommend are always sent, even when they are 0.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("/api/v1/5db113922d297", true);
        requestInfo.put("pagesize", pageSize);
        requestInfo.put("page", page);
        requestInfo.put("cid", cid);
        requestInfo.put("keyword", keyword);
        requestInfo.put("is_hot", isHot);
        requestInfo.put("is_recommend", isRecommend);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                String data = baseResponseBean.getData();
                List<RecommandBean> recommandBeans = JSONUtils.parserArray(data, "data", RecommandBean.class);
                JSONObject jsonObject = JSONObject.parseObject(data);
                mIProductsList.getListSuccess(recommandBeans, jsonObject.getIntValue("total"), jsonObject.getIntValue("per_page"));
            }

            @Override
            public void requestFailed(int what, BaseResponseBean responseBean, Exception exception, String msg) {
                mIProductsList.getListFail(msg);
            }
        });
    }

    /**
     * String-typed variant that adds sorting, an id, new and boutique flags, an optional store
     * filter and the device location.
     */
    public void getProductsList2(int pageSize, int page, int cid, String keyword, String isHot, String isRecommend, String sort, String order, String id,
                                 String is_new, String is_boutique, String store_id, String goods_group) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("/api/v1/5db113922d297", true);
        requestInfo.put("pagesize", pageSize);
        requestInfo.put("page", page);
        requestInfo.put("cid", cid);
        requestInfo.put("keyword", keyword);
        requestInfo.put("is_hot", isHot);
        requestInfo.put("is_recommend", isRecommend);
        requestInfo.put("sort", sort);
        requestInfo.put("order", order);
        requestInfo.put("id", id);
        requestInfo.put("is_new", is_new);
        requestInfo.put("is_boutique", is_boutique);
        // store_id is sent only when it is non-empty and not "0"; e.g. "12" is sent, while an
        // empty value or "0" leaves the key out. This mirrors the int check in getGoodsListSearch.
        if (!StringUtils.isEmpty(store_id) && !store_id.equals("0")) {
            requestInfo.put("store_id", store_id);//店铺筛选
        }
        requestInfo.put("goods_group", goods_group);
        // Coordinates are read from BaseAppConfig at call time and sent in their string form.
        requestInfo.put("lng", "" + BaseAppConfig.locationLng);
        requestInfo.put("lat", "" + BaseAppConfig.locationLat);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                String data = baseResponseBean.getData();
                List<RecommandBean> recommandBeans = JSONUtils.parserArray(data, "data", RecommandBean.class);
                JSONObject jsonObject = JSONObject.parseObject(data);
                mIProductsList.getListSuccess(recommandBeans, jsonObject.getIntValue("total"), jsonObject.getIntValue("per_page"));
            }

            @Override
            public void requestFailed(int what, BaseResponseBean responseBean, Exception exception, String msg) {
                mIProductsList.getListFail(msg);
            }
        });
    }

    /**
     * 获取商品列表
     */
    public void getProductsList3(HashMap<String, Object> params) {
        // Generic form: the caller supplies every parameter in params, including page and
        // pagesize, because none are added here.
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("/api/v1/5db113922d297", true);
        // Caller keys are applied after the base request is built, so a key in params replaces
        // any entry of the same name.
        requestInfo.putAll(params);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                String data = baseResponseBean.getData();
                List<RecommandBean> recommandBeans = JSONUtils.parserArray(data, "data", RecommandBean.class);
                JSONObject jsonObject = JSONObject.parseObject(data);
                mIProductsList.getListSuccess(recommandBeans, jsonObject.getIntValue("total"), jsonObject.getIntValue("per_page"));
            }

            @Override
            public void requestFailed(int what, BaseResponseBean responseBean, Exception exception, String msg) {
                mIProductsList.getListFail(msg);
            }
        });
    }

    /**
     * Sends this_id alongside the group and recommend filters; results arrive through
     * getListSuccess like the other list variants.
     */
    public void getProductsList4(int pageSize, int page, String isRecommend, int thisId, String goodsGroup) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("/api/v1/5db113922d297", true);
        requestInfo.put("pagesize", pageSize);
        requestInfo.put("page", page);
        requestInfo.put("goods_group", goodsGroup);
        requestInfo.put("is_recommend", isRecommend);
        requestInfo.put("this_id", thisId);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                String data = baseResponseBean.getData();
                List<RecommandBean> recommandBeans = JSONUtils.parserArray(data, "data", RecommandBean.class);
                JSONObject jsonObject = JSONObject.parseObject(data);
                mIProductsList.getListSuccess(recommandBeans, jsonObject.getIntValue("total"), jsonObject.getIntValue("per_page"));
            }

            @Override
            public void requestFailed(int what, BaseResponseBean responseBean, Exception exception, String msg) {
                mIProductsList.getListFail(msg);
            }
        });
    }

    /**
     * Fixed page size 10 with category and group filters; goodsGroup is an int here but a String
     * in getProductsList2 and getProductsList4.
     */
    public void getProductsList5(int page, int cid, int goodsGroup) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("/api/v1/5db113922d297", true);
        requestInfo.put("pagesize", 10);
        requestInfo.put("page", page);
        requestInfo.put("cid", cid);
        requestInfo.put("goods_group", goodsGroup);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                String data = baseResponseBean.getData();
                List<RecommandBean> recommandBeans = JSONUtils.parserArray(data, "data", RecommandBean.class);
                JSONObject jsonObject = JSONObject.parseObject(data);
                mIProductsList.getListSuccess(recommandBeans, jsonObject.getIntValue("total"), jsonObject.getIntValue("per_page"));
            }

            @Override
            public void requestFailed(int what, BaseResponseBean responseBean, Exception exception, String msg) {
                mIProductsList.getListFail(msg);
            }
        });
    }

    /**
     * Fetches a store's hot products in a single request. No page or pagesize is sent, and only
     * the item list reaches the listener, through getHotListSuccess.
     */
    public void getHotProductsList(String storeId) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("/api/v1/5db113922d297", true);
        requestInfo.put("is_hot", 1);
        requestInfo.put("store_id", storeId);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                String data = baseResponseBean.getData();
                List<RecommandBean> recommandBeans = JSONUtils.parserArray(data, "data", RecommandBean.class);
                mIProductsList.getHotListSuccess(recommandBeans);
            }

            @Override
            public void requestFailed(int what, BaseResponseBean responseBean, Exception exception, String msg) {
                mIProductsList.getListFail(msg);
            }
        });
    }

    //获取商品分类粗粒度筛选选择类型
    public void getGoodsTypeSelector(String cid) {
        requestInfo = BaseRequestInfo.getInstance(context).getRequestInfo("/api/v1/64c256bec2106", true);
        requestInfo.put("cid", cid);
        post(true, new OnInterfaceRespListener<BaseResponseBean>() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                String data = baseResponseBean.getData();
                // This answer is parsed as a bare array of BranchBean, not as an object with a
                // "data" node like the product lists.
                List<BranchBean> branchBeanList = JSONUtils.jsonString2Beans(data, BranchBean.class);
                mIProductsList.getBranchSuccess(branchBeanList);
            }

            @Override
            public void requestFailed(int what, BaseResponseBean responseBean, Exception exception, String msg) {

            }
        });
    }
}
