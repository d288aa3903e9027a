/*
 * Declares an activity whose only member is an injectable settings manager field.
 */
package com.solrito.commentsoldkit.modules.search;

import android.support.v7.app.AppCompatActivity;

import com.solrito.commentsoldkit.utils.CSSettingsManager;

import javax.inject.Inject;

public class FilterActivity extends AppCompatActivity {
    @Inject
    CSSettingsManager settingsManager;
}
