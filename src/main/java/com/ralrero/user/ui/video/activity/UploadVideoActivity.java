/*
 * Lets the user publish a video with a title and text. The starting intent supplies the video
 * path, the cover path and the duration, and initViewsAndEvents uses them to show a cover and the
 * running time. Submit checks the title and content, shows progress and asks UploadVideoPresenter
 * for an upload voucher. saveVideoSuccess then sends the post fields through
 * VideoPresenter.saveVideoInfo, and getSaveVideoInfoSuccess posts a refresh event and closes the
 * screen. Both presenters are created at the end of initViewsAndEvents, and submit relies on them.
 */
package com.ralrero.user.ui.video.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.framwork.base.QuickActivity;
import com.example.framwork.utils.DateUtil;
import com.example.framwork.utils.StringUtils;
import com.example.framwork.widget.CustomLimitedEditText;
import com.luck.picture.lib.entity.LocalMedia;
import com.ralrero.user.R;
import com.ralrero.user.common.BaseTitleActivity;
import com.ralrero.user.common.Goto;
import com.ralrero.user.ui.video.presenter.UploadVideoPresenter;
import com.ralrero.user.ui.video.presenter.VideoPresenter;
import com.tencent.liteav.demo.videoediter.common.utils.BitmapUtils;
import com.tencent.liteav.demo.videoediter.common.utils.FileUtils;
import com.tencent.liteav.demo.videoediter.common.videopreview.TCVideoPreviewActivity;
import com.tencent.liteav.demo.videorecord.utils.VideoUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 上传视频
 */

