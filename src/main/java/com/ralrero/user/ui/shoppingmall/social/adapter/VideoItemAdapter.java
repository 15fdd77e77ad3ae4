/*
 * Drives a feed of video posts, binding each row to its own TXVodPlayer, which is kept in
 * playerInfoList and matched by row position. Binding a row reuses or creates the player for that
 * position, attaches it to the row's video view and starts loading its URL. A player plays by
 * itself only when it is created while the list is empty, and that case is reported through
 * RefreshVideo. Recycling a row drops its player, and onDestroy stops and drops them all. The play
 * listener must be set before rows bind, because it is handed only to newly created players.
 */
package com.ralrero.user.ui.shoppingmall.social.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.adapter.CommonQuickAdapter;
import com.example.framwork.glide.ImageLoaderUtils;
import com.haibin.calendarview.BaseView;
import com.ralrero.user.R;
import com.ralrero.user.common.AccountManger;
import com.ralrero.user.common.Goto;
import com.ralrero.user.ui.live.model.GoodsBean;
import com.ralrero.user.ui.mine.bean.DynamicBean;
import com.ralrero.user.ui.shoppingmall.social.bean.BaseVideoBean;
import com.ralrero.user.ui.shoppingmall.social.bean.PlayerInfo;
import com.ralrero.user.utils.AppUtils;
import com.ralrero.user.utils.ArithUtils;
import com.ralrero.user.utils.BigDecimalUtils;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXPlayerGlobalSetting;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.List;

public class VideoItemAdapter extends CommonQuickAdapter<BaseVideoBean> {
    /**
     * Optional callback told which position started playing by itself; when it is null the call is
     * skipped.
     */
    RefreshVideo refreshVideo;
    /**
     * Position of the item bound most recently, overwritten by every convert call.
     */
    private int layoutPosition;

    public void setRefreshVideo(RefreshVideo refreshVideo) {
        this.refreshVideo = refreshVideo;
    }

    /**
     * Listener given to each new player when it is created; players made before this is set are
     * not updated.
     */
    ITXVodPlayListener itxVodPlayListener;

    public void setItxVodPlayListener(ITXVodPlayListener itxVodPlayListener) {
        this.itxVodPlayListener = itxVodPlayListener;
    }

    BaseView mBaseView;
    /**
     * Holds at most one entry per position, because instantiatePlayerInfo returns an existing
     * entry before creating one.
     */
    ArrayList<PlayerInfo> playerInfoList = new ArrayList<PlayerInfo>();
    private TextView currentTime;
    private TextView totalTime;


    public VideoItemAdapter() {
        super(R.layout.adapter_video_item);
        addChildClickViewIds(R.id.iv_head, R.id.tv_like_video, R.id.ll_collection_view, R.id.ll_message_view, R.id.tv_edit_comment, R.id.ll_share_view, R.id.img_more, R.id.ll_download_view);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
        // A row scrolled far away stops and drops its player; binding it again makes a new one.
        destroyPlayerInfo(holder.getLayoutPosition());
    }

