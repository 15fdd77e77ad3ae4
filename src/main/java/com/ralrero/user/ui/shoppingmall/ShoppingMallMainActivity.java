/*
 * Hosts the shopping-mall home screen, where a five-entry bottom tab bar switches among lazily
 * created fragments stacked in one FrameLayout: the selected fragment is shown and every other
 * listed fragment is hidden. Tab taps, EventBus string events and login or logout refreshes all
 * lead into onNavigationItemSelected, and clickPos remembers the last tab the user was allowed to
 * open. On start it restores or creates fragments, builds the tabs, asks for notification
 * permission, registers the push alias through a Handler, and requests the app version and auth
 * status from presenters. onResume sends share deep links to detail screens; word and video links
 * first go through a dynamic-detail request.
 */
package com.ralrero.user.ui.shoppingmall;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.blankj.utilcode.util.LogUtils;
import com.example.framwork.baseapp.AppManager;
import com.example.framwork.baseapp.BaseAppConfig;
import com.example.framwork.bean.TabEntity;
import com.example.framwork.noHttp.CallServer;
import com.example.framwork.utils.JSONUtils;
import com.example.framwork.utils.StatusBarUtil;
import com.example.framwork.widget.tablayout.CommonTabLayout;
import com.example.framwork.widget.tablayout.listener.CustomTabEntity;
import com.example.framwork.widget.tablayout.listener.OnTabSelectListener;
import com.ralrero.user.AppApplication;
import com.ralrero.user.R;
import com.ralrero.user.common.AccountManger;
import com.ralrero.user.common.AppConfig;
import com.ralrero.user.common.BaseActivity;
import com.ralrero.user.common.Goto;
import com.ralrero.user.model.AuthStatus;
import com.ralrero.user.ui.home.model.HomeRecommendBean;
import com.ralrero.user.ui.home.presenter.MainPresenter;
import com.ralrero.user.ui.live.model.LiveInfoBean;
import com.ralrero.user.ui.mine.bean.DynamicDetailBean;
import com.ralrero.user.ui.mine.bean.VersionBean;
import com.ralrero.user.ui.mine.presenter.DynamicPresenter;
import com.ralrero.user.ui.mine.presenter.VersionPresenter;
import com.ralrero.user.ui.shoppingmall.cart.ShoppingMallCartFragment;
import com.ralrero.user.ui.shoppingmall.home.ShoppingMallFragment;
import com.ralrero.user.ui.shoppingmall.home.ShoppingMallMessageFragment;
import com.ralrero.user.ui.shoppingmall.home.ShoppingMallMineFragment;
import com.ralrero.user.ui.shoppingmall.home.ShoppingMallTypeFragment;
import com.ralrero.user.ui.shoppingmall.social.ShoppingMallSocialFragment;
import com.ralrero.user.utils.AppSigning;
import com.ralrero.user.utils.AppUtils;
import com.ralrero.user.utils.LoginCheckUtils;
import com.ralrero.user.utils.ThreadPoolUtils;
import com.zjn.updateapputils.util.CheckVersionRunnable;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class ShoppingMallMainActivity extends BaseActivity implements VersionPresenter.IVersionView,
        MainPresenter.View, DynamicPresenter.IDynamicDetailListener {

    /**
     * Created only in onResume for word or video share links; its result comes back through
     * getDynamicDetailSuccess.
     */
    private DynamicPresenter mDetailPresenter;
    /**
     * These keys index fragments in the saved-state Bundle, and the restore path reads with the
     * same keys that onSaveInstanceState writes, so the two sides must stay in step.
     */
    private static final String HOME_FRAGMENT_KEY = "HomeFragment";
    private static final String TYPE_FRAGMENT_KEY = "TypeFragment";
    private static final String SOCIAL_FRAGMENT_KEY = "CarrotFragment";
    private static final String CART_FRAGMENT_KEY = "CartFragment";
    private static final String MESSAGE_KEY = "MessageFragment";
    private static final String MINE_FRAGMENT_KEY = "MineFragment";


    @BindView(R.id.tl_main)
    CommonTabLayout tlMain;

    private ShoppingMallFragment mallFragment;
    private ShoppingMallTypeFragment typeFragment;
    private ShoppingMallSocialFragment socialFragment;
    private ShoppingMallMessageFragment messageFragment;
    private ShoppingMallCartFragment cartFragment;
    private ShoppingMallMineFragment mineFragment;

    private String[] mTitles;
    private int[] mIconSelectIds;
    private int[] mIconUnselectIds;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    @BindView(R.id.fl_change)
    FrameLayout frameLayout;
    /**
     * Index of the last tab that was actually opened. A login-blocked tap leaves it unchanged, so
     * the tab bar can be reset to it.
     */
    private int clickPos = 0;
    /**
     * Every fragment placed in fl_change. showFragment hides each entry except its target, so a
     * fragment missing from this list would stay visible on top of others.
     */
    private List<Fragment> fragmentList = new ArrayList<>();


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    protected void getIntentData(Intent bundle) {
        new AppApplication().init();
    }

    @Override
    protected boolean setStatusBarTrans() {
        return false;
    }

    @Override
    protected boolean getFitsSystemWindows() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        StatusBarUtil.setAndroidNativeLightStatusBar(mActivity, false);
        AppManager.getAppManager().finishAllActivity(ShoppingMallMainActivity.class);

        // The restore path looks up the fragments that onSaveInstanceState stored. Keys that were
        // never saved give null, and addToList skips those.
        if (bundle != null) {
            mallFragment = (ShoppingMallFragment) getSupportFragmentManager().getFragment(bundle, HOME_FRAGMENT_KEY);
            socialFragment = (ShoppingMallSocialFragment) getSupportFragmentManager().getFragment(bundle, SOCIAL_FRAGMENT_KEY);
            messageFragment = (ShoppingMallMessageFragment) getSupportFragmentManager().getFragment(bundle, MESSAGE_KEY);
            cartFragment = (ShoppingMallCartFragment) getSupportFragmentManager().getFragment(bundle, CART_FRAGMENT_KEY);
            mineFragment = (ShoppingMallMineFragment) getSupportFragmentManager().getFragment(bundle, MINE_FRAGMENT_KEY);
            // Restored fragments are already attached to the manager, so addFragment's isAdded
            // check would not list them; addToList puts them into fragmentList so that
            // showFragment can still hide them.
            addToList(mallFragment);
            addToList(socialFragment);
            addToList(messageFragment);
            addToList(cartFragment);
            addToList(mineFragment);
        } else {
            initFragment();
        }
        // Set-up order after the fragments: build the tabs, check notification permission,
        // register the push alias, then fire the version and auth-status requests. The auth-status
        // callback does nothing with its result.
        initTabLayout();
        checkNotice();
        setAlias();
        new VersionPresenter(mActivity, this).getVersion();
        new MainPresenter(getApplication(), this).getAuthStatus();
        LogUtils.d("SHA1", AppSigning.getSha1(mActivity));
        // Resets the launcher badge count to zero each time this screen is set up.
        JPushInterface.setBadgeNumber(mActivity, 0);
    }

    private void addToList(Fragment fragment) {
        if (fragment != null) {
            fragmentList.add(fragment);
        }
    }

    /**
     * A fresh start only creates the home fragment; the other tabs are built the first time they
     * are selected.
     */
    private void initFragment() {
        mallFragment = new ShoppingMallFragment();
        addFragment(mallFragment);
        showFragment(mallFragment);
    }

    /**
     * 添加fragment
     *
     * @param fragment
     */
    private void addFragment(Fragment fragment) {
        // The isAdded check keeps a fragment from being added to the container twice and from
        // appearing twice in fragmentList.
        if (!fragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_change, fragment).commitAllowingStateLoss();
            fragmentList.add(fragment);
        }
    }

    /**
     * 显示某个fragment 隐藏其他的fragment
     *
     * @param fragment
     */
    private void showFragment(Fragment fragment) {
        // Each hide runs in its own transaction. commitAllowingStateLoss lets these commits go
        // through even after the activity state has been saved, where a plain commit would throw.
        for (Fragment listedFragment : fragmentList) {  //隐藏所有已经实例话的Fragment对象
            if (listedFragment != fragment) {
                getSupportFragmentManager().beginTransaction().hide(listedFragment).commitAllowingStateLoss();
            }
        }
        // The target is shown last. It must already be added, which is why every caller runs
        // addFragment first.
        getSupportFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only non-null fragments are saved, because the put calls need a fragment to store. Tabs
        // that were never opened are simply absent on restore.
        if (mallFragment != null) {
            getSupportFragmentManager().putFragment(outState, HOME_FRAGMENT_KEY, mallFragment);
        }
        if (mineFragment != null) {
            getSupportFragmentManager().putFragment(outState, MINE_FRAGMENT_KEY, mineFragment);
        }
        if (messageFragment != null) {
            getSupportFragmentManager().putFragment(outState, MESSAGE_KEY, messageFragment);
        }
        if (cartFragment != null) {
            getSupportFragmentManager().putFragment(outState, CART_FRAGMENT_KEY, cartFragment);
        }

        if (socialFragment != null) {
            getSupportFragmentManager().putFragment(outState, SOCIAL_FRAGMENT_KEY, socialFragment);
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return false;
    }

    /**
     * Builds one TabEntity per title, pairing the selected and unselected icons by index. The five
     * icon arrays mean the string array can hold at most five titles, or the loop would read past
     * the icon arrays.
     */
    private void initTabLayout() {
        mTitles = getResources().getStringArray(R.array.shoppingmall_main);
        mIconSelectIds = new int[]{
                R.mipmap.ic_tab_shoppingmall_home_s,
                R.mipmap.ic_tab_shoppingmall_live_y,
                R.mipmap.ic_tab_shoppingmall_type_s,
                R.mipmap.ic_tab_shoppingmall_cart_s,
                R.mipmap.ic_tab_shoppingmall_mine_s
        };
        mIconUnselectIds = new int[]{
                R.mipmap.ic_tab_shoppingmall_home_n,
                R.mipmap.ic_tab_shoppingmall_live_n,
                R.mipmap.ic_tab_shoppingmall_type_n,
                R.mipmap.ic_tab_shoppingmall_cart_n,
                R.mipmap.ic_tab_shoppingmall_mine_n
        };
        mTabEntities.clear();
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        tlMain.setTabData(mTabEntities);


        tlMain.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Positions 2, 3 and 4 (message, cart and mine in onNavigationItemSelected) need a
                // login. Positions 0 and 1 open without one.
                if (LoginCheckUtils.noLogin(mApplication) && (position == 2 || position == 3 || position == 4)) {
                    twoBtnDialog = null;
                    // Moves the highlight back to the last permitted tab. For example, from tab 0
                    // a logged-out tap on tab 3 sets the bar back to 0 and shows the login prompt.
                    tlMain.setCurrentTab(clickPos);
                    showTwoDialog("", "您还没有登录，请先登录", getString(R.string.cancel), getString(R.string.login), new IDialogListener() {
                        @Override
                        public void rightClick() {
                            Goto.goLogin(mActivity);
                            dismissQuickDialog();
                        }

                        @Override
                        public void leftClick() {
                            dismissQuickDialog();
                        }
                    });
                } else {
                    // Stored before navigating, so that loginRefreshView and a later blocked tap
                    // return to this tab.
                    clickPos = position;
                    onNavigationItemSelected(position);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        CallServer.getRequestInstance().cancelAll();
        // Passing null removes every pending message, including a queued alias retry, so no JPush
        // call runs against this activity once it is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onEventMainThread(String data) {
        super.onEventMainThread(data);
        // data must not be null, since this first comparison calls data.equals. These events
        // switch tabs directly and skip the login check that onTabSelect applies.
        if (data.equals("go_car")) {
            tlMain.setCurrentTab(3);
            onNavigationItemSelected(3);
        } else if (data.equals("go_type")) {
            // Index 2 is the message fragment in onNavigationItemSelected, even though this event
            // is named for type.
            tlMain.setCurrentTab(2);
            onNavigationItemSelected(2);
        } else if (data.equals("EB_GO_HOME_DYNAMIC")) {
            logoutRefreshView();
        } else if ("EB_GO_MINE".equals(data)) {
            tlMain.setCurrentTab(4);
            onNavigationItemSelected(4);
        } else if (data.equals("token_not_valid")) {
            AccountManger.getInstance(mActivity).clearUserInfo();
            EventBus.getDefault().post("EB_REFRESH_USER");
            twoBtnDialog = null;
            showTwoDialog("", "您的登录已过期，请重新登录", getString(R.string.cancel), getString(R.string.login), new IDialogListener() {
                @Override
                public void rightClick() {
                    Goto.goLogin(mActivity);
                    twoBtnDialog.dismiss();
                }

                @Override
                public void leftClick() {
                    twoBtnDialog.dismiss();
                }
            });
        } else if (data.equals("user_no_login")) {
            AccountManger.getInstance(mActivity).clearUserInfo();
            EventBus.getDefault().post("EB_REFRESH_USER");
            twoBtnDialog = null;
            showTwoDialog("", "您还没有登录，请先登录", getString(R.string.cancel), getString(R.string.login), new IDialogListener() {
                @Override
                public void rightClick() {
                    Goto.goLogin(mActivity);
                    twoBtnDialog.dismiss();

                }

                @Override
                public void leftClick() {
                    twoBtnDialog.dismiss();

                }
            });
        }
    }


    @Override
    public void loginRefreshView() {
        super.loginRefreshView();
        // After login this reopens the last permitted tab, not the blocked tab that led to the
        // login prompt.
        tlMain.setCurrentTab(clickPos);
        onNavigationItemSelected(clickPos);
    }

    @Override
    public void logoutRefreshView() {
        // On logout the screen falls back to the home tab, which needs no login.
        tlMain.setCurrentTab(0);
        onNavigationItemSelected(0);
    }

    /**
     * Time of the last back press that showed the exit hint. Starting at 0 makes the first press
     * always show the hint.
     */
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Two back presses within 2000 ms are needed to exit. For example, a press at t shows
            // the hint and sets exitTime to t; a press at t+1500 finishes every activity, while a
            // press at t+2500 only shows the hint again.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                toast("再按一次退出");
                exitTime = System.currentTimeMillis();
            } else {
                AppManager.getAppManager().finishAllActivity();
            }
            // Returning true consumes the back key in both branches, so the default back handling
            // never runs for it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Creates the fragment for the index on first use, adds it if needed and shows it. It passes
     * true to the status-bar helper for indexes 1 to 3 and false for 0 and 4. Any index outside 0
     * to 4 changes nothing, and the method always returns true.
     */
    public boolean onNavigationItemSelected(int id) {
        switch (id) {
            case 0:
                if (mallFragment == null) {
                    mallFragment = new ShoppingMallFragment();
                }
                addFragment(mallFragment);
                showFragment(mallFragment);
                StatusBarUtil.setAndroidNativeLightStatusBar(mActivity, false);

                break;
            case 1:
                if (socialFragment == null) {
                    socialFragment = new ShoppingMallSocialFragment();
                }
                addFragment(socialFragment);
                showFragment(socialFragment);
                StatusBarUtil.setAndroidNativeLightStatusBar(mActivity, true);
                break;
            case 2:
                if (messageFragment == null) {
                    messageFragment = new ShoppingMallMessageFragment();
                }
                addFragment(messageFragment);
                showFragment(messageFragment);
                // Opening the message tab also posts EB_REFRESH_MESSAGE_NUM so subscribers reload
                // the message count.
                EventBus.getDefault().post("EB_REFRESH_MESSAGE_NUM");
                StatusBarUtil.setAndroidNativeLightStatusBar(mActivity, true);
                break;
            case 3:
                if (cartFragment == null) {
                    cartFragment = new ShoppingMallCartFragment();
                }
                addFragment(cartFragment);
                showFragment(cartFragment);
                StatusBarUtil.setAndroidNativeLightStatusBar(mActivity, true);
                break;
            case 4:
                if (mineFragment == null) {
                    mineFragment = new ShoppingMallMineFragment();
                }
                addFragment(mineFragment);
                showFragment(mineFragment);
                StatusBarUtil.setAndroidNativeLightStatusBar(mActivity, false);
                break;
        }
        return true;
    }


    private VersionBean versionBean;

    @Override
    public void getVersion(VersionBean versionBean) {
        this.versionBean = versionBean;
        // Both branches apply the same test, so the update popup appears only when the installed
        // version code is below the server's. For example, installed 10 and server 12 shows it;
        // installed 12 and server 12 does not.
        if (AppUtils.getIntVersionCode(mActivity) == this.versionBean.getSwitch_verson()) {
            if (AppUtils.getIntVersionCode(mActivity) < versionBean.getVersion()) {
                showUploadPop();
            }
        } else {
            if (AppUtils.getIntVersionCode(mActivity) < versionBean.getVersion()) {
                showUploadPop();
            }
        }
    }

    @Override
    public void getVersionFailed() {

    }

    private void showUploadPop() {
        // is_force "1" picks the first builder and any other value, including null, picks the
        // second. The two differ in the local-version string: with an installed code of 10, the
        // first passes "11" and the second "9". Both pass "12" as the server version.
        if ("1".equals(versionBean.getIs_force())) {
            CheckVersionRunnable mCheckVersionRunnable = CheckVersionRunnable
                    .from(mActivity)
                    //下载url
                    .setDownLoadUrl(versionBean.getUrl())
                    //用作自动更新使用
                    .setHandleQzgx(false)
                    //发现新版本会携带此参数
                    .setServerUpLoadLocalVersion("" + (AppUtils.getIntVersionCode(mActivity) + 1))
                    .setServerVersion("" + (AppUtils.getIntVersionCode(mActivity) + 2))
                    //更新内容描述
                    .setUpdateMsg(versionBean.getReadme())
                    .isUseCostomDialog(true)
                    // 不自动更新
                    .setHandleQzgx(false)
                    //发现新版本会显示此标题，下载中会显示此标题，注意一定要配置此参数否则通知不会显示
                    .setNotifyTitle(getResources().getString(R.string.app_name))
                    //发现新版本会显示此最新版本号，例如V3.1.1
                    .setVersionShow(versionBean.getVersion_name());
            // The update check runs on a pool thread, not on the UI thread.
            ThreadPoolUtils.newInstance().execute(mCheckVersionRunnable);

        } else {
            CheckVersionRunnable mCheckVersionRunnable = CheckVersionRunnable
                    .from(mActivity)
                    //用作自动更新使用
                    .setHandleQzgx(true)
                    //下载url
                    .setDownLoadUrl(versionBean.getUrl())
                    //发现新版本会携带此参数
                    .setServerUpLoadLocalVersion("" + (AppUtils.getIntVersionCode(mActivity) - 1))
                    .setServerVersion("" + (AppUtils.getIntVersionCode(mActivity) + 2))
                    //更新内容描述
                    .setUpdateMsg(versionBean.getReadme())
                    .isUseCostomDialog(true)
                    // 不自动更新
                    .setHandleQzgx(false)
                    //发现新版本会显示此标题，下载中会显示此标题，注意一定要配置此参数否则通知不会显示
                    .setNotifyTitle(getResources().getString(R.string.app_name))
                    //发现新版本会显示此最新版本号，例如V3.1.1
                    .setVersionShow(versionBean.getVersion_name());
            ThreadPoolUtils.newInstance().execute(mCheckVersionRunnable);
        }
    }

    private void checkNotice() {
        // The dialog appears only when notifications are disabled for the app. Cancel just closes
        // it, and the positive button opens a settings screen picked by API level.
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            AlertDialog alertDialog = new AlertDialog.Builder(this).setTitle("提示")
                    .setMessage("请在“通知”中打开通知权限")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    })
                    .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            // 跳转到系统设置页面，去打开App通知权限
                            Intent intent = new Intent();

                            // From API 26 the app notification settings take the package through
                            // EXTRA_APP_PACKAGE. API 21 to 25 use the same action but the extras
                            // "app_package" and "app_uid".
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                //这种方案适用于 API 26, 即8.0（含8.0）以上可以用
                                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                                intent.putExtra(Settings.EXTRA_APP_PACKAGE, mActivity.getPackageName());
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                //这种方案适用于 API21——25，即 5.0——7.1 之间的版本可以使用
                                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                                intent.putExtra("app_package", mActivity.getPackageName());
                                intent.putExtra("app_uid", mActivity.getApplicationInfo().uid);
                            } else if (Build.VERSION.SDK_INT == 19) {
                                //这种方案适用于 API 19, 即4.4
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                // On API 19, and on API 15 to 18 below, the app details screen
                                // opens from a package: URI.
                                intent.addCategory(Intent.CATEGORY_DEFAULT);
                                intent.setData(Uri.parse("package:" + mActivity.getPackageName()));
                            } else if (Build.VERSION.SDK_INT >= 15) {
                                //4.0
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.fromParts("package", mActivity.getPackageName(), null));
                            }
                            startActivity(intent);
                        }
                    }).create();

            // show() has to come first, because getButton returns the dialog's buttons only once
            // the dialog has been shown.
            alertDialog.show();
            // 下面这段代码，只是看起来按钮变色了，但是实际没有重改按钮监听，所以依然还是默认的dismiss
            Button btnNegative = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            Button btnPositive = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
            btnNegative.setTextColor(Color.BLACK);
            btnPositive.setTextColor(Color.BLACK);
        }
    }

    private static final int MSG_SET_ALIAS = 1001;

    //设置极光推送别名
    private void setAlias() {
        // The alias is the user's id field, read only after getUser_id() is found non-empty. A
        // logged-out user or an empty id returns early, so no alias is set.
        AppApplication appApplication = (AppApplication) mActivity.getApplicationContext();
        String userId = null;
        //检查是否为null，否则有可能会崩溃
        if (appApplication.getUserInfo() != null && !TextUtils.isEmpty(appApplication.getUserInfo().getUser_id())) {
            //获取用户id
            userId = appApplication.getUserInfo().id;
        }
        // 调用JPush API设置Alias
        if (TextUtils.isEmpty(userId))
            return;
        // The alias request goes through mHandler, so that the first attempt and the delayed 6002
        // retries share one path.
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, userId));
    }

    /**
     * Receives JPush's result for setAliasAndTags. Code 0 logs success with the alias.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    Log.e("TAG", "推送*****" + alias);
                    break;
                // A 6002 timeout re-posts the same alias after 60000 ms. This repeats for as long
                // as timeouts keep coming (onDestroy drops a pending retry), while other error
                // codes are only logged.
                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    // 延迟 60 秒来调用 Handler 设置别名
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;
                default:
                    logs = "Failed with errorCode = " + code;
                    break;
            }
            Log.e("TAG", "推送*****" + logs);
        }
    };


    // 用于设置极光推送别名的 Handler
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    // msg.obj carries the alias string. The tags argument is null.
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
                    break;
            }
        }
    };


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code OK for request 100 with data updates the shared location. A missing lat
        // or long extra falls back to the given defaults, and district becomes AppConfig.city.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            BaseAppConfig.locationLat = data.getDoubleExtra("lat", 39.903307);
            BaseAppConfig.locationLng = data.getDoubleExtra("long", 116.397799);
            AppConfig.city = data.getStringExtra("district");
        }
    }

    @Override
    public void getAuthStatusSuccess(AuthStatus authStatus) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        Intent intent = getIntent();
        if (intent != null) {
            Uri uri = intent.getData();
            if (uri != null) {
                LogUtils.d("scheme", uri.toString());
                // The link types are tested with independent if statements on substrings of the
                // full URI. Each matched id is passed through Integer.parseInt, so goods, group
                // and store links need a numeric id parameter.
                if (uri.toString().contains("share/goods?id=")) {
                    String id = uri.getQueryParameter("id");
                    Goto.goHotMoreProductDetail(mActivity, Integer.parseInt(id), "");
                }
                if (uri.toString().contains("share/group_goods?id=")) {
                    String id = uri.getQueryParameter("id");
                    Goto.goGroupDetail(mActivity, Integer.parseInt(id), "");
                }
                if (uri.toString().contains("share/store?id=")) {
                    String id = uri.getQueryParameter("id");
                    Goto.goShopHome(mActivity, Integer.parseInt(id));
                }
                // Word and video links do not navigate here. They fetch the dynamic detail, and
                // getDynamicDetailSuccess chooses the screen to open.
                if (uri.toString().contains("share/word?id=")) {
                    String id = uri.getQueryParameter("id");
                    mDetailPresenter = new DynamicPresenter(mActivity, this);
                    mDetailPresenter.getDynamicDetail(id);
                }
                if (uri.toString().contains("share/video?id=")) {
                    String id = uri.getQueryParameter("id");
                    mDetailPresenter = new DynamicPresenter(mActivity, this);
                    mDetailPresenter.getDynamicDetail(id);
                }
                if (uri.toString().contains("share/live?id=")) {
                    // A live link needs a login. The early return skips clearing the intent data,
                    // so the same link is handled again on the next onResume, for example after
                    // returning from login.
                    if (LoginCheckUtils.noLogin(mApplication)) {
                        twoBtnDialog = null;
                        showTwoDialog("", "您还没有登录，请先登录", getString(R.string.cancel), getString(R.string.login), new IDialogListener() {
                            @Override
                            public void rightClick() {
                                Goto.goLogin(mActivity);
                                twoBtnDialog.dismiss();

                            }

                            @Override
                            public void leftClick() {
                                twoBtnDialog.dismiss();

                            }
                        });
                        return;
                    }
                    String id = uri.getQueryParameter("id");
                    LiveInfoBean liveInfoBean = new LiveInfoBean();
                    liveInfoBean.setUser_id(id);
                    Goto.goWatchLive(mActivity, liveInfoBean);
                }
                // Clearing the data consumes the link, so a later onResume does not open the same
                // screen again.
                intent.setData(null);
            }
        }
    }


    @Override
    public void getDynamicDetailSuccess(DynamicDetailBean dynamicDetailBean) {
        // FileType "1" opens the video list. The bean is converted by serializing it to JSON and
        // parsing that as a HomeRecommendBean, and cate_id is passed as text. Any other type opens
        // the dynamic detail by aid.
        if ("1".equals(dynamicDetailBean.getFileType())) {
            HomeRecommendBean homeRecommendBean = (HomeRecommendBean) JSONUtils.parseBean(JSONUtils.toJsonStr(dynamicDetailBean), HomeRecommendBean.class);
            Goto.goVideoList(mActivity, "" + dynamicDetailBean.getCate_id(), "", homeRecommendBean);
        } else {
            Goto.goDynamicDetail(mActivity, dynamicDetailBean.getAid());
        }
    }

    @Override
    public void getDynamicDetailFailed(String msg) {

    }
}
