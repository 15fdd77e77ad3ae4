/*
 * Shows the daily sign-in state and signs the user in through SignPresenter. The state is fetched
 * when the screen opens, and the button asks the presenter to sign. Answers arrive in signSuccess,
 * which rewrites the points and state text, or in signFail, which shows a toast.
 */
package com.ralrero.user.ui.shoppingmall.mine.activity;

import android.content.Intent;
import android.widget.TextView;

import com.ralrero.user.R;
import com.ralrero.user.common.BaseTitleActivity;
import com.ralrero.user.ui.shoppingmall.mine.bean.SignBean;
import com.ralrero.user.ui.shoppingmall.mine.presenter.SignPresenter;

/** Daily sign-in: the user's points, whether today is signed, and a button that signs in. */
public class SignActivity extends BaseTitleActivity implements SignPresenter.ISign {
    private SignPresenter presenter;

    @Override
    protected String getActionBarTitle() {
        return "每日签到";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_sign;
    }

    @Override
    protected void getIntentData(Intent intent) {
    }

    @Override
    protected void initViewsAndEvents() {
        presenter = new SignPresenter(mActivity, this);
        findViewById(R.id.btn_sign).setOnClickListener(v -> presenter.sign());
        presenter.getSignInfo();
    }

    @Override
    public void signSuccess(SignBean bean, String msg) {
        ((TextView) findViewById(R.id.tv_points)).setText("我的积分：" + bean.getPoints());
        ((TextView) findViewById(R.id.tv_state)).setText(bean.getIs_sign() == 1 ? "今日已签到" : "今日未签到");
        // A null message updates the points and state without a toast. An is_sign of 1 reads as
        // signed, and any other value reads as not signed.
        if (msg != null) {
            toast(msg);
        }
    }

    @Override
    public void signFail(String msg) {
        toast(msg);
    }
}
