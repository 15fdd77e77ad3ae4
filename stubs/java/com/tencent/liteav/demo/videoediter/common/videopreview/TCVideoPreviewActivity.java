// Stand-in for Tencent's vendored UGC demo module (not served): plays the video of the "path" extra over its
// cover ("coverpath") on the stand-in player; a tap pauses or resumes. The "type" extra names the caller.
package com.tencent.liteav.demo.videoediter.common.videopreview;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tencent.liteav.demo.videoediter.common.utils.BitmapUtils;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class TCVideoPreviewActivity extends Activity {
    private TXVodPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        TXCloudVideoView videoView = new TXCloudVideoView(this);
        root.addView(videoView);
        ImageView cover = new ImageView(this);
        cover.setScaleType(ImageView.ScaleType.FIT_CENTER);
        cover.setImageBitmap(BitmapUtils.getBitmap(getIntent().getStringExtra("coverpath")));
        root.addView(cover);
        setContentView(root);
        player = new TXVodPlayer(this);
        player.setPlayerView(videoView);
        player.setLoop(true);
        player.startVodPlay(getIntent().getStringExtra("path"));
        root.setOnClickListener(v -> {
            if (player.isPlaying()) {
                player.pause();
            } else {
                player.resume();
            }
        });
    }

    @Override
    protected void onDestroy() {
        player.stopPlay(true);
        super.onDestroy();
    }
}
