/*
 * Bottom sheet for the cart of one store. onCreate asks GoodCartListPresenter for the cart (type
 * 2, keyed by store_id), and the first shop's goods fill the adapter. The plus and minus buttons
 * change a row locally and then send the new quantity. The delete path remembers the row index and
 * sends a delete request. Each successful change posts "EB_REFRESH_CART" on EventBus and
 * recomputes the count badge and total through changeBottom.
 */
package com.ralrero.user.ui.shoppingmall.home.pop;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.utils.ArithmeticUtils;
import com.example.framwork.utils.StringUtils;
import com.hjq.shape.view.ShapeTextView;
import com.lxj.xpopup.core.BottomPopupView;
import com.ralrero.user.R;
import com.ralrero.user.common.Goto;
import com.ralrero.user.ui.group.adapter.GroupCarAdapter;
import com.ralrero.user.ui.shoppingmall.cart.bean.CartShopBean;
import com.ralrero.user.ui.shoppingmall.mine.presenter.CartGoodNumPresenter;
import com.ralrero.user.ui.shoppingmall.mine.presenter.DeleteCartGoodPresenter;
import com.ralrero.user.ui.shoppingmall.mine.presenter.GoodCartListPresenter;
import com.ralrero.user.utils.ArithUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 购物车
 * <p>
 * Bottom sheet showing the cart of store_id. It loads the goods, changes quantities, deletes
 * rows and opens the submit screen with all rows.
 */
public class GroupCarPopup extends BottomPopupView implements GoodCartListPresenter.IGoodCartList, CartGoodNumPresenter.ICartGoodNum, DeleteCartGoodPresenter.IDeleteCartGood {
    private ImageView ivCancel;
    private RecyclerView rvEnsure;
    private GroupCarAdapter groupCarAdapter;
    private ShapeTextView tvCarCount;
    private TextView tvTotalPrice;
    private ShapeTextView toSubmit;
    private Context context;
    private int store_id;
    private GoodCartListPresenter goodCartListPresenter;
    private CartGoodNumPresenter cartGoodNumPresenter;
    /**
     * Holds the quantity just computed for a row, so the request and the local row get the same
     * value.
     */
    private int mGoodNum;
    private DeleteCartGoodPresenter deleteCartGoodPresenter;
    /**
     * Set when a row's delete is asked for. deleteCartGoodSuccess removes the index this holds
     * when the response arrives.
     */
    private int deletePosition = -1;//记录要删除的位置

