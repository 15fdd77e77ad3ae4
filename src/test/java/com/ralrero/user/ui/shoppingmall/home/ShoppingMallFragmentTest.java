/*
 * Checks tab 0 of the main screen, the header of the user's bound or chosen shop, against the test
 * backend's db. Each test logs a user in and then calls open, which builds the main activity and
 * takes the view of its ShoppingMallFragment. When given a shop name, open also waits until the
 * header shows that name and the category grid has its 3 entries. Clicks go through
 * MallViews.click. next asserts which screen a click started and takes that intent off the
 * started-activity queue, so each later check sees only the screen of its own click.
 */
package com.ralrero.user.ui.shoppingmall.home;

import static com.ralrero.user.ui.shoppingmall.home.MallViews.click;
import static com.ralrero.user.ui.shoppingmall.home.MallViews.count;
import static com.ralrero.user.ui.shoppingmall.home.MallViews.next;
import static com.ralrero.user.ui.shoppingmall.home.MallViews.popup;
import static com.ralrero.user.ui.shoppingmall.home.MallViews.row;
import static com.ralrero.user.ui.shoppingmall.home.MallViews.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.framwork.base.FusionType;
import com.example.framwork.base.WebViewActivity;
import com.ralrero.server.Db;
import com.ralrero.user.R;
import com.ralrero.user.TestBackend;
import com.ralrero.user.common.AccountManger;
import com.ralrero.user.ui.group.activity.GroupMallActivity;
import com.ralrero.user.ui.group.activity.GroupShopActivity;
import com.ralrero.user.ui.shoppingmall.ShoppingMallMainActivity;
import com.ralrero.user.ui.shoppingmall.home.activity.GoodsSearchActivity;
import com.ralrero.user.ui.shoppingmall.home.activity.ShopHomeActivity;
import com.ralrero.user.ui.shoppingmall.home.activity.ShoppingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Main tab 0: the bound shop, binding by code, the category grid, search and the shop's buttons (jobs 28-32, 56-61). */
@RunWith(RobolectricTestRunner.class)
public class ShoppingMallFragmentTest {
    private Db db;
    private ShoppingMallMainActivity main;
    private View root;

    @Before
    public void setUp() throws Exception {
        db = TestBackend.start().db;
        // Location is allowed by default; one test denies it so that no shop loads at first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(FusionType.PERMISSION_LOCATION);
    }

