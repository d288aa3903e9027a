/*
 * Binds a CheckoutFragment's progress bar, cart list, progress layout, checkout button and scroll
 * view to views found under one root view, and sends taps on the checkout button to
 * checkoutButtonTapped. The constructor does every lookup at once, so the fragment's fields are
 * set when it returns. unbind reverses this and may run only once.
 */
package com.solrito.commentsoldkit.modules.livesale.views.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.utils.CSNestedScrollView;
import com.vlonjatg.progressactivity.ProgressRelativeLayout;

public class CheckoutFragment_ViewBinding implements Unbinder {
    private CheckoutFragment target;
    /**
     * Kept so unbind can detach the click listener, because the fragment's checkoutButton field is
     * nulled before that happens.
     */
    private View checkoutButtonView;

    @UiThread
    public CheckoutFragment_ViewBinding(final CheckoutFragment target, View source) {
        this.target = target;
        // A required lookup throws at bind time, naming the field, if the id is missing or the
        // view has a different type.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.cart_list, "field 'recyclerView'", RecyclerView.class);
        target.progressRelativeLayout = Utils.findRequiredViewAsType(source, R.id.cart_checkout_progressActivity, "field 'progressRelativeLayout'", ProgressRelativeLayout.class);
        View view = Utils.findRequiredView(source, R.id.proceed_to_checkout_button, "field 'checkoutButton' and method 'checkoutButtonTapped'");
        target.checkoutButton = Utils.castView(view, R.id.proceed_to_checkout_button, "field 'checkoutButton'", Button.class);
        this.checkoutButtonView = view;
        // Repeat taps that land before the previous one has been processed are ignored, so one
        // press calls checkoutButtonTapped once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.checkoutButtonTapped();
            }
        });
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", CSNestedScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckoutFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind call fail at the null check instead of
        // running again.
        this.target = null;
        target.progressBar = null;
        target.recyclerView = null;
        target.progressRelativeLayout = null;
        target.checkoutButton = null;
        target.scrollView = null;
        this.checkoutButtonView.setOnClickListener(null);
        this.checkoutButtonView = null;
    }
}
