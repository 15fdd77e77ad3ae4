/*
 * Checks the mine tab (tab 4) of the main screen against the test backend. It covers the profile
 * and badge numbers, their reloads after db changes, events and a return to the front, an expired
 * session, and the screen each shortcut starts. open logs the user in, destroys any earlier
 * activity, builds a new one through the kept controller, clicks tab 4 and waits until the level
 * text shows. The helpers then read root. The local click returns the activity the click started,
 * so each check pairs one click with one intent, and target cuts that intent's class name to its
 * simple name.
 */
package com.ralrero.user.ui.shoppingmall.home;

import static com.ralrero.user.ui.shoppingmall.mine.MineViews.drag;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.framwork.base.FusionType;
import com.example.framwork.widget.tablayout.CommonTabLayout;
import com.ralrero.server.Db;
import com.ralrero.user.R;
import com.ralrero.user.TestBackend;
import com.ralrero.user.common.AccountManger;
import com.ralrero.user.model.UserInfo;
import com.ralrero.user.ui.shoppingmall.ShoppingMallMainActivity;
import com.ralrero.user.ui.shoppingmall.mine.MineViews;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

/** The mine tab (main tab 4): profile, badges, refreshes and every shortcut (jobs 132-151). */
@RunWith(RobolectricTestRunner.class)
public class ShoppingMallMineFragmentTest {
    private Db db;
    /**
     * The controller is kept so the activity can be paused, restarted or destroyed, both by open
     * and after each test.
     */
    private ActivityController<ShoppingMallMainActivity> controller;
    private ShoppingMallMainActivity main;
    private View root;

    @Before
    public void setUp() throws Exception {
        db = TestBackend.start().db;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(FusionType.PERMISSION_LOCATION);
    }

    @After
    public void idle() {
        // Pending main-looper work runs before the activity is taken down.
        shadowOf(Looper.getMainLooper()).idle();
        if (controller != null) controller.pause().stop().destroy();
    }

