/*
 * Drives a group-buying shop page for store 2 under Robolectric, logged in as a chosen user,
 * against the shared TestBackend Db. The page loads a header, a deals tab (GroupListFragment) and
 * a comments tab (GroupCommentFragment) in a ViewPager, plus a cart bar whose count and total
 * follow the user's carts rows. The cart sheet is a GroupCarPopup added straight to the window's
 * decor view, found by scanning its children. Tests open the page first, since the fields a and
 * root are set only by open.
 */
package com.ralrero.user.ui.group.activity;

import static com.ralrero.user.ui.group.GroupViews.copies;
import static com.ralrero.user.ui.group.GroupViews.loadMoreAfterAFailure;
import static com.ralrero.user.ui.shoppingmall.home.MallViews.click;
import static com.ralrero.user.ui.shoppingmall.home.MallViews.count;
import static com.ralrero.user.ui.shoppingmall.home.MallViews.next;
import static com.ralrero.user.ui.shoppingmall.home.MallViews.popup;
import static com.ralrero.user.ui.shoppingmall.home.MallViews.row;
import static com.ralrero.user.ui.shoppingmall.home.MallViews.sent;
import static com.ralrero.user.ui.shoppingmall.home.MallViews.start;
import static com.ralrero.user.ui.shoppingmall.home.MallViews.text;
import static com.ralrero.user.ui.shoppingmall.home.MallViews.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.framwork.base.ImagePreviewActivity;
import com.ralrero.server.Db;
import com.ralrero.user.R;
import com.ralrero.user.TestBackend;
import com.ralrero.user.common.Goto;
import com.ralrero.user.ui.group.fragment.GroupCommentFragment;
import com.ralrero.user.ui.group.fragment.GroupListFragment;
import com.ralrero.user.ui.shoppingmall.home.pop.GroupCarPopup;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A group-buying shop: header, follow, coupon, search, call, navigate, deals and comments tabs, the cart bar and sheet (jobs 62-77). */
@RunWith(RobolectricTestRunner.class)
public class GroupShopActivityTest {
    /**
     * Backend tables; tests read carts, favorites and coupons here to confirm what the page sent.
     */
    private Db db;
    private GroupShopActivity a;
    /**
     * The window's decor view, so lookups also reach views added over the content, such as the
     * cart sheet.
     */
    private View root;
    /**
     * Number of deal rows open waits for; a test that seeds more deals raises it before calling
     * open.
     */
    private int deals = 3;

    @Before
    public void setUp() throws Exception {
        db = TestBackend.start().db;
    }

    /** Opens shop 2 as the mall tab's shop row does, logged in as the user. */
    private void open(int user) throws Exception {
        // Login comes before starting so the page's first requests are made as that user.
        TestBackend.login(user);
        a = start(GroupShopActivity.class, sent(from -> Goto.goGroupShop(from, 2)));
        root = a.getWindow().getDecorView();
        // Ready means the shop name is shown and the deals fragment exists with the expected
        // number of rows.
        TestBackend.waitUntil(() -> text(root, R.id.tv_shop_name).equals("青禾火锅") && tab(GroupListFragment.class) != null
                && count(tab(GroupListFragment.class), R.id.rv_goods) == deals);
    }

    private View tab(Class<? extends Fragment> type) {
        // Returns the first fragment of that type, or null while the pager has not created it yet.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        return null;
    }

    private GroupCarPopup cartSheet() {
        ViewGroup decor = (ViewGroup) root;
        // The sheet is a direct child of the decor view only while shown, so null means it is
        // closed.
        for (int i = 0; i < decor.getChildCount(); i++) if (decor.getChildAt(i) instanceof GroupCarPopup) return (GroupCarPopup) decor.getChildAt(i);
        return null;
    }

    private int units() {
        // Sums num over user 1's carts for store 2; it reads user 1 whatever user is logged in.
        return db.filter("carts", c -> Db.eq(c.get("user_id"), 1) && Db.eq(c.get("store_id"), 2)).stream().mapToInt(c -> Db.toInt(c.get("num"))).sum();
    }

