/*
 * Drives the live sale screen under Robolectric with a signed-in user. It builds the activity
 * through its lifecycle and waits for the view model's live-sale and cart-count data. The tests
 * then check video playback across pause and restart, chat sending, the shop bottom sheet with its
 * pager and tabs, and product pages where the variant choice gates the add button. Each test calls
 * startSignedIn and then open, because the helper methods read the controller, activity and view
 * model fields that open sets.
 */
package com.solrito.commentsoldkit.modules.livesale.views.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.widget.VideoView;

import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.ShopTest;
import com.solrito.commentsoldkit.modules.livesale.viewmodel.LiveSaleViewModel;
import com.solrito.commentsoldkit.modules.livesale.views.activities.LiveSaleActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowVideoView;

public class LiveSaleTest extends ShopTest {
    private ActivityController<LiveSaleActivity> controller;
    private LiveSaleActivity live;
    private LiveSaleViewModel viewModel;

    private void open() throws Exception {
        // Runs create, start, postCreate and resume in that order but does not make the activity
        // visible yet; visible() is called only at the end of open, once the data has arrived.
        controller = Robolectric.buildActivity(LiveSaleActivity.class).create().start().postCreate(null).resume();
        live = controller.get();
        viewModel = LiveSaleActivity.obtainViewModel(live);
        // Both LiveData values must be non-null before the tests go on. The badge, sheet and chat
        // checks below read state that depends on the live sale and the cart count being loaded.
        await(() -> viewModel.getLiveSale().getValue() != null && viewModel.getCartCount().getValue() != null);
        controller.visible();
    }

    private BottomSheetFragment sheet() {
        // Gives null when nothing is in the bottom-sheet container, and throws ClassCastException
        // if a different fragment type is there.
        return (BottomSheetFragment) live.getSupportFragmentManager().findFragmentById(R.id.bottom_sheet_container);
    }

    private ProductDetailsFragment page(int position) {
        // Idling the main looper after the page change runs whatever the change queued, so the
        // page fragment exists before it is looked up.
        sheet().viewPager.setCurrentItem(position);
        shadowOf(live.getMainLooper()).idle();
        return (ProductDetailsFragment) item(position);
    }

    private Fragment item(int position) {
        // For a support-library fragment pager adapter, instantiateItem hands back the fragment
        // already attached at that position. That lets this helper read the page the pager shows
        // without adding a new one.
        return (Fragment) sheet().viewPager.getAdapter().instantiateItem(sheet().viewPager, position);
    }

    private String rowText(RecyclerView list, int position) throws Exception {
        // Casts the whole row to TextView, so it only fits lists whose rows are single text views,
        // such as the colour and size lists.
        return ((TextView) row(list, position)).getText().toString();
    }

