/*
 * Holds an injected settings manager. The field is package-private so its generated injector can
 * set it.
 */
package com.solrito.commentsoldkit.modules.card;

import com.solrito.commentsoldkit.utils.CSSettingsManager;

import javax.inject.Inject;

public class CardAdapter {
    @Inject
    CSSettingsManager settingsManager;
}
