/*
 * Signs the user in by email and password or through Facebook, showing a progress bar while a
 * request runs. Both paths go through LoginInteractor and report back to this activity as its
 * Listener. On success the activity hides the bar and opens the main screen in a cleared task; on
 * failure it hides the bar and shows the message in a toast. Facebook results come back through
 * onActivityResult, which must pass them to the CallbackManager for the registered callback to
 * fire. facebookCallback and openMain are static and take everything they use as parameters.
 */
package com.solrito.commentsoldkit.modules.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.api.CSServiceManager;
import com.solrito.commentsoldkit.app.CSApplication;
import com.solrito.commentsoldkit.modules.major.MajorActivity;
import com.solrito.commentsoldkit.modules.password.PasswordActivity;

public class LoginActivity extends AppCompatActivity implements CSServiceManager.Listener<Void> {
    @BindView(R.id.email_text_field)
    EditText emailTextField;
    @BindView(R.id.password_text_field)
    EditText passwordTextField;
    @BindView(R.id.email_login_button)
    Button emailLoginButton;
    @BindView(R.id.forgot_password_button)
    Button forgotPasswordButton;
    @BindView(R.id.facebook_login_button)
    LoginButton facebookLoginButton;
    @BindView(R.id.facebook_frame)
    FrameLayout facebookFrame;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    private LoginInteractor interactor;
    private CallbackManager callbackManager;
    FacebookCallback<LoginResult> facebookCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        interactor = new LoginInteractor((CSApplication) getApplication());
        // The manager has to exist before the button's callback is registered against it.
        callbackManager = CallbackManager.Factory.create();
        facebookCallback = facebookCallback(interactor, progressBar, this);
        facebookLoginButton.registerCallback(callbackManager, facebookCallback);
    }

    /**
     * Sends the access token of a Facebook sign-in to the shop, which signs the user in.
     */
    public static FacebookCallback<LoginResult> facebookCallback(final LoginInteractor interactor, final ProgressBar progressBar,
                                                                 final CSServiceManager.Listener<Void> output) {
        return new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                // The bar appears only once the SDK returns a token. Whichever of success or
                // failure the interactor reports through output hides it again.
                progressBar.setVisibility(View.VISIBLE);
                interactor.facebookLogin(result.getAccessToken().getToken(), output);
            }

            // A cancelled sign-in reports nothing, so the bar stays as it was, and it was never
            // shown for this attempt.
            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
                // SDK errors take the same failure path as server errors, so the user sees the
                // SDK's localized message in a toast.
                output.failure(error.getLocalizedMessage());
            }
        };
    }

    /**
     * Opens the main screen as the only one left.
     */
    public static void openMain(Activity activity) {
        // NEW_TASK together with CLEAR_TASK finishes every activity already in the task, so Back
        // from the main screen does not return to login.
        activity.startActivity(new Intent(activity, MajorActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this hand-off the Facebook callback never receives the sign-in result.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.email_login_button)
    void emailLoginPressed() {
        progressBar.setVisibility(View.VISIBLE);
        // The email is trimmed but the password is sent as typed, so any spaces in it count.
        interactor.login(emailTextField.getText().toString().trim(), passwordTextField.getText().toString(), this);
    }

    @OnClick(R.id.forgot_password_button)
    void forgotPasswordPressed() {
        startActivity(new Intent(this, PasswordActivity.class));
    }

    @OnClick(R.id.facebook_frame)
    void facebookLoginPressed() {
        // Taps on the frame are forwarded to the SDK's LoginButton, which starts its own sign-in
        // flow.
        facebookLoginButton.performClick();
    }

    @Override
    public void success(Void result) {
        progressBar.setVisibility(View.GONE);
        // The token is already saved by the time success arrives, so the main screen opens signed
        // in.
        openMain(this);
    }

    @Override
    public void failure(String error) {
        progressBar.setVisibility(View.GONE);
        Toast.makeText(this, error, Toast.LENGTH_LONG).show();
    }
}
