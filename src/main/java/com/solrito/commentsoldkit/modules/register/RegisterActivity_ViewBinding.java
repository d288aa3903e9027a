/*
 * Binds RegisterActivity's ten view fields to views under a root view and routes clicks on two of
 * them to the activity. The sign-up button calls signUpPressed and the facebook_frame view calls
 * facebookLoginPressed. The Facebook LoginButton itself is bound as a field only and gets no
 * listener here. The constructor sets the fields and listeners, and unbind nulls the fields and
 * detaches the listeners. The two stored View fields exist so unbind can reach those views after
 * the typed fields are cleared. A second unbind throws.
 */
package com.solrito.commentsoldkit.modules.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrito.commentsoldkit.R;
import com.facebook.login.widget.LoginButton;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View signUpButtonView;

  private View facebookFrameView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searches the whole window's decor view, so the activity's content view must be set before
    // this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both locates and type-checks the view, throwing with the quoted field
    // name if the id is missing or the widget type differs.
    target.welcomeText = Utils.findRequiredViewAsType(source, R.id.welcome_text, "field 'welcomeText'", TextView.class);
    target.nameTextField = Utils.findRequiredViewAsType(source, R.id.name_text_field, "field 'nameTextField'", EditText.class);
    target.emailTextField = Utils.findRequiredViewAsType(source, R.id.email_text_field, "field 'emailTextField'", EditText.class);
    target.passwordTextField = Utils.findRequiredViewAsType(source, R.id.password_text_field, "field 'passwordTextField'", EditText.class);
    target.passwordConfirmTextField = Utils.findRequiredViewAsType(source, R.id.confirm_password_text_field, "field 'passwordConfirmTextField'", EditText.class);
    // Looked up untyped first because the same view serves a field and a click handler; the
    // description names both so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.sign_up_button, "field 'signUpButton' and method 'signUpPressed'");
    target.signUpButton = Utils.castView(view, R.id.sign_up_button, "field 'signUpButton'", Button.class);
    signUpButtonView = view;
    // The debouncing listener ignores a second tap that lands before the first click's handling is
    // re-enabled, so one sign-up request goes out per double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signUpPressed();
      }
    });
    target.orRegisterText = Utils.findRequiredViewAsType(source, R.id.or_register_text, "field 'orRegisterText'", TextView.class);
    target.facebookLoginButton = Utils.findRequiredViewAsType(source, R.id.facebook_login_button, "field 'facebookLoginButton'", LoginButton.class);
    // The login click is attached to the frame view, not to facebookLoginButton bound just above.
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
    RegisterActivity target = this.target;
    // Null target means unbind already ran, so a repeat call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.welcomeText = null;
    target.nameTextField = null;
    target.emailTextField = null;
    target.passwordTextField = null;
    target.passwordConfirmTextField = null;
    target.signUpButton = null;
    target.orRegisterText = null;
    target.facebookLoginButton = null;
    target.facebookFrame = null;
    target.progressBar = null;

    // Detaching the listeners drops the views' references to the activity captured by the
    // anonymous listeners.
    signUpButtonView.setOnClickListener(null);
    signUpButtonView = null;
    facebookFrameView.setOnClickListener(null);
    facebookFrameView = null;
  }
}
