/*
 * Adds the cart count and the live-sale entry points to the main screen, refreshing both through
 * MajorInteractor each time the screen resumes. The interactor reports back through
 * cartCountReceived and liveSaleReceived. The count is stored in the inherited cartCount and the
 * options menu is invalidated so it is built again. The live flag shows or hides the button and
 * the banner together, and each of them opens LiveSaleActivity without extras.
 */
package com.solrito.commentsoldkit.modules.major;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.app.CSApplication;
import com.solrito.commentsoldkit.modules.livesale.utils.PulsingLiveButton;
import com.solrito.commentsoldkit.modules.livesale.views.activities.LiveSaleActivity;
import com.solrito.commentsoldkit.utils.CSSettingsManager;

import javax.inject.Inject;

/**
 * The main screen: the tabs of MockMajorActivity, the cart badge's count and the live-sale entry.
 */
public class MajorActivity extends MockMajorActivity {
    @Inject
    CSSettingsManager settingsManager;

    @BindView(R.id.live_sale_fab)
    PulsingLiveButton liveSaleButton;
    @BindView(R.id.live_sale_banner)
    Button liveSaleBanner;

    private MajorInteractor interactor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((CSApplication) getApplication()).getCSAppComponent().inject(this);
        // The interactor gets this activity so it can call the package-private callbacks below.
        interactor = new MajorInteractor((CSApplication) getApplication(), this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing in onResume rather than onCreate updates the count and live state each time
        // the screen comes back to the front, e.g. on return from the live sale.
        interactor.refresh();
    }

    void cartCountReceived(int count) {
        cartCount = count;
        // Invalidating makes the system build the options menu again after the new cartCount is
        // stored.
        invalidateOptionsMenu();
    }

    void liveSaleReceived(boolean live) {
        // The button and banner always share one visibility, and GONE also removes their space
        // from the layout.
        int visibility = live ? View.VISIBLE : View.GONE;
        liveSaleButton.setVisibility(visibility);
        liveSaleBanner.setVisibility(visibility);
    }

    @OnClick(R.id.live_sale_fab)
    void liveSaleFabTapped() {
        pushNewActivity(LiveSaleActivity.class, null);
    }

    @OnClick(R.id.live_sale_banner)
    void liveSaleBannerTapped() {
        pushNewActivity(LiveSaleActivity.class, null);
    }

    @Override
    public void showToolbar(boolean isVisible) {
        // toolbarLayout is inherited, and GONE hides it without keeping its space.
        toolbarLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void pushNewActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // A null bundle starts the activity with no extras, which is what both live-sale taps
        // pass.
        if (bundle != null) intent.putExtras(bundle);
        startActivity(intent);
    }
}
