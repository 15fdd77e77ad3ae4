/*
 * Bottom popup that lists group-buying members from a HotMoreProductDetailBean. A click on any
 * child view of a row hands that row's member to OnJoinListener, and then the popup closes. The
 * cancel icon only closes it. Show and dismiss use the bottom slide animations from
 * AnimationUtils.
 */
package com.ralrero.user.ui.shoppingmall.home.pop;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.ralrero.user.R;
import com.ralrero.user.ui.shoppingmall.home.adapter.GroupMemberAdapter;
import com.ralrero.user.ui.shoppingmall.mine.bean.HotMoreProductDetailBean;
import com.ralrero.user.utils.AnimationUtils;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class GroupMemberPopup extends BasePopupWindow {

    /**
     * Filled by ButterKnife.bind in the constructor; both view fields are null until that call.
     */
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.rv_ensure)
    RecyclerView rvEnsure;

    private final GroupMemberAdapter mMemberAdapter;

    public GroupMemberPopup(Context context, List<HotMoreProductDetailBean.GroupUserBean> groupUserBeanList, OnJoinListener listener) {
        super(context);
        // Binding uses the content view from onCreateContentView, so it must run before the views
        // below are touched.
        ButterKnife.bind(this, getContentView());
        setShowAnimation(AnimationUtils.bottomInmAnim());
        setDismissAnimation(AnimationUtils.bottomOutAnim());
        LinearLayoutManager mManager = new LinearLayoutManager(context);
        rvEnsure.setLayoutManager(mManager);
        mMemberAdapter = new GroupMemberAdapter(context);
        rvEnsure.setAdapter(mMemberAdapter);
        mMemberAdapter.addNewData(groupUserBeanList);
        mMemberAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A null listener is allowed; the popup then just closes on a row click.
                if (listener != null) {
                    listener.onJoin(mMemberAdapter.getItem(position));
                }
                dismiss();
            }
        });
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    @Override
    public View onCreateContentView() {
        // Supplies the popup_group_member layout, which must contain iv_cancel and rv_ensure for
        // the binding to succeed.
        return createPopupById(R.layout.popup_group_member);
    }

    /**
     * Receives the member bean of the clicked row.
     */
    public interface OnJoinListener {
        void onJoin(HotMoreProductDetailBean.GroupUserBean groupUserBean);
    }
}
