/*
 * Hosts the live-sale screen, which plays the sale's stream in a VideoView, places the control and
 * shop fragments, and expands the shop sheet on request. The activity and both fragments share one
 * LiveSaleViewModel through obtainViewModel, so all of them observe the same sale and cart count.
 * Playback starts with the first non-null sale's stream URL. onStop may stop playback and mark it
 * released, and the next onStart then plays the same URL again.
 */
package com.solrito.commentsoldkit.modules.livesale.views.activities;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;
import android.widget.VideoView;

import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.app.CSApplication;
import com.solrito.commentsoldkit.entities.CSLiveSale;
import com.solrito.commentsoldkit.modules.livesale.viewmodel.LiveSaleViewModel;
import com.solrito.commentsoldkit.modules.livesale.views.fragments.BottomSheetFragment;
import com.solrito.commentsoldkit.modules.livesale.views.fragments.ControlFragment;
import com.solrito.commentsoldkit.utils.CSSettingsManager;

import javax.inject.Inject;

/**
 * The live sale: its stream, the chat over it and the shop sheet below.
 */
public class LiveSaleActivity extends AppCompatActivity {
    /**
     * Filled by the app component's inject call in onCreate.
     */
    @Inject
    CSSettingsManager settingsManager;

    private LiveSaleViewModel viewModel;
    private VideoView videoView;
    private BottomSheetBehavior<?> bottomSheet;
    private String streamUrl;
    /**
     * Set once onStop has stopped playback. onStart replays only while it is true, and play clears
     * it.
     */
    private boolean released;

    /**
     * Returns the view model stored for the given activity and creates it on the first call, so
     * fragments passing getActivity() get the activity's instance and its LiveData.
     */
    public static LiveSaleViewModel obtainViewModel(FragmentActivity activity) {
        return ViewModelProviders.of(activity).get(LiveSaleViewModel.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((CSApplication) getApplication()).getCSAppComponent().inject(this);
        setContentView(R.layout.activity_live_sale);
        videoView = findViewById(R.id.video_view);
        bottomSheet = BottomSheetBehavior.from(findViewById(R.id.bottom_sheet_container));
        viewModel = obtainViewModel(this);
        viewModel.getLiveSale().observe(this, new Observer<CSLiveSale>() {
            @Override
            public void onChanged(@Nullable CSLiveSale liveSale) {
                // streamUrl also marks that playback has begun. Only the first non-null sale
                // starts the stream, and later updates, such as new comments, leave it playing.
                if (streamUrl == null && liveSale != null) {
                    streamUrl = liveSale.streamUrl;
                    play();
                }
            }
        });
        // A restored state already holds both fragments, so new ones are created only on first
        // creation.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.control_container, new ControlFragment())
                    .replace(R.id.bottom_sheet_container, new BottomSheetFragment())
                    .commit();
        }
        // Both results come back through LiveData observers: the one above for the sale, and the
        // fragments' observers for the cart count.
        viewModel.loadLiveSale();
        viewModel.requestCartCount();
    }

    private void play() {
        videoView.setVideoURI(Uri.parse(streamUrl));
        videoView.start();
        released = false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (released) play();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Playback is stopped only when the view model's flag asks for it and a stream has
        // started. Setting the flag to false before leaving keeps the stream running for that one
        // stop, because it is reset to true right after.
        if (viewModel.isReleasePlayerWhenLeaving() && streamUrl != null) {
            videoView.stopPlayback();
            released = true;
        }
        viewModel.setReleasePlayerWhenLeaving(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result's request and result codes go to the view model, whatever the
        // request was.
        viewModel.sezzleFinished(requestCode, resultCode);
    }

    /**
     * ControlFragment's shop button calls this. Expanding the behaviour attached to
     * bottom_sheet_container reveals the shop sheet.
     */
    public void openShop() {
        bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