    @Test
    public void shopHeaderFollowCouponAndSearch() throws Exception {
        open(1);
        // User 1 already follows store 2, so a tap unfollows and removes the favorites row of type
        // 4 for the store.
        assertEquals("已关注", text(root, R.id.tv_follow));
        assertEquals("4条评价", text(root, R.id.tv_comment));
        assertEquals("营业时间:10:00-23:00", text(root, R.id.tv_business_time));
        assertEquals("北京市北京市西城区西单北大街88号", text(root, R.id.tv_address));
        ViewPager pager = a.findViewById(R.id.vp_content);
        assertEquals("团购", pager.getAdapter().getPageTitle(0));
        assertEquals("评价", pager.getAdapter().getPageTitle(1));

        click(root, R.id.tv_follow);
        TestBackend.waitUntil(() -> text(root, R.id.tv_follow).equals("关注"));
        assertEquals("已取消关注", ShadowToast.getTextOfLatestToast());
        assertTrue(db.filter("favorites", f -> Db.toInt(f.get("type")) == 4 && Db.eq(f.get("collect_id"), 2)).isEmpty());

        assertEquals("火锅满200减30", text(row(root, R.id.rv_coupon, 0), R.id.tv_title));
        click(row(root, R.id.rv_coupon, 0));
        // Claiming the coupon turns its state text once the backend answers, and adds a
        // user_coupons row for coupon 4.
        TestBackend.waitUntil(() -> text(row(root, R.id.rv_coupon, 0), R.id.tv_state).equals("已领取"));
        assertNotNull(db.filter("user_coupons", c -> Db.eq(c.get("user_id"), 1) && Db.eq(c.get("coupon_id"), 4)).get(0));

        click(root, R.id.iv_search);
        // The shop search passes the shop's own store id.
        assertEquals(2, next(a, GroupSearchActivity.class).getIntExtra("store_id", 0));
    }

    @Test
    public void tapsBeforeTheShopLoadsDoNothing() throws Exception {
        TestBackend.login(1);
        // With the backend offline nothing loads, so taps on follow, search and phone must neither
        // start an activity nor show a popup.
        TestBackend.offline();
        a = start(GroupShopActivity.class, sent(from -> Goto.goGroupShop(from, 2)));
        // Waits until every queued request has been answered, here with failures.
        TestBackend.waitForAnswers();
        for (int id : new int[]{R.id.tv_follow, R.id.iv_search, R.id.tv_phone}) click(a.findViewById(id));
        assertNull(shadowOf(a).getNextStartedActivity());
        assertNull(popup());
    }

    @Test
    public void aFailedNextPageOfDealsLoadsOnTheNextPull() throws Exception {
        // Seeds extra deals so the list runs to a second page; the helper then checks a failed
        // page load succeeds on the next pull, reaching 11 rows.
        copies(db, 6, 8);
        deals = 10;
        open(1);
        loadMoreAfterAFailure(tab(GroupListFragment.class), 11);
    }

    @Test
    public void callAndNavigate() throws Exception {
        open(1);
        // The dialled number must match the store's service_phone in the Db.
        String phone = (String) db.find("stores", "id", 2).get("service_phone");
        click(root, R.id.tv_phone);
        click(popup(), R.id.tv_call);
        assertEquals("tel:" + phone, shadowOf(a).getNextStartedActivity().getDataString());

        click(root, R.id.tv_navigation);
        // Item 1 of the map chooser names an app that is not installed, so only a toast appears.
        mapList().performItemClick(null, 1, 1);
        assertEquals("尚未安装腾讯图", ShadowToast.getTextOfLatestToast());
        PackageInfo baidu = new PackageInfo();
        baidu.packageName = "com.baidu.BaiduMap";
        // Registering that package with the shadow package manager makes item 2 start a direction
        // intent aimed at it.
        shadowOf(a.getPackageManager()).installPackage(baidu);
        click(root, R.id.tv_navigation);
        mapList().performItemClick(null, 2, 2);
        Intent navi = shadowOf(a).getNextStartedActivity();
        assertEquals("com.baidu.BaiduMap", navi.getPackage());
        assertTrue(navi.getDataString().startsWith("baidumap://map/direction?destination="));
    }

    private static ListView mapList() {
        // The map chooser is an androidx AlertDialog, so its item list comes from that class, not
        // the platform one.
        return ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
    }

