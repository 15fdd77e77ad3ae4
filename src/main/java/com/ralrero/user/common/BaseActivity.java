package com.ralrero.user.common;

import com.example.framwork.base.QuickActivity;
import com.ralrero.user.model.UserInfo;
import com.ralrero.user.utils.LoginCheckUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The app's screen base. After the content is set it binds the views, registers on the EventBus
 * (until onDestroy) and loads the user; then getIntentData and initViewsAndEvents run.
 * EB_LOGIN_SUCCESS and EB_REFRESH_USER reload the user and call loginRefreshView or
 * logoutRefreshView.
 */
public abstract class BaseActivity extends QuickActivity {
    /** The logged-in user; null when nobody is logged in. */
    protected UserInfo userInfo;
    private Unbinder unbinder;

    @Override
    protected void onContentSet() {
        unbinder = ButterKnife.bind(this);
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        initPUserInfo();
    }

    /** Loads userInfo from the stored account (no network call). */
    protected void initPUserInfo() {
        userInfo = AccountManger.getInstance(this).getUserInfo();
    }

    /** Whether a user is logged in; if not and goLogin is true, the login screen opens. */
    public boolean isLogin(boolean goLogin) {
        boolean loggedIn = !LoginCheckUtils.noLogin(this);
        if (!loggedIn && goLogin) LoginCheckUtils.showLogin(this);
        return loggedIn;
    }

    /** Called after a login. */
    public void loginRefreshView() {
    }

    /** Called after a logout or an expired login. */
    public void logoutRefreshView() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String event) {
        if ("EB_LOGIN_SUCCESS".equals(event)) {
            initPUserInfo();
            loginRefreshView();
        } else if ("EB_REFRESH_USER".equals(event)) {
            initPUserInfo();
            if (userInfo == null) {
                logoutRefreshView();
            } else {
                loginRefreshView();
            }
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }
}
