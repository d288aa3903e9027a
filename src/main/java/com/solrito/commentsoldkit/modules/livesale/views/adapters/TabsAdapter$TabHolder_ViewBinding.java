/*
 * Wires the `photo_view` and `item_identifier` views into a `TabHolder`'s fields using
 * ButterKnife's `Utils.findRequiredViewAsType`, which throws when a view is missing or has the
 * wrong type. `unbind` clears those fields and drops the holder.
 */
package com.solrito.commentsoldkit.modules.livesale.views.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrito.commentsoldkit.R;

public class TabsAdapter$TabHolder_ViewBinding implements Unbinder {
  private TabsAdapter.TabHolder target;

  @UiThread
  public TabsAdapter$TabHolder_ViewBinding(TabsAdapter.TabHolder target, View source) {
    this.target = target;

    target.photoView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'photoView'", ImageView.class);
    target.itemIdentifier = Utils.findRequiredViewAsType(source, R.id.item_identifier, "field 'itemIdentifier'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabsAdapter.TabHolder target = this.target;
    // A second `unbind` on the same binding fails here, because the target was set to null by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoView = null;
    target.itemIdentifier = null;
  }
}
