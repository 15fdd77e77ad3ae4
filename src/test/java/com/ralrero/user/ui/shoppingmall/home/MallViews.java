package com.ralrero.user.ui.shoppingmall.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrero.server.Db;
import com.ralrero.user.R;
import com.ralrero.user.TestBackend;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Consumer;

/** View helpers for the mall, goods and shop tests. */
public class MallViews {

    /** Starts the activity from the intent a caller sent, as the system would. */
    public static <T extends Activity> T start(Class<T> type, Intent sent) {
        return Robolectric.buildActivity(type, sent == null ? new Intent() : sent).setup().get();
    }

    /** The intent that goTo (a Goto call) sends from a plain activity. */
    public static Intent sent(Consumer<Activity> goTo) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        goTo.accept(from);
        return shadowOf(from).getNextStartedActivity();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    public static int count(View root, int rvId) {
        RecyclerView rv = root.findViewById(rvId);
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    public static View row(View root, int rvId, int position) {
        return row((RecyclerView) root.findViewById(rvId), position);
    }

    /** Row position's item view of the list, laid out. */
    public static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 20000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks the view after the click debounce of an earlier click is over. */
    public static void click(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(View root, int id) {
        click(root.findViewById(id));
    }

    /** A finger drag by dy on the refresh layout (negative: pull up to load more). */
    public static void drag(View refreshLayout, float dy) {
        shadowOf(Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        float x = refreshLayout.getWidth() / 2f, y = refreshLayout.getHeight() / 2f;
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y + dy / 2, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user taps the search box, types the word and presses the keyboard's search key. */
    public static void search(Activity a, String word) {
        EditText box = a.findViewById(R.id.edt_search);
        box.requestFocus();
        shadowOf(a).setCurrentFocus(box);
        box.setText(word);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** The text of the toast shown last (a plain one, or one with its own view). */
    public static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        String s = ShadowToast.getTextOfLatestToast();
        return s != null && !s.isEmpty() ? s : textIn(t.getView());
    }

    private static String textIn(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String s = textIn(((ViewGroup) v).getChildAt(i));
            if (s != null) return s;
        }
        return null;
    }

    /** The content of the popup window shown last. */
    public static View popup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p == null || !p.isShowing() ? null : p.getContentView();
    }

    /** The activity the screen started next, checked to be of the given class. */
    public static Intent next(Activity a, Class<?> screen) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), i == null || i.getComponent() == null ? null : i.getComponent().getClassName());
        return i;
    }

    /** Adds n copies of the goods (ids 100 on), so that its list runs past a page. */
    public static void copies(Db db, int goodsId, int n) {
        for (int i = 0; i < n; i++) {
            java.util.Map<String, Object> more = new java.util.LinkedHashMap<>(db.find("goods", "id", goodsId));
            more.put("id", 100 + i);
            db.table("goods").add(more);
        }
    }

    /** Pulls up at the end of the list offline (the load fails with a notice), then online again until it has the rows. */
    public static void loadMoreAfterAFailure(View root, int refreshId, int listId, int rows) throws Exception {
        SmartRefreshLayout refresh = root.findViewById(refreshId);
        RecyclerView rv = root.findViewById(listId);
        TestBackend.offline();
        for (View v = rv; v != refresh; v = (View) v.getParent()) { // to the end of the list and of a scroll view around it
            if (v instanceof RecyclerView || v instanceof NestedScrollView) v.scrollBy(0, 100000);
        }
        drag(refresh, -2000);
        TestBackend.waitForAnswers();
        assertTrue(toast(), toast().startsWith("no such api"));
        TestBackend.online();
        TestBackend.waitUntil(() -> !refresh.isLoading());
        drag(refresh, -2000);
        TestBackend.waitUntil(() -> count(root, listId) == rows);
    }
}
