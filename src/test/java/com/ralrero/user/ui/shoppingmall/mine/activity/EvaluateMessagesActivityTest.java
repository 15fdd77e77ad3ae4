/*
 * Checks the mall message tab, opening push notifications, and the message list screens. setUp
 * starts the backend, logs in user 1 and grants the location permission up front. message inserts
 * extra unread rows for user 1 so the paging and link tests have data. Tests poll rows and text
 * through waitUntil because list content arrives from the backend asynchronously. The tab test
 * drives its ActivityController through pause and resume and expects the counts to be gone once
 * the lists were read.
 */
package com.ralrero.user.ui.shoppingmall.mine.activity;

import static com.ralrero.user.ui.shoppingmall.mine.MineViews.click;
import static com.ralrero.user.ui.shoppingmall.mine.MineViews.drag;
import static com.ralrero.user.ui.shoppingmall.mine.MineViews.row;
import static com.ralrero.user.ui.shoppingmall.mine.MineViews.start;
import static com.ralrero.user.ui.shoppingmall.mine.MineViews.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.framwork.base.FusionType;
import com.example.framwork.widget.tablayout.CommonTabLayout;
import com.ralrero.server.Db;
import com.ralrero.user.R;
import com.ralrero.user.TestBackend;
import com.ralrero.user.ui.home.model.HomeRecommendBean;
import com.ralrero.user.ui.menu.activity.MenuDetailActivity;
import com.ralrero.user.ui.shoppingmall.ShoppingMallMainActivity;
import com.ralrero.user.ui.shoppingmall.home.ShoppingMallMessageFragment;
import com.ralrero.user.ui.shoppingmall.social.activity.DynamicDetailActivity;
import com.ralrero.user.ui.shoppingmall.social.activity.VideoListActivity;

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

/** The message tab, the push that opens a message list, and the lists themselves (jobs 155-157). */
@RunWith(RobolectricTestRunner.class)
public class EvaluateMessagesActivityTest {
    private Db db;
    private Application app;

    @Before
    public void setUp() throws Exception {
        db = TestBackend.start().db;
        TestBackend.login(1);
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(FusionType.PERMISSION_LOCATION);
    }

    /**
     * The RecyclerView each message list screen uses; rows reads its adapter count.
     */
    private static RecyclerView list(Activity a) {
        return a.findViewById(R.id.rlv_messages_list);
    }

    private static int rows(Activity a) {
        return list(a).getAdapter().getItemCount();
    }

