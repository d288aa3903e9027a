/*
 * Checks the signed-in main screen: its three tabs and toolbar title, back handling, the cart
 * badge, the live-sale button and banner, the product feed, the empty waitlist, the profile rows
 * and the change-email screen. The list helper switches tab and idles the looper before reading
 * the page fragment's view. The tapRow helper turns the intent a profile row starts into one
 * comparable string, either a target class name or an action plus data.
 */
package com.solrito.commentsoldkit.modules.major;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.ShopTest;
import com.solrito.commentsoldkit.modules.checkout.CheckoutActivity;
import com.solrito.commentsoldkit.modules.email.EmailActivity;
import com.solrito.commentsoldkit.modules.history.OrderHistoryActivity;
import com.solrito.commentsoldkit.modules.livesale.views.activities.LiveSaleActivity;
import com.solrito.commentsoldkit.modules.product.ProductActivity;
import com.solrito.commentsoldkit.modules.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainScreenTest extends ShopTest {
    private MajorActivity major;

    private void openMainScreen() throws Exception {
        startSignedIn();
        major = Robolectric.setupActivity(MajorActivity.class);
    }

    private RecyclerView list(int page) {
        major.goToTab(page);
        shadowOf(major.getMainLooper()).idle();
        // Reads the view from the adapter's getItem result, so this relies on getItem returning
        // the page fragment that is already on screen.
        View view = ((FragmentPagerAdapter) major.viewPager.getAdapter()).getItem(page).getView();
        // Some pages are a RecyclerView themselves, while others wrap one under recycler_view.
        return view instanceof RecyclerView ? (RecyclerView) view : (RecyclerView) view.findViewById(R.id.recycler_view);
    }

    private String tapRow(int position) throws Exception {
        row(list(2), position).performClick();
        // Each call takes the next started intent from the shadow, so every tap must start an
        // activity or the following taps read the wrong intent.
        Intent intent = shadowOf(major).getNextStartedActivity();
        // An explicit intent gives its target class. An implicit one gives the action, a space,
        // then the data, which becomes the word null when there is none, as in the
        // notification-settings row.
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction() + " " + intent.getDataString();
    }

    @Test
    public void tabsTintTheSelectedIconAndTitleTheToolbar() throws Exception {
        openMainScreen();
        assertEquals(3, major.tabLayout.getTabCount());
        assertEquals("Recent Items", major.title.getText().toString());
        // Switching to tab 1 must retitle the toolbar and tint that tab's icon with csTintColor in
        // SRC_IN mode.
        major.goToTab(1);
        assertEquals("Waitlist", major.title.getText().toString());
        ImageView icon = major.tabLayout.getTabAt(1).getCustomView().findViewById(R.id.tab_image_view);
        assertEquals(new PorterDuffColorFilter(ContextCompat.getColor(major, R.color.csTintColor), PorterDuff.Mode.SRC_IN), icon.getColorFilter());
    }

    @Test
    public void backWithOneFragmentLeftFinishesWithoutPoppingIt() throws Exception {
        openMainScreen();
        // An extra fragment is pushed onto the back stack and run at once, so the stack holds
        // exactly one entry before back is pressed.
        major.getSupportFragmentManager().beginTransaction().add(new Fragment(), "extra").addToBackStack(null).commit();
        major.getSupportFragmentManager().executePendingTransactions();
        // With one entry left, back must finish the activity and leave the entry in place instead
        // of popping it.
        major.onBackPressed();
        assertTrue(major.isFinishing());
        assertEquals(1, major.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void cartBadgeShowsTheLatestCountAndOpensCheckout() throws Exception {
        signIn("ava@shop.example", "secret1");
        // The same item is added twice before the screen opens, so the badge must show the newer
        // count, 2.
        addToCart("{\"id\":2}");
        addToCart("{\"id\":2}");
        openMainScreen();
        await(() -> major.cartCount == 2);
        // Idling after the count arrives lets the menu's action view update before the badge text
        // is read.
        shadowOf(major.getMainLooper()).idle();
        View badge = major.toolbar.getMenu().findItem(R.id.cart_button).getActionView();
        assertEquals("2", ((TextView) badge.findViewById(R.id.menu_badge)).getText().toString());
        shadowOf(major).clickMenuItem(R.id.cart_button);
        assertEquals(CheckoutActivity.class.getName(), started(major));
    }

    @Test
    public void liveSaleButtonAndBannerOpenTheLiveSale() throws Exception {
        openMainScreen();
        // The button becomes visible only after data arrives, so it is awaited; the banner must
        // then be visible as well.
        await(() -> major.liveSaleButton.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, major.liveSaleBanner.getVisibility());
        click(major, R.id.live_sale_fab);
        assertEquals(LiveSaleActivity.class.getName(), shadowOf(major).getNextStartedActivity().getComponent().getClassName());
        click(major, R.id.live_sale_banner);
        assertEquals(LiveSaleActivity.class.getName(), started(major));
    }

    @Test
    public void feedListsProductsAndWaitlistSaysWhenEmpty() throws Exception {
        openMainScreen();
        final RecyclerView feed = list(0);
        // The feed holds three products, and the first row shows its price as a range, here $20.00
        // - $22.00.
        await(() -> feed.getAdapter().getItemCount() == 3);
        View row = row(feed, 0);
        assertEquals("Harbor Tee", ((TextView) row.findViewById(R.id.product_name)).getText().toString());
        assertEquals("$20.00 - $22.00", ((TextView) row.findViewById(R.id.product_price)).getText().toString());
        row.performClick();
        Intent intent = shadowOf(major).getNextStartedActivity();
        assertEquals(ProductActivity.class.getName(), intent.getComponent().getClassName());
        // The tapped product reaches ProductActivity as a string extra that includes its name.
        assertTrue(intent.getStringExtra(ProductActivity.PRODUCT).contains("Harbor Tee"));
        // Nothing is waitlisted in this test, so the waitlist page must show its empty text.
        final View waitlist = ((FragmentPagerAdapter) major.viewPager.getAdapter()).getItem(1).getView();
        await(() -> waitlist.findViewById(R.id.empty_text).getVisibility() == View.VISIBLE);
    }

    @Test
    public void profileRowsActByPosition() throws Exception {
        openMainScreen();
        // A Facebook token is set so that the sign-out row can be shown to clear it too.
        AccessToken.setCurrentAccessToken(new AccessToken("fb-token", "app", "user", null, null, null, null, null, null));
        // Seven rows, each tested by position: order history, email, a mailto help address, the
        // app's notification settings with no data, two web pages, and sign-out back to the splash
        // screen.
        assertEquals(7, list(2).getAdapter().getItemCount());
        assertEquals(OrderHistoryActivity.class.getName(), tapRow(0));
        assertEquals(EmailActivity.class.getName(), tapRow(1));
        assertEquals(Intent.ACTION_SENDTO + " mailto:help@shop.example", tapRow(2));
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS + " null", tapRow(3));
        assertEquals(Intent.ACTION_VIEW + " http://localhost:8089/pages/about", tapRow(4));
        assertEquals(Intent.ACTION_VIEW + " http://localhost:8089/pages/sizes", tapRow(5));
        assertEquals(SplashActivity.class.getName(), tapRow(6));
        // Signing out must clear both the app's stored token and the Facebook access token.
        assertNull(major.settingsManager.getToken());
        assertNull(AccessToken.getCurrentAccessToken());
    }

    @Test
    public void changeEmailRefusesAMalformedAddress() throws Exception {
        signIn("ava@shop.example", "secret1");
        final EmailActivity email = Robolectric.setupActivity(EmailActivity.class);
        // An address without a dot after the @ must be refused. The full address is saved and
        // finishes the screen, and the follow-up signIn shows the new email works with the old
        // password.
        type(email, R.id.email_text_field, "ava@shop");
        click(email, R.id.save_button);
        awaitToast("Please enter a valid email address");
        type(email, R.id.email_text_field, "ava.stone@shop.example");
        click(email, R.id.save_button);
        await(email::isFinishing);
        signIn("ava.stone@shop.example", "secret1");
    }
}
