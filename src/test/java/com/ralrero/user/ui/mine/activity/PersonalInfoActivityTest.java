/*
 * Opens a user's page the way the app does, through Goto from a bare host activity, and checks
 * against the test backend that the profile nickname is filled in and the empty-posts view
 * appears.
 */
package com.ralrero.user.ui.mine.activity;

import static com.ralrero.user.ui.shoppingmall.mine.MineViews.start;
import static com.ralrero.user.ui.shoppingmall.mine.MineViews.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.ralrero.user.R;
import com.ralrero.user.TestBackend;
import com.ralrero.user.common.Goto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A user's page shows who the user is from the profile, posts or not. */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoActivityTest {

    @Test
    public void aUserWithoutPostsShowsHisNickname() throws Exception {
        TestBackend.start();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Goto.goPersonalInfo(host, "4", 0);
        // Goto only starts an intent; the host's shadow hands that intent over so start can build
        // the page from it.
        PersonalInfoActivity a = start(PersonalInfoActivity.class, shadowOf(host).getNextStartedActivity());
        // The name is filled in after a backend answer, so the test waits for any text before
        // comparing it.
        TestBackend.waitUntil(() -> text(a, R.id.tv_name).length() > 0);
        assertEquals("小满", text(a, R.id.tv_name));
        // The no-data view turns visible only once the posts answer is handled, so its visibility
        // is awaited too.
        TestBackend.waitUntil(() -> a.findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE);
    }
}
