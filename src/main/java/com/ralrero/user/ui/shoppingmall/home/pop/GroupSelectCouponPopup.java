/*
 * Bottom sheet that lists coupons so the user can pick one. The constructor binds the views, sets
 * the slide-in and slide-out animations, attaches a vertical list backed by a SelectCouponAdapter
 * and loads the given coupons. Tapping a row's ll_item child reports its adapter position to the
 * OnSelectStatusListener and closes the sheet. After construction, setData, setListener and
 * showEmptyView change the contents, the callback or the shown state.
 */
package com.ralrero.user.ui.shoppingmall.home.pop;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrero.user.R;
import com.ralrero.user.ui.shoppingmall.mine.adapter.SelectCouponAdapter;
import com.ralrero.user.ui.shoppingmall.mine.bean.HotMoreProductDetailBean;
import com.ralrero.user.utils.AnimationUtils;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class GroupSelectCouponPopup extends BasePopupWindow {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rv_counpon)
    RecyclerView rvCounpon;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;

    private List<HotMoreProductDetailBean.Coupon_list> list = new ArrayList<>();

    private SelectCouponAdapter  selectCouponAdapter;

    private OnSelectStatusListener listener;

    public GroupSelectCouponPopup(Context context, List<HotMoreProductDetailBean.Coupon_list> couponList, OnSelectStatusListener listener, boolean hasStatus) {
        super(context);
        this.list = couponList;
        this.listener = listener;
        // Binding must come before any use of ivClose, rvCounpon or emptyLayout, because they stay
        // null until this call.
        ButterKnife.bind(this, getContentView());
        setShowAnimation(AnimationUtils.bottomInmAnim());
        setDismissAnimation(AnimationUtils.bottomOutAnim());
        rvCounpon.setLayoutManager(new LinearLayoutManager(context));
        selectCouponAdapter = new SelectCouponAdapter();
        // Only clicks on a child with id ll_item are handled. With no listener set, the tap does
        // nothing and the sheet stays open.
        selectCouponAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.ll_item:

                    if (this.listener != null) {
                        this.listener.onSelect(position);
                        dismiss();
                    }
                    break;
            }
        });
        ivClose.setOnClickListener(v -> dismiss());
        rvCounpon.setAdapter(selectCouponAdapter);
        selectCouponAdapter.addNewData(couponList);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_seckill_select_coupon);
    }

    /**
     * Passes the new list to the adapter through addNewData. This relies on the adapter the
     * constructor always builds.
     */
    public void setData(List<HotMoreProductDetailBean.Coupon_list> couponList) {
        this.list = couponList;
        selectCouponAdapter.addNewData(couponList);
    }

    public void setListener(OnSelectStatusListener listener) {
        this.listener = listener;
    }

    public SelectCouponAdapter getAdapter() {
        return selectCouponAdapter;
    }

    /**
     * Swaps the list for the empty layout. No method here makes the list visible again, so it
     * stays hidden for the life of this sheet.
     */
    public void showEmptyView() {
        rvCounpon.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
    }

    public interface OnSelectStatusListener {
        void onSelect(int position);
    }
}
