/*
 * Lists cart products as two-line rows followed by one footer, and starts payment through
 * CheckoutInteractor. setDataSource replaces the products, cart, card and expansion flag together
 * and redraws everything. The footer reads those fields, plus buttonsEnabled, each time it is
 * bound. The footer buttons call back into the InteractorOutput. The caller of performCheckout
 * supplies the footer holder so the checked payment option can be read. Nothing shows until a
 * non-null cart arrives.
 */
package com.solrito.commentsoldkit.modules.checkout;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.app.CSApplication;
import com.solrito.commentsoldkit.entities.CSCard;
import com.solrito.commentsoldkit.entities.CSCart;
import com.solrito.commentsoldkit.entities.CSProduct;
import com.solrito.commentsoldkit.entities.CSVariant;
import com.solrito.commentsoldkit.utils.CSSettingsManager;
import com.solrito.commentsoldkit.views.MoneyViewExt;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * A row per product in the cart, then a footer with the address, the card, the payment choice and
 * the totals.
 */
public class CheckoutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Product rows use view type 0, so the footer must use any other value.
     */
    private static final int FOOTER = 1;

    @Inject
    CSSettingsManager settingsManager;

    /**
     * Read only when the footer binds. After changing it, notify the adapter so the buttons
     * update.
     */
    public boolean buttonsEnabled = true;

    private final Activity activity;
    private final CheckoutInteractor interactor;
    private final CheckoutContracts.InteractorOutput output;
    /**
     * Starts empty so the position checks work before any data arrives. After setDataSource it is
     * the caller's own list.
     */
    private List<CSProduct> products = new ArrayList<>();
    private CSCart cart;
    private CSCard card;
    private boolean moduleExpanded;

    public CheckoutAdapter(Activity activity, CheckoutInteractor interactor, CheckoutContracts.InteractorOutput output, boolean liveSale) {
        ((CSApplication) activity.getApplication()).getCSAppComponent().inject(this);
        this.activity = activity;
        this.interactor = interactor;
        this.output = output;
    }

    public void setDataSource(List<CSProduct> products, CSCart cart, CSCard card, boolean moduleExpanded) {
        this.products = products;
        this.cart = cart;
        this.card = card;
        this.moduleExpanded = moduleExpanded;
        notifyDataSetChanged();
    }

    public void performCheckout(FooterViewHolder footer) {
        // With no footer bound there is no payment choice to read, so nothing happens.
        if (footer == null) return;
        int choice = footer.paymentGroup.getCheckedRadioButtonId();
        if (choice == R.id.pay_paypal) {
            interactor.payWithPayPal();
        } else if (choice == R.id.pay_sezzle) {
            interactor.payWithSezzle();
        } else {
            interactor.payWithCard();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The footer sits just past the last product, so 3 products give rows 0 to 2 and the
        // footer at 3.
        return position == products.size() ? FOOTER : 0;
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the footer. A cart with no products shows only the footer, and no cart
        // shows nothing.
        return cart == null ? 0 : products.size() + 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        if (viewType == FOOTER) {
            return new FooterViewHolder(inflater.inflate(R.layout.list_footer_checkout, parent, false));
        }
        // Product rows use the platform two-line layout. The empty anonymous subclass is required
        // because ViewHolder is abstract.
        return new RecyclerView.ViewHolder(inflater.inflate(android.R.layout.simple_list_item_2, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).bind();
            return;
        }
        CSProduct product = products.get(position);
        // Only the first variant is shown, so each product needs at least one variant or get(0)
        // throws.
        CSVariant variant = product.getInventoryArray().get(0);
        // The second line joins colour, size and price. trim only strips the ends, so an empty
        // colour with size M gives "M", two spaces, then the price text.
        String price = activity.getString(R.string.price, String.format(Locale.US, "%.2f", variant.getPrice()));
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(product.getProductName());
        ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(
                String.format("%s %s  %s", variant.getColor(), variant.getSize(), price).trim());
    }

    /**
     * An inner rather than static class, so bind reads the adapter's current cart, card and flags.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        /**
         * Package-private so performCheckout can read the checked option.
         */
        final RadioGroup paymentGroup;
        private final TextView shippingText;
        private final TextView cardText;
        private final Button editShippingButton;
        private final Button editBillingButton;
        private final MoneyViewExt moneyView;

        FooterViewHolder(View view) {
            super(view);
            paymentGroup = view.findViewById(R.id.payment_group);
            shippingText = view.findViewById(R.id.shipping_text);
            cardText = view.findViewById(R.id.card_text);
            editShippingButton = view.findViewById(R.id.edit_shipping_button);
            editBillingButton = view.findViewById(R.id.edit_billing_button);
            moneyView = view.findViewById(R.id.money_view);
            // Both edit buttons only report to the output. The screen change happens there.
            editShippingButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    output.editShipping();
                }
            });
            editBillingButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    output.editBilling();
                }
            });
        }

        void bind() {
            // The address comes from the cart, while the card comes from the separate value passed
            // to setDataSource.
            shippingText.setText(cart.getAddress() == null ? activity.getString(R.string.no_address) : cart.getAddress().toString());
            cardText.setText(card == null ? activity.getString(R.string.no_card) : card.toString());
            // The payment options show only when moduleExpanded is set. While hidden, the group
            // still keeps its checked option for performCheckout.
            paymentGroup.setVisibility(moduleExpanded ? View.VISIBLE : View.GONE);
            editShippingButton.setEnabled(buttonsEnabled);
            editBillingButton.setEnabled(buttonsEnabled);
            moneyView.setCart(cart);
        }
    }
}