public class UploadVideoActivity extends BaseTitleActivity implements UploadVideoPresenter.IUploadVideo, VideoPresenter.ISaveVideoInfoListener {
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.tv_video_time)
    TextView tvVideoTime;
    @BindView(R.id.rl_video_cover)
    RelativeLayout rlVideoCover;
    @BindView(R.id.edt_title)
    EditText edtTitle;
    @BindView(R.id.edt_content)
    CustomLimitedEditText edtContent;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * These three fields are set from the intent and reset by the delete button. Submit and
     * preview read whatever values they hold at that moment.
     */
    private String mStrVideoPath;
    private String mStrThumbPath;
    /**
     * The duration is treated as milliseconds: it is divided by 1000 before formatting and is sent
     * as is with the voucher request.
     */
    private long mVideoDuration;
    private UploadVideoPresenter uploadVideoPresenter;
    private VideoPresenter mVideoPresenter;

    private List<LocalMedia> mSelectList = new ArrayList<>();
    private String videoPath = "";
    List<String> listImg = new ArrayList<>();

    /**
     * A missing duration extra defaults to 0, which displays as zero time. A missing path extra
     * leaves its field null.
     */
    @Override
    protected void getIntentData(Intent intent) {
        //视频路径
        mStrVideoPath = getIntent().getStringExtra("key_video_editer_path");
        //视频封面
        mStrThumbPath = getIntent().getStringExtra("coverpath");
        //视频时长
        mVideoDuration = getIntent().getLongExtra("duration", 0);
    }

    @Override
    protected void initViewsAndEvents() {
        // Stopping the parent from intercepting lets the content editor scroll its own text inside
        // a scrolling parent. Returning false still lets the editor handle the touch itself.
        edtContent.setOnTouchListener((v, event) -> {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            return false;
        });
        // There are three cases. With a cover path, the stored cover image is shown and both files
        // are announced to the media scanner. With only a video path, a thumbnail is cut from the
        // video. With neither, the cover area is hidden and an error toast is shown.
        if (!StringUtils.isEmpty(mStrThumbPath)) {
            rlVideoCover.setVisibility(View.VISIBLE);
            // For example, 65000 ms becomes 65 seconds. The division happens before the int cast,
            // so any leftover milliseconds are dropped.
            tvVideoTime.setText(DateUtil.FormatSec((int) (mVideoDuration / 1000)));
            ivPhoto.setImageBitmap(BitmapUtils.getBitmap(mStrThumbPath));
            // ACTION_MEDIA_SCANNER_SCAN_FILE asks the system to index the file, so the edited
            // video and its cover appear in the device media library.
            mActivity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(mStrVideoPath))));
            mActivity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(mStrThumbPath))));
        } else if (!StringUtils.isEmpty(mStrVideoPath)) {
            // MINI_KIND asks for a small thumbnail frame taken from the video file itself.
            ivPhoto.setImageBitmap(VideoUtil.createVideoThumbnail(mStrVideoPath, MediaStore.Images.Thumbnails.MINI_KIND));
            rlVideoCover.setVisibility(View.VISIBLE);
            tvVideoTime.setText(DateUtil.FormatSec((int) (mVideoDuration / 1000)));
        } else {
            rlVideoCover.setVisibility(View.GONE);
            toast("视频路径获取失败");
        }
        // Both presenters receive this activity as their callback listener.
        mVideoPresenter = new VideoPresenter(mActivity, this);
        uploadVideoPresenter = new UploadVideoPresenter(mActivity, this);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the only way out through Back is the dialog's
        // right-hand confirm button. The left button only dismisses the dialog.
        showTwoDialog("提示", "退出后编辑的内容将会消失，确定退出吗？", "取消", "确定", new QuickActivity.IDialogListener() {
            @Override
            public void rightClick() {
                finish();
                dismissQuickDialog();
            }

            @Override
            public void leftClick() {
                dismissQuickDialog();
            }
        });
    }

    @OnClick({R.id.iv_photo, R.id.iv_delete, R.id.rl_video_cover, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_photo:
                // Tapping the photo opens the video choose screen through Goto, whatever the
                // current state.
                Goto.goVideoEditChoose(mActivity);
                break;
            case R.id.iv_delete:
                // Deleting hides the cover, restores the add-photo image and clears the path,
                // cover and duration. A later submit then sends an empty path and a zero duration.
                rlVideoCover.setVisibility(View.GONE);
                ivPhoto.setImageResource(R.mipmap.ic_add_photo);
                mStrVideoPath = "";
                mStrThumbPath = "";
                mVideoDuration = 0;
                break;
            case R.id.rl_video_cover:
                //视频预览
                startPreviewActivity();
                break;
            case R.id.tv_submit:
                // The title is trimmed, so a title made only of spaces is rejected. The content is
                // checked as getEtContent returns it.
                if (StringUtils.isEmpty(edtTitle.getText().toString().trim())) {
                    toast("请输入标题");
                    return;
                }
                if (StringUtils.isEmpty(edtContent.getEtContent())) {
                    toast("请输入内容");
                    return;
                }
                showProgress();
                // The file size and name are both derived from the current video path, and the
                // duration goes in milliseconds. The progress shown above stays up until a success
                // or failure callback hides it.
                uploadVideoPresenter.getStsvoucher(mStrVideoPath, FileUtils.getFileSize(mStrVideoPath), FileUtils.getFileName(mStrVideoPath), mVideoDuration);
                break;
        }
    }

    /**
     * Opens the preview screen for the current video and cover. The value 4 is passed under "type"
     * unchanged.
     */
    private void startPreviewActivity() {
        Intent intent = new Intent(getApplicationContext(), TCVideoPreviewActivity.class);
        intent.putExtra("type", 4);
        intent.putExtra("path", mStrVideoPath);
        intent.putExtra("coverpath", mStrThumbPath);
        startActivity(intent);
    }

    @Override
    public void saveVideoSuccess(String fileId) {
        // The body reads the EditText views, so it is posted to the UI thread. If the call is
        // already on that thread, runOnUiThread runs it at once.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> params = new HashMap<>();
                params.put("title", edtTitle.getText().toString().trim());
                // The same fileId goes under both thumb and file_id. goods and music_id are sent
                // as empty strings.
                params.put("thumb", fileId);
                params.put("content", edtContent.getEtContent());
                params.put("file_id", fileId);
                params.put("goods", "");
                params.put("music_id", "");
                mVideoPresenter.saveVideoInfo(params);
            }
        });
    }

    @Override
    public void saveVideoFailed() {
        // Hiding the progress shown at submit lets the user tap submit again to retry the whole
        // upload.
        toast("视频上传失败，请重新上传");
        hideProgress();
    }


    @Override
    public void getSaveVideoInfoSuccess(String aid) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideProgress();
                toast("发布成功");
                // The plain string "EB_REFRESH_MINE_INFO" is posted on the default EventBus, so
                // subscribers taking a String can react to it.
                EventBus.getDefault().post("EB_REFRESH_MINE_INFO");
                // finish is called directly here, which skips the exit confirmation dialog that
                // onBackPressed shows.
                finish();
            }
        });
    }


    @Override
    protected String getActionBarTitle() {
        return "传视频";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_upload_video;
    }
}
