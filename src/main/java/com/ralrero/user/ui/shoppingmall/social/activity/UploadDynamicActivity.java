/*
 * Runs the screen that publishes a social post, or edits one, with up to nine pictures or a single
 * video, a category, a text and linked goods. When an id arrives in the intent, the post detail is
 * loaded: its server media fills mSelectList and its file ids fill mFileIds, while new picks from
 * the media picker go into both localMediaList and mSelectList. Submit checks the input, then
 * uploads any local media through the image or video presenter. The upload callbacks add the
 * returned ids to mFileIds and call uploadDynamic, which saves the post through mSavePresenter.
 * isVideoOrPic holds the mode (0 nothing chosen, 1 pictures, 2 video) and decides the picker, the
 * grid limit and the save parameters.
 */
package com.ralrero.user.ui.shoppingmall.social.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.framwork.base.FusionType;
import com.example.framwork.base.QuickActivity;
import com.example.framwork.baseapp.AppManager;
import com.example.framwork.utils.PermissionsCheckUtils;
import com.example.framwork.utils.StringUtils;
import com.example.framwork.widget.CustomLimitedEditText;
import com.example.framwork.widget.selectgvimage.UpdatePhotoInfo;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ralrero.user.R;
import com.ralrero.user.common.BaseTitleActivity;
import com.ralrero.user.common.Goto;
import com.ralrero.user.ui.menu.model.CookTimeBean;
import com.ralrero.user.ui.mine.adapter.GridImageAdapter;
import com.ralrero.user.ui.mine.bean.DynamicDetailBean;
import com.ralrero.user.ui.mine.bean.UploadImgBean;
import com.ralrero.user.ui.mine.presenter.DynamicPresenter;
import com.ralrero.user.ui.mine.presenter.UploadImagePresenter;
import com.ralrero.user.ui.popup.CameraPopWindow;
import com.ralrero.user.ui.shoppingmall.cart.bean.RecommandBean;
import com.ralrero.user.ui.shoppingmall.social.adapter.AddGoodsAdapter;
import com.ralrero.user.ui.shoppingmall.social.pop.socialTypePopup;
import com.ralrero.user.ui.video.presenter.UploadVideoPresenter;
import com.ralrero.user.utils.AppUtils;
import com.ralrero.user.utils.FullyGridLayoutManager;
import com.ralrero.user.widget.CustomRecyclerView;
import com.ralrero.user.widget.PhotoUtils;
import com.tencent.liteav.demo.videoediter.common.utils.FileUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * des: 发布动态
 */

