/*
 * Bottom sheet for joining an open group order. The constructor binds the views, sets the slide
 * animations, attaches a horizontal StartMemberAdapter and then calls setData. setData fills the
 * title, the count of open spots, the member row padded with empty placeholders, and a countdown
 * shown in tvTime. The submit button calls the OnJoinListener without closing the sheet, and
 * iv_cancel closes it.
 */
package com.ralrero.user.ui.shoppingmall.home.pop;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.framwork.utils.TimerUtil;
import com.ralrero.user.R;
import com.ralrero.user.ui.shoppingmall.home.adapter.StartMemberAdapter;
import com.ralrero.user.ui.shoppingmall.mine.bean.HotMoreProductDetailBean;
import com.ralrero.user.utils.AnimationUtils;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 开启拼单类型
 * 发起拼单/参与拼单
 * <p>
 * Join-group sheet. It shows the remaining spots, member avatars padded with empty slots, and
 * a countdown to the group's end time.
 */

public class StartJoinGroupPopup extends BasePopupWindow {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rlv_member)
    RecyclerView rlvMember;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.llyt_pop)
    LinearLayout llytPop;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    private final StartMemberAdapter mMemberAdapter;
    /**
     * Set before setData runs. setData reads join_number and the user_list size from this field,
     * while the member rows come from its argument.
     */
    private HotMoreProductDetailBean.GroupUserBean mGroupInfo;


    public StartJoinGroupPopup(Context context, HotMoreProductDetailBean.GroupUserBean groupInfo, OnJoinListener listener) {
        super(context);
        ButterKnife.bind(this, getContentView());
        setShowAnimation(AnimationUtils.bottomInmAnim());
        setDismissAnimation(AnimationUtils.bottomOutAnim());

        mGroupInfo = groupInfo;


        rlvMember.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mMemberAdapter = new StartMemberAdapter();
        rlvMember.setAdapter(mMemberAdapter);
        // setData needs mGroupInfo assigned and mMemberAdapter attached, so it runs after both.
        setData(mGroupInfo);

        // The listener is called with no null check, so it must be non-null or a submit tap
        // throws.
        tvSubmit.setOnClickListener(v -> {
            listener.onJoin();
        });

        ivCancel.setOnClickListener(v -> {
            dismiss();
        });
    }

    public void setData(HotMoreProductDetailBean.GroupUserBean bean) {

        tvTitle.setText("参与拼单");
        // Open spots are join_number minus current members. For example, join_number 5 with 3
        // members shows 2.
        tvNumber.setText("" + (mGroupInfo.getJoin_number() - mGroupInfo.getUser_list().size()));

        // Pad the member list with empty slots up to the required group size
        List<HotMoreProductDetailBean.GroupUserBean.UserListBean> mendList = new ArrayList<>();
        mendList.addAll(bean.getUser_list());
        // Adds one placeholder flagged empty per open spot, so 3 members of 5 gives 3 real rows
        // plus 2 empty ones. When the group is full or over, the loop adds nothing.
        for (int i = 0; i < mGroupInfo.getJoin_number() - mGroupInfo.getUser_list().size(); i++) {
            HotMoreProductDetailBean.GroupUserBean.UserListBean userListBean = new HotMoreProductDetailBean.GroupUserBean.UserListBean();
            userListBean.setEmpty(true);
            mendList.add(userListBean);
        }

        mMemberAdapter.addNewData(mendList);

        try {
            // end_time is in seconds and is scaled to milliseconds before now is subtracted, so an
            // end 90 seconds away gives 90000. At or past the end, no timer starts and tvTime is
            // left unchanged.
            long time = mGroupInfo.getEnd_time() * 1000L - System.currentTimeMillis();
            if (time > 0) {
                // The duration is passed through the static TimerUtil.millisInFuture, assigned
                // just before the TimerUtil is built on tvTime.
                TimerUtil.millisInFuture = time;
                TimerUtil timerUtil = new TimerUtil(tvTime);
                timerUtil.halfHourTimer.start();
                // The countdown stops when the sheet closes; each showing builds a new sheet.
                setOnDismissListener(() -> timerUtil.halfHourTimer.cancel());
            }
        } catch (Exception e) {
            // Any failure while computing or starting the countdown is only printed, and the sheet
            // still shows.
            e.printStackTrace();
        }

    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_start_join_group);
    }

    public interface OnJoinListener {
        void onJoin();
    }


}
