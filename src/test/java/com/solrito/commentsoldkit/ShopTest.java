package com.solrito.commentsoldkit;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.solrito.commentsoldkit.api.CSServiceManager;
import com.solrito.commentsoldkit.app.CSApplication;
import com.solrito.commentsoldkit.modules.login.LoginInteractor;
import com.solrito.commentsoldkit.modules.product.ProductActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import stub.ShopServer;

/**
 * Runs the app against the shop's stand-in, started once and reset before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTest {
    protected CSApplication app;

    @Before
    public void startShop() throws Exception {
        ShopServer.start();
        app = (CSApplication) RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds, as the shop's answers arrive. */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    public static void awaitToast(final String text) throws Exception {
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The class name of the activity that this one started last, or null. */
    public static String started(Activity activity) {
        Intent intent = shadowOf(activity).peekNextStartedActivity();
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    /** Adds a product from its page, as a user would. */
    protected void addToCart(String productJson) throws Exception {
        final Activity product = Robolectric.buildActivity(ProductActivity.class,
                new Intent(app, ProductActivity.class).putExtra(ProductActivity.PRODUCT, productJson)).setup().get();
        await(() -> product.findViewById(R.id.add_item_button).isEnabled());
        click(product, R.id.add_item_button);
        awaitToast("Added to your cart");
    }

    protected void signIn(String email, String password) throws Exception {
        final boolean[] done = {false};
        new LoginInteractor(app).login(email, password, new CSServiceManager.Listener<Void>() {
            @Override
            public void success(Void result) {
                done[0] = true;
            }

            @Override
            public void failure(String error) {
                throw new AssertionError(error);
            }
        });
        await(() -> done[0]);
    }
}
