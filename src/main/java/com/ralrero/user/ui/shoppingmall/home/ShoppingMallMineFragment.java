package com.ralrero.user.ui.shoppingmall.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.utils.JSONUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralrero.user.R;
import com.ralrero.user.common.AccountManger;
import com.ralrero.user.common.BaseFragment;
import com.ralrero.user.common.Goto;
import com.ralrero.user.ui.mine.bean.ContactUsInfo;
import com.ralrero.user.ui.mine.bean.OrderNumBean;
import com.ralrero.user.ui.mine.presenter.OrderNumberPresenter;
import com.ralrero.user.ui.mine.presenter.SettingPresenter;
import com.ralrero.user.ui.shoppingmall.home.adapter.FunctionAdapter;
import com.ralrero.user.ui.shoppingmall.home.model.FunctionBean;
import com.ralrero.user.ui.shoppingmall.mine.bean.MyMessageNoReadBean;
import com.ralrero.user.ui.shoppingmall.mine.bean.ShoppingUserInfoBean;
import com.ralrero.user.ui.shoppingmall.mine.bean.UpGradeMerchatBean;
import com.ralrero.user.ui.shoppingmall.mine.presenter.MyMessagePresenter;
import com.ralrero.user.ui.shoppingmall.mine.presenter.ShoppingMinePresenter;
import com.ralrero.user.ui.shoppingmall.mine.presenter.UpGradeMerchatInfoPresenter;
import com.ralrero.user.utils.AppUtils;
import com.ralrero.user.utils.LoginCheckUtils;
import com.ralrero.user.widget.CustomSeekBar;
import com.xuexiang.xutil.common.BigDecimalUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心
 */