    @Override
    protected void convert(BaseViewHolder holder, BaseVideoBean item) {
        // Index of this item in the adapter's data, used as the key for its player.
        layoutPosition = getItemPosition(item);
        // Every item is cast to DynamicBean, so the list must hold only that type.
        DynamicBean dynamicBean = (DynamicBean) item;
        // The more icon is shown only when a user is logged in and their id matches the post's
        // author id; otherwise it is hidden.
        if (AccountManger.getInstance(getContext()).getUserInfo() != null) {
            if (AccountManger.getInstance(getContext()).getUserInfo().id.equals(dynamicBean.getUserId())) {
                holder.setGone(R.id.img_more, false);
            } else {
                holder.setGone(R.id.img_more, true);
            }
        } else {
            holder.setGone(R.id.img_more, true);
        }
        ((TextView) holder.getView(R.id.tv_name_time)).setText(dynamicBean.getUserNickname() + "  " + item.getCreateTime());
        ((AppCompatTextView) holder.getView(R.id.tv_like)).setText(ArithUtils.showNumber(String.valueOf(dynamicBean.getStar())));
        ((AppCompatTextView) holder.getView(R.id.tv_collection)).setText(ArithUtils.showNumber(String.valueOf(dynamicBean.getCollect())));
        ((AppCompatTextView) holder.getView(R.id.tv_message)).setText(dynamicBean.getComment());
        TXCloudVideoView playerView = holder.getView(R.id.view_video);
        // True only when no player exists, for example for the first row bound after the adapter
        // is created or after onDestroy has emptied the list.
        boolean autoPlay = false;
        if (playerInfoList.size() == 0) {
            autoPlay = true;
        }
        // A position that already has a player gets that same player back, re-attached to the
        // newly bound view.
        PlayerInfo playerInfo = instantiatePlayerInfo(layoutPosition, autoPlay);
        playerInfo.playerView = playerView;
        playerInfo.vodPlayer.setPlayerView(playerView);
        if (autoPlay) {
            if (refreshVideo != null) {
                refreshVideo.refresh(layoutPosition);
            }
        }

        RecyclerView recyclerView = holder.getView(R.id.rv_goods);
        List<GoodsBean> goods = dynamicBean.getGoods();

        // A fresh horizontal goods adapter is built on every bind, and a null or empty goods list
        // hides the strip.
        if (goods != null && goods.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            VideoGoodsAdapter goodsAdapter = new VideoGoodsAdapter();
            recyclerView.setAdapter(goodsAdapter);
            goodsAdapter.addNewData(goods);
            goodsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    // goods_group 0 opens the product detail and 1 opens the group detail, both
                    // with the post's aid; any other value does nothing.
                    if (goods.get(position).getGoods_group() == 0) {
                        Goto.goHotMoreProductDetail(getContext(), goods.get(position).getGoods_id(), dynamicBean.getAid());
                    }
                    if (goods.get(position).getGoods_group() == 1) {
                        Goto.goGroupDetail(getContext(), goods.get(position).getGoods_id(), dynamicBean.getAid());
                    }
                }
            });
        } else {
            recyclerView.setVisibility(View.GONE);
        }


        final ImageView play = holder.getView(R.id.iv_play);//播放暂停控制
        playerView.setVisibility(View.VISIBLE);
        // Playback is started on every bind, including rebinds of a reused player; whether it
        // begins playing at once depends on the autoplay flag set when the player was created.
        playerInfo.vodPlayer.startVodPlay(playerInfo.playURL);
        LogUtils.d("打印播放地址", playerInfo.playURL);
        // The play icon marks the paused state: it is hidden while playing, so a tap pauses and
        // shows it, and a tap while it is visible resumes and hides it.
        playerView.setOnClickListener(view -> {
            if (play.getVisibility() == View.GONE) {
                playerInfo.vodPlayer.pause();
            } else {
                playerInfo.vodPlayer.resume();
            }
            // Visibility is read before the change, so a GONE icon becomes visible and a visible
            // one becomes GONE.
            holder.setGone(R.id.iv_play, play.getVisibility() != View.GONE);
        });

        play.setOnClickListener(view -> {
            holder.setGone(R.id.iv_play, true);
            playerInfo.vodPlayer.resume();

        });

        holder.setImageResource(R.id.iv_like, dynamicBean.getIs_star() == 1 ? R.mipmap.ic_video_zan_yes : R.mipmap.ic_video_zan_white);
        holder.setImageResource(R.id.iv_collection, dynamicBean.getIsCollect() == 1 ? R.mipmap.ic_video_collect_yes : R.mipmap.ic_video_collect_no);
        ImageLoaderUtils.display(getContext(), holder.getView(R.id.iv_head), item.getHeadUrl());
        holder.setText(R.id.tv_message, item.getMessageCount());

        /* 视频描述*/
        TextView tv_content = holder.getView(R.id.tv_content);
        String content = item.getContent();
        // Width used to measure the description: the screen width less 86dp, e.g. 1080 px less 258
        // px at density 3 leaves 822 px.
        int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels - dip2px(getContext(), 86);

        int lineCount = new StaticLayout(content, tv_content.getPaint(), screenWidth,
                Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false).getLineCount();
        // Only text that wraps past two lines at that width gets the fold; shorter text is shown
        // unchanged.
        if (lineCount > 2) {
            String expandedContent = content + "    " + "收起";
            int foldStart = expandedContent.length() - 2;
            final SpannableString expandedText = new SpannableString(expandedContent);
            // Only the trailing two-character "收起" is coloured.
            expandedText.setSpan(new ForegroundColorSpan(Color.parseColor("#0079e2")), foldStart, expandedContent.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            StaticLayout staticLayout = new StaticLayout(content, tv_content.getPaint(), screenWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
            // The text is cut 3 characters before line three starts to leave room for "...更多". If
            // line three starts at index 40, 37 characters are kept, and moreStart then colours
            // the last 5 characters "...更多".
            String substring = content.substring(0, staticLayout.getLineStart(2) - 1 - 2);
            String collapsedContent = substring + "..." + "更多";
            int moreStart = collapsedContent.length() - 5;
            final SpannableString collapsedText = new SpannableString(collapsedContent);
            collapsedText.setSpan(new ForegroundColorSpan(Color.parseColor("#0079e2")), moreStart, collapsedContent.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The row starts collapsed, with the selected state meaning collapsed, and each tap
            // swaps between the two prepared texts.
            tv_content.setText(collapsedText);
            //初始状态就是需要展开的
            tv_content.setSelected(true);

            tv_content.setOnClickListener(v -> {
                if (tv_content.isSelected()) {
                    tv_content.setText(expandedText);
                    tv_content.setSelected(false);
                } else {
                    tv_content.setText(collapsedText);
                    tv_content.setSelected(true);
                }
            });
        } else {
            //系统设置的的行数 小于设置的二，说明不需要展开收起功能
            final SpannableString spannableString = new SpannableString(content);
            tv_content.setText(spannableString);

            // Clearing the listener keeps a recycled view from holding the fold toggle of an
            // earlier, longer description.
            tv_content.setOnClickListener(null);
        }

        SeekBar seekBar = holder.getView(R.id.seekBar);
        // The bar is reset because the view may have shown another row before.
        seekBar.setProgress(0);
        // The player's duration in seconds is scaled to milliseconds, e.g. 12.5 s becomes 12500.
        int durationMs = BigDecimalUtils.multiplys(playerInfo.vodPlayer.getDuration() + "", "1000").intValue();
        // A duration of 0 would give an empty range, so 100 is used as the maximum instead.
        if (durationMs != 0) {
            seekBar.setMax(durationMs);
        } else {
            seekBar.setMax(100);
        }
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only the user's drags seek; progress set from code does not.
                if (fromUser) {
                    //当拖动改变进度时需要判断值 是否是当前播放的部分
                    try {
                        // 毫秒换算成秒，保留两位小数
                        float v = Math.round((float) progress / 1000f * 100f) / 100f;
                        // The slider's milliseconds go back to seconds rounded to two places, e.g.
                        // 1500 becomes 1.5; any exception is logged and the drag continues.
                        playerInfo.vodPlayer.seek(v);
                    } catch (Exception e) {
                        Log.e("OkHttp", "onSuccess: VideoItemAdapter报错。。" + e.getMessage());
                    }

                }
            }

            // The bean's isSeekBarMove flag is true while a finger is on the bar and is cleared on
            // release.
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                //拖动时 设置标识
                item.isSeekBarMove = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //停止拖动时 设置标识
                item.isSeekBarMove = false;
            }
        });
    }

    /**
     * Adding 0.5 rounds to the nearest pixel, e.g. 86dp at density 2.75 is 236.5, which becomes
     * 237.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Returns the player for a position, creating and registering one when none exists; the
     * position must be a valid index into the data list.
     */
    protected PlayerInfo instantiatePlayerInfo(int position, boolean autoPlay) {
        PlayerInfo playerInfo = findPlayerInfo(position);
        if (playerInfo != null) {
            return playerInfo;
        }
        playerInfo = new PlayerInfo();
        TXVodPlayer vodPlayer = new TXVodPlayer(getContext());
        vodPlayer.setRenderRotation(0);
        vodPlayer.setRenderMode(0);
        vodPlayer.setVodListener(itxVodPlayListener);
        TXVodPlayConfig mPlayConfig = new TXVodPlayConfig();
        // The cache folder and size are global settings, applied again each time a player is made
        // and only when a cache path is available.
        if (!TextUtils.isEmpty(AppUtils.videoCachPath())) {
            TXPlayerGlobalSetting.setCacheFolderPath(AppUtils.videoCachPath());//全局的视频缓存目录
            TXPlayerGlobalSetting.setMaxCacheSize(200);//缓存上限
        }

        mPlayConfig.setMaxPreloadSize(10f);//设置预加载的大小
        mPlayConfig.setMaxBufferSize(10);//设置缓冲大小
        mPlayConfig.setPlayerType(3);
        vodPlayer.setBitrateIndex(-1);
        vodPlayer.setConfig(mPlayConfig);
        vodPlayer.setAutoPlay(autoPlay);
        // Looping makes a video restart at its end instead of stopping.
        vodPlayer.setLoop(true);
        BaseVideoBean info = getData().get(position);//取出视频对象
        // A null or empty video URL is stored as an empty string.
        playerInfo.playURL = TextUtils.isEmpty(info.getVideoUrl()) ? "" : info.getVideoUrl();
        playerInfo.vodPlayer = vodPlayer;
        playerInfo.pos = position;
        playerInfoList.add(playerInfo);

        return playerInfo;
    }

    protected void destroyPlayerInfo(int position) {
        // Loops until no entry for the position remains, so any duplicates are all stopped and
        // removed.
        for (PlayerInfo info = findPlayerInfo(position); info != null; info = findPlayerInfo(position)) {
            info.vodPlayer.stopPlay(true);
            playerInfoList.remove(info);
        }
    }

    /**
     * Linear search that returns the first entry with this position, or null.
     */
    public PlayerInfo findPlayerInfo(int position) {
        for (int i = 0; i < playerInfoList.size(); ++i) {
            PlayerInfo playerInfo = playerInfoList.get(i);
            if (playerInfo.pos == position) {
                return playerInfo;
            }
        }
        return null;
    }

    /**
     * Matches by reference, so a player passed to the shared listener's callbacks can be traced
     * back to its row; returns null when the player is not in the list.
     */
    public PlayerInfo findPlayerInfo(TXVodPlayer player) {
        for (int i = 0; i < playerInfoList.size(); ++i) {
            PlayerInfo playerInfo = playerInfoList.get(i);
            if (playerInfo.vodPlayer == player) {
                return playerInfo;
            }
        }
        return null;
    }

    /**
     * Stops every player and empties the list, after which the next row bound plays by itself
     * again.
     */
    public void onDestroy() {
        for (PlayerInfo info : playerInfoList) {
            info.vodPlayer.stopPlay(true);
        }
        playerInfoList.clear();
    }

    // 刷新数据
    public interface RefreshVideo {
        /**
         * Receives the position of the row whose player was created with autoplay.
         */
        void refresh(int layoutPosition);
    }
}
