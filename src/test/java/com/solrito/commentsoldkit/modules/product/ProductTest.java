/*
 * Tests the product detail screen, opened for a product id after signing in. It checks the shown
 * name, description, price range, photo count and video button, and the rule that add needs a size
 * and colour forming a variant. It also covers adding beyond stock, which waitlists the product
 * and brings up a pre-authorize button that succeeds only once a card is saved. The open helper
 * blocks until the progress bar is gone, and the choose helper picks dialog items by index.
 */
package com.solrito.commentsoldkit.modules.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.ShopTest;
import com.solrito.commentsoldkit.modules.card.CardActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class ProductTest extends ShopTest {
    private ProductActivity open(int id) throws Exception {
        signIn("ava@shop.example", "secret1");
        final ProductActivity product = Robolectric.buildActivity(ProductActivity.class,
                new Intent(app, ProductActivity.class).putExtra(ProductActivity.PRODUCT, "{\"id\":" + id + "}")).setup().get();
        await(() -> product.progressBar.getVisibility() == View.GONE);
        return product;
    }

    private void choose(ProductActivity product, int button, int item) {
        click(product, button);
        // Opens the picker with the button, then clicks the item at that index in the newest
        // AlertDialog; on product 1, index 1 gives M for size and Blue for colour.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }

    @Test
    public void showsTheProductAndItsVideo() throws Exception {
        ProductActivity product = open(1);
        assertEquals("Harbor Tee", product.toolbarTitle.getText().toString());
        assertEquals("Soft cotton tee.", product.productDescriptionTextView.getText().toString());
        assertEquals("$20.00 - $22.00", product.productPriceTextView.getText().toString());
        assertEquals("2 photos", product.photoCount.getText().toString());
        assertEquals(2, product.bannerSlider.getAdapter().getCount());
        click(product, R.id.playback_button);
        assertEquals("http://localhost:8089/videos/tee.mp4", shadowOf(product).getNextStartedActivity().getDataString());
        // Each open signs in again; product 2 has no video, so its playback button must be hidden.
        assertEquals(View.GONE, open(2).playbackButton.getVisibility());
    }

    @Test
    public void addStaysDisabledUntilSizeAndColourMatchAVariant() throws Exception {
        ProductActivity product = open(1);
        assertFalse(product.addItemButton.isEnabled());
        choose(product, R.id.size_button, 1);
        assertEquals("M", product.sizeSelectButton.getText().toString());
        assertFalse(product.addItemButton.isEnabled());
        choose(product, R.id.color_button, 1);
        assertEquals("Blue", product.colorSelectButton.getText().toString());
        assertTrue(product.addItemButton.isEnabled());
        assertEquals("$22.00", product.productPriceTextView.getText().toString());
        // Product 2 must allow adding without any choice being made.
        assertTrue(open(2).addItemButton.isEnabled());
    }

    @Test
    public void addingWithoutStockWaitlistsAndPreAuthNeedsACard() throws Exception {
        final ProductActivity product = open(1);
        choose(product, R.id.size_button, 1);
        choose(product, R.id.color_button, 1);
        // The first add of this variant goes to the cart and the authorize button stays hidden. A
        // second add of the same variant goes to the waitlist instead, and after that the button
        // appears.
        click(product, R.id.add_item_button);
        awaitToast("Added to your cart");
        assertEquals(View.GONE, product.authorizeButton.getVisibility());
        click(product, R.id.add_item_button);
        awaitToast("Added to your waitlist");
        await(() -> product.authorizeButton.getVisibility() == View.VISIBLE);
        // Pre-authorizing without a saved card must be refused; a card is then saved through
        // CardActivity before the retry.
        click(product, R.id.authorize_button);
        awaitToast("Add a card before pre-authorizing");
        CardActivity card = Robolectric.setupActivity(CardActivity.class);
        type(card, R.id.card_number_text_field, "4242 4242 4242 4242");
        type(card, R.id.expiry_text_field, "12/30");
        type(card, R.id.cvc_text_field, "123");
        click(card, R.id.save_button);
        await(card::isFinishing);
        // With a card saved, the same button must succeed and then hide.
        click(product, R.id.authorize_button);
        awaitToast("Your card is pre-authorized for Harbor Tee");
        assertEquals(View.GONE, product.authorizeButton.getVisibility());
    }
}
