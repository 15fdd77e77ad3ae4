package com.ralrero.user.ui.shoppingmall.mine;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.ralrero.user.ui.shoppingmall.home.MallViews;

import java.time.Duration;

/** View helpers for the mine, favourites and messages tests: the mall's, with a drag that waits out the spinner. */
public class MineViews extends MallViews {

    /**
     * A finger drag by dy on the refresh layout (positive: pull down to refresh; negative: pull up to load more),
     * a second after the last one (the spinner of a refresh or a load stays up to a second).
     */
    public static void drag(View refreshLayout, float dy) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        MallViews.drag(refreshLayout, dy);
    }
}
