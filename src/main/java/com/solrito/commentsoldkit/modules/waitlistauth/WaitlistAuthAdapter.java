/*
 * Holds a settings manager that is set from outside by injection; the class has no other code.
 */
package com.solrito.commentsoldkit.modules.waitlistauth;

import com.solrito.commentsoldkit.utils.CSSettingsManager;

import javax.inject.Inject;

public class WaitlistAuthAdapter {
    @Inject
    CSSettingsManager settingsManager;
}
