/*
 * Opens the main activity, switches to main tab 1 and finds the social fragment's pager. Tests
 * then choose pager pages, poll until their lists fill, and click rows. They follow the resulting
 * Intents into the post detail, video list and live activities, which are started by hand from
 * those Intents. Before taps the main looper's clock is moved forward so the fast-click guard does
 * not drop them.
 */
package com.ralrero.user.ui.shoppingmall.social;

import static com.ralrero.user.ui.shoppingmall.mine.MineViews.click;
import static com.ralrero.user.ui.shoppingmall.mine.MineViews.row;
import static com.ralrero.user.ui.shoppingmall.mine.MineViews.start;
import static com.ralrero.user.ui.shoppingmall.mine.MineViews.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.framwork.base.FusionType;
import com.example.framwork.utils.CommonUtil;
import com.example.framwork.widget.tablayout.CommonTabLayout;
import com.ralrero.server.Db;
import com.ralrero.user.R;
import com.ralrero.user.TestBackend;
import com.ralrero.user.ui.home.model.HomeRecommendBean;
import com.ralrero.user.ui.live.activity.WatchLiveActivity;
import com.ralrero.user.ui.live.model.LiveInfoBean;
import com.ralrero.user.ui.shoppingmall.ShoppingMallMainActivity;
import com.ralrero.user.ui.shoppingmall.social.activity.DynamicDetailActivity;
import com.ralrero.user.ui.shoppingmall.social.activity.VideoListActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** The social tab (main tab 1): category feeds, a post's detail, the video pager, the live list and a live (jobs 158, 180, 181). */
@RunWith(RobolectricTestRunner.class)
public class ShoppingMallSocialFragmentTest {
    private Db db;
    private ShoppingMallMainActivity main;
    private ViewPager pager;

