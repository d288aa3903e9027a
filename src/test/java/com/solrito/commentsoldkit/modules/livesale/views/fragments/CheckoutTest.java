/*
 * Cart and payment tests against ShopServer. openCart signs a user in, adds product 2, opens
 * checkout, and waits for two list rows: the item at position 0 and the footer at position 1,
 * which holds the totals, address, card and payment choices. Each test uses a different account or
 * adds a fresh address so the orders and saved data stay apart. Where ShopServer.paymentsPaid is
 * set to true, the same payment that was declined then succeeds.
 */
package com.solrito.commentsoldkit.modules.livesale.views.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.ShopTest;
import com.solrito.commentsoldkit.modules.card.CardActivity;
import com.solrito.commentsoldkit.modules.checkout.CheckoutActivity;
import com.solrito.commentsoldkit.modules.checkout.CheckoutSezzleActivity;
import com.solrito.commentsoldkit.modules.history.OrderHistoryActivity;
import com.solrito.commentsoldkit.modules.shipping.ShippingActivity;
import com.solrito.commentsoldkit.utils.CSPreferencesSingleton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stub.ShopServer;

public class CheckoutTest extends ShopTest {
    private ActivityController<CheckoutActivity> controller;
    private CheckoutActivity activity;
    private CheckoutFragment checkout;

