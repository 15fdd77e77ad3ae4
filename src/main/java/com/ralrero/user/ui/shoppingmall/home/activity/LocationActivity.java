/*
 * Lets the user pick a city and returns it, with coordinates, to the caller. Cities come from a
 * bundled JSON asset and fill an A-Z index list, and a search box filters the same list by name. A
 * header row offers the device's current city and a fixed set of hot cities. Every choice goes
 * through selectCity, which geocodes the name with AMap; onGeocodeSearched then puts the name,
 * latitude and longitude into the result intent and closes the screen. The current city comes from
 * a one-shot AMap location fix, started after the location permission check.
 */
package com.ralrero.user.ui.shoppingmall.home.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.framwork.base.FusionType;
import com.example.framwork.baseapp.BaseAppConfig;
import com.example.framwork.utils.CommonUtil;
import com.example.framwork.utils.FileUtil;
import com.example.framwork.utils.JSONUtils;
import com.example.framwork.utils.PermissionsCheckUtils;
import com.example.framwork.utils.ProgressUtils;
import com.example.framwork.utils.SPUtils;
import com.example.framwork.utils.StringUtils;
import com.ralrero.user.R;
import com.ralrero.user.common.BaseActivity;
import com.ralrero.user.ui.group.model.HotCity;
import com.ralrero.user.ui.shoppingmall.home.adapter.CityAdapter;
import com.ralrero.user.ui.shoppingmall.home.adapter.CitySearchAdapter;
import com.ralrero.user.ui.shoppingmall.home.adapter.LocationAdapter;
import com.ralrero.user.ui.shoppingmall.home.model.AreaBean;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableHeaderAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

/**
 * 定位
 */
