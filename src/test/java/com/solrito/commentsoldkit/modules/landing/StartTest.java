/*
 * Launcher tests: injection shares the managers, the signed-out screen offers the two buttons
 * after settings load, and a signed-in user goes straight to the main screen.
 */
package com.solrito.commentsoldkit.modules.landing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.ShopTest;
import com.solrito.commentsoldkit.modules.login.LoginActivity;
import com.solrito.commentsoldkit.modules.major.MajorActivity;
import com.solrito.commentsoldkit.modules.register.RegisterActivity;
import com.solrito.commentsoldkit.modules.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends ShopTest {
    @Test
    public void componentInjectsSharedServices() {
        // Two separate interactors from the same app are built to compare what injection gives
        // each one.
        LandingInteractor first = new LandingInteractor(app);
        LandingInteractor second = new LandingInteractor(app);
        assertNotNull(first.service);
        assertNotNull(first.serviceManager);
        assertNotNull(first.settingsManager);
        // assertSame shows that the component hands out one service manager and one settings
        // manager per app; the service is only checked for being non-null.
        assertSame(first.serviceManager, second.serviceManager);
        assertSame(first.settingsManager, second.settingsManager);
    }

    @Test
    public void launcherOffersSignInAndSignUpAfterLoadingSettings() throws Exception {
        final SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // The buttons appear only after settings load on the signed-out path, so waiting on them
        // also waits for the load.
        await(() -> splash.findViewById(R.id.landing_buttons).getVisibility() == View.VISIBLE);
        // The settings manager is shared, so a new interactor can see the static pages loaded by
        // the launcher; ShopServer serves exactly one page.
        assertEquals(1, new LandingInteractor(app).settingsManager.staticSettings.getStaticPages().size());
        splash.findViewById(R.id.sign_up_button).performClick();
        // getNextStartedActivity consumes the intent, so the next check sees only the intent from
        // the sign-in click.
        assertEquals(RegisterActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        splash.findViewById(R.id.sign_in_button).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void launcherOpensMainScreenWhenSignedIn() throws Exception {
        signIn("ava@shop.example", "secret1");
        final SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // The launcher finishes only when the settings report a signed-in user.
        await(splash::isFinishing);
        assertEquals(MajorActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