    private void openCart(String email, String password) throws Exception {
        signIn(email, password);
        addToCart("{\"id\":2}");
        controller = Robolectric.buildActivity(CheckoutActivity.class).setup();
        activity = controller.get();
        // The checkout fragment sits in the container view, and its list and scroll view are read
        // directly by the tests.
        checkout = (CheckoutFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // Two items, one product row and one footer row, mean the cart has loaded with the single
        // added product.
        await(() -> checkout.recyclerView.getAdapter().getItemCount() == 2);
    }

    private String footer(int id) throws Exception {
        // Footer views are read from position 1, laid out by row first, so they exist before their
        // text is read.
        return ((TextView) row(checkout.recyclerView, 1).findViewById(id)).getText().toString();
    }

    /**
     * choice is the footer's payment option view, such as pay_card, pay_paypal or pay_sezzle, and
     * toast is the exact text that ends the wait.
     */
    private void pay(int choice, String toast) throws Exception {
        row(checkout.recyclerView, 1).findViewById(choice).performClick();
        click(activity, R.id.proceed_to_checkout_button);
        awaitToast(toast);
    }

    private void saveAddress() throws Exception {
        Activity shipping = Robolectric.setupActivity(ShippingActivity.class);
        click(shipping, R.id.save_button);
        // Saving with every field empty must be refused with this toast before the filled save is
        // tried.
        awaitToast("Please fill in every address field");
        int[] fields = {R.id.name_text_field, R.id.street_text_field, R.id.city_text_field, R.id.state_text_field, R.id.zip_text_field};
        // The same value, "A1", goes into every field, which lets later checks find the address by
        // its "A1" prefix.
        for (int field : fields) type(shipping, field, "A1");
        click(shipping, R.id.save_button);
        await(shipping::isFinishing);
    }

    @Test
    public void cartShowsRowsAndTotalsTheRightWayRoundAndEmptiesAfterPaying() throws Exception {
        openCart("ava@shop.example", "secret1");
        // The view's rotation plus its parent's, taken modulo 360, must be zero, so a 180 plus 180
        // flip still counts as not mirrored.
        assertEquals(0f, (checkout.getView().getRotationY() + ((View) checkout.getView().getParent()).getRotationY()) % 360, 0);
        assertEquals("Canvas Tote", ((TextView) row(checkout.recyclerView, 0).findViewById(android.R.id.text1)).getText().toString());
        assertEquals("$8.00", footer(R.id.cart_subtotal_value));
        assertEquals("$0.64", footer(R.id.cart_tax_value));
        assertEquals("$5.00", footer(R.id.cart_shipping_value));
        // The balance is the sum of the three rows above: 8.00 + 0.64 + 5.00 = 13.64.
        assertEquals("$13.64", footer(R.id.cart_balance_value));
        assertEquals("$0.00", footer(R.id.cart_total_value));
        // An address is saved before paying; the card test shows that a missing address is
        // refused.
        saveAddress();
        pay(R.id.pay_paypal, "Thank you for your purchase!");
        // A hidden scroll view is how the emptied cart shows after the purchase.
        assertEquals(View.GONE, checkout.scrollView.getVisibility());
        Activity history = Robolectric.setupActivity(OrderHistoryActivity.class);
        // The history screen's list is the first child of the content view.
        final RecyclerView orders = (RecyclerView) ((ViewGroup) history.findViewById(android.R.id.content)).getChildAt(0);
        await(() -> orders.getAdapter() != null);
        // This account's first order is number 1, and its product name is on the second text line.
        assertEquals("Order #1: $0.00", ((TextView) row(orders, 0).findViewById(android.R.id.text1)).getText().toString());
        assertEquals("Canvas Tote", ((TextView) row(orders, 0).findViewById(android.R.id.text2)).getText().toString());
    }

    @Test
    public void cardPaymentNeedsAnAddressAndAValidCardAndIsDeclinedUntilPaid() throws Exception {
        openCart("ben@shop.example", "secret2");
        // Card payment is refused while no shipping address exists.
        pay(R.id.pay_card, "Add a shipping address first");
        click(activity, R.id.edit_shipping_button);
        assertEquals(ShippingActivity.class.getName(), started(activity));
        saveAddress();
        // Pausing and resuming reloads checkout, so the footer picks up the address saved in
        // another activity.
        controller.pause().resume();
        await(() -> footer(R.id.shipping_text).startsWith("A1"));
        // With the address in place, the next refusal is the missing card, and the footer offers
        // to add one.
        pay(R.id.pay_card, "Add a card to pay with");
        assertEquals("Add a card", footer(R.id.card_text));
        click(activity, R.id.edit_billing_button);
        assertEquals(CardActivity.class.getName(), started(activity));
        CardActivity card = Robolectric.setupActivity(CardActivity.class);
        // The number differs from the one accepted later only in its last digit, and is rejected.
        type(card, R.id.card_number_text_field, "4242 4242 4242 4241");
        type(card, R.id.expiry_text_field, "12/30");
        type(card, R.id.cvc_text_field, "123");
        click(card, R.id.save_button);
        awaitToast("That card number is not valid");
        type(card, R.id.card_number_text_field, "4242 4242 4242 4242");
        // Month 13 is rejected as not matching MM/YY.
        type(card, R.id.expiry_text_field, "13/30");
        click(card, R.id.save_button);
        awaitToast("Enter the expiry as MM/YY");
        type(card, R.id.expiry_text_field, "12/30");
        click(card, R.id.save_button);
        await(card::isFinishing);
        controller.pause().resume();
        // After the resume reload, the footer shows the card brand, its last four digits and the
        // expiry.
        await(() -> footer(R.id.card_text).equals("Visa •••• 4242 (12/30)"));
        // A valid card is still declined until ShopServer.paymentsPaid is set, and then the same
        // payment goes through.
        pay(R.id.pay_card, "The card was declined");
        ShopServer.paymentsPaid = true;
        pay(R.id.pay_card, "Thank you for your purchase!");
    }

    @Test
    public void payPalWithoutACredentialEndsThePayment() throws Exception {
        openCart("ben@shop.example", "secret2");
        saveAddress();
        row(checkout.recyclerView, 1).findViewById(R.id.pay_paypal).performClick();
        click(activity, R.id.proceed_to_checkout_button);
        // The toast is the error text for a missing PayPal credential, passed through unchanged.
        awaitToast("Tokenization Key or client token was invalid.");
        // After the error, the processing flag must be cleared, or a later payment would find it
        // still set.
        assertFalse(CSPreferencesSingleton.getInstance().getBoolean("PROCESSING_PAYMENT"));
    }

    @Test
    public void sezzleResultComesBackThroughTheActivity() throws Exception {
        openCart("ben@shop.example", "secret2");
        saveAddress();
        row(checkout.recyclerView, 1).findViewById(R.id.pay_sezzle).performClick();
        click(activity, R.id.proceed_to_checkout_button);
        await(() -> CheckoutSezzleActivity.class.getName().equals(started(activity)));
        Intent sezzle = shadowOf(activity).getNextStartedActivity();
        // The approval link given to the Sezzle screen ends with the product-specific path
        // "/sezzle/2".
        assertTrue(sezzle.getStringExtra("SEZZLE_APPROVAL_LINK").endsWith("/sezzle/2"));
        shadowOf(activity).receiveResult(sezzle, Activity.RESULT_CANCELED, null);
        // A cancelled result shows its toast at once, so it is read directly without await.
        assertEquals("The Sezzle checkout was cancelled", ShadowToast.getTextOfLatestToast());
        shadowOf(activity).receiveResult(sezzle, Activity.RESULT_OK, null);
        // An OK result asks ShopServer to confirm the payment, which is declined until
        // paymentsPaid is set; the same result then completes the purchase.
        awaitToast("Sezzle declined the payment");
        ShopServer.paymentsPaid = true;
        shadowOf(activity).receiveResult(sezzle, Activity.RESULT_OK, null);
        awaitToast("Thank you for your purchase!");
    }
}
