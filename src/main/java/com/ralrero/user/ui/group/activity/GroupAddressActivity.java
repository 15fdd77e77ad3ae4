/*
 * Address picker that returns the chosen place to its caller as "city" and "address" extras with
 * RESULT_OK, then finishes. When the place has coordinates, they are written first to the global
 * BaseAppConfig.locationLng and locationLat, because the result intent carries none. Choices come
 * from two lists that NearbyAddressPresenter fills from the global coordinates read at start, from
 * a one-shot AMap location fix behind the positioning icon, or from three child screens opened for
 * a result.
 */
package com.ralrero.user.ui.group.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.framwork.base.FusionType;
import com.example.framwork.baseapp.BaseAppConfig;
import com.example.framwork.utils.PermissionsCheckUtils;
import com.example.framwork.utils.ProgressUtils;
import com.example.framwork.utils.SPUtils;
import com.example.framwork.utils.StringUtils;
import com.hjq.shape.view.ShapeTextView;
import com.ralrero.user.R;
import com.ralrero.user.common.BaseTitleActivity;
import com.ralrero.user.ui.group.adapter.LocationAddressAdapter;
import com.ralrero.user.ui.group.model.LocationBean;
import com.ralrero.user.ui.shoppingmall.home.activity.LocationActivity;
import com.ralrero.user.ui.shoppingmall.home.presenter.NearbyAddressPresenter;
import com.ralrero.user.ui.shoppingmall.map.MapLocationActivity;
import com.ralrero.user.ui.shoppingmall.mine.activity.AddressListActivity;

import java.util.List;

