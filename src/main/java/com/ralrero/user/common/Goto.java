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
import com.ralrero.user.ui.home.activity.HomeSearchActivity;
import com.ralrero.user.ui.home.model.HomeRecommendBean;
import com.ralrero.user.ui.live.activity.AnchorAuthActivity;
import com.ralrero.user.ui.live.activity.ApplyProductActivity;
import com.ralrero.user.ui.live.activity.GoodsDetailActivity;
import com.ralrero.user.ui.live.activity.MyLiveGoodsActivity;
import com.ralrero.user.ui.live.activity.OnlineUserListActivity;
import com.ralrero.user.ui.live.activity.OpenLiveActivity;
import com.ralrero.user.ui.live.activity.PreLiveActivity;
import com.ralrero.user.ui.live.activity.ReportActivity;
import com.ralrero.user.ui.live.activity.ShopGoodsLibraryActivity;
import com.ralrero.user.ui.live.activity.ShopLibraryActivity;
import com.ralrero.user.ui.live.activity.WatchLiveActivity;
import com.ralrero.user.ui.live.model.LiveInfoBean;
import com.ralrero.user.ui.login.BindPhoneActivity;
import com.ralrero.user.ui.login.ForgetPwdActivity;
import com.ralrero.user.ui.login.LoginActivity;
import com.ralrero.user.ui.login.RegisterActivity;
import com.ralrero.user.ui.menu.activity.MenuDetailActivity;
import com.ralrero.user.ui.menu.activity.MenuEditActivity;
import com.ralrero.user.ui.menu.activity.MenuListActivity;
import com.ralrero.user.ui.menu.activity.MenuSearchActivity;
import com.ralrero.user.ui.menu.activity.UploadMenuActivity;
import com.ralrero.user.ui.menu.model.CommentBean;
import com.ralrero.user.ui.mine.activity.AboutUsActivity;
import com.ralrero.user.ui.mine.activity.AccountActivity;
import com.ralrero.user.ui.mine.activity.AccountSafeActivity;
import com.ralrero.user.ui.mine.activity.AuthDetailActivity;
import com.ralrero.user.ui.mine.activity.CancelAccountActivity;
import com.ralrero.user.ui.mine.activity.CancelAccountFinalActivity;
import com.ralrero.user.ui.mine.activity.CancelAccountReasonActivity;
import com.ralrero.user.ui.mine.activity.CancellationActivity;
import com.ralrero.user.ui.mine.activity.ChiefProductActivity;
import com.ralrero.user.ui.mine.activity.ContactUsActivity;
import com.ralrero.user.ui.mine.activity.FeedbackActivity;
import com.ralrero.user.ui.mine.activity.FeedbackRecordsActivity;
import com.ralrero.user.ui.mine.activity.FeedbackTypeActivity;
import com.ralrero.user.ui.mine.activity.MessageNoticeSettingActivity;
import com.ralrero.user.ui.mine.activity.MineInfoActivity;
import com.ralrero.user.ui.mine.activity.ModifyNicknameActivity;
import com.ralrero.user.ui.mine.activity.ModifyPhoneFirstActivity;
import com.ralrero.user.ui.mine.activity.ModifyPhoneSecondActivity;
import com.ralrero.user.ui.mine.activity.ModifyPwdByOldActivity;
import com.ralrero.user.ui.mine.activity.ModifyPwdFirstActivity;
import com.ralrero.user.ui.mine.activity.ModifyPwdSecondActivity;
import com.ralrero.user.ui.mine.activity.ModifyPwdStyleActivity;
import com.ralrero.user.ui.mine.activity.MyCollectActivity;
import com.ralrero.user.ui.mine.activity.MyFansActivity;
import com.ralrero.user.ui.mine.activity.MyFollowActivity;
import com.ralrero.user.ui.mine.activity.MyHistoryActivity;
import com.ralrero.user.ui.mine.activity.MyInvitationCodeActivity;
import com.ralrero.user.ui.mine.activity.MyLikeActivity;
import com.ralrero.user.ui.mine.activity.PayPasswordActivity;
import com.ralrero.user.ui.mine.activity.PersonalInfoActivity;
import com.ralrero.user.ui.mine.activity.PowerManagerActivity;
import com.ralrero.user.ui.mine.activity.PullBlackListActivity;
import com.ralrero.user.ui.mine.activity.SettingActivity;
import com.ralrero.user.ui.mine.activity.SystemMessagesActivity;
import com.ralrero.user.ui.mine.bean.FeedbackTypeInfo;
import com.ralrero.user.ui.shoppingmall.ShoppingMallMainActivity;
import com.ralrero.user.ui.shoppingmall.cart.CartConfirmOrderActivity;
import com.ralrero.user.ui.shoppingmall.cart.OrderPayResultActivity;
import com.ralrero.user.ui.shoppingmall.cart.PayStyleActivity;
import com.ralrero.user.ui.shoppingmall.home.activity.AllRecommendActivity;
import com.ralrero.user.ui.shoppingmall.home.activity.CategoryActivity;
import com.ralrero.user.ui.shoppingmall.home.activity.GoodsClassifyActivity;
import com.ralrero.user.ui.shoppingmall.home.activity.GoodsListNewActivity;
import com.ralrero.user.ui.shoppingmall.home.activity.GoodsListShopActivity;
import com.ralrero.user.ui.shoppingmall.home.activity.GoodsSearchActivity;
import com.ralrero.user.ui.shoppingmall.home.activity.GoodsSearchResultActivity;
import com.ralrero.user.ui.shoppingmall.home.activity.GoodsTypeActivity;
import com.ralrero.user.ui.shoppingmall.home.activity.HotMoreActivity;
import com.ralrero.user.ui.shoppingmall.home.activity.HotMoreProductDetailActivity;
import com.ralrero.user.ui.shoppingmall.home.activity.LimitTimeActivity;
import com.ralrero.user.ui.shoppingmall.home.activity.MoreGroupGoodsListActivity;
import com.ralrero.user.ui.shoppingmall.home.activity.SecKillProductDetailActivity;
import com.ralrero.user.ui.shoppingmall.home.activity.ShopDetailsCommentActivity;
import com.ralrero.user.ui.shoppingmall.home.activity.ShopHomeActivity;
import com.ralrero.user.ui.shoppingmall.home.activity.ShoppingActivity;
import com.ralrero.user.ui.shoppingmall.mine.activity.AddressListActivity;
import com.ralrero.user.ui.shoppingmall.mine.activity.AfterSaleServiceActivity;
import com.ralrero.user.ui.shoppingmall.mine.activity.AfterSaleServiceDetailActivity;
import com.ralrero.user.ui.shoppingmall.mine.activity.ApplyCommanderActivity;
import com.ralrero.user.ui.shoppingmall.mine.activity.ApplyCommanderAuthActivity;
import com.ralrero.user.ui.shoppingmall.mine.activity.ApplyCommanderSubmitResultActivity;
import com.ralrero.user.ui.shoppingmall.mine.activity.ApplyMaterialActivity;
import com.ralrero.user.ui.shoppingmall.mine.activity.ApplyRecordListActivity;
import com.ralrero.user.ui.shoppingmall.mine.activity.ApplyRefundActivity;
import com.ralrero.user.ui.shoppingmall.mine.activity.BindActivity;
import com.ralrero.user.ui.shoppingmall.mine.activity.BindPayActivity;
import com.ralrero.user.ui.shoppingmall.mine.activity.CommanderAlreadyActivity;
import com.ralrero.user.ui.shoppingmall.mine.activity.CommanderNotYetActivity;
import com.ralrero.user.ui.shoppingmall.mine.activity.ConnectFriendsActivity;
import com.ralrero.user.ui.shoppingmall.mine.activity.DeliveryStatusActivity;
import com.ralrero.user.ui.shoppingmall.mine.activity.DiscountListActivity;
import com.ralrero.user.ui.shoppingmall.mine.activity.DistributionMoneyActivity;
import com.ralrero.user.ui.shoppingmall.mine.activity.DistributionOrdersActivity;
import com.ralrero.user.ui.shoppingmall.mine.activity.EvaluateMessagesActivity;
import com.ralrero.user.ui.shoppingmall.mine.activity.FavoriteActivity;
import com.ralrero.user.ui.shoppingmall.mine.activity.GroupOrderDetailActivity;
import com.ralrero.user.ui.shoppingmall.mine.activity.GroupOrdersActivity;
import com.ralrero.user.ui.shoppingmall.mine.activity.InputPayPwdActivity;
import com.ralrero.user.ui.shoppingmall.mine.activity.MemberCenterActivity;
import com.ralrero.user.ui.shoppingmall.mine.activity.MyAgentTeamActivity;
import com.ralrero.user.ui.shoppingmall.mine.activity.MyBeautyOrdersActivity;
import com.ralrero.user.ui.shoppingmall.mine.activity.MyCouponActivity;
import com.ralrero.user.ui.shoppingmall.mine.activity.MyGroupDetailActivity;
import com.ralrero.user.ui.shoppingmall.mine.activity.MyGroupOrderActivity;
import com.ralrero.user.ui.shoppingmall.mine.activity.MyIncomeStaticActivity;
import com.ralrero.user.ui.shoppingmall.mine.activity.MyInviteListActivity;
import com.ralrero.user.ui.shoppingmall.mine.activity.MyInviteSecondListActivity;
import com.ralrero.user.ui.shoppingmall.mine.activity.MyMessagesActivity;
import com.ralrero.user.ui.shoppingmall.mine.activity.MyOrderDetailActivity;
import com.ralrero.user.ui.shoppingmall.mine.activity.MyOrdersActivity;
import com.ralrero.user.ui.shoppingmall.mine.activity.MyPointsActivity;
import com.ralrero.user.ui.shoppingmall.mine.activity.MyProductsActivity;
import com.ralrero.user.ui.shoppingmall.mine.activity.MyShareIncomeActivity;
import com.ralrero.user.ui.shoppingmall.mine.activity.MyTeamActivity;
import com.ralrero.user.ui.shoppingmall.mine.activity.MyTeamMemberActivity;
import com.ralrero.user.ui.shoppingmall.mine.activity.OrderMessagesActivity;
import com.ralrero.user.ui.shoppingmall.mine.activity.PayFeesActivity;
import com.ralrero.user.ui.shoppingmall.mine.activity.PayFeesResultActivity;
import com.ralrero.user.ui.shoppingmall.mine.activity.PersonalIncomeActivity;
import com.ralrero.user.ui.shoppingmall.mine.activity.PlatFormMessagesActivity;
import com.ralrero.user.ui.shoppingmall.mine.activity.PointProductConfirmOrderActivity;
import com.ralrero.user.ui.shoppingmall.mine.activity.PointsRecordListActivity;
import com.ralrero.user.ui.shoppingmall.mine.activity.ProductDetailActivity;
import com.ralrero.user.ui.shoppingmall.mine.activity.ProfitActivity;
import com.ralrero.user.ui.shoppingmall.mine.activity.RechargeActivity;
import com.ralrero.user.ui.shoppingmall.mine.activity.RedeemRecordDetailActivity;
import com.ralrero.user.ui.shoppingmall.mine.activity.RedeemRecordListActivity;
import com.ralrero.user.ui.shoppingmall.mine.activity.ReservationDateActivity;
import com.ralrero.user.ui.shoppingmall.mine.activity.ReservationRecordActivity;
import com.ralrero.user.ui.shoppingmall.mine.activity.SelectAfterSaleTypeActivity;
import com.ralrero.user.ui.shoppingmall.mine.activity.SelectCouponActivity;
import com.ralrero.user.ui.shoppingmall.mine.activity.SignActivity;
import com.ralrero.user.ui.shoppingmall.mine.activity.TeamWalletDetailActivity;
import com.ralrero.user.ui.shoppingmall.mine.activity.ThumbUpMessagesActivity;
import com.ralrero.user.ui.shoppingmall.mine.activity.TonglianWalletActivity;
import com.ralrero.user.ui.shoppingmall.mine.activity.UpGradeMerchatActivity;
import com.ralrero.user.ui.shoppingmall.mine.activity.UpGradeMerchatCheckActivity;
import com.ralrero.user.ui.shoppingmall.mine.activity.UpgradeSubmitResultActivity;
import com.ralrero.user.ui.shoppingmall.mine.activity.UserWalletDetailActivity;
import com.ralrero.user.ui.shoppingmall.mine.activity.WalletActivity;
import com.ralrero.user.ui.shoppingmall.mine.activity.WithDrawDepositActivity;
import com.ralrero.user.ui.shoppingmall.mine.activity.WithDrawDepositDetailActivity;
import com.ralrero.user.ui.shoppingmall.mine.activity.WriteEvaluateActivity;
import com.ralrero.user.ui.shoppingmall.mine.activity.WriteReturnInfoActivity;
import com.ralrero.user.ui.shoppingmall.mine.bean.CommanderAlreadyBean;
import com.ralrero.user.ui.shoppingmall.mine.bean.MyOrderBean;
import com.ralrero.user.ui.shoppingmall.mine.bean.MyTeamBean;
import com.ralrero.user.ui.shoppingmall.mine.bean.UpGradeMerchatBean;
import com.ralrero.user.ui.shoppingmall.social.activity.BindSearchActivity;
import com.ralrero.user.ui.shoppingmall.social.activity.BindSearchResultActivity;
import com.ralrero.user.ui.shoppingmall.social.activity.BindsGoodsActivity;
import com.ralrero.user.ui.shoppingmall.social.activity.DynamicDetailActivity;
import com.ralrero.user.ui.shoppingmall.social.activity.DynamicReportActivity;
import com.ralrero.user.ui.shoppingmall.social.activity.MyAllCommentActivity;
import com.ralrero.user.ui.shoppingmall.social.activity.MyDynamicActivity;
import com.ralrero.user.ui.shoppingmall.social.activity.PersonalCenterActivity;
import com.ralrero.user.ui.shoppingmall.social.activity.UploadDynamicActivity;
import com.ralrero.user.ui.shoppingmall.social.activity.VideoAllCommentActivity;
import com.ralrero.user.ui.shoppingmall.social.activity.VideoAllReplyActivity;
import com.ralrero.user.ui.shoppingmall.social.activity.VideoListActivity;
import com.ralrero.user.ui.takeaway.activity.TakeawayMallActivity;
import com.ralrero.user.ui.takeaway.activity.TakeawayShopActivity;
import com.ralrero.user.ui.video.activity.VideoGoodsActivity;
import com.tencent.liteav.demo.videoediter.TCVideoEditChooseActivity;

