/*
 * Binds a `BottomSheetFragment`'s pager, tab layout, cart button, cart badge and header views from
 * its root view into the fragment's fields. Each lookup throws if the view is missing or has an
 * unexpected type. `unbind` nulls all five fields so the fragment no longer holds those views.
 */
package com.solrito.commentsoldkit.modules.livesale.views.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.modules.livesale.utils.CustomViewPager;

public class BottomSheetFragment_ViewBinding implements Unbinder {
  private BottomSheetFragment target;

  @UiThread
  public BottomSheetFragment_ViewBinding(BottomSheetFragment target, View source) {
    this.target = target;

    // The pager is looked up as `CustomViewPager`, so the layout's `view_pager` element must be
    // that class or a subclass.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", CustomViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.cartButton = Utils.findRequiredViewAsType(source, R.id.cart_button, "field 'cartButton'", ImageButton.class);
    target.cartButtonBadge = Utils.findRequiredViewAsType(source, R.id.cart_button_badge, "field 'cartButtonBadge'", TextView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomSheetFragment target = this.target;
    // Unbinding twice throws, because the first call cleared `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so the binding itself drops the fragment
    // even while it is resetting that fragment's fields.
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.cartButton = null;
    target.cartButtonBadge = null;
    target.header = null;
  }
}
