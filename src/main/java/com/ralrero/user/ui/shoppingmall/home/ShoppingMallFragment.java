/*
 * Shows the home page of the user's bound shop: a category grid, the shop header, claimable
 * coupons, and two tabs for group-buying goods and comments. On start it requests categories and
 * either gets a single location fix or stores fixed fallback coordinates; every outcome except a
 * null fix then asks the shop presenter for bind status. getBindData loads the shop detail.
 * getShopHomeSuccess stores it in shopBean, fills the header and coupons, and rebuilds the tabs.
 * Most taps read shopBean and do nothing until it is set. claimingPosition lets only one coupon
 * claim be in flight at a time.
 */
package com.ralrero.user.ui.shoppingmall.home;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.androidkun.xtablayout.XTabLayout;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.framwork.base.BaseGoto;
import com.example.framwork.base.FusionType;
import com.example.framwork.base.QuickActivity;
import com.example.framwork.baseapp.BaseAppConfig;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.PermissionsCheckUtils;
import com.example.framwork.utils.ProgressUtils;
import com.example.framwork.utils.SPUtils;
import com.example.framwork.utils.StringUtils;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.ralrero.user.R;
import com.ralrero.user.common.AccountManger;
import com.ralrero.user.common.AppConfig;
import com.ralrero.user.common.BaseFragment;
import com.ralrero.user.common.Goto;
import com.ralrero.user.ui.group.adapter.GroupCouponAdapter;
import com.ralrero.user.ui.group.fragment.GroupCommentFragment;
import com.ralrero.user.ui.group.fragment.GroupGoodsFragment;
import com.ralrero.user.ui.home.adapter.HomeTabViewPagerAdapter;
import com.ralrero.user.ui.mine.popup.SelectListPopup;
import com.ralrero.user.ui.popup.BandShopPop;
import com.ralrero.user.ui.popup.CallPhonePop;
import com.ralrero.user.ui.shoppingmall.home.adapter.ClassificationAdapter;
import com.ralrero.user.ui.shoppingmall.home.model.ClassificationBean;
import com.ralrero.user.ui.shoppingmall.home.model.ShopHomeDetailBean;
import com.ralrero.user.ui.shoppingmall.home.presenter.ClassificationPresenter;
import com.ralrero.user.ui.shoppingmall.home.presenter.FetchCouponPresenter;
import com.ralrero.user.ui.shoppingmall.home.presenter.ProductDetailFavoritePresenter;
import com.ralrero.user.ui.shoppingmall.home.presenter.ShopHomePresenter;
import com.ralrero.user.ui.shoppingmall.mine.bean.BindShopInfo;
import com.ralrero.user.ui.shoppingmall.mine.bean.FavoriteShopBean;
import com.ralrero.user.ui.shoppingmall.mine.presenter.GroupFavoritePresenter;
import com.ralrero.user.utils.MapUtil;
import com.ralrero.user.utils.ShowListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Each presenter answers through one of the five callback interfaces implemented here, so every
 * network reply lands back in this fragment on the matching success or fail method.
 */
