/*
 * Builds the preview in code with no layout file: a black FrameLayout holding a ViewPager of
 * pictures and a counter text at the bottom. The picture list and start index come from the extras
 * that BaseGoto.toImagePreviewActivity puts. The adapter makes one ImageView per page and loads
 * its big image with Glide, while a page-change listener keeps the counter in step.
 */
package com.example.framwork.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.example.framwork.utils.DensityUtil;
import com.example.framwork.widget.ninegrid.ImageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The full-screen picture preview of BaseGoto.toImagePreviewActivity: swipe between the
 * pictures, "n/total" at the bottom, a tap closes it.
 */
public class ImagePreviewActivity extends AppCompatActivity {

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object extra = getIntent().getSerializableExtra("images");
        // Anything other than a List, including a missing extra, becomes an empty list, so the
        // pager just shows no pages.
        final List<ImageInfo> images = extra instanceof List ? (List<ImageInfo>) extra : new ArrayList<ImageInfo>();
        int index = getIntent().getIntExtra("index", 0);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final TextView tvIndex = new TextView(this);
        tvIndex.setTextColor(Color.WHITE);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // 24 dp is turned into pixels so the counter sits the same distance above the bottom on
        // every screen density.
        lp.bottomMargin = DensityUtil.dip2px(this, 24);
        root.addView(tvIndex, lp);
        setContentView(root);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the ImageView itself as the page key, so a view matches
                // only its own key.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView iv = new ImageView(container.getContext());
                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(iv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // Glide is tied to this activity, so its loads stop when the activity is
                // destroyed.
                Glide.with(ImagePreviewActivity.this).load(images.get(position).getBigImageUrl()).into(iv);
                return iv;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Pages the pager drops are taken out of the container, so only the pages near the
                // current one stay there.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tvIndex.setText((position + 1) + "/" + images.size());
            }
        });
        // An index outside 0..size-1 leaves the first page shown; false jumps without the swipe
        // animation.
        if (index >= 0 && index < images.size()) pager.setCurrentItem(index, false);
        // The listener only fires on a page change, which opening at index 0 never causes, so the
        // first counter text is set here; e.g. 3 pictures opened at index 0 show "1/3", and an
        // empty list shows nothing.
        tvIndex.setText(images.isEmpty() ? "" : (pager.getCurrentItem() + 1) + "/" + images.size());
    }
}
