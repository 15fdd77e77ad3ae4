/*
 * Tests the flash-sale screen, an empty page, and the presenter that loads flash-sale goods. The
 * slot test counts, from the backend's seckill_slots, the slots not yet over at the current hour.
 * It waits for the time strip and the page on screen, then checks the labels, paging by tap, and
 * that the first slot's page lists exactly that slot's goods. The count depends on the clock, so
 * the second-slot and goods-row checks run only when there is something to check. The last test
 * calls SecKillProductsListPresenter directly with a time window and a shop id, and checks that
 * only that shop's goods come back.
 */
package com.ralrero.user.ui.shoppingmall.home.activity;

import static com.ralrero.user.ui.shoppingmall.home.MallViews.click;
import static com.ralrero.user.ui.shoppingmall.home.MallViews.count;
import static com.ralrero.user.ui.shoppingmall.home.MallViews.next;
import static com.ralrero.user.ui.shoppingmall.home.MallViews.row;
import static com.ralrero.user.ui.shoppingmall.home.MallViews.sent;
import static com.ralrero.user.ui.shoppingmall.home.MallViews.start;
import static com.ralrero.user.ui.shoppingmall.home.MallViews.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ralrero.server.Db;
import com.ralrero.user.R;
import com.ralrero.user.TestBackend;
import com.ralrero.user.common.Goto;
import com.ralrero.user.ui.shoppingmall.home.model.SecKillProductBean;
import com.ralrero.user.ui.shoppingmall.home.presenter.SecKillProductsListPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

/** 限时秒杀 (Goto.goLimitTime): the running slot and those to come, a page of goods each (job 47); AllRecommend (48); the goods of one shop. */
@RunWith(RobolectricTestRunner.class)
public class LimitTimeActivityTest {

    /**
     * Asks the adapter for the item at the current position and returns its view, which is null
     * until the fragment has built it.
     */
    private static View shown(ViewPager pager) {
        return ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
    }

    @Test
    public void slotsFromTheRunningOneEachWithItsGoods() throws Exception {
        Db db = TestBackend.start().db;
        int hour = LocalTime.now().getHour();
        // A slot counts while start_hour plus hours is past the current hour; a slot starting at 8
        // for 4 hours counts from hour 0 through 11 and drops out at 12.
        int slots = db.filter("seckill_slots", s -> Db.toInt(s.get("start_hour")) + Db.toInt(s.get("hours")) > hour).size();
        LimitTimeActivity a = start(LimitTimeActivity.class, sent(from -> Goto.goLimitTime(from)));
        View root = a.getWindow().getDecorView();
        ViewPager pager = a.findViewById(R.id.vp_content);
        // The strip must have one row per counted slot, and the pager must have an adapter and a
        // built page, before anything is read.
        TestBackend.waitUntil(() -> count(root, R.id.rv_time) == slots && pager.getAdapter() != null && shown(pager) != null);
        assertEquals("抢购中", text(row(root, R.id.rv_time, 0), R.id.tv_content));
        if (slots > 1) {
            assertEquals("即将开始", text(row(root, R.id.rv_time, 1), R.id.tv_content));
            // Tapping the second slot pages to index 1; paging back and idling returns to the
            // first slot.
            click(row(root, R.id.rv_time, 1));
            assertEquals(1, pager.getCurrentItem());
            pager.setCurrentItem(0);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View page = shown(pager);
        // The same filter again, taking the first remaining slot, whose goods the shown page
        // lists.
        int slotId = Db.toInt(db.filter("seckill_slots", s -> Db.toInt(s.get("start_hour")) + Db.toInt(s.get("hours")) > hour).get(0).get("id"));
        int goods = db.filter("seckill_goods", g -> Db.toInt(g.get("slot_id")) == slotId).size();
        TestBackend.waitUntil(() -> count(page, R.id.rv_list) == goods);
        // A slot can have no goods, and then there is no row to tap.
        if (goods > 0) {
            click(row(page, R.id.rv_list, 0).findViewById(R.id.ll_item));
            int goodsId = next(a, HotMoreProductDetailActivity.class).getIntExtra("goods_id", 0);
            // The opened goods_id only has to appear in some flash-sale row, not necessarily in
            // this slot.
            assertTrue(db.filter("seckill_goods", g -> Db.toInt(g.get("goods_id")) == goodsId).size() > 0);
        }
    }

    @Test
    public void allRecommendIsAnEmptyPage() {
        AllRecommendActivity a = start(AllRecommendActivity.class, sent(from -> Goto.goAllRecommend(from)));
        // Only checks that the screen opens, stays open and has a content view.
        assertTrue(!a.isFinishing() && a.getWindow().getDecorView().findViewById(android.R.id.content) != null);
    }

    /** A caller naming a shop gets that shop's flash-sale goods only. */
    @Test
    public void slotGoodsOfTheShopNamed() throws Exception {
        TestBackend.start();
        List<SecKillProductBean> got = new ArrayList<>();
        SecKillProductsListPresenter p = new SecKillProductsListPresenter(RuntimeEnvironment.getApplication(), new SecKillProductsListPresenter.ISecKillProductsList() {
            @Override
            public void getSecKillProductsListSuccess(List<SecKillProductBean> beans, int totalNum, int pageSize) {
                got.addAll(beans);
            }

            @Override
            public void getSecKillProductsListFail(String msg) {
                // An error answer raises an AssertionError carrying the backend's message.
                throw new AssertionError(msg);
            }
        });
        // Midnight today in the system zone plus 8 hours, as epoch seconds; the window is 4 hours
        // long, so a day starting at epoch 0 would give 28800 to 43200.
        int start = (int) LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond() + 8 * 3600; // slot 2: goods 5 (shop 3), 2 (shop 1)
        // Page 1, page size 10, the window, then shop 3.
        p.getSecKillProductsList(1, 10, start, start + 4 * 3600, 3, 0);
        TestBackend.waitUntil(() -> !got.isEmpty());
        // After the first beans arrive, waiting for all answers lets any later callback land
        // before the size is checked.
        TestBackend.waitForAnswers();
        assertEquals(1, got.size());
        assertEquals(5, got.get(0).getGoods_id());
    }
}
