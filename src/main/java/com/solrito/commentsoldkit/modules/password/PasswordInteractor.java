/*
 * Builds the request bodies for the two reset steps and queues them through the injected service
 * manager, reporting to the caller's listener. resetPassword checks its input first and reports
 * problems through the same failure callback a server error would use, so callers handle both the
 * same way. The application is kept as the Context for looking up those message strings.
 */
package com.solrito.commentsoldkit.modules.password;

import android.content.Context;

import com.google.gson.JsonObject;
import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.api.CSService;
import com.solrito.commentsoldkit.api.CSServiceManager;
import com.solrito.commentsoldkit.app.CSApplication;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class PasswordInteractor {
    @Inject
    CSService service;
    @Inject
    CSServiceManager serviceManager;

    private final Context context;

    public PasswordInteractor(CSApplication application) {
        application.getCSAppComponent().inject(this);
        context = application;
    }

    public void sendResetCode(String email, CSServiceManager.Listener<JsonObject> output) {
        Map<String, String> body = new HashMap<>();
        // No local check here: an empty email is still sent, and the server's answer decides the
        // outcome.
        body.put("email", email);
        serviceManager.enqueue(service.sendResetCode(body), output);
    }

    public void resetPassword(String email, String code, String password, String confirmation, CSServiceManager.Listener<JsonObject> output) {
        // Email is not checked, and the empty-field test runs before the mismatch test, so an
        // empty code with mismatched passwords reports fill_all_fields.
        if (code.isEmpty() || password.isEmpty()) {
            output.failure(context.getString(R.string.fill_all_fields));
            return;
        }
        if (!password.equals(confirmation)) {
            output.failure(context.getString(R.string.passwords_mismatch));
            return;
        }
        Map<String, String> body = new HashMap<>();
        body.put("email", email);
        body.put("code", code);
        // The confirmation is used only for the local check and is not sent.
        body.put("password", password);
        serviceManager.enqueue(service.resetPassword(body), output);
    }
}
