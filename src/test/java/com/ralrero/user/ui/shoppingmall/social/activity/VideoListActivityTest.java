/*
 * Robolectric tests for the video pager that a shared video link opens, checking its first row's
 * author, time and counts, and its like, collect, comment, avatar, share and download taps. setUp
 * starts the test backend and logs the user out. It then launches the main activity with the link,
 * waits for the activity that main starts, starts it as VideoListActivity and keeps the item view
 * at position 0. Tests click inside that row and then check its texts, the started intents, the
 * latest toast and the rows written to the backend's Db tables.
 */
package com.ralrero.user.ui.shoppingmall.social.activity;

import static com.ralrero.user.ui.shoppingmall.mine.MineViews.click;
import static com.ralrero.user.ui.shoppingmall.mine.MineViews.row;
import static com.ralrero.user.ui.shoppingmall.mine.MineViews.start;
import static com.ralrero.user.ui.shoppingmall.mine.MineViews.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.example.framwork.base.FusionType;
import com.example.framwork.utils.JSONUtils;
import com.ralrero.server.Db;
import com.ralrero.user.R;
import com.ralrero.user.TestBackend;
import com.ralrero.user.common.AccountManger;
import com.ralrero.user.ui.login.LoginActivity;
import com.ralrero.user.ui.mine.bean.DynamicBean;
import com.ralrero.user.ui.mine.activity.PersonalInfoActivity;
import com.ralrero.user.ui.shoppingmall.ShoppingMallMainActivity;
import com.ralrero.user.ui.shoppingmall.social.adapter.VideoItemAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The video pager opened from a shared video link: author, time and counts; its taps. */
@RunWith(RobolectricTestRunner.class)
public class VideoListActivityTest {
    /**
     * Backend database, read after each tap to confirm exactly which rows it wrote.
     */
    private Db db;
    private VideoListActivity videos;
    /**
     * Captured once in setUp, so the tests rely on position 0 of rv_video staying bound to this
     * same view while they click and read it.
     */
    private View row;

    @Before
    public void setUp() throws Exception {
        db = TestBackend.start().db;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(FusionType.PERMISSION_LOCATION);
        // Starting logged out is what makes the first like tap in
        // avatarLikeCollectCommentShareAndDownload open LoginActivity instead of liking.
        AccountManger.getInstance(RuntimeEnvironment.getApplication()).clearUserInfo();
        // Video id 3 is the aid the Db checks filter on, and the share test expects this exact
        // link back.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("ralrero://app/share/video?id=3"));
        ShoppingMallMainActivity main = Robolectric.buildActivity(ShoppingMallMainActivity.class,
                link.setClass(RuntimeEnvironment.getApplication(), ShoppingMallMainActivity.class)).setup().get();
        // A one-element array lets the lambda store the intent it polls for; waitUntil keeps
        // checking until main has started an activity, whenever the link is handled.
        Intent[] sent = new Intent[1];
        TestBackend.waitUntil(() -> (sent[0] = shadowOf(main).getNextStartedActivity()) != null);
        videos = start(VideoListActivity.class, sent[0]);
        row = row(videos.findViewById(R.id.rv_video), 0);
    }

