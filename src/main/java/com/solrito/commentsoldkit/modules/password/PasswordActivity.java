/*
 * Runs a two-step password reset. One button sends the trimmed email to ask for a code. The other
 * sends the email, the code and both password entries to set the new password. Each press shows
 * the progress bar, and an Output listener hides it again and shows the server's message or the
 * error as a toast. Only the reset request builds its listener with finishOnSuccess set, so the
 * screen closes after a successful reset but stays open after a code is sent.
 */
package com.solrito.commentsoldkit.modules.password;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.api.CSServiceManager;
import com.solrito.commentsoldkit.app.CSApplication;

/**
 * Sends a reset code to an email, then sets a new password with that code and returns to sign-in.
 */
public class PasswordActivity extends AppCompatActivity {
    @BindView(R.id.welcome_text)
    TextView welcomeText;
    @BindView(R.id.email_text_field)
    EditText emailTextField;
    @BindView(R.id.send_reset_code_button)
    Button sendResetCodeButton;
    @BindView(R.id.reset_code_text_field)
    EditText resetCodeTextField;
    @BindView(R.id.password_text_field)
    EditText passwordTextField;
    @BindView(R.id.confirm_password_text_field)
    EditText passwordConfirmTextField;
    @BindView(R.id.reset_password_button)
    Button resetPasswordButton;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    private PasswordInteractor interactor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password);
        ButterKnife.bind(this);
        // Created after binding; both button handlers depend on it, and it must exist before
        // either click.
        interactor = new PasswordInteractor((CSApplication) getApplication());
    }

    @OnClick(R.id.send_reset_code_button)
    void sendResetCode() {
        progressBar.setVisibility(View.VISIBLE);
        interactor.sendResetCode(emailTextField.getText().toString().trim(), new Output(false));
    }

    @OnClick(R.id.reset_password_button)
    void resetPassword() {
        progressBar.setVisibility(View.VISIBLE);
        // Email and code are trimmed, but the passwords are passed as typed, so leading or
        // trailing spaces count in the password and in the confirmation match.
        interactor.resetPassword(emailTextField.getText().toString().trim(), resetCodeTextField.getText().toString().trim(),
                passwordTextField.getText().toString(), passwordConfirmTextField.getText().toString(), new Output(true));
    }

    /**
     * One instance per request; its flag alone decides whether a success closes the screen.
     */
    private class Output implements CSServiceManager.Listener<JsonObject> {
        private final boolean finishOnSuccess;

        Output(boolean finishOnSuccess) {
            this.finishOnSuccess = finishOnSuccess;
        }

        @Override
        public void success(JsonObject result) {
            progressBar.setVisibility(View.GONE);
            // Needs a string "message" field in every successful response; it is shown as the
            // toast text.
            Toast.makeText(PasswordActivity.this, result.get("message").getAsString(), Toast.LENGTH_LONG).show();
            if (finishOnSuccess) finish();
        }

        @Override
        public void failure(String error) {
            progressBar.setVisibility(View.GONE);
            Toast.makeText(PasswordActivity.this, error, Toast.LENGTH_LONG).show();
        }
    }
}
