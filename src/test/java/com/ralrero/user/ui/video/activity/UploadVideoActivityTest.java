/*
 * Robolectric tests for UploadVideoActivity, which publishes an edited video with a title and
 * content. One test opens it with a video path, cover and duration, then checks the preview
 * intent, the title and content checks, and the uploads and dynamics rows that submitting writes.
 * The other opens it with no video and checks the failure toast. It then picks a file through the
 * editor's chooser, removes it, and leaves through the back-press dialog. setUp starts the backend
 * and logs in user 1 before each test.
 */
package com.ralrero.user.ui.video.activity;

import static com.ralrero.user.ui.shoppingmall.mine.MineViews.click;
import static com.ralrero.user.ui.shoppingmall.mine.MineViews.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.example.framwork.widget.CustomLimitedEditText;
import com.ralrero.server.Db;
import com.ralrero.user.R;
import com.ralrero.user.TestBackend;
import com.tencent.liteav.demo.videoediter.TCVideoEditChooseActivity;
import com.tencent.liteav.demo.videoediter.common.videopreview.TCVideoPreviewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

/** Publishing an edited video: the incoming video, the editor, removing, preview, the checks, saving, leaving (jobs 174-179). */
@RunWith(RobolectricTestRunner.class)
public class UploadVideoActivityTest {
    /**
     * Backend database used to read the uploaded file and the new post.
     */
    private Db db;

    @Before
    public void setUp() throws Exception {
        db = TestBackend.start().db;
        TestBackend.login(1);
    }

    /**
     * Each file's content is its own name in bytes, for example "edited.mp4" as 10 bytes, so the
     * uploaded bytes can be compared exactly.
     */
    private static File file(File dir, String name) throws Exception {
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(name.getBytes());
        }
        return f;
    }

    private static UploadVideoActivity open(Intent intent) {
        return Robolectric.buildActivity(UploadVideoActivity.class, intent).setup().get();
    }

    @Test
    public void editedVideoIsPreviewedCheckedUploadedAndPublished() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File video = file(dir, "edited.mp4");
        UploadVideoActivity upload = open(new Intent(RuntimeEnvironment.getApplication(), UploadVideoActivity.class)
                .putExtra("key_video_editer_path", video.getPath())
                .putExtra("coverpath", file(dir, "cover.jpg").getPath())
                .putExtra("duration", 65900L));
        assertEquals(View.VISIBLE, upload.findViewById(R.id.rl_video_cover).getVisibility());
        // A duration of 65900 ms is 65 whole seconds, shown as "01:05"; the remaining 900 ms is
        // dropped.
        assertEquals("01:05", text(upload, R.id.tv_video_time));

        click(upload.findViewById(R.id.rl_video_cover));
        Intent preview = shadowOf(upload).getNextStartedActivity();
        assertEquals(TCVideoPreviewActivity.class.getName(), preview.getComponent().getClassName());
        // Tapping the cover opens the preview with type 4 and the edited video's path.
        assertEquals(4, preview.getIntExtra("type", 0));
        assertEquals(video.getPath(), preview.getStringExtra("path"));

        EditText title = upload.findViewById(R.id.edt_title);
        // A title of only spaces is refused as missing, and the title is checked before the
        // content.
        title.setText("   ");
        click(upload.findViewById(R.id.tv_submit));
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        title.setText("果园一日");
        click(upload.findViewById(R.id.tv_submit));
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((CustomLimitedEditText) upload.findViewById(R.id.edt_content)).setEtContent("摘苹果");

        // The new post is appended, so its row is at index before.
        int before = db.table("dynamics").size();
        click(upload.findViewById(R.id.tv_submit));
        // Publishing uploads asynchronously, so the test waits until the activity finishes.
        TestBackend.waitUntil(upload::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> post = db.table("dynamics").get(before);
        assertEquals("果园一日", post.get("title"));
        assertEquals("摘苹果", post.get("content"));
        // file_type is stored as the string "1".
        assertEquals("1", post.get("file_type"));
        // The post's video_id points to the uploads row, which keeps the duration and the exact
        // file bytes.
        Map<String, Object> up = db.find("uploads", "id", post.get("video_id"));
        assertEquals(65900, Db.toInt(up.get("duration")));
        assertArrayEquals("edited.mp4".getBytes(), (byte[]) up.get("bytes"));
    }

    @Test
    public void noVideoPickOneRemoveItAndLeave() throws Exception {
        // With no path extra, the activity toasts the path failure and hides the cover.
        UploadVideoActivity upload = open(new Intent(RuntimeEnvironment.getApplication(), UploadVideoActivity.class));
        assertEquals("视频路径获取失败", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, upload.findViewById(R.id.rl_video_cover).getVisibility());
        ((EditText) upload.findViewById(R.id.edt_title)).setText("空");
        ((CustomLimitedEditText) upload.findViewById(R.id.edt_content)).setEtContent("空");
        // A title and content without a video still end in the upload failure toast.
        click(upload.findViewById(R.id.tv_submit));
        TestBackend.waitUntil(() -> "视频上传失败，请重新上传".equals(ShadowToast.getTextOfLatestToast()));

        // the editor's chooser lists the app's videos; a choice comes back to this screen
        click(upload.findViewById(R.id.iv_photo));
        Intent choose = shadowOf(upload).getNextStartedActivity();
        assertEquals(TCVideoEditChooseActivity.class.getName(), choose.getComponent().getClassName());
        // The file must exist in the app's external movies folder before the chooser is built, so
        // that its list includes it.
        file(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_MOVIES), "trip.mp4");
        TCVideoEditChooseActivity chooser = Robolectric.buildActivity(TCVideoEditChooseActivity.class, choose).setup().get();
        // The chooser's list is the first child of its content view, and item 0 is the bare file
        // name.
        ListView videos = (ListView) ((ViewGroup) chooser.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("trip.mp4", videos.getAdapter().getItem(0));
        // Choosing a file starts an intent back to the upload screen, carrying the path under the
        // same key the editor uses.
        videos.performItemClick(null, 0, 0);
        Intent back = shadowOf(chooser).getNextStartedActivity();
        assertTrue(back.getStringExtra("key_video_editer_path").endsWith("trip.mp4"));

        UploadVideoActivity picked = open(back);
        assertEquals(View.VISIBLE, picked.findViewById(R.id.rl_video_cover).getVisibility());
        click(picked.findViewById(R.id.iv_delete));
        // Removing the video hides its cover.
        assertEquals(View.GONE, picked.findViewById(R.id.rl_video_cover).getVisibility());
        // with the video removed, publishing fails
        ((EditText) picked.findViewById(R.id.edt_title)).setText("删");
        ((CustomLimitedEditText) picked.findViewById(R.id.edt_content)).setEtContent("删");
        // The earlier toast has the same text, so without the reset the next check would pass even
        // if no new toast appeared.
        ShadowToast.reset();
        click(picked.findViewById(R.id.tv_submit));
        assertEquals("视频上传失败，请重新上传", ShadowToast.getTextOfLatestToast());

        // Back press asks for confirmation: the left button keeps the screen open and the right
        // one finishes it.
        picked.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("退出后编辑的内容将会消失，确定退出吗？", text(dialog.getWindow().getDecorView(), R.id.framework_dialog_message));
        click(dialog.findViewById(R.id.framework_dialog_left));
        assertFalse(picked.isFinishing());
        picked.onBackPressed();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.framework_dialog_right));
        assertTrue(picked.isFinishing());
    }
}
