/*
 * Binds the WebViewUpLoadActivity's mWebView field to the R.id.web_view view and clears it again
 * on unbind. The one-argument constructor searches the window's decor view.
 */
package com.ralrero.user.common;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrero.user.R;

public class WebViewUpLoadActivity_ViewBinding implements Unbinder {
  private WebViewUpLoadActivity target;

  public WebViewUpLoadActivity_ViewBinding(WebViewUpLoadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebViewUpLoadActivity_ViewBinding(WebViewUpLoadActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is not a WebView, and the
    // quoted field name appears in that error.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    WebViewUpLoadActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding may be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
