/*
 * Plays one live for the "bean" extra, which is a LiveInfoBean. If the bean already has a stream,
 * show() fills the anchor, title and audience views and starts playback straight away. If it has
 * none, the first page of the live list is fetched, and getVideoListSuccess copies the matching
 * entry into the bean before calling show(). The cover picture stays until the player reports the
 * start of playback, and the player is stopped when the screen closes.
 */
package com.ralrero.user.ui.live.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.example.framwork.glide.ImageLoaderUtils;
import com.ralrero.user.R;
import com.ralrero.user.common.BaseActivity;
import com.ralrero.user.ui.home.model.HomeRecommendBean;
import com.ralrero.user.ui.home.presenter.HomePresenter;
import com.ralrero.user.ui.live.model.LiveInfoBean;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.List;

/**
 * Plays the live stream of the "bean" extra with its anchor, title and audience. A bean that
 * names only the anchor (user_id) is completed from the live list; no live on air is said so.
 */
public class WatchLiveActivity extends BaseActivity implements HomePresenter.IVideoListListener, ITXVodPlayListener {
    /**
     * Filled from the extra in getIntentData, which runs before initViewsAndEvents, and then
     * completed from the live list when needed.
     */
    private LiveInfoBean bean;
    /**
     * Created in initViewsAndEvents; onDestroy relies on it being set.
     */
    private TXVodPlayer player;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_watch_live;
    }

    @Override
    protected void getIntentData(Intent intent) {
        bean = (LiveInfoBean) intent.getSerializableExtra("bean");
    }

    @Override
    protected void initViewsAndEvents() {
        findViewById(R.id.iv_close).setOnClickListener(v -> finish());
        player = new TXVodPlayer(mActivity);
        player.setPlayerView((TXCloudVideoView) findViewById(R.id.video_view));
        player.setVodListener(this);
        // A missing extra gives an empty bean, which then goes through the live-list lookup.
        if (bean == null) {
            bean = new LiveInfoBean();
        }
        // An empty or null stream starts a fetch of page 1 of the live list with no keyword.
        if (TextUtils.isEmpty(bean.getStream())) {
            new HomePresenter(mActivity, this).getLiveList(1, "");
        } else {
            show();
        }
    }

    /**
     * Shows the bean's fields and starts playing; a null stream here has no stream to play.
     */
    private void show() {
        ((TextView) findViewById(R.id.tv_name)).setText(bean.getUser_nickname());
        ((TextView) findViewById(R.id.tv_title)).setText(bean.getTitle());
        ((TextView) findViewById(R.id.tv_users)).setText(TextUtils.isEmpty(bean.getUsers()) ? "" : bean.getUsers() + "人观看");
        // Default pictures are used when the head or cover URL is empty.
        ImageLoaderUtils.display(mActivity, findViewById(R.id.iv_head), bean.getHead_img(), R.mipmap.ic_default_header);
        ImageLoaderUtils.display(mActivity, findViewById(R.id.iv_cover), bean.getThumb(), R.mipmap.ic_default_wide);
        player.startVodPlay(bean.getStream());
    }

    @Override
    public void getVideoListSuccess(List<HomeRecommendBean> beans) {
        if (beans != null) {
            for (HomeRecommendBean live : beans) {
                // An entry matches when its userId or its aid equals the bean's user_id, so the
                // extra may carry either one in user_id.
                if (TextUtils.equals(live.getUserId(), bean.getUser_id()) || TextUtils.equals(live.getAid(), bean.getUser_id())) {
                    // user_id is overwritten with the anchor's id, so after a match by aid the
                    // bean names the anchor.
                    bean.setUser_id(live.getUserId());
                    bean.setStream(live.getStream());
                    bean.setTitle(live.getTitle());
                    bean.setThumb(live.getThumb());
                    bean.setHead_img(live.getHeadImg());
                    bean.setUser_nickname(live.getUserNickname());
                    bean.setUsers(live.getUsers());
                    show();
                    // The first match wins. Only page 1 is searched, so a live that is not on it
                    // is shown as ended.
                    return;
                }
            }
        }
        ((TextView) findViewById(R.id.tv_title)).setText("直播已结束");
    }

    @Override
    public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle param) {
        // Once playback begins, the cover is removed so it no longer hides the video.
        if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
            findViewById(R.id.iv_cover).setVisibility(View.GONE);
        }
    }

    @Override
    public void onNetStatus(TXVodPlayer txVodPlayer, Bundle status) {
    }

    @Override
    protected void onDestroy() {
        // Stopped before super.onDestroy; true also clears the last shown frame.
        player.stopPlay(true);
        super.onDestroy();
    }
}
