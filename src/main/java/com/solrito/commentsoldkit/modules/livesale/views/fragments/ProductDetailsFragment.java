/*
 * Shows one product in a live sale: its name, description, price and a circular main image, plus a
 * child fragment for picking a variant and, when there are several photos, a child photo fragment.
 * A ProductInteractor does the product requests and reports back through the InteractorOutput
 * callbacks here. These callbacks re-enable the add button, hide the spinner, ask the shared
 * LiveSaleViewModel for a new cart count, or offer card preauthorization after a waitlist add.
 * Variant choices come back through onVariantSelected and decide both the price text and whether
 * adding is allowed. Whether the page can still scroll up is reported to a
 * ViewPagerChildScrollListener on every scroll and on every visibility change.
 */
package com.solrito.commentsoldkit.modules.livesale.views.fragments;

import android.app.AlertDialog;
import android.arch.lifecycle.Observer;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.app.CSApplication;
import com.solrito.commentsoldkit.dagger.GlideApp;
import com.solrito.commentsoldkit.dagger.GlideRequest;
import com.solrito.commentsoldkit.entities.CSMedia;
import com.solrito.commentsoldkit.entities.CSProduct;
import com.solrito.commentsoldkit.entities.CSVariant;
import com.solrito.commentsoldkit.modules.livesale.utils.Event;
import com.solrito.commentsoldkit.modules.livesale.utils.ViewPagerChildScrollListener;
import com.solrito.commentsoldkit.modules.livesale.viewmodel.LiveSaleViewModel;
import com.solrito.commentsoldkit.modules.livesale.views.activities.LiveSaleActivity;
import com.solrito.commentsoldkit.modules.product.ProductContracts;
import com.solrito.commentsoldkit.modules.product.ProductInteractor;
import com.solrito.commentsoldkit.utils.CSFont;
import com.solrito.commentsoldkit.utils.CSNestedScrollView;
import com.solrito.commentsoldkit.utils.CSSettingsManager;
import com.facebook.FacebookSdk;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class ProductDetailsFragment extends Fragment implements ProductContracts.InteractorOutput, VariantsFragment.VariantsFragmentListener {
    @BindView(R.id.add_item_button)
    Button addItemButton;
    /**
     * Built in setupViews when a product is set and released in onDestroyView, so a new one is
     * created each time the view is recreated.
     */
    private ProductContracts.Interactor interactor;
    private ViewPagerChildScrollListener listener;
    /**
     * Held only in memory and set by newInstance. setupViews skips all product work when it is
     * null.
     */
    private CSProduct product;
    @BindView(R.id.product_description)
    TextView productDescriptionTextView;
    @BindView(R.id.product_image)
    ImageButton productImage;
    @BindView(R.id.product_name)
    TextView productNameTextView;
    @BindView(R.id.product_price)
    TextView productPriceTextView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.scroll_view)
    CSNestedScrollView scrollView;
    /**
     * Null until onVariantSelected receives a variant. Both the price text and the add button
     * state depend on it.
     */
    private CSVariant selectedVariant;
    @Inject
    CSSettingsManager settingsManager;
    private Unbinder unbinder;
    private VariantsFragment variantsFragment;
    private LiveSaleViewModel liveSaleViewModel;

    /**
     * Uses plain field assignment rather than an argument Bundle, so the product and listener live
     * only on this instance.
     */
    public static ProductDetailsFragment newInstance(CSProduct product, ViewPagerChildScrollListener listener) {
        ProductDetailsFragment instance = new ProductDetailsFragment();
        instance.product = product;
        instance.listener = listener;
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_live_product_details, container, false);
        // With no activity attached, the layout is returned without injection, view model or
        // binding, so every bound field stays null.
        if (getActivity() == null) {
            return root;
        }
        ((CSApplication) FacebookSdk.getApplicationContext()).getCSAppComponent().inject(this);
        // Fetched through LiveSaleActivity for the hosting activity. Cart count requests, the
        // preauth flag and product-update events all go through it.
        this.liveSaleViewModel = LiveSaleActivity.obtainViewModel(getActivity());
        // Binding must happen before the setup calls below, because they read the bound views.
        this.unbinder = ButterKnife.bind(this, root);
        // Mirrors the whole root view around its vertical axis.
        root.setRotationY(180.0f);
        setupViews();
        setupFonts();
        setupScrollView();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, which is why setControlsEnabled checks each view for null
        // before using it.
        this.unbinder.unbind();
        this.interactor = null;
    }

    /**
     * On each visibility change, reports whether the scroll view can still scroll up (direction
     * -1). When the views are not bound, for example before onCreateView, it reports false.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (this.listener != null) {
            if (this.scrollView != null) {
                this.listener.viewPageChildScrolling(this.scrollView.canScrollVertically(-1));
            } else {
                this.listener.viewPageChildScrolling(false);
            }
        }
    }

    /**
     * With a chosen variant, its own price is formatted with the US locale to two decimals and put
     * into the price string; for example, 12.5 becomes 12.50. Without one, the product's price
     * range string is shown.
     */
    private void setPriceTextView() {
        if (this.selectedVariant != null) {
            String price = String.format(Locale.US, "%.2f", this.selectedVariant.getPrice());
            this.productPriceTextView.setText(getString(R.string.price, price));
            return;
        }
        this.productPriceTextView.setText(this.product.getPriceRangeString(getActivity()));
    }

    private void setupFonts() {
        CSFont.PROXIMA_LIGHT.apply(getActivity(), this.productNameTextView);
        CSFont.PROXIMA_BOLD.apply(getActivity(), this.productPriceTextView);
        CSFont.PROXIMA_LIGHT.apply(getActivity(), this.productDescriptionTextView);
        CSFont.PROXIMA_LIGHT.apply(getActivity(), this.addItemButton);
    }

    /**
     * Reports on every scroll change whether the view is away from its top: true as soon as the
     * user scrolls down, false once back at the top.
     */
    private void setupScrollView() {
        this.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (ProductDetailsFragment.this.listener != null && v != null) {
                    ProductDetailsFragment.this.listener.viewPageChildScrolling(v.canScrollVertically(-1));
                }
            }
        });
    }

    /**
     * Does nothing when no product is set. Otherwise the interactor, variant picker, image,
     * photos, texts, button state and product-update observer are all set up here.
     */
    private void setupViews() {
        if (this.product != null) {
            this.interactor = new ProductInteractor((CSApplication) getActivity().getApplication(), this, this.product);
            // Clears the shared preauth flag, and asks the interactor about waitlist preauth when
            // the flag reads back null.
            this.liveSaleViewModel.setCanPreAuth(null);
            if (this.liveSaleViewModel.isCanPreAuth() == null) {
                this.interactor.isWaitlistAuthEnabled();
            }
            // Passing this fragment as the listener makes variant choices arrive in
            // onVariantSelected. Replacing by tag keeps a single variants fragment in its
            // container.
            this.variantsFragment = VariantsFragment.newInstance(this.product, this);
            getChildFragmentManager().beginTransaction().replace(R.id.variants_container, this.variantsFragment, "VARIANTS_FRAGMENT").addToBackStack(null).commit();
            List<CSMedia> photos = this.product.getPhotos();
            // The first photo's URL is the main image. A circle-cropped placeholder loads as its
            // thumbnail, and the real image cross-fades in over it.
            String url = photos.size() > 0 ? photos.get(0).getMediaURL() : "";
            GlideRequest<Drawable> placeholderRequest = GlideApp.with(this).load(R.drawable.image_placeholder).apply(RequestOptions.circleCropTransform());
            GlideApp.with(this).load(url).transition(DrawableTransitionOptions.withCrossFade()).apply(RequestOptions.circleCropTransform()).thumbnail(placeholderRequest).into(this.productImage);
            // The separate photo fragment is added only when the product has more than one photo.
            if (this.product.getPhotos().size() > 1) {
                PhotosFragment photosFragment = PhotosFragment.newInstance(this.product);
                getChildFragmentManager().beginTransaction().replace(R.id.photos_container, photosFragment, "PHOTOS_FRAGMENT").addToBackStack(null).commit();
            }
            // The texts are set only when all three text views are bound.
            if (this.productNameTextView != null && this.productPriceTextView != null && this.productDescriptionTextView != null) {
                this.productNameTextView.setText(this.product.getProductName());
                this.productDescriptionTextView.setText(this.product.getDescription());
                setPriceTextView();
            }
            // Disabled until a variant is chosen, unless the product has neither sizes nor colors.
            this.addItemButton.setEnabled(isAddToCartBtnActive());
            // Observing with the view lifecycle owner removes this observer when the view is
            // destroyed. On each products-updated event, the photo fragment is rebuilt if the
            // product now has more than one photo.
            this.liveSaleViewModel.getProductsUpdated().observe(getViewLifecycleOwner(), new Observer<Event<Void>>() {
                @Override
                public void onChanged(@Nullable Event<Void> event) {
                    // Skips events that arrive while the fragment is not added to an activity.
                    if (!ProductDetailsFragment.this.isAdded()) {
                        return;
                    }
                    if (ProductDetailsFragment.this.product.getPhotos().size() > 1) {
                        PhotosFragment photosFragment = PhotosFragment.newInstance(ProductDetailsFragment.this.product);
                        ProductDetailsFragment.this.getChildFragmentManager().beginTransaction().replace(R.id.photos_container, photosFragment, "PHOTOS_FRAGMENT").addToBackStack(null).commit();
                    }
                }
            });
        }
    }

    @Override
    public void productRetrieved(CSProduct product) {
    }

    @Override
    public void productAddedToCart(CSProduct product) {
        // Only while still added: re-enables the controls and asks the view model to refresh the
        // cart count.
        if (isAdded()) {
            setControlsEnabled(true);
            this.liveSaleViewModel.requestCartCount();
        }
    }

    @Override
    public void productAddedToWaitlist(final CSProduct product) {
        if (isAdded() && getContext() != null) {
            setControlsEnabled(true);
            Toast.makeText(getActivity(), R.string.new_waitlist, Toast.LENGTH_LONG).show();
            // Preauthorization is offered only when isStripeEnabled in the app config is true and
            // the view model's flag is true. A null flag counts as no.
            if (this.settingsManager.getAppConfig().isStripeEnabled() && this.liveSaleViewModel.isCanPreAuth() != null && this.liveSaleViewModel.isCanPreAuth()) {
                DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only Yes forwards the product to the view model; No just lets the dialog
                        // close.
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            ProductDetailsFragment.this.liveSaleViewModel.setWaitlistButtonTapped(product);
                        }
                    }
                };
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setMessage("Would you like to preauthorize a card so that you can automatically purchase this " + product.getProductName() + " as soon as it becomes available?").setNegativeButton("No", listener).setPositiveButton("Yes", listener);
                builder.show();
            }
        }
    }

    @Override
    public void productCanBePreAuthed() {
        // Sets the shared flag that productAddedToWaitlist checks before offering
        // preauthorization.
        this.liveSaleViewModel.setCanPreAuth(true);
    }

    @Override
    public void productRemoved() {
    }

    @Override
    public void productRemovedFromWaitlist() {
    }

    /**
     * Any failure only re-enables the controls and hides the spinner; the error text is not shown.
     */
    @Override
    public void requestFailed(String error) {
        if (isAdded()) {
            setControlsEnabled(true);
        }
    }

    /**
     * Disables the controls and shows the spinner until an interactor callback re-enables them. A
     * product with exactly one inventory entry is bought without variants. Otherwise the chosen
     * variant's color and size are sent, and the variant picker is reset.
     */
    @OnClick({R.id.add_item_button})
    public void addItemPressed() {
        setControlsEnabled(false);
        if (this.product.getInventoryArray().size() == 1) {
            this.interactor.buyProductWithoutVariants(this.product);
        } else {
            // Both values are lower-cased, so a variant with color Red and size M is sent as red
            // and m.
            this.interactor.buyProduct(this.selectedVariant.getColor().toLowerCase(), this.selectedVariant.getSize().toLowerCase());
            if (this.variantsFragment != null) {
                this.variantsFragment.resetSelections();
            }
        }
    }

    @Override
    public void onVariantSelected(CSVariant selectedVariant) {
        this.selectedVariant = selectedVariant;
        // A new choice can enable the add button and switches the price from the range to this
        // variant's own price.
        this.addItemButton.setEnabled(isAddToCartBtnActive());
        setPriceTextView();
    }

    private void setControlsEnabled(boolean enabled) {
        if (this.addItemButton != null) {
            // Even when enabling, the button stays off while a required variant has not been
            // chosen.
            this.addItemButton.setEnabled(enabled && isAddToCartBtnActive());
        }
        if (this.progressBar != null) {
            // The spinner shows while the controls are disabled.
            this.progressBar.setVisibility(enabled ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * True when the product has no sizes and no colors, so there is nothing to choose. Otherwise
     * it is true only once a variant is selected.
     */
    private boolean isAddToCartBtnActive() {
        if (this.product.getSizeCount() == 0 && this.product.getColorCount() == 0) {
            return true;
        }
        return this.selectedVariant != null;
    }
}
