/*
 * A saved-card summary as returned by the card endpoint.
 */
package com.solrito.commentsoldkit.entities;

public class CSCard {
    private String brand;
    private String last4;
    private String expiry;

    @Override
    public String toString() {
        // For example, last4 1234 and expiry 01/30 give "<brand> •••• 1234 (01/30)".
        return brand + " •••• " + last4 + " (" + expiry + ")";
    }
}
