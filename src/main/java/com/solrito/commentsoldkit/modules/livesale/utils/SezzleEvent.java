package com.solrito.commentsoldkit.modules.livesale.utils;

/**
 * The end of a Sezzle checkout: no error means it was paid.
 */
public class SezzleEvent {
    private final String error;

    public SezzleEvent(String error) {
        this.error = error;
    }

    public String getError() {
        return error;
    }
}
