/*
 * Exercises the post editor UploadDynamicActivity against the in-process backend, covering new
 * posts, edits of picture and video posts, a failed upload and leaving with a draft. open builds
 * the screen and drains its pending for-result starts, so later checks see only the starts that a
 * test causes itself. addMedia taps the grid's add tile and runs the picture picker. picked then
 * writes real cache files and returns them as the picker's result. Submitting is checked in order:
 * media, category, title; a saved post is then read back from the dynamics and uploads tables.
 * Each test logs in first, since an edit loads a post that the user owns.
 */
package com.ralrero.user.ui.shoppingmall.social.activity;

import static com.ralrero.user.ui.shoppingmall.mine.MineViews.click;
import static com.ralrero.user.ui.shoppingmall.mine.MineViews.row;
import static com.ralrero.user.ui.shoppingmall.mine.MineViews.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.example.framwork.base.FusionType;
import com.example.framwork.widget.CustomLimitedEditText;
import com.example.framwork.widget.tablayout.CommonTabLayout;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.ralrero.server.Db;
import com.ralrero.user.R;
import com.ralrero.user.TestBackend;
import com.ralrero.user.ui.shoppingmall.ShoppingMallMainActivity;
import com.ralrero.user.ui.shoppingmall.cart.bean.RecommandBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Publishing a post: media, category, goods, the three checks, saving, editing and leaving (jobs 159-165). */
@RunWith(RobolectricTestRunner.class)
public class UploadDynamicActivityTest {
    /**
     * Backend store, for reading saved posts and uploads after a submit.
     */
    private Db db;
    /**
     * The screen from the latest open; a second open in one test replaces it.
     */
    private UploadDynamicActivity upload;

    @Before
    public void setUp() throws Exception {
        db = TestBackend.start().db;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(FusionType.PERMISSION_LOCATION);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(FusionType.PERMISSION_STORAGE);
    }

    /**
     * The main looper is idled so start-up work runs. Any for-result starts made while opening are
     * then drained, so the next getNextStartedActivityForResult returns only what the test
     * triggers.
     */
    private void open(Intent intent) {
        upload = Robolectric.buildActivity(UploadDynamicActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(upload).getNextStartedActivityForResult() != null) ;
    }

    private RecyclerView grid() {
        return upload.findViewById(R.id.rv_upload);
    }

