/*
 * Shows a paged list of group-purchase goods under a horizontal category strip, sort toggles and a
 * location label. The current filter lives in fields (cid, sort, order, is_new, mPage), and every
 * change funnels through getGoodsList to the product presenter, whose answer arrives in
 * getListSuccess or getListFail. Categories load once from a second presenter, get an "all" entry
 * with id 0 prepended, and reach the strip and both popups through the shared menuTypes list.
 * After the views are wired, a location permission check either starts a single location fix or
 * writes default coordinates, and an address result in onActivityResult reloads the list from page
 * one.
 */
package com.ralrero.user.ui.group.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.framwork.base.FusionType;
import com.example.framwork.baseapp.BaseAppConfig;
import com.example.framwork.utils.PermissionsCheckUtils;
import com.example.framwork.utils.ProgressUtils;
import com.example.framwork.utils.SPUtils;
import com.example.framwork.utils.StatusBarUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ralrero.user.R;
import com.ralrero.user.common.AppConfig;
import com.ralrero.user.common.BaseActivity;
import com.ralrero.user.common.Goto;
import com.ralrero.user.ui.group.adapter.GroupCategoryAdapter;
import com.ralrero.user.ui.group.adapter.GroupListAdapter;
import com.ralrero.user.ui.shoppingmall.cart.bean.RecommandBean;
import com.ralrero.user.ui.shoppingmall.home.pop.CategoryPopup;
import com.ralrero.user.ui.shoppingmall.home.pop.GroupCategoryPopup;
import com.ralrero.user.ui.shoppingmall.mine.bean.GoodsCategoryBean;
import com.ralrero.user.ui.shoppingmall.mine.presenter.GoodsCategoryPresenter;
import com.ralrero.user.ui.shoppingmall.mine.presenter.HotMorePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for both presenters: GoodsCategoryPresenter answers through
 * getGoodsCategorySuccess or getGoodsCategoryFail, and HotMorePresenter answers through
 * getListSuccess or getListFail.
 */
public class GroupMallActivity extends BaseActivity implements GoodsCategoryPresenter.IGoodsCategory, HotMorePresenter.IProductsList {


