/*
 * Turns sign-in input into CSService calls and stores the token the server returns. Email sign-in
 * checks that both fields are filled before any request is made, while Facebook sign-in sends the
 * access token as is. Both go through signIn, which enqueues the call on CSServiceManager and
 * saves the token before reporting success to the listener.
 */
package com.solrito.commentsoldkit.modules.login;

import android.content.Context;

import com.google.gson.JsonObject;
import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.api.CSService;
import com.solrito.commentsoldkit.api.CSServiceManager;
import com.solrito.commentsoldkit.app.CSApplication;
import com.solrito.commentsoldkit.utils.CSSettingsManager;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Call;

public class LoginInteractor {
    @Inject
    CSService service;
    @Inject
    CSServiceManager serviceManager;

    private final Context context;

    public LoginInteractor(CSApplication application) {
        // The component fills service and serviceManager here, so both exist before any login
        // call.
        application.getCSAppComponent().inject(this);
        context = application;
    }

    public void login(String email, String password, CSServiceManager.Listener<Void> output) {
        // An empty field fails at once, without a request, using the fill_all_fields text.
        if (email.isEmpty() || password.isEmpty()) {
            output.failure(context.getString(R.string.fill_all_fields));
            return;
        }
        Map<String, String> body = new HashMap<>();
        body.put("email", email);
        body.put("password", password);
        // The request body is a plain map, which sends the fields under the keys "email" and
        // "password".
        signIn(context, serviceManager, service.login(body), output);
    }

    public void facebookLogin(String accessToken, CSServiceManager.Listener<Void> output) {
        Map<String, String> body = new HashMap<>();
        body.put("accessToken", accessToken);
        signIn(context, serviceManager, service.facebookLogin(body), output);
    }

    /**
     * Keeps the token that a sign-in or registration call answers with.
     */
    public static void signIn(final Context context, CSServiceManager serviceManager, Call<JsonObject> call, final CSServiceManager.Listener<Void> output) {
        // The outer listener hears of success only after the token is stored, and any error
        // message is passed through unchanged.
        serviceManager.enqueue(call, new CSServiceManager.Listener<JsonObject>() {
            @Override
            public void success(JsonObject result) {
                // The token is saved through CSSettingsManager before output is told, so whatever
                // runs on success can already use it.
                CSSettingsManager.setToken(context, result.get("token").getAsString());
                output.success(null);
            }

            @Override
            public void failure(String error) {
                output.failure(error);
            }
        });
    }
}
