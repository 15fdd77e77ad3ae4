/*
 * Calls LoginPresenter directly, with the test class itself serving as both callback interfaces:
 * one presenter reports logins and the other reports sent codes. The callbacks store the user, the
 * error message and type, and the code read from the response's data JSON. awaitAnswer waits until
 * a user or an error is set. So between calls the tests reset the field that the last answer set,
 * so that each wait sees only the new answer, and then check the outcome against the backend's db.
 */
package com.ralrero.user.ui.login.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.alibaba.fastjson.JSON;
import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.ralrero.server.Backend;
import com.ralrero.user.TestBackend;
import com.ralrero.user.model.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** Login through LoginPresenter against the stand-in backend: wrong codes and passwords are refused, right ones log in. */
@RunWith(RobolectricTestRunner.class)
public class LoginPresenterTest implements LoginPresenter.ILogin, LoginPresenter.Igetverificationcode {
    private Backend backend;
    /**
     * There are two presenters because each constructor takes one callback type; the casts pick
     * which constructor is used.
     */
    private LoginPresenter login, getCode;
    private UserInfo user;
    private String error;
    private int errorCode;
    /**
     * The code the server returned; it stays null until onGetverificationcodeSuccess fires, which
     * is what the code waits poll for.
     */
    private String sentCode;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        login = new LoginPresenter(RuntimeEnvironment.getApplication(), (LoginPresenter.ILogin) this);
        getCode = new LoginPresenter(RuntimeEnvironment.getApplication(), (LoginPresenter.Igetverificationcode) this);
    }

    @Test
    public void codeLoginRefusesAWrongCodeAndLogsInWithTheSentOne() throws Exception {
        getCode.getVerificationCode("13900000001", 3, "");
        TestBackend.waitUntil(() -> sentCode != null);
        // Any six digits other than the sent code: 111111 when the sent code is 000000, and 000000
        // otherwise.
        String wrong = sentCode.equals("000000") ? "111111" : "000000";

        login.mobileCodeLogin("13900000001", wrong, 3, "", "");
        awaitAnswer();
        assertNull(user);
        assertEquals("验证码错误", error);

        // Clearing the error makes awaitAnswer wait for the second answer instead of returning on
        // the old one; user is still null after the refusal.
        error = null;
        login.mobileCodeLogin("13900000001", sentCode, 3, "", "");
        awaitAnswer();
        assertNull(error);
        assertEquals("13900000001", backend.db.find("users", "id", user.id).get("mobile"));
        // The token handed to the app must match the one stored for that user.
        assertEquals(user.user_token, backend.db.find("users", "id", user.id).get("user_token"));
    }

    @Test
    public void passwordLoginRefusesAWrongPasswordAndGivesAFreshToken() throws Exception {
        Map<String, Object> seeded = backend.db.find("users", "id", 1);
        String mobile = (String) seeded.get("mobile"), oldToken = (String) seeded.get("user_token");
        // Appending x gives a password that surely differs from the stored one.
        login.mobilePasswordLogin(mobile, seeded.get("password") + "x");
        awaitAnswer();
        assertNull(user);
        assertEquals("密码错误", error);

        error = null;
        login.mobilePasswordLogin(mobile, (String) seeded.get("password"));
        awaitAnswer();
        assertEquals("1", user.id);
        assertEquals(seeded.get("user_nickname"), user.user_nickname);
        // seeded was read before the login, yet the test expects it to hold the new token, so it
        // relies on db.find returning the stored row that the login updates.
        assertNotEquals(oldToken, user.user_token);
        assertEquals(user.user_token, seeded.get("user_token"));
    }

    @Test
    public void unboundWeChatIsSentToPhoneBindingThenLogsIn() throws Exception {
        login.thirdLogin("wx-union-new", "", "1");
        awaitAnswer();
        // An unknown union id is answered with error type -999, the answer that sends the user to
        // phone binding.
        assertEquals(-999, errorCode);

        String mobile = (String) backend.db.find("users", "id", 2).get("mobile");
        getCode.getVerificationCode(mobile, 3, "");
        TestBackend.waitUntil(() -> sentCode != null);
        error = null;
        // The union id passed as the last argument is tied to user 2 by this code login, so the
        // next third-party login finds that user.
        login.mobileCodeLogin(mobile, sentCode, 3, "", "wx-union-new");
        awaitAnswer();
        assertEquals("2", user.id);

        // user is reset so the wait needs the new third-party answer; error is already null.
        user = null;
        login.thirdLogin("wx-union-new", "", "1");
        awaitAnswer();
        assertNull(error);
        assertEquals("2", user.id);
    }

    private void awaitAnswer() throws InterruptedException {
        TestBackend.waitUntil(() -> user != null || error != null);
    }

    @Override
    public void LoginSuccess(UserInfo info) {
        user = info;
    }

    @Override
    public void LoginError(int type, BaseResponseBean t, Exception e, String msg) {
        // The type is kept so the unbound WeChat case can be told apart by its -999.
        errorCode = type;
        error = msg;
    }

    @Override
    public void thirdLoginSuccess(UserInfo info) {
        user = info;
    }

    @Override
    public void thirdLoginError(int type, BaseResponseBean t, Exception e, String msg) {
        errorCode = type;
        error = msg;
    }

    @Override
    public void onGetverificationcodeSuccess(BaseResponseBean responseBean) {
        // The code comes back in the response's data, as JSON under the code key.
        sentCode = JSON.parseObject(responseBean.getData()).getString("code");
    }
}
