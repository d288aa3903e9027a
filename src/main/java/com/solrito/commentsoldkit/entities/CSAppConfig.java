/*
 * Holds the server configuration: one flag, filled from JSON and only readable by the app.
 */
package com.solrito.commentsoldkit.entities;

public class CSAppConfig {
    private boolean stripeEnabled;

    public boolean isStripeEnabled() {
        return stripeEnabled;
    }
}