    @Test
    public void dealsOpenAndGoIntoTheCartBar() throws Exception {
        open(1);
        // The seeded cart holds 3 units: one of the first deal at 128.00 and two of the second,
        // giving 604.00, so the second is 238.00 each.
        TestBackend.waitUntil(() -> text(root, R.id.tv_car_count).equals("3"));
        assertEquals("604.00", text(root, R.id.tv_total_price));
        View deals = tab(GroupListFragment.class);
        click(row(deals, R.id.rv_goods, 0));
        Intent detail = next(a, GroupGoodsDetailActivity.class);
        // The opened deal belongs to this shop: its Db row has store_id 2.
        assertEquals(2, Db.toInt(db.find("goods", "id", detail.getIntExtra("goods_id", 0)).get("store_id")));

        // The buy button adds one unit without opening the detail page, taking the bar from 3 to
        // 4.
        click(row(deals, R.id.rv_goods, 0).findViewById(R.id.iv_buy));
        TestBackend.waitUntil(() -> text(root, R.id.tv_car_count).equals("4"));
        assertEquals(4, units());
        // The row is edited in the Db, bypassing the page, so only the posted event can make the
        // bar reload.
        db.find("carts", "id", 2).put("num", 5); // changed elsewhere: the bar follows the event
        EventBus.getDefault().post("EB_REFRESH_CART");
        TestBackend.waitUntil(() -> text(root, R.id.tv_car_count).equals(String.valueOf(units())));

        click(root, R.id.to_submit);
        Intent submit = next(a, GroupSubmitActivity.class);
        // cart_ids is a comma-separated list with one id for each of the user's cart rows in this
        // shop.
        assertEquals(db.filter("carts", c -> Db.eq(c.get("user_id"), 1) && Db.eq(c.get("store_id"), 2)).size(),
                submit.getStringExtra("cart_ids").split(",").length);
        // Checkout from the cart sends nowbuy false; true is the default read when the extra is
        // absent.
        assertEquals(false, submit.getBooleanExtra("nowbuy", true));
    }

