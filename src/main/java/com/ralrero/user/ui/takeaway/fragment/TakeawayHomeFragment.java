/*
 * Drives the takeaway home screen. It requests the category list through ClassificationPresenter
 * and fills the grid when classificationSuccess delivers it. It then asks for location permission
 * and runs a single AMap location fix, which writes coordinates into BaseAppConfig, the district
 * into AppConfig.city, and the place name and city into this screen. Tapping the location text
 * passes the current city to Goto.goGroupAddress, and a result with request code 110 replaces the
 * shown address and city.
 */
package com.ralrero.user.ui.takeaway.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.example.framwork.base.FusionType;
import com.example.framwork.baseapp.BaseAppConfig;
import com.example.framwork.utils.PermissionsCheckUtils;
import com.example.framwork.utils.ProgressUtils;
import com.example.framwork.utils.SPUtils;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralrero.user.R;
import com.ralrero.user.common.AppConfig;
import com.ralrero.user.common.BaseFragment;
import com.ralrero.user.common.Goto;
import com.ralrero.user.ui.shoppingmall.home.model.ClassificationBean;
import com.ralrero.user.ui.shoppingmall.home.presenter.ClassificationPresenter;
import com.ralrero.user.ui.takeaway.adapter.ClassifyAdapter;
import com.ralrero.user.widget.AutoMaticPageGridView;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's ClassificationView, so category results come back through
 * classificationSuccess.
 */
public class TakeawayHomeFragment extends BaseFragment implements ClassificationPresenter.ClassificationView {
    @BindView(R.id.lin_top)
    ShapeLinearLayout linTop;
    @BindView(R.id.status_bar_view)
    View statusBarView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.tv_unread_message)
    TextView tvUnreadMessage;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.home_banner)
    Banner homeBanner;
    @BindView(R.id.home_gridView)
    AutoMaticPageGridView homeGridView;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.lin_title)
    LinearLayout linTitle;

    /**
     * Starts empty and is replaced by the list passed to classificationSuccess, which also
     * rebuilds the adapter around it.
     */
    private List<ClassificationBean> classifyList = new ArrayList<>();
    private ClassifyAdapter classifyAdapter;

    //声明AMapLocationClient类对象，定位发起端
    private AMapLocationClient mLocationClient;
    //声明LocationClientOption对象，定位参数
    private AMapLocationClientOption mLocationOption;

    private String address;
    /**
     * Passed to the address screen on a tap; it stays null until a successful fix or an address
     * result sets it.
     */
    private String city;

    private ClassificationPresenter  classificationPresenter;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_takeaway_home;
    }

    @Override
    protected void initViewsAndEvents(View rootView, Bundle savedInstanceState) {
        // The category request goes out before the location work, and its outcome arrives through
        // classificationSuccess rather than a return value.
        classificationPresenter = new ClassificationPresenter(mActivity,this);
        classificationPresenter.getClassification();

        srlRefresh.setRefreshHeader(new WaterDropHeader(mActivity));
        // With translation off, the content stays in place while the water-drop header is pulled.
        srlRefresh.setEnableHeaderTranslationContent(false);
        setLocation();
    }
    /**
     * On a grant, location starts and hasPermission is stored as 1 in SPUtils. On cancel, no
     * client is created and only fixed default coordinates are written, so tvLocation and city
     * stay unset.
     */
    private void setLocation() {
        PermissionsCheckUtils.check(mActivity, FusionType.PERMISSION_LOCATION, new PermissionsCheckUtils.onIsGrantedListener() {
            @Override
            public void isGranted() {
                startLocation();
                SPUtils.getInstance().put(mActivity, "hasPermission", 1);
            }

            @Override
            public void isCancel() {
                BaseAppConfig.locationLat = 39.903307;
                BaseAppConfig.locationLng = 116.397799;

            }
        });
    }

    private void startLocation() {
//初始化client
        try {
            // Privacy consent and notice are reported to AMap with the application context before
            // the client is constructed in the same try block.
            AMapLocationClient.updatePrivacyAgree(mActivity.getApplicationContext(), true);
            AMapLocationClient.updatePrivacyShow(mActivity.getApplicationContext(), true, true);
            mLocationClient = new AMapLocationClient(mActivity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mLocationOption = new AMapLocationClientOption();
//设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
//获取一次定位结果
        mLocationOption.setOnceLocation(true);
//获取最近精度最高的一次定位结果
        mLocationOption.setOnceLocationLatest(true);

        // Address lookup is what fills the district, place name and city read in the listener.
        mLocationOption.setNeedAddress(true);
//给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
//设置定位回调监听
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // Runs before any check, so the progress dialog is dismissed on null, failed and
                // successful results alike.
                ProgressUtils.dissDialog();
                // A null result or a non-success code leaves the coordinates, header text and city
                // unchanged. A failure is only logged.
                if (aMapLocation != null) {
                    if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                        //可在其中解析amapLocation获取相应内容。
                        //定位类型，可能为GPS WIFI等
                        aMapLocation.getLocationType();
                        //获取纬度
                        BaseAppConfig.locationLat = aMapLocation.getLatitude();
                        //获取经度
                        BaseAppConfig.locationLng = aMapLocation.getLongitude();
                        //获取城区信息
                        AppConfig.city = aMapLocation.getDistrict();
                        //获取兴趣点名称
                        tvLocation.setText(aMapLocation.getPoiName());
                        city = aMapLocation.getCity();
                        LogUtils.d("打印地址:" + aMapLocation.getPoiName());
                    } else {
                        //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息。
                        Log.e("AmapError", "location Error, ErrCode:"
                                + aMapLocation.getErrorCode() + ", errInfo:"
                                + aMapLocation.getErrorInfo());
                    }
                }
            }
        });
//启动定位
        mLocationClient.startLocation();
    }



    /**
     * Installs a fresh ClassifyAdapter over the received list. With four or fewer categories, the
     * grid height is pinned to 95 dp converted to pixels. For example, three categories get that
     * fixed height, while five keep the layout's own height.
     */
    @Override
    public void classificationSuccess(List<ClassificationBean> list) {
        this.classifyList = list;
        if(classifyList.size() <= 4){
            homeGridView.getLayoutParams().height = SizeUtils.dp2px(95);
        }
        classifyAdapter = new ClassifyAdapter(mActivity, classifyList);
        homeGridView.setAdapter(classifyAdapter);
    }

    @Override
    public void lazyInit(View rootView, Bundle savedInstanceState) {

    }

    @Override
    public void onDestroy() {
        // The client holds the listener, and with it this fragment and its views.
        if (mLocationClient != null) {
            // The null check covers a denied permission, where startLocation never ran. Stopping
            // comes before onDestroy releases the client.
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * iv_back finishes the host activity. tv_location passes the current city, which may still be
     * null before a fix.
     */
    @OnClick({R.id.iv_back,R.id.tv_location,R.id.iv_message})
    public void onBindClick(View view){
        switch (view.getId()){
            case R.id.iv_back:
                mActivity.finish();
                break;
            case R.id.tv_location:
                Goto.goGroupAddress(mActivity,city);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 110 with RESULT_OK is handled. The extras replace address and city,
        // and the address overrides the place name shown after the location fix.
        if(requestCode == 110 && resultCode == Activity.RESULT_OK){
            address = data.getStringExtra("address");
            city = data.getStringExtra("city");
            tvLocation.setText(address);

        }
    }
}
