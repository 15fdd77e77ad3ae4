/*
 * Fills the form from the inherited userInfo when there is one, requires a non-empty trimmed
 * nickname, and asks MineInfoPresenter to save it. On success it refreshes userInfo, sets the
 * saved nickname on it and writes it back through AccountManger. It then posts
 * EB_REFRESH_MINE_INFO2, shows the server's message and closes.
 */
package com.ralrero.user.ui.mine.activity;

import android.content.Intent;
import android.widget.EditText;

import com.example.framwork.glide.ImageLoaderUtils;
import com.ralrero.user.R;
import com.ralrero.user.common.AccountManger;
import com.ralrero.user.common.BaseTitleActivity;
import com.ralrero.user.ui.mine.presenter.MineInfoPresenter;

import org.greenrobot.eventbus.EventBus;

/**
 * The logged-in user's avatar and nickname; a saved nickname goes into the stored account and
 * EB_REFRESH_MINE_INFO2 tells the mine tab.
 */
public class MineInfoActivity extends BaseTitleActivity implements MineInfoPresenter.IMineInfo {
    private EditText edtNickname;

    @Override
    protected String getActionBarTitle() {
        return "个人资料";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mine_info;
    }

    @Override
    protected void getIntentData(Intent intent) {
    }

    @Override
    protected void initViewsAndEvents() {
        edtNickname = findViewById(R.id.edt_nickname);
        // Without a stored user the fields start blank, but a save still sends the request.
        if (userInfo != null) {
            ImageLoaderUtils.display(mActivity, findViewById(R.id.iv_header), userInfo.head_img, R.mipmap.ic_default_header);
            edtNickname.setText(userInfo.user_nickname);
        }
        MineInfoPresenter presenter = new MineInfoPresenter(mActivity, this);
        findViewById(R.id.tv_save).setOnClickListener(v -> {
            String nickname = edtNickname.getText().toString().trim();
            if (nickname.isEmpty()) {
                toast("请输入昵称");
                return;
            }
            presenter.saveNickname(nickname);
        });
    }

    @Override
    public void saveNicknameSuccess(String nickname, String msg) {
        initPUserInfo();
        // If userInfo is still null after the refresh, nothing is stored, yet the event, toast and
        // finish still happen.
        if (userInfo != null) {
            userInfo.user_nickname = nickname;
            AccountManger.getInstance(mActivity).setUserInfo(userInfo);
        }
        EventBus.getDefault().post("EB_REFRESH_MINE_INFO2");
        toast(msg);
        finish();
    }
}
