/*
 * Launcher screen. It wires the sign-in and sign-up buttons, then asks LandingInteractor to load
 * the shop's settings, with itself as the listener. A true result opens MajorActivity and closes
 * this screen. A false result reveals the landing buttons. A failure shows the error as a toast
 * and leaves the buttons as the layout set them.
 */
package com.solrito.commentsoldkit.modules.splash;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.api.CSServiceManager;
import com.solrito.commentsoldkit.app.CSApplication;
import com.solrito.commentsoldkit.modules.landing.LandingInteractor;
import com.solrito.commentsoldkit.modules.login.LoginActivity;
import com.solrito.commentsoldkit.modules.major.MajorActivity;
import com.solrito.commentsoldkit.modules.register.RegisterActivity;

/**
 * Loads the shop's settings, then opens the main screen for a signed-in user, or offers sign-in
 * and sign-up.
 */
public class SplashActivity extends AppCompatActivity implements CSServiceManager.Listener<Boolean> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The listeners are attached before loading starts, so the buttons already work once
        // success makes their container visible.
        findViewById(R.id.sign_in_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SplashActivity.this, LoginActivity.class));
            }
        });
        findViewById(R.id.sign_up_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SplashActivity.this, RegisterActivity.class));
            }
        });
        // A new interactor per launch; the answer comes back through success or failure on this
        // activity.
        new LandingInteractor((CSApplication) getApplication()).loadSettings(this);
    }

    @Override
    public void success(Boolean signedIn) {
        // Signed in: the main screen is started and this activity finishes, so Back does not
        // return to the launcher.
        if (signedIn) {
            startActivity(new Intent(this, MajorActivity.class));
            finish();
        } else {
            // Not signed in: only now is the button container shown; the launcher tests wait for
            // this VISIBLE state before clicking.
            findViewById(R.id.landing_buttons).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void failure(String error) {
        // A failed load shows the error for a long toast and does not reveal the landing buttons.
        Toast.makeText(this, error, Toast.LENGTH_LONG).show();
    }
}
