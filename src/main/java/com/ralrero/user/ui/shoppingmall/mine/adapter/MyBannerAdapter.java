/*
 * Supplies banner pages whose views are built in code: a full-size FrameLayout holding a hidden
 * VideoView under an ImageView. onBindView loads the cover or picture and attaches a click
 * handler. A tap on a video page first stops whichever page is playing, then swaps that page's
 * picture for its video and starts it. The field playing holds the one page being played;
 * setVideoStop is the only way back to the picture state, and the owner can call it from outside.
 */
package com.ralrero.user.ui.shoppingmall.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.framwork.glide.ImageLoaderUtils;
import com.ralrero.user.R;
import com.ralrero.user.ui.shoppingmall.mine.bean.BannerBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * Goods banner pages: a picture, or a video shown by its cover that plays in place when tapped.
 * A tap on a picture reports its position.
 */
public class MyBannerAdapter extends BannerAdapter<BannerBean, MyBannerAdapter.Holder> {
    private final Context context;
    private final BannerOnclickListen listen;
    /**
     * Holds the holder whose video is running, or null. There is at most one at a time, because
     * each play starts with setVideoStop.
     */
    private Holder playing;

    public MyBannerAdapter(Context context, List<BannerBean> datas, BannerOnclickListen listen) {
        super(datas);
        this.context = context;
        this.listen = listen;
    }

    @Override
    public Holder onCreateHolder(ViewGroup parent, int viewType) {
        FrameLayout frame = new FrameLayout(context);
        frame.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        VideoView video = new VideoView(context);
        video.setVisibility(View.GONE);
        frame.addView(video, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The image is added after the video, so it is drawn on top and covers the video until a
        // tap hides it.
        frame.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new Holder(frame, image, video);
    }

    @Override
    public void onBindView(Holder holder, BannerBean data, int position, int size) {
        // For a video page the cover (videoImg) is loaded instead of url, since url is then the
        // path handed to setVideoPath.
        ImageLoaderUtils.display(context, holder.image, data.isVedio() ? data.getVideoImg() : data.getUrl(), R.mipmap.ic_default_wide);
        // The listener captures this bind's data and position, and a rebind replaces it, so a tap
        // always acts on the item last bound to this holder.
        holder.image.setOnClickListener(v -> {
            if (!data.isVedio()) {
                // Pictures only report their position; with no listener the tap does nothing.
                if (listen != null) listen.onClick(position);
                return;
            }
            // Stopping first resets any other page to its cover before this holder becomes
            // playing.
            setVideoStop();
            playing = holder;
            holder.image.setVisibility(View.GONE);
            holder.video.setVisibility(View.VISIBLE);
            holder.video.setVideoPath(data.getUrl());
            holder.video.start();
        });
    }

    /** Stops the playing video and shows its cover again. */
    public void setVideoStop() {
        // Does nothing when no video plays, so it can be called any number of times.
        if (playing == null) return;
        playing.video.stopPlayback();
        playing.video.setVisibility(View.GONE);
        playing.image.setVisibility(View.VISIBLE);
        playing = null;
    }

    public interface BannerOnclickListen {
        void onClick(int pos);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final VideoView video;

        Holder(View itemView, ImageView image, VideoView video) {
            super(itemView);
            this.image = image;
            this.video = video;
        }
    }
}
