/*
 * Robolectric tests for the screens the mine tab's shortcuts open. Each test runs a Goto method on
 * a bare host activity, and open starts whatever class the caught intent names, using that intent.
 * The test then waits for the test backend's answers and compares the view texts with the seeded
 * Db. Some tests change Db or the logged-in user first, to reach paging or another account's data.
 */
package com.ralrero.user.ui.shoppingmall.mine.activity;

import static com.ralrero.user.ui.shoppingmall.mine.MineViews.click;
import static com.ralrero.user.ui.shoppingmall.mine.MineViews.drag;
import static com.ralrero.user.ui.shoppingmall.mine.MineViews.row;
import static com.ralrero.user.ui.shoppingmall.mine.MineViews.start;
import static com.ralrero.user.ui.shoppingmall.mine.MineViews.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.ralrero.server.Db;
import com.ralrero.user.R;
import com.ralrero.user.TestBackend;
import com.ralrero.user.common.Goto;
import com.ralrero.user.ui.shoppingmall.mine.bean.InviteBean;
import com.ralrero.user.ui.shoppingmall.mine.bean.UpGradeMerchatBean;
import com.ralrero.user.ui.shoppingmall.mine.presenter.IncomeStaticPresenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/** The screens the mine tab's shortcuts open, each started from the intent its Goto method sends. */
@RunWith(RobolectricTestRunner.class)
public class MineScreensTest {
    private Db db;
    private Activity host;

