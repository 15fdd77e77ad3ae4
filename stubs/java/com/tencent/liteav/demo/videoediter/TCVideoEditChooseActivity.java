// Stand-in for Tencent's vendored UGC demo module (not served): the video chooser of the editor. It lists the
// videos in the app's Movies folder (getExternalFilesDir(DIRECTORY_MOVIES)); a chosen one goes, unedited, to
// the publish screen with the extras it reads (key_video_editer_path, coverpath, duration in ms).
package com.tencent.liteav.demo.videoediter;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TCVideoEditChooseActivity extends Activity {
    /** The app's screen that publishes an edited video. */
    public static final String PUBLISH_ACTIVITY = "com.ralrero.user.ui.video.activity.UploadVideoActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<File> videos = new ArrayList<>();
        File dir = getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile() && file.getName().toLowerCase().matches(".*\\.(mp4|3gp|mkv|webm|mov)$")) {
                    videos.add(file);
                }
            }
        }
        if (videos.isEmpty()) {
            TextView empty = new TextView(this);
            empty.setText("没有可选的视频");
            setContentView(empty);
            return;
        }
        List<String> names = new ArrayList<>();
        for (File video : videos) {
            names.add(video.getName());
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> publish(videos.get(position)));
        setContentView(list);
    }

    private void publish(File video) {
        long duration = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(video.getPath());
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            duration = ms == null ? 0 : Long.parseLong(ms);
        } catch (RuntimeException e) {
            // unreadable video: duration unknown
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                // nothing to release
            }
        }
        Intent intent = new Intent().setClassName(getPackageName(), PUBLISH_ACTIVITY)
                .putExtra("key_video_editer_path", video.getPath())
                .putExtra("duration", duration)
                // replaces the publish screen that opened the chooser
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
