/*
 * Checks the main screen against the test backend: the back-to-exit timing, the notification and
 * update prompts, push alias and badge, session expiry, event-driven tab switches, share deep
 * links and routing of opened pushes. setUp starts a fresh backend and logs out before each test,
 * so a test is only logged in if it calls login. The helpers open the screen and let its delayed
 * startup work run, read the framework dialog's message, and pop and check the next started
 * intent. Several tests change the backend rows or the intent's data and reopen or resume the
 * screen, so the order of their steps matters.
 */
package com.ralrero.user.ui.shoppingmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.example.framwork.base.FusionType;
import com.example.framwork.baseapp.BaseAppConfig;
import com.example.framwork.widget.tablayout.CommonTabLayout;
import com.ralrero.server.Db;
import com.ralrero.user.R;
import com.ralrero.user.TestBackend;
import com.ralrero.user.common.AccountManger;
import com.ralrero.user.ui.group.activity.GroupGoodsDetailActivity;
import com.ralrero.user.ui.login.LoginActivity;
import com.ralrero.user.ui.live.activity.WatchLiveActivity;
import com.ralrero.user.ui.live.model.LiveInfoBean;
import com.ralrero.user.ui.shoppingmall.mine.activity.EvaluateMessagesActivity;
import com.ralrero.user.ui.shoppingmall.mine.activity.OrderMessagesActivity;
import com.ralrero.user.ui.shoppingmall.mine.activity.ThumbUpMessagesActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import cn.jpush.android.api.JPushInterface;

/** The main screen: back to exit, the prompts, push, session expiry, tab jumps, deep links and push taps (jobs 5-13). */
@RunWith(RobolectricTestRunner.class)
public class ShoppingMallMainActivityTest {
    private Db db;
    private Application app;

    @Before
    public void setUp() throws Exception {
        db = TestBackend.start().db;
        app = RuntimeEnvironment.getApplication();
        // Granting location up front keeps startup from stopping on a permission request.
        shadowOf(app).grantPermissions(FusionType.PERMISSION_LOCATION);
        // Clearing the stored account means a login from an earlier test does not leak into this
        // one.
        AccountManger.getInstance(app).clearUserInfo();
    }

    private ActivityController<ShoppingMallMainActivity> open(Intent intent) {
        // setup runs create, start and resume; the three-second idle then runs main-looper tasks
        // posted with a delay during startup, such as prompts and requests.
        ActivityController<ShoppingMallMainActivity> c = Robolectric.buildActivity(ShoppingMallMainActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return c;
    }

    private ShoppingMallMainActivity open() {
        return open(null).get();
    }

    /**
     * Works only for the framework dialog layout; it requires that dialog to be the latest and
     * still showing.
     */
    private static String dialogMessage() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        return ((TextView) d.findViewById(R.id.framework_dialog_message)).getText().toString();
    }

