/*
 * Opens a picture post's detail screen through Goto from a bare host activity, seeded with the
 * backend's post 1 and user 1 logged in. After the counts are checked, like, collect and comment
 * each change the screen and the backend tables.
 */
package com.ralrero.user.ui.shoppingmall.social.activity;

import static com.ralrero.user.ui.shoppingmall.mine.MineViews.click;
import static com.ralrero.user.ui.shoppingmall.mine.MineViews.start;
import static com.ralrero.user.ui.shoppingmall.mine.MineViews.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.ralrero.server.Db;
import com.ralrero.user.R;
import com.ralrero.user.TestBackend;
import com.ralrero.user.common.Goto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A picture post's counts, and liking, collecting and commenting on it. */
@RunWith(RobolectricTestRunner.class)
public class DynamicDetailActivityTest {

    @Test
    public void postShowsCountsAndIsLikedCollectedAndCommented() throws Exception {
        Db db = TestBackend.start().db;
        TestBackend.login(1);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Goto.goDynamicDetail(host, "1");
        // Goto only records the start on the host, so the detail screen is built from that
        // captured intent.
        DynamicDetailActivity post = start(DynamicDetailActivity.class, shadowOf(host).getNextStartedActivity());
        // The comment label filling in shows the post has loaded; like and collect counts are read
        // only after that.
        TestBackend.waitUntil(() -> text(post, R.id.tv_comment).equals("评论 1"));
        assertEquals("1", text(post, R.id.tv_like));
        assertEquals("0", text(post, R.id.tv_collection));

        click(post.findViewById(R.id.ll_like));
        TestBackend.waitUntil(() -> text(post, R.id.tv_like).equals("2"));
        click(post.findViewById(R.id.ll_collection));
        TestBackend.waitUntil(() -> text(post, R.id.tv_collection).equals("1"));
        ((EditText) post.findViewById(R.id.et_comment)).setText("明天就去");
        // Sending a comment raises the label to 评论 2 and empties the input box.
        click(post.findViewById(R.id.tv_send));
        TestBackend.waitUntil(() -> text(post, R.id.tv_comment).equals("评论 2"));
        assertEquals("", text(post, R.id.et_comment));
        // The taps persist in the backend: two stars on post 1, one collect by user 1, and the new
        // text as the post's second comment.
        assertEquals(2, db.where("dynamic_stars", "aid", 1).size());
        assertEquals(1, db.filter("dynamic_collects", r -> Db.eq(r.get("user_id"), 1) && Db.eq(r.get("aid"), 1)).size());
        assertEquals("明天就去", db.where("dynamic_comments", "aid", 1).get(1).get("content"));
    }
}
