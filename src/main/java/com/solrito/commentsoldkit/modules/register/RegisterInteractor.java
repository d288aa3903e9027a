/*
 * Checks sign-up fields locally and, when they pass, hands the registration call and the listener
 * to LoginInteractor.signIn. Check failures go to the same failure callback the server path uses,
 * with text from the application's string resources.
 */
package com.solrito.commentsoldkit.modules.register;

import android.content.Context;

import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.api.CSService;
import com.solrito.commentsoldkit.api.CSServiceManager;
import com.solrito.commentsoldkit.app.CSApplication;
import com.solrito.commentsoldkit.modules.login.LoginInteractor;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class RegisterInteractor {
    @Inject
    CSService service;
    @Inject
    CSServiceManager serviceManager;

    private final Context context;

    public RegisterInteractor(CSApplication application) {
        application.getCSAppComponent().inject(this);
        context = application;
    }

    public void register(String name, String email, String password, String confirmation, CSServiceManager.Listener<Void> output) {
        // The empty check comes first: an empty name with mismatched passwords reports
        // fill_all_fields, not passwords_mismatch.
        if (name.isEmpty() || email.isEmpty() || password.isEmpty()) {
            output.failure(context.getString(R.string.fill_all_fields));
        } else if (!password.equals(confirmation)) {
            output.failure(context.getString(R.string.passwords_mismatch));
        } else {
            Map<String, String> body = new HashMap<>();
            body.put("name", name);
            body.put("email", email);
            // The confirmation is used only for the local check and is not sent.
            body.put("password", password);
            LoginInteractor.signIn(context, serviceManager, service.register(body), output);
        }
    }
}
