/*
 * Binds LiveVariantModel rows into a RecyclerView, one TextView per row, with the view's selected
 * state mirroring the model's flag. A click reports the adapter's tag and the row's current
 * position to the listener, so one listener can serve several of these adapters.
 */
package com.solrito.commentsoldkit.modules.livesale.views.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.modules.livesale.utils.LiveVariantModel;

import java.util.List;

/**
 * One choice of colour or size a row, with its stock text; taps are reported with the adapter's tag.
 */
public class VariantsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The tag tells a shared listener which adapter a click came from.
     */
    public interface VariantsAdapterListener {
        void onItemClick(String adapterTAG, int position);
    }

    private List<LiveVariantModel> variants;
    private final String tag;
    private final VariantsAdapterListener listener;

    public VariantsAdapter(List<LiveVariantModel> variants, String tag, VariantsAdapterListener listener) {
        this.variants = variants;
        this.tag = tag;
        this.listener = listener;
    }

    /**
     * Only swaps the list. The caller must notify the adapter afterwards, or the rows on screen
     * stay stale.
     */
    public void setDataSource(List<LiveVariantModel> variants) {
        this.variants = variants;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row layout's root must be a TextView, because binding casts itemView to one.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_row_variant, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        LiveVariantModel variant = variants.get(position);
        TextView textView = (TextView) holder.itemView;
        // quantity must not be null. An empty quantity shows the name alone, otherwise the stock
        // text goes on a second line, e.g. name "M" with quantity "3 left" gives "M\n3 left".
        textView.setText(variant.quantity.isEmpty() ? variant.name : variant.name + "\n" + variant.quantity);
        textView.setSelected(variant.selected);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured at bind time, so a row
                // that has moved since binding reports where it is now.
                listener.onItemClick(tag, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return variants.size();
    }
}
