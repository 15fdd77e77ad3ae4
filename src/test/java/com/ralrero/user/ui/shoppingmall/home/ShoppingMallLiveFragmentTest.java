/*
 * Checks that a search in the social tab's live list starts again at page one after the list has
 * paged on. Without a login, the test opens the main screen, clicks tab 1 and waits for the social
 * fragment's pager and its adapter. It then takes the fragment of page 5, whose list first shows
 * one live. It pulls up to load the next page and searches a word. The empty layout must show and
 * the list must hide, which only happens if the search asked for the first page again.
 */
package com.ralrero.user.ui.shoppingmall.home;

import static com.ralrero.user.ui.shoppingmall.mine.MineViews.drag;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.framwork.base.FusionType;
import com.example.framwork.widget.tablayout.CommonTabLayout;
import com.ralrero.user.R;
import com.ralrero.user.TestBackend;
import com.ralrero.user.ui.shoppingmall.ShoppingMallMainActivity;
import com.ralrero.user.ui.shoppingmall.social.ShoppingMallSocialFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The social tab's live list: a search after paging on starts again at the first page. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingMallLiveFragmentTest {

    @Test
    public void searchAfterPagingOnShowsItsFirstPage() throws Exception {
        TestBackend.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(FusionType.PERMISSION_LOCATION);
        ShoppingMallMainActivity main = Robolectric.buildActivity(ShoppingMallMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((CommonTabLayout) main.findViewById(R.id.tl_main)).getChildAt(1).performClick();
        // A one-element array holds the pager, because the waiting lambda cannot assign to a local
        // variable.
        ViewPager[] pager = new ViewPager[1];
        TestBackend.waitUntil(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof ShoppingMallSocialFragment) pager[0] = f.getView().findViewById(R.id.vp_content);
            }
            return pager[0] != null && pager[0].getAdapter() != null;
        });
        pager[0].setCurrentItem(5);
        // After setCurrentItem, instantiateItem returns the page 5 fragment that the adapter
        // holds.
        View root = ((Fragment) pager[0].getAdapter().instantiateItem(pager[0], 5)).getView();
        RecyclerView lives = root.findViewById(R.id.rv_content);
        TestBackend.waitUntil(() -> lives.getAdapter().getItemCount() == 1);

        // A negative drag pulls up, which loads the next page of lives before the search.
        drag(root.findViewById(R.id.refresh_layout), -400);
        EditText search = root.findViewById(R.id.edit_search);
        search.setText("鲜果");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestBackend.waitUntil(() -> root.findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, lives.getVisibility());
    }
}
