package com.ralrero.user.ui.group;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrero.server.Db;
import com.ralrero.user.R;
import com.ralrero.user.TestBackend;
import com.ralrero.user.ui.shoppingmall.home.MallViews;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import static org.junit.Assert.assertTrue;

/** View helpers for the group-buying and location tests: the mall's, with rows scrolled into view first. */
public class GroupViews extends MallViews {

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

    public static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** Adds n copies of the goods (ids 100 on), so that its list runs past a page. */
    public static void copies(Db db, int goodsId, int n) {
        for (int i = 0; i < n; i++) {
            java.util.Map<String, Object> more = new java.util.LinkedHashMap<>(db.find("goods", "id", goodsId));
            more.put("id", 100 + i);
            db.table("goods").add(more);
        }
    }

    /** Pulls up at the end of rv_goods offline (the load fails with a notice), then online again until it has the rows. */
    public static void loadMoreAfterAFailure(View root, int rows) throws Exception {
        SmartRefreshLayout refresh = root.findViewById(R.id.srl_refresh);
        RecyclerView rv = root.findViewById(R.id.rv_goods);
        TestBackend.offline();
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        drag(refresh, -2000);
        TestBackend.waitForAnswers();
        assertTrue(toast(), toast().startsWith("no such api"));
        TestBackend.online();
        TestBackend.waitUntil(() -> !refresh.isLoading());
        drag(refresh, -2000);
        TestBackend.waitUntil(() -> rows(root, R.id.rv_goods) == rows);
    }
}
