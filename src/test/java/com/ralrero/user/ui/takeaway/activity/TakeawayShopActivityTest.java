/*
 * Robolectric test for the takeaway shop opened through Goto.goTakeawayShop with store 2. It
 * checks the four tab titles and the search and address tap handlers. Then it taps each tab from
 * last to first and checks the pager position, the type of the resumed fragment, that its view is
 * attached and that its arguments carry store 2.
 */
package com.ralrero.user.ui.takeaway.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ralrero.user.R;
import com.ralrero.user.TestBackend;
import com.ralrero.user.common.Goto;
import com.ralrero.user.ui.takeaway.fragment.ShopDetailFragment;
import com.ralrero.user.ui.takeaway.fragment.ShopEvaluateFragment;
import com.ralrero.user.ui.takeaway.fragment.ShopGroupFragment;
import com.ralrero.user.ui.takeaway.fragment.ShopTakeawayFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The takeaway shop (job 109): its four tabs, opened as the home tab's category grid opens it. */
@RunWith(RobolectricTestRunner.class)
public class TakeawayShopActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
    }

    @Test
    public void tappingEachTabShowsItsPage() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Store id 2 is the value every page's store_id argument must carry.
        Goto.goTakeawayShop(caller, 2);
        TakeawayShopActivity shop = Robolectric.buildActivity(TakeawayShopActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        // The tab views sit in the first child of the xTablayout container.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) shop.findViewById(R.id.xTablayout)).getChildAt(0);
        ViewPager pager = shop.findViewById(R.id.vp_content);
        // titles and pages are parallel arrays indexed by tab position.
        String[] titles = {"团购", "点餐", "评价 99+", "商家"};
        Class<?>[] pages = {ShopGroupFragment.class, ShopTakeawayFragment.class, ShopEvaluateFragment.class,
                ShopDetailFragment.class};
        assertEquals(4, tabs.getChildCount());
        // the taps the screen declares: search and address (with back and submit)
        assertTrue(shop.findViewById(R.id.iv_search).hasOnClickListeners());
        assertTrue(shop.findViewById(R.id.tv_address).hasOnClickListeners());
        // Going from 3 down to 0 makes each tap land on a different page from the previous one.
        for (int i = 3; i >= 0; i--) {
            assertEquals(titles[i], ((TextView) tabs.getChildAt(i)).getText().toString());
            tabs.getChildAt(i).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, pager.getCurrentItem());
            // This finds the right page only while off-screen pages are not resumed, because the
            // first resumed fragment is taken.
            Fragment page = resumed(shop);
            assertTrue(pages[i].isInstance(page));
            assertTrue(page.getView().isAttachedToWindow());
            assertEquals(2, page.getArguments().getInt("store_id"));
        }
    }

    private static Fragment resumed(TakeawayShopActivity shop) {
        // Returns the first resumed fragment in manager order, or null when none is resumed.
        for (Fragment f : shop.getSupportFragmentManager().getFragments()) {
            if (f.isResumed()) return f;
        }
        return null;
    }
}
