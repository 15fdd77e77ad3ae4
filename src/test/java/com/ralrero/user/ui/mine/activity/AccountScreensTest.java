/*
 * Covers screens opened from the mine tab, each started the way its Goto method starts it. open()
 * lets the caller fire its Intent from a given activity, then builds the activity named by that
 * Intent, using the Intent itself. Most tests start from a bare host activity. The logout test
 * starts from a real ShoppingMallMainActivity so its tab change can be seen. Results are checked
 * in the views, the latest toast, the stored AccountManger user and the backend's Db.
 */
package com.ralrero.user.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.framwork.base.FusionType;
import com.example.framwork.widget.tablayout.CommonTabLayout;
import com.ralrero.server.Db;
import com.ralrero.user.R;
import com.ralrero.user.TestBackend;
import com.ralrero.user.common.AccountManger;
import com.ralrero.user.common.Goto;
import com.ralrero.user.ui.shoppingmall.ShoppingMallMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.Consumer;

/** The account screens that the mine tab opens: mine info, personal info, settings and the invitation code. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    private Db db;

    @Before
    public void setUp() throws Exception {
        db = TestBackend.start().db;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(FusionType.PERMISSION_LOCATION);
    }

    /** Starts the screen from the Intent that its caller sends from the given activity. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Activity from, Consumer<Activity> caller) throws Exception {
        caller.accept(from);
        Intent sent = shadowOf(from).getNextStartedActivity();
        // The cast to Class<T> is unchecked, so a caller naming an activity other than the
        // receiving variable's type fails only when the result is assigned.
        return Robolectric.buildActivity((Class<T>) Class.forName(sent.getComponent().getClassName()), sent).setup().get();
    }

    private static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void mineInfoSavesTheNickname() throws Exception {
        TestBackend.login(1);
        MineInfoActivity info = open(host(), Goto::goMineInfo);
        EditText nickname = info.findViewById(R.id.edt_nickname);
        assertEquals("小禾", nickname.getText().toString());
        // A blank nickname is refused locally, so the toast is read with no wait.
        nickname.setText("  ");
        info.findViewById(R.id.tv_save).performClick();
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        nickname.setText("禾苗");
        info.findViewById(R.id.tv_save).performClick();
        // The save goes through the server; once the screen finishes, both the db row and the
        // stored user hold the new name.
        TestBackend.waitUntil(info::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("禾苗", db.find("users", "id", 1).get("user_nickname"));
        assertEquals("禾苗", AccountManger.getInstance(info).getUserInfo().user_nickname);
    }

    @Test
    public void personalInfoListsTheUsersPostsAndOpensThem() throws Exception {
        // No one is logged in for this test; the page is for user 2.
        PersonalInfoActivity page = open(host(), a -> Goto.goPersonalInfo(a, "2", 0));
        RecyclerView list = page.findViewById(R.id.rlv_dynamic);
        // the posts and the header (the profile) come in two answers
        TestBackend.waitUntil(() -> list.getAdapter().getItemCount() > 0 && text(page, R.id.tv_name).length() > 0);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("阿青", text(page, R.id.tv_name));
        assertEquals(View.GONE, page.findViewById(R.id.tv_no_data).getVisibility());
        // Measuring and laying out the list by hand creates the row views, since
        // findViewHolderForAdapterPosition returns null for rows that were never laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        for (int i = 0; i < 2; i++) {
            // Idling before each click lets the previous click's posted work run first.
            shadowOf(Looper.getMainLooper()).idle();
            list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.ll_item).performClick();
            String screen = shadowOf(page).getNextStartedActivity().getComponent().getClassName();
            // newest first: the video (3) opens the user's video list, the post (2) its detail
            assertTrue(screen, screen.endsWith(i == 0 ? ".VideoListActivity" : ".DynamicDetailActivity"));
        }

        // User 4's page is expected to end on the visible no-data label instead of a list.
        PersonalInfoActivity empty = open(host(), a -> Goto.goPersonalInfo(a, "4", 0));
        TestBackend.waitUntil(() -> empty.findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE);
    }

    @Test
    public void logOutInSettingsReturnsMainToTheFirstTab() throws Exception {
        TestBackend.login(1);
        // A real main screen is the caller here, so the effect of logout on its tabs can be
        // checked.
        ShoppingMallMainActivity main = Robolectric.buildActivity(ShoppingMallMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        CommonTabLayout tabs = main.findViewById(R.id.tl_main);
        // Clicking the fifth tab view selects tab 4, so the later return to tab 0 shows a real
        // change.
        tabs.getChildAt(4).performClick();
        assertEquals(4, tabs.getCurrentTab());
        SettingActivity settings = open(main, Goto::goSetting);
        settings.findViewById(R.id.tv_logout).performClick();
        // Idling lets the work posted by logout reach the main screen before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(settings.isFinishing());
        assertNull(AccountManger.getInstance(main).getUserInfo());
        assertEquals(0, tabs.getCurrentTab());
    }

    @Test
    public void invitationCodeShowsTheCountAndCopies() throws Exception {
        TestBackend.login(1);
        MyInvitationCodeActivity invite = open(host(), a -> Goto.goInvitationCode(a, "1"));
        // The code shown equals the id passed to goInvitationCode and is there at once; the invite
        // count comes from the server and is waited for.
        assertEquals("1", text(invite, R.id.tv_invite_code));
        TestBackend.waitUntil(() -> text(invite, R.id.tv_invite_num).length() > 0);
        // The expected count is the number of db users whose invite_uid is 1, so it follows the
        // seed data rather than a fixed number.
        assertEquals("已邀请" + db.where("users", "invite_uid", 1).size() + "人", text(invite, R.id.tv_invite_num));
        invite.findViewById(R.id.tv_copy).performClick();
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
        ClipboardManager clip = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts the code text on the clipboard as the first item of the primary clip.
        assertEquals("1", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