    public GroupCarPopup(@NonNull Context context, int store_id) {
        super(context);
        this.context = context;
        this.store_id = store_id;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        rvEnsure = findViewById(R.id.rv_ensure);
        ivCancel = findViewById(R.id.iv_cancel);
        tvCarCount = findViewById(R.id.tv_car_count);
        tvTotalPrice = findViewById(R.id.tv_total_price);
        toSubmit = findViewById(R.id.to_submit);

        // The cancel button only closes the sheet. Quantity and delete requests already sent keep
        // running.
        ivCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        toSubmit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty cart shows a toast instead of opening the submit screen.
                if (groupCarAdapter.getItemCount() == 0) {
                    ToastUtils.showShort("请先添加商品");
                    return;
                }
                // Joins the ids of all rows with commas. For example, ids 5, 9 and 12 give
                // "5,9,12".
                String goodsIDlist = "";
                for (int i = 0; i < groupCarAdapter.getItemCount(); i++) {
                    if (StringUtils.isEmpty(goodsIDlist)) {
                        goodsIDlist = "" + groupCarAdapter.getItem(i).getId();
                    } else {
                        goodsIDlist = goodsIDlist + "," + groupCarAdapter.getItem(i).getId();
                    }

                }
                Goto.goSubmit(context,0, 0, goodsIDlist, -1, false, "");
                dismiss();
            }
        });

        rvEnsure.setLayoutManager(new LinearLayoutManager(context));
        groupCarAdapter = new GroupCarAdapter(context);
        rvEnsure.setAdapter(groupCarAdapter);
        groupCarAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Minus on a row with quantity 1 asks for confirmation and deletes the row instead
                // of sending 0. Any higher quantity is lowered by one.
                if (view.getId() == R.id.iv_reduce) {
                    if (groupCarAdapter.getItem(position).getNum() == 1) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle("提示");
                        builder.setMessage("当前商品只剩最后一件了,确定要删除吗?");
                        builder.setNegativeButton("取消", null);
                        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The index is recorded before the request so that
                                // deleteCartGoodSuccess knows which row to remove.
                                deletePosition = position;
                                deleteGoods("" + groupCarAdapter.getItem(position).getId());
                            }
                        });
                        builder.create().show();
                    } else {
                        // The row is updated before the server answers. If the change is refused,
                        // getCartGoodNumFail reloads the cart.
                        mGoodNum = groupCarAdapter.getItem(position).getNum() - 1;
                        editCar(groupCarAdapter.getItem(position).getId(), mGoodNum);
                        groupCarAdapter.getItem(position).setNum(mGoodNum);
                        groupCarAdapter.notifyItemChanged(position);
                    }

                }
                if (view.getId() == R.id.iv_add) {
                    mGoodNum = groupCarAdapter.getItem(position).getNum() + 1;
                    editCar(groupCarAdapter.getItem(position).getId(), mGoodNum);
                    groupCarAdapter.getItem(position).setNum(mGoodNum);
                    groupCarAdapter.notifyItemChanged(position);
                }
                // The delete button removes the row without a confirmation dialog.
                if (view.getId() == R.id.tv_delete) {
                    deletePosition = position;
                    deleteGoods("" + groupCarAdapter.getItem(position).getId());
                }
            }
        });

        goodCartListPresenter = new GoodCartListPresenter(context, this);
        // Only the list presenter is called here; the other two presenters are created for later
        // button presses.
        goodCartListPresenter.getGoodCartList(2, "" + store_id);
        cartGoodNumPresenter = new CartGoodNumPresenter(context, this);
        deleteCartGoodPresenter = new DeleteCartGoodPresenter(context, this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_group_car;
    }

    /**
     * Forwards to CartGoodNumPresenter, whose answer comes back through getCartGoodNumSuccess or
     * getCartGoodNumFail.
     */
    public void editCar(int id, int num) {
        cartGoodNumPresenter.changeCartGoodNum(id, num);
    }

    /**
     * Forwards a single id as a string to DeleteCartGoodPresenter, whose answer arrives in
     * deleteCartGoodSuccess or deleteCartGoodFail.
     */
    public void deleteGoods(String id) {
        deleteCartGoodPresenter.deleteCartGood(id);
    }

    /**
     * Recomputes the bottom bar from the rows now in the adapter. Each price is multiplied by its
     * quantity to two decimals and then summed. For example, "12.50" × 2 plus "3.00" × 1 gives a
     * count of 3 and a total of 28.0, formatted by ArithUtils.saveSecond. With no rows, the badge
     * is hidden and the total shows the formatted 0.
     */
    public void changeBottom() {
        double total = 0;
        int count = 0;
        if (groupCarAdapter.getItemCount() > 0) {
            for (int i = 0; i < groupCarAdapter.getItemCount(); i++) {
                count = count + groupCarAdapter.getItem(i).getNum();
                total = total + Double.parseDouble(ArithmeticUtils.mul(groupCarAdapter.getItem(i).getShop_price(), groupCarAdapter.getItem(i).getNum() + "", 2));
            }
            tvCarCount.setVisibility(View.VISIBLE);
            tvCarCount.setText(count + "");
        } else {
            tvCarCount.setVisibility(View.GONE);
        }
        tvTotalPrice.setText(ArithUtils.saveSecond(total) + "");
    }

    @Override
    public void getGoodCartListSuccess(List<CartShopBean> cartShopBeans) {
        // Only the first shop's goods are used. A null or empty answer leaves the rows as they
        // were but still refreshes the bottom bar.
        if (cartShopBeans != null && cartShopBeans.size() > 0)
            groupCarAdapter.addNewData(cartShopBeans.get(0).getGoodslist());
        changeBottom();
    }

    @Override
    public void getGoodCartListFail(String msg) {

    }

    @Override
    public void getCartGoodNumSuccess(BaseResponseBean responseBean) {
        // The row already holds the new quantity, so only the broadcast and the totals remain to
        // be done.
        EventBus.getDefault().post("EB_REFRESH_CART");
        changeBottom();
    }

    @Override
    public void getCartGoodNumFail(String msg) {
        // The row already shows the refused quantity, so the cart is read again from the server.
        ToastUtils.showShort(msg);
        goodCartListPresenter.getGoodCartList(2, "" + store_id);
    }

    @Override
    public void deleteCartGoodSuccess(BaseResponseBean responseBean) {
        // Posts a plain string event so subscribers elsewhere can reload their cart.
        EventBus.getDefault().post("EB_REFRESH_CART");
        // Removes the row recorded in deletePosition, then recomputes the count and total from the
        // remaining rows.
        groupCarAdapter.remove(deletePosition);
        groupCarAdapter.notifyDataSetChanged();
        changeBottom();
    }

    @Override
    public void deleteCartGoodFail(String msg) {

    }
}