    /** Writes text in the comment box that the row's view opens and sends it. */
    private void comment(int viewId, String content) {
        click(row.findViewById(viewId));
        // The click just opened this dialog, so it is the latest one; its custom view is cast to
        // the EditText that takes the comment.
        AlertDialog box = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(box).getView()).setText(content);
        click(box.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    @Test
    public void sharedVideoShowsAuthorTimeAndCounts() {
        // Name and time are joined by two spaces.
        assertEquals("阿青  2026-12-05 08:30:00", text(row, R.id.tv_name_time));
        assertEquals("0", text(row, R.id.tv_like));
        // The backend already holds one collection and one comment for video 3, which is why the
        // like test later waits for 2 rather than 1.
        assertEquals("1", text(row, R.id.tv_collection));
        assertEquals("1", text(row, R.id.tv_message));
    }

    @Test
    public void avatarLikeCollectCommentShareAndDownload() throws Exception {
        click(row.findViewById(R.id.tv_like_video));
        // Logged out, the like tap opens LoginActivity; after login(2) the same tap goes through.
        assertEquals(LoginActivity.class.getName(), shadowOf(videos).getNextStartedActivity().getComponent().getClassName());
        TestBackend.login(2);
        click(row.findViewById(R.id.tv_like_video));
        // Count and Db writes arrive asynchronously, so each step waits for the text to move from
        // its starting value (like 0 to 1, collection 1 to 2, comments 1 to 2).
        TestBackend.waitUntil(() -> text(row, R.id.tv_like).equals("1"));
        click(row.findViewById(R.id.ll_collection_view));
        TestBackend.waitUntil(() -> text(row, R.id.tv_collection).equals("2"));
        comment(R.id.ll_message_view, "想买");
        TestBackend.waitUntil(() -> text(row, R.id.tv_message).equals("2"));
        // Each action must have written exactly one row for user 2 on video 3, so a repeated or
        // lost write fails here.
        assertEquals(1, db.filter("dynamic_stars", r -> Db.eq(r.get("user_id"), 2) && Db.eq(r.get("aid"), 3)).size());
        assertEquals(1, db.filter("dynamic_collects", r -> Db.eq(r.get("user_id"), 2) && Db.eq(r.get("aid"), 3)).size());
        assertEquals(1, db.filter("dynamic_comments", r -> Db.eq(r.get("user_id"), 2) && "想买".equals(r.get("content"))).size());

        click(row.findViewById(R.id.iv_head));
        Intent author = shadowOf(videos).getNextStartedActivity();
        assertEquals(PersonalInfoActivity.class.getName(), author.getComponent().getClassName());
        // The author id travels as the string "2", not an int extra.
        assertEquals("2", author.getStringExtra("user_id"));
        click(row.findViewById(R.id.ll_share_view));
        Intent share = shadowOf(videos).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // Sharing wraps a text intent in a chooser; the inner EXTRA_TEXT must be the same link the
        // test opened.
        assertEquals("ralrero://app/share/video?id=3", ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        click(row.findViewById(R.id.ll_download_view));
        TestBackend.waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("视频已保存到"));
        // The prefix "视频已保存到" is 6 characters, so substring(6) is the saved file path, which must
        // point at a non-empty file.
        assertTrue(new File(ShadowToast.getTextOfLatestToast().substring(6)).length() > 0);
    }

    @Test
    public void emptyCommentIsRefused() throws Exception {
        TestBackend.login(2);
        // This uses the tv_edit_comment entry rather than ll_message_view, and a single space must
        // count as empty.
        comment(R.id.tv_edit_comment, " ");
        TestBackend.waitUntil(() -> "请输入评论内容".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the row still shows 1 comment and the whole dynamic_comments table
        // still holds its 2 seeded rows.
        assertEquals("1", text(row, R.id.tv_message));
        assertEquals(2, db.table("dynamic_comments").size());
    }

    @Test
    public void rowsScrolledFarAwayReleaseTheirPlayers() {
        RecyclerView rv = videos.findViewById(R.id.rv_video);
        VideoItemAdapter adapter = (VideoItemAdapter) rv.getAdapter();
        // Ten copies of item 0, each made by a JSON round trip so every entry is a separate
        // object, give 11 items at positions 0 to 10.
        for (int i = 1; i <= 10; i++) {
            adapter.addData((DynamicBean) JSONUtils.parseBean(JSONUtils.toJsonStr(adapter.getItem(0)), DynamicBean.class));
        }
        // A fixed 1000 by 1000 size lets every manual measure and layout pass place rows, since
        // the pager never gets a real window pass here.
        int size = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY);
        for (int i = 1; i <= 10; i++) { // a screen each, as a finger flings through the feed
            // scrollToPosition only marks the target; the measure and layout that follow bind the
            // new row and let rows left far behind be recycled.
            rv.scrollToPosition(i);
            rv.measure(size, size);
            rv.layout(0, 0, 1000, 1000);
        }
        // After ten steps the row at 10 has a player and the row at 1, nine screens back, has
        // released its player.
        assertNotNull(adapter.findPlayerInfo(10));
        assertTrue(adapter.findPlayerInfo(1) == null);
    }
}
