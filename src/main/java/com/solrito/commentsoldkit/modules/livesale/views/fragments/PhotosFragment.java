/*
 * Shows one product's photos in a horizontal list, loading each photo's media URL with Glide and
 * showing a placeholder image when a load fails. newInstance hands in the product, and the adapter
 * reads it for both the row count and each row's image, so with no product the list is simply
 * empty.
 */
package com.solrito.commentsoldkit.modules.livesale.views.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.dagger.GlideApp;
import com.solrito.commentsoldkit.entities.CSProduct;

/**
 * A strip of the product's photos.
 */
public class PhotosFragment extends Fragment {
    @BindView(R.id.photo_list)
    RecyclerView photosRecyclerView;

    private CSProduct product;
    private Unbinder unbinder;

    /**
     * The product goes into a plain field, so it has to be supplied through this factory before
     * the view is created.
     */
    public static PhotosFragment newInstance(CSProduct product) {
        PhotosFragment fragment = new PhotosFragment();
        fragment.product = product;
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photos, container, false);
        unbinder = ButterKnife.bind(this, view);
        photosRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        photosRecyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_row_photo, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // The row layout's root must be an ImageView for this cast. error(...) swaps in
                // the placeholder when a load fails.
                GlideApp.with(holder.itemView).load(product.getPhotos().get(position).getMediaURL())
                        .error(R.drawable.image_placeholder).into((ImageView) holder.itemView);
            }

            @Override
            public int getItemCount() {
                // A null product gives zero rows, so onBindViewHolder never reaches it.
                return product == null ? 0 : product.getPhotos().size();
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding releases the bound list view once the fragment's view is gone.
        unbinder.unbind();
    }
}
