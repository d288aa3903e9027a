/*
 * Connects a MoneyView's thirteen TextView fields to views found by resource id under a source
 * view, and disconnects them again. The constructor fills every field at once, and unbind sets the
 * same fields back to null. Bind once and unbind once: a second unbind throws.
 */
package com.solrito.commentsoldkit.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrito.commentsoldkit.R;

public class MoneyView_ViewBinding implements Unbinder {
  /**
   * Holds the bound view until unbind, then becomes null, which is how a repeated unbind is
   * detected.
   */
  private MoneyView target;

  /**
   * Call on the UI thread. Each lookup throws if its id is absent under source or the view found
   * is not a TextView, and the quoted field name appears in that error.
   */
  @UiThread
  public MoneyView_ViewBinding(MoneyView target, View source) {
    this.target = target;

    target.subtotalValue = Utils.findRequiredViewAsType(source, R.id.cart_subtotal_value, "field 'subtotalValue'", TextView.class);
    target.taxValue = Utils.findRequiredViewAsType(source, R.id.cart_tax_value, "field 'taxValue'", TextView.class);
    target.shippingValue = Utils.findRequiredViewAsType(source, R.id.cart_shipping_value, "field 'shippingValue'", TextView.class);
    target.discountValue = Utils.findRequiredViewAsType(source, R.id.cart_discount_value, "field 'discountValue'", TextView.class);
    target.balanceValue = Utils.findRequiredViewAsType(source, R.id.cart_balance_value, "field 'balanceValue'", TextView.class);
    target.totalValue = Utils.findRequiredViewAsType(source, R.id.cart_total_value, "field 'totalValue'", TextView.class);
    target.subtotalHeader = Utils.findRequiredViewAsType(source, R.id.cart_subtotal_header, "field 'subtotalHeader'", TextView.class);
    target.taxHeader = Utils.findRequiredViewAsType(source, R.id.cart_tax_header, "field 'taxHeader'", TextView.class);
    target.shippingHeader = Utils.findRequiredViewAsType(source, R.id.cart_shipping_header, "field 'shippingHeader'", TextView.class);
    target.discountHeader = Utils.findRequiredViewAsType(source, R.id.cart_discount_header, "field 'discountHeader'", TextView.class);
    target.balanceHeader = Utils.findRequiredViewAsType(source, R.id.cart_balance_header, "field 'balanceHeader'", TextView.class);
    target.totalHeader = Utils.findRequiredViewAsType(source, R.id.cart_total_header, "field 'totalHeader'", TextView.class);
    target.summaryHeader = Utils.findRequiredViewAsType(source, R.id.cart_summary, "field 'summaryHeader'", TextView.class);
  }

  /**
   * Subclasses that override unbind must call this version, as CallSuper requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local and nulled before the views are cleared, so the
    // already-cleared state is set first.
    MoneyView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code in MoneyView that reads these fields sees null and must not touch them.
    target.subtotalValue = null;
    target.taxValue = null;
    target.shippingValue = null;
    target.discountValue = null;
    target.balanceValue = null;
    target.totalValue = null;
    target.subtotalHeader = null;
    target.taxHeader = null;
    target.shippingHeader = null;
    target.discountHeader = null;
    target.balanceHeader = null;
    target.totalHeader = null;
    target.summaryHeader = null;
  }
}