    /**
     * Inserts an unread message of the given type for user 1 with custom as its JSON string,
     * titled from db.nextId so each title differs, and returns what db.insert gives back.
     */
    private Map<String, Object> message(int type, String custom) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("user_id", 1);
        m.put("type", type);
        m.put("title", "评论" + db.nextId("messages"));
        m.put("content", "内容");
        m.put("custom", custom);
        m.put("is_read", 0);
        m.put("create_time", Db.dateTime());
        return db.insert("messages", m);
    }

    @Test
    public void messageTabCountsOpenEachListAndClearWhenRead() throws Exception {
        // setup takes the main screen through create to resume; the second of idling lets its
        // posted startup work run before the tab is tapped.
        ActivityController<ShoppingMallMainActivity> c = Robolectric.buildActivity(ShoppingMallMainActivity.class).setup();
        ShoppingMallMainActivity main = c.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((CommonTabLayout) main.findViewById(R.id.tl_main)).getChildAt(2).performClick();
        View[] tab = new View[1];
        // The message fragment is searched for on every poll because it exists only after the tab
        // click is handled; the one-slot array lets the lambda hand its view out.
        TestBackend.waitUntil(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof ShoppingMallMessageFragment) tab[0] = f.getView();
            }
            return tab[0] != null && text(tab[0], R.id.tv_comment_num).equals("1");
        });
        assertEquals("1", text(tab[0], R.id.tv_order_num));
        assertEquals("1", text(tab[0], R.id.tv_zan_num));
        // Drops the launches made so far, so getNextStartedActivity below returns the screen each
        // entry opens.
        shadowOf(main).clearNextStartedActivities();

        // Each entry holds the tab row id, the screen it must open, the msg_type extra, the screen
        // title, the expected row count and the first row's title.
        Object[][] entries = {{R.id.ll_order_msg, OrderMessagesActivity.class, 2, "订单消息", 1, "订单已发货"},
                {R.id.ll_comment_msg, EvaluateMessagesActivity.class, 3, "评论消息", 2, "木子评论了你的动态"},
                {R.id.ll_zan_msg, ThumbUpMessagesActivity.class, 4, "点赞消息", 1, "阿青赞了你的动态"}};
        for (Object[] e : entries) {
            click(tab[0].findViewById((int) e[0]));
            Intent sent = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) e[1]).getName(), sent.getComponent().getClassName());
            assertEquals(e[2], sent.getIntExtra("msg_type", 0));
            @SuppressWarnings("unchecked")
            Activity screen = start((Class<Activity>) e[1], sent);
            assertEquals(e[3], text(screen, R.id.framework_title_text));
            TestBackend.waitUntil(() -> rows(screen) == (int) e[4]);
            assertEquals(e[5], text(row(list(screen), 0), R.id.tv_title));
        }

        // back on the tab, what was read is no longer counted
        c.pause().resume();
        TestBackend.waitUntil(() -> tab[0].findViewById(R.id.tv_comment_num).getVisibility() == View.GONE);
        assertEquals(View.GONE, tab[0].findViewById(R.id.tv_order_num).getVisibility());
        assertEquals(View.GONE, tab[0].findViewById(R.id.tv_zan_num).getVisibility());
        c.pause().stop().destroy();
    }

    @Test
    public void openedPushOpensItsMessageList() {
        // Each pair is the msg_type in the push and the screen expected; type 9 has no list and
        // goes to the main mall screen, so its msg_type is not checked.
        Object[][] pushes = {{"3", EvaluateMessagesActivity.class}, {"4", ThumbUpMessagesActivity.class},
                {"2", OrderMessagesActivity.class}, {"9", ShoppingMallMainActivity.class}};
        for (Object[] p : pushes) {
            // The broadcast copies a JPush notification-opened intent: action, category and
            // package reach the app's receiver, and EXTRA holds JSON with msg_type and custom.
            Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").addCategory("com.ralrero.user")
                    .setPackage(app.getPackageName())
                    .putExtra("cn.jpush.android.EXTRA", "{\"msg_type\":\"" + p[0] + "\",\"custom\":\"{}\"}");
            app.sendBroadcast(push);
            // The receiver runs on the main looper, so it is idled before the started activity is
            // read.
            shadowOf(Looper.getMainLooper()).idle();
            Intent sent = shadowOf(app).getNextStartedActivity();
            assertEquals(((Class<?>) p[1]).getName(), sent.getComponent().getClassName());
            // The launch comes from a non-activity context, where Android requires
            // FLAG_ACTIVITY_NEW_TASK.
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, sent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
            if (!"9".equals(p[0])) assertEquals(Integer.parseInt((String) p[0]), sent.getIntExtra("msg_type", 0));
        }
    }

    @Test
    public void commentMessagesPageAndRefresh() throws Exception {
        // Twelve added plus the 2 comment messages already present (see the delete test) make 14;
        // the first page shows 10, and load-more brings the remaining 4.
        for (int i = 0; i < 12; i++) message(3, "");
        EvaluateMessagesActivity a = start(EvaluateMessagesActivity.class, new Intent().putExtra("msg_type", 3));
        TestBackend.waitUntil(() -> rows(a) == 10);
        // Scrolling to the last row lets the upward drag trigger load-more; drag idles a second
        // first so the previous spinner is gone.
        list(a).scrollToPosition(9);
        drag(a.findViewById(R.id.refresh_layout), -400);
        TestBackend.waitUntil(() -> rows(a) == 14);
        // The added messages fill rows 0 to 11, so row 12 is one of the two already there.
        assertEquals("木子评论了你的动态", text(row(list(a), 12), R.id.tv_title));
        // Pulling down refreshes back to the first page of 10.
        drag(a.findViewById(R.id.refresh_layout), 400);
        TestBackend.waitUntil(() -> rows(a) == 10);
    }

    @Test
    public void aMessageOpensThePostVideoOrRecipe() throws Exception {
        // The two messages with custom links join the two already present, giving 4 rows; the
        // video one, inserted last, is row 0 and the recipe one row 1.
        message(3, "{\"type\":\"cook_comment\",\"word_id\":\"7\"}");
        message(3, "{\"type\":\"video_comment\",\"word_id\":\"3\"}");
        EvaluateMessagesActivity a = start(EvaluateMessagesActivity.class, new Intent().putExtra("msg_type", 3));
        TestBackend.waitUntil(() -> rows(a) == 4);

        click(row(list(a), 0).findViewById(R.id.ll_left));
        // The video launch is polled for before being read, while the recipe and post launches are
        // read right after their clicks.
        TestBackend.waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent video = shadowOf(a).getNextStartedActivity();
        assertEquals(VideoListActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("1", video.getStringExtra("type_id"));
        // The word_id in custom becomes the bean's aid here, and cook_id for the recipe below.
        assertEquals("3", ((HomeRecommendBean) video.getSerializableExtra("bean")).getAid());

        click(row(list(a), 1).findViewById(R.id.ll_left));
        Intent recipe = shadowOf(a).getNextStartedActivity();
        assertEquals(MenuDetailActivity.class.getName(), recipe.getComponent().getClassName());
        assertEquals("7", recipe.getStringExtra("cook_id"));

        // Row 2, one of the messages already present, opens a post with work_id 1.
        click(row(list(a), 2).findViewById(R.id.ll_left));
        Intent post = shadowOf(a).getNextStartedActivity();
        assertEquals(DynamicDetailActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("1", post.getStringExtra("work_id"));
    }

    @Test
    public void deleteAsksFirstAndRefusesAMessageAlreadyGone() throws Exception {
        EvaluateMessagesActivity a = start(EvaluateMessagesActivity.class, new Intent().putExtra("msg_type", 3));
        TestBackend.waitUntil(() -> rows(a) == 2);
        click(row(list(a), 0).findViewById(R.id.tv_delete));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("提示", ((android.widget.TextView) dialog.findViewById(R.id.framework_dialog_title)).getText().toString());
        assertEquals("确定要删除吗", ((android.widget.TextView) dialog.findViewById(R.id.framework_dialog_message)).getText().toString());
        // The left button cancels; after a second of idling, message 3 is still in db.
        click(dialog.findViewById(R.id.framework_dialog_left));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotNull(db.find("messages", "id", 3));

        click(row(list(a), 0).findViewById(R.id.tv_delete));
        // The right button confirms, and message 3 leaves both the list and db.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.framework_dialog_right));
        TestBackend.waitUntil(() -> rows(a) == 1);
        assertEquals(null, db.find("messages", "id", 3));
        assertEquals("阿青评论了你的动态", text(row(list(a), 0), R.id.tv_title));

        // Message 2 is removed from db while the screen still lists it, so deleting that row ends
        // in the backend's not-found toast.
        db.delete("messages", m -> Db.eq(m.get("id"), 2));
        click(row(list(a), 0).findViewById(R.id.tv_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.framework_dialog_right));
        TestBackend.waitUntil(() -> "消息不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
