/*
 * Runs the cart and checkout page inside the live-sale pager. The `CheckoutInteractor` loads the
 * cart and answers through the `InteractorOutput` callbacks, which feed the `CheckoutAdapter` and
 * toggle between the empty and content states. Payments go either through PayPal via Braintree or
 * through an approval-link activity, whose outcome arrives as an event from `LiveSaleViewModel`. A
 * shared "PROCESSING_PAYMENT" preference flag blocks cart refreshes while a payment is running,
 * and the success, failure, error and cancel paths clear it. Scroll position is reported to a
 * `ViewPagerChildScrollListener`, so the enclosing pager knows whether this page can still scroll
 * up.
 */
package com.solrito.commentsoldkit.modules.livesale.views.fragments;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.braintreepayments.api.BraintreeFragment;
import com.braintreepayments.api.PayPal;
import com.braintreepayments.api.exceptions.InvalidArgumentException;
import com.braintreepayments.api.interfaces.BraintreeCancelListener;
import com.braintreepayments.api.interfaces.BraintreeErrorListener;
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener;
import com.braintreepayments.api.models.PayPalRequest;
import com.braintreepayments.api.models.PaymentMethodNonce;
import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.app.CSApplication;
import com.solrito.commentsoldkit.entities.CSCard;
import com.solrito.commentsoldkit.entities.CSCart;
import com.solrito.commentsoldkit.entities.CSSezzleApprovalLink;
import com.solrito.commentsoldkit.logging.CSLogger;
import com.solrito.commentsoldkit.modules.card.CardActivity;
import com.solrito.commentsoldkit.modules.checkout.CheckoutAdapter;
import com.solrito.commentsoldkit.modules.checkout.CheckoutContracts;
import com.solrito.commentsoldkit.modules.checkout.CheckoutInteractor;
import com.solrito.commentsoldkit.modules.checkout.CheckoutSezzleActivity;
import com.solrito.commentsoldkit.modules.livesale.utils.Event;
import com.solrito.commentsoldkit.modules.livesale.utils.SezzleEvent;
import com.solrito.commentsoldkit.modules.livesale.utils.ViewPagerChildScrollListener;
import com.solrito.commentsoldkit.modules.livesale.viewmodel.LiveSaleViewModel;
import com.solrito.commentsoldkit.modules.livesale.views.activities.LiveSaleActivity;
import com.solrito.commentsoldkit.modules.shipping.ShippingActivity;
import com.solrito.commentsoldkit.utils.CSFont;
import com.solrito.commentsoldkit.utils.CSNestedScrollView;
import com.solrito.commentsoldkit.utils.CSPreferencesSingleton;
import com.solrito.commentsoldkit.utils.CSSettingsManager;
import com.facebook.FacebookSdk;
import com.vlonjatg.progressactivity.ProgressRelativeLayout;

import javax.inject.Inject;

public class CheckoutFragment extends Fragment implements CheckoutContracts.InteractorOutput {

    @Inject
    CSSettingsManager settingsManager;

    @BindView(R.id.cart_checkout_progressActivity)
    ProgressRelativeLayout progressRelativeLayout;

    @BindView(R.id.cart_list)
    RecyclerView recyclerView;

    @BindView(R.id.scroll_view)
    CSNestedScrollView scrollView;

    @BindView(R.id.proceed_to_checkout_button)
    Button checkoutButton;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    private CheckoutInteractor interactor;
    private CheckoutAdapter adapter;

    private LiveSaleViewModel liveSaleViewModel;
    private ViewPagerChildScrollListener listener;
    private Unbinder unbinder;
    /**
     * True once a visible-hint refresh has run for the current showing. `onResume` skips its own
     * refresh while this is true, so the cart is not loaded twice. `editShipping` and
     * `editBilling` reset it so the return trip refreshes.
     */
    private boolean isViewShown = false;

    /**
     * Used with the host activity's `startActivityForResult`, so the result goes to that activity
     * rather than to this fragment.
     */
    private static final int SEZZLE_WEB_CHECKOUT_REQUEST_CODE = 1;

