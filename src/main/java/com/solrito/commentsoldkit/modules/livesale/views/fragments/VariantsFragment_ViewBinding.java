/*
 * Connects the four view fields of VariantsFragment to their layout views by id, and unbind sets
 * them back to null. The constructor throws if a required view is missing or has the wrong type.
 */
package com.solrito.commentsoldkit.modules.livesale.views.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrito.commentsoldkit.R;

public class VariantsFragment_ViewBinding implements Unbinder {
  private VariantsFragment target;

  @UiThread
  public VariantsFragment_ViewBinding(VariantsFragment target, View source) {
    this.target = target;

    target.colorRecyclerView = Utils.findRequiredViewAsType(source, R.id.color_list, "field 'colorRecyclerView'", RecyclerView.class);
    target.sizeRecyclerView = Utils.findRequiredViewAsType(source, R.id.size_list, "field 'sizeRecyclerView'", RecyclerView.class);
    target.colorTextView = Utils.findRequiredViewAsType(source, R.id.color_title, "field 'colorTextView'", TextView.class);
    target.sizeTextView = Utils.findRequiredViewAsType(source, R.id.size_title, "field 'sizeTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VariantsFragment target = this.target;
    // Unbind works once: target is cleared on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.colorRecyclerView = null;
    target.sizeRecyclerView = null;
    target.colorTextView = null;
    target.sizeTextView = null;
  }
}
