/*
 * Builds the shopping mall home screen: a banner carousel, a grid of category shortcuts, a
 * category ad, two hot-goods tiles, up to three group-buy items and a paged two-column
 * recommendation feed. initViewsAndEvents sets up the views and creates three presenters, which
 * report back through the interface callbacks in this class, then requests the home data and the
 * store binding status. getHomeData sends three independent requests, each answered by its own
 * callback. Those callbacks fill shared lists (bannerList, menuTypes, mNewGoodsList) that the
 * click handlers later read by position. Pull-to-refresh resets mPage to 1 and reloads everything,
 * while load-more only fetches the next recommendation page. Store binding runs through
 * BandShopPop; a successful bind updates the stored user info and reloads the home data.
 */
package com.ralrero.user.ui.shoppingmall.home.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.framwork.banner.ADDataProvider;
import com.example.framwork.banner.BannerItem;
import com.example.framwork.banner.SimpleImageBanner;
import com.example.framwork.base.BaseGoto;
import com.example.framwork.base.QuickActivity;
import com.example.framwork.glide.ImageLoaderUtils;
import com.example.framwork.utils.StatusBarUtil;
import com.example.framwork.utils.StringUtils;
import com.flyco.banner.widget.Banner.base.BaseBanner;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.ralrero.user.R;
import com.ralrero.user.common.AccountManger;
import com.ralrero.user.common.BaseActivity;
import com.ralrero.user.common.Goto;
import com.ralrero.user.ui.home.model.HomeBannerBean;
import com.ralrero.user.ui.live.model.LiveInfoBean;
import com.ralrero.user.ui.popup.BandShopPop;
import com.ralrero.user.ui.shoppingmall.cart.adapter.RecommandAdapter;
import com.ralrero.user.ui.shoppingmall.cart.bean.RecommandBean;
import com.ralrero.user.ui.shoppingmall.home.adapter.PintuanAdapter;
import com.ralrero.user.ui.shoppingmall.home.adapter.ShopTopTypeAdapter;
import com.ralrero.user.ui.shoppingmall.home.model.ShoppingHomeBean;
import com.ralrero.user.ui.shoppingmall.home.presenter.ShoppingHomePresenter;
import com.ralrero.user.ui.shoppingmall.mine.bean.BindShopInfo;
import com.ralrero.user.ui.shoppingmall.mine.bean.MyMessageNoReadBean;
import com.ralrero.user.ui.shoppingmall.mine.presenter.HotMorePresenter;
import com.ralrero.user.ui.shoppingmall.mine.presenter.MyMessagePresenter;
import com.ralrero.user.utils.LoginCheckUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物商城主页
 */