    /**
     * The listener is kept only in this field, not in arguments. Every use of it checks for null
     * first.
     */
    public static CheckoutFragment newInstance(ViewPagerChildScrollListener listener) {
        CheckoutFragment checkoutFragment = new CheckoutFragment();
        checkoutFragment.listener = listener;
        return checkoutFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_checkout, container, false);
        view.setRotationY(180);
        // Without an activity, the view comes back with no bindings, injection, interactor or
        // subscriptions. The null checks on `interactor` and the bound views elsewhere cover that
        // case.
        if (getActivity() == null) return view;
        ((CSApplication) FacebookSdk.getApplicationContext()).getCSAppComponent().inject(this);
        liveSaleViewModel = LiveSaleActivity.obtainViewModel(getActivity());
        unbinder = ButterKnife.bind(this, view);
        // Order matters here. `setupInteractor` creates the adapter that `setupScrolls` attaches
        // and then disables through `setControlsEnabled(false)`.
        setupInteractor();
        setupScrolls();
        setupFonts();

        setupSubscriptions();

        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Refreshes the cart each time the page becomes visible with a view. It skips the refresh
        // while a payment is marked as running, so the cart is not reloaded mid-payment.
        if (getView() != null && isVisibleToUser) {
            isViewShown = true;
            if (!CSPreferencesSingleton.getInstance().getBoolean("PROCESSING_PAYMENT") && interactor != null) {
                interactor.refreshCart();
            }
        } else {
            isViewShown = false;
        }

