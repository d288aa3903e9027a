/*
 * Fills the settingsManager field of a ProductDetailsFragment from a Provider. injectMembers
 * fetches a value each time it runs, and injectSettingsManager sets the field directly from an
 * instance the caller already has.
 */
package com.solrito.commentsoldkit.modules.livesale.views.fragments;

import com.solrito.commentsoldkit.utils.CSSettingsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductDetailsFragment_MembersInjector implements MembersInjector<ProductDetailsFragment> {
    private final Provider<CSSettingsManager> settingsManagerProvider;

    public ProductDetailsFragment_MembersInjector(Provider<CSSettingsManager> settingsManagerProvider) {
        this.settingsManagerProvider = settingsManagerProvider;
    }

    public static MembersInjector<ProductDetailsFragment> create(Provider<CSSettingsManager> settingsManagerProvider) {
        return new ProductDetailsFragment_MembersInjector(settingsManagerProvider);
    }

    @Override
    public void injectMembers(ProductDetailsFragment instance) {
        // Provider.get is called on every injection, so whether fragments share one
        // CSSettingsManager depends on how the provider is bound.
        injectSettingsManager(instance, this.settingsManagerProvider.get());
    }

    public static void injectSettingsManager(ProductDetailsFragment instance, CSSettingsManager settingsManager) {
        instance.settingsManager = settingsManager;
    }
}
