/*
 * Opens the app's screens, each through its own static method that builds an explicit Intent for
 * one target activity, attaches that screen's extras, and starts it with the Context or Activity
 * the caller passes in. Goto keeps no fields, so calls can happen in any order and share nothing
 * but the extra keys each receiver expects. Methods typed on Activity need it because they use
 * startActivityForResult. The result comes back to that caller's onActivityResult with request
 * code 101 or 110. Most methods return right after the start call, and the new screen reads its
 * extras from the received Intent.
 */
package com.ralrero.user.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.example.framwork.base.BaseGoto;
import com.ralrero.user.ui.group.activity.GroupAddressActivity;
import com.ralrero.user.ui.group.activity.GroupGoodsActivity;
import com.ralrero.user.ui.group.activity.GroupGoodsDetailActivity;
import com.ralrero.user.ui.group.activity.GroupMallActivity;
import com.ralrero.user.ui.group.activity.GroupSearchActivity;
import com.ralrero.user.ui.group.activity.GroupShopActivity;
import com.ralrero.user.ui.group.activity.GroupSubmitActivity;
import com.ralrero.user.ui.home.model.HomeRecommendBean;
import com.ralrero.user.ui.live.activity.WatchLiveActivity;
import com.ralrero.user.ui.live.model.LiveInfoBean;
import com.ralrero.user.ui.login.BindPhoneActivity;
import com.ralrero.user.ui.login.ForgetPwdActivity;
import com.ralrero.user.ui.login.LoginActivity;
import com.ralrero.user.ui.login.RegisterActivity;
import com.ralrero.user.ui.menu.activity.MenuDetailActivity;
import com.ralrero.user.ui.mine.activity.MineInfoActivity;
import com.ralrero.user.ui.mine.activity.MyInvitationCodeActivity;
import com.ralrero.user.ui.mine.activity.PersonalInfoActivity;
import com.ralrero.user.ui.mine.activity.SettingActivity;
import com.ralrero.user.ui.shoppingmall.ShoppingMallMainActivity;
import com.ralrero.user.ui.shoppingmall.cart.CartConfirmOrderActivity;
import com.ralrero.user.ui.shoppingmall.cart.PayStyleActivity;
import com.ralrero.user.ui.shoppingmall.home.activity.AllRecommendActivity;
import com.ralrero.user.ui.shoppingmall.home.activity.CategoryActivity;
import com.ralrero.user.ui.shoppingmall.home.activity.GoodsClassifyActivity;
import com.ralrero.user.ui.shoppingmall.home.activity.GoodsListNewActivity;
import com.ralrero.user.ui.shoppingmall.home.activity.GoodsListShopActivity;
import com.ralrero.user.ui.shoppingmall.home.activity.GoodsSearchActivity;
import com.ralrero.user.ui.shoppingmall.home.activity.GoodsSearchResultActivity;
import com.ralrero.user.ui.shoppingmall.home.activity.HotMoreProductDetailActivity;
import com.ralrero.user.ui.shoppingmall.home.activity.LimitTimeActivity;
import com.ralrero.user.ui.shoppingmall.home.activity.MoreGroupGoodsListActivity;
import com.ralrero.user.ui.shoppingmall.home.activity.ShopHomeActivity;
import com.ralrero.user.ui.shoppingmall.home.activity.ShoppingActivity;
import com.ralrero.user.ui.shoppingmall.mine.activity.AddressListActivity;
import com.ralrero.user.ui.shoppingmall.mine.activity.AfterSaleServiceActivity;
import com.ralrero.user.ui.shoppingmall.mine.activity.ApplyRefundActivity;
import com.ralrero.user.ui.shoppingmall.mine.activity.DeliveryStatusActivity;
import com.ralrero.user.ui.shoppingmall.mine.activity.EvaluateMessagesActivity;
import com.ralrero.user.ui.shoppingmall.mine.activity.FavoriteActivity;
import com.ralrero.user.ui.shoppingmall.mine.activity.GroupOrdersActivity;
import com.ralrero.user.ui.shoppingmall.mine.activity.MemberCenterActivity;
import com.ralrero.user.ui.shoppingmall.mine.activity.MyAgentTeamActivity;
import com.ralrero.user.ui.shoppingmall.mine.activity.MyCouponActivity;
import com.ralrero.user.ui.shoppingmall.mine.activity.MyGroupDetailActivity;
import com.ralrero.user.ui.shoppingmall.mine.activity.MyOrdersActivity;
import com.ralrero.user.ui.shoppingmall.mine.activity.MyPointsActivity;
import com.ralrero.user.ui.shoppingmall.mine.activity.MyShareIncomeActivity;
import com.ralrero.user.ui.shoppingmall.mine.activity.OrderMessagesActivity;
import com.ralrero.user.ui.shoppingmall.mine.activity.ProfitActivity;
import com.ralrero.user.ui.shoppingmall.mine.activity.ReservationRecordActivity;
import com.ralrero.user.ui.shoppingmall.mine.activity.SelectCouponActivity;
import com.ralrero.user.ui.shoppingmall.mine.activity.SignActivity;
import com.ralrero.user.ui.shoppingmall.mine.activity.ThumbUpMessagesActivity;
import com.ralrero.user.ui.shoppingmall.mine.activity.TonglianWalletActivity;
import com.ralrero.user.ui.shoppingmall.mine.activity.UpGradeMerchatActivity;
import com.ralrero.user.ui.shoppingmall.mine.activity.UpGradeMerchatCheckActivity;
import com.ralrero.user.ui.shoppingmall.mine.activity.WalletActivity;
import com.ralrero.user.ui.shoppingmall.mine.activity.WriteEvaluateActivity;
import com.ralrero.user.ui.shoppingmall.mine.bean.MyOrderBean;
import com.ralrero.user.ui.shoppingmall.mine.bean.UpGradeMerchatBean;
import com.ralrero.user.ui.shoppingmall.social.activity.BindSearchActivity;
import com.ralrero.user.ui.shoppingmall.social.activity.BindSearchResultActivity;
import com.ralrero.user.ui.shoppingmall.social.activity.BindsGoodsActivity;
import com.ralrero.user.ui.shoppingmall.social.activity.DynamicDetailActivity;
import com.ralrero.user.ui.shoppingmall.social.activity.MyAllCommentActivity;
import com.ralrero.user.ui.shoppingmall.social.activity.MyDynamicActivity;
import com.ralrero.user.ui.shoppingmall.social.activity.UploadDynamicActivity;
import com.ralrero.user.ui.shoppingmall.social.activity.VideoListActivity;
import com.ralrero.user.ui.takeaway.activity.TakeawayMallActivity;
import com.ralrero.user.ui.takeaway.activity.TakeawayShopActivity;
import com.tencent.liteav.demo.videoediter.TCVideoEditChooseActivity;