        if (listener != null) {
            if (scrollView != null) {
                // A negative direction asks whether the view can scroll up. This reports `true`
                // only when the page is scrolled down from its top, and `false` when the scroll
                // view is not bound.
                listener.viewPageChildScrolling(scrollView.canScrollVertically(-1));
            } else {
                listener.viewPageChildScrolling(false);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers returning to an already visible page. For example, after `editShipping` sets
        // `isViewShown` to false, coming back from `ShippingActivity` refreshes the cart here.
        if (!isViewShown && !CSPreferencesSingleton.getInstance().getBoolean("PROCESSING_PAYMENT") && interactor != null) {
            interactor.refreshCart();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // Callbacks that check `interactor` for null, such as the nonce listener and
        // `requestFailed(int)`, stop acting after this.
        interactor = null;
    }

    private void setupInteractor() {
        // The interactor reports back to this fragment. The adapter is given the interactor, and
        // the interactor is linked to the adapter, so either side can drive the other.
        interactor = new CheckoutInteractor((CSApplication) getActivity().getApplication(), this);
        adapter = new CheckoutAdapter(getActivity(), interactor, this, true);
        interactor.setAdapter(adapter);
    }

    private void setupFonts() {
        CSFont.PROXIMA_LIGHT.apply(getActivity(), checkoutButton);
    }

    private void setupScrolls() {
        recyclerView.setAdapter(adapter);
        // With nested scrolling off, the list scrolls as part of the outer `CSNestedScrollView`,
        // whose scroll events feed the listener below.
        recyclerView.setNestedScrollingEnabled(false);
        StaggeredGridLayoutManager sglm = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(sglm);

        // The progress bar stays up and the buttons stay disabled until the first `cartRefreshed`
        // enables them.
        setControlsEnabled(false);

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The scroll callback can arrive after the fragment is detached or the bindings
                // are cleared, so it does nothing then.
                if (!isAdded() || scrollView == null || listener == null) return;
                listener.viewPageChildScrolling(scrollView.canScrollVertically(-1));
            }
        });
    }

    private void setupSubscriptions() {
        liveSaleViewModel.getSezzleCallback().observe(getViewLifecycleOwner(), new Observer<Event<SezzleEvent>>() {
            @Override
            public void onChanged(@Nullable Event<SezzleEvent> sezzleEvent) {
                if (sezzleEvent == null) return;
                // A null result from `getContentIfNotHandled` is skipped, so no success or failure
                // handling runs for it.
                SezzleEvent sezzle = sezzleEvent.getContentIfNotHandled();
                if (sezzle == null) return;

                // A null error counts as a successful purchase.
                if (sezzle.getError() == null) {
                    purchaseSucceeded();
                } else {
                    requestFailed(sezzle.getError());
                }
            }
        });
    }

    /**
     * The two states are inverse: enabled hides the progress bar, disabled shows it. The adapter
     * redraws every row with the new button state.
     */
    private void setControlsEnabled(boolean buttonsEnabled) {
        if (!isAdded()) return;
        if (progressBar != null) {
            progressBar.setVisibility(buttonsEnabled ? View.GONE : View.VISIBLE);
        }
        if (adapter != null) {
            adapter.buttonsEnabled = buttonsEnabled;
            adapter.notifyDataSetChanged();
        }
    }

    private void showNotEmpty() {
        if (!isAdded() || progressRelativeLayout == null) return;
        progressRelativeLayout.showContent();
    }

    private void showEmpty() {
        if (!isAdded() || progressRelativeLayout == null) return;
        progressRelativeLayout.showEmpty(getResources().getDrawable(R.drawable.ic_cart),
                getString(R.string.empty_cart_title),
                getString(R.string.empty_cart_subtitle));
    }

    @OnClick(R.id.proceed_to_checkout_button)
    public void checkoutButtonTapped() {
        // Assumes the footer is the adapter's last position. `findViewHolderForAdapterPosition`
        // returns null when that row is not laid out, and any such null is passed on to
        // `performCheckout`.
        CheckoutAdapter.FooterViewHolder footerViewHolder = (CheckoutAdapter.FooterViewHolder) recyclerView
                .findViewHolderForAdapterPosition(adapter.getItemCount() - 1);
        adapter.performCheckout(footerViewHolder);
    }

    //region CheckoutContracts.InteractorOutput

    @Override
    public void cartRefreshed(CSCart cart, int itemCount, boolean moduleExpanded, Double cartTotal, CSCard creditCardModel) {
        // Controls are re-enabled on every refresh result, including a null cart.
        setControlsEnabled(true);

        // With no cart or no adapter, the empty state is shown and the view model's cart count is
        // left unchanged.
        if (cart != null && adapter != null) {
            adapter.setDataSource(cart.getProducts(), cart, creditCardModel, moduleExpanded);
            liveSaleViewModel.cartCountReceived(itemCount);
            // `itemCount` alone chooses the state. For example, 0 shows the empty cart even if
            // `cart` itself is non-null.
            if (itemCount == 0) {
                showEmpty();
            } else {
                showNotEmpty();
            }
        } else {
            showEmpty();
        }
    }

    @Override
    public void requestFailed(final int errorResId) {
        // Unlike the `String` overload, this one returns early when the interactor is gone, so it
        // neither logs nor shows the toast in that case.
        if (!isAdded() || getActivity() == null || interactor == null) return;

        CSLogger.getInstance().logError(getString(errorResId));

        setControlsEnabled(true);

        // Clearing the flag lets `setUserVisibleHint` and `onResume` refresh the cart again.
        CSPreferencesSingleton.getInstance().putBoolean("PROCESSING_PAYMENT", false);
        Toast.makeText(getActivity(), getString(errorResId), Toast.LENGTH_LONG).show();
        interactor.refreshCart();
    }

    @Override
    public void requestFailed(final String error) {
        if (!isAdded() || getActivity() == null) return;

        CSLogger.getInstance().logError(error);

        setControlsEnabled(true);

        CSPreferencesSingleton.getInstance().putBoolean("PROCESSING_PAYMENT", false);
        Toast.makeText(getActivity(), error, Toast.LENGTH_LONG).show();
        if (interactor != null) interactor.refreshCart();
    }

    @Override
    public void showAnimation(boolean show) {
        if (progressBar != null) {
            progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void disableControls() {
        setControlsEnabled(false);
    }

    @Override
    public void receivedPayPalData(final String brainTreeToken, final Double amount) {
        if (!isAdded() || getActivity() == null) return;
        try {
            // Amounts below 0.01, such as 0.0, skip Braintree and finish the checkout directly
            // with a fixed nonce string.
            if (amount < 0.01) {
                interactor.finishPayPalCheckout("nonce-amount-0");
            } else {
                // `newInstance` can throw `InvalidArgumentException`, which is handled by the
                // catch below.
                BraintreeFragment braintreeFragment = BraintreeFragment.newInstance(getActivity(), brainTreeToken);
                braintreeFragment.addListener(new PaymentMethodNonceCreatedListener() {
                    @Override
                    public void onPaymentMethodNonceCreated(PaymentMethodNonce paymentMethodNonce) {
                        if (interactor != null) {
                            interactor.finishPayPalCheckout(paymentMethodNonce.getNonce());
                        }
                    }
                });

                braintreeFragment.addListener(new BraintreeErrorListener() {
                    @Override
                    public void onError(Exception error) {
                        // The flag is cleared before the attachment check, so it resets even when
                        // the fragment has already been removed.
                        CSPreferencesSingleton.getInstance().putBoolean("PROCESSING_PAYMENT", false);
                        if (!isAdded() || getActivity() == null) return;
                        setControlsEnabled(true);

                        Toast.makeText(FacebookSdk.getApplicationContext(), error.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                        CSLogger.getInstance().logError(error.getMessage());
                    }
                });

                braintreeFragment.addListener(new BraintreeCancelListener() {
                    @Override
                    public void onCancel(int requestCode) {
                        CSPreferencesSingleton.getInstance().putBoolean("PROCESSING_PAYMENT", false);
                        setControlsEnabled(true);
                    }
                });

                // The amount is sent as its `Double` string, so 12.5 becomes "12.5", with USD as
                // the currency and an authorize intent.
                PayPalRequest request = new PayPalRequest(Double.toString(amount))
                        .currencyCode("USD")
                        .intent(PayPalRequest.INTENT_AUTHORIZE);
                PayPal.requestOneTimePayment(braintreeFragment, request);
            }
        } catch (InvalidArgumentException e) {
            // As in the error listener, the flag is cleared before the attachment check.
            CSPreferencesSingleton.getInstance().putBoolean("PROCESSING_PAYMENT", false);
            if (!isAdded() || getActivity() == null) return;
            Toast.makeText(getActivity(), e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
            CSLogger.getInstance().logError(e.getLocalizedMessage());

            setControlsEnabled(true);
        }
    }

    @Override
    public void receivedSezzleData(CSSezzleApprovalLink approvalLink) {
        if (!isAdded() || getActivity() == null) return;
        Intent intent = new Intent(getActivity(), CheckoutSezzleActivity.class);
        intent.putExtra("SEZZLE_APPROVAL_LINK", approvalLink.getLink());
        // Started from the activity with `SEZZLE_WEB_CHECKOUT_REQUEST_CODE`. The outcome comes
        // back through the view-model observer in `setupSubscriptions`.
        getActivity().startActivityForResult(intent, SEZZLE_WEB_CHECKOUT_REQUEST_CODE);
    }

    @Override
    public void purchaseSucceeded() {
        // Cleared before the attachment check, so a detached fragment still releases the payment
        // lock.
        CSPreferencesSingleton.getInstance().putBoolean("PROCESSING_PAYMENT", false);
        if (!isAdded() || getActivity() == null) return;
        adapter.buttonsEnabled = true;
        setControlsEnabled(true);
        // The empty state and a zero count are set directly, without another cart refresh.
        liveSaleViewModel.cartCountReceived(0);
        showEmpty();
        Toast.makeText(getActivity(), R.string.purchase_succeeded, Toast.LENGTH_LONG).show();
    }

    @Override
    public void editShipping() {
        isViewShown = false;
        // Tells the view model not to release the player while the shipping screen is open.
        liveSaleViewModel.setReleasePlayerWhenLeaving(false);

        Intent intent = new Intent(getContext(), ShippingActivity.class);
        // The result is not handled here. `isViewShown` was cleared above, so `onResume` refreshes
        // the cart on return.
        startActivityForResult(intent, 0);
    }

    @Override
    public void editBilling() {
        isViewShown = false;
        liveSaleViewModel.setReleasePlayerWhenLeaving(false);

        Intent intent = new Intent(getContext(), CardActivity.class);
        startActivityForResult(intent, 0);
    }
    //endregion
}
