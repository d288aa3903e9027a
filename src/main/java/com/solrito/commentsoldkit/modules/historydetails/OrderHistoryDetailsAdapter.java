/*
 * Binds each order to Android's built-in two-line list row: the first line joins the order id with
 * its total formatted to two decimals, and the second lists product names one per line. The orders
 * list is kept as given and read by position, so its size sets the row count.
 */
package com.solrito.commentsoldkit.modules.historydetails;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.app.CSApplication;
import com.solrito.commentsoldkit.entities.CSOrder;
import com.solrito.commentsoldkit.entities.CSProduct;
import com.solrito.commentsoldkit.utils.CSSettingsManager;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * A row per order: its number and total, then its items.
 */
public class OrderHistoryDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @Inject
    CSSettingsManager settingsManager;

    private final List<CSOrder> orders;

    public OrderHistoryDetailsAdapter(Context context, List<CSOrder> orders) {
        ((CSApplication) context.getApplicationContext()).getCSAppComponent().inject(this);
        this.orders = orders;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The stock two-line layout provides text1 and text2, the only views bound below.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_2, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CSOrder order = orders.get(position);
        // Locale.US keeps a dot as the decimal separator; a total of 12.5 becomes "12.50" and
        // 3.456 rounds to "3.46".
        String price = String.format(Locale.US, "%.2f", order.total);
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(holder.itemView.getContext()
                .getString(R.string.order_title, order.id, holder.itemView.getContext().getString(R.string.price, price)));
        StringBuilder items = new StringBuilder();
        for (CSProduct product : order.products) {
            // A newline goes before every name but the first, so there is no trailing break: two
            // products give "A\nB", and no products leave the second line empty.
            if (items.length() > 0) items.append('\n');
            items.append(product.getProductName());
        }
        ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(items);
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }
}
