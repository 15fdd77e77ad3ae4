/*
 * Shows one store's page for the store id passed in the intent: header details, a follow toggle, a
 * strip of claimable coupons, two tabbed fragments and a cart bar with item count and total price.
 * initViewsAndEvents builds the presenters and fires the store and cart requests, and the results
 * come back through the presenter callback methods. shopBean holds the loaded store and gates most
 * buttons until it arrives. cartList holds the last cart reply, which the submit button reads. An
 * event bus string refreshes the cart after changes made elsewhere.
 */
package com.ralrero.user.ui.group.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.ArithmeticUtils;
import com.example.framwork.utils.StatusBarUtil;
import com.example.framwork.utils.StringUtils;
import com.hjq.shape.view.ShapeTextView;
import com.lxj.xpopup.XPopup;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ralrero.user.R;
import com.ralrero.user.common.BaseActivity;
import com.ralrero.user.common.Goto;
import com.ralrero.user.ui.group.adapter.GroupCouponAdapter;
import com.ralrero.user.ui.group.fragment.GroupCommentFragment;
import com.ralrero.user.ui.group.fragment.GroupListFragment;
import com.ralrero.user.ui.home.adapter.HomeTabViewPagerAdapter;
import com.ralrero.user.ui.popup.CallPhonePop;
import com.ralrero.user.ui.shoppingmall.cart.bean.CartShopBean;
import com.ralrero.user.ui.shoppingmall.home.model.ShopHomeDetailBean;
import com.ralrero.user.ui.shoppingmall.home.pop.GroupCarPopup;
import com.ralrero.user.ui.shoppingmall.home.presenter.FetchCouponPresenter;
import com.ralrero.user.ui.shoppingmall.home.presenter.ProductDetailFavoritePresenter;
import com.ralrero.user.ui.shoppingmall.home.presenter.ShopHomePresenter;
import com.ralrero.user.ui.shoppingmall.mine.presenter.GoodCartListPresenter;
import com.ralrero.user.utils.ArithUtils;
import com.ralrero.user.utils.MapUtil;
import com.ralrero.user.utils.ShowListUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Each presenter created in initViewsAndEvents is given this activity and reports back through the
 * matching success or fail method of the interface it implements.
 */
