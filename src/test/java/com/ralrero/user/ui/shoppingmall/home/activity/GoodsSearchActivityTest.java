/*
 * Robolectric tests of GoodsSearchActivity, opened through Goto.goGoodsSearch for store 1. Helpers
 * open the screen, run a search through MallViews.search and read the history chip at a given
 * position. The first test checks that an empty word starts nothing and that a search opens
 * GoodsSearchResultActivity with the keyword and store extras. It also checks that a repeated word
 * keeps its place in the history. The second test checks that the history survives reopening, that
 * a chip searches again, and that the delete dialog keeps the history on its left button and
 * clears it on its right.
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
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.ralrero.user.R;
import com.ralrero.user.common.Goto;
import com.ralrero.user.ui.shoppingmall.home.MallViews;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The goods search: a keyword search saves the history; a history chip searches again; the history clears (jobs 49-51). */
@RunWith(RobolectricTestRunner.class)
public class GoodsSearchActivityTest {

    /** Opens the search as the mall tab's search box does, for shop 1. */
    private static GoodsSearchActivity open() {
        return start(GoodsSearchActivity.class, sent(from -> Goto.goGoodsSearch(from, 1, "禾田鲜果店")));
    }

    private static void search(GoodsSearchActivity a, String word) {
        MallViews.search(a, word);
    }

    /**
     * Text of the tv_name in history row i.
     */
    private static String chip(GoodsSearchActivity a, int i) {
        return text(row(a.getWindow().getDecorView(), R.id.rlv_history, i), R.id.tv_name);
    }

    @Test
    public void searchSavesNewWordsFirstAndOpensTheResults() {
        GoodsSearchActivity a = open();
        // Searching an empty word starts no activity.
        search(a, "");
        assertNull(shadowOf(a).getNextStartedActivity());
        search(a, "苹果");
        Intent result = next(a, GoodsSearchResultActivity.class);
        assertEquals("苹果", result.getStringExtra("keyWord"));
        assertEquals(1, result.getIntExtra("store_id", 0));
        assertEquals("禾田鲜果店", result.getStringExtra("store_name"));
        search(a, "橙");
        next(a, GoodsSearchResultActivity.class);
        search(a, "苹果"); // already there: not moved
        next(a, GoodsSearchResultActivity.class);
        // Two chips, not three: the repeated 苹果 adds no duplicate, and 橙, the later new word,
        // stays first.
        assertEquals(2, count(a.getWindow().getDecorView(), R.id.rlv_history));
        assertEquals("橙", chip(a, 0));
        assertEquals("苹果", chip(a, 1));
    }

    @Test
    public void historyChipSearchesAgainAndTheHistoryClears() {
        GoodsSearchActivity a = open();
        search(a, "苹果");
        // Takes the result intent off the started-activity queue so it is not read by a later
        // check.
        shadowOf(a).getNextStartedActivity();
        a.finish();
        a = open(); // the history is kept
        // Tapping the chip's tv_name searches that word again.
        click(row(a.getWindow().getDecorView(), R.id.rlv_history, 0).findViewById(R.id.tv_name));
        assertEquals("苹果", next(a, GoodsSearchResultActivity.class).getStringExtra("keyWord"));

        click(a.findViewById(R.id.iv_delete));
        // The delete icon shows a confirm dialog, which is read back as the latest dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确认删除历史记录？", ((TextView) dialog.findViewById(R.id.framework_dialog_message)).getText().toString());
        // The left button keeps the history, so one chip remains.
        click(dialog.findViewById(R.id.framework_dialog_left));
        assertEquals(1, count(a.getWindow().getDecorView(), R.id.rlv_history));
        click(a.findViewById(R.id.iv_delete));
        // The right button clears the history.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.framework_dialog_right));
        assertEquals(0, count(a.getWindow().getDecorView(), R.id.rlv_history));
        // A freshly opened screen also shows no chips, so the clear also reached the history kept
        // between openings.
        assertEquals(0, count(open().getWindow().getDecorView(), R.id.rlv_history));
    }
}
