package com.example.framwork.base;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.framwork.baseapp.AppManager;
import com.example.framwork.utils.DialogUtils;
import com.example.framwork.utils.ProgressUtils;
import com.example.framwork.utils.ToastUtil;
import com.ralrero.user.R;

/**
 * Activity base: sets up the window and content, then calls getIntentData and initViewsAndEvents;
 * gives toasts, the two-button dialog, a progress dialog and keyboard hiding; keeps the activity
 * on the AppManager stack while it lives.
 */
public abstract class QuickActivity extends AppCompatActivity {

    /** The buttons of the two-button dialog: left is the third text argument, right the fourth. */
    public interface IDialogListener {
        void leftClick();

        void rightClick();
    }

    protected Activity mActivity;
    protected Application mApplication;
    /** The saved state given to onCreate; null on a fresh start. */
    protected Bundle bundle;
    /** The last dialog shown by showTwoDialog. */
    protected Dialog twoBtnDialog;
    private boolean progressShowing;

    protected abstract int getContentViewLayoutID();

    protected abstract void getIntentData(Intent intent);

    protected abstract void initViewsAndEvents();

    /** Whether the content is padded clear of the status bar. */
    protected boolean getFitsSystemWindows() {
        return true;
    }

    /** Whether the status bar is transparent, with the content drawn under it. */
    protected boolean setStatusBarTrans() {
        return true;
    }

    /** Whether a title bar (framework_title_bar) is put above the content. */
    protected boolean isLoadDefaultTitleBar() {
        return false;
    }

    /** Fills the title bar when isLoadDefaultTitleBar() is true. */
    protected void initTitleBar(View titleBar) {
    }

    /** Runs once the content is set, before getIntentData. */
    protected void onContentSet() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mApplication = getApplication();
        bundle = savedInstanceState;
        AppManager.getAppManager().addActivity(this);
        if (setStatusBarTrans()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        int layoutId = getContentViewLayoutID();
        if (isLoadDefaultTitleBar()) {
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            LayoutInflater inflater = LayoutInflater.from(this);
            View titleBar = inflater.inflate(R.layout.framework_title_bar, root, false);
            root.addView(titleBar);
            if (layoutId != 0) {
                root.addView(inflater.inflate(layoutId, root, false),
                        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            }
            setContentView(root);
            initTitleBar(titleBar);
        } else if (layoutId != 0) {
            setContentView(layoutId);
        }
        ViewGroup content = findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(getFitsSystemWindows());
        }
        onContentSet();
        getIntentData(getIntent());
        initViewsAndEvents();
    }

    @Override
    protected void onDestroy() {
        dismissQuickDialog();
        if (progressShowing) hideProgress();
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    /** A short toast; null or empty shows nothing. */
    public void toast(String msg) {
        ToastUtil.show(this, msg);
    }

    /**
     * Shows a new two-button dialog (kept in twoBtnDialog). Either button closes it and then calls
     * the listener; an empty title is hidden.
     */
    public void showTwoDialog(String title, String message, String leftText, String rightText, IDialogListener listener) {
        if (twoBtnDialog != null && twoBtnDialog.isShowing()) twoBtnDialog.dismiss();
        twoBtnDialog = createTwoDialog(this, title, message, leftText, rightText, listener);
        twoBtnDialog.show();
    }

    /** Closes the two-button dialog if it is open. */
    public void dismissQuickDialog() {
        if (twoBtnDialog != null && twoBtnDialog.isShowing()) twoBtnDialog.dismiss();
    }

    /** Builds (does not show) the two-button dialog; fragments use it too. */
    public static Dialog createTwoDialog(Context context, String title, String message, String leftText,
                                         String rightText, final IDialogListener listener) {
        final Dialog dialog = DialogUtils.getInstance().getCenterDialog(context, R.layout.framework_dialog_two);
        TextView tvTitle = dialog.findViewById(R.id.framework_dialog_title);
        tvTitle.setText(title);
        tvTitle.setVisibility(title == null || title.isEmpty() ? View.GONE : View.VISIBLE);
        ((TextView) dialog.findViewById(R.id.framework_dialog_message)).setText(message);
        TextView left = dialog.findViewById(R.id.framework_dialog_left);
        left.setText(leftText);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) listener.leftClick();
            }
        });
        TextView right = dialog.findViewById(R.id.framework_dialog_right);
        right.setText(rightText);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) listener.rightClick();
            }
        });
        return dialog;
    }

    public void showProgress() {
        showProgress("");
    }

    public void showProgress(String msg) {
        ProgressUtils.showDialog(this, msg);
        progressShowing = true;
    }

    /** Closes the progress dialog; nothing happens when none is open. */
    public void hideProgress() {
        progressShowing = false;
        ProgressUtils.dissDialog();
    }

    public void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