public class ShoppingActivity extends BaseActivity implements ShoppingHomePresenter.IGetHomeInfo, HotMorePresenter.IProductsList, MyMessagePresenter.INoreadMessageNum {
    /**
     * Spacer view whose height is set at startup to the status bar height, so the title row sits
     * below the status bar.
     */
    @BindView(R.id.status_bar_view)
    View statusBarView;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    /**
     * Unread badge: hidden at zero, shows the exact count up to 99 and "99+" above that.
     */
    @BindView(R.id.tv_unread_message)
    TextView tvUnreadMessage;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.banner)
    SimpleImageBanner banner; // 轮播图
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_goods_type)
    RecyclerView rvGoodsType; // 类型的Nav
    /**
     * Shows the first cateAds image; its click handler routes by that same entry's href.
     */
    @BindView(R.id.img_adv_1)
    RoundedImageView imgAdv1; // 分类对应的广告
    @BindView(R.id.tv_adv_title)
    TextView tvAdvTitle;

    /**
     * Hidden when the server returns no hot goods.
     */
    @BindView(R.id.rl_new_goods)
    RelativeLayout rlNewGoods; // 新品推荐
    @BindView(R.id.img_adv_2)
    ImageView imgAdv2;
    @BindView(R.id.img_adv_3)
    ImageView imgAdv3;
    @BindView(R.id.ll_pintuan)
    LinearLayout llPintuan; // 拼团区域
    @BindView(R.id.rv_pintuan)
    RecyclerView rvPintuan; // 拼团列表
    @BindView(R.id.tv_pintuan_more)
    TextView tvPintuanMore;

    @BindView(R.id.img_cover)
    RoundedImageView imgCover; // 绑定店铺的图标
    @BindView(R.id.tv_location)
    TextView tvLocation; // 绑定店铺的名字
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_recommend_for_you)
    LinearLayout llRecommendForYou;
    @BindView(R.id.rv_recommend_for_you)
    RecyclerView rvRecommendForYou;

    private ShoppingHomePresenter mShoppingHomePresenter; // 数据请求的
    private MyMessagePresenter mNoreadMessageNumPresenter; // 消息未读相关的
    /**
     * Null until the first getInfoSuccess; onClick checks it before reading cateAds and otherwise
     * falls back to the new-goods list.
     */
    private ShoppingHomeBean mShoppingHomeBean; // 第一次加载或下拉刷新返回的数据包装
    private ShopTopTypeAdapter mMenuTypesAdapter; // 顶部类型列表的adapter
    private PintuanAdapter mHomePintuanAdapter; // 团购列表的adapter
    private RecommandAdapter mHomeRecommendForYouAdapter; // 为你推荐列表的adapter
    private HotMorePresenter mHotMorePresenter; // 拼团列表、推荐列表及店铺绑定的请求
    private BandShopPop bandShopPop; // 弹窗，让你去绑定一个店铺

    /**
     * Null until a bind succeeds; the search click then passes store id 0 and an empty store name.
     */
    private BindShopInfo mBindShopInfo; // 当前选择的店铺

    private List<ShoppingHomeBean.TimeSlice> mMiaoshaTimeBeans = new ArrayList<>();// 秒杀的时间集合
    private List<ShoppingHomeBean.Speckill> mMiaoshaBeans = new ArrayList<>(); // 秒杀的具体数据
    /**
     * Rebuilt in the same order as the banner items, so a banner position can index straight into
     * this list.
     */
    private List<HomeBannerBean> bannerList = new ArrayList<>(); // 顶部轮播图的数据
    /**
     * At most nine server navs plus a trailing "全部" entry; the grid's click handler relies on that
     * last entry always being present.
     */
    private List<ShoppingHomeBean.Nav> menuTypes = new ArrayList<>(); // 顶部类型的数据
    /**
     * Current page of the recommendation feed: reset to 1 on refresh, incremented before each
     * load-more and stepped back when a list request fails.
     */
    private int mPage = 1; // 下拉刷新和上拉加载更多的辅助变量
    /**
     * Replaced by the server's hot goods list on each load and may become null, which is why the
     * tile clicks check it.
     */
    private List<RecommandBean> mNewGoodsList = new ArrayList<>(); // 新品推荐的数据


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_shopping;
    }

    @Override
    protected boolean getFitsSystemWindows() {
        return false;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void initViewsAndEvents() {
        StatusBarUtil.setAndroidNativeLightStatusBar(mActivity, false);
        // Runs after the layout is inflated and before the first layout pass, so the new height
        // takes effect without a requestLayout call.
        statusBarView.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);
        mShoppingHomePresenter = new ShoppingHomePresenter(mActivity, this); // 首页数据的请求类
        initRefreshLayout(); // 刷新控件的设置
        initView(); // 页面加载
        mHotMorePresenter = new HotMorePresenter(mActivity, this); // 拼团列表接口的请求类
        mNoreadMessageNumPresenter = new MyMessagePresenter(mActivity, this);
        if (!LoginCheckUtils.noLogin(mApplication)) { // 没有登录的时候不查询未读消息数量
            mNoreadMessageNumPresenter.getNoreadMessageNum();
        }
        // Must be loaded before getBindStatus, which reads is_store; getListSuccess and
        // getBindStatusFail read the same field later.
        userInfo = AccountManger.getInstance(mActivity).getUserInfo();
        getHomeData(); // 访问首页的接口
        // Runs alongside the home requests; if the status check fails, getBindStatusFail may call
        // getHomeData a second time.
        getBindStatus(); // 检查是否绑定了店铺
    }

    /**
     * 获取数据
     */
    private void getHomeData() {
        // The three requests are independent, and each result lands in its own callback
        // (getInfoSuccess, getGroupGoodsListSuccess, getListSuccess).
        mShoppingHomePresenter.getHomeInfo();
        // The group list always asks for page 1, because only its first three items are shown
        // here.
        mHotMorePresenter.getGroupGoodsList(1);// 拼团列表的获取
        // Uses the current mPage; the refresh listener resets it to 1 before calling here, so a
        // refresh reloads the first page.
        getGoodsList(); // 推荐列表获取
    }


    /**
     * 控件的初始化
     */
    private void initView() {
        banner.setIndicatorStyle(0);
        banner.setIndicatorSelectorRes(R.mipmap.ic_home_banner_indicator_n, R.mipmap.ic_home_banner_indicator_s);

        banner.setOnItemClickL(new BaseBanner.OnItemClickL() {
            @Override
            public void onItemClick(int position) {
                setBannerClick(position);
            }
        });

        //初始化顶部type列表
        rvGoodsType.setLayoutManager(new GridLayoutManager(mActivity, 5) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mMenuTypesAdapter = new ShopTopTypeAdapter();
        mMenuTypesAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The last position is always the synthetic "全部" nav that initData builds without
                // an id, so it opens the category page instead of a filtered goods list.
                if (position == menuTypes.size() - 1) {
                    Goto.goCategory(mActivity);
                } else {
                    Goto.goGoodsList(mActivity, menuTypes.get(position).getId(), "");
                }
            }
        });
        rvGoodsType.setAdapter(mMenuTypesAdapter);

        // 团购列表组件的初始化
        mHomePintuanAdapter = new PintuanAdapter(mActivity);
        rvPintuan.setAdapter(mHomePintuanAdapter);
        mHomePintuanAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                                                            @Override
                                                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                                                // Only taps on the ll_item child open the product
                                                                // detail; other child views are ignored.
                                                                switch (view.getId()) {
                                                                    case R.id.ll_item: //goods_id
                                                                        Goto.goHotMoreProductDetail(mActivity, mHomePintuanAdapter.getData().get(position).getId(), true, "");
                                                                        break;
                                                                    default:
                                                                        break;
                                                                }
                                                            }
                                                        }
        );
        // 两列的瀑布流布局
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvRecommendForYou.setLayoutManager(layoutManager);
        mHomeRecommendForYouAdapter = new RecommandAdapter(mActivity);
        rvRecommendForYou.setAdapter(mHomeRecommendForYouAdapter);
        mHomeRecommendForYouAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_item:
                        // Item taps open the product detail; taps on the shop name or the go-shop
                        // button both open that item's store by store_id.
                        Goto.goHotMoreProductDetail(mActivity, mHomeRecommendForYouAdapter.getItem(position).getId(), "");
                        break;
                    case R.id.tv_shop_name:
                    case R.id.tv_go_shop:
                        Goto.goShopHome(mActivity, mHomeRecommendForYouAdapter.getItem(position).getStore_id());
                        break;
                }
            }
        });


        // The popup's cancel path asks for confirmation first; bind sends the entered key to the
        // presenter, whose result comes back in getBindSuccess or getBindFail.
        bandShopPop = new BandShopPop(mActivity, new BandShopPop.OnBindListener() {
            @Override
            public void cancel() {
                // Warns that without a bound store goods cannot be bought; only the right button
                // actually closes the popup.
                showTwoDialog("", "取消绑定店铺，无法购买商品，确认取消绑定吗", getString(R.string.cancel), "确认", new QuickActivity.IDialogListener() {

                    @Override
                    public void leftClick() {
                        twoBtnDialog.dismiss();
                    }

                    @Override
                    public void rightClick() {
                        // Closes the confirmation dialog first, then the bind popup underneath it,
                        // leaving the store unbound.
                        twoBtnDialog.dismiss();
                        bandShopPop.dismiss();
                    }
                });
            }

            @Override
            public void bind(String key) {
                mHotMorePresenter.bindShop(key);
            }
        });
    }

    // 顶部轮播图onItem的点击跳转
    private void setBannerClick(int position) {
        // Relative hrefs are matched by path, and the id is everything after the marker up to the
        // end of the string; absolute http/https links go to a web view instead.
        HomeBannerBean advertiseBean = bannerList.get(position);
        if (!advertiseBean.getHref().contains("http://") && !advertiseBean.getHref().contains("https://")) {
            if (advertiseBean.getHref().contains("/pages/goods/detail?") && advertiseBean.getHref().contains("&goods_id=")) {
                // Adds 10, the length of "&goods_id=". For example
                // "/pages/goods/detail?a=1&goods_id=25" yields "25", and parseInt gives 25. A
                // non-numeric tail makes parseInt throw NumberFormatException.
                String id = advertiseBean.getHref().substring(advertiseBean.getHref().indexOf("&goods_id=") + 10, advertiseBean.getHref().length());
                Goto.goHotMoreProductDetail(mActivity, Integer.parseInt(id), "");
            } else if (advertiseBean.getHref().contains("/pages/cook/detail?") && advertiseBean.getHref().contains("id=")) {
                // Adds 3, the length of "id=", and takes the first match. For example
                // "/pages/cook/detail?id=7" yields "7".
                String id = advertiseBean.getHref().substring(advertiseBean.getHref().indexOf("id=") + 3, advertiseBean.getHref().length());
                Goto.goMenuDetail(mActivity, id);
            } else if (advertiseBean.getHref().contains("/pages/video/detail") && advertiseBean.getHref().contains("id=")) {
                String id = advertiseBean.getHref().substring(advertiseBean.getHref().indexOf("id=") + 3, advertiseBean.getHref().length());
            } else if (advertiseBean.getHref().contains("/pages/word/detail?") && advertiseBean.getHref().contains("id=")) {
                String id = advertiseBean.getHref().substring(advertiseBean.getHref().indexOf("id=") + 3, advertiseBean.getHref().length());
                Goto.goDynamicDetail(mActivity, id);
            } else if (advertiseBean.getHref().contains("/pages/user/detail?") && advertiseBean.getHref().contains("id=")) {
                String id = advertiseBean.getHref().substring(advertiseBean.getHref().indexOf("id=") + 3, advertiseBean.getHref().length());
                Goto.goPersonalInfo(mActivity, id, 0);
            } else if (advertiseBean.getHref().contains("/pages/live/detail?") && advertiseBean.getHref().contains("id=")) {
                String id = advertiseBean.getHref().substring(advertiseBean.getHref().indexOf("id=") + 3, advertiseBean.getHref().length());
                // Only the user id taken from the href is set on the live object before opening
                // the watch screen.
                LiveInfoBean live = new LiveInfoBean();
                live.setUser_id(id);
                Goto.goWatchLive(mActivity, live);
            } else if (advertiseBean.getHref().contains("/pages/store/detail?") && advertiseBean.getHref().contains("id=")) {
                String id = advertiseBean.getHref().substring(advertiseBean.getHref().indexOf("id=") + 3, advertiseBean.getHref().length());
                Goto.goShopHome(mActivity, Integer.parseInt(id));
            } else if (advertiseBean.getHref().contains("/pages/user/share")) {
                // Relative hrefs that match none of these paths fall through without any
                // navigation.
                Goto.goInvitationCode(mActivity, "1");
            }
        } else {
            BaseGoto.toWebView(mActivity, advertiseBean.getTitle(), advertiseBean.getHref(), R.color.white, R.mipmap.ic_back_black, false);
        }
    }

    private void initData(ShoppingHomeBean bean) {
        // Cleared and refilled on each load so banner positions stay aligned with bannerList
        // indexes.
        bannerList.clear();
        List<ShoppingHomeBean.Ads> adsList = bean.getAds();
        if (adsList != null && adsList.size() > 0) {
            for (int i = 0; i < adsList.size(); i++) {
                HomeBannerBean advertiseBean = new HomeBannerBean();
                advertiseBean.setThumb(adsList.get(i).getThumb());
                advertiseBean.setHref(adsList.get(i).getHref());
                advertiseBean.setName(adsList.get(i).getName());
                bannerList.add(advertiseBean);
            }
        }
        // HomeBannerBean entries are added straight into a BannerItem list, so each one is itself
        // a BannerItem; the copy gives the provider the element type it expects.
        List<BannerItem> bannerItems = new ArrayList<>();
        for (int i = 0; i < bannerList.size(); i++) {
            bannerItems.add(bannerList.get(i));
        }
        ADDataProvider.initAdvertisement(banner, bannerItems);

        // Used without a null check, unlike ads and cateAds.
        List<ShoppingHomeBean.Nav> navs = bean.getNav();
        menuTypes.clear();
        // Example: 12 navs are trimmed to the first 9, then "全部" is appended, giving 10 entries
        // that fill two rows of five.
        if (navs.size() > 9) {
            menuTypes.addAll(navs.subList(0, 9));
        } else {
            menuTypes.addAll(navs);
        }
        ShoppingHomeBean.Nav nav = new ShoppingHomeBean.Nav();
        nav.setName("全部");
        menuTypes.add(nav);
        mMenuTypesAdapter.addNewData(menuTypes);
        // 分类对应的广告
        if (null != bean.getCateAds() && bean.getCateAds().size() > 0) {
            ImageLoaderUtils.display(mActivity, imgAdv1, bean.getCateAds().get(0).getThumb(), R.mipmap.ic_logo);
        }
        // 热销商品作为新品推荐展示
        mNewGoodsList = bean.getHootGoods();
        if (mNewGoodsList != null && mNewGoodsList.size() > 0) {
            rlNewGoods.setVisibility(View.VISIBLE);
            ImageLoaderUtils.display(mActivity, imgAdv2, mNewGoodsList.get(0).getThumb(), R.mipmap.ic_logo);
            // The second tile shows only when at least two hot goods exist; the click handler
            // checks the same size before reading index 1.
            if (mNewGoodsList.size() > 1) {
                imgAdv3.setVisibility(View.VISIBLE);
                ImageLoaderUtils.display(mActivity, imgAdv3, mNewGoodsList.get(1).getThumb(), R.mipmap.ic_logo);
            } else {
                imgAdv3.setVisibility(View.GONE);
            }
        } else {
            rlNewGoods.setVisibility(View.GONE);
        }
    }


    private void initRefreshLayout() {

        // Re-enables load-more and closes the header after 1000 ms whatever the request result,
        // then reloads all three sections.
        refreshLayout.setOnRefreshListener((RefreshLayout refreshLayout) -> {
            mPage = 1; // 下拉刷新从第一页重新加载
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.finishRefresh(1000);
            getHomeData();
        });
        // Advances the page before the request; getListFail steps it back if the request fails.
        refreshLayout.setOnLoadMoreListener((RefreshLayout refreshLayout) -> {
            mPage++;
            refreshLayout.finishLoadMore(1000);
            getGoodsList();
        });

        refreshLayout.setRefreshHeader(new WaterDropHeader(mActivity));

        refreshLayout.setEnableHeaderTranslationContent(false); // 下拉时内容不随头部移动

    }

    /**
     * Fetches the recommendation page held in mPage; getListSuccess decides whether the result
     * replaces or extends the list.
     */
    public void getGoodsList() {
        mHotMorePresenter.getGoodsList(mPage);
    }

    @OnClick({R.id.img_adv_1, R.id.tv_search, R.id.ll_pintuan, R.id.tv_pintuan_more,
            R.id.img_adv_2, R.id.img_adv_3, R.id.iv_back, R.id.rl_new_goods, R.id.view_banner, R.id.img_cover})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_adv_1:
                // With no home data or no category ad yet, the tap opens the new-goods list.
                if (mShoppingHomeBean == null|| mShoppingHomeBean.getCateAds() == null || mShoppingHomeBean.getCateAds().size() <= 0){
                    Goto.goNewGoodsList(mActivity);
                }else {
                    final String href = mShoppingHomeBean.getCateAds().get(0).getHref();
                    if (StringUtils.isEmpty(href)) {
                        Goto.goNewGoodsList(mActivity);
                    } else if (href.startsWith("/pages/goods/detail")) {
                        // Takes the text after "goods_id=". For example
                        // "/pages/goods/detail?goods_id=12" gives 12.
                        Goto.goHotMoreProductDetail(mActivity, Integer.parseInt(href.split("goods_id=")[1]), "");
                    } else if (href.startsWith("/pages/user/detail")) {
                        // split("=")[1] takes the text between the first "=" and any next "=". For
                        // example "/pages/user/detail?id=9" gives "9".
                        Goto.goPersonalInfo(mActivity, href.split("=")[1], 0);
                    } else if (href.startsWith("/pages/live/detail")) {
                        LiveInfoBean live = new LiveInfoBean();
                        // Unlike the banner route, the href value here becomes the stream, and
                        // user_id is filled with the logged-in user's own id, and only when
                        // someone is logged in.
                        live.setStream(href.split("=")[1]);
                        if (!LoginCheckUtils.noLogin(mApplication)) {
                            live.setUser_id(AccountManger.getInstance(mActivity).getUserInfo().getUser_id());
                        }
                        Goto.goWatchLive(mActivity, live);
                    } else if (href.startsWith("/pages/store/detail")) {
                        Goto.goShopHome(mActivity, Integer.parseInt(href.split("=")[1]));
                    } else if (href.startsWith("/pages/user/share")) {
                        Goto.goInvitationCode(mActivity, "1");
                    } else if (href.startsWith("https://") || href.startsWith("http://")) {
                        BaseGoto.toWebView(mActivity, "", href);
                    }
                }
                break;
            case R.id.tv_search:
                // Passes the bound store when there is one, otherwise store id 0 and an empty
                // name.
                Goto.goGoodsSearch(mActivity, mBindShopInfo == null ? 0 : mBindShopInfo.getStore_id(), mBindShopInfo == null ? "" : mBindShopInfo.getStore_name());
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_pintuan_more:
                Goto.goMoreGroupGoodsList(mActivity);
                break;
            case R.id.img_adv_2: {
                // Returning here has the same effect as break, because nothing follows the switch.
                if (null == mNewGoodsList || mNewGoodsList.size() == 0) {
                    return;
                }
                Goto.goHotMoreProductDetail(mActivity, mNewGoodsList.get(0).getId(), "");
                break;
            }
            case R.id.img_adv_3: {
                if (null == mNewGoodsList || mNewGoodsList.size() <= 1) {
                    return;
                }
                Goto.goHotMoreProductDetail(mActivity, mNewGoodsList.get(1).getId(), "");
                break;
            }
            case R.id.rl_new_goods: // 新品推荐列表
                Goto.goNewGoodsList(mActivity);
                break;
            case R.id.view_banner:
                // A tap on the overlay view is routed through the same href logic, using the
                // banner's current item as the position.
                setBannerClick(banner.getCurrentItem());
                break;
            default:
                break;
        }
    }

    // 绑定店铺成功返回
    @Override
    public void getBindSuccess(BindShopInfo bean) {
        // Guarded by a null check, though the popup is created in initView before any request is
        // sent.
        if (bandShopPop != null) {
            bandShopPop.dismiss();
        }
        mBindShopInfo = bean;
        tvLocation.setText(bean.getStore_name()); // 保存该店铺,填写对应的数据
        ImageLoaderUtils.display(mActivity, imgCover, bean.getStore_logo(), R.mipmap.ic_default_wide);

        // 更新本地用户的店铺绑定信息
        userInfo = AccountManger.getInstance(mActivity).getUserInfo();
        if (userInfo != null) {
            userInfo.setIs_store(1);
            userInfo.setStore_id(bean.getStore_id() + "");
            userInfo.setStore_logo(bean.getStore_logo() + "");
            AccountManger.getInstance(mActivity).setUserInfo(userInfo);
        }
        // Reloads every section now that a store is bound.
        getHomeData();
    }

    @Override
    public void getBindFail(BindShopInfo e) {
        // Shows the popup again, centred on the window, so the user can retry with another key.
        bandShopPop.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    @Override
    public void getBindStatusFail() {
        // On a failed status check, users whose stored is_store is 0 get the bind popup; everyone
        // else gets the home data reloaded.
        if ((userInfo != null && userInfo.getIs_store() == 0)) {// 店铺未绑定时弹出绑定窗口
            bandShopPop.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        } else {
            getHomeData();
        }
    }

    public void getBindStatus() {
        // Only users already marked as bound are checked here; unbound users get the popup from
        // getListSuccess instead.
        if (userInfo != null && userInfo.getIs_store() == 1) {// 已绑定过店铺时查询绑定状态
            mHotMorePresenter.getBindShopStatus();
        }
    }

    @Override
    public void getInfoSuccess(ShoppingHomeBean bean) {
        mShoppingHomeBean = bean;
        // A null result is stored as well, but initData is skipped, so the screen keeps its
        // previous content.
        if (mShoppingHomeBean != null) {
            initData(mShoppingHomeBean);
        }
    }

    @Override
    public void getInfoFail(String msg) {
    }

    // 团购列表
    @Override
    public void getGroupGoodsListSuccess(List<RecommandBean> list, int total, int perPage) {
        // At most three group items are shown; the "more" link opens the full list.
        if (list != null && list.size() > 0) {
            llPintuan.setVisibility(View.VISIBLE);
            if (list.size() > 3) {
                mHomePintuanAdapter.addNewData(list.subList(0, 3));
            } else {
                mHomePintuanAdapter.addNewData(list);
            }
        } else {
            llPintuan.setVisibility(View.GONE);
        }

    }

    @Override
    public void getListFail(String msg) {
        // Steps the page back after a failed load-more, so the next load-more asks for the same
        // page again; page 1 is never decremented.
        if (mPage > 1) mPage--;
        toast(msg);
    }

    // 为你推荐列表
    @Override
    public void getListSuccess(List<RecommandBean> list, int total, int perPage) {
        // Page 1 replaces the feed, as on first load or refresh; later pages are appended.
        if (mPage == 1) {
            mHomeRecommendForYouAdapter.setNewInstance(list);
        } else {
            mHomeRecommendForYouAdapter.addData(list);
        }
        // Every successful page, including load-more pages, shows the bind popup again while the
        // stored user is still unbound.
        if (userInfo != null && userInfo.getIs_store() == 0) {
            if (bandShopPop != null) {
                bandShopPop.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            }
        }
    }

    /**
     * 获取未读消息数量
     */
    @Override
    public void getNoreadMessageNumSuccess(MyMessageNoReadBean data) {
        if (data != null) {
            // Example: 150 shows "99+", 0 hides the badge, and 7 shows "7".
            if (data.getAll() > 99) {
                tvUnreadMessage.setVisibility(View.VISIBLE);
                tvUnreadMessage.setText("99+");
            } else if (data.getAll() == 0) {
                tvUnreadMessage.setVisibility(View.GONE);
            } else {
                tvUnreadMessage.setVisibility(View.VISIBLE);
                tvUnreadMessage.setText(data.getAll() + "");
            }
        }
    }

    @Override
    public void getNoreadMessageNumFail(String msg) {
    }
}
