/*
 * One photo entry of a product, holding only its media address.
 */
package com.solrito.commentsoldkit.entities;

public class CSMedia {
    private String mediaURL;

    public String getMediaURL() {
        return mediaURL;
    }
}