    @Before
    public void setUp() throws Exception {
        db = TestBackend.start().db;
        // The location permission is granted before the main activity is built and set up.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(FusionType.PERMISSION_LOCATION);
        // the fast-click guard is static; the clock restarts with each test
        ReflectionHelpers.setStaticField(CommonUtil.class, "lastClickTime", -500L);
        main = Robolectric.buildActivity(ShoppingMallMainActivity.class).setup().get();
        // Moving the clock one second lets the activity's delayed startup work run before the tab
        // is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((CommonTabLayout) main.findViewById(R.id.tl_main)).getChildAt(1).performClick();
        // The social fragment's pager is searched for on every poll, until it exists and has its
        // adapter.
        TestBackend.waitUntil(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof ShoppingMallSocialFragment) pager = f.getView().findViewById(R.id.vp_content);
            }
            return pager != null && pager.getAdapter() != null;
        });
    }

    /** The list of the pager's page, once it holds n rows. */
    private RecyclerView page(int index, int listId, int n) throws Exception {
        pager.setCurrentItem(index);
        // The page's fragment is taken from the pager adapter so its own list can be read once its
        // view exists.
        Fragment f = (Fragment) pager.getAdapter().instantiateItem(pager, index);
        TestBackend.waitUntil(() -> f.getView() != null && ((RecyclerView) f.getView().findViewById(listId)).getAdapter().getItemCount() == n);
        return f.getView().findViewById(listId);
    }

    private Intent tap(RecyclerView rv, int position, int id) {
        // Moving the clock 600 ms before each click keeps successive taps from being dropped by
        // the fast-click guard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        click(row(rv, position).findViewById(id));
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void feedsByCategoryOpenPictureDetailAndVideoPager() throws Exception {
        PagerAdapter tabs = pager.getAdapter();
        assertEquals(6, tabs.getCount());
        String[] titles = {"推荐", "美食", "旅行", "穿搭", "生活", "直播"};
        for (int i = 0; i < titles.length; i++) assertEquals(titles[i], tabs.getPageTitle(i));

        // The recommended feed starts with 4 posts: a picture post without a play icon, then a
        // video post with one.
        RecyclerView all = page(0, R.id.rlv_goods, 4);
        assertEquals("新耳机", text(row(all, 0), R.id.tv_title));
        assertEquals(View.GONE, row(all, 0).findViewById(R.id.iv_start_play).getVisibility());
        assertEquals(View.VISIBLE, row(all, 1).findViewById(R.id.iv_start_play).getVisibility());
        // a post saved elsewhere: the refresh event reloads the feed
        Map<String, Object> fresh = new HashMap<>(db.find("dynamics", "id", 4));
        fresh.put("id", 5);
        fresh.put("title", "新鲜出炉");
        fresh.put("create_time", "2026-12-07 08:00:00");
        db.insert("dynamics", fresh);
        EventBus.getDefault().post("EB_DYNAMIC_REFRESH");
        TestBackend.waitUntil(() -> all.getAdapter().getItemCount() == 5);
        assertEquals("新鲜出炉", text(row(all, 0), R.id.tv_title));

        // 美食 holds the hotpot post (pictures, one deal attached) and the apple video
        RecyclerView food = page(1, R.id.rlv_goods, 2);
        assertEquals("苹果开箱", text(row(food, 0), R.id.tv_title));
        // Row 1 of the food feed is the picture post with id "1"; its detail shows two images and
        // one attached deal.
        Intent detail = tap(food, 1, R.id.ll_item);
        assertEquals(DynamicDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("work_id"));
        DynamicDetailActivity post = start(DynamicDetailActivity.class, detail);
        TestBackend.waitUntil(() -> text(post, R.id.tv_content).length() > 0);
        assertEquals("青禾火锅的鸳鸯锅底真香", text(post, R.id.tv_content));
        assertEquals("美食", text(post, R.id.tv_type));
        assertEquals(2, ((android.widget.LinearLayout) post.findViewById(R.id.ll_images)).getChildCount());
        RecyclerView goods = post.findViewById(R.id.rv_goods);
        assertEquals("双人火锅套餐", text(row(goods, 0), R.id.tv_goods_name));
        // Tapping the attached deal opens the group goods detail screen.
        click(row(goods, 0).findViewById(R.id.ll_item));
        Intent deal = shadowOf(post).getNextStartedActivity();
        assertEquals("com.ralrero.user.ui.group.activity.GroupGoodsDetailActivity", deal.getComponent().getClassName());

        // The video row opens VideoListActivity with the category id "1" and the tapped post, aid
        // "3".
        Intent video = tap(food, 0, R.id.ll_item);
        assertEquals(VideoListActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("1", video.getStringExtra("type_id"));
        assertEquals("3", ((HomeRecommendBean) video.getSerializableExtra("bean")).getAid());
        VideoListActivity videos = start(VideoListActivity.class, video);
        RecyclerView rv = videos.findViewById(R.id.rv_video);
        // The video list fills only after the looper runs for a second; it shows that one video.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, rv.getAdapter().getItemCount());
        assertTrue(text(row(rv, 0), R.id.tv_content).contains("红富士脆甜多汁"));
        click(row((RecyclerView) row(rv, 0).findViewById(R.id.rv_goods), 0).findViewById(R.id.ll_item));
        Intent apples = shadowOf(videos).getNextStartedActivity();
        assertEquals(1, apples.getIntExtra("goods_id", 0));
        // The more button starts an activity carrying the video's id "3".
        click(row(rv, 0).findViewById(R.id.img_more));
        assertEquals("3", shadowOf(videos).getNextStartedActivity().getStringExtra("id"));
    }

    @Test
    public void liveListSearchesAndWatchesALive() throws Exception {
        // Page 5 is the live list, which starts with one live.
        RecyclerView lives = page(5, R.id.rv_content, 1);
        View root = ((Fragment) pager.getAdapter().instantiateItem(pager, 5)).getView();
        EditText search = root.findViewById(R.id.edit_search);
        search.setText("鲜果");
        // Searching "鲜果" shows the empty view; searching "火锅" brings the list back.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View empty = root.findViewById(R.id.empty_layout);
        TestBackend.waitUntil(() -> empty.getVisibility() == View.VISIBLE);
        search.setText("火锅");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestBackend.waitUntil(() -> lives.getVisibility() == View.VISIBLE);

        Intent watch = tap(lives, 0, R.id.ll_item);
        assertEquals(WatchLiveActivity.class.getName(), watch.getComponent().getClassName());
        LiveInfoBean bean = (LiveInfoBean) watch.getSerializableExtra("bean");
        assertEquals("live-2", bean.getStream());
        // Watching the live shows its anchor, title and viewer count, and the cover view is GONE.
        WatchLiveActivity live = start(WatchLiveActivity.class, watch);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("阿青", text(live, R.id.tv_name));
        assertEquals("火锅探店直播", text(live, R.id.tv_title));
        assertEquals("36人观看", text(live, R.id.tv_users));
        assertEquals(View.GONE, live.findViewById(R.id.iv_cover).getVisibility());

        // a live named by its anchor alone is looked up; an anchor off the air is told so
        LiveInfoBean byAnchor = new LiveInfoBean();
        byAnchor.setUser_id("4");
        WatchLiveActivity ended = start(WatchLiveActivity.class, new Intent(main, WatchLiveActivity.class).putExtra("bean", byAnchor));
        TestBackend.waitUntil(() -> text(ended, R.id.tv_title).length() > 0);
        assertEquals("直播已结束", text(ended, R.id.tv_title));
    }
}
