/*
 * Shows the profile menu as a vertical list and turns the position of a tapped row into an action.
 * Positions are mapped against the static settings: four fixed rows, then one row per static page,
 * then one per static link, then sign-out. Sign-out clears the stored token, logs out of Facebook
 * and restarts at the splash screen in a fresh task.
 */
package com.solrito.commentsoldkit.modules.profile;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.login.LoginManager;
import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.app.CSApplication;
import com.solrito.commentsoldkit.entities.CSStaticSettings;
import com.solrito.commentsoldkit.modules.email.EmailActivity;
import com.solrito.commentsoldkit.modules.history.OrderHistoryActivity;
import com.solrito.commentsoldkit.modules.splash.SplashActivity;
import com.solrito.commentsoldkit.utils.CSSettingsManager;

import javax.inject.Inject;

/**
 * The profile menu; each row acts by its position in ProfileAdapter's order.
 */
public class ProfileFragment extends Fragment implements ProfileContracts.InteractorOutput {
    @Inject
    CSSettingsManager settingsManager;

    public static ProfileFragment newInstance() {
        return new ProfileFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((CSApplication) getActivity().getApplication()).getCSAppComponent().inject(this);
        // The layout's root is the RecyclerView itself, so it is cast and returned as the
        // fragment's view.
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_profile, container, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // This fragment is passed as the callback for row taps.
        recyclerView.setAdapter(new ProfileAdapter(getActivity(), this));
        return recyclerView;
    }

    @Override
    public void profileRowTapped(int position) {
        // Page and link counts are read on every tap, so the mapping follows the settings as they
        // are then.
        CSStaticSettings settings = settingsManager.staticSettings;
        int pages = settings.getStaticPages().size();
        int links = settings.getStaticLinks().size();
        if (position == 0) {
            startActivity(new Intent(getActivity(), OrderHistoryActivity.class));
        } else if (position == 1) {
            startActivity(new Intent(getActivity(), EmailActivity.class));
        } else if (position == 2) {
            startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + settings.getContactEmail())));
        } else if (position == 3) {
            startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, getActivity().getPackageName()));
        } else if (position < 4 + pages) {
            openUrl(settings.getStaticPages().get(position - 4).getUrl());
        } else if (position < 4 + pages + links) {
            openUrl(settings.getStaticLinks().get(position - 4 - pages).getUrl());
        } else if (position == 4 + pages + links) {
            // Clears the saved token before the Facebook session and before the splash screen
            // starts.
            CSSettingsManager.setToken(getActivity(), null);
            LoginManager.getInstance().logOut();
            // NEW_TASK together with CLEAR_TASK removes the existing activities, so back cannot
            // return to the signed-in screens.
            startActivity(new Intent(getActivity(), SplashActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }
    }

    private void openUrl(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
