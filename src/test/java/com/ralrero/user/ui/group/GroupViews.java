package com.ralrero.user.ui.group;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrero.user.R;
import com.ralrero.user.ui.shoppingmall.home.MallViews;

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

    /** Pulls up at the end of rv_goods offline (the load fails with a notice), then online again until it has the rows. */
    public static void loadMoreAfterAFailure(View root, int rows) throws Exception {
        loadMoreAfterAFailure(root, R.id.srl_refresh, R.id.rv_goods, rows);
    }
}
