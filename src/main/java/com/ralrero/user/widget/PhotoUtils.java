/*
 * Builds PictureSelector gallery requests and turns the picker's answers into file paths.
 * selectPhotos and selectSingleVideo both offer the camera tile, start with the caller's earlier
 * choices marked, and load thumbnails through the shared GlideEngine. The chosen LocalMedia list
 * comes back to the activity under the given request code. The caller then passes it to
 * getPictureStrList or getPhotoUri, and both resolve each item through path().
 */
package com.ralrero.user.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens PictureSelector for pictures or one video; the result comes back to the activity's
 * onActivityResult with the request code given.
 */
public class PhotoUtils {

    /**
     * Multiple-choice image picking, capped at max items; passing the previous list back in lets
     * the user add to or drop from it instead of starting over.
     */
    public static void selectPhotos(Activity activity, List<LocalMedia> selected, int max, int requestCode) {
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.INSTANCE)
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .setMaxSelectNum(max)
                .isDisplayCamera(true)
                .setSelectedData(selected)
                .forResult(requestCode);
    }

    /**
     * The same request restricted to videos, in single mode with a cap of 1, so the result holds
     * at most one item.
     */
    public static void selectSingleVideo(Activity activity, List<LocalMedia> selected, int requestCode) {
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofVideo())
                .setImageEngine(GlideEngine.INSTANCE)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setMaxSelectNum(1)
                .isDisplayCamera(true)
                .setSelectedData(selected)
                .forResult(requestCode);
    }

    /** File paths of the chosen media, in order. */
    public static List<String> getPictureStrList(List<LocalMedia> list) {
        // Returns an empty list, never null, when list is null, and keeps the picker's order.
        List<String> paths = new ArrayList<>();
        if (list != null) {
            for (LocalMedia media : list) {
                paths.add(path(media));
            }
        }
        return paths;
    }

    /** File path of the first chosen media (the video), "" when none. */
    public static String getPhotoUri(Context context, List<LocalMedia> list) {
        // Only the first item counts; a null or empty list yields "" rather than null.
        return list == null || list.isEmpty() ? "" : path(list.get(0));
    }

    /**
     * Picks the most processed file: the compressed path if the item was compressed and has one,
     * else the cropped path, else the real path, else the available path. For example, a cropped
     * but uncompressed photo with a cut path returns that cut path.
     */
    private static String path(LocalMedia media) {
        if (media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath())) {
            return media.getCompressPath();
        }
        if (media.isCut() && !TextUtils.isEmpty(media.getCutPath())) {
            return media.getCutPath();
        }
        return TextUtils.isEmpty(media.getRealPath()) ? media.getAvailablePath() : media.getRealPath();
    }

    /** Loads the picker's thumbnails and previews with Glide. */
    private static class GlideEngine implements ImageEngine {
        /**
         * One stateless instance is shared by both picker requests.
         */
        static final GlideEngine INSTANCE = new GlideEngine();

        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
            // Limits the decoded size to the bounds the picker asks for.
            Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
        }

        @Override
        public void loadAlbumCover(Context context, String url, ImageView imageView) {
            // Album covers are decoded at a fixed 180×180 and center-cropped, whatever the
            // ImageView's size.
            Glide.with(context).load(url).override(180, 180).centerCrop().into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            // Grid cells use a fixed 200×200 center crop.
            Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
        }

        /**
         * Passes through to Glide's request manager for this context.
         */
        @Override
        public void pauseRequests(Context context) {
            Glide.with(context).pauseRequests();
        }

        @Override
        public void resumeRequests(Context context) {
            Glide.with(context).resumeRequests();
        }
    }
}
