// Stand-in for IndexableRecyclerView 1.3.0 (not served): a RecyclerView listing the header adapters' rows, then
// the adapter's items grouped under the first letter of their pinyin (A-Z, then #), with a letter bar at the
// side that jumps to a group.
package me.yokeyword.indexablerv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.icu.text.Transliterator;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * No group title stays pinned at the top of the list while it scrolls in this stub, unlike the
 * library, which keeps the current group's title as a sticky header.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class IndexableLayout extends FrameLayout {
    /** Items keep their given order inside a letter group. */
    public static final int MODE_FAST = 0;
    /** Items are sorted by their whole pinyin inside a letter group. */
    public static final int MODE_ALL_LETTERS = 1;
    private static final int TYPE_TITLE = Integer.MAX_VALUE;
    private static final int TYPE_CONTENT = Integer.MAX_VALUE - 1;
    private static Transliterator toLatin;
    private final RecyclerView recyclerView;
    private final IndexBar indexBar;
    private final List<IndexableHeaderAdapter> headers = new ArrayList<>();
    private final List<Row> rows = new ArrayList<>();
    private IndexableAdapter adapter;
    private TextView overlay;
    private int compareMode = MODE_FAST;
    private boolean showAllLetter = true;

    private static class Row {
        int type;
        String index;
        String title;
        Object entity;
        int originalPosition;
        IndexableHeaderAdapter header;
    }

    public IndexableLayout(Context context) {
        this(context, null);
    }

    // Only the FrameLayout reads attrs in this stub, so the index-bar attributes that the library
    // takes from XML (text colour, text size, background and the like) have no effect, and the bar
    // keeps the fixed look set in IndexBar.
    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new RowAdapter());
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indexBar = new IndexBar(context);
        addView(indexBar, new LayoutParams(dp(20), LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setCompareMode(int mode) {
        compareMode = mode;
        rebuild();
    }

    /** true: the bar shows every letter; false: only the indexes that have rows. */
    public void showAllLetter(boolean all) {
        showAllLetter = all;
        rebuild();
    }

    public <T extends IndexableEntity> void setAdapter(IndexableAdapter<T> adapter) {
        this.adapter = adapter;
        adapter.onDataChanged = this::rebuild;
        rebuild();
    }

    public <T> void addHeaderAdapter(IndexableHeaderAdapter<T> header) {
        headers.add(header);
        rebuild();
    }

    /** Shows the touched letter large in the middle while the bar is touched. */
    public void setOverlayStyle_Center() {
        if (overlay == null) {
            overlay = new TextView(getContext());
            overlay.setGravity(Gravity.CENTER);
            overlay.setTextSize(36);
            overlay.setTextColor(Color.WHITE);
            overlay.setBackgroundColor(0x99000000);
            overlay.setVisibility(GONE);
            addView(overlay, new LayoutParams(dp(80), dp(80), Gravity.CENTER));
        }
    }

    private static String pinyin(String text) {
        if (text == null) {
            return "";
        }
        try {
            if (toLatin == null) {
                toLatin = Transliterator.getInstance("Han-Latin; Latin-ASCII");
            }
            text = toLatin.transliterate(text);
        } catch (RuntimeException e) {
            // no transliteration data: index by the text itself
        }
        return text.replace(" ", "").toUpperCase(Locale.ROOT);
    }

    private void rebuild() {
        rows.clear();
        List<String> indexes = new ArrayList<>();
        for (IndexableHeaderAdapter header : headers) {
            if (header.indexTitle != null) {
                rows.add(row(TYPE_TITLE, header.index, header.indexTitle, null, -1, null));
            }
            for (Object data : header.datas) {
                rows.add(row(header.getItemViewType(), header.index, null, data, -1, header));
            }
            if (!indexes.contains(header.index)) {
                indexes.add(header.index);
            }
        }
        if (adapter != null) {
            // "#" sorts after the letters
            TreeMap<String, List<Row>> groups = new TreeMap<>((a, b) -> a.equals(b) ? 0 : "#".equals(a) ? 1 : "#".equals(b) ? -1 : a.compareTo(b));
            Map<Row, String> pinyins = new HashMap<>();
            for (int i = 0; i < adapter.datas.size(); i++) {
                IndexableEntity entity = (IndexableEntity) adapter.datas.get(i);
                String py = pinyin(entity.getFieldIndexBy());
                entity.setFieldPinyinIndexBy(py);
                String letter = py.length() > 0 && py.charAt(0) >= 'A' && py.charAt(0) <= 'Z' ? py.substring(0, 1) : "#";
                Row row = row(TYPE_CONTENT, letter, null, entity, i, null);
                pinyins.put(row, py);
                List<Row> group = groups.get(letter);
                if (group == null) {
                    groups.put(letter, group = new ArrayList<>());
                }
                group.add(row);
            }
            for (Map.Entry<String, List<Row>> group : groups.entrySet()) {
                if (compareMode == MODE_ALL_LETTERS) {
                    group.getValue().sort((a, b) -> pinyins.get(a).compareTo(pinyins.get(b)));
                }
                rows.add(row(TYPE_TITLE, group.getKey(), group.getKey(), null, -1, null));
                rows.addAll(group.getValue());
                if (!indexes.contains(group.getKey())) {
                    indexes.add(group.getKey());
                }
            }
        }
        if (showAllLetter) {
            for (char c = 'A'; c <= 'Z'; c++) {
                if (!indexes.contains(String.valueOf(c))) {
                    indexes.add(String.valueOf(c));
                }
            }
            indexes.remove("#");
            indexes.add("#");
        }
        indexBar.letters = indexes;
        indexBar.requestLayout();
        indexBar.invalidate();
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    private static Row row(int type, String index, String title, Object entity, int originalPosition, IndexableHeaderAdapter header) {
        Row row = new Row();
        row.type = type;
        row.index = index;
        row.title = title;
        row.entity = entity;
        row.originalPosition = originalPosition;
        row.header = header;
        return row;
    }

    private void scrollToIndex(String index) {
        for (int i = 0; i < rows.size(); i++) {
            if (index.equals(rows.get(i).index)) {
                if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                } else {
                    recyclerView.scrollToPosition(i);
                }
                return;
            }
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    private class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return rows.size();
        }

        @Override
        public int getItemViewType(int position) {
            return rows.get(position).type;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_TITLE) {
                return adapter.onCreateTitleViewHolder(parent);
            }
            if (viewType == TYPE_CONTENT) {
                return adapter.onCreateContentViewHolder(parent);
            }
            for (IndexableHeaderAdapter header : headers) {
                if (header.getItemViewType() == viewType) {
                    return header.onCreateContentViewHolder(parent);
                }
            }
            throw new IllegalStateException("no adapter for view type " + viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Row row = rows.get(position);
            if (row.type == TYPE_TITLE) {
                adapter.onBindTitleViewHolder(holder, row.title);
            } else if (row.type == TYPE_CONTENT) {
                adapter.onBindContentViewHolder(holder, (IndexableEntity) row.entity);
                holder.itemView.setOnClickListener(v -> {
                    if (adapter.contentClickListener != null) {
                        adapter.contentClickListener.onItemClick(v, row.originalPosition, holder.getAdapterPosition(), row.entity);
                    }
                });
            } else {
                row.header.onBindContentViewHolder(holder, row.entity);
            }
        }
    }

    /** The letter bar: a touch on a letter scrolls its group to the top. */
    private class IndexBar extends View {
        List<String> letters = new ArrayList<>();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        IndexBar(Context context) {
            super(context);
            paint.setColor(0xFF666666);
            paint.setTextSize(dp(11));
            paint.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int wanted = letters.size() * dp(16);
            setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), resolveSize(wanted, heightMeasureSpec));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (letters.isEmpty()) {
                return;
            }
            float cell = getHeight() / (float) letters.size();
            for (int i = 0; i < letters.size(); i++) {
                canvas.drawText(letters.get(i), getWidth() / 2f, cell * i + cell * 0.75f, paint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (letters.isEmpty()) {
                return false;
            }
            int i = (int) (event.getY() / getHeight() * letters.size());
            String letter = letters.get(Math.max(0, Math.min(letters.size() - 1, i)));
            boolean up = event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL;
            if (!up) {
                scrollToIndex(letter);
            }
            if (overlay != null) {
                overlay.setText(letter);
                overlay.setVisibility(up ? GONE : VISIBLE);
            }
            return true;
        }
    }
}
