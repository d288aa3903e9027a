/*
 * Lists live-sale events as rows in a `RecyclerView`. Each row shows the event's product image,
 * circle-cropped through Glide, above the product identifier text. `onCreateViewHolder` inflates
 * the row layout into a `TabHolder`, which binds its views with ButterKnife, and
 * `onBindViewHolder` fills it from the event at that position. The list is held by reference, so
 * changes the caller makes to it show only after the adapter is notified.
 */
package com.solrito.commentsoldkit.modules.livesale.views.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.dagger.GlideApp;
import com.solrito.commentsoldkit.entities.CSLiveSaleEvent;
import com.solrito.commentsoldkit.utils.CSFont;

import java.util.List;

public class TabsAdapter extends RecyclerView.Adapter {

    private final List<CSLiveSaleEvent> productList;


    /**
     * The list is not copied. The item count and positions follow the caller's list directly.
     */
    public TabsAdapter(List<CSLiveSaleEvent> productList) {
        this.productList = productList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        Context context = viewGroup.getContext();
        // Passing `false` for `attachToRoot` leaves attaching the row to the `RecyclerView` itself
        // while still using the parent's layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.list_row_livesale_tab, viewGroup, false);
        return new TabsAdapter.TabHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof TabHolder) {
            TabHolder holder = ((TabHolder) viewHolder);
            // Position `i` indexes straight into the event list.
            holder.bindPhoto(productList.get(i));
        }
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    static class TabHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.photo_view)
        ImageView photoView;
        @BindView(R.id.item_identifier)
        TextView itemIdentifier;

        /**
         * The fields are bound before the font is applied, so `itemIdentifier` is non-null at that
         * point.
         */
        TabHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);

            CSFont.PROXIMA_REGULAR.apply(itemView.getContext(), itemIdentifier);
        }

        @Override
        public void onClick(View v) {

        }

        void bindPhoto(final CSLiveSaleEvent event) {
            RequestOptions requestOptions = RequestOptions.circleCropTransform();

            // Glide shows the placeholder drawable when the filename is null (fallback) and also
            // when loading fails (error). The crossfade plays once the image arrives.
            GlideApp.with(photoView.getContext())
                    .load(event.getPayload().getProductDetails().getFilename())
                    .fallback(R.drawable.image_placeholder)
                    .error(R.drawable.image_placeholder)
                    .apply(requestOptions)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(photoView);

            // Both the image and the text come from the same event payload.
            itemIdentifier.setText(event.getPayload().getProductIdentifier());
        }

    }

}
