/*
 * A vertical block of cart money rows, built by inflating view_money into itself and binding each
 * header and value text view by id. Subclasses fill the values.
 */
package com.solrito.commentsoldkit.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrito.commentsoldkit.R;

public class MoneyView extends LinearLayout {
    @BindView(R.id.cart_subtotal_value)
    TextView subtotalValue;
    @BindView(R.id.cart_tax_value)
    TextView taxValue;
    @BindView(R.id.cart_shipping_value)
    TextView shippingValue;
    @BindView(R.id.cart_discount_value)
    TextView discountValue;
    @BindView(R.id.cart_balance_value)
    TextView balanceValue;
    @BindView(R.id.cart_total_value)
    TextView totalValue;
    /**
     * The header views are bound so callers can reach them, but nothing in this class changes
     * their text.
     */
    @BindView(R.id.cart_subtotal_header)
    TextView subtotalHeader;
    @BindView(R.id.cart_tax_header)
    TextView taxHeader;
    @BindView(R.id.cart_shipping_header)
    TextView shippingHeader;
    @BindView(R.id.cart_discount_header)
    TextView discountHeader;
    @BindView(R.id.cart_balance_header)
    TextView balanceHeader;
    @BindView(R.id.cart_total_header)
    TextView totalHeader;
    @BindView(R.id.cart_summary)
    TextView summaryHeader;

    public MoneyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // With this view as the root, the layout's children are added straight into it.
        inflate(context, R.layout.view_money, this);
        // Binding must follow inflate, because the ids are looked up among the children that
        // inflate has just added; any of these ids missing from the layout makes bind fail.
        ButterKnife.bind(this);
    }
}
