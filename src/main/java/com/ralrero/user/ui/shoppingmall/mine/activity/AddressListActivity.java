package com.ralrero.user.ui.shoppingmall.mine.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.utils.JSONUtils;
import com.ralrero.user.R;
import com.ralrero.user.common.BaseTitleActivity;
import com.ralrero.user.ui.shoppingmall.mine.bean.AddressListBean;
import com.ralrero.user.ui.shoppingmall.mine.presenter.OrderServicePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * The user's delivery addresses. Opened with isFinish, a tap picks one: the result holds "address"
 * (AddressListBean), "text" (the full address) and "lat"/"long".
 */
public class AddressListActivity extends BaseTitleActivity implements OrderServicePresenter.IOrderService {
    private boolean isFinish;
    private JSONArray rows;
    private CommonQuickAdapter<AddressListBean> adapter;

    @Override
    protected void getIntentData(Intent intent) {
        isFinish = intent.getBooleanExtra("isFinish", false);
    }

    @Override
    protected void initViewsAndEvents() {
        ((SmartRefreshLayout) findViewById(R.id.refresh_layout)).setEnableLoadMore(false);
        adapter = new CommonQuickAdapter<AddressListBean>(R.layout.item_address) {
            @Override
            protected void convert(BaseViewHolder helper, AddressListBean item) {
                helper.setText(R.id.tv_name, item.getName() + "  " + item.getMobile());
                helper.setText(R.id.tv_address, fullAddress(item));
                helper.setGone(R.id.tv_default, item.getIs_default() != 1);
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            if (!isFinish) return;
            AddressListBean bean = adapter.getItem(position);
            String[] lngLat = String.valueOf(rows.getJSONObject(position).getString("location")).split(",");
            Intent data = new Intent();
            data.putExtra("address", bean);
            data.putExtra("text", fullAddress(bean));
            if (lngLat.length == 2) {
                data.putExtra("long", Double.parseDouble(lngLat[0]));
                data.putExtra("lat", Double.parseDouble(lngLat[1]));
            }
            setResult(RESULT_OK, data);
            finish();
        });
        ((RecyclerView) findViewById(R.id.rlv_goods)).setAdapter(adapter);
        new OrderServicePresenter(mActivity, this).getAddressList();
    }

    private static String fullAddress(AddressListBean a) {
        return a.getProvince() + a.getCity() + a.getDistrict() + a.getAddress();
    }

    @Override
    public void getListSuccess(String data) {
        rows = JSON.parseArray(data);
        List<AddressListBean> list = JSONUtils.jsonString2Beans(data, AddressListBean.class);
        adapter.addNewData(list);
        findViewById(R.id.empty_layout).setVisibility(list == null || list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void requestFail(String msg) {
        toast(msg);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_myorder;
    }

    @Override
    protected String getActionBarTitle() {
        return "收货地址";
    }
}
