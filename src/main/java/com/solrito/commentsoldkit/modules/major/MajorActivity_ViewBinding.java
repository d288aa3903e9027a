/*
 * Binds the views of a MajorActivity layout to the activity's fields and connects taps on the
 * live-sale button and banner to its handler methods, then undoes all of it in unbind. The
 * constructor looks up each required view under the given root, casts it to the field's type and
 * stores it on the target. The two clickable views are also kept here so unbind can detach their
 * listeners. unbind works once after construction; a second call throws.
 */
package com.solrito.commentsoldkit.modules.major;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.modules.livesale.utils.PulsingLiveButton;
import com.solrito.commentsoldkit.views.BlockedViewPager;

public class MajorActivity_ViewBinding implements Unbinder {
  private MajorActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view; the target's field holds the
   * same view cast to PulsingLiveButton.
   */
  private View liveSaleFabView;

  private View liveSaleBannerView;

  @UiThread
  public MajorActivity_ViewBinding(MajorActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist in the
    // activity's whole hierarchy, which means setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MajorActivity_ViewBinding(final MajorActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'title'", TextView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'toolbarLayout'", AppBarLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", BlockedViewPager.class);
    // findRequiredView throws if the id is absent, and the quoted description names the field and
    // method in that error; the view is fetched once, then both cast into the field and given the
    // listener.
    view = Utils.findRequiredView(source, R.id.live_sale_fab, "field 'liveSaleButton' and method 'liveSaleFabTapped'");
    target.liveSaleButton = Utils.castView(view, R.id.live_sale_fab, "field 'liveSaleButton'", PulsingLiveButton.class);
    liveSaleFabView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // rapid double tap runs liveSaleFabTapped once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.liveSaleFabTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.live_sale_banner, "field 'liveSaleBanner' and method 'liveSaleBannerTapped'");
    target.liveSaleBanner = Utils.castView(view, R.id.live_sale_banner, "field 'liveSaleBanner'", Button.class);
    liveSaleBannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.liveSaleBannerTapped();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MajorActivity target = this.target;
    // Nulling target first makes unbind single-use: a second call finds null and throws instead of
    // touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.title = null;
    target.toolbarLayout = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.liveSaleButton = null;
    target.liveSaleBanner = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which capture
    // target.
    liveSaleFabView.setOnClickListener(null);
    liveSaleFabView = null;
    liveSaleBannerView.setOnClickListener(null);
    liveSaleBannerView = null;
  }
}
