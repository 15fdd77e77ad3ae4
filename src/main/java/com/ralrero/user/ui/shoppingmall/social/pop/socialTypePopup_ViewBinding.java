/*
 * ButterKnife view binding copies the RecyclerView rv_content and the ImageView iv_cancel from the
 * given root view into the popup's fields. unbind clears them again and refuses to run twice.
 */
package com.ralrero.user.ui.shoppingmall.social.pop;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrero.user.R;

public class socialTypePopup_ViewBinding implements Unbinder {
  private socialTypePopup target;

  public socialTypePopup_ViewBinding(socialTypePopup target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has a different
    // type. The string names the field in that error.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
  }

  @Override
  public void unbind() {
    socialTypePopup target = this.target;
    // A second unbind call fails here because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.ivCancel = null;
  }
}
