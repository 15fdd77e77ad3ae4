// Stand-in for SmartRefreshLayout 1.1.x (not served): a FrameLayout around its content; a pull down at the
// top starts a refresh, a pull up at the bottom loads more, and the finish calls end them.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private final int triggerDistance;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private View headerView;
    private boolean enableLoadMore = true;
    private boolean translateContent = true;
    private boolean noMoreData;
    private boolean refreshing;
    private boolean loading;
    private float downX;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (60 * getResources().getDisplayMetrics().density);
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        if (headerView != null) {
            removeView(headerView);
        }
        headerView = header.getView();
        headerView.setVisibility(refreshing ? VISIBLE : GONE);
        addView(headerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableHeaderTranslationContent(boolean enabled) {
        translateContent = enabled;
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        return this;
    }

    /** Starts a refresh as if the user had pulled; the listener runs on the next main-looper turn. */
    @Override
    public boolean autoRefresh() {
        if (refreshing || loading) {
            return false;
        }
        setRefreshing(true);
        // No header opening animation runs first, as it does in SmartRefreshLayout before its
        // refresh listener is called.
        handler.post(() -> {
            if (refreshListener != null) {
                refreshListener.onRefresh(this);
            }
        });
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        // The header is hidden and the content drops back at once, with none of
        // SmartRefreshLayout's closing animation.
        handler.postDelayed(() -> setRefreshing(false), delayed);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(0);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        // This stub has no footer view, so nothing is shown while loading more, unlike
        // SmartRefreshLayout, which shows its footer.
        handler.postDelayed(() -> loading = false, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        loading = false;
        noMoreData = true;
        return this;
    }

    @Override
    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    private void setRefreshing(boolean on) {
        refreshing = on;
        if (headerView != null) {
            headerView.setVisibility(on ? VISIBLE : GONE);
        }
        View content = content();
        if (content != null) {
            content.setTranslationY(on && translateContent && headerView != null ? triggerDistance : 0);
        }
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != headerView) {
                return getChildAt(i);
            }
        }
        return null;
    }

    /** Whether a view under (x, y), in this layout's coordinates, can still scroll in the direction. */
    private static boolean canScroll(View view, int direction, float x, float y) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                float cx = x - child.getLeft() + group.getScrollX();
                float cy = y - child.getTop() + group.getScrollY();
                if (child.getVisibility() == VISIBLE && cx >= 0 && cy >= 0 && cx < child.getWidth()
                        && cy < child.getHeight() && canScroll(child, direction, cx, cy)) {
                    return true;
                }
            }
        }
        return false;
    }

    private int pullDirection(float dy) {
        View content = content();
        if (content == null || refreshing || loading) {
            return 0;
        }
        float x = downX - content.getLeft();
        float y = downY - content.getTop();
        if (dy > touchSlop && refreshListener != null && !canScroll(content, -1, x, y)) {
            return 1;
        }
        if (dy < -touchSlop && enableLoadMore && !noMoreData && loadMoreListener != null && !canScroll(content, 1, x, y)) {
            return -1;
        }
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            return false;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && pullDirection(ev.getY() - downY) != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Only the content follows the finger here, while SmartRefreshLayout also shows
                // its header or footer growing with the pull.
                if (content != null && pullDirection(dy) != 0 && (dy < 0 || translateContent)) {
                    content.setTranslationY(dy / 2);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (content != null) {
                    content.setTranslationY(0);
                }
                int direction = pullDirection(dy);
                if (direction > 0 && dy / 2 >= triggerDistance) {
                    autoRefresh();
                } else if (direction < 0 && -dy / 2 >= triggerDistance) {
                    loading = true;
                    loadMoreListener.onLoadMore(this);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (content != null) {
                    content.setTranslationY(0);
                }
                return true;
            default:
                return true;
        }
    }
}
