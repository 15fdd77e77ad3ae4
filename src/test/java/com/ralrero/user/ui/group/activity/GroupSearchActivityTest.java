/*
 * Exercises the group deal search screen, opened for store 2 through Goto.goGroupSearch, with
 * history persisted by SearchHistoryBean. A search is made by focusing the box, typing and sending
 * the keyboard's search action, then idling the main looper so the started intent can be read.
 * Each search is expected to start GroupGoodsActivity with the keyword and store id, and to record
 * the keyword in history. Tests also cover hot-word chips, replacing them from the Db, and
 * clearing history through a confirm dialog.
 */
package com.ralrero.user.ui.group.activity;

import static com.ralrero.user.ui.group.GroupViews.click;
import static com.ralrero.user.ui.group.GroupViews.column;
import static com.ralrero.user.ui.group.GroupViews.row;
import static com.ralrero.user.ui.group.GroupViews.rows;
import static com.ralrero.user.ui.group.GroupViews.sent;
import static com.ralrero.user.ui.group.GroupViews.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.ralrero.server.Db;
import com.ralrero.user.R;
import com.ralrero.user.TestBackend;
import com.ralrero.user.common.Goto;
import com.ralrero.user.ui.menu.model.SearchHistoryBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** The deal search: keyword search with history, hot words and "换一换", clearing the history (jobs 84-86). */
@RunWith(RobolectricTestRunner.class)
public class GroupSearchActivityTest {
    /**
     * Shared with the backend, so edits here change what the screen's next request returns.
     */
    private Db db;
    private GroupSearchActivity search;

    @Before
    public void setUp() throws Exception {
        db = TestBackend.start().db;
        // History is stored outside the activity and survives between tests, so each test starts
        // with it cleared.
        SearchHistoryBean.deleteHistory(RuntimeEnvironment.getApplication());
    }

    private void open() throws Exception {
        search = start(GroupSearchActivity.class, sent(a -> Goto.goGroupSearch(a, 2)));
        // The screen is ready once the hot-word list has at least one row.
        TestBackend.waitUntil(() -> rows(search, R.id.rlv_hot) > 0);
    }

    /** Types the keyword and presses the keyboard's search key. */
    private void searchFor(String keyword) {
        EditText box = search.findViewById(R.id.edt_search);
        box.requestFocus();
        // Robolectric does not track focus on its own, so the shadow is told which view is focused
        // before the editor action is sent.
        shadowOf(search).setCurrentFocus(box);
        box.setText(keyword);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Runs the work posted by the search action so the next started activity and the history
        // list are up to date.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The search started last: GroupGoodsActivity with the keyword and the store. */
    private void assertResultsFor(String keyword) {
        // getNextStartedActivity consumes the intent, so each call checks only the search just
        // made.
        Intent goods = shadowOf(search).getNextStartedActivity();
        assertEquals(GroupGoodsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(keyword, goods.getStringExtra("key"));
        assertEquals(2, goods.getIntExtra("store_id", 0));
    }

    @Test
    public void keywordSearchKeepsHistoryAndAChipSearchesAgain() throws Exception {
        open();
        searchFor("火锅");
        assertResultsFor("火锅");
        searchFor("甜品");
        assertResultsFor("甜品");
        searchFor("火锅");
        assertResultsFor("火锅");
        // Searching the first keyword again keeps one entry for it and moves it after the second
        // keyword.
        assertEquals(Arrays.asList("甜品", "火锅"), column(search, R.id.rlv_history, R.id.tv_name));

        searchFor("");
        // An empty keyword starts no results screen.
        assertEquals(null, shadowOf(search).getNextStartedActivity());

        // Opening a new screen reloads the history stored by the previous searches.
        open();
        assertEquals(Arrays.asList("甜品", "火锅"), column(search, R.id.rlv_history, R.id.tv_name));
        click(row(search, R.id.rlv_history, 1));
        assertResultsFor("火锅");
    }

    @Test
    public void hotWordsSearchAndChangeBatch() throws Exception {
        open();
        // The hot list shows 6 words, each taken from the backend's hot_words table.
        assertEquals(6, rows(search, R.id.rlv_hot));
        String word = column(search, R.id.rlv_hot, R.id.tv_name).get(0);
        assertTrue(db.find("hot_words", "name", word) != null);
        click(row(search, R.id.rlv_hot, 0));
        assertResultsFor(word);
        // Tapping a hot word also writes it into the search box.
        assertEquals(word, ((TextView) search.findViewById(R.id.edt_search)).getText().toString());

        // The table is replaced with one word so the refresh has a single, known result.
        db.table("hot_words").clear();
        Map<String, Object> bbq = new LinkedHashMap<>();
        bbq.put("id", 9);
        bbq.put("name", "烧烤");
        db.table("hot_words").add(bbq);
        click(search, R.id.tv_change);
        TestBackend.waitUntil(() -> column(search, R.id.rlv_hot, R.id.tv_name).equals(Collections.singletonList("烧烤")));
    }

    @Test
    public void clearHistoryAfterConfirming() throws Exception {
        open();
        searchFor("火锅");
        click(search, R.id.iv_delete);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确认删除历史记录？", ((TextView) dialog.findViewById(R.id.framework_dialog_message)).getText().toString());
        click(dialog.findViewById(R.id.framework_dialog_left));
        // The left dialog button cancels, so the one history entry stays.
        assertEquals(1, rows(search, R.id.rlv_history));

        click(search, R.id.iv_delete);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.framework_dialog_right));
        assertEquals(0, rows(search, R.id.rlv_history));
        // After the right button confirms, both the list and the stored history are empty.
        assertEquals("", SearchHistoryBean.getHistory(search));
    }
}
