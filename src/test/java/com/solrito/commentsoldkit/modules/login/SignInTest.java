/*
 * Exercises the sign-in, password-reset, registration and Facebook sign-in screens under
 * Robolectric, asserting on toasts and on which activity each screen starts. A successful flow is
 * recognised by the started activity's class name matching the main screen. The reset and
 * registration tests then call signIn with the new credentials, so the change must really have
 * taken effect.
 */
package com.solrito.commentsoldkit.modules.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.facebook.AccessToken;
import com.facebook.login.LoginResult;
import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.ShopTest;
import com.solrito.commentsoldkit.modules.major.MajorActivity;
import com.solrito.commentsoldkit.modules.password.PasswordActivity;
import com.solrito.commentsoldkit.modules.register.RegisterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Collections;
import java.util.HashSet;

public class SignInTest extends ShopTest {
    /**
     * The main screen's class name, compared with the value started(...) returns after each
     * successful flow.
     */
    private final String major = MajorActivity.class.getName();

    @Test
    public void emailSignInOpensMainScreenAndRefusesBadInput() throws Exception {
        final LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.email_text_field, "ava@shop.example");
        click(login, R.id.email_login_button);
        // This toast is read right after the click without awaiting, unlike the wrong-password
        // toast below, which needs awaitToast.
        assertEquals("Please fill in every field", ShadowToast.getTextOfLatestToast());
        type(login, R.id.password_text_field, "wrong");
        click(login, R.id.email_login_button);
        awaitToast("Wrong email or password");
        // A rejected password must not start any activity.
        assertNull(started(login));
        type(login, R.id.password_text_field, "secret1");
        click(login, R.id.email_login_button);
        await(() -> major.equals(started(login)));
    }

    @Test
    public void passwordResetWithEmailedCode() throws Exception {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        click(login, R.id.forgot_password_button);
        assertEquals(PasswordActivity.class.getName(), started(login));
        final PasswordActivity reset = Robolectric.setupActivity(PasswordActivity.class);
        type(reset, R.id.email_text_field, "ben@shop.example");
        // The reset code reaches the test only through standard output. System.out is swapped for
        // a buffer around the send and restored in finally, even if the wait throws.
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true));
        try {
            click(reset, R.id.send_reset_code_button);
            awaitToast("We emailed a reset code to ben@shop.example");
        } finally {
            System.setOut(out);
        }
        // Keeps only the digits after the reset-code line; (?s) lets .* span newlines. If no such
        // line was printed, replaceAll leaves the whole log unchanged and the later steps fail.
        String code = log.toString().replaceAll("(?s).*Reset code for ben@shop.example: (\\d+).*", "$1");
        // Appending a digit makes a code that cannot match, which sets up the wrong-code case
        // after the mismatch check.
        type(reset, R.id.reset_code_text_field, code + "1");
        type(reset, R.id.password_text_field, "newpass");
        type(reset, R.id.confirm_password_text_field, "other");
        click(reset, R.id.reset_password_button);
        // The mismatch toast is read without awaiting, just like the empty-field check on the
        // login screen.
        assertEquals("The passwords do not match", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.confirm_password_text_field, "newpass");
        click(reset, R.id.reset_password_button);
        awaitToast("That reset code is wrong");
        type(reset, R.id.reset_code_text_field, code);
        click(reset, R.id.reset_password_button);
        // The screen finishing marks a successful reset; the signIn that follows shows the new
        // password is accepted.
        await(reset::isFinishing);
        signIn("ben@shop.example", "newpass");
    }

    @Test
    public void registrationOpensMainScreenAndRefusesMismatch() throws Exception {
        final RegisterActivity register = Robolectric.setupActivity(RegisterActivity.class);
        type(register, R.id.name_text_field, "Cleo Park");
        type(register, R.id.email_text_field, "cleo@shop.example");
        type(register, R.id.password_text_field, "pass1");
        type(register, R.id.confirm_password_text_field, "pass2");
        click(register, R.id.sign_up_button);
        assertEquals("The passwords do not match", ShadowToast.getTextOfLatestToast());
        type(register, R.id.confirm_password_text_field, "pass1");
        click(register, R.id.sign_up_button);
        await(() -> major.equals(started(register)));
        signIn("cleo@shop.example", "pass1");
    }

    @Test
    public void facebookTokenSignsIn() throws Exception {
        final LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // The token is built directly and handed to the activity's callback as if the Facebook SDK
        // had returned it, so no SDK login screen is involved.
        AccessToken token = new AccessToken("fb-token", "app", "user", null, null, null, null, null, null);
        // The granted and declined permission sets are both empty.
        login.facebookCallback.onSuccess(new LoginResult(token, new HashSet<>(Collections.<String>emptySet()), new HashSet<String>()));
        await(() -> major.equals(started(login)));
    }
}