public class ShoppingMallMineFragment extends BaseFragment implements ShoppingMinePresenter.IMemberInfo,
        UpGradeMerchatInfoPresenter.IUpGradeMerchatInfo, OrderNumberPresenter.IOrderNumberListener, MyMessagePresenter.INoreadMessageNum, SettingPresenter.IContactUsListener {

    @BindView(R.id.img_setting)
    ImageView imgSetting;
    @BindView(R.id.ll_mine_top)
    RelativeLayout llMineTop;
    @BindView(R.id.iv_cus_header)
    RoundedImageView ivCusHeader;
    @BindView(R.id.img_level_pic)
    ImageView imgLevelPic;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_member_value)
    TextView tvMemberValue;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_commander)
    TextView tvCommander;
    @BindView(R.id.tv_pin)
    TextView tvPin;
    @BindView(R.id.tv_wallet)
    TextView tvWallet;
    @BindView(R.id.tv_favorite)
    TextView tvFavorite;
    @BindView(R.id.tv_invitefriends)
    TextView tvInvitefriends;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.llyt_person_detial)
    RelativeLayout llytPersonDetial;
    @BindView(R.id.ll_firstline)
    LinearLayout llFirstline;
    @BindView(R.id.tv_points)
    TextView tvPoints;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.ll_secondline)
    LinearLayout llSecondline;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.tv_all_orders)
    TextView tvAllOrders;
    @BindView(R.id.ll_my_orders)
    LinearLayout llMyOrders;
    @BindView(R.id.rv_function)
    RecyclerView rvFunction;
    @BindView(R.id.rl_order_all)
    RelativeLayout rlOrderAll;
    @BindView(R.id.rl_order_unpaid)
    RelativeLayout rlOrderUnpaid;
    @BindView(R.id.rl_order_unshipped)
    RelativeLayout rlOrderUnshipped;
    @BindView(R.id.rl_order_unreceived)
    RelativeLayout rlOrderUnreceived;
    @BindView(R.id.rl_order_completed)
    RelativeLayout rlOrderCompleted;
    @BindView(R.id.rl_order_aftersales)
    RelativeLayout rlOrderAftersales;
    @BindView(R.id.iv_order_unpaid)
    ImageView ivOrderUnpaid;
    @BindView(R.id.iv_order_unshipped)
    ImageView ivOrderUnshipped;
    @BindView(R.id.iv_order_unreceived)
    ImageView ivOrderUnreceived;
    @BindView(R.id.iv_order_completed)
    ImageView ivOrderCompleted;
    @BindView(R.id.iv_order_aftersales)
    ImageView ivOrderAftersales;
    @BindView(R.id.tv_order_unpaid_num)
    TextView tvOrderUnpaidNum;
    @BindView(R.id.tv_order_unshipped_num)
    TextView tvOrderUnshippedNum;
    @BindView(R.id.tv_order_unreceived_num)
    TextView tvOrderUnreceivedNum;
    @BindView(R.id.tv_order_completed_num)
    TextView tvOrderCompletedNum;
    @BindView(R.id.tv_order_aftersales_num)
    TextView tvOrderAftersalesNum;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvWalletNoRead)
    View tvWalletNoRead;
    @BindView(R.id.tvTonglianNoRead)
    View tvTonglianNoRead;
    @BindView(R.id.tv_beauty_all_orders)
    TextView tvBeautyAllOrders;
    @BindView(R.id.rl_beauty_order_all)
    RelativeLayout rlBeautyOrderAll;
    @BindView(R.id.rl_beauty_order_unpaid)
    RelativeLayout rlBeautyOrderUnpaid;
    @BindView(R.id.tv_beauty_order_unpaid_num)
    TextView tvBeautyOrderUnpaidNum;
    @BindView(R.id.rl_beauty_order_unuse)
    RelativeLayout rlBeautyOrderUnuse;
    @BindView(R.id.tv_beauty_order_unuse_num)
    TextView tvBeautyOrderUnuseNum;
    @BindView(R.id.rl_beauty_order_uncomment)
    RelativeLayout rlBeautyOrderUncomment;
    @BindView(R.id.tv_beauty_order_uncomment_num)
    TextView tvBeautyOrderUncommentNum;
    @BindView(R.id.rl_beauty_order_aftersales)
    RelativeLayout rlBeautyOrderAftersales;
    @BindView(R.id.tv_beauty_order_aftersales_num)
    TextView tvBeautyOrderAftersalesNum;
    @BindView(R.id.ll_my_beauty_orders)
    LinearLayout llMyBeautyOrders;
    @BindView(R.id.iv_beauty_order_unpaid)
    ImageView ivBeautyOrderUnpaid;
    @BindView(R.id.iv_beauty_order_unuse)
    ImageView ivBeautyOrderUnuse;
    @BindView(R.id.iv_beauty_order_uncomment)
    ImageView ivBeautyOrderUncomment;
    @BindView(R.id.iv_beauty_order_aftersales)
    ImageView ivBeautyOrderAftersales;
    @BindView(R.id.tv_group_order_unpaid_num)
    TextView tvGroupOrderUnpaidNum;
    @BindView(R.id.tv_group_order_unuse_num)
    TextView tvGroupOrderUnuseNum;
    @BindView(R.id.tv_group_order_uncomment_num)
    TextView tvGroupOrderUncommentNum;
    @BindView(R.id.tv_group_order_aftersales_num)
    TextView tvGroupOrderAftersalesNum;
    @BindView(R.id.ll_title)
    RelativeLayout llTitle;
    @BindView(R.id.tv_distribution)
    TextView tvDistribution;
    @BindView(R.id.tv_my_zan)
    TextView tvMyZanNum;
    @BindView(R.id.tv_my_collect)
    TextView tvMyCollectNum;
    @BindView(R.id.tv_dynamic)
    TextView tvDynamicNum;
    @BindView(R.id.pb)
    CustomSeekBar seekBar;
    @BindView(R.id.ll_third)
    LinearLayout llThird;
    private MyMessagePresenter mNoreadMessageNumPresenter;
    private OrderNumberPresenter mNumberPresenter;
    private ShoppingMinePresenter mShoppingMinePresenter;
    private ShoppingUserInfoBean mShoppingUserInfoBean;
    /**
     * This array runs parallel to icons: title[i] is shown with icons[i]. The loop below walks
     * title.length, so icons needs at least as many entries. Item clicks are routed by this text,
     * so renaming an entry also means changing its case label in the click switch.
     */
    private String[] title = {"每日签到", "积分商城", "钱包", "我的分销", "收货地址", "我的收藏", "优惠券", "带货收益", "邀请好友", "淘星妍钱包", "我的评论", "平台客服"};
    private Integer[] icons = {R.mipmap.ic_shoppingmall_mine_sign, R.mipmap.ic_shoppingmall_mine_points, R.mipmap.ic_shoppingmall_mine_wallet,
            R.mipmap.ic_shoppingmall_mine_fenxiao, R.mipmap.ic_shoppingmall_mine_address, R.mipmap.ic_shoppingmall_mine_favorite
            , R.mipmap.ic_shoppingmall_mine_discount, R.mipmap.ic_shoppingmall_mine_profit, R.mipmap.ic_shoppingmall_mine_invitefriends
            , R.mipmap.ic_shoppingmall_mine_tonglian, R.mipmap.ic_shoppingmall_mine_comment, R.mipmap.ic_service};
    private List<FunctionBean> functionList = new ArrayList<>();
    private FunctionAdapter functionAdapter;
    private UpGradeMerchatBean mMerchatBean;
    private SettingPresenter presenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_shoppingmall_mine;
    }

    @Override
    public void lazyInit(View v, Bundle savedInstanceState) {

    }

    @Override
    protected void initViewsAndEvents(View rootView, Bundle savedInstanceState) {
        // The refresh listener set up here reads the presenter fields only when a pull happens, so
        // it is fine to register it before those presenters are created just below.
        initRefreshLayout();
        mShoppingMinePresenter = new ShoppingMinePresenter(mActivity, this);
        // Only the profile is fetched here. Order and unread counts are requested in onResume, so
        // they reload every time the page comes back to the front.
        mShoppingMinePresenter.getInfo();

        // All three presenters must exist before onResume and the refresh listener run, because
        // both call them without a null check.
        presenter = new SettingPresenter(mActivity, this);
        mNumberPresenter = new OrderNumberPresenter(mActivity, this);
        mNoreadMessageNumPresenter = new MyMessagePresenter(mActivity, this);
        //初始化功能列表
        for (int i = 0; i < title.length; i++) {
            FunctionBean bean = new FunctionBean();
            bean.setTitle(title[i]);
            bean.setIcon(icons[i]);
            functionList.add(bean);
        }
        // Four columns; the twelve entries fill three rows.
        rvFunction.setLayoutManager(new GridLayoutManager(mActivity, 4));
        functionAdapter = new FunctionAdapter();
        rvFunction.setAdapter(functionAdapter);
        functionAdapter.setNewInstance(functionList);
        functionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                FunctionBean item = functionAdapter.getItem(position);
                String itemTitle = item.getTitle();
                // Routing is by title text, not position, so reordering the arrays does not change
                // where an item leads. A title with no matching case does nothing when tapped.
                switch (itemTitle) {
                    case "每日签到":
                        Goto.goSign(mActivity);
                        break;
                    case "积分商城":
                        Goto.goMyPoints(mActivity);
                        break;
                    case "钱包":
                        Goto.goWallet(mActivity);
                        break;
                    case "我的分销":
                        Goto.goMyShareIncome(mActivity);
                        break;
                    case "收货地址":
                        Goto.goAddress(mActivity);
                        break;
                    case "我的收藏":
                        Goto.goFavorite(mActivity);
                        break;
                    case "优惠券":
                        Goto.goMyCoupon(mActivity);
                        break;
                    case "带货收益":
                        Goto.goMyProfit(mActivity);
                        break;
                    case "邀请好友":
                        Goto.goInvitationCode(mActivity, "1");
                        break;
                    case "淘星妍钱包":
                        // The wallet page gets the current user's token as a query parameter after
                        // the hash route, so a logged-out user gets the login prompt instead.
                        if (LoginCheckUtils.noLogin(mApplication)) {
                            LoginCheckUtils.showLogin(mActivity);
                            return;
                        }
                        String url = "https://group.shopapp.example/alinpay/index.html#/pages/wallet/my-wallet/index?" +
                                "token=" + AccountManger.getInstance(mActivity).getUserInfo().user_token;
                        Goto.goTonglianAccount(mActivity, url);
                        break;
                    case "我的评论":
                        // When logged out, the login prompt opens and the comment page does not.
                        if (LoginCheckUtils.noLogin(mApplication)) {
                            LoginCheckUtils.showLogin(mActivity);
                            return;
                        }
                        Goto.goMyAllComment(mActivity, "word");
                        break;
                    case "平台客服":
                        // This does not open a page directly. It requests contact info, and
                        // contactUsSuccess opens the chat page when the answer arrives.
                        presenter.getContact("2", "", "", "");
                        break;

                }
            }
        });
    }

    private void initRefreshLayout() {
        // The page is not paged, so load-more starts disabled.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            mShoppingMinePresenter.getInfo();
            mNumberPresenter.getOrderNumber("all");
            mNoreadMessageNumPresenter.getNoreadMessageNum();
            refreshlayout.setEnableLoadMore(false);
            // The refresh animation ends after 1000 ms whether or not the three requests above
            // have answered; each result updates the views on its own.
            refreshlayout.finishRefresh(1000);
        });
        refreshLayout.setRefreshHeader(new WaterDropHeader(getContext()));
        // The header draws over the content instead of pushing it down.
        refreshLayout.setEnableHeaderTranslationContent(false);
    }

    @OnClick({R.id.img_setting, R.id.iv_cus_header, R.id.ll_mine_top, R.id.rl_order_unpaid, R.id.rl_order_unshipped, R.id.rl_order_unreceived
            , R.id.rl_order_completed, R.id.rl_order_aftersales, R.id.ll_dynamic_dynamic, R.id.ll_dynamic_zan, R.id.ll_dynamic_collect
            , R.id.tv_all_orders, R.id.tv_beauty_all_orders, R.id.rl_beauty_order_all, R.id.rl_beauty_order_unpaid
            , R.id.rl_beauty_order_unuse, R.id.rl_beauty_order_uncomment, R.id.rl_beauty_order_aftersales, R.id.tv_commander
            , R.id.tv_group_all_orders, R.id.rl_group_order_unpaid, R.id.rl_group_order_unuse, R.id.rl_group_order_uncomment
            , R.id.rl_group_order_aftersales, R.id.rl_member_level})
    public void onViewClicked(View view) {
        // The case comments show the meaning of the numbers. For goMyOrders and goGroupOrder the
        // first number is the tab index; the second, like goAfterSaleService's number, marks the
        // order kind: 1 normal, 2 merchant, 3 group.
        switch (view.getId()) {
            case R.id.tv_beauty_all_orders:
            case R.id.rl_beauty_order_all:
                //跳转商家订单 全部订单
                Goto.goMyOrders(mActivity, 0, 2);
                break;
            case R.id.rl_beauty_order_unpaid:
                //跳转商家订单 待付款
                Goto.goMyOrders(mActivity, 1, 2);
                break;
            case R.id.rl_beauty_order_unuse:
                //跳转商家订单 待使用
                Goto.goMyOrders(mActivity, 2, 2);
                break;
            case R.id.rl_beauty_order_uncomment:
                //跳转商家订单 待评论
                Goto.goMyOrders(mActivity, 3, 2);
                break;
            case R.id.rl_beauty_order_aftersales:
                //跳转商家订单 售后
                Goto.goAfterSaleService(mActivity, 2);
                break;
            case R.id.tv_group_all_orders:
                //跳转团购订单 全部订单
                Goto.goGroupOrder(mActivity, 0, 3);
                break;
            case R.id.rl_group_order_unpaid:
                //跳转团购订单 待付款
                Goto.goGroupOrder(mActivity, 1, 3);
                break;
            case R.id.rl_group_order_unuse:
                //跳转团购订单 待使用
                Goto.goGroupOrder(mActivity, 2, 3);
                break;
            case R.id.rl_group_order_uncomment:
                //跳转团购订单 待评价
                Goto.goGroupOrder(mActivity, 3, 3);
                break;
            case R.id.rl_group_order_aftersales:
                //跳转团购订单 售后
                Goto.goAfterSaleService(mActivity, 3);
                break;
            case R.id.tv_all_orders:
                //跳转普通订单 全部订单
                Goto.goMyOrders(mActivity, 0, 1);
                break;
            case R.id.rl_order_unpaid:
                //跳转普通订单 待付款
                Goto.goMyOrders(mActivity, 1, 1);
                break;
            case R.id.rl_order_unshipped:
                //跳转普通订单 待发货
                Goto.goMyOrders(mActivity, 2, 1);
                break;
            case R.id.rl_order_unreceived:
                //跳转普通订单 待收货
                Goto.goMyOrders(mActivity, 3, 1);
                break;
            case R.id.rl_order_completed:
                //跳转普通订单 已完成
                Goto.goMyOrders(mActivity, 4, 1);
                break;
            case R.id.rl_order_aftersales:
                //跳转普通订单 售后
                Goto.goAfterSaleService(mActivity, 1);
                break;
            case R.id.tv_commander:
                //待理商
                if (mShoppingUserInfoBean == null) {
                    return;
                }
                // Here user_type is compared as the number 1; the stored account copy holds it as
                // the string "1".
                if (mShoppingUserInfoBean.getUser_type() == 1) {
                    Goto.goMyAgentTeam(mActivity);
                    return;
                }
                toast("您还不是待理商，需要联系平台后台开通");
                break;
            case R.id.ll_dynamic_dynamic:
                //动态
                Goto.goMyDynamic(mActivity, 0);
                break;
            case R.id.ll_dynamic_zan:
                //赞
                Goto.goMyDynamic(mActivity, 2);
                break;
            case R.id.ll_dynamic_collect:
                //收藏
                Goto.goMyDynamic(mActivity, 1);
                break;
            case R.id.img_setting:
                Goto.goSetting(mActivity);
                break;
            // Both the top bar and the avatar open the profile screen.
            case R.id.ll_mine_top:
            case R.id.iv_cus_header:
                Goto.goMineInfo(mActivity);
                break;
            case R.id.rl_member_level:
                Goto.goMemberCenter(mActivity);
                break;
        }
    }

    @Override
    public void getInfoSuccess(ShoppingUserInfoBean mShoppingUserInfoBean) {
        // A null result leaves both the cached profile and the current display unchanged.
        if (mShoppingUserInfoBean != null) {
            this.mShoppingUserInfoBean = mShoppingUserInfoBean;
            ImageLoaderUtils.display(getContext(), imgLevelPic, mShoppingUserInfoBean.getUser_level().getIcon(), R.mipmap.ic_default_wide);
            tvLevel.setText(mShoppingUserInfoBean.getUser_level().getName());
            // A positive growth value is required before dividing. Otherwise the label and
            // progress show 0.
            if (mShoppingUserInfoBean.getGrowth_value() > 0) {
                tvMemberValue.setText("会员值：" + mShoppingUserInfoBean.getEmpirical() + "/" + mShoppingUserInfoBean.getGrowth_value());
                // The ratio is rounded to two decimals, then turned into a percent. For example,
                // empirical 60 over growth 120 gives 0.5, which becomes progress 50. Nothing here
                // caps the result at 100.
                double ratio = BigDecimalUtils.divide(mShoppingUserInfoBean.getEmpirical(), mShoppingUserInfoBean.getGrowth_value(), 2);
                seekBar.setProgress((int) (ratio * 100));
            } else {
                tvMemberValue.setText("会员值：0");
                seekBar.setProgress(0);
            }

            ImageLoaderUtils.display(mActivity, ivCusHeader, mShoppingUserInfoBean.getHead_img(), R.mipmap.ic_default_header);
            tvName.setText(mShoppingUserInfoBean.getUser_nickname());
            // Concatenating with "" makes a String, so setText never takes the int resource-id
            // overload.
            tvMyZanNum.setText("" + mShoppingUserInfoBean.getWord_star());
            tvMyCollectNum.setText("" + mShoppingUserInfoBean.getWord_collect());
            tvDynamicNum.setText("" + mShoppingUserInfoBean.getWord_count());
            // The server's user_type is written back into the stored account as a string, so later
            // reads of the account see the current value.
            userInfo = AccountManger.getInstance(mActivity).getUserInfo();
            if (userInfo != null) {
                userInfo.setUser_type("" + mShoppingUserInfoBean.getUser_type());
                AccountManger.getInstance(mActivity).setUserInfo(userInfo);
            }
            // The agent entry is shown only when the stored type is "1"; without a stored account
            // it stays hidden.
            if (userInfo != null && "1".equals(userInfo.getUser_type())) {
                tvCommander.setVisibility(View.VISIBLE);
            } else {
                tvCommander.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void getInfoFail(String msg) {
        // A failed request only shows the message; the last loaded profile stays on screen.
        toast(msg);
    }

    @Override
    public void contactUsSuccess(ContactUsInfo info) {
        // A null answer opens nothing and shows nothing.
        if (info != null) {
            Goto.toWebViewUpload(mActivity, info.getStore_id(), info.getStore_name(), info.getChat_url(), R.color.white,
                    R.mipmap.ic_back_black, false);
        }
    }

    @Override
    public void getUpGradeMerchatInfoSuccess(UpGradeMerchatBean bean) {
        if (bean != null) {
            mMerchatBean = bean;
            // Join-in states 10, 20, 30 and 40 open the review screen with the bean. Any other
            // state opens the application form, not in edit mode.
            if (10 == bean.getJoinin_state() || 20 == bean.getJoinin_state() || 40 == bean.getJoinin_state()
                    || 30 == bean.getJoinin_state()) {
                Goto.goUpGradeMerchatCheck(mActivity, bean);
            } else {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isEdit", false);
                Goto.goUpGradeMerchat(mActivity, bundle);
            }
        }
    }

    @Override
    public void getUpGradeMerchatInfoFail(String msg) {
        // A failed lookup opens the same blank application form as an unknown join-in state.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isEdit", false);
        Goto.goUpGradeMerchat(mActivity, bundle);
    }

    @Override
    public void onEventMainThread(String msg) {
        super.onEventMainThread(msg);
        // While logged in, this refreshes name and avatar from the locally stored account with no
        // network call.
        if (msg.equals("EB_REFRESH_MINE_INFO2") && LoginCheckUtils.noLogin(mApplication) == false) {
            initPUserInfo();
            tvName.setText(userInfo.user_nickname);
            ImageLoaderUtils.display(mActivity, ivCusHeader, userInfo.head_img, R.mipmap.ic_default_header);
        } else if ("EB_APPLY_COMMANDER_PAY_SUCCESS".equals(msg)) {
            //申请待理商支付成功
            mShoppingMinePresenter.getInfo();
        } else if ("EB_REFRESH_MINE_COLLECTION".equals(msg)) {
            //刷新我的收藏
            mShoppingMinePresenter.getInfo();
        } else if ("EB_REFRESH_MINE_COLLECTION".equals(msg) || msg.equals("EB_REFRESH_MINE_INFO2")) {
            // This is reached only by EB_REFRESH_MINE_INFO2 while logged out, since
            // EB_REFRESH_MINE_COLLECTION is matched above. In that case the profile is fetched
            // from the server.
            mShoppingMinePresenter.getInfo();
        } else if ("EB_REFRESH_ORDER_NUM".equals(msg)) {
            mNumberPresenter.getOrderNumber("all");
        } else if (msg.equals("EB_REFRESH_MESSAGE_NUM")) {
            mNoreadMessageNumPresenter.getNoreadMessageNum();
        }
    }

    @Override
    public void getNoReadSuccess(String num) {

    }

    @Override
    public void getOrderNumberSuccess(String json) {
        // The response carries three groups of counts: order (normal), offline_order (merchant)
        // and group_order (group). Each badge is shown only for a count above zero and hidden for
        // zero or below, so a stale number never stays visible.
        OrderNumBean orderNumBean = JSONUtils.jsonString2Bean(json, OrderNumBean.class);
        //未支付
        if (orderNumBean.getOrder().getNo_pay() > 0) {
            tvOrderUnpaidNum.setText(AppUtils.getNumberValue(orderNumBean.getOrder().getNo_pay()));
            tvOrderUnpaidNum.setVisibility(View.VISIBLE);
        } else {
            tvOrderUnpaidNum.setVisibility(View.GONE);
        }
        //待发货
        if (orderNumBean.getOrder().getDeliver() > 0) {
            tvOrderUnshippedNum.setText(AppUtils.getNumberValue(orderNumBean.getOrder().getDeliver()));
            tvOrderUnshippedNum.setVisibility(View.VISIBLE);
        } else {
            tvOrderUnshippedNum.setVisibility(View.GONE);
        }

        //待收货
        if (orderNumBean.getOrder().getReceiv() > 0) {
            tvOrderUnreceivedNum.setText(AppUtils.getNumberValue(orderNumBean.getOrder().getReceiv()));
            tvOrderUnreceivedNum.setVisibility(View.VISIBLE);
        } else {
            tvOrderUnreceivedNum.setVisibility(View.GONE);
        }
        //待评价
        if (orderNumBean.getOrder().getEvaluate() > 0) {
            // The "completed" slot shows the count waiting for evaluation.
            tvOrderCompletedNum.setText(AppUtils.getNumberValue(orderNumBean.getOrder().getEvaluate()));
            tvOrderCompletedNum.setVisibility(View.VISIBLE);
        } else {
            tvOrderCompletedNum.setVisibility(View.GONE);
        }
        //售后退款
        if (orderNumBean.getOrder().getRefund() > 0) {
            tvOrderAftersalesNum.setText(AppUtils.getNumberValue(orderNumBean.getOrder().getRefund()));
            tvOrderAftersalesNum.setVisibility(View.VISIBLE);
        } else {
            tvOrderAftersalesNum.setVisibility(View.GONE);
        }

        //商家订单
        if (orderNumBean.getOffline_order().getNo_pay() > 0) {
            //商家待付款
            tvBeautyOrderUnpaidNum.setText(AppUtils.getNumberValue(orderNumBean.getOffline_order().getNo_pay()));
            tvBeautyOrderUnpaidNum.setVisibility(View.VISIBLE);
        } else {
            tvBeautyOrderUnpaidNum.setVisibility(View.GONE);
        }

        // For merchant orders, the receiv count is shown as "to use".
        if (orderNumBean.getOffline_order().getReceiv() > 0) {
            //商家待使用
            tvBeautyOrderUnuseNum.setText(AppUtils.getNumberValue(orderNumBean.getOffline_order().getReceiv()));
            tvBeautyOrderUnuseNum.setVisibility(View.VISIBLE);
        } else {
            tvBeautyOrderUnuseNum.setVisibility(View.GONE);
        }

        if (orderNumBean.getOffline_order().getEvaluate() > 0) {
            //商家待评价
            tvBeautyOrderUncommentNum.setText(AppUtils.getNumberValue(orderNumBean.getOffline_order().getEvaluate()));
            tvBeautyOrderUncommentNum.setVisibility(View.VISIBLE);
        } else {
            tvBeautyOrderUncommentNum.setVisibility(View.GONE);
        }
        if (orderNumBean.getOffline_order().getRefund() > 0) {
            //商家售后退款
            tvBeautyOrderAftersalesNum.setText(AppUtils.getNumberValue(orderNumBean.getOffline_order().getRefund()));
            tvBeautyOrderAftersalesNum.setVisibility(View.VISIBLE);
        } else {
            tvBeautyOrderAftersalesNum.setVisibility(View.GONE);
        }

        //团购订单
        if (orderNumBean.getGroup_order().getNo_pay() > 0) {
            //团购待付款
            tvGroupOrderUnpaidNum.setText(AppUtils.getNumberValue(orderNumBean.getGroup_order().getNo_pay()));
            tvGroupOrderUnpaidNum.setVisibility(View.VISIBLE);
        } else {
            tvGroupOrderUnpaidNum.setVisibility(View.GONE);
        }

        // For group orders, the receiv count is also shown as "to use".
        if (orderNumBean.getGroup_order().getReceiv() > 0) {
            //团购待使用
            tvGroupOrderUnuseNum.setText(AppUtils.getNumberValue(orderNumBean.getGroup_order().getReceiv()));
            tvGroupOrderUnuseNum.setVisibility(View.VISIBLE);
        } else {
            tvGroupOrderUnuseNum.setVisibility(View.GONE);
        }

        if (orderNumBean.getGroup_order().getEvaluate() > 0) {
            //团购待评价
            tvGroupOrderUncommentNum.setText(AppUtils.getNumberValue(orderNumBean.getGroup_order().getEvaluate()));
            tvGroupOrderUncommentNum.setVisibility(View.VISIBLE);
        } else {
            tvGroupOrderUncommentNum.setVisibility(View.GONE);
        }
        if (orderNumBean.getGroup_order().getRefund() > 0) {
            //团购售后退款
            tvGroupOrderAftersalesNum.setText(AppUtils.getNumberValue(orderNumBean.getGroup_order().getRefund()));
            tvGroupOrderAftersalesNum.setVisibility(View.VISIBLE);
        } else {
            tvGroupOrderAftersalesNum.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every return to the page, so the badges reflect orders placed or paid
        // elsewhere.
        mNumberPresenter.getOrderNumber("all");
        mNoreadMessageNumPresenter.getNoreadMessageNum();
    }

    @Override
    public void getNoreadMessageNumSuccess(MyMessageNoReadBean noReadBean) {
        if (noReadBean != null) {
            // Each dot is hidden only when its count is exactly 0; any other value shows it. A
            // null result leaves both dots as they were.
            tvWalletNoRead.setVisibility(noReadBean.getMonay_noread() == 0 ? View.GONE : View.VISIBLE);
            tvTonglianNoRead.setVisibility(noReadBean.getMonay_alin_noread() == 0 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void getNoreadMessageNumFail(String msg) {

    }
}