public class GroupAddressActivity extends BaseTitleActivity implements NearbyAddressPresenter.NearbyAddressView {
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_search)
    ShapeTextView tvSearch;
    @BindView(R.id.ic_positioning)
    ImageView icPositioning;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.rv_staple)
    RecyclerView rvStaple;
    @BindView(R.id.rv_nearby)
    RecyclerView rvNearby;

    /**
     * Both lists use the same adapter class and the same click handling; they differ only in which
     * presenter callback fills them.
     */
    private LocationAddressAdapter myAddressAdapter;
    private LocationAddressAdapter nearbyAddressAdapter;
    private NearbyAddressPresenter nearbyAddressPresenter;
    //声明mLocationOption对象
    private AMapLocationClientOption mLocationOption = null;
    //声明mLocationClient对象
    private AMapLocationClient mLocationClient = null;
    /**
     * cityName, cityLng and cityLat are scratch values for onActivityResult, holding a child
     * screen's choice just before it is written to the globals and returned.
     */
    private String cityName;
    private double cityLng;
    private double cityLat;
    /**
     * city comes from the caller's "city" extra and is only shown in tvCity.
     */
    private String city = "";
    /**
     * String copies of the global coordinates, taken once at start and sent to the presenter;
     * later changes to BaseAppConfig do not refresh the lists.
     */
    private String lng;
    private String lat;
    /**
     * All four locate_ fields keep their defaults until a fix succeeds.
     */
    private String locate_city = "";//地图定位定位的城市
    private String locate_address = "";//地图定位定位的地址
    private double locate_lat;//地图定位定位的纬度
    private double locate_lng;//地图定位定位的经度

    @Override
    protected void initViewsAndEvents() {
        city = getIntent().getStringExtra("city");
        tvCity.setText(city);
        lng = BaseAppConfig.locationLng + "";
        lat = BaseAppConfig.locationLat + "";
        rvStaple.setLayoutManager(new LinearLayoutManager(mActivity));
        myAddressAdapter = new LocationAddressAdapter();
        rvStaple.setAdapter(myAddressAdapter);
        myAddressAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent();
                // A location string has the form "lng,lat", so "12.5,34.5" sets locationLng to
                // 12.5 and locationLat to 34.5. When it is empty the globals keep their previous
                // values, yet the item's city and name are still returned.
                if (!StringUtils.isEmpty(myAddressAdapter.getItem(position).getLocation())){
                    BaseAppConfig.locationLng = Double.parseDouble(myAddressAdapter.getItem(position).getLocation().split(",")[0]);
                    BaseAppConfig.locationLat = Double.parseDouble(myAddressAdapter.getItem(position).getLocation().split(",")[1]);
                }
                intent.putExtra("city", myAddressAdapter.getItem(position).getCityname());
                intent.putExtra("address", myAddressAdapter.getItem(position).getName());
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        rvNearby.setLayoutManager(new LinearLayoutManager(mActivity));
        nearbyAddressAdapter = new LocationAddressAdapter();
        rvNearby.setAdapter(nearbyAddressAdapter);
        nearbyAddressAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent();
                // Same handling as the first list, applied to the nearby entries.
                if (!StringUtils.isEmpty(nearbyAddressAdapter.getItem(position).getLocation())){
                    BaseAppConfig.locationLng = Double.parseDouble(nearbyAddressAdapter.getItem(position).getLocation().split(",")[0]);
                    BaseAppConfig.locationLat = Double.parseDouble(nearbyAddressAdapter.getItem(position).getLocation().split(",")[1]);
                }
                intent.putExtra("city", nearbyAddressAdapter.getItem(position).getCityname());
                intent.putExtra("address", nearbyAddressAdapter.getItem(position).getName());
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        // The presenter takes this activity as its view and answers through myAddress and
        // nearbyAddress. Because it uses the coordinates read at start, a fix from setLocation
        // fills only tvLocation and the locate_ fields, not the lists.
        nearbyAddressPresenter = new NearbyAddressPresenter(mActivity, this);
        nearbyAddressPresenter.getAddress(lng, lat);
        setLocation();
    }
    private void setLocation() {
        // A fix starts only when the permission is granted; the grant is also recorded as 1 under
        // hasPermission.
        PermissionsCheckUtils.check(mActivity, FusionType.PERMISSION_LOCATION, new PermissionsCheckUtils.onIsGrantedListener() {
            @Override
            public void isGranted() {
                startLocation();
                SPUtils.getInstance().put(mActivity, "hasPermission", 1);
            }

            @Override
            public void isCancel() {
                // On refusal no fix is made, so locate_address stays empty, and the globals are
                // overwritten with fixed default coordinates after the presenter has already read
                // the old ones.
                BaseAppConfig.locationLat = 39.903307;
                BaseAppConfig.locationLng = 116.397799;
            }
        });
    }

    private void startLocation() {
        try {
            // Privacy consent and display are reported to the location library before the client
            // is built; if building throws, the exception is only printed.
            AMapLocationClient.updatePrivacyAgree(mActivity.getApplicationContext(), true);
            AMapLocationClient.updatePrivacyShow(mActivity.getApplicationContext(), true, true);
            //初始化定位
            mLocationClient = new AMapLocationClient(mActivity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //获取一次定位结果
        mLocationOption.setOnceLocation(true);
        mLocationOption.setOnceLocationLatest(true);
        //设置返回地址信息
        mLocationOption.setNeedAddress(true);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //设置定位回调监听
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // The progress dialog is dismissed on every callback, whether the fix succeeded or
                // failed.
                ProgressUtils.dissDialog();
                if (aMapLocation != null) {
                    // Error code 0 means success, and only then are the locate_ fields filled,
                    // which makes the positioning icon usable; failures leave them unchanged and
                    // only log.
                    if (aMapLocation.getErrorCode() == 0) {
                        aMapLocation.getLocationType();
                        // tvLocation shows the POI name, the same value returned as "address" when
                        // the positioning icon is tapped.
                        tvLocation.setText(aMapLocation.getPoiName());
                        locate_city = aMapLocation.getCity();
                        locate_address = aMapLocation.getPoiName();
                        locate_lat = aMapLocation.getLatitude();
                        locate_lng = aMapLocation.getLongitude();
                    } else {
                        //定位失败时记录错误码和错误信息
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

    @Override
    protected void onDestroy() {
        // The client holds the listener, and with it this screen.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        super.onDestroy();
    }

    @OnClick({R.id.tv_city, R.id.tv_search, R.id.ic_positioning,R.id.to_all})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.tv_city:
                // City picker under request code 666; its answer is handled in onActivityResult.
                startActivityForResult(new Intent(mActivity, LocationActivity.class), 666);
                break;
            case R.id.tv_search:
                // Map search and the full address list share request code 100, so both must answer
                // with the same "text", "lat" and "long" extras.
                startActivityForResult(new Intent(mActivity, MapLocationActivity.class), 100);
                break;
            case R.id.ic_positioning:
                // An empty locate_address means no fix has succeeded, whether from refused
                // permission or a failed fix, so only a toast is shown and nothing is returned.
                if (StringUtils.isEmpty(locate_address)){
                    toast("请开启定位权限");
                    return;
                }
                // Unlike the list items, the coordinates here, the city and the POI name all come
                // from the same fix.
                BaseAppConfig.locationLng = locate_lng;
                BaseAppConfig.locationLat = locate_lat;
                Intent intent = new Intent();
                intent.putExtra("city", locate_city);
                intent.putExtra("address", locate_address);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.to_all:
                Intent addressListIntent = new Intent(mActivity, AddressListActivity.class);
                // isFinish is passed as true, and the chosen address comes back under request code
                // 100.
                addressListIntent.putExtra("isFinish", true);
                startActivityForResult(addressListIntent, 100);
                break;
        }
    }

    @Override
    public void myAddress(List<LocationBean> data) {
        // Each presenter callback hands its list to its own adapter through addNewData.
        myAddressAdapter.addNewData(data);
    }

    @Override
    public void nearbyAddress(List<LocationBean> data) {
        nearbyAddressAdapter.addNewData(data);
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected String getActionBarTitle() {
        return "选择地址";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_group_address;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A city pick returns the city name as both "city" and "address". Missing cityLng or
        // cityLat extras write 0 into the globals.
        if (requestCode == 666 && resultCode == RESULT_OK) {
            cityName = data.getStringExtra("city_name");
            cityLng = data.getDoubleExtra("cityLng", 0);
            cityLat = data.getDoubleExtra("cityLat", 0);
            BaseAppConfig.locationLat = cityLat;
            BaseAppConfig.locationLng = cityLng;
            Intent intent = new Intent();
            intent.putExtra("city", cityName);
            intent.putExtra("address", cityName);
            setResult(RESULT_OK, intent);
            finish();
        }
        // Request 100 covers both map search and the address list: "text" becomes both city and
        // address, and a missing lat or long extra writes 0. A result other than RESULT_OK leaves
        // this screen open.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            cityName = data.getStringExtra("text");
            cityLat = data.getDoubleExtra("lat", 0);
            cityLng = data.getDoubleExtra("long", 0);
            BaseAppConfig.locationLat = cityLat;
            BaseAppConfig.locationLng = cityLng;
            Intent intent = new Intent();
            intent.putExtra("city", cityName);
            intent.putExtra("address", cityName);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
