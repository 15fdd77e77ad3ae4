/*
 * Keeps one adapter list of DynamicBean items fed from two sources: the optional starting bean,
 * and pages from HomePresenter that are filtered to file type "1" with the starting item skipped.
 * PagerSnapHelper makes each row a full page. When scrolling settles, the listener moves playback
 * from the old current position to the fully visible one and, at the bottom, asks for the next
 * page unless noMore is set. onPause, onResume and onDestroy pause, resume and release players.
 * Each like, collect or comment answer carries the refreshed dynamic, whose counts and flags are
 * written into matching items and visible rows.
 */
package com.ralrero.user.ui.shoppingmall.social.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.framwork.utils.JSONUtils;
import com.ralrero.user.R;
import com.ralrero.user.common.BaseActivity;
import com.ralrero.user.common.Goto;
import com.ralrero.user.ui.home.model.HomeRecommendBean;
import com.ralrero.user.ui.home.presenter.HomePresenter;
import com.ralrero.user.ui.mine.bean.DynamicBean;
import com.ralrero.user.ui.mine.bean.DynamicDetailBean;
import com.ralrero.user.ui.shoppingmall.social.adapter.VideoItemAdapter;
import com.ralrero.user.ui.shoppingmall.social.bean.PlayerInfo;
import com.ralrero.user.ui.shoppingmall.social.presenter.DynamicOperatePresenter;
import com.ralrero.user.utils.ArithUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.List;

/**
 * Full-screen video pager: the video of the "bean" extra first, then the other videos of the
 * category "type_id" (and author "user_id"), page by page. The shown video plays, the others
 * pause; the author's "more" icon opens the editor. The avatar opens the author's page; like,
 * collect and comment go to the backend (after a log-in), share offers the video's link and
 * download saves the video file in the app's files.
 */
