/*
 * Cart contents and totals from the cart endpoint. The products list starts empty, so it stays
 * non-null when the JSON omits it, while card and address may be null.
 */
package com.solrito.commentsoldkit.entities;

import java.util.ArrayList;
import java.util.List;

public class CSCart {
    private List<CSProduct> products = new ArrayList<>();
    private int itemCount;
    /**
     * The amounts are doubles exactly as the server sent them. No totals are computed here.
     */
    public double subtotal;
    public double tax;
    public double shipping;
    public double discount;
    public double balance;
    public double total;
    private CSCard card;
    private CSAddress address;

    public List<CSProduct> getProducts() {
        return products;
    }

    public int getItemCount() {
        return itemCount;
    }

    public CSCard getCard() {
        return card;
    }

    public CSAddress getAddress() {
        return address;
    }
}
