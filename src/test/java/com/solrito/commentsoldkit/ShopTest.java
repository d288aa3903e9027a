/*
 * Base for the app's Robolectric tests. Before each test it starts ShopServer on the port taken
 * from the base_url string, and repairs two library singletons that would otherwise keep the first
 * test's Application. Its static helpers drive the UI: await pumps the main looper until a
 * condition holds or ten seconds pass, and click, type, started and row act on views and
 * activities. The instance helpers build on await to sign in, open the launcher signed in, and add
 * a product to the cart.
 */
package com.solrito.commentsoldkit;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProvider;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.FacebookSdk;
import com.solrito.commentsoldkit.api.CSServiceManager;
import com.solrito.commentsoldkit.app.CSApplication;
import com.solrito.commentsoldkit.modules.login.LoginInteractor;
import com.solrito.commentsoldkit.modules.product.ProductActivity;
import com.solrito.commentsoldkit.modules.splash.SplashActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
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
        // A new Application is made for each test, so app is re-read every time rather than kept.
        app = (CSApplication) RuntimeEnvironment.getApplication();
        // The server's port must match the one in base_url, or the app's requests go nowhere.
        // Uri.getPort gives -1 when the URL names no port.
        ShopServer.start(Uri.parse(app.getString(R.string.base_url)).getPort());
        // Robolectric makes a new Application for each test, and these two libraries keep the first.
        setStatic(FacebookSdk.class, "applicationContext", app);
        // Clearing the cached factory makes the next request build a new one for the current
        // Application.
        setStatic(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
    }

    private static void setStatic(Class<?> owner, String name, Object value) throws Exception {
        // getDeclaredField finds only fields declared on that exact class, and setAccessible lets
        // a private static be written. The null target in set means a static field.
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Runs the main looper until the condition holds, as the shop's answers arrive. */
    public static void await(Callable<Boolean> condition) throws Exception {
        // The ten-second deadline is fixed. When it passes, the assertion fails and its message
        // shows the latest toast, which is usually the error that explains the wait.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out; last toast: " + ShadowToast.getTextOfLatestToast(), System.currentTimeMillis() < end);
            // Runs every task posted to the main looper, which is where service answers and
            // listener callbacks are delivered.
            shadowOf(Looper.getMainLooper()).idle();
            // The short sleep gives background network threads time to answer before the next
            // idle.
            Thread.sleep(5);
        }
    }

    public static void awaitToast(final String text) throws Exception {
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Only the latest toast is compared, so an earlier matching toast that was later
                // replaced does not count.
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /**
     * Sets the text directly without idling the looper; a following click does the idling.
     */
    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling after the click runs any work the click posted before the caller checks the
        // result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The class name of the activity that this one started last, or null. */
    public static String started(Activity activity) {
        // peek does not consume the intent, unlike getNextStartedActivity, so repeated calls see
        // the same activity.
        Intent intent = shadowOf(activity).peekNextStartedActivity();
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    /** The list's row at a position, once the list has laid it out. */
    public static View row(final RecyclerView list, final int position) throws Exception {
        // Each try measures and lays the list out at 480 by 2000, so rows are bound before their
        // holder is looked up. measure(0, 0) passes UNSPECIFIED specs, letting the list choose its
        // own size.
        await(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 480, 2000);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        // await has just seen a holder here, so this lookup finds one.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Adds a product from its page, as a user would. */
    protected void addToCart(String productJson) throws Exception {
        // The product is passed as a JSON string in the PRODUCT extra, for example "{\"id\":2}"
        // from the checkout tests.
        final Activity product = Robolectric.buildActivity(ProductActivity.class,
                new Intent(app, ProductActivity.class).putExtra(ProductActivity.PRODUCT, productJson)).setup().get();
        // The add button is waited on until enabled, because clicking it earlier would do nothing.
        await(() -> product.findViewById(R.id.add_item_button).isEnabled());
        click(product, R.id.add_item_button);
        awaitToast("Added to your cart");
    }

    /** Signs Ava in and lets the launcher load the shop's settings. */
    protected void startSignedIn() throws Exception {
        signIn("ava@shop.example", "secret1");
        final Activity splash = Robolectric.setupActivity(SplashActivity.class);
        // The launcher finishes only on the signed-in path, so this wait also proves that the
        // sign-in took effect.
        await(splash::isFinishing);
    }

    protected void signIn(String email, String password) throws Exception {
        // A one-element array, because the anonymous listener can only capture effectively final
        // locals but still has to set the flag.
        final boolean[] done = {false};
        new LoginInteractor(app).login(email, password, new CSServiceManager.Listener<Void>() {
            @Override
            public void success(Void result) {
                done[0] = true;
            }

            @Override
            public void failure(String error) {
                // Any sign-in failure fails the test with the service's error text.
                throw new AssertionError(error);
            }
        });
        await(() -> done[0]);
    }
}
