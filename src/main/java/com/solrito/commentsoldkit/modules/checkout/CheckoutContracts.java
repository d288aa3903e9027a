/*
 * Declares the callbacks a checkout interactor uses to report back: the refreshed cart, failures
 * given as a string resource id or as text, loading state, data for PayPal or Sezzle payment, and
 * a finished purchase.
 */
package com.solrito.commentsoldkit.modules.checkout;

import com.solrito.commentsoldkit.entities.CSCard;
import com.solrito.commentsoldkit.entities.CSCart;
import com.solrito.commentsoldkit.entities.CSSezzleApprovalLink;

public interface CheckoutContracts {
    interface InteractorOutput {
        /**
         * CheckoutInteractor passes moduleExpanded as true whenever the cart holds at least one
         * item.
         */
        void cartRefreshed(CSCart cart, int itemCount, boolean moduleExpanded, Double cartTotal, CSCard creditCardModel);

        void requestFailed(int errorResId);

        void requestFailed(String error);

        void showAnimation(boolean show);

        void disableControls();

        void receivedPayPalData(String brainTreeToken, Double amount);

        void receivedSezzleData(CSSezzleApprovalLink approvalLink);

        void purchaseSucceeded();

        void editShipping();

        void editBilling();
    }
}
