// Stand-in for Tencent LiteAV (not served): a video-on-demand player that decodes and renders nothing; it keeps
// its state (URL, playing or paused, position) and reports the prepared and begin events on the main looper.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ITXVodPlayListener listener;
    private TXCloudVideoView playerView;
    private TXVodPlayConfig config;
    private int renderRotation;
    private int renderMode;
    private int bitrateIndex;
    private boolean autoPlay = true;
    private boolean loop;
    private String url;
    private boolean playing;
    private float position;

    public TXVodPlayer(Context context) {
    }

    /**
     * Rotation, render mode, bitrate index, config and view are only stored and never applied,
     * unlike LiteAV, which renders with them.
     */
    public void setRenderRotation(int rotation) {
        renderRotation = rotation;
    }

    public void setRenderMode(int mode) {
        renderMode = mode;
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public void setBitrateIndex(int index) {
        bitrateIndex = index;
    }

    public void setConfig(TXVodPlayConfig config) {
        this.config = config;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /**
     * The loop flag is only stored, because nothing plays to an end here.
     */
    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setPlayerView(TXCloudVideoView view) {
        playerView = view;
    }

    /** 0 when started; -1 for an empty URL. */
    public int startVodPlay(String playUrl) {
        if (TextUtils.isEmpty(playUrl)) {
            return -1;
        }
        url = playUrl;
        position = 0;
        playing = autoPlay;
        report(TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED);
        if (autoPlay) {
            report(TXLiveConstants.PLAY_EVT_PLAY_BEGIN);
        }
        return 0;
    }

    public void pause() {
        playing = false;
    }

    public void resume() {
        if (url != null && !playing) {
            playing = true;
            report(TXLiveConstants.PLAY_EVT_PLAY_BEGIN);
        }
    }

    /**
     * Only the stored position changes, since nothing is decoded to seek in.
     */
    public void seek(float seconds) {
        position = Math.max(0, seconds);
    }

    /** Seconds; 0, as nothing is decoded. */
    public float getDuration() {
        return 0;
    }

    public float getCurrentPlaybackTime() {
        return position;
    }

    public boolean isPlaying() {
        return playing;
    }

    /**
     * clearLastFrame is ignored, while LiteAV clears the view's last frame when it is true.
     */
    public int stopPlay(boolean clearLastFrame) {
        playing = false;
        url = null;
        position = 0;
        return 0;
    }

    private void report(int event) {
        ITXVodPlayListener l = listener;
        if (l != null) {
            handler.post(() -> l.onPlayEvent(this, event, new Bundle()));
        }
    }
}