public class GroupShopActivity extends BaseActivity implements ShopHomePresenter.IShopHome, ProductDetailFavoritePresenter.IProductDetailFavorite,GoodCartListPresenter.IGoodCartList, FetchCouponPresenter.IFetchCoupon {


    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_star)
    TextView tvStar;
    @BindView(R.id.lin_star)
    LinearLayout linStar;
    /**
     * Read from the intent and 0 when the extra is absent; it drives the store request, the cart
     * request and the cart popup.
     */
    private int store_id;
    @BindView(R.id.img_shop_logo)
    RoundedImageView imgShopLogo;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.img_shop_bg)
    ImageView imgShopBg;
    @BindView(R.id.lin_name)
    LinearLayout linName;
    @BindView(R.id.lin_shop)
    RelativeLayout linShop;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_business_time)
    TextView tvBusinessTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_navigation)
    TextView tvNavigation;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rv_coupon)
    RecyclerView rvCoupon;
    @BindView(R.id.rel_title)
    RelativeLayout relTitle;
    @BindView(R.id.ic_car)
    ImageView icCar;
    @BindView(R.id.tv_car_count)
    ShapeTextView tvCarCount;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;

    /**
     * Reused by the navigation chooser, which clears and refills it on each tap so the entries
     * never pile up.
     */
    private List<String> mShowList = new ArrayList<>();

    private List<String> mTabNames = new ArrayList<>();
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();

    private GroupListFragment groupListFragment;
    private GroupCommentFragment groupCommentFragment;

    /**
     * Nothing here changes it, so the pager always opens on the first tab.
     */
    private int mIndex = 0;

    @BindView(R.id.status_bar_view)
    View statusBarView;
    private ShopHomePresenter shopHomePresenter;
    private ProductDetailFavoritePresenter productDetailFavoritePresenter;
    /**
     * Stays null until getShopHomeSuccess runs, and onBindClick ignores most buttons while it is
     * null.
     */
    private ShopHomeDetailBean shopBean;
    @BindView(R.id.shop_car)
    LinearLayout shopCar;

    private GoodCartListPresenter goodCartListPresenter;



    /**
     * Replaced wholesale by each cart reply and read by the submit button; it can become null if
     * the presenter passes null.
     */
    private List<CartShopBean> cartList = new ArrayList<>();
    private GroupCouponAdapter couponAdapter;

    private FetchCouponPresenter fetchCouponPresenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_group_shop;
    }

    @Override
    protected boolean getFitsSystemWindows() {
        return false;
    }

    @Override
    protected void getIntentData(Intent intent) {
        store_id = intent.getIntExtra("store_id", 0);
    }

    @Override
    protected void initViewsAndEvents() {
        StatusBarUtil.setAndroidNativeLightStatusBar(mActivity,false);
        // The activity does not fit system windows, so this spacer view is sized to the status bar
        // height to keep the title row below it.
        statusBarView.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mActivity);

        rvCoupon.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        couponAdapter = new GroupCouponAdapter();
        rvCoupon.setAdapter(couponAdapter);

        couponAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // One claim at a time: while a reply is awaited, fetchingCouponPosition holds its
                // coupon's position, which getFetchCouponSuccess marks, and other taps do nothing.
                if (fetchingCouponPosition != -1) return;
                // Only coupons not yet received send a claim; taps on received ones do nothing.
                if (couponAdapter.getItem(position).getIs_receive() == 0){
                    fetchingCouponPosition = position;
                    fetchCouponPresenter.getFetchCoupon(couponAdapter.getItem(position).getId());
                }
            }
        });


        shopHomePresenter = new ShopHomePresenter(mActivity, this);
        // The store request is sent before the favorite presenter exists, so the follow button
        // works only after the store reply sets shopBean.
        shopHomePresenter.getShopHome(store_id);
        productDetailFavoritePresenter = new ProductDetailFavoritePresenter(mActivity, this);

        goodCartListPresenter = new GoodCartListPresenter(mActivity,this);
        getCar();
        fetchCouponPresenter = new FetchCouponPresenter(mActivity,this);
    }

    public void getCar(){
        // Asks for the cart filtered to this store, with 2 as the first argument and the store id
        // passed as a string.
        goodCartListPresenter.getGoodCartList(2,""+store_id);
    }

    @OnClick({R.id.iv_back, R.id.iv_search, R.id.tv_follow, R.id.tv_navigation, R.id.tv_phone,R.id.ic_car,R.id.to_submit})
    public void onBindClick(View view) {
        // Until the store loads, only back, cart and submit respond, because every other case
        // reads shopBean.
        if (shopBean == null && view.getId() != R.id.iv_back && view.getId() != R.id.ic_car && view.getId() != R.id.to_submit) return;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                Goto.goGroupSearch(mActivity,shopBean.getStore_id());
                break;
            case R.id.tv_follow:
                productDetailFavoritePresenter.getProductDetailFavorite(shopBean.getStore_id(), 4);
                break;
            case R.id.tv_navigation:
                // The list order must match the switch below, where positions 0, 1 and 2 call
                // openGaoDeMap, openTencentMap and openBaiDuMap.
                mShowList.clear();
                mShowList.add("高德地图");
                mShowList.add("腾讯地图");
                mShowList.add("百度地图");
                ShowListUtils.show(mActivity, "选择", mShowList, new ShowListUtils.OnSelectItem() {
                    @Override
                    public void onCallback(String content, int position) {
                        // Both coordinates must be non-empty before any navigation helper parses
                        // them.
                        if (StringUtils.isEmpty(shopBean.getStore_lat())) {
                            toast("未获取到商家地址");
                        } else if (StringUtils.isEmpty(shopBean.getStore_lng())) {
                            toast("未获取到商家地址");
                        } else {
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
                    }
                });
                break;
            case R.id.tv_phone:
                // The popup is given the store's service phone and shown centred over the whole
                // window.
                CallPhonePop pop = new CallPhonePop(mActivity, shopBean.getService_phone());
                pop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                break;
            case R.id.ic_car:
                showCarPop();
                break;
            case R.id.to_submit:
                // An empty or null cart only shows a toast, and no order screen opens.
                if (cartList == null || cartList.size() == 0){
                    ToastUtils.showShort("请先添加商品");
                }else {
                    List<CartShopBean.CartGoodBean> buyGoods = new ArrayList<>();
                    // Only the first cart entry's goods are used, and their ids are joined with
                    // commas, so ids 5 and 9 give "5,9".
                    buyGoods.addAll(cartList.get(0).getGoodslist());
                    String goodId = "";
                    for (int i = 0; i < buyGoods.size(); i++) {
                        if (StringUtils.isEmpty(goodId)) {
                            goodId = "" + buyGoods.get(i).getId();
                        } else {
                            goodId = goodId + "," + buyGoods.get(i).getId();
                        }
                    }
                    Goto.goSubmit(mActivity, 0, 0, goodId, -1, false,"");
                }
                break;
        }
    }


    /**
     * The popup is anchored to the cart bar, has no dimmed background, closes on an outside touch
     * and loads its own contents from store_id.
     */
    private void showCarPop(){
        new XPopup.Builder(mActivity)
                .atView(shopCar)
                .hasShadowBg(false)
                .dismissOnTouchOutside(true)
                .asCustom(new GroupCarPopup(mActivity,store_id))
                .show();
    }


    private void openGaoDeMap() {
        // Navigation opens only when that map app's package is installed; otherwise the user gets
        // a toast.
        if (MapUtil.isInstalled(mActivity, "com.autonavi.minimap")) {
            MapUtil.openGaoDeNavi(mActivity, 0, 0, null, Double.parseDouble(shopBean.getStore_lat()), Double.parseDouble(shopBean.getStore_lng()), shopBean.getStore_name());
        } else {
            toast("尚未安装高德地图");
        }
    }

    private void openBaiDuMap() {
        if (MapUtil.isInstalled(mActivity, "com.baidu.BaiduMap")) {
            MapUtil.openBaiDuNavi(mActivity, 0, 0, null, Double.parseDouble(shopBean.getStore_lat()), Double.parseDouble(shopBean.getStore_lng()), shopBean.getStore_name());
        } else {
            toast("尚未安装百度地图");
        }
    }

    private void openTencentMap() {
        if (MapUtil.isInstalled(mActivity, "com.tencent.map")) {
            MapUtil.openTencentMap(mActivity, 0, 0, null, Double.parseDouble(shopBean.getStore_lat()), Double.parseDouble(shopBean.getStore_lng()), shopBean.getStore_name());
        } else {
            toast("尚未安装腾讯图");
        }
    }



    @Override
    public void getShopHomeSuccess(ShopHomeDetailBean shopHomeDetailBean) {
        // Storing the bean here opens the buttons that onBindClick blocks while it is null.
        shopBean = shopHomeDetailBean;
        tvShopName.setText(shopHomeDetailBean.getStore_name());
        // An is_collect of 0 means not followed; the label and background set here are the same
        // pair that getProductDetailFavoriteSuccess swaps.
        if (shopHomeDetailBean.getIs_collect() == 0) {
            tvFollow.setText("关注");
            tvFollow.setBackground(getDrawable(R.drawable.shape_22radius_ff1fb536));
        } else {
            tvFollow.setText("已关注");
            tvFollow.setBackground(getDrawable(R.drawable.shape_22radius_bcbcbc));
        }
        tvStar.setText(""+shopHomeDetailBean.getStore_mark());
        tvComment.setText((shopHomeDetailBean.getComment_number() + "条评价"));
        tvBusinessTime.setText("营业时间:" + shopHomeDetailBean.getOpen_time());
        // The address is province, city, district and street joined with no separator.
        tvAddress.setText(shopHomeDetailBean.getStore_province() + shopHomeDetailBean.getStore_city() + shopHomeDetailBean.getStore_district() + shopHomeDetailBean.getStore_address());
        tvDistance.setText(shopHomeDetailBean.getDistance());
        // The coupon strip is hidden when the list is null or empty, and otherwise the adapter
        // gets the list as its new data.
        if (shopHomeDetailBean.getCoupon_list() != null && shopHomeDetailBean.getCoupon_list().size() > 0) {
            rvCoupon.setVisibility(View.VISIBLE);
            couponAdapter.setNewInstance(shopHomeDetailBean.getCoupon_list());
        } else {
            rvCoupon.setVisibility(View.GONE);
        }
        Glide.with(mActivity).load(shopHomeDetailBean.getStore_logo()).into(imgShopLogo);
        Glide.with(mActivity).load(shopHomeDetailBean.getBackground()).into(imgShopBg);

        // Tab names and fragments are appended in the same order, so the name at index 0 labels
        // the list fragment and the one at index 1 labels the comment fragment.
        mTabNames.add("团购");
        mTabNames.add("评价");

        // One bundle is shared by both fragments, carrying the store id, its star ratings and a
        // from value of 1.
        Bundle bundle = new Bundle();
        bundle.putInt("shopId",shopHomeDetailBean.getStore_id());
        bundle.putInt("store_mark",shopBean.getStore_mark());
        bundle.putInt("service_star",shopBean.getService_star());
        bundle.putInt("hj_star",shopBean.getHj_star());
        bundle.putInt("xjb_star",shopBean.getXjb_star());
        bundle.putInt("from",1);

        groupListFragment = new GroupListFragment();
        groupListFragment.setArguments(bundle);
        groupCommentFragment = new GroupCommentFragment();
        groupCommentFragment.setArguments(bundle);
        mFragmentList.add(groupListFragment);
        mFragmentList.add(groupCommentFragment);
        vpContent.setAdapter(new HomeTabViewPagerAdapter(getSupportFragmentManager(), mTabNames, mFragmentList));


        xTablayout.setupWithViewPager(vpContent);
        vpContent.setCurrentItem(this.mIndex);

    }

    @Override
    public void getShopHomeFail(String msg) {

    }

    @Override
    public void getProductDetailFavoriteSuccess(BaseResponseBean baseResponseBean) {
        // The server message is shown only when a response object arrives.
        if (baseResponseBean != null) {
            toast(baseResponseBean.getMessage());
        }
        // The follow state is flipped locally rather than reloaded, so a 0 becomes 1 with the grey
        // style and a 1 becomes 0 with the green style.
        if (shopBean.getIs_collect() == 0){
            tvFollow.setText("已关注");
            tvFollow.setBackground(getDrawable(R.drawable.shape_22radius_bcbcbc));
            shopBean.setIs_collect(1);
        }else {
            tvFollow.setText("关注");
            tvFollow.setBackground(getDrawable(R.drawable.shape_22radius_ff1fb536));
            shopBean.setIs_collect(0);
        }
    }

    @Override
    public void getProductDetailFavoriteFail(String msg) {

    }
    @Override
    public void getGoodCartListSuccess(List<CartShopBean> list) {
        // Kept even when null or empty, so the submit button sees exactly what the last reply
        // held.
        cartList = list;
        double totalPrice = 0;
        if (list != null && list.size() != 0){
            int total = 0;
            for (int i = 0; i < list.size(); i++) {
                // Item count and price are summed over every store entry and every good, where the
                // submit button reads only the first entry.
                for (int j = 0; j < list.get(i).getGoodslist().size(); j++) {
                    total = total + list.get(i).getGoodslist().get(j).getNum();
                    // Each line is price times quantity at two decimals; a price of "12.50" with
                    // quantity 3 adds 37.50.
                    totalPrice = totalPrice + Double.parseDouble(ArithmeticUtils.mul(list.get(i).getGoodslist().get(j).getShop_price(),list.get(i).getGoodslist().get(j).getNum()+"",2));
                }
            }
            tvCarCount.setVisibility(View.VISIBLE);
            tvCarCount.setText(total + "");
        }else {
            // With no cart entries the badge is hidden while the total still shows a formatted
            // zero.
            tvCarCount.setVisibility(View.GONE);
        }
        tvTotalPrice.setText(ArithUtils.saveSecond(totalPrice));
    }

    @Override
    public void getGoodCartListFail(String msg) {

    }

    @Override
    @Subscribe
    public void onEventMainThread(String type) {
        // Only these two event strings trigger a fresh cart request, and any other string is
        // ignored.
        if ("EB_REFRESH_CART".equals(type)
                || "EB_CART_PAY_SUCCESS".equals(type)) {
            getCar();
        }
    }
    /**
     * The position of the coupon whose claim awaits its reply, or -1. It is set only by a coupon
     * tap, the only path that sends a claim request.
     */
    private int fetchingCouponPosition = -1;
    @Override
    public void getFetchCouponSuccess(BaseResponseBean baseResponseBean) {
        couponAdapter.getItem(fetchingCouponPosition).setIs_receive(1);
        // Only the claimed coupon's row is redrawn, so it shows as received.
        couponAdapter.notifyItemChanged(fetchingCouponPosition);
        fetchingCouponPosition = -1;
    }

    @Override
    public void getFetchCouponFail(String s) {
        // Clearing the position after a failure lets the user tap that coupon, or any other,
        // again.
        fetchingCouponPosition = -1;
    }
}
