/*
 * Reads the typed address on each tap of save, trims surrounding whitespace, and asks
 * EmailInteractor to change it, with this activity as the listener for the reply. On success the
 * server's message is shown as a toast and the screen closes; on failure the error is shown and
 * the screen stays open for another try.
 */
package com.solrito.commentsoldkit.modules.email;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.api.CSServiceManager;
import com.solrito.commentsoldkit.app.CSApplication;

/**
 * Changes the signed-in user's email address.
 */
public class EmailActivity extends AppCompatActivity implements CSServiceManager.Listener<JsonObject> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email);
        // One interactor is created per onCreate and captured by the click listener, so each tap
        // sends a new request through it.
        final EmailInteractor interactor = new EmailInteractor((CSApplication) getApplication());
        findViewById(R.id.save_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interactor.changeEmail(((EditText) findViewById(R.id.email_text_field)).getText().toString().trim(), EmailActivity.this);
            }
        });
    }

    @Override
    public void success(JsonObject result) {
        // Expects a "message" string in the reply; that text is what the user sees before the
        // screen closes.
        Toast.makeText(this, result.get("message").getAsString(), Toast.LENGTH_LONG).show();
        finish();
    }

    @Override
    public void failure(String error) {
        Toast.makeText(this, error, Toast.LENGTH_LONG).show();
    }
}
