/*
 * Binds a ProductDetailsFragment's name, price and description text views, add button, progress
 * bar, image button and scroll view to views under one root view, and sends taps on the add button
 * to addItemPressed. The fragment's setup code reads these fields, so binding must run first.
 * unbind nulls the fields, detaches the click listener and throws if called a second time.
 */
package com.solrito.commentsoldkit.modules.livesale.views.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.utils.CSNestedScrollView;

public class ProductDetailsFragment_ViewBinding implements Unbinder {
    private ProductDetailsFragment target;
    /**
     * Kept so unbind can detach the listener after the fragment's addItemButton field has been
     * nulled.
     */
    private View addItemButtonView;

    @UiThread
    public ProductDetailsFragment_ViewBinding(final ProductDetailsFragment target, View source) {
        this.target = target;
        target.productNameTextView = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productNameTextView'", TextView.class);
        target.productPriceTextView = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'productPriceTextView'", TextView.class);
        target.productDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.product_description, "field 'productDescriptionTextView'", TextView.class);
        // One lookup serves both the field and the click handler, so the error message names both
        // if the id is missing.
        View view = Utils.findRequiredView(source, R.id.add_item_button, "field 'addItemButton' and method 'addItemPressed'");
        target.addItemButton = Utils.castView(view, R.id.add_item_button, "field 'addItemButton'", Button.class);
        this.addItemButtonView = view;
        // Repeat taps that land before the previous one has been processed are ignored, so one
        // press calls addItemPressed once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addItemPressed();
            }
        });
        // Each of these lookups throws at bind time, naming the field, if its view is missing or
        // has the wrong type.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.productImage = Utils.findRequiredViewAsType(source, R.id.product_image, "field 'productImage'", ImageButton.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", CSNestedScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductDetailsFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a repeated unbind fail at the null check above.
        this.target = null;
        target.productNameTextView = null;
        target.productPriceTextView = null;
        target.productDescriptionTextView = null;
        target.addItemButton = null;
        target.progressBar = null;
        target.productImage = null;
        target.scrollView = null;
        this.addItemButtonView.setOnClickListener(null);
        this.addItemButtonView = null;
    }
}
