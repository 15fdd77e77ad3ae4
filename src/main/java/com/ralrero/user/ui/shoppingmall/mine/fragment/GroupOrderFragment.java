/*
 * One tab of the user's order list, filtered by a sale_type and by a status string taken from a
 * resource array, with paging, pull-to-refresh and per-order actions. getInstance stores the tab
 * position and sale_type as arguments. initViewsAndEvents reads them, picks the status string and
 * creates the presenters. onResume then reloads page 1 each time the tab comes back. Order changes
 * report to oprateOrderSuccess, which auto-refreshes the list. Cancelling takes two steps: first
 * fetch the reasons, then cancel the row saved in itemPosition with the chosen reason.
 */
package com.ralrero.user.ui.shoppingmall.mine.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.DialogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralrero.user.R;
import com.ralrero.user.common.BaseFragment;
import com.ralrero.user.common.Goto;
import com.ralrero.user.ui.mine.bean.ContactUsInfo;
import com.ralrero.user.ui.mine.presenter.SettingPresenter;
import com.ralrero.user.ui.shoppingmall.mine.adapter.GroupOrderAdapter;
import com.ralrero.user.ui.shoppingmall.mine.bean.CancelOrderReasonBean;
import com.ralrero.user.ui.shoppingmall.mine.bean.MyOrderBean;
import com.ralrero.user.ui.shoppingmall.mine.pop.SelectStatusPopup;
import com.ralrero.user.ui.shoppingmall.mine.presenter.MyOrderPresenter;
import com.ralrero.user.ui.shoppingmall.mine.presenter.OrderOperatePresenter;

import java.util.List;

