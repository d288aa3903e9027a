/*
 * Binds ProductActivity's view fields to views found under a root view and routes clicks on five
 * of them to the activity's handler methods. The constructor fills the fields and attaches the
 * listeners. unbind undoes both steps, using the stored view references to detach the listeners.
 * The shared state is the target plus one View per clickable control, so each instance is meant to
 * be bound once and unbound once. A second unbind call fails.
 */
package com.solrito.commentsoldkit.modules.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrito.commentsoldkit.R;

import ss.com.bannerslider.Slider;

public class ProductActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind also reads it as its "already cleared" flag.
   */
  private ProductActivity target;

  /**
   * The five View fields keep the clicked views as plain Views so unbind can remove their
   * listeners after the activity's typed fields are nulled.
   */
  private View sizeSelectButtonView;

  private View colorSelectButtonView;

  private View addItemButtonView;

  private View playbackButtonView;

  private View authorizeButtonView;

  @UiThread
  public ProductActivity_ViewBinding(ProductActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout. The
    // content view must already be set, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductActivity_ViewBinding(final ProductActivity target, View source) {
    this.target = target;

    View view;
    target.productNameTextView = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productNameTextView'", TextView.class);
    target.productPriceTextView = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'productPriceTextView'", TextView.class);
    target.productDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.product_description, "field 'productDescriptionTextView'", TextView.class);
    // ButterKnife's findRequiredView throws IllegalStateException, quoting this description, when
    // the id is absent from the layout. The text names both the field and the handler because this
    // one view serves both.
    view = Utils.findRequiredView(source, R.id.size_button, "field 'sizeSelectButton' and method 'sizeButtonPressed'");
    // The type check is separate from the lookup because the untyped view is also kept for
    // listener removal; a wrong widget type throws here instead of failing later.
    target.sizeSelectButton = Utils.castView(view, R.id.size_button, "field 'sizeSelectButton'", Button.class);
    sizeSelectButtonView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one's handling
    // is re-enabled on the main thread, so a double tap triggers one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Captures the constructor parameter, not this.target, so the listener holds the activity
        // until unbind detaches it.
        target.sizeButtonPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.color_button, "field 'colorSelectButton' and method 'colorButtonPressed'");
    target.colorSelectButton = Utils.castView(view, R.id.color_button, "field 'colorSelectButton'", Button.class);
    colorSelectButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.colorButtonPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_item_button, "field 'addItemButton' and method 'addItemPressed'");
    target.addItemButton = Utils.castView(view, R.id.add_item_button, "field 'addItemButton'", Button.class);
    addItemButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addItemPressed();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.bannerSlider = Utils.findRequiredViewAsType(source, R.id.banner_slider, "field 'bannerSlider'", Slider.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The playback control is cast to ImageButton, while the other clickable controls here are
    // Buttons.
    view = Utils.findRequiredView(source, R.id.playback_button, "field 'playbackButton' and method 'playbackPressed'");
    target.playbackButton = Utils.castView(view, R.id.playback_button, "field 'playbackButton'", ImageButton.class);
    playbackButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playbackPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.authorize_button, "field 'authorizeButton' and method 'preAuthPressed'");
    target.authorizeButton = Utils.castView(view, R.id.authorize_button, "field 'authorizeButton'", Button.class);
    authorizeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.preAuthPressed();
      }
    });
    target.photoCount = Utils.findRequiredViewAsType(source, R.id.photo_count, "field 'photoCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so the null check above catches any later call.
    this.target = null;

    target.productNameTextView = null;
    target.productPriceTextView = null;
    target.productDescriptionTextView = null;
    target.sizeSelectButton = null;
    target.colorSelectButton = null;
    target.addItemButton = null;
    target.progressBar = null;
    target.toolbarTitle = null;
    target.bannerSlider = null;
    target.toolbar = null;
    target.playbackButton = null;
    target.authorizeButton = null;
    target.photoCount = null;

    // Removing the listeners drops each view's reference to the activity held by its anonymous
    // listener.
    sizeSelectButtonView.setOnClickListener(null);
    sizeSelectButtonView = null;
    colorSelectButtonView.setOnClickListener(null);
    colorSelectButtonView = null;
    addItemButtonView.setOnClickListener(null);
    addItemButtonView = null;
    playbackButtonView.setOnClickListener(null);
    playbackButtonView = null;
    authorizeButtonView.setOnClickListener(null);
    authorizeButtonView = null;
  }
}
