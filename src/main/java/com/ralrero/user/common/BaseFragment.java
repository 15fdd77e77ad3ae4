package com.ralrero.user.common;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.example.framwork.base.QuickActivity;
import com.example.framwork.utils.ToastUtil;
import com.ralrero.user.model.UserInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;

/**
 * The app's fragment base. Once its view exists it binds the views, registers on the EventBus
 * (until the view goes), loads the user and calls initViewsAndEvents, all before onResume.
 * lazyInit runs once, the first time the fragment is resumed and not hidden.
 */
public abstract class BaseFragment extends Fragment {
    protected Activity mActivity;
    protected Application mApplication;
    /** The logged-in user; null when nobody is logged in. */
    protected UserInfo userInfo;
    /** The last dialog shown by showTwoDialog. */
    protected Dialog twoBtnDialog;
    private View rootView;
    private Bundle savedState;
    private boolean lazyDone;

    /** The layout to inflate; 0 gives an empty view. */
    protected abstract int getContentViewLayoutID();

    protected abstract void initViewsAndEvents(View view, Bundle savedInstanceState);

    public abstract void lazyInit(View view, Bundle savedInstanceState);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = requireActivity();
        mApplication = mActivity.getApplication();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutId = getContentViewLayoutID();
        return layoutId != 0 ? inflater.inflate(layoutId, container, false) : new FrameLayout(inflater.getContext());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        savedState = savedInstanceState;
        ButterKnife.bind(this, view);
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        initPUserInfo();
        initViewsAndEvents(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        tryLazyInit();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) tryLazyInit();
    }

    private void tryLazyInit() {
        if (!lazyDone && rootView != null && isResumed() && !isHidden()) {
            lazyDone = true;
            lazyInit(rootView, savedState);
        }
    }

    /** Loads userInfo from the stored account (no network call). */
    protected void initPUserInfo() {
        userInfo = AccountManger.getInstance(mActivity).getUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String event) {
        if ("EB_LOGIN_SUCCESS".equals(event) || "EB_REFRESH_USER".equals(event)) {
            initPUserInfo();
        }
    }

    public void toast(String msg) {
        ToastUtil.show(mActivity, msg);
    }

    /** The same two-button dialog as QuickActivity.showTwoDialog, kept in twoBtnDialog. */
    public void showTwoDialog(String title, String message, String leftText, String rightText, QuickActivity.IDialogListener listener) {
        if (twoBtnDialog != null && twoBtnDialog.isShowing()) twoBtnDialog.dismiss();
        twoBtnDialog = QuickActivity.createTwoDialog(mActivity, title, message, leftText, rightText, listener);
        twoBtnDialog.show();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        // The bound views are kept (not unbound): answers to requests still on the way land on them
        // instead of on null fields.
        if (twoBtnDialog != null && twoBtnDialog.isShowing()) twoBtnDialog.dismiss();
        rootView = null;
        super.onDestroyView();
    }
}