public class GroupOrderFragment extends BaseFragment implements MyOrderPresenter.IMyOrder, OrderOperatePresenter.IOprateOrder
  , OrderOperatePresenter.ICancelOrderReason, SettingPresenter.IContactUsListener {
  @BindView(R.id.tv_no_data)
  TextView tvNoData;
  @BindView(R.id.empty_layout)
  LinearLayout emptyLayout;
  @BindView(R.id.rlv_goods)
  RecyclerView rlvGoods;
  @BindView(R.id.refresh_layout)
  SmartRefreshLayout refreshLayout;
  private GroupOrderAdapter orderAdapter;
  private MyOrderPresenter mMyOrderPresenter;
  private OrderOperatePresenter mOrderOperatePresenter;
  /**
   * Tab status strings; type is the entry at this tab's position and is sent with every list
   * request.
   */
  private String[] mTitlesType;
  private String type;
  /**
   * Row whose cancel button was tapped, saved because the reason list arrives later and the
   * popup's choice reads it.
   */
  private int itemPosition;
  private int cancelPosition;
  /**
   * Latest delete-confirmation dialog; the cancel and sure buttons dismiss it.
   */
  private Dialog dialog;
  private int pageNo = 1;
  private SettingPresenter presenter;
  /**
   * 1 selects the normal-order tab array; it is also passed to the adapter and to every list
   * request.
   */
  private int sale_type;

  /**
   * position indexes R.array.myorders_tabs_type (normal orders, sale_type 1) or
   * R.array.myorders_beauty_tabs_type (the others) and must be below its length.
   */
  public static GroupOrderFragment getInstance(int position, int sale_type) {
    GroupOrderFragment myOrderFragment = new GroupOrderFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("status", position);
    bundle.putInt("sale_type", sale_type);
    myOrderFragment.setArguments(bundle);
    return myOrderFragment;
  }

  /**
   * Reloads from page 1 on every resume, so the list shows new state after returning from pay,
   * evaluate or detail screens.
   */
  @Override
  public void onResume() {
    super.onResume();
    pageNo = 1;
    getList();
  }

  private void getList() {
    // Uses mMyOrderPresenter, which initViewsAndEvents creates, so that must already have run.
    mMyOrderPresenter.getMyOrder(pageNo, 10, sale_type, type, "");
  }

  @Override
  protected int getContentViewLayoutID() {
    return R.layout.fragment_myorder;
  }

  @Override
  public void lazyInit(View view, Bundle state) {

  }

  @Override
  protected void initViewsAndEvents(View view, Bundle state) {
    // Both arguments default to 0 when absent; position then picks index 0 of the array.
    int position = getArguments().getInt("status", 0);
    sale_type = getArguments().getInt("sale_type", 0);
    mTitlesType = getResources().getStringArray(sale_type == 1 ? R.array.myorders_tabs_type : R.array.myorders_beauty_tabs_type);
    // A position at or past the array's length throws ArrayIndexOutOfBoundsException here.
    type = mTitlesType[position];
    mMyOrderPresenter = new MyOrderPresenter(mActivity, this);
    // The casts choose which listener role each instance gets: this one reports order operations
    // and the next reports cancel reasons.
    mOrderOperatePresenter = new OrderOperatePresenter(mActivity, (OrderOperatePresenter.IOprateOrder) this);
    mCancelOrderReasonPresenter = new OrderOperatePresenter(mActivity, (OrderOperatePresenter.ICancelOrderReason) this);
    presenter = new SettingPresenter(mActivity, this);
    rlvGoods.setLayoutManager(new LinearLayoutManager(mActivity));
    orderAdapter = new GroupOrderAdapter(getActivity(), sale_type);
    rlvGoods.setAdapter(orderAdapter);
    orderAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        MyOrderBean order = orderAdapter.getData().get(position);
        switch (view.getId()) {
          //删除订单
          case R.id.tv_delete:
            initDialog(position);
            break;
          case R.id.tv_pay:
            Goto.goPayStyle(mActivity, orderAdapter.getData().get(position).getOrder_sn(), orderAdapter.getData().get(position).getPayable_money(), orderAdapter.getData().get(position).getCancel_time(), 0, 2);
            break;
          case R.id.tv_evaluate:
            Goto.goWriteEvaluate(mActivity, orderAdapter.getData().get(position).getOrder_sn(),orderAdapter.getData().get(position).getStore_name(),orderAdapter.getData().get(position).getGoods());
            break;
          case R.id.tv_apply_refund:
            // Only the first goods entry is passed, so the order needs at least one goods item.
            Goto.goApplyRefund(mActivity, "1", order.getOrder_sn(), order.getGoods().get(0));
            break;
          case R.id.tv_cancel_order:
            // Save the row before the reason request, because the reply and the popup come later.
            itemPosition = position;
            mCancelOrderReasonPresenter.cancelOrderReason();
            break;
          //确认收货
          case R.id.tv_conform:
            mOrderOperatePresenter.confirmOrder(orderAdapter.getData().get(position).getOrder_sn());
            break;
          case R.id.tv_buy_again:
            mOrderOperatePresenter.againOrder(orderAdapter.getData().get(position).getOrder_sn(), 0);
            break;
          // The reservation and detail buttons both open the group order detail.
          case R.id.tv_reservation:
          case R.id.tv_detail:
            Goto.goMyGroupDetail(getContext(), order.getOrder_sn());
            break;
            case R.id.tv_reservation_record:
            Goto.goReservationRecord(mActivity,orderAdapter.getData().get(position).getOrder_sn());
            break;
          case R.id.tv_shop_name:
            Goto.goGroupShop(getContext(), order.getStore_id());
            break;
          case R.id.tv_logistics:
            Goto.goDeliveryStatus(mActivity, orderAdapter.getData().get(position).getOrder_sn(),false);
            break;
          case R.id.tv_remind:
            mOrderOperatePresenter.remindSend(order.getOrder_sn());
            break;
          case R.id.tv_contact:
            // The reply comes to contactUsSuccess, which opens the chat web view.
            presenter.getContact(order.getStore_id() + "", "", order.getOrder_sn(), "");
            break;
        }
      }
    });
    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        pageNo = 1;
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.finishRefresh(1000);
        getList();
      }
    });
    refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        // Each load-more asks for the next page; a failure in getMyOrderFail steps pageNo back.
        pageNo += 1;
        refreshLayout.finishLoadMore(1000);
        getList();
      }
    });
  }

  /**
   * 删除弹窗
   */
  private void initDialog(final int position) {
    // A new dialog is made on each delete tap. The tapped position is captured, and the order
    // number is read from the adapter when sure is pressed.
    dialog = DialogUtils.getInstance().getCenterDialog(mActivity,R.layout.dialog_deleteorder);
    Button btn_cancel = dialog.findViewById(R.id.btn_cancel);
    Button btn_sure = dialog.findViewById(R.id.btn_sure);
    btn_cancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dialog.dismiss();
      }
    });
    btn_sure.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dialog.dismiss();
        // A successful delete comes back through oprateOrderSuccess, which refreshes the list.
        mOrderOperatePresenter.deleteOrder(orderAdapter.getData().get(position).getOrder_sn());
      }
    });
    dialog.create();
    dialog.show();
  }

  @Override
  public void getMyOrderSuccess(List<MyOrderBean> result, int totalCount) {
    // unbind sets refreshLayout to null, so a reply that arrives after the views are gone is
    // dropped.
    if (refreshLayout == null) {
      return;
    }
    // Fewer than 10 rows marks the last page. For example, 4 rows turn load-more off, while a full
    // 10 rows keep it on.
    if (result.size() < 10) {
      refreshLayout.finishLoadMoreWithNoMoreData();
    } else {
      refreshLayout.setNoMoreData(false);
    }
    // An empty result hides the list and shows the empty layout; the adapter keeps its previous
    // rows.
    if (totalCount == 0) {
      emptyLayout.setVisibility(View.VISIBLE);
      rlvGoods.setVisibility(View.GONE);
    } else {
      // Page 1 replaces the rows through addNewData, and later pages are appended with addData.
      if (pageNo == 1) {
        emptyLayout.setVisibility(View.GONE);
        rlvGoods.setVisibility(View.VISIBLE);
        orderAdapter.addNewData(result);
      } else {
        orderAdapter.addData(result);
      }
    }
  }

  @Override
  public void getMyOrderFail(String msg) {
    // A failed later page is asked for again on the next load-more.
    if (pageNo > 1) pageNo--;
    toast(msg);
  }

  @Override
  public void oprateOrderSuccess(BaseResponseBean result) {
    // autoRefresh fires the refresh listener, which resets pageNo to 1, re-enables load-more and
    // reloads the list.
    refreshLayout.autoRefresh();
  }

  @Override
  public void oprateOrderFail(String msg) {
    toast(msg);
  }

  private void showSelectStatusPopup(List<CancelOrderReasonBean> list) {
    SelectStatusPopup selectStatusPopup = new SelectStatusPopup(mActivity, list, new SelectStatusPopup.OnSelectStatusListener() {
      @Override
      public void onSelect(CancelOrderReasonBean item, int index) {
        // The order comes from itemPosition, saved at the cancel tap, and is sent with the chosen
        // reason's id.
        mOrderOperatePresenter.cancelOrder(orderAdapter.getData().get(itemPosition).getOrder_sn(),item.getId());
      }
    });
    selectStatusPopup.setHint("取消订单");
    selectStatusPopup.setPopupGravity(Gravity.BOTTOM);
    selectStatusPopup.showPopupWindow();
  }

  @Override
  public void cancelOrderReasonSuccess(List<CancelOrderReasonBean> list) {
    showSelectStatusPopup(list);
  }

  @Override
  public void cancelOrderReasonFail(String msg) {
    toast(msg);
  }

  @Override
  public void contactUsSuccess(ContactUsInfo info) {
    // A null info is ignored and opens nothing.
    if (info != null) {
      Goto.toWebViewUpload(mActivity, info.getStore_id(), info.getStore_name(), info.getChat_url(), R.color.white, R.mipmap.ic_back_black, false);
    }
  }
  /**
   * A separate presenter instance that reports cancel-reason lists; it is created in
   * initViewsAndEvents.
   */
  private OrderOperatePresenter mCancelOrderReasonPresenter;
}