    private void open(int userId) throws Exception {
        TestBackend.login(userId);
        // A second open in one test first ends the earlier activity.
        if (controller != null) controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(ShoppingMallMainActivity.class).setup();
        main = controller.get();
        // root is cleared so the wait below cannot succeed on the earlier activity's view.
        root = null;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((CommonTabLayout) main.findViewById(R.id.tl_main)).getChildAt(4).performClick();
        TestBackend.waitUntil(() -> {
            for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof ShoppingMallMineFragment) root = f.getView();
            }
            // the level name comes only with the profile answer (the name shows from the stored user first)
            return root != null && !text(R.id.tv_level).isEmpty();
        });
    }

    private String text(int id) {
        return MineViews.text(root, id);
    }

    private int visibility(int id) {
        return root.findViewById(id).getVisibility();
    }

    /** Clicks the view and returns the activity it started. */
    private Intent click(View v) {
        MineViews.click(v);
        // Returns null when the click started nothing.
        return shadowOf(main).getNextStartedActivity();
    }

    private Intent click(int id) {
        return click(root.findViewById(id));
    }

    /**
     * Finds the grid item by title rather than by position, laying out each row in turn. A title
     * with no match fails the test.
     */
    private Intent clickGrid(String title) {
        RecyclerView rv = root.findViewById(R.id.rv_function);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View item = MineViews.row(rv, i);
            if (MineViews.text(item, R.id.tv_title).equals(title)) return click(item);
        }
        throw new AssertionError("no grid item " + title);
    }

    private static String target(Intent i) {
        // The greedy pattern removes everything up to the last dot, so a.b.SettingActivity becomes
        // SettingActivity.
        return i.getComponent().getClassName().replaceFirst(".*\\.", "");
    }

    @Test
    public void profileBadgesAndRefreshes() throws Exception {
        open(1);
        // the order counts and the unread messages come in two answers
        TestBackend.waitUntil(() -> visibility(R.id.tv_order_unshipped_num) == View.VISIBLE
                && visibility(R.id.tvWalletNoRead) == View.VISIBLE);
        assertEquals("小禾", text(R.id.tv_name));
        assertEquals("白银会员", text(R.id.tv_level));
        assertEquals("会员值：860/2000", text(R.id.tv_member_value));
        // 860 of 2000 member points is 43 percent.
        assertEquals(43, ((android.widget.ProgressBar) root.findViewById(R.id.pb)).getProgress());
        // The dynamic, collection and like counts are joined into one string: 2, 1 and 1.
        assertEquals("2 1 1", text(R.id.tv_dynamic) + " " + text(R.id.tv_my_collect) + " " + text(R.id.tv_my_zan));
        assertEquals(View.VISIBLE, visibility(R.id.tv_commander));
        assertEquals("1", text(R.id.tv_order_unshipped_num));
        assertEquals(View.GONE, visibility(R.id.tv_order_unreceived_num));
        assertEquals("1", text(R.id.tv_group_order_unuse_num));
        assertEquals(View.VISIBLE, visibility(R.id.tvWalletNoRead));
        assertEquals(View.GONE, visibility(R.id.tvTonglianNoRead));

        // pull to refresh reloads the profile; 获赞 counts the likes the user's dynamics received
        db.find("users", "id", 1).put("user_nickname", "禾苗");
        // A like by user 3 on dynamic 4 raises the like count from 1 to 2 after the refresh.
        Map<String, Object> star = new LinkedHashMap<>();
        star.put("user_id", 3);
        star.put("aid", 4);
        db.insert("dynamic_stars", star);
        // A positive drag pulls down, which reloads the profile with the renamed user.
        drag(root.findViewById(R.id.refresh_layout), 400);
        TestBackend.waitUntil(() -> text(R.id.tv_name).equals("禾苗"));
        assertEquals("2", text(R.id.tv_my_zan));

        // events: order numbers, unread dots, collections, the stored profile
        Map<String, Object> shipped = db.filter("orders", o -> Db.eq(o.get("user_id"), 1) && Db.toInt(o.get("sale_type")) == 1
                && Db.toInt(o.get("status")) == 1).get(0);
        // Moving user 1's one unshipped mall order to status 2 hides the unshipped badge and sets
        // the unreceived badge to 1.
        shipped.put("status", 2);
        EventBus.getDefault().post("EB_REFRESH_ORDER_NUM");
        TestBackend.waitUntil(() -> visibility(R.id.tv_order_unshipped_num) == View.GONE);
        assertEquals("1", text(R.id.tv_order_unreceived_num));
        // Marking message 5 read hides the wallet dot once the message event reloads the counts.
        db.find("messages", "id", 5).put("is_read", 1);
        EventBus.getDefault().post("EB_REFRESH_MESSAGE_NUM");
        TestBackend.waitUntil(() -> visibility(R.id.tvWalletNoRead) == View.GONE);
        Map<String, Object> collect = new LinkedHashMap<>();
        collect.put("user_id", 1);
        collect.put("word_id", 2);
        // The new collection row raises the collection count to 2 when its event arrives.
        db.insert("dynamic_collects", collect);
        EventBus.getDefault().post("EB_REFRESH_MINE_COLLECTION");
        TestBackend.waitUntil(() -> text(R.id.tv_my_collect).equals("2"));
        // This event shows the stored profile, so the name changes after a single idle with no
        // backend wait.
        UserInfo stored = AccountManger.getInstance(main).getUserInfo();
        stored.user_nickname = "小禾苗";
        AccountManger.getInstance(main).setUserInfo(stored);
        EventBus.getDefault().post("EB_REFRESH_MINE_INFO2");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("小禾苗", text(R.id.tv_name));

        // back to the front: the badges and dots reload
        db.find("messages", "id", 6).put("is_read", 0);
        // Stopping and restarting brings the tab back to the front, which reloads the dots.
        // Message 6, now unread, shows the other dot.
        controller.pause().stop().restart().start().resume();
        TestBackend.waitUntil(() -> visibility(R.id.tvTonglianNoRead) == View.VISIBLE);
    }

    @Test
    public void anExpiredSessionKeepsTheProfileAndAsksToLogIn() throws Exception {
        open(1);
        // A new token in the db makes the app's token stale, so the refresh is answered as an
        // expired session.
        db.find("users", "id", 1).put("user_token", "token-renewed");
        drag(root.findViewById(R.id.refresh_layout), 400);
        TestBackend.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // A toast and a dialog ask for a new login, the shown name stays, and the stored user is
        // cleared.
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals("您的登录已过期，请重新登录",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.framework_dialog_message)).getText().toString());
        assertEquals("小禾", text(R.id.tv_name));
        assertEquals(null, AccountManger.getInstance(main).getUserInfo());
    }

    @Test
    public void headerOrderAndDynamicShortcuts() throws Exception {
        open(1);
        assertEquals("SettingActivity", target(click(R.id.img_setting)));
        assertEquals("MineInfoActivity", target(click(R.id.ll_mine_top)));
        assertEquals("MineInfoActivity", target(click(R.id.iv_cus_header)));
        assertEquals("MemberCenterActivity", target(click(R.id.rl_member_level)));
        // Each row holds a view id, the expected tab and the expected sale_type. Sale type 3 opens
        // the group orders screen, and a missing extra reads as -1. For example, the unpaid mall
        // order expects "1/1".
        int[][] orders = {
                {R.id.tv_all_orders, 0, 1}, {R.id.rl_order_unpaid, 1, 1}, {R.id.rl_order_unshipped, 2, 1},
                {R.id.rl_order_unreceived, 3, 1}, {R.id.rl_order_completed, 4, 1},
                {R.id.rl_beauty_order_all, 0, 2}, {R.id.tv_beauty_all_orders, 0, 2}, {R.id.rl_beauty_order_unpaid, 1, 2},
                {R.id.rl_beauty_order_unuse, 2, 2}, {R.id.rl_beauty_order_uncomment, 3, 2},
                {R.id.tv_group_all_orders, 0, 3}, {R.id.rl_group_order_unpaid, 1, 3}, {R.id.rl_group_order_unuse, 2, 3},
                {R.id.rl_group_order_uncomment, 3, 3}};
        for (int[] o : orders) {
            Intent sent = click(o[0]);
            assertEquals(o[2] == 3 ? "GroupOrdersActivity" : "MyOrdersActivity", target(sent));
            assertEquals(o[1] + "/" + o[2], sent.getIntExtra("tab", -1) + "/" + sent.getIntExtra("sale_type", -1));
        }
        // After-sales entries pass only their sale type.
        int[][] afterSales = {{R.id.rl_order_aftersales, 1}, {R.id.rl_beauty_order_aftersales, 2}, {R.id.rl_group_order_aftersales, 3}};
        for (int[] a : afterSales) {
            Intent sent = click(a[0]);
            assertEquals("AfterSaleServiceActivity", target(sent));
            assertEquals(a[1], sent.getIntExtra("sale_type", -1));
        }
        // The dynamic entries all open one screen, each with the index of its page.
        int[][] dynamics = {{R.id.ll_dynamic_dynamic, 0}, {R.id.ll_dynamic_collect, 1}, {R.id.ll_dynamic_zan, 2}};
        for (int[] d : dynamics) {
            Intent sent = click(d[0]);
            assertEquals("MyDynamicActivity", target(sent));
            assertEquals(d[1], sent.getIntExtra("index", -1));
        }
    }

    @Test
    public void agentEntryOpensTheTeamOnlyForAnAgent() throws Exception {
        open(1);
        // User 1 is an agent, so the entry opens the team screen.
        assertEquals("MyAgentTeamActivity", target(click(R.id.tv_commander)));

        // For user 2, of user type "0", the entry is hidden, and a click on it starts nothing and
        // shows a toast.
        open(2);
        assertEquals(View.GONE, visibility(R.id.tv_commander));
        assertEquals("0", AccountManger.getInstance(main).getUserInfo().getUser_type());
        assertEquals(null, click(R.id.tv_commander));
        assertEquals("您还不是待理商，需要联系平台后台开通", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void functionGridShortcuts() throws Exception {
        open(1);
        // Each pair is a grid title and the screen it must open; the title also serves as the
        // assertion message.
        String[][] grid = {{"每日签到", "SignActivity"}, {"积分商城", "MyPointsActivity"}, {"钱包", "WalletActivity"},
                {"我的分销", "MyShareIncomeActivity"}, {"收货地址", "AddressListActivity"}, {"我的收藏", "FavoriteActivity"},
                {"优惠券", "MyCouponActivity"}, {"带货收益", "ProfitActivity"}};
        for (String[] g : grid) {
            assertEquals(g[0], g[1], target(clickGrid(g[0])));
        }
        Intent invite = clickGrid("邀请好友");
        assertEquals("MyInvitationCodeActivity", target(invite));
        assertEquals("1", invite.getStringExtra("type"));
        Intent wallet = clickGrid("淘星妍钱包");
        assertEquals("TonglianWalletActivity", target(wallet));
        // The wallet url ends with user 1's token.
        assertEquals(true, wallet.getStringExtra("url").endsWith("#/pages/wallet/my-wallet/index?token=token-user-1"));
        Intent comments = clickGrid("我的评论");
        assertEquals("MyAllCommentActivity", target(comments));
        assertEquals("word", comments.getStringExtra("type"));

        // logged out meanwhile: the comments and wallet entries ask for the login instead
        AccountManger.getInstance(RuntimeEnvironment.getApplication()).clearUserInfo();
        // With the stored user cleared, these two entries open the login screen instead.
        assertEquals("LoginActivity", target(clickGrid("我的评论")));
        assertEquals("LoginActivity", target(clickGrid("淘星妍钱包")));
    }

    @Test
    public void customerServiceOpensThePlatformChat() throws Exception {
        open(1);
        // the chat opens when the contact answer arrives, maybe already while the click is idled
        Intent clicked = clickGrid("平台客服");
        // peekNextStartedActivity waits without taking the intent off the queue, so the get below
        // still finds it.
        if (clicked == null) TestBackend.waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent chat = clicked != null ? clicked : shadowOf(main).getNextStartedActivity();
        assertEquals("WebViewUpLoadActivity", target(chat));
        // the code asks for the chat of store "2"
        assertEquals("2", chat.getStringExtra("userId"));
        assertEquals(db.find("stores", "id", 2).get("store_name"), chat.getStringExtra("title"));
        // The chat url is the backend's base url plus /page/chat-2.
        assertEquals(TestBackend.start().baseUrl() + "/page/chat-2", chat.getStringExtra("url"));
    }
}
