// Stand-in for FlycoBanner 2.x (not served): a banner with a row of indicator dots at its bottom, one per item.
package com.flyco.banner.widget.Banner.base;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

@SuppressWarnings("unchecked")
public abstract class BaseIndicatorBanner<E, T extends BaseIndicatorBanner<E, T>> extends BaseBanner<E, T> {
    /** Dots drawn from the two resources of setIndicatorSelectorRes. */
    public static final int STYLE_DRAWABLE_RESOURCE = 0;
    /** Plain round dots. */
    public static final int STYLE_CORNER_RECTANGLE = 1;
    private final LinearLayout indicators;
    private int style = STYLE_CORNER_RECTANGLE;
    private int unselectRes;
    private int selectRes;

    public BaseIndicatorBanner(Context context) {
        this(context, null);
    }

    public BaseIndicatorBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseIndicatorBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        indicators = new LinearLayout(context);
        indicators.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.bottomMargin = dp(8);
        addView(indicators, lp);
    }

    public T setIndicatorStyle(int style) {
        this.style = style;
        return (T) this;
    }

    public T setIndicatorSelectorRes(int unselectRes, int selectRes) {
        this.unselectRes = unselectRes;
        this.selectRes = selectRes;
        return (T) this;
    }

    @Override
    protected void onPageChanged(int position) {
        if (indicators.getChildCount() != mDatas.size()) {
            indicators.removeAllViews();
            for (int i = 0; i < mDatas.size(); i++) {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
                lp.leftMargin = lp.rightMargin = dp(3);
                indicators.addView(new ImageView(getContext()), lp);
            }
        }
        for (int i = 0; i < indicators.getChildCount(); i++) {
            ImageView dot = (ImageView) indicators.getChildAt(i);
            boolean on = i == position;
            if (style == STYLE_DRAWABLE_RESOURCE && selectRes != 0) {
                dot.setImageResource(on ? selectRes : unselectRes);
            } else {
                // Corner-rectangle dots are fixed 6dp circles in two shades of white here, while
                // FlycoBanner sizes, rounds and colors them from its attributes or setters.
                GradientDrawable circle = new GradientDrawable();
                circle.setShape(GradientDrawable.OVAL);
                circle.setColor(on ? 0xFFFFFFFF : 0x88FFFFFF);
                dot.setImageDrawable(circle);
            }
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
