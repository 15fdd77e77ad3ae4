/*
 * Tests the register, forgot-password and bind-phone screens. For each, the matching Goto method
 * fires its Intent from a bare host activity, and the test builds whatever activity that Intent
 * names, extras included. Helpers type into fields, click and wait for a given toast, and request
 * a code, waiting until six characters arrive in the code field. loggedInAs waits for the screen
 * to finish into ShoppingMallMainActivity and returns the logged-in id. Outcomes are also checked
 * in the backend's Db.
 */
package com.ralrero.user.ui.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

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

/** Register, forgot password and bind phone: the phone-and-code form, its refusals, and the login it ends in. */
@RunWith(RobolectricTestRunner.class)
public class PhoneCodeActivityTest {
    private Db db;
    /**
     * The screen under test, set by open(); every helper reads it.
     */
    private Activity screen;

    @Before
    public void setUp() throws Exception {
        db = TestBackend.start().db;
        AccountManger.getInstance(RuntimeEnvironment.getApplication()).clearUserInfo();
    }

    /** Opens the screen from the Intent that its caller on the login screen sends. */
    private void open(java.util.function.Consumer<Activity> caller) {
        // A bare Activity serves only as the caller, so the Intent can be captured without a real
        // login screen.
        Activity login = Robolectric.buildActivity(Activity.class).setup().get();
        caller.accept(login);
        Intent intent = shadowOf(login).getNextStartedActivity();
        // Building the activity from the captured Intent passes on the caller's extras, such as
        // the ids that goBindPhone adds.
        screen = Robolectric.buildActivity(classOf(intent), intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // If the class named in the Intent cannot be loaded, the test fails with an
            // AssertionError rather than a checked exception.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private void type(int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private void toastAfter(int click, String toast) throws InterruptedException {
        // The reset keeps a toast from an earlier step from ending the wait. The wait, rather than
        // an assert, covers toasts that come from the server.
        ShadowToast.reset();
        screen.findViewById(click).performClick();
        TestBackend.waitUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    private void sendCode(String phone) throws InterruptedException {
        type(R.id.edt_phone, phone);
        // The code field is cleared first, so the six-character wait only ends on the newly sent
        // code.
        type(R.id.edt_code, "");
        screen.findViewById(R.id.tv_code).performClick();
        EditText code = screen.findViewById(R.id.edt_code);
        TestBackend.waitUntil(() -> code.getText().length() == 6);
    }

    private String loggedInAs() throws InterruptedException {
        TestBackend.waitUntil(screen::isFinishing);
        assertEquals(ShoppingMallMainActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        return AccountManger.getInstance(screen).getUserInfo().id;
    }

    @Test
    public void registerRefusesBadInputAndATakenPhoneThenLogsTheNewUserIn() throws Exception {
        open(Goto::goRegister);
        toastAfter(R.id.tv_code, "请输入手机号");
        type(R.id.edt_phone, "1380000");
        toastAfter(R.id.tv_code, "请输入正确的手机号");
        // 13800000001 gets a code but is refused at submit as already registered; the
        // forgot-password test uses the same phone as user 1.
        sendCode("13800000001");
        type(R.id.edt_password, "abc123");
        toastAfter(R.id.tv_submit, "该手机号已注册");

        sendCode("13911112222");
        type(R.id.edt_password, "abcdef");
        // abcdef has letters only and is refused by the password rule; abc123 passes it.
        toastAfter(R.id.tv_submit, "请输入密码(6~12位字母+数字)");
        type(R.id.edt_password, "abc123");
        screen.findViewById(R.id.tv_submit).performClick();
        String id = loggedInAs();
        // The new row is looked up by phone to check both its stored password and that its id is
        // the one now logged in.
        assertEquals("abc123", db.find("users", "mobile", "13911112222").get("password"));
        assertEquals(id, String.valueOf(db.find("users", "mobile", "13911112222").get("id")));
    }

    @Test
    public void forgotPasswordSetsANewPasswordForAKnownPhone() throws Exception {
        open(Goto::goForgetPwd);
        // An unknown phone can still get a code; it is refused only at submit.
        sendCode("13911119999");
        type(R.id.edt_password, "new123");
        toastAfter(R.id.tv_submit, "该手机号未注册");
        sendCode("13800000001");
        // Clearing the code after a send checks the empty-code refusal. Another send then refills
        // the field before the real submit.
        type(R.id.edt_code, "");
        toastAfter(R.id.tv_submit, "请输入验证码");
        sendCode("13800000001");
        // The password new123 is still in the field from the start of the test.
        screen.findViewById(R.id.tv_submit).performClick();
        assertEquals("1", loggedInAs());
        assertEquals("new123", db.find("users", "id", 1).get("password"));
    }

    @Test
    public void bindPhoneTiesTheWeChatAccountToThePhone() throws Exception {
        open(a -> Goto.goBindPhone(a, "1", "wx-open-9", "wx-union-9"));
        // Bind phone hides the password field, so only the phone and the code are submitted.
        assertEquals(View.GONE, screen.findViewById(R.id.edt_password).getVisibility());
        sendCode("13800000003");
        screen.findViewById(R.id.tv_submit).performClick();
        assertEquals("3", loggedInAs());
        // The third_accounts row for the union id must now point at user 3 and hold the open id
        // passed to goBindPhone.
        assertEquals(3, Db.toInt(db.find("third_accounts", "unionid", "wx-union-9").get("user_id")));
        assertEquals("wx-open-9", db.find("third_accounts", "unionid", "wx-union-9").get("openid"));
    }
}
