/*
 * Splash screen that waits 200 ms, then opens the main screen directly or first shows a consent
 * popup, depending on an IS_AGREE string in shared preferences. Accepting stores "1" and opens
 * main. Both buttons dismiss the popup, and its dismiss listener finishes the splash. If building
 * or showing the popup throws, the screen falls back to opening main.
 */
package com.ralrero.user.ui;

import android.content.Intent;
import android.os.Handler;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.example.framwork.utils.SPUtils;
import com.example.framwork.utils.StatusBarUtil;
import com.ralrero.user.R;
import com.ralrero.user.common.BaseActivity;
import com.ralrero.user.common.Goto;
import com.ralrero.user.ui.popup.WornPopup;

public class SplashActivity extends BaseActivity {

    private ImageView mIvSplash;

    private WornPopup mWornPopup;

    @Override
    protected void initViewsAndEvents() {
        StatusBarUtil.setAndroidNativeLightStatusBar(mActivity, true);
        // mIvSplash is used only as the anchor view for the popup.
        mIvSplash = findViewById(R.id.iv_splash);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                toMainPager();
            }
        }, 200);
    }

    private void toMainPager() {
        // The first launch writes "0" so the key exists; the read below also defaults to "0", so
        // any value other than "1" means consent is still pending.
        if (SPUtils.getInstance().contains(mActivity, "IS_AGREE") == false) {
            SPUtils.getInstance().put(mActivity, "IS_AGREE", "0");
        }
        //确认
        if (!"1".equals(SPUtils.getInstance().get(mActivity, "IS_AGREE", "0"))) {
            try{
                mWornPopup = new WornPopup(mActivity, new WornPopup.OnWornCallback() {
                    @Override
                    public void submit() {
                        // "1" is stored before navigating, so later launches skip the popup and
                        // take the else branch.
                        SPUtils.getInstance().put(mActivity, "IS_AGREE", "1");
                        Goto.goMain(mActivity);
                        mWornPopup.dismiss();
                    }

                    @Override
                    public void cancel() {
                        // Cancel stores nothing, so the popup shows again on the next launch; the
                        // dismiss listener still finishes the splash without opening main.
                        mWornPopup.dismiss();

                    }
                });
                mWornPopup.setTitle("");
                mWornPopup.showAtLocation(mIvSplash, Gravity.CENTER, 0, 0);
                // The listener is attached right after showing but before any button can dismiss
                // the popup, so both submit and cancel end in finish().
                mWornPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        finish();
                    }
                });
            }catch (Exception e){
                e.printStackTrace();
                // On failure the popup step is skipped entirely, and IS_AGREE keeps its stored
                // value.
                Goto.goMain(mActivity);
                finish();
            }
        } else {
            Goto.goMain(mActivity);
            finish();
        }
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_splash;
    }

    @Override
    protected boolean getFitsSystemWindows() {
        return false;
    }
}