    @Test
    public void emptyCartCannotBeCheckedOut() throws Exception {
        open(2);
        // User 2 has no cart rows, so the count badge is hidden and checkout only shows a toast.
        assertEquals(View.GONE, a.findViewById(R.id.tv_car_count).getVisibility());
        click(root, R.id.to_submit);
        TestBackend.waitUntil(() -> "请先添加商品".equals(toast()));
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void commentsTabFiltersAndPreviewsPhotos() throws Exception {
        open(1);
        ((ViewPager) a.findViewById(R.id.vp_content)).setCurrentItem(1);
        // Idles so the pager can create the comments fragment for the new page.
        shadowOf(Looper.getMainLooper()).idle();
        View comments = tab(GroupCommentFragment.class);
        // Four comments and five filter chips; the chip texts carry their counts.
        TestBackend.waitUntil(() -> count(comments, R.id.rcv_comment_view) == 4 && count(comments, R.id.rcv_state_view) == 5);
        assertEquals("全部4", text(row(comments, R.id.rcv_state_view, 0), R.id.tv_comment_state));
        assertEquals("有图2", text(row(comments, R.id.rcv_state_view, 2), R.id.tv_comment_state));
        assertEquals("4", text(comments, R.id.tv_score));
        click(row(comments, R.id.rcv_state_view, 2));
        TestBackend.waitUntil(() -> count(comments, R.id.rcv_comment_view) == 2);
        RecyclerView chips = comments.findViewById(R.id.rcv_state_view);
        // Rebinding the chips checks that the selected state lives in the adapter's data, not only
        // in views that were already bound.
        chips.getAdapter().notifyDataSetChanged(); // drawn again, as after a scroll
        assertTrue(row(chips, 2).findViewById(R.id.tv_comment_state).isSelected());
        assertFalse(row(chips, 0).findViewById(R.id.tv_comment_state).isSelected());
        ViewGroup photos = row(comments, R.id.rcv_comment_view, 0).findViewById(R.id.ngv_view);
        // The last child of the first comment's photo grid opens the image preview with extras.
        click(photos.getChildAt(photos.getChildCount() - 1));
        Intent preview = next(a, ImagePreviewActivity.class);
        assertNotNull(preview.getExtras());
    }

    @Test
    public void cartSheetChangesQuantitiesDeletesAndChecksOut() throws Exception {
        open(1);
        TestBackend.waitUntil(() -> text(root, R.id.tv_car_count).equals("3"));
        click(root, R.id.ic_car);
        GroupCarPopup sheet = cartSheet();
        // The seeded cart has two rows, matching 3 units on the bar.
        TestBackend.waitUntil(() -> count(sheet, R.id.rv_ensure) == 2);
        assertEquals("3", text(sheet, R.id.tv_car_count));
        assertEquals("604.00", text(sheet, R.id.tv_total_price));

        click(row(sheet, R.id.rv_ensure, 0).findViewById(R.id.iv_add)); // 1 -> 2
        TestBackend.waitUntil(() -> units() == 4 && text(root, R.id.tv_car_count).equals("4"));
        assertEquals("4", text(sheet, R.id.tv_car_count));
        click(row(sheet, R.id.rv_ensure, 0).findViewById(R.id.iv_reduce)); // 2 -> 1
        TestBackend.waitUntil(() -> units() == 3);
        // Reducing a row at quantity 1 asks first instead of sending a change.
        click(row(sheet, R.id.rv_ensure, 0).findViewById(R.id.iv_reduce)); // at 1: asks first
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("当前商品只剩最后一件了,确定要删除吗?", shadowOf(ask).getMessage().toString());
        // Negative cancels: both rows stay.
        click(ask.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertEquals(2, count(sheet, R.id.rv_ensure));
        click(row(sheet, R.id.rv_ensure, 0).findViewById(R.id.iv_reduce));
        // Positive deletes the row, leaving one row with 2 units.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        TestBackend.waitUntil(() -> count(sheet, R.id.rv_ensure) == 1 && units() == 2);
        TestBackend.waitUntil(() -> text(root, R.id.tv_car_count).equals("2"));

        click(sheet.findViewById(R.id.to_submit));
        // Only the row for goods 7 is left, so cart_ids is that single id with no commas.
        assertEquals(String.valueOf(db.find("carts", "goods_id", 7).get("id")),
                next(a, GroupSubmitActivity.class).getStringExtra("cart_ids"));
        // Checking out closes the sheet, removing it from the decor view.
        assertNull(cartSheet());

        click(root, R.id.ic_car);
        GroupCarPopup again = cartSheet();
        TestBackend.waitUntil(() -> count(again, R.id.rv_ensure) == 1);
        // Deleting the last row empties the cart, and checkout then refuses with a toast.
        click(row(again, R.id.rv_ensure, 0).findViewById(R.id.tv_delete));
        TestBackend.waitUntil(() -> count(again, R.id.rv_ensure) == 0 && units() == 0);
        click(again.findViewById(R.id.to_submit));
        TestBackend.waitUntil(() -> "请先添加商品".equals(toast()));
    }

    /** Deleting a row, then adding to another before the delete is answered, removes the row deleted. */
    @Test
    public void cartSheetRemovesTheDeletedRowThoughAnotherWasTappedMeanwhile() throws Exception {
        open(1);
        TestBackend.waitUntil(() -> text(root, R.id.tv_car_count).equals("3"));
        click(root, R.id.ic_car);
        GroupCarPopup sheet = cartSheet();
        TestBackend.waitUntil(() -> count(sheet, R.id.rv_ensure) == 2);
        // performClick is used directly so both taps are queued before either answer arrives.
        row(sheet, R.id.rv_ensure, 0).findViewById(R.id.tv_delete).performClick(); // 双人火锅套餐
        row(sheet, R.id.rv_ensure, 1).findViewById(R.id.iv_add).performClick(); // 四人欢聚火锅套餐 2 -> 3
        // The row deleted must be the one removed even though the list changed while the delete
        // was pending, and the other row goes to 3.
        TestBackend.waitUntil(() -> count(sheet, R.id.rv_ensure) == 1 && units() == 3);
        // Lets any late answer land before checking that the remaining row was not disturbed.
        TestBackend.waitForAnswers();
        assertEquals("四人欢聚火锅套餐", text(row(sheet, R.id.rv_ensure, 0), R.id.tv_title));
        assertEquals("3", text(row(sheet, R.id.rv_ensure, 0), R.id.tv_number));
        assertEquals("3", text(sheet, R.id.tv_car_count));
    }
}