import java.io.Serializable;
import java.util.List;

/**
 * Static helpers that each open one screen through an explicit Intent. The extra keys and value
 * types used here are the contract with the receiving activity. A renamed key or a changed type on
 * either side is not caught at compile time, and the receiver then reads null or its default
 * value. Keys are case-sensitive and not uniform across methods (user_id and userId, keyWord and
 * key), so copy the exact spelling when adding a caller or a receiver.
 */
public class Goto extends BaseGoto {

    /**
     * Starts LoginActivity with no extras, the same intent goLogin builds. A caller that needs a
     * different login mode cannot pass it through this method.
     */
    public static void goQuickLogin(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    public static void goLogin(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    /**
     * All three values are Strings and may be null. putExtra stores a null as is, and
     * getStringExtra on the receiver then returns null rather than an empty string.
     */
    public static void goBindPhone(Context context, String type, String openId, String unionId) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("openId", openId);
        intent.putExtra("unionId", unionId);
        context.startActivity(intent);
    }

    public static void goRegister(Context context) {
        context.startActivity(new Intent(context, RegisterActivity.class));
    }

    public static void goForgetPwd(Context context) {
        context.startActivity(new Intent(context, ForgetPwdActivity.class));
    }

    /**
     * Builds the same intent as goShopMain: ShoppingMallMainActivity with no extras and no flags.
     */
    public static void goMain(Context context) {
        context.startActivity(new Intent(context, ShoppingMallMainActivity.class));
    }

    public static void goShopping(Context context) {
        context.startActivity(new Intent(context, ShoppingActivity.class));
    }

    public static void goAddress(Context context) {
        context.startActivity(new Intent(context, AddressListActivity.class));
    }

    public static void goMyCoupon(Context context) {
        context.startActivity(new Intent(context, MyCouponActivity.class));
    }

    /**
     * Needs an Activity because the coupon list returns its choice through startActivityForResult
     * with request code 101. goBindGoods, goBindSearch and goBindSearchResult send the same code,
     * so a caller that opens more than one of them must tell the results apart by the returned
     * data. totalStoreMoney goes in as a String and store_id as an int. The categoryids parameter
     * is stored under category_ids, with an underscore.
     */
    public static void goSelectCoupon(Activity context, String totalStoreMoney, String categoryids, int storeId) {
        Intent intent = new Intent(context, SelectCouponActivity.class);
        intent.putExtra("totalStoreMoney", totalStoreMoney);
        intent.putExtra("category_ids", categoryids);
        intent.putExtra("store_id", storeId);
        context.startActivityForResult(intent, 101);
    }

    public static void goSign(Context context) {
        context.startActivity(new Intent(context, SignActivity.class));
    }

    public static void goWallet(Context context) {
        context.startActivity(new Intent(context, WalletActivity.class));
    }

    public static void goMyPoints(Context context) {
        context.startActivity(new Intent(context, MyPointsActivity.class));
    }

    public static void goShopMain(Context context) {
        context.startActivity(new Intent(context, ShoppingMallMainActivity.class));
    }

    public static void goMineInfo(Context context) {
        context.startActivity(new Intent(context, MineInfoActivity.class));
    }

    public static void goSetting(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    public static void goMemberCenter(Context context) {
        context.startActivity(new Intent(context, MemberCenterActivity.class));
    }

    public static void goFavorite(Context context) {
        context.startActivity(new Intent(context, FavoriteActivity.class));
    }

    /**
     * tab and sale_type are plain ints with no range check here. For example, goMyOrders(ctx, 2,
     * 1) puts tab 2 and sale_type 1, and the receiver decides what those values select.
     * goGroupOrder sends the same two keys to GroupOrdersActivity.
     */
    public static void goMyOrders(Context context, int tab, int sale_type) {
        Intent intent = new Intent(context, MyOrdersActivity.class);
        intent.putExtra("tab", tab);
        intent.putExtra("sale_type", sale_type);
        context.startActivity(intent);
    }

    /**
     * Passes only the url String. If the url is null, the receiver's getStringExtra returns null.
     */
    public static void goTonglianAccount(Context context, String url) {
        Intent intent = new Intent(context, TonglianWalletActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * The order-shop bean goes in under good, singular, while goWriteEvaluate uses goods for a
     * list. Because Intent has no putExtra overload for a plain Object, this only compiles if the
     * bean type is Serializable or Parcelable.
     */
    public static void goApplyRefund(Context context, String type, String order_sn,
                                     MyOrderBean.MyOrderShopBean orderShopBean) {
        Intent intent = new Intent(context, ApplyRefundActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("order_sn", order_sn);
        intent.putExtra("good", orderShopBean);
        context.startActivity(intent);
    }

    /**
     * isAfterSale is a primitive boolean. A receiver reading it with getBooleanExtra gets the
     * stored value, and falls back to its own default only when another caller leaves the key out.
     */
    public static void goDeliveryStatus(Context context, String order_sn, boolean isAfterSale) {
        Intent intent = new Intent(context, DeliveryStatusActivity.class);
        intent.putExtra("order_sn", order_sn);
        intent.putExtra("isAfterSale", isAfterSale);
        context.startActivity(intent);
    }

    /**
     * The type parameter travels under the key sale_type, the same key goMyOrders and goGroupOrder
     * use for their second int.
     */
    public static void goAfterSaleService(Context context, int type) {
        Intent intent = new Intent(context, AfterSaleServiceActivity.class);
        intent.putExtra("sale_type", type);
        context.startActivity(intent);
    }

    public static void goWriteEvaluate(Context context, String order_sn, String store_name, List<MyOrderBean.MyOrderShopBean> list) {
        Intent intent = new Intent(context, WriteEvaluateActivity.class);
        intent.putExtra("order_sn", order_sn);
        intent.putExtra("store_name", store_name);
        // The cast picks the putExtra(String, Serializable) overload. If the runtime List is not
        // Serializable, the cast throws ClassCastException at once. If the list is Serializable
        // but holds elements that are not, the failure comes later, when the intent is marshalled
        // by startActivity.
        intent.putExtra("goods", (Serializable) list);
        context.startActivity(intent);
    }

    /**
     * The Bundle is nested under the key bundle, not merged into the intent's own extras.
     */
    public static void goUpGradeMerchat(Context context, Bundle bundle) {
        Intent intent = new Intent(context, UpGradeMerchatActivity.class);
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }

    /**
     * The bean is stored under bean. goVideoList and goWatchLive reuse that key for other bean
     * types, so each receiver must cast it to its own type.
     */
    public static void goUpGradeMerchatCheck(Context context, UpGradeMerchatBean upGradeMerchatBean) {
        Intent intent = new Intent(context, UpGradeMerchatCheckActivity.class);
        intent.putExtra("bean", upGradeMerchatBean);
        context.startActivity(intent);
    }

    /**
     * msg_type carries the caller's int unchanged. goThumbUpMessages and goOrderMessages send the
     * same key to their own screens.
     */
    public static void goEvaluateMessages(Context context, int type) {
        Intent intent = new Intent(context, EvaluateMessagesActivity.class);
        intent.putExtra("msg_type", type);
        // The flag lets this screen be opened from a non-Activity Context. goThumbUpMessages,
        // goOrderMessages, goDynamicDetail and goMyGroupDetail do the same.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void goThumbUpMessages(Context context, int type) {
        Intent intent = new Intent(context, ThumbUpMessagesActivity.class);
        intent.putExtra("msg_type", type);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void goOrderMessages(Context context, int type) {
        Intent intent = new Intent(context, OrderMessagesActivity.class);
        intent.putExtra("msg_type", type);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * cook_id goes in as a String.
     */
    public static void goMenuDetail(Context context, String cook_id) {
        Intent intent = new Intent(context, MenuDetailActivity.class);
        intent.putExtra("cook_id", cook_id);
        context.startActivity(intent);
    }

    /**
     * The method takes workid but stores it under work_id, with an underscore. The receiver must
     * read that exact key.
     */
    public static void goDynamicDetail(Context context, String workid) {
        Intent intent = new Intent(context, DynamicDetailActivity.class);
        intent.putExtra("work_id", workid);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The keys here are type_id and user_id, while toWebViewUpload uses userId. Keep each spelling
     * with its own receiver.
     */
    public static void goVideoList(Context context, String typeid, String userid, HomeRecommendBean recommendBean) {
        Intent intent = new Intent(context, VideoListActivity.class);
        intent.putExtra("type_id", typeid);
        intent.putExtra("user_id", userid);
        intent.putExtra("bean", recommendBean);
        context.startActivity(intent);
    }

    /**
     * type is a String here. goInvitationCode, goMyAllComment and goBindPhone all use the key
     * type, each for its own receiver.
     */
    public static void goInvitationCode(Context context, String type) {
        Intent intent = new Intent(context, MyInvitationCodeActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * user_id is a String and tab an int. The same key, tab, carries an int in goMyOrders and
     * goGroupOrder.
     */
    public static void goPersonalInfo(Context context, String user_id, int tab) {
        Intent intent = new Intent(context, PersonalInfoActivity.class);
        intent.putExtra("user_id", user_id);
        intent.putExtra("tab", tab);
        context.startActivity(intent);
    }

    public static void goUploadDynamic(Context context) {
        context.startActivity(new Intent(context, UploadDynamicActivity.class));
    }

    /**
     * Opens the same UploadDynamicActivity as goUploadDynamic. The only difference between the two
     * intents is the id extra, so the receiver can tell an edit from a new upload only by whether
     * id is present.
     */
    public static void goEditDynamic(Context context, String id) {
        Intent intent = new Intent(context, UploadDynamicActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Carries a single LiveInfoBean under bean. As with the other bean extras, its type must be
     * Serializable or Parcelable for the putExtra call to compile.
     */
    public static void goWatchLive(Context context, LiveInfoBean infoBean) {
        Intent intent = new Intent(context, WatchLiveActivity.class);
        intent.putExtra("bean", infoBean);
        context.startActivity(intent);
    }

    /**
     * Opens the video-edit chooser from the imported com.tencent.liteav demo package, with no
     * extras.
     */
    public static void goVideoEditChoose(Context context) {
        context.startActivity(new Intent(context, TCVideoEditChooseActivity.class));
    }

    public static void goLimitTime(Context context) {
        context.startActivity(new Intent(context, LimitTimeActivity.class));
    }

    public static void goAllRecommend(Context context) {
        context.startActivity(new Intent(context, AllRecommendActivity.class));
    }

    /**
     * The parameter named storeId is stored under the key position, so the receiver must read
     * position to get it.
     */
    public static void goGoodsClassify(Context context, int storeId) {
        Intent intent = new Intent(context, GoodsClassifyActivity.class);
        intent.putExtra("position", storeId);
        context.startActivity(intent);
    }

    /**
     * store_id goes in as a String here, while goShopHome, goGoodsSearch and most other methods
     * put it as an int. The receiver of this screen must read it with getStringExtra, because
     * getIntExtra on a String extra returns the default.
     */
    public static void goGoodsList(Context context, int id, String storeId) {
        Intent intent = new Intent(context, GoodsListShopActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("store_id", storeId);
        context.startActivity(intent);
    }

    public static void goCategory(Context context) {
        context.startActivity(new Intent(context, CategoryActivity.class));
    }

    /**
     * title is stored under store_name. goGoodsSearchResult, goGroupMall and goBindSearch use the
     * same pair: an int store_id and a String store_name.
     */
    public static void goGoodsSearch(Context context, int storeId, String title) {
        Intent intent = new Intent(context, GoodsSearchActivity.class);
        intent.putExtra("store_id", storeId);
        intent.putExtra("store_name", title);
        context.startActivity(intent);
    }

    /**
     * keyWord has a capital W. goGroupGoods uses key instead, and goBindSearchResult uses the
     * spelling shown here.
     */
    public static void goGoodsSearchResult(Context context, String keyWord, int storeId, String title) {
        Intent intent = new Intent(context, GoodsSearchResultActivity.class);
        intent.putExtra("keyWord", keyWord);
        intent.putExtra("store_id", storeId);
        intent.putExtra("store_name", title);
        context.startActivity(intent);
    }

    public static void goShopHome(Context context, int store_id) {
        Intent intent = new Intent(context, ShopHomeActivity.class);
        intent.putExtra("store_id", store_id);
        context.startActivity(intent);
    }

    /**
     * This overload sets no isGroupGoods extra. For example, goHotMoreProductDetail(ctx, 7, "w")
     * sends only goods_id 7 and word_id, so the receiver sees whatever default it passes to
     * getBooleanExtra.
     */
    public static void goHotMoreProductDetail(Context context, int id, String word_id) {
        Intent intent = new Intent(context, HotMoreProductDetailActivity.class);
        intent.putExtra("goods_id", id);
        intent.putExtra("word_id", word_id);
        context.startActivity(intent);
    }

    /**
     * Same keys as the three-argument overload, plus isGroupGoods. Passing false here and calling
     * the shorter overload look the same to a receiver whose default is false.
     */
    public static void goHotMoreProductDetail(Context context, int id, boolean isGroupGoods, String word_id) {
        Intent intent = new Intent(context, HotMoreProductDetailActivity.class);
        intent.putExtra("goods_id", id);
        intent.putExtra("isGroupGoods", isGroupGoods);
        intent.putExtra("word_id", word_id);
        context.startActivity(intent);
    }

    /**
     * This is the cart entry point. It sends cart_ids as a String with orderType fixed at 1 and no
     * nowbuy extra. The second overload below covers buying a single item at once.
     */
    public static void goCartConfirmOrder(Context context, String ids, int sale_type, String word_id) {
        Intent intent = new Intent(context, CartConfirmOrderActivity.class);
        intent.putExtra("cart_ids", ids);
        intent.putExtra("sale_type", sale_type);
        intent.putExtra("orderType", 1);
        intent.putExtra("word_id", word_id);
        context.startActivity(intent);
    }

    /**
     * This is the buy-now entry point. nowbuy is always true and orderType always 1. The isGroup
     * parameter is an int stored under activity_id, and groupID is a String under group_id. For
     * example, (ctx, 15, 2, 301, 0, 1, null, "w") sends goods_id 15, num 2, sku_id 301,
     * activity_id 0, sale_type 1, and a null group_id.
     */
    public static void goCartConfirmOrder(Context context, int id, int buyNumber, int skuId, int isGroup, int sale_type, String groupID, String word_id) {
        Intent intent = new Intent(context, CartConfirmOrderActivity.class);
        intent.putExtra("goods_id", id);
        intent.putExtra("num", buyNumber);
        intent.putExtra("sku_id", skuId);
        intent.putExtra("nowbuy", true);
        intent.putExtra("activity_id", isGroup);
        intent.putExtra("group_id", groupID);
        intent.putExtra("sale_type", sale_type);
        intent.putExtra("orderType", 1);
        intent.putExtra("word_id", word_id);
        context.startActivity(intent);
    }

    /**
     * money and cancel_time go in as Strings, while timeout and orderType go in as ints. The
     * caller passes orderType, unlike the confirm-order methods, which fix it at 1 or 2.
     */
    public static void goPayStyle(Context context, String order_sn, String money, String cancel_time, int timeout, int orderType) {
        Intent intent = new Intent(context, PayStyleActivity.class);
        intent.putExtra("order_sn", order_sn);
        intent.putExtra("money", money);
        intent.putExtra("cancel_time", cancel_time);
        intent.putExtra("timeout", timeout);
        intent.putExtra("orderType", orderType);
        context.startActivity(intent);
    }

    /**
     * H5 页面
     *
     * @param context
     * @param userId  用户id
     * @param title
     * @param url
     * @param tBg     标题背景颜色
     * @param iconRes 返回按钮颜色icon
     */
    public static void toWebViewUpload(Context context, String userId, String title, String url, int tBg, int iconRes, boolean isStatus) {
        // WebViewUpLoadActivity is not imported, so it resolves from this class's own package.
        // title_bg, back_res and status_bar carry tBg, iconRes and isStatus unchanged.
        Intent intent = new Intent(context, WebViewUpLoadActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("title_bg", tBg);
        intent.putExtra("back_res", iconRes);
        intent.putExtra("status_bar", isStatus);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    public static void goNewGoodsList(Context context) {
        context.startActivity(new Intent(context, GoodsListNewActivity.class));
    }

    public static void goMoreGroupGoodsList(Context context) {
        context.startActivity(new Intent(context, MoreGroupGoodsListActivity.class));
    }

    /**
     * The orderId parameter goes under order_sn, the same key the order screens above use.
     */
    public static void goReservationRecord(Context context, String orderId) {
        Intent intent = new Intent(context, ReservationRecordActivity.class);
        intent.putExtra("order_sn", orderId);
        context.startActivity(intent);
    }

    public static void goMyAgentTeam(Context context) {
        context.startActivity(new Intent(context, MyAgentTeamActivity.class));
    }

    public static void goMyShareIncome(Context context) {
        context.startActivity(new Intent(context, MyShareIncomeActivity.class));
    }

    /**
     * index is an int with no range check. The receiver decides which values it accepts.
     */
    public static void goMyDynamic(Context context, int index) {
        Intent intent = new Intent(context, MyDynamicActivity.class);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }

    public static void goMyAllComment(Context context, String type) {
        Intent intent = new Intent(context, MyAllCommentActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public static void goGroupShop(Context context, int storeId) {
        Intent intent = new Intent(context, GroupShopActivity.class);
        intent.putExtra("store_id", storeId);
        context.startActivity(intent);
    }

    /**
     * Uses the same goods_id and word_id keys as goHotMoreProductDetail but opens
     * GroupGoodsDetailActivity.
     */
    public static void goGroupDetail(Context context, int id, String word_id) {
        Intent intent = new Intent(context, GroupGoodsDetailActivity.class);
        intent.putExtra("goods_id", id);
        intent.putExtra("word_id", word_id);
        context.startActivity(intent);
    }

    public static void goGroupMall(Context context, int storeId, String storeName) {
        Intent intent = new Intent(context, GroupMallActivity.class);
        intent.putExtra("store_id", storeId);
        intent.putExtra("store_name", storeName);
        context.startActivity(intent);
    }

    /**
     * Sends both cart_ids and nowbuy, so the receiver decides which path to take by checking
     * nowbuy. orderType is fixed at 2 here, while the CartConfirmOrderActivity path always sends
     * 1.
     */
    public static void goSubmit(Context context, int goodId, int number, String cartIds, int storeId, boolean isNowBuy, String word_id) {
        Intent intent = new Intent(context, GroupSubmitActivity.class);
        intent.putExtra("goods_id", goodId);
        intent.putExtra("cart_ids", cartIds);
        intent.putExtra("nowbuy", isNowBuy);
        intent.putExtra("num", number);
        intent.putExtra("store_id", storeId);
        intent.putExtra("orderType", 2);
        intent.putExtra("word_id", word_id);
        context.startActivity(intent);
    }

    public static void goGroupOrder(Context context, int tab, int sale_type) {
        Intent intent = new Intent(context, GroupOrdersActivity.class);
        intent.putExtra("tab", tab);
        intent.putExtra("sale_type", sale_type);
        context.startActivity(intent);
    }

    /**
     * The order id is stored under orderid, all lowercase with no underscore, unlike order_sn
     * elsewhere.
     */
    public static void goMyGroupDetail(Context context, String orderid) {
        Intent intent = new Intent(context, MyGroupDetailActivity.class);
        intent.putExtra("orderid", orderid);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The site string goes under city. The screen returns to the calling Activity's
     * onActivityResult with request code 110, the only use of that code in this class.
     */
    public static void goGroupAddress(Activity context, String site) {
        Intent intent = new Intent(context, GroupAddressActivity.class);
        intent.putExtra("city", site);
        context.startActivityForResult(intent, 110);
    }

    /**
     * Takes an Activity but calls plain startActivity, so no result is returned to the caller.
     */
    public static void goGroupSearch(Activity context, int storeId) {
        Intent intent = new Intent(context, GroupSearchActivity.class);
        intent.putExtra("store_id", storeId);
        context.startActivity(intent);
    }

    /**
     * Stores keyWord under the key key, which differs from the keyWord key in goGoodsSearchResult.
     */
    public static void goGroupGoods(Activity context, String keyWord, int storeId) {
        Intent intent = new Intent(context, GroupGoodsActivity.class);
        intent.putExtra("key", keyWord);
        intent.putExtra("store_id", storeId);
        context.startActivity(intent);
    }

    public static void goTakeaway(Activity context) {
        context.startActivity(new Intent(context, TakeawayMallActivity.class));
    }

    /**
     * Sends no extras. The result comes back with request code 101, which is shared with
     * goSelectCoupon and the bind-search methods.
     */
    public static void goBindGoods(Activity context) {
        context.startActivityForResult(new Intent(context, BindsGoodsActivity.class), 101);
    }

    public static void goBindSearch(Activity context, int storeId, String storeName) {
        Intent intent = new Intent(context, BindSearchActivity.class);
        intent.putExtra("store_id", storeId);
        intent.putExtra("store_name", storeName);
        context.startActivityForResult(intent, 101);
    }

    /**
     * Sends the same three extras as goGoodsSearchResult, but to BindSearchResultActivity and for
     * a result with request code 101.
     */
    public static void goBindSearchResult(Activity context, String keyWord, int storeId, String storeName) {
        Intent intent = new Intent(context, BindSearchResultActivity.class);
        intent.putExtra("keyWord", keyWord);
        intent.putExtra("store_id", storeId);
        intent.putExtra("store_name", storeName);
        context.startActivityForResult(intent, 101);
    }

    public static void goMyProfit(Activity context) {
        context.startActivity(new Intent(context, ProfitActivity.class));
    }

    /**
     * Takes a Context rather than an Activity, unlike goTakeaway, and stores store_id as an int.
     */
    public static void goTakeawayShop(Context context, int storeId) {
        Intent intent = new Intent(context, TakeawayShopActivity.class);
        intent.putExtra("store_id", storeId);
        context.startActivity(intent);
    }
}