    @BindView(R.id.bar_layout)
    AppBarLayout barLayout;
    @BindView(R.id.status_bar_view)
    View statusBarView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rv_classification)
    RecyclerView rvClassification;
    @BindView(R.id.tv_more)
    ShapeTextView tvMore;
    @BindView(R.id.lin_more)
    ShapeLinearLayout linMore;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.img_sold_num)
    ImageView imgSoldNum;
    @BindView(R.id.tv_sold_num)
    TextView tvSoldNum;
    @BindView(R.id.ll_sold_num)
    LinearLayout llSoldNum;
    @BindView(R.id.img_score)
    ImageView imgScore;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.ll_score)
    LinearLayout llScore;
    @BindView(R.id.tv_classify)
    TextView tvClassify;
    @BindView(R.id.lin_title)
    LinearLayout linTitle;
    @BindView(R.id.lin_top)
    ShapeLinearLayout linTop;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    /**
     * Read from the launching intent and passed on only to the search screen.
     */
    private int store_id;
    private String store_name;
    private GroupCategoryAdapter groupCategoryAdapter;
    private GroupListAdapter groupListAdapter;
    private GoodsCategoryPresenter goodsCategoryPresenter;
    /**
     * Position last tapped in the category strip, 0 until a tap. The classify popup reads
     * menuTypes at this index.
     */
    private int tag;
    /**
     * Holds the prepended "all" entry plus the fetched categories; the strip, the more popup and
     * the classify popup all index into it.
     */
    private List<GoodsCategoryBean> menuTypes = new ArrayList<>();
    /**
     * One-based page number. Every filter change resets it to 1, and load-more increments it.
     */
    private int mPage = 1;
    private HotMorePresenter hotMorePresenter;
    private String sort = "1"; //排序类型：1综合,2销量
    private String is_new = "0"; //	int	上/新品(0=否，1=是)
    /**
     * Category id sent with each request; 0 is the id of the prepended "all" entry.
     */
    private int cid = 0;
    private String order = "asc";//排序方式：asc=从小到大，desc=从大到小
    /**
     * Encodes which sort control is active and in which direction: 0 all, 1 sales descending, 2
     * sales ascending, 3 score descending, 4 score ascending.
     */
    private int currentSelectType = 0;
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Filled by the location fix or by an address result, and handed to the address screen.
     */
    private String city;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_group_mall;
    }

    @Override
    protected boolean getFitsSystemWindows() {
        return false;
    }

    @Override
    protected void getIntentData(Intent intent) {
        // Falls back to 0 when the extra is absent.
        store_id = getIntent().getIntExtra("store_id", 0);
        store_name = getIntent().getStringExtra("store_name");

    }

    @Override
    protected void initViewsAndEvents() {
        StatusBarUtil.setAndroidNativeLightStatusBar(mActivity, false);
        //分类列表
        rvClassification.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        groupCategoryAdapter = new GroupCategoryAdapter();
        rvClassification.setAdapter(groupCategoryAdapter);
        groupCategoryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Updated before the selected check, so re-tapping the current item still records
                // its position.
                tag = position;
                // Tapping the already selected category does nothing and does not reload.
                if (groupCategoryAdapter.getItem(position).isSelect()) return;
                // Keeps a single selection by clearing every flag and then setting only the tapped
                // one.
                for (int i = 0; i < groupCategoryAdapter.getItemCount(); i++) {
                    groupCategoryAdapter.getItem(i).setSelect(false);
                }
                groupCategoryAdapter.getItem(position).setSelect(true);
                groupCategoryAdapter.notifyDataSetChanged();
                cid = groupCategoryAdapter.getItem(position).getId();
                mPage = 1;
                getGoodsList();
                // The classify label appears only for a specific category, and its text resets
                // because any earlier sub-choice no longer applies.
                if (groupCategoryAdapter.getItem(position).getId() == 0) {
                    tvClassify.setVisibility(View.GONE);
                } else {
                    tvClassify.setVisibility(View.VISIBLE);
                }
                tvClassify.setText("全部分类");
            }
        });

        rvGoods.setLayoutManager(new LinearLayoutManager(mActivity));
        groupListAdapter = new GroupListAdapter(mActivity);
        rvGoods.setAdapter(groupListAdapter);
        groupListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Opens the detail screen for the tapped goods item by its id.
                Goto.goGroupDetail(mActivity, groupListAdapter.getItem(position).getId(), "");
            }
        });
        goodsCategoryPresenter = new GoodsCategoryPresenter(mActivity, this);
        // Only fills the strip when it returns. The first page of goods is requested separately
        // just below and does not wait for it.
        goodsCategoryPresenter.getGoodsCategory("0");
        hotMorePresenter = new HotMorePresenter(mActivity, this);
        getGoodsList();
        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPage = 1;
                getGoodsList();
                // The spinner closes after a fixed 1000 ms delay, not when the response arrives.
                srlRefresh.finishRefresh(1000);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // A short page means the end was reached. With mPage 2 and 17 items, 17 < 20 ends
                // loading; with 20 items the next call asks for page 3.
                if (groupListAdapter.getItemCount() < mPage * 10) {
                    //如果全部加载完毕
                    srlRefresh.finishLoadMoreWithNoMoreData();
                } else {

                    mPage++;
                    getGoodsList();
                    srlRefresh.finishLoadMore(1000);
                }
            }
        });
        setLocation();
    }

    private void getGoodsList() {
        // A first page starts a new list, which may have further pages again.
        if (mPage == 1) srlRefresh.setNoMoreData(false);
        // The page size of 10 must match the 10 used in the load-more check, or that end-of-list
        // test breaks.
        hotMorePresenter.getProductsList2(10, mPage, cid, "", "", "", sort, order, "", is_new, "", "", "1");
    }

    private void setLocation() {
        // Location starts only after the permission is granted. A granted result also stores a
        // flag under "hasPermission" in SPUtils.
        PermissionsCheckUtils.check(mActivity, FusionType.PERMISSION_LOCATION, new PermissionsCheckUtils.onIsGrantedListener() {
            @Override
            public void isGranted() {
                startLocation();
                SPUtils.getInstance().put(mActivity, "hasPermission", 1);
            }

            @Override
            public void isCancel() {
                // When the permission is refused, fixed coordinates are written so code reading
                // BaseAppConfig still finds values.
                BaseAppConfig.locationLat = 39.903307;
                BaseAppConfig.locationLng = 116.397799;
            }
        });
    }

    /**
     * The listener writes the fix into the shared BaseAppConfig and AppConfig fields and into this
     * screen's label and city.
     */
    private void startLocation() {
        try {
            // 初始化定位
            AMapLocationClient.updatePrivacyAgree(mActivity.getApplicationContext(), true);
            AMapLocationClient.updatePrivacyShow(mActivity.getApplicationContext(), true, true);
            mLocationClient = new AMapLocationClient(mActivity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        // 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Asks for a single fix, using the latest one, with address details so POI name, district
        // and city are filled.
        mLocationOption.setOnceLocation(true);
        mLocationOption.setOnceLocationLatest(true);
        mLocationOption.setNeedAddress(true);
        // 设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        // 设置定位监听
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                // The progress dialog is dismissed on every callback, whether or not the fix
                // succeeded.
                ProgressUtils.dissDialog();
                if (amapLocation != null) {
                    // An error code of 0 marks a successful fix. Other codes are only logged,
                    // which leaves the label and the coordinates unchanged.
                    if (amapLocation.getErrorCode() == 0) {
                        amapLocation.getLocationType();
                        BaseAppConfig.locationLat = amapLocation.getLatitude();
                        BaseAppConfig.locationLng = amapLocation.getLongitude();
                        // The district, not the city, goes into AppConfig.city. The city itself is
                        // kept in this screen's field.
                        AppConfig.city = amapLocation.getDistrict();
                        tvLocation.setText(amapLocation.getPoiName());
                        city = amapLocation.getCity();
                        LogUtils.d("打印地址:" + amapLocation.getPoiName());
                    } else {
                        //定位失败
                        Log.e("AmapError", "location Error, ErrCode:"
                                + amapLocation.getErrorCode() + ", errInfo:"
                                + amapLocation.getErrorInfo());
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

    @Override
    public void getGoodsCategorySuccess(List<GoodsCategoryBean> list) {
        // Clearing first keeps a repeated success from stacking a second "all" entry and duplicate
        // categories.
        menuTypes.clear();
        GoodsCategoryBean goodsCategoryBean = new GoodsCategoryBean();
        goodsCategoryBean.setName("全部");
        goodsCategoryBean.setId(0);
        goodsCategoryBean.setSelect(true);
        menuTypes.add(goodsCategoryBean);
        menuTypes.addAll(list);
        // The "all" entry is marked selected, so the strip opens with it highlighted, matching the
        // initial cid of 0.
        groupCategoryAdapter.addNewData(menuTypes);
    }

    @Override
    public void getGoodsCategoryFail(String msg) {

    }

    @OnClick({R.id.iv_back, R.id.ll_score, R.id.ll_sold_num, R.id.tv_all, R.id.tv_classify, R.id.tv_location, R.id.tv_more, R.id.tv_search})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_score:
                // Each tap flips between descending (state 3) and ascending (state 4). From any
                // other state the first tap gives descending.
                if (currentSelectType == 3) {
                    currentSelectType = 4;
                    order = "asc";
                    imgScore.setImageResource(R.mipmap.ic_arrow_soild_up);
                } else {
                    currentSelectType = 3;
                    order = "desc";
                    imgScore.setImageResource(R.mipmap.ic_arrow_soild_down);
                }
                imgSoldNum.setImageResource(R.mipmap.ic_arr_order_gray_normal);
                tvAll.setTextColor(getResources().getColor(R.color.color_666666));
                tvSoldNum.setTextColor(getResources().getColor(R.color.color_666666));
                tvScore.setTextColor(getResources().getColor(R.color.theme));
                tvClassify.setTextColor(getResources().getColor(R.color.color_666666));
                // Sort code "5" is what this control sends; the sales control sends "2" and the
                // all control sends "1".
                sort = "5";
                mPage = 1;
                getGoodsList();
                // Collapses the app bar so the reloaded list moves up into view.
                barLayout.setExpanded(false);

                break;
            case R.id.ll_sold_num:
                // Same toggle as the score control, using states 1 and 2 for sales.
                if (currentSelectType == 1) {
                    currentSelectType = 2;
                    order = "asc";
                    imgSoldNum.setImageResource(R.mipmap.ic_arrow_soild_up);
                } else {
                    currentSelectType = 1;
                    order = "desc";
                    imgSoldNum.setImageResource(R.mipmap.ic_arrow_soild_down);
                }
                imgScore.setImageResource(R.mipmap.ic_arr_order_gray_normal);
                tvAll.setTextColor(getResources().getColor(R.color.color_666666));
                tvSoldNum.setTextColor(getResources().getColor(R.color.theme));
                tvScore.setTextColor(getResources().getColor(R.color.color_666666));
                tvClassify.setTextColor(getResources().getColor(R.color.color_666666));
                sort = "2";
                mPage = 1;
                getGoodsList();
                barLayout.setExpanded(false);

                break;
            case R.id.tv_all:
                // Restores the defaults the fields start with: sort "1", order "asc", state 0, and
                // both arrows grey.
                currentSelectType = 0;
                sort = "1";
                order = "asc";
                imgSoldNum.setImageResource(R.mipmap.ic_arr_order_gray_normal);
                imgScore.setImageResource(R.mipmap.ic_arr_order_gray_normal);
                tvAll.setTextColor(getResources().getColor(R.color.theme));
                tvSoldNum.setTextColor(getResources().getColor(R.color.color_666666));
                tvScore.setTextColor(getResources().getColor(R.color.color_666666));
                tvClassify.setTextColor(getResources().getColor(R.color.color_666666));
                mPage = 1;
                getGoodsList();
                barLayout.setExpanded(false);

                break;

            case R.id.tv_location:
                // Passes the city last known from the location fix or from an address result.
                Goto.goGroupAddress(mActivity, city);
                break;
            case R.id.tv_more: {
                //点击更多
                new XPopup.Builder(mActivity)
                        .atView(linMore)
                        .asCustom(new GroupCategoryPopup(this, menuTypes, new GroupCategoryPopup.ClickChange() {
                            @Override
                            public void clickItem(int position) {
                                // Treats the popup's position as a strip position, since the strip
                                // was filled from the same menuTypes list. Only cid changes here,
                                // not tag or the strip's selection flags.
                                rvClassification.scrollToPosition(position);
                                groupCategoryAdapter.notifyDataSetChanged();
                                mPage = 1;
                                cid = menuTypes.get(position).getId();
                                getGoodsList();
                            }
                        }))
                        .show();
            }
            break;
            case R.id.tv_search:
                // Search is scoped by the store_id taken from the intent.
                Goto.goGroupSearch(mActivity, store_id);
                break;
            case R.id.tv_classify: {
                // Only the highlight moves to the classify label. Sort, order and
                // currentSelectType stay as they were, so the following reload keeps the last
                // chosen ordering.
                imgScore.setImageResource(R.mipmap.ic_arr_order_gray_normal);
                imgSoldNum.setImageResource(R.mipmap.ic_arr_order_gray_normal);
                tvAll.setTextColor(getResources().getColor(R.color.color_666666));
                tvSoldNum.setTextColor(getResources().getColor(R.color.color_666666));
                tvScore.setTextColor(getResources().getColor(R.color.color_666666));
                tvClassify.setTextColor(getResources().getColor(R.color.theme));
                new XPopup.Builder(mActivity)
                        .isDestroyOnDismiss(true)
                        .atView(llTop)
                        .asCustom(new CategoryPopup(this, menuTypes, tag, menuTypes.get(tag).getId(), cid, new CategoryPopup.ClickChange() {
                            @Override
                            public void clickItem(int categoryId, String name) {
                                mPage = 1;
                                cid = categoryId;
                                getGoodsList();
                                tvClassify.setText(name);
                            }
                        }))
                        .show();
            }
            break;
        }
    }


    @Override
    public void getListFail(String msg) {
        // Rolls back the page that load-more advanced, so the next load-more asks for the same
        // page again; page 1 is never lowered.
        if (mPage > 1) mPage--;
        toast(msg);
    }

    @Override
    public void getListSuccess(List<RecommandBean> list, int total, int perPage) {
        // For page 1, total decides between the empty view and a fresh list. When total is 0, the
        // adapter's earlier items are left in place but hidden.
        if (mPage == 1) {
            if (total == 0) {
                emptyLayout.setVisibility(View.VISIBLE);
                rvGoods.setVisibility(View.GONE);
            } else {
                emptyLayout.setVisibility(View.GONE);
                rvGoods.setVisibility(View.VISIBLE);
                groupListAdapter.addNewData(list);
            }
        } else {
            // Pages after the first are appended to the items already shown.
            groupListAdapter.addData(list);
        }

    }

    private String address;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result for request 110 carries "address" and "city" extras. The address
        // replaces the location label, and the list reloads from page one.
        if (requestCode == 110 && resultCode == RESULT_OK) {
            address = data.getStringExtra("address");
            city = data.getStringExtra("city");
            tvLocation.setText(address);
            mPage = 1;
            getGoodsList();
        }
    }
}
