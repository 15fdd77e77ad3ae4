/*
 * Drives three presenters in a chain against the test backend, the way the upload screen does:
 * UploadImagePresenter sends two temp files, DynamicPresenter saves a dynamic from the returned
 * ids, the same presenter reads it back, and HomePresenter lists its category feed. Each callback
 * stores its answer in a field, and the test polls that field before starting the next step.
 */
package com.ralrero.user.ui.mine.presenter;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.ralrero.server.Backend;
import com.ralrero.user.TestBackend;
import com.ralrero.user.ui.home.model.HomeRecommendBean;
import com.ralrero.user.ui.home.presenter.HomePresenter;
import com.ralrero.user.ui.menu.model.CookTimeBean;
import com.ralrero.user.ui.mine.bean.DynamicDetailBean;
import com.ralrero.user.ui.mine.bean.UploadImgBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Posting a picture dynamic as UploadDynamicActivity does: upload, save, then read it back. */
@RunWith(RobolectricTestRunner.class)
public class DynamicPresenterTest {
    /**
     * Each field stays null until its callback fires, which is what every waitUntil polls for.
     */
    private List<UploadImgBean> uploaded;
    private String aid;
    private DynamicDetailBean detail;
    private List<HomeRecommendBean> feed;

    @Test
    public void uploadedPicturesBecomeADynamicInItsCategoryFeed() throws Exception {
        Backend backend = TestBackend.start();
        TestBackend.login(2);
        Context ctx = RuntimeEnvironment.getApplication();
        // Two distinct small files make two separate uploads, so the two returned ids can differ.
        File a = File.createTempFile("pic", ".png"), b = File.createTempFile("pic", ".png");
        Files.write(a.toPath(), new byte[]{1, 2, 3});
        Files.write(b.toPath(), new byte[]{4, 5});
        a.deleteOnExit();
        b.deleteOnExit();

        new UploadImagePresenter(ctx, new UploadImagePresenter.IUploadImageView() {
            public void uploadSuccess(List<UploadImgBean> data, int type) {
                uploaded = data;
            }

            public void saveImageSuccess(String url, int type) {
            }

            public void saveImageFailed() {
            }
        }).imgListUpload(Arrays.asList(a.getPath(), b.getPath()), -1);
        TestBackend.waitUntil(() -> uploaded != null);
        assertEquals(2, uploaded.size());

        // The ids are joined with a comma in upload order, for example 7 and 8 give "7,8", and the
        // detail's atlas_id must come back as exactly that string.
        String ids = uploaded.get(0).getId() + "," + uploaded.get(1).getId();
        Map<String, Object> params = new HashMap<>();
        // No dynamic exists yet; its id only comes back through getSaveDynamicInfoSuccess.
        params.put("aid", "");
        params.put("thumb", uploaded.get(0).getId());
        params.put("content", "初雪的胡同");
        // The detail must name this category "旅行", and the feed query below asks for the same "2".
        params.put("cate_id", 2);
        params.put("atlas", ids);
        // goods goes in as the string "1" and comes back in the detail as the number 1.
        params.put("goods", "1");
        new DynamicPresenter(ctx, new DynamicPresenter.ISaveDynamicInfoListener() {
            public void getSaveDynamicInfoSuccess(String id) {
                aid = id;
            }

            public void getDynamicTypeListSuccess(List<CookTimeBean.CateInfo> data) {
            }
        }).saveDynamicInfo(params);
        TestBackend.waitUntil(() -> aid != null);

        new DynamicPresenter(ctx, new DynamicPresenter.IDynamicDetailListener() {
            public void getDynamicDetailSuccess(DynamicDetailBean bean) {
                detail = bean;
            }

            public void getDynamicDetailFailed(String msg) {
            }
        }).getDynamicDetail(aid);
        TestBackend.waitUntil(() -> detail != null);
        assertEquals("0", detail.getFileType());
        assertEquals(ids, detail.getAtlas_id());
        assertEquals(2, detail.getAtlas().size());
        assertEquals("旅行", detail.getCate_name());
        assertEquals(1, detail.getGoods().get(0).getGoods_id());

        // The third argument "2" matches cate_id, and the new dynamic has to be the first entry of
        // that feed.
        new HomePresenter(ctx, (HomePresenter.IDynamicListListener) list -> feed = list).getDynamicList(1, "", "2", "", "");
        TestBackend.waitUntil(() -> feed != null);
        assertEquals(aid, feed.get(0).getAid());
        assertEquals("初雪的胡同", feed.get(0).getContent());
        // The nickname comes from the backend's users row, not a literal, so the check follows the
        // fixture data.
        assertEquals(backend.db.find("users", "id", 2).get("user_nickname"), feed.get(0).getUserNickname());
    }
}
