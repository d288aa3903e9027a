/*
 * Pairs the calls the product screen makes on its interactor with the callbacks the interactor
 * makes back. isWaitlistAuthEnabled returns nothing and answers only through
 * productCanBePreAuthed. Failures arrive as a message string through requestFailed.
 */
package com.solrito.commentsoldkit.modules.product;

import com.solrito.commentsoldkit.entities.CSProduct;

public interface ProductContracts {
    interface Interactor {
        void isWaitlistAuthEnabled();

        void buyProductWithoutVariants(CSProduct product);

        void buyProduct(String color, String size);
    }

    interface InteractorOutput {
        void productRetrieved(CSProduct product);

        void productAddedToCart(CSProduct product);

        void productAddedToWaitlist(CSProduct product);

        void productCanBePreAuthed();

        void productRemoved();

        void productRemovedFromWaitlist();

        void requestFailed(String error);
    }
}
