/*
 * Exercises LoginActivity under Robolectric, with the stored account cleared before each test.
 * Small helpers click a view and drain the main looper, type into fields, read text and check the
 * latest toast. awaitLogin waits for the screen to finish, checks that it started
 * ShoppingMallMainActivity, and returns the user AccountManger saved. The tests cover the
 * logged-in skip, code login, password login and switching between them, the agreement, register
 * and forgot-password links, the WeChat button and back.
 */
package com.ralrero.user.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.framwork.base.WebViewActivity;
import com.ralrero.user.R;
import com.ralrero.user.TestBackend;
import com.ralrero.user.common.AccountManger;
import com.ralrero.user.model.UserInfo;
import com.ralrero.user.ui.shoppingmall.ShoppingMallMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The login screen: code and password login with their refusals, the links, WeChat and back (jobs 16-27). */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * Rebuilt by each open() call, so a test that calls open() twice works on the second instance
     * from then on.
     */
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        AccountManger.getInstance(RuntimeEnvironment.getApplication()).clearUserInfo();
    }

    private void open() {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Idling the main looper for a second lets posted and delayed start-up work run before the
        // test touches the views.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private void click(int id) {
        login.findViewById(id).performClick();
        // Draining the looper after the click runs whatever the click posted, so toasts and
        // started activities can be checked right away.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    private String text(int id) {
        return ((TextView) login.findViewById(id)).getText().toString();
    }

    /** Clicks id and checks the toast it gives. */
    private void refused(int id, String toast) {
        // The reset means a click that gives no toast leaves null and fails the assertion, instead
        // of passing on a toast left from an earlier step.
        ShadowToast.reset();
        click(id);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    private UserInfo awaitLogin() throws InterruptedException {
        // The login answer arrives asynchronously, so the test waits for the screen to finish
        // before it reads the started activity and the stored user.
        TestBackend.waitUntil(login::isFinishing);
        assertEquals(ShoppingMallMainActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        return AccountManger.getInstance(login).getUserInfo();
    }

    @Test
    public void loggedInUserSkipsToMain() throws Exception {
        // With user 1 already stored, opening the screen should lead straight to the main screen
        // without any input.
        TestBackend.login(1);
        open();
        assertEquals("1", awaitLogin().id);
    }

    @Test
    public void codeIsSentOnlyToAValidPhoneWithTheAgreementThenLogsIn() throws Exception {
        open();
        // The refusals come in field order: an empty phone, then the too-short 123, then a valid
        // phone with the agreement unticked. Each is checked before the next field is filled.
        refused(R.id.tv_code, "请输入手机号");
        type(R.id.edt_phone, "123");
        refused(R.id.tv_code, "请输入正确的手机号");
        type(R.id.edt_phone, "13800000002");
        refused(R.id.tv_code, "请查看并同意用户服务协议");
        click(R.id.cb_treaty);
        ImageView tick = login.findViewById(R.id.cb_treaty);
        // cb_treaty is an ImageView, so its ticked state is read from the resource id of its
        // drawable.
        assertEquals(R.mipmap.ic_choose_yes, shadowOf(tick.getDrawable()).getCreatedFromResId());
        click(R.id.tv_code);
        // The sent code is filled into edt_code, and the test waits for it to reach six
        // characters. By then the button shows a 60s countdown and is disabled.
        TestBackend.waitUntil(() -> text(R.id.edt_code).length() == 6);
        assertEquals("60s", text(R.id.tv_code));
        assertFalse(login.findViewById(R.id.tv_code).isEnabled());

        String code = text(R.id.edt_code);
        type(R.id.edt_code, "");
        refused(R.id.tv_login, "请输入验证码");
        // Picks a code that surely differs from the real one: 111111 when the sent code is 000000,
        // and 000000 otherwise.
        type(R.id.edt_code, code.equals("000000") ? "111111" : "000000");
        click(R.id.tv_login);
        // The wrong-code refusal comes back from the server, so it is waited for rather than
        // asserted right after the click.
        TestBackend.waitUntil(() -> "验证码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        type(R.id.edt_code, code);
        click(R.id.tv_login);
        assertEquals("2", awaitLogin().id);
    }

    @Test
    public void passwordModeKeepsTheRuleAndLogsIn() throws Exception {
        open();
        // tv_current_phone toggles between code and password modes. Its text names the other mode,
        // and the code row and password row swap visibility.
        click(R.id.tv_current_phone);
        assertEquals("验证码登录", text(R.id.tv_current_phone));
        assertEquals(View.GONE, login.findViewById(R.id.rlyt_code).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.lin_psd).getVisibility());

        EditText password = login.findViewById(R.id.edt_password);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        // Each click on iv_watch flips the password field between hidden and shown
        // transformations.
        click(R.id.iv_watch);
        assertTrue(password.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        click(R.id.iv_watch);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);

        type(R.id.edt_phone, "13800000004");
        type(R.id.edt_password, "abcdef");
        // abcdef has no digit and is refused locally. xm2027 passes the format rule but is the
        // wrong password, so it is refused by the server only after the agreement is ticked.
        refused(R.id.tv_login, "请输入密码(6~12位字母+数字)");
        type(R.id.edt_password, "xm2027");
        refused(R.id.tv_login, "请查看并同意用户服务协议");
        click(R.id.cb_treaty);
        click(R.id.tv_login);
        TestBackend.waitUntil(() -> "密码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        type(R.id.edt_password, "xm2026");
        click(R.id.tv_login);
        assertEquals("4", awaitLogin().id);

        // A fresh open() starts in code mode, so two toggles must bring back the code row and hide
        // the password row.
        open();
        click(R.id.tv_current_phone);
        click(R.id.tv_current_phone);
        assertEquals("密码登录", text(R.id.tv_current_phone));
        assertEquals(View.VISIBLE, login.findViewById(R.id.rlyt_code).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.lin_psd).getVisibility());
    }

    @Test
    public void linksWeChatWithoutTheAppAndBack() {
        open();
        // Each pair holds a view id name, resolved at runtime through getIdentifier, and the title
        // that the web page must receive.
        String[][] links = {{"tv_user_privacy_agreement", "隐私政策"}, {"tv_user_registration_agreement", "用户协议"}};
        for (String[] link : links) {
            click(login.getResources().getIdentifier(link[0], "id", login.getPackageName()));
            Intent page = shadowOf(login).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(link[1], page.getStringExtra("title"));
            assertTrue(page.getStringExtra("url").startsWith("https://"));
        }
        click(R.id.tv_register_account);
        assertEquals(RegisterActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        click(R.id.tv_forget_password);
        assertEquals(ForgetPwdActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        // The agreement check runs before the install check, so the second toast only shows once
        // the box is ticked.
        refused(R.id.img_wx, "请查看并同意用户服务协议");
        click(R.id.cb_treaty);
        refused(R.id.img_wx, "您还没有安装微信");
        assertNull(shadowOf(login).getNextStartedActivity());
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Registering a package named com.tencent.mm gets the click past the install check; it
        // then ends in a different toast, which is checked only by its prefix.
        shadowOf(login.getPackageManager()).installPackage(weChat);
        click(R.id.img_wx);
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("授权失败"));

        // Back finishes the login screen.
        click(R.id.iv_back);
        assertTrue(login.isFinishing());
    }
}