public class LocationActivity extends BaseActivity implements GeocodeSearch.OnGeocodeSearchListener {
    
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.rv_search_result)
    RecyclerView rvSearchResult;
    @BindView(R.id.indexableLayout)
    IndexableLayout indexableLayout;
    
    
    private CityAdapter adapter;
    private List<String> bannerList = new ArrayList<>();
    /**
     * Flat list of every city from the asset, shared by the index list and the search filter.
     */
    List<AreaBean> allCitys = new ArrayList<>();
    private CitySearchAdapter searchAdapter;
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;
    private GeocodeSearch geocodeSearch;
    /**
     * Name of the last city passed to selectCity. onGeocodeSearched reads it when the coordinates
     * arrive.
     */
    private String cityName = "";
    private double cityLat;
    private double cityLng;
    /**
     * Label in the header's current-city row. It is assigned when the header's view holder is
     * created, not by view binding.
     */
    private TextView tvCurrentCity;
    
    /**
     * City from the last successful location fix; empty or null means there is no fix yet.
     */
    private String currentCityName;
    
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_location;
    }
    
    @Override
    protected void getIntentData(Intent intent) {
    
    }
    
    @Override
    protected void initViewsAndEvents() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            
            }
            
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            
            }
            
            @Override
            public void afterTextChanged(Editable editable) {
                // Visibility follows the trimmed text. Any non-blank input shows the result list
                // and hides the index list, and blank input swaps them back.
                ivClear.setVisibility(TextUtils.isEmpty(editable.toString().trim()) ? View.INVISIBLE : View.VISIBLE);
                rvSearchResult.setVisibility(TextUtils.isEmpty(editable.toString().trim()) ? View.GONE : View.VISIBLE);
                indexableLayout.setVisibility(!TextUtils.isEmpty(editable.toString().trim()) ? View.GONE : View.VISIBLE);
                //模糊查询
                String text = editable.toString();
                if (!TextUtils.isEmpty(text)) {
                    List<AreaBean> allChooseCity = new ArrayList<>();
                    
                    for (AreaBean city : allCitys) {
                        if (city.getName().contains(text)) {
                            allChooseCity.add(city);
                        }
                    }
                    // searchAdapter is only created further down in this method, but the watcher
                    // cannot fire before the user types.
                    searchAdapter.addNewData(allChooseCity);
                    
                }
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // doSearch only hides the keyboard, because the list is already filtered while
                // typing. Returning false leaves the key to its default handling as well.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //do search
                    if (!TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                        doSearch(etSearch.getText().toString().trim());
                    }
                }
                return false;
            }
        });
        
        searchAdapter = new CitySearchAdapter(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's view tag must hold its position as an Integer, set by
                // CitySearchAdapter.
                Integer pos = (Integer) v.getTag();
                AreaBean selectCity = searchAdapter.getItem(pos);
                selectCity(selectCity);
            }
        });
        rvSearchResult.setLayoutManager(new LinearLayoutManager(mActivity));
        rvSearchResult.setAdapter(searchAdapter);
        
        
        indexableLayout.setLayoutManager(new LinearLayoutManager(this));
        indexableLayout.setCompareMode(0);
        indexableLayout.showAllLetter(false);
        adapter = new CityAdapter(this);
        indexableLayout.setAdapter(adapter);
        indexableLayout.setOverlayStyle_Center();
        // The header adapter gets a single entry as its data list. What it shows is built in
        // onBindContentViewHolder, not taken from this entry.
        bannerList.add("");
        BannerHeaderAdapter bannerHeaderAdapter = new BannerHeaderAdapter("#", null, bannerList, null, null);
        indexableLayout.addHeaderAdapter(bannerHeaderAdapter);
        adapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<AreaBean>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, AreaBean entity) {
                selectCity(entity);
            }
        });
        
        // The cities are loaded only after adapter exists, because setCityData hands the list to
        // it.
        setCityData();
        setLocation();
        // The GeocodeSearch constructor can throw AMapException; here it is only logged, and
        // geocodeSearch stays null, so selectCity then returns nothing.
        try {
            geocodeSearch = new GeocodeSearch(this);
            geocodeSearch.setOnGeocodeSearchListener(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        
    }
    
    private void setLocation() {
        // If the permission is granted, a fix starts and the grant is stored in shared preferences
        // under "hasPermission" as 1. If it is refused, no fix starts and BaseAppConfig gets fixed
        // default coordinates instead.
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
        try {
            // Privacy consent is set before the client is created. The constructor sits inside the
            // same try because it can throw.
            AMapLocationClient.updatePrivacyAgree(mActivity.getApplicationContext(), true);
            AMapLocationClient.updatePrivacyShow(mActivity.getApplicationContext(), true, true);
            mLocationClient = new AMapLocationClient(mActivity);
        } catch (Exception e) {
            e.printStackTrace();
            // No client, no fix: the current-city label stays empty, and a tap on it tries again.
            return;
        }
        mLocationOption = new AMapLocationClientOption();//设置定位参数
        /**
         * 设置定位模式
         */
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度模式
        // One fix only, waiting for the freshest result, with address data so that getCity() is
        // filled.
        mLocationOption.setOnceLocation(true);//设置单次定位
        mLocationOption.setOnceLocationLatest(true);//设置等待wifi刷新
        /**
         * 地址信息设置
         */
        mLocationOption.setNeedAddress(true);//设置返回逆地理地址信息
        /**
         * 设置参数结束
         */
        mLocationClient.setLocationOption(mLocationOption);//给定位客户端对象设置定位参数
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                ProgressUtils.dissDialog();
                if (null != aMapLocation) {
                    //判断errCode是否为0，这样就确定成功拿到位置。
                    if (aMapLocation.getErrorCode() == 0) {
                        //用于区分使用哪种定位方式。
                        aMapLocation.getLocationType();
                        
                        // Both the label and currentCityName take the city, so a later tap on the
                        // label can select it.
                        tvCurrentCity.setText(aMapLocation.getCity());
                        currentCityName=aMapLocation.getCity();
                        
                    } else {
                        //定位失败
                        Log.e("AmapError", "location Error, ErrCode:"
                                + aMapLocation.getErrorCode() + ", errInfo:"
                                + aMapLocation.getErrorInfo());
                        // This exact text is what the label's click handler checks before starting
                        // a new permission check and fix.
                        tvCurrentCity.setText("请开启定位");
                    }
                    
                }
            }
        });
        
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
    
    private void setCityData() {
        // Clearing first keeps a single copy of the cities. The asset's "data" array holds
        // provinces, and only their children, the cities, are kept, so a province itself cannot be
        // picked.
        allCitys.clear();
        String fileName = "area_version1.json";
        
        String result = FileUtil.readAssetsFile(mActivity, fileName);
        List<AreaBean> jsonList = JSONUtils.parserArray(result, "data", AreaBean.class);
        for (AreaBean provinceData : jsonList) {
            allCitys.addAll(provinceData.getChildren());
        }
        
        adapter.setDatas(allCitys);
    }
    
    private void doSearch(String search) {
        CommonUtil.hideSoftInput(mActivity);
    }
    
    public void selectCity(AreaBean selectCity) {
        if (geocodeSearch == null) return;
        // The name is used as both the address and the city of the query. Only the first geocode
        // match is used later.
        GeocodeQuery query = new GeocodeQuery(selectCity.getName(), selectCity.getName());
        geocodeSearch.getFromLocationNameAsyn(query);
        // Stored for onGeocodeSearched, which runs when the asynchronous query returns.
        cityName = selectCity.getName();
    }
    
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
    
    }
    
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
        // With no match the screen stays open and nothing is returned. Otherwise the first address
        // supplies the coordinates, returned under "cityLat" and "cityLng" next to "city_name".
        if (geocodeResult.getGeocodeAddressList() != null && geocodeResult.getGeocodeAddressList().size() > 0) {
            cityLat = geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint().getLatitude();
            cityLng = geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint().getLongitude();
            LogUtils.d(cityLat, cityLng);
            Intent intent = new Intent();
            intent.putExtra("city_name", cityName);
            intent.putExtra("cityLat", cityLat);
            intent.putExtra("cityLng", cityLng);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
    
    public void clearEdittext(View view) {
        // setText below also triggers afterTextChanged, which sets the same visibility; this swap
        // only does it before the text changes.
        if (rvSearchResult.getVisibility() == View.VISIBLE) {
            rvSearchResult.setVisibility(View.GONE);
            indexableLayout.setVisibility(View.VISIBLE);
        }
        etSearch.setText("");
    }
    
    /**
     * Header block of the index list under the "#" index, holding the current-city row and the
     * hot-city grid.
     */
    class BannerHeaderAdapter extends IndexableHeaderAdapter {
        private List<AreaBean> locationLists;
        private List<AreaBean> hotLists;
        private int TYPE = 2;
        
        public BannerHeaderAdapter(String index, String title, List<String> lists, List hotLists, List<AreaBean> locationLists) {
            super(index, title, lists);
            this.hotLists = hotLists;
            this.locationLists = locationLists;
        }
        
        
        /**
         * Returns 2 as the view type of this header's rows.
         */
        @Override
        public int getItemViewType() {
            return TYPE;
        }
        
        @Override
        public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
            return new HotCityViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.select_city_header_hot_choose, parent, false));
        }
        
        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder,
                                            Object entity) {
            HotCityViewHolder hotViewHolder = (HotCityViewHolder) holder;
            //            初始化热门城市
            LocationAdapter hotCityAdapter = new LocationAdapter();
            
            
            // The hot cities are fixed and rebuilt on each bind; each one takes a name, a province
            // and a code. Four grid columns lay the twelve out in three rows.
            List<HotCity> hotCities = new ArrayList<HotCity>();
            
            hotCities.add(new HotCity("北京市", "北京市", "110000"));
            hotCities.add(new HotCity("天津市", "天津市", "120000"));
            hotCities.add(new HotCity("杭州市", "浙江省", "330100"));
            hotCities.add(new HotCity("上海市", "上海市", "310000"));
            hotCities.add(new HotCity("广州市", "广东省", "440100"));
            hotCities.add(new HotCity("深圳市", "广东省", "440300"));
            hotCities.add(new HotCity("沈阳市", "辽宁省", "210100"));
            hotCities.add(new HotCity("重庆市", "重庆市", "500000"));
            hotCities.add(new HotCity("西安市", "陕西省", "610100"));
            hotCities.add(new HotCity("成都市", "四川省", "510100"));
            hotCities.add(new HotCity("南京市", "江苏省", "320100"));
            hotCities.add(new HotCity("武汉市", "湖北省", "420100"));
            
            hotCityAdapter.setList(hotCities);
            hotViewHolder.rvHot.setLayoutManager(new GridLayoutManager(mActivity, 4));
            hotViewHolder.rvHot.setAdapter(hotCityAdapter);
            hotCityAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    HotCity hotCity = hotCityAdapter.getData().get(position);
                    // selectCity geocodes by name only, so the code set here is not used by it.
                    AreaBean areaBean = new AreaBean();
                    areaBean.setCode(hotCity.getCode());
                    areaBean.setName(hotCity.getName());
                    selectCity(areaBean);
                }
            });
            
        }
        
        class HotCityViewHolder extends RecyclerView.ViewHolder {
            RecyclerView rvHot;
            
            public HotCityViewHolder(View itemView) {
                super(itemView);
                rvHot = itemView.findViewById(R.id.rlv_hot_city);
                // This sets the outer activity's label field, so the location listener writes into
                // this header row.
                tvCurrentCity = itemView.findViewById(R.id.tv_current_city);
                tvCurrentCity.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // With no fix yet, or after a failed one, a tap reruns the permission
                        // check and location. Otherwise the current city is picked like any other.
                        if (StringUtils.isEmpty(currentCityName)||"请开启定位".equals(tvCurrentCity.getText())){
                            setLocation();
                        }else {
                            AreaBean areaBean = new AreaBean();
                            areaBean.setName(currentCityName);
                            selectCity(areaBean);
                        }
                    }
                });
                
            }
        }
    }
    
}