public class VideoListActivity extends BaseActivity implements HomePresenter.IDynamicListListener, DynamicOperatePresenter.IDynamicOperate {
    private String typeId;
    private String userId;
    private HomeRecommendBean bean;
    private VideoItemAdapter mAdapter;
    private HomePresenter presenter;
    private DynamicOperatePresenter operatePresenter;
    private int pageNo = 1;
    /**
     * Set by the first null or empty page; from then on, reaching the bottom no longer loads.
     */
    private boolean noMore;
    /**
     * Adapter position whose player should run; it starts at 0, the starting video when one was
     * passed.
     */
    private int current;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_video_list;
    }

    @Override
    protected void getIntentData(Intent intent) {
        typeId = intent.getStringExtra("type_id");
        userId = intent.getStringExtra("user_id");
        bean = (HomeRecommendBean) intent.getSerializableExtra("bean");
    }

    @Override
    protected void initViewsAndEvents() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        RecyclerView rvVideo = findViewById(R.id.rv_video);
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        rvVideo.setLayoutManager(manager);
        new PagerSnapHelper().attachToRecyclerView(rvVideo);
        mAdapter = new VideoItemAdapter();
        rvVideo.setAdapter(mAdapter);
        if (bean != null) {
            // Added before any page arrives, so the starting video is row 0.
            mAdapter.addData(toVideo(bean));
        }
        operatePresenter = new DynamicOperatePresenter(mActivity, this);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The cast holds because both sources pass through toVideo before entering the
            // adapter.
            DynamicBean item = (DynamicBean) mAdapter.getItem(position);
            int id = view.getId();
            // Edit, author page, share and download work without a log-in; every later branch
            // first needs isLogin(true) to pass.
            if (id == R.id.img_more) {
                Goto.goEditDynamic(mActivity, item.getAid());
            } else if (id == R.id.iv_head) {
                Goto.goPersonalInfo(mActivity, item.getUserId(), 0);
            } else if (id == R.id.ll_share_view) {
                Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, "ralrero://app/share/video?id=" + item.getAid());
                startActivity(Intent.createChooser(send, "分享"));
            } else if (id == R.id.ll_download_view) {
                download(item.getVideoUrl());
            } else if (!isLogin(true)) {
                return;
            } else if (id == R.id.tv_like_video) {
                operatePresenter.star(item.getAid());
            } else if (id == R.id.ll_collection_view) {
                operatePresenter.collect(item.getAid());
            } else {
                EditText input = new EditText(mActivity);
                input.setHint("说点什么...");
                // The text is read when the send button is pressed, not when the dialog opens.
                new AlertDialog.Builder(mActivity).setTitle("评论").setView(input).setNegativeButton("取消", null)
                        .setPositiveButton("发送", (dialog, which) -> operatePresenter.comment(item.getAid(), input.getText().toString()))
                        .show();
            }
        });
        rvVideo.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Only a settled scroll counts, so play and paging are not triggered mid-fling.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    return;
                }
                // The result is -1 while no row is fully shown, hence the check that pos is not
                // negative.
                int pos = manager.findFirstCompletelyVisibleItemPosition();
                if (pos >= 0 && pos != current) {
                    // Example: current is 0 and the user swipes to row 1, so row 0 pauses, current
                    // becomes 1 and row 1 resumes.
                    setPlaying(current, false);
                    current = pos;
                    setPlaying(current, true);
                }
                // canScrollVertically(1) being false means the list is at its bottom.
                if (!noMore && !recyclerView.canScrollVertically(1)) {
                    pageNo++;
                    load();
                }
            }
        });
        presenter = new HomePresenter(mActivity, this);
        load();
    }

    private void load() {
        // Missing category or author ids are sent as empty strings.
        presenter.getDynamicList(pageNo, "", typeId == null ? "" : typeId, "", userId == null ? "" : userId);
    }

    /** Fetches the video into the app's movies folder on a background thread and says where it went. */
    private void download(String url) {
        // Named after the URL's last path segment, without any query; for example,
        // ".../v/abc.mp4?x=1" gives "abc.mp4".
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_MOVIES), Uri.parse(url).getLastPathSegment());
        new Thread(() -> {
            // Try-with-resources closes both streams whether the copy finishes or throws.
            try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                // Copies 8 KB at a time until read returns -1 at end of stream.
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
                // Toasts must be shown on the UI thread, hence runOnUiThread from the worker.
                runOnUiThread(() -> toast("视频已保存到" + file.getPath()));
            } catch (Exception e) {
                // Any failure, network or file, ends in this one message.
                runOnUiThread(() -> toast("下载失败"));
            }
        }).start();
    }

    private static DynamicBean toVideo(HomeRecommendBean item) {
        // Converts by round-tripping through JSON, so fields that share a name in both beans carry
        // over.
        return (DynamicBean) JSONUtils.parseBean(JSONUtils.toJsonStr(item), DynamicBean.class);
    }

    private void setPlaying(int position, boolean play) {
        // Positions without a player, such as rows not yet bound, are ignored.
        PlayerInfo info = mAdapter.findPlayerInfo(position);
        if (info == null) {
            return;
        }
        if (play) {
            info.vodPlayer.resume();
        } else {
            info.vodPlayer.pause();
        }
    }

    @Override
    public void getDynamicListSuccess(List<HomeRecommendBean> list) {
        if (list == null || list.isEmpty()) {
            noMore = true;
            return;
        }
        for (HomeRecommendBean item : list) {
            // Keeps only file type "1" and drops the starting video's aid so it is not shown
            // twice; for example, with bean aid "42", a page item with aid "42" is skipped.
            if ("1".equals(item.getFileType()) && (bean == null || !item.getAid().equals(bean.getAid()))) {
                mAdapter.addData(toVideo(item));
            }
        }
    }

    @Override
    public void operateSuccess(DynamicDetailBean fresh, String msg) {
        toast(msg);
        // No break: every item with the returned aid is updated.
        for (int i = 0; i < mAdapter.getItemCount(); i++) {
            DynamicBean item = (DynamicBean) mAdapter.getItem(i);
            if (!item.getAid().equals(fresh.getAid())) {
                continue;
            }
            item.setStar(fresh.getStar());
            item.setCollect(fresh.getCollect());
            item.setComment(fresh.getComment());
            item.setIs_star(fresh.getIs_star());
            item.setIsCollect(fresh.getIsCollect());
            // Only rows on screen have a holder; off-screen items still get the new fields above.
            BaseViewHolder holder = (BaseViewHolder) mAdapter.getRecyclerView().findViewHolderForAdapterPosition(i);
            if (holder != null) {
                // Counts pass through ArithUtils.showNumber; each icon is chosen by whether its
                // flag equals 1.
                holder.setText(R.id.tv_like, ArithUtils.showNumber(item.getStar()))
                        .setText(R.id.tv_collection, ArithUtils.showNumber(item.getCollect()))
                        .setText(R.id.tv_message, item.getComment())
                        .setImageResource(R.id.iv_like, item.getIs_star() == 1 ? R.mipmap.ic_video_zan_yes : R.mipmap.ic_video_zan_white)
                        .setImageResource(R.id.iv_collection, item.getIsCollect() == 1 ? R.mipmap.ic_video_collect_yes : R.mipmap.ic_video_collect_no);
            }
        }
    }

    @Override
    public void operateFailed(String msg) {
        toast(msg);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the visible video while the screen is in the background.
        setPlaying(current, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On first start current may have no player yet, and setPlaying then returns quietly.
        setPlaying(current, true);
    }

    @Override
    protected void onDestroy() {
        // Adapter cleanup runs before the activity's own teardown.
        mAdapter.onDestroy();
        super.onDestroy();
    }
}
