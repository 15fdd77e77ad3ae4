package com.ralrero.user.ui.group;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;

/** View helpers for the group-buying and location tests. */
public class GroupViews {

    /** Starts the activity from the intent a caller sent, as the system would. */
    public static <T extends Activity> T start(Class<T> type, Intent sent) {
        return Robolectric.buildActivity(type, sent).setup().get();
    }

    /** Starts the activity that a's last startActivity sent, checking it is of that type. */
    public static <T extends Activity> T next(Activity a, Class<T> type) {
        Intent sent = shadowOf(a).getNextStartedActivity();
        if (sent == null || !type.getName().equals(sent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " started, got " + sent);
        }
        return start(type, sent);
    }

    /** The intent that goTo (a Goto call) sends from a plain activity. */
    public static Intent sent(java.util.function.Consumer<Activity> goTo) {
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

    public static int rows(View root, int id) {
        RecyclerView rv = root.findViewById(id);
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    public static int rows(Activity a, int id) {
        return rows(a.getWindow().getDecorView(), id);
    }

    /** Row position's item view of the list, laid out. */
    public static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 20000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    public static View row(View root, int listId, int position) {
        return row((RecyclerView) root.findViewById(listId), position);
    }

    public static View row(Activity a, int listId, int position) {
        return row(a.getWindow().getDecorView(), listId, position);
    }

    /** The texts of the view id in each row of the list. */
    public static java.util.List<String> column(View root, int listId, int id) {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < rows(root, listId); i++) out.add(text(row(root, listId, i), id));
        return out;
    }

    public static java.util.List<String> column(Activity a, int listId, int id) {
        return column(a.getWindow().getDecorView(), listId, id);
    }

    /** Clicks the view after the click debounce of an earlier click is over. */
    public static void click(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** A finger drag by dy on the refresh layout (positive: pull down to refresh; negative: pull up to load more). */
    public static void drag(View refreshLayout, float dy) {
        shadowOf(Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        float x = refreshLayout.getWidth() / 2f, y = refreshLayout.getHeight() / 2f;
        for (int i = 0; i < 4; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 3 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, action, x, y + dy * Math.min(i, 2) / 2, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