    @Test
    public void playsTheStreamAndReleasesItWhenLeavingUnlessKept() throws Exception {
        startSignedIn();
        open();
        ShadowVideoView video = shadowOf((VideoView) live.findViewById(R.id.video_view));
        assertEquals("http://localhost:8089/live/stream.m3u8", video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        // With releasing turned off, the first pause and stop must leave the video in the START
        // state.
        viewModel.setReleasePlayerWhenLeaving(false);
        controller.pause().stop();
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        // The second pause and stop does stop the video, so the test expects the keep setting to
        // last only for one leave, with releasing back in force after restart and resume.
        controller.restart().resume().pause().stop();
        assertEquals(ShadowVideoView.STOP, video.getCurrentVideoState());
        // After a stop, restarting the activity must start playback again.
        controller.restart();
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }

    @Test
    public void chatSendsOnlyWithTextAndShowsTheMessage() throws Exception {
        startSignedIn();
        open();
        final ControlFragment control = (ControlFragment) live.getSupportFragmentManager().findFragmentById(R.id.control_container);
        // The first row already holds a comment before anything is sent. text2 carries the
        // message, and text1, checked for row 1 below, carries the author.
        assertEquals("Welcome to the live sale!", ((TextView) row(control.commentsRecyclerView, 0).findViewById(android.R.id.text2)).getText().toString());
        assertFalse(control.chatboxSendButton.isEnabled());
        // Text that is only spaces must leave send disabled, so the test requires enablement to
        // depend on trimmed text rather than on length.
        control.chatboxEditText.setText("  ");
        assertFalse(control.chatboxSendButton.isEnabled());
        control.chatboxEditText.setText("Love the tee");
        assertTrue(control.chatboxSendButton.isEnabled());
        click(live, R.id.button_chatbox_send);
        // The sent comment must arrive as a second row, showing the signed-in user's name, and the
        // input box must then be empty.
        await(() -> control.commentsRecyclerView.getAdapter().getItemCount() == 2);
        assertEquals("Ava Stone", ((TextView) row(control.commentsRecyclerView, 1).findViewById(android.R.id.text1)).getText().toString());
        assertEquals("", control.chatboxEditText.getText().toString());
    }

    @Test
    public void shopButtonOpensTheSheetWithCheckoutFirstAndTheFeaturedProducts() throws Exception {
        startSignedIn();
        // One item is added before the screen opens, so both the control badge and the sheet's
        // cart badge should read 1.
        addToCart("{\"id\":2}");
        open();
        ControlFragment control = (ControlFragment) live.getSupportFragmentManager().findFragmentById(R.id.control_container);
        assertEquals("1", control.shopButtonBadge.getText().toString());
        click(live, R.id.shop_button);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(live.findViewById(R.id.bottom_sheet_container)).getState());
        BottomSheetFragment sheet = sheet();
        assertEquals("1", sheet.cartButtonBadge.getText().toString());
        // The sheet has three pages with one tab each; position 0 is the one the cart button
        // returns to, and the later tests open positions 1 and 2 as product pages.
        assertEquals(3, sheet.viewPager.getAdapter().getCount());
        assertEquals(3, sheet.tabLayout.getTabCount());
        // Only the first page's view tagged nested may scroll nested; the second page's must not.
        assertTrue(item(0).getView().findViewWithTag("nested").isNestedScrollingEnabled());
        assertFalse(item(1).getView().findViewWithTag("nested").isNestedScrollingEnabled());
        RecyclerView events = sheet.header.findViewById(R.id.events_list);
        // The second event row's identifier reads #3, which does not follow from its list
        // position.
        assertEquals("#3", ((TextView) row(events, 1).findViewById(R.id.item_identifier)).getText().toString());
        sheet.viewPager.setCurrentItem(2);
        // From position 2, the cart button must bring the pager back to position 0.
        sheet.cartButton.performClick();
        assertEquals(0, sheet.viewPager.getCurrentItem());
        // Reporting that a child page is scrolling must raise the header's elevation to 8.
        sheet.viewPageChildScrolling(true);
        assertEquals(8f, sheet.header.getElevation(), 0);
    }

    @Test
    public void productPageMatchesColourAndSizeAndAddsToCart() throws Exception {
        startSignedIn();
        open();
        // Position 1 is a product with a photos fragment and both a colour list and a size list.
        ProductDetailsFragment tee = page(1);
        assertEquals("Harbor Tee", tee.productNameTextView.getText().toString());
        assertNotNull(tee.getChildFragmentManager().findFragmentByTag("PHOTOS_FRAGMENT"));
        VariantsFragment variants = (VariantsFragment) tee.getChildFragmentManager().findFragmentByTag("VARIANTS_FRAGMENT");
        assertFalse(tee.addItemButton.isEnabled());
        // Colour rows show the name and, on a second line, the stock. Choosing colour 1 refills
        // the size list, whose first row then reads M with one left; add stays disabled until a
        // size is picked too.
        assertEquals("Red\n3 left", rowText(variants.colorRecyclerView, 0));
        row(variants.colorRecyclerView, 1).performClick();
        assertEquals("M\n1 left", rowText(variants.sizeRecyclerView, 0));
        assertFalse(tee.addItemButton.isEnabled());
        row(variants.sizeRecyclerView, 0).performClick();
        assertTrue(tee.addItemButton.isEnabled());
        // Once both choices are made, the price shows the chosen variant's single price instead of
        // a range.
        assertEquals("$22.00", tee.productPriceTextView.getText().toString());
        tee.addItemButton.performClick();
        // Success is checked through the view model's cart count reaching 1, not through a toast.
        await(() -> viewModel.getCartCount().getValue() == 1);
    }

    @Test
    public void colourOnlyProductWaitlistsWhenSoldOutThenOffersPreAuth() throws Exception {
        startSignedIn();
        open();
        ProductDetailsFragment scarf = page(2);
        VariantsFragment variants = (VariantsFragment) scarf.getChildFragmentManager().findFragmentByTag("VARIANTS_FRAGMENT");
        // Unlike position 1, this product has no photos fragment.
        assertNull(scarf.getChildFragmentManager().findFragmentByTag("PHOTOS_FRAGMENT"));
        assertEquals("Grey\nSold out", rowText(variants.colorRecyclerView, 0));
        // A sold-out colour can still be chosen, and since this product has only colours, that
        // alone enables the add button.
        row(variants.colorRecyclerView, 0).performClick();
        assertTrue(scarf.addItemButton.isEnabled());
        scarf.addItemButton.performClick();
        awaitToast("Added to your waitlist");
        // After the item joins the waitlist, a dialog offers pre-authorization. Its positive
        // button sends the request, which must be refused while the user has no card.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        awaitToast("Add a card before pre-authorizing");
    }
}
