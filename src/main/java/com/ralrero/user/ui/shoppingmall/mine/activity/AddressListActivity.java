/*
 * Lists the user's saved addresses, fetched through OrderServicePresenter, and when started with
 * the isFinish flag returns the tapped address to the caller. getListSuccess keeps two views of
 * the same JSON: the raw rows array, read only for each entry's location string, and the bean list
 * shown by the adapter. Both are indexed by the same position. Adding and deleting go through the
 * presenter as well, and each successful submit reloads the whole list.
 */
package com.ralrero.user.ui.shoppingmall.mine.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.base.QuickActivity;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.DialogUtils;
import com.example.framwork.utils.JSONUtils;
import com.ralrero.user.R;
import com.ralrero.user.common.BaseTitleActivity;
import com.ralrero.user.ui.shoppingmall.mine.bean.AddressListBean;
import com.ralrero.user.ui.shoppingmall.mine.presenter.OrderServicePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * The user's delivery addresses. Opened with isFinish, a tap picks one: the result holds "address"
 * (AddressListBean), "text" (the full address) and "lat"/"long". "新增收货地址" adds one through a
 * form (name, phone, region, detail); a row's "删除" deletes it after a confirm.
 */
public class AddressListActivity extends BaseTitleActivity implements OrderServicePresenter.IOrderService {
    /**
     * When false, row taps do nothing and the page only manages addresses.
     */
    private boolean isFinish;
    /**
     * Raw JSON array that runs parallel to the adapter data: row i here must describe the same
     * address as adapter item i.
     */
    private JSONArray rows;
    private CommonQuickAdapter<AddressListBean> adapter;
    private OrderServicePresenter presenter;
    /**
     * Created anew on each add tap. field reads its inputs, and submitSuccess dismisses it.
     */
    private Dialog addDialog;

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
                // The default tag shows only when is_default equals 1.
                helper.setGone(R.id.tv_default, item.getIs_default() != 1);
                helper.setGone(R.id.tv_delete, false);
            }
        };
        adapter.addChildClickViewIds(R.id.tv_delete);
        adapter.setOnItemChildClickListener((a, view, position) ->
                showTwoDialog("", "确定删除该地址吗？", "取消", "删除", new QuickActivity.IDialogListener() {
                    @Override
                    public void leftClick() {
                    }

                    @Override
                    public void rightClick() {
                        // Deletes by the address_id of the item at the position captured when the
                        // row's button was tapped.
                        presenter.deleteAddress(adapter.getItem(position).getAddress_id());
                    }
                }));
        adapter.setOnItemClickListener((a, view, position) -> {
            if (!isFinish) return;
            AddressListBean bean = adapter.getItem(position);
            // location is read as "longitude,latitude", so "116.40,39.90" splits into two parts,
            // giving long 116.40 and lat 39.90. String.valueOf turns a missing value into the text
            // "null", which splits into a single part.
            String[] lngLat = String.valueOf(rows.getJSONObject(position).getString("location")).split(",");
            Intent data = new Intent();
            data.putExtra("address", bean);
            data.putExtra("text", fullAddress(bean));
            // The caller always receives text and address, but lat and long only when the split
            // gives exactly two parts.
            if (lngLat.length == 2) {
                data.putExtra("long", Double.parseDouble(lngLat[0]));
                data.putExtra("lat", Double.parseDouble(lngLat[1]));
            }
            setResult(RESULT_OK, data);
            finish();
        });
        ((RecyclerView) findViewById(R.id.rlv_goods)).setAdapter(adapter);
        findViewById(R.id.tv_add).setOnClickListener(v -> {
            addDialog = DialogUtils.getInstance().getCenterDialog(mActivity, R.layout.dialog_add_address);
            // The four inputs are read when save is tapped, not when the dialog opens, and are
            // passed in the order name, phone, region, detail.
            addDialog.findViewById(R.id.tv_save).setOnClickListener(save -> presenter.addAddress(field(R.id.et_name),
                    field(R.id.et_phone), field(R.id.et_region), field(R.id.et_address)));
            addDialog.show();
        });
        presenter = new OrderServicePresenter(mActivity, this);
        presenter.getAddressList();
    }

    /**
     * Reads the untrimmed text of an input in the current add dialog, so it works only while
     * addDialog is set.
     */
    private String field(int id) {
        return ((EditText) addDialog.findViewById(id)).getText().toString();
    }

    /**
     * Joins province, city, district and street with no separators; for example "A", "B", "C" and
     * "D" give "ABCD".
     */
    private static String fullAddress(AddressListBean a) {
        return a.getProvince() + a.getCity() + a.getDistrict() + a.getAddress();
    }

    @Override
    public void getListSuccess(String data) {
        // rows is set from the same payload before the adapter is refilled, which keeps the two
        // lists aligned by position.
        rows = JSON.parseArray(data);
        List<AddressListBean> list = JSONUtils.jsonString2Beans(data, AddressListBean.class);
        adapter.addNewData(list);
        findViewById(R.id.empty_layout).setVisibility(list == null || list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void submitSuccess(BaseResponseBean bean) {
        toast(bean.getMessage());
        // addDialog stays null until the add button is first tapped, hence the check.
        if (addDialog != null) addDialog.dismiss();
        // Reloads after any successful submit so that the added or removed address is shown.
        presenter.getAddressList();
    }

    @Override
    public void requestFail(String msg) {
        toast(msg);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_address_list;
    }

    @Override
    protected String getActionBarTitle() {
        return "收货地址";
    }
}
