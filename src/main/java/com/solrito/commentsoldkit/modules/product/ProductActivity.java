/*
 * Shows one product and lets the user pick a size and colour, add the matching variant to the cart
 * or waitlist, play its video and pre-authorize a card. The product comes in as JSON under the
 * PRODUCT extra. The interactor uses its id to fetch the full record and then calls
 * productRetrieved, which fills the views. The size and colour dialogs set the selection fields,
 * and updateSelection then works out the matching variant, the price text and whether the add
 * button is enabled. Cart, waitlist, pre-auth and failure results end in showMessage, which hides
 * the progress bar and shows a toast.
 */
package com.solrito.commentsoldkit.modules.product;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.api.CSServiceManager;
import com.solrito.commentsoldkit.app.CSApplication;
import com.solrito.commentsoldkit.entities.CSMedia;
import com.solrito.commentsoldkit.entities.CSProduct;
import com.solrito.commentsoldkit.entities.CSVariant;
import com.solrito.commentsoldkit.modules.waitlistauth.WaitlistAuthInteractor;
import com.solrito.commentsoldkit.utils.CSSettingsManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import ss.com.bannerslider.Slider;

/**
 * One product: its photos, price and description; choosing a size and colour, adding it to the
 * cart or waitlist, its video, and pre-authorizing a card for it while waitlisted.
 */
public class ProductActivity extends AppCompatActivity implements ProductContracts.InteractorOutput {
    /**
     * Intent extra key; the value must be a CSProduct serialized as JSON so Gson can read it back.
     */
    public static final String PRODUCT = "PRODUCT";

    @Inject
    CSSettingsManager settingsManager;

