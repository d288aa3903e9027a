/*
 * Hosts a checkout fragment in a container built in code and passes activity results on to the
 * shared live-sale view model.
 */
package com.solrito.commentsoldkit.modules.checkout;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;

import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.modules.livesale.views.activities.LiveSaleActivity;
import com.solrito.commentsoldkit.modules.livesale.views.fragments.CheckoutFragment;

/**
 * The cart and checkout outside the live sale: CheckoutFragment, turned back the right way round.
 */
public class CheckoutActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // The id lets the fragment transaction target this view and lets the system restore the
        // fragment into it.
        container.setId(R.id.container);
        // Rotating 180 degrees about the vertical axis mirrors the container and everything drawn
        // in it from left to right.
        container.setRotationY(180);
        setContentView(container);
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, CheckoutFragment.newInstance(null)).commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result with its request and result codes. The data intent is not passed
        // on.
        LiveSaleActivity.obtainViewModel(this).sezzleFinished(requestCode, resultCode);
    }
}