    private static Intent started(ShoppingMallMainActivity main, Class<?> screen) {
        // Pops the intent, so a second call sees the next start; with nothing started, i is null
        // and the check throws.
        Intent i = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return i;
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws Exception {
        ShoppingMallMainActivity main = open();
        // A second activity above the main one shows that exiting also finishes other open
        // screens.
        LoginActivity above = Robolectric.buildActivity(LoginActivity.class).setup().get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        Thread.sleep(2100); // the code reads the wall clock
        // Resetting the toasts makes the next assertion see a toast from the second press, not the
        // first.
        ShadowToast.reset();
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
        assertTrue(above.isFinishing());
    }

    @Test
    public void disabledNotificationsPromptOpensTheSettings() {
        // Notifications are switched off before opening, so the startup check sees them disabled
        // and shows the prompt.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        ShoppingMallMainActivity main = open();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("提示", shadowOf(dialog).getTitle().toString());
        assertEquals("请在“通知”中打开通知权限", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work the click posts before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(app.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }

    @Test
    public void newerVersionIsOfferedAndDownloadedAForcedOneCannotBeDeclined() throws Exception {
        ShoppingMallMainActivity current = open();
        // With no app_versions row there is nothing newer to offer, so no dialog appears.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        current.finish();

        Map<String, Object> v2 = new LinkedHashMap<>();
        v2.put("version", 2);
        v2.put("switch_verson", 1);
        v2.put("is_force", "0");
        v2.put("url", "{BASE}/page/ralrero-user-1.1.apk");
        v2.put("readme", "修复了已知问题");
        v2.put("version_name", "1.1");
        // A version 2 row with is_force "0" is an optional update, which the next open offers with
        // a dismiss button.
        db.insert("app_versions", v2);
        ShoppingMallMainActivity main = open();
        TestBackend.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本 1.1", shadowOf(dialog).getTitle().toString());
        assertEquals("修复了已知问题", shadowOf(dialog).getMessage().toString());
        assertEquals("以后再说", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent[] install = new Intent[1];
        // The one-slot array lets the lambda hand out the intent, since a lambda can only capture
        // effectively final locals.
        TestBackend.waitUntil(() -> (install[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The install intent points at a file that has already been downloaded and is not empty.
        assertTrue(new java.io.File(install[0].getData().getPath()).length() > 0);
        main.finish();

        // Resetting makes the wait below see only the dialog of the third open, not the earlier
        // one.
        ShadowAlertDialog.reset();
        // The map is changed after its insert with no new insert, and the next open shows the
        // forced form of the dialog.
        v2.put("is_force", "1");
        open();
        TestBackend.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog forced = ShadowAlertDialog.getLatestAlertDialog();
        // A forced update hides the dismiss button and cannot be cancelled.
        assertFalse(forced.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());
        assertFalse(shadowOf(forced).isCancelable());
    }

    @Test
    public void loggedInUserGetsThePushAliasAndTheBadgeIsCleared() {
        TestBackend.login(2);
        // The badge is set before opening so its reset to 0 can be seen.
        JPushInterface.setBadgeNumber(app, 7);
        open();
        // The push alias is the logged-in user's id as a string.
        assertEquals("2", JPushInterface.getAlias());
        assertEquals(0, JPushInterface.getBadgeNumber());
    }

    @Test
    public void expiredTokenLogsOutAndOffersTheLogin() throws Exception {
        TestBackend.login(1);
        // The server's token no longer matches the one stored in the app, so the next authorised
        // request is refused.
        db.find("users", "id", 1).put("user_token", "token-of-another-phone");
        ShoppingMallMainActivity main = open();
        CommonTabLayout tabs = main.findViewById(R.id.tl_main);
        // Tapping the fifth tab sends the request whose refusal logs the user out.
        tabs.getChildAt(4).performClick();
        TestBackend.waitUntil(() -> AccountManger.getInstance(app).getUserInfo() == null);
        // The expiry dialog is posted to the main looper, so it only shows after this idle.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("您的登录已过期，请重新登录", dialogMessage());
        // After the logout the screen stays on the first tab and does not switch to the one
        // tapped.
        assertEquals(0, tabs.getCurrentTab());
        // The dialog's right button leads to the login screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.framework_dialog_right).performClick();
        started(main, LoginActivity.class);

        // A plain string event on the default EventBus is enough to show the not-logged-in dialog.
        EventBus.getDefault().post("user_no_login");
        assertEquals("您还没有登录，请先登录", dialogMessage());
    }

    @Test
    public void eventsJumpToTheirTabs() {
        TestBackend.login(1);
        ShoppingMallMainActivity main = open();
        CommonTabLayout tabs = main.findViewById(R.id.tl_main);
        // Each row is the event string, the tab index it selects and the name of the fragment
        // field that must be shown.
        String[][] jumps = {{"go_car", "3", "cartFragment"}, {"go_type", "2", "messageFragment"},
                {"EB_GO_MINE", "4", "mineFragment"}, {"EB_GO_HOME_DYNAMIC", "0", "mallFragment"}};
        for (String[] jump : jumps) {
            EventBus.getDefault().post(jump[0]);
            // The switch runs on the main looper, so it is idled before the tab and fragment are
            // checked.
            shadowOf(Looper.getMainLooper()).idle();
            // The event string is the assertion message, so a failure names the event.
            assertEquals(jump[0], Integer.parseInt(jump[1]), tabs.getCurrentTab());
            // ReflectionHelpers reads the private fragment field by name.
            Fragment shown = ReflectionHelpers.getField(main, jump[2]);
            assertTrue(jump[0], shown.isAdded() && !shown.isHidden());
        }
    }

    @Test
    public void sharedLinksOpenTheirScreensAndLiveNeedsALogin() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("ralrero://app/share/group_goods?id=3"));
        assertEquals(ShoppingMallMainActivity.class.getName(),
                app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        // setClass pins the component, so the activity under test gets the link.
        ActivityController<ShoppingMallMainActivity> c = open(link.setClass(app, ShoppingMallMainActivity.class));
        ShoppingMallMainActivity main = c.get();
        assertEquals(3, started(main, GroupGoodsDetailActivity.class).getIntExtra("goods_id", 0));
        // The data is cleared once the link is handled, so a later resume does not open the same
        // screen again.
        assertNull(main.getIntent().getData());

        // link, screen, extra, value (a video opens its category's list)
        String[][] links = {{"goods?id=2", "HotMoreProductDetailActivity", "goods_id", "2"},
                {"store?id=1", "ShopHomeActivity", "store_id", "1"}, {"word?id=1", "DynamicDetailActivity", "work_id", "1"},
                {"video?id=3", "VideoListActivity", "type_id", "1"}, {"goods?id=2&from=wx", "HotMoreProductDetailActivity", "goods_id", "2"}};
        for (String[] l : links) {
            // The same intent gets new data and the screen is paused and resumed, so the link is
            // handled on resume and not only on create.
            main.getIntent().setData(Uri.parse("ralrero://app/share/" + l[0]));
            c.pause().resume();
            Intent[] next = new Intent[1];
            TestBackend.waitUntil(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
            assertTrue(l[1], next[0].getComponent().getClassName().endsWith("." + l[1]));
            // A video link opens its category's list with type_id "1", not the video id 3, and the
            // extra from=wx query parameter does not change the goods target.
            assertEquals(l[3], String.valueOf(next[0].getExtras().get(l[2])));
        }

        main.getIntent().setData(Uri.parse("ralrero://app/share/live?id=2"));
        c.pause().resume();
        // Logged out, the live link shows the login dialog and starts nothing.
        assertEquals("您还没有登录，请先登录", dialogMessage());
        assertNull(shadowOf(main).getNextStartedActivity());
        TestBackend.login(2);
        // After a login the same link, handled again on resume, opens the live room.
        c.pause().resume();
        Intent live = started(main, WatchLiveActivity.class);
        // The live room gets a LiveInfoBean whose user_id is "2".
        assertEquals("2", ((LiveInfoBean) live.getSerializableExtra("bean")).getUser_id());
    }

    @Test
    public void openedPushIsRoutedByItsMessageType() {
        String[][] routes = {{"3", EvaluateMessagesActivity.class.getName()},
                {"4", ThumbUpMessagesActivity.class.getName()},
                {"2", OrderMessagesActivity.class.getName()},
                {"9", ShoppingMallMainActivity.class.getName()}};
        for (String[] r : routes) {
            // The push extra is a JSON object whose msg_type selects the screen that opens.
            app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                    .putExtra(JPushInterface.EXTRA_EXTRA, "{\"msg_type\":\"" + r[0] + "\"}"));
            shadowOf(Looper.getMainLooper()).idle();
            // The screens are started from the application context, so the intent is read from the
            // application's shadow.
            Intent opened = shadowOf(app).getNextStartedActivity();
            assertEquals(r[1], opened.getComponent().getClassName());
            // The message screens get msg_type back as an int extra; the "9" route only opens the
            // main screen and is not checked for it.
            if (!"9".equals(r[0])) assertEquals(Integer.parseInt(r[0]), opened.getIntExtra("msg_type", 0));
        }
        // a push with no or an empty extra opens the mall home too
        for (Intent push : new Intent[]{new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 1),
                new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtra(JPushInterface.EXTRA_EXTRA, "")}) {
            app.sendBroadcast(push);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(ShoppingMallMainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
        // the registration id and custom messages are only logged
        app.sendBroadcast(new Intent(JPushInterface.ACTION_REGISTRATION_ID).putExtra(JPushInterface.EXTRA_REGISTRATION_ID, "reg-1"));
        app.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).putExtra(JPushInterface.EXTRA_MESSAGE, "hi"));
        shadowOf(Looper.getMainLooper()).idle();
        // Neither the registration id nor a custom message starts any screen.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void cancelledLocationPickerKeepsTheLocation() {
        ShoppingMallMainActivity main = open();
        double lat = BaseAppConfig.locationLat;
        // A cancelled result with null data must not touch the stored location.
        main.onActivityResult(100, Activity.RESULT_CANCELED, null);
        assertEquals(lat, BaseAppConfig.locationLat, 0);
    }
}
