/*
 * Tests the launch flow. Each test gets a reseeded backend and location permission. launch builds
 * SplashActivity and advances the looper 300 ms so the first-launch agreement popup can show.
 * Accepting moves to ShoppingMallMainActivity, and a second launch in the same app skips the
 * popup. Declining finishes the splash without storing agreement. Logged out, the main screen's
 * tabs 2–4 raise a login dialog and leave the selection on tab 0.
 */
package com.ralrero.user.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.framwork.base.FusionType;
import com.example.framwork.utils.SPUtils;
import com.example.framwork.widget.tablayout.CommonTabLayout;
import com.ralrero.user.R;
import com.ralrero.user.TestBackend;
import com.ralrero.user.ui.shoppingmall.ShoppingMallMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The app's start: the agreement on the first launch, then the main screen and its tabs. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    /**
     * Runs before each test, so the backend data is reseeded and the app starts with a fresh event
     * bus.
     */
    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(FusionType.PERMISSION_LOCATION);
    }

    /**
     * The 300 ms advance lets the splash's delayed popup or redirect happen before the test looks.
     */
    private SplashActivity launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return splash;
    }

    @Test
    public void firstLaunchAgreementOpensMainAndNextLaunchGoesStraightThere() throws Exception {
        SplashActivity splash = launch();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        assertTrue(popup.isShowing());
        // Accepting must both start the main screen and finish the splash, as the next lines
        // check.
        popup.getContentView().findViewById(R.id.tv_worn_submit).performClick();
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(ShoppingMallMainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Built from the very intent the splash sent, so its extras are kept.
        ShoppingMallMainActivity activity = Robolectric.buildActivity(ShoppingMallMainActivity.class, main).setup().get();
        TextView shopName = activity.findViewById(R.id.tv_shop_name);
        // The shop name comes from a backend request answered on another thread, so the test polls
        // until the text is filled.
        TestBackend.waitUntil(() -> shopName.getText().length() > 0);
        // start() here is only a way to reach the running backend; its reseed leaves the seeded
        // store rows in place, and the shown name must match one of them.
        assertNotNull(TestBackend.start().db.find("stores", "store_name", shopName.getText().toString()));

        // The same application and preferences persist within the test, so the stored agreement
        // sends the second splash straight to the main screen.
        SplashActivity again = launch();
        assertEquals(ShoppingMallMainActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void decliningTheAgreementClosesTheApp() {
        SplashActivity splash = launch();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_worn_cancel).performClick();
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
        // Passing "0" as the default means the check holds whether the flag was never written or
        // was written as "0".
        assertEquals("0", SPUtils.getInstance().get(splash, "IS_AGREE", "0"));
    }

    @Test
    public void loggedOutUserIsAskedToLogInForTabsTwoToFour() {
        // No login in this test, so the user is logged out.
        ShoppingMallMainActivity main = Robolectric.buildActivity(ShoppingMallMainActivity.class).setup().get();
        CommonTabLayout tabs = main.findViewById(R.id.tl_main);
        // Tab indexes 2, 3 and 4 are the ones gated behind login.
        for (int tab = 2; tab <= 4; tab++) {
            tabs.getChildAt(tab).performClick();
            // Lets the click's posted work run so the dialog exists before it is read.
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals("您还没有登录，请先登录",
                    ((TextView) dialog.findViewById(R.id.framework_dialog_message)).getText().toString());
            assertEquals(0, tabs.getCurrentTab());
            // The left button closes the dialog before the next tab is tried.
            dialog.findViewById(R.id.framework_dialog_left).performClick();
        }
        // Tab 1 is open to logged-out users: it becomes current and no dialog shows.
        tabs.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, tabs.getCurrentTab());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