public class ShoppingMallFragment extends BaseFragment implements ClassificationPresenter.ClassificationView, ShopHomePresenter.IShopHome, ProductDetailFavoritePresenter.IProductDetailFavorite, GroupFavoritePresenter.IGroupFavoriteShop, FetchCouponPresenter.IFetchCoupon {
    @BindView(R.id.status_bar_view)
    View statusBarView;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.lin_top)
    ShapeLinearLayout linTop;
    @BindView(R.id.lin_title)
    LinearLayout linTitle;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_star)
    TextView tvStar;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_business_time)
    TextView tvBusinessTime;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rv_classification)
    RecyclerView rvClassification;
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.tv_navigation)
    TextView tvNavigation;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;
    @BindView(R.id.lin_shop)
    LinearLayout linShop;
    @BindView(R.id.rv_coupon)
    RecyclerView rvCoupon;
    /**
     * Kept in step with mFragmentList: entry i names fragment i, and changeData clears and refills
     * both lists together.
     */
    private List<String> mTabNames = new ArrayList<>();
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();
    /**
     * changeData selects this tab after every rebuild; the shown code never changes it, so the
     * group-buying tab is always shown first.
     */
    private int mIndex = 0; // 默认选中第一个Tab
    private ClassificationPresenter classificationPresenter;
    private ClassificationAdapter classificationAdapter;
    private ShopHomePresenter shopHomePresenter;
    /**
     * Null until the first getShopHomeSuccess. onBindClick returns early for every view except
     * tv_location while it is null, because the other branches read the shop's id, name, phone or
     * coordinates.
     */
    private ShopHomeDetailBean shopBean;
    /**
     * One Bundle is created in initViewsAndEvents and reused. changeData overwrites its keys and
     * passes this same instance to both tab fragments.
     */
    private Bundle bundle;
    /**
     * Set only when startLocation builds the client without an exception; onDestroy checks it for
     * null for that reason.
     */
    private AMapLocationClient mLocationClient;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption mLocationOption;
    /**
     * Reused for the navigation picker; it is cleared and refilled on every tap, so its three
     * entries always match the switch positions 0, 1 and 2.
     */
    private List<String> mShowList = new ArrayList<>();
    private ProductDetailFavoritePresenter productDetailFavoritePresenter;
    private GroupFavoritePresenter favoritePresenter;
    /**
     * Created at setup. getBindData shows it when the user is not bound, and it is dismissed by a
     * successful bind or by confirming the cancel dialog.
     */
    private BandShopPop bandShopPop;
    private GroupCouponAdapter couponAdapter;
    private FetchCouponPresenter fetchCouponPresenter;
    /**
     * Position of the coupon whose claim is on its way, or -1 when none is. Taps wait for the
     * claim's reply, which marks this coupon; a new coupon list drops the claim's position.
     */
    private int claimingPosition = -1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_shoppingmall;
    }

    @Override
    protected void initViewsAndEvents(View rootView, Bundle savedInstanceState) {
        bundle = new Bundle();
        // Five columns, so 12 categories lay out as rows of 5, 5 and 2.
        rvClassification.setLayoutManager(new GridLayoutManager(mActivity, 5));
        classificationAdapter = new ClassificationAdapter();
        rvClassification.setAdapter(classificationAdapter);
        classificationAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Only jump types 2, 3 and 4 lead anywhere; a category with any other type does
                // nothing when tapped.
                if (2 == classificationAdapter.getItem(position).getJump_type()) { //2团购商家
                    Goto.goGroupMall(mActivity, 0, "");

                } else if (3 == classificationAdapter.getItem(position).getJump_type()) { //商城
                    Goto.goShopping(mActivity);

                } else if (4 == classificationAdapter.getItem(position).getJump_type()) { //4跳转网页
                    ClassificationBean classificationBean = classificationAdapter.getItem(position);
                    // For web categories, jump_id is handed over as the page to load and the
                    // category name as its title.
                    BaseGoto.toWebView(mActivity, classificationBean.getName(), classificationBean.getJump_id(), R.color.white, R.mipmap.ic_back_black, false);
                }
            }
        });
        rvCoupon.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        couponAdapter = new GroupCouponAdapter();
        rvCoupon.setAdapter(couponAdapter);
        couponAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // While a claim is pending every tap is dropped, so at most one request is out and
                // claimingPosition always names the coupon its reply must mark.
                if (claimingPosition != -1) return;
                // Only unclaimed coupons (is_receive == 0) send a request and set claimingPosition.
                if (couponAdapter.getItem(position).getIs_receive() == 0) {
                    claimingPosition = position;
                    fetchCouponPresenter.getFetchCoupon(couponAdapter.getItem(position).getId());
                }
            }
        });
        // Categories are requested at once and do not wait for location or bind status.
        classificationPresenter = new ClassificationPresenter(mActivity, this);
        classificationPresenter.getClassification();
        // Must exist before setLocation: the refusal path and the client-failure path call
        // getBindShopStatus on it synchronously, and the fix callback calls it later.
        shopHomePresenter = new ShopHomePresenter(mActivity, this);
        setLocation();

        // These presenters are used only by later taps and by the bind popup, never by the
        // location path, so creating them after setLocation is enough.
        productDetailFavoritePresenter = new ProductDetailFavoritePresenter(mActivity, this);
        favoritePresenter = new GroupFavoritePresenter(mActivity, this);
        fetchCouponPresenter = new FetchCouponPresenter(mActivity, this);
        // getBindData and getBindDataSuccess both check this popup for null before using it.
        bandShopPop = new BandShopPop(mActivity, new BandShopPop.OnBindListener() {
            @Override
            public void cancel() {
                // Only the right button confirms: it closes both the dialog and the bind popup.
                // The left button closes only the dialog, leaving the popup up.
                showTwoDialog("", "取消绑定店铺，无法购买商品，确认取消绑定吗", getString(R.string.cancel), "确认", new QuickActivity.IDialogListener() {
                    @Override
                    public void rightClick() {
                        twoBtnDialog.dismiss();
                        bandShopPop.dismiss();
                    }

                    @Override
                    public void leftClick() {
                        twoBtnDialog.dismiss();
                    }
                });


            }

            @Override
            public void bind(String shopId) {
                // The reply comes back in getBindDataSuccess, which dismisses the popup and loads
                // the newly bound shop.
                shopHomePresenter.bindShop(shopId);
            }
        });
    }

    /**
     * Left empty; all setup happens eagerly in initViewsAndEvents.
     */
    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {

    }

    /**
     * One handler serves eight views; to_shop is bound here as well, even though no field holds
     * it.
     */
    @OnClick({R.id.lin_shop,R.id.tv_search, R.id.tv_phone, R.id.tv_follow, R.id.tv_location, R.id.tv_navigation, R.id.tv_comment,R.id.to_shop})
    public void onBindClick(View view) {
        // tv_location needs no shop data (it only fetches the shop list), so it is the one view
        // that works before the shop detail has loaded.
        if (shopBean == null && view.getId() != R.id.tv_location) return;
        switch (view.getId()) {
            case R.id.to_shop:
                Goto.goShopHome(mActivity, shopBean.getStore_id());
                break;

            // The shop row and the comment count lead to the same shop page.
            case R.id.lin_shop:
            case R.id.tv_comment:
                Goto.goGroupShop(mActivity, shopBean.getStore_id());
                break;
            case R.id.tv_search:
                Goto.goGoodsSearch(mActivity, shopBean.getStore_id(), shopBean.getStore_name());
                break;
            case R.id.tv_phone:
                CallPhonePop callPhonePop = new CallPhonePop(mActivity, shopBean.getService_phone());
                callPhonePop.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                break;
            case R.id.tv_follow:
                // Sends the store id with 4; the reply in getProductDetailFavoriteSuccess flips
                // the follow state shown on the button.
                productDetailFavoritePresenter.getProductDetailFavorite(shopBean.getStore_id(), 4);
                break;
            case R.id.tv_location:
                //店铺列表
                favoritePresenter.getFavorite(1, 100, 4);
                break;
            case R.id.tv_navigation:
                mShowList.clear();
                mShowList.add("高德地图");
                mShowList.add("腾讯地图");
                mShowList.add("百度地图");
                ShowListUtils.show(mActivity, "选择", mShowList, new ShowListUtils.OnSelectItem() {
                    @Override
                    public void onCallback(String title, int position) {
                        // Both coordinates are checked before any map opens, because each open
                        // method passes them to Double.parseDouble, which throws
                        // NumberFormatException on an empty string.
                        if (StringUtils.isEmpty(shopBean.getStore_lat())) {
                            toast("未获取到商家地址");
                            return;
                        }
                        if (StringUtils.isEmpty(shopBean.getStore_lng())) {
                            toast("未获取到商家地址");
                            return;
                        }
                        // Positions follow the order the three names were added to mShowList
                        // above.
                        switch (position) {
                            case 0:
                                openGaoDeMap();
                                break;
                            case 1:
                                openTencentMap();
                                break;
                            case 2:
                                openBaiDuMap();
                                break;
                        }
                    }
                });

                break;
        }
    }

    /**
     * On grant, starts a fix and stores 1 under "hasPermission"; on refusal, stores the fallback
     * coordinates and asks for bind status at once, so the shop still loads without location.
     */
    private void setLocation() {
        PermissionsCheckUtils.check(getActivity(), FusionType.PERMISSION_LOCATION, new PermissionsCheckUtils.onIsGrantedListener() {
            @Override
            public void isGranted() {
                startLocation();
                SPUtils.getInstance().put(mActivity, "hasPermission", 1);
            }

            @Override
            public void isCancel() {
                // The same fallback pair is written on refusal, on client failure, and on a failed
                // fix.
                BaseAppConfig.locationLat = 39.903307;
                BaseAppConfig.locationLng = 116.397799;
                shopHomePresenter.getBindShopStatus();
            }
        });
    }

    //开始定位
    private void startLocation() {
        try {
            // Both privacy calls run inside the same try as the constructor, so a failure in any
            // of the three lands in the catch and takes the fallback path.
            AMapLocationClient.updatePrivacyAgree(mActivity.getApplicationContext(), true);
            AMapLocationClient.updatePrivacyShow(mActivity.getApplicationContext(), true, true);
            mLocationClient = new AMapLocationClient(mActivity);
        } catch (Exception e) {
            e.printStackTrace();
            // No client: the shop loads from the fallback point, as when the fix fails.
            BaseAppConfig.locationLat = 39.903307;
            BaseAppConfig.locationLng = 116.397799;
            shopHomePresenter.getBindShopStatus();
            return;
        }

        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置为单次定位
        mLocationOption.setOnceLocation(true);
        //单次定位时取最近的定位结果
        mLocationOption.setOnceLocationLatest(true);
        //设置返回地址信息
        mLocationOption.setNeedAddress(true);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //设置定位监听
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // The progress dialog closes on every callback, including a null result, which
                // does nothing else.
                ProgressUtils.dissDialog();
                if (aMapLocation != null) {
                    // An error code of 0 means success: the fix's coordinates are stored. On error
                    // the fallback point is, as when permission is refused; either way the bind
                    // status is requested.
                    if (aMapLocation.getErrorCode() == 0) {
                        aMapLocation.getLocationType();
                        //获取纬度
                        BaseAppConfig.locationLat = aMapLocation.getLatitude();
                        //获取经度
                        BaseAppConfig.locationLng = aMapLocation.getLongitude();
                        // The district is kept as the city value; setNeedAddress(true) above is
                        // what makes address fields such as this one available.
                        AppConfig.city = aMapLocation.getDistrict();
                        LogUtils.d("打印地址:" + aMapLocation.getPoiName());
                        shopHomePresenter.getBindShopStatus();
                    } else {
                        //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息。
                        Log.e("AmapError", "location Error, ErrCode:"
                                + aMapLocation.getErrorCode() + ", errInfo:"
                                + aMapLocation.getErrorInfo());
                        BaseAppConfig.locationLat = 39.903307;
                        BaseAppConfig.locationLng = 116.397799;
                        shopHomePresenter.getBindShopStatus();
                    }
                }
            }
        });
        //启动定位
        mLocationClient.startLocation();
    }

    @Override
    public void onDestroy() {
        // The client holds the listener, and with it this fragment and its views.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void classificationSuccess(List<ClassificationBean> beans) {
        // Categories go straight to the grid; the taps are routed by jump type through the
        // listener set in initViewsAndEvents.
        classificationAdapter.addNewData(beans);
    }

    @Override
    public void getShopHomeSuccess(ShopHomeDetailBean shopBean) {
        // The field is set first, because changeData below and later click handlers read it rather
        // than the parameter.
        this.shopBean = shopBean;
        tvShopName.setText(shopBean.getStore_name());
        // is_collect 0 means not followed and shows "关注"; any other value shows "已关注".
        if (shopBean.getIs_collect() == 0) {
            tvFollow.setText("关注");
            tvFollow.setBackground(getResources().getDrawable(R.drawable.shape_14radius_solid_1fb536));
        } else {
            tvFollow.setText("已关注");
            tvFollow.setBackground(getResources().getDrawable(R.drawable.shape_14radius_bcbcbc));
        }
        // Prefixing "" turns the int mark into text; passing the int to setText directly would
        // treat it as a string resource id.
        tvStar.setText("" + shopBean.getStore_mark());
        tvComment.setText(shopBean.getComment_number() + "条评价");
        tvBusinessTime.setText("营业时间:" + shopBean.getOpen_time());
        // The four address parts are joined with no separator, province first and street last.
        tvAddress.setText(shopBean.getStore_province() + shopBean.getStore_city() + shopBean.getStore_district() + shopBean.getStore_address());
        tvDistance.setText(shopBean.getDistance());

        // On a null or empty list the row only hides: the adapter keeps its old items and
        // claimingPosition is left as it was.
        if (shopBean.getCoupon_list() != null && shopBean.getCoupon_list().size() > 0) {
            rvCoupon.setVisibility(View.VISIBLE);
            couponAdapter.setNewInstance(shopBean.getCoupon_list());
            claimingPosition = -1;
        } else {
            rvCoupon.setVisibility(View.GONE);
        }


        // The tabs are rebuilt on every detail reply, including after the user switches shop from
        // the picker.
        changeData(this.shopBean.getStore_id());
    }

    @Override
    public void getBindDataFail() {

    }

    @Override
    public void getBindData(BindShopInfo bindShopInfo) {
        // Shows the bound shop and loads its detail; the popup is offered only when userInfo is
        // present and its is_bind is 0.
        tvLocation.setText(bindShopInfo.getStore_name());
        shopHomePresenter.getShopHome(bindShopInfo.getStore_id());
        if (userInfo != null && userInfo.getIs_bind() == 0) {
            if (bandShopPop != null) {
                bandShopPop.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            }
        }
    }

    @Override
    public void getBindDataSuccess(BindShopInfo bindShopInfo) {
        if (bandShopPop != null) {
            bandShopPop.dismiss();
        }
        tvLocation.setText(bindShopInfo.getStore_name());
        shopHomePresenter.getShopHome(bindShopInfo.getStore_id());
        // Re-reads the stored account, marks it bound with the new store id and logo, and saves
        // it. The fragment's userInfo now has is_bind 1, so a later getBindData skips the popup.
        userInfo = AccountManger.getInstance(mActivity).getUserInfo();
        if (userInfo != null) {
            userInfo.setIs_bind(1);
            userInfo.setStore_id(bindShopInfo.getStore_id()+"");
            userInfo.setStore_logo(bindShopInfo.getStore_logo()+"");
            AccountManger.getInstance(mActivity).setUserInfo(userInfo);
        }
    }

    /**
     * 重建团购/评价标签页
     *
     * @param storeId 店铺id
     */

    public void changeData(int storeId) {
        // The old pages are removed and both lists cleared before new fragments are built, so the
        // new adapter sees exactly two tabs.
        vpContent.removeAllViews();
        mTabNames.clear();
        mFragmentList.clear();
        mTabNames.add("团购");
        mTabNames.add("评价");
        // The star values are read from shopBean as it stands now, so shopBean must be non-null.
        bundle.putInt("shopId", storeId);
        bundle.putInt("store_mark", shopBean.getStore_mark());
        bundle.putInt("service_star",shopBean.getService_star());
        bundle.putInt("hj_star",shopBean.getHj_star());
        bundle.putInt("xjb_star",shopBean.getXjb_star());
        bundle.putInt("from",0);
        GroupGoodsFragment mGroupFragment = new GroupGoodsFragment();
        mGroupFragment.setArguments(bundle);
        GroupCommentFragment mCommentFragment = new GroupCommentFragment();
        mCommentFragment.setArguments(bundle);
        mFragmentList.add(mGroupFragment);
        mFragmentList.add(mCommentFragment);
        // A fresh adapter is made on every call; setupWithViewPager then takes the tab titles from
        // it.
        vpContent.setAdapter(new HomeTabViewPagerAdapter(getChildFragmentManager(), mTabNames, mFragmentList));
        xTablayout.setupWithViewPager(vpContent);
        vpContent.setCurrentItem(mIndex);
    }


    private void openGaoDeMap() {
        // Each open method first checks by package name that the app is installed, otherwise it
        // shows a toast. It passes 0, 0 and null, then the shop's parsed coordinates and name.
        boolean isInstalled = MapUtil.isInstalled(mActivity, "com.autonavi.minimap");//"com.autonavi.minimap"是高德地图客户端包名
        if (isInstalled) {
            MapUtil.openGaoDeNavi(
                    mActivity,
                    0,
                    0,
                    null,
                    Double.parseDouble(shopBean.getStore_lat()),
                    Double.parseDouble(shopBean.getStore_lng()),
                    shopBean.getStore_name());
        } else {
            toast("尚未安装高德地图");
        }

    }

    private void openBaiDuMap() {
        // Same flow as openGaoDeMap; only the package name and the MapUtil call differ.
        boolean isInstalled = MapUtil.isInstalled(mActivity, "com.baidu.BaiduMap");//"com.baidu.BaiduMap"是百度地图客户端包名
        if (isInstalled) {
            MapUtil.openBaiDuNavi(
                    mActivity,
                    0,
                    0,
                    null,
                    Double.parseDouble(shopBean.getStore_lat()),
                    Double.parseDouble(shopBean.getStore_lng()),
                    shopBean.getStore_name());
        } else {
            toast("尚未安装百度地图");
        }
    }

    private void openTencentMap() {
        // Same flow as openGaoDeMap; only the package name and the MapUtil call differ.
        boolean isInstalled = MapUtil.isInstalled(mActivity, "com.tencent.map");//"com.tencent.map"是腾讯地图客户端包名
        if (isInstalled) {
            MapUtil.openTencentMap(
                    mActivity,
                    0,
                    0,
                    null,
                    Double.parseDouble(shopBean.getStore_lat()),
                    Double.parseDouble(shopBean.getStore_lng()),
                    shopBean.getStore_name());
        } else {
            toast("尚未安装腾讯图");
        }
    }

    @Override
    public void getShopHomeFail(String message) {
        // Only a toast appears; shopBean and the header keep whatever they held before.
        toast(message);
    }

    @Override
    public void getProductDetailFavoriteSuccess(BaseResponseBean baseResponseBean) {
        // The server message is shown if present. The button then flips from the local is_collect
        // value without reloading the shop, so a second tap sends another request and flips it
        // back.
        if (baseResponseBean != null) {
            toast(baseResponseBean.getMessage());
        }
        if (shopBean.getIs_collect() == 0) {
            tvFollow.setText("已关注");
            tvFollow.setBackground(getContext().getDrawable(R.drawable.shape_22radius_bcbcbc));
            shopBean.setIs_collect(1);
        } else {
            tvFollow.setText("关注");
            tvFollow.setBackground(getContext().getDrawable(R.drawable.shape_22radius_ff1fb536));
            shopBean.setIs_collect(0);
        }
    }

    @Override
    public void getProductDetailFavoriteFail(String msg) {

    }

    @Override
    public void getFavoriteShopSuccess(List<FavoriteShopBean> list) {
        // Builds one label per shop in list order; a shop with aid 0 gets the "(绑定商家)" suffix. For
        // example, shops with aid 0 and 5 give "A(绑定商家)" and "B".
        List<String> showLists = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getAid() == 0) {
                showLists.add(list.get(i).getStore_name() + "(绑定商家)");
            } else {
                showLists.add(list.get(i).getStore_name());
            }
        }
        SelectListPopup popup = new SelectListPopup(mActivity, showLists, "切换店铺", new SelectListPopup.OnSelectValueListener() {
            @Override
            public void onSelect(String title, int position) {
                // Labels were built in the same order as list, so the picked position indexes list
                // directly.
                tvLocation.setText(list.get(position).getStore_name());
                // getShopHomeSuccess rebuilds the tabs for this shop; building them here too
                // dropped tabs whose answers were still on the way.
                shopHomePresenter.getShopHome(list.get(position).getStore_id());
            }
        });

        popup.setPopupGravity(Gravity.BOTTOM);
        popup.showPopupWindow();
    }

    @Override
    public void getFavoriteShopFail(String message) {

    }

    @Override
    public void getFetchCouponSuccess(BaseResponseBean baseResponseBean) {
        // A reply with no pending claim is ignored. Otherwise the claimed coupon is marked
        // received, only its row is redrawn, and new taps are allowed again.
        if (claimingPosition == -1) return;
        couponAdapter.getItem(claimingPosition).setIs_receive(1);
        couponAdapter.notifyItemChanged(claimingPosition);
        claimingPosition = -1;
    }

    @Override
    public void getFetchCouponFail(String message) {
        // A failure only releases the pending claim; the coupon stays unclaimed and can be tapped
        // again.
        claimingPosition = -1;

    }
}
