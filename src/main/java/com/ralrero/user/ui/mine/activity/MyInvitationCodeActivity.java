/*
 * Shows userInfo.id as the invite code and copies it to the clipboard under the label invite_code.
 * It also asks InviteListPresenter for the invite list, using only its total for the count text;
 * the rows themselves are not shown.
 */
package com.ralrero.user.ui.mine.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.ralrero.user.R;
import com.ralrero.user.common.BaseTitleActivity;
import com.ralrero.user.ui.shoppingmall.mine.bean.InviteBean;
import com.ralrero.user.ui.shoppingmall.mine.presenter.InviteListPresenter;

import java.util.List;

/** The logged-in user's invitation code (the user id), to copy, and how many users it invited. */
public class MyInvitationCodeActivity extends BaseTitleActivity implements InviteListPresenter.OnInviteListener {
    private TextView tvInviteNum;

    @Override
    protected String getActionBarTitle() {
        return "邀请好友";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_invitation_code;
    }

    @Override
    protected void getIntentData(Intent intent) {
    }

    @Override
    protected void initViewsAndEvents() {
        tvInviteNum = findViewById(R.id.tv_invite_num);
        // With no user, the code text stays empty, the copy button gets no listener and the count
        // is never requested.
        if (userInfo == null) return;
        String code = userInfo.id;
        ((TextView) findViewById(R.id.tv_invite_code)).setText(code);
        findViewById(R.id.tv_copy).setOnClickListener(v -> {
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // The code captured here is the one shown when the screen opened.
            cm.setPrimaryClip(ClipData.newPlainText("invite_code", code));
            toast("已复制");
        });
        new InviteListPresenter(mActivity, this).getInviteList();
    }

    @Override
    public void getInviteListSuccess(List<InviteBean> list, String total) {
        // total is shown as given: "12" gives 已邀请12人, and a null total would print as "null".
        tvInviteNum.setText("已邀请" + total + "人");
    }

    @Override
    public void getInviteListFail(String msg) {
        toast(msg);
    }
}
