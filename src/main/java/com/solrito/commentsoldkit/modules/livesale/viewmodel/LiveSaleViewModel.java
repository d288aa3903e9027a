/*
 * Holds the live sale screen's shared state in LiveData, so its activity and fragments observe the
 * same values, and AndroidViewModel keeps them across configuration changes. Requests go through
 * one LiveSaleInteractor; successes update the LiveData, and failures show a toast using the
 * application context. One-shot signals, products updated and the Sezzle result, are wrapped in
 * Event so an observer that subscribes again doesn't consume them a second time. sezzleFinished
 * takes the activity result of the Sezzle approval page and turns it into a SezzleEvent, calling
 * the shop first when the checkout was approved.
 */
package com.solrito.commentsoldkit.modules.livesale.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.api.CSServiceManager;
import com.solrito.commentsoldkit.app.CSApplication;
import com.solrito.commentsoldkit.entities.CSCart;
import com.solrito.commentsoldkit.entities.CSComment;
import com.solrito.commentsoldkit.entities.CSLiveSale;
import com.solrito.commentsoldkit.entities.CSProduct;
import com.solrito.commentsoldkit.modules.livesale.interactors.LiveSaleInteractor;
import com.solrito.commentsoldkit.modules.livesale.utils.Event;
import com.solrito.commentsoldkit.modules.livesale.utils.SezzleEvent;
import com.solrito.commentsoldkit.modules.waitlistauth.WaitlistAuthInteractor;

/**
 * What the live sale's screen and its fragments share: the sale, the cart count, the pre-auth flag
 * and the results of a Sezzle checkout.
 */
public class LiveSaleViewModel extends AndroidViewModel {
    private final MutableLiveData<CSLiveSale> liveSale = new MutableLiveData<>();
    private final MutableLiveData<Integer> cartCount = new MutableLiveData<>();
    /**
     * Unlike the other getters, its getter returns the mutable type, so outside code can post the
     * signal.
     */
    private final MutableLiveData<Event<Void>> productsUpdated = new MutableLiveData<>();
    private final MutableLiveData<Event<SezzleEvent>> sezzleCallback = new MutableLiveData<>();
    private final LiveSaleInteractor interactor;
    private boolean releasePlayerWhenLeaving = true;
    /**
     * Boxed so it can be null, a third state that lasts until setCanPreAuth is first called.
     */
    private Boolean canPreAuth;

    public LiveSaleViewModel(@NonNull Application application) {
        super(application);
        interactor = new LiveSaleInteractor((CSApplication) application);
    }

    public LiveData<CSLiveSale> getLiveSale() {
        return liveSale;
    }

    public LiveData<Integer> getCartCount() {
        return cartCount;
    }

    public MutableLiveData<Event<Void>> getProductsUpdated() {
        return productsUpdated;
    }

    public LiveData<Event<SezzleEvent>> getSezzleCallback() {
        return sezzleCallback;
    }

    public boolean isReleasePlayerWhenLeaving() {
        return releasePlayerWhenLeaving;
    }

    public void setReleasePlayerWhenLeaving(boolean releasePlayerWhenLeaving) {
        this.releasePlayerWhenLeaving = releasePlayerWhenLeaving;
    }

    public Boolean isCanPreAuth() {
        return canPreAuth;
    }

    public void setCanPreAuth(Boolean canPreAuth) {
        this.canPreAuth = canPreAuth;
    }

    public void cartCountReceived(int count) {
        // setValue must run on the main thread and notifies active observers at once.
        cartCount.setValue(count);
    }

    public void loadLiveSale() {
        interactor.loadLiveSale(new CSServiceManager.Listener<CSLiveSale>() {
            @Override
            public void success(CSLiveSale result) {
                liveSale.setValue(result);
            }

            @Override
            public void failure(String error) {
                showMessage(error);
            }
        });
    }

    public void requestCartCount() {
        interactor.loadCart(new CSServiceManager.Listener<CSCart>() {
            @Override
            public void success(CSCart cart) {
                // Only the item count is kept from the cart; the rest of the reply is dropped.
                cartCountReceived(cart.getItemCount());
            }

            @Override
            public void failure(String error) {
                showMessage(error);
            }
        });
    }

    public void sendComment(String message, final Runnable sent) {
        interactor.sendComment(message, new CSServiceManager.Listener<CSComment>() {
            @Override
            public void success(CSComment comment) {
                // Reads the sale from the LiveData, so it assumes loadLiveSale has already
                // succeeded; the comment is appended to that same object, which is set again so
                // observers hear of the change.
                CSLiveSale sale = liveSale.getValue();
                sale.comments.add(comment);
                liveSale.setValue(sale);
                // sent runs only on success, after observers have seen the new comment.
                sent.run();
            }

            @Override
            public void failure(String error) {
                showMessage(error);
            }
        });
    }

    public void setWaitlistButtonTapped(CSProduct product) {
        // Creates a new WaitlistAuthInteractor for each tap; the server's message or its error is
        // shown as a toast.
        new WaitlistAuthInteractor((CSApplication) getApplication()).preAuthorize(product, new CSServiceManager.Listener<JsonObject>() {
            @Override
            public void success(JsonObject result) {
                showMessage(result.get("message").getAsString());
            }

            @Override
            public void failure(String error) {
                showMessage(error);
            }
        });
    }

    /**
     * The result of CheckoutSezzleActivity: an approved checkout is completed with the shop.
     */
    public void sezzleFinished(int requestCode, int resultCode) {
        // Results for any request code other than 1 are ignored.
        if (requestCode != 1) return;
        // Any result but RESULT_OK, including the RESULT_CANCELED a back press gives, counts as
        // cancelled, and the shop is never called.
        if (resultCode != Activity.RESULT_OK) {
            sezzleCallback.setValue(new Event<>(new SezzleEvent(getApplication().getString(R.string.sezzle_cancelled))));
            return;
        }
        interactor.completeSezzleCheckout(new CSServiceManager.Listener<JsonObject>() {
            @Override
            public void success(JsonObject result) {
                // A null error tells observers the checkout was paid.
                sezzleCallback.setValue(new Event<>(new SezzleEvent(null)));
            }

            @Override
            public void failure(String error) {
                // The approval succeeded but completing it failed, so the error goes to observers
                // instead of a toast.
                sezzleCallback.setValue(new Event<>(new SezzleEvent(error)));
            }
        });
    }

    private void showMessage(String message) {
        // Uses the application context, so a toast can show without holding an activity.
        Toast.makeText(getApplication(), message, Toast.LENGTH_LONG).show();
    }
}
