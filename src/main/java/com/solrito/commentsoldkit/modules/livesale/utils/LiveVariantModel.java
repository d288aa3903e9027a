/*
 * Immutable holder for one variant's display name, its quantity kept as text, and whether it is
 * selected.
 */
package com.solrito.commentsoldkit.modules.livesale.utils;

public class LiveVariantModel {
    public final String name;
    public final String quantity;
    public final boolean selected;

    public LiveVariantModel(String name, String quantity, boolean selected) {
        this.name = name;
        this.quantity = quantity;
        this.selected = selected;
    }
}
