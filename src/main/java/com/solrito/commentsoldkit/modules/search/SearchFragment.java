/*
 * A support-library fragment whose only state is a settings manager that is filled in from outside
 * by injection.
 */
package com.solrito.commentsoldkit.modules.search;

import android.support.v4.app.Fragment;

import com.solrito.commentsoldkit.utils.CSSettingsManager;

import javax.inject.Inject;

public class SearchFragment extends Fragment {
    @Inject
    CSSettingsManager settingsManager;
}
