/*
 * Opens MenuDetailActivity the way Goto.goMenuDetail does: it fires the Intent from a bare host
 * activity, then starts the activity with that Intent through MineViews.start and waits for the
 * server's answer. Recipe 2 fills the name and content and keeps the no-data label hidden; recipe
 * 7 shows the server's message in tv_no_data.
 */
package com.ralrero.user.ui.menu.activity;

import static com.ralrero.user.ui.shoppingmall.mine.MineViews.start;
import static com.ralrero.user.ui.shoppingmall.mine.MineViews.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.ralrero.user.R;
import com.ralrero.user.TestBackend;
import com.ralrero.user.common.Goto;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A recipe's page, opened as the banner and the comment message open it (Goto.goMenuDetail). */
@RunWith(RobolectricTestRunner.class)
public class MenuDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
    }

    private static MenuDetailActivity open(String cookId) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Goto.goMenuDetail(host, cookId);
        // Starting from the host's Intent keeps whatever extras goMenuDetail put in for the cook
        // id.
        return start(MenuDetailActivity.class, shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void showsTheRecipe() throws Exception {
        MenuDetailActivity a = open("2");
        // The recipe loads asynchronously, so the test waits for a name before checking the
        // fields.
        TestBackend.waitUntil(() -> text(a, R.id.tv_name).length() > 0);
        assertEquals("清炒时蔬", text(a, R.id.tv_name));
        assertEquals("青菜洗净切段，热油爆香蒜末，大火快炒至断生，加盐出锅。", text(a, R.id.tv_content));
        assertEquals(View.GONE, a.findViewById(R.id.tv_no_data).getVisibility());
    }

    @Test
    public void anUnknownRecipeShowsTheServersMessage() throws Exception {
        MenuDetailActivity a = open("7");
        // This case waits on the no-data label, which is the view the refusal fills.
        TestBackend.waitUntil(() -> a.findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE);
        assertEquals("菜谱不存在", text(a, R.id.tv_no_data));
    }
}
