/*
 * Writes a cart's six amounts into the inherited value views. Each amount is formatted to two
 * decimals and placed into the app's price string.
 */
package com.solrito.commentsoldkit.views;

import android.content.Context;
import android.util.AttributeSet;

import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.app.CSApplication;
import com.solrito.commentsoldkit.entities.CSCart;
import com.solrito.commentsoldkit.utils.CSSettingsManager;

import java.util.Locale;

import javax.inject.Inject;

/**
 * The cart's totals.
 */
public class MoneyViewExt extends MoneyView {
    @Inject
    CSSettingsManager settingsManager;

    /**
     * The application context must be a CSApplication for the injection on the next line. super
     * runs first, so the views are already bound when setCart is called.
     */
    public MoneyViewExt(Context context, AttributeSet attrs) {
        super(context, attrs);
        ((CSApplication) context.getApplicationContext()).getCSAppComponent().inject(this);
    }

    public void setCart(CSCart cart) {
        // Each amount goes through money, so 8.0 is shown as "$8.00" in the checkout test; the
        // cart must not be null.
        subtotalValue.setText(money(cart.subtotal));
        taxValue.setText(money(cart.tax));
        shippingValue.setText(money(cart.shipping));
        discountValue.setText(money(cart.discount));
        balanceValue.setText(money(cart.balance));
        totalValue.setText(money(cart.total));
    }

    private String money(double value) {
        // Locale.US keeps a dot as the decimal separator on any device locale. For example, 13.64
        // becomes "13.64", which R.string.price wraps, and the checkout test shows it as "$13.64".
        return getContext().getString(R.string.price, String.format(Locale.US, "%.2f", value));
    }
}
