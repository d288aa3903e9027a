/*
 * Sign-up screen that registers with name, email and password, or signs in through Facebook, then
 * opens the main screen on success. The activity is the listener for both paths. The callback
 * built by LoginActivity.facebookCallback and RegisterInteractor.register report to the same
 * success and failure methods, which hide the progress bar and then open main or show the error as
 * a toast. Facebook's result comes back through onActivityResult, which has to pass it on to the
 * callback manager.
 */
package com.solrito.commentsoldkit.modules.register;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.CallbackManager;
import com.facebook.login.widget.LoginButton;
import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.api.CSServiceManager;
import com.solrito.commentsoldkit.app.CSApplication;
import com.solrito.commentsoldkit.modules.login.LoginActivity;
import com.solrito.commentsoldkit.modules.login.LoginInteractor;

/**
 * Listener of Void: success carries no data, only the fact that sign-up or sign-in finished.
 */
public class RegisterActivity extends AppCompatActivity implements CSServiceManager.Listener<Void> {
    @BindView(R.id.welcome_text)
    TextView welcomeText;
    @BindView(R.id.name_text_field)
    EditText nameTextField;
    @BindView(R.id.email_text_field)
    EditText emailTextField;
    @BindView(R.id.password_text_field)
    EditText passwordTextField;
    @BindView(R.id.confirm_password_text_field)
    EditText passwordConfirmTextField;
    @BindView(R.id.sign_up_button)
    Button signUpButton;
    @BindView(R.id.or_register_text)
    TextView orRegisterText;
    @BindView(R.id.facebook_login_button)
    LoginButton facebookLoginButton;
    @BindView(R.id.facebook_frame)
    FrameLayout facebookFrame;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    private RegisterInteractor interactor;
    private CallbackManager callbackManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        interactor = new RegisterInteractor((CSApplication) getApplication());
        // Created before the callback is registered, so the button and onActivityResult share this
        // one manager.
        callbackManager = CallbackManager.Factory.create();
        facebookLoginButton.registerCallback(callbackManager, LoginActivity.facebookCallback(
                new LoginInteractor((CSApplication) getApplication()), progressBar, this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This forwarding is the only route by which the Facebook login result reaches the
        // registered callback.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.sign_up_button)
    void signUpPressed() {
        progressBar.setVisibility(View.VISIBLE);
        // Name and email are trimmed, while passwords are passed as typed for the local match
        // check.
        interactor.register(nameTextField.getText().toString().trim(), emailTextField.getText().toString().trim(),
                passwordTextField.getText().toString(), passwordConfirmTextField.getText().toString(), this);
    }

    @OnClick(R.id.facebook_frame)
    void facebookLoginPressed() {
        // Passes the tap on to the Facebook login button, so the framed control starts that
        // button's login flow.
        facebookLoginButton.performClick();
    }

    @Override
    public void success(Void result) {
        progressBar.setVisibility(View.GONE);
        // LoginActivity.openMain does the navigation, so a sign-up success ends the same way as a
        // sign-in success.
        LoginActivity.openMain(this);
    }

    @Override
    public void failure(String error) {
        progressBar.setVisibility(View.GONE);
        Toast.makeText(this, error, Toast.LENGTH_LONG).show();
    }
}
