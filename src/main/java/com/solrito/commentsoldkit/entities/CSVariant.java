/*
 * One variant of a product: its colour, size, price and quantity left.
 */
package com.solrito.commentsoldkit.entities;

public class CSVariant {
    /**
     * The empty-string defaults let CSProduct call isEmpty and equals when the JSON omits colour
     * or size.
     */
    private String color = "";
    private String size = "";
    private double price;
    private int quantity;

    public String getColor() {
        return color;
    }

    public String getSize() {
        return size;
    }

    public double getPrice() {
        return price;
    }

    public int getQuantity() {
        return quantity;
    }
}