    @Before
    public void setUp() throws Exception {
        db = TestBackend.start().db;
        TestBackend.login(1);
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The screen that the Goto call opens, started from the intent it sent. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T open(Consumer<Activity> go) throws Exception {
        // The class is looked up by name from the intent's component, so the test follows
        // whichever screen Goto picks. Because of the unchecked cast, a caller that expects
        // another type fails with a ClassCastException where it assigns the result.
        go.accept(host);
        Intent sent = shadowOf(host).getNextStartedActivity();
        return (T) start((Class<T>) Class.forName(sent.getComponent().getClassName()), sent);
    }

    /**
     * Expects the view with this id to be a RecyclerView whose adapter is already set.
     */
    private static int rows(Activity a, int id) {
        return ((RecyclerView) a.findViewById(id)).getAdapter().getItemCount();
    }

    @Test
    public void memberCentreShowsTheLevelAndProgress() throws Exception {
        Activity a = open(Goto::goMemberCenter);
        TestBackend.waitUntil(() -> text(a, R.id.tv_level).length() > 0);
        assertEquals("会员中心", text(a, R.id.framework_title_text));
        assertEquals("白银会员", text(a, R.id.tv_level));
        assertEquals("会员值：860/2000", text(a, R.id.tv_member_value));
        // 860 of 2000 is 43 percent, which the bar shows as progress 43.
        assertEquals(43, ((ProgressBar) a.findViewById(R.id.pb)).getProgress());
    }

    @Test
    public void agentTeamListsBothLevelsAndPages() throws Exception {
        Activity a = open(Goto::goMyAgentTeam);
        RecyclerView rv = a.findViewById(R.id.rv_list);
        // The level-one tab starts with 2 invited users; tv_level2 switches to the list with 1.
        TestBackend.waitUntil(() -> rows(a, R.id.rv_list) == 2);
        assertEquals("阿青", text(row(rv, 0), R.id.tv_title));
        assertEquals("138****0002", text(row(rv, 0), R.id.tv_content));
        click(a.findViewById(R.id.tv_level2));
        TestBackend.waitUntil(() -> rows(a, R.id.rv_list) == 1);
        assertEquals("小满", text(row(rv, 0), R.id.tv_title));

        // Copies user 4 twelve times without its id and sets invite_uid 1, so each copy becomes a
        // new direct invitee of user 1. That makes 2 + 12 = 14, a first page of 10 and a second of
        // 4.
        for (int i = 0; i < 12; i++) {
            Map<String, Object> u = new LinkedHashMap<>(db.find("users", "id", 4));
            u.remove("id");
            u.put("user_nickname", "新人" + i);
            u.put("invite_uid", 1);
            db.insert("users", u);
        }
        click(a.findViewById(R.id.tv_level1));
        TestBackend.waitUntil(() -> rows(a, R.id.rv_list) == 10);
        rv.scrollToPosition(9);
        drag(a.findViewById(R.id.refresh_layout), -400);
        // The drag up from row 9 loads page two, so 10 + 4 = 14 rows.
        TestBackend.waitUntil(() -> rows(a, R.id.rv_list) == 14);
    }

    @Test
    public void incomeStaticPresenterListsTheInvitedUsers() throws Exception {
        List<List<InviteBean>> got = new ArrayList<>();
        new IncomeStaticPresenter(host, new IncomeStaticPresenter.IncomeStaticListener() {
            @Override
            public void getInviteListSuccess(List<InviteBean> list) {
                got.add(list);
            }
        }).getInviteList();
        // The presenter answers through the listener only after its request returns, so the test
        // waits before reading got; got.get(0) is the first callback's list.
        TestBackend.waitForAnswers();
        assertEquals("阿青", got.get(0).get(0).getUser_nickname());
        assertEquals(2, got.get(0).size());
    }

    @Test
    public void signInAddsPointsOnceADay() throws Exception {
        Activity a = open(Goto::goSign);
        TestBackend.waitUntil(() -> text(a, R.id.tv_state).length() > 0);
        assertEquals("我的积分：80", text(a, R.id.tv_points));
        assertEquals("今日未签到", text(a, R.id.tv_state));
        click(a.findViewById(R.id.btn_sign));
        TestBackend.waitUntil(() -> text(a, R.id.tv_state).equals("今日已签到"));
        // Signing in adds 10 points, so 80 becomes 90.
        assertEquals("我的积分：90", text(a, R.id.tv_points));
        assertEquals("签到成功，积分+10", ShadowToast.getTextOfLatestToast());

        click(a.findViewById(R.id.btn_sign));
        TestBackend.waitUntil(() -> "今天已经签到过了".equals(ShadowToast.getTextOfLatestToast()));
        // The second tap is refused, so no row is added for it.
        assertEquals(2, db.where("sign_days", "user_id", 1).size());
    }

    @Test
    public void pointsShowTheBalanceAndTheSignIn() throws Exception {
        Activity s = open(Goto::goSign);
        click(s.findViewById(R.id.btn_sign));
        // Waiting for 4 point records makes sure the sign-in has been stored before the points
        // screen loads its list.
        TestBackend.waitUntil(() -> db.where("point_records", "user_id", 1).size() == 4);

        Activity a = open(Goto::goMyPoints);
        TestBackend.waitUntil(() -> rows(a, R.id.rv_list) == 4);
        assertEquals("我的积分：90", text(a, R.id.tv_total));
        RecyclerView rv = a.findViewById(R.id.rv_list);
        // The newest record is first, so row 0 is the sign-in just made.
        assertEquals("每日签到", text(row(rv, 0), R.id.tv_title));
        assertEquals("+10", text(row(rv, 0), R.id.tv_content));
        assertEquals("-30", text(row(rv, 2), R.id.tv_content));
    }

    @Test
    public void profitListsTheIncomeWithItsTotal() throws Exception {
        Activity a = open(Goto::goMyProfit);
        TestBackend.waitUntil(() -> rows(a, R.id.rv_list) == 2);
        assertEquals("累计收益：¥19.20", text(a, R.id.tv_total));
        View newest = row(a.findViewById(R.id.rv_list), 0);
        assertEquals("双人火锅套餐", text(newest, R.id.tv_title));
        assertEquals("订单号：O2026120900022  收益：¥12.80", text(newest, R.id.tv_content));
    }

    @Test
    public void walletAndDistributionListTheUsersRecords() throws Exception {
        Activity w = open(Goto::goWallet);
        TestBackend.waitUntil(() -> rows(w, R.id.rv_list) == 2 && text(w, R.id.tv_total).length() > 0);
        assertEquals("余额：¥500.00", text(w, R.id.tv_total));
        View newest = row(w.findViewById(R.id.rv_list), 0);
        assertEquals("平台券抵扣", text(newest, R.id.tv_title));
        assertEquals("¥10.00", text(newest, R.id.tv_content));

        Activity s = open(Goto::goMyShareIncome);
        TestBackend.waitUntil(() -> rows(s, R.id.rv_list) == 2);
        newest = row(s.findViewById(R.id.rv_list), 0);
        assertEquals("禾米 12 手机 8+256G  ¥2999.00", text(newest, R.id.tv_title));
        assertEquals("订单号：O2026120500004  佣金：¥50.00", text(newest, R.id.tv_content));
        assertEquals(View.GONE, s.findViewById(R.id.empty_layout).getVisibility());
    }

    @Test
    public void couponsAreClaimedOnce() throws Exception {
        Activity a = open(Goto::goMyCoupon);
        RecyclerView rv = a.findViewById(R.id.rlv_goods);
        TestBackend.waitUntil(() -> rows(a, R.id.rlv_goods) == 2);
        // The test doesn't fix the order of the two rows, so it finds the held coupon by the "未使用"
        // suffix. If row 0 ends with it, claimed is 0 and free is 1.
        int claimed = text(row(rv, 0), R.id.tv_time).endsWith("未使用") ? 0 : 1;
        int free = 1 - claimed;
        assertEquals("平台无门槛5元", text(row(rv, claimed), R.id.tv_name));
        int before = db.where("user_coupons", "user_id", 1).size();
        click(row(rv, claimed).findViewById(R.id.ll_item));
        // A second of idle time gives the tap on a held coupon room to send a request; the count
        // must not change.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(before, db.where("user_coupons", "user_id", 1).size());

        click(row(rv, free).findViewById(R.id.ll_item));
        TestBackend.waitUntil(() -> db.where("user_coupons", "user_id", 1).size() == before + 1);
        // After the claim, the freed row shows the held, unused state.
        TestBackend.waitUntil(() -> text(row(rv, free), R.id.tv_time).endsWith("未使用"));
        assertEquals("平台满100减10", text(row(rv, free), R.id.tv_name));
    }

    @Test
    public void webWalletLoadsTheUrlItIsHanded() throws Exception {
        String url = TestBackend.start().baseUrl() + "/page/wallet?token=token-user-1";
        Activity a = open(h -> Goto.goTonglianAccount(h, url));
        assertEquals("淘星妍钱包", text(a, R.id.framework_title_text));
        // The WebView shadow records the last URL loaded, so the check needs no page content.
        assertEquals(url, shadowOf((WebView) a.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void addressesAndCommentsOfTheUser() throws Exception {
        Activity a = open(Goto::goAddress);
        TestBackend.waitUntil(() -> rows(a, R.id.rlv_goods) == 2);
        click(row(a.findViewById(R.id.rlv_goods), 0));
        // Tapping an address row leaves the list screen open.
        assertFalse(a.isFinishing());

        Activity c = open(h -> Goto.goMyAllComment(h, "word"));
        TestBackend.waitUntil(() -> rows(c, R.id.rv_content) == 1);
    }

    @Test
    public void merchantApplicationScreens() throws Exception {
        TestBackend.login(2);
        // A JSON round trip turns the Db row for user 2 into the bean, matching fields by name.
        UpGradeMerchatBean bean = JSON.parseObject(JSON.toJSONString(db.find("merchant_applies", "user_id", 2)), UpGradeMerchatBean.class);
        Activity check = open(h -> Goto.goUpGradeMerchatCheck(h, bean));
        assertEquals("入驻状态：20", text(check, R.id.tv_state));
        assertEquals("阿青花店", text(check, R.id.et_store_name));
        // On the check screen the form fields are shown but can't be edited.
        assertFalse(check.findViewById(R.id.et_store_name).isEnabled());

        Bundle edit = new Bundle();
        edit.putBoolean("isEdit", true);
        Activity form = open(h -> Goto.goUpGradeMerchat(h, edit));
        TestBackend.waitUntil(() -> text(form, R.id.et_store_name).equals("阿青花店"));

        // User 1 has no application, so edit mode shows a toast and leaves the form blank; with
        // isEdit false the form also starts blank.
        TestBackend.login(1);
        Activity none = open(h -> Goto.goUpGradeMerchat(h, edit));
        TestBackend.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("您还没有提交入驻申请", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(none, R.id.et_store_name));
        Bundle blank = new Bundle();
        blank.putBoolean("isEdit", false);
        Activity fresh = open(h -> Goto.goUpGradeMerchat(h, blank));
        assertEquals("", text(fresh, R.id.et_store_name));
    }
}
