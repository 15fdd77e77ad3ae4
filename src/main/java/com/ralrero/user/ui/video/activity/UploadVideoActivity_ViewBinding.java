/*
 * Wires UploadVideoActivity to its layout. The one-argument constructor searches from the window's
 * decor view, while the two-argument constructor finds each id under source and stores it into the
 * activity's fields. The two constructors also attach debouncing listeners on iv_photo, iv_delete,
 * rl_video_cover and tv_submit that forward to onClick. unbind clears target, the eight view
 * fields and the four listeners. A second unbind throws.
 */
package com.ralrero.user.ui.video.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.framwork.widget.CustomLimitedEditText;
import com.ralrero.user.R;

public class UploadVideoActivity_ViewBinding implements Unbinder {
  /**
   * A non-null target marks live bindings, and unbind relies on that to refuse a second call.
   */
  private UploadVideoActivity target;

  private View photoClickView;

  private View deleteClickView;

  private View coverClickView;

  private View submitClickView;

  public UploadVideoActivity_ViewBinding(UploadVideoActivity target) {
    // Searching from the decor view reaches every id in the activity's window, including the
    // content set from the layout.
    this(target, target.getWindow().getDecorView());
  }

  public UploadVideoActivity_ViewBinding(final UploadVideoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if iv_photo is missing, and castView throws if it is not an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'onClick'");
    target.ivPhoto = Utils.castView(view, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    photoClickView = view;
    // All four clickable views route to the single onClick, which tells them apart by view id. The
    // debounce drops a click that arrives before its re-enable post runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    deleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_play and tv_video_time are bound only as fields, so tapping them reaches no handler here.
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.tvVideoTime = Utils.findRequiredViewAsType(source, R.id.tv_video_time, "field 'tvVideoTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_video_cover, "field 'rlVideoCover' and method 'onClick'");
    target.rlVideoCover = Utils.castView(view, R.id.rl_video_cover, "field 'rlVideoCover'", RelativeLayout.class);
    coverClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtTitle = Utils.findRequiredViewAsType(source, R.id.edt_title, "field 'edtTitle'", EditText.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", CustomLimitedEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UploadVideoActivity target = this.target;
    // Clearing target before anything else means an interrupted unbind still fails fast on a
    // retry.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.ivDelete = null;
    target.ivPlay = null;
    target.tvVideoTime = null;
    target.rlVideoCover = null;
    target.edtTitle = null;
    target.edtContent = null;
    target.tvSubmit = null;

    // Removing each listener releases the anonymous class that captured the activity, so the views
    // no longer keep it reachable.
    photoClickView.setOnClickListener(null);
    photoClickView = null;
    deleteClickView.setOnClickListener(null);
    deleteClickView = null;
    coverClickView.setOnClickListener(null);
    coverClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
  }
}