public class UploadDynamicActivity extends BaseTitleActivity implements UploadImagePresenter.IUploadImageView, UploadVideoPresenter.IUploadVideo, DynamicPresenter.ISaveDynamicInfoListener, DynamicPresenter.IDynamicDetailListener {
    /**
     * Grid of the chosen media, backed by mSelectList, in three columns.
     */
    @BindView(R.id.rv_upload)
    CustomRecyclerView rlvUploud;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.edt_content)
    CustomLimitedEditText edtContent;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Horizontal list of linked goods; at save time the ids are read from its adapter, not from
     * selectGoods.
     */
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;

    /**
     * Null for a new post and set only when the detail loads; the delete handler uses it to tell
     * edit from new, and uploadDynamic takes aid from it.
     */
    private DynamicDetailBean mDetailBean;//详情数据

    private UploadImagePresenter uploadImagePresenter;
    private UploadVideoPresenter mUploadVideoPresenter;
    private DynamicPresenter mSavePresenter;
    /**
     * Two presenters of the same class are kept because each is built with a different listener
     * cast: this one reports the detail, and mSavePresenter serves the type list and the save.
     */
    private DynamicPresenter mDetailPresenter;

    /**
     * 0 means nothing chosen, 1 pictures with a limit of 9, and 2 one video with a limit of 1; it
     * goes back to 0 when permission is cancelled or the grid is emptied.
     */
    private int isVideoOrPic;


    private GridImageAdapter mPhotoAdapter;
    //泛型集合，已更新的照片
    private List<UpdatePhotoInfo> mSelectList = new ArrayList<>();
    /**
     * While editing pictures, the order matches the server entries at the front of mSelectList;
     * ids returned by an upload are appended after them.
     */
    private List<String> mFileIds = new ArrayList<>();//上传到服务器后返回的id
    /**
     * Local picture paths taken from localMediaList and handed to the image upload.
     */
    private List<String> pictureStrList = new ArrayList<>();
    /**
     * Category options; filled by the type list request and replaced by the popup's list after
     * each choice, so the marked item stays marked when the popup opens again.
     */
    private List<CookTimeBean.CateInfo> mTypeBeans = new ArrayList<>();
    /**
     * Holds only the newly picked local media; each picker result replaces the whole list.
     */
    private List<LocalMedia> localMediaList = new ArrayList<>();//本地选择的媒体
    /**
     * 0 means no category was chosen, and submit refuses it.
     */
    private int mTypeId;
    private String mTypeName;
    /**
     * A non-empty id puts the screen in edit mode and triggers the detail request.
     */
    private String mId;
    /**
     * Path of the local video passed to the video upload.
     */
    private String mStrVideoPath;

    /**
     * Handler for the add tile: when a mode is set, it reopens that mode's picker with its limit;
     * with mode 0 it shows CameraPopWindow so the user picks pictures or video first.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {

            if (isVideoOrPic == 1) {
                isVideoOrPic = 1;
                mPhotoAdapter.setSelectMax(9);
                // Storage permission is checked before every picker; a cancel resets the mode to
                // 0, so the next tap shows the chooser again.
                PermissionsCheckUtils.check(UploadDynamicActivity.this, FusionType.PERMISSION_STORAGE, new PermissionsCheckUtils.onIsGrantedListener() {
                    @Override
                    public void isGranted() {
                        // Request code 101 asks for up to 9 pictures and 188 for one video;
                        // onActivityResult accepts both codes.
                        PhotoUtils.selectPhotos(mActivity, localMediaList, 9, 101);
                    }

                    @Override
                    public void isCancel() {
                        isVideoOrPic = 0;

                    }
                });
            } else if (isVideoOrPic == 2) {
                isVideoOrPic = 2;
                mPhotoAdapter.setSelectMax(1);
                PermissionsCheckUtils.check(UploadDynamicActivity.this, FusionType.PERMISSION_STORAGE, new PermissionsCheckUtils.onIsGrantedListener() {
                    @Override
                    public void isGranted() {
                        PhotoUtils.selectSingleVideo(mActivity, localMediaList, 188);
                    }

                    @Override
                    public void isCancel() {
                        isVideoOrPic = 0;

                    }
                });
            } else {
                // The chooser sets the mode and limit before the permission check, using the same
                // codes as the branches above.
                CameraPopWindow cameraPopWindow = new CameraPopWindow(mActivity);
                cameraPopWindow.setOnSelectPictureLisner(new CameraPopWindow.onSelectPictureLisner() {
                    @Override
                    public void onSecletOperating() {
                        isVideoOrPic = 1;
                        mPhotoAdapter.setSelectMax(9);
                        PermissionsCheckUtils.check(UploadDynamicActivity.this, FusionType.PERMISSION_STORAGE, new PermissionsCheckUtils.onIsGrantedListener() {
                            @Override
                            public void isGranted() {
                                PhotoUtils.selectPhotos(mActivity, localMediaList, 9, 101);
                            }

                            @Override
                            public void isCancel() {
                                isVideoOrPic = 0;

                            }
                        });

                    }

                    @Override
                    public void onSecletOperatingVideo() {
                        isVideoOrPic = 2;
                        mPhotoAdapter.setSelectMax(1);
                        PermissionsCheckUtils.check(UploadDynamicActivity.this, FusionType.PERMISSION_STORAGE, new PermissionsCheckUtils.onIsGrantedListener() {
                            @Override
                            public void isGranted() {
                                PhotoUtils.selectSingleVideo(mActivity, localMediaList, 188);
                            }

                            @Override
                            public void isCancel() {
                                isVideoOrPic = 0;

                            }
                        });

                    }
                });
                // Shown at the bottom of the window's decor view.
                cameraPopWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            }
        }

        @Override
        public void onPicClick() {

        }
    };
    /**
     * Rebuilt from the goods adapter on each save.
     */
    private List<String> goodsIds = new ArrayList<>();
    /**
     * Goods returned by the goods screen or read from the post detail, passed to the adapter.
     */
    private List<RecommandBean> selectGoods = new ArrayList<>();
    private AddGoodsAdapter addGoodsAdapter;

    @Override
    protected String getActionBarTitle() {
        return "发布";
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_upload_picture;
    }

    @Override
    protected void getIntentData(Intent intent) {
        // Only the "id" extra is read; without it the screen starts a new post.
        mId = intent.getStringExtra("id");
    }

    @Override
    protected void initViewsAndEvents() {
        // Asks the parent not to intercept touches so the text box can scroll inside a scrolling
        // layout; returning false still lets the text box handle the event.
        edtContent.setOnTouchListener((view, event) -> {
            view.getParent().requestDisallowInterceptTouchEvent(true);
            return false;
        });
        //照片加载
        FullyGridLayoutManager manager = new FullyGridLayoutManager(mActivity, 3, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rlvUploud.setLayoutManager(manager);
        mPhotoAdapter = new GridImageAdapter(mActivity, onAddPicClickListener);

        mPhotoAdapter.setList(mSelectList);
        rlvUploud.setAdapter(mPhotoAdapter);

        // Delete handler for a grid item; it keeps mSelectList, localMediaList and mFileIds in
        // step.
        mPhotoAdapter.setOnIvDelClick((view, position) -> {
            // Ignores -1 and positions past the end of the list.
            if (position == -1 || mSelectList.size() <= position) {
                return;
            }
            // When editing pictures, mSelectList holds the server ("http") entries first and the
            // newly picked local ones after them. mFileIds runs parallel to the server entries. So
            // a local item's index is position - mFileIds.size(). Example: with 3 server and 2
            // local items, position 4 removes localMediaList index 1.
            if (mDetailBean != null) {
                if ("0".equals(mDetailBean.getFileType())) {
                    if (mPhotoAdapter.getData().get(position).localPath.startsWith("http")) {
                        mFileIds.remove(position);
                        mSelectList.remove(position);
                    } else {
                        localMediaList.remove(position - mFileIds.size());
                        mSelectList.remove(position);
                    }
                } else {
                    // A video post holds a single item, so deleting clears all three lists.
                    mFileIds.clear();
                    localMediaList.clear();
                    mSelectList.clear();
                }
            } else {
                // For a new post, localMediaList and mSelectList hold the same items in the same
                // order, so one index serves both.
                localMediaList.remove(position);
                mSelectList.remove(position);
            }

            mPhotoAdapter.notifyDataSetChanged();
            // An empty grid resets the mode, so the next tap on the add tile shows the chooser.
            if (mSelectList.size() == 0) {
                isVideoOrPic = 0;
            }
        });


        mDetailPresenter = new DynamicPresenter(mActivity, (DynamicPresenter.IDynamicDetailListener) this);
        uploadImagePresenter = new UploadImagePresenter(mActivity, this);
        mUploadVideoPresenter = new UploadVideoPresenter(mActivity, this);
        mSavePresenter = new DynamicPresenter(mActivity, (DynamicPresenter.ISaveDynamicInfoListener) this);
        // The category list is requested at start so the popup has data.
        mSavePresenter.getDynamicTypeList();
        // Edit mode: the detail fills the form through getDynamicDetailSuccess.
        if (!StringUtils.isEmpty(mId)) {
            mDetailPresenter.getDynamicDetail(mId);
        }
        rvGoods.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        addGoodsAdapter = new AddGoodsAdapter();
        rvGoods.setAdapter(addGoodsAdapter);
        // Tapping a child view of a goods item removes that item, so it is left out of the next
        // save.
        addGoodsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                addGoodsAdapter.remove(position);
                addGoodsAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Asks for confirmation only when text was entered; chosen media alone does not trigger
        // the dialog.
        if (!StringUtils.isEmpty(edtContent.getEtContent())) {
            showTwoDialog("提示", "退出后编辑的内容将会消失，" + "确定退出吗？", "取消", "确定", new QuickActivity.IDialogListener() {
                @Override
                public void rightClick() {
                    // The right button confirms: the screen closes and the dialog is dismissed.
                    finish();
                    dismissQuickDialog();
                }

                @Override
                public void leftClick() {
                    dismissQuickDialog();
                }
            });
        } else {
            finish();
        }

    }

    /**
     * These clicks are wired by UploadDynamicActivity_ViewBinding.
     */
    @OnClick({R.id.tv_goods, R.id.tv_submit,R.id.tv_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_goods:
                Goto.goBindGoods(mActivity);
                break;
            case R.id.tv_submit://提交
                // Checks run in the order media, category, text; the first one that fails shows a
                // toast and stops before any progress is shown.
                if (mSelectList.size() == 0) {
                    toast("请选择图片或者视频");
                    return;
                }

                if (mTypeId == 0) {
                    toast("请选择分类");
                    return;
                }

                if (StringUtils.isEmpty(edtContent.getEtContent())) {
                    toast("请输入标题");
                    return;
                }
                // The progress is hidden by the save success or by an upload failure callback.
                showProgress();

                // Local media is uploaded first; the upload callback then calls uploadDynamic.
                // When only server items remain, which can happen while editing, the post is saved
                // directly with the ids already in mFileIds.
                if (isVideoOrPic == 1) {
                    if (localMediaList != null && localMediaList.size() > 0) {
                        // The picture paths are uploaded, and uploadSuccess continues with the
                        // save.
                        pictureStrList = PhotoUtils.getPictureStrList(localMediaList);
                        uploadImagePresenter.imgListUpload(pictureStrList, -1);
                    } else {
                        uploadDynamic();
                    }
                } else {
                    if (localMediaList != null && localMediaList.size() > 0) {
                        // The path, size, name and duration of the first local item go to
                        // getStsvoucher, and saveVideoSuccess continues with the save.
                        mStrVideoPath = PhotoUtils.getPhotoUri(mActivity, localMediaList);
                        mUploadVideoPresenter.getStsvoucher(mStrVideoPath, FileUtils.getFileSize(mStrVideoPath), FileUtils.getFileName(mStrVideoPath),localMediaList.get(0).getDuration());

                    } else {
                        uploadDynamic();
                    }
                }
                break;
            case R.id.tv_type://选择分类
                socialTypePopup popup = new socialTypePopup(mActivity, new socialTypePopup.OnItemClickListener() {
                    @Override
                    public void OnSureClickListener(List<CookTimeBean.CateInfo> mDatas) {
                        // Keeps the popup's list so its marks carry over to the next opening.
                        mTypeBeans = mDatas;
                        // The first marked item wins; if none is marked, the earlier id and name
                        // stay and tvType shows the old name again.
                        for (int i = 0; i < mDatas.size(); i++) {
                            if (mDatas.get(i).isSelector()) {
                                mTypeId = mDatas.get(i).getId();
                                mTypeName = mDatas.get(i).getName();
                                break;
                            }
                        }
                        tvType.setText(mTypeName);
                    }
                });
                // Only one category can be marked.
                popup.setSingleSelect(true);
                popup.setData(mTypeBeans);
                popup.show(tvType, Gravity.BOTTOM);
                break;
        }
    }

    /**
     * Builds the save request from the current state; it is called after uploads finish, or
     * directly when no local media is left.
     */
    private void uploadDynamic() {
        Map<String, Object> params = new HashMap<>();
        // An empty aid is sent for a new post; when editing, the loaded post's aid is sent.
        params.put("aid", mDetailBean != null ? mDetailBean.getAid() : "");
        // thumb is the first id in mFileIds: the first picture's id or the video's result.
        params.put("thumb", mFileIds.get(0));
        params.put("content", edtContent.getEtContent());
        params.put("cate_id", mTypeId);
        // Pictures send every id joined by commas, so ids "5" and "8" give "5,8"; a video sends an
        // empty atlas.
        if (isVideoOrPic == 1) {
            params.put("atlas", String.join(",", mFileIds));
        } else {
            params.put("atlas", "");
        }

        // Ids are read from the adapter, so goods removed there are dropped; for two goods with
        // ids 3 and 7, goods is "3,7".
        goodsIds.clear();
        for (int i = 0; i < addGoodsAdapter.getItemCount(); i++) {
            goodsIds.add("" + addGoodsAdapter.getItem(i).getId());
        }
        // The goods key is left out when no goods are linked.
        if (goodsIds.size() > 0) {
            params.put("goods", String.join(",", goodsIds));
        }
        mSavePresenter.saveDynamicInfo(params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //            图片选择
        if (resultCode == RESULT_OK && (requestCode == 101 || requestCode == 188)) {
            // Keeps only the "http" entries and drops the earlier local ones, because the picker
            // returns the whole local selection; 3 server items plus 2 old local ones, followed by
            // a pick of 4, gives 3 + 4 items.
            List<UpdatePhotoInfo> list = new ArrayList<>();
            for (int i = 0; i < mSelectList.size(); i++) {
                if (mSelectList.get(i).localPath.startsWith("http")) {
                    list.add(mSelectList.get(i));
                }
            }
            mSelectList.clear();
            mSelectList.addAll(list);
            localMediaList.clear();

            localMediaList = PictureSelector.obtainSelectorList(data);
            // Each local path becomes a grid item; for video items the same path is also stored as
            // videoUrl, along with the duration.
            for (int i = 0; i < PhotoUtils.getPictureStrList(localMediaList).size(); i++) {
                UpdatePhotoInfo info = new UpdatePhotoInfo();
                info.localPath = PhotoUtils.getPictureStrList(localMediaList).get(i);
                if (PictureMimeType.isHasVideo(localMediaList.get(i).getMimeType())) {
                    info.videoUrl = info.localPath;
                    info.videoTime = localMediaList.get(i).getDuration();
                }
                mSelectList.add(info);
            }

            mPhotoAdapter.setList(mSelectList);
            mPhotoAdapter.notifyDataSetChanged();
        }
        // The goods screen's result is told apart by result code 101 rather than RESULT_OK, since
        // the picture picker also uses request code 101.
        if (resultCode == 101 && requestCode == 101) {
            selectGoods = (List<RecommandBean>) data.getSerializableExtra("selectGoods");
            addGoodsAdapter.addNewData(selectGoods);

        }
    }

    /**
     * 详情
     *
     * @param data
     */
    @Override
    public void getDynamicDetailSuccess(DynamicDetailBean data) {
        // Fills the text, category and media from the loaded post, so a submit without changes
        // resends the same category and files.
        mDetailBean = data;
        if (mDetailBean != null) {
            edtContent.setEtContent(mDetailBean.getContent());//文字
            tvType.setText(mDetailBean.getCate_name());
            mTypeId = mDetailBean.getCate_id();
            mTypeName = mDetailBean.getCate_name();
            if ("0".equals(data.getFileType())) {
                isVideoOrPic = 1;
                mPhotoAdapter.setSelectMax(9);
                // The server picture addresses become grid items, in the same order as the ids
                // parsed from atlas_id below.
                for (int i = 0; i < data.getAtlas().size(); i++) {
                    UpdatePhotoInfo info = new UpdatePhotoInfo();
                    info.localPath = data.getAtlas().get(i);
                    mSelectList.add(info);
                }

                // atlas_id is split on commas, so "5,8,13" adds three ids.
                for (int i = 0; i < Arrays.asList(mDetailBean.getAtlas_id().split(",")).size(); i++) {
                    mFileIds.add(Arrays.asList(mDetailBean.getAtlas_id().split(",")).get(i));
                }


            } else {
                // A video post keeps one item; its thumb id goes into mFileIds so it can be saved
                // again without a re-upload.
                isVideoOrPic = 2;
                mPhotoAdapter.setSelectMax(1);

                UpdatePhotoInfo info = new UpdatePhotoInfo();
                info.localPath = data.getThumb();
                info.videoUrl = data.getThumbUrl();
                // The duration shown is derived from the video URL by AppUtils.
                info.videoTime = AppUtils.getPlayTime(mDetailBean.getThumbUrl());
                mSelectList.add(info);
                mFileIds.add(mDetailBean.getThumb_id() + "");
            }
            mPhotoAdapter.setList(mSelectList);
            // Each linked goods entry is turned into a RecommandBean holding only its id and name,
            // which is enough for the adapter and for the goods parameter.
            if (mDetailBean.getGoods() != null && mDetailBean.getGoods().size() > 0) {
                for (int i = 0; i < mDetailBean.getGoods().size(); i++) {
                    RecommandBean goodsBean = new RecommandBean();
                    goodsBean.setId(mDetailBean.getGoods().get(i).getGoods_id());
                    goodsBean.setName(mDetailBean.getGoods().get(i).getName());
                    selectGoods.add(goodsBean);
                }

                addGoodsAdapter.addNewData(selectGoods);
            }


        }

    }

    @Override
    public void getDynamicDetailFailed(String msg) {
        // Without the post there is nothing to edit; a submit would publish a new post instead.
        toast(msg);
        finish();
    }

    @Override
    public void getSaveDynamicInfoSuccess(String id) {
        // Called once the save succeeds, after any uploads.
        hideProgress();
        toast("发布成功");
        // For pictures, any open detail screen is closed and the detail for the returned id is
        // opened; for a video, the video list screen is closed.
        if (isVideoOrPic == 1) {
            AppManager.getAppManager().finishActivity(DynamicDetailActivity.class);
            Goto.goDynamicDetail(mActivity, id);
        } else {
            AppManager.getAppManager().finishActivity(VideoListActivity.class);
        }

        // Three event strings are posted so that other screens listening on EventBus refresh.
        EventBus.getDefault().post("EB_REFRESH_MINE_INFO");
        EventBus.getDefault().post("EB_DYNAMIC_REFRESH");
        EventBus.getDefault().post("EB_APPLY_COMMANDER_PAY_SUCCESS");

        finish();

    }

    @Override
    public void saveImageSuccess(String url, int type) {

    }

    @Override
    public void getDynamicTypeListSuccess(List<CookTimeBean.CateInfo> data) {
        // Stored for the category popup.
        mTypeBeans = data;
    }

    @Override
    public void uploadSuccess(List<UploadImgBean> data, int type) {
        // Returned ids are appended after any server ids, so atlas lists the kept pictures first
        // and then the new uploads.
        for (int i = 0; i < data.size(); i++) {
            mFileIds.add(data.get(i).getId());
        }
        // uploadDynamic reads views and the adapter, so it is run on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                uploadDynamic();
            }
        });
    }

    /**
     * Hides the progress so the user can submit again.
     */
    @Override
    public void saveImageFailed() {
        toast("图片上传失败，请重新上传");
        hideProgress();
    }

    @Override
    public void saveVideoSuccess(String fileId) {
        // The video result replaces any earlier id, so mFileIds holds exactly one entry for thumb.
        mFileIds.clear();
        mFileIds.add(fileId);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                uploadDynamic();
            }
        });
    }

    /**
     * Hides the progress and shows a toast; the local video stays selected for another try.
     */
    @Override
    public void saveVideoFailed() {
        hideProgress();
        toast("视频上传失败，请重新上传");
    }
}
