/*
 * Looks up the photo list RecyclerView under a root view and stores it on a PhotosFragment, then
 * clears it on unbind. A second unbind throws because target is already null.
 */
package com.solrito.commentsoldkit.modules.livesale.views.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrito.commentsoldkit.R;

public class PhotosFragment_ViewBinding implements Unbinder {
    private PhotosFragment target;

    @UiThread
    public PhotosFragment_ViewBinding(PhotosFragment target, View source) {
        this.target = target;
        // Throws at bind time, naming the field, if the layout has no photo_list view or that view
        // is not a RecyclerView.
        target.photosRecyclerView = Utils.findRequiredViewAsType(source, R.id.photo_list, "field 'photosRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PhotosFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.photosRecyclerView = null;
    }
}
