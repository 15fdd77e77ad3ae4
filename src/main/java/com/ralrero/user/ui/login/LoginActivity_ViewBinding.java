/*
 * Connects LoginActivity's view fields to views found under a root view, and routes the clicks of
 * twelve views to target.onViewClicked. The constructor does all of this in one pass. unbind
 * undoes it, clearing the target's fields and detaching each listener. Each instance must be
 * unbound only once: target becomes null on the first call, and a second call throws.
 */
package com.ralrero.user.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrero.user.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Not null from construction until unbind; null marks the bindings as cleared.
   */
  private LoginActivity target;

  /**
   * Every clickable view is kept only so that unbind can remove its listener, including the three
   * views that have no field on the target.
   */
  private View ivBackClickView;
  private View tvCodeClickView;
  private View tvCurrentPhoneClickView;
  private View tvLoginClickView;
  private View tvThirdLoginClickView;
  private View tvUserRegistrationAgreementClickView;
  private View imgWxClickView;
  private View cbTreatyClickView;
  private View ivWatchClickView;
  private View tvUserPrivacyAgreementClickView;
  private View tvRegisterAccountClickView;
  private View tvForgetPasswordClickView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // Repeated quick taps are debounced before the click is forwarded to the shared handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a field only; no click listener is attached.
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    target.rlytCode = Utils.findRequiredViewAsType(source, R.id.rlyt_code, "field 'rlytCode'", RelativeLayout.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_current_phone, "field 'tvCurrentPhone' and method 'onViewClicked'");
    target.tvCurrentPhone = Utils.castView(view, R.id.tv_current_phone, "field 'tvCurrentPhone'", TextView.class);
    tvCurrentPhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_third_login, "field 'tvThirdLogin' and method 'onViewClicked'");
    target.tvThirdLogin = Utils.castView(view, R.id.tv_third_login, "field 'tvThirdLogin'", TextView.class);
    tvThirdLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_user_registration_agreement, "field 'tvUserRegistrationAgreement' and method 'onViewClicked'");
    target.tvUserRegistrationAgreement = Utils.castView(view, R.id.tv_user_registration_agreement, "field 'tvUserRegistrationAgreement'", TextView.class);
    tvUserRegistrationAgreementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llytAgree = Utils.findRequiredViewAsType(source, R.id.llyt_agree, "field 'llytAgree'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_wx, "field 'imgWx' and method 'onViewClicked'");
    target.imgWx = Utils.castView(view, R.id.img_wx, "field 'imgWx'", ImageView.class);
    imgWxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgQq = Utils.findRequiredViewAsType(source, R.id.img_qq, "field 'imgQq'", ImageView.class);
    target.llBottomThird = Utils.findRequiredViewAsType(source, R.id.ll_bottom_third, "field 'llBottomThird'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_treaty, "field 'cbTreaty' and method 'onViewClicked'");
    target.cbTreaty = Utils.castView(view, R.id.cb_treaty, "field 'cbTreaty'", ImageView.class);
    cbTreatyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linPsd = Utils.findRequiredViewAsType(source, R.id.lin_psd, "field 'linPsd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_watch, "field 'ivWatch' and method 'onViewClicked'");
    target.ivWatch = Utils.castView(view, R.id.iv_watch, "field 'ivWatch'", ImageView.class);
    ivWatchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Has a listener but no field on the target; the view is kept only for unbind.
    view = Utils.findRequiredView(source, R.id.tv_user_privacy_agreement, "method 'onViewClicked'");
    tvUserPrivacyAgreementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_account, "method 'onViewClicked'");
    tvRegisterAccountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onViewClicked'");
    tvForgetPasswordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later unbind hits the guard above.
    this.target = null;

    // Drops the activity's references to its views.
    target.ivBack = null;
    target.edtPhone = null;
    target.tvCode = null;
    target.edtCode = null;
    target.rlytCode = null;
    target.edtPassword = null;
    target.tvCurrentPhone = null;
    target.tvLogin = null;
    target.tvThirdLogin = null;
    target.tvAgree = null;
    target.tvUserRegistrationAgreement = null;
    target.llytAgree = null;
    target.imgWx = null;
    target.imgQq = null;
    target.llBottomThird = null;
    target.cbTreaty = null;
    target.linPsd = null;
    target.ivWatch = null;

    // Removes each listener, because each one holds a reference to the target, and then drops the
    // stored view.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    tvCodeClickView.setOnClickListener(null);
    tvCodeClickView = null;
    tvCurrentPhoneClickView.setOnClickListener(null);
    tvCurrentPhoneClickView = null;
    tvLoginClickView.setOnClickListener(null);
    tvLoginClickView = null;
    tvThirdLoginClickView.setOnClickListener(null);
    tvThirdLoginClickView = null;
    tvUserRegistrationAgreementClickView.setOnClickListener(null);
    tvUserRegistrationAgreementClickView = null;
    imgWxClickView.setOnClickListener(null);
    imgWxClickView = null;
    cbTreatyClickView.setOnClickListener(null);
    cbTreatyClickView = null;
    ivWatchClickView.setOnClickListener(null);
    ivWatchClickView = null;
    tvUserPrivacyAgreementClickView.setOnClickListener(null);
    tvUserPrivacyAgreementClickView = null;
    tvRegisterAccountClickView.setOnClickListener(null);
    tvRegisterAccountClickView = null;
    tvForgetPasswordClickView.setOnClickListener(null);
    tvForgetPasswordClickView = null;
  }
}