    /** Opens the app's main screen on tab 0; waits for the shop header when a shop is expected. */
    private void open(String shop) throws Exception {
        main = Robolectric.buildActivity(ShoppingMallMainActivity.class).setup().get();
        // The fragment list is read once, right after setup, so the tab 0 fragment has to be
        // attached by then.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShoppingMallFragment) root = f.getView();
        }
        // The header and the grid fill in from separate backend answers, so both are awaited.
        if (shop != null) TestBackend.waitUntil(() -> text(root, R.id.tv_shop_name).equals(shop) && count(root, R.id.rv_classification) == 3);
    }

    @Test
    public void boundShopLoadsWithCouponsAndTabs() throws Exception {
        TestBackend.login(1);
        open(null);
        click(root, R.id.tv_search); // before the shop has loaded: nothing happens
        assertNull(shadowOf(main).getNextStartedActivity());
        // The shop name arrives only with the backend's answer. The location text then shows the
        // same name.
        TestBackend.waitUntil(() -> text(root, R.id.tv_shop_name).equals("禾田鲜果店"));
        assertEquals("禾田鲜果店", text(root, R.id.tv_location));
        assertEquals("关注", text(root, R.id.tv_follow));
        assertEquals("1条评价", text(root, R.id.tv_comment));
        assertEquals("营业时间:08:00-22:00", text(root, R.id.tv_business_time));
        assertEquals("北京市北京市东城区王府井大街1号", text(root, R.id.tv_address));
        // Shop 1 has exactly one coupon in the seeded db.
        assertEquals(1, count(root, R.id.rv_coupon));
        assertEquals("鲜果满50减5", text(row(root, R.id.rv_coupon, 0), R.id.tv_title));
        ViewPager pager = root.findViewById(R.id.vp_content);
        assertEquals("团购", pager.getAdapter().getPageTitle(0));
        assertEquals("评价", pager.getAdapter().getPageTitle(1));
    }

    @Test
    public void unboundUserBindsAShopByCode() throws Exception {
        // User 2 has no bound shop, so the screen opens the bind popup with its code field.
        TestBackend.login(2);
        open(null);
        TestBackend.waitUntil(() -> popup() != null && popup().findViewById(R.id.et_code) != null);
        View pop = popup();
        // Cancelling asks for confirmation, and the dialog's left button keeps the popup open.
        click(pop, R.id.tv_cancel);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("取消绑定店铺，无法购买商品，确认取消绑定吗",
                ((TextView) confirm.findViewById(R.id.framework_dialog_message)).getText().toString());
        click(confirm.findViewById(R.id.framework_dialog_left));
        assertNotNull(popup());
        ((TextView) pop.findViewById(R.id.et_code)).setText("nope");
        // A code the backend does not know leaves user 2's db row at is_bind 0.
        click(pop, R.id.tv_bind);
        TestBackend.waitForAnswers();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // unknown code: the popup stays
        assertNotNull(popup());
        assertEquals(0, Db.toInt(db.find("users", "id", 2).get("is_bind")));
        ((TextView) pop.findViewById(R.id.et_code)).setText("QH2026");
        // A known code binds the shop. The popup closes, the header loads shop 2, and both the db
        // row and the stored account record the binding with store id "2".
        click(pop, R.id.tv_bind);
        TestBackend.waitUntil(() -> popup() == null && text(root, R.id.tv_shop_name).equals("青禾火锅"));
        assertEquals("青禾火锅", text(root, R.id.tv_location));
        assertEquals(1, Db.toInt(db.find("users", "id", 2).get("is_bind")));
        assertEquals(1, AccountManger.getInstance(main).getUserInfo().getIs_bind());
        assertEquals("2", AccountManger.getInstance(main).getUserInfo().getStore_id());
    }

    @Test
    public void gridSearchAndShopLinksOpenTheirScreens() throws Exception {
        TestBackend.login(1);
        open("禾田鲜果店");
        // The grid entries in order open the group mall, the shopping screen and the help web
        // page. The help page gets a title and a url ending in /page/help.html.
        click(row(root, R.id.rv_classification, 0));
        next(main, GroupMallActivity.class);
        click(row(root, R.id.rv_classification, 1));
        next(main, ShoppingActivity.class);
        click(row(root, R.id.rv_classification, 2));
        Intent web = next(main, WebViewActivity.class);
        assertEquals("帮助", web.getStringExtra("title"));
        assertTrue(web.getStringExtra("url").endsWith("/page/help.html"));
        // Once the shop has loaded, search passes that shop's id and name.
        click(root, R.id.tv_search);
        Intent search = next(main, GoodsSearchActivity.class);
        assertEquals(1, search.getIntExtra("store_id", 0));
        assertEquals("禾田鲜果店", search.getStringExtra("store_name"));
        click(root, R.id.to_shop);
        assertEquals(1, next(main, ShopHomeActivity.class).getIntExtra("store_id", 0));
        // The shop block and the review count both open the group shop screen for store 1.
        click(root, R.id.lin_shop);
        assertEquals(1, next(main, GroupShopActivity.class).getIntExtra("store_id", 0));
        click(root, R.id.tv_comment);
        assertEquals(1, next(main, GroupShopActivity.class).getIntExtra("store_id", 0));
    }

    @Test
    public void followAndClaimACoupon() throws Exception {
        TestBackend.login(1);
        open("禾田鲜果店");
        // Following adds a favorites row of type 4 for user 1, which makes 2 such rows. A second
        // click unfollows.
        click(root, R.id.tv_follow);
        TestBackend.waitUntil(() -> text(root, R.id.tv_follow).equals("已关注"));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, db.filter("favorites", f -> Db.eq(f.get("user_id"), 1) && Db.toInt(f.get("type")) == 4).size());
        click(root, R.id.tv_follow);
        TestBackend.waitUntil(() -> text(root, R.id.tv_follow).equals("关注"));
        assertEquals("已取消关注", ShadowToast.getTextOfLatestToast());

        // Claiming the coupon adds one user_coupons row and marks the coupon row as claimed.
        int claimed = db.table("user_coupons").size();
        click(row(root, R.id.rv_coupon, 0));
        TestBackend.waitUntil(() -> text(row(root, R.id.rv_coupon, 0), R.id.tv_state).equals("已领取"));
        assertEquals(claimed + 1, db.table("user_coupons").size());
    }

    @Test
    public void switchToAFollowedShop() throws Exception {
        TestBackend.login(1);
        open("禾田鲜果店");
        // The switch popup lists the bound shop first, marked as bound, and then the one other
        // followed shop.
        click(root, R.id.tv_location);
        TestBackend.waitUntil(() -> popup() != null && popup().findViewById(R.id.ll_reasons) != null);
        LinearLayout items = popup().findViewById(R.id.ll_reasons);
        assertEquals("切换店铺", text(popup(), R.id.tv_title));
        assertEquals(2, items.getChildCount());
        assertEquals("禾田鲜果店(绑定商家)", ((TextView) items.getChildAt(0)).getText().toString());
        // Choosing the second entry reloads the header for that shop, with its 4 reviews.
        click(items.getChildAt(1));
        TestBackend.waitUntil(() -> text(root, R.id.tv_shop_name).equals("青禾火锅"));
        assertEquals("青禾火锅", text(root, R.id.tv_location));
        assertEquals("4条评价", text(root, R.id.tv_comment));
    }

    @Test
    public void switchShopBeforeTheBoundShopLoads() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(FusionType.PERMISSION_LOCATION); // asked, not answered: no shop
        TestBackend.login(1);
        open(null);
        click(root, R.id.tv_phone); // before any shop: nothing happens
        click(root, R.id.tv_follow);
        assertNull(popup());
        // The shop switch works even though no shop has loaded yet.
        click(root, R.id.tv_location);
        TestBackend.waitUntil(() -> popup() != null && popup().findViewById(R.id.ll_reasons) != null);
        click(((LinearLayout) popup().findViewById(R.id.ll_reasons)).getChildAt(1));
        TestBackend.waitUntil(() -> text(root, R.id.tv_shop_name).equals("青禾火锅"));
        // After the switch, the first content page is built with store_mark 4.
        ViewPager pager = root.findViewById(R.id.vp_content);
        assertEquals(4, ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(0).getArguments().getInt("store_mark"));
    }

    @Test
    public void aFailedFixStillLoadsTheShop() throws Exception {
        // With this system property set, the location fix fails, as the test name says, and the
        // bound shop must still load. The finally block clears it so it cannot carry over into
        // later tests in the same JVM.
        System.setProperty("amap.location.error", "4");
        try {
            TestBackend.login(1);
            open("禾田鲜果店");
        } finally {
            System.clearProperty("amap.location.error");
        }
    }

    /** The list of map apps that 导航 shows. */
    static ListView mapList() {
        // The map chooser is the latest dialog, an AlertDialog whose list holds the app names.
        return ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
    }

    @Test
    public void callAndNavigateToTheShop() throws Exception {
        TestBackend.login(1);
        open("禾田鲜果店");
        // The phone popup shows the shop's service phone from the db. Its call button sends a dial
        // intent with a tel: uri rather than placing the call.
        String phone = (String) db.find("stores", "id", 1).get("service_phone");
        click(root, R.id.tv_phone);
        assertEquals(phone, text(popup(), R.id.tv_phone));
        click(popup(), R.id.tv_call);
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + phone, dial.getDataString());

        // With the first map app not installed, picking it shows a toast and starts nothing.
        click(root, R.id.tv_navigation);
        assertEquals("高德地图", mapList().getAdapter().getItem(0));
        mapList().performItemClick(null, 0, 0);
        assertEquals("尚未安装高德地图", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        // Once a package of that name is installed, the same pick sends an intent to that package.
        // Its uri carries the shop's destination latitude and no start point.
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(main.getPackageManager()).installPackage(amap);
        click(root, R.id.tv_navigation);
        mapList().performItemClick(null, 0, 0);
        Intent navi = shadowOf(main).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", navi.getPackage());
        assertTrue(navi.getDataString().contains("dlat=39.909187"));
        assertFalse(navi.getDataString().contains("slat="));
    }
}
