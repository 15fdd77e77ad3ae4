/*
 * Builds the takeaway membership screen. When the view is set up, each of the three RecyclerViews
 * gets a layout manager and an adapter, and each adapter is handed a list of blank beans: 6
 * coupons, 4 packages and 4 increases. The coupon and package rows scroll sideways and the
 * increase list scrolls down. TakeawayVipFragment_ViewBinding assigns the view fields and routes
 * four clickable ids to onBindClick, where only the back button acts.
 */
package com.ralrero.user.ui.takeaway.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ralrero.user.R;
import com.ralrero.user.common.BaseFragment;
import com.ralrero.user.ui.takeaway.adapter.TakeawayCouponAdapter;
import com.ralrero.user.ui.takeaway.adapter.TakeawayIncreaseAdapter;
import com.ralrero.user.ui.takeaway.adapter.TakeawayPackageAdapter;
import com.ralrero.user.ui.takeaway.model.TakeawayCouponBean;
import com.ralrero.user.ui.takeaway.model.TakeawayIncreaseBean;
import com.ralrero.user.ui.takeaway.model.TakeawayPackageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 外卖超级会员
 */

public class TakeawayVipFragment extends BaseFragment {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.rel_title)
    RelativeLayout relTitle;
    @BindView(R.id.iv_super)
    ImageView ivSuper;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.iv_header)
    RoundedImageView ivHeader;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_vip_time)
    TextView tvVipTime;
    @BindView(R.id.tv_residue)
    TextView tvResidue;
    @BindView(R.id.lin_residue)
    LinearLayout linResidue;
    @BindView(R.id.rv_coupon)
    RecyclerView rvCoupon;
    @BindView(R.id.rv_package)
    RecyclerView rvPackage;
    @BindView(R.id.tv_operate)
    TextView tvOperate;
    @BindView(R.id.rv_increase)
    RecyclerView rvIncrease;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;


    /**
     * The adapters are kept as fields so that later code can give them new data without looking
     * them up again.
     */
    private TakeawayCouponAdapter takeawayCouponAdapter;
    private TakeawayPackageAdapter takeawayPackageAdapter;
    private TakeawayIncreaseAdapter takeawayIncreaseAdapter;
    /**
     * These lists are created empty with the fragment, and initViewsAndEvents appends to them. A
     * second call on the same instance would therefore show 12 coupons, 8 packages and 8
     * increases.
     */
    private List<TakeawayCouponBean> couponBeanList = new ArrayList<>();
    private List<TakeawayPackageBean> packageBeanList = new ArrayList<>();
    private List<TakeawayIncreaseBean> increaseBeanList = new ArrayList<>();

    @Override
    protected void initViewsAndEvents(View rootView, Bundle savedInstanceState) {
        // With HORIZONTAL and reverseLayout set to false, the coupon cards run left to right from
        // the first item.
        rvCoupon.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        takeawayCouponAdapter = new TakeawayCouponAdapter();
        rvCoupon.setAdapter(takeawayCouponAdapter);
        // Six beans with no data give six coupon cards, each drawn only from the item layout.
        for (int i = 0; i < 6; i++) {
            couponBeanList.add(new TakeawayCouponBean());
        }
        // The adapter takes this list as its data and lays out one item per bean.
        takeawayCouponAdapter.setNewInstance(couponBeanList);
        rvPackage.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        takeawayPackageAdapter = new TakeawayPackageAdapter();
        rvPackage.setAdapter(takeawayPackageAdapter);
        for (int i = 0; i < 4; i++) {
            packageBeanList.add(new TakeawayPackageBean());
        }
        takeawayPackageAdapter.setNewInstance(packageBeanList);
        // The one-argument LinearLayoutManager defaults to vertical, so the increase items stack
        // top to bottom, unlike the two rows above.
        rvIncrease.setLayoutManager(new LinearLayoutManager(mActivity));
        takeawayIncreaseAdapter = new TakeawayIncreaseAdapter();
        rvIncrease.setAdapter(takeawayIncreaseAdapter);
        for (int i = 0; i < 4; i++) {
            increaseBeanList.add(new TakeawayIncreaseBean());
        }
        takeawayIncreaseAdapter.setNewInstance(increaseBeanList);

    }

    /**
     * Nothing is deferred here; all list setup happens eagerly in initViewsAndEvents.
     */
    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Every id bound by the generated binding must exist in this layout, because findRequiredView
     * throws when one is missing.
     */
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_takeaway_vip;
    }

    /**
     * One handler serves four ids and dispatches on the clicked view's id. Only iv_back has an
     * effect; the other three cases break without action.
     */
    @OnClick({R.id.iv_back, R.id.tv_rule, R.id.tv_operate, R.id.lin_residue})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                // This finishes the host activity, which removes the whole screen and not just
                // this fragment.
                mActivity.finish();
                break;
            case R.id.tv_rule://规则
                break;
            case R.id.tv_operate:

                break;
            case R.id.lin_residue://剩余
                break;
        }
    }
}