    @BindView(R.id.product_name)
    TextView productNameTextView;
    @BindView(R.id.product_price)
    TextView productPriceTextView;
    @BindView(R.id.product_description)
    TextView productDescriptionTextView;
    @BindView(R.id.size_button)
    Button sizeSelectButton;
    @BindView(R.id.color_button)
    Button colorSelectButton;
    @BindView(R.id.add_item_button)
    Button addItemButton;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.banner_slider)
    Slider bannerSlider;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.playback_button)
    ImageButton playbackButton;
    @BindView(R.id.authorize_button)
    Button authorizeButton;
    @BindView(R.id.photo_count)
    TextView photoCount;

    private ProductInteractor interactor;
    private CSProduct product;
    /**
     * Empty means not chosen yet; updateSelection keeps the button's own label until a value is
     * picked.
     */
    private String selectedSize = "";
    private String selectedColor = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((CSApplication) getApplication()).getCSAppComponent().inject(this);
        setContentView(R.layout.activity_product);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // This parsed copy is used until the fetch replaces it in productRetrieved.
        product = new Gson().fromJson(getIntent().getStringExtra(PRODUCT), CSProduct.class);
        interactor = new ProductInteractor((CSApplication) getApplication(), this, product);
        // Stays visible until productRetrieved or requestFailed (through showMessage) hides it.
        progressBar.setVisibility(View.VISIBLE);
        interactor.retrieveProduct();
    }

    @Override
    public void productRetrieved(CSProduct product) {
        this.product = product;
        progressBar.setVisibility(View.GONE);
        toolbarTitle.setText(product.getProductName());
        productNameTextView.setText(product.getProductName());
        productDescriptionTextView.setText(product.getDescription());
        List<String> urls = new ArrayList<>();
        for (CSMedia photo : product.getPhotos()) urls.add(photo.getMediaURL());
        bannerSlider.setImageUrls(urls);
        // The photo count is passed both as the plural quantity and as the format argument, so the
        // text shows the actual number.
        photoCount.setText(getResources().getQuantityString(R.plurals.photo_count, urls.size(), urls.size()));
        // The video button is hidden when there is no URL, which keeps playbackPressed from
        // parsing a null URL.
        playbackButton.setVisibility(product.getVideoUrl() == null ? View.GONE : View.VISIBLE);
        sizeSelectButton.setVisibility(product.hasNoSizes() ? View.GONE : View.VISIBLE);
        colorSelectButton.setVisibility(product.hasNoColors() ? View.GONE : View.VISIBLE);
        // Runs once on load with nothing selected. The price shows the range and add stays
        // disabled until a variant matches. A product with neither sizes nor colours is the
        // exception: its first variant matches at once.
        updateSelection();
    }

    /**
     * The variant that the chosen size and colour name, as ProductDetailsFragment matches them.
     */
    private CSVariant getSelectedVariant() {
        // Returns the first match in inventory order. A dimension the product lacks matches every
        // variant. So with no sizes and no colours the first variant is returned, and an empty
        // inventory gives null.
        for (CSVariant variant : product.getInventoryArray()) {
            if ((product.hasNoSizes() || variant.getSize().equals(selectedSize))
                    && (product.hasNoColors() || variant.getColor().equals(selectedColor))) {
                return variant;
            }
        }
        return null;
    }

    private void updateSelection() {
        CSVariant variant = getSelectedVariant();
        addItemButton.setEnabled(variant != null);
        // A matched variant shows its own price with two decimals in US format, for example 12.5
        // becomes "12.50" inside the price string. With no match the product's range string is
        // shown.
        productPriceTextView.setText(variant != null
                ? getString(R.string.price, String.format(Locale.US, "%.2f", variant.getPrice()))
                : product.getPriceRangeString(this));
        if (!selectedSize.isEmpty()) sizeSelectButton.setText(selectedSize);
        if (!selectedColor.isEmpty()) colorSelectButton.setText(selectedColor);
    }

    @OnClick(R.id.size_button)
    void sizeButtonPressed() {
        final List<String> sizes = product.getAllSizes();
        // The dialog lists every size, and the tapped index maps back into the same list.
        new AlertDialog.Builder(this).setItems(sizes.toArray(new String[0]), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                selectedSize = sizes.get(which);
                updateSelection();
            }
        }).show();
    }

    @OnClick(R.id.color_button)
    void colorButtonPressed() {
        final List<String> colors = product.getAllColors();
        // Same flow as sizes, for colours.
        new AlertDialog.Builder(this).setItems(colors.toArray(new String[0]), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                selectedColor = colors.get(which);
                updateSelection();
            }
        }).show();
    }

    @OnClick(R.id.add_item_button)
    void addItemPressed() {
        progressBar.setVisibility(View.VISIBLE);
        // A product with neither sizes nor colours skips selection, and the interactor buys its
        // first inventory entry.
        if (product.hasNoSizes() && product.hasNoColors()) {
            interactor.buyProductWithoutVariants(product);
        } else {
            // The add button is enabled only when a variant matches, so this lookup is expected to
            // be non-null here.
            CSVariant variant = getSelectedVariant();
            interactor.buyProduct(variant.getColor(), variant.getSize());
        }
    }

    @OnClick(R.id.playback_button)
    void playbackPressed() {
        // Hands the video URL to whichever app handles a view intent.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(product.getVideoUrl())));
    }

    @OnClick(R.id.authorize_button)
    void preAuthPressed() {
        progressBar.setVisibility(View.VISIBLE);
        // A new WaitlistAuthInteractor is made for each press. On success the authorize button is
        // hidden so it is not offered again.
        new WaitlistAuthInteractor((CSApplication) getApplication()).preAuthorize(product, new CSServiceManager.Listener<JsonObject>() {
            @Override
            public void success(JsonObject result) {
                authorizeButton.setVisibility(View.GONE);
                showMessage(result.get("message").getAsString());
            }

            @Override
            public void failure(String error) {
                showMessage(error);
            }
        });
    }

    /**
     * Ends a request by hiding the progress bar and showing the message as a toast.
     */
    private void showMessage(String message) {
        progressBar.setVisibility(View.GONE);
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void productAddedToCart(CSProduct product) {
        showMessage(getString(R.string.added_to_cart));
    }

    @Override
    public void productAddedToWaitlist(CSProduct product) {
        showMessage(getString(R.string.new_waitlist));
    }

    /**
     * The interactor calls this after a fetch or a waitlisted add that allows pre-authorization.
     */
    @Override
    public void productCanBePreAuthed() {
        authorizeButton.setVisibility(View.VISIBLE);
    }

    /**
     * Part of the output contract; this screen does nothing for removals.
     */
    @Override
    public void productRemoved() {
    }

    @Override
    public void productRemovedFromWaitlist() {
    }

    @Override
    public void requestFailed(String error) {
        showMessage(error);
    }
}
