/*
 * Checks the user's own dynamics screen and the my-comments screen against the seeded backend,
 * logged in as user 1. Each test asks Goto to open a screen from a bare host activity, takes the
 * recorded intent through sent, and builds the screen from it with start. The dynamics test walks
 * the pager's three tabs, waiting for each fragment's list before comparing row titles. The
 * comments test opens the commented post, then deletes the comment through its popup and checks
 * both the empty screen and the comments table.
 */
package com.ralrero.user.ui.shoppingmall.social.activity;

import static com.ralrero.user.ui.shoppingmall.mine.MineViews.click;
import static com.ralrero.user.ui.shoppingmall.mine.MineViews.row;
import static com.ralrero.user.ui.shoppingmall.mine.MineViews.start;
import static com.ralrero.user.ui.shoppingmall.mine.MineViews.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ralrero.server.Db;
import com.ralrero.user.R;
import com.ralrero.user.TestBackend;
import com.ralrero.user.common.Goto;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** My dynamics (own / collected / liked) and my comments. */
@RunWith(RobolectricTestRunner.class)
public class MyDynamicActivityTest {
    /**
     * Backend store from setUp, used to check rows after a delete.
     */
    private Db db;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Bare activity that Goto starts from; its recorded starts supply each test's intent.
     */
    private Activity host;

    @Before
    public void setUp() throws Exception {
        db = TestBackend.start().db;
        TestBackend.login(1);
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The activity Goto starts from the host screen. */
    private Intent sent(Runnable go) {
        go.run();
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void ownCollectedAndLikedTabs() throws Exception {
        MyDynamicActivity mine = start(MyDynamicActivity.class, sent(() -> Goto.goMyDynamic(host, 1)));
        ViewPager pager = mine.findViewById(R.id.vp_content);
        // Goto.goMyDynamic was given 1, and the pager opens on item 1.
        assertEquals(1, pager.getCurrentItem());
        // The expected row titles for each tab, in row order.
        String[][] titles = {{"新耳机", "周末火锅局"}, {"苹果开箱"}, {"故宫初雪"}};
        for (int tab = 0; tab < 3; tab++) {
            assertEquals(new String[]{"动态", "收藏", "点赞"}[tab], pager.getAdapter().getPageTitle(tab));
            Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, tab);
            String[] want = titles[tab];
            // The fragment's view is null until the fragment is created, so the wait checks it
            // before reading the list.
            TestBackend.waitUntil(() -> page.getView() != null
                    && ((RecyclerView) page.getView().findViewById(R.id.rlv_goods)).getAdapter().getItemCount() == want.length);
            RecyclerView rv = page.getView().findViewById(R.id.rlv_goods);
            for (int i = 0; i < want.length; i++) assertEquals(want[i], text(row(rv, i), R.id.tv_title));
        }
    }

    @Test
    public void myCommentsOpenTheirPostAndDelete() throws Exception {
        MyAllCommentActivity comments = start(MyAllCommentActivity.class, sent(() -> Goto.goMyAllComment(host, "word")));
        RecyclerView rv = comments.findViewById(R.id.rv_content);
        TestBackend.waitUntil(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("已下单", text(row(rv, 0), R.id.tv_content));
        assertEquals("苹果开箱", text(row(rv, 0), R.id.tv_goods_name));
        click(row(rv, 0).findViewById(R.id.ll_work));
        // Tapping the post area starts a screen with the post's work_id, which is 3.
        assertEquals("3", shadowOf(comments).getNextStartedActivity().getStringExtra("work_id"));

        // img_more opens a popup whose tv_delete removes the comment; the list then drops to zero
        // rows and shows the empty layout.
        click(row(rv, 0).findViewById(R.id.img_more));
        PopupWindow pop = shadowOf(app).getLatestPopupWindow();
        click(pop.getContentView().findViewById(R.id.tv_delete));
        TestBackend.waitUntil(() -> rv.getAdapter().getItemCount() == 0);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, comments.findViewById(R.id.empty_layout).getVisibility());
        // The deleted comment, id 2, is gone from the table.
        assertNull(db.find("dynamic_comments", "id", 2));
    }
}
