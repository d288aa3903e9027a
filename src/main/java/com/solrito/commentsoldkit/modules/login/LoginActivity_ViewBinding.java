/*
 * Connects LoginActivity's fields to its layout views and sends taps on three of them to the
 * activity's handler methods. The single-argument constructor searches the window's decor view, so
 * the activity's content view must already be set. The three clicked views are also kept in their
 * own fields, so unbind can remove their listeners after the target's fields are nulled.
 */
package com.solrito.commentsoldkit.modules.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrito.commentsoldkit.R;
import com.facebook.login.widget.LoginButton;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View emailLoginView;
  private View forgotPasswordView;
  private View facebookFrameView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // This local is reused for each clickable view: it is looked up once, cast into the target's
    // field, stored for unbind and given its click listener.
    View view;
    target.emailTextField = Utils.findRequiredViewAsType(source, R.id.email_text_field, "field 'emailTextField'", EditText.class);
    target.passwordTextField = Utils.findRequiredViewAsType(source, R.id.password_text_field, "field 'passwordTextField'", EditText.class);
    view = Utils.findRequiredView(source, R.id.email_login_button, "field 'emailLoginButton' and method 'emailLoginPressed'");
    target.emailLoginButton = Utils.castView(view, R.id.email_login_button, "field 'emailLoginButton'", Button.class);
    emailLoginView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap calls emailLoginPressed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.emailLoginPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.forgot_password_button, "field 'forgotPasswordButton' and method 'forgotPasswordPressed'");
    target.forgotPasswordButton = Utils.castView(view, R.id.forgot_password_button, "field 'forgotPasswordButton'", Button.class);
    forgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgotPasswordPressed();
      }
    });
    // The Facebook button is only bound as a field; the tap handler is attached to the frame
    // around it.
    target.facebookLoginButton = Utils.findRequiredViewAsType(source, R.id.facebook_login_button, "field 'facebookLoginButton'", LoginButton.class);
    view = Utils.findRequiredView(source, R.id.facebook_frame, "field 'facebookFrame' and method 'facebookLoginPressed'");
    target.facebookFrame = Utils.castView(view, R.id.facebook_frame, "field 'facebookFrame'", FrameLayout.class);
    facebookFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.facebookLoginPressed();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Unbind works once: target is cleared on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailTextField = null;
    target.passwordTextField = null;
    target.emailLoginButton = null;
    target.forgotPasswordButton = null;
    target.facebookLoginButton = null;
    target.facebookFrame = null;
    target.progressBar = null;

    // Removing the listeners drops the references they hold to the activity through target.
    emailLoginView.setOnClickListener(null);
    emailLoginView = null;
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;
    facebookFrameView.setOnClickListener(null);
    facebookFrameView = null;
  }
}