    /**
     * Taps submit and expects the toast of the first check that fails.
     */
    private void submitExpecting(String toast) {
        click(upload.findViewById(R.id.tv_submit));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /** Taps the add tile (the grid's last cell) and returns the picker's start, checking the picker runs. */
    private ShadowActivity.IntentForResult addMedia(String choice) {
        // the picker drops a second open within 600 ms (its static clock mark outlives a test)
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", -600L);
        RecyclerView grid = grid();
        // The add tile is always the grid's last cell.
        click(row(grid, grid.getAdapter().getItemCount() - 1).findViewById(R.id.iv_image));
        // A null choice means no popup is expected, because the kind of media is already fixed.
        if (choice != null) {
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(popup.isShowing());
            click(popup.getContentView().findViewById(choice.equals("video") ? R.id.tv_video : R.id.tv_picture));
        }
        ShadowActivity.IntentForResult pick = shadowOf(upload).getNextStartedActivityForResult();
        assertEquals(PictureSelectorSupporterActivity.class.getName(), pick.intent.getComponent().getClassName());
        // The picker activity is built from the captured intent so its own start-up runs, and the
        // looper is then idled.
        Robolectric.buildActivity(PictureSelectorSupporterActivity.class, pick.intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return pick;
    }

    /** What the picker hands back: real files in the app's cache. */
    private void picked(ShadowActivity.IntentForResult pick, String mime, String... names) throws Exception {
        ArrayList<LocalMedia> list = new ArrayList<>();
        for (String name : names) {
            File f = new File(upload.getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(f)) {
                out.write(name.getBytes());
            }
            LocalMedia m = LocalMedia.create();
            m.setPath(f.getPath());
            m.setRealPath(f.getPath());
            m.setMimeType(mime);
            m.setDuration(mime.startsWith("video") ? 15000 : 0);
            list.add(m);
        }
        // The files reach the screen as an OK result built by PictureSelector.putIntentResult for
        // the picker's request.
        shadowOf(upload).receiveResult(pick.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(list));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps every row whose name matches; afterwards the popup must be closed and tv_type must show
     * the name.
     */
    private void chooseCategory(String name) {
        click(upload.findViewById(R.id.tv_type));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView types = popup.getContentView().findViewById(R.id.rv_content);
        for (int i = 0; i < types.getAdapter().getItemCount(); i++) {
            if (name.equals(text(row(types, i), R.id.tv_type_name))) click(row(types, i).findViewById(R.id.ll_item));
        }
        assertFalse(popup.isShowing());
        assertEquals(name, text(upload, R.id.tv_type));
    }

    /**
     * A bare good carrying only the id and name that the screen shows and saves.
     */
    private static RecommandBean goods(int id, String name) {
        RecommandBean g = new RecommandBean();
        g.setId(id);
        g.setName(name);
        return g;
    }

    @Test
    public void picturePostIsCheckedUploadedAndSavedWithItsGoods() throws Exception {
        TestBackend.login(1);
        ShoppingMallMainActivity main = Robolectric.buildActivity(ShoppingMallMainActivity.class).setup().get();
        // The main screen's main-thread work gets one second to run before its tab is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((CommonTabLayout) main.findViewById(R.id.tl_main)).getChildAt(1).performClick();
        TestBackend.waitUntil(() -> main.findViewById(R.id.tv_publish) != null);
        click(main.findViewById(R.id.tv_publish));
        Intent sent = shadowOf(main).getNextStartedActivity();
        assertEquals(UploadDynamicActivity.class.getName(), sent.getComponent().getClassName());
        open(sent);

        submitExpecting("请选择图片或者视频");
        picked(addMedia("picture"), "image/png", "a.png", "b.png", "c.png");
        // Three pictures plus the add tile make 4 cells.
        assertEquals(4, grid().getAdapter().getItemCount());
        // the kind stays chosen: the add tile goes straight to the picture picker
        assertEquals(101, addMedia(null).requestCode);
        // Deleting row 1 removes b.png, leaving a.png, c.png and the tile.
        click(row(grid(), 1).findViewById(R.id.iv_del));
        assertEquals(3, grid().getAdapter().getItemCount());

        submitExpecting("请选择分类");
        chooseCategory("旅行");
        submitExpecting("请输入标题");
        ((CustomLimitedEditText) upload.findViewById(R.id.edt_content)).setEtContent("雪后的胡同");

        click(upload.findViewById(R.id.tv_goods));
        ShadowActivity.IntentForResult bind = shadowOf(upload).getNextStartedActivityForResult();
        assertEquals(BindsGoodsActivity.class.getName(), bind.intent.getComponent().getClassName());
        List<RecommandBean> chosen = new ArrayList<>(Arrays.asList(goods(6, "双人火锅套餐"), goods(1, "红富士苹果 5斤装")));
        // The chosen goods arrive as the bind screen's 101 result under selectGoods; deleting row
        // 0 drops id 6 and keeps id 1.
        shadowOf(upload).receiveResult(bind.intent, 101, new Intent().putExtra("selectGoods", (Serializable) chosen));
        RecyclerView goods = upload.findViewById(R.id.rv_goods);
        assertEquals(2, goods.getAdapter().getItemCount());
        click(row(goods, 0).findViewById(R.id.iv_delete));
        assertEquals(1, goods.getAdapter().getItemCount());

        // The new post is appended, so it lands at index before in the dynamics table.
        int before = db.table("dynamics").size();
        click(upload.findViewById(R.id.tv_submit));
        TestBackend.waitUntil(() -> upload.isFinishing());
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> post = db.table("dynamics").get(before);
        assertEquals(1, Db.toInt(post.get("user_id")));
        // The stored post carries user 1, the category id 2 saved for 旅行, the title, and only good
        // 1.
        assertEquals(2, Db.toInt(post.get("cate_id")));
        assertEquals("雪后的胡同", post.get("content"));
        assertEquals(Arrays.asList(1), post.get("goods"));
        List<?> atlas = (List<?>) post.get("atlas");
        // Two pictures survive. The second atlas entry holds the bytes of c.png, which shows that
        // the deleted b.png was never uploaded.
        assertEquals(2, atlas.size());
        assertEquals("image", db.find("uploads", "id", atlas.get(1)).get("kind"));
        assertArrayEquals("c.png".getBytes(), (byte[]) db.find("uploads", "id", atlas.get(1)).get("bytes"));
        // After saving, the screen starts the detail screen for the new post's id.
        Intent shown = shadowOf(upload).getNextStartedActivity();
        assertEquals(DynamicDetailActivity.class.getName(), shown.getComponent().getClassName());
        assertEquals(String.valueOf(post.get("id")), shown.getStringExtra("work_id"));
    }

    @Test
    public void editingAVideoPostReplacesItsVideo() throws Exception {
        TestBackend.login(2);
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), UploadDynamicActivity.class).putExtra("id", "3");
        open(edit);
        TestBackend.waitUntil(() -> text(upload, R.id.tv_type).equals("美食"));
        assertEquals("红富士脆甜多汁", ((CustomLimitedEditText) upload.findViewById(R.id.edt_content)).getEtContent());
        assertEquals(1, grid().getAdapter().getItemCount());
        RecyclerView goods = upload.findViewById(R.id.rv_goods);
        assertEquals("红富士苹果 5斤装", text(row(goods, 0), R.id.tv_name));

        click(row(grid(), 0).findViewById(R.id.iv_del));
        // with nothing left the add tile asks again: pictures or a video
        ShadowActivity.IntentForResult pick = addMedia("video");
        assertEquals(188, pick.requestCode);
        picked(pick, "video/mp4", "clip.mp4");
        // The picked clip's 15000 ms shows as 00:15 on its cell.
        assertEquals("00:15", text(row(grid(), 0), R.id.tv_duration));

        click(upload.findViewById(R.id.tv_submit));
        TestBackend.waitUntil(() -> upload.isFinishing());
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> post = db.find("dynamics", "id", 3);
        // The post now points to a new video upload that keeps the 15000 duration and the file
        // name; its goods stay as loaded.
        Map<String, Object> video = db.find("uploads", "id", post.get("video_id"));
        assertEquals("video", video.get("kind"));
        assertEquals(15000, Db.toInt(video.get("duration")));
        assertTrue(String.valueOf(video.get("url")).endsWith("clip.mp4"));
        assertEquals(Arrays.asList(1), post.get("goods"));
    }

    @Test
    public void editingAPicturePostKeepsTheRemainingPicturesFirst() throws Exception {
        TestBackend.login(1);
        open(new Intent(RuntimeEnvironment.getApplication(), UploadDynamicActivity.class).putExtra("id", "1"));
        TestBackend.waitUntil(() -> text(upload, R.id.tv_type).equals("美食"));
        assertEquals(3, grid().getAdapter().getItemCount());
        click(row(grid(), 0).findViewById(R.id.iv_del));
        picked(addMedia(null), "image/jpeg", "new.jpg");
        assertEquals(3, grid().getAdapter().getItemCount());

        click(upload.findViewById(R.id.tv_submit));
        TestBackend.waitUntil(() -> upload.isFinishing());
        Map<String, Object> post = db.find("dynamics", "id", 1);
        List<?> atlas = (List<?>) post.get("atlas");
        // The atlas keeps the remaining picture, id 2, first and puts the new upload after it.
        assertEquals(2, atlas.size());
        assertEquals(2, Db.toInt(atlas.get(0)));
        assertArrayEquals("new.jpg".getBytes(), (byte[]) db.find("uploads", "id", atlas.get(1)).get("bytes"));
        // After the edit, the detail screen opens for the same post id, 1.
        assertEquals("1", shadowOf(upload).getNextStartedActivity().getStringExtra("work_id"));
    }

    @Test
    public void aPictureThatCannotBeReadFailsTheUpload() throws Exception {
        TestBackend.login(1);
        open(new Intent(RuntimeEnvironment.getApplication(), UploadDynamicActivity.class));
        picked(addMedia("picture"), "image/png", "gone.png");
        chooseCategory("生活");
        ((CustomLimitedEditText) upload.findViewById(R.id.edt_content)).setEtContent("丢失的图");
        // The picked file is deleted before submitting, so reading it fails.
        assertTrue(new File(upload.getCacheDir(), "gone.png").delete());
        int before = db.table("uploads").size();
        click(upload.findViewById(R.id.tv_submit));
        // The failure toast is awaited; the screen stays open and the uploads table gains no row.
        TestBackend.waitUntil(() -> "图片上传失败，请重新上传".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(upload.isFinishing());
        assertEquals(before, db.table("uploads").size());
    }

    @Test
    public void leavingWithTypedTextAsksFirst() {
        TestBackend.login(1);
        open(new Intent(RuntimeEnvironment.getApplication(), UploadDynamicActivity.class));
        ((CustomLimitedEditText) upload.findViewById(R.id.edt_content)).setEtContent("草稿");
        upload.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's message is read from its window's decor view.
        assertEquals("退出后编辑的内容将会消失，确定退出吗？", text(dialog.getWindow().getDecorView(), R.id.framework_dialog_message));
        click(dialog.findViewById(R.id.framework_dialog_left));
        assertFalse(upload.isFinishing());
        upload.onBackPressed();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.framework_dialog_right));
        assertTrue(upload.isFinishing());

        // A fresh editor with nothing typed finishes on back with no dialog.
        open(new Intent(RuntimeEnvironment.getApplication(), UploadDynamicActivity.class));
        upload.onBackPressed();
        assertTrue(upload.isFinishing());
    }
}