import java.io.Serializable;
import java.util.List;

/**
 * Static helpers that each open one screen through an explicit Intent. The extra keys and value
 * types used here are the contract with the receiving activity. A renamed key or a changed type on
 * either side is not caught at compile time, and the receiver then reads null or its default
 * value. Keys are case-sensitive and not uniform across methods (user_id and userId, type_id and
 * typeId, keyword and keyWord, goods_id and good_id), so copy the exact spelling when adding a
 * caller or a receiver.
 */
public class Goto extends BaseGoto {

    /**
     * Opens the same LoginActivity as goLogin, with no extras, so the two calls behave
     * identically.
     */
    public static void goQuickLogin(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    public static void goLogin(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    /**
     * All three values are Strings. A null argument is stored as a null extra, and getStringExtra
     * hands null back to the receiver.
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
     * Takes an Activity because only an Activity has startActivityForResult. The result comes back
     * to that activity's onActivityResult with request code 101. goBindGoods, goBindSearch and
     * goBindSearchResult use the same code, so a screen that launches more than one of them cannot
     * tell the results apart by request code alone.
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

    public static void goDiscountList(Context context) {
        context.startActivity(new Intent(context, DiscountListActivity.class));
    }

    public static void goUserWalletDetail(Context context) {
        context.startActivity(new Intent(context, UserWalletDetailActivity.class));
    }

    public static void goTeamWalletDetail(Context context) {
        context.startActivity(new Intent(context, TeamWalletDetailActivity.class));
    }

    public static void goRecharge(Context context) {
        context.startActivity(new Intent(context, RechargeActivity.class));
    }

    public static void goMyPoints(Context context) {
        context.startActivity(new Intent(context, MyPointsActivity.class));
    }

    /**
     * The key here is goods_id. goPointProductConfirmOrder and goShopDetailsComment use good_id
     * instead, so the keys differ between these screens.
     */
    public static void goPointProductDetail(Context context, int goods_id) {
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra("goods_id", goods_id);
        context.startActivity(intent);
    }

    public static void goRedeemRecord(Context context) {
        context.startActivity(new Intent(context, RedeemRecordListActivity.class));
    }

    public static void goRedeemRecordDetail(Context context, String order_sn) {
        Intent intent = new Intent(context, RedeemRecordDetailActivity.class);
        intent.putExtra("order_sn", order_sn);
        context.startActivity(intent);
    }

    public static void goPointsList(Context context) {
        context.startActivity(new Intent(context, PointsRecordListActivity.class));
    }

    /**
     * Opens the same ShoppingMallMainActivity as goMain, with no extras.
     */
    public static void goShopMain(Context context) {
        context.startActivity(new Intent(context, ShoppingMallMainActivity.class));
    }

    public static void goMineInfo(Context context) {
        context.startActivity(new Intent(context, MineInfoActivity.class));
    }

    public static void goSetting(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    public static void goAboutOur(Context context) {
        context.startActivity(new Intent(context, AboutUsActivity.class));
    }

    public static void goContactUs(Context context) {
        context.startActivity(new Intent(context, ContactUsActivity.class));
    }

    public static void goFeedback(Context context, FeedbackTypeInfo bean) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        // putExtra has no plain Object overload, so this compiles only because the bean type is
        // Parcelable or Serializable. The other bean extras in this class rely on the same thing.
        // Any field added to such a bean has to be writable by that mechanism, or sending the
        // intent fails.
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    public static void goFeedbackType(Context context) {
        context.startActivity(new Intent(context, FeedbackTypeActivity.class));
    }

    public static void goFeedbackRecords(Context context) {
        context.startActivity(new Intent(context, FeedbackRecordsActivity.class));
    }

    public static void goAccount(Context context) {
        context.startActivity(new Intent(context, AccountActivity.class));
    }

    public static void goAccountSafe(Context context) {
        context.startActivity(new Intent(context, AccountSafeActivity.class));
    }

    public static void goPullBlackList(Context context) {
        context.startActivity(new Intent(context, PullBlackListActivity.class));
    }

    public static void goMemberCenter(Context context) {
        context.startActivity(new Intent(context, MemberCenterActivity.class));
    }

    public static void goApplyRecordList(Context context) {
        context.startActivity(new Intent(context, ApplyRecordListActivity.class));
    }

    public static void goFavorite(Context context) {
        context.startActivity(new Intent(context, FavoriteActivity.class));
    }

    /**
     * The result arrives in the caller's onActivityResult with request code 102.
     */
    public static void goModifyNickname(Activity context, String nickname) {
        Intent intent = new Intent(context, ModifyNicknameActivity.class);
        intent.putExtra("nickname", nickname);
        context.startActivityForResult(intent, 102);
    }

    public static void goMyProducts(Context context) {
        context.startActivity(new Intent(context, MyProductsActivity.class));
    }

    /**
     * tab and sale_type go in as ints. goAfterSaleService and goGroupOrder use the same sale_type
     * key.
     */
    public static void goMyOrders(Context context, int tab, int sale_type) {
        Intent intent = new Intent(context, MyOrdersActivity.class);
        intent.putExtra("tab", tab);
        intent.putExtra("sale_type", sale_type);
        context.startActivity(intent);
    }

    public static void goCollect(Context context) {
        context.startActivity(new Intent(context, MyCollectActivity.class));
    }

    public static void goHistory(Context context) {
        context.startActivity(new Intent(context, MyHistoryActivity.class));
    }

    public static void goFans(Context context, String user_id) {
        Intent intent = new Intent(context, MyFansActivity.class);
        intent.putExtra("user_id", user_id);
        context.startActivity(intent);
    }

    public static void goFollow(Context context, String user_id) {
        Intent intent = new Intent(context, MyFollowActivity.class);
        intent.putExtra("user_id", user_id);
        context.startActivity(intent);
    }

    public static void goLike(Context context) {
        context.startActivity(new Intent(context, MyLikeActivity.class));
    }

    /**
     * goMyGroupDetail uses the same orderid key with the same flag.
     */
    public static void goMyOrderDetail(Context context, String orderid) {
        Intent intent = new Intent(context, MyOrderDetailActivity.class);
        intent.putExtra("orderid", orderid);
        // setFlags replaces any flags already on the intent. FLAG_ACTIVITY_NEW_TASK lets this
        // method be called with a non-Activity Context, such as the application context. The
        // methods here that set no flag depend on the caller passing an Activity, because starting
        // an activity from a non-Activity context without this flag throws.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void goTonglianAccount(Context context, String url) {
        Intent intent = new Intent(context, TonglianWalletActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public static void goSelectAfterSaleType(Context context, String order_sn, MyOrderBean.MyOrderShopBean good) {
        Intent intent = new Intent(context, SelectAfterSaleTypeActivity.class);
        intent.putExtra("order_sn", order_sn);
        intent.putExtra("good", good);
        context.startActivity(intent);
    }

    public static void goApplyRefund(Context context, String type, String order_sn,
                                     MyOrderBean.MyOrderShopBean orderShopBean) {
        Intent intent = new Intent(context, ApplyRefundActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("order_sn", order_sn);
        intent.putExtra("good", orderShopBean);
        context.startActivity(intent);
    }

    public static void goDeliveryStatus(Context context, String order_sn, boolean isAfterSale) {
        Intent intent = new Intent(context, DeliveryStatusActivity.class);
        intent.putExtra("order_sn", order_sn);
        intent.putExtra("isAfterSale", isAfterSale);
        context.startActivity(intent);
    }

    public static void goAfterSaleService(Context context, int type) {
        Intent intent = new Intent(context, AfterSaleServiceActivity.class);
        intent.putExtra("sale_type", type);
        context.startActivity(intent);
    }

    public static void goAfterSaleServiceDetail(Context context, int id) {
        Intent intent = new Intent(context, AfterSaleServiceDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * The Bundle is nested whole under the key bundle. The receiver has to take it out with
     * getBundleExtra before reading the entries inside it.
     */
    public static void goWriteReturnInfo(Context context, int position, Bundle bundle) {
        Intent intent = new Intent(context, WriteReturnInfoActivity.class);
        intent.putExtra("id", position);
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }

    public static void goWriteEvaluate(Context context, String order_sn, String store_name, List<MyOrderBean.MyOrderShopBean> list) {
        Intent intent = new Intent(context, WriteEvaluateActivity.class);
        intent.putExtra("order_sn", order_sn);
        intent.putExtra("store_name", store_name);
        // The cast compiles for any List, but it throws ClassCastException at runtime if the
        // list's own class does not implement Serializable (ArrayList does). Every MyOrderShopBean
        // is written out with the list when the intent is sent, so the element type must be
        // serializable too. A very large list can exceed the Binder transaction size limit and
        // make the start fail.
        intent.putExtra("goods", (Serializable) list);
        context.startActivity(intent);
    }

    public static void goCommanderNotYet(Context context) {
        context.startActivity(new Intent(context, CommanderNotYetActivity.class));
    }

    public static void goCommanderAlready(Context context) {
        context.startActivity(new Intent(context, CommanderAlreadyActivity.class));
    }

    /**
     * commission_pay, withdraw_money and commission_nopay go in as int, while user_money and url
     * go in as String. The receiver has to use getIntExtra for the first three and getStringExtra
     * for the other two. A read with the wrong type returns the default instead of the value.
     */
    public static void goDistributionMoney(Context context, int commission_pay, String user_money, int withdraw_money,
                                           int commission_nopay, String url) {//分销收益
        Intent intent = new Intent(context, DistributionMoneyActivity.class);
        intent.putExtra("commission_pay", commission_pay);
        intent.putExtra("user_money", user_money);
        intent.putExtra("withdraw_money", withdraw_money);
        intent.putExtra("commission_nopay", commission_nopay);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public static void goDistributionOrders(Context context) {
        context.startActivity(new Intent(context, DistributionOrdersActivity.class));
    }

    public static void goMyTeam(Context context, int first, int second, int total) {
        Intent intent = new Intent(context, MyTeamActivity.class);
        intent.putExtra("first", first);
        intent.putExtra("second", second);
        intent.putExtra("total", total);
        context.startActivity(intent);
    }

    public static void goWithDrawDepositDetail(Context context) {
        context.startActivity(new Intent(context, WithDrawDepositDetailActivity.class));
    }

    public static void goWithDrawDeposit(Context context, String money, String url) {
        Intent intent = new Intent(context, WithDrawDepositActivity.class);
        intent.putExtra("money", money);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * Opens the same screen as goWithDrawDeposit and adds the two fee strings. When the screen is
     * opened through goWithDrawDeposit, those extras are absent and getStringExtra returns null
     * for them.
     */
    public static void goWithDrawDeposit2(Context context, String money, String url, String withdrawHandlingFee, String withdrawEmployFee) {
        Intent intent = new Intent(context, WithDrawDepositActivity.class);
        intent.putExtra("money", money);
        intent.putExtra("url", url);
        intent.putExtra("withdraw_handling_fee", withdrawHandlingFee);
        intent.putExtra("withdraw_employ_fee", withdrawEmployFee);
        context.startActivity(intent);
    }

    /**
     * orderType is an int here, matching the key the pay screens use.
     */
    public static void goInputPayPwd(Context context, String order_sn, int total, int orderType) {
        Intent intent = new Intent(context, InputPayPwdActivity.class);
        intent.putExtra("order_sn", order_sn);
        intent.putExtra("position", total);
        intent.putExtra("orderType", orderType);
        context.startActivity(intent);
    }

    public static void goBindPay(Context context) {
        context.startActivity(new Intent(context, BindPayActivity.class));
    }

    public static void goBind(Context context, int type) {
        Intent intent = new Intent(context, BindActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * As in goWriteReturnInfo, the Bundle is nested under the key bundle, not merged into the
     * intent's own extras.
     */
    public static void goUpGradeMerchat(Context context, Bundle bundle) {
        Intent intent = new Intent(context, UpGradeMerchatActivity.class);
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }

    public static void goUpGradeMerchatCheck(Context context, UpGradeMerchatBean upGradeMerchatBean) {
        Intent intent = new Intent(context, UpGradeMerchatCheckActivity.class);
        intent.putExtra("bean", upGradeMerchatBean);
        context.startActivity(intent);
    }

    public static void goUpgradeSubmitResult(Context context) {
        context.startActivity(new Intent(context, UpgradeSubmitResultActivity.class));
    }

    /**
     * The price is stored as leader_fee, the same key goPayFees uses, so both screens read the fee
     * under one name.
     */
    public static void goApplyCommander(Context context, String status, String price) {
        Intent intent = new Intent(context, ApplyCommanderActivity.class);
        intent.putExtra("status", status);
        intent.putExtra("leader_fee", price);
        context.startActivity(intent);
    }

    public static void goPayFees(Context context, String price, String order_sn, int flag) {
        Intent intent = new Intent(context, PayFeesActivity.class);
        intent.putExtra("leader_fee", price);
        intent.putExtra("order_sn", order_sn);
        intent.putExtra("timeout", flag);
        context.startActivity(intent);
    }

    public static void goPayFeesResult(Context context, int status, String order_sn) {
        Intent intent = new Intent(context, PayFeesResultActivity.class);
        intent.putExtra("position", status);
        intent.putExtra("order_sn", order_sn);
        context.startActivity(intent);
    }

    public static void goApplyMaterial(Context context) {
        context.startActivity(new Intent(context, ApplyMaterialActivity.class));
    }

    public static void goApplyCommanderSubmitResult(Context context) {
        context.startActivity(new Intent(context, ApplyCommanderSubmitResultActivity.class));
    }

    /**
     * Uses the same is_reset and reason keys as goLiveAnchorAuth. The remark travels under reason.
     */
    public static void goApplyCommanderAuth(Context context, String is_reset, String remark) {
        Intent intent = new Intent(context, ApplyCommanderAuthActivity.class);
        intent.putExtra("is_reset", is_reset);
        intent.putExtra("reason", remark);
        context.startActivity(intent);
    }

    public static void goMyMessages(Context context) {
        context.startActivity(new Intent(context, MyMessagesActivity.class));
    }

    public static void goEvaluateMessages(Context context, int type) {
        Intent intent = new Intent(context, EvaluateMessagesActivity.class);
        intent.putExtra("msg_type", type);
        // Same reason as in goMyOrderDetail: the flag lets this screen be opened from a
        // non-Activity Context. goThumbUpMessages, goOrderMessages, goDynamicDetail and
        // goMyGroupDetail do the same.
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

    public static void goPlatFormMessages(Context context, int id) {
        // Unlike the three message methods above, this one and goSystemMessages set no NEW_TASK
        // flag, so they need an Activity as the Context. This one also sends category_id where the
        // others send msg_type.
        Intent intent = new Intent(context, PlatFormMessagesActivity.class);
        intent.putExtra("category_id", id);
        context.startActivity(intent);
    }

    public static void goSystemMessages(Context context, int type) {
        Intent intent = new Intent(context, SystemMessagesActivity.class);
        intent.putExtra("msg_type", type);
        context.startActivity(intent);
    }

    public static void goConnectFriends(Context context) {
        context.startActivity(new Intent(context, ConnectFriendsActivity.class));
    }

    /**
     * cook_id is a String here, as it is in goMenuEdit.
     */
    public static void goMenuDetail(Context context, String cook_id) {
        Intent intent = new Intent(context, MenuDetailActivity.class);
        intent.putExtra("cook_id", cook_id);
        context.startActivity(intent);
    }

    public static void goUploadMenu(Context context) {
        context.startActivity(new Intent(context, UploadMenuActivity.class));
    }

    public static void goDynamicDetail(Context context, String workid) {
        Intent intent = new Intent(context, DynamicDetailActivity.class);
        intent.putExtra("work_id", workid);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The keys here are type_id and user_id, while goMenuList uses typeId. Keep each spelling with
     * its own receiver.
     */
    public static void goVideoList(Context context, String typeid, String userid, HomeRecommendBean recommendBean) {
        Intent intent = new Intent(context, VideoListActivity.class);
        intent.putExtra("type_id", typeid);
        intent.putExtra("user_id", userid);
        intent.putExtra("bean", recommendBean);
        context.startActivity(intent);
    }

    public static void goInvitationCode(Context context, String type) {
        Intent intent = new Intent(context, MyInvitationCodeActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public static void goPersonalInfo(Context context, String user_id, int tab) {
        Intent intent = new Intent(context, PersonalInfoActivity.class);
        intent.putExtra("user_id", user_id);
        intent.putExtra("tab", tab);
        context.startActivity(intent);
    }

    public static void goMenuList(Context context, String typeid, String keywords) {
        Intent intent = new Intent(context, MenuListActivity.class);
        intent.putExtra("typeId", typeid);
        intent.putExtra("keywords", keywords);
        context.startActivity(intent);
    }

    /**
     * The first key is spelled form_store_id. It has to match the receiving screen's key exactly
     * as written.
     */
    public static void goLiveReport(Context context, String form_store_id, String to_store_id, String model,
                                    String model_id, String stream) {
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra("form_store_id", form_store_id);
        intent.putExtra("to_store_id", to_store_id);
        intent.putExtra("model", model);
        intent.putExtra("model_id", model_id);
        intent.putExtra("stream", stream);
        context.startActivity(intent);
    }

    public static void goDynamicReport(Context context, String model, String model_id) {
        Intent intent = new Intent(context, DynamicReportActivity.class);
        intent.putExtra("model", model);
        intent.putExtra("model_id", model_id);
        context.startActivity(intent);
    }

    public static void goLiveGoods(Context context) {
        context.startActivity(new Intent(context, MyLiveGoodsActivity.class));
    }

    public static void goProductLibrary(Context context) {
        context.startActivity(new Intent(context, ApplyProductActivity.class));
    }

    /**
     * The key is userId in camel case, unlike user_id in goFans, goFollow, goPersonalInfo and
     * goPersonalCenter.
     */
    public static void goChiefProductLibrary(Context context, String user_id) {
        Intent intent = new Intent(context, ChiefProductActivity.class);
        intent.putExtra("userId", user_id);
        context.startActivity(intent);
    }

    public static void goUploadDynamic(Context context) {
        context.startActivity(new Intent(context, UploadDynamicActivity.class));
    }

    /**
     * Opens the same screen as goUploadDynamic. The id extra is the only thing that differs
     * between the two calls.
     */
    public static void goEditDynamic(Context context, String id) {
        Intent intent = new Intent(context, UploadDynamicActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    public static void goMenuSearch(Context context) {
        context.startActivity(new Intent(context, MenuSearchActivity.class));
    }

    /**
     * Uses the same key pair as goApplyCommanderAuth. Both values are Strings.
     */
    public static void goLiveAnchorAuth(Context context, String is_reset, String remark) {
        Intent intent = new Intent(context, AnchorAuthActivity.class);
        intent.putExtra("is_reset", is_reset);
        intent.putExtra("reason", remark);
        context.startActivity(intent);
    }

    public static void goAuthDetail(Context context) {
        context.startActivity(new Intent(context, AuthDetailActivity.class));
    }

    public static void goPreLive(Context context) {
        context.startActivity(new Intent(context, PreLiveActivity.class));
    }

    public static void goWatchLive(Context context, LiveInfoBean infoBean) {
        Intent intent = new Intent(context, WatchLiveActivity.class);
        intent.putExtra("bean", infoBean);
        context.startActivity(intent);
    }

    /**
     * isFrontCamera is a boolean extra, and leStreamData travels under data.
     */
    public static void goOpenLive(Context context, boolean isFrontCamera, String leStreamData, String terminalName) {
        Intent intent = new Intent(context, OpenLiveActivity.class);
        intent.putExtra("isFrontCamera", isFrontCamera);
        intent.putExtra("data", leStreamData);
        intent.putExtra("goods", terminalName);
        context.startActivity(intent);
    }

    public static void goShopGoodsLibrary(Context context, int storeId) {
        Intent intent = new Intent(context, ShopGoodsLibraryActivity.class);
        intent.putExtra("store_id", storeId);
        context.startActivity(intent);
    }

    /**
     * The result arrives in the caller's onActivityResult with request code 1000. store_id goes in
     * as an int.
     */
    public static void goShopLibrary(Activity context, int storeId) {
        Intent intent = new Intent(context, ShopLibraryActivity.class);
        intent.putExtra("store_id", storeId);
        context.startActivityForResult(intent, 1000);
    }

    public static void goLiveGoodsDetail(Context context, int id) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("goods_id", id);
        context.startActivity(intent);
    }

    public static void goVideoEditChoose(Context context) {
        context.startActivity(new Intent(context, TCVideoEditChooseActivity.class));
    }

    /**
     * current_index is sent alongside the whole list. Nothing here checks it against the list
     * size, so an out-of-range index reaches the receiver unchanged.
     */
    public static void goVideoDetail(Context context, List<HomeRecommendBean> bean, String keyWord,
                                     String anchor_id, String is_recommend, String is_hot, int current_index) {
        Intent intent = new Intent(context, VideoGoodsActivity.class);
        // Same rules as the goods list in goWriteEvaluate: the list class and every
        // HomeRecommendBean must be serializable, and a long list is written out in full when the
        // intent is sent.
        intent.putExtra("video_list", (Serializable) bean);
        intent.putExtra("keyword", keyWord);
        intent.putExtra("anchor_id", anchor_id);
        intent.putExtra("is_recommend", is_recommend);
        intent.putExtra("is_hot", is_hot);
        intent.putExtra("current_index", current_index);
        context.startActivity(intent);
    }

    public static void goVideoAllComment(Context context, String id, String type) {
        Intent intent = new Intent(context, VideoAllCommentActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    //跳转回复列表
    public static void goVideoAllReply(Context context, String id, String type, CommentBean.DataInfo bean) {
        Intent intent = new Intent(context, VideoAllReplyActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        intent.putExtra("comment_bean", bean);
        context.startActivity(intent);
    }

    public static void goLimitTime(Context context) {
        context.startActivity(new Intent(context, LimitTimeActivity.class));
    }

    public static void goAllRecommend(Context context) {
        context.startActivity(new Intent(context, AllRecommendActivity.class));
    }

    public static void goGoodsType(Context context, int id) {
        Intent intent = new Intent(context, GoodsTypeActivity.class);
        intent.putExtra("position", id);
        context.startActivity(intent);
    }

    public static void goGoodsClassify(Context context, int storeId) {
        Intent intent = new Intent(context, GoodsClassifyActivity.class);
        intent.putExtra("position", storeId);
        context.startActivity(intent);
    }

    public static void goGoodsList(Context context, int id, String title) {
        Intent intent = new Intent(context, GoodsListShopActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("store_id", title);
        context.startActivity(intent);
    }

    public static void goCategory(Context context) {
        context.startActivity(new Intent(context, CategoryActivity.class));
    }

    public static void goGoodsSearch(Context context, int storeId, String title) {
        Intent intent = new Intent(context, GoodsSearchActivity.class);
        intent.putExtra("store_id", storeId);
        intent.putExtra("store_name", title);
        context.startActivity(intent);
    }

    /**
     * keyWord has a capital W. goVideoDetail uses keyword in lower case, and goBindSearchResult
     * uses the spelling shown here.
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

    public static void goHotMore(Context context) {
        context.startActivity(new Intent(context, HotMoreActivity.class));
    }

    /**
     * Leaves out isGroupGoods, so the receiver's getBooleanExtra falls back to its default. The
     * four-argument overload below sets it explicitly.
     */
    public static void goHotMoreProductDetail(Context context, int id, String word_id) {
        Intent intent = new Intent(context, HotMoreProductDetailActivity.class);
        intent.putExtra("goods_id", id);
        intent.putExtra("word_id", word_id);
        context.startActivity(intent);
    }

    public static void goHotMoreProductDetail(Context context, int id, boolean isGroupGoods, String word_id) {
        Intent intent = new Intent(context, HotMoreProductDetailActivity.class);
        intent.putExtra("goods_id", id);
        intent.putExtra("isGroupGoods", isGroupGoods);
        intent.putExtra("word_id", word_id);
        context.startActivity(intent);
    }

    public static void goSecKillProductDetail(Context context, int id) {
        Intent intent = new Intent(context, SecKillProductDetailActivity.class);
        intent.putExtra("goods_id", id);
        context.startActivity(intent);
    }

    /**
     * orderType is fixed at 1 in both cart-confirm overloads, while goSubmit sends 2. This
     * overload sends no nowbuy extra, so a getBooleanExtra read on the receiving side gets its
     * default.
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
     * The direct-purchase overload. It sets nowbuy to true and passes one goods_id with num and
     * sku_id instead of cart_ids. group_id goes in as a String and the other ids as int.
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
     * timeout is an int and cancel_time a String. The receiver has to read each with the matching
     * getter.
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

    public static void goOrderPayResult(Context context, int position, String order_sn, int orderType) {
        Intent intent = new Intent(context, OrderPayResultActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("order_sn", order_sn);
        intent.putExtra("orderType", orderType);
        context.startActivity(intent);
    }

    public static void goShopDetailsComment(Context context, int good_id) {
        Intent intent = new Intent(context,ShopDetailsCommentActivity.class);
        intent.putExtra("good_id", good_id);
        context.startActivity(intent);
    }

    public static void goPointProductConfirmOrder(Context context, int id, int buyNumber) {
        Intent intent = new Intent(context, PointProductConfirmOrderActivity.class);
        intent.putExtra("good_id", id);
        intent.putExtra("number", buyNumber);
        context.startActivity(intent);
    }

    public static void goMenuEdit(Context context, String cook_id) {
        Intent intent = new Intent(context, MenuEditActivity.class);
        intent.putExtra("cook_id", cook_id);
        context.startActivity(intent);
    }

    public static void goPayPassword(Context context) {
        context.startActivity(new Intent(context, PayPasswordActivity.class));
    }

    public static void goHomeSearch(Context context) {
        context.startActivity(new Intent(context, HomeSearchActivity.class));
    }

    public static void goCancellation(Context context) {
        context.startActivity(new Intent(context, CancellationActivity.class));
    }

    public static void goCancelAccount(Context context) {
        context.startActivity(new Intent(context, CancelAccountActivity.class));
    }

    public static void goCancelAccountReason(Context context) {
        context.startActivity(new Intent(context, CancelAccountReasonActivity.class));
    }

    public static void goCancelAccountFinal(Context context, String reason) {
        Intent intent = new Intent(context, CancelAccountFinalActivity.class);
        intent.putExtra("reason", reason);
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
        Intent intent = new Intent(context, WebViewUpLoadActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("title_bg", tBg);
        intent.putExtra("back_res", iconRes);
        // isStatus is stored as a boolean under status_bar. userId goes in last, under userId.
        intent.putExtra("status_bar", isStatus);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    /**
     * Only tab is sent. Unlike goMyOrders, this method passes no sale_type.
     */
    public static void goMyBeautyOrders(Context context, int tab) {
        Intent intent = new Intent(context, MyBeautyOrdersActivity.class);
        intent.putExtra("tab", tab);
        context.startActivity(intent);
    }

    public static void goNewGoodsList(Context context) {
        context.startActivity(new Intent(context, GoodsListNewActivity.class));
    }

    public static void goMoreGroupGoodsList(Context context) {
        context.startActivity(new Intent(context, MoreGroupGoodsListActivity.class));
    }

    /**
     * orderId is stored under order_sn.
     */
    public static void goReservationDate(Context context, String orderId) {
        Intent intent = new Intent(context, ReservationDateActivity.class);
        intent.putExtra("order_sn", orderId);
        context.startActivity(intent);
    }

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

    public static void goInviteList(Context context) {
        context.startActivity(new Intent(context, MyInviteListActivity.class));
    }

    /**
     * The whole MyTeamBean is sent. goPersonalIncome sends the same bean type under the same bean
     * key.
     */
    public static void goInviteSecondList(Context context, MyTeamBean bean) {
        Intent intent = new Intent(context, MyInviteSecondListActivity.class);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    public static void goMyIncomeStatic(Context context) {
        context.startActivity(new Intent(context, MyIncomeStaticActivity.class));
    }

    public static void goMyTeamMember(Context context, CommanderAlreadyBean bean) {
        Intent intent = new Intent(context, MyTeamMemberActivity.class);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    public static void goPersonalIncome(Context context, MyTeamBean bean) {
        Intent intent = new Intent(context, PersonalIncomeActivity.class);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    public static void goMyGroupOrder(Context context) {
        context.startActivity(new Intent(context, MyGroupOrderActivity.class));
    }

    /**
     * The order id travels under order_sn, the key the reservation screens also use.
     */
    public static void goGroupOrderDetail(Context context, String id) {
        Intent intent = new Intent(context, GroupOrderDetailActivity.class);
        intent.putExtra("order_sn", id);
        context.startActivity(intent);
    }

    /**
     * Takes an Activity although it only calls startActivity. With an Activity context no NEW_TASK
     * flag is needed. The methods down to goModifyPhoneSecond share this signature style.
     */
    public static void goMessageNoticeSettingActivity(Activity context) {
        context.startActivity(new Intent(context, MessageNoticeSettingActivity.class));
    }

    public static void goPowerManagerActivity(Activity context) {
        context.startActivity(new Intent(context, PowerManagerActivity.class));
    }

    public static void goModifyPwdStyle(Activity context) {
        context.startActivity(new Intent(context, ModifyPwdStyleActivity.class));
    }

    public static void goModifyPwdByOld(Activity context) {
        context.startActivity(new Intent(context, ModifyPwdByOldActivity.class));
    }

    public static void goModifyPwdFirst(Activity context, int type) {
        Intent intent = new Intent(context, ModifyPwdFirstActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public static void goModifyPwdSecond(Activity context, String code) {
        Intent intent = new Intent(context, ModifyPwdSecondActivity.class);
        intent.putExtra("code", code);
        context.startActivity(intent);
    }

    public static void goModifyPhoneFirst(Activity context) {
        context.startActivity(new Intent(context, ModifyPhoneFirstActivity.class));
    }

    public static void goModifyPhoneSecond(Activity context) {
        context.startActivity(new Intent(context, ModifyPhoneSecondActivity.class));
    }

    public static void goOnlineUserList(Activity context, String stream) {
        Intent intent = new Intent(context, OnlineUserListActivity.class);
        intent.putExtra("stream", stream);
        context.startActivity(intent);
    }

    /**
     * Opens the same screen as the one-argument goModifyPhoneSecond. It adds a type extra that the
     * other overload leaves absent.
     */
    public static void goModifyPhoneSecond(Activity context, String code) {
        Intent intent = new Intent(context, ModifyPhoneSecondActivity.class);
        intent.putExtra("type", code);
        context.startActivity(intent);
    }

    public static void goMyDynamic(Context context, int index) {
        Intent intent = new Intent(context, MyDynamicActivity.class);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }

    public static void goPersonalCenter(Context context, String user_id) {
        Intent intent = new Intent(context, PersonalCenterActivity.class);
        intent.putExtra("user_id", user_id);
        context.startActivity(intent);
    }

    public static void goMyAllComment(Context context, String user_id) {
        Intent intent = new Intent(context, MyAllCommentActivity.class);
        intent.putExtra("type", user_id);
        context.startActivity(intent);
    }

    public static void goGroupShop(Context context, int storeId) {
        Intent intent = new Intent(context, GroupShopActivity.class);
        intent.putExtra("store_id", storeId);
        context.startActivity(intent);
    }

    public static void goGroupDetail(Context context, int id, String word_id) {
        Intent intent = new Intent(context, GroupGoodsDetailActivity.class);
        intent.putExtra("goods_id", id);
        intent.putExtra("word_id", word_id);
        context.startActivity(intent);
    }

    public static void goGroupMall(Context context, int id, String word) {
        Intent intent = new Intent(context, GroupMallActivity.class);
        intent.putExtra("store_id", id);
        intent.putExtra("store_name", word);
        context.startActivity(intent);
    }

    /**
     * Sends orderType 2, while both goCartConfirmOrder overloads send 1. goods_id, cart_ids and
     * nowbuy are put on every call, so the receiver sees all three whichever mode isNowBuy
     * selects.
     */
    public static void goSubmit(Context context, int goodId, int number, String cartIds, int sale_type, boolean isNowBuy, String word_id) {
        Intent intent = new Intent(context, GroupSubmitActivity.class);
        intent.putExtra("goods_id", goodId);
        intent.putExtra("cart_ids", cartIds);
        intent.putExtra("nowbuy", isNowBuy);
        intent.putExtra("num", number);
        intent.putExtra("store_id", sale_type);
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

    public static void goMyGroupDetail(Context context, String orderid) {
        Intent intent = new Intent(context, MyGroupDetailActivity.class);
        intent.putExtra("orderid", orderid);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The result arrives in the caller's onActivityResult with request code 110. The site argument
     * travels under the key city.
     */
    public static void goGroupAddress(Activity context, String site) {
        Intent intent = new Intent(context, GroupAddressActivity.class);
        intent.putExtra("city", site);
        context.startActivityForResult(intent, 110);
    }

    public static void goGroupSearch(Activity context, int storeId) {
        Intent intent = new Intent(context, GroupSearchActivity.class);
        intent.putExtra("store_id", storeId);
        context.startActivity(intent);
    }

    /**
     * The search text goes under key, not under keyWord as in goGoodsSearchResult.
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
     * Request code 101, shared with goSelectCoupon, goBindSearch and goBindSearchResult.
     */
    public static void goBindGoods(Activity context) {
        context.startActivityForResult(new Intent(context, BindsGoodsActivity.class), 101);
    }

    /**
     * Request code 101 again. store_id is an int and store_name is a String.
     */
    public static void goBindSearch(Activity context, int storeId, String storeName) {
        Intent intent = new Intent(context, BindSearchActivity.class);
        intent.putExtra("store_id", storeId);
        intent.putExtra("store_name", storeName);
        context.startActivityForResult(intent, 101);
    }

    /**
     * Request code 101 as in goBindSearch. The search text uses the key keyWord, the same as
     * goGoodsSearchResult.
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

    public static void goTakeawayShop(Context context, int storeId) {
        Intent intent = new Intent(context, TakeawayShopActivity.class);
        intent.putExtra("store_id", storeId);
        context.startActivity(intent);
    }
}
